/*
 * Drives an on-screen TV remote: pressing a button looks up a prebuilt infrared timing string for
 * that button and sends it through the device's IR transmitter. onCreateView inflates the layout
 * and wires the remote buttons to this fragment's onClick. It then converts each Pronto-style hex
 * string into a comma-separated "frequency,duration,...," string with buildPatternString and sets
 * up at most one transport, chosen by SDK level. onClick sends SDK 19 and above through
 * ConsumerIrManager, and older devices through a write_irsend method found by reflection on the
 * "irda" system service. The shared flag hasConsumerIr gates both send paths; when it is false, a
 * press shows a toast instead of transmitting.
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
 * Acts as the single OnClickListener for the remote buttons, so one handler tells them apart by
 * view id alone.
 */
public class IrRemoteFragment95 extends Fragment implements View.OnClickListener {

    /**
     * Inflated layout held by the fragment; every button and the flipper are looked up through it.
     */
    View rootView;
    /**
     * Maps a button's view id to the string built by buildPatternString, with the frequency first
     * and a trailing comma. It is filled once in onCreateView and read by both send methods.
     */
    SparseArray<String> patterns;
    /**
     * Assigned only by initConsumerIr, which runs only on SDK 19 and above; below that it stays
     * null.
     */
    ConsumerIrManager consumerIrManager;
    /**
     * Assigned only by initIrda, which runs only below SDK 19 and only when the "irda" service
     * exists.
     */
    Object irdaService;
    /**
     * Public write_irsend(String) found on irdaService; it stays null if initIrda never runs or
     * getMethod fails.
     */
    Method irsendMethod;
    /**
     * Boxed Boolean that both send methods unbox, so they depend on onCreateView having set it. On
     * SDK 19+ it is the FEATURE_CONSUMER_IR flag. Below 19 it ends true only if the irda service
     * exists and write_irsend was found.
     */
    Boolean hasConsumerIr;
    Animation fadeInAnimation, fadeOutAnimation;
    /**
     * Holds the button panels; flipButton steps through them using the fade animations.
     */
    ViewFlipper flipper;
    Button flipButton;

    /**
     * Fragments need a public no-argument constructor so the framework can re-create them; all
     * setup happens in onCreateView instead.
     */
    public IrRemoteFragment95() {
    }

