/*
 * Shows a set of infrared remote buttons in a ViewFlipper and sends a stored IR pattern when one
 * is pressed. onCreateView inflates the layout, registers this fragment as click listener on every
 * button, decides hasIrSupport, converts each hex pattern with convertCode into a comma-separated
 * string keyed by button id, and prepares one sending backend. onClick then picks the backend by
 * SDK level: ConsumerIrManager from KitKat on, or a reflective call on the "irda" system service
 * below it. patternMap, hasIrSupport and the backend fields are all written in onCreateView, so
 * that call must precede any click.
 */
package zalrilix.remote.control.for_.infrared;

import android.annotation.TargetApi;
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

public class IrRemoteFragment70 extends Fragment implements View.OnClickListener {


    /**
     * Maps a button view id to its converted pattern, "frequency,duration,duration,...,", with the
     * layout set by the running device in convertCode. Ids with no entry make a click send
     * nothing.
     */
    SparseArray<String> patternMap;
    View rootView;
    /**
     * Set only below KitKat, by initIrda; irsendMethod is looked up on this object's runtime
     * class.
     */
    Object irdaService;
    Method irsendMethod;
    /**
     * Set only from KitKat on, by initConsumerIr.
     */
    ConsumerIrManager consumerIrManager;

    ViewFlipper viewFlipper;
    Animation inAnimation;
    Animation outAnimation;
    Button flipButton;
    /**
     * Boxed Boolean that stays null until onCreateView assigns it; the send methods unbox it, so
     * they depend on onCreateView having run first.
     */
    Boolean hasIrSupport;



    /**
     * The annotation only affects lint; onClick calls this method only at KitKat or later, where
     * ConsumerIrManager exists.
     */
    @TargetApi(23)
    private void sendConsumerIr(View view) {

        // An id with no pattern skips the send; the toast below then shows only when IR is
        // missing, so on a device with IR such a click does nothing.
        String pattern = patternMap.get(view.getId());

        if (pattern != null && hasIrSupport) {

            // parts[0] is the carrier frequency and the rest are the durations. This relies on the
            // layout produced by convertCode. A non-decimal token makes parseInt throw
            // NumberFormatException, and that exception is not caught here.
            String[] parts = pattern.split(",");
            // The array holds every token after the frequency, so a pattern of n tokens gives n -
            // 1 durations.
            int[] durations = new int[parts.length - 1];

            for (int i = 0; i < durations.length; i++) {
                durations[i] = Integer.parseInt(parts[i + 1]);
                Log.d("PATTERN", parts[i + 1]);
            }

            try {

                // The same frequency and durations are transmitted twice in a row on each click;
                // any IllegalArgumentException from transmit is printed and the click ends.
                consumerIrManager.transmit(Integer.parseInt(parts[0]), durations);
                consumerIrManager.transmit(Integer.parseInt(parts[0]), durations);
                Log.d("FREQ", parts[0]);

            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }

        } else if (!hasIrSupport)  Toast.makeText(
                    getActivity().getApplicationContext(), getString(R.string.device_has_no_ir),
                    Toast.LENGTH_LONG).show();
    }



    /**
     * Sends the whole converted pattern string, frequency first and with its trailing comma, as a
     * single argument; nothing is split or parsed here.
     */
    private void sendIrda(View view) {


        String pattern = patternMap.get(view.getId());

        if (pattern != null && hasIrSupport) {
            try {

                // Through reflection, the pattern string is passed to the "irda" service's
                // write_irsend method. hasIrSupport is only true here when initIrda ran and found
                // write_irsend, so irsendMethod is not null.
                irsendMethod.invoke(irdaService, pattern);

            } catch (IllegalArgumentException e) {
                e.printStackTrace();

            } catch (IllegalAccessException e) {
                e.printStackTrace();

            } catch (InvocationTargetException e) {
                e.printStackTrace();

            }

        } else if (!hasIrSupport) {

            // Device does not support IR.

            // Inform via Toast that blaster is not present
            Toast.makeText(getActivity().getApplicationContext(),
                    getString(R.string.device_has_no_ir), Toast.LENGTH_LONG)
                    .show();
        }
    }

