/*
 * Shows a TV remote control screen whose buttons send infrared codes through the phone's IR
 * emitter. When the view is created, each button's view id is mapped to a comma-separated
 * "frequency,duration,..." string converted from a Pronto hex code. The IR backend is chosen by
 * API level: ConsumerIrManager from API 19, and below that a system service named "irda" whose
 * write_irsend(String) method is found by reflection. Every button click goes through onClick,
 * which uses the same API-level split to call sendPattern or sendIrdaCommand. Both senders read
 * the shared patterns map and hasIrSupport, so onCreateView must have run before any click is
 * handled.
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
 * Serves as the click listener for all remote buttons, while the flip button gets its own listener
 * that only pages the ViewFlipper.
 */
public class IrRemoteFragment101 extends Fragment implements View.OnClickListener {
    View rootView;
    Animation outAnimation, inAnimation;
    Button flipButton;
    ViewFlipper flipper;
    ConsumerIrManager consumerIrManager;
    /**
     * Starts from the FEATURE_CONSUMER_IR check in onCreateView; below API 19 it is replaced by
     * whether the write_irsend method was found. It is unboxed in both senders, so it must be set
     * before any click.
     */
    Boolean hasIrSupport;
    /**
     * Maps a button's view id to its converted pattern string; filled once per onCreateView.
     */
    SparseArray<String> patterns;
    /**
     * The "irda" system service object and its reflected write_irsend(String) method; both are set
     * only by initIrdaService.
     */
    Object irdaService;
    Method irsendMethod;

    /**
     * Fragments need a public no-argument constructor so the framework can recreate them.
     */
    public IrRemoteFragment101() {
    }

