/*
 * Shows a TV remote page whose buttons send infrared frames. When its view is created, it inflates
 * the layout, lets one button cycle a fading view flipper, and registers itself as the click
 * listener on the remote buttons. It then converts one Pronto hex code per button into a
 * "frequency,duration,..." string keyed by view id. An API-level split picks the sender: the
 * platform consumer IR service from API 19 on, or below that a vendor "irda" service reached by
 * reflection. A click looks up its button's string and hands it to that sender, so clicks depend
 * on onCreateView having filled the table, the emitter flag and the service fields.
 */
package zalrilix.remote.control.for_.infrared;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.ConsumerIrManager;
import android.os.Build;
import android.os.Bundle;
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

public class IrRemoteFragment99 extends android.support.v4.app.Fragment implements View.OnClickListener {

    View rootView;
    Button switchButton;
    ViewFlipper flipper;
    Animation outAnimation;
    Animation inAnimation;
    /**
     * Maps a view id to the pattern string built by buildPattern. It is filled in onCreateView and
     * read by both senders through view.getId().
     */
    SparseArray<String> patternsByButtonId;
    /**
     * Set first from the consumer-IR system feature, then replaced below API 19 by whether the
     * irda lookup succeeded. It is a boxed Boolean, so it must be set before any click unboxes it.
     */
    Boolean hasIrEmitter;


    /**
     * Platform IR service, set by initConsumerIr and used by transmitPattern on API 19 and up.
     */
    ConsumerIrManager consumerIrManager;

    /**
     * Vendor service object found by name and used only below API 19, where writeIrsendMethod is
     * invoked on it.
     */
    Object irdaService;

    Method writeIrsendMethod;


    /**
     * The framework recreates fragments through a public no-argument constructor, so all state is
     * built in onCreateView instead of here.
     */
    public IrRemoteFragment99() {
    }

    @TargetApi(23)
    private void transmitPattern(View view) {

        // Looked up by the clicked view's id; a view with no entry gets null, and the click is
        // then ignored silently when an emitter exists.
        String pattern = patternsByButtonId.get(view.getId());

        if (pattern != null && hasIrEmitter) {
            // A pattern such as "39857,2496,624,...," splits into the frequency plus one part per
            // duration. String.split drops the empty piece after the final comma, so a 26-duration
            // code gives 27 parts.
            String[] pattern_array = pattern.split(",");
            // One shorter than the part count, because index 0 is the carrier frequency, not a
            // duration.
            int[] pattern_ints = new int[pattern_array.length - 1];
            for (int i = 0; i < pattern_ints.length; i++) {
                // Each part must be decimal text as written by buildPattern; anything else makes
                // parseInt throw NumberFormatException, which is not caught here.
                pattern_ints[i] = Integer.parseInt(pattern_array[i + 1]);
                Log.d("PATTERN", pattern_array[i + 1]);
            }
            try {
                // The same frame is transmitted twice back to back per click, with part 0 as the
                // carrier frequency in hertz.
                consumerIrManager.transmit(Integer.parseInt(pattern_array[0]), pattern_ints);
                consumerIrManager.transmit(Integer.parseInt(pattern_array[0]), pattern_ints);

                Log.d("FREQ", pattern_array[0]);
            } catch (IllegalArgumentException e) {

                // A rejected pattern is only printed as a stack trace; the user sees nothing.
                e.printStackTrace();

            }
        } else if (!hasIrEmitter) {
            // Needs the fragment to be attached, since getActivity() is dereferenced.
            Toast.makeText(getActivity().getApplicationContext(), getString(R.string.no_ir), Toast.LENGTH_LONG).show();
        }
    }

    private void sendViaIrda(View view) {

        String pattern = patternsByButtonId.get(view.getId());
        // Below API 19 hasIrEmitter is only true when initIrda set both fields, so this check must
        // stay ahead of the invoke.
        if (pattern != null && hasIrEmitter) {
            try {
                // The whole string, frequency first and trailing comma included, is passed as the
                // single String argument. On pre-19 non-HTC devices its durations are raw Pronto
                // unit counts.
                writeIrsendMethod.invoke(irdaService, pattern);
            } catch (IllegalArgumentException e) {

                // Reflection failures, including exceptions thrown inside write_irsend, are only
                // printed, so a failed send is silent.
                e.printStackTrace();

            } catch (IllegalAccessException e) {
 
                e.printStackTrace();

            } catch (InvocationTargetException e) {
 
                e.printStackTrace();
            }
        } else if (!hasIrEmitter) {
            Toast.makeText(getActivity().getApplicationContext(), getString(R.string.no_ir), Toast.LENGTH_LONG).show();
        }
    }

