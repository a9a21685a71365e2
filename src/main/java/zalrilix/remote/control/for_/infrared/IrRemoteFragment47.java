/*
 * Shows a paged remote-control layout and turns each button press into an infrared burst.
 * onCreateView inflates the layout, points every IR button at this fragment's onClick, and fills a
 * map from button id to a comma-separated "frequency,pulse,pulse,…" string made by buildPattern
 * from a space-separated hex code. It also sets up one send backend by SDK level:
 * ConsumerIrManager on API 19 and up, or a reflected write_irsend method on an "irda" system
 * service below that. onClick then sends through transmitIr or sendViaIrda, and both read the
 * shared patterns map and the hasIrEmitter flag. A separate next button only flips the ViewFlipper
 * pages.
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
 * A remote control fragment that sends an IR code for each of its buttons.
 */
public class IrRemoteFragment47 extends Fragment implements View.OnClickListener {
    //Generic members
    Boolean hasIrEmitter;
    /**
     * Keyed by view id. Filled once per onCreateView and read on every click; an id with no entry
     * sends nothing.
     */
    SparseArray<String> patterns;
    View rootView;
    Button nextButton;
    ViewFlipper flipper;
    Animation outAnimation;
    Animation inAnimation;
    //Members used from API 19 on
    ConsumerIrManager consumerIrManager;
    // Members used below API 19
    Object irdaService;
    /**
     * Found by reflection in initIrda and stays null if the lookup fails, so sendViaIrda depends
     * on hasIrEmitter being false in that case.
     */
    Method irWriteMethod;

