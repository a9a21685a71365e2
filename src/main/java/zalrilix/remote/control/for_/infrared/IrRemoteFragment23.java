/*
 * Builds a page of remote-control buttons inside a ViewFlipper and sends an infrared pattern when
 * one of them is clicked. onCreateView inflates the layout, registers this fragment as the click
 * listener, converts each button's Pronto hex string with toIrPattern into a "frequency,pulse,..."
 * string keyed by view id, and sets up a transmitter. onClick sends through ConsumerIrManager on
 * API 19 and above, and below that through a write_irsend method found by reflection on the "irda"
 * service. Every click relies on irCodes, hasIrSupport and the transmitter fields, which only
 * onCreateView sets, so it must run before any click.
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

public class IrRemoteFragment23 extends Fragment implements View.OnClickListener {

    View rootView;
    Button nextButton;
    ViewFlipper flipper;
    Animation fadeInAnimation;
    Animation fadeOutAnimation;

    /**
     * Maps a button's view id to its converted pattern string. It is filled once in onCreateView
     * and only read by the transmit methods.
     */
    SparseArray<String> irCodes;
    /**
     * Boxed flag read by both transmit methods. It is null until onCreateView sets it, so a click
     * arriving earlier would fail when it is unboxed.
     */
    Boolean hasIrSupport;

    ConsumerIrManager irManager;
    /**
     * Set only on the pre-19 path, together with irsendMethod, which initIrda looks up on this
     * object's runtime class.
     */
    Object irdaService;
    Method irsendMethod;


    //converts a Pronto hex code into "frequency,pulse,pulse,...";
    //on 4.4.3 and above / htc devices the pulse values are multiplied by 26
    protected String toIrPattern(String irCode) {
        // Worked example for the header 0000 006D: freq is 0x6D = 109, and 1000000 / (109 *
        // 0.241246) is about 38028.9, which the int cast below truncates to 38028.
        double prontoUnitMicros = 0.241246;
        // Words must be separated by single spaces. A code with fewer than four words makes
        // remove(0) throw IndexOutOfBoundsException, and a word that is not hex makes parseInt
        // throw NumberFormatException.
        List<String> digits = new ArrayList<String>(Arrays.asList(irCode.split(" ")));

        //i.e. 0000 006D 000C 0000 0022 ... drop the leading word, read the frequency word, then drop the two sequence length words
        digits.remove(0);
        // Second word of the code, read as hex. If it is 0000, the division below by freq *
        // prontoUnitMicros gives Infinity, and the int cast turns that into Integer.MAX_VALUE.
        int freq = Integer.parseInt(digits.remove(0), 16);
        // The third and fourth words are thrown away without being read, so every word after the
        // header is converted whatever they hold. The dry code, which has 0000 000C there, is
        // therefore handled like the others.
        digits.remove(0);
        digits.remove(0);

        for (int i = 0; i < digits.size(); i++) {
            // On API 19 before 4.4.3 each word is converted from hex to a decimal cycle count. On
            // later releases, or on HTC, it is converted to cycles * 26, for example 0x22 (34)
            // becomes 884. On any other device below 19 it becomes a decimal cycle count too.
            if (Build.VERSION.SDK_INT == android.os.Build.VERSION_CODES.KITKAT &&
                    Build.VERSION.RELEASE.compareTo("4.4.3") < 0) {       //KITKAT (4.4 - 4.4.2)
                // String.compareTo compares the release strings character by character: "4.4" and
                // "4.4.2" sort below "4.4.3", while "4.4.4" does not.
                digits.set(i, Integer.toString(Integer.parseInt(digits.get(i), 16)));
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT ||
                    Build.MANUFACTURER.equalsIgnoreCase("HTC")) {                    //4.4.3 and above / HTC
                // The last word of most codes, 0A40, is 2624 in hex and becomes 68224 here.
                digits.set(i, Integer.toString(Integer.parseInt(digits.get(i), 16) * 26));
            } else {
                digits.set(i, Integer.toString(Integer.parseInt(digits.get(i), 16)));
            }
        }

        // The frequency is put at index 0 only after the loop, so the loop never scales it.
        // transmitConsumerIr relies on this field order.
        digits.add(0, Integer.toString((int) ((1000 * 1000 / (freq * prontoUnitMicros)))));

        String irPattern = "";
        for (String digit : digits) {
            // This leaves a trailing comma. String.split in transmitConsumerIr drops the empty
            // last field, so it does not turn into an extra pulse.
            irPattern += digit + ",";
        }

        return irPattern;
    }

    @TargetApi(23)
    public void initConsumerIr() {
        // Only called from onCreateView on API 19 and above. After that, transmitConsumerIr uses
        // irManager.
        irManager = (ConsumerIrManager) getActivity().getSystemService(Context.CONSUMER_IR_SERVICE);
    }

    public void initIrda() {
        irdaService = getActivity().getSystemService("irda");
        // The caller checks that the "irda" service is not null first, since getClass would throw
        // on null.
        Class<? extends Object> serviceClass = irdaService.getClass();

        try {
            // write_irsend is looked up as taking one String. transmitIrda passes the whole
            // converted pattern, frequency and trailing comma included, as that one argument.
            Class<?> params[] = new Class[1];
            params[0] = String.class;
            // If the method is missing, irsendMethod stays null, and onCreateView clears
            // hasIrSupport so transmitIrda shows the toast instead.
            irsendMethod = serviceClass.getMethod("write_irsend", params);
        } catch (NoSuchMethodException e) {
            // The exception is only printed. The method returns normally and leaves irsendMethod
            // null.
            e.printStackTrace();
        }
    }

    @TargetApi(23)
    private void transmitConsumerIr(View view) {
        // SparseArray.get returns null for an id with no entry. Every button registered in
        // onCreateView has an entry, so the null case only arises for other views.
        String stringCode = irCodes.get(view.getId());
        if (stringCode != null && hasIrSupport) {
            String[] irData = stringCode.split(",");
            // One element shorter than the split fields, because field 0 is the frequency and the
            // pulses start at field 1.
            int[] pulses = new int[irData.length - 1];
            for (int i = 0; i < pulses.length; i++) {
                pulses[i] = Integer.parseInt(irData[i + 1]);
                Log.d("PATTERN", irData[i + 1]);
            }

            try {
                // The same frequency and pulses are sent twice in a row.
                irManager.transmit(Integer.parseInt(irData[0]), pulses);
                irManager.transmit(Integer.parseInt(irData[0]), pulses);
                Log.d("FREQ", irData[0]);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }

        } else if (!hasIrSupport) {
            Toast.makeText(getActivity().getApplicationContext(), getString(R.string.msg_no_irtransmitter), Toast.LENGTH_LONG).show();
        }
    }

    private void transmitIrda(View view) {
        String stringCode = irCodes.get(view.getId());
        if (stringCode != null && hasIrSupport) {
            try {
                // The String argument matches the one-String signature requested in initIrda. Any
                // failure of the reflective call is printed and otherwise ignored.
                irsendMethod.invoke(irdaService, stringCode);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        } else if (!hasIrSupport) {
            Toast.makeText(getActivity().getApplicationContext(), getString(R.string.msg_no_irtransmitter), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onClick(View view) {
        // Exactly one branch runs, since the two conditions are complementary. The version split
        // matches how onCreateView chose which transmitter to set up.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            transmitConsumerIr(view);
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            transmitIrda(view);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_page_7, container, false);

        nextButton = (Button) rootView.findViewById(R.id.right_transition);
        flipper = (ViewFlipper) rootView.findViewById(R.id.view_flipper);
        fadeInAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_in);
        fadeOutAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_out);
        flipper.setInAnimation(fadeInAnimation);
        flipper.setOutAnimation(fadeOutAnimation);

        // The flipper changes pages with fade in and fade out. ViewFlipper.showNext wraps from the
        // last child back to the first, so this button keeps cycling.
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                flipper.showNext();
            }
        });


        PackageManager packageManager = getActivity().getApplicationContext().getPackageManager();
        // A first value for hasIrSupport. On the pre-19 path below, it is overwritten when an
        // "irda" service exists.
        hasIrSupport = packageManager.hasSystemFeature(PackageManager.FEATURE_CONSUMER_IR);


        Button buttonSetTempOff = (Button) rootView.findViewById(R.id.button_set_temp_off);
        // All the IR buttons share this fragment as their listener. onClick then finds the pattern
        // by view id, so each id put into irCodes must match a button's id.
        buttonSetTempOff.setOnClickListener(this);

        Button buttonSetTempOn = (Button) rootView.findViewById(R.id.button_set_temp_on);
        buttonSetTempOn.setOnClickListener(this);

        Button buttonSubmitTemp = (Button) rootView.findViewById(R.id.button_set_temp);
        buttonSubmitTemp.setOnClickListener(this);

        Button buttonHeat = (Button) rootView.findViewById(R.id.button_heat);
        buttonHeat.setOnClickListener(this);

        Button buttonMode = (Button) rootView.findViewById(R.id.button_mode);
        buttonMode.setOnClickListener(this);

        Button buttonMin = (Button) rootView.findViewById(R.id.button_min);
        buttonMin.setOnClickListener(this);

        Button buttonManual = (Button) rootView.findViewById(R.id.button_manual);
        buttonManual.setOnClickListener(this);

        Button buttonSwing = (Button) rootView.findViewById(R.id.button_swing);
        buttonSwing.setOnClickListener(this);

        Button buttonCool = (Button) rootView.findViewById(R.id.button_cool);
        buttonCool.setOnClickListener(this);

        Button buttonTurbo = (Button) rootView.findViewById(R.id.button_turbo);
        buttonTurbo.setOnClickListener(this);

        Button buttonTemp20 = (Button) rootView.findViewById(R.id.button_temp_20);
        buttonTemp20.setOnClickListener(this);

        Button buttonTemp21 = (Button) rootView.findViewById(R.id.button_temp_21);
        buttonTemp21.setOnClickListener(this);

        Button buttonTemp22 = (Button) rootView.findViewById(R.id.button_temp_22);
        buttonTemp22.setOnClickListener(this);

        Button buttonSleep2 = (Button) rootView.findViewById(R.id.button_sleep_2);
        buttonSleep2.setOnClickListener(this);

        Button buttonSleep1 = (Button) rootView.findViewById(R.id.button_sleep_1);
        buttonSleep1.setOnClickListener(this);

        Button buttonPg3 = (Button) rootView.findViewById(R.id.button_pg_3);
        buttonPg3.setOnClickListener(this);

        Button buttonPg2 = (Button) rootView.findViewById(R.id.button_pg_2);
        buttonPg2.setOnClickListener(this);

        Button buttonDry = (Button) rootView.findViewById(R.id.button_dry);
        buttonDry.setOnClickListener(this);

        Button buttonPg4 = (Button) rootView.findViewById(R.id.button_pg_4);
        buttonPg4.setOnClickListener(this);

        Button buttonTemp23 = (Button) rootView.findViewById(R.id.button_temp_23);
        buttonTemp23.setOnClickListener(this);

        Button buttonTemp25 = (Button) rootView.findViewById(R.id.button_temp_25);
        buttonTemp25.setOnClickListener(this);

        Button buttonPg1 = (Button) rootView.findViewById(R.id.button_pg_1);
        buttonPg1.setOnClickListener(this);

        Button buttonEco = (Button) rootView.findViewById(R.id.button_eco);
        buttonEco.setOnClickListener(this);

        Button buttonTemp27 = (Button) rootView.findViewById(R.id.button_temp_27);
        buttonTemp27.setOnClickListener(this);

        Button buttonSleep3 = (Button) rootView.findViewById(R.id.button_sleep_3);
        buttonSleep3.setOnClickListener(this);

        Button buttonTemp29 = (Button) rootView.findViewById(R.id.button_temp_29);
        buttonTemp29.setOnClickListener(this);

        Button buttonTemp30 = (Button) rootView.findViewById(R.id.button_temp_30);
        buttonTemp30.setOnClickListener(this);

        Button buttonTemp28 = (Button) rootView.findViewById(R.id.button_temp_28);
        buttonTemp28.setOnClickListener(this);

        Button buttonTemp26 = (Button) rootView.findViewById(R.id.button_temp_26);
        buttonTemp26.setOnClickListener(this);

        // The table is filled after the listeners are attached. That is fine because clicks are
        // only delivered after onCreateView returns the view.
        irCodes = new SparseArray<String>();

        // Each entry is converted right away, so the version and manufacturer checks in
        // toIrPattern run once here and not on every click.
        irCodes.put(R.id.button_set_temp_on, toIrPattern("0000 006D 000C 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0044 0022 0022 0044 0022 0022 0A40"));
        irCodes.put(R.id.button_set_temp_off, toIrPattern("0000 006D 000C 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0044 0022 0022 0044 0044 0022 0A40"));
        irCodes.put(R.id.button_set_temp, toIrPattern("0000 006D 000C 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0044 0022 0022 0022 0022 0044 0022 0022 0022 0022 0A40"));
        irCodes.put(R.id.button_mode, toIrPattern("0000 006D 000D 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0A40"));
        irCodes.put(R.id.button_min, toIrPattern("0000 006D 000C 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0044 0044 0A40"));
        irCodes.put(R.id.button_manual, toIrPattern("0000 006D 000D 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0044 0022 0022 0022 0A40"));
        irCodes.put(R.id.button_swing, toIrPattern("0000 006D 000C 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0044 0044 0022 0022 0A40"));
        irCodes.put(R.id.button_cool, toIrPattern("0000 006D 000C 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0044 0044 0044 0022 0A40"));
        irCodes.put(R.id.button_turbo, toIrPattern("0000 006D 000C 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0044 0022 0022 0044 0A40"));
        irCodes.put(R.id.button_temp_20, toIrPattern("0000 006D 000D 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0A40"));
        irCodes.put(R.id.button_temp_21, toIrPattern("0000 006D 000C 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0044 0044 0022 0022 0022 0022 0A40"));
        irCodes.put(R.id.button_temp_22, toIrPattern("0000 006D 000C 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0044 0044 0022 0022 0044 0022 0A40"));
        irCodes.put(R.id.button_heat, toIrPattern("0000 006D 000C 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0A40"));
        irCodes.put(R.id.button_sleep_2, toIrPattern("0000 006D 000B 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0044 0044 0022 0022 0044 0044 0A40"));
        irCodes.put(R.id.button_sleep_1, toIrPattern("0000 006D 000B 0000 0044 0044 0044 0022 0022 0022 0022 0022 0022 0022 0022 0044 0022 0022 0022 0022 0044 0022 0022 0022 0022 0A40"));
        irCodes.put(R.id.button_pg_2, toIrPattern("0000 006D 000C 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0044 0044 0022 0022 0022 0022 0022 0022 0A40"));
        irCodes.put(R.id.button_pg_1, toIrPattern("0000 006D 000C 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0044 0044 0022 0022 0022 0022 0044 0022 0A40"));
        // Unlike its neighbours, this code uses 0021 and 0043 words and ends in 0DD6. With the
        // scaled conversion, 0x21 (33) becomes 858 and 0x43 (67) becomes 1742.
        irCodes.put(R.id.button_dry, toIrPattern("0000 006D 0000 000C 0021 0021 0021 0021 0043 0021 0021 0021 0021 0021 0021 0021 0021 0043 0043 0021 0021 0021 0021 0021 0021 0021 0021 0DD6"));
        irCodes.put(R.id.button_eco, toIrPattern("0000 006D 000C 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0044 0044 0022 0022 0022 0022 0022 0022 0044 0022 0A40"));
        irCodes.put(R.id.button_sleep_3, toIrPattern("0000 006D 000C 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0044 0022 0022 0022 0022 0044 0044 0022 0022 0022 0A40"));
        irCodes.put(R.id.button_temp_23, toIrPattern("0000 006D 000B 0000 0044 0044 0044 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0044 0044 0044 0022 0022 0022 0022 0022 0A40"));
        irCodes.put(R.id.button_pg_4, toIrPattern("0000 006D 000B 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0044 0044 0044 0044 0044 0022 0A40"));
        irCodes.put(R.id.button_temp_25, toIrPattern("0000 006D 000B 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0044 0044 0044 0022 0022 0044 0A40"));
        irCodes.put(R.id.button_pg_3, toIrPattern("0000 006D 000B 0000 0044 0044 0044 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0044 0044 0022 0022 0022 0022 0022 0022 0A40"));
        irCodes.put(R.id.button_temp_27, toIrPattern("0000 006D 000B 0000 0044 0044 0044 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0044 0044 0022 0022 0022 0022 0044 0022 0A40"));
        irCodes.put(R.id.button_temp_29, toIrPattern("0000 006D 000A 0000 0044 0044 0044 0022 0022 0022 0022 0022 0022 0022 0022 0044 0044 0044 0044 0044 0022 0022 0022 0A40"));
        irCodes.put(R.id.button_temp_30, toIrPattern("0000 006D 000A 0000 0044 0044 0044 0022 0022 0022 0022 0022 0022 0022 0022 0044 0044 0044 0022 0022 0044 0022 0022 0A40"));
        irCodes.put(R.id.button_temp_28, toIrPattern("0000 006D 000A 0000 0044 0044 0044 0022 0022 0022 0022 0022 0022 0022 0022 0044 0044 0044 0022 0022 0022 0022 0044 0A40"));
        irCodes.put(R.id.button_temp_26, toIrPattern("0000 006D 000A 0000 0044 0044 0044 0022 0022 0022 0022 0022 0022 0022 0022 0044 0044 0044 0022 0022 0044 0044 0022 0A40"));

        // FEATURE_CONSUMER_IR is never reported below 19, so the "irda" service is looked up when
        // it exists. Without it or its method, transmitIrda only shows a toast, so its fields are
        // never used.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // On this path hasIrSupport keeps the value reported by the package manager.
            initConsumerIr();
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT && getActivity().getSystemService("irda") != null) {
            initIrda();
            // Support now depends only on whether write_irsend was found, whatever the feature
            // flag said before.
            hasIrSupport = irsendMethod != null;
        }


        return rootView;
    }

    @Override
    public void onResume() {
        // Nothing extra happens on resume. The patterns and transmitter set up in onCreateView
        // stay in use.
        super.onResume();
    }
}