    // Converts a Pronto hex code into "frequency,duration,duration,..."
    protected String buildPattern(String pronto) {
        // Words must be separated by single spaces; an extra space yields an empty word, and
        // parseInt fails on it.
        List<String> pronto_codes = new ArrayList<>(Arrays.asList(pronto.split(" ")));
        // Drops the first header word without reading it.
        pronto_codes.remove(0);
        // The second word is the period in hex, e.g. "0068" gives 104, which sets the frequency
        // below.
        int period = Integer.parseInt(pronto_codes.remove(0), 16);
        // The next two header words are discarded too, so the loop sees only durations. The pair
        // count is not checked against the words that remain.
        pronto_codes.remove(0);
        pronto_codes.remove(0);

        // Each duration is rewritten in place as decimal text. The branch is tested per word but
        // gives the same result for the whole call.
        for (int i = 0; i < pronto_codes.size(); i++) {
 
            // On API 19 before 4.4.3 (and below 19 on non-HTC devices) durations are passed as raw
            // Pronto unit counts, e.g. "0018" becomes 24.
            if (Build.VERSION.SDK_INT == 19 && Build.VERSION.RELEASE.compareTo("4.4.3") < 0) {
                pronto_codes.set(i, Integer.toString(Integer.parseInt(pronto_codes.get(i), 16)));
            } else if (Build.VERSION.SDK_INT >= 19 || Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
                // Here each count is scaled by 26: "0018" gives 24 * 26 = 624, and "0060" gives 96
                // * 26 = 2496.
                pronto_codes.set(i, Integer.toString(Integer.parseInt(pronto_codes.get(i), 16) * 26));
            } else {
                pronto_codes.set(i, Integer.toString(Integer.parseInt(pronto_codes.get(i), 16)));
            }
        }
        // The frequency is prepended only after the loop, so the loop touched only durations. With
        // period 104: 104 * 0.241246 = 25.089584, and 1000000 / 25.089584 truncates to 39857.
        pronto_codes.add(0, Integer.toString((int) (1000 * 1000 / (period * 0.241246))));
        String pattern = "";
        // Puts a comma after every element, leaving a trailing comma that transmitPattern's split
        // ignores and that sendViaIrda passes through as is.
        for (String s : pronto_codes) {
            pattern = pattern + s + ",";
        }
        return pattern;
    }

    @TargetApi(23)
    public void initConsumerIr() {
        // Called from onCreateView only on API 19 and up; transmitPattern sends through the
        // service stored here.
        consumerIrManager = (ConsumerIrManager) getActivity().getSystemService(Context.CONSUMER_IR_SERVICE);
    }

    // Looks up the vendor "irda" service's write_irsend(String) method used before API 19
    public void initIrda() {
        // getSystemService returns null when no such service exists; no emitter is reported then.
        irdaService = getActivity().getSystemService("irda");
        if (irdaService == null) {
            hasIrEmitter = false;
            return;
        }
        Class c;
        // Parameter list for the lookup: exactly one String, matching the pattern string that
        // sendViaIrda passes.
        Class[] paramString = new Class[1];
        paramString[0] = String.class;
        c = irdaService.getClass();

        try {
            // If the method is not found, writeIrsendMethod stays null and no emitter is reported.
            writeIrsendMethod = c.getMethod("write_irsend", paramString);
        } catch (NoSuchMethodException e) {            e.printStackTrace();        }
        // Replaces the feature flag read in onCreateView, so below API 19 only the reflection
        // result decides.
        hasIrEmitter = writeIrsendMethod != null;

    }

