/*
 * Shows a two-page remote control whose buttons send fixed infrared codes through the device's IR
 * emitter. onCreateView inflates the layout, wires each remote button to onClick, converts each
 * Pronto hex code once through parsePattern into a "frequency,duration,..." string stored by view
 * ID in patterns, and then sets up the sender for the running API level. On a click, onClick picks
 * sendConsumerIr on API 19 and up or sendIrda below it. Both look up the clicked view's string and
 * read hasIrEmitter, so onCreateView must have run first. The flip button only advances the
 * ViewFlipper between pages.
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

public class IrRemoteFragment84 extends Fragment implements View.OnClickListener {

    View rootView;
    Button flipButton;
    ViewFlipper flipper;
    Animation inAnimation;
    Animation outAnimation;

    /**
     * On API 19 and up this holds the consumer IR feature check; below API 19, when the irda
     * service exists, it is true only if write_irsend was found.
     */
    Boolean hasIrEmitter;

    //API <= 18
    Object irdaService;
    /**
     * Stays null when the irda service's class has no public write_irsend(String), and
     * onCreateView then sets hasIrEmitter to false.
     */
    Method irsendMethod;

    //API 19+
    ConsumerIrManager consumerIrManager;

    /**
     * Maps a button's view ID to its parsed code string. Buttons with no entry, such as rpm and
     * spd, get null from get, so the send paths do nothing for them while an emitter is present.
     */
    SparseArray<String> patterns;

    @TargetApi(23)
    private void sendConsumerIr(View v) {
        String freqData;
        freqData = patterns.get(v.getId());
        if (freqData != null && hasIrEmitter) {
            // Field 0 is the carrier frequency and the rest are durations. The trailing comma left
            // by parsePattern yields no empty last field, because String.split drops trailing
            // empty strings. For the 13-pair codes here that gives 27 fields, so pattern holds 26
            // durations.
            String[] pattern_tmp = freqData.split(",");
            int[] pattern = new int[pattern_tmp.length-1];
            for (int i = 0; i < pattern.length; i++) {
                pattern[i] = Integer.parseInt(pattern_tmp[i+1]);
                Log.d("PATTERN", pattern_tmp[i+1]);
            }
            try {
                // ConsumerIrManager.transmit takes the carrier in hertz and the on/off durations
                // in microseconds, and the same pattern is sent twice in a row. The catch also
                // covers a NumberFormatException from parsing field 0, since that is a subclass of
                // IllegalArgumentException.
                consumerIrManager.transmit(Integer.parseInt(pattern_tmp[0]), pattern);
                consumerIrManager.transmit(Integer.parseInt(pattern_tmp[0]), pattern);
                Log.d("FREQ", pattern_tmp[0]);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        } else if (!hasIrEmitter) {
            Toast.makeText(getActivity().getApplicationContext(), getString(R.string.error_message_ir_emitter), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Passes the whole comma string from patterns, frequency field included, as the single String
     * argument of write_irsend, which is called by reflection on the irda service object.
     */
    private void sendIrda(View v) {
        String freqData;
        freqData = patterns.get(v.getId());
        if (freqData != null && hasIrEmitter) {
            try {
                // irsendMethod and irdaService are set only by initIrda, which onCreateView calls
                // below API 19 and only when the irda service exists; hasIrEmitter is then true only
                // when irsendMethod was found.
                irsendMethod.invoke(irdaService, freqData);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                // InvocationTargetException wraps whatever write_irsend itself throws. Each
                // failure here is only printed, with no message to the user.
                e.printStackTrace();
            }
        } else if (!hasIrEmitter) {
            Toast.makeText(getActivity().getApplicationContext(), getString(R.string.error_message_ir_emitter), Toast.LENGTH_LONG).show();
        }
    }

    // Converts a Pronto hex code into "frequency,duration,duration,..."
    protected String parsePattern(String pattern) {
        // The code is split on single spaces into a new ArrayList because the list from
        // Arrays.asList is fixed-size and the removals below would throw
        // UnsupportedOperationException on it.
        List<String> pattern_tmp = new ArrayList<>(Arrays.asList(pattern.split(" ")));

        // Word 0 is discarded. Word 1 is parsed as hex into the carrier divisor, so 0068 becomes
        // 104.
        pattern_tmp.remove(0);
        int frequency = Integer.parseInt(pattern_tmp.remove(0), 16);

        // Words 2 and 3 are dropped without being checked, so every remaining word is treated as a
        // duration. For a code starting 0000 0068 0000 000d that leaves 26 words, and a nonzero
        // third word, as in the power code, is dropped the same way.
        pattern_tmp.remove(0);
        pattern_tmp.remove(0);

        // Duration words are rewritten by API level. On API 19 before 4.4.3 they are only
        // converted from hex to decimal. On 4.4.3+, or on an HTC device, they are also multiplied
        // by 26, so 0x0018 = 24 becomes 624. Below API 19 on other makers they are likewise only
        // converted from hex to decimal, and that text is what sendIrda passes on.
        for (int i = 0; i < pattern_tmp.size(); i++) {
            // RELEASE is compared as a string, so "4.4" and "4.4.2" both sort before "4.4.3" and
            // take this branch.
            if (Build.VERSION.SDK_INT == 19 && Build.VERSION.RELEASE.compareTo("4.4.3") < 0) {
                pattern_tmp.set(i, Integer.toString(Integer.parseInt(pattern_tmp.get(i), 16)));
            } else if (Build.VERSION.SDK_INT >= 19 || Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
                pattern_tmp.set(i, Integer.toString(Integer.parseInt(pattern_tmp.get(i), 16) * 26));
            } else {
                pattern_tmp.set(i, Integer.toString(Integer.parseInt(pattern_tmp.get(i), 16)));
            }
        }

        // The carrier frequency in hertz is put in front of the durations: 1000000 divided by the
        // divisor times 0.241246, truncated to int. For 0068 that is 1000000 / 25.089584, about
        // 39857.2, giving 39857; for 0067 it gives 40244.
        pattern_tmp.add(0, Integer.toString((int) (1000000 / (frequency * 0.241246))));

        String pattern_final = "";

        // Every element, including the last, is followed by a comma, so the result ends in one.
        // For example, the button1 code on API 19 before 4.4.3 starts "39857,96,24,".
        for (Iterator<String> i = pattern_tmp.iterator(); i.hasNext(); ) {
            pattern_final = pattern_final.concat(i.next() + ",");
        }

        return pattern_final;
    }

    //API 19+
    @TargetApi(23)
    public void initConsumerIr() {
        // Only sendConsumerIr reads this manager, and onClick reaches it under the same API 19 and
        // up condition that onCreateView uses to call this method.
        consumerIrManager = (ConsumerIrManager) getActivity().getSystemService(Context.CONSUMER_IR_SERVICE);
    }

    //API <= 18
    public void initIrda() {
        // onCreateView calls this only after checking that the irda service is non-null, which
        // keeps the getClass call below from failing.
        irdaService = getActivity().getSystemService("irda");
        final Class<?> irc = irdaService.getClass();
        final Class<?>[] mParameterTypes = new Class<?>[]{String.class};
        try {
            // The lookup wants a public method taking exactly one String. If it is missing, the
            // stack trace is printed and irsendMethod stays null.
            irsendMethod = irc.getMethod("write_irsend", mParameterTypes);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        // Both branches pass the clicked view, and the send method uses its ID to decide whether
        // there is a code to send.
        if (Build.VERSION.SDK_INT >= 19) {
            sendConsumerIr(v);
        } else if (Build.VERSION.SDK_INT < 19) {
            sendIrda(v);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The layout must contain every ID looked up below. If findViewById returns null for any
        // of them, the setOnClickListener call after it throws.
        rootView = inflater.inflate(R.layout.virtual_remote_mian, container, false);

        flipButton = (Button) rootView.findViewById(R.id.flip_button);
        flipper = (ViewFlipper) rootView.findViewById(R.id.flipper);
        inAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_in);
        outAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_out);

        flipper.setInAnimation(inAnimation);
        flipper.setOutAnimation(outAnimation);

        // The flip button has its own listener and no entry in patterns. showNext moves to the
        // flipper's next page using the fade animations set above.
        flipButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                flipper.showNext();
            }
        });

        // Must be set before any button can be clicked, since both send paths unbox it. Below API
        // 19 it is set again after initIrda.
        hasIrEmitter = getActivity().getApplicationContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CONSUMER_IR);

        // Each remote button uses this fragment as its listener, so they all share onClick and are
        // told apart only by view ID.
        Button rc_b1 = (Button) rootView.findViewById(R.id.button1);
        rc_b1.setOnClickListener(this);
        Button rc_b2 = (Button) rootView.findViewById(R.id.button2);
        rc_b2.setOnClickListener(this);
        Button rc_b3 = (Button) rootView.findViewById(R.id.button3);
        rc_b3.setOnClickListener(this);
        Button rc_power = (Button) rootView.findViewById(R.id.power);
        rc_power.setOnClickListener(this);
        Button rc_b4 = (Button) rootView.findViewById(R.id.button4);
        rc_b4.setOnClickListener(this);
        Button rc_b5 = (Button) rootView.findViewById(R.id.button5);
        rc_b5.setOnClickListener(this);
        Button rc_b6 = (Button) rootView.findViewById(R.id.button6);
        rc_b6.setOnClickListener(this);
        Button rc_b7 = (Button) rootView.findViewById(R.id.button7);
        rc_b7.setOnClickListener(this);
        Button rc_b8 = (Button) rootView.findViewById(R.id.button8);
        rc_b8.setOnClickListener(this);
        Button rc_b9 = (Button) rootView.findViewById(R.id.button9);
        rc_b9.setOnClickListener(this);
        Button rc_b0 = (Button) rootView.findViewById(R.id.button0);
        rc_b0.setOnClickListener(this);
        Button rc_boost = (Button) rootView.findViewById(R.id.boost);
        rc_boost.setOnClickListener(this);
        Button rc_mode = (Button) rootView.findViewById(R.id.mode);
        rc_mode.setOnClickListener(this);
        Button rc_ok = (Button) rootView.findViewById(R.id.OK);
        rc_ok.setOnClickListener(this);
        Button rc_up = (Button) rootView.findViewById(R.id.up);
        rc_up.setOnClickListener(this);
        Button rc_right = (Button) rootView.findViewById(R.id.right);
        rc_right.setOnClickListener(this);
        Button rc_down = (Button) rootView.findViewById(R.id.down);
        rc_down.setOnClickListener(this);
        Button rc_left = (Button) rootView.findViewById(R.id.left);
        rc_left.setOnClickListener(this);
        Button rc_chdown = (Button) rootView.findViewById(R.id.chdown);
        rc_chdown.setOnClickListener(this);
        Button rc_chup = (Button) rootView.findViewById(R.id.chup);
        rc_chup.setOnClickListener(this);
        Button rc_left2 = (Button) rootView.findViewById(R.id.left2);
        rc_left2.setOnClickListener(this);
        Button rc_mph = (Button) rootView.findViewById(R.id.mph);
        rc_mph.setOnClickListener(this);
        Button rc_rpm = (Button) rootView.findViewById(R.id.rpm);
        rc_rpm.setOnClickListener(this);
        Button rc_spd = (Button) rootView.findViewById(R.id.spd);
        rc_spd.setOnClickListener(this);
        ((Button) rootView.findViewById(2131755322)).setOnClickListener(this);
        ((Button) rootView.findViewById(2131755323)).setOnClickListener(this);
        Button rc_timf = (Button) rootView.findViewById(R.id.timf);
        rc_timf.setOnClickListener(this);
        Button rc_voldown = (Button) rootView.findViewById(R.id.voldown);
        rc_voldown.setOnClickListener(this);
        Button rc_volup = (Button) rootView.findViewById(R.id.volup);
        rc_volup.setOnClickListener(this);

        // Each code is parsed once here, before the view is returned and can be clicked. The
        // stored text depends on the device's API level and maker through parsePattern.
        patterns = new SparseArray<>();
        patterns.put(R.id.button2, parsePattern("0000 0067 0000 000d 0060 0018 0018 0018 0030 0018 0030 0018 0030 0018 0018 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 03f6"));
        patterns.put(R.id.button1, parsePattern("0000 0068 0000 000d 0060 0018 0018 0018 0018 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 041c"));
        patterns.put(R.id.button3, parsePattern("0000 0068 0000 000d 0060 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0404"));
        patterns.put(R.id.power, parsePattern("0000 0068 005b 000d 0060 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 044b"));
        patterns.put(R.id.button4, parsePattern("0000 0068 0000 000d 0060 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0433"));
        patterns.put(R.id.button5, parsePattern("0000 0068 0000 000d 0060 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0434"));
        patterns.put(R.id.button6, parsePattern("0000 0068 0000 000d 0060 0018 0030 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 041c"));
        patterns.put(R.id.button7, parsePattern("0000 0068 0000 000d 0060 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0434"));
        patterns.put(R.id.button8, parsePattern("0000 0068 0000 000d 0060 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 041c"));
        patterns.put(R.id.button9, parsePattern("0000 0068 0000 000d 0060 0018 0018 0018 0030 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 041c"));
        patterns.put(R.id.button0, parsePattern("0000 0068 0000 000d 0060 0018 0030 0018 0030 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0404"));
        patterns.put(R.id.boost, parsePattern("0000 0068 0000 000d 0060 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0434"));
        patterns.put(R.id.mode, parsePattern("0000 0068 0000 000d 0060 0018 0030 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 041c"));
        patterns.put(R.id.volup, parsePattern("0000 0067 0000 000d 0060 0018 0019 0017 0031 0017 0031 0017 0031 0017 0031 0017 0019 0017 0031 0017 0031 0017 0019 0017 0019 0017 0019 0017 0019 03cc"));
        patterns.put(R.id.voldown, parsePattern("0000 0067 0000 000d 0060 0018 0031 0017 0019 0017 0019 0017 0031 0017 0031 0017 0019 0017 0031 0017 0031 0017 0019 0017 0019 0017 0019 0017 0019 03e4"));
        patterns.put(R.id.OK, parsePattern("0000 0068 0000 000d 0060 0018 0018 0018 0030 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 041c"));
        patterns.put(R.id.up, parsePattern("0000 0068 0000 000d 0060 0018 0018 0018 0018 0018 0030 0018 0018 0018 0030 0018 0030 0018 0030 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 03ec"));
        patterns.put(R.id.left, parsePattern("0000 0068 0000 000d 0060 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0434"));
        patterns.put(R.id.right, parsePattern("0000 0067 0000 000d 0060 0018 0019 0017 0019 0017 0031 0017 0019 0017 0031 0017 0031 0017 0031 0017 0031 0017 0019 0017 0019 0017 0019 0017 0019 03e4"));
        patterns.put(R.id.down, parsePattern("0000 0068 0000 000d 0060 0018 0030 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0404"));
        patterns.put(R.id.left2, parsePattern("0000 0067 0000 000d 0060 0018 0031 0017 0019 0017 0031 0017 0019 0017 0031 0017 0031 0017 0031 0017 0031 0017 0019 0017 0019 0017 0019 0017 0019 03cc"));
        patterns.put(R.id.chup, parsePattern("0000 0068 0000 000d 0060 0018 0030 0018 0030 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0404"));
        patterns.put(R.id.mph, parsePattern("0000 0068 0000 000d 0060 0018 0030 0018 0018 0018 0030 0018 0018 0018 0030 0018 0030 0018 0030 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 03d4"));
        patterns.put(R.id.chdown, parsePattern("0000 0068 0000 000d 0060 0018 0030 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 041c"));
        patterns.put(R.id.timf, parsePattern("0000 0068 0000 000d 0060 0018 0018 0018 0030 0018 0018 0018 0030 0018 0030 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 03ec"));

        // Sender setup comes last. On API 19 and up the feature check above stays the only emitter
        // test.
        if (Build.VERSION.SDK_INT >= 19) {
            initConsumerIr();
        } else if (Build.VERSION.SDK_INT < 19 && getActivity().getSystemService("irda") != null) {
            initIrda();
            hasIrEmitter = irsendMethod != null;
        }

        return rootView;
    }

    @Override
    public void onResume() {
        // Adds nothing beyond the base Fragment behavior.
        super.onResume();
    }
}
