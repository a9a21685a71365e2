/*
 * Shows a paged remote-control screen whose buttons each send a fixed infrared code through the
 * device's IR hardware. onCreateView inflates the layout and wires a next button that steps a
 * ViewFlipper with fade animations. It also registers this fragment as the click listener on the
 * code buttons and converts each button's Pronto hex string with parsePattern into a comma list of
 * carrier frequency followed by durations, keyed by view id in patterns. It then picks the
 * transmitter: ConsumerIrManager from KitKat on, or a write_irsend method found by reflection on
 * the irda system service before that. onClick routes by API level to transmitConsumerIr or
 * sendIrdaCommand, which both read patterns and hasConsumerIr, so onCreateView must have run
 * before any click.
 */
package zalrilix.remote.control.for_.infrared;

import android.annotation.TargetApi;
import android.content.Context;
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
 * Acts as the shared OnClickListener for every code button; the next button gets its own anonymous
 * listener instead, so it never reaches the IR send paths.
 */
public class IrRemoteFragment14 extends Fragment implements View.OnClickListener {
    View rootView;
    Button nextButton;
    /**
     * Holds the pages of buttons; only the next button changes the visible page, and it always
     * moves forward.
     */
    ViewFlipper flipper;
    /**
     * The fade-in and fade-out animations are loaded once per view creation and handed to the
     * flipper, which plays them on each showNext.
     */
    Animation fadeInAnimation;
    Animation fadeOutAnimation;

    /**
     * Set in onCreateView from the consumer IR system feature, or below KitKat from the irda
     * service and its method. Both send paths unbox it, so it must be assigned before any button
     * can be clicked.
     */
    Boolean hasConsumerIr;

    /*
     * KitKat options.
     */
    ConsumerIrManager consumerIrManager;

    /*
    * Pre-KitKat options.
    */
    Object irdaService;
    /**
     * Stays null if the irda service has no public write_irsend(String) method; onCreateView then
     * sets hasConsumerIr to false so sendIrdaCommand never invokes it.
     */
    Method irsendMethod;

    /**
     * Maps a button's view id to the output of parsePattern, which is a frequency followed by
     * durations, all comma separated with a trailing comma. It is filled in onCreateView before
     * the view is returned, so it is complete by the time any button can be tapped.
     */
    SparseArray<String> patterns;

