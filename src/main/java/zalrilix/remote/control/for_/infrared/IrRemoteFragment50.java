/*
 * Shows a flippable grid of remote-control buttons and sends a fixed infrared code for each one.
 * onCreateView wires the buttons to this fragment, sets hasIrSupport, and converts each hex code
 * string with buildPattern into a comma string keyed by button id. It then prepares one
 * transmitter: ConsumerIrManager on API 19 and above, or a write_irsend method found by reflection
 * below it. onClick uses the same API split, so transmitPattern runs only where consumerIr was
 * looked up and sendViaIrda only where initIrda may have run. The patterns map and hasIrSupport
 * are the state both paths read.
 */
package zalrilix.remote.control.for_.infrared;

import android.annotation.TargetApi;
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

public class IrRemoteFragment50 extends Fragment implements Button.OnClickListener{
    /**
     * Boxed flag that is null until onCreateView sets it and that initIrda may later clear; both
     * click paths unbox it.
     */
    Boolean hasIrSupport;
    /**
     * Maps a button view id to the string from buildPattern: frequency first, then durations, each
     * followed by a comma.
     */
    SparseArray<String> patterns;
    ConsumerIrManager consumerIr;
    /**
     * write_irsend(String) looked up on irdaService; it is only assigned below API 19, and only
     * when the irda service was present.
     */
    Method irWriteMethod;
    Object irdaService;
    View rootView;
    Animation inAnimation;
    Animation outAnimation;
    ViewFlipper flipper;
    Button nextButton;

