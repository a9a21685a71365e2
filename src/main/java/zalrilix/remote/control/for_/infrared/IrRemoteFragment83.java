/*
 * Shows an infrared remote whose buttons sit in a ViewFlipper, and sends a stored code for each
 * button press. onCreateView inflates the layout, registers the buttons and fills patterns by
 * running each Pronto hex string through buildPattern. It also picks a transmitter by API level:
 * ConsumerIrManager from API 19, or the reflected write_irsend method on the irda service below
 * that. Clicks reach onClick, which looks up the pressed view's id in patterns and sends through
 * the same path. onCreateView must run before any click, because patterns and hasIrEmitter are set
 * there.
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
import java.util.Iterator;
import java.util.List;

public class IrRemoteFragment83 extends Fragment implements View.OnClickListener  {

    /**
     * Handle from getSystemService("irda"). Only initIrda sets it, and it is the target of
     * irsendMethod.invoke.
     */
    Object irdaService;
    /**
     * Holds the reflected write_irsend(String) method, and stays null unless initIrda finds it.
     */
    Method irsendMethod;
    View rootView;
    /**
     * Maps a button's view id to the comma-separated string from buildPattern. An id with no entry
     * gives null on lookup.
     */
    SparseArray<String> patterns;
    /**
     * Boxed, so it is null until onCreateView assigns it. Both transmit methods unbox it.
     */
    Boolean hasIrEmitter;
    ConsumerIrManager consumerIrManager;
    ViewFlipper vf;
    Animation fadeInAnim, fadeOutAnim;
    Button mNextButton;

    /**
     * The framework recreates fragments through a public no-argument constructor, so this one has
     * to stay.
     */
    public IrRemoteFragment83() {    //Empty constructor
    }

    @TargetApi(23)
    private void transmitWithConsumerIr(final View v){
        // Looked up by the clicked view's id. With no entry and an emitter present, neither branch
        // runs and the press does nothing.
        String pattern = patterns.get(v.getId());
        if ((pattern != null) && hasIrEmitter) {
            // First value is the carrier frequency, the rest is the on/off pattern
            String[] values = pattern.split(",");
            // String.split drops trailing empty strings, so the trailing comma from buildPattern
            // adds no element. For a 13-pair code, values has 27 entries and patt has 26.
            int[] patt = new int[values.length - 1];
            for (int i = 0; i < patt.length; i++) {
                // The durations are already decimal, because buildPattern did the hex conversion.
                patt[i] = Integer.parseInt(values[i + 1], 10);
                Log.d("PATTERN", values[i + 1]);
            }
            try {

                // Each press sends the same pattern twice. If the frequency fails to parse, the
                // NumberFormatException is an IllegalArgumentException, so this handler catches it
                // just as it catches a pattern the manager rejects.
                consumerIrManager.transmit(Integer.parseInt(values[0]), patt);
                consumerIrManager.transmit(Integer.parseInt(values[0]), patt);
                Log.d("FREQ", values[0]);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        } else if (hasIrEmitter == false){
            Toast.makeText(getActivity().getApplicationContext(), getString(R.string.no_ir_emitter_error_ic), Toast.LENGTH_LONG).show();
        }
    }

    private void transmitWithIrda(View v){
        String pattern = patterns.get(v.getId());
        if ((pattern != null) && hasIrEmitter) {
            try {
                // The whole comma-separated string from buildPattern is handed to the reflected
                // write_irsend(String) method. irdaService and irsendMethod are set only by
                // initIrda, which runs only below API 19 with the irda service present; hasIrEmitter
                // is then true only when irsendMethod was found.
                irsendMethod.invoke(irdaService, pattern);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        } else if (hasIrEmitter == false) {
            Toast.makeText(getActivity().getApplicationContext(), getString(R.string.no_ir_emitter_error_ic), Toast.LENGTH_LONG).show();
        }
    }

    // Converts a Pronto hex code into "frequency,duration,duration,..." form
    protected String buildPattern(String pattern){
        // Expects at least four space-separated hex words: a leading word, the carrier word and
        // two count words, all consumed below. Fewer words make remove(0) throw
        // IndexOutOfBoundsException, and non-hex text throws NumberFormatException.
        String buildedPattern = "";
        List<String> patternList = new ArrayList<String>(Arrays.asList(pattern.split(" ")));
        // Drops the leading word without reading it.
        patternList.remove(0);

        // Carrier word, for example 0067 becomes 103.
        int freq = (Integer.parseInt(patternList.remove(0), 16));
        // The two pair counts are discarded. Every remaining word is converted, so the counts are
        // never checked against the list length.
        patternList.remove(0);
        patternList.remove(0);

        // The version tests run for each element, but on one device they pick the same branch
        // every time.
        for (int i = 0; i < patternList.size(); i++){
            // On API 19 before 4.4.3 the durations stay as raw Pronto cycle counts, converted only
            // from hex to decimal. For 0x0018 that is the string "24".
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT && Build.VERSION.RELEASE.compareTo("4.4.3") < 0) {
                int value = Integer.parseInt(patternList.get(i), 16);
                patternList.set(i, Integer.toString(value));
            }
            else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT || Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
                int val = Integer.parseInt(patternList.get(i), 16);
                patternList.set(i, Integer.toString(val * 26));
            }
            else {
                // Below API 19 on other makers the counts are also only converted to decimal.
                int value = Integer.parseInt(patternList.get(i), 16);
                patternList.set(i, Integer.toString(value));
            }
        }
        // Worked example: 0x0067 is 103, 103 × 0.241246 ≈ 24.848, and 1000000 / 24.848 ≈ 40244.1,
        // which the cast truncates to 40244; it is placed at index 0. A zero carrier word makes
        // the double division Infinity, which the cast turns into Integer.MAX_VALUE.
        patternList.add(0, Integer.toString((int)(1000000 / (freq * 0.241246))));

        // Each element is followed by a comma, so the result ends with one, for example
        // "40244,2496,624,...,26832," on 4.4.3 or later.
        Iterator<String> iterator = patternList.iterator();
        while(iterator.hasNext()){
            buildedPattern += iterator.next() + ",";
        }

        return buildedPattern;

    }

    @TargetApi(23)
    public void initConsumerIr() {

        // Only onCreateView calls this, and only on API 19 and up. transmitWithConsumerIr then
        // uses the manager.
        consumerIrManager = (ConsumerIrManager) getActivity().
                getSystemService(Context.CONSUMER_IR_SERVICE);
    }

    public void initIrda() {
        // The "irda" service name is not part of the public SDK. onCreateView only calls this on
        // devices that provide it, so getClass has an object.
        irdaService = getActivity().getSystemService("irda");
        Class irdaClass = irdaService.getClass();
        // Parameter types for getMethod, matching a write_irsend that takes a single String.
        Class[] cArg = new Class[1];
        cArg[0] = String.class;
        try {
            // If the method is missing, irsendMethod stays null, and onCreateView clears
            // hasIrEmitter so transmitWithIrda only shows the toast.
            irsendMethod = irdaClass.getMethod("write_irsend", cArg);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        // Chooses the transmitter by API level on every click, matching the branch onCreateView
        // used for setup. Every Button registered with this listener lands here, while the Next
        // button has its own listener.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            transmitWithConsumerIr(v);
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            transmitWithIrda(v);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


        // Inflates a fresh view on each call, and the view fields and patterns are reassigned each
        // time.
        rootView = inflater.inflate(R.layout.fragment_ir_remote_811, container, false);

        mNextButton = (Button) rootView.findViewById(R.id.nextRemote);
        vf = (ViewFlipper) rootView.findViewById(R.id.viewFlipper);
        // Both fades are loaded from the application context and applied to every flip.
        fadeInAnim = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_in);
        fadeOutAnim = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_out);
        vf.setInAnimation(fadeInAnim);
        vf.setOutAnimation(fadeOutAnim);

        mNextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // showNext wraps from the last child back to the first, so repeated presses cycle
                // through the pages.
                vf.showNext();
            }
        });

        ((Button) rootView.findViewById(R.id.power_button)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.asd)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.ok_button1)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.back_button)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.left)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.right)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.dow)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.up)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.menu)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.cu)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.exit)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.mv)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.childlock_button)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.fivezero_button)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.sixone_button)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.twofive_button)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.onethree_button)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.sevennine_button)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.eightmin)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.fiveseven_button)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.sixzero_button)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.foureight_button)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.threeseven_button)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.onezero_button)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.signal)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.double_size)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.double_pp)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.reveal)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.hold)).setOnClickListener(this);

        // This must be set before any click is handled, because the transmit methods unbox it. If
        // it were still null, a press would throw. Below API 19 it is set again after initIrda.
        hasIrEmitter = getActivity().getApplicationContext().
                getPackageManager().hasSystemFeature(PackageManager.FEATURE_CONSUMER_IR);

        // Every entry is converted once here, at view creation, so the version branch inside
        // buildPattern is fixed for the life of the view. Buttons registered above without an
        // entry, such as hold or reveal, send nothing.
        patterns = new SparseArray<String>();
        // Typical code: after the four header words come 13 on/off pairs of Pronto cycle counts,
        // and the last off word (0x0408 here) is the long gap.
        patterns.put(R.id.asd, buildPattern("0000 0067 0000 000d 0060 0018 0030 0018 0018 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0408"));
        patterns.put(R.id.power_button, buildPattern("0000 0067 0000 000d 0060 0018 0018 0018 0018 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0420"));
        patterns.put(R.id.ok_button1, buildPattern("0000 0067 0000 000d 0060 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0408"));
        patterns.put(R.id.left, buildPattern("0000 0067 0000 000d 0060 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0450"));
        patterns.put(R.id.right, buildPattern("0000 0067 0000 000d 0060 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0438"));
        patterns.put(R.id.dow, buildPattern("0000 0067 0000 000d 0060 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0438"));
        patterns.put(R.id.up, buildPattern("0000 0067 0000 000d 0060 0018 0030 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0420"));
        patterns.put(R.id.menu, buildPattern("0000 0067 0000 000d 0060 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0438"));
        patterns.put(R.id.cu, buildPattern("0000 0067 0000 000d 0060 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0420"));
        patterns.put(R.id.exit, buildPattern("0000 0067 0000 000d 0060 0018 0018 0018 0030 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0420"));
        patterns.put(R.id.mv, buildPattern("0000 0067 0000 000d 0060 0018 0030 0018 0030 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0408"));
        patterns.put(R.id.childlock_button, buildPattern("0000 0067 0000 000d 0060 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0438"));
        patterns.put(R.id.back_button, buildPattern("0000 0067 0000 000d 0060 0018 0030 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0420"));
        // Unlike most codes here, the durations vary slightly (0x0019, 0x0031, 0x0017).
        // buildPattern converts them the same way, for example 0x0031 becomes 49 × 26 = 1274 on
        // 4.4.3 or later.
        patterns.put(R.id.fivezero_button, buildPattern("0000 0067 0000 000d 0060 0018 0019 0017 0031 0017 0031 0017 0031 0017 0031 0017 0019 0017 0031 0017 0031 0017 0019 0017 0019 0017 0019 0017 0019 03cc"));
        patterns.put(R.id.sixone_button, buildPattern("0000 0067 0000 000d 0060 0018 0031 0017 0019 0017 0019 0017 0031 0017 0031 0017 0019 0017 0031 0017 0031 0017 0019 0017 0019 0017 0019 0017 0019 03e4"));
        patterns.put(R.id.onethree_button, buildPattern("0000 0067 0000 000d 0060 0018 0018 0018 0030 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0420"));
        // This code declares 0x10 pairs rather than 0x0d. buildPattern ignores the count and
        // converts all 32 duration words.
        patterns.put(R.id.twofive_button, buildPattern("0000 0067 0000 0010 0060 0018 0030 0018 0018 0018 0030 0018 0018 0018 0030 0018 0018 0018 0030 0018 0030 0018 0030 0018 0030 0018 0018 0018 0030 0018 0030 0018 0030 0018 0018 02e8"));
        patterns.put(R.id.sevennine_button, buildPattern("0000 0067 0000 000d 0060 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0438"));
        patterns.put(R.id.eightmin, buildPattern("0000 0067 0000 000d 0060 0018 0018 0018 0018 0018 0030 0018 0018 0018 0030 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0408"));
        patterns.put(R.id.fiveseven_button, buildPattern("0000 0067 0000 000d 0060 0018 0030 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0408"));
        patterns.put(R.id.sixzero_button,   buildPattern("0000 0067 0000 000d 0060 0018 0030 0018 0030 0018 0018 0018 0018 0018 0030 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 03f0"));
        patterns.put(R.id.foureight_button, buildPattern("0000 0067 0000 000d 0060 0018 0030 0018 0030 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0408"));
        patterns.put(R.id.onezero_button,   buildPattern("0000 0067 0000 000d 0060 0018 0030 0018 0018 0018 0030 0018 0018 0018 0030 0018 0030 0018 0030 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 03d8"));
        patterns.put(R.id.threeseven_button, buildPattern("0000 0067 0000 000d 0060 0018 0030 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0420"));
        patterns.put(R.id.signal, buildPattern("0000 0067 0000 000d 0060 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0030 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0420"));

        // From API 19 the system ConsumerIrManager is used. Below that, the irda path is set up
        // only when getSystemService("irda") returns an object.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            initConsumerIr();

        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT && getActivity().getSystemService("irda") != null) {

            initIrda();
            // Replaces the feature-flag result. Below API 19 the emitter counts as present only
            // when the reflected method was found.
            hasIrEmitter = irsendMethod != null;
        }

        return rootView;
    }


    @Override
    public void onResume() {
        // Adds nothing beyond the superclass, since all setup happens in onCreateView.
        super.onResume();
    }
}
