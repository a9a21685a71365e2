/*
 * Drives an infrared remote screen: each key button's view id maps to a stored timing string, and
 * a tap sends that string through whichever infrared path the device offers. onCreateView inflates
 * a paged layout, wires the buttons, fills patterns by converting fixed Pronto-style hex word
 * strings with toTimingString, and then picks the send path by API level. On KitKat and later,
 * onClick goes to transmitPattern, which splits the string into a carrier frequency and an int
 * array for ConsumerIrManager. Below KitKat it goes to sendIrdaPattern, which passes the whole
 * string to a write_irsend method found by reflection on the "irda" system service. hasIrEmitter,
 * set in onCreateView, gates both senders and makes them show a toast when no emitter is
 * available.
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
 * Registers itself as the click listener for the key buttons, so onClick receives the tapped view
 * and that view's id selects the pattern; nextButton has its own listener and never reaches
 * onClick.
 */
public class IrRemoteFragment105 extends Fragment implements View.OnClickListener {

    /**
     * Keyed by view id; each value is text of the form "frequency,t1,t2,...," as returned by
     * toTimingString, and the whole map is filled near the end of onCreateView.
     */
    SparseArray<String> patterns;
    /**
     * Set by initConsumerIr only on KitKat and later, and read only by transmitPattern.
     */
    ConsumerIrManager consumerIrManager;
    /**
     * The object returned for the "irda" system service and the public write_irsend(String) method
     * looked up on its runtime class; initIrda sets both and sendIrdaPattern invokes the method on
     * that object.
     */
    Object service;
    Method writeIrsendMethod;
    View rootView;
    /**
     * A boxed Boolean read by auto-unboxing in both senders, so it must be assigned, as
     * onCreateView does, before either sender runs. On KitKat and later it holds the consumer IR
     * feature flag; below KitKat the irda checks at the end of onCreateView replace it.
     */
    Boolean hasIrEmitter;
    Button nextButton;
    /**
     * Pages through the children of the inflated layout with fade animations; nextButton only
     * advances it and sends nothing.
     */
    ViewFlipper flipper;
    Animation fadeInAnimation;
    Animation fadeOutAnimation;

