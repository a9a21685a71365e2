/*
 * Drives an on-screen infrared remote. onCreateView wires a page-flip button, registers this
 * fragment as click listener on the key buttons, and builds patterns, a map from each key's view
 * id to a comma-separated frequency-and-durations string made by toPattern. On API 19 and up it
 * fetches ConsumerIrManager; below 19 it looks up a write_irsend method on the "irda" service by
 * reflection. Each key click goes through onClick, which picks transmitIr or sendViaIrda by the
 * same API test, and both read patterns and hasIr. onCreateView must run before any click, as it
 * fills every field the send paths use.
 */
package zalrilix.remote.control.for_.infrared;

import android.annotation.TargetApi;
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

public class IrRemoteFragment72 extends Fragment implements View.OnClickListener {


    View rootView;
    Button nextButton;
    ViewFlipper flipper;
    Animation inAnimation;
    Animation outAnimation;
    /**
     * Keyed by button view id. Each value comes from toPattern, so it starts with the frequency
     * and every element ends with a comma.
     */
    SparseArray<String> patterns;
    /**
     * Set only on API 19 and up, by initConsumerIr, and read only by transmitIr.
     */
    ConsumerIrManager irManager;
    /**
     * Below API 19 these hold the "irda" service and its reflected write_irsend method, used by
     * sendViaIrda.
     */
    Object irdaService;
    Method writeIrsendMethod;
    /**
     * Boxed and unboxed in both click paths, so onCreateView must assign it before any key is
     * pressed.
     */
    Boolean hasIr;



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false because the fragment returns this view and the framework attaches
        // it.
        rootView = inflater.inflate(R.layout.fragment_sony_remote, container, false);
        nextButton = (Button) rootView.findViewById(R.id.bluetooth_tutorial);
        flipper = (ViewFlipper) rootView.findViewById(R.id.remote_flipper);
        inAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_in);
        outAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_out);
        flipper.setInAnimation(inAnimation);
        flipper.setOutAnimation(outAnimation);
        // The flip button has its own listener instead of this fragment's onClick, so it never
        // sends IR; it only advances the flipper with the fades set above.
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                flipper.showNext();

            }
        });

        // The result is cached once per view creation. It is read on every click to choose between
        // sending and showing the error toast. Below API 19 it is set again after the irda setup.
        hasIr = getActivity().getApplicationContext().getPackageManager().hasSystemFeature("android.hardware.consumerir");
        ((Button)rootView.findViewById(2131755295)).setOnClickListener(this);
        ((Button)rootView.findViewById(2131755294)).setOnClickListener(this);
        ((Button)rootView.findViewById(2131755293)).setOnClickListener(this);
        ((Button)rootView.findViewById(2131755306)).setOnClickListener(this);
        ((Button)rootView.findViewById(2131755296)).setOnClickListener(this);
        ((Button)rootView.findViewById(2131755297)).setOnClickListener(this);
        ((Button)rootView.findViewById(2131755298)).setOnClickListener(this);
        ((Button)rootView.findViewById(2131755299)).setOnClickListener(this);
        ((Button)rootView.findViewById(2131755300)).setOnClickListener(this);
        ((Button)rootView.findViewById(2131755301)).setOnClickListener(this);
        ((Button)rootView.findViewById(2131755302)).setOnClickListener(this);
        ((Button)rootView.findViewById(2131755303)).setOnClickListener(this);
        ((Button)rootView.findViewById(2131755304)).setOnClickListener(this);
        ((Button)rootView.findViewById(2131755305)).setOnClickListener(this);
        ((Button)rootView.findViewById(2131755307)).setOnClickListener(this);
        ((Button)rootView.findViewById(2131755308)).setOnClickListener(this);
        ((Button)rootView.findViewById(2131755309)).setOnClickListener(this);
        ((Button)rootView.findViewById(2131755310)).setOnClickListener(this);
        ((Button)rootView.findViewById(2131755312)).setOnClickListener(this);
        ((Button)rootView.findViewById(2131755313)).setOnClickListener(this);
        ((Button)rootView.findViewById(2131755314)).setOnClickListener(this);
        ((Button)rootView.findViewById(2131755316)).setOnClickListener(this);
        ((Button)rootView.findViewById(2131755317)).setOnClickListener(this);
        ((Button)rootView.findViewById(2131755318)).setOnClickListener(this);
        ((Button)rootView.findViewById(2131755319)).setOnClickListener(this);
        ((Button)rootView.findViewById(2131755320)).setOnClickListener(this);
        ((Button)rootView.findViewById(2131755321)).setOnClickListener(this);
        ((Button)rootView.findViewById(2131755322)).setOnClickListener(this);
        ((Button)rootView.findViewById(2131755323)).setOnClickListener(this);


        // Buttons registered above that get no entry here look up null on click: they do nothing
        // when hasIr is true and show the toast when it is false.
        patterns = new SparseArray<String>();


        // Each string is converted once here, so the API, release and manufacturer checks in
        // toPattern apply at view creation, not per click.
        patterns.put(2131755294, toPattern("0000 0075 0000 0011 0010 003D 0010 003D 0010 003D 0011 0015 0011 0016 0010 0015 0010 003D 0010 0015 0010 0016 0010 003D 0011 0016 0010 0016 0010 0016 0010 0016 0010 0016 0010 0016 0014 032B") );
        patterns.put(2131755295, toPattern("0000 0075 0000 0011 0010 003C 0010 003C 0010 003C 0010 0015 0010 0015 0010 0015 0010 003C 0010 0015 0010 0015 0010 003C 0010 0015 0010 0015 0010 003C 0010 003C 0010 0015 0010 0015 0014 0329") );
        patterns.put(2131755293, toPattern("0000 0075 0000 0011 0010 003D 0011 003D 0010 003D 0010 0016 0010 0015 0010 0016 0010 003D 0011 0016 0010 0016 0010 003D 0010 0015 0010 003D 0010 003D 0011 003D 0010 0016 0010 0016 0014 032B") );
        patterns.put(2131755296, toPattern("0000 0075 0000 0011 0010 003C 0010 003C 0010 003C 0010 0015 0010 0015 0010 0015 0010 003C 0010 0015 0010 0015 0010 0015 0010 0015 0010 0015 0010 0015 0010 0015 0010 0015 0010 0015 0014 032A") );
        patterns.put(2131755297, toPattern("0000 0075 0000 0011 0010 003D 0010 003D 0010 003D 0010 0015 0010 0015 0010 0015 0010 003D 0010 0015 0010 0015 0010 0015 0010 0016 0010 003C 0010 0015 0010 0015 0010 0016 0010 0015 0014 032B") );
        patterns.put(2131755298, toPattern("0000 0075 0000 0011 0010 003D 0010 003D 0010 003D 0010 0016 0010 0015 0010 0015 0010 003D 0010 0015 0010 0016 0010 0015 0010 0016 0010 0015 0010 003D 0010 0015 0010 0016 0010 0016 0014 032C") );
        patterns.put(2131755299, toPattern("0000 0074 0000 0011 0010 003D 0010 003D 0010 003D 0010 0015 0010 0015 0010 0015 0010 003D 0010 0015 0010 0015 0010 0015 0010 0015 0010 003D 0010 003D 0010 0015 0010 0015 0010 0015 0014 032C") );
        patterns.put(2131755300, toPattern("0000 0075 0000 0011 0010 003D 0010 003D 0010 003D 0010 0016 0010 0015 0010 0015 0010 003D 0010 0015 0010 0016 0010 0015 0010 0016 0010 0015 0010 0015 0010 003D 0010 0015 0010 0016 0014 032B") );
        patterns.put(2131755301, toPattern("0000 0075 0000 0011 0010 003D 0010 003D 0010 003D 0010 0016 0010 0016 0010 0016 0010 003D 0010 0015 0010 0015 0010 0016 0010 0016 0010 003D 0010 0015 0010 003D 0010 0016 0010 0016 0014 032C") );
        patterns.put(2131755302, toPattern("0000 0075 0000 0011 0010 003D 0010 003D 0010 003D 0010 0016 0010 0015 0010 0015 0010 003D 0010 0015 0010 0015 0010 0016 0010 0016 0010 0016 0010 003D 0010 003D 0010 0016 0010 0015 0014 032B") );
        patterns.put(2131755303, toPattern("0000 0075 0000 0011 0010 003D 0010 003D 0010 003D 0010 0016 0010 0016 0010 0015 0010 003D 0010 0016 0010 0015 0010 0016 0010 0016 0010 003D 0010 003D 0010 003D 0010 0015 0010 0016 0014 032C") );
        patterns.put(2131755304, toPattern("0000 0075 0000 0011 0010 003D 0010 003C 0010 003D 0010 0015 0010 0015 0010 0015 0010 003D 0010 0015 0010 003D 0010 0015 0010 0015 0010 0015 0010 0015 0010 0015 0010 0015 0010 0015 0014 032A") );
        patterns.put(2131755306, toPattern("0000 0075 0000 0011 0010 003D 0010 003D 0010 003D 0010 0016 0010 0016 0010 0015 0010 003D 0010 0015 0010 003D 0010 0015 0010 0015 0010 003D 0010 0016 0010 0016 0010 0016 0010 0015 0014 032C") );
        patterns.put(2131755305, toPattern("0000 0075 0000 0011 0010 003D 0010 003D 0010 003D 0010 0016 0010 0015 0010 0015 0010 003D 0010 0016 0010 003D 0010 003D 0010 0016 0010 003D 0010 003D 0010 0015 0010 0015 0010 0016 0014 032B") );
        patterns.put(2131755307, toPattern("0000 0075 0000 0011 0010 003D 0010 003D 0010 003D 0010 0015 0010 0015 0010 0015 0010 003D 0010 0016 0010 003D 0010 0015 0010 0015 0010 0015 0010 003D 0010 0015 0010 0015 0010 0015 0014 032C") );
        patterns.put(2131755309, toPattern("0000 0075 0000 0011 0010 003C 0010 003D 0010 003C 0010 0015 0010 0015 0010 0015 0010 003D 0010 0016 0010 0015 0010 003D 0010 0015 0010 0015 0010 0015 0010 003D 0010 0015 0010 0015 0014 032B") );
        patterns.put(2131755316, toPattern("0000 0075 0000 0011 0010 003D 0010 003D 0010 003D 0010 0016 0010 0016 0010 0015 0010 003D 0010 0016 0010 0015 0010 003D 0010 0016 0010 003D 0010 0016 0010 003D 0010 0015 0010 0016 0014 032B") );
        patterns.put(2131755310, toPattern("0000 0075 0000 0011 0010 003C 0010 003D 0010 003C 0010 0015 0010 0015 0010 0015 0010 003D 0010 0015 0010 0015 0010 003D 0010 0015 0010 003C 0010 0015 0010 0015 0010 0015 0010 0015 0014 032B") );
        patterns.put(2131755317, toPattern("0000 0075 0000 0011 0010 003D 0010 003D 0010 003D 0010 0015 0010 0015 0010 0015 0010 003C 0010 0015 0010 0015 0010 003D 0010 0015 0010 0015 0010 003D 0010 0015 0010 0015 0010 0015 0014 032A") );
        patterns.put(2131755319, toPattern("0000 0075 0000 0011 0010 003C 0010 003C 0010 003C 0010 0015 0010 0015 0010 0015 0010 003C 0010 0015 0010 0015 0010 003C 0010 0015 0010 0015 0010 003C 0010 003C 0010 0015 0010 0015 0014 0329") );
        patterns.put(2131755313, toPattern("0000 0075 0000 0011 0010 003D 0010 003D 0010 003D 0010 0015 0010 0015 0010 0015 0010 003D 0010 0015 0010 0015 0010 0015 0010 003D 0010 0015 0010 0015 0010 0015 0010 0015 0010 0015 0014 032B") );
        patterns.put(2131755320, toPattern("0000 0075 0000 0011 0010 003D 0010 003D 0010 003D 0010 0015 0011 0015 0011 0015 0010 003D 0010 0015 0010 003D 0010 003D 0011 003D 0010 0015 0010 003D 0010 0015 0010 0015 0010 0015 0014 032A") );
        patterns.put(2131755321, toPattern("0000 0075 0000 0011 0010 003D 0010 003D 0010 003D 0010 0016 0011 0015 0010 0016 0010 003D 0010 0015 0010 0016 0010 003D 0011 003D 0010 003D 0010 0016 0010 0016 0010 0015 0010 0016 0014 032B") );
        patterns.put(2131755322, toPattern("0000 0075 0000 0011 0010 003D 0010 003D 0011 003D 0010 0015 0010 0015 0010 0015 0010 003D 0010 0015 0011 003D 0010 003D 0010 0015 0010 003C 0010 0016 0011 003D 0010 0015 0010 003D 0014 032B") );
        patterns.put(2131755323, toPattern("0000 0075 0000 0011 0010 003D 0010 003D 0010 003D 0010 0015 0010 0015 0010 0015 0010 003D 0010 0015 0010 0015 0010 0015 0010 003D 0010 003D 0010 0015 0010 0015 0010 0015 0010 0015 0014 032B") );


        // From API 19 the manager is set up even when hasIr is false. In that case transmitIr only
        // shows the toast. Below 19 the irda service is set up when it exists, and hasIr then
        // means write_irsend was found.
        if(Build.VERSION.SDK_INT>=19){
            initConsumerIr();

        }else if(Build.VERSION.SDK_INT<19&&getActivity().getSystemService("irda")!=null){
            initIrda();
            hasIr = writeIrsendMethod != null;

        }

        return rootView;
    }

    @Override
    public void onResume() {
            super.onResume();
    }

    /**
     * Turns a space-separated hex string into the pattern both send paths read: the frequency,
     * then every remaining word as a duration, each followed by a comma. Duration scaling depends
     * on API level, release and manufacturer, so the same input can give different strings on
     * different devices.
     */
    protected String toPattern(String hexCommand) {
        // Pronto hex code -> "frequency,duration,duration,...,"
        List<String> values = new ArrayList<String>(Arrays.asList(hexCommand.split(" ")));
        // The first word is dropped, the second is parsed as freqWord, and the third and fourth
        // are dropped, leaving only duration words.
        values.remove(0);
        // A non-hex word throws NumberFormatException and fewer than four words throw
        // IndexOutOfBoundsException; neither is caught here, so either escapes from onCreateView.
        int freqWord = Integer.parseInt(values.remove(0), 16);
        values.remove(0);
        values.remove(0);

        // On API 19 before 4.4.3, and below 19 on non-HTC devices, the durations are written as
        // decimal carrier-cycle counts. For example, "0010" becomes "16".
        if (Build.VERSION.SDK_INT == 19 && Build.VERSION.RELEASE.compareTo("4.4.3") < 0) {
            // RELEASE is compared as a string, so "4.4.2" sorts before "4.4.3" and takes this
            // branch.
            for (int i = 0; i < values.size(); i++) {
                values.set(i, Integer.toString(Integer.parseInt(values.get(i), 16) ));
            }
        } else if (Build.VERSION.SDK_INT >= 19 || Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
            // Reached on API 20 and up, on API 19 from release 4.4.3, and below 19 on HTC. Each
            // duration is its hex value times 26, so "0010" becomes 416.
            for (int i = 0; i < values.size(); i++) {
                values.set(i, Integer.toString(Integer.parseInt(values.get(i), 16) * 26));
            }
        } else {
            for (int i = 0; i < values.size(); i++) {
                values.set(i, Integer.toString(Integer.parseInt(values.get(i), 16) ));
            }
        }

        // keskitaajuus hertseina
        values.add(0, Integer.toString((int)(1000000 / (freqWord * .241246))));

        // The frequency was inserted at index 0 just above. For example, freqWord 100 gives
        // 1000000 / 24.1246 ≈ 41451.9, truncated to 41451. A freqWord of 0 divides by 0.0, giving
        // Infinity, which the int cast turns into Integer.MAX_VALUE.
        String pattern = "";
        // Every element gets a trailing comma, so two "0010" words on an API 21 device give
        // "41451,416,416,".
        for (String e : values) {
            pattern += e + ",";
        }
        return pattern;
    }

    @TargetApi(23)
    public void initConsumerIr(){
        // Called only from onCreateView on API 19 and up; transmitIr relies on the irManager
        // stored here.
        irManager = (ConsumerIrManager) getActivity().getSystemService(getActivity().CONSUMER_IR_SERVICE);

    }

    @TargetApi(23)
    private void transmitIr(View v){

        // The clicked view's id selects the pattern, so only keys with an entry in patterns can
        // transmit.
        String pattern = patterns.get(v.getId());
        if(pattern != null && hasIr) {

            // String.split drops the trailing empty string left by the final comma. So
            // "41451,416,416," gives three parts: the frequency at index 0 and a two-element
            // duration array.
            String[] split = pattern.split(",");
            int[] transmitPattern = new int[split.length-1];
            for (int i = 0; i < transmitPattern.length;i++){
                transmitPattern[i] = Integer.parseInt(split[i + 1]);
                Log.d("PATTERN", split[i + 1]);
            }
            try {
                // The same pattern is transmitted twice in a row. Only IllegalArgumentException
                // from transmit is caught, and it is only printed, so the user sees no message.
                irManager.transmit(Integer.parseInt(split[0]), transmitPattern);
                irManager.transmit(Integer.parseInt(split[0]), transmitPattern);
                Log.d("FREQ", split[0]);
            }catch (IllegalArgumentException ex){
                ex.printStackTrace();
            }

        }else if(!hasIr){
            // Shown only when hasIr is false; a key without a pattern on a device with IR falls
            // through both branches silently.
            Toast.makeText(getActivity().getApplicationContext(),getString(R.string.no_ir_service_error),Toast.LENGTH_LONG).show();

        }


    }

    /**
     * Below API 19 there is no ConsumerIrManager. This looks up a "write_irsend(String)" method on
     * the "irda" system service by reflection. It only runs when that service is present. If the
     * method is missing, writeIrsendMethod stays null.
     */
    public void initIrda(){
        irdaService = getActivity().getSystemService("irda");
        Class irdaClass = irdaService.getClass();
        Class[] param = {String.class};
        try {
            // Only NoSuchMethodException is caught. It leaves writeIrsendMethod null, which
            // onCreateView then turns into hasIr false.
            writeIrsendMethod = irdaClass.getMethod("write_irsend", param);
        }catch (NoSuchMethodException e){
            e.printStackTrace();
        }

    }
    /**
     * Below-API-19 counterpart of transmitIr, with the same lookup and hasIr checks, but the send
     * goes through the reflected write_irsend with the pattern string unchanged. Reflection errors
     * are printed and swallowed, so a failed send shows no toast.
     */
    private void sendViaIrda(View v){

        String pattern = patterns.get(v.getId());
        if(pattern != null && hasIr) {
            try {
                // The whole pattern string, frequency included, is passed as is. Below API 19 its
                // durations are decimal cycle counts, or scaled by 26 on an HTC.
                writeIrsendMethod.invoke(irdaService, pattern);
            }catch(IllegalArgumentException e){
                e.printStackTrace();
            } catch (IllegalAccessException e){
                e.printStackTrace();
            } catch(InvocationTargetException e){
                e.printStackTrace();
            }
        }else if(!hasIr){
            Toast.makeText(getActivity().getApplicationContext(),getString(R.string.no_ir_service_error),Toast.LENGTH_LONG).show();

        }

    }

    @Override
    public void onClick(View v) {
        // The API test matches the one in onCreateView, so each path uses the fields that were set
        // up for it.
        if   (Build.VERSION.SDK_INT>=19){
            transmitIr(v);

        }else if(Build.VERSION.SDK_INT<19){
            sendViaIrda(v);

        }

    }
}
