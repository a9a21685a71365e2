/*
 * Turns button presses into infrared transmissions for a paged remote-control screen. onCreateView
 * inflates the layout and decides whether the device has an IR emitter. It then registers this
 * fragment as the click listener on the remote buttons and fills a table from view id to a
 * comma-separated "frequency,value,value,..." string, which convertPattern builds from
 * space-separated hex commands. Next it binds one back end: ConsumerIrManager on SDK 19 and above,
 * or a reflected write_irsend method on the "irda" system service below that. onClick routes each
 * press by SDK level to transmitIr or sendIrdaCommand, and both look up the pattern by the pressed
 * view's id.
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
 * One instance handles every remote button, and the pressed view's id is the only thing that tells
 * the presses apart.
 */
public class IrRemoteFragment37 extends Fragment implements View.OnClickListener {

    View rootView;
    /**
     * btProxima advances flipper to its next page; the two fade animations are loaded once in
     * onCreateView and used for every page change.
     */
    Button btProxima; ViewFlipper flipper;                    Animation fadeInAnimation,fadeOutAnimation;
    /**
     * Keys are view ids and values are convertPattern output; an id with no entry makes a press
     * send nothing.
     */
    SparseArray<String> patterns;
    ConsumerIrManager consumerIrManager;
    /**
     * Boxed flag, null until onCreateView sets it from the platform feature or the irda service;
     * below SDK 19 it is cleared again if the reflective lookup fails.
     */
    Boolean hasIrEmitter;
    /**
     * Used only below SDK 19: the irda service object and its write_irsend method, both found in
     * initIrda.
     */
    Object irdaService;
    Method irsendMethod;