    /**
     * Expects space-separated hex words: a format word, a frequency word, two length words, then
     * the durations. Fewer than four words make remove(0) throw IndexOutOfBoundsException, and a
     * non-hex word makes parseInt throw NumberFormatException. The result depends on the device it
     * runs on, because the loop below picks its conversion from Build values.
     */
    protected String convertCode(String code) {

        // Tokenize the pattern and store in a List
        List<String> data = new ArrayList<String>(Arrays.asList(code.split(" ")));

        // Remove the leading format word
        data.remove(0);

        // Read the hex frequency code
        int frequency = Integer.parseInt(data.remove(0), 16);

        // Remove the two sequence length words

        data.remove(0);

        // After these four removals the list holds only durations, so the loop index covers each
        // duration once.
        data.remove(0);

        // On SDK 19 before 4.4.3 each duration is only converted from hex to decimal. On 4.4.3
        // and above, or on HTC devices below 19, it is also multiplied by 26, so "0014" (20)
        // becomes 520. Any other device below 19 gets plain decimal counts, which is the form the
        // irda path receives.
        for (int i = 0; i < data.size(); i++) {
            // RELEASE is compared as text, not as numbers: "4.4.2" and "4.4" both sort before
            // "4.4.3", so they take this branch.
            if (Build.VERSION.SDK_INT == 19 && Build.VERSION.RELEASE.compareTo("4.4.3") < 0) {
                // Corrections for KitKat before 4.4.3
                data.set(i, Integer.toString(Integer.parseInt(data.get(i), 16)));
            } else if (Build.VERSION.SDK_INT >= 19 || Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
                // Conversion for 4.4.3 and above as well as for HTC (pre-KitKat) devices.
                data.set(i, Integer.toString(Integer.parseInt(data.get(i), 16) * 26));
            } else {
                // Below 19 on any maker other than HTC, the value stays a plain decimal count with
                // no multiplier.
                data.set(i, Integer.toString(Integer.parseInt(data.get(i), 16)));
            }

        }

        // Add frequency at the start of the pattern
        data.add(0, Integer.toString((int) (1.0e6 / (frequency * 0.241246))));
        String out ="";
        // Each token is followed by a comma, so the string ends in ","; String.split drops that
        // trailing empty token, so sendConsumerIr's durations array has no empty entry.
        for (String each : data) out+= each+",";
        // Return converted pattern
        return out;
    }



	@TargetApi(23)
    public void initConsumerIr() {

        // "consumer_ir" is the name of Context.CONSUMER_IR_SERVICE. The result is stored without a
        // check; sendConsumerIr uses it only while hasIrSupport is true.
        consumerIrManager = (ConsumerIrManager) getActivity()
        .getSystemService("consumer_ir");



    }

    /**
     * Must run only below KitKat and after the "irda" service was found, as onCreateView arranges.
     */
    public void initIrda() {

        Class<?> irdaClass;

        // "irda" is not a standard system service. onCreateView only calls this when
        // getSystemService returned it, so the getClass call on the next line has an object.
        irdaService = getActivity().getSystemService("irda");
        irdaClass = irdaService.getClass();

        // getMethod matches public methods by name and parameter types, so only a write_irsend
        // taking exactly one String is found.
        Class[] method_ir_send_param_class = {String.class};

        try {
            // On NoSuchMethodException the exception is only printed, irsendMethod stays null and
            // onCreateView clears hasIrSupport.
            irsendMethod = irdaClass.getMethod("write_irsend", method_ir_send_param_class);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();

        }

    }

