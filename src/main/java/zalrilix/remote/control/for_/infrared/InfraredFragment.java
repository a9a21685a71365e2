/*
 * A fragment that inflates a page of buttons inside a ViewFlipper, turns a fixed set of hex IR
 * codes into comma separated frequency-and-duration strings keyed by button view id, and sends the
 * matching string through an infrared transmitter on each click. onCreateView does all the setup
 * in order: it looks up the views, sets the flipper animations, stores the support check in
 * hasIrSupport, registers the listeners, builds the pattern table and finally gets the transmitter
 * handle. onClick picks a path by SDK level. KitKat and later use ConsumerIrManager through
 * transmitPattern; older releases use a write_irsend method found by reflection on the "irda"
 * system service, through sendViaIrda. Both senders share patterns and hasIrSupport, and both show
 * an error toast when support is missing.
 */
package zalrilix.remote.control.for_.infrared;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.ConsumerIrManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.Toast;
import android.widget.ViewFlipper;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Acts as the click listener for every remote button registered in onCreateView; the next button
 * uses its own listener instead.
 */
public class InfraredFragment extends Fragment implements View.OnClickListener {

    /**
     * Inflated root, used for every findViewById lookup in onCreateView.
     */
    View rootView;

    Button nextButton;
    /**
     * Pages between groups of buttons; each page change fades the current page out and the next
     * one in.
     */
    ViewFlipper flipper;

    Animation fadeIn;
    Animation fadeOut;

    /**
     * Maps a button's view id to its converted pattern string, whose first element is the carrier
     * frequency and the rest durations; filled once per onCreateView call.
     */
    SparseArray<String> patterns;
    /**
     * Set only on KitKat and later by initConsumerIr; stays null on older releases, where onClick
     * never reaches transmitPattern.
     */
    ConsumerIrManager consumerIr;
    /**
     * Pre-KitKat only: the object returned by the "irda" system service, with the write_irsend
     * method found on it by reflection; both stay null on KitKat and later.
     */
    Object irService;
    Method irsendMethod;

    /**
     * Boxed and null until onCreateView assigns it; the click listeners are registered after that
     * assignment, so the unboxing in both senders always sees a value.
     */
    Boolean hasIrSupport;

    /**
     * Splits the stored string on commas: element 0 becomes the carrier frequency in hertz, and
     * elements 1 onward become the alternating on/off durations that ConsumerIrManager.transmit
     * takes in microseconds. A button with no stored pattern does nothing when support is present;
     * when support is missing, the error toast is shown instead.
     */
    @TargetApi(Build.VERSION_CODES.M)
    private void transmitPattern(View v) {
        String irsend = patterns.get(v.getId());
        if (irsend != null && hasIrSupport) {
            String patternElements[] = irsend.split(",");
            // One slot fewer than the split result because element 0 is the frequency. The
            // trailing comma added by convertPattern leaves no empty element, since split drops
            // trailing empty strings: "38000,416,208," splits into three elements and this array
            // holds 416 and 208.
            int patternToSend[] = new int[patternElements.length - 1];
            for (int i = 0; i < patternToSend.length; i++) {
                patternToSend[i] = Integer.parseInt(patternElements[i + 1]);
                Log.d("PATTERN", patternElements[i + 1]);
            }

            try {
                // The same frequency and pattern go out twice back to back; if the first call
                // throws, the second is skipped and the frequency is not logged.
                consumerIr.transmit(Integer.parseInt(patternElements[0]), patternToSend);
                consumerIr.transmit(Integer.parseInt(patternElements[0]), patternToSend);
                Log.d("FREQ", patternElements[0]);
            } catch (IllegalArgumentException e) {

                // An invalid pattern is only printed to the log; the user sees no message.
                e.printStackTrace();
            }
        } else if (!hasIrSupport) {
            // Shown on each click of any registered button while hasIrSupport is false, whether or
            // not a pattern exists for it.
            Toast.makeText(getActivity().getApplicationContext(), getString(R.string.irError),
                    Toast.LENGTH_LONG).show();
        }

    }

    /**
     * Pre-KitKat path: hands the whole stored string, frequency first and trailing comma included,
     * to write_irsend on the irda service in one reflective call. Errors are printed and
     * swallowed. As in transmitPattern, a missing pattern is silently ignored when support is
     * present.
     */
    private void sendViaIrda(View v) {
        String irsend = patterns.get(v.getId());
        if (irsend != null && hasIrSupport) {
            try {
                // irsendMethod stays null if the lookup in initIrda failed; onCreateView then sets
                // hasIrSupport to false, so this is not reached.
                irsendMethod.invoke(irService, irsend);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                // InvocationTargetException wraps anything thrown inside write_irsend itself.
                e.printStackTrace();
            }
        } else if (!hasIrSupport) {
            Toast.makeText(getActivity().getApplicationContext(), getString(R.string.irError),
                    Toast.LENGTH_LONG).show();
        }

    }


