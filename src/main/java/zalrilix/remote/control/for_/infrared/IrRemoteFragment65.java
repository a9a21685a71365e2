/*
 * Shows a TV-style remote whose buttons send fixed infrared frames, with a next button that cycles
 * through the layout's pages. onCreateView inflates the layout and reads the consumer-IR feature
 * flag into hasIrSupport. It registers this fragment as click listener on the key buttons, turns
 * each hex code into a comma-separated frame with buildPattern, and stores the frames in patterns
 * by button id. It then prepares ConsumerIrManager on KitKat and later, or a reflected irda
 * service method on older releases. onClick picks the send path by API level, and both paths look
 * up the frame by the clicked view's id.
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

public class IrRemoteFragment65 extends Fragment implements View.OnClickListener {

    /**
     * Boxed flag read by both send paths. onCreateView sets it from the consumer-IR feature, and
     * below KitKat, when an irda service exists, replaces it with whether write_irsend was found.
     */
    Boolean hasIrSupport;
    /**
     * Set only by initConsumerIr on KitKat and later, and used only by transmitIr.
     */
    ConsumerIrManager consumerIrManager;
    /**
     * Service handle and its reflected write_irsend(String) method, both set by initIrda; the
     * method stays null when the lookup fails.
     */
    Object irdaService;
    Method writeIrsendMethod;
    /**
     * Maps a button's view id to a frame from buildPattern: the carrier frequency in Hz, then the
     * durations, all comma-separated with a trailing comma.
     */
    SparseArray<String> patterns;

    View rootView;
    Button nextButton;
    /**
     * Holds the remote's pages; nextButton advances it using the fade animations below.
     */
    ViewFlipper flipper;
    Animation inAnimation;
    Animation outAnimation;

    /**
     * Sends the clicked button's frame through ConsumerIrManager. The first comma field is the
     * frequency and the rest become the int pattern, so the array is one shorter than the split.
     * The trailing comma adds no empty field because split drops trailing empty strings. Example:
     * "38028,884,884," gives frequency 38028 and pattern {884, 884}.
     */
    @TargetApi(Build.VERSION_CODES.M)
    private void transmitIr(View v) {

        String fullPattern = patterns.get(v.getId());

        // While hasIrSupport is true, an id with no entry sends nothing and shows nothing. The
        // toast appears only when the flag is false.
        if (fullPattern != null && hasIrSupport) {
            String[] splitPattern = fullPattern.split(",");
            int[] pattern = new int[splitPattern.length - 1];
            for (int x = 0; x < pattern.length; x++) {
                // Every field comes from Integer.toString output in buildPattern, so these parses
                // succeed for frames built there.
                pattern[x] = Integer.parseInt(splitPattern[x + 1]);
                Log.d("PATTERN", splitPattern[x + 1]);
            }
            try {
                // The same frame goes out twice back to back. An IllegalArgumentException from
                // transmit is printed and the click ends without a toast. A NumberFormatException
                // from parsing the frequency is a subclass, so it is handled the same way.
                consumerIrManager.transmit(Integer.parseInt(splitPattern[0]), pattern);
                consumerIrManager.transmit(Integer.parseInt(splitPattern[0]), pattern);
                Log.d("FREQ", splitPattern[0]);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        } else if (!hasIrSupport) {
            Toast.makeText(getActivity().getApplicationContext(), getString(R.string.no_ir_support), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * The path used below KitKat. It passes the whole comma string to the device's "irda" service
     * through reflection. hasIrSupport is only true here when initIrda ran and found
     * writeIrsendMethod.
     */
    private void sendViaIrda(View v) {

        String fullPattern = patterns.get(v.getId());

        if (fullPattern != null && hasIrSupport) {
            try {
                // The whole string, frequency first and trailing comma included, is the single
                // String argument. Any reflection failure is printed and the click ends silently.
                writeIrsendMethod.invoke(irdaService, fullPattern);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        } else if (!hasIrSupport) {
            Toast.makeText(getActivity().getApplicationContext(), getString(R.string.no_ir_support), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Turns a space-separated hex code into the comma frame stored in patterns. The first word is
     * dropped, the second is the frequency word, and the third and fourth are dropped. Each
     * remaining word is converted to decimal, and is multiplied by 26 on KitKat 4.4.3 and later
     * API levels or on HTC devices below KitKat. The frequency in Hz is then put in front.
     * Example: a first duration word 0022 becomes 34, or 884 when scaled.
     */
    protected String buildPattern(String sequence) {

        List<String> pulses = new ArrayList<String>(Arrays.asList(sequence.split(" ")));

        // A code with fewer than four words makes one of these removes throw
        // IndexOutOfBoundsException.
        pulses.remove(0);

        // Each remove(0) shifts the list, so this reads the second original word as hex: 006D is
        // 109.
        int freq = Integer.parseInt(pulses.remove(0), 16);

        pulses.remove(0); // unused header word
        pulses.remove(0); // pulse count, unused

        // Each remaining word is a duration counted in carrier cycles. On KitKat before 4.4.3 it
        // is passed on as a plain cycle count; on 4.4.3 or later, or on HTC devices, it is
        // multiplied by 26, about one cycle's length in microseconds at 38 kHz. Below KitKat on
        // non-HTC devices it is a plain cycle count as well.
        for (int x = 0; x < pulses.size(); x++) {
            // RELEASE is compared as a string, so "4.4", "4.4.1" and "4.4.2" take this branch,
            // while "4.4.3" and "4.4.4" fall to the next.
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT
                    && Build.VERSION.RELEASE.compareTo("4.4.3") < 0) {
                pulses.set(x, Integer.toString(Integer.parseInt(pulses.get(x), 16))); // No *26
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT ||
                    Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
                pulses.set(x, Integer.toString(Integer.parseInt(pulses.get(x), 16) * 26));
            } else {
                pulses.set(x, Integer.toString(Integer.parseInt(pulses.get(x), 16))); // No *26
            }
        }

        // With freq 109, 109 * 0.241246 is about 26.296, and 1000000 divided by that truncates to
        // 38028. A frequency word of 0000 makes the divisor 0.0, giving Infinity and then
        // Integer.MAX_VALUE after the cast.
        int hz = (int) (1000000 / (freq * 0.241246));

        pulses.add(0, (Integer.toString(hz))); // Put IR carrier freq at the beginning

        String irPattern = "";

        // Every value, the last included, gets a comma. transmitIr's split ignores the final one,
        // and sendViaIrda passes it on unchanged.
        for (String s : pulses) {
            irPattern += s + ",";
        }

        return irPattern;
    }

    /**
     * Fetches the platform IR service. onCreateView calls this only on KitKat or later, and
     * transmitIr relies on it being set.
     */
    @TargetApi(Build.VERSION_CODES.M)
    public void initConsumerIr() {
        consumerIrManager = (ConsumerIrManager) getActivity().getSystemService(Context.CONSUMER_IR_SERVICE);
    }

    /**
     * Looks up a public write_irsend(String) method on the runtime class of the irda service. If
     * the lookup fails, the exception is printed and writeIrsendMethod stays null, which
     * onCreateView turns into hasIrSupport being false.
     */
    public void initIrda() {
        // This uses a vendor "irda" system service name, not a platform constant. onCreateView
        // only calls this when the device offers such a service.
        irdaService = getActivity().getSystemService("irda");
        Class<?> irdaClass = irdaService.getClass();
        Class[] argClass = new Class[1];
        argClass[0] = String.class;
        try {
            writeIrsendMethod = irdaClass.getMethod("write_irsend", argClass);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
    }

    /**
     * Receives clicks from the key buttons registered in onCreateView; the next button has its own
     * listener. KitKat and later use transmitIr, and older releases use sendViaIrda.
     */
    @Override
    public void onClick(View v) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            transmitIr(v);
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            sendViaIrda(v);
        }
    }

    /**
     * Fills hasIrSupport and patterns and prepares the IR handle before returning the view, so all
     * three are ready by the first click.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_ir_remote_template, container, false);

        nextButton = (Button) rootView.findViewById(R.id.next_btn);

        flipper = (ViewFlipper) rootView.findViewById(R.id.remote_view_vf);
        // The platform fade resources animate each page change in both directions.
        inAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_in);
        outAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_out);
        flipper.setInAnimation(inAnimation);
        flipper.setOutAnimation(outAnimation);

        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // showNext wraps from the last page back to the first.
                flipper.showNext();
            }
        });

        // This must be set before any click, since both send paths unbox it. onCreateView assigns
        // it before the listeners can fire. Below KitKat it is set again after the irda setup.
        hasIrSupport = getActivity().getApplicationContext()
                .getPackageManager().hasSystemFeature(PackageManager.FEATURE_CONSUMER_IR);

        ((Button) rootView.findViewById(R.id.vk_8)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.vk_9)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.vk_7)).setOnClickListener(this);

        ((Button) rootView.findViewById(R.id.d_vol_btn)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.b3)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.vk_6)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.vk_5)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.vk_4)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.vk_3)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.vk_2)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.vk_1)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.mute)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.u_vol_btn)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.vk_0)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.ch_up)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.l_move)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.ch_down)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.exit)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.u_move)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.ok)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.d_move)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.power)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.r_rev)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.r_fast)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.r_fwd)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.r_play)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.r_rec)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.r_pause)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.r_stop)).setOnClickListener(this);

        // buildPattern runs once per code here, so its Build checks fix each frame's duration
        // scaling when the view is created.
        patterns = new SparseArray<String>();

        // IR codes in hex, keyed by button id
        patterns.put(R.id.vk_9,
                buildPattern("0000 006D 0000 000C 0022 0022 0022 0022 0043 0022 0022 0023 0022 0022 0021 "
                        + "0023 0021 0023 0021 0022 0022 0045 0021 0022 0044 0022 0021 0DCC"));
        patterns.put(R.id.vk_8,
                buildPattern("0000 006D 0000 000C 0022 0022 0043 0022 0022 0022 0022 0022 0022 0022 0021 "
                        + "0023 0021 0023 0021 0022 0022 0045 0021 0022 0043 0045 0022 0F75"));
        patterns.put(R.id.vk_7,
                buildPattern("0000 006D 0000 000B 0022 0022 0043 0023 0021 0023 0021 0045 0043 0045 0022 "
                        + "0022 0022 0023 0022 0023 0022 0022 0021 0023 0043 0DCD"));
        patterns.put(R.id.b3,
                buildPattern("0000 006D 0000 000D 0021 0023 0021 0022 0043 0023 0021 0023 0021 0022 0022 "
                        + "0022 0022 0023 0022 0022 0022 0022 0021 0023 0021 0023 0021 0045 0021 0DA9"));
        patterns.put(R.id.vk_6,
                buildPattern("0000 006D 0000 000C 0022 0022 0021 0023 0043 0023 0022 0023 0021 0023 0021 "
                        + "0023 0021 0022 0022 0022 0022 0023 0022 0022 0022 0044 0043 0DCB"));
        patterns.put(R.id.vk_5,
                buildPattern("0000 006D 0000 000D 0022 0022 0022 0022 0043 0022 0022 0022 0022 0022 0022 "
                        + "0022 0021 0023 0021 0023 0021 0022 0022 0022 0022 0044 0022 0022 0022 0DAA"));
        patterns.put(R.id.vk_4,
                buildPattern("0000 006D 0000 000C 0022 0022 0022 0022 0043 0023 0021 0022 0022 0022 0022 "
                        + "0022 0022 0022 0022 0022 0021 0023 0021 0045 0043 0022 0022 0DC8"));
        patterns.put(R.id.vk_3,
                buildPattern("0000 006D 0000 000C 0022 0022 0021 0023 0043 0023 0022 0023 0022 0022 0021 "
                        + "0023 0021 0023 0021 0022 0022 0022 0022 0045 0043 0045 0022 0DAA"));
        patterns.put(R.id.vk_2,
                buildPattern("0000 006D 0000 000C 0022 0023 0022 0023 0043 0022 0022 0022 0022 0023 0022 "
                        + "0023 0021 0023 0021 0023 0021 0022 0022 0045 0021 0022 0044 0DCE"));
        patterns.put(R.id.vk_1,
                buildPattern("0000 006D 0000 000D 0022 0022 0022 0023 0043 0022 0022 0022 0022 0023 0022 "
                        + "0023 0022 0022 0021 0023 0021 0023 0021 0045 0021 0023 0021 0022 0022 0DAC"));
        patterns.put(R.id.mute,
                buildPattern("0000 006D 0000 000C 0021 0023 0021 0023 0043 0023 0021 0023 0021 0023 0021 "
                        + "0022 0022 0022 0022 0023 0022 0045 0043 0023 0021 0023 0021 0DCF"));
        patterns.put(R.id.u_vol_btn,
                buildPattern("0000 006D 0000 000C 0021 0022 0022 0022 0043 0023 0021 0023 0021 0022 0022 "
                        + "0022 0022 0023 0022 0023 0021 0045 0043 0022 0022 0045 0021 0DAD"));
        patterns.put(R.id.d_vol_btn,
                buildPattern("0000 006D 0000 000D 0022 0023 0021 0023 0043 0023 0022 0023 0022 0022 0021 "
                        + "0023 0021 0023 0021 0022 0022 0022 0022 0023 0022 0023 0022 0022 0021 0DCF"));
        patterns.put(R.id.ch_up,
                buildPattern("0000 006D 0000 000C 0021 0022 0043 0023 0021 0023 0021 0022 0022 0022 0022 "
                        + "0022 0022 0045 0022 0022 0022 0022 0022 0023 0021 0023 0043 0DCE"));
        patterns.put(R.id.ch_down,
                buildPattern("0000 006D 0000 000C 0022 0022 0022 0023 0043 0022 0022 0022 0022 0023 0022 "
                        + "0022 0021 0023 0021 0045 0043 0022 0022 0023 0022 0023 0021 0DCB"));
        patterns.put(R.id.power,
                buildPattern("0000 006D 0000 000C 0022 0022 0022 0022 0043 0023 0021 0022 0022 0022 0022 "
                        + "0023 0022 0022 0022 0044 0043 0023 0021 0022 0022 0045 0021 0DA8"));
        patterns.put(R.id.exit,
                buildPattern("0000 006D 0000 000C 0022 0023 0021 0023 0043 0023 0022 0023 0022 0022 0021 "
                        + "0023 0021 0045 0043 0022 0022 0023 0022 0023 0022 0022 0021 0DCC"));
        patterns.put(R.id.r_rev,
                buildPattern("0000 006D 0000 000C 0022 0022 0043 0023 0021 0023 0021 0022 0022 0022 0022 "
                        + "0022 0022 0044 0043 0023 0021 0023 0021 0022 0022 0045 0021 0DA9"));
        patterns.put(R.id.r_fwd,
                buildPattern("0000 006D 0000 000B 0022 0022 0022 0022 0043 0022 0022 0022 0022 0023 0021 "
                        + "0023 0021 0045 0043 0045 0021 0022 0022 0022 0043 0DCC"));
        patterns.put(R.id.u_move,
                buildPattern("0000 006D 0000 000B 0021 0023 0021 0023 0043 0023 0021 0023 0021 0023 0021 "
                        + "0022 0022 0045 0043 0044 0022 0022 0043 0023 0021 0DCB"));
        patterns.put(R.id.d_move,
                buildPattern("0000 006D 0000 000B 0021 0022 0022 0022 0043 0023 0021 0022 0022 0022 0022 "
                        + "0022 0022 0045 0043 0045 0043 0045 0021 0023 0021 0DAB"));
        patterns.put(R.id.l_move,
                buildPattern("0000 006D 0000 000C 0021 0023 0043 0023 0022 0023 0022 0022 0021 0023 0021 "
                        + "0023 0021 0022 0022 0045 0021 0022 0022 0022 0043 0023 0021 0DCD"));
        patterns.put(R.id.r_fast,
                buildPattern("0000 006D 0000 000C 0022 0022 0043 0022 0022 0022 0022 0023 0022 0022 0021 "
                        + "0023 0021 0023 0021 0045 0021 0023 0021 0022 0044 0044 0022 0DAA"));



        // Sets up the IR handle for the send path that onClick will use. On devices below KitKat
        // without the irda service or its write_irsend method, hasIrSupport is false and the check
        // in sendViaIrda stops any use of the handle.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            initConsumerIr();
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT && getActivity().getSystemService("irda") != null) {
            initIrda();
            // Below KitKat, with an irda service present, this replaces the feature-flag value, so
            // support means the reflected method was found.
            hasIrSupport = writeIrsendMethod != null;
        }

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