    @Override
    public void onClick(View view) {

        // The second test is the exact complement of the first, so every click takes one of the
        // two send paths, never both.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            sendConsumerIr(view);
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT){
            sendIrda(view);
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        rootView = inflater.inflate(R.layout.fragment_main_dummy70, container, false);
        flipButton = (Button) rootView.findViewById(R.id.flip_button);

        viewFlipper = (ViewFlipper) rootView.findViewById(R.id.viewFlipper1);
        // The same fade pair is used for every flip, in either direction, since only showNext is
        // called.
        inAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(),
                android.R.anim.fade_in);
            outAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(),
                 android.R.anim.fade_out);
        viewFlipper.setInAnimation(inAnimation);
        viewFlipper.setOutAnimation(outAnimation);


        // showNext wraps from the last child back to the first, so repeated presses cycle through
        // all pages of the flipper.
        flipButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewFlipper.showNext();
            }
        });

        // Check for IR Emitter support
        hasIrSupport = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT
                ? getActivity().getApplicationContext().getPackageManager()
                .hasSystemFeature(PackageManager.FEATURE_CONSUMER_IR)
                : getActivity().getSystemService("irda") != null;

        // These buttons are only locals; after their listeners are set, clicks reach onClick,
        // which tells them apart by view id through patternMap.
        Button lower;
        Button middle;
        Button upper;
        Button on;
        Button up;
        Button down;
        Button off;
        Button timer;
        Button zero;
        Button one;
        Button two;
        Button three;
        Button four;
        Button five;
        Button six;
        Button seven;
        Button eight;
        Button nine;
        Button delete;
        Button dim;
        Button plus;
        Button minus;
        Button left;
        Button right;
        Button ok;
        Button menu;
        Button back;
        Button mute;
        Button power;

        // findViewById returns null if the inflated layout lacks the id, and the
        // setOnClickListener call right after it would then throw.
        lower = (Button) rootView.findViewById(R.id.lower_button);
        lower.setOnClickListener(this);
        middle = (Button) rootView.findViewById(R.id.middle_button);
        middle.setOnClickListener(this);
        upper = (Button) rootView.findViewById(R.id.upper_button);
        upper.setOnClickListener(this);
        on = (Button) rootView.findViewById(R.id.on_button);
        on.setOnClickListener(this);

        up = (Button) rootView.findViewById(R.id.up_button);
        up.setOnClickListener(this);
        down = (Button) rootView.findViewById(R.id.down_button);
        down.setOnClickListener(this);
        off = (Button) rootView.findViewById(R.id.off_button);
        off.setOnClickListener(this);
        timer = (Button) rootView.findViewById(R.id.timer_button);
        timer.setOnClickListener(this);
        zero = (Button) rootView.findViewById(R.id.zero_button);
        zero.setOnClickListener(this);
        one = (Button) rootView.findViewById(R.id.one_button);
        one.setOnClickListener(this);
        two = (Button) rootView.findViewById(R.id.two_button);
        two.setOnClickListener(this);
        three = (Button) rootView.findViewById(R.id.three_button);
        three.setOnClickListener(this);
        four = (Button) rootView.findViewById(R.id.four_button);
        four.setOnClickListener(this);
        five = (Button) rootView.findViewById(R.id.five_button);
        five.setOnClickListener(this);
        six = (Button) rootView.findViewById(R.id.six_button);
        six.setOnClickListener(this);
        seven = (Button) rootView.findViewById(R.id.seven_button);
        seven.setOnClickListener(this);
        eight = (Button) rootView.findViewById(R.id.eight_button);
        eight.setOnClickListener(this);
        nine = (Button) rootView.findViewById(R.id.nine_button);
        nine.setOnClickListener(this);
        delete = (Button) rootView.findViewById(R.id.delete_button);
        delete.setOnClickListener(this);
        dim = (Button) rootView.findViewById(R.id.dim_button);
        dim.setOnClickListener(this);
        plus = (Button) rootView.findViewById(R.id.plus_button);
        plus.setOnClickListener(this);
        minus = (Button) rootView.findViewById(R.id.minus_button);
        minus.setOnClickListener(this);
        left = (Button) rootView.findViewById(R.id.left_button);
        left.setOnClickListener(this);
        right = (Button) rootView.findViewById(R.id.right_button);
        right.setOnClickListener(this);
        ok = (Button) rootView.findViewById(R.id.ok_button);
        ok.setOnClickListener(this);
        menu = (Button) rootView.findViewById(R.id.menu_button);
        menu.setOnClickListener(this);
        back = (Button) rootView.findViewById(R.id.back_button);
        back.setOnClickListener(this);
        mute = (Button) rootView.findViewById(R.id.mute_button);
        mute.setOnClickListener(this);
        power = (Button) rootView.findViewById(R.id.power_button);
        power.setOnClickListener(this);

        // A new map is built on each onCreateView, so a recreated view gets fresh entries; every
        // string is converted here once, so a click only splits or passes on a stored value.
        patternMap = new SparseArray<String>();
        patternMap.put(R.id.middle_button,
                convertCode("0000 006D 0001 0011 0141 00A0 0014 003C 0014 003C 0014 003C 0014 0014 0014 0014 0014 0014 0014 003C 0014 0014 0014 003C 0014 003C 0014 003C 0014 0014 0014 003C 0014 003C 0014 0014 0014 003C 0014 02BD"));
        patternMap.put(R.id.lower_button,
                convertCode("0000 006D 0001 0011 0141 00A0 0014 003C 0014 003C 0014 003C 0014 0014 0014 0014 0014 0014 0014 003C 0014 0014 0014 003C 0014 003C 0014 003C 0014 0014 0014 003C 0014 0014 0014 0014 0014 003C 0014 02E6"));
        patternMap.put(R.id.upper_button,
                convertCode("0000 006D 0001 0011 0141 00A0 0014 003C 0014 003C 0014 003C 0014 0014 0014 0014 0014 0014 0014 003C 0014 0014 0014 003C 0014 003C 0014 003C 0014 0014 0014 003C 0014 0014 0014 0014 0014 0014 0014 030E"));
        patternMap.put(R.id.up_button,
                convertCode("0000 006D 0001 0011 0141 00A0 0014 003C 0014 003C 0014 003C 0014 0014 0014 0014 0014 0014 0014 003C 0014 0014 0014 003C 0014 0014 0014 003C 0014 0014 0014 003C 0014 003C 0014 0014 0014 003C 0014 02E6"));
        patternMap.put(R.id.down_button,
                convertCode("0000 006D 0001 0011 0141 00A0 0014 003C 0014 003C 0014 003C 0014 0014 0014 0014 0014 0014 0014 003C 0014 0014 0014 003C 0014 0014 0014 003C 0014 0014 0014 003C 0014 003C 0014 0014 0014 0014 0014 030E"));
        patternMap.put(R.id.off_button,
                convertCode("0000 006D 0001 0011 0141 00A0 0014 003C 0014 003C 0014 003C 0014 0014 0014 0014 0014 0014 0014 003C 0014 0014 0014 003C 0014 0014 0014 003C 0014 0014 0014 003C 0014 003C 0014 003C 0014 0014 0014 02E6"));
        patternMap.put(R.id.timer_button,
                convertCode("0000 006D 0001 0011 0141 00A0 0014 003C 0014 003C 0014 003C 0014 0014 0014 0014 0014 0014 0014 003C 0014 0014 0014 003C 0014 0014 0014 003C 0014 0014 0014 003C 0014 003C 0014 003C 0014 003C 0014 02BD"));

        patternMap.put(R.id.zero_button,
                convertCode("0000 006D 0001 0011 0141 00A0 0014 003C 0014 003C 0014 003C 0014 0014 0014 0014 0014 0014 0014 003C 0014 0014 0014 003C 0014 0014 0014 003C 0014 0014 0014 003C 0014 0014 0014 003C 0014 003C 0014 02E6"));
        patternMap.put(R.id.one_button,
                convertCode("0000 006D 0001 0011 0141 00A0 0014 003C 0014 003C 0014 003C 0014 0014 0014 0014 0014 0014 0014 003C 0014 0014 0014 003C 0014 0014 0014 003C 0014 0014 0014 003C 0014 0014 0014 003C 0014 0014 0014 030E"));
        patternMap.put(R.id.two_button,
                convertCode("0000 006D 0001 0011 0141 00A0 0014 003C 0014 003C 0014 003C 0014 0014 0014 0014 0014 0014 0014 003C 0014 0014 0014 003C 0014 0014 0014 003C 0014 0014 0014 003C 0014 0014 0014 0014 0014 003C 0014 030E"));
        patternMap.put(R.id.three_button,
                convertCode("0000 006D 0001 0011 0141 00A0 0014 003C 0014 003C 0014 003C 0014 0014 0014 0014 0014 0014 0014 003C 0014 0014 0014 003C 0014 0014 0014 003C 0014 0014 0014 003C 0014 0014 0014 0014 0014 0014 0014 0336"));
        patternMap.put(R.id.four_button,
                convertCode("0000 006D 0001 0011 0141 00A0 0014 003C 0014 003C 0014 003C 0014 0014 0014 0014 0014 0014 0014 003C 0014 0014 0014 003C 0014 0014 0014 0014 0014 003C 0014 003C 0014 003C 0014 0014 0014 003C 0014 02E6"));
        patternMap.put(R.id.on_button,
                convertCode("0000 006D 0001 0011 0141 00A0 0014 003C 0014 003C 0014 003C 0014 0014 0014 0014 0014 0014 0014 003C 0014 0014 0014 003C 0014 0014 0014 0014 0014 003C 0014 003C 0014 003C 0014 0014 0014 0014 0014 030E"));
        patternMap.put(R.id.eight_button,
                convertCode("0000 006D 0001 0011 0141 00A0 0014 003C 0014 003C 0014 003C 0014 0014 0014 0014 0014 0014 0014 003C 0014 0014 0014 003C 0014 003C 0014 003C 0014 0014 0014 003C 0014 0014 0014 003C 0014 003C 0014 02BD"));
        patternMap.put(R.id.minus_button,
                convertCode("0000 006D 0001 0011 0141 00A0 0014 003C 0014 003C 0014 003C 0014 0014 0014 0014 0014 0014 0014 003C 0014 0014 0014 003C 0014 003C 0014 003C 0014 0014 0014 003C 0014 0014 0014 003C 0014 0014 0014 02E6"));
        patternMap.put(R.id.nine_button,
                convertCode("0000 006D 0001 0011 0141 00A0 0014 003C 0014 003C 0014 003C 0014 0014 0014 0014 0014 0014 0014 003C 0014 0014 0014 003C 0014 003C 0014 003C 0014 0014 0014 003C 0014 003C 0014 0014 0014 0014 0014 02E6"));
        patternMap.put(R.id.left_button,
                convertCode("0000 006D 0001 0011 0141 00A0 0014 003C 0014 003C 0014 003C 0014 0014 0014 0014 0014 0014 0014 003C 0014 0014 0014 003C 0014 003C 0014 003C 0014 0014 0014 003C 0014 003C 0014 003C 0014 0014 0014 02BD"));
        patternMap.put(R.id.ok_button,
                convertCode("0000 006D 0001 0011 0141 00A0 0014 003C 0014 003C 0014 003C 0014 0014 0014 0014 0014 0014 0014 003C 0014 0014 0014 0014 0014 0014 0014 003C 0014 0014 0014 003C 0014 0014 0014 0014 0014 003C 0014 0336"));
        patternMap.put(R.id.dim_button,
                convertCode("0000 006D 0001 0011 0141 00A0 0014 003C 0014 003C 0014 003C 0014 0014 0014 0014 0014 0014 0014 003C 0014 0014 0014 0014 0014 0014 0014 0014 0014 003C 0014 003C 0014 003C 0014 0014 0014 0014 0014 0336"));
        patternMap.put(R.id.delete_button,
                convertCode("0000 006D 0001 0011 0141 00A0 0014 003C 0014 003C 0014 003C 0014 0014 0014 0014 0014 0014 0014 003C 0014 0014 0014 003C 0014 003C 0014 003C 0014 0014 0014 003C 0014 0014 0014 003C 0014 0014 0014 02E6"));

        patternMap.put(R.id.plus_button,
                convertCode("0000 006D 0001 0011 0141 00A0 0014 003C 0014 003C 0014 003C 0014 0014 0014 0014 0014 0014 0014 003C 0014 0014 0014 003C 0014 003C 0014 003C 0014 0014 0014 003C 0014 0014 0014 003C 0014 003C 0014 02BD"));

        patternMap.put(R.id.seven_button,
                convertCode("0000 006D 0001 0011 0141 00A0 0014 003C 0014 003C 0014 003C 0014 0014 0014 0014 0014 0014 0014 003C 0014 0014 0014 003C 0014 003C 0014 003C 0014 0014 0014 003C 0014 003C 0014 0014 0014 0014 0014 02E6"));

        patternMap.put(R.id.right_button,
                convertCode("0000 006D 0001 0011 0141 00A0 0014 003C 0014 003C 0014 003C 0014 0014 0014 0014 0014 0014 0014 003C 0014 0014 0014 003C 0014 003C 0014 003C 0014 0014 0014 003C 0014 003C 0014 003C 0014 0014 0014 02BD"));

        // Only one backend is initialised, and which one depends on the SDK level. This choice
        // must match the branch in onClick, or a send would use an uninitialised field. Below
        // KitKat, initIrda runs only when the "irda" service was found.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Runs whether or not the feature check passed; sendConsumerIr still refuses to
            // transmit while hasIrSupport is false.
            initConsumerIr();
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT
                && hasIrSupport) {
            initIrda();
            // Narrows support to the case where write_irsend was found, so sendIrda never invokes
            // a null method.
            hasIrSupport = irsendMethod != null;
        }
        // The returned view holds the flipper and all buttons wired above.
        return rootView;
    }

    @Override
    public void onResume() {
        // Only the superclass hook runs; no IR state is refreshed on resume, so hasIrSupport and
        // the backends keep the values from onCreateView.
        super.onResume();

    }
}
