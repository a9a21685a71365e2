/*
 * Shows a fragment of remote-control buttons and sends an infrared pattern for each button
 * pressed. onCreateView inflates the layout, wires the buttons to onClick, converts fixed hex
 * codes into comma-separated pattern strings keyed by view id, and then picks a transmitter. On
 * SDK 19 and later that is ConsumerIrManager; below 19 it is a write_irsend method found by
 * reflection on an "irda" system service. onClick routes to transmitIr or sendViaIrda by the same
 * SDK test, so each path reads only the fields set up for it. hasIrSupport is shared by both send
 * methods and decides between sending and showing a no-IR-module toast.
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
 * Serves as the click listener for every remote button; the page-flip button alone has its own
 * listener.
 */
public class IrRemoteFragment64 extends Fragment implements View.OnClickListener {
    View rootView;

    /**
     * Set only on SDK 19 and later by initConsumerIr, and read only by transmitIr.
     */
    ConsumerIrManager consumerIr;
    /**
     * The irda service object and its write_irsend method are set only below SDK 19 by initIrda;
     * irsendMethod stays null if the lookup fails.
     */
    Object irdaService;
    Method irsendMethod;
    /**
     * Maps a button's view id to its converted pattern string; a button with no entry sends
     * nothing.
     */
    SparseArray<String> patterns;

    Button nextButton;
    ViewFlipper flipper;
    Animation inAnimation;
    Animation outAnimation;