    /**
     * Looks up the tapped view's string, splits it on commas, and uses element 0 as the carrier
     * frequency in Hz and the rest as the timing array. For "38028,8918,4472," the split yields
     * three elements, because String.split drops the trailing empty string, so the array holds
     * {8918, 4472}. The same frame is then transmitted twice in a row.
     */
    @TargetApi(23)
    private void transmitPattern(View pView) {
        String pPattern = patterns.get(pView.getId());
        if (pPattern != null && hasIrEmitter) {
            String[] pArray = pPattern.split(",");
            // One shorter than the split result because element 0 is the frequency; a string
            // holding only a frequency gives an empty array.
            int[] pPatternArray = new int[pArray.length - 1];
            for (int i = 0; i < pPatternArray.length; i++) {
                // Any non-numeric element throws NumberFormatException here. That exception is not
                // caught below.
                pPatternArray[i] = Integer.parseInt(pArray[i + 1]);
                Log.d("PATTERN", pArray[i + 1]);
            }
            try {
                // Both calls pass the same frequency and array. An IllegalArgumentException from
                // transmit, or a NumberFormatException from parsing element 0 (a subclass), is
                // caught and only printed, so the FREQ log line is skipped and the tap has no
                // other effect.
                consumerIrManager.transmit(Integer.parseInt(pArray[0]), pPatternArray);
                consumerIrManager.transmit(Integer.parseInt(pArray[0]), pPatternArray);
                Log.d("FREQ", pArray[0]);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }

        } else if (!hasIrEmitter) {
            Toast.makeText(getActivity().getApplicationContext(), getString(R.string.stub_no_ir_emitter), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Hands the stored string unchanged to write_irsend, so this path receives the same
     * comma-separated frequency-and-timings text that transmitPattern parses. Reflection failures,
     * including an exception thrown inside write_irsend and wrapped in InvocationTargetException,
     * are printed and the tap has no other effect.
     */
    private void sendIrdaPattern(View pView) {
        String pPattern = patterns.get(pView.getId());
        if (pPattern != null && hasIrEmitter) {
            try {
                // Both service and writeIrsendMethod are set only by initIrda. That method runs in
                // onCreateView only when the irda service exists, and hasIrEmitter then follows
                // whether writeIrsendMethod was found.
                writeIrsendMethod.invoke(service, pPattern);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        } else if (!hasIrEmitter) {
            Toast.makeText(getActivity().getApplicationContext(), getString(R.string.stub_no_ir_emitter), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Turns a space-separated hex word string into the comma-separated text stored in patterns:
     * word 0 is dropped, word 1 gives the carrier frequency, words 2 and 3 are dropped unchecked,
     * and every later word becomes one timing value. The output always ends with a comma. Fewer
     * than four words makes remove(0) throw IndexOutOfBoundsException, and any word that is not
     * hex throws NumberFormatException out to onCreateView.
     */
    protected String toTimingString(String pattern) {
        // Copied into an ArrayList because the list from Arrays.asList is fixed-size and would
        // reject the remove and add calls below.
        List<String> items = new ArrayList<String>(Arrays.asList(pattern.split(" ")));
        // transform from protocol description to Android
        items.remove(0);
        // get frequency
        int frequency = Integer.parseInt(items.remove(0), 16);
        double prontoUnitMicros = 0.241246;

        // convert the frequency word to Hz
        frequency = (int) (1000000 / (frequency * prontoUnitMicros));
        // second element is 1st code length
        items.remove(0);
        // third element is 2nd code length
        items.remove(0);

        // The conversion depends on the build. On KitKat before 4.4.3, and below KitKat on
        // non-HTC devices, each hex word becomes its decimal value, so "0015" becomes 21.
        for (int index = 0; index < items.size(); index++) {
            // RELEASE is compared as a string, so "4.4", "4.4.1" and "4.4.2" all sort before
            // "4.4.3" and take this branch.
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT
                    && Build.VERSION.RELEASE.compareTo("4.4.3") < 0) {
                items.set(index, Integer.toString((Integer.parseInt(items.get(index), 16))));
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT
                    || Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
                // Reached on KitKat with release "4.4.3" or later, on every later API level, and
                // on HTC devices below KitKat; each value is multiplied by 26, so "0015" (21)
                // becomes 546 and "0157" (343) becomes 8918.
                items.set(index, Integer.toString((Integer.parseInt(items.get(index), 16)) * 26));
            } else {
                items.set(index, Integer.toString(Integer.parseInt(items.get(index), 16)));
            }
        }

        // Put back at the front only after the loop so the frequency is not run through the hex
        // conversion.
        items.add(0, Integer.toString(frequency));
        String timing = "";
        // Appends a comma after every value, including the last; transmitPattern's split ignores
        // that trailing empty piece.
        for (String value : items) {
            timing += value + ",";
        }

        return timing;
    }

    /**
     * Fetches the consumer IR system service into consumerIrManager. onCreateView calls this only
     * on KitKat and later, while the fragment is attached, and transmitPattern uses the result on
     * each tap.
     */
    @TargetApi(23)
    public void initConsumerIr() {
        consumerIrManager = (ConsumerIrManager) getActivity().getSystemService(
                Context.CONSUMER_IR_SERVICE);
    }

    /**
     * Requires getSystemService("irda") to return non-null, since service.getClass() would
     * otherwise throw; onCreateView checks that before calling. getMethod finds only a public
     * write_irsend taking exactly one String; if none exists the exception is printed and
     * writeIrsendMethod stays null on first use, which onCreateView then turns into hasIrEmitter
     * false.
     */
    public void initIrda() {
        service = getActivity().getSystemService("irda");
        Class c = service.getClass();
        Class[] parameters = new Class[]{String.class};
        try {
            writeIrsendMethod = c.getMethod("write_irsend",
                    parameters);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
    }

    /**
     * The second condition is the exact complement of the first, so each tap goes to exactly one
     * of the two senders.
     */
    @Override
    public void onClick(View v) {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            transmitPattern(v);
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            sendIrdaPattern(v);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflated without attaching to container, since the fragment attaches the returned view
        // itself.
        rootView = inflater.inflate(R.layout.remote_fragment_105, container, false);

        nextButton = (Button) rootView.findViewById(R.id.nxt_button);
        flipper = (ViewFlipper) rootView.findViewById(R.id.layout_flipper_remote);
        fadeInAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_in);
        fadeOutAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_out);

        flipper.setInAnimation(fadeInAnimation);
        flipper.setOutAnimation(fadeOutAnimation);

        // Only advances the flipper; having its own listener keeps its taps out of onClick, so it
        // never transmits.
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                flipper.showNext();
            }
        });

        // First value of hasIrEmitter, taken from the consumer IR feature flag; below KitKat it is
        // overwritten near the end of this method.
        hasIrEmitter = getActivity().getApplicationContext().getPackageManager()
                .hasSystemFeature(PackageManager.FEATURE_CONSUMER_IR);

        // Each findViewById result is used without a null check, so every id looked up here must
        // exist in the inflated layout or setOnClickListener throws NullPointerException.
        Button stopButton = (Button) rootView.findViewById(R.id.stop_button);
        Button powerButton = (Button) rootView.findViewById(R.id.power_button);
        Button settingsButton = (Button) rootView.findViewById(R.id.setting_button);
        Button bEqButton = (Button) rootView.findViewById(R.id.btn_eq);
        Button bNineButton = (Button) rootView.findViewById(R.id.btn_nine);
        Button bEightButton = (Button) rootView.findViewById(R.id.btn_eight);
        Button bSevenButton = (Button) rootView.findViewById(R.id.btn_seven);
        Button bSixButton = (Button) rootView.findViewById(R.id.btn_six);
        Button bFiveButton = (Button) rootView.findViewById(R.id.btn_five);
        Button bFourButton = (Button) rootView.findViewById(R.id.btn_four);
        Button bThreeButton = (Button) rootView.findViewById(R.id.btn_three);
        Button bTwoButton = (Button) rootView.findViewById(R.id.btn_two);
        Button bOneButton = (Button) rootView.findViewById(R.id.btn_one);
        Button bCancelButton = (Button) rootView.findViewById(R.id.btn_cancel);
        Button bOkButton = (Button) rootView.findViewById(R.id.btn_ok);
        Button bMuteButton = (Button) rootView.findViewById(R.id.mute_aud_button);
        Button bVolumeUp = (Button) rootView.findViewById(R.id.aud_inc_button);
        Button bVolumeDown = (Button) rootView.findViewById(R.id.aud_dec_button);
        Button bTopButton = (Button) rootView.findViewById(R.id.btn_top);
        Button bLeftButton = (Button) rootView.findViewById(R.id.btn_left);
        Button bRightButton = (Button) rootView.findViewById(R.id.btn_right);
        Button bBottomButton = (Button) rootView.findViewById(R.id.btn_bottom);
        Button bPrevTrackButton = (Button) rootView.findViewById(R.id.prev_ch_button);
        Button bSrcButton = (Button) rootView.findViewById(R.id.btn_src);
        Button bPmButton = (Button) rootView.findViewById(R.id.pictr_mode_button);
        Button bAmButton = (Button) rootView.findViewById(R.id.aud_src_button);
        Button bPipButton = (Button) rootView.findViewById(R.id.btn_pip);


        // set onClick listener
        stopButton.setOnClickListener(this);
        powerButton.setOnClickListener(this);
        settingsButton.setOnClickListener(this);
        ((Button) rootView.findViewById(2131755306)).setOnClickListener(this);
        bEqButton.setOnClickListener(this);
        bNineButton.setOnClickListener(this);
        bEightButton.setOnClickListener(this);
        bSevenButton.setOnClickListener(this);
        bSixButton.setOnClickListener(this);
        bFiveButton.setOnClickListener(this);
        bFourButton.setOnClickListener(this);
        bThreeButton.setOnClickListener(this);
        bTwoButton.setOnClickListener(this);
        bOneButton.setOnClickListener(this);
        bCancelButton.setOnClickListener(this);
        bOkButton.setOnClickListener(this);
        bMuteButton.setOnClickListener(this);
        bVolumeUp.setOnClickListener(this);
        bVolumeDown.setOnClickListener(this);
        bTopButton.setOnClickListener(this);
        bLeftButton.setOnClickListener(this);
        bRightButton.setOnClickListener(this);
        bBottomButton.setOnClickListener(this);
        bPrevTrackButton.setOnClickListener(this);
        bSrcButton.setOnClickListener(this);
        bPmButton.setOnClickListener(this);
        bAmButton.setOnClickListener(this);
        bPipButton.setOnClickListener(this);
        ((Button) rootView.findViewById(2131755323)).setOnClickListener(this);

        // initialize pattern list
        patterns = new SparseArray<String>();

        // Every string here starts with the header 0000 006D 0022 0002, so all keys share 38028
        // Hz. In the power string, 72 words follow the header, matching (0x22 + 0x02) × 2, and
        // become 72 timing values. toTimingString runs once per entry at view creation, so the
        // build-dependent branch it takes is fixed for the life of the map.
        patterns.put(R.id.power_button, toTimingString("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        patterns.put(R.id.stop_button, toTimingString("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        patterns.put(R.id.setting_button, toTimingString("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        patterns.put(R.id.btn_eq, toTimingString("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));
        patterns.put(R.id.btn_nine, toTimingString("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        patterns.put(R.id.btn_eight, toTimingString("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        patterns.put(R.id.btn_seven, toTimingString("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        patterns.put(R.id.btn_six, toTimingString("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        patterns.put(R.id.btn_five, toTimingString("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        patterns.put(R.id.btn_four, toTimingString("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));
        patterns.put(R.id.btn_three, toTimingString("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));
        patterns.put(R.id.btn_two, toTimingString("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));
        patterns.put(2131755306, toTimingString("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        patterns.put(R.id.mute_aud_button, toTimingString("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        patterns.put(R.id.btn_right, toTimingString("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        patterns.put(R.id.aud_inc_button, toTimingString("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));
        patterns.put(R.id.btn_bottom, toTimingString("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        patterns.put(R.id.btn_src, toTimingString("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        patterns.put(R.id.btn_top, toTimingString("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        patterns.put(R.id.aud_dec_button, toTimingString("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        patterns.put(R.id.btn_left, toTimingString("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        patterns.put(R.id.btn_ok, toTimingString("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        patterns.put(R.id.prev_ch_button, toTimingString("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        patterns.put(R.id.pictr_mode_button, toTimingString("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        patterns.put(R.id.aud_src_button, toTimingString("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        patterns.put(R.id.btn_pip, toTimingString("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        patterns.put(2131755323, toTimingString("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));


        // Below KitKat the feature flag is not reported, so an emitter counts as present when the
        // irda service and its write method exist. Without one, sendIrdaPattern shows the toast
        // instead of invoking.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // hasIrEmitter keeps the feature-flag value here; consumerIrManager is fetched even
            // when that flag is false, but transmitPattern will not call it then.
            initConsumerIr();
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            // Must run before initIrda, which calls getClass on the service and would throw if it
            // were null.
            hasIrEmitter = getActivity().getSystemService("irda") != null;
            if (hasIrEmitter) {
                initIrda();
                // Leaves hasIrEmitter false when write_irsend was not found, so sendIrdaPattern
                // never invokes a null Method.
                hasIrEmitter = writeIrsendMethod != null;
            }
        }

        return rootView;
    }

    @Override
    public void onResume() {
        // Adds nothing to the default; all infrared setup happens once per onCreateView.
        super.onResume();
    }

}
