/*
 * Drives an infrared remote screen: each key button's view id maps to an IR code that is converted
 * once, when the view is created, into a comma-separated string of a frequency followed by
 * durations. onCreateView inflates the layout and decides whether an emitter exists. It then
 * registers this fragment as each key's click listener, fills the patterns map and prepares the
 * sender for the running SDK. On SDK 19 and up a click goes through transmitPattern to the
 * ConsumerIrManager. Below 19 it goes through sendIrdaCommand, which calls a write_irsend method
 * found by reflection on the "irda" system service. The hasIrEmitter flag, set in onCreateView,
 * gates both send paths and otherwise shows a toast.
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
 * Acts as the click listener for every key button, while the flip button gets its own anonymous
 * listener.
 */
public class IrRemoteFragment43 extends Fragment implements View.OnClickListener {
    /**
     * Set by initConsumerIr, which runs only on SDK 19 and up; read only by transmitPattern.
     */
    ConsumerIrManager irManager;
    /**
     * The object returned for the "irda" service name; set by initIrda below SDK 19 and used as
     * the target when irsendMethod is invoked.
     */
    Object irdaService;
    /**
     * Maps a key button's view id to the string built by convertToPattern; an id with no entry
     * makes a click do nothing when an emitter exists.
     */
    SparseArray<String> patterns;
    /**
     * Boxed, so it must be set before either send method unboxes it; onCreateView sets it before
     * returning the view whose buttons trigger those methods.
     */
    Boolean hasIrEmitter;
    Button flipNextButton;
    ViewFlipper flipper;
    Animation fadeInAnimation;
    Animation fadeOutAnimation;
    /**
     * The public write_irsend(String) method of the irda service's class; it stays null when
     * getMethod fails, and onCreateView then sets hasIrEmitter to false.
     */
    Method irsendMethod;

    View rootView;