    /**
     * TargetApi only silences lint's API-level check. What keeps this method from running below
     * SDK 19 is the version test in onClick.
     */
    @TargetApi(23)
    private void sendWithConsumerIr(View view) {
        // Uses the same view id that onCreateView used as the key in patterns.put. A listening
        // button with no entry yields null.
        String pattern = patterns.get(view.getId());

        // When the pattern is null but IR is available, neither branch runs, so the press does
        // nothing.
        if (pattern != null && hasConsumerIr) {
            // String.split drops trailing empty strings, so the trailing comma adds no element.
            // Element 0 is the carrier frequency and every later element is a duration.
            String[] patternArray = pattern.split(",");

            // One slot fewer than the split array, because the frequency is passed separately. For
            // "38029,546,572," the split gives 3 elements and intArr holds 546 and 572.
            int[] intArr = new int[patternArray.length - 1];

            for (int i = 0; i < intArr.length; i++) {
                // This parseInt runs outside the try, so a non-numeric element would throw
                // NumberFormatException out of the click handler.
                intArr[i] = Integer.parseInt(patternArray[i + 1]);
                // Writes one log line per duration, so a long pattern logs many lines per press.
                Log.d("PATTERN", patternArray[i + 1]);
            }

            try {
                // The same frequency and durations are sent twice, back to back, on every press.
                consumerIrManager.transmit(Integer.parseInt(patternArray[0]), intArr);
                consumerIrManager.transmit(Integer.parseInt(patternArray[0]), intArr);
                Log.d("FREQ", patternArray[0]);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }

        } else if (!hasConsumerIr) {
            // Reached only when the device lacks IR support. It needs getActivity() to be
            // non-null, which holds while the fragment's buttons are on screen.
            Toast.makeText(getActivity().getApplicationContext(), getString(R.string.text_hasConsumerIR_false), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Passes the whole converted string, trailing comma included, as the single argument to
     * write_irsend. Nothing is parsed on this path.
     */
    private void sendWithIrda(View view) {
        String pattern = patterns.get(view.getId());

        // On SDK below 19, hasConsumerIr reflects whether the "irda" service exists and
        // initIrda found its write_irsend method.
        if (pattern != null && hasConsumerIr) {
            try {
                // irsendMethod is non-null here, because below SDK 19 onCreateView sets
                // hasConsumerIr to irsendMethod != null.
                irsendMethod.invoke(irdaService, pattern);
            } catch (IllegalArgumentException e) {
                // Each reflection failure is printed and otherwise swallowed. An exception thrown
                // inside write_irsend itself arrives wrapped in InvocationTargetException.
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }

        } else if (!hasConsumerIr) {
            Toast.makeText(getActivity().getApplicationContext(), getString(R.string.text_hasConsumerIR_false), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Turns a space-separated hex string into "frequency,value,value,...,". The input needs at
     * least four words, all valid hex, or remove and parseInt throw. The device checks run for
     * every word, so the output depends on the device this runs on.
     */
    protected String buildPatternString(String s) {

        // Splits on a single space, so a double space would create an empty token that parseInt
        // rejects. The ArrayList copy is needed because the list from Arrays.asList has a fixed
        // size, and remove on it would throw UnsupportedOperationException.
        List<String> patternList = new ArrayList<String>(Arrays.asList(s.split(" "))); //split string and place them into the list

        patternList.remove(0); //remove first item (not required)

        // The carrier word is read as hex. For "006D" this gives freqWord = 109, which feeds the
        // frequency formula below.
        int freqWord = Integer.parseInt(patternList.remove(0), 16); //convert hex to int and remove

        // The two dropped words are never checked against the number of words that follow, so
        // every remaining word gets converted.
        patternList.remove(0); //remove second item - its not required
        patternList.remove(0); //remove third item - its not required

        // After the header removals, index 0 is the first timing word, and each word is replaced
        // in place by its decimal string.
        for (int i = 0; i < patternList.size(); i++) {
            // On SDK 19 before 4.4.3 (and below 19 on non-HTC devices) the value stays a plain
            // cycle count, so "0015" becomes "21".
            if (Build.VERSION.SDK_INT == 19 && Build.VERSION.RELEASE.compareTo("4.4.3") < 0) {
                // RELEASE is compared as a string, so "4.4.2" sorts before "4.4.3" and takes this
                // branch, while "4.4.4" does not.
                patternList.set(i, Integer.toString(Integer.parseInt(patternList.get(i), 16))); //set replace value by converting the hex value of the list item to int
            } else if (Build.VERSION.SDK_INT >= 19 || Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
                // Multiplies each count by 26, so "0015" becomes 21 * 26 = 546 and "0016" becomes
                // 22 * 26 = 572. This branch covers SDK 19 from release "4.4.3" on, every level
                // above 19, and HTC devices below 19.
                patternList.set(i, Integer.toString(Integer.parseInt(patternList.get(i), 16) * 26)); //set replace value by converting the hex value of the list item to int
            } else {
                patternList.set(i, Integer.toString(Integer.parseInt(patternList.get(i), 16)));
            }
        }

        // Frequency in Hz. With freqWord = 109: 1000000 / (109 * 0.241246) = 1000000 / 26.2958, about
        // 38029 after the cast truncates. A carrier word of 0 makes the divisor 0.0, and the cast
        // of infinity yields Integer.MAX_VALUE.
        patternList.add(0, Integer.toString((int) (1000000 / (freqWord * 0.241246)))); //add frequency to the list

        // Repeated concatenation leaves a comma after the last value. sendWithConsumerIr's split
        // tolerates it, and sendWithIrda passes it on unchanged.
        String result = "";

        for (String val : patternList) { //generate a comma separated string from the list
            result += val + ",";
        }

        return result;

    }


    /**
     * Only fetches the service handle. onCreateView calls it on SDK 19 and above without checking
     * hasConsumerIr, so it runs even when the feature flag is false.
     */
    @TargetApi(23)
    public void initConsumerIr() {
        consumerIrManager = (ConsumerIrManager) getActivity().getSystemService(Context.CONSUMER_IR_SERVICE);

    }

    /**
     * Looks up a public method named write_irsend that takes one String, inherited ones included,
     * on whatever object the "irda" service returns, and caches it for sendWithIrda.
     */
    public void initIrda() {
        irdaService = getActivity().getSystemService("irda");
        // getClass throws NullPointerException if no "irda" service exists. onCreateView calls
        // this only when that service exists.
        Class irdaClass = irdaService.getClass();
        // Parameter types for getMethod: exactly one String, the same shape sendWithIrda passes to
        // invoke.
        Class[] paramString = new Class[1];
        paramString[0] = String.class;
        try {
            irsendMethod = irdaClass.getMethod("write_irsend", paramString);
        } catch (NoSuchMethodException e) {
            // On failure irsendMethod stays null. onCreateView then sets hasConsumerIr to false,
            // so presses show the toast instead of invoking it.
            e.printStackTrace();
        }
    }

    /**
     * Handles every remote button; the flip button has its own listener and never comes here. The
     * SDK split matches the one in onCreateView, so each path uses the transport set up for the
     * same SDK range.
     */
    @Override
    public void onClick(View v) {

        if (Build.VERSION.SDK_INT >= 19)
            sendWithConsumerIr(v);
        else if (Build.VERSION.SDK_INT < 19)
            sendWithIrda(v);


    }


    /**
     * The order matters: views and flipper first, then the capability flag, listeners and pattern
     * table, and last the transport. The SDK-below-19 transport branch reads hasConsumerIr, so the
     * flag must be set before it.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_ir_remote_95, container, false);

        flipButton = (Button) rootView.findViewById(R.id.flipButton);
        flipper = (ViewFlipper) rootView.findViewById(R.id.flipper);

        // Loads the platform fade animations once; the flipper plays them on every page change.
        fadeInAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_in);
        fadeOutAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_out);

        flipper.setInAnimation(fadeInAnimation);
        flipper.setOutAnimation(fadeOutAnimation);

        // The flip button gets its own listener, so it needs no entry in patterns.
        flipButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // showNext goes past the last panel back to the first, so one button cycles
                // through all panels.
                flipper.showNext();
            }
        });

        // On SDK 19 and above this value is final. Below 19 it is replaced twice: next by the irda
        // check, then after initIrda.
        hasConsumerIr = getActivity().getApplicationContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CONSUMER_IR);
        // Below 19 the feature flag is never set, so the flag reflects the "irda" service instead.
        if (Build.VERSION.SDK_INT < 19)
            hasConsumerIr = getActivity().getSystemService("irda") != null;

        //buttons programing
        Button button = (Button) rootView.findViewById(R.id.power);
        // Every remote button shares this fragment as its listener. onClick finds the right code
        // only through the view id in patterns.
        button.setOnClickListener(this);

        button = (Button) rootView.findViewById(R.id.vol_down);
        button.setOnClickListener(this);

        button = (Button) rootView.findViewById(R.id.vol_up);
        button.setOnClickListener(this);

        button = (Button) rootView.findViewById(R.id.mute);
        button.setOnClickListener(this);

        button = (Button) rootView.findViewById(R.id.button_zero);
        button.setOnClickListener(this);


        button = (Button) rootView.findViewById(R.id.button_one);
        button.setOnClickListener(this);

        button = (Button) rootView.findViewById(R.id.button_two);
        button.setOnClickListener(this);

        button = (Button) rootView.findViewById(R.id.button_three);
        button.setOnClickListener(this);

        button = (Button) rootView.findViewById(R.id.button_four);
        button.setOnClickListener(this);

        button = (Button) rootView.findViewById(R.id.button_five);
        button.setOnClickListener(this);

        button = (Button) rootView.findViewById(R.id.button_six);
        button.setOnClickListener(this);

        button = (Button) rootView.findViewById(R.id.button_seven);
        button.setOnClickListener(this);

        button = (Button) rootView.findViewById(R.id.button_eight);
        button.setOnClickListener(this);

        button = (Button) rootView.findViewById(R.id.button_nine);
        button.setOnClickListener(this);

        button = (Button) rootView.findViewById(R.id.button_goto);
        button.setOnClickListener(this);

        button = (Button) rootView.findViewById(R.id.button_ch_next);
        button.setOnClickListener(this);

        button = (Button) rootView.findViewById(R.id.button_ch_previous);
        button.setOnClickListener(this);

        button = (Button) rootView.findViewById(R.id.button_info_right);
        button.setOnClickListener(this);

        button = (Button) rootView.findViewById(R.id.button_info_down);
        button.setOnClickListener(this);

        button = (Button) rootView.findViewById(R.id.button_info_up);
        button.setOnClickListener(this);

        button = (Button) rootView.findViewById(R.id.button_info_left);
        button.setOnClickListener(this);

        button = (Button) rootView.findViewById(R.id.button_home);
        button.setOnClickListener(this);

        button = (Button) rootView.findViewById(R.id.button_exit);
        button.setOnClickListener(this);

        button = (Button) rootView.findViewById(R.id.button_input);
        button.setOnClickListener(this);

        button = (Button) rootView.findViewById(R.id.button_mic);
        button.setOnClickListener(this);

        button = (Button) rootView.findViewById(R.id.button_menu);
        button.setOnClickListener(this);

        button = (Button) rootView.findViewById(R.id.button_magic_remote);
        button.setOnClickListener(this);

        button = (Button) rootView.findViewById(R.id.button_3d);
        button.setOnClickListener(this);

        button = (Button) rootView.findViewById(R.id.button_aspect);
        button.setOnClickListener(this);


        // Pronto hex codes for each button
        patterns = new SparseArray<String>();

        // Every string here starts with the same four header words, so every button gets the same
        // carrier frequency. Each conversion runs while the view is created, so a malformed word
        // would throw out of onCreateView.
        String sourcestring = "0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94";
        patterns.put(R.id.vol_down,
                buildPatternString(sourcestring)
        );

        // SparseArray.put replaces any earlier value for the same id, so reusing an id here would
        // overwrite that button's code without warning.
        sourcestring = "0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94";
        patterns.put(R.id.power,
                buildPatternString(sourcestring)
        );

        sourcestring = "0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94";
        patterns.put(R.id.vol_up,
                buildPatternString(sourcestring)
        );

        sourcestring = "0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94";
        patterns.put(R.id.button_zero,
                buildPatternString(sourcestring)
        );

        sourcestring = "0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94";
        patterns.put(R.id.button_one,
                buildPatternString(sourcestring)
        );

        sourcestring = "0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94";
        patterns.put(R.id.button_two,
                buildPatternString(sourcestring)
        );

        sourcestring = "0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94";
        patterns.put(R.id.button_three,
                buildPatternString(sourcestring)
        );

        sourcestring = "0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94";
        patterns.put(R.id.button_four,
                buildPatternString(sourcestring)
        );

        sourcestring = "0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94";
        patterns.put(R.id.button_five,
                buildPatternString(sourcestring)
        );

        sourcestring = "0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94";
        patterns.put(R.id.button_six,
                buildPatternString(sourcestring)
        );

        sourcestring = "0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94";
        patterns.put(R.id.button_seven,
                buildPatternString(sourcestring)
        );

        sourcestring = "0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94";
        patterns.put(R.id.button_eight,
                buildPatternString(sourcestring)
        );

        sourcestring = "0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94";
        patterns.put(R.id.mute,
                buildPatternString(sourcestring)
        );

        sourcestring = "0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94";
        patterns.put(R.id.button_nine,
                buildPatternString(sourcestring)
        );

        sourcestring = "0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94";
        patterns.put(R.id.button_goto,
                buildPatternString(sourcestring)
        );

        sourcestring = "0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94";
        patterns.put(R.id.button_ch_previous,
                buildPatternString(sourcestring)
        );

        sourcestring = "0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94";
        patterns.put(R.id.button_home,
                buildPatternString(sourcestring)
        );

        sourcestring = "0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94";
        patterns.put(R.id.button_info_right,
                buildPatternString(sourcestring)
        );

        sourcestring = "0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94";
        patterns.put(R.id.button_exit,
                buildPatternString(sourcestring)
        );

        sourcestring = "0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94";
        patterns.put(R.id.button_mic,
                buildPatternString(sourcestring)
        );

        sourcestring = "0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94";
        patterns.put(R.id.button_info_down,
                buildPatternString(sourcestring)
        );

        sourcestring = "0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94";
        patterns.put(R.id.button_info_left,
                buildPatternString(sourcestring)
        );

        sourcestring = "0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94";
        patterns.put(R.id.button_ch_next,
                buildPatternString(sourcestring)
        );

        sourcestring = "0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94";
        patterns.put(R.id.button_input,
                buildPatternString(sourcestring)
        );

        sourcestring = "0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94";
        patterns.put(R.id.button_menu,
                buildPatternString(sourcestring)
        );

        sourcestring = "0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94";
        patterns.put(R.id.button_magic_remote,
                buildPatternString(sourcestring)
        );

        sourcestring = "0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94";
        patterns.put(R.id.button_3d,
                buildPatternString(sourcestring)
        );

        sourcestring = "0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94";
        patterns.put(R.id.button_aspect,
                buildPatternString(sourcestring)
        );


        // Only one transport is initialised. On SDK 19 and later, initIrda never runs, so
        // sendWithIrda must not be reached there. Below 19, initIrda runs only when the "irda"
        // service exists.
        if (Build.VERSION.SDK_INT >= 19) {
            // Creates the handle that sendWithConsumerIr uses; the irda fields stay null on this
            // path.
            initConsumerIr();
        } else if (Build.VERSION.SDK_INT < 19 && hasConsumerIr) {
            // Runs only when the irda service was found, so the getClass call inside initIrda has
            // an object to work on.
            initIrda();
            // Narrows the flag to whether write_irsend was found, so sendWithIrda only ever
            // invokes a non-null Method.
            hasConsumerIr = irsendMethod != null;
        }

        return rootView;
    }

    @Override
    public void onResume() {
        // The Fragment lifecycle requires the call to super. Nothing is refreshed on resume, so
        // the flag and the transport stay as onCreateView left them.
        super.onResume();

    }

}
