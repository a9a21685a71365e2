/*
 * Shows a remote-control layout whose buttons transmit fixed infrared codes. onCreateView inflates
 * it, wires a ViewFlipper page button, registers this fragment on the remote buttons, fills
 * buttonCodes through parseIrCode with comma strings that start with a carrier frequency, then
 * sets up ConsumerIrManager at API 19 and above or the reflective "irda" service below. onClick
 * routes each press by API level to sendConsumerIr or sendIrdaCommand; both look the view id up in
 * buttonCodes and toast when hasIrSupport is false. Every field the senders read is written in
 * onCreateView, so presses rely on that setup having run.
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

public class IrRemoteFragment78 extends Fragment implements View.OnClickListener {
    /**
     * Maps a button's view id to the string parseIrCode made for it, e.g. "38028,343,172,...," on
     * a device that keeps raw counts, always ending in a comma. Ids with no entry, such as the
     * channel, volume and in_put buttons, get null from get.
     */
    SparseArray<String> buttonCodes;
    /**
     * Set only by initConsumerIr, which runs at API 19 and above, the same levels at which onClick
     * calls sendConsumerIr.
     */
    ConsumerIrManager irManager;
    Button nextButton;
    Animation outAnimation;
    Animation inAnimation;
    ViewFlipper viewFlipper;
    /**
     * Starts as the device's consumer-IR feature flag; below API 19 with an "irda" service present
     * it is replaced by whether write_irsend was found.
     */
    Boolean hasIrSupport;
    /**
     * The object returned for the "irda" system service name; write_irsend is invoked on it by
     * reflection.
     */
    Object irdaService;
    /**
     * Stays null if initIrda was never run or found no write_irsend method. hasIrSupport is then
     * false below API 19, so it is never invoked.
     */
    Method writeIrsendMethod;
    View rootView;

    /**
     * Splits the stored code on commas and sends the first value as the carrier frequency and the
     * rest as the pattern. TargetApi only quiets lint about the newer API; the runtime guard is
     * the API 19 check in onClick.
     */
    @TargetApi(Build.VERSION_CODES.M)
    private void sendConsumerIr(View view) {
        String code = buttonCodes.get(view.getId());

        // A press with a code and support transmits; a press without support toasts whether or not
        // a code exists; a press with support but no code, such as volume_up, does nothing.
        if (code != null && hasIrSupport) {

            // The stored string ends with a comma, but String.split drops trailing empty strings,
            // so parts holds only the frequency and the pattern values, e.g. "38028,343,172,"
            // gives three parts and a two-value pattern.
            String[] parts = code.split(",");

            int[] pattern = new int[parts.length - 1]; /* Skip the first element, that's the frequency */

            for (int i = 0; i < pattern.length; i++) {
                pattern[i] = Integer.parseInt( parts[ i + 1 ] );
                Log.d("PATTERN", parts[ i + 1]);
            }

            try {
                // Each press sends the same frequency and pattern twice in a row.
                // NumberFormatException extends IllegalArgumentException, so a bad frequency value
                // is caught here, while a bad pattern value in the loop above is not.
                irManager.transmit( Integer.parseInt( parts[ 0 ] ), pattern );
                irManager.transmit( Integer.parseInt( parts[ 0 ] ), pattern );
                Log.d("FREQ", parts[0] );
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }

        } else if (!hasIrSupport) {
            Toast toast = Toast.makeText(getActivity().getApplicationContext(), getString(R.string.has_infra), Toast.LENGTH_LONG);
            toast.show();
        }
    }

    /**
     * Hands the whole stored comma string, frequency first, to write_irsend by reflection, without
     * splitting it.
     */
    private void sendIrdaCommand(View view)
    {
        String code = buttonCodes.get(view.getId());

        // Failures of the reflective call, including exceptions thrown inside write_irsend and
        // wrapped in InvocationTargetException, are only printed; the user sees nothing.
        if (code != null && hasIrSupport) {
            try {
                writeIrsendMethod.invoke(irdaService, code);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        } else if (!hasIrSupport) {
            Toast toast = Toast.makeText(getActivity().getApplicationContext(), getString(R.string.has_infra), Toast.LENGTH_LONG);
            toast.show();
        }
    }

    /**
     * Turns a space-separated hex code into the comma string the senders use. Of the four header
     * fields, the first, third and fourth are discarded and the second sets the frequency. Input
     * needs at least four fields split by single spaces: fewer make remove throw
     * IndexOutOfBoundsException, and a double space yields an empty field that parseInt rejects.
     */
    protected String parseIrCode(String irCode) {
        /* Parse wholestring and remove first value*/
        List<String> seqList = new ArrayList<String>(Arrays.asList(irCode.split(" ")));
        // Copying into an ArrayList is what allows these removes; the fixed-size Arrays.asList
        // view throws UnsupportedOperationException on remove.
        seqList.remove(0);

        /* Get carrier frequency */
        int freqCodes = Integer.parseInt(seqList.remove(0), 16);

        /* Remove the next two elements */
        seqList.remove(0);
        // After these removals index 0 holds the first duration field, e.g. 0157 in the codes set
        // in onCreateView.
        seqList.remove(0);


        /* Iterate the code's array */
        for (int i = 0; i < seqList.size(); i++) {

            // On SDK 19 before 4.4.3 values stay as raw counts in decimal, e.g. 0x0157 becomes
            // 343. On 4.4.3 and up, or any HTC device below 19, each value is multiplied by 26,
            // e.g. 0x0015 becomes 21 × 26 = 546. Other devices below 19 get raw decimal counts too.
            if (Build.VERSION.SDK_INT == 19 && Build.VERSION.RELEASE.compareTo("4.4.3") < 0) {
                // RELEASE is compared as text, so "4.4.2" takes this branch, and so does "4.4"
                // because a shorter prefix sorts first, while "4.4.4" does not.
                seqList.set(i, Integer.toString(

                        Integer.parseInt(seqList.get(i), 16)

                ));
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT || android.os.Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
                /*
                For 4.4.3 and later or HTC devices multiply the value by 26.
                 */
                seqList.set(i, Integer.toString(

                        Integer.parseInt(seqList.get(i), 16) * 26

                ));

            } else {
                // For the trailing 0E94 field this yields 3732, against 97032 in the multiplying
                // branch.
                seqList.set(i, Integer.toString(

                        Integer.parseInt(seqList.get(i), 16)

                ));
            }
        }

        /* Prepend the carrier frequency computed from the frequency code */
        seqList.add(0, Integer.toString(

                (int)(1000000 / (freqCodes * 0.241246))

        ));

        // The frequency was prepended after the loop, so the conversion never touches it: for the
        // 006D field freqCodes is 109, 109 × 0.241246 ≈ 26.2958, and 1000000 divided by that is
        // about 38028.87, which the int cast truncates to 38028. A 0000 field divides by zero in
        // floating point, giving Infinity, which the cast turns into Integer.MAX_VALUE.
        String result = "";

        // Appends a comma after every value, so the result ends with one; sendConsumerIr's split
        // tolerates it and sendIrdaCommand passes it on unchanged.
        for (String codes : seqList)
            result += codes + ",";

        /*
            Comma-separated pattern, with the frequency as its first element
        */

        return result;
    }

    /**
     * Only fetches the manager; onCreateView calls this after buttonCodes is filled, before any
     * press can reach transmit.
     */
    @TargetApi(Build.VERSION_CODES.M)
    public void initConsumerIr() {
        irManager = (ConsumerIrManager) getActivity().getSystemService(Context.CONSUMER_IR_SERVICE);
    }

    public void initIrda() {
        // Only called below API 19 when the "irda" service exists, so getClass is not called on
        // null.
        irdaService = getActivity().getSystemService("irda");

        // Uses the runtime class of the returned service object, so the lookup searches that
        // implementation's public methods.
        Class<? extends Object> irdaServiceClass = irdaService.getClass();
        // getMethod matches a public method, inherited ones included, that takes exactly one
        // String parameter.
        Class<?>[] irdaSendParamTypes = new Class[]{String.class};

        try {
            // If the lookup fails, only the stack trace is logged, writeIrsendMethod stays null
            // and onCreateView clears hasIrSupport.
            writeIrsendMethod = irdaServiceClass.getMethod("write_irsend", irdaSendParamTypes);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
    }

    /**
     * Receives every remote button press; the else-if test always holds when the first fails, so
     * each press reaches exactly one sender.
     */
    @Override
    public void onClick(View view) {
        if (Build.VERSION.SDK_INT >= 19) {
            sendConsumerIr(view);
        } else if (Build.VERSION.SDK_INT < 19) {
            sendIrdaCommand(view);
        }

    }

    /**
     * Builds the view and sets every field the click handlers read: layout, flipper animations,
     * hasIrSupport, listeners, buttonCodes, then the IR service. When the fragment's view is
     * recreated this runs again, rebuilding buttonCodes and repeating the service setup.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        rootView = inflater.inflate(
                R.layout.ir_remote_fragment79, container, false);

        nextButton = (Button) rootView.findViewById(R.id.next_button2);
        viewFlipper = (ViewFlipper) rootView.findViewById(R.id.left_buttons_inner);

        // The platform fade animations play whenever the flipper switches child.
        inAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_in);
        outAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_out);
        viewFlipper.setInAnimation(inAnimation);
        viewFlipper.setOutAnimation(outAnimation);

        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // showNext moves to the flipper's next child and wraps from the last back to the
                // first.
                viewFlipper.showNext();
            }
        });

        // Must be set before any click can reach sendConsumerIr or sendIrdaCommand, which unbox
        // this value. Below API 19 it is set again after the irda setup.
        hasIrSupport = getActivity().getApplicationContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CONSUMER_IR);
        ((Button) rootView.findViewById(R.id.power)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.onoff)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.settings)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.mute)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.one)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.two)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.three)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.four)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.five)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.six)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.seven)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.eight)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.nine)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.zero)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.in_put)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.last)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.back)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.home)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.exit)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.option)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.arrow_down)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.arrow_left)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.arrow_up)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.arrow_right)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.enter)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.channel_down)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.volume_down)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.channel_up)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.volume_up)).setOnClickListener(this);

        // Keys are the view ids registered above. Each code is parsed now, using this device's
        // Build values, so the stored strings stay fixed for this view. Every entry begins with
        // the header 0000 006D 0022 0002, so every entry carries the frequency 38028. In_put and
        // the channel and volume buttons are registered but get no entry.
        buttonCodes = new SparseArray<String>();
        // The entries differ only between the shared opening pair 0157 00AC and the shared tail
        // 0015 0689 0157 0056 0015 0E94.
        buttonCodes.put(R.id.onoff, parseIrCode("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        buttonCodes.put(R.id.power, parseIrCode("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        buttonCodes.put(R.id.settings, parseIrCode("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        buttonCodes.put(R.id.one, parseIrCode("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        buttonCodes.put(R.id.two, parseIrCode("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        buttonCodes.put(R.id.three, parseIrCode("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        buttonCodes.put(R.id.four, parseIrCode("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        buttonCodes.put(R.id.five, parseIrCode("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        buttonCodes.put(R.id.six, parseIrCode("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        buttonCodes.put(R.id.seven, parseIrCode("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        buttonCodes.put(R.id.eight, parseIrCode("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        buttonCodes.put(R.id.nine, parseIrCode("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        buttonCodes.put(R.id.mute, parseIrCode("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        buttonCodes.put(R.id.zero, parseIrCode("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        buttonCodes.put(R.id.back, parseIrCode("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));
        buttonCodes.put(R.id.arrow_left, parseIrCode("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));
        buttonCodes.put(R.id.home, parseIrCode("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));
        buttonCodes.put(R.id.arrow_up, parseIrCode("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));
        buttonCodes.put(R.id.enter, parseIrCode("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));
        buttonCodes.put(R.id.option, parseIrCode("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));
        buttonCodes.put(R.id.exit, parseIrCode("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));
        buttonCodes.put(R.id.arrow_down, parseIrCode("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));
        buttonCodes.put(R.id.last, parseIrCode("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));
        buttonCodes.put(R.id.arrow_right, parseIrCode("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));

        // Runs after buttonCodes is filled. Below API 19 without the "irda" service, neither
        // service is set up; the send path then only shows the toast, as it does when write_irsend
        // is missing.
        if (Build.VERSION.SDK_INT >= 19)
        {
            // On this path hasIrSupport stays the feature-check result, so a device without the
            // feature toasts on every press even though the manager is fetched.
            initConsumerIr();
        } else if (Build.VERSION.SDK_INT < 19 && getActivity().getSystemService("irda") != null)
        {
            initIrda();
            // Replaces the feature flag: here support means only that write_irsend was found on
            // the service object.
            hasIrSupport = writeIrsendMethod != null;
        }

        return rootView;
    }

    @Override
    public void onResume() {
        // Adds nothing to the superclass behaviour; all setup happens in onCreateView.
        super.onResume();
    }
}
