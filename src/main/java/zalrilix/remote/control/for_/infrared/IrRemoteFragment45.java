/*
 * Shows a page of infrared remote buttons inside a view flipper and sends a stored pulse pattern
 * when one of them is tapped. onCreateView inflates the layout and wires 29 buttons to onClick. It
 * then records whether an IR emitter exists, converts each hex pattern with parseHexTimings into a
 * comma-separated decimal list keyed by button id, and sets up one sending path. onClick picks the
 * path by API level. On API 19 and above the list is split into a frequency and timings for
 * ConsumerIrManager; on older releases the whole string goes to a write_irsend method found by
 * reflection on the "irda" service. The patterns map, hasIrEmitter and the service fields are
 * shared state that onCreateView fills before any click is handled.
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

public class IrRemoteFragment45 extends Fragment implements View.OnClickListener {

    /**
     * The ConsumerIrManager used on API 19 and above; initConsumerIr sets it during onCreateView,
     * and it stays null on older releases.
     */
    ConsumerIrManager irManager;
    View rootView;
    /**
     * Maps a button's view id to its pattern in the form produced by parseHexTimings: the
     * frequency first, then the decimal timings, each followed by a comma. Buttons 15, 20 and 26
     * to 29 get no entry.
     */
    SparseArray<String> patterns;
    /**
     * Set only below API 19, and only when the "irda" service exists. It is reached through
     * reflection, so no compile-time type is available.
     */
    Object irdaService;
    Button nextButton;
    Animation inAnimation;
    Animation outAnimation;
    ViewFlipper flipper;
    /**
     * Whether sending is possible. It starts as the consumer IR feature flag; below API 19 with
     * the irda service present, it becomes whether write_irsend was found. Both send methods unbox
     * it, so it must be set before any click.
     */
    Boolean hasIrEmitter;
    /**
     * The reflected write_irsend(String) method of irdaService; it stays null if the lookup fails
     * or initIrda never runs.
     */
    Method writeIrsendMethod;

    /**
     * Sends the clicked button's pattern through ConsumerIrManager. If the button has no pattern
     * and an emitter is present, nothing happens. Without an emitter, a toast is shown whether or
     * not a pattern exists.
     */
    @TargetApi(Build.VERSION_CODES.M)
    private void transmitWithConsumerIr(View v) {

        String result = patterns.get(v.getId());

        if (result != null && hasIrEmitter) {

            // Each pattern ends with a comma, and String.split drops trailing empty strings, so
            // raw holds the frequency at index 0 followed only by the timings. For
            // "38028,572,1664," raw is [38028, 572, 1664] and timings gets two entries.
            String[] raw = result.split(",");
            int[] timings = new int[raw.length - 1];

            for (int i = 0; i < timings.length; i++) {
                // Offset by one so the frequency at index 0 is skipped.
                timings[i] = Integer.parseInt(raw[i + 1]);
                Log.d("PATTERN", raw[i+1]);
            }
            try {
                //sent two times
                irManager.transmit(Integer.parseInt(raw[0]), timings);
                // A NumberFormatException from parsing the frequency is a subclass of
                // IllegalArgumentException, so it is caught here as well. Any failure is only
                // printed, and the user gets no message.
                irManager.transmit(Integer.parseInt(raw[0]), timings);
                Log.d("FREQ", raw[0]);

            } catch (IllegalArgumentException iae) {
                iae.printStackTrace();
            }

        } else {
            // Reached when there is no emitter, or when the button has no pattern; only the first
            // case shows a toast.
            if (!hasIrEmitter) {
                Toast.makeText(getActivity().getApplicationContext(), getString(R.string.no_ir_blaster), Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Below API 19, passes the clicked button's whole pattern string, frequency included, to
     * write_irsend on the irda service object by reflection. Reflection failures, and exceptions
     * thrown inside write_irsend (wrapped by invoke in InvocationTargetException), are printed and
     * otherwise ignored. The no-pattern and no-emitter cases behave as in transmitWithConsumerIr.
     */
    private void sendViaIrda(View v) {

        String result = patterns.get(v.getId());

        if (result != null && hasIrEmitter) {
            try {
                writeIrsendMethod.invoke(irdaService, result);
            } catch (IllegalArgumentException iae) {
                iae.printStackTrace();
            } catch (IllegalAccessException iace) {
                iace.printStackTrace();
            } catch (InvocationTargetException ite) {
                ite.printStackTrace();
            }
        } else {
            if (!hasIrEmitter) {
                Toast.makeText(getActivity().getApplicationContext(), getString(R.string.no_ir_blaster), Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Turns a space-separated hex pattern into a decimal string of the form "frequency,t1,t2,...,"
     * with a trailing comma. Of the first four words, the second becomes the frequency and the
     * other three are dropped. Each remaining word is parsed as hex and scaled according to the
     * API level, release and maker. The input needs at least four words of valid hex; otherwise
     * remove or parseInt throws, and the exception reaches onCreateView.
     */
    protected String parseHexTimings(String pattern) {

        // Copied into an ArrayList because the list from Arrays.asList has a fixed size, and the
        // removals below would throw on it.
        List<String> rawHighLow = new ArrayList<>(Arrays.asList(pattern.split(" ")));

        //removes "0000"
        rawHighLow.remove(0);

        //extract and remove the frequency
        int freq = Integer.parseInt(rawHighLow.remove(0), 16);

        //removes the lengths of the intro sequence and the repeat sequence
        rawHighLow.remove(0);
        rawHighLow.remove(0);

        //convert our hex timings to decimal ones
        for (int i = 0; i < rawHighLow.size(); i++) {

            //API 19 before 4.4.3 keeps the raw counts
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT && Build.VERSION.RELEASE.compareTo("4.4.3") < 0) {
                // On API 19 before 4.4.3 each word only becomes decimal, for example 0016 becomes
                // 22 and 0040 becomes 64.
                rawHighLow.set(i, Integer.toString(Integer.parseInt(rawHighLow.get(i), 16)));
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT ||
                    Build.MANUFACTURER.equalsIgnoreCase("HTC")) {

                // On 4.4.3 and above, or on HTC devices, each count is multiplied by 26. For
                // example, 0016 is 22, giving 572, and 0040 is 64, giving 1664. Below API 19 on
                // other makers, each word only becomes decimal.
                rawHighLow.set(i, Integer.toString(Integer.parseInt(rawHighLow.get(i), 16) * 26));
            } else {
                // The first branch must be tested first: every API 19 release also passes the
                // second test, so only the order keeps counts unscaled on API 19 before 4.4.3. The
                // release check compares strings, not version numbers.
                rawHighLow.set(i, Integer.toString(Integer.parseInt(rawHighLow.get(i), 16)));
            }
        }

        // The frequency is written first as 1000000 / (freq × 0.241246), truncated. For a
        // frequency word of 006D, freq is 109, 109 × 0.241246 ≈ 26.2958, and 1000000 / 26.2958 ≈
        // 38028.9, giving 38028. A frequency word of 0000 divides by zero in double arithmetic,
        // giving infinity, which the int cast turns into Integer.MAX_VALUE.
        rawHighLow.add(0, Integer.toString((int) (1000000 / (freq * 0.241246))));

        String ccfConvertedStringPattern = "";

        for (String token : rawHighLow) {
            // Every token, the last one included, is followed by a comma; transmitWithConsumerIr
            // relies on split discarding the empty piece this leaves at the end.
            ccfConvertedStringPattern += token + ",";
        }

        return ccfConvertedStringPattern;
    }

    /**
     * Fetches the consumer IR service; onCreateView calls this only on API 19 and above.
     */
    @TargetApi(Build.VERSION_CODES.M)
    public void initConsumerIr() {
        irManager = (ConsumerIrManager) getActivity().getSystemService(Context.CONSUMER_IR_SERVICE);
    }

    /**
     * Looks up the "irda" system service and its public write_irsend(String) method. If the method
     * is missing, the exception is printed and writeIrsendMethod stays null, which onCreateView
     * turns into hasIrEmitter being false. getClass is called on the service, so the caller must
     * first check that the service is not null, as onCreateView does.
     */
    public void initIrda() {
        irdaService = getActivity().getSystemService("irda");
        Class c = irdaService.getClass();
        Class[] cArg = new Class[1];
        cArg[0] = String.class;
        try {
            writeIrsendMethod = c.getMethod("write_irsend", cArg);
        } catch (NoSuchMethodException nsme) {
            nsme.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        // The two tests together cover every API level, so each click takes exactly one of the two
        // paths.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            transmitWithConsumerIr(v);
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            sendViaIrda(v);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to its
        // container.
        rootView = inflater.inflate(
                R.layout.fragment_ir_remote_45, container, false);

        nextButton = (Button) rootView.findViewById(R.id.next_button);
        flipper = (ViewFlipper) rootView.findViewById(R.id.ir_remote_flipper);

        inAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_in);
        outAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_out);

        flipper.setInAnimation(inAnimation);
        flipper.setOutAnimation(outAnimation);

        // The next button only moves the flipper to its following page with the fade animations;
        // it is not an IR button and has no pattern.
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                flipper.showNext();
            }
        });

        // Must be read before patterns are used or init runs, because onClick tests it; below API
        // 19 the irda setup below replaces it.
        hasIrEmitter = getActivity().getApplicationContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CONSUMER_IR);

        Button b = (Button) rootView.findViewById(R.id.button_1_45);
        // All 29 IR buttons share this fragment as their listener, so onClick tells them apart
        // only by view id.
        b.setOnClickListener(this);

        b = (Button) rootView.findViewById(R.id.button_2_45);
        b.setOnClickListener(this);

        b = (Button) rootView.findViewById(R.id.button_3_45);
        b.setOnClickListener(this);

        b = (Button) rootView.findViewById(R.id.button_4_45);
        b.setOnClickListener(this);

        b = (Button) rootView.findViewById(R.id.button_5_45);
        b.setOnClickListener(this);

        b = (Button) rootView.findViewById(R.id.button_6_45);
        b.setOnClickListener(this);

        b = (Button) rootView.findViewById(R.id.button_7_45);
        b.setOnClickListener(this);

        b = (Button) rootView.findViewById(R.id.button_8_45);
        b.setOnClickListener(this);

        b = (Button) rootView.findViewById(R.id.button_9_45);
        b.setOnClickListener(this);

        b = (Button) rootView.findViewById(R.id.button_10_45);
        b.setOnClickListener(this);

        b = (Button) rootView.findViewById(R.id.button_11_45);
        b.setOnClickListener(this);

        b = (Button) rootView.findViewById(R.id.button_12_45);
        b.setOnClickListener(this);

        b = (Button) rootView.findViewById(R.id.button_13_45);
        b.setOnClickListener(this);

        b = (Button) rootView.findViewById(R.id.button_14_45);
        b.setOnClickListener(this);

        b = (Button) rootView.findViewById(R.id.button_15_45);
        b.setOnClickListener(this);

        b = (Button) rootView.findViewById(R.id.button_16_45);
        b.setOnClickListener(this);

        b = (Button) rootView.findViewById(R.id.button_17_45);
        b.setOnClickListener(this);

        b = (Button) rootView.findViewById(R.id.button_18_45);
        b.setOnClickListener(this);

        b = (Button) rootView.findViewById(R.id.button_19_45);
        b.setOnClickListener(this);

        b = (Button) rootView.findViewById(R.id.button_20_45);
        b.setOnClickListener(this);

        b = (Button) rootView.findViewById(R.id.button_21_45);
        b.setOnClickListener(this);

        b = (Button) rootView.findViewById(R.id.button_22_45);
        b.setOnClickListener(this);

        b = (Button) rootView.findViewById(R.id.button_23_45);
        b.setOnClickListener(this);

        b = (Button) rootView.findViewById(R.id.button_24_45);
        b.setOnClickListener(this);

        b = (Button) rootView.findViewById(R.id.button_25_45);
        b.setOnClickListener(this);

        b = (Button) rootView.findViewById(R.id.button_26_45);
        b.setOnClickListener(this);

        b = (Button) rootView.findViewById(R.id.button_27_45);
        b.setOnClickListener(this);

        b = (Button) rootView.findViewById(R.id.button_28_45);
        b.setOnClickListener(this);

        b = (Button) rootView.findViewById(R.id.button_29_45);
        b.setOnClickListener(this);

        // A new map is built on every onCreateView, and each pattern is parsed here, so the Build
        // checks in parseHexTimings run when the view is created rather than on each click.
        patterns = new SparseArray<>();

        // Patterns are keyed by button id, so the order of the put calls does not matter. A button
        // left out of this list stays silent when clicked on a device with an emitter.
        patterns.put(R.id.button_2_45, parseHexTimings("0000 006D 0000 0025 00AE 00AE 0015 0015 0015 0041 0015 0041 0015 0041 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0041 0015 0041 0015 0041 0015 0015 0015 0015 0015 0015 0015 0015 0015 0041 0015 0041 0015 0015 0015 0041 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0041 0015 0015 0015 0041 0015 0041 0015 0041 0015 0041 0015 05F7 00AE 00AE 0015 0041 0015 04D9"));
        patterns.put(R.id.button_1_45, parseHexTimings("0000 006D 0022 0003 00AD 00AD 0016 0016 0016 0040 0016 0040 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0040 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0040 0016 0040 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0040 0016 0040 0016 0040 0016 05F5 00AD 00AD 0016 0040 0016 0E94"));
        patterns.put(R.id.button_3_45, parseHexTimings("0000 006D 0000 0025 00AE 00AE 0015 0015 0015 0041 0015 0041 0015 0041 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0041 0015 0041 0015 0041 0015 0015 0015 0015 0015 0015 0015 0015 0015 0041 0015 0015 0015 0041 0015 0015 0015 0015 0015 0041 0015 0015 0015 0015 0015 0015 0015 0041 0015 0015 0015 0041 0015 0041 0015 0015 0015 0041 0015 0041 0015 05F7 00AE 00AE 0015 0041 0015 04D9"));
        patterns.put(R.id.button_5_45, parseHexTimings("0000 006D 0022 0003 00AD 00AD 0016 0016 0016 0040 0016 0040 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0040 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 05F6 00AD 00AD 0016 0040 0016 0E94"));
        patterns.put(R.id.button_6_45, parseHexTimings("0000 006D 0022 0003 00AD 00AD 0016 0016 0016 0040 0016 0040 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0040 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 05F7 00AD 00AD 0016 0040 0016 0E94"));
        patterns.put(R.id.button_7_45, parseHexTimings("0000 006D 0022 0003 00AD 00AD 0016 0016 0016 0040 0016 0040 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0040 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0016 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 05F7 00AD 00AD 0016 0040 0016 0E94"));
        patterns.put(R.id.button_8_45, parseHexTimings("0000 006D 0022 0003 00AD 00AD 0016 0016 0016 0040 0016 0040 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0040 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 05F7 00AD 00AD 0016 0040 0016 0E94"));
        patterns.put(R.id.button_9_45, parseHexTimings("0000 006D 0022 0003 00AD 00AD 0016 0016 0016 0040 0016 0040 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0040 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0040 0016 0016 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 05F7 00AD 00AD 0016 0040 0016 0E94"));
        patterns.put(R.id.button_10_45, parseHexTimings("0000 006D 0022 0003 00AD 00AD 0016 0016 0016 0040 0016 0040 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0040 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0016 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 05F7 00AD 00AD 0016 0040 0016 0E94"));
        patterns.put(R.id.button_11_45, parseHexTimings("0000 006D 0022 0003 00AD 00AD 0016 0016 0016 0040 0016 0040 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0040 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0016 0016 0016 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 05F7 00AD 00AD 0016 0040 0016 0E94"));
        patterns.put(R.id.button_12_45, parseHexTimings("0000 006D 0022 0003 00AD 00AD 0016 0016 0016 0040 0016 0040 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0040 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0040 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 05F5 00AD 00AD 0016 0040 0016 0E94"));
        patterns.put(R.id.button_13_45, parseHexTimings("0000 006D 0022 0003 00AD 00AD 0016 0016 0016 0040 0016 0040 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0040 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0040 0016 0040 0016 0016 0016 0040 0016 0040 0016 0040 0016 0040 0016 05F7 00AD 00AD 0016 0040 0016 0E94"));
        patterns.put(R.id.button_4_45, parseHexTimings("0000 006D 0022 0003 00AD 00AD 0016 0016 0016 0040 0016 0040 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0040 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0016 0016 0016 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0040 0016 0016 0016 0040 0016 0040 0016 0040 0016 0040 0016 05F7 00AD 00AD 0016 0040 0016 0E94"));
        patterns.put(R.id.button_14_45, parseHexTimings("0000 006D 0022 0003 00AD 00AD 0016 0016 0016 0040 0016 0040 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0040 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0040 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0016 0016 0016 0016 0016 0016 0040 0016 0040 0016 0040 0016 0040 0016 05F6 00AD 00AD 0016 0040 0016 0E94"));
        patterns.put(R.id.button_17_45, parseHexTimings("0000 006D 0022 0003 00AD 00AD 0016 0016 0016 0040 0016 0040 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0040 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0040 0016 0016 0016 0016 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0040 0016 0016 0016 0040 0016 0040 0016 0040 0016 05F5 00AD 00AD 0016 0040 0016 0E94"));
        patterns.put(R.id.button_22_45, parseHexTimings("0000 006D 0022 0003 00AD 00AD 0016 0016 0016 0040 0016 0040 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0040 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0016 0016 0016 0016 0040 0016 0016 0016 0016 0016 0016 0016 0040 0016 0016 0016 0040 0016 0040 0016 0016 0016 0040 0016 0040 0016 0040 0016 05F7 00AD 00AD 0016 0040 0016 0E94"));
        patterns.put(R.id.button_18_45, parseHexTimings("0000 006D 0022 0003 00AD 00AD 0016 0016 0016 0040 0016 0040 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0040 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0016 0016 0016 0016 0016 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0040 0016 0040 0016 0016 0016 0040 0016 0040 0016 0040 0016 05F6 00AD 00AD 0016 0040 0016 0E94"));
        patterns.put(R.id.button_23_45, parseHexTimings("0000 006D 0022 0003 00AD 00AD 0016 0016 0016 0040 0016 0040 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0040 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0016 0016 0016 0016 0016 0016 0040 0016 0040 0016 0040 0016 0040 0016 0016 0016 0040 0016 0040 0016 0040 0016 05F7 00AD 00AD 0016 0040 0016 0E94"));
        patterns.put(R.id.button_25_45, parseHexTimings("0000 006D 0022 0003 00AD 00AD 0016 0016 0016 0040 0016 0040 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0040 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0040 0016 0040 0016 0016 0016 0016 0016 0016 0016 0040 0016 0040 0016 0016 0016 0016 0016 0016 0016 0040 0016 0040 0016 0040 0016 05F7 00AD 00AD 0016 0040 0016 0E94"));
        patterns.put(R.id.button_19_45, parseHexTimings("0000 006D 0022 0003 00AD 00AD 0016 0016 0016 0040 0016 0040 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0040 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0016 0016 0040 0016 0040 0016 0016 0016 0016 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0016 0016 0040 0016 0040 0016 0040 0016 05F7 00AD 00AD 0016 0040 0016 0E94"));
        patterns.put(R.id.button_21_45, parseHexTimings("0000 006D 0022 0003 00AD 00AD 0016 0016 0016 0040 0016 0040 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0040 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0040 0016 0016 0016 0040 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0016 0016 0016 0016 0040 0016 0040 0016 0040 0016 05F6 00AD 00AD 0016 0040 0016 0E94"));
        patterns.put(R.id.button_16_45, parseHexTimings("0000 006D 0022 0003 00AD 00AD 0016 0016 0016 0040 0016 0040 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0040 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0016 0016 0016 0016 0040 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0040 0016 0016 0016 0016 0016 0040 0016 0040 0016 0040 0016 05F7 00AD 00AD 0016 0040 0016 0E94"));
        patterns.put(R.id.button_24_45, parseHexTimings("0000 006D 0022 0003 00AD 00AD 0016 0016 0016 0040 0016 0040 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0040 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0040 0016 0016 0016 0016 0016 0016 0016 0040 0016 0040 0016 0040 0016 0016 0016 0016 0016 0040 0016 0040 0016 0040 0016 05F7 00AD 00AD 0016 0040 0016 0E94"));

        // Below API 19 without the irda service, neither service is set up. The hasIrEmitter
        // checks in sendViaIrda keep the null fields from being used; a failed method lookup
        // leaves hasIrEmitter false.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Only ConsumerIrManager is set up here; irdaService and writeIrsendMethod stay null
            // on this path.
            initConsumerIr();
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT && getActivity().getSystemService("irda") != null) {
            initIrda();
            // Replaces the feature flag read earlier with whether the reflective lookup succeeded.
            hasIrEmitter = writeIrsendMethod != null;
        }

        // Returned for the framework to attach; the same view is also kept in rootView.
        return rootView;
    }

    @Override
    public void onResume() {
        // Adds nothing to the superclass behaviour; nothing is reloaded on resume.
        super.onResume();
    }
}
