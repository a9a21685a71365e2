/*
 * Sends infrared codes when the buttons of a multi-page remote layout are tapped. onCreateView
 * inflates the layout, wires a next button that cycles the ViewFlipper pages, decides whether an
 * emitter exists, registers this fragment as click listener and fills patterns with converted
 * Pronto strings keyed by button id, then prepares the send path for the SDK level. onClick routes
 * by SDK level: 19 and up go through ConsumerIrManager, lower levels call a reflected write_irsend
 * method on the system service looked up as "irda". hasIrEmitter, patterns and the emitter objects
 * are shared state that onCreateView must set before any click reaches the send methods.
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
 * Acts as the single click listener for every code button, telling them apart only by view id
 * through patterns.
 */
public class IrRemoteFragment103 extends Fragment implements View.OnClickListener {

    /**
     * Set by initConsumerIr on SDK 19 and above, and left null on lower levels.
     */
    ConsumerIrManager consumerIrManager;

    /**
     * The reflected write_irsend(String) method; set only below SDK 19, and still null if the
     * lookup in initIrdaService failed.
     */
    Method irsendMethod;

    /**
     * Maps a button view id to a comma-joined "frequency,duration,duration,..." string built by
     * convertPattern; it is rebuilt on each onCreateView.
     */
    SparseArray<String> patterns;

    /**
     * The object returned for the "irda" service name; the target that irsendMethod is invoked on.
     */
    Object irdaService;

    /**
     * Boxed and null until onCreateView runs; both send methods unbox it, so they must not run
     * before it is set.
     */
    Boolean hasIrEmitter;

    View rootView;
    Button nextButton;
    ViewFlipper flipper;
    Animation fadeInAnimation;
    Animation fadeOutAnimation;

    /**
     * Send path for SDK 19 and above: looks up the tapped button's string, splits it back into
     * carrier frequency and durations and hands them to ConsumerIrManager.
     */
    @TargetApi(23)
    private void transmitConsumerIr(View v) {

        // Ids with no entry give null; button2090401 and button20909E5 are registered as listeners
        // but never put, so tapping them sends nothing.
        String pattern = patterns.get(v.getId());
        if (pattern != null && hasIrEmitter) {
            // First value is the carrier frequency, the rest are the pulse durations
            String[] values = pattern.split(",");
            // With the trailing comma from convertPattern, String.split drops the empty last
            // piece, so values[0] is the frequency (for example "38028") and every later piece is
            // a duration.
            int[] durations = new int[values.length - 1];
            for (int i = 0; i < durations.length; i++) {
                // This parse sits outside the try, so a non-numeric duration throws out of onClick
                // instead of being printed.
                durations[i] = Integer.parseInt(values[i + 1]);
                Log.d("PATTERN", values[i + 1]);
            }
            try {
                // Each tap transmits the same pattern twice in a row. Parsing the frequency inside
                // the try means a NumberFormatException, which is an IllegalArgumentException, is
                // printed here like a rejected pattern.
                consumerIrManager.transmit(Integer.parseInt(values[0]),
                        durations);
                consumerIrManager.transmit(Integer.parseInt(values[0]),
                        durations);
                Log.d("FREQ", values[0]);
            } catch (IllegalArgumentException exception){
                exception.printStackTrace();
            }

        } else if (!hasIrEmitter) {
            // Reached only when the emitter check failed; an emitter present with a missing
            // pattern shows nothing.
            Toast.makeText(getActivity().getApplicationContext(),
                    getString(R.string.toast_no_signal_emitter),
                    Toast.LENGTH_LONG)
                    .show();
        }
    }

