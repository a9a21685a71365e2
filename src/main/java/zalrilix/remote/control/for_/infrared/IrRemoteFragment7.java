/*
 * Turns fixed strings of hex tokens into comma-separated frequency and duration lists, and sends
 * the one mapped to a tapped button through the device's infrared hardware. onCreateView inflates
 * the layout and computes hasIrSupport. It registers this fragment as the click listener for 29
 * buttons, fills buttonCodes by running every string through buildPattern, and then picks a
 * backend by SDK level: ConsumerIrManager from 19 up, or the reflected write_irsend method of the
 * "irda" system service below that. onClick later follows the same SDK split: transmitIr uses
 * irManager, and sendViaIrda uses irdaService and irsendMethod. Both read buttonCodes and
 * hasIrSupport, which are ready only once onCreateView has run, and a separate next button steps a
 * ViewFlipper through its pages with fade animations.
 */
package zalrilix.remote.control.for_.infrared;

import android.annotation.TargetApi;
import android.content.Context;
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
 * Acts as the click listener for every pattern button itself, while the next button gets the
 * separate onClickNext listener, so onClick only sees buttons registered in onCreateView.
 */
public class IrRemoteFragment7 extends Fragment implements View.OnClickListener {

    /**
     * Boxed flag read by both send paths; it is null until onCreateView assigns it, and unboxing
     * it in transmitIr or sendViaIrda before then would throw NullPointerException.
     */
    Boolean hasIrSupport;
    /**
     * Assigned only by initConsumerIr, which onCreateView calls on SDK 19 and later; transmitIr
     * sends every pattern through it.
     */
    ConsumerIrManager irManager;
    Button nextButton;
    ViewFlipper flipper;
    Animation inAnimation;
    Animation outAnimation;
    View rootView;
    /**
     * The object returned for the "irda" system service and the method found on it by reflection
     * are set together by initIrda below SDK 19 and used together in sendViaIrda. irsendMethod
     * stays null if the lookup fails, which onCreateView turns into hasIrSupport being false.
     */
    Object irdaService;
    Method irsendMethod;


    /**
     * Maps a button view id to the string buildPattern produced for it: carrier frequency first,
     * then durations, each followed by a comma. It is filled in onCreateView with one entry for
     * each of the 29 registered button ids.
     */
    SparseArray<String> buttonCodes;