    /**
     * String.split drops the empty element after the final comma, so digits[0] is the carrier
     * frequency and digits[1..] are the durations; for example "36044,832,832," gives frequency
     * 36044 and the array {832, 832}.
     */
    @TargetApi(23)
	private void transmitPattern(View v) {
        String pattern = patterns.get(v.getId());
        if(pattern != null && hasIrSupport) {
            String[] digits = pattern.split(",");
            int[] digitsInt = new int[digits.length - 1];

            for(int i = 0; i < digitsInt.length; i++) {
                digitsInt[i] = Integer.parseInt(digits[i + 1]);
                Log.d("PATTERN", digits[i + 1]);
            }

            try {
                // The same frame goes out twice in a row; only IllegalArgumentException from
                // transmit is caught, so a rejected pattern is logged instead of ending the click.
                consumerIr.transmit(Integer.parseInt(digits[0]), digitsInt);
                consumerIr.transmit(Integer.parseInt(digits[0]), digitsInt);
                Log.d("FREQ", digits[0]);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        } else {
            // A button with no stored pattern, such as the spare ones, does nothing when support
            // is present; the toast appears only when support is missing.
            if(!hasIrSupport) {
                Toast.makeText(getActivity().getApplicationContext(), getString(R.string.no_ir_support), Toast.LENGTH_LONG).show();
            }

        }
    }

    /**
     * Passes the whole comma string, trailing comma included, to the reflected method without
     * parsing it; invocation failures are only logged.
     */
    private void sendViaIrda(View v) {
        String pattern = patterns.get(v.getId());

        if(pattern != null && hasIrSupport) {
            try {
                // irWriteMethod stays null if initIrda did not find write_irsend or was not
                // called; hasIrSupport is false in both cases.
                irWriteMethod.invoke(irdaService, pattern);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        } else {
            if(!hasIrSupport) {
                Toast.makeText(getActivity().getApplicationContext(), getString(R.string.no_ir_support), Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Turns a space-separated hex code into the comma string that both send paths read. The first
     * token is dropped, the second is read as hex for the frequency, the third and fourth are
     * dropped without being checked, and every remaining token becomes a decimal duration under
     * the device rules below.
     */
    protected String buildPattern(String pattern) {
        List<String> digits = new ArrayList<String>(
                Arrays.asList(pattern.split(" "))
        );

        digits.remove(0);
        // A zero here would make the later division a double Infinity, which the int cast turns
        // into Integer.MAX_VALUE.
        int frequency = Integer.parseInt(digits.remove(0), 16); // Carrier frequency divisor
        digits.remove(0);
        digits.remove(0);


        // On KitKat before 4.4.3 the durations become decimal counts, e.g. "0020" -> "32". On
        // 4.4.3+ or HTC they are multiplied by 26, e.g. "0020" -> 32*26 = 832. On any other device
        // they also become decimal counts.
        for (int i = 0; i < digits.size(); i++) {
            // The release check is a lexicographic string comparison, for example "4.4.2" sorts
            // before "4.4.3", and this branch can only run when the API level is exactly 19.
            if(Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT && Build.VERSION.RELEASE.compareTo("4.4.3") < 0) {
                digits.set(i, Integer.toString(Integer.parseInt(digits.get(i), 16)));
            } else {
                // KitKat 4.4.3 and later, or HTC: scale each value by 26
                if(Build.VERSION.SDK_INT >= 19 || Build.MANUFACTURER.equalsIgnoreCase("HTC") ) {
                    // Example: the closing token 0CC5 is 3269, and 3269 * 26 = 84994.
                    digits.set(i, Integer.toString(Integer.parseInt(digits.get(i), 16) * 26));
                } else {
                    digits.set(i, Integer.toString(Integer.parseInt(digits.get(i), 16)));
                }
            }
        }


        // The frequency goes at the front; for the "0073" token every button uses, 0x73 = 115, 115
        // * 0.241246 = 27.743, and 1000000 / 27.743 = 36044.75, which the cast truncates to 36044.
        digits.add(0, Integer.toString((int)(1000000/(frequency * 0.241246))));

        Iterator<String> it = digits.iterator();

        // Every element, the last one included, gets a trailing comma; transmitPattern depends on
        // split discarding the empty tail this leaves.
        String patternFinal = "";
        while(it.hasNext()) {
            patternFinal += it.next() + ",";
        }

        return patternFinal;
    }


    /**
     * The service is looked up by its string name and stored unchecked; transmitPattern only uses
     * it when hasIrSupport is true.
     */
    @TargetApi(23)
    public void initConsumerIr() {
        consumerIr = (ConsumerIrManager) getActivity().getSystemService("consumer_ir");
    }

    /**
     * onCreateView only calls this when the irda service was non-null at the support check, so
     * getClass has an object to work on. If write_irsend(String) is absent, clearing the flag
     * sends later clicks to the toast instead of invoking a null method.
     */
    public void initIrda() {
        irdaService = getActivity().getSystemService("irda");
        Class irdaClass = irdaService.getClass();

        Class[] paramsClass = new Class[1];
        paramsClass[0] = String.class;

        try {
            irWriteMethod = irdaClass.getMethod("write_irsend", paramsClass);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
            hasIrSupport = false;
        }
    }

    /**
     * Uses the same API 19 split as onCreateView, so each path only touches the transmitter that
     * was set up for it.
     */
    @Override
    public void onClick(View v) {
        if(Build.VERSION.SDK_INT >= 19) {
            transmitPattern(v);
        } else if(Build.VERSION.SDK_INT < 19) {
            sendViaIrda(v);
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The next button has its own listener, so flipping pages with the fade animations never
        // reaches the IR onClick.
        rootView = inflater.inflate(R.layout.fragment_infrared_50, container, false);
        nextButton = (Button) rootView.findViewById(R.id.button_next);
        flipper = (ViewFlipper) rootView.findViewById(R.id.flipper);
        inAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_in);
        outAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_out);
        flipper.setInAnimation(inAnimation);
        flipper.setOutAnimation(outAnimation);
        nextButton.setOnClickListener(new Button.OnClickListener() {
            @Override
            public void onClick(View v) {
                flipper.showNext();
            }
        });
        // Below API 19, support means the irda service exists; from 19 on, it means the device
        // declares the consumer IR feature. It has to be set before initIrda, which can clear it.
        hasIrSupport = Build.VERSION.SDK_INT < 19
                ? getActivity().getSystemService("irda") != null
                : getActivity().getApplicationContext().getPackageManager().hasSystemFeature("android.hardware.consumerir");

        ((Button) rootView.findViewById(R.id.button_2)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.button_1)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.button_3)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.button_tup)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.button_4)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.button_5)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.button_6)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.button_7)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.button_8)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.button_9)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.button_0)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.button_vup)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.button_vd)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.button_spare_1)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.button_spare_2)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.button_td)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.button_srch)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.button_input)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.button_menu)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.button_nx)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.button_pre)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.button_dis)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.button_ch)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.button_sound)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.button_home)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.button_spare_3)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.button_spare_4)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.button_spare_5)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.button_spare_6)).setOnClickListener(this);
        // Pre-build patterns
        patterns = new SparseArray<>();
        // Patterns are rebuilt on every view creation; the spare buttons get no entry, so
        // patterns.get returns null for them.
        patterns.put(R.id.button_1, buildPattern("0000 0073 0000 000C 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0040 0020 0020 0CC5"));
        patterns.put(R.id.button_2, buildPattern("0000 0073 0000 000C 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0040 0040 0020 0CA4"));
        patterns.put(R.id.button_3, buildPattern("0000 0073 0000 000C 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0020 0020 0040 0020 0020 0020 0020 0CC5"));
        patterns.put(R.id.button_4, buildPattern("0000 0073 0000 000D 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0CA4"));
        patterns.put(R.id.button_5, buildPattern("0000 0073 0000 000C 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0CC5"));
        patterns.put(R.id.button_6, buildPattern("0000 0073 0000 000D 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0020 0CA4"));
        patterns.put(R.id.button_7, buildPattern("0000 0073 0000 000C 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0CC5"));
        patterns.put(R.id.button_8, buildPattern("0000 0073 0000 000C 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0040 0020 0CA4"));
        patterns.put(R.id.button_9, buildPattern("0000 0073 0000 000C 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0040 0CC5"));
        patterns.put(R.id.button_0, buildPattern("0000 0073 0000 000D 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0CA4"));
        patterns.put(R.id.button_vup, buildPattern("0000 0073 0000 000C 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0020 0020 0CC5"));
        patterns.put(R.id.button_vd, buildPattern("0000 0073 0000 000C 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0040 0020 0CA4"));
        patterns.put(R.id.button_tup, buildPattern("0000 0073 0000 000B 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0040 0040 0CC5"));
        patterns.put(R.id.button_srch, buildPattern("0000 0073 0000 000C 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0020 0020 0020 0020 0CC5"));
        patterns.put(R.id.button_dis, buildPattern("0000 0073 0000 000C 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0020 0020 0040 0020 0CA4"));
        patterns.put(R.id.button_input, buildPattern("0000 0073 0000 000C 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0020 0020 0020 0020 0020 0020 0CC5"));
        patterns.put(R.id.button_ch, buildPattern("0000 0073 0000 000C 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0020 0020 0020 0020 0040 0020 0CA4"));
        patterns.put(R.id.button_home, buildPattern("0000 0073 0000 000B 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0040 0040 0CC5"));
        patterns.put(R.id.button_nx, buildPattern("0000 0073 0000 000C 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0040 0020 0020 0020 0020 0020 0CA4"));
        patterns.put(R.id.button_menu, buildPattern("0000 0073 0000 000C 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0020 0020 0020 0020 0CC5"));
        patterns.put(R.id.button_pre, buildPattern("0000 0073 0000 000C 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0020 0020 0040 0020 0CA4"));
        patterns.put(R.id.button_td, buildPattern("0000 0073 0000 000C 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0020 0020 0020 0020 0020 0020 0CC5"));
        patterns.put(R.id.button_sound, buildPattern("0000 0073 0000 000C 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0020 0020 0020 0020 0040 0020 0CA4"));
        // initIrda needs the irda service and runs only below 19; initConsumerIr runs on 19+
        // regardless of the feature flag.
        if(Build.VERSION.SDK_INT >= 19) {
            initConsumerIr();
        } else {
            if(Build.VERSION.SDK_INT < 19 && hasIrSupport) {
                initIrda();
            }
        }
        return rootView;
    }


    @Override
    public void onResume() {
        // Adds nothing beyond the superclass behaviour.
        super.onResume();
    }
}
