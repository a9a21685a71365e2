/*
 * Shows a set of remote-control buttons on pages that fade from one to the next, and sends a fixed
 * infrared code when a button is pressed. onCreateView sends clicks on the listed buttons to
 * onClick. It turns each hex code string into a comma string of frequency then durations through
 * parseTimings, stores it in patterns under the button id, and prepares a sender for the API
 * level. From KitKat on that sender is ConsumerIrManager; below it, a write_irsend method found by
 * reflection on the "irda" system service. onClick calls the sender that matches the API level,
 * and that sender looks up the clicked id and either sends the code or shows a toast when
 * hasIrEmitter is false.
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

public class RemoteControlFragment4 extends Fragment implements View.OnClickListener {
    /**
     * Set only by initIrda, and stays null when the lookup throws or when initIrda never runs, as
     * on KitKat and later.
     */
    Method irsendMethod;
    /**
     * Receiver object that irsendMethod is invoked on; set only below KitKat.
     */
    Object irdaService;
    /**
     * Set only by initConsumerIr, which onCreateView calls only from KitKat on, so transmitIr
     * relies on that path having run first.
     */
    ConsumerIrManager irManager;
    /**
     * Keyed by button view id; each value is the comma string made by parseTimings, with the
     * frequency first and the durations after it.
     */
    SparseArray<String> patterns;
    /**
     * Boxed, so it is null until onCreateView assigns it; that happens before the view is
     * returned, so before any click can unbox it.
     */
    Boolean hasIrEmitter;
    View rootView;
    Button nextButton;
    ViewFlipper flipper;
    Animation fadeOutAnimation;
    Animation fadeInAnimation;

    @TargetApi(Build.VERSION_CODES.M)
    private void transmitIr(View view) {
        // An id with no entry gives null, and with an emitter present the click then does nothing,
        // because neither branch below matches.
        String patternDefinition = patterns.get(view.getId());
        if (patternDefinition != null && hasIrEmitter) {
            String[] split = patternDefinition.split(",");
            // The stored string ends with a comma, but split drops trailing empty strings. So
            // "40244,2496,624," gives three parts and a pattern of two durations.
            int[] pattern = new int[split.length - 1];

            for (int i = 0; i < pattern.length; i++) {
                // Parts after the first are durations; the first part is the carrier frequency
                // passed separately to transmit.
                pattern[i] = Integer.parseInt(split[i + 1]);
                Log.d("PATTERN", split[i + 1]);
            }

            try {
                // the pattern is sent twice
                irManager.transmit(Integer.parseInt(split[0]), pattern);
                // transmit rejects bad patterns with IllegalArgumentException, which the catch
                // below only prints, so a rejected code fails silently for the user.
                irManager.transmit(Integer.parseInt(split[0]), pattern);
                Log.d("FREQ", split[0]);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        } else if (!hasIrEmitter) {
            // Reached only when hasIrEmitter is false, whether or not the id has a pattern.
            Toast.makeText(getActivity().getApplicationContext(), getString(R.string.no_ir_emitter_can_not_transmit), Toast.LENGTH_LONG).show();
        }
    }

    private void sendIrdaCommand(View view) {
        String patternDefinition = patterns.get(view.getId());
        // hasIrEmitter is checked before invoke. Below KitKat it is true only when initIrda found
        // irsendMethod.
        if (patternDefinition != null && hasIrEmitter) {
            try {
                // Passes the whole converted string, frequency included, as the single String
                // argument that matched the signature in initIrda.
                irsendMethod.invoke(irdaService, patternDefinition);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        } else if (!hasIrEmitter) {
            Toast.makeText(getActivity().getApplicationContext(), getString(R.string.no_ir_emitter_can_not_transmit), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Turns a space-separated string of four-digit hex words into "frequency,d1,d2,...,". The
     * first four words are a header; only the second is used. The count words are dropped, so the
     * number of durations comes only from how many words follow the header. Any word that is not
     * hex makes parseInt throw NumberFormatException, which this method does not catch.
     */
    protected String parseTimings(String string) {
        //0000 006c 0022 0002 0155 00aa 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0016 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0017 0014 0040 0015 0018 0014 0040 0015 0040 0015 0040 0015 0040 0015 03f1
        //0 - DIR
        //1 - frequency
        //2 - seq1 length
        //3 - seq2 length

        List<String> arr = new ArrayList<>(Arrays.asList(string.split(" ")));
        //frequency code
        //remove DIR
        arr.remove(0);
        // For the codes below, "0067" parses to 103.
        int freqCode = Integer.parseInt(arr.remove(0), 16);
        //remove seq1 length
        arr.remove(0);
        //remove seq2 length
        arr.remove(0);

        // The per-word conversion depends on the platform. On KitKat before 4.4.3 the hex count is
        // only turned into decimal, so "0018" becomes "24". On 4.4.3 or later, or on HTC, it is
        // also multiplied by 26, so "0018" becomes "624". On any other device it is only turned
        // into decimal.
        for (int i = 0; i < arr.size(); i++) {
            // RELEASE is compared as text, so "4.4.2" and "4.4" sort before "4.4.3" and take this
            // branch, while "4.4.4" does not.
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT
                    && Build.VERSION.RELEASE.compareTo("4.4.3") < 0) {
                arr.set(i, Integer.toString(Integer.parseInt(arr.get(i), 16)));
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT || Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
                arr.set(i, Integer.toString(Integer.parseInt(arr.get(i), 16) * 26));
            } else {
                arr.set(i, Integer.toString(Integer.parseInt(arr.get(i), 16)));
            }
        }

        // For freqCode 103 this is 1000000 / 24.848338, about 40244.1, stored as 40244. A freqCode
        // of 0 gives an infinite double, which the cast turns into Integer.MAX_VALUE.
        double frequency = 1000000 / (freqCode * 0.241246);
        // Placed at index 0 so that split[0] in transmitIr is the frequency.
        arr.add(0, Integer.toString((int) frequency));

        String newString = "";
        for (String item : arr) {
            // Every item, the last included, gets a comma after it, which the split in transmitIr
            // tolerates.
            newString += item + ",";
        }


        return newString;
    }

    @TargetApi(Build.VERSION_CODES.M)
    public void initConsumerIr() {
        // Requires an attached activity; the cast holds because CONSUMER_IR_SERVICE returns a
        // ConsumerIrManager on platforms that support it.
        irManager = (ConsumerIrManager) getActivity().getSystemService(Context.CONSUMER_IR_SERVICE);
    }

    public void initIrda() {
        // Called only after onCreateView has checked that this lookup is not null, so getClass
        // below has a receiver.
        irdaService = getActivity().getSystemService("irda");
        Class c = irdaService.getClass();
        Class[] signature = new Class[1];
        signature[0] = String.class;

        try {
            // getMethod finds only public methods, including inherited ones, taking exactly one
            // String. On failure the stack trace is printed and irsendMethod stays null.
            irsendMethod = c.getMethod("write_irsend", signature);
        } catch (NoSuchMethodException e1) {
            e1.printStackTrace();
        }
    }

    @Override
    public void onClick(View view) {
        // The second condition is the exact complement of the first, so every click goes to
        // exactly one sender.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            transmitIr(view);
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            sendIrdaCommand(view);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // rootView is kept as a field, but every lookup here happens during this call.
        rootView = inflater.inflate(R.layout.remote_control_3, container, false);

        nextButton = (Button) rootView.findViewById(R.id.r3_next);
        flipper = (ViewFlipper) rootView.findViewById(R.id.r3_viewFlipper);
        fadeInAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_in);
        fadeOutAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_out);
        flipper.setInAnimation(fadeInAnimation);
        flipper.setOutAnimation(fadeOutAnimation);

        // Moves the flipper to its next child with the fade animations set above; ViewFlipper goes
        // back to the first child after the last.
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                flipper.showNext();
            }

        });

        // This feature flag drives the toast fallback; below KitKat it is replaced after initIrda.
        hasIrEmitter = getActivity().getApplicationContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CONSUMER_IR);
        // Each button below sends its clicks to this fragment's onClick, which sends by view id,
        // so registering a button with no patterns entry has the effect described at transmitIr.
        Button button37 = (Button) rootView.findViewById(R.id.r3_button37);
        button37.setOnClickListener(this);
        Button button36 = (Button) rootView.findViewById(R.id.r3_button36);
        button36.setOnClickListener(this);
        Button button35 = (Button) rootView.findViewById(R.id.r3_button35);
        button35.setOnClickListener(this);
        Button button34 = (Button) rootView.findViewById(R.id.r3_button34);
        button34.setOnClickListener(this);
        Button button31 = (Button) rootView.findViewById(R.id.r3_button31);
        button31.setOnClickListener(this);
        Button button0 = (Button) rootView.findViewById(R.id.r3_button0);
        button0.setOnClickListener(this);
        Button button1 = (Button) rootView.findViewById(R.id.r3_button1);
        button1.setOnClickListener(this);
        Button button2 = (Button) rootView.findViewById(R.id.r3_button2);
        button2.setOnClickListener(this);
        Button button3 = (Button) rootView.findViewById(R.id.r3_button3);
        button3.setOnClickListener(this);
        Button button4 = (Button) rootView.findViewById(R.id.r3_button4);
        button4.setOnClickListener(this);
        Button button5 = (Button) rootView.findViewById(R.id.r3_button5);
        button5.setOnClickListener(this);
        Button button6 = (Button) rootView.findViewById(R.id.r3_button6);
        button6.setOnClickListener(this);
        Button button7 = (Button) rootView.findViewById(R.id.r3_button7);
        button7.setOnClickListener(this);
        Button button8 = (Button) rootView.findViewById(R.id.r3_button8);
        button8.setOnClickListener(this);
        Button button9 = (Button) rootView.findViewById(R.id.r3_button9);
        button9.setOnClickListener(this);
        Button button10 = (Button) rootView.findViewById(R.id.r3_button10);
        button10.setOnClickListener(this);
        Button button11 = (Button) rootView.findViewById(R.id.r3_button11);
        button11.setOnClickListener(this);
        Button button12 = (Button) rootView.findViewById(R.id.r3_button12);
        button12.setOnClickListener(this);
        Button button13 = (Button) rootView.findViewById(R.id.r3_button13);
        button13.setOnClickListener(this);
        Button button14 = (Button) rootView.findViewById(R.id.r3_button14);
        button14.setOnClickListener(this);
        Button button15 = (Button) rootView.findViewById(R.id.r3_button15);
        button15.setOnClickListener(this);
        Button button16 = (Button) rootView.findViewById(R.id.r3_button16);
        button16.setOnClickListener(this);
        Button button17 = (Button) rootView.findViewById(R.id.r3_button17);
        button17.setOnClickListener(this);
        Button button18 = (Button) rootView.findViewById(R.id.r3_button18);
        button18.setOnClickListener(this);
        Button button19 = (Button) rootView.findViewById(R.id.r3_button19);
        button19.setOnClickListener(this);
        Button button20 = (Button) rootView.findViewById(R.id.r3_button20);
        button20.setOnClickListener(this);
        Button button21 = (Button) rootView.findViewById(R.id.r3_button21);
        button21.setOnClickListener(this);
        Button button22 = (Button) rootView.findViewById(R.id.r3_button22);
        button22.setOnClickListener(this);
        Button button23 = (Button) rootView.findViewById(R.id.r3_button23);
        button23.setOnClickListener(this);

        // Each entry maps a button id to its converted pattern. The same code can be stored under
        // more than one id, for example button13 and button18.
        patterns = new SparseArray<String>();
        // With the "0067" frequency word and 13 pairs ("000d"), this becomes 40244 followed by 26
        // durations. On KitKat 4.4.3 or later, the first word "0060" is 96 × 26 = 2496.
        patterns.put(R.id.r3_button36, parseTimings("0000 0067 0000 000d 0060 0018 0030 0018 0018 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0031 0017 0018 0018 0018 0017 0019 0017 0019 0406"));

        patterns.put(R.id.r3_button37, parseTimings("0000 0067 0000 000d 0060 0018 0018 0018 0018 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0031 0017 0018 0018 0018 0018 0018 0017 0019 041e"));

        patterns.put(R.id.r3_button35, parseTimings("0000 0067 0000 000d 0060 0018 0031 0017 0019 0017 0031 0017 0019 0017 0019 0017 0031 0017 0019 0017 0031 0017 0019 0017 0019 0017 0019 0017 0019 03fc"));

        patterns.put(R.id.r3_button31, parseTimings("0000 0067 0000 000d 0060 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0017 0019 0017 0019 0017 0018 044f"));

        patterns.put(R.id.r3_button0, parseTimings("0000 0067 0000 000d 0060 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0017 0019 0017 0019 0017 0019 0436"));

        patterns.put(R.id.r3_button1, parseTimings("0000 0067 0000 000d 0060 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0031 0017 0019 0017 0018 0018 0018 0017 0019 0436"));

        patterns.put(R.id.r3_button2, parseTimings("0000 0067 0000 000d 0060 0018 0030 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0017 0019 0017 0019 0017 0018 0018 0018 041f"));

        patterns.put(R.id.r3_button3, parseTimings("0000 0067 0000 000d 0060 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0017 0019 0017 0019 0017 0018 0437"));

        patterns.put(R.id.r3_button4, parseTimings("0000 0067 0000 000d 0060 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0031 0017 0019 0017 0018 0018 0018 0017 0019 041e"));

        patterns.put(R.id.r3_button5, parseTimings("0000 0067 0000 000d 0060 0018 0018 0018 0030 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0031 0017 0018 0018 0018 0018 0018 0017 0019 041e"));

        patterns.put(R.id.r3_button6, parseTimings("0000 0067 0000 000d 0060 0018 0030 0018 0030 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0031 0017 0018 0018 0018 0017 0019 0017 0019 0406"));

        patterns.put(R.id.r3_button7, parseTimings("0000 0067 0000 000d 0060 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0030 0017 0019 0017 0018 0018 0018 0018 0018 0436"));

        patterns.put(R.id.r3_button34, parseTimings("0000 0067 0000 000d 005f 0019 002f 0019 0017 0019 0017 0019 002f 0019 0017 0019 0017 0019 0017 001a 002f 0019 0017 0019 0017 0019 0017 0019 0017 041d"));

        // This code has "0010" pairs, so after the header it has 32 duration words instead of 26.
        patterns.put(R.id.r3_button8, parseTimings("0000 0067 0000 0010 0060 0018 0030 0018 0018 0018 0030 0018 0030 0018 0030 0018 0030 0018 0030 0018 0030 0018 0030 0018 0030 0018 0018 0018 0030 0018 0030 0018 0030 0018 0018 02b7"));

        patterns.put(R.id.r3_button9, parseTimings("0000 0067 0000 000d 0060 0018 0030 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0407"));

        patterns.put(R.id.r3_button11, parseTimings("0000 0067 0000 000d 0060 0018 0018 0018 0030 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0031 0017 0018 0018 0018 0018 0018 0017 0019 041e"));

        patterns.put(R.id.r3_button10, parseTimings("0000 0067 0000 000d 0060 0018 0018 0018 0018 0018 0030 0018 0018 0018 0030 0018 002f 0018 0030 0018 0030 0018 0018 0018 0018 0017 0019 0017 0019 03ee"));

        patterns.put(R.id.r3_button12, parseTimings("0000 0067 0000 000d 0060 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0030 0017 0019 0017 0018 0018 0018 0018 0018 0436"));

        patterns.put(R.id.r3_button13, parseTimings("0000 0067 0000 000d 0060 0018 0030 0018 0018 0018 0030 0018 0018 0018 0030 0018 0030 0018 0030 0018 0030 0017 0019 0017 0019 0017 0018 0018 0018 03d7"));

        patterns.put(R.id.r3_button14, parseTimings("0000 0067 0000 000d 0060 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0030 0018 0030 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 03ef"));

        patterns.put(R.id.r3_button15, parseTimings("0000 0067 0000 000d 0060 0018 0018 0018 0018 0018 0030 0018 0018 0018 0030 0018 002f 0018 0030 0018 0030 0018 0018 0018 0018 0017 0019 0017 0019 03ee"));

        patterns.put(R.id.r3_button16, parseTimings("0000 0067 0000 000d 0060 0018 0030 0018 0030 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0031 0017 0018 0018 0018 0018 0018 0017 0019 0406"));

        patterns.put(R.id.r3_button18, parseTimings("0000 0067 0000 000d 0060 0018 0030 0018 0018 0018 0030 0018 0018 0018 0030 0018 0030 0018 0030 0018 0030 0017 0019 0017 0019 0017 0018 0018 0018 03d7"));

        patterns.put(R.id.r3_button17, parseTimings("0000 0067 0000 000d 0060 0018 0030 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0030 0018 0018 0017 0019 0017 0019 0017 0018 041f"));

        patterns.put(R.id.r3_button19, parseTimings("0000 0067 0000 000d 0061 0017 0019 0017 0019 0017 0019 0017 0019 0017 0019 0017 0031 0017 0031 0017 0031 0017 0019 0017 0019 0017 0019 0017 0019 041e"));


        // Below KitKat the irda service is only set up when it exists. Clicks without it, or
        // without its send method, go to the toast path instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Must run before any click from KitKat on, because transmitIr dereferences irManager
            // without a null check.
            initConsumerIr();
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT && getActivity().getSystemService("irda") != null) {
            initIrda();
            // Replaces the feature flag with the result of the reflection lookup, so
            // sendIrdaCommand only invokes when irsendMethod was found.
            hasIrEmitter = irsendMethod != null;
        }

        return rootView;
    }


    @Override
    public void onResume() {
        // Adds nothing to the base lifecycle; all setup happens in onCreateView.
        super.onResume();
    }
}