    /**
     * Sends the pattern for the tapped button through ConsumerIrManager. With support and a mapped
     * pattern it splits the string on commas, and Java's split drops the trailing empty piece left
     * by buildPattern's final comma, so parts[0] is the frequency and parts[1..] the durations.
     * Without support it shows a toast; with support but no mapping nothing happens.
     */
    @TargetApi(23)
    private void transmitIr(View button) {
        String rawPattern = buttonCodes.get(button.getId());
        if (rawPattern != null && hasIrSupport) {
            final String[] parts = rawPattern.split(",");

            // The array is one shorter than parts because the frequency is left out, so
            // "41451,416,208," gives parts {41451, 416, 208} and pattern {416, 208}.
            int pattern[] = new int[parts.length - 1];
            for (int i = 0; i < pattern.length; i++) {
                // A non-numeric piece throws NumberFormatException here, outside the try below, so
                // this method does not catch it.
                pattern[i] = Integer.parseInt(parts[i + 1]);
                Log.d("PATTERN", parts[i + 1]);
            }

            // Both transmits parse parts[0] again; a NumberFormatException from that parse is an
            // IllegalArgumentException, so it is caught here along with any
            // IllegalArgumentException from transmit, and only a stack trace is printed.
            try {
                // the same pattern is transmitted twice
                irManager.transmit(Integer.parseInt(parts[0]), pattern);
                irManager.transmit(Integer.parseInt(parts[0]), pattern);
                // Logged only after both transmits return without throwing.
                Log.d("FREQ", parts[0]);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }


        } else if (!hasIrSupport) {
            // Reached whenever support is false, whether or not the button has a pattern.
            Toast.makeText(getActivity().getApplicationContext(), getString(R.string.doNotReport), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Older-device path that passes the whole built string, trailing comma included, as the single
     * String argument to the write_irsend method found by initIrda. When onCreateView took the
     * irda branch, hasIrSupport being true means irsendMethod was found, so invoke is not reached
     * with a null method from there.
     */
    private void sendViaIrda(View button) {
        String rawPattern = buttonCodes.get(button.getId());

        if (rawPattern != null && hasIrSupport) {
            try {
                // Reflection failures, and exceptions thrown inside write_irsend (which arrive
                // wrapped in InvocationTargetException), are only printed, so a failed tap gives
                // the user no feedback.
                irsendMethod.invoke(irdaService, rawPattern);
            } catch (
                    IllegalArgumentException e) {
                e.printStackTrace();
            } catch (
                    IllegalAccessException e) {
                e.printStackTrace();
            } catch (
                    InvocationTargetException e) {
                e.printStackTrace();
            }
        } else if (!hasIrSupport) {
            Toast.makeText(getActivity().getApplicationContext(), getString(R.string.doNotReport), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Converts a space-separated list of hex tokens into the comma-separated decimal string stored
     * in buttonCodes. The token at index 1 sets the carrier frequency, tokens 0, 2 and 3 are
     * dropped, and every later token becomes a duration. Fewer than four tokens make remove throw
     * IndexOutOfBoundsException, and a non-hex token throws NumberFormatException.
     */
    protected String buildPattern(String irBuf) {
        List<String> intCodes = new ArrayList<String>(Arrays.asList(irBuf.split(" ")));
        // Each remove(0) shifts the list left, so this sequence discards token 0, parses token 1
        // as the divisor, then discards tokens 2 and 3; durations start at the original index 4.
        intCodes.remove(0);
        int divisor_frequency = Integer.parseInt(intCodes.remove(0), 16);
        intCodes.remove(0);
        intCodes.remove(0);
        for (int i = 0; i < intCodes.size(); i++) {
            // How durations are scaled depends on the device. On SDK 19 before 4.4.3 they are only
            // converted from hex to decimal. On 4.4.3+ or HTC devices they are also multiplied by
            // 26. On any other device (below 19 and not HTC) they are only converted from hex to
            // decimal, so the irda service gets the same decimal form as the frequency.
            if (Build.VERSION.SDK_INT == 19 && Build.VERSION.RELEASE.compareTo("4.4.3") < 0) {
                intCodes.set(i, Integer.toString(Integer.parseInt(intCodes.get(i), 16)));
            } else if (Build.VERSION.SDK_INT >= 19 || Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
                // Example: token "0010" is 16 in decimal and becomes "416". Any SDK above 19
                // always lands here, as do HTC devices below 19.
                intCodes.set(i, Integer.toString(Integer.parseInt(intCodes.get(i), 16) * 26));
            } else {
                // Reached only below SDK 19 on devices whose manufacturer is not HTC.
                intCodes.set(i, Integer.toString(Integer.parseInt(intCodes.get(i), 16)));
            }
        }
        // The long numerator is promoted to double. Example: divisor 100 gives 100 × 0.241246 =
        // 24.1246, and 1000000 / 24.1246 ≈ 41451.46, which the cast on the next line truncates to
        // 41451. A divisor of 0 yields Infinity, which the int cast clamps to Integer.MAX_VALUE.
        double carrierFrequency = (1000000L / (divisor_frequency * 0.241246));
        // Inserting at index 0 puts the frequency first, where transmitIr reads it as parts[0].
        intCodes.add(0, Integer.toString((int) carrierFrequency));
        // Every element, including the last, is followed by a comma, so the result ends in "," as
        // in "41451,416,208,"; transmitIr's split ignores that trailing comma.
        String builtPattern = "";
        for (String code : intCodes) {
            builtPattern += code + ",";
        }
        return builtPattern;
    }

    /**
     * Caches the CONSUMER_IR_SERVICE system service in irManager, the only object transmitIr sends
     * through.
     */
    @TargetApi(Build.VERSION_CODES.M)
    public void initConsumerIr() {
        irManager = (ConsumerIrManager) getActivity().getSystemService(Context.CONSUMER_IR_SERVICE);
    }

    /**
     * Finds the public write_irsend(String) method on the runtime class of the "irda" service by
     * reflection. The service must be non-null here, since getClass is called on it directly. If
     * no such method exists, the stack trace is printed and irsendMethod is not assigned, which
     * onCreateView reads as no support.
     */
    public void initIrda() {
        irdaService = getActivity().getSystemService("irda");
        Class irClass = irdaService.getClass();
        Class[] args = new Class[1];
        args[0] = String.class;
        try {
            irsendMethod = irClass.getMethod("write_irsend", args);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }

    }

    /**
     * Steps the flipper to its next child with the fade animations set in onCreateView;
     * ViewFlipper wraps from the last child back to the first.
     */
    View.OnClickListener onClickNext = new View.OnClickListener() {
        public void onClick(View v) {
            flipper.showNext();

        }
    };

    /**
     * Chooses the send path by SDK level, matching the backend onCreateView set up: transmitIr
     * from 19, sendViaIrda below.
     */
    @Override
    public void onClick(View v) {
        if (android.os.Build.VERSION.SDK_INT >= 19) {
            transmitIr(v);
        } else {
            if (android.os.Build.VERSION.SDK_INT < 19) {
                sendViaIrda(v);
            }
        }

    }

    /**
     * Builds all the state the send methods need in one pass: hasIrSupport, buttonCodes and the
     * backend fields are all assigned here, before the click listeners it registers can be invoked
     * after the view is shown.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.ir_remote_layout7, container, false);

        // findViewById returns null for ids missing from ir_remote_layout7, and the calls below
        // would then throw NullPointerException.
        nextButton = (Button) rootView.findViewById(R.id.nextBtn);
        flipper = (ViewFlipper) rootView.findViewById(R.id.remote_flipper);
        // Animations are loaded with the application context and attached to the flipper once;
        // onClickNext only calls showNext.
        inAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(),
                android.R.anim.fade_in);
        outAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(),
                android.R.anim.fade_out);
        flipper.setInAnimation(inAnimation);
        flipper.setOutAnimation(outAnimation);

        nextButton.setOnClickListener(onClickNext);

        // Computed before either backend is set up; below SDK 19 it may be replaced by the result
        // of the irsendMethod lookup.
        hasIrSupport = getActivity().getApplicationContext().getPackageManager().hasSystemFeature("android.hardware.consumerir");


        // Each id is cast to Button and given this fragment as listener; a view with that id that
        // is not a Button would throw ClassCastException.
        Button tmp = (Button) rootView.findViewById(2131755295);
        tmp.setOnClickListener(this);

        tmp = (Button) rootView.findViewById(2131755294);
        tmp.setOnClickListener(this);

        tmp = (Button) rootView.findViewById(2131755293);
        tmp.setOnClickListener(this);

        tmp = (Button) rootView.findViewById(2131755306);
        tmp.setOnClickListener(this);

        tmp = (Button) rootView.findViewById(2131755296);
        tmp.setOnClickListener(this);

        tmp = (Button) rootView.findViewById(2131755297);
        tmp.setOnClickListener(this);

        tmp = (Button) rootView.findViewById(2131755298);
        tmp.setOnClickListener(this);

        tmp = (Button) rootView.findViewById(2131755299);
        tmp.setOnClickListener(this);

        tmp = (Button) rootView.findViewById(2131755300);
        tmp.setOnClickListener(this);

        tmp = (Button) rootView.findViewById(2131755301);
        tmp.setOnClickListener(this);

        tmp = (Button) rootView.findViewById(2131755302);
        tmp.setOnClickListener(this);

        tmp = (Button) rootView.findViewById(2131755303);
        tmp.setOnClickListener(this);

        tmp = (Button) rootView.findViewById(2131755304);
        tmp.setOnClickListener(this);

        tmp = (Button) rootView.findViewById(2131755305);
        tmp.setOnClickListener(this);

        tmp = (Button) rootView.findViewById(2131755307);
        tmp.setOnClickListener(this);

        tmp = (Button) rootView.findViewById(2131755308);
        tmp.setOnClickListener(this);

        tmp = (Button) rootView.findViewById(2131755309);
        tmp.setOnClickListener(this);

        tmp = (Button) rootView.findViewById(2131755310);
        tmp.setOnClickListener(this);

        tmp = (Button) rootView.findViewById(2131755312);
        tmp.setOnClickListener(this);

        tmp = (Button) rootView.findViewById(2131755313);
        tmp.setOnClickListener(this);

        tmp = (Button) rootView.findViewById(2131755314);
        tmp.setOnClickListener(this);

        tmp = (Button) rootView.findViewById(2131755316);
        tmp.setOnClickListener(this);

        tmp = (Button) rootView.findViewById(2131755317);
        tmp.setOnClickListener(this);

        tmp = (Button) rootView.findViewById(2131755318);
        tmp.setOnClickListener(this);

        tmp = (Button) rootView.findViewById(2131755319);
        tmp.setOnClickListener(this);

        tmp = (Button) rootView.findViewById(2131755320);
        tmp.setOnClickListener(this);

        tmp = (Button) rootView.findViewById(2131755321);
        tmp.setOnClickListener(this);

        tmp = (Button) rootView.findViewById(2131755322);
        tmp.setOnClickListener(this);

        tmp = (Button) rootView.findViewById(2131755323);
        tmp.setOnClickListener(this);


        // initiate SparseArray of type <Id, string pattern>
        // and map the patterns to the buttons with respect to
        // id of each button.
        buttonCodes = new SparseArray<String>();
        // Each entry runs buildPattern now, so the device-specific duration scaling is fixed when
        // the view is created. The 29 ids here are the same set registered above, so every
        // registered button has a pattern, and a malformed string would throw here and abort
        // onCreateView.
        buttonCodes.put(2131755294, buildPattern("0000 006D 0000 0024 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 05FD 0156 0055 0015 04D8"));
        buttonCodes.put(2131755295, buildPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 05FD 0156 0055 0015 0E4E"));
        buttonCodes.put(2131755293, buildPattern("0000 006D 0000 0024 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 05FD 0156 0055 0015 04D8"));
        buttonCodes.put(2131755296, buildPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 05FE 0156 0055 0015 0E4E"));
        buttonCodes.put(2131755297, buildPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 05FD 0156 0055 0015 0E4E"));
        buttonCodes.put(2131755298, buildPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 05FD 0156 0055 0015 0E4D"));
        buttonCodes.put(2131755299, buildPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 05FD 0156 0055 0015 0E4E"));
        buttonCodes.put(2131755300, buildPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 05FD 0156 0055 0015 0E4D"));
        buttonCodes.put(2131755301, buildPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 05FE 0156 0055 0015 0E4E"));
        buttonCodes.put(2131755302, buildPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 05FD 0156 0055 0015 0E4D"));
        buttonCodes.put(2131755303, buildPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 05FD 0156 0055 0015 0E4E"));
        buttonCodes.put(2131755304, buildPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 05FE 0156 0055 0015 0E4E"));
        buttonCodes.put(2131755306, buildPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 05FD 0156 0055 0015 0E4D"));
        buttonCodes.put(2131755305, buildPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 05FD 0156 0055 0015 0E4E"));
        buttonCodes.put(2131755307, buildPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 05FD 0156 0055 0015 0E4D"));
        buttonCodes.put(2131755309, buildPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 05FE 0156 0055 0015 0E4E"));
        buttonCodes.put(2131755316, buildPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 05FD 0156 0055 0015 0E4D"));
        buttonCodes.put(2131755310, buildPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 05FD 0156 0055 0015 0E4E"));
        buttonCodes.put(2131755317, buildPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 05FD 0156 0055 0015 0E4D"));
        buttonCodes.put(2131755319, buildPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 05FD 0156 0055 0015 0E4D"));
        buttonCodes.put(2131755313, buildPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 05FD 0156 0055 0015 0E4D"));
        buttonCodes.put(2131755312, buildPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 05FD 0156 0055 0015 0E4E"));
        buttonCodes.put(2131755314, buildPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 05FD 0156 0055 0015 0E4D"));
        buttonCodes.put(2131755308, buildPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 05FD 0156 0055 0015 0E4E"));
        buttonCodes.put(2131755318, buildPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 05FD 0156 0055 0015 0E4E"));
        buttonCodes.put(2131755320, buildPattern("0000 006D 0000 0024 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 05FD 0156 0055 0015 04D8"));
        buttonCodes.put(2131755321, buildPattern("0000 006D 0000 0024 0157 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 05FD 0157 0055 0015 04D8"));
        buttonCodes.put(2131755322, buildPattern("0000 006D 0000 0024 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 05FD 0156 0055 0015 04D8"));
        buttonCodes.put(2131755323, buildPattern("0000 006D 0000 0024 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 05FD 0156 0055 0015 04D8"));
        // Below SDK 19 the consumer IR feature is never reported, so initIrda is called when the
        // "irda" service exists, and support then depends on finding write_irsend. initConsumerIr
        // runs whenever the SDK is 19 or newer, whatever hasIrSupport says.
        if (android.os.Build.VERSION.SDK_INT >= 19) {
            initConsumerIr();
        } else {
            // initIrda calls getClass on the service, so the second test keeps it from running on
            // a null service when the feature flag is false.
            if (android.os.Build.VERSION.SDK_INT < 19
                    && (hasIrSupport || getActivity().getSystemService("irda") != null)) {
                initIrda();
                // Support now means only that write_irsend was found; if neither condition above
                // held, hasIrSupport keeps the false feature result and taps show the toast.
                hasIrSupport = irsendMethod != null;
            }
        }
        // The layout is inflated with attachToRoot false, so the framework attaches the returned
        // view to the container itself.
        return rootView;
    }

    /**
     * The framework re-creates fragments through this no-argument constructor when restoring them,
     * so all setup happens in onCreateView rather than through arguments here.
     */
    public IrRemoteFragment7() {
        // Required empty public constructor
    }

    /**
     * Only delegates to Fragment.onResume; no IR state is refreshed on resume, so irManager,
     * irsendMethod and hasIrSupport keep the values set in onCreateView.
     */
    public void onResume() {
        super.onResume();
    }


}
