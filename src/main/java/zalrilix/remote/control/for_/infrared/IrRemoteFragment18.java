/*
 * Shows remote-control keys spread over flipping pages and sends an infrared code when a key is
 * tapped. onCreateView builds all shared state before any tap: it converts each hex pulse string
 * into a comma-separated string keyed by view id in buttonCodes, decides hasIrEmitter, and
 * prepares either the ConsumerIrManager or the reflected irda write method by SDK level. onClick
 * then routes by the same SDK test. On SDK 19 and above, transmitConsumerIr parses the stored
 * string into a frequency and an int pattern. Below 19, sendViaIrda hands the stored string to the
 * irda method unchanged.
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
 * The fragment is the shared click listener for every remote key, while the next-page button gets
 * its own anonymous listener, so onClick only ever sees key views.
 */
public class IrRemoteFragment18 extends Fragment implements View.OnClickListener {

    View rootView;
    Button nextButton;
    ViewFlipper flipper;
    Animation inAnimation, outAnimation;

    /**
     * Maps a key's view id to its converted code, as returned by convertPattern, so a leading
     * frequency and then durations, each followed by a comma; a tapped id with no entry sends
     * nothing.
     */
    SparseArray<String> buttonCodes;
    /**
     * Boxed flag set in onCreateView, first from the consumer IR system feature and, below SDK 19,
     * overwritten by the irda checks; both send paths unbox it, so it must be set before any
     * click.
     */
    Boolean hasIrEmitter;

    /**
     * Filled by initConsumerIr on SDK 19 and above and used only by transmitConsumerIr.
     */
    ConsumerIrManager     irManager;

    /**
     * The object returned for the "irda" system service below SDK 19; it is the receiver for
     * irdaWriteMethod.
     */
    Object                irdaService;

    /**
     * Stays null unless initIrda finds the write method, and onCreateView turns that null into
     * hasIrEmitter being false.
     */
    Method                irdaWriteMethod;

    /**
     * Adds nothing to the superclass; every piece of IR state is prepared in onCreateView, not
     * here.
     */
    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Looks up the tapped view's converted code, splits it on commas, and treats the first field
     * as the carrier frequency and the rest as the duration pattern. The trailing comma from
     * convertPattern leaves no empty field, because String.split drops trailing empty strings, so
     * for "41451,416,832," pCode is {416, 832}. A missing code with an emitter present does
     * nothing, while a missing emitter always shows the toast.
     */
    @TargetApi(23)
    private void transmitConsumerIr(View v) {

        String buttonCode = buttonCodes.get(v.getId());
        if (buttonCode != null && hasIrEmitter) {
            String[] cCode = buttonCode.split(",");
            // One slot fewer than the fields, since field 0 is the frequency and is parsed
            // separately at the transmit call.
            int pCode[] = new int[cCode.length - 1];
            for (int i = 0; i < pCode.length; i++) {
                pCode[i] = Integer.parseInt(cCode[i+1]);
                Log.d("PATTERN", cCode[i+1]);
            }
            try{
                // The same frame is transmitted twice in a row. A non-numeric frequency field
                // throws NumberFormatException, a subclass of IllegalArgumentException, so it is
                // caught below, unlike a bad pattern field parsed in the loop above.
                irManager.transmit(Integer.parseInt(cCode[0]),pCode);
                irManager.transmit(Integer.parseInt(cCode[0]),pCode);
                Log.d("FREQ", cCode[0]);

            }catch (IllegalArgumentException e){
                // The failure is only printed; the user gets no message and the second transmit is
                // skipped if the first threw.
                e.printStackTrace();
            }

        } else if (!hasIrEmitter){
            // Reached when there is no emitter, whether or not the key has a code.
            Toast.makeText(getActivity().getApplicationContext(), getString(R.string.no_ir_emitter_toast),Toast.LENGTH_LONG).show();
        }
    }