    /**
     * API 19+ path: splits the stored string, sends the first field as the carrier argument, and
     * sends the rest as the int pulse array.
     */
    @TargetApi(23)
    private void transmitIr(View view) {
        // Returns null for a registered button that has no entry, such as btnYellow, and then
        // nothing is sent.
        String pattern = patterns.get(view.getId());
        if (pattern != null && hasIrEmitter) {
            // buildPattern ends its string with a comma, but String.split drops trailing empty
            // strings, so no empty field reaches parseInt.
            String[] freqAndPattern = pattern.split(",");
            // One slot fewer than the fields, because index 0 holds the frequency. With
            // "41451,832,1664," the fields are three, so the pattern holds the two pulses 832 and
            // 1664.
            int[] pulsePattern = new int[freqAndPattern.length - 1];
            for (int i = 0; i < pulsePattern.length; i++) {
                pulsePattern[i] = Integer.parseInt(freqAndPattern[i + 1]);
                Log.d("PATTERN", freqAndPattern[i + 1]);
            }
            // The code is sent twice
            try {
                // If the first call throws, the catch below also skips the second call and the
                // frequency log.
                consumerIrManager.transmit(Integer.parseInt(freqAndPattern[0]), pulsePattern);
                consumerIrManager.transmit(Integer.parseInt(freqAndPattern[0]), pulsePattern);
                Log.d("FREQ",freqAndPattern[0]);
            } catch (IllegalArgumentException ex) {
                // Only IllegalArgumentException is caught here, so the click is dropped with a
                // stack trace and no message to the user.
                ex.printStackTrace();
            }
        } else if (!hasIrEmitter) {
            // Shown whenever there is no emitter, whether or not the pressed button has a pattern.
            Toast.makeText(getActivity().getApplicationContext(), getString(R.string.error_no_ir_emitter), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Below-API-19 path: hands the stored pattern string unchanged to the reflected irda method.
     */
    private void sendViaIrda(View view) {
        String pattern = patterns.get(view.getId());
        if (pattern != null && hasIrEmitter) {
            try {
                // The whole comma string is passed as the one String argument of write_irsend. If
                // initIrda never ran or getMethod failed, irWriteMethod is null, but hasIrEmitter
                // is then false and this is not reached.
                irWriteMethod.invoke(irdaService, pattern);
            } catch (IllegalArgumentException e) {
                // Each reflection failure is only printed. The user gets no feedback and nothing
                // is retried.
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        } else if (!hasIrEmitter) {
            Toast.makeText(getActivity().getApplicationContext(), getString(R.string.error_no_ir_emitter), Toast.LENGTH_LONG).show();
        }

    }

    /**
     * Builds a String of the frequency followed by the pulses.
     *
     * @param data Space-separated hex IR code.
     * @return A String of the frequency and pulses, each separated by a comma
     */
    protected String buildPattern(String data) {
        // Copying into an ArrayList is needed because the Arrays.asList view is fixed-size, and
        // the remove calls below would throw on it. The split is on single spaces, so input must
        // use exactly one space between words.
        List<String> strList = new ArrayList<String>(Arrays.asList(data.split(" ")));
//        Throw away first element, since we don't need it
        strList.remove(0);
//        Grab the frequency, and immediately remove it
        int frequency = Integer.parseInt(strList.remove(0), 16);
//        Throw away the second element since we don't need that either
        strList.remove(0);
//        Remove the next element too
        strList.remove(0);
        // Placeholder only. It is overwritten by the frequency formula after the loop.
        double value = 0.0;
//        Convert the pulses depending on the API level and manufacturer
        for (int i = 0; i < strList.size(); i++) {
            // Pulse words are scaled by API level and maker: on 19 before 4.4.3 they stay as raw
            // hex counts, on 4.4.3+ or HTC below 19 they are multiplied by 26, and on other makers
            // below 19 they stay as raw counts too. Example: 0x0020 becomes 32 on 4.4.2 and 832 on
            // API 21.
            if (Build.VERSION.SDK_INT != 19 || Build.VERSION.RELEASE.compareTo("4.4.3") >= 0) {
                // Reached only when SDK is not 19 or the release string sorts at or above "4.4.3".
                // That string comparison is lexical, not numeric.
                if (Build.VERSION.SDK_INT >= 19 || Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
                    strList.set(i, Integer.toString(Integer.parseInt(strList.get(i), 16) * 26));
                } else {
                    // Below-19 devices from any maker other than HTC keep the plain decimal value
                    // of the hex word.
                    strList.set(i, Integer.toString(Integer.parseInt(strList.get(i), 16)));
                }
            } else {
                strList.set(i, Integer.toString(Integer.parseInt(strList.get(i), 16)));
            }
        }
        // Integer frequency times a double gives a double. Example: a second word of 0x0064 gives
        // 100 × .241246 = 24.1246, and 1000000 / 24.1246 is about 41451.46, which the cast below
        // truncates to 41451.
        value = 1000000 / (frequency * .241246);
//        Put the frequency first and return the finished set as a string
        strList.add(0, Integer.toString((int) value));
        // Built by repeated concatenation. Every element, the last one included, is followed by a
        // comma. With input "0000 0064 0000 0001 0020 0040" on API 21 the result is
        // "41451,832,1664,".
        String finalStr = "";
        for (String str : strList) {
            finalStr = finalStr + str + ",";
        }
        return finalStr;
    }

    /**
     * Initiates an instance of the ConsumerIrManager.
     */
    @TargetApi(23)
    public void initConsumerIr() {
        // Runs only on API 19+. consumerIrManager stays null below that, where transmitIr is never
        // called.
        consumerIrManager = (ConsumerIrManager) getActivity().getSystemService(Context.CONSUMER_IR_SERVICE);
    }

    /**
     * For IRDA devices, grab the service and get its write method.
     */
    public void initIrda() {
        // Looked up by the string name "irda". onCreateView checks that the service is non-null
        // first, because getClass on null would throw here.
        irdaService = getActivity().getSystemService("irda");
        Class irdaClass = irdaService.getClass();
        Class[] stringParam = new Class[1];
        stringParam[0] = String.class;
        try {
            // Looks up a public write_irsend(String) on the service's runtime class. On
            // NoSuchMethodException irWriteMethod stays null, and onCreateView turns that into
            // hasIrEmitter false.
            irWriteMethod = irdaClass.getMethod("write_irsend", stringParam);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
    }

    /**
     * Handles the IR buttons only. The next button has its own listener, so flipping pages never
     * transmits.
     */
    @Override
    public void onClick(View v) {
        // The two branches cover every SDK level, so exactly one backend handles each click. This
        // must match the backend chosen in onCreateView.
        if (Build.VERSION.SDK_INT >= 19) {
            transmitIr(v);
        } else if (Build.VERSION.SDK_INT < 19) {
            sendViaIrda(v);
        }
    }

    /**
     * Order matters: views and listeners first, then the emitter flag, then the patterns, then the
     * backend, which may overwrite the flag. No click can arrive before this method returns the
     * view.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        rootView = inflater.inflate(R.layout.fragment_ir_remote_47, container, false);
//		Main btn handling
        nextButton = (Button) rootView.findViewById(R.id.main_next_button);
//		Flipper handling
        flipper = (ViewFlipper) rootView.findViewById(R.id.main_flipper);
//		Flip Animations -main
        inAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_in);
        outAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_out);
        // Fade in and fade out apply to every page change made through showNext.
        flipper.setInAnimation(inAnimation);
        flipper.setOutAnimation(outAnimation);
        // showNext wraps from the last page back to the first.
        nextButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                flipper.showNext();
            }
        });
        // Read from the consumer-IR system feature. Below API 19 it is replaced by the
        // method-lookup result when an irda service exists.
        hasIrEmitter = getActivity().getApplicationContext().getPackageManager().hasSystemFeature("android.hardware.consumerir");

        // Button handling
        Button but = (Button) rootView.findViewById(R.id.btn6);
        // Every button registered from here on routes to this fragment's onClick. Its id must have
        // an entry in patterns, or a press does nothing while an emitter is present.
        but.setOnClickListener(this);

        but = (Button) rootView.findViewById(R.id.btn7);
        but.setOnClickListener(this);

        but = (Button) rootView.findViewById(R.id.btn8);
        but.setOnClickListener(this);

        but = (Button) rootView.findViewById(R.id.btn13);
        but.setOnClickListener(this);

        but = (Button) rootView.findViewById(R.id.btnFlip);
        but.setOnClickListener(this);

        but = (Button) rootView.findViewById(R.id.btnSearch);
        but.setOnClickListener(this);

        but = (Button) rootView.findViewById(R.id.btnUp);
        but.setOnClickListener(this);

        but = (Button) rootView.findViewById(R.id.btnLeft);
        but.setOnClickListener(this);

        but = (Button) rootView.findViewById(R.id.btnOk);
        but.setOnClickListener(this);

        but = (Button) rootView.findViewById(R.id.btnRight);
        but.setOnClickListener(this);

        but = (Button) rootView.findViewById(R.id.btnThumbsUp);
        but.setOnClickListener(this);

        but = (Button) rootView.findViewById(R.id.btnDown);
        but.setOnClickListener(this);

        but = (Button) rootView.findViewById(R.id.btnThumbsDown);
        but.setOnClickListener(this);

        but = (Button) rootView.findViewById(R.id.btnMedia);
        but.setOnClickListener(this);

        but = (Button) rootView.findViewById(R.id.btnPlay);
        but.setOnClickListener(this);

        but = (Button) rootView.findViewById(R.id.btnPause);
        but.setOnClickListener(this);

        but = (Button) rootView.findViewById(R.id.btnStop);
        but.setOnClickListener(this);

        but = (Button) rootView.findViewById(R.id.btnRecord);
        but.setOnClickListener(this);

        but = (Button) rootView.findViewById(R.id.btnFast);
        but.setOnClickListener(this);

        but = (Button) rootView.findViewById(R.id.btnPrev);
        but.setOnClickListener(this);

        but = (Button) rootView.findViewById(R.id.btnNext);
        but.setOnClickListener(this);

        but = (Button) rootView.findViewById(R.id.btnMute);
        but.setOnClickListener(this);

        but = (Button) rootView.findViewById(R.id.btnBar);
        but.setOnClickListener(this);

        but = (Button) rootView.findViewById(R.id.btnPower);
        but.setOnClickListener(this);

        but = (Button) rootView.findViewById(R.id.btnVolUp);
        but.setOnClickListener(this);

        but = (Button) rootView.findViewById(R.id.btnVolDown);
        but.setOnClickListener(this);

        but = (Button) rootView.findViewById(R.id.btnRed);
        but.setOnClickListener(this);

        but = (Button) rootView.findViewById(R.id.btnGreen);
        but.setOnClickListener(this);

        but = (Button) rootView.findViewById(R.id.btnYellow);
        but.setOnClickListener(this);

        // A new map on every onCreateView, so patterns are rebuilt each time the view is
        // recreated.
        patterns = new SparseArray<>();
        /**
         * On to the actual buttons:
         */
        patterns.put(R.id.btn6, buildPattern("0000 0074 0008 000c 0020 0020 0040 001f 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0021 0020 0020 0040 0020 0020 0040 001f 0020 0c64 0020 0020 0040 001f 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020"));

        // Each code is converted once, when the map is filled. The stored pulses already include
        // the API and maker scaling, so they do not change later on the same view.
        patterns.put(R.id.btn7, buildPattern("0000 0074 0008 000c 0020 0020 0020 0020 0040 001f 0020 0020 0020 0020 0020 0020 0020 0020 0021 0020 0020 0040 0020 0020 0040 003f 0020 0c64 0020 0020 0020 0020 0040 001f 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020"));

        patterns.put(R.id.btn8, buildPattern("0000 0074 0000 000c 0020 0020 0020 0020 0040 001f 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0020 0020 0040 001f 0020 0020 0020 0c64"));

        patterns.put(R.id.btn13, buildPattern("0000 0074 0000 000d 0020 0020 0020 0020 0040 001f 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0c64"));

        patterns.put(R.id.btnFlip, buildPattern("0000 0074 0008 000c 0020 0020 0040 001f 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0021 0020 0020 0020 0020 0020 0020 0040 0040 0c64"));

        patterns.put(R.id.btnSearch, buildPattern("0000 0074 0000 000d 0020 0020 0020 0020 0040 001f 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0020 0c64"));

        // buildPattern removes the first four words, so only the words after them become pulses,
        // and the second word alone sets the frequency.
        patterns.put(R.id.btnUp, buildPattern("0000 0074 0000 000c 0020 0020 0040 001f 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 001f 0020 0c64"));

        patterns.put(R.id.btnLeft, buildPattern("0000 0074 0000 000c 0020 0020 0020 0020 0040 001f 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 003f 0020 0c64"));

        patterns.put(R.id.btnOk, buildPattern("0000 0074 0000 000c 0020 0020 0020 0020 0040 001f 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0040 0c64"));

        patterns.put(R.id.btnRight, buildPattern("0000 0074 0008 000d 0020 0020 0020 0020 0040 001f 0020 0020 0020 0020 0020 0020 0020 0020 0021 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0c64"));

        patterns.put(R.id.btnDown, buildPattern("0000 0074 0000 000c 0020 0020 0040 001f 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 001f 0020 0020 0020 0c64"));

        patterns.put(R.id.btnThumbsUp, buildPattern("0000 0074 0000 000c 0020 0020 0040 001f 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 001f 0020 0040 0020 0c64"));

        patterns.put(R.id.btnThumbsDown, buildPattern("0000 0074 0000 000d 0020 0020 0020 0020 0040 001f 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0c64"));

        patterns.put(R.id.btnMedia, buildPattern("0000 0074 0000 000b 0020 0020 0040 001f 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 003f 0040 0c64"));

        patterns.put(R.id.btnPlay, buildPattern("0000 0074 0007 000b 0020 0020 0040 001f 0020 0020 0020 0020 0020 0020 0020 0020 0020 0041 0040 001f 0020 0020 0020 0040 0040 0c64"));

        patterns.put(R.id.btnPause, buildPattern("0000 0074 0007 000b 0020 0020 0040 001f 0020 0020 0020 0020 0020 0020 0020 0020 0020 0041 0040 003f 0040 003f 0020 0020 0020 0c64 0020 0020 0040 001f 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040"));

        patterns.put(R.id.btnStop, buildPattern("0000 0074 0000 000c 0020 0020 0020 0020 0040 001f 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 001f 0020 0020 0020 0040 0020 0c64"));

        patterns.put(R.id.btnRecord, buildPattern("0000 0074 0007 000c 0020 0020 0020 0020 0040 001f 0020 0020 0020 0020 0020 0020 0020 0041 0040 001f 0020 0020 0020 0020 0020 0040 0020 0c64 0020 0020 0020 0020 0040 001f 0020 0020 0020 0020 0020 0020 0020 0040"));

        patterns.put(R.id.btnFast, buildPattern("0000 0074 0007 000c 0020 0020 0020 0020 0040 001f 0020 0020 0020 0020 0020 0020 0020 0041 0040 001f 0020 0020 0020 0020 0020 0040 0020 0c64 0020 0020 0020 0020 0040 001f 0020 0020 0020 0020 0020 0020 0020 0040"));

        patterns.put(R.id.btnPrev, buildPattern("0000 0074 0000 000b 0020 0020 0020 0020 0040 001f 0020 0020 0020 0020 0020 0020 0020 0040 0040 003f 0020 0020 0020 0020 0040 0c64"));

        patterns.put(R.id.btnMute, buildPattern("0000 0074 0007 000b 0020 0020 0040 001f 0020 0020 0020 0020 0020 0020 0020 0020 0020 0041 0040 001f 0020 0040 0020 0020 0040 0c64 0020 0020 0040 001f 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040"));

        patterns.put(R.id.btnNext, buildPattern("0000 0074 0008 000b 0020 0020 0040 001f 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0021 0040 0020 0020 0040 003f 0040 0c64 0020 0020 0040 001f 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040"));

        patterns.put(R.id.btnBar, buildPattern("0000 0074 0007 000b 0020 0020 0020 0020 0040 001f 0020 0020 0020 0020 0020 0020 0020 0041 0020 0020 0020 0020 0040 003f 0040 0c64 0020 0020 0020 0020 0040 001f 0020 0020 0020 0020 0020 0020 0020 0040"));

        patterns.put(R.id.btnVolUp, buildPattern("0000 0074 0007 000c 0020 0020 0020 0020 0040 001f 0020 0020 0020 0020 0020 0020 0020 0041 0020 0020 0040 003f 0020 0020 0020 0020 0020 0c64 0020 0020 0020 0020 0040 001f 0020 0020 0020 0020 0020 0020 0020 0040"));

        patterns.put(R.id.btnVolDown, buildPattern("0000 0074 0008 000c 0020 0020 0020 0020 0040 001f 0020 0020 0020 0020 0020 0020 0020 0020 0021 0040 0020 0020 0020 0020 0040 001f 0020 0c64 0020 0020 0020 0020 0040 001f 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040"));

        // Each put replaces any earlier entry for the same id, so at most one code is kept per
        // button.
        patterns.put(R.id.btnPower, buildPattern("0000 0074 0000 000c 0020 0020 0040 001f 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 001f 0020 0020 0020 0020 0020 0c64"));

        patterns.put(R.id.btnRed, buildPattern("0000 0074 0007 000c 0020 0020 0040 001f 0020 0020 0020 0020 0020 0020 0020 0020 0020 0041 0040 001f 0020 0020 0020 0020 0020 0020 0020 0c64 0020 0020 0040 001f 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040"));

        patterns.put(R.id.btnGreen, buildPattern("0000 0074 0000 000b 0020 0020 0020 0020 0040 001f 0020 0020 0020 0020 0020 0020 0020 0040 0040 003f 0020 0020 0040 001f 0020 0c64"));


        // ConsumerIrManager is fetched on API 19+ even without an emitter, while the irda path
        // below 19 is only set up when the irda service exists; hasIrEmitter then follows the
        // method lookup, and sendViaIrda relies on that flag to avoid the null method.
        if (Build.VERSION.SDK_INT >= 19) {
            // Runs even when hasIrEmitter is false. In that case transmitIr shows the toast and
            // never calls the manager.
            initConsumerIr();
        } else if (Build.VERSION.SDK_INT < 19) {
            // Fetches the service once to test it, and initIrda then fetches it again.
            if (getActivity().getSystemService("irda") != null) {
                initIrda();
                // A missing write_irsend method turns the flag off, so sendViaIrda shows the toast
                // instead of invoking a null Method.
                hasIrEmitter = irWriteMethod != null;
            }
        }
        // Returned to the fragment manager, which attaches it to the container.
        return rootView;
    }

    @Override
    public void onResume() {
        // Only calls the superclass. Backend setup and the patterns map are built in onCreateView
        // and are not refreshed on resume.
        super.onResume();

    }
}
