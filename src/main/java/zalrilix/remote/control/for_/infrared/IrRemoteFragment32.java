/*
 * Presents a paged remote-control screen and turns button taps into infrared transmissions.
 * onCreateView inflates the layout and sets hasIrSupport. It registers this fragment as click
 * listener on the remote buttons and converts one Pronto hex string per button into a
 * comma-separated pattern through buildPulsePattern. Only then does it prepare either the
 * ConsumerIrManager path or the reflected irda path. onClick later picks a send method by API
 * level; both send methods read the shared patternsByButtonId map and hasIrSupport, so
 * onCreateView must have run before any tap. The stored patterns depend on the device's release
 * and manufacturer, because buildPulsePattern reads both while converting.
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
 * None of the fields is set in a constructor; they stay null until onCreateView fills them, and
 * the click path only reads them.
 */
public class IrRemoteFragment32 extends Fragment implements View.OnClickListener {

    /**
     * Maps a view id to the string buildPulsePattern produced for it: carrier frequency first,
     * then durations, each followed by a comma. Looked up on every tap; an id with no entry yields
     * null and the send methods then transmit nothing.
     */
    SparseArray<String> patternsByButtonId;

    /**
     * Set by initConsumerIr only on API 19 and above; stays null on lower levels.
     */
    ConsumerIrManager consumerIrManager;
    /**
     * Reflected write_irsend method taking one String; null when initIrda was not called or found
     * no such method.
     */
    Method irsendMethod;
    /**
     * The object returned for the "irda" service name, used as the target of irsendMethod.invoke;
     * set only below API 19 when that service exists.
     */
    Object irdaService;
    Button flipNextButton;
    ViewFlipper viewFlipper;
    Animation fadeInAnimation;
    Animation fadeOutAnimation;

    /**
     * Boxed flag set in onCreateView and unboxed in both send methods, so it must be set before
     * either runs, as unboxing null throws. Below 19 it ends true only when the irda service
     * exists and exposes write_irsend.
     */
    Boolean hasIrSupport;

    View rootView;

