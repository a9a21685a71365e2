/*
 * Shows a remote-control screen where each IR button sends a stored code, and one extra button
 * steps a ViewFlipper through its children with fade animations. When the view is built, each hex
 * code string goes through buildCarrierPattern and is stored by button id as
 * "frequency,timing,timing,...". hasIrSupport and the IR backend are then set up. On a click,
 * onClick sends the stored string either to ConsumerIrManager (KitKat and later) or, by
 * reflection, to a write_irsend method on the irda system service (before KitKat). If no IR
 * support was detected, a click shows a toast instead.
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

public class IrRemoteFragment5 extends Fragment implements View.OnClickListener {

    // Declare global variables
    View rootView;
    /**
     * Maps each IR button's view id to the string built by buildCarrierPattern. It is filled in
     * onCreateView and read on every click.
     */
    SparseArray<String> patternsByButtonId;
    ViewFlipper flipper;
    Animation inAnimation;
    Animation outAnimation;
    Button nextButton;

    // Consumer IR
    Boolean hasIrSupport;
    /**
     * Assigned only on KitKat and later, by initConsumerIr. On older versions it stays null.
     */
    ConsumerIrManager irManager;

    // IRDA
    Object irdaService;
    /**
     * Set by initIrda from the runtime class of the irda service. It stays null if that class has
     * no public write_irsend(String), and onCreateView then turns hasIrSupport false.
     */
    Method writeIrsendMethod;

    /**
     * Sends the clicked button's code through ConsumerIrManager. The stored string is split on
     * commas: the first item is the carrier frequency in hertz and the rest are on/off timings. A
     * button with no stored code does nothing when IR is supported; when IR is not supported a
     * toast is shown.
     */
    @TargetApi(23)
    private void transmitViaConsumerIr(View v)
    {
        String tmp = patternsByButtonId.get(v.getId());

        if (tmp != null && hasIrSupport)
        {
            String pattern[] = tmp.split(",");

            // The timings array is one shorter than the split because item 0 is the frequency. For
            // example, "36044,32,32,64," splits into four items, since String.split drops trailing
            // empty strings. That gives timings {32,32,64} at 36044 Hz.
            int timings[] = new int[pattern.length-1];

            for (int i = 0; i < timings.length; i++) {
                timings[i] = Integer.parseInt(pattern[i+1]);
                Log.d("PATTERN", pattern[i+1]);
            }
            try{
                // The same frame is sent twice in a row. If the frequency item fails to parse, or
                // transmit rejects the pattern, an IllegalArgumentException is raised and only its
                // stack trace is printed.
                irManager.transmit(Integer.parseInt(pattern[0]), timings);
                irManager.transmit(Integer.parseInt(pattern[0]), timings);
                Log.d("FREQ", pattern[0]);}
            catch (IllegalArgumentException e) {
                e.printStackTrace();}
        } else if (!hasIrSupport)
        {
            // The toast takes its context and string resource from the activity, so this branch
            // needs the fragment to be attached.
            Toast.makeText(getActivity().getApplicationContext(), getString(R.string.toastignosis), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * The pre-KitKat path. It hands the stored string, unparsed, to write_irsend on the irda
     * service. Reflection errors are printed and swallowed, and missing support shows the same
     * toast as the ConsumerIr path.
     */
    private void transmitViaIrda(View v) {
        String tmp = patternsByButtonId.get(v.getId());
        if (tmp != null && hasIrSupport)
        {
            try
            {
                // The raw pattern string goes to write_irsend as is; if initIrda found no such
                // method, hasIrSupport is false and this call is not reached.
                writeIrsendMethod.invoke(irdaService, tmp);
            }
            catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
            catch (IllegalAccessException e) {
                e.printStackTrace();
            }
            catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        } else if (!hasIrSupport)
        {
            Toast.makeText(getActivity().getApplicationContext(), getString(R.string.toastignosis), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Turns a space-separated string of hex words into "frequency,t1,t2,...," with a comma after
     * every item, including the last. The first four words are treated as a header: the second is
     * parsed as the frequency word, and the other three are dropped unchecked, so the count words
     * do not limit how many timings follow. Every remaining word is parsed as hex, so a non-hex
     * word throws NumberFormatException out of onCreateView.
     */
    protected String buildCarrierPattern(String raw)
    {
        String tmp = "";

        List<String> patternList = new ArrayList<String>(Arrays.asList(raw.split(" ")));

        // remove(0) shifts the list each time, so these four calls take the first four words in
        // order; the second call reads the frequency word from the value remove returns.
        patternList.remove(0);      // "pronto" prefix
        int frequency = Integer.parseInt(patternList.remove(0), 16);    // frequency
        patternList.remove(0);      // IN-pattern length
        patternList.remove(0);      // OUT-pattern length

        // Below SDK 19 on a device that is not HTC the timing values become plain decimal
        // values.
        for (int i=0; i<patternList.size(); i++)
        {
            // Example: 0x20 becomes "32" on 4.4 to 4.4.2 and 32 * 26 = "832" on 4.4.3+.
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT && Build.VERSION.RELEASE.compareTo("4.4.3") < 0)
            {
                // API 19 before 4.4.3: plain decimal values
                patternList.set(i, Integer.toString(Integer.parseInt(patternList.get(i), 16)));
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT || Build.MANUFACTURER.equalsIgnoreCase("HTC"))
            {
                // 4.4.3+ and HTC devices: values scaled by 26
                patternList.set(i, Integer.toString(Integer.parseInt(patternList.get(i), 16)*26));
            } else
            {
                patternList.set(i, Integer.toString(Integer.parseInt(patternList.get(i), 16)));
            }
        }

        // Calculate frequency and insert it as the first item in pattern list
        Double ConIrfrequencyMultiplier = 1000000D;
        // The frequency is inserted at index 0 only after the loop, so the timing conversion never
        // touches it. It is computed as 1000000 / (word * 0.241246), truncated to int. For 0x0073
        // = 115: 115 * 0.241246 = 27.743, and 1000000 / 27.743 gives 36044 Hz.
        patternList.add(0, Integer.toString((int) (ConIrfrequencyMultiplier/(frequency*0.241246))));

        // Appends a comma after every item. The trailing empty field is harmless for
        // transmitViaConsumerIr, because its split drops it.
        for (String part : patternList)
        {
            tmp += part + ",";
        }

        return tmp;

    }

    @TargetApi(23)
    public void initConsumerIr()
    {
        // Fetches the manager that transmitViaConsumerIr uses. It needs an attached activity,
        // which holds when it is called from onCreateView.
        irManager = (ConsumerIrManager) getActivity().getSystemService(Context.CONSUMER_IR_SERVICE);
    }

    /**
     * Looks up the irda system service by name and searches its runtime class for a public
     * write_irsend(String). This is reached only once the service was found non-null, so getClass
     * has an object to work on. A missing method is logged and leaves writeIrsendMethod null.
     */
    public void initIrda()
    {
        irdaService = getActivity().getSystemService("irda");
        Class<?> irdaServiceClass = irdaService.getClass();
        Class<?>[] params = new Class<?>[1];
        params[0] = String.class;
        try {
            writeIrsendMethod = irdaServiceClass.getMethod("write_irsend", params);}
        catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
    }

    /**
     * Routes each IR button click: KitKat and later use ConsumerIrManager, and older versions use
     * the irda reflection path. The two conditions are complementary, so each click takes exactly
     * one of them.
     */
    @Override
    public void onClick(View v) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
            transmitViaConsumerIr(v);
        else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT)
            transmitViaIrda(v);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,final Bundle savedInstanceState) {

        // Inflated with attachToRoot false; the returned view is attached to the container by the
        // fragment machinery.
        rootView = inflater.inflate(R.layout.ir_remote5,container,false);

        // Slider details
        nextButton = (Button) rootView.findViewById(R.id.remoteButton);
        flipper = (ViewFlipper) rootView.findViewById(R.id.flipper);


        // Both fades are platform animation resources. Set on the flipper, they make each showNext
        // cross-fade from the old child to the new one.
        inAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_in);
        outAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_out);

        flipper.setInAnimation(inAnimation);
        flipper.setOutAnimation(outAnimation);

        // This slider button is not an IR button and never transmits. It only advances the
        // flipper, which wraps from its last child back to the first.
        nextButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                flipper.showNext();
            }
        });

        // Consumer IR detection
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
            hasIrSupport = getActivity().getApplicationContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CONSUMER_IR);
        else
            hasIrSupport = getActivity().getSystemService("irda") != null;

        // Set touch listeners
        ((Button) rootView.findViewById(R.id.ir_button_down)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.ir_button_up)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.ir_button_left)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.ir_button_exit)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.ir_button_right)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.ir_button_tab)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.ir_button_1)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.ir_button_2)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.ir_button_3)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.ir_button_4)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.ir_button_5)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.ir_button_6)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.ir_button_bak)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.ir_button_clr)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.ir_button_ent)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.ir_button_7)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.ir_button_av1)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.ir_button_bto)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.ir_button_8)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.ir_button_9)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.ir_button_0)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.ir_button_ofir)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.ir_button_sel)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.ir_button_top)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.ir_button_bfp)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.ir_button_line10)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.ir_button_slp)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.ir_button_bts)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.ir_button_slt)).setOnClickListener(this);

        // Create SparseArray object to keep track of the patterns
        patternsByButtonId = new SparseArray<String>();

        // Add patterns to the array
        patternsByButtonId.put(R.id.ir_button_up, buildCarrierPattern(                  // UP
                "0000 0073 0000 000C 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0040 0020 0020 0CC8"));
        // Each string starts with the same four header words, which buildCarrierPattern strips;
        // only the words after them become timings. Each button given this fragment as listener
        // above has an entry here. A new button needs both a put here and a
        // setOnClickListener(this) above, or its clicks find no code and do nothing.
        patternsByButtonId.put(R.id.ir_button_down, buildCarrierPattern(                // DOWN
                "0000 0073 0000 000C 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0040 0040 0020 0CA8"));
        patternsByButtonId.put(R.id.ir_button_left, buildCarrierPattern(                // LEFT
                "0000 0073 0000 000B 0020 0020 0040 0020 0020 0020 0020 0040 0040 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0CC8"));
        patternsByButtonId.put(R.id.ir_button_right, buildCarrierPattern(               // RIGHT
                "0000 0073 0000 000D 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0CA8"));
        patternsByButtonId.put(R.id.ir_button_tab, buildCarrierPattern(                 // TAB
                "0000 0073 0000 000C 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0CC8"));
        patternsByButtonId.put(R.id.ir_button_1, buildCarrierPattern(
                "0000 0073 0000 000D 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0020 0CA8"));
        patternsByButtonId.put(R.id.ir_button_2, buildCarrierPattern(
                "0000 0073 0000 000C 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0CC8"));
        patternsByButtonId.put(R.id.ir_button_3, buildCarrierPattern(
                "0000 0073 0000 000C 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0040 0020 0CA8"));
        patternsByButtonId.put(R.id.ir_button_4, buildCarrierPattern(
                "0000 0073 0000 000C 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0040 0CC8"));
        patternsByButtonId.put(R.id.ir_button_5, buildCarrierPattern(
                "0000 0073 0000 000D 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0CA8"));
        patternsByButtonId.put(R.id.ir_button_6, buildCarrierPattern(
                "0000 0073 0000 000C 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0020 0020 0CC8"));
        patternsByButtonId.put(R.id.ir_button_bak, buildCarrierPattern(
                "0000 0073 0000 000C 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0040 0020 0CA8"));
        patternsByButtonId.put(R.id.ir_button_exit, buildCarrierPattern(
                "0000 0073 0000 000D 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0CC8"));
        patternsByButtonId.put(R.id.ir_button_clr, buildCarrierPattern(
                "0000 0073 0000 000B 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0040 0040 0CC8"));
        patternsByButtonId.put(R.id.ir_button_ent, buildCarrierPattern(                 // ENT
                "0000 0073 0000 000C 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0020 0020 0040 0020 0020 0020 0020 0CC8"));
        patternsByButtonId.put(R.id.ir_button_av1, buildCarrierPattern(                 // AV1
                "0000 0073 0000 000C 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0020 0020 0020 0020 0CC8"));
        patternsByButtonId.put(R.id.ir_button_ofir, buildCarrierPattern(                 // OFIR
                "0000 0073 0000 000C 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0020 0020 0040 0020 0CA8"));
        patternsByButtonId.put(R.id.ir_button_bto, buildCarrierPattern(                 // BTO
                "0000 0073 0000 000C 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0020 0020 0020 0020 0020 0020 0CC8"));
        patternsByButtonId.put(R.id.ir_button_sel, buildCarrierPattern(
                "0000 0073 0000 000C 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0020 0020 0020 0020 0040 0020 0CA8"));
        patternsByButtonId.put(R.id.ir_button_bfp, buildCarrierPattern(                 // BFP
                "0000 0073 0000 000C 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0020 0020 0040 0040 0020 0020 0020 0CA8"));
        patternsByButtonId.put(R.id.ir_button_9, buildCarrierPattern(
                "0000 0073 0000 000C 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0040 0020 0020 0020 0020 0020 0CA8"));
        patternsByButtonId.put(R.id.ir_button_8, buildCarrierPattern(
                "0000 0073 0000 000B 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0040 0040 0040 0020 0CA8"));
        patternsByButtonId.put(R.id.ir_button_0, buildCarrierPattern(
                "0000 0073 0000 000B 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0040 0020 0020 0040 0CC8"));
        patternsByButtonId.put(R.id.ir_button_7, buildCarrierPattern(
                "0000 0073 0000 000C 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0020 0020 0020 0020 0CC8"));
        patternsByButtonId.put(R.id.ir_button_top, buildCarrierPattern(
                "0000 0073 0000 000C 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0020 0020 0040 0020 0CA8"));
        patternsByButtonId.put(R.id.ir_button_line10, buildCarrierPattern(
                "0000 0073 0000 000B 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0040 0040 0040 0020 0020 0020 0CA8"));
        patternsByButtonId.put(R.id.ir_button_slp, buildCarrierPattern(
                "0000 0073 0000 000B 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0040 0020 0020 0040 0020 0020 0CC8"));
        patternsByButtonId.put(R.id.ir_button_bts, buildCarrierPattern(
                "0000 0073 0000 000B 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0040 0020 0020 0020 0020 0040 0CC8"));
        // SparseArray.put replaces an existing key, so repeating a button id here would keep only
        // the later code.
        patternsByButtonId.put(R.id.ir_button_slt, buildCarrierPattern(
                "0000 0073 0000 000B 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0040 0020 0020 0040 0040 0020 0CA8"));

        // Initiate IR controls based on the Android version
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
            initConsumerIr();
        else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT && hasIrSupport) {
            // hasIrSupport was set above: on KitKat and later from the FEATURE_CONSUMER_IR flag,
            // and before KitKat from the irda service being non-null. On KitKat and later the
            // manager is fetched whatever the flag says. Before KitKat, the next line narrows the
            // flag to whether write_irsend was found.
            initIrda();
            hasIrSupport = writeIrsendMethod != null;
        }
        
        
        // The IR backend is set up after the patterns are stored, and before KitKat only when the
        // irda service is present and has write_irsend, so a click before KitKat on a device
        // without it reaches only the toast branch.
        return rootView;
    }

    /**
     * Only calls the superclass. Codes, listeners and the IR backend are set up again each time
     * onCreateView builds the view, not here.
     */
    @Override
    public void onResume()
    {
        super.onResume();
    }
}