    /**
     * Send path below SDK 19: passes the stored string unchanged, trailing comma included, to
     * write_irsend on the irda service.
     */
    private void sendIrdaCommand(View v) {
        String pattern = patterns.get(v.getId());
        // irdaService and irsendMethod are set up only when the SDK is below 19 and the emitter
        // check found an emitter. This is the same condition under which this method reaches the
        // invoke.
        if (pattern != null && hasIrEmitter) {
            try {
                // All three reflection failures are only printed, so the user gets no toast when a
                // send fails here.
                irsendMethod.invoke(irdaService, pattern);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        } else if (!hasIrEmitter) {
            Toast.makeText(getActivity().getApplicationContext(),
                    getString(R.string.toast_no_signal_emitter),
                    Toast.LENGTH_LONG)
                    .show();
        }
    }

    // Turns a hex Pronto code into "frequency,duration,duration,..." for the IR emitter
    protected String convertPattern(String raw) {
        // Splits on single spaces; two spaces in a row would give an empty word, and parseInt
        // would throw on it.
        List<String> prep = new ArrayList<String>(Arrays.asList(raw
                .split(" ")));
        // Drops the first header word, 0000 in every string given here.
        prep.remove(0);
        // The second word is the carrier word, read as hex: 006D gives 109.
        int frequency = Integer.parseInt(prep.remove(0), 16);
        // These two removals drop the next two header words without reading them, so every word
        // left is treated as a duration.
        prep.remove(0);
        prep.remove(0);
        int multiplyFactor;

        // The branch is chosen per word but depends only on the device, so one call uses a single
        // factor. RELEASE is compared as a string: "4.4.2" and "4.4" sort below "4.4.3" and take
        // factor 1, while "4.4.4" or any SDK above 19 takes 26. For 0015 (21) that gives 21 or
        // 546.
        for (int j = 0; j < prep.size(); j++) {

            // Durations are rescaled by SDK level and maker. On 19 before 4.4.3 each hex word is only
            // converted to decimal (factor 1). From 4.4.3 on, or on HTC, it is multiplied by 26, so 0010
            // (16) becomes 416. On other makers below 19 the words are only converted to decimal.
            if (Build.VERSION.SDK_INT == 19 && Build.VERSION.RELEASE.compareTo("4.4.3") < 0) {
                multiplyFactor = 1;
                prep.set(j, Integer.toString(Integer.parseInt(prep.get(j), 16) * multiplyFactor));
            }

            else if (Build.VERSION.SDK_INT >= 19 || Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
                multiplyFactor = 26;
                prep.set(j, Integer.toString(Integer.parseInt(prep.get(j), 16) * multiplyFactor));
            }
            else {
                prep.set(j, Integer.toString(Integer.parseInt(prep.get(j), 16)));
            }

        }
        // Prepends the converted frequency: 109 × 0.241246 = 26.295814, and 1000000 divided by
        // that is about 38028.87, which the int cast truncates to 38028. A carrier word of 0000
        // divides by 0.0, gives Infinity, and the cast turns it into Integer.MAX_VALUE.
        prep.add(0, Integer.toString((int) (1000000 / (frequency * 0.241246))));
        String result = "";
        // Every element gets a trailing comma, including the last, so with factor 26 the output
        // starts "38028,8918,4472,546,".
        for (String s : prep) {
            result = result + s + ",";
        }
        return result;
    }

    /**
     * Stores the system ConsumerIrManager for transmitConsumerIr; onCreateView calls it on SDK 19
     * and above whether or not the feature check passed.
     */
    @TargetApi(23)
    public void initConsumerIr() {
        consumerIrManager = (ConsumerIrManager) getActivity()
                .getSystemService(Context.CONSUMER_IR_SERVICE);
    }

    // Older devices expose the emitter through a vendor "irda" service
    public void initIrdaService() {
        // onCreateView calls this only after the same lookup returned non-null, which is what
        // keeps the getClass call below from failing on null.
        irdaService = getActivity().getSystemService("irda");
        Class<? extends Object> irdaClass = irdaService.getClass();
        // A one-element parameter list selects the overload write_irsend(String); getMethod finds
        // public methods only.
        Class<?>[] parameterTypes = new Class[1];
        parameterTypes[0] = String.class;
        try {
            // If the method is missing, irsendMethod stays null, the error is printed and
            // onCreateView clears hasIrEmitter.
            irsendMethod = irdaClass.getMethod("write_irsend", parameterTypes);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        // The two conditions cover every SDK level, so each click goes down exactly one send path.
        if (Build.VERSION.SDK_INT >= 19) {
            transmitConsumerIr(v);
        } else if (Build.VERSION.SDK_INT < 19) {
            sendIrdaCommand(v);
        }

    }

    /**
     * Rebuilds all view references, listeners and patterns on each call, and ends by preparing the
     * emitter for the SDK level.
     */
    @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
            rootView = inflater.inflate(R.layout.fragment_remote_103, container, false);
            nextButton = (Button) rootView.findViewById(R.id.next_button);
            flipper = (ViewFlipper) rootView.findViewById(R.id.my_view_flipper);
            fadeInAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_in);
            fadeOutAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_out);
            flipper.setInAnimation(fadeInAnimation);
            flipper.setOutAnimation(fadeOutAnimation);
            // The next button has its own listener and no pattern, so it only turns the flipper
            // page and never reaches the send methods.
            nextButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    flipper.showNext();
                }
            });

            hasIrEmitter = Build.VERSION.SDK_INT >= 19
                    ? getActivity().getApplicationContext()
                    .getPackageManager()
                    .hasSystemFeature(PackageManager.FEATURE_CONSUMER_IR)
                    : getActivity().getSystemService("irda") != null;

            ((Button) rootView.findViewById(R.id.button20901)).setOnClickListener(this);
            ((Button) rootView.findViewById(R.id.button20902F4)).setOnClickListener(this);
            ((Button) rootView.findViewById(R.id.button2090A86)).setOnClickListener(this);
            ((Button) rootView.findViewById(R.id.button2090C34)).setOnClickListener(this);
            ((Button) rootView.findViewById(R.id.button2)).setOnClickListener(this);
            ((Button) rootView.findViewById(R.id.button2090984)).setOnClickListener(this);
            ((Button) rootView.findViewById(R.id.button2090835)).setOnClickListener(this);
            ((Button) rootView.findViewById(R.id.button2090B84)).setOnClickListener(this);
            ((Button) rootView.findViewById(R.id.button2092976)).setOnClickListener(this);
            ((Button) rootView.findViewById(R.id.button2090906)).setOnClickListener(this);
            ((Button) rootView.findViewById(R.id.button2090A04)).setOnClickListener(this);
            ((Button) rootView.findViewById(R.id.button2090C3)).setOnClickListener(this);
            ((Button) rootView.findViewById(R.id.button)).setOnClickListener(this);
            ((Button) rootView.findViewById(R.id.button2090401)).setOnClickListener(this);
            ((Button) rootView.findViewById(R.id.button20909E5)).setOnClickListener(this);
            ((Button) rootView.findViewById(R.id.button2090BD4)).setOnClickListener(this);
            ((Button) rootView.findViewById(R.id.button2090D24)).setOnClickListener(this);
            ((Button) rootView.findViewById(R.id.button2090E1)).setOnClickListener(this);
            ((Button) rootView.findViewById(R.id.button2090BC2)).setOnClickListener(this);
            ((Button) rootView.findViewById(R.id.button2091319)).setOnClickListener(this);
            ((Button) rootView.findViewById(R.id.button2091BE1)).setOnClickListener(this);
            ((Button) rootView.findViewById(R.id.button2091C16)).setOnClickListener(this);
            ((Button) rootView.findViewById(R.id.button2090BA5)).setOnClickListener(this);
            ((Button) rootView.findViewById(R.id.button2090D2)).setOnClickListener(this);
            ((Button) rootView.findViewById(R.id.button2090E14)).setOnClickListener(this);
            ((Button) rootView.findViewById(R.id.button2090F04)).setOnClickListener(this);
            ((Button) rootView.findViewById(R.id.button3)).setOnClickListener(this);
            ((Button) rootView.findViewById(R.id.button4)).setOnClickListener(this);
            ((Button) rootView.findViewById(R.id.button5)).setOnClickListener(this);


            patterns = new SparseArray<String>();
            // Converting here means the SDK and maker checks in convertPattern run once per view
            // creation, not on each tap.
            patterns.put(R.id.button20902F4, convertPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
            patterns.put(R.id.button20901, convertPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
            patterns.put(R.id.button2090A86, convertPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
            patterns.put(R.id.button2, convertPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
            patterns.put(R.id.button2090984, convertPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
            patterns.put(R.id.button2090835, convertPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
            patterns.put(R.id.button2090B84, convertPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
            patterns.put(R.id.button2092976, convertPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
            patterns.put(R.id.button2090906, convertPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
            patterns.put(R.id.button2090A04, convertPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
            patterns.put(R.id.button2090C3, convertPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
            patterns.put(R.id.button, convertPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
            patterns.put(R.id.button2090C34, convertPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
            patterns.put(R.id.button2090D24, convertPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
            patterns.put(R.id.button2091C16, convertPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
            patterns.put(R.id.button2090E1, convertPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
            patterns.put(R.id.button2090BA5, convertPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
            patterns.put(R.id.button2090E14, convertPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
            patterns.put(R.id.button2091319, convertPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
            patterns.put(R.id.button2090BC2, convertPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
            patterns.put(R.id.button2091BE1, convertPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
            patterns.put(R.id.button2090BD4, convertPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
            patterns.put(R.id.button2090D2, convertPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
            patterns.put(R.id.button2090F04, convertPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));
            patterns.put(R.id.button3, convertPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));
            patterns.put(R.id.button4, convertPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));
            patterns.put(R.id.button5, convertPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));


            // Runs after hasIrEmitter is set; below 19 the reflection is attempted only when the
            // "irda" service was found.
            if (Build.VERSION.SDK_INT >= 19) {
                initConsumerIr();
            } else if (Build.VERSION.SDK_INT < 19 && hasIrEmitter) {
                initIrdaService();
                // Clears hasIrEmitter when write_irsend could not be found, so sendIrdaCommand
                // shows the toast instead of invoking a null method.
                hasIrEmitter = irsendMethod != null;
            }
            return rootView;
        }

        /**
         * Only defers to the superclass; no emitter or pattern state is refreshed on resume.
         */
        @Override
    public void onResume() {

        super.onResume();
    }
}
