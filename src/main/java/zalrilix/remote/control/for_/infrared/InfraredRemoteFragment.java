/*
 * Shows a paged TV remote, a ViewFlipper advanced by a next button, whose buttons send infrared
 * frames. onCreateView routes each remote button to this fragment's onClick. It also builds a map
 * from view id to a comma-separated string of a frequency and durations through
 * buildPatternString, then prepares an IR backend. onClick picks the backend by SDK level: sendIr
 * drives ConsumerIrManager on API 19 and up, and below that sendViaIrda calls a method found by
 * reflection on the "irda" system service. Both send paths read the shared patterns map and
 * hasIrEmitter, so they rely on onCreateView having run first.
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

public class InfraredRemoteFragment extends Fragment implements View.OnClickListener {
    View rootView;
    ViewFlipper flipper;
    Button nextButton;
    /**
     * Keyed by button view id. Each value is a buildPatternString result: the decimal carrier
     * frequency first, then decimal counts, each followed by a comma. A button with no entry gets
     * null from get and sends nothing.
     */
    SparseArray<String> patterns;
    ConsumerIrManager consumerIrManager;
    /**
     * Set only on the pre-19 path by initIrda. irsendMethod stays null if the write_irsend lookup
     * fails.
     */
    Object irdaService;
    Method irsendMethod;
    /**
     * Boxed and null until onCreateView sets it from the consumer IR feature flag. Below API 19 it
     * may then be replaced by whether the reflected send method was found. Both send methods unbox
     * it.
     */
    Boolean hasIrEmitter;
    Animation inAnimation;
    Animation outAnimation;

    /**
     * Looks up the clicked button's pattern, splits it back into numbers and hands them to
     * ConsumerIrManager.transmit. The trailing comma left by buildPatternString adds no empty last
     * element, because String.split drops trailing empty strings. So element 0 is the frequency
     * and the rest are counts.
     */
    @TargetApi(23)
    private void sendIr(View v) {

        String pattern = patterns.get(v.getId());

        if (pattern != null && hasIrEmitter) {
            String[] patternList = pattern.split(",");
            // One slot fewer than the split parts, since part 0 is the frequency. For example,
            // "38000,494,494," splits into 3 parts and gives a 2-int array.
            int[] patternIntArray = new int[patternList.length - 1];

            for (int i = 0; i < patternIntArray.length; i++) {
                patternIntArray[i] = Integer.parseInt(patternList[i + 1]);
                Log.d("PATTERN", patternList[i + 1]);

            }

            // The same frame goes out twice back to back. An IllegalArgumentException from parsing
            // the frequency or from transmit is printed and dropped, so the user sees no error.
            try {
                consumerIrManager.transmit(Integer.parseInt(patternList[0]), patternIntArray);
                consumerIrManager.transmit(Integer.parseInt(patternList[0]), patternIntArray);
                Log.d("FREQ", patternList[0]);

            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        } else if (!hasIrEmitter) {
            Toast.makeText(getActivity().getApplicationContext(), getString(R.string.infrared_ir_no_emitter), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Passes the whole comma-separated string, trailing comma included, unchanged to the reflected
     * write_irsend method; nothing is split here. On this path hasIrEmitter can only be true after
     * initIrda found the method, so invoke is not reached with a null method. Reflection failures
     * are printed and ignored.
     */
    private void sendViaIrda(View v) {
        String pattern = patterns.get(v.getId());

        if (pattern != null && hasIrEmitter) {
            try {
                irsendMethod.invoke(irdaService, pattern);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        } else if (!hasIrEmitter) {
            Toast.makeText(getActivity().getApplicationContext(), getString(R.string.infrared_ir_no_emitter), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Convert a raw IR pattern string into a comma separated IR pattern string,
     * led by the carrier frequency
     *
     * @param param      - raw IR pattern string
     * @return - IR pattern string
     */
    protected String buildPatternString(String param) {

        int freq;
        double period = 0.241246; // carrier clock unit in microseconds
        // Multiplier applied to each count in the middle branch below.
        int corrFactor = 26;

        List<String> rawPattern = new ArrayList<>(Arrays.asList(param.split(" ")));
        rawPattern.remove(0); //initial code not supported
        // Read as hex; for example, "0064" parses to 100.
        freq = Integer.parseInt(rawPattern.remove(0), 16);
        rawPattern.remove(0);
        rawPattern.remove(0);
        for (int i = 0; i < rawPattern.size(); i++) {
            // On API 19 before Android 4.4.3 the hex counts are passed through unchanged. On
            // Android 4.4.3 and up, and on HTC below 19, each count is multiplied by 26; for
            // example, 0x0013 = 19 becomes 494. Other devices get the plain decimal counts.
            if (Build.VERSION.SDK_INT == 19 && Build.VERSION.RELEASE.compareTo("4.4.3") < 0) {
                rawPattern.set(i, Integer.toString(Integer.parseInt(rawPattern.get(i), 16)));
            } else if (Build.VERSION.SDK_INT >= 19 ||
                    Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
                rawPattern.set(i,
                        Integer.toString((
                                Integer.parseInt(rawPattern.get(i), 16) * corrFactor)));
            } else {
                rawPattern.set(i, Integer.toString(Integer.parseInt(rawPattern.get(i), 16)));
            }
        }

        // Worked example: with word 1 "0064", 100 * 0.241246 = 24.1246, and 1000000 / 24.1246 ≈
        // 41451.46, which the int cast truncates to 41451. Inserting at index 0 makes the
        // frequency lead. A zero word gives 1000000 / 0.0 = Infinity, which the cast turns into
        // Integer.MAX_VALUE.
        rawPattern.add(0, Integer.toString((int) (1000000 / (freq * period))));

        String patternString = "";

        // Every element, the last included, is followed by a comma, so a non-empty result always
        // ends in ",". sendIr's split relies on that layout.
        for (String pat : rawPattern) {
            patternString += pat + ",";
        }
        return patternString;
    }

    /**
     * Fetches the consumer IR service. sendIr calls transmit on this field without a null check,
     * so it must run before the first click on API 19 and up, which onCreateView ensures.
     */
    @TargetApi(23)
    public void initConsumerIr() {
        consumerIrManager = (ConsumerIrManager) getActivity().getSystemService(Context.CONSUMER_IR_SERVICE);
    }

    /**
     * Looks up a public write_irsend(String) method on the runtime class of the "irda" service
     * object. If the lookup fails, the exception is printed and irsendMethod stays null.
     * onCreateView then turns that null into hasIrEmitter false.
     */
    public void initIrda() {
        irdaService = getActivity().getSystemService("irda");
        Class c = irdaService.getClass();

        Class[] params = new Class[1];
        params[0] = String.class;

        try {
            irsendMethod = c.getMethod("write_irsend", params);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }

    }

    /**
     * Shared by every remote button registered in onCreateView, while the next button has its own
     * listener. The second test is the complement of the first, so exactly one send path runs per
     * click.
     */
    @Override
    public void onClick(View v) {
        if (Build.VERSION.SDK_INT >= 19) {
            sendIr(v);
        } else if (Build.VERSION.SDK_INT < 19) {
            sendViaIrda(v);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflated without attaching; the container attaches the returned view.
        rootView = inflater.inflate(R.layout.fragment_infrared, container, false);

        nextButton = (Button) rootView.findViewById(R.id.infrared_next_button_view);

        flipper = (ViewFlipper) rootView.findViewById(R.id.infrared_flipperView);

        // The fade animations are set before any showNext, so every page change fades.
        inAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_in);
        outAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_out);
        flipper.setInAnimation(inAnimation);
        flipper.setOutAnimation(outAnimation);

        nextButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                flipper.showNext();
            }
        });

        // Read before the patterns and the backend are set up. Below API 19 it may be overwritten
        // further down in this method.
        hasIrEmitter = getActivity().getApplicationContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CONSUMER_IR);

        ((Button) rootView.findViewById(R.id.ir_power)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.ir_mute)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.ir_source)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.ir_1)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.ir_2)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.ir_3)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.ir_4)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.ir_5)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.ir_6)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.ir_7)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.ir_8)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.ir_9)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.ir_keypad)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.ir_0)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.ir_back)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.ir_vol_up)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.ir_channel_up)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.ir_vol_down)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.ir_channel_down)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.ir_options)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.ir_info)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.ir_guide)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.ir_menu)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.ir_up)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.ir_exit)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.ir_left)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.ir_ok)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.ir_right)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.ir_down)).setOnClickListener(this);

        // Each put runs buildPatternString once per view creation, so its Build checks are fixed
        // for the life of the view. Buttons registered above but missing here, such as ir_ok or
        // ir_left, map to null.
        patterns = new SparseArray<>();

        patterns.put(R.id.ir_power, buildPatternString(
                "0000 006D 0000 0013 0130 0098 0013 0039 0013 0039 0013 0013"
                        + " 0013 0039 0013 0039 0013 0013 0013 0013 0013 0013 0013 0098"
                        + " 0013 0039 0013 0039 0013 0039 0013 0039 0013 0039 0013 0013"
                        + " 0013 0013 0013 0013 0013 0358"));
        patterns.put(R.id.ir_mute, buildPatternString(
                "0000 006D 0000 0013 0130 0098 0013 0039 0013 0039 0013 0013"
                        + " 0013 0039 0013 0039 0013 0013 0013 0013 0013 0013 0013 0098"
                        + " 0013 0013 0013 0013 0013 0013 0013 0039 0013 0013 0013 0013"
                        + " 0013 0013 0013 0013 0013 0358"));
        patterns.put(R.id.ir_source, buildPatternString(
                "0000 006D 0000 0013 0130 0098 0013 0039 0013 0039 0013 0013"
                        + " 0013 0039 0013 0039 0013 0013 0013 0013 0013 0013 0013 0098"
                        + " 0013 0013 0013 0039 0013 0039 0013 0039 0013 0013 0013 0013"
                        + " 0013 0013 0013 0013 0013 0358"));
        patterns.put(R.id.ir_1, buildPatternString(
                "0000 006D 0000 0013 0130 0098 0013 0039 0013 0039 0013 0013"
                        + " 0013 0039 0013 0039 0013 0013 0013 0013 0013 0013 0013 0098"
                        + " 0013 0013 0013 0013 0013 0013 0013 0039 0013 0039 0013 0013"
                        + " 0013 0013 0013 0013 0013 0358"));
        patterns.put(R.id.ir_2, buildPatternString(
                "0000 006D 0000 0013 0130 0098 0013 0039 0013 0039 0013 0013"
                        + " 0013 0039 0013 0039 0013 0013 0013 0013 0013 0013 0013 0098"
                        + " 0013 0039 0013 0013 0013 0013 0013 0039 0013 0039 0013 0013"
                        + " 0013 0013 0013 0013 0013 0358"));
        patterns.put(R.id.ir_3, buildPatternString(
                "0000 006D 0000 0013 0130 0098 0013 0039 0013 0039 0013 0013"
                        + " 0013 0039 0013 0039 0013 0013 0013 0013 0013 0013 0013 0098"
                        + " 0013 0013 0013 0039 0013 0013 0013 0039 0013 0039 0013 0013"
                        + " 0013 0013 0013 0013 0013 0358"));
        patterns.put(R.id.ir_4, buildPatternString(
                "0000 006D 0000 0013 0130 0098 0013 0039 0013 0039 0013 0013"
                        + " 0013 0039 0013 0039 0013 0013 0013 0013 0013 0013 0013 0098"
                        + " 0013 0013 0013 0013 0013 0039 0013 0013 0013 0039 0013 0013"
                        + " 0013 0013 0013 0013 0013 0358"));
        patterns.put(R.id.ir_5, buildPatternString(
                "0000 006D 0000 0013 0130 0098 0013 0039 0013 0039 0013 0013"
                        + " 0013 0039 0013 0039 0013 0013 0013 0013 0013 0013 0013 0098"
                        + " 0013 0039 0013 0013 0013 0039 0013 0013 0013 0039 0013 0013"
                        + " 0013 0013 0013 0013 0013 0358"));
        patterns.put(R.id.ir_6, buildPatternString(
                "0000 006D 0000 0013 0130 0098 0013 0039 0013 0039 0013 0013"
                        + " 0013 0039 0013 0039 0013 0013 0013 0013 0013 0013 0013 0098"
                        + " 0013 0013 0013 0039 0013 0039 0013 0013 0013 0039 0013 0013"
                        + " 0013 0013 0013 0013 0013 0358"));
        patterns.put(R.id.ir_7, buildPatternString(
                "0000 006D 0000 0013 0130 0098 0013 0039 0013 0039 0013 0013"
                        + " 0013 0039 0013 0039 0013 0013 0013 0013 0013 0013 0013 0098"
                        + " 0013 0013 0013 0013 0013 0013 0013 0013 0013 0039 0013 0013"
                        + " 0013 0013 0013 0013 0013 0358"));
        patterns.put(R.id.ir_8, buildPatternString(
                "0000 006D 0000 0013 0130 0098 0013 0039 0013 0039 0013 0013"
                        + " 0013 0039 0013 0039 0013 0013 0013 0013 0013 0013 0013 0098"
                        + " 0013 0039 0013 0013 0013 0013 0013 0013 0013 0039 0013 0013"
                        + " 0013 0013 0013 0013 0013 0358"));
        patterns.put(R.id.ir_9, buildPatternString(
                "0000 006D 0000 0013 0130 0098 0013 0039 0013 0039 0013 0013"
                        + " 0013 0039 0013 0039 0013 0013 0013 0013 0013 0013 0013 0098"
                        + " 0013 0013 0013 0039 0013 0013 0013 0013 0013 0039 0013 0013"
                        + " 0013 0013 0013 0013 0013 0358"));
        patterns.put(R.id.ir_0, buildPatternString(
                "0000 006D 0000 0013 0130 0098 0013 0039 0013 0039 0013 0013"
                        + " 0013 0039 0013 0039 0013 0013 0013 0013 0013 0013 0013 0098"
                        + " 0013 0039 0013 0013 0013 0039 0013 0039 0013 0013 0013 0013"
                        + " 0013 0013 0013 0013 0013 0358"));
        patterns.put(R.id.ir_back, buildPatternString(
                "0000 006D 0000 0013 0130 0098 0013 0039 0013 0039 0013 0013"
                        + " 0013 0039 0013 0039 0013 0013 0013 0013 0013 0013 0013 0098"
                        + " 0013 0013 0013 0013 0013 0039 0013 0013 0013 0013 0013 0013"
                        + " 0013 0013 0013 0013 0013 0358"));
        patterns.put(R.id.ir_vol_up, buildPatternString(
                "0000 006D 0000 0013 0130 0098 0013 0039 0013 0039 0013 0013"
                        + " 0013 0039 0013 0039 0013 0013 0013 0013 0013 0013 0013 0098"
                        + " 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013"
                        + " 0013 0013 0013 0013 0013 0358"));
        patterns.put(R.id.ir_channel_up, buildPatternString(
                "0000 006D 0000 0013 0130 0098 0013 0039 0013 0039 0013 0013"
                        + " 0013 0039 0013 0039 0013 0013 0013 0013 0013 0013 0013 0098"
                        + " 0013 0039 0013 0039 0013 0039 0013 0013 0013 0039 0013 0013"
                        + " 0013 0013 0013 0013 0013 0358"));
        patterns.put(R.id.ir_vol_down, buildPatternString(
                "0000 006D 0000 0013 0130 0098 0013 0039 0013 0039 0013 0013"
                        + " 0013 0039 0013 0039 0013 0013 0013 0013 0013 0013 0013 0098"
                        + " 0013 0039 0013 0039 0013 0013 0013 0013 0013 0039 0013 0013"
                        + " 0013 0013 0013 0013 0013 0358"));
        patterns.put(R.id.ir_channel_down, buildPatternString(
                "0000 006D 0000 0013 0130 0098 0013 0039 0013 0039 0013 0013"
                        + " 0013 0039 0013 0039 0013 0013 0013 0013 0013 0013 0013 0098"
                        + " 0013 0013 0013 0013 0013 0039 0013 0039 0013 0013 0013 0013"
                        + " 0013 0013 0013 0013 0013 0358"));

        // The IR backend is chosen after the patterns are built. The reflected service is looked
        // up when the feature flag reports an emitter or the "irda" service exists.
        if (Build.VERSION.SDK_INT >= 19) {
            initConsumerIr();
        } else if (Build.VERSION.SDK_INT < 19) {
            if (hasIrEmitter || getActivity().getSystemService("irda") != null) {
                initIrda();
                // Replaces the feature flag with whether reflection found write_irsend.
                // sendViaIrda therefore shows the no-emitter toast instead of invoking a missing
                // method.
                hasIrEmitter = irsendMethod != null;
            }
        }


        return rootView;
    }

    /**
     * Adds nothing to the base behaviour; all of this fragment's state is set up in onCreateView.
     */
    @Override
    public void onResume() {
        super.onResume();
    }

}