    @Override
    public void onClick(View view) {
        // Uses the same API-19 split as onCreateView, so each click reaches the sender that was
        // initialized.
        if (Build.VERSION.SDK_INT >= 19) {
            transmitPattern(view);
        } else if (Build.VERSION.SDK_INT < 19) {
            sendViaIrda(view);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        rootView = inflater.inflate(R.layout.tv_note4_a_2_layout,
                container, false);
        switchButton = (Button) rootView.findViewById(R.id.mybutton);
        flipper = (ViewFlipper) rootView.findViewById(R.id.flipper);
        // Both fade animations are loaded once from the application context and reused by every
        // flip.
        inAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(),
                android.R.anim.fade_in);
        outAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(),
                android.R.anim.fade_out);
        flipper.setInAnimation(inAnimation);
        flipper.setOutAnimation(outAnimation);
        // The switch button only advances the flipper; showNext wraps from the last child back to
        // the first, so repeated taps cycle through the pages.
        switchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                flipper.showNext();
            }
        });
        // Read before the table is filled and before the IR setup below, which sets it again on
        // the pre-19 path.
        hasIrEmitter = getActivity().getApplicationContext().getPackageManager()
                .hasSystemFeature(PackageManager.FEATURE_CONSUMER_IR);
        // Each remote button is found by id and given this fragment as its listener. Every id here
        // must exist in the layout, or setOnClickListener throws.
        Button button = (Button) rootView.findViewById(R.id.tv_source);
        button.setOnClickListener(this);
        button = (Button) rootView.findViewById(R.id.tv_eject);
        button.setOnClickListener(this);
        button = (Button) rootView.findViewById(R.id.tv_power);
        button.setOnClickListener(this);
        button = (Button) rootView.findViewById(R.id.tv_num0);
        button.setOnClickListener(this);
        button = (Button) rootView.findViewById(R.id.tv_num1);
        button.setOnClickListener(this);
        button = (Button) rootView.findViewById(R.id.tv_num2);
        button.setOnClickListener(this);
        button = (Button) rootView.findViewById(R.id.tv_num3);
        button.setOnClickListener(this);
        button = (Button) rootView.findViewById(R.id.tv_num4);
        button.setOnClickListener(this);
        button = (Button) rootView.findViewById(R.id.tv_num5);
        button.setOnClickListener(this);
        button = (Button) rootView.findViewById(R.id.tv_num6);
        button.setOnClickListener(this);
        button = (Button) rootView.findViewById(R.id.tv_num7);
        button.setOnClickListener(this);
        button = (Button) rootView.findViewById(R.id.tv_num8);
        button.setOnClickListener(this);
        button = (Button) rootView.findViewById(R.id.tv_num9);
        button.setOnClickListener(this);
        button = (Button) rootView.findViewById(R.id.tv_volup);
        button.setOnClickListener(this);
        button = (Button) rootView.findViewById(R.id.tv_voldown);
        button.setOnClickListener(this);
        button = (Button) rootView.findViewById(R.id.tv_chup);
        button.setOnClickListener(this);
        button = (Button) rootView.findViewById(R.id.tv_chdown);
        button.setOnClickListener(this);
        button = (Button) rootView.findViewById(R.id.tv_mute);
        button.setOnClickListener(this);
        button = (Button) rootView.findViewById(R.id.tv_screen);
        button.setOnClickListener(this);
        button = (Button) rootView.findViewById(R.id.tv_ok);
        button.setOnClickListener(this);
        button = (Button) rootView.findViewById(R.id.tv_ctrl);
        button.setOnClickListener(this);
        button = (Button) rootView.findViewById(R.id.tv_back);
        button.setOnClickListener(this);
        button = (Button) rootView.findViewById(R.id.tv_prech);
        button.setOnClickListener(this);
        button = (Button) rootView.findViewById(R.id.tv_up);
        button.setOnClickListener(this);
        button = (Button) rootView.findViewById(R.id.tv_right);
        button.setOnClickListener(this);
        button = (Button) rootView.findViewById(R.id.tv_down);
        button.setOnClickListener(this);
        button = (Button) rootView.findViewById(R.id.tv_left);
        button.setOnClickListener(this);
        button = (Button) rootView.findViewById(R.id.tv_input);
        button.setOnClickListener(this);
        button = (Button) rootView.findViewById(R.id.tv_color3);
        button.setOnClickListener(this);

        // Rebuilt on every view creation. buildPattern reads the device's API level and maker, so
        // the stored durations depend on the phone.
        patternsByButtonId = new SparseArray<>();
        // Every code has the same header, so each entry gets the 39857 frequency and 26 durations.
        // The codes differ only in which words are 0018 or 0030 and in the final word.
        patternsByButtonId.put(R.id.tv_eject, buildPattern("0000 0068 0000 000D 0060 0018 0030 0018 0018 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0404"));
        patternsByButtonId.put(R.id.tv_source, buildPattern("0000 0068 0000 000D 0060 0018 0018 0018 0018 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 041C"));
        patternsByButtonId.put(R.id.tv_power, buildPattern("0000 0068 0000 000D 0060 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0404"));
        patternsByButtonId.put(R.id.tv_num1, buildPattern("0000 0068 0000 000D 0060 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 044C"));
        patternsByButtonId.put(R.id.tv_num2, buildPattern("0000 0068 0000 000D 0060 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0434"));
        patternsByButtonId.put(R.id.tv_num3, buildPattern("0000 0068 0000 000D 0060 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0434"));
        patternsByButtonId.put(R.id.tv_num4, buildPattern("0000 0068 0000 000D 0060 0018 0030 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 041C"));
        patternsByButtonId.put(R.id.tv_num5, buildPattern("0000 0068 0000 000D 0060 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0434"));
        patternsByButtonId.put(R.id.tv_num6, buildPattern("0000 0068 0000 000D 0060 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 041C"));
        patternsByButtonId.put(R.id.tv_num7, buildPattern("0000 0068 0000 000D 0060 0018 0018 0018 0030 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 041C"));
        patternsByButtonId.put(R.id.tv_num8, buildPattern("0000 0068 0000 000D 0060 0018 0030 0018 0030 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0404"));
        patternsByButtonId.put(R.id.tv_num9, buildPattern("0000 0068 0000 000D 0060 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0434"));
        patternsByButtonId.put(R.id.tv_num0, buildPattern("0000 0068 0000 000D 0060 0018 0030 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 041C"));
        patternsByButtonId.put(R.id.tv_volup, buildPattern("0000 0068 0000 000D 0060 0018 0018 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 041C"));
        patternsByButtonId.put(R.id.tv_voldown, buildPattern("0000 0068 0000 000D 0060 0018 0018 0018 0030 0018 0030 0018 0030 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0404"));
        patternsByButtonId.put(R.id.tv_chdown, buildPattern("0000 0068 0000 000D 0060 0018 0018 0018 0030 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 041C"));
        patternsByButtonId.put(R.id.tv_back, buildPattern("0000 0068 0000 000D 0060 0018 0030 0018 0030 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0404"));
        patternsByButtonId.put(R.id.tv_mute, buildPattern("0000 0068 0000 000D 0060 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0434"));
        patternsByButtonId.put(R.id.tv_prech, buildPattern("0000 0068 0000 000D 0060 0018 0030 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 041C"));
        patternsByButtonId.put(R.id.tv_right, buildPattern("0000 0068 0000 000D 0060 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0030 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 041C"));
        patternsByButtonId.put(R.id.tv_ok, buildPattern("0000 0068 0000 000D 0060 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0030 0018 0030 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 03EC"));
        patternsByButtonId.put(R.id.tv_screen, buildPattern("0000 0068 0000 000D 0060 0018 0018 0018 0018 0018 0030 0018 0018 0018 0030 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0404"));
        patternsByButtonId.put(R.id.tv_ctrl, buildPattern("0000 0068 0000 000D 0060 0018 0030 0018 0030 0018 0018 0018 0018 0018 0030 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 03EC"));
        patternsByButtonId.put(R.id.tv_chup, buildPattern("0000 0068 0000 000D 0060 0018 0018 0018 0018 0018 0030 0018 0018 0018 0030 0018 0030 0018 0030 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 03EC"));
        patternsByButtonId.put(R.id.tv_up, buildPattern("0000 0068 0000 000D 0060 0018 0030 0018 0018 0018 0030 0018 0018 0018 0030 0018 0030 0018 0030 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 03D4"));
        patternsByButtonId.put(R.id.tv_down, buildPattern("0000 0068 0000 000D 0060 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 041C"));
        patternsByButtonId.put(R.id.tv_left, buildPattern("0000 0068 0000 000D 0060 0018 0030 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0404"));
        patternsByButtonId.put(R.id.tv_input, buildPattern("0000 0068 0000 000D 0060 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0404"));
        patternsByButtonId.put(R.id.tv_color3, buildPattern("0000 0068 0000 000D 0060 0018 0018 0018 0018 0018 0030 0018 0030 0018 0030 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0404"));


        // Runs after the table is filled; below API 19, initIrda overwrites hasIrEmitter with its
        // own result.
        if (Build.VERSION.SDK_INT >= 19) {
            initConsumerIr();
        } else if (Build.VERSION.SDK_INT < 19) {
            initIrda();
        }
        return rootView;
    }

    @Override
    public void onResume() {
        // Only defers to the base class; no IR state is refreshed on resume.
        super.onResume();
    }
}
