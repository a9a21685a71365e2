/*
 * Shows a flippable panel of remote-control keys and sends one fixed infrared code for each key
 * pressed. onCreateView inflates the layout, wires the flip button to the ViewFlipper, registers
 * this fragment as the keys' click listener, and converts each Pronto hex string with
 * toPulseString into a "carrier,duration,...," string stored in patterns under its view id. It
 * then picks the transmitter: ConsumerIrManager on KitKat and later, or a reflected "write_irsend"
 * method on the "irda" service before that. onClick routes by the same version test to transmitIr
 * or sendIrda, which both read patterns and hasIrSupport, so onCreateView must have run before any
 * click is handled.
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

/**
 * Acts as the click listener for every key, so onClick receives the pressed view and its id
 * selects the entry in patterns.
 */
public class IrRemoteFragment9 extends Fragment implements View.OnClickListener {

    /**
     * Non-null only after initConsumerIr, which onCreateView calls only on KitKat and later.
     */
    ConsumerIrManager consumerIrManager; // KITKAT+
    Object irService; // KITKAT-
    /**
     * Null until onCreateView assigns it; transmitIr and sendIrda unbox it, which is safe to rely
     * on only because the key listeners are attached after the assignment.
     */
    Boolean hasIrSupport;

    /**
     * Holds the reflected write_irsend(String) method; stays null on KitKat and later, or when the
     * lookup in initIrdaService fails.
     */
    Method irWriteMethod;
    /**
     * Filled once in onCreateView with toPulseString output, so each value starts with the carrier
     * and ends with a trailing comma.
     */
    SparseArray<String> patterns; // button id -> pulse string

    Animation inAnimation, outAnimation;
    /**
     * The flipper's children are switched by the flip button, using the two fades loaded in
     * onCreateView.
     */
    ViewFlipper flipper;
    Button flipButton;

    View rootView;

