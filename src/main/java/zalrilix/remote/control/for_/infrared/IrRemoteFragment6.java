/*
 * Shows a paged infrared remote whose buttons each send a fixed IR code. onCreateView inflates the
 * layout and wires each remote button to this fragment's onClick. It converts each button's Pronto
 * hex code with encodeIrPattern into a comma string keyed by view id, then sets up either
 * ConsumerIrManager (API 19 and up) or a vendor irda service reached by reflection. onClick picks
 * the sender by API level, and both senders look up the clicked id in patternsByButtonId and read
 * hasIrSupport, which onCreateView sets before any click can arrive.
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
import android.view.View.OnClickListener;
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

public class IrRemoteFragment6 extends Fragment implements OnClickListener {

    /**
     * Set only by initConsumerIr, which onCreateView calls on API 19 and up, the same levels on
     * which sendConsumerIr uses it.
     */
    ConsumerIrManager consumerIrManager;
    /**
     * Boxed flag that both senders unbox, so it must be set before a click; onCreateView sets it
     * from the consumer-IR system feature and, below API 19 with an irda service, replaces it with
     * the result of the irda lookup.
     */
    Boolean hasIrSupport;
    /**
     * Maps a button's view id to the string encodeIrPattern returns: the frequency in Hz, then the
     * durations, each followed by a comma. It is filled once per onCreateView, and an id with no
     * entry sends nothing.
     */
    SparseArray<String> patternsByButtonId;
    /**
     * Vendor service object and its write_irsend(String) method, both filled by initIrda and used
     * by sendIrda through reflection.
     */
    Object irdaService;
    Method irsendWriter;
    View rootView;
    Button nextButton;
    /**
     * Holds the pages of the button layout; nextButton advances it with the fade animations below,
     * and showNext wraps from the last page back to the first.
     */
    ViewFlipper flipper;
    Animation inAnimation;
    Animation outAnimation;

    // For Kitkat devices and newer
    @TargetApi(23)
    private void sendConsumerIr(View v) {
        String pattern = patternsByButtonId.get(v.getId());
        if (pattern != null && hasIrSupport) {
            // split drops trailing empty strings, so the trailing comma from encodeIrPattern adds
            // no element: index 0 is the frequency and the rest are durations. For example,
            // "36044,832,1664," yields frequency 36044 and the array {832, 1664}.
            String[] pattrenArray = pattern.split(",");
            int[] pattern_array = new int[pattrenArray.length - 1];
            for (int i = 0; i < pattern_array.length; i++) {
                // This parse runs outside the try, so a non-numeric duration throws
                // NumberFormatException out of the click handler.
                pattern_array[i] = Integer.parseInt(pattrenArray[i + 1]);
                Log.d("PATTERN", pattrenArray[i + 1]);
            }
            try {
                // The same frame is sent twice back to back. The catch also covers a
                // NumberFormatException from parsing the frequency, since that class extends
                // IllegalArgumentException; a rejected pattern is only logged.
                consumerIrManager.transmit(Integer.parseInt(pattrenArray[0]), pattern_array);
                consumerIrManager.transmit(Integer.parseInt(pattrenArray[0]), pattern_array);
                Log.d("FREQ", pattrenArray[0]);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        } else {
            // A button with no stored pattern on a device with IR support does nothing; the toast
            // appears only when support is false.
            if (!hasIrSupport) {
                Toast.makeText(getActivity().getApplicationContext(),
                        getString(R.string.no_ir), Toast.LENGTH_LONG)
                        .show();
            }
        }
    }

    // for Android 4.3 and lower
    private void sendIrda(View v) {
        String pattern = patternsByButtonId.get(v.getId());
        if (pattern != null && hasIrSupport) {
            try {
                // The pattern goes to the vendor method in the same comma string built for
                // ConsumerIrManager. hasIrSupport is only true here when initIrda found the method.
                irsendWriter.invoke(irdaService, pattern);
            } catch (IllegalArgumentException e) {
                // Each reflection failure is logged and the click is otherwise ignored: a bad
                // argument, an inaccessible method, or an exception thrown inside write_irsend
                // (wrapped in InvocationTargetException).
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        } else {
            if (!hasIrSupport) {
                Toast.makeText(getActivity().getApplicationContext(),
                        getString(R.string.no_ir), Toast.LENGTH_LONG)
                        .show();
            }
        }
    }

    /**
     * Converts a space-separated Pronto hex code into the comma string the senders expect. Word 1
     * becomes the frequency, and words 0, 2 and 3 are dropped. Fewer than four words makes remove
     * throw IndexOutOfBoundsException, and any non-hex word throws NumberFormatException.
     */
    protected String encodeIrPattern(String patternCode) {
        List<String> pattern = new ArrayList<String>(
                Arrays.asList(patternCode.split(" ")));
        pattern.remove(0); // start 0
        int freq = Integer.parseInt(pattern.remove(0), 16); // frequency
        // Both sequence lengths are discarded unchecked, so every word that follows, across both
        // sequences, becomes one run of durations.
        pattern.remove(0); // sequence1 length
        pattern.remove(0); // sequence2 length
        for (int i = 0; i < pattern.size(); i++) {
            // On API 19 before 4.4.3 the durations stay in carrier cycles, converted from hex to
            // decimal. On 4.4.3 and newer, or on HTC, each cycle count is multiplied by 26, roughly
            // one cycle in microseconds at about 38 kHz. On any other device below 19 the values
            // are decimal cycle counts. For example, "0020" becomes 32 on 4.4.2 and 832 on API 21.
            if (Build.VERSION.SDK_INT == 19
                    && Build.VERSION.RELEASE.compareTo("4.4.3") < 0) {
                pattern.set(i,
                        Integer.toString(Integer.parseInt(
                                pattern.get(i), 16)));
            } else if (Build.VERSION.SDK_INT >= 19
                    || Build.MANUFACTURER
                    .equalsIgnoreCase("HTC")) {
                pattern.set(i,
                        Integer.toString((Integer.parseInt(
                                pattern.get(i), 16) * 26)));
            } else {
                pattern.set(i,
                        Integer.toString(Integer.parseInt(
                                pattern.get(i), 16)));
            }
        }
        // A Pronto frequency word counts units of 0.241246 µs per carrier period, so 1,000,000
        // divided by that period gives hertz, truncated by the int cast. The 0073 used by every
        // code here gives 1000000 / (115 × 0.241246) ≈ 36044.6, stored as 36044. A word of 0000
        // divides by 0.0, and the cast turns the resulting Infinity into Integer.MAX_VALUE.
        freq = (int) (1000000 / (freq * .241246));
        // The frequency goes first, the position sendConsumerIr reads as the carrier.
        pattern.add(0, Integer.toString(freq));
        String pat = "";
        // Every element, the last included, gets a trailing comma, so [36044, 832, 1664] becomes
        // "36044,832,1664,".
        for (String p : pattern) {
            pat += p + ",";
        }
        return pat;
    }

    @TargetApi(23)
    public void initConsumerIr() {
        // Must run before any click on API 19 and up, since sendConsumerIr calls transmit on this
        // field with no null check.
        consumerIrManager = (ConsumerIrManager) getActivity().getSystemService(
                Context.CONSUMER_IR_SERVICE);
    }

    public void initIrda() {
        // "irda" is a vendor service name. onCreateView only calls this when getSystemService
        // returns a service for it.
        irdaService = getActivity().getSystemService("irda");
        // A null service would throw NullPointerException here.
        Class<?> irdaClass = irdaService.getClass();
        Class<?>[] write_irsend_params = { String.class };
        try {
            // getMethod finds only public methods, inherited ones included, whose single parameter
            // is a String.
            irsendWriter = irdaClass.getMethod("write_irsend",
                    write_irsend_params);
        } catch (NoSuchMethodException e) {
            // On failure irsendWriter stays null, and onCreateView then clears hasIrSupport.
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        // API 19 and up always take the ConsumerIrManager path; older levels take the reflective
        // irda path.
        if (Build.VERSION.SDK_INT >= 19) {
            sendConsumerIr(v);
        } else if (Build.VERSION.SDK_INT < 19) {
            sendIrda(v);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Every id looked up below must exist in fragment_ir_remote6, because each result is used
        // without a null check.
        rootView = inflater.inflate(R.layout.fragment_ir_remote6, container, false);

        nextButton = (Button) rootView.findViewById(R.id.next);
        flipper = (ViewFlipper) rootView.findViewById(R.id.view_flipper);

        inAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_in );
        outAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_out );

        flipper.setInAnimation(inAnimation);
        flipper.setOutAnimation(outAnimation);

        // The page button has its own listener, so it never reaches this fragment's onClick and
        // needs no stored pattern.
        nextButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                flipper.showNext();
            }
        });


        // Checked before the buttons are wired and used to show the no-IR toast. Below API 19 it is
        // set again from the irda setup further down.
        hasIrSupport = getActivity().getApplicationContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CONSUMER_IR);
        // Every remote button shares this fragment as its listener; the senders tell them apart by
        // view id, which is also the key in patternsByButtonId. Wiring them before the map is
        // filled is harmless, because no click arrives until the view is returned.
        Button vminus = (Button) rootView.findViewById(R.id.vminus);
        vminus.setOnClickListener(this);
        Button vup = (Button) rootView.findViewById(R.id.vup);
        vup.setOnClickListener(this);
        Button power = (Button) rootView.findViewById(R.id.power);
        power.setOnClickListener(this);
        Button exit = (Button) rootView.findViewById(R.id.exit);
        exit.setOnClickListener(this);

        Button but0 = (Button) rootView.findViewById(R.id.button0);
        but0.setOnClickListener(this);
        Button but1 = (Button) rootView.findViewById(R.id.button1);
        but1.setOnClickListener(this);
        Button but2 = (Button) rootView.findViewById(R.id.button2);
        but2.setOnClickListener(this);
        Button but3 = (Button) rootView.findViewById(R.id.button3);
        but3.setOnClickListener(this);
        Button but4 = (Button) rootView.findViewById(R.id.button4);
        but4.setOnClickListener(this);
        Button but5 = (Button) rootView.findViewById(R.id.button5);
        but5.setOnClickListener(this);
        Button but6 = (Button) rootView.findViewById(R.id.button6);
        but6.setOnClickListener(this);
        Button but7 = (Button) rootView.findViewById(R.id.button7);
        but7.setOnClickListener(this);
        Button but8 = (Button) rootView.findViewById(R.id.button8);
        but8.setOnClickListener(this);
        Button but9 = (Button) rootView.findViewById(R.id.button9);
        but9.setOnClickListener(this);
        Button butSource = (Button) rootView.findViewById(R.id.source);
        butSource.setOnClickListener(this);
        Button info = (Button) rootView.findViewById(R.id.info);
        info.setOnClickListener(this);
        Button man = (Button) rootView.findViewById(R.id.man);
        man.setOnClickListener(this);
        Button vif = (Button) rootView.findViewById(R.id.vif);
        vif.setOnClickListener(this);
        Button up = (Button) rootView.findViewById(R.id.up);
        up.setOnClickListener(this);
        Button left = (Button) rootView.findViewById(R.id.left);
        left.setOnClickListener(this);
        Button nter = (Button) rootView.findViewById(R.id.nter);
        nter.setOnClickListener(this);
        Button right = (Button) rootView.findViewById(R.id.right);
        right.setOnClickListener(this);
        Button call = (Button) rootView.findViewById(R.id.call);
        call.setOnClickListener(this);
        Button artup = (Button) rootView.findViewById(R.id.artup);
        artup.setOnClickListener(this);
        Button artright = (Button) rootView.findViewById(R.id.artright);
        artright.setOnClickListener(this);
        Button pr = (Button) rootView.findViewById(R.id.pr);
        pr.setOnClickListener(this);
        Button ch = (Button) rootView.findViewById(R.id.ch);
        ch.setOnClickListener(this);
        Button pause = (Button) rootView.findViewById(R.id.pause);
        pause.setOnClickListener(this);
        Button play = (Button) rootView.findViewById(R.id.play);
        play.setOnClickListener(this);

        // Pronto hex codes, converted for the device's IR API
        patternsByButtonId = new SparseArray<String>();
        // Each put runs encodeIrPattern once at view creation, so the per-device conversion
        // happens here rather than on each click. Every code ends with a long final gap (0CC8 or
        // 0CA8) that is converted like any other duration; 0CC8 becomes 85072 on API 21.
        patternsByButtonId
                .put(R.id.vup,
                        encodeIrPattern("0000 0073 0000 000C 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0040 0020 0020 0CC8"));

        patternsByButtonId
                .put(R.id.vminus,
                        encodeIrPattern("0000 0073 0000 000C 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0040 0040 0020 0CA8"));

        patternsByButtonId
                .put(R.id.power,
                        encodeIrPattern("0000 0073 0000 000B 0020 0020 0020 0020 0040 0020 0020 0040 0040 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0CC8"));

        patternsByButtonId
                .put(R.id.button0,
                        encodeIrPattern("0000 0073 0000 000D 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0CA8"));

        patternsByButtonId
                .put(R.id.button1,
                        encodeIrPattern("0000 0073 0000 000C 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0CC8"));

        patternsByButtonId
                .put(R.id.button2,
                        encodeIrPattern("0000 0073 0000 000D 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0020 0CA8"));

        patternsByButtonId
                .put(R.id.button3,
                        encodeIrPattern("0000 0073 0000 000C 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0CC8"));

        patternsByButtonId
                .put(R.id.button4,
                        encodeIrPattern("0000 0073 0000 000C 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0040 0020 0CA8"));

        patternsByButtonId
                .put(R.id.button5,
                        encodeIrPattern("0000 0073 0000 000C 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0040 0CC8"));

        patternsByButtonId
                .put(R.id.button6,
                        encodeIrPattern("0000 0073 0000 000D 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0CA8"));

        patternsByButtonId
                .put(R.id.button7,
                        encodeIrPattern("0000 0073 0000 000C 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0020 0020 0CC8"));

        patternsByButtonId
                .put(R.id.button8,
                        encodeIrPattern("0000 0073 0000 000C 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0040 0020 0CA8"));

        patternsByButtonId
                .put(R.id.exit,
                        encodeIrPattern("0000 0073 0000 000D 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0CC8"));

        patternsByButtonId
                .put(R.id.button9,
                        encodeIrPattern("0000 0073 0000 000B 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0040 0040 0CC8"));

        patternsByButtonId
                .put(R.id.source,
                        encodeIrPattern("0000 0073 0000 000B 0040 0040 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0020 0020 0040 0020 0020 0020 0020 0CC8"));

        patternsByButtonId
                .put(R.id.man,
                        encodeIrPattern("0000 0073 0000 000C 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0020 0020 0020 0020 0CC8"));

        patternsByButtonId
                .put(R.id.right,
                        encodeIrPattern("0000 0073 0000 000C 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0020 0020 0040 0020 0CA8"));

        patternsByButtonId
                .put(R.id.vif,
                        encodeIrPattern("0000 0073 0000 000C 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0020 0020 0020 0020 0020 0020 0CC8"));

        patternsByButtonId
                .put(R.id.call,
                        encodeIrPattern("0000 0073 0000 000C 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0020 0020 0020 0020 0040 0020 0CA8"));

        patternsByButtonId
                .put(R.id.artright,
                        encodeIrPattern("0000 0073 0000 000C 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0020 0020 0040 0040 0020 0020 0020 0CA8"));

        patternsByButtonId
                .put(R.id.left,
                        encodeIrPattern("0000 0073 0000 000B 0040 0040 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0040 0020 0020 0020 0020 0020 0CA8"));

        patternsByButtonId
                .put(R.id.up,
                        encodeIrPattern("0000 0073 0000 000B 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0040 0040 0040 0020 0CA8"));

        patternsByButtonId
                .put(R.id.nter,
                        encodeIrPattern("0000 0073 0000 000B 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0040 0020 0020 0040 0CC8"));

        patternsByButtonId
                .put(R.id.info,
                        encodeIrPattern("0000 0073 0000 000B 0040 0040 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0020 0020 0020 0020 0CC8"));

        patternsByButtonId
                .put(R.id.artup,
                        encodeIrPattern("0000 0073 0000 000B 0040 0040 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0020 0020 0040 0020 0CA8"));

        patternsByButtonId
                .put(R.id.pr,
                        encodeIrPattern("0000 0073 0000 000A 0040 0040 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0040 0040 0040 0020 0020 0020 0CA8"));

        patternsByButtonId
                .put(R.id.ch,
                        encodeIrPattern("0000 0073 0000 000A 0040 0040 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0040 0020 0020 0040 0020 0020 0CC8"));

        patternsByButtonId
                .put(R.id.pause,
                        encodeIrPattern("0000 0073 0000 000A 0040 0040 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0040 0020 0020 0020 0020 0040 0CC8"));

        patternsByButtonId
                .put(R.id.play,
                        encodeIrPattern("0000 0073 0000 000A 0040 0040 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0040 0020 0020 0040 0040 0020 0CA8"));

        // On API 19 and up, hasIrSupport keeps the system-feature value. Below 19 with an irda
        // service, it becomes whether write_irsend was found; below 19 without one, it keeps the
        // feature value.
        if (Build.VERSION.SDK_INT >= 19) {
            initConsumerIr();
        } else if (Build.VERSION.SDK_INT < 19 && getActivity().getSystemService("irda") != null) {
            initIrda();
            hasIrSupport = irsendWriter != null;
        }

        return rootView;
    }

    /**
     * Adds nothing to the inherited behaviour; the patterns and the IR setup are rebuilt only when
     * onCreateView runs again.
     */
    @Override
    public void onResume() {
        super.onResume();
    }
}