    /**
     * Used from KitKat on. A click on a button with no pattern while IR is present does nothing.
     * When IR is absent a toast is shown whatever the pattern.
     */
    @TargetApi(23)
    private void transmitConsumerIr(View v) {
        // Each button registered in onCreateView has an entry here, so for those buttons the
        // lookup does not return null.
        String pattern = patterns.get(v.getId());
        if (pattern != null && hasConsumerIr) {
            // The trailing comma from parsePattern does not yield an empty last element, because
            // String.split drops trailing empty strings. For example, "38000,260,520," splits into
            // three parts.
            String strArray[] = pattern.split(",");
            // The first element is the carrier frequency, so the duration array is one shorter and
            // is filled from index 1 onward. For the example above, intArray is {260, 520}.
            int intArray[] = new int[strArray.length - 1];
            for (int i = 0; i < intArray.length; i++) {
                intArray[i] = Integer.parseInt(strArray[i + 1]);
                Log.d("PATTERN", strArray[i + 1]);
            }
            try {
                // The same frequency and durations are transmitted twice in a row, so each click
                // sends the frame two times.
                consumerIrManager.transmit(Integer.parseInt(strArray[0]), intArray);
                consumerIrManager.transmit(Integer.parseInt(strArray[0]), intArray);
                Log.d("FREQ", strArray[0]);
            }catch (IllegalArgumentException e){
                e.printStackTrace();
            }
        } else if (!hasConsumerIr) {
            Toast.makeText(getActivity().getApplicationContext(), getString(R.string.msg_no_ir_device), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Used below KitKat. It passes the whole comma string, frequency first and trailing comma
     * included, to write_irsend unchanged, with no splitting or parsing here.
     */
    private void sendIrdaCommand(View v) {
        String pattern = patterns.get(v.getId());
        if (pattern != null && hasConsumerIr) {
            try {
                // Reflective call on the irda service object. Failures in the call or inside the
                // method are only printed, so a failed send gives the user no message.
                irsendMethod.invoke(irdaService, pattern);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        } else if (!hasConsumerIr) {
            Toast.makeText(getActivity().getApplicationContext(), getString(R.string.msg_no_ir_device), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * This function parses a pronto format string,
     * and converts it to a comma separated string
     * of the carrier frequency followed by the pattern times
     *
     * @param prontoStr The pronto format string
     * @return string with raw pattern times in ascii
     */
    protected String parsePattern(String prontoStr) {
        // Splits on single spaces, so the input must use exactly one space between hex words; a
        // double space would create an empty word and make parseInt throw.
        List<String> prontoLst = new ArrayList<String>(Arrays.asList(prontoStr.split(" ")));
        // Discards the first word unread. With fewer than four words, one of these remove(0) calls
        // throws IndexOutOfBoundsException.
        prontoLst.remove(0);

        // CarrierFrequency-Calculation: 4145146 / x
        int freqNom = Integer.parseInt(prontoLst.remove(0), 16);

        // Drops the third and fourth words, the two counts, without checking them, so every
        // remaining word is converted as a duration whatever the counts say.
        prontoLst.remove(0);
        prontoLst.remove(0);
        // Converts each remaining hex word in place. A non-hex word throws NumberFormatException,
        // which escapes to onCreateView since nothing here catches it.
        for (int i = 0; i < prontoLst.size(); i++) {

            // API 19 before 4.4.3 and pre-19 non-HTC keep the raw cycle counts; later releases
            // and HTC get them scaled by 26.
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT && Build.VERSION.RELEASE.compareTo("4.4.3") < 0) {
                // Build.VERSION.RELEASE is compared as a string, lexicographically. "4.4.2" sorts
                // before "4.4.3", while "4.4.4" does not.
                prontoLst.set(i, Integer.toString(Integer.parseInt(prontoLst.get(i), 16)));
            } else if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) || Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
                // Worked example: the word "000A" parses to 10, and on this branch becomes "260".
                // On the other two branches it stays "10".
                prontoLst.set(i, Integer.toString(Integer.parseInt(prontoLst.get(i), 16) * 26));
            } else {
                prontoLst.set(i, Integer.toString(Integer.parseInt(prontoLst.get(i), 16)));
            }

        }

        // Build Pattern, first calculate carrier frequency
        prontoLst.add(0, (Integer.toString((int) (1000000 / ((double) freqNom * 0.241246)))));
        // Repeated string concatenation builds the result; every element, the last one included,
        // is followed by a comma.
        String pattern = "";
        for (String tmp : prontoLst) {
            pattern += tmp + ",";
        }
        // The result depends on the running device's API level, release string and manufacturer,
        // so it has to be computed at runtime rather than stored. For freqNom 100, the first field
        // is (int)(1000000 / 24.1246) = 41451; for freqNom 0 the double division gives Infinity,
        // which the cast turns into Integer.MAX_VALUE.
        return pattern;
    }

    /**
     * Fetches the ConsumerIrManager from the activity. transmitConsumerIr uses it only when
     * hasConsumerIr is true.
     */
    @TargetApi(23)
    public void initConsumerIr() {
        consumerIrManager = (ConsumerIrManager)getActivity().getSystemService(Context.CONSUMER_IR_SERVICE);
    }

    /**
     * Must only be called when getSystemService("irda") is non-null, as onCreateView checks first;
     * a null service would throw at getClass.
     */
    public void initIrda() {
        irdaService = getActivity().getSystemService("irda");
        Class<?> irdaDeviceClass;
        Class<?>[] writeArgs = {String.class};
        // Looks the method up on the runtime class of the returned service object, since no
        // compile-time type for it is used here.
        irdaDeviceClass = irdaService.getClass();
        try {
            // getMethod only finds public methods, including inherited ones, with exactly one
            // String parameter.
            irsendMethod = irdaDeviceClass.getMethod("write_irsend", writeArgs);
        } catch (NoSuchMethodException ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Chooses the send path by API level alone. The two conditions cover every level, so exactly
     * one path runs on each click.
     */
    @Override
    public void onClick(View v) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            transmitConsumerIr(v);
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            sendIrdaCommand(v);
        }

    }

    /**
     * Adds nothing beyond the superclass; all setup happens in onCreateView, so a resumed fragment
     * keeps the state built there.
     */
    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Runs each time the fragment's view is created. It rebuilds the animations, listeners,
     * patterns and transmitter, and reads the IR feature again, so none of this state outlives a
     * view.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.irremotefragment2_9,
                container, false);
        // findViewById returns null if the inflated layout lacks the id, and the following calls
        // would then throw, so the layout and these ids must stay in step.
        nextButton = (Button)rootView.findViewById(R.id.next);
        flipper = (ViewFlipper)rootView.findViewById(R.id.vieqFlipper);

        // Load the animations.
        fadeInAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_in);
        fadeOutAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_out);

        // Set the animation of flipper.
        flipper.setInAnimation(fadeInAnimation);
        flipper.setOutAnimation(fadeOutAnimation);

        // Set listener to next button.
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Advances to the next child of the flipper, playing the fade animations set
                // above.
                flipper.showNext();
            }
        });

        /*
         * Initialize input controls.
         */
        // Check for Consumer IR
        hasConsumerIr = getActivity().getApplicationContext().getPackageManager().hasSystemFeature("android.hardware.consumerir");

        ((Button) rootView.findViewById(2131755295)).setOnClickListener(this);
        ((Button) rootView.findViewById(2131755294)).setOnClickListener(this);
        ((Button) rootView.findViewById(2131755293)).setOnClickListener(this);
        ((Button) rootView.findViewById(2131755306)).setOnClickListener(this);
        ((Button) rootView.findViewById(2131755296)).setOnClickListener(this);
        ((Button) rootView.findViewById(2131755297)).setOnClickListener(this);
        ((Button) rootView.findViewById(2131755298)).setOnClickListener(this);
        ((Button) rootView.findViewById(2131755299)).setOnClickListener(this);
        ((Button) rootView.findViewById(2131755300)).setOnClickListener(this);
        ((Button) rootView.findViewById(2131755301)).setOnClickListener(this);
        ((Button) rootView.findViewById(2131755302)).setOnClickListener(this);
        ((Button) rootView.findViewById(2131755303)).setOnClickListener(this);
        ((Button) rootView.findViewById(2131755304)).setOnClickListener(this);
        ((Button) rootView.findViewById(2131755305)).setOnClickListener(this);
        ((Button) rootView.findViewById(2131755307)).setOnClickListener(this);
        ((Button) rootView.findViewById(2131755308)).setOnClickListener(this);
        ((Button) rootView.findViewById(2131755309)).setOnClickListener(this);
        ((Button) rootView.findViewById(2131755310)).setOnClickListener(this);
        ((Button) rootView.findViewById(2131755312)).setOnClickListener(this);
        ((Button) rootView.findViewById(2131755313)).setOnClickListener(this);
        ((Button) rootView.findViewById(2131755314)).setOnClickListener(this);
        ((Button) rootView.findViewById(2131755316)).setOnClickListener(this);
        ((Button) rootView.findViewById(2131755317)).setOnClickListener(this);
        ((Button) rootView.findViewById(2131755318)).setOnClickListener(this);
        ((Button) rootView.findViewById(2131755319)).setOnClickListener(this);
        ((Button) rootView.findViewById(2131755320)).setOnClickListener(this);
        ((Button) rootView.findViewById(2131755321)).setOnClickListener(this);
        ((Button) rootView.findViewById(2131755322)).setOnClickListener(this);
        ((Button) rootView.findViewById(2131755323)).setOnClickListener(this);

        // Created after the listeners are set but before the view is returned, so no click can
        // reach transmitConsumerIr or sendIrdaCommand while it is still null.
        patterns = new SparseArray<>();

        // Each entry is parsed once here on the main thread. A malformed string would throw from
        // parsePattern and abort view creation.
        patterns.put(2131755294, parsePattern("0000 006D 0022 0002 0154 00AA 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0671 0154 0056 0014 0E3E"));
        patterns.put(2131755295, parsePattern("0000 006D 0022 0002 0154 00AA 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0671 0154 0056 0014 0E3E"));
        patterns.put(2131755293, parsePattern("0000 006D 0022 0002 0154 00AA 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0671 0154 0056 0014 0E3E"));
        patterns.put(2131755296, parsePattern("0000 006D 0022 0002 0154 00AA 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0671 0154 0056 0014 0E3E"));
        patterns.put(2131755297, parsePattern("0000 006D 0022 0002 0154 00AA 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0671 0154 0056 0014 0E3E"));
        patterns.put(2131755298, parsePattern("0000 006D 0022 0002 0154 00AA 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0671 0154 0056 0014 0E3E"));
        patterns.put(2131755299, parsePattern("0000 006D 0022 0002 0154 00AA 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0671 0154 0056 0014 0E3E"));
        patterns.put(2131755300, parsePattern("0000 006D 0022 0002 0154 00AA 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0671 0154 0056 0014 0E3E"));
        patterns.put(2131755301, parsePattern("0000 006D 0022 0002 0154 00AA 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0671 0154 0056 0015 0E3E"));
        patterns.put(2131755302, parsePattern("0000 006D 0022 0002 0154 00AA 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0671 0154 0056 0014 0E3E"));
        patterns.put(2131755303, parsePattern("0000 006D 0022 0002 0154 00AA 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0671 0154 0056 0014 0E3E"));
        patterns.put(2131755304, parsePattern("0000 006D 0022 0002 0154 00AA 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0671 0154 0056 0014 0E3E"));
        patterns.put(2131755306, parsePattern("0000 006D 0022 0002 0154 00AA 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0671 0154 0056 0014 0E3E"));
        patterns.put(2131755305, parsePattern("0000 006D 0022 0002 0154 00AA 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0671 0154 0056 0014 0E3E"));
        patterns.put(2131755307, parsePattern("0000 006D 0022 0002 0154 00AA 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0014 0014 066F 0154 0056 0014 0E3B"));
        patterns.put(2131755309, parsePattern("0000 006D 0022 0002 0154 00AA 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0671 0154 0056 0014 0E3E"));
        patterns.put(2131755316, parsePattern("0000 006D 0022 0002 0154 00AA 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0671 0154 0056 0014 0E3E"));
        patterns.put(2131755310, parsePattern("0000 006D 0022 0002 0154 00AA 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0671 0154 0056 0014 0E3E"));
        patterns.put(2131755317, parsePattern("0000 006D 0022 0002 0154 00AA 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0671 0154 0056 0014 0E3E"));
        patterns.put(2131755319, parsePattern("0000 006D 0022 0002 0154 00AA 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0671 0154 0056 0014 0E3E"));
        patterns.put(2131755313, parsePattern("0000 006D 0022 0002 0154 00AA 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0671 0154 0056 0014 0E3E"));
        patterns.put(2131755312, parsePattern("0000 006D 0022 0002 0154 00AA 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0671 0154 0056 0014 0E3E"));
        patterns.put(2131755314, parsePattern("0000 006D 0022 0002 0154 00AA 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0671 0154 0056 0014 0E3E"));
        patterns.put(2131755308, parsePattern("0000 006D 0022 0002 0154 00AA 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 066F 0154 0056 0014 0E3C"));
        patterns.put(2131755318, parsePattern("0000 006D 0022 0002 0154 00AA 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 066D 0154 0056 0014 0E3A"));
        patterns.put(2131755320, parsePattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 066C 0156 0056 0015 0E47"));
        patterns.put(2131755321, parsePattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 066C 0156 0056 0015 0E47"));
        patterns.put(2131755322, parsePattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 066C 0156 0056 0015 0E47"));
        patterns.put(2131755323, parsePattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 066C 0156 0055 0015 0E47"));
        // Chooses the matching init for the send path that onClick will use. Before KitKat the
        // feature is never reported, so the irda service is bound when it exists.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Only binds the manager. hasConsumerIr keeps the feature check result, and
            // transmitConsumerIr reads that value.
            initConsumerIr();
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT && getActivity().getSystemService("irda") != null){
            initIrda();
            // Overrides the feature result, so IR counts as available below KitKat exactly when
            // write_irsend was found. If the irda service is absent, this line is skipped and the
            // feature result stands.
            hasConsumerIr = irsendMethod != null;
        }

        return rootView;
    }
}