    // Converts a hex IR code into a comma separated "frequency,duration,..." string
    protected String convertPattern(String prontoHex) {
        // Words are split on single spaces, so the input needs exactly one space between hex
        // words; a double space yields an empty word and parseInt throws NumberFormatException.
        List<String> intList = new ArrayList<String>(Arrays.asList(prontoHex.split(" ")));
        intList.remove(0); // remove the '0000'
        // The second word is the frequency divisor used at the end; for "0000 0064 ..." it is 100.
        int frequencyFactor = Integer.parseInt(intList.remove(0), 16);
        // The third and fourth words are dropped unread, so every remaining word, from the fifth
        // on, is treated as a duration and the input's own counts are never checked against the
        // list length.
        intList.remove(0);
        intList.remove(0);

        // The branch is chosen per word but depends only on the device, so every word of one
        // pattern is converted the same way.
        for (int i = 0; i < intList.size(); i++) {
            // On KitKat before Android 4.4.3 the hex value is passed through as a plain decimal
            // count, for example "0010" becomes "16".
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT &&
                    Build.VERSION.RELEASE.compareTo("4.4.3") < 0) {
                intList.set(i, Integer.toString(Integer.parseInt(intList.get(i), 16)));
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT
                    || Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
                // On Android 4.4.3 and later, or any HTC device, each count is multiplied by 26, for
                // example "0010" gives 16 * 26 = 416; on other pre-KitKat devices the words become
                // plain decimal counts.
                intList.set(i, Integer.toString(
                        Integer.parseInt(intList.get(i), 16) * 26));
            } else {
                // Reached only on releases before KitKat on non-HTC devices.
                intList.set(i, Integer.toString(Integer.parseInt(intList.get(i), 16)));
            }
        }

