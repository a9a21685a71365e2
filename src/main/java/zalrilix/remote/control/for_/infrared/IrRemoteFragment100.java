/*
 * Shows a paged infrared remote screen and sends a fixed IR code for each of its key buttons.
 * onCreateView inflates the layout and wires a next button that steps a ViewFlipper through its
 * pages. It registers this fragment as click listener on 29 key buttons and turns each key's hex
 * code, via encodePattern, into a "frequency,duration,..." string kept in patterns under the
 * button's id. On a click, onClick picks the sender by API level: from 19 up sendConsumerIr splits
 * the string for ConsumerIrManager, and below 19 sendIrda passes it by reflection to the "irda"
 * service's write_irsend. hasIrEmitter, set in onCreateView, decides in both paths whether to send
 * or show a no-emitter toast.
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

public class IrRemoteFragment100 extends Fragment implements View.OnClickListener {

    /**
     * Maps each key button's view id to its encoded string; filled in onCreateView and read by
     * both send methods through the clicked view's id.
     */
    SparseArray<String> patterns;
    /**
     * The "irda" system service object, used only below API 19 as the target of
     * irsendMethod.invoke.
     */
    Object irdaService ;
    /**
     * Reflected write_irsend(String) of irdaService; remains null if the lookup fails or initIrda
     * never runs.
     */
    Method irsendMethod;
    /**
     * Boxed flag that both send methods unbox; assigned in onCreateView before any key listener
     * can fire.
     */
    Boolean hasIrEmitter;
    /**
     * Set by initConsumerIr on API 19 and up; sendConsumerIr transmits through it.
     */
    ConsumerIrManager consumerIrManager;
    View rootView;
    Button nextButton;
    /**
     * Holds the remote's pages; only nextButton changes the shown page.
     */
    ViewFlipper flipper;
    Animation fadeInAnimation ;
    Animation fadeOutAnimation ;
    @TargetApi(Build.VERSION_CODES.M)
    private void sendConsumerIr(View view) {

        // Every one of the 29 key buttons wired in onCreateView gets an entry, so null comes only
        // from some other view.
        String pattern = patterns.get(view.getId());


        // With an emitter but no pattern nothing happens; the toast appears only when there is no
        // emitter.
        if (pattern != null && hasIrEmitter) {
            // First entry is the carrier frequency, the rest are the burst durations
            String[] parts = pattern.split(",");
            // encodePattern ends its string with a comma, but String.split drops trailing empty
            // strings, so "38380,494,494," gives 3 parts and 2 values.
            int[] values = new int[parts.length - 1];

            for (int i = 0; i < values.length; i++) {
                // Parsed outside the try, so a non-numeric duration throws out of the click
                // handler.
                values[i] = Integer.parseInt(parts[i + 1]);
                Log.d("PATTERN", parts[i + 1]);
            }
            try {
                // The same frequency and pattern are sent twice back to back. A
                // NumberFormatException from parseInt(parts[0]) is an IllegalArgumentException, so
                // it is caught like a rejected pattern.
                consumerIrManager.transmit(Integer.parseInt(parts[0]), values);
                consumerIrManager.transmit(Integer.parseInt(parts[0]), values);
                Log.d("FREQ", parts[0]);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        } else if (!hasIrEmitter) {
            // Calls getActivity, so the fragment must still be attached when the click arrives.
            Toast
                    .makeText(getActivity().getApplicationContext(), getString(R.string.no_emitter), Toast.LENGTH_LONG)
                    .show();
        }
    }

    private void sendIrda(View view) {

        String pattern = patterns.get(view.getId());

        // irsendMethod stays null if initIrda found no "write_irsend" method or never ran; then
        // hasIrEmitter is false.
        if (pattern != null && hasIrEmitter) {

            try {
                // The whole encoded string, leading frequency and trailing comma included, goes to
                // write_irsend unsplit. Each reflective failure below is only printed, and the
                // click is otherwise ignored.
                irsendMethod.invoke(irdaService, pattern);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        } else if (!hasIrEmitter) {
            Toast
                    .makeText(getActivity().getApplicationContext(), getString(R.string.no_emitter), Toast.LENGTH_LONG)
                    .show();
        }
    }

    // Turns a Pronto hex code into a comma separated "frequency,duration,..." string
    protected String encodePattern(String data) {

        // Words must be separated by single spaces; a double space would yield an empty word that
        // fails hex parsing, and fewer than four words make the removals below throw.
        List<String> dataList = new ArrayList<String>(Arrays.asList(data
                .split(" ")));

        dataList.remove(0);
        // The second word is the frequency word in hex, e.g. 006C = 108 and 0067 = 103.
        int frequency = Integer.parseInt(dataList.remove(0), 16);

        // The third and fourth words are dropped unread, so the count in the fourth word is never
        // checked against the words that remain; every remaining word is converted, 34 of them in
        // the power code.
        dataList.remove(0);
        dataList.remove(0);

        // Each word is parsed as hex and rewritten in place as decimal; the branch depends only on
        // the device, so every word of one call gets the same scale. The middle branch, taken on
        // API 19 from 4.4.3 on, on higher levels, and on HTC devices at any level, multiplies by
        // 26: 0013 gives 19 × 26 = 494 and 00A3 gives 163 × 26 = 4238.
        for (int i = 0; i < dataList.size(); i++) {
            // On API 19 before Android 4.4.3 the durations stay as cycle counts, converted to
            // decimal. For example 0013 becomes 19.
            if (Build.VERSION.SDK_INT == 19 && Build.VERSION.RELEASE.compareTo("4.4.3") < 0) {
                // RELEASE is compared as text, so "4.4.2" and "4.4" sort before "4.4.3" and land
                // here, while "4.4.4" does not.
                dataList
                        .set(i, Integer.toString(Integer.valueOf(dataList.get(i), 16)));
            } else if (Build.VERSION.SDK_INT >= 19
                    || Build.MANUFACTURER.equalsIgnoreCase("HTC")) {

                // Any other device gets the plain decimal cycle counts below.
                dataList.set(i, Integer.toString(Integer.valueOf(dataList.get(i),
                        16) * 26));
            } else {
                // Reached only below API 19 on devices whose manufacturer is not HTC.
                dataList
                        .set(i, Integer.toString(Integer.valueOf(dataList.get(i), 16)));
            }

        }

        // Prepends the carrier so sendConsumerIr finds it in parts[0]: 108 gives 1000000 /
        // 26.054568 ≈ 38380.98, truncated to 38380, and 103 gives 40244. A zero frequency word
        // divides by 0.0, giving Infinity, which the cast turns into Integer.MAX_VALUE.
        dataList.add(0, Integer.toString((int) (1000000 / (frequency * 0.241246))));

        Iterator<String> it = dataList.iterator();
        // Every entry, the last included, is followed by a comma, so the result always ends in
        // ",".
        String result = "";

        while (it.hasNext()) {

            result = result + it.next() + ",";
        }

        return result;
    }

    @TargetApi(Build.VERSION_CODES.M)
    public void initConsumerIr() {
        // Called from onCreateView on API 19 and up, once the activity is available.
        consumerIrManager = (ConsumerIrManager) getActivity().getSystemService(Context.CONSUMER_IR_SERVICE);
    }

    public void initIrda() {
        // Callers must first check that this service exists; a null here would throw at getClass.
        irdaService = getActivity().getSystemService("irda");
        Class irdaClass = irdaService.getClass();
        Class[] paramTypes = new Class[1];
        paramTypes[0] = String.class;
        try {
            // Looks up a public write_irsend taking one String on the service's runtime class; on
            // NoSuchMethodException the trace is printed and irsendMethod keeps its previous
            // value, null on the first call.
            irsendMethod = irdaClass.getMethod("write_irsend", paramTypes);

        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }

    }


    @Override
    public void onClick(View v) {
        // Mirrors the setup in onCreateView: from API 19 consumerIrManager was initialised, below
        // it the irda reflection may have been.
        if (Build.VERSION.SDK_INT >= 19) {
            sendConsumerIr(v);
        } else if (Build.VERSION.SDK_INT < 19) {
            sendIrda(v);
        }
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Inflated without attaching, since the framework adds the fragment's view to container.
        rootView =  inflater.inflate(
                R.layout.ir_fragment_encoding, container, false);
        nextButton = (Button) rootView.findViewById(R.id.next_button);
        flipper = (ViewFlipper) rootView.findViewById(R.id.viewFlipper);
        // Both animations come from the platform fade resources, so each page change fades the old
        // page out and the new one in.
        fadeInAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(),android.R.anim.fade_in);
        fadeOutAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(),android.R.anim.fade_out);
        flipper.setInAnimation(fadeInAnimation);
        flipper.setOutAnimation(fadeOutAnimation);
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // showNext moves to the following page and wraps back to the first after the last.
                flipper.showNext();
            }
        });
        // Initial flag from the consumer IR feature; below API 19 it may be replaced once the
        // patterns are built.
        hasIrEmitter = getActivity().getApplicationContext().getPackageManager()
                .hasSystemFeature(PackageManager.FEATURE_CONSUMER_IR);
        ((Button) rootView.findViewById(R.id.button_audio)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.button_power)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.button_input)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.button_mute)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.button_0)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.button_1)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.button_2)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.button_3)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.button_4)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.button_5)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.button_6)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.button_7)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.button_8)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.button_9)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.button_ok)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.button_up)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.button_right)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.button_left)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.button_down)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.button_return)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.button_vol_up)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.button_vol_down)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.button_ch_up)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.button_ch_down)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.button_del)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.button_abc)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.button_str)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.button_khz)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.button_slash)).setOnClickListener(this);

        // Rebuilt on every view creation; the numbers in each string depend on the API level,
        // release and manufacturer checked in encodePattern.
        patterns = new SparseArray<String>();
        // On a device taking the multiplying branch the power code becomes
        // "38380,494,494,494,4238,..." with 34 durations and a trailing comma.
        patterns.put(R.id.button_power, encodePattern("0000 006C 0000 0011 0013 0013 0013 00A3 0013 00CB 0013 0013 0013 00A3 0013 0013 0013 00A3 0013 00CB 0013 0013 0013 00A3 0013 00CB 0013 0013 0013 00A3 0013 00CB 0013 00CB 0013 0013 0013 12FD"));
        patterns.put(R.id.button_audio, encodePattern("0000 006C 0000 0011 0013 0013 0013 00A3 0013 00CB 0013 0013 0013 00A3 0013 0013 0013 00A3 0013 00CB 0013 00CB 0013 0013 0013 00A3 0013 0013 0013 00A3 0013 00CB 0013 0013 0013 00A3 0013 1325"));
        patterns.put(R.id.button_input, encodePattern("0000 0067 0000 0011 0014 0014 0014 00A4 0014 00CC 0014 0014 0014 00A4 0014 0014 0014 00A4 0014 00CC 0014 0014 0014 00A4 0014 00CC 0014 00CC 0014 0014 0014 00A4 0014 0014 0014 00A4 0014 1333"));
        patterns.put(R.id.button_0, encodePattern("0000 006C 0000 0011 0013 0013 0013 00A3 0013 0013 0013 00A3 0013 00CB 0013 00CB 0013 0013 0013 00A3 0013 00CB 0013 0013 0013 00A3 0013 00CB 0013 0013 0013 00A3 0013 0013 0013 00A3 0013 1325"));
        patterns.put(R.id.button_1, encodePattern("0000 006C 0000 0011 0013 0013 0013 00A3 0013 0013 0013 00A3 0013 00CB 0013 00CB 0013 0013 0013 00A3 0013 00CB 0013 0013 0013 00A3 0013 0013 0013 00A3 0013 00CB 0013 00CB 0013 0013 0013 12FD"));
        patterns.put(R.id.button_2, encodePattern("0000 006C 0000 0011 0013 0013 0013 00A3 0013 0013 0013 00A3 0013 00CB 0013 00CB 0013 0013 0013 00A3 0013 00CB 0013 0013 0013 00A3 0013 0013 0013 00A3 0013 00CB 0013 0013 0013 00A3 0013 1325"));
        patterns.put(R.id.button_3, encodePattern("0000 006C 0000 0011 0013 0013 0013 00A3 0013 0013 0013 00A3 0013 00CB 0013 00CB 0013 0013 0013 00A3 0013 0013 0013 00A3 0013 00CB 0013 00CB 0013 0013 0013 00A3 0013 00CB 0013 0013 0013 12FD"));
        patterns.put(R.id.button_4, encodePattern("0000 006C 0000 0011 0013 0013 0013 00A3 0013 0013 0013 00A3 0013 00CB 0013 00CB 0013 0013 0013 00A3 0013 0013 0013 00A3 0013 00CB 0013 00CB 0013 0013 0013 00A3 0013 0013 0013 00A3 0013 1325"));
        patterns.put(R.id.button_5, encodePattern("0000 006C 0000 0011 0013 0013 0013 00A3 0013 0013 0013 00A3 0013 00CB 0013 00CB 0013 0013 0013 00A3 0013 0013 0013 00A3 0013 00CB 0013 0013 0013 00A3 0013 00CB 0013 00CB 0013 0013 0013 12FD"));
        patterns.put(R.id.button_6, encodePattern("0000 006C 0000 0011 0013 0013 0013 00A3 0013 0013 0013 00A3 0013 00CB 0013 00CB 0013 0013 0013 00A3 0013 0013 0013 00A3 0013 00CB 0013 0013 0013 00A3 0013 00CB 0013 0013 0013 00A3 0013 1325"));
        patterns.put(R.id.button_7, encodePattern("0000 006C 0000 0011 0013 0013 0013 00A3 0013 0013 0013 00A3 0013 00CB 0013 0013 0013 00A3 0013 00CB 0013 00CB 0013 0013 0013 00A3 0013 00CB 0013 0013 0013 00A3 0013 00CB 0013 0013 0013 12FD"));
        patterns.put(R.id.button_8, encodePattern("0000 006C 0000 0011 0013 0013 0013 00A3 0013 0013 0013 00A3 0013 00CB 0013 0013 0013 00A3 0013 00CB 0013 00CB 0013 0013 0013 00A3 0013 00CB 0013 0013 0013 00A3 0013 0013 0013 00A3 0013 1325"));
        patterns.put(R.id.button_mute, encodePattern("0000 006C 0000 0011 0013 0013 0013 00A3 0013 0013 0013 00A3 0013 00CB 0013 00CB 0013 0013 0013 00A3 0013 00CB 0013 0013 0013 00A3 0013 00CB 0013 0013 0013 00A3 0013 00CB 0013 0013 0013 12FD"));
        patterns.put(R.id.button_9, encodePattern("0000 0067 0000 0011 0014 0014 0014 00A4 0014 00CC 0014 0014 0014 00A4 0014 00CC 0014 0014 0014 00A4 0014 0014 0014 00A4 0014 00CC 0014 00CC 0014 0014 0014 00A4 0014 0014 0014 00A4 0014 1333"));
        patterns.put(R.id.button_ok, encodePattern("0000 006C 0000 0011 0013 0013 0013 00A3 0013 0013 0013 00A3 0013 00CB 0013 0013 0013 00A3 0013 00CB 0013 00CB 0013 0013 0013 00A3 0013 0013 0013 00A3 0013 00CB 0013 0013 0013 00A3 0013 1325"));
        patterns.put(R.id.button_right, encodePattern("0000 006C 0000 0011 0013 0013 0013 00A3 0013 00CB 0013 0013 0013 00A3 0013 0013 0013 00A3 0013 00CB 0013 00CB 0013 0013 0013 00A3 0013 0013 0013 00A3 0013 00CB 0013 00CB 0013 0013 0013 12FD"));
        patterns.put(R.id.button_vol_down, encodePattern("0000 006C 0000 0011 0013 0013 0013 00A3 0013 00CB 0013 0013 0013 00A3 0013 00CB 0013 0013 0013 00A3 0013 00CB 0013 0013 0013 00A3 0013 0013 0013 00A3 0013 00CB 0013 00CB 0013 0013 0013 12FD"));
        patterns.put(R.id.button_left, encodePattern("0000 006C 0000 0011 0013 0013 0013 00A3 0013 00CB 0013 0013 0013 00A3 0013 0013 0013 00A3 0013 00CB 0013 00CB 0013 0013 0013 00A3 0013 00CB 0013 0013 0013 00A3 0013 0013 0013 00A3 0013 1325"));
        patterns.put(R.id.button_ch_up, encodePattern("0000 006C 0000 0011 0013 0013 0013 00A3 0013 00CB 0013 0013 0013 00A3 0013 00CB 0013 0013 0013 00A3 0013 00CB 0013 0013 0013 00A3 0013 00CB 0013 0013 0013 00A3 0013 0013 0013 00A3 0013 1325"));
        patterns.put(R.id.button_del, encodePattern("0000 006C 0000 0011 0013 0013 0013 00A3 0013 0013 0013 00A3 0013 00CB 0013 0013 0013 00A3 0013 00CB 0013 0013 0013 00A3 0013 00CB 0013 0013 0013 00A3 0013 00CB 0013 0013 0013 00A3 0013 1325"));
        patterns.put(R.id.button_return, encodePattern("0000 006C 0000 0011 0013 0013 0013 00A3 0013 0013 0013 00A3 0013 00CB 0013 0013 0013 00A3 0013 00CB 0013 0013 0013 00A3 0013 00CB 0013 0013 0013 00A3 0013 00CB 0013 00CB 0013 0013 0013 12FD"));
        patterns.put(R.id.button_down, encodePattern("0000 006C 0000 0011 0013 0013 0013 00A3 0013 00CB 0013 0013 0013 00A3 0013 00CB 0013 0013 0013 00A3 0013 0013 0013 00A3 0013 00CB 0013 0013 0013 00A3 0013 00CB 0013 00CB 0013 0013 0013 12FD"));
        patterns.put(R.id.button_vol_up, encodePattern("0000 006C 0000 0011 0013 0013 0013 00A3 0013 00CB 0013 0013 0013 00A3 0013 0013 0013 00A3 0013 00CB 0013 0013 0013 00A3 0013 00CB 0013 0013 0013 00A3 0013 00CB 0013 0013 0013 00A3 0013 1325"));
        patterns.put(R.id.button_up, encodePattern("0000 006C 0000 0011 0013 0013 0013 00A3 0013 00CB 0013 0013 0013 00A3 0013 0013 0013 00A3 0013 00CB 0013 00CB 0013 0013 0013 00A3 0013 00CB 0013 0013 0013 00A3 0013 0013 0013 00A3 0013 1325"));
        patterns.put(R.id.button_ch_down, encodePattern("0000 006C 0000 0011 0013 0013 0013 00A3 0013 00CB 0013 0013 0013 00A3 0013 00CB 0013 0013 0013 00A3 0013 00CB 0013 0013 0013 00A3 0013 00CB 0013 0013 0013 00A3 0013 0013 0013 00A3 0013 1325"));
        patterns.put(R.id.button_abc, encodePattern("0000 0067 0000 0011 0014 0014 0014 00A4 0014 00CC 0014 0014 0014 00A4 0014 00CC 0014 0014 0014 00A4 0014 00CC 0014 0014 0014 00A4 0014 0014 0014 00A4 0014 00CC 0014 0014 0014 00A4 0014 1333"));
        // Unlike the others this code has 0016 as its fourth word and 44 burst words;
        // encodePattern converts all of them regardless.
        patterns.put(R.id.button_str, encodePattern("0000 0067 0000 0016 0014 00CC 0014 0014 0014 00A4 0014 00CC 0014 0014 0014 00A4 0014 00CC 0014 0014 0014 00A4 0014 00CC 0014 0014 0014 00A4 0014 00CC 0014 0014 0014 00A4 0014 00CC 0014 0014 0014 00A4 0014 00CC 0014 00CC 0014 0014 0014 0F8A"));
        patterns.put(R.id.button_khz, encodePattern("0000 0067 0000 0011 0014 0014 0014 00A4 0014 00CC 0014 0014 0014 00A4 0014 0014 0014 00A4 0014 00CC 0014 00CC 0014 0014 0014 00A4 0014 00CC 0014 0014 0014 00A4 0014 00CC 0014 0014 0014 130B"));
        patterns.put(R.id.button_slash, encodePattern("0000 006C 0000 0011 0013 0013 0013 00A3 0013 00CB 0013 0013 0013 00A3 0013 00CB 0013 0013 0013 00A3 0013 00CB 0013 0013 0013 00A3 0013 0013 0013 00A3 0013 00CB 0013 0013 0013 00A3 0013 1325"));
        // Below API 19 the irda service is set up only when it exists, and the emitter counts as
        // present once its send method is found. Otherwise sendIrda shows the toast instead.
        if (Build.VERSION.SDK_INT >= 19) {
            initConsumerIr();
        } else if (Build.VERSION.SDK_INT < 19 && getActivity().getSystemService("irda") != null) {
            initIrda();
            // A failed lookup thus overrides a true feature flag, so sendIrda shows the toast
            // rather than invoking a null method.
            hasIrEmitter = irsendMethod != null;
        }
        return rootView;
    }

    @Override
    public void onResume() {
        // Only defers to Fragment; nothing is set up again on resume, so the patterns and emitter
        // state from onCreateView stay in use.
        super.onResume();

    }



}
