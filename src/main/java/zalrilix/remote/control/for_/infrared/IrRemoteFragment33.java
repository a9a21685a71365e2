/*
 * Shows one page of infrared remote buttons and sends a stored code when one of them is tapped.
 * onCreateView wires each button to this fragment and decides whether the device has an emitter.
 * It converts every hex code string through convertPattern into a comma-separated
 * frequency-and-durations string, kept in patterns by view id. It then prepares the sending route:
 * ConsumerIrManager from KitKat on, or, on older devices, a write_irsend method found by
 * reflection on the "irda" system service. onClick picks the route by API level, and a separate
 * flip button steps a ViewFlipper through its pages with fade animations.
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
 * Implements View.OnClickListener so that the one handler, onClick, serves all the remote buttons
 * registered in onCreateView.
 */
public class IrRemoteFragment33 extends Fragment implements View.OnClickListener {
    /**
     * Maps a button's view id to the string convertPattern built from its hex code: the frequency
     * first, then the durations, each followed by a comma. An id with no entry returns null from
     * get, which both send paths treat as nothing to send.
     */
    SparseArray<String> patterns;
    /**
     * Set only below KitKat, and only when an "irda" service was found; it is the target of the
     * reflective write_irsend call.
     */
    Object irdaService;
    /**
     * Stays null when the lookup fails; onCreateView then sets hasIrEmitter to false, so sendIrda
     * does not reach the invoke.
     */
    Method writeIrsendMethod;
    /**
     * Set by initConsumerIr on KitKat and later whether or not the consumer IR feature is
     * reported; sendConsumerIr checks hasIrEmitter before using it.
     */
    ConsumerIrManager consumerIr;
    /**
     * Boxed and null until onCreateView sets it. Both send methods unbox it, which works because
     * every click comes from a button of the view that onCreateView built after setting it.
     */
    Boolean hasIrEmitter;

    View rootView;

    /**
     * flipButton steps flipper through its child pages. fadeIn and fadeOut are loaded on each view
     * creation and serve as the flipper's in and out animations.
     */
    Button flipButton;
    ViewFlipper flipper;
    Animation fadeIn, fadeOut;