    /**
     * Element 0 of the stored string is the carrier and the rest become the pulse array, so a
     * string with n numbers gives n-1 pulses; for example "38028,546,572," yields carrier 38028
     * and pulses {546, 572}. With IR present but no entry for the id, nothing happens; without IR
     * a toast is shown.
     */
    @TargetApi(Build.VERSION_CODES.M)
    private void transmitIr(View view) {
        String pattern = patterns.get(view.getId());

        // When the pattern is null and IR is supported, neither branch runs and the click is
        // silently ignored.
        if (pattern != null && hasIrSupport) {
            // String.split drops trailing empty fields, so the comma after the last value adds no
            // empty element that parseInt would reject.
            String[] stringValuesPattern = pattern.split(",");

            int[] irPattern = new int[stringValuesPattern.length - 1];

            for (int i = 0; i < irPattern.length; i++) {
                irPattern[i] = Integer.parseInt(stringValuesPattern[i + 1]);
                Log.d("PATTERN", stringValuesPattern[i + 1]);
            }
            try {
                // consumerIrManager is set by initConsumerIr, which runs on exactly the versions
                // for which onClick calls this method.
                consumerIrManager.transmit(Integer.parseInt(stringValuesPattern[0]), irPattern);
               // Send the command twice
               consumerIrManager.transmit(Integer.parseInt(stringValuesPattern[0]), irPattern);
               Log.d("FREQ", stringValuesPattern[0]);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        } else if (!hasIrSupport) {
            Toast.makeText(getActivity().getApplicationContext(), getString(R.string.error_message_no_ir), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Below KitKat the vendor method receives the whole comma-separated string from toPulseString,
     * trailing comma included, rather than a parsed array.
     */
    private void sendIrda(View view) {
        String pattern = patterns.get(view.getId());

        if (pattern != null && hasIrSupport) {
            try {
                // irService and irWriteMethod are set only by initIrdaService, and hasIrSupport
                // stays true below KitKat only when irWriteMethod was found.
                irWriteMethod.invoke(irService, pattern);
            } catch (IllegalArgumentException e) {
                // Each reflective failure is printed and the click is dropped; no toast is shown
                // for it.
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        } else if (!hasIrSupport) {
            Toast.makeText(getActivity().getApplicationContext(), getString(R.string.error_message_no_ir), Toast.LENGTH_LONG).show();
        }
    }

    /**
     *
     * Converts a Pronto hex IR code to a comma-separated string:
     * the carrier frequency followed by the pulse values
     *
     */
    protected String toPulseString(String irData) {

        // Words are split on single spaces, so the input needs exactly one space between hex
        // words. After the header handling below, every remaining word is treated as a duration.
        List<String> irDataList = new ArrayList<String>(Arrays.asList(irData.split(" ")));

        // Each remove(0) shifts the list, so the next index-0 read gets the following word: first
        // word discarded, second parsed as frequency, third and fourth discarded.
        irDataList.remove(0);

        // Parsed as hex, so 006D gives 109; the later insert turns that into (int)(1E06 / (109 *
        // 0.241246)) = (int) 38028.87 = 38028. A zero word would divide to Infinity, which the int
        // cast clamps to Integer.MAX_VALUE.
        int frequency = Integer.parseInt(irDataList.remove(0), 16);
        // The two words after the frequency are dropped unread, so their values never affect the
        // output.
        irDataList.remove(0);
        irDataList.remove(0);

        // On API 19 before 4.4.3 the values stay in carrier cycles. On 4.4.3 and later, or on HTC
        // devices, each count is multiplied by 26 to get microseconds, for example 0x0015 = 21
        // becomes 546. Other devices get the counts in decimal.
        for (int i = 0; i < irDataList.size(); i++) {
            // RELEASE is compared as a string, lexicographically, so "4.4.2" sorts before "4.4.3"
            // and keeps the raw counts.
            if ((Build.VERSION.SDK_INT == 19) && (Build.VERSION.RELEASE.compareTo("4.4.3") < 0)) {
                irDataList.set(i, Integer.toString(Integer.parseInt(irDataList.get(i), 16)));
            } else if (Build.VERSION.SDK_INT >= 19 || Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
                irDataList.set(i, Integer.toString(Integer.parseInt(irDataList.get(i), 16) * 26));
            } else {
                irDataList.set(i, Integer.toString(Integer.parseInt(irDataList.get(i), 16)));
            }
        }

        // Insert the carrier frequency to the beginning of pattern
        irDataList.add(0, Integer.toString((int) (1E06 / (frequency * 0.241246))));

        // Every value is followed by a comma, including the last, producing for example
        // "38028,546,572,"; transmitIr relies on split discarding the empty tail.
        String pulseString = "";
        Iterator<String> iterator = irDataList.iterator();
        while (iterator.hasNext()) {
            pulseString += iterator.next() + ",";
        }

        return pulseString;
    }

    @TargetApi(Build.VERSION_CODES.M)
    public void initConsumerIr() {
        // Stores the system service used by transmitIr; it must be set before any click reaches
        // transmitIr.
        consumerIrManager = (ConsumerIrManager) getActivity().getSystemService(Context.CONSUMER_IR_SERVICE);
    }

    public void initIrdaService() {
        // irService is typed as Object, so the send method has to be found by reflection on its
        // runtime class.
        irService = getActivity().getSystemService("irda");
        Class irdaClass = irService.getClass();
        // The one-element parameter array selects an overload that takes a single String, matching
        // the pulse string that sendIrda passes.
        Class[] parameter = new Class[1];
        parameter[0] = String.class;

        // Look up the vendor IrDA send method by reflection
        try {
            // On NoSuchMethodException the field stays null, and the caller then clears
            // hasIrSupport.
            irWriteMethod = irdaClass.getMethod("write_irsend", parameter);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {

        // Uses the same version test as onCreateView, so each click reaches the transmitter that
        // was prepared there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            transmitIr(v);
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            sendIrda(v);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.remote_fragment3, container, false);

        flipButton = (Button) rootView.findViewById(R.id.flip_button);
        flipper = (ViewFlipper) rootView.findViewById(R.id.flipper);

        // Framework fade animations, loaded from the application context and applied to every
        // child change of the flipper.
        inAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_in);
        outAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_out);
        flipper.setInAnimation(inAnimation);
        flipper.setOutAnimation(outAnimation);

        // The flip button has its own listener instead of this fragment's, so it never goes
        // through onClick or the patterns lookup.
        flipButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // showNext wraps from the last child back to the first, so repeated presses cycle
                // through the panels.
                flipper.showNext();
            }
        });

        // Starts from the consumer-IR feature flag on every version; below KitKat the value may be
        // widened and then narrowed further down.
        hasIrSupport = getActivity().getApplicationContext()
                .getPackageManager().hasSystemFeature(PackageManager.FEATURE_CONSUMER_IR);

        // Bind all buttons with onClick listener
        ((Button) rootView.findViewById(2131755295)).setOnClickListener(this);
        ((Button) rootView.findViewById(2131755294)).setOnClickListener(this);
        ((Button) rootView.findViewById(2131755293)).setOnClickListener(this);
        ((Button) rootView.findViewById(2131755306)).setOnClickListener(this);
        ((Button) rootView.findViewById(2131755296)).setOnClickListener(this);
        ((Button) rootView.findViewById(2131755297)).setOnClickListener(this);
        ((Button) rootView.findViewById(2131755298)).setOnClickListener(this);
        ((Button) rootView.findViewById(2131755299)).setOnClickListener(this);
        ((Button) rootView.findViewById(2131755300)).setOnClickListener(this);
        ((Button) rootView.findViewById(2131755301)).setOnClickListener(this);
        ((Button) rootView.findViewById(2131755302)).setOnClickListener(this);
        ((Button) rootView.findViewById(2131755303)).setOnClickListener(this);
        ((Button) rootView.findViewById(2131755304)).setOnClickListener(this);
        ((Button) rootView.findViewById(2131755305)).setOnClickListener(this);
        ((Button) rootView.findViewById(2131755307)).setOnClickListener(this);
        ((Button) rootView.findViewById(2131755308)).setOnClickListener(this);
        ((Button) rootView.findViewById(2131755309)).setOnClickListener(this);
        ((Button) rootView.findViewById(2131755310)).setOnClickListener(this);
        ((Button) rootView.findViewById(2131755312)).setOnClickListener(this);
        ((Button) rootView.findViewById(2131755313)).setOnClickListener(this);
        ((Button) rootView.findViewById(2131755314)).setOnClickListener(this);
        ((Button) rootView.findViewById(2131755316)).setOnClickListener(this);
        ((Button) rootView.findViewById(2131755317)).setOnClickListener(this);
        ((Button) rootView.findViewById(2131755318)).setOnClickListener(this);
        ((Button) rootView.findViewById(2131755319)).setOnClickListener(this);
        ((Button) rootView.findViewById(2131755320)).setOnClickListener(this);
        ((Button) rootView.findViewById(2131755321)).setOnClickListener(this);
        ((Button) rootView.findViewById(2131755322)).setOnClickListener(this);
        ((Button) rootView.findViewById(2131755323)).setOnClickListener(this);

        // Keys are the view ids registered above; onClick looks them up by v.getId(), so a
        // registered button with no entry here gets a null pattern. Each entry is converted once
        // here, with the device's Build values deciding the units.
        patterns = new SparseArray<String>();

        // Every string here shares the same four header words, so all entries get the same carrier
        // value and differ only in their durations.
        patterns.put(2131755294, toPulseString("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));

        patterns.put(2131755295, toPulseString("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));

        patterns.put(2131755293, toPulseString("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));

        patterns.put(2131755296, toPulseString("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0689 0157 0056 0015 0E94"));

        patterns.put(2131755297, toPulseString("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0689 0157 0056 0015 0E94"));

        patterns.put(2131755298, toPulseString("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0689 0157 0056 0015 0E94"));

        patterns.put(2131755299, toPulseString("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0689 0157 0056 0015 0E94"));

        patterns.put(2131755300, toPulseString("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0689 0157 0056 0015 0E94"));

        patterns.put(2131755301, toPulseString("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0689 0157 0056 0015 0E94"));

        patterns.put(2131755302, toPulseString("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0689 0157 0056 0015 0E94"));

        patterns.put(2131755303, toPulseString("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));

        patterns.put(2131755304, toPulseString("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));

        patterns.put(2131755306, toPulseString("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0689 0157 0056 0015 0E94"));

        patterns.put(2131755307, toPulseString("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0689 0157 0056 0015 0E94"));

        patterns.put(2131755309, toPulseString("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));

        patterns.put(2131755316, toPulseString("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));

        patterns.put(2131755310, toPulseString("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));

        patterns.put(2131755317, toPulseString("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));

        patterns.put(2131755319, toPulseString("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0689 0157 0056 0015 0E94"));

        patterns.put(2131755313, toPulseString("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));

        patterns.put(2131755312, toPulseString("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));

        patterns.put(2131755314, toPulseString("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));

        patterns.put(2131755308, toPulseString("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));

        patterns.put(2131755318, toPulseString("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));

        // Runs after patterns is filled; either branch leaves hasIrSupport non-null before the
        // view is returned.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            initConsumerIr();
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            // Below KitKat support counts as present if either the feature flag is set or a
            // service named "irda" exists.
            hasIrSupport = hasIrSupport || getActivity().getSystemService("irda") != null;
            if (hasIrSupport == true) {
                initIrdaService();
                // Narrows support to whether the reflective lookup succeeded, so sendIrda never
                // invokes a null method.
                hasIrSupport = irWriteMethod != null;
            }
        }

        return rootView;
    }

    /**
     * Adds nothing to the superclass; IR state is built in onCreateView and not refreshed on
     * resume.
     */
    @Override
    public void onResume() {
        super.onResume();
    }
}