    /**
     * API 19+ path. Splits the stored pattern on commas, takes the first value as the carrier
     * frequency and the rest as the duration array, then hands both to ConsumerIrManager.transmit.
     * Without support it shows the missing-support toast; with support but no pattern for the id
     * it does nothing.
     */
    @TargetApi(23)
    private void sendConsumerIr(View view){
        String buttonPattern = patternsByButtonId.get(view.getId());

        if (buttonPattern != null && hasIrSupport) {
            String[] values = buttonPattern.split(",");
            // One slot fewer than the split result, since index 0 holds the frequency. The
            // trailing comma adds no slot because String.split drops trailing empty strings:
            // "39857,546,572," splits to three values and v becomes [546, 572].
            int[] v = new int[values.length - 1];
            for (int i = 0; i < v.length; ++i) {
                int j = i + 1;
                // j skips past the frequency, so v[0] takes values[1].
                v[i] = Integer.parseInt(values[j]);
                Log.d("PATTERN", values[j]);
            }
            try {
                // The pattern is sent twice
                consumerIrManager.transmit(Integer.parseInt(values[0]), v);
                // Both calls use the same frequency and array; transmit returns once the pattern
                // has gone out, so the two bursts follow one another.
                consumerIrManager.transmit(Integer.parseInt(values[0]), v);
                Log.d("FREQ", values[0]);

            } catch (IllegalArgumentException e) {
                // A rejected argument is only printed; no toast follows, and if the first call
                // throws, the second is not made.
                e.printStackTrace();
            }

        } else if (!hasIrSupport){
            // Reached only when support is missing; a supported device tapping an id without a
            // pattern falls through both branches silently.
            Toast.makeText(getActivity().getApplicationContext(),
                    getString(R.string.missing_support),Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Pre-19 path. It hands the whole stored pattern string to the reflected "write_irsend" method
     * without parsing it. hasIrSupport is true here only when onCreateView ran initIrda and it
     * found the method.
     */
    private void sendIrdaCommand(View view){
        // Same lookup as the ConsumerIr path; the string still carries the leading frequency and
        // trailing comma from buildPulsePattern and is passed on exactly as stored.
        String buttonPattern = patternsByButtonId.get(view.getId());

        if (buttonPattern != null && hasIrSupport) {
            try {
                // invoke passes the one String argument to write_irsend on irdaService. The three
                // catches only print the error, so a failed send gives the user no feedback.
                irsendMethod.invoke(irdaService, buttonPattern);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        } else if(!hasIrSupport) {
            // Shown when the irda service was absent or lacked write_irsend, since onCreateView
            // folds both cases into hasIrSupport.
            Toast.makeText(getActivity().getApplicationContext(),
                    getString(R.string.missing_support), Toast.LENGTH_LONG).show();
        }

    }

    /**
     * Converts a space-separated Pronto hex code into "frequency,d1,d2,...,", with the frequency
     * in Hz and each later word turned into a decimal duration. The first word and the two words
     * after the frequency are discarded unread, and every remaining word is converted whatever
     * counts those discarded words hold. Words must be separated by single spaces: a double space
     * gives an empty token and Integer.parseInt throws NumberFormatException. Fewer than four
     * words makes a remove(0) throw IndexOutOfBoundsException.
     */
    protected String buildPulsePattern(String prontoHex) {
        // Copied into an ArrayList because Arrays.asList returns a fixed-size list whose remove
        // would throw UnsupportedOperationException.
        List<String> rawValues = new ArrayList<String>(
                Arrays.asList(prontoHex.split(" ")));

        rawValues.remove(0);

        // The second word, read as hex, is the frequency word; after its removal the list starts
        // at the two words dropped next.
        int frequency = Integer.parseInt(rawValues.remove(0), 16);

        // These two words are thrown away; afterwards only duration words remain, and each loop
        // index below maps one to one onto them.
        rawValues.remove(0);
        rawValues.remove(0);

        // The branch depends only on Build fields, so every word in one call goes through the same
        // branch. A level-19 release such as "4.4.2" sorts before "4.4.3" as a String and takes
        // the first branch; "4.4.4" sorts after it and takes the second.
        for (int i = 0; i < rawValues.size(); ++i) {
            // On API 19 before 4.4.3 each hex word becomes its decimal count, unscaled. "0015"
            // becomes "21".
            if(Build.VERSION.SDK_INT == 19 && Build.VERSION.RELEASE.compareTo("4.4.3") < 0) {
                int hexRepresentation = Integer.parseInt(rawValues.get(i), 16);
                String pulseDuration = Integer.toString(hexRepresentation);

                rawValues.set(i, pulseDuration);
            } else if(Build.VERSION.SDK_INT >= 19 || Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
                // Newer releases and HTC devices get the values scaled by 26
                int hexRepresentation = Integer.parseInt(rawValues.get(i), 16);
                // With the factor 26, "0015" (21) becomes "546".
                String pulseDuration = Integer.toString(hexRepresentation * 26);

                rawValues.set(i, pulseDuration);
            } else {
                // Below 19 on a device that is not HTC, each hex word becomes its decimal count.
                rawValues.set(i, Integer.toString(Integer.parseInt(rawValues.get(i), 16)));
            }

        }

        // Carrier frequency in Hz from the Pronto frequency word
        int patternFrequency = (int) (1000000 / (frequency * 0.241246));
        // Worked example: a word of 0068 is 104, 104 * 0.241246 = 25.0896, and 1000000 / 25.0896 =
        // 39857.1, which the int cast truncates to 39857. A word of 0000 divides by zero in double
        // arithmetic, giving Infinity, which the cast turns into Integer.MAX_VALUE. Inserted at
        // index 0 so the frequency leads the pattern, as sendConsumerIr expects.
        rawValues.add(0, Integer.toString(patternFrequency));

        // Each value is appended with a comma after it, so the result always ends in a comma;
        // sendConsumerIr's split ignores it, while the irda path passes it on unchanged.
        String pulsePattern = "";

        for (String value : rawValues) {
            pulsePattern += value + ",";
        }

        return pulsePattern;
    }

    /**
     * Fetches the consumer IR service; onCreateView calls it only on API 19 and above. If this
     * yields null, hasIrSupport is already false there and sendConsumerIr never reaches transmit.
     */
    @TargetApi(23)
    public void initConsumerIr() {
        consumerIrManager = (ConsumerIrManager) getActivity().getSystemService(Context.CONSUMER_IR_SERVICE);
    }

    /**
     * Looks up the "irda" service and reflects its public write_irsend(String) method.
     * onCreateView calls it only after finding that service non-null, so getClass has an object to
     * work on.
     */
    public void initIrda() {
        irdaService = getActivity().getSystemService("irda");
        Class<?> irdaClass = irdaService.getClass();

        // Parameter list for getMethod: exactly one String, matching the single argument
        // sendIrdaCommand passes.
        Class[] paramStr = new Class[1];
        paramStr[0] = String.class;

        try {
            // If the method is missing, irsendMethod stays null and onCreateView clears
            // hasIrSupport.
            irsendMethod = irdaClass.getMethod("write_irsend", paramStr);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }

    }

    /**
     * Dispatches the remote buttons by API level: 19 and above use ConsumerIrManager, lower levels
     * use the reflected irda method. The two conditions together cover every level, so each tap
     * goes to exactly one send method.
     */
    @Override
    public void onClick(View view) {

        if (Build.VERSION.SDK_INT >= 19) {
            sendConsumerIr(view);
        } else if (Build.VERSION.SDK_INT < 19){
            sendIrdaCommand(view);
        }

    }

    /**
     * Builds the view and all state the click path reads. Order matters: hasIrSupport is set
     * before the transmit setup at the end, because the pre-19 branch there calls initIrda only
     * when the service exists and then narrows the flag further.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.ir_remote_controlfragment_lg_32, container, false);
        flipNextButton = (Button) rootView.findViewById(R.id.viewFlipper32NextButton);
        viewFlipper = (ViewFlipper) rootView.findViewById(R.id.viewFlipper32);
        // Both animations are loaded once and shared by the flipper for every page change.
        fadeInAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_in);
        fadeOutAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_out);
        viewFlipper.setInAnimation(fadeInAnimation);
        viewFlipper.setOutAnimation(fadeOutAnimation);

        // The page button has its own listener, so its taps never reach onClick and it needs no
        // pattern.
        flipNextButton.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        viewFlipper.showNext();
                    }
                });


        PackageManager packageManager = getActivity().getApplicationContext().getPackageManager();
        // On 19+ the flag comes from the declared consumer IR feature; below that, from whether
        // the "irda" service name resolves to an object.
        if (Build.VERSION.SDK_INT >= 19) {
            hasIrSupport = packageManager.hasSystemFeature(PackageManager.FEATURE_CONSUMER_IR);
        } else {
            hasIrSupport = getActivity().getSystemService("irda") != null;
        }


        //Numpad
        Button one = (Button) rootView.findViewById(R.id.num_1);
        // Each of the 29 buttons registered here with this fragment also receives a pattern
        // further down, so a tap on any of them finds an entry.
        one.setOnClickListener(this);

        Button two = (Button) rootView.findViewById(R.id.num_2);
        two.setOnClickListener(this);

        Button three = (Button) rootView.findViewById(R.id.num_3);
        three.setOnClickListener(this);

        Button four = (Button) rootView.findViewById(R.id.num_4);
        four.setOnClickListener(this);

        Button five = (Button) rootView.findViewById(R.id.num_5);
        five.setOnClickListener(this);

        Button six = (Button) rootView.findViewById(R.id.num_6);
        six.setOnClickListener(this);

        Button seven = (Button) rootView.findViewById(R.id.num_7);
        seven.setOnClickListener(this);

        Button eight = (Button) rootView.findViewById(R.id.num_8);
        eight.setOnClickListener(this);

        Button nine = (Button) rootView.findViewById(R.id.num_9);
        nine.setOnClickListener(this);

        Button zero = (Button) rootView.findViewById(R.id.num_0);
        zero.setOnClickListener(this);

        //Channel up and down
        Button chan_up = (Button) rootView.findViewById(R.id.chan_up);
        chan_up.setOnClickListener(this);

        Button chan_down = (Button) rootView.findViewById(R.id.chan_down);
        chan_down.setOnClickListener(this);

        //Volume up and down
        Button vol_up = (Button) rootView.findViewById(R.id.vl_up);
        vol_up.setOnClickListener(this);

        Button vol_down = (Button) rootView.findViewById(R.id.vl_down);
        vol_down.setOnClickListener(this);

        Button memo = (Button) rootView.findViewById(R.id.btn_memo);
        memo.setOnClickListener(this);

        Button mute = (Button) rootView.findViewById(R.id.btn_mute);
        mute.setOnClickListener(this);

        //Picture in picture and side by side
        Button pip = (Button) rootView.findViewById(R.id.pip);
        pip.setOnClickListener(this);

        Button sideBySide = (Button) rootView.findViewById(R.id.side_by_side);
        sideBySide.setOnClickListener(this);

        //home and navi
        Button home = (Button) rootView.findViewById(R.id.home);
        home.setOnClickListener(this);

        Button navi = (Button) rootView.findViewById(R.id.navi);
        navi.setOnClickListener(this);

        //back and list
        Button back = (Button) rootView.findViewById(R.id.back);
        back.setOnClickListener(this);

        Button list = (Button) rootView.findViewById(R.id.list);
        list.setOnClickListener(this);

        //power on and off
        Button pwr_on = (Button) rootView.findViewById(R.id.pw_on);
        pwr_on.setOnClickListener(this);
        Button pwr_off = (Button) rootView.findViewById(R.id.pw_off);
        pwr_off.setOnClickListener(this);

        //Media controls
        Button media_play = (Button) rootView.findViewById(R.id.media_play);
        media_play.setOnClickListener(this);

        Button media_stop = (Button) rootView.findViewById(R.id.media_stop);
        media_stop.setOnClickListener(this);

        Button media_pause = (Button) rootView.findViewById(R.id.media_pause);
        media_pause.setOnClickListener(this);

        Button media_rev = (Button) rootView.findViewById(R.id.media_rewind);
        media_rev.setOnClickListener(this);

        Button menu = (Button) rootView.findViewById(R.id.home_menu);
        menu.setOnClickListener(this);


        // A new map replaces any from an earlier onCreateView, so entries are rebuilt for the
        // current view's ids. Values are computed here rather than per tap, so buildPulsePattern's
        // Build checks run once per button at view creation.
        patternsByButtonId = new SparseArray<>();

        // SparseArray keys by id, so the order of these puts does not matter. Every entry goes
        // through the same conversion, so a change to buildPulsePattern changes every button.
        patternsByButtonId.put(R.id.num_2, buildPulsePattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));

        patternsByButtonId.put(R.id.num_1, buildPulsePattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));

        patternsByButtonId.put(R.id.num_3, buildPulsePattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));

        patternsByButtonId.put(R.id.num_4, buildPulsePattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));

        patternsByButtonId.put(R.id.num_5, buildPulsePattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));

        patternsByButtonId.put(R.id.num_6, buildPulsePattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));

        patternsByButtonId.put(R.id.num_7, buildPulsePattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));

        patternsByButtonId.put(R.id.num_8, buildPulsePattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));

        patternsByButtonId.put(R.id.num_9, buildPulsePattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));

        patternsByButtonId.put(R.id.num_0, buildPulsePattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));

        patternsByButtonId.put(R.id.chan_up, buildPulsePattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));

        patternsByButtonId.put(R.id.chan_down, buildPulsePattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));

        patternsByButtonId.put(R.id.vl_up, buildPulsePattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));

        patternsByButtonId.put(R.id.vl_down, buildPulsePattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));

        patternsByButtonId.put(R.id.btn_mute, buildPulsePattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0689 0157 0056 0015 0E94"));

        patternsByButtonId.put(R.id.btn_memo, buildPulsePattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));

        patternsByButtonId.put(R.id.side_by_side, buildPulsePattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));

        patternsByButtonId.put(R.id.pip, buildPulsePattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));

        patternsByButtonId.put(R.id.home, buildPulsePattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));

        patternsByButtonId.put(R.id.navi, buildPulsePattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));

        patternsByButtonId.put(R.id.back, buildPulsePattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));

        patternsByButtonId.put(R.id.list, buildPulsePattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));

        patternsByButtonId.put(R.id.pw_on, buildPulsePattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));

        patternsByButtonId.put(R.id.pw_off, buildPulsePattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));

        patternsByButtonId.put(R.id.media_play, buildPulsePattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));

        patternsByButtonId.put(R.id.media_pause, buildPulsePattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));

        patternsByButtonId.put(R.id.media_rewind, buildPulsePattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));

        patternsByButtonId.put(R.id.media_stop, buildPulsePattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));

        patternsByButtonId.put(R.id.home_menu, buildPulsePattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));

        // Runs after the map is filled, though neither init reads it. On 19+ the manager is
        // fetched even when the feature is absent; the flag keeps it unused then.
        if (Build.VERSION.SDK_INT >= 19) {
            initConsumerIr();
        } else if(Build.VERSION.SDK_INT < 19 && hasIrSupport) {
            // Reached only when the irda service exists, which initIrda relies on before calling
            // getClass.
            initIrda();
            // Support below 19 now also requires write_irsend to have been found; without this,
            // sendIrdaCommand would invoke a null Method. With the flag cleared, it shows the
            // toast instead.
            hasIrSupport = irsendMethod != null;
        }


        // Returned after all setup, so any tap the view delivers finds the map and flag already
        // filled.
        return rootView;
    }

    /**
     * Only forwards to the base class; no IR state is refreshed on resume, so hasIrSupport keeps
     * the value computed in onCreateView.
     */
    @Override
    public void onResume() {
        super.onResume();
    }
}