    /**
     * Splits the stored string at commas: element 0 is the carrier frequency in hertz, and the
     * rest become the durations passed to transmit. The trailing comma from convertPattern adds no
     * element, because String.split drops trailing empty strings. With an emitter but no pattern
     * for the id, nothing happens; without an emitter, a toast is shown for any id.
     */
    @TargetApi(Build.VERSION_CODES.M)
    private void sendConsumerIr(View v) {
        String pulse = patterns.get(v.getId());

        if (pulse != null && hasIrEmitter) {
            String[] pulsePattern = pulse.split(",");

            // One slot fewer than the split, because element 0 is the frequency and i + 1 skips
            // it. For "38028,8918,4472," this gives [8918, 4472].
            int[] patternList = new int[pulsePattern.length - 1];
            for (int i = 0; i < patternList.length; i++) {
                patternList[i] = Integer.parseInt(pulsePattern[i + 1]);
                Log.d("PATTERN", pulsePattern[i + 1]);
            }

            try {
                // The same frequency and durations are sent twice in a row, so each tap emits the
                // frame two times. If the first call throws IllegalArgumentException, the second
                // is skipped and only the stack trace is printed.
                consumerIr.transmit(Integer.parseInt(pulsePattern[0]), patternList);

                consumerIr.transmit(Integer.parseInt(pulsePattern[0]), patternList);
                Log.d("FREQ", pulsePattern[0]);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        } else if (!hasIrEmitter) {
            Toast.makeText(getActivity().getApplicationContext(), getString(R.string.ir_toaster_nosuchhardware), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Reached only below KitKat, through onClick. Passes the tapped id's stored string to
     * write_irsend on irdaService by reflection. Any reflection failure, including an exception
     * thrown inside write_irsend (which arrives wrapped as InvocationTargetException), is printed,
     * and the tap sends nothing.
     */
    private void sendIrda(View v) {
        String pattern = patterns.get(v.getId());
        // On this path the stored string goes to write_irsend as it is. On a pre-KitKat, non-HTC
        // device its durations are decimal counts, without the scaling by 26.
        if (pattern != null && hasIrEmitter) {
            try {
                // hasIrEmitter is false when initIrda did not run or did not find the method, so
                // writeIrsendMethod is set here.
                writeIrsendMethod.invoke(irdaService, pattern);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        } else if (!hasIrEmitter) {
            Toast.makeText(getActivity().getApplicationContext(), getString(R.string.ir_toaster_nosuchhardware), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Turns a space-separated hex code into the comma-separated string kept in patterns. Token 0
     * and tokens 2 and 3 are dropped, and token 1 becomes the frequency. Every later token is
     * parsed as hex and kept either as a decimal count or multiplied by 26, as the device branch
     * decides. The input needs at least four tokens, with single spaces between hex values;
     * otherwise remove or parseInt throws, and the exception leaves onCreateView.
     */
    protected String convertPattern(String pattern) {
        // Copied into an ArrayList because the list from Arrays.asList has a fixed size and would
        // reject the remove and add calls below.
        List<String> stringList = new ArrayList<>(Arrays.asList(pattern.split(" ")));
        stringList.remove(0);
        // For the codes in onCreateView, "006D" parses to 109.
        int frequencyCode = Integer.parseInt(stringList.remove(0), 16);
        // These two tokens are removed unread, so the number of durations comes only from the
        // tokens that remain.
        stringList.remove(0);
        stringList.remove(0);
        int frequency;

        // On API 18 and lower, for non-HTC devices, the tokens become decimal counts without
        // scaling.
        for (int i = 0; i < stringList.size(); i++) {
            // KitKat before 4.4.3 keeps the raw counts; later versions and HTC scale them by 26
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT && Build.VERSION.RELEASE.compareTo("4.4.3") < 0) {
                // RELEASE is compared as text, so "4.4.2" sorts before "4.4.3" and such a device
                // takes this branch, turning "0157" into "343". The conditions depend only on the
                // device, so every token of one code gets the same treatment.
                stringList.set(i, Integer.toString(Integer.parseInt(stringList.get(i), 16)));
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT || Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
                // On 4.4.3 and later, or on any HTC device, "0157" becomes 343 * 26 = 8918 and
                // "0015" becomes 21 * 26 = 546.
                stringList.set(i, Integer.toString(Integer.parseInt(stringList.get(i), 16) * 26));
            } else {
                // Reached only below KitKat on a device whose manufacturer is not HTC.
                stringList.set(i, Integer.toString(Integer.parseInt(stringList.get(i), 16)));
            }
        }

        // For frequencyCode 109: 109 * 0.241246 = 26.2958, and 1000000 / 26.2958 = 38028.9, which
        // the cast truncates to 38028. A code of 0 divides to Infinity, which the cast turns into
        // Integer.MAX_VALUE.
        frequency = (int) (1000000 / (frequencyCode * 0.241246));
        // Inserted at index 0 so that sendConsumerIr reads the frequency first.
        stringList.add(0, Integer.toString(frequency));

        // Every item, the last included, is followed by a comma. Converted tokens 38028, 8918 and
        // 4472 therefore yield "38028,8918,4472,".
        String nuString = "";
        for (String item : stringList) {
            nuString += item + ",";
        }

        return nuString;
    }

    /**
     * Only fetches the manager and does not check for an emitter; onCreateView decides that
     * separately through hasIrEmitter.
     */
    @TargetApi(Build.VERSION_CODES.M)
    public void initConsumerIr() {
        consumerIr = (ConsumerIrManager) getActivity().getSystemService(Context.CONSUMER_IR_SERVICE);
    }

    /**
     * Calls getClass on the "irda" service directly, so that service must be non-null;
     * onCreateView calls this only after hasIrEmitter has found it. On NoSuchMethodException,
     * writeIrsendMethod stays null and the stack trace is printed, leaving the caller to act on
     * the null.
     */
    public void initIrda() {
        irdaService = getActivity().getSystemService("irda");
        Class irdaManagerClass = irdaService.getClass();
        // getMethod looks for a public method, inherited ones included, that takes exactly one
        // String.
        Class[] irsendParams = new Class[1];
        irsendParams[0] = String.class;

        try {
            writeIrsendMethod = irdaManagerClass.getMethod("write_irsend", irsendParams);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
    }

    /**
     * Every remote button registered in onCreateView reaches here. The API level alone picks the
     * route, matching the checks in onCreateView that set up consumerIr or writeIrsendMethod.
     */
    @Override
    public void onClick(View v) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            sendConsumerIr(v);
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            sendIrda(v);
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflated anew on each call, and everything below, patterns included, is rebuilt with it,
        // so a recreated view repeats all the pattern conversions.
        rootView = inflater.inflate(R.layout.fragment_ir_remote33, container, false);

        flipButton = (Button) rootView.findViewById(R.id.flipButton);

        flipper = (ViewFlipper) rootView.findViewById(R.id.viewFlipper);

        fadeIn = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_in);//nap file fade_in vaof Animation
        fadeOut = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_out);

        flipper.setInAnimation(fadeIn);//apply hieu ung animation flipper
        flipper.setOutAnimation(fadeOut);

        // Has its own listener, so flipping never looks up a pattern or sends infrared.
        flipButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // showNext moves to the flipper's next child and wraps to the first after the
                // last.
                flipper.showNext();
            }
        });

        // Must be set before the sending setup below reads it and before any click can unbox it.
        // From KitKat on, the package manager's consumer IR feature flag decides. Earlier, a
        // non-null "irda" system service counts as an emitter, later narrowed by the write_irsend
        // lookup.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            hasIrEmitter = getActivity().getApplicationContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CONSUMER_IR);
        } else {
            hasIrEmitter = getActivity().getSystemService("irda") != null;
        }

        // Each findViewById result is cast and used at once, so every id listed must exist in
        // fragment_ir_remote33 or setOnClickListener throws a NullPointerException.
        Button b;
        b = (Button) rootView.findViewById(R.id.b1);
        b.setOnClickListener(this);
        b = (Button) rootView.findViewById(R.id.b2);
        b.setOnClickListener(this);
        b = (Button) rootView.findViewById(R.id.b3);
        b.setOnClickListener(this);
        b = (Button) rootView.findViewById(R.id.extra);
        b.setOnClickListener(this);
        b = (Button) rootView.findViewById(R.id.b4);
        b.setOnClickListener(this);
        b = (Button) rootView.findViewById(R.id.b5);
        b.setOnClickListener(this);
        b = (Button) rootView.findViewById(R.id.b6);
        b.setOnClickListener(this);
        b = (Button) rootView.findViewById(R.id.b7);
        b.setOnClickListener(this);
        b = (Button) rootView.findViewById(R.id.b8);
        b.setOnClickListener(this);
        b = (Button) rootView.findViewById(R.id.b9);
        b.setOnClickListener(this);
        b = (Button) rootView.findViewById(R.id.b0);
        b.setOnClickListener(this);

        b = (Button) rootView.findViewById(R.id.up);
        b.setOnClickListener(this);
        b = (Button) rootView.findViewById(R.id.down);
        b.setOnClickListener(this);
        b = (Button) rootView.findViewById(R.id.left);
        b.setOnClickListener(this);
        b = (Button) rootView.findViewById(R.id.right);
        b.setOnClickListener(this);
        b = (Button) rootView.findViewById(R.id.ok);
        b.setOnClickListener(this);
        b = (Button) rootView.findViewById(R.id.netflix);
        b.setOnClickListener(this);
        b = (Button) rootView.findViewById(R.id.voldown);
        b.setOnClickListener(this);
        b = (Button) rootView.findViewById(R.id.volup);
        b.setOnClickListener(this);
        b = (Button) rootView.findViewById(R.id.tvsource);
        b.setOnClickListener(this);
        b = (Button) rootView.findViewById(R.id.mute);
        b.setOnClickListener(this);
        b = (Button) rootView.findViewById(R.id.chdown);
        b.setOnClickListener(this);
        b = (Button) rootView.findViewById(R.id.prech);
        b.setOnClickListener(this);
        b = (Button) rootView.findViewById(R.id.chup);
        b.setOnClickListener(this);
        b = (Button) rootView.findViewById(R.id.power);
        b.setOnClickListener(this);
        b = (Button) rootView.findViewById(R.id.menu);
        b.setOnClickListener(this);
        b = (Button) rootView.findViewById(R.id.play);
        b.setOnClickListener(this);
        b = (Button) rootView.findViewById(R.id.pause);
        b.setOnClickListener(this);
        b = (Button) rootView.findViewById(R.id.exit);
        b.setOnClickListener(this);

        // Filled at view creation, so the Build checks inside convertPattern run once per code and
        // the send paths only split the stored result. A put for an id that is already present
        // replaces the earlier entry.
        patterns = new SparseArray<String>();

        // Every code here starts with the same four header tokens, so all entries get the same
        // frequency, 38028, and differ only in their duration tokens.
        patterns.put(R.id.b2,
                convertPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));
        patterns.put(R.id.b3,
                convertPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        patterns.put(R.id.b1,
                convertPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        patterns.put(R.id.b4,
                convertPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        patterns.put(R.id.b5,
                convertPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        patterns.put(R.id.b6,
                convertPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        patterns.put(R.id.b7,
                convertPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0689 0157 0056 0015 0E94"));
        patterns.put(R.id.b8,
                convertPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0689 0157 0056 0015 0E94"));
        patterns.put(R.id.b9,
                convertPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0689 0157 0056 0015 0E94"));
        patterns.put(R.id.b0,
                convertPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0689 0157 0056 0015 0E94"));

        patterns.put(R.id.power,
                convertPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0689 0157 0056 0015 0E94"));
        patterns.put(R.id.netflix,
                convertPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0689 0157 0056 0015 0E94"));
        patterns.put(R.id.tvsource,
                convertPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));
        patterns.put(R.id.menu,
                convertPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));
        patterns.put(R.id.right,
                convertPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0689 0157 0056 0015 0E94"));
        patterns.put(R.id.left,
                convertPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0689 0157 0056 0015 0E94"));
        patterns.put(R.id.up,
                convertPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0689 0157 0056 0015 0E94"));
        patterns.put(R.id.voldown,
                convertPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0689 0157 0056 0015 0E94"));
        patterns.put(R.id.prech,
                convertPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));
        patterns.put(R.id.play,
                convertPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0689 0157 0056 0015 0E94"));
        patterns.put(R.id.mute,
                convertPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0689 0157 0056 0015 0E94"));
        patterns.put(R.id.chdown,
                convertPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));
        patterns.put(R.id.volup,
                convertPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0689 0157 0056 0015 0E94"));
        patterns.put(R.id.chup,
                convertPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0689 0157 0056 0015 0E94"));
        patterns.put(R.id.exit,
                convertPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));
        patterns.put(R.id.extra,
                convertPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));

        // Must follow the filling of patterns and the setting of hasIrEmitter. initIrda is skipped
        // without an emitter, which is safe only because sendIrda checks hasIrEmitter before using
        // writeIrsendMethod; a failed method lookup clears hasIrEmitter.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            initConsumerIr();
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT && hasIrEmitter) {
            initIrda();
            hasIrEmitter = writeIrsendMethod != null;
        }

        return rootView;
    }

    /**
     * Adds nothing beyond the base class: all setup lives in onCreateView, so resuming neither
     * re-checks the emitter nor rebuilds patterns.
     */
    @Override
    public void onResume() {
        super.onResume();
    }
}