    /**
     * The annotation only silences lint API checks and does not guard at run time; onClick calls
     * this method only when SDK_INT is 19 or higher.
     */
    @TargetApi(23)
    private void sendPattern(View view) {
        // An id with no entry returns null, and the click is then ignored without a message when
        // IR is supported.
        String pattern = patterns.get(view.getId());
        if (pattern != null && hasIrSupport) {
            String parts[] = pattern.split(",");
            // parts[0] is the frequency and every later element is a duration, so the array is one
            // shorter than parts. The trailing comma left by toIrPattern yields no empty element
            // because String.split drops trailing empty strings.
            int[] ptrn = new int[parts.length - 1];
            for (int i = 0; i < ptrn.length; i++) {
                ptrn[i] = Integer.parseInt(parts[i + 1]);
                Log.d("PATTERN", parts[i + 1]);
            }
            try {
                // The same frequency and durations are transmitted twice in a row.
                // NumberFormatException is a subclass of IllegalArgumentException, so a bad
                // frequency here is caught, while a bad duration in the loop above is outside this
                // try and is thrown to the caller.
                consumerIrManager.transmit(Integer.parseInt(parts[0]), ptrn);
                consumerIrManager.transmit(Integer.parseInt(parts[0]), ptrn);
                Log.d("FREQ", parts[0]);

            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        } else if (!hasIrSupport) {
            // Reached only when support is missing, whether or not the button has a pattern.
            Toast.makeText(getActivity().getApplicationContext(), getString(R.string.no_ir_support_device), Toast.LENGTH_LONG).show();
        }
    }

    private void sendIrdaCommand(View view) {
        // Passes the same converted string as sendPattern, trailing comma included; below API 19
        // on non-HTC devices its durations are still carrier-cycle counts.
        String cmd = patterns.get(view.getId());
        if (cmd != null && hasIrSupport) {
            try {
                // irsendMethod and irdaService are only set when initIrdaService ran, which
                // requires the irda service below API 19; hasIrSupport is false if it failed.
                irsendMethod.invoke(irdaService, cmd);

            } catch (IllegalArgumentException e) {
                e.printStackTrace();

            } catch (IllegalAccessException e) {
                e.printStackTrace();

            } catch (InvocationTargetException e) {
                // Wraps any exception thrown inside write_irsend itself; it is only printed, so a
                // failed send shows nothing to the user.
                e.printStackTrace();
            }
        } else if (!hasIrSupport) {
            Toast.makeText(getActivity().getApplicationContext(), getString(R.string.no_ir_support_device), Toast.LENGTH_LONG).show();
        }
    }

    // Converts a Pronto hex code into "frequency,duration,duration,...".
    protected String toIrPattern(String prontoCode) {
        // Splitting on a single space means doubled spaces would produce empty tokens, and
        // parseInt would then throw NumberFormatException.
        List<String> codeArray = new ArrayList<String>(Arrays.asList(prontoCode.split(" ")));
        // The first word is dropped unread; the second, parsed as hex, becomes the frequency word.
        codeArray.remove(0);
        int frequency = Integer.parseInt(codeArray.remove(0), 16);
        // drop the two sequence length words
        codeArray.remove(0);
        codeArray.remove(0);
        for (int i = 0; i < codeArray.size(); i++) {
            // On API 19 before Android 4.4.3, and below 19 on non-HTC devices, the durations stay
            // as carrier-cycle counts, e.g. 0x0015 becomes 21.
            if (Build.VERSION.SDK_INT == 19 && Build.VERSION.RELEASE.compareTo("4.4.3") < 0) {
                codeArray.set(i, Integer.toString(Integer.parseInt(codeArray.get(i), 16)));
            } else if (Build.VERSION.SDK_INT >= 19 || Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
                // Here each count is multiplied by the fixed factor 26, so 0x0015 gives 21 × 26 =
                // 546.
                codeArray.set(i, Integer.toString(Integer.parseInt(codeArray.get(i), 16) * 26));
            } else {
                codeArray.set(i, Integer.toString(Integer.parseInt(codeArray.get(i), 16)));
            }
        }
        // The frequency word is turned into a number and placed first, with the result truncated
        // to int. For example, a word of 0x0064 (100) gives 1000000 / (100 × 0.241246) ≈ 41451.46,
        // stored as 41451. A word of zero divides by zero in double arithmetic, giving Infinity,
        // which casts to Integer.MAX_VALUE.
        codeArray.add(0, Integer.toString((int) (1000000 / (frequency * 0.241246))));
        String irPattern = "";
        for (String code : codeArray) {
            // Every value, the last one included, is followed by a comma, so "41451,546,546" comes
            // out as "41451,546,546,".
            irPattern += code + ",";
        }
        return irPattern;
    }

    @TargetApi(23)
    public void initConsumerIr() {
        // The only place consumerIrManager is set; sendPattern relies on this having run in
        // onCreateView.
        consumerIrManager = (ConsumerIrManager) getActivity().getSystemService(Context.CONSUMER_IR_SERVICE);
    }

    public void initIrdaService() {
        // onCreateView only calls this after checking that getSystemService("irda") is not null,
        // so getClass below has an object to work on.
        irdaService = getActivity().getSystemService("irda");
        Class irdaClass = irdaService.getClass();
        Class param[] = new Class[1];
        param[0] = String.class;
        try {
            // Looks up a public method named write_irsend taking one String. If it is missing,
            // irsendMethod stays null, and onCreateView then sets hasIrSupport to false.
            irsendMethod = irdaClass.getMethod("write_irsend", param);

        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View view) {
        // Uses the same API 19 split as onCreateView, so each sender only runs on the backend that
        // was set up. The second branch covers every remaining level.
        if (Build.VERSION.SDK_INT >= 19) {
            sendPattern(view);
        } else if (Build.VERSION.SDK_INT < 19) {
            sendIrdaCommand(view);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        rootView = inflater.inflate(R.layout.fragment_ir_remote_fragment101, container, false);
        flipButton = (Button) rootView.findViewById(R.id.flip_button);
        flipper = (ViewFlipper) rootView.findViewById(R.id.main_flipper);

        // Fade-in and fade-out animations are set on the flipper so that each showNext call
        // cross-fades between pages.
        inAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_in);
        outAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_out);
        flipper.setInAnimation(inAnimation);
        flipper.setOutAnimation(outAnimation);

        flipButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // showNext moves to the next child and wraps around to the first after the last.
                flipper.showNext();
            }
        });

        // Gives the Consumer IR answer used from API 19; below API 19 the value can be replaced
        // further down once the irda lookup runs.
        hasIrSupport = getActivity().getApplicationContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CONSUMER_IR);

        ((Button) rootView.findViewById(R.id.button_power)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.button_digit_ok)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.button_mute)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.button_digit_retry)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.button_digit_1)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.button_digit_2)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.button_digit_3)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.button_digit_4)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.button_digit_5)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.button_digit_6)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.button_digit_7)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.button_digit_8)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.button_digit_9)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.button_digit_0)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.Button_display)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.Button_screen_size)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.Button_menu)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.button_picture_off)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.button_exit)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.Button_aspect)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.button_pc_mode)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.Button_normal)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.Button_sre)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.Button_information)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.button_back)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.button_volume_up)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.button_volume_down)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.button_channel_up)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.button_channel_down)).setOnClickListener(this);

        // A new map is built on every view creation. Each key is a view id registered with this
        // listener above, so every remote button has an entry.
        patterns = new SparseArray<String>();

        // Conversion happens once here, using the device's API level and manufacturer at that
        // moment. Most entries share the same header words and differ only in their duration
        // pairs.
        patterns.put(R.id.button_digit_ok, toIrPattern("0000 006D 0022 0003 00AB 00AB 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0742 00AB 00AB 0015 0040 0015 0E44"));
        patterns.put(R.id.button_power, toIrPattern("0000 006D 0022 0003 00AB 00AB 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0741 00AB 00AB 0015 0040 0015 0E43"));
        patterns.put(R.id.button_mute, toIrPattern("0000 006D 0022 0003 00AB 00AB 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0741 00AB 00AB 0015 0040 0015 0E43"));
        patterns.put(R.id.button_digit_1, toIrPattern("0000 006D 0022 0003 00AB 00AB 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0742 00AB 00AB 0015 0040 0015 0E43"));
        patterns.put(R.id.button_digit_2, toIrPattern("0000 006D 0022 0003 00AB 00AB 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0741 00AB 00AB 0015 0040 0015 0E43"));
        patterns.put(R.id.button_digit_3, toIrPattern("0000 006D 0022 0003 00AB 00AB 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0741 00AB 00AB 0015 0040 0015 0E43"));
        patterns.put(R.id.button_digit_4, toIrPattern("0000 006D 0022 0003 00AB 00AB 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0741 00AB 00AB 0015 0040 0015 0E43"));
        patterns.put(R.id.button_digit_5, toIrPattern("0000 006D 0022 0003 00AB 00AB 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0741 00AB 00AB 0015 0040 0015 0E43"));
        patterns.put(R.id.button_digit_6, toIrPattern("0000 006D 0022 0003 00AB 00AB 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0742 00AB 00AB 0015 0040 0015 0E44"));
        patterns.put(R.id.button_digit_7, toIrPattern("0000 006D 0022 0003 00AB 00AB 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0742 00AB 00AB 0015 0040 0015 0E44"));
        patterns.put(R.id.button_digit_8, toIrPattern("0000 006D 0022 0003 00AB 00AB 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0741 00AB 00AB 0015 0040 0015 0E43"));
        patterns.put(R.id.button_digit_9, toIrPattern("0000 006D 0022 0003 00AB 00AB 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0742 00AB 00AB 0015 0040 0015 0E43"));
        patterns.put(R.id.button_digit_retry, toIrPattern("0000 006D 0022 0003 00AA 00AA 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0742 00AA 00AA 0015 0040 0015 0E44"));
        patterns.put(R.id.button_digit_0, toIrPattern("0000 006D 0022 0003 00AB 00AB 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0741 00AB 00AB 0015 0040 0015 0E43"));
        patterns.put(R.id.Button_display, toIrPattern("0000 006D 0022 0003 00AB 00AB 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0741 00AB 00AB 0015 0040 0015 0E43"));
        patterns.put(R.id.Button_menu, toIrPattern("0000 006D 0022 0003 00AB 00AB 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0742 00AB 00AB 0015 0040 0015 0E44"));
        patterns.put(R.id.Button_normal, toIrPattern("0000 006D 0022 0003 00AB 00AB 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0741 00AB 00AB 0015 0040 0015 0E43"));
        patterns.put(R.id.button_picture_off, toIrPattern("0000 006D 0022 0003 00AB 00AB 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0742 00AB 00AB 0015 0040 0015 0E44"));
        patterns.put(R.id.Button_sre, toIrPattern("0000 006D 0022 0003 00AB 00AB 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0741 00AB 00AB 0015 0040 0015 0E43"));
        // This entry, and those for exit and pc_mode, use different header words than the rest.
        // toIrPattern drops the two length words in either case, so all durations are converted by
        // the same rule.
        patterns.put(R.id.button_back, toIrPattern("0000 006C 0000 0011 0013 0013 0013 00A3 0013 0013 0013 00A3 0013 00CB 0013 0013 0013 00A3 0013 00CB 0013 0013 0013 00A3 0013 00CB 0013 0013 0013 00A3 0013 00CB 0013 0013 0013 00A3 0013 1325"));
        patterns.put(R.id.Button_aspect, toIrPattern("0000 006D 0022 0003 00AB 00AB 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0742 00AB 00AB 0015 0040 0015 0E43"));
        patterns.put(R.id.button_exit, toIrPattern("0000 006C 0000 0011 0013 0013 0013 00A3 0013 00CB 0013 0013 0013 00A3 0013 00CB 0013 0013 0013 00A3 0013 0013 0013 00A3 0013 00CB 0013 0013 0013 00A3 0013 00CB 0013 00CB 0013 0013 0013 12FD"));
        patterns.put(R.id.button_pc_mode, toIrPattern("0000 006C 0000 0011 0013 0013 0013 00A3 0013 00CB 0013 0013 0013 00A3 0013 0013 0013 00A3 0013 00CB 0013 0013 0013 00A3 0013 00CB 0013 0013 0013 00A3 0013 00CB 0013 0013 0013 00A3 0013 1325"));
        patterns.put(R.id.Button_screen_size, toIrPattern("0000 006D 0022 0003 00AB 00AB 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0742 00AB 00AB 0015 0040 0015 0E43"));
        patterns.put(R.id.Button_information, toIrPattern("0000 006D 0022 0003 00AB 00AB 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0742 00AB 00AB 0015 0040 0015 0E43"));
        patterns.put(R.id.button_volume_up, toIrPattern("0000 006D 0022 0003 00AB 00AB 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0741 00AB 00AB 0015 0040 0015 0E43"));
        patterns.put(R.id.button_volume_down, toIrPattern("0000 006D 0022 0003 00AB 00AB 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0741 00AB 00AB 0015 0040 0015 0E43"));
        patterns.put(R.id.button_channel_up, toIrPattern("0000 006D 0022 0003 00AB 00AB 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0742 00AB 00AB 0015 0040 0015 0E43"));
        patterns.put(R.id.button_channel_down, toIrPattern("0000 006D 0022 0003 00AB 00AB 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0741 00AB 00AB 0015 0040 0015 0E42"));

        // Runs after patterns are filled. Below API 19 the irda service is only looked up when it
        // exists, and hasIrSupport then follows whether its send method was found.
        if (Build.VERSION.SDK_INT >= 19) {
            // Only the manager is fetched here; hasIrSupport keeps its feature-check value on this
            // path.
            initConsumerIr();
        } else if (Build.VERSION.SDK_INT < 19 && getActivity().getSystemService("irda") != null) {
            initIrdaService();
            hasIrSupport = irsendMethod != null;
        }
        // The returned view already has its listeners attached, and patterns is filled before any
        // click can arrive.
        return rootView;
    }

    @Override
    public void onResume() {

        // Does nothing beyond the framework call; no IR state is refreshed on resume.
        super.onResume();
    }

}