    /**
     * Splits the pattern at commas, takes field 0 as the carrier frequency and the rest as int
     * durations, and sends them through ConsumerIrManager. The trailing comma left by
     * convertToPattern yields no empty field because String.split drops trailing empty strings, so
     * "38028,8892,4446," gives frequency 38028 and the array {8892, 4446}.
     */
    @TargetApi(Build.VERSION_CODES.M)
    private void transmitPattern(View v){
        String pattern = patterns.get(v.getId());
        if(pattern != null && hasIrEmitter){
            String[] str_mas = pattern.split(",");
            // One slot fewer than the fields, since field 0 is the frequency.
            int[] int_mas = new int[str_mas.length-1];
            for(int i=0; i<int_mas.length; i++){
                // This parse is outside the try below, so the catch covers only the frequency
                // parse and the sends; convertToPattern only produces decimal integers here.
                int_mas[i] = Integer.parseInt(str_mas[i+1]);
                Log.d("PATTERN", str_mas[i+1]);
            }
            try{
                // The same frequency and durations are transmitted twice in a row, with no delay
                // between the two calls in this code.
                irManager.transmit(Integer.parseInt(str_mas[0]), int_mas);
                irManager.transmit(Integer.parseInt(str_mas[0]), int_mas);
                Log.d("FREQ", str_mas[0]);
            } catch (IllegalArgumentException ex){
                ex.printStackTrace();
            }
        } else if(!hasIrEmitter){
            Toast.makeText(getActivity().getApplicationContext(), this.getString(R.string.no_ir_message), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * The pre-19 path passes the whole stored pattern string unchanged, with the frequency first
     * and the trailing comma kept, as the single argument of write_irsend on the irda service
     * object.
     */
    private void sendIrdaCommand(View v){
        String pattern = patterns.get(v.getId());
        // This relies on initIrda having set irdaService and irsendMethod. onCreateView calls
        // initIrda only when hasIrEmitter is true, which this same check requires, and clears
        // hasIrEmitter when the method lookup failed.
        if(pattern != null && hasIrEmitter){
            try{
                irsendMethod.invoke(irdaService, pattern);
            } catch(IllegalArgumentException ex){
                ex.printStackTrace();
            } catch(IllegalAccessException ex){
                ex.printStackTrace();
            } catch(InvocationTargetException ex){
                ex.printStackTrace();
            }
        } else if(!hasIrEmitter){
            Toast.makeText(getActivity().getApplicationContext(), this.getString(R.string.no_ir_message), Toast.LENGTH_LONG).show();
        }
    }

    // Turns a space-separated hex IR code into "frequency,duration,duration,...";
    // of the four header words only the second one (the carrier divisor) is used.
    protected String convertToPattern(String codeString){
        // Copied into an ArrayList because the fixed-size list from Arrays.asList does not support
        // remove or add. With fewer than four words, one of the remove(0) calls throws
        // IndexOutOfBoundsException.
        List<String> code = new ArrayList<String>(Arrays.asList(codeString.split(" ")));

        // Header words are consumed from the front, so after these four removals index 0 is the
        // first burst word. In "0000 006D 0022 0002 ..." timerBase becomes 0x6D = 109.
        code.remove(0);
        int timerBase = Integer.parseInt(code.remove(0),16);
        code.remove(0);
        code.remove(0);

        // Each burst word is converted in place. On SDK 19 before 4.4.3 it becomes its plain
        // decimal value, so "0015" becomes "21". On 4.4.3 and up, or on an HTC device of any
        // version, it is also multiplied by 26, so "0015" becomes "546". On any other device below
        // 19 it becomes its plain decimal value too.
        for (int ii = 0; ii < code.size(); ii++) {
            // The pre-4.4.3 branch is tested first, so an HTC device on it gets the unscaled
            // values.
            if (Build.VERSION.SDK_INT == 19 && Build.VERSION.RELEASE.compareTo("4.4.3") < 0){
                code.set(ii, Integer.toString(Integer.parseInt(code.get(ii), 16)));
            } else if(Build.VERSION.SDK_INT >= 19 || Build.MANUFACTURER.equalsIgnoreCase("HTC")){
                // On this branch 0x00AB = 171 becomes 4446, and 0x0040 = 64 becomes 1664.
                code.set(ii, Integer.toString(Integer.parseInt(code.get(ii), 16) * 26));
            } else {
                code.set(ii, Integer.toString(Integer.parseInt(code.get(ii), 16)));
            }
        }

        // The frequency is derived from timerBase and inserted at index 0 after the loop, so it is
        // never scaled. For timerBase 109: 109 * 0.241246 = 26.295814, and 1000000 / 26.295814 =
        // 38028.4, which truncates to 38028. A timerBase of 0 gives a double division by zero, and
        // casting that infinity yields Integer.MAX_VALUE.
        code.add(0, Integer.toString((int)(1000000/(timerBase*0.241246))));
        // Every element, the last included, is followed by a comma, so the result always ends in
        // ","; transmitPattern relies on split dropping that empty tail.
        Iterator<String> iter = code.iterator();
        String codeAsString = "";

        while(iter.hasNext()){
            codeAsString += (iter.next() + ",");
        }

        return codeAsString;
    }

    /**
     * Fetches the consumer IR system service into irManager. onCreateView calls this on SDK 19 and
     * up whether or not the feature is present, and transmitPattern uses irManager only when
     * hasIrEmitter is true.
     */
    @TargetApi(Build.VERSION_CODES.M)
    public void initConsumerIr(){
        irManager = (ConsumerIrManager)getActivity().getSystemService(Context.CONSUMER_IR_SERVICE);
    }

    /**
     * Fetches the "irda" service again and reflects a public write_irsend(String) method on its
     * runtime class. getClass would throw on a null service, so this needs the non-null check that
     * onCreateView makes through hasIrEmitter. When the lookup fails the trace is printed and
     * irsendMethod keeps its current value.
     */
    public void initIrda(){
        irdaService = getActivity().getSystemService("irda");
        Class<?> irdaClass = irdaService.getClass();
        Class<?>[] params = new Class[1];
        params[0] = String.class;
        try{
            irsendMethod = irdaClass.getMethod("write_irsend", params);
        } catch(NoSuchMethodException ex){
            ex.printStackTrace();
        }
    }

    /**
     * Chooses the send path by SDK level alone, and each path checks hasIrEmitter itself. The
     * second condition is the complement of the first, so every click reaches one of the two
     * methods.
     */
    @Override
    public void onClick(View v) {
        if (Build.VERSION.SDK_INT >= 19) {
            transmitPattern(v);
        } else if(Build.VERSION.SDK_INT < 19) {
            sendIrdaCommand(v);
        }
    }

    /**
     * Builds the view and all per-key state. hasIrEmitter must be known before the last block
     * decides whether to call initIrda. All listeners and patterns are in place before the view is
     * returned, so no click can see a partly filled map.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
         rootView = inflater.inflate(
                R.layout.fragment_ir_layout_43, container, false);

        flipNextButton = (Button) rootView.findViewById(R.id.flip_button);
        flipper = (ViewFlipper) rootView.findViewById(R.id.view_flipper);

        // Platform fade animations, applied to each ViewFlipper transition below.
        fadeInAnimation = AnimationUtils.loadAnimation(this.getContext().getApplicationContext(), android.R.anim.fade_in);
        fadeOutAnimation = AnimationUtils.loadAnimation(this.getContext().getApplicationContext(), android.R.anim.fade_out);

        flipper.setInAnimation(fadeInAnimation);
        flipper.setOutAnimation(fadeOutAnimation);

        // The flip button only advances the flipper; showNext wraps from the last child back to
        // the first.
        flipNextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                flipper.showNext();
            }
        });

        // On SDK 19 and up the emitter comes from the consumer IR package feature. Below 19 it is
        // assumed present when the "irda" service name returns a non-null object, and it may be
        // cleared later if write_irsend cannot be found.
        hasIrEmitter = Build.VERSION.SDK_INT >= 19
                ? getActivity().getApplicationContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CONSUMER_IR)
                : getActivity().getSystemService("irda") != null;

        // Every remote key is handled by onClick, which looks up its pattern by view id
        Button irButton = (Button) rootView.findViewById(2131755295);
        irButton.setOnClickListener(this);
        irButton = (Button) rootView.findViewById(2131755294);
        irButton.setOnClickListener(this);
        irButton = (Button) rootView.findViewById(2131755293);
        irButton.setOnClickListener(this);
        irButton = (Button) rootView.findViewById(2131755306);
        irButton.setOnClickListener(this);
        irButton = (Button) rootView.findViewById(2131755296);
        irButton.setOnClickListener(this);
        irButton = (Button) rootView.findViewById(2131755297);
        irButton.setOnClickListener(this);
        irButton = (Button) rootView.findViewById(2131755298);
        irButton.setOnClickListener(this);
        irButton = (Button) rootView.findViewById(2131755299);
        irButton.setOnClickListener(this);
        irButton = (Button) rootView.findViewById(2131755300);
        irButton.setOnClickListener(this);
        irButton = (Button) rootView.findViewById(2131755301);
        irButton.setOnClickListener(this);
        irButton = (Button) rootView.findViewById(2131755302);
        irButton.setOnClickListener(this);
        irButton = (Button) rootView.findViewById(2131755303);
        irButton.setOnClickListener(this);
        irButton = (Button) rootView.findViewById(2131755304);
        irButton.setOnClickListener(this);
        irButton = (Button) rootView.findViewById(2131755305);
        irButton.setOnClickListener(this);
        irButton = (Button) rootView.findViewById(2131755307);
        irButton.setOnClickListener(this);
        irButton = (Button) rootView.findViewById(2131755308);
        irButton.setOnClickListener(this);
        irButton = (Button) rootView.findViewById(2131755309);
        irButton.setOnClickListener(this);
        irButton = (Button) rootView.findViewById(2131755310);
        irButton.setOnClickListener(this);
        irButton = (Button) rootView.findViewById(2131755312);
        irButton.setOnClickListener(this);
        irButton = (Button) rootView.findViewById(2131755313);
        irButton.setOnClickListener(this);
        irButton = (Button) rootView.findViewById(2131755314);
        irButton.setOnClickListener(this);
        irButton = (Button) rootView.findViewById(2131755316);
        irButton.setOnClickListener(this);
        irButton = (Button) rootView.findViewById(2131755317);
        irButton.setOnClickListener(this);
        irButton = (Button) rootView.findViewById(2131755318);
        irButton.setOnClickListener(this);
        irButton = (Button) rootView.findViewById(2131755319);
        irButton.setOnClickListener(this);
        irButton = (Button) rootView.findViewById(2131755320);
        irButton.setOnClickListener(this);
        irButton = (Button) rootView.findViewById(2131755321);
        irButton.setOnClickListener(this);
        irButton = (Button) rootView.findViewById(2131755322);
        irButton.setOnClickListener(this);
        irButton = (Button) rootView.findViewById(2131755323);
        irButton.setOnClickListener(this);

        // Filled after the listeners are set but before the view is returned. Each code is
        // converted once here, so a click only splits and parses the stored string.
        patterns = new SparseArray<String>();

        // Every code in this block starts with "0000 006D", so each pattern gets the same
        // frequency field, 38028, as traced in convertToPattern. The third and fourth words differ
        // between keys but are discarded.
        patterns.put(2131755294, convertToPattern("0000 006D 0000 0024 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 05FD 0156 0055 0015 04D8"));
        patterns.put(2131755295, convertToPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 05FD 0156 0055 0015 0E4F"));
        patterns.put(2131755293, convertToPattern("0000 006D 0000 0024 0157 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 05FD 0157 0055 0015 04D8"));
        patterns.put(2131755296, convertToPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 05FD 0156 0055 0015 0E4F"));
        patterns.put(2131755297, convertToPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 05FD 0156 0055 0015 0E4F"));
        patterns.put(2131755298, convertToPattern("0000 006D 0022 0002 0156 00AC 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 05FE 0156 0055 0015 0E4F"));
        patterns.put(2131755299, convertToPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 05FD 0156 0055 0015 0E4F"));
        patterns.put(2131755300, convertToPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 05FD 0156 0055 0015 0E4F"));
        patterns.put(2131755301, convertToPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 05FE 0156 0055 0015 0E4F"));
        patterns.put(2131755302, convertToPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 05FD 0156 0055 0015 0E4F"));
        patterns.put(2131755303, convertToPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 05FD 0156 0055 0015 0E4F"));
        patterns.put(2131755304, convertToPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 05FD 0156 0055 0015 0E4F"));
        patterns.put(2131755306, convertToPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 05FE 0156 0055 0015 0E4F"));
        patterns.put(2131755305, convertToPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 05FD 0156 0055 0015 0E4F"));
        patterns.put(2131755307, convertToPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 05FD 0156 0055 0015 0E4F"));
        patterns.put(2131755309, convertToPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 05FD 0156 0055 0015 0E4F"));
        patterns.put(2131755316, convertToPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 05FE 0156 0055 0015 0E4F"));
        patterns.put(2131755310, convertToPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 05FD 0156 0055 0015 0E4F"));
        patterns.put(2131755317, convertToPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 05FD 0156 0055 0015 0E4F"));
        patterns.put(2131755319, convertToPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 05FE 0156 0055 0015 0E4F"));
        patterns.put(2131755313, convertToPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 05FD 0156 0055 0015 0E4F"));
        patterns.put(2131755312, convertToPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 05FD 0156 0055 0015 0E4F"));
        patterns.put(2131755314, convertToPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 05FD 0156 0055 0015 0E4F"));
        patterns.put(2131755308, convertToPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 05FD 0156 0055 0015 0E4F"));
        patterns.put(2131755318, convertToPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 05FE 0156 0055 0015 0E4F"));
        patterns.put(2131755320, convertToPattern("0000 006D 0000 0024 0157 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 05FD 0157 0055 0015 04D8"));
        patterns.put(2131755321, convertToPattern("0000 006D 0000 0024 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 05FD 0156 0055 0015 04D8"));
        patterns.put(2131755322, convertToPattern("0000 006D 0000 0024 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 05FD 0156 0055 0015 04D8"));
        patterns.put(2131755323, convertToPattern("0000 006D 0000 0024 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 05FD 0156 0055 0015 04D8"));

        // The SDK 19 branch runs initConsumerIr regardless of hasIrEmitter. Below 19, initIrda
        // runs only when the irda service was found, and hasIrEmitter then becomes false if
        // write_irsend was not found, so sendIrdaCommand never invokes a null method.
        if (Build.VERSION.SDK_INT >= 19) {
            initConsumerIr();
        } else if (Build.VERSION.SDK_INT < 19 && hasIrEmitter) {
            initIrda();
            hasIrEmitter = irsendMethod != null;
        }
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