    /**
     * Sends the pressed button's pattern through ConsumerIrManager. The stored string is split on
     * commas, and String.split drops trailing empty strings, so the trailing comma that
     * convertPattern leaves adds no element: element 0 is the carrier frequency and the rest are
     * the values. With no emitter a long toast reports the error. With an emitter but no pattern
     * for the id, as for bt_akira_down or bt_akira_menu, nothing happens.
     */
    @TargetApi(Build.VERSION_CODES.M)
    private void transmitIr(View view) {
        String irPattern = patterns.get(view.getId());
        if (irPattern != null && hasIrEmitter) {
            String freqAndPattern[] = irPattern.split(",");
            int pattern[] = new int[freqAndPattern.length - 1];
            // Copies elements 1..n into pattern[0..n-1]; on a 4.4.3 or later build a stored
            // "38028,8320,4108,..." gives an array starting {8320, 4108, ...}. A non-numeric
            // element throws NumberFormatException here, outside the try below.
            for (int i = 0;
                i < pattern.length; i++) {
                pattern[i] = Integer.parseInt(freqAndPattern[i+1]);
                Log.d("PATTERN",freqAndPattern[i+1]);
            }
            // The frequency is parsed inside the try, so a bad frequency string lands in this
            // catch, because NumberFormatException is a subclass of IllegalArgumentException. The
            // same pattern is transmitted twice in succession.
            try {
                consumerIrManager.transmit(Integer.parseInt(freqAndPattern[0]), pattern);
                consumerIrManager.transmit(Integer.parseInt(freqAndPattern[0]), pattern);
                Log.d("FREQ",freqAndPattern[0]);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        } else if(!hasIrEmitter) { Toast.makeText(getActivity().getApplicationContext(), getString(R.string.errorIrRemoteVl37), Toast.LENGTH_LONG).show(); }
        return;
    }

    /**
     * Sends the converted pattern string unchanged, trailing comma included, to the irda service
     * by reflection, and shows the same toast when no emitter was found. Exceptions from the
     * reflective call are only printed.
     */
    private void sendIrdaCommand(View view) {
        String irPattern = patterns.get(view.getId());
        if (irPattern != null && hasIrEmitter) {
            try {
                // The raw pattern string goes straight to the reflected method. irsendMethod stays
                // null if the lookup in initIrda failed, but then hasIrEmitter is false and this
                // call is not reached.
                irsendMethod.invoke(irdaService, irPattern);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        } else if(!hasIrEmitter) { Toast.makeText(getActivity().getApplicationContext(), getString(R.string.errorIrRemoteVl37), Toast.LENGTH_LONG).show(); }
        return;
    }

    /**
     * The first four words are treated as a header: the second is parsed as the frequency divisor
     * and the other three are dropped. With fewer than four words remove(0) throws
     * IndexOutOfBoundsException. Any word that is not hex, including an empty one from a doubled
     * space, throws NumberFormatException.
     */
    protected String convertPattern(String irCommand) {
        // first break the original command into pieces
        List<String> irCommandList = new ArrayList<String>(Arrays.asList(irCommand.split(" ")));
        // Commands start with a 4 piece header
        // remove the first element (0000) of the command
        irCommandList.remove(0);
        // remove the next element to find the frequency
        int freq = Integer.parseInt(irCommandList.remove(0), 16);
        // remove two more elements to get rid of some formatting pieces
        irCommandList.remove(0);
        irCommandList.remove(0);
        // now, convert each element of the pattern string to decimal and reproduce format
        for (int i = 0; i < irCommandList.size(); i++) { // repackToDecimal
            // On SDK 19 before 4.4.3, each pattern word is passed on as its plain decimal count. For
            // example "0014" becomes "20".
            if(Build.VERSION.SDK_INT == 19 && Build.VERSION.RELEASE.compareTo("4.4.3") < 0) {
                irCommandList.set(i, Integer.toString(Integer.parseInt(irCommandList.get(i), 16)));
            }
            else if(Build.VERSION.SDK_INT >= 19 || Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
                // From 4.4.3, or on an HTC device below 19, each count is multiplied by 26. For
                // example "0014" becomes 520. Below 19 on any other maker, the word becomes its
                // plain decimal count.
                irCommandList.set(i, Integer.toString((Integer.parseInt(irCommandList.get(i), 16))*26));
            }
            else {
                irCommandList.set(i, Integer.toString(Integer.parseInt(irCommandList.get(i), 16)));
            }
        }
        // all commands start with "transmit at" frequency
        irCommandList.add(0, Integer.toString((int) (1000000 / (freq * 0.241246))));
        // copy to string to return
        String returnString = "";
        // Each element, the last one included, is followed by a comma, for example
        // "38028,8320,4108,...,". transmitIr depends on split discarding that trailing empty
        // piece.
        for (String s : irCommandList) {
            returnString = returnString + s + ",";
        }
        return returnString;
    }

    /**
     * Called only from onCreateView on SDK 19 and above. transmitIr uses the result with no null
     * check, guarded only by hasIrEmitter.
     */
    @TargetApi(Build.VERSION_CODES.M)
    public void initConsumerIr(){
        consumerIrManager = (ConsumerIrManager) getActivity().getSystemService(Context.CONSUMER_IR_SERVICE);
    }

    /**
     * Looks up a public write_irsend(String) method on the runtime class of the "irda" service. It
     * is called only after onCreateView saw a non-null service. On NoSuchMethodException
     * irsendMethod stays null, and onCreateView turns that into hasIrEmitter = false.
     */
    public void initIrda(){
        Class irdaClass = null;
        irdaService = getActivity().getSystemService("irda");
        irdaClass = irdaService.getClass();
        Class[] paramTypes = {String.class};
        try {  irsendMethod = irdaClass.getMethod("write_irsend", paramTypes);  }
        catch (NoSuchMethodException e) { e.printStackTrace(); }
    }

    /**
     * The two SDK tests cover all levels, so exactly one send path runs per press.
     */
    @Override
    public void onClick(View view) {
        if(Build.VERSION.SDK_INT >= 19) {
            transmitIr(view);
        }
        else if (Build.VERSION.SDK_INT < 19) { // use old manufacturer-specific IR APIs
            sendIrdaCommand(view);
        }
    }

    public IrRemoteFragment37() { }

    /**
     * Builds the screen and all IR state in a fixed order: views and page flipping, then the
     * emitter check, then listeners, then the pattern table, then the back end. hasIrEmitter must
     * be set before the final block, which uses it to decide whether to probe the irda service.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_ir_remote37, container, false);
        btProxima = (Button) rootView.findViewById(R.id.btn_proxima);

        flipper = (ViewFlipper) rootView.findViewById(R.id.rflipper_cxPranchas);
        // Both animations come from the framework's android.R.anim resources and are loaded
        // against the application context.
        fadeInAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(),android.R.anim.fade_in);
        fadeOutAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(),android.R.anim.fade_out);
        flipper.setInAnimation(fadeInAnimation);
        flipper.setOutAnimation(fadeOutAnimation);

        // The next-page button has its own listener, so it never reaches onClick and sends no IR.
        // showNext wraps from the last child back to the first.
        btProxima.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) { flipper.showNext(); }
        });

        // On SDK 19 and above the package manager is asked for the consumer-IR feature. Below
        // that, any non-null "irda" system service counts as an emitter until the reflective
        // lookup confirms it.
        hasIrEmitter = Build.VERSION.SDK_INT >= 19 ? getActivity().getApplicationContext().getPackageManager().
                hasSystemFeature(PackageManager.FEATURE_CONSUMER_IR) : getActivity().getSystemService("irda") != null;

        ((Button) rootView.findViewById(R.id.bt_akira_pwr)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.bt_panasonic_pwr)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.bt_samsung_pwr)).setOnClickListener(this);

        ((Button) rootView.findViewById(R.id.bt_akira_0)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.bt_akira_1)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.bt_akira_2)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.bt_akira_3)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.bt_akira_4)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.bt_akira_5)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.bt_akira_6)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.bt_akira_7)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.bt_akira_8)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.bt_akira_9)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.bt_akira_up)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.bt_akira_down)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.bt_akira_vup)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.bt_akira_vdown)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.bt_akira_mute)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.bt_akira_exit)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.bt_akira_menu)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.bt_akira_ok)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.bt_akira_mouse)).setOnClickListener(this);
        ((Button) rootView.findViewById(2131755317)).setOnClickListener(this);
        ((Button) rootView.findViewById(2131755318)).setOnClickListener(this);
        ((Button) rootView.findViewById(2131755319)).setOnClickListener(this);
        ((Button) rootView.findViewById(2131755320)).setOnClickListener(this);
        ((Button) rootView.findViewById(2131755321)).setOnClickListener(this);
        ((Button) rootView.findViewById(2131755322)).setOnClickListener(this);
        ((Button) rootView.findViewById(2131755323)).setOnClickListener(this);
        // Filled after the listeners are attached but before the view is returned, so no click can
        // see a missing table.
        patterns = new SparseArray<String>();

        // Each command is converted once every time the view is created. The first four words of
        // each string are the header that convertPattern strips, and the remaining hex words
        // become the transmitted values.
        patterns.put(R.id.bt_panasonic_pwr, convertPattern("0000 006d 0001 0011 0140 009e 0014 003c 0014 003c 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003c 0014 003c 0014 003c 0014 0014 0014 003c 0014 0014 0014 0014 0014 0014 0014 0379"));
        patterns.put(R.id.bt_akira_pwr, convertPattern("0000 006d 0001 0011 0140 009e 0014 003c 0014 003c 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003c 0014 003c 0014 003c 0014 0014 0014 0014 0014 0014 0014 0379"));
        patterns.put(R.id.bt_samsung_pwr, convertPattern("0000 006d 0001 0011 0140 009e 0014 003c 0014 003c 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003c 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0379"));
        patterns.put(R.id.bt_akira_1, convertPattern("0000 006d 0001 0011 0140 009e 0014 003c 0014 003c 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003c 0014 0014 0014 0014 0014 0014 0014 0014 0014 003c 0014 0014 0014 0014 0014 0379"));
        patterns.put(R.id.bt_akira_2, convertPattern("0000 006d 0001 0011 0140 009e 0014 003c 0014 003c 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003c 0014 0014 0014 0014 0014 0014 0014 003c 0014 0014 0014 0014 0014 0379"));
        patterns.put(R.id.bt_akira_3, convertPattern("0000 006d 0001 0011 0140 009e 0014 003c 0014 003c 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003c 0014 003c 0014 0014 0014 0014 0014 0014 0014 003c 0014 0014 0014 0014 0014 0379"));
        patterns.put(R.id.bt_akira_4, convertPattern("0000 006d 0001 0011 0140 009e 0014 003c 0014 003c 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003c 0014 0014 0014 0014 0014 003c 0014 0014 0014 0014 0014 0379"));
        patterns.put(R.id.bt_akira_5, convertPattern("0000 006d 0001 0011 0140 009e 0014 003c 0014 003c 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003c 0014 0014 0014 003c 0014 0014 0014 0014 0014 003c 0014 0014 0014 0014 0014 0379"));
        patterns.put(R.id.bt_akira_6, convertPattern("0000 006d 0001 0011 0140 009e 0014 003c 0014 003c 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003c 0014 003c 0014 0014 0014 0014 0014 003c 0014 0014 0014 0014 0014 0379"));
        patterns.put(R.id.bt_akira_7, convertPattern("0000 006d 0001 0011 0140 009e 0014 003c 0014 003c 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003c 0014 003c 0014 003c 0014 0014 0014 0014 0014 003c 0014 0014 0014 0014 0014 0379"));
        patterns.put(R.id.bt_akira_8, convertPattern("0000 006d 0001 0011 0140 009e 0014 003c 0014 003c 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003c 0014 0014 0014 003c 0014 0014 0014 0014 0014 0379"));
        patterns.put(R.id.bt_akira_9, convertPattern("0000 006d 0001 0011 0140 009e 0014 003c 0014 003c 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003c 0014 0014 0014 0014 0014 003c 0014 0014 0014 003c 0014 0014 0014 0014 0014 0379"));
        patterns.put(R.id.bt_akira_0, convertPattern("0000 006d 0001 0011 0140 009e 0014 003c 0014 003c 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003c 0014 0014 0014 0014 0014 0379"));
        patterns.put(R.id.bt_akira_up, convertPattern("0000 006d 0001 0011 0140 009e 0014 003c 0014 003c 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003c 0014 003c 0014 003c 0014 0014 0014 003c 0014 003c 0014 003c 0014 0014 0014 0379"));
        patterns.put(R.id.bt_akira_vdown, convertPattern("0000 006d 0001 0011 0140 009e 0014 003c 0014 003c 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003c 0014 003c 0014 003c 0014 003c 0014 0014 0014 0014 0014 0014 0014 0379"));
        patterns.put(R.id.bt_akira_vup, convertPattern("0000 006d 0001 0011 0140 009e 0014 003c 0014 003c 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003c 0014 003c 0014 003c 0014 003c 0014 003c 0014 0014 0014 0379"));
        // This header has 0003 as its third word, and the string has four more words after 0386.
        // convertPattern drops that header word without reading it, so all the trailing words
        // still become values.
        patterns.put(R.id.bt_akira_mute, convertPattern("0000 006c 0003 0011 0140 00a0 0014 003c 0014 003e 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003c 0014 0014 0014 0014 0014 003c 0014 003c 0014 0014 0014 0014 0014 0014 0014 0386 0014 003c 0014 003c"));
        patterns.put(R.id.bt_akira_exit, convertPattern("0000 006d 0001 0011 0140 009e 0014 003c 0014 003c 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003c 0014 003c 0014 0014 0014 003c 0014 003c 0014 0014 0014 003c 0014 0014 0014 0379"));
        patterns.put(R.id.bt_akira_ok, convertPattern("0000 006d 0001 0011 0140 009e 0014 003c 0014 003c 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003c 0014 0014 0014 003c 0014 003c 0014 0014 0014 003c 0014 0014 0014 0379"));
        patterns.put(R.id.bt_akira_mouse, convertPattern("0000 006d 0001 0011 0140 009e 0014 003c 0014 003c 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003c 0014 003c 0014 003c 0014 003c 0014 003c 0014 0014 0014 0014 0014 0014 0014 0379"));
        // Numeric keys work like the R.id keys, so each must equal an id passed to findViewById
        // above for its button to find a pattern.
        patterns.put(2131755318, convertPattern("0000 006d 0001 0011 0140 009e 0014 003c 0014 003c 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003c 0014 003c 0014 0014 0014 003c 0014 003c 0014 003c 0014 003c 0014 0014 0014 0379"));
        patterns.put(2131755317, convertPattern("0000 006c 0003 0011 0140 00a0 0014 003c 0014 003e 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003c 0014 003c 0014 0014 0014 0014 0014 0014 0014 03ae 0014 003c 0014 003c"));
        patterns.put(2131755319, convertPattern("0000 006d 0001 0011 0140 009e 0014 003c 0014 003c 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003c 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0379"));
        patterns.put(2131755320, convertPattern("0000 006d 0001 0011 0140 009e 0014 003c 0014 003c 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003c 0014 0014 0014 003c 0014 003c 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0379"));
        patterns.put(2131755321, convertPattern("0000 006d 0001 0011 0140 009e 0014 003c 0014 003c 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003c 0014 003c 0014 0014 0014 0014 0014 003c 0014 003c 0014 003c 0014 0379"));
        patterns.put(2131755322, convertPattern("0000 006c 0001 0011 0143 00a0 0014 003d 0014 003d 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003d 0014 0014 0014 003d 0014 003d 0014 0014 0014 0014 0014 0014 0014 0014 0014 0382"));
        patterns.put(2131755323, convertPattern("0000 006c 0001 0011 0143 00a0 0014 003d 0014 003d 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003d 0014 0014 0014 003d 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0382"));

        // initConsumerIr is chosen for SDK 19 and above, with no check of hasIrEmitter. The irda
        // path is set up only when the irda service exists.
        if (Build.VERSION.SDK_INT >= 19) {
            initConsumerIr(); // use ConsumerIR
        } else if (Build.VERSION.SDK_INT < 19 && hasIrEmitter) { // use old manufacturer-specific IR APIs
            initIrda();
            // The flag is reset from the reflection result, so a service without write_irsend
            // counts as no emitter and presses show the error toast.
            hasIrEmitter = irsendMethod != null;
        }
        return rootView;
    }

    /**
     * Only delegates to the superclass; no IR state is refreshed on resume.
     */
    @Override
    public void onResume() { super.onResume(); }
}