    Boolean hasIrSupport;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_ir_remote, container, false);

        nextButton = (Button) rootView.findViewById(R.id.next_button);
        flipper = (ViewFlipper) rootView.findViewById(R.id.remote_control_flipper);
        // Both fade animations are loaded with the application context and attached to the
        // flipper, so every showNext fades the old page out and the new one in.
        inAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_in);
        outAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_out);

        flipper.setInAnimation(inAnimation);
        flipper.setOutAnimation(outAnimation);

        // The flip button never reaches onClick and never sends IR; showNext wraps back to the
        // first page after the last one.
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                flipper.showNext();
            }
        });

        // This is set before the patterns are built and before either IR path can run. The send
        // methods unbox it, so it must not be left null. Below SDK 19 it is set again after the
        // irda setup.
        hasIrSupport = getActivity().getApplicationContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CONSUMER_IR);

        ((Button) rootView.findViewById(R.id.button_1)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.button_0)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.button_2)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.button_input)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.button_3)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.button_4)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.button_5)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.button_6)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.button_7)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.button_8)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.button_9)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.button_next_channel)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.button_prev_channel)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.playback_button)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.button_maximize)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.button_off)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.button_tv)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.button_right)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.button_menu)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.vibro_button)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.button_back)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.button_left)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.button_up)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.button_room)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.button_down)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.back_button)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.home_button)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.menu_button)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.power_button)).setOnClickListener(this);

        // Patterns are converted once here, so the platform branch taken inside buildPattern is
        // fixed for the life of this view. playback_button, vibro_button, back_button,
        // home_button, menu_button and power_button are wired to onClick but get no entry, so on a
        // device with IR support pressing them does nothing.
        patterns = new SparseArray<>();
        patterns.put(R.id.button_0, this.buildPattern("0000 006D 0000 000C 0021 0022 0043 0023 0021 0023 0021 0022 0022 0022 0022 0022 0022 0022 0022 0023 0021 0045 0022 0022 0043 0022 0022 0DCD"));
        patterns.put(R.id.button_1, this.buildPattern("0000 006D 0000 000C 0022 0022 0022 0022 0043 0022 0022 0022 0022 0022 0021 0023 0021 0023 0021 0022 0022 0045 0021 0022 0044 0044 0022 0DAA"));
        patterns.put(R.id.button_2, this.buildPattern("0000 006D 0000 000B 0021 0022 0022 0022 0043 0023 0021 0045 0043 0045 0021 0022 0022 0022 0022 0023 0022 0023 0021 0023 0043 0DCC"));
        patterns.put(R.id.button_3, this.buildPattern("0000 006D 0000 000D 0021 0023 0043 0023 0022 0022 0021 0023 0021 0023 0021 0022 0022 0022 0022 0022 0022 0023 0022 0022 0021 0023 0021 0045 0021 0DAA"));
        patterns.put(R.id.button_4, this.buildPattern("0000 006D 0000 000C 0022 0022 0043 0022 0022 0023 0022 0023 0022 0022 0021 0023 0021 0023 0021 0022 0022 0022 0022 0022 0022 0044 0043 0DCB"));
        patterns.put(R.id.button_5, this.buildPattern("0000 006D 0000 000D 0022 0022 0043 0023 0021 0022 0022 0022 0022 0022 0022 0022 0022 0022 0021 0023 0021 0023 0021 0022 0022 0045 0021 0022 0022 0F73"));
        patterns.put(R.id.button_6, this.buildPattern("0000 006D 0000 000C 0021 0023 0043 0023 0022 0023 0022 0022 0021 0023 0021 0023 0021 0022 0022 0022 0022 0022 0022 0044 0043 0023 0021 0DC8"));
        patterns.put(R.id.button_7, this.buildPattern("0000 006D 0000 000C 0022 0023 0043 0022 0022 0022 0022 0023 0022 0023 0021 0023 0021 0023 0021 0022 0022 0022 0022 0045 0044 0045 0022 0DAC"));
        patterns.put(R.id.button_8, this.buildPattern("0000 006D 0000 000C 0021 0023 0043 0023 0021 0023 0021 0023 0021 0022 0022 0022 0022 0023 0022 0023 0022 0022 0021 0045 0022 0022 0043 0DCE"));
        patterns.put(R.id.button_9, this.buildPattern("0000 006D 0000 000D 0022 0022 0043 0023 0021 0023 0021 0022 0022 0022 0022 0023 0022 0023 0022 0022 0021 0023 0021 0045 0021 0023 0021 0023 0021 0DAB"));
        patterns.put(R.id.button_next_channel, this.buildPattern("0000 006D 0000 000C 0022 0022 0043 0022 0022 0023 0022 0023 0021 0023 0021 0023 0021 0022 0022 0022 0022 0045 0044 0022 0021 0023 0021 0DCF"));
        patterns.put(R.id.button_prev_channel, this.buildPattern("0000 006D 0000 000C 0021 0023 0043 0023 0022 0022 0021 0023 0021 0023 0021 0022 0022 0022 0022 0023 0022 0045 0043 0023 0021 0045 0021 0DAE"));
        patterns.put(R.id.button_input, this.buildPattern("0000 006D 0000 000D 0022 0022 0043 0022 0022 0022 0022 0022 0022 0022 0022 0022 0021 0023 0021 0023 0021 0022 0022 0022 0022 0022 0022 0022 0021 0F79"));
        patterns.put(R.id.button_maximize, this.buildPattern("0000 006D 0000 000C 0021 0023 0021 0022 0043 0023 0021 0023 0021 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0043 0F74"));
        patterns.put(R.id.button_tv, this.buildPattern("0000 006D 0000 000C 0022 0022 0043 0023 0021 0022 0022 0022 0022 0023 0022 0023 0022 0022 0021 0045 0043 0022 0022 0022 0022 0023 0022 0DCB"));
        patterns.put(R.id.button_left, this.buildPattern("0000 006D 0000 000C 0021 0022 0044 0022 0021 0023 0021 0023 0021 0022 0022 0022 0022 0022 0022 0044 0043 0023 0021 0022 0022 0045 0021 0DAC"));
        patterns.put(R.id.button_right, this.buildPattern("0000 006D 0000 000C 0022 0023 0043 0022 0022 0022 0022 0023 0022 0023 0022 0022 0021 0045 0043 0022 0022 0022 0022 0023 0022 0023 0021 0DCE"));
        patterns.put(R.id.button_up, this.buildPattern("0000 006D 0000 000C 0021 0023 0021 0023 0043 0023 0022 0022 0021 0023 0021 0023 0021 0045 0043 0022 0022 0022 0021 0023 0021 0045 0021 0DAA"));
        patterns.put(R.id.button_down, this.buildPattern("0000 006D 0000 000B 0022 0023 0043 0023 0021 0022 0022 0022 0022 0023 0022 0023 0021 0045 0043 0045 0021 0023 0021 0022 0044 0DCD"));

        patterns.put(R.id.button_menu, this.buildPattern("0000 006D 0000 000B 0022 0022 0043 0022 0022 0022 0022 0022 0021 0023 0021 0023 0021 0045 0043 0044 0022 0022 0043 0023 0021 0DCB"));
        patterns.put(R.id.button_back, this.buildPattern("0000 006D 0000 000B 0021 0023 0043 0023 0021 0023 0021 0023 0021 0022 0022 0022 0022 0045 0044 0045 0043 0045 0021 0023 0021 0DAB"));
        patterns.put(R.id.button_off, this.buildPattern("0000 006D 0000 000C 0022 0022 0021 0023 0043 0022 0022 0023 0022 0022 0021 0023 0021 0023 0021 0045 0021 0023 0021 0022 0043 0023 0021 0DCC"));
        patterns.put(R.id.button_room, this.buildPattern("0000 006D 0000 000C 0022 0022 0022 0023 0043 0022 0022 0022 0022 0023 0022 0023 0021 0023 0021 0045 0021 0023 0021 0023 0043 0044 0022 0DAA"));

        // On SDK 19 and later the ConsumerIrManager is looked up without checking hasIrSupport.
        // The IR send paths still test hasIrSupport before using it. Below 19 the irda service is
        // set up when it exists, and support then means write_irsend was found.
        if (Build.VERSION.SDK_INT >= 19) {
            this.initConsumerIr();
        } else if (Build.VERSION.SDK_INT < 19 && getActivity().getSystemService("irda") != null) {
            this.initIrda();
            hasIrSupport = irsendMethod != null;
        }


        return rootView;
    }

    // Converts a hex IR code into a "frequency,pulse,pulse,...," string
    protected String buildPattern(String signal) {
        // The words are copied into an ArrayList because the header words are removed in place,
        // and the fixed-size list from Arrays.asList would reject remove.
        List<String> patternList = new ArrayList<>(Arrays.asList(signal.split(" ")));
        // Of the four header words, the first, third and fourth are dropped and only the second is
        // kept, parsed as hex; for 006D that gives 109. Every word after the header is treated as
        // a pulse.
        patternList.remove(0);
        Integer carrierFrequency = Integer.parseInt(patternList.remove(0), 16);
        patternList.remove(0);
        patternList.remove(0);

        for (int i = 0; i < patternList.size(); i++) {
            // How each pulse word is rewritten depends on the running platform. On SDK 19 before
            // 4.4.3 it becomes a plain decimal count. On 4.4.3 and later, or on HTC below 19, it is
            // multiplied by 26, so 0022 (34) becomes "884". On any other device below 19 it also
            // becomes a plain decimal count.
            if (Build.VERSION.SDK_INT == 19 && Build.VERSION.RELEASE.compareTo("4.4.3") < 0) {
                // Parsed in base 16, so 0022 yields 34 and 0DCD yields 3533 before any scaling.
                Integer pulse = Integer.parseInt(patternList.get(i), 16);
                patternList.set(i, Integer.toString(pulse));
            } else if (Build.VERSION.SDK_INT >= 19 || Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
                Integer pulse = Integer.parseInt(patternList.get(i), 16);
                patternList.set(i, Integer.toString(pulse * 26));
            } else {
                Integer pulse = Integer.parseInt(patternList.get(i), 16);
                patternList.set(i, Integer.toString(pulse));
            }
        }
        // The carrier value is computed after the loop and inserted at index 0, and the same
        // formula is used on every platform. With 006D it is (int)(1000000 / (109 * 0.241246)) =
        // (int)38028.87 = 38028, truncated rather than rounded.
        patternList.add(0, Integer.toString((int) (1000000 / (carrierFrequency * 0.241246))));

        // Every item, the last included, gets a trailing comma, so on the multiply branch a result
        // looks like "38028,884,884,...,". transmitIr depends on split dropping that trailing
        // empty field.
        String pattern = "";
        for (String patternItem : patternList) {
            pattern += patternItem + ",";
        }
        return pattern;
    }

    @TargetApi(Build.VERSION_CODES.M)
    public void initConsumerIr() {
        // No feature check is made here; the manager is used only when hasIrSupport is true.
        consumerIr = (ConsumerIrManager) getActivity().getSystemService(Context.CONSUMER_IR_SERVICE);
    }

    public void initIrda() {
        irdaService = getActivity().getSystemService("irda");
        Class irdaClass = irdaService.getClass();
        Class paramClass[] = new Class[1];
        paramClass[0] = String.class;
        try {
            // Looks up a public method named write_irsend that takes one String on the service's
            // runtime class. A missing method is only logged, which leaves irsendMethod null, and
            // onCreateView then turns that into hasIrSupport false.
            irsendMethod = irdaClass.getMethod("write_irsend", paramClass);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        // Uses the same SDK 19 split as onCreateView, so the send path always matches the fields
        // that were initialized.
        if(Build.VERSION.SDK_INT >= 19) {
            this.transmitIr(v);
        } else if (Build.VERSION.SDK_INT < 19) {
            this.sendViaIrda(v);
        }
    }

    @TargetApi(Build.VERSION_CODES.M)
    private void transmitIr(View v) {
        // An id without a pattern gives null. With IR support that press is silently ignored;
        // without support the toast is still shown.
        String pattern = patterns.get(v.getId());
        if (pattern != null && hasIrSupport) {
            // The stored string ends with a comma, and split drops the trailing empty field, so
            // fields holds the frequency followed by exactly the pulses. pulses takes every field
            // after index 0.
            String[] fields = pattern.split(",");
            int[] pulses = new int[fields.length - 1];

            for (int i = 0; i < pulses.length; i++) {
                pulses[i] = Integer.parseInt(fields[i + 1]);
                Log.d("PATTERN", fields[i + 1]);
            }
            try {
                // The same frequency and pulses are sent twice in a row. An
                // IllegalArgumentException from either call is only logged; if the first call
                // throws, the second is skipped.
                consumerIr.transmit(Integer.parseInt(fields[0]), pulses);
                consumerIr.transmit(Integer.parseInt(fields[0]), pulses);
                Log.d("FREQ", fields[0]);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        } else if (!hasIrSupport) {
            Toast.makeText(getActivity().getApplicationContext(), getString(R.string.fragment_remote_control_error_no_ir_module), Toast.LENGTH_LONG).show();
        }
    }

    private void sendViaIrda(View v) {
        String pattern = patterns.get(v.getId());
        if (pattern != null && hasIrSupport) {
            try {
                // The whole comma-joined string is passed as the single String argument, with the
                // frequency first and the trailing comma included. Reflection failures are only
                // logged, including an exception thrown inside write_irsend, which arrives wrapped
                // in InvocationTargetException.
                irsendMethod.invoke(irdaService, pattern);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        } else if (!hasIrSupport) {
            Toast.makeText(getActivity().getApplicationContext(), getString(R.string.fragment_remote_control_error_no_ir_module), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onResume() {
        // Only defers to the superclass; no IR state is refreshed on resume.
        super.onResume();
    }
}