        // Frequency in hertz, truncated toward zero: a divisor of 100 gives 1000000 / 24.1246 =
        // 41451.46, stored as 41451. A divisor word of 0000 gives infinity in double arithmetic,
        // which the int cast turns into Integer.MAX_VALUE.
        double freq = 1000000 / (frequencyFactor * 0.241246);
        int intFreq = (int) freq;
        // Putting the frequency first gives the layout both senders rely on: element 0 is the
        // frequency and the rest are durations.
        intList.add(0, Integer.toString(intFreq));
        // Every element, the last included, is followed by a comma, so a result looks like
        // "41451,416,208,"; the string is rebuilt by concatenation once per element.
        String finalPattern = "";
        for (String s : intList) {
            finalPattern += s + ",";
        }
        return finalPattern;
    }

    @TargetApi(Build.VERSION_CODES.M)
    public void initConsumerIr() {
        // Called only on KitKat and later, from onCreateView.
        consumerIr = (ConsumerIrManager) getActivity().getSystemService(Context.CONSUMER_IR_SERVICE);
    }

    public void initIrda() {
        // Called only when onCreateView saw this same service as non-null, so getClass below has
        // an object to work on.
        irService = getActivity().getSystemService("irda");
        Class irdaClass = irService.getClass();
        // The lookup asks for a public method taking exactly one String; an overload with other
        // parameters would not match.
        Class[] mStringParam = new Class[1];
        mStringParam[0] = java.lang.String.class;
        try {
            // On NoSuchMethodException the field keeps its old value, null on first use, and
            // onCreateView then turns hasIrSupport off.
            irsendMethod = irdaClass.getMethod("write_irsend", mStringParam);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {

        // The two conditions are complements, so each click takes exactly one path, chosen from
        // the running release and matching the transmitter set up in onCreateView.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            transmitPattern(v);
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            sendViaIrda(v);
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_infrared, container, false);

        // setup button listener and viewflipper animation
        nextButton = (Button) rootView.findViewById(R.id.nextbutton);
        flipper = (ViewFlipper) rootView.findViewById(R.id.infrared_viewflipper);
        // Both animations are assigned to the flipper right after loading, so every page change
        // fades.
        fadeIn = AnimationUtils.loadAnimation(getContext().getApplicationContext(),
                android.R.anim.fade_in);
        fadeOut = AnimationUtils.loadAnimation(getContext().getApplicationContext(),
                android.R.anim.fade_out);

        flipper.setInAnimation(fadeIn);
        flipper.setOutAnimation(fadeOut);

        // The next button has its own listener so its clicks never reach onClick or the pattern
        // lookup.
        nextButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // showNext wraps from the last page back to the first.
                flipper.showNext();
            }
        });

        // init button listeners
        hasIrSupport = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT
                ? getActivity().getApplicationContext().getPackageManager().hasSystemFeature(
                PackageManager.FEATURE_CONSUMER_IR)
                : getActivity().getSystemService("irda") != null;
        ((Button) rootView.findViewById(R.id.offbutton)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.onbutton)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.MutePlusbutton)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.TimerOnbutton)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.Tempplusbutton)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.Tempminusbutton)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.Fanplusbutton)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.Fanminusbutton)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.ModePlusbutton)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.ModeMinusbutton)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.SwitchPlusbutton)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.SweepPlusbutton)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.SweepMinusbutton)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.TimerOffbutton)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.Turbobutton)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.Autooffbutton)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.Autobutton)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.NaturalSleepbutton)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.Powerfulbutton)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.Strongbutton)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.Autoonbutton)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.Automaticbutton)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.ComfortableSleepbutton)).setOnClickListener(this);
        ((Button) rootView.findViewById(2131755318)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.Weakbutton)).setOnClickListener(this);
        ((Button) rootView.findViewById(2131755320)).setOnClickListener(this);
        ((Button) rootView.findViewById(2131755321)).setOnClickListener(this);
        ((Button) rootView.findViewById(2131755322)).setOnClickListener(this);
        ((Button) rootView.findViewById(2131755323)).setOnClickListener(this);


        // A new table is built on each view creation. Each pattern is converted now, so the Build
        // checks in convertPattern run here rather than on click. Every id registered as a click
        // listener above has an entry here, including the numeric ids, which are used as they
        // stand.
        patterns = new SparseArray<>();
        // All entries share the same four-word header, so every button gets the same carrier
        // frequency; only the duration words differ between buttons.
        patterns.put(R.id.onbutton,
                convertPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));

        patterns.put(R.id.offbutton,
                convertPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));

        patterns.put(R.id.MutePlusbutton,
                convertPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));

        patterns.put(R.id.Tempplusbutton,
                convertPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));

        patterns.put(R.id.Tempminusbutton,
                convertPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));

        patterns.put(R.id.Fanplusbutton,
                convertPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));

        patterns.put(R.id.Fanminusbutton,
                convertPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));

        patterns.put(R.id.ModePlusbutton,
                convertPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));

        patterns.put(R.id.ModeMinusbutton,
                convertPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));

        patterns.put(R.id.SwitchPlusbutton,
                convertPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));

        patterns.put(R.id.SweepPlusbutton,
                convertPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));

        patterns.put(R.id.SweepMinusbutton,
                convertPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));

        patterns.put(R.id.TimerOnbutton,
                convertPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));

        patterns.put(R.id.TimerOffbutton,
                convertPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));

        patterns.put(R.id.Turbobutton,
                convertPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));

        patterns.put(R.id.Autobutton,
                convertPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));

        patterns.put(R.id.Automaticbutton,
                convertPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));

        patterns.put(R.id.NaturalSleepbutton,
                convertPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));

        patterns.put(R.id.ComfortableSleepbutton,
                convertPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));

        patterns.put(R.id.Weakbutton,
                convertPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));

        patterns.put(R.id.Strongbutton,
                convertPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));

        patterns.put(R.id.Powerfulbutton,
                convertPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));

        patterns.put(R.id.Autoonbutton,
                convertPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));

        patterns.put(R.id.Autooffbutton,
                convertPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));

        // Numeric keys must equal the ids passed to findViewById above; on a mismatch, that button
        // does nothing when support is present.
        patterns.put(2131755318,
                convertPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));

        patterns.put(2131755320,
                convertPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));

        patterns.put(2131755321,
                convertPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));

        patterns.put(2131755322,
                convertPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));

        patterns.put(2131755323,
                convertPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));


        // Runs after hasIrSupport is set because the pre-KitKat branch reads it; on KitKat and
        // later, the manager is fetched whether or not the feature exists.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // KitKat and later use ConsumerIrManager
            initConsumerIr();
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT
                && hasIrSupport) {
            // only pre-kitkat needs this
            initIrda();
            // A found service without write_irsend counts as no support, so clicks show the error
            // toast rather than invoking a null method.
            hasIrSupport = irsendMethod != null;
        }

        return rootView;
    }

    /**
     * Only calls the base class; nothing is rebuilt on resume, so the pattern table and
     * transmitter handle stay as set in onCreateView.
     */
    @Override
    public void onResume() {
        super.onResume();
    }

}