    /**
     * This is the pre-19 path through the vendor "irda" service reached by reflection. It sends
     * the converted code string as built, not a parsed array. hasIrEmitter is true only when
     * initIrda has set irdaService and irdaWriteMethod.
     */
    private void sendViaIrda(View v) {
        String buttonCode = buttonCodes.get(v.getId());
        if (buttonCode != null && hasIrEmitter) {
            try {
                // Each of the three reflection failures is printed and swallowed below, so a
                // failed send leaves no visible trace.
                irdaWriteMethod.invoke(irdaService, buttonCode);

            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }

        } else if (!hasIrEmitter){
            Toast.makeText(getActivity().getApplicationContext(), getString(R.string.no_ir_emitter_toast),Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Turns one space-separated hex pulse string into the comma-separated form stored in
     * buttonCodes. It drops the first four header words after reading the frequency from the
     * second, converts every remaining word (intro and repeat pairs alike, since both counts are
     * discarded), then puts the computed frequency in front. Example on SDK 21 with "0000 0064
     * 0000 0001 0010 0020": frequency 0x64 = 100 gives (int)(1000000.0 / 24.1246) = 41451,
     * durations 0x10 and 0x20 become 416 and 832, and the result is "41451,416,832,". Fewer than
     * four words throws IndexOutOfBoundsException, and a non-hex word throws
     * NumberFormatException.
     */
    protected String convertPattern(String rawPattern) {
        // Copied into an ArrayList because the list returned by Arrays.asList cannot shrink, and
        // the header words are removed below.
        List<String> rawPulseTrainList = new ArrayList<>(Arrays.asList(rawPattern.split(" ")));

        //1 preamble
        rawPulseTrainList.remove(0);

        //2 frequency in hex
        int frequency = Integer.parseInt(rawPulseTrainList.remove(0), 16);
        // The frequency becomes 1000000.0 / (frequency × this factor), truncated to int. A
        // frequency word of 0000 makes the divisor 0.0, the double result infinite, and the int
        // cast yields Integer.MAX_VALUE.
        double PULSE_SCALE_FACTOR = 0.241246;

        //3 number of intro pairs
        rawPulseTrainList.remove(0);

        //4 number of repeat pairs
        rawPulseTrainList.remove(0);

        // The scaling of each duration depends on the platform. On SDK 19 before release 4.4.3
        // the hex value is kept as a count, for example 0020 becomes 32. On SDK 20 and above, on
        // SDK 19 from release 4.4.3, or on HTC devices, it is multiplied by 26, so 0020 becomes
        // 832. On any other device below 19 the words become plain decimal counts.
        for (int i=0; i<rawPulseTrainList.size(); i++) {
            // RELEASE is compared as a string, character by character, so "4.4.2" sorts before
            // "4.4.3" and selects the unscaled branch.
            if ((Build.VERSION.SDK_INT == 19) && Build.VERSION.RELEASE.compareTo("4.4.3") < 0)  {
                rawPulseTrainList.set(i,Integer.toString((Integer.parseInt(rawPulseTrainList.get(i), 16))));
            }
            else if ( (Build.VERSION.SDK_INT >= 19) ||  (Build.MANUFACTURER.equalsIgnoreCase("HTC")) ) {
                // SDK 19 at release 4.4.3 or later reaches this branch because the first test
                // failed, and an HTC device below 19 reaches it through the manufacturer test.
                rawPulseTrainList.set(i,Integer.toString((Integer.parseInt(rawPulseTrainList.get(i), 16))*26));
            }
            else {
                rawPulseTrainList.set(i,Integer.toString((Integer.parseInt(rawPulseTrainList.get(i), 16))));
            }
        }

        //1 First index is frequency
        rawPulseTrainList.add(0, Integer.toString((int) (1000000.0D / (frequency * PULSE_SCALE_FACTOR)))
        );

        // Each entry, the frequency included, is followed by a comma, so the result always ends in
        // one.
        String convertedPattern = "";
        //2 Merge all pulses and spaces to one string
        for (String str: rawPulseTrainList)
            convertedPattern = convertedPattern+str+",";

        // Conversion depends only on the device, so each string gives the same result every time
        // it is run.
        return convertedPattern;
    }

    /**
     * Stores the consumer IR service in irManager; onCreateView calls it on SDK 19 and above
     * before any key can be tapped.
     */
    @TargetApi(23)
    public void initConsumerIr(){
        irManager = (ConsumerIrManager) getActivity().getSystemService(Context.CONSUMER_IR_SERVICE);
    }

    /**
     * On devices without an "irda" service, getSystemService returns null, and getClass then
     * throws. If the method lookup fails, irdaWriteMethod stays null and onCreateView clears
     * hasIrEmitter, so later sends show the toast.
     */
    public void initIrda(){
        irdaService = getActivity().getSystemService("irda");
        // The lookup runs on the runtime class of the returned service object, because the method
        // is not known at compile time.
        final Class<?> irdaServiceClass = irdaService.getClass();
        final Class<?>[] argTypes = new Class<?>[]{String.class};

        try {
            // getMethod finds only public methods, inherited ones included, whose single parameter
            // is a String, matching the one String argument passed in sendViaIrda.
            irdaWriteMethod = irdaServiceClass.getMethod("write_irsend", argTypes);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        // Uses the same SDK 19 split as onCreateView, so each path only uses the service fields
        // that onCreateView prepared for it.
        if (Build.VERSION.SDK_INT >= 19) {
            transmitConsumerIr(v);
        } else if(Build.VERSION.SDK_INT < 19){
            sendViaIrda(v);
        }
    }


    /**
     * Builds the view, wires the page flipper and key listeners, fills buttonCodes, then decides
     * the emitter state. Every call creates new maps and listeners, so nothing from an earlier
     * view is reused.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        rootView =  inflater.inflate(R.layout.fragment_flipper_keys, container, false);

        nextButton = (Button) rootView.findViewById(R.id.btn_next_page);
        flipper = (ViewFlipper) rootView.findViewById(R.id.keys_flipper);
        // The fade animations are loaded once and shared by every page change of the flipper.
        inAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_in);
        outAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_out);
        flipper.setInAnimation(inAnimation);
        flipper.setOutAnimation(outAnimation);

        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Moves to the next page of keys; ViewFlipper wraps from the last page back to the
                // first.
                flipper.showNext();
            }
        });

        // Set here for every SDK, but below 19 the irda checks further down overwrite it.
        hasIrEmitter =  getActivity().getApplicationContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CONSUMER_IR);

        // remote buttons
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

        // Pronto hex codes per button id
        buttonCodes = new SparseArray<String>();
        // Each code is converted once, here, for the current device, and the same ids key the
        // click listeners above. Id 2131755293 gets a listener but no code, so tapping it sends
        // nothing when an emitter is present.
        buttonCodes.put(2131755294, convertPattern("0000 0071 0000 0022 0080 0080 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0020 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0020 0020 0060 0020 0020 0020 0060 0020 0020 0020 0060 0020 0020 0020 0020 0020 04DF"));
        buttonCodes.put(2131755295, convertPattern("0000 0071 0000 0022 0080 0080 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0020 0020 0020 0020 04DF"));
        buttonCodes.put(2131755296, convertPattern("0000 0071 0000 0022 0080 0080 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0060 0020 0020 0020 0020 0020 0060 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0020 0020 0060 0020 0060 0020 0020 0020 0020 0020 0020 0020 0060 0020 0020 0020 04DF"));
        buttonCodes.put(2131755297, convertPattern("0000 0071 0000 0022 0080 0080 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0060 0020 0020 0020 04DF"));
        buttonCodes.put(2131755298, convertPattern("0000 0071 0000 0022 0080 0080 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0060 0020 0020 0020 04DF"));
        buttonCodes.put(2131755299, convertPattern("0000 0071 0000 0022 0080 0080 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0060 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0020 0020 0020 0020 0060 0020 0020 0020 04DF"));
        buttonCodes.put(2131755300, convertPattern("0000 0071 0000 0022 0080 0080 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0060 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0020 0020 0020 0020 0020 0020 0060 0020 0020 0020 04DF"));
        buttonCodes.put(2131755301, convertPattern("0000 0071 0000 0022 0080 0080 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0060 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0060 0020 0020 0020 04DF"));
        buttonCodes.put(2131755302, convertPattern("0000 0071 0000 0022 0080 0080 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0020 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0060 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0060 0020 0020 0020 04DF"));
        buttonCodes.put(2131755303, convertPattern("0000 0071 0000 0022 0080 0080 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0020 0020 0060 0020 0060 0020 0020 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0020 0020 0060 0020 0020 0020 0060 0020 0020 0020 0020 0020 0060 0020 0060 0020 04DF"));
        buttonCodes.put(2131755304, convertPattern("0000 0071 0000 0022 0080 0080 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0060 0020 0020 0020 0020 0020 0060 0020 0060 0020 0060 0020 0020 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0020 0020 0060 0020 0060 0020 0020 0020 0020 0020 0020 0020 0060 0020 0060 0020 04DF"));
        buttonCodes.put(2131755306, convertPattern("0000 0071 0000 0022 0080 0080 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0020 0020 0060 0020 0020 0020 0060 0020 0020 0020 0020 0020 0060 0020 0020 0020 04DF"));
        buttonCodes.put(2131755305, convertPattern("0000 0071 0000 0022 0080 0080 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 04DF"));
        buttonCodes.put(2131755307, convertPattern("0000 0071 0000 0022 0080 0080 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0060 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0020 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0060 0020 0060 0020 04DF"));
        buttonCodes.put(2131755309, convertPattern("0000 0071 0000 0022 0080 0080 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0020 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0020 0020 0020 0020 04DF"));
        buttonCodes.put(2131755316, convertPattern("0000 0071 0000 0022 0080 0080 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0060 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0020 0020 0020 0020 04DF"));
        buttonCodes.put(2131755310, convertPattern("0000 0071 0000 0022 0080 0080 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0020 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0020 0020 0060 0020 0020 0020 0060 0020 0060 0020 0020 0020 0020 0020 0060 0020 04DF"));
        buttonCodes.put(2131755317, convertPattern("0000 0071 0000 0022 0080 0080 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0060 0020 0020 0020 0020 0020 0060 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0020 0020 0020 0020 0060 0020 04DF"));
        buttonCodes.put(2131755319, convertPattern("0000 0071 0000 0022 0080 0080 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0020 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 04DF"));
        buttonCodes.put(2131755313, convertPattern("0000 0071 0000 0022 0080 0080 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0020 0020 0060 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0060 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0060 0020 0020 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0020 0020 04DF"));
        buttonCodes.put(2131755312, convertPattern("0000 0071 0000 0022 0080 0080 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0020 0020 0060 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0060 0020 0020 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 04DF"));
        buttonCodes.put(2131755314, convertPattern("0000 0071 0000 0022 0080 0080 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0060 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0020 0020 04DF"));
        buttonCodes.put(2131755308, convertPattern("0000 0071 0000 0022 0080 0080 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0060 0020 0060 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0060 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0020 0020 0020 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0020 0020 04DF"));
        buttonCodes.put(2131755318, convertPattern("0000 0071 0000 0022 0080 0080 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 04DF"));
        buttonCodes.put(2131755320, convertPattern("0000 0071 0000 0022 0080 0080 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0020 0020 0060 0020 0020 0020 0020 0020 04DF"));
        buttonCodes.put(2131755321, convertPattern("0000 0071 0000 0022 0080 0080 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 04DF"));
        buttonCodes.put(2131755322, convertPattern("0000 0071 0000 0022 0080 0080 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0020 0020 0020 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0020 0020 0060 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0020 0020 04DF"));
        buttonCodes.put(2131755323, convertPattern("0000 0071 0000 0022 0080 0080 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 04DF"));

        // This runs after buttonCodes is filled. On SDK 19 and above the consumer IR service is
        // fetched even without an emitter, while below 19 the emitter counts as present when the
        // irda service exists, and only then is it prepared.
        if (Build.VERSION.SDK_INT >= 19) {
            initConsumerIr();
        } else if (Build.VERSION.SDK_INT < 19) {
            // Below SDK 19 the system feature result is replaced by whether the irda service
            // exists at all.
            hasIrEmitter = getActivity().getSystemService("irda") != null;
            if (hasIrEmitter) {
                initIrda();
                // A failed method lookup in initIrda leaves irdaWriteMethod null, so the flag
                // turns false and taps show the toast.
                hasIrEmitter = irdaWriteMethod != null;
            }
        }
        // The view is returned only after buttonCodes and the emitter state are set, so no tap can
        // reach the send methods before they are ready.
        return rootView;
    }

}
