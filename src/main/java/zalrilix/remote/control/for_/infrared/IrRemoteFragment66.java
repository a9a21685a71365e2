/*
 * Shows a remote-control keypad whose keys send fixed infrared codes, using ConsumerIrManager on
 * API 19 and up and a reflectively found "irda" service method below that. onCreateView wires each
 * key to onClick and converts one Pronto hex string per key with buildPattern into a
 * "frequency,duration,..." string, stored in patterns under the key's view id. Only after that
 * does it set up whichever IR service the API level selects. onClick routes a press by API level
 * to transmitIr, which splits the string into ints for ConsumerIrManager, or to transmitIrda,
 * which hands the string unchanged to the reflected method. hasIrEmitter, set in onCreateView,
 * gates both paths and triggers a toast when false, while a separate next button pages a
 * ViewFlipper with fade animations.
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
import java.util.Iterator;
import java.util.List;

/**
 * The fragment is the shared click listener for every key except next, so all key presses arrive
 * at onClick and are told apart only by their view id.
 */
public class IrRemoteFragment66 extends Fragment implements View.OnClickListener {

    /**
     * Obtained in initConsumerIr, which onCreateView calls only on API 19 and up; below that it
     * stays null and transmitIr is never reached.
     */
    ConsumerIrManager consumerIrManager;
    /**
     * Maps a key's view id to its buildPattern output; an id without an entry, such as
     * back_button, makes get return null, and the press then sends nothing.
     */
    SparseArray<String> patterns;
    /**
     * Boxed flag unboxed in both transmit methods; onCreateView assigns it before any listener can
     * fire, first from the consumerir feature and, below API 19, again from whether write_irsend
     * was found.
     */
    Boolean hasIrEmitter;
    /**
     * Reflected write_irsend(String); null when the irda service is absent or lacks that method,
     * which makes hasIrEmitter false below API 19.
     */
    Method irdaWriteMethod;
    /**
     * Receiver object passed to irdaWriteMethod.invoke.
     */
    Object irdaService;
    View rootView;
    /**
     * Only nextButton advances it; showNext wraps from the last child back to the first.
     */
    ViewFlipper flipper;
    Button nextButton;
    /**
     * Loaded once per onCreateView and shared by the flipper for every page change.
     */
    Animation fadeInAnimation;
    Animation fadeOutAnimation;

    @TargetApi(23)
    private void transmitIr(View v){
        // Same SparseArray lookup as transmitIrda; both paths read the identical stored string.
        String pattern = patterns.get(v.getId());

        // The null check comes first, so a key without a pattern short-circuits before
        // hasIrEmitter is unboxed.
        if(pattern!=null && hasIrEmitter) {

            // buildPattern ends every pattern with a comma; split drops the trailing empty piece,
            // so strelem holds the frequency followed only by duration words.
            String[] strelem = pattern.split(",");
            // One slot fewer than strelem because index 0 is the carrier frequency, not a
            // duration. For "38028,546,546," split gives three pieces and pat gets length 2.
            int[] pat = new int[strelem.length-1];

            for(int i=0; i<pat.length;i++){
                // The index is shifted by one to skip the frequency held at strelem[0].
                pat[i]=Integer.parseInt(strelem[i+1]);
                Log.d("PATTERN", strelem[i+1]);
            }
            try {

                // transmit takes the carrier frequency in hertz and the alternating on/off
                // durations; the string's first field is used as that frequency, 38028 for every
                // code built in this class.
                consumerIrManager.transmit(Integer.parseInt(strelem[0]),pat);
                // The same frame is sent a second time directly after the first, with the
                // frequency parsed again.
                consumerIrManager.transmit(Integer.parseInt(strelem[0]),pat);
                Log.d("FREQ", strelem[0]);

            }
            catch (IllegalArgumentException e){
                e.printStackTrace();
            }


        }
        else{
            // Also reached when pattern is null; the toast appears only when the emitter is
            // missing, so an unmapped key on a capable device does nothing visible.
            if(!hasIrEmitter){
                // No IR emitter on this device
                Toast.makeText(getActivity().getApplicationContext(), getString(R.string.noir), Toast.LENGTH_LONG).show();
            }
        }
    }

    private void transmitIrda(View v){
        // Looked up by view id exactly as in transmitIr.
        String pattern = patterns.get(v.getId());

        // Below API 19 hasIrEmitter equals irdaWriteMethod != null, so this branch never invokes a
        // null method.
        if(pattern!=null && hasIrEmitter) {
            try {
                // Passes the whole comma-joined string, frequency first and trailing comma
                // included, as the single String argument, whereas transmitIr splits it into ints.
                irdaWriteMethod.invoke(irdaService, pattern);
            }
            catch (IllegalArgumentException e){
                // Every reflection failure, including an exception thrown inside write_irsend and
                // wrapped in InvocationTargetException, only prints a stack trace.
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        }
        else{
            // As in transmitIr, a null pattern with an emitter present falls through silently.
            if(!hasIrEmitter){
                // No IR emitter on this device
                Toast.makeText(getActivity().getApplicationContext(), getString(R.string.noir), Toast.LENGTH_LONG).show();
            }
        }
    }

    // Converts a Pronto hex code into "frequency,duration,duration,..." form
    protected String buildPattern(String prontoCode){
        // Words must be separated by exactly one space. The ArrayList copy is needed because
        // Arrays.asList returns a fixed-size list that would reject the remove and add calls
        // below.
        List<String> tokens = new ArrayList<String>(Arrays.asList(prontoCode.split(" ")));
        // Drops the leading word, which is 0000 in every code in this class.
        tokens.remove(0);
        // The second word is parsed as hex; every code here has 006D, so frequency is 109.
        int frequency=Integer.parseInt(tokens.remove(0),16);
        // The two pair-count words (0022 and 0002 here) are discarded, so every remaining word is
        // converted as a duration without being checked against those counts.
        tokens.remove(0);
        tokens.remove(0);

        for(int i=0; i<tokens.size();i++){

            // On API 19 before 4.4.3 each word is only converted from hex to decimal, so 0015
            // becomes "21".
            if(Build.VERSION.SDK_INT==19&&Build.VERSION.RELEASE.compareTo("4.4.3")<0){
                // RELEASE is compared as a string: "4.4" and "4.4.2" sort below "4.4.3" and take
                // this branch, while "4.4.4" does not. Each value is replaced in place, so the
                // list keeps its length.
                tokens.set(i,Integer.toString(Integer.parseInt(tokens.get(i),16)));
            }
            else {
                // On 4.4.3 and up, and on HTC devices below 19, each word is converted and
                // multiplied by 26, so 0015 becomes "546". On any other device below 19 the word
                // is only converted from hex to decimal, and transmitIrda sends it that way.
                if(Build.VERSION.SDK_INT>=19||Build.MANUFACTURER.equalsIgnoreCase("HTC")) tokens.set(i,Integer.toString(Integer.parseInt(tokens.get(i),16)*26));
                else tokens.set(i,Integer.toString(Integer.parseInt(tokens.get(i),16)));
            }
        }

        // Inserted after the loop so the frequency is not scaled with the durations. For 006D: 109
        // × 0.241246 = 26.295814, and 1000000 / 26.295814 ≈ 38028.87, which the int cast truncates
        // to 38028. A zero word would give a double Infinity, cast to Integer.MAX_VALUE instead of
        // throwing.
        tokens.add(0,Integer.toString((int)(1000000.0/(frequency*0.241246))));

        Iterator<String> iterator = tokens.iterator();
        String res="";

        while(iterator.hasNext()){
            // Every element, the last included, is followed by a comma, giving on the ×26 branch
            // "38028,8918,4446,...,"; transmitIr relies on split discarding the empty field this
            // leaves.
            res += iterator.next() + (",");
        }

        // This string is what onCreateView stores in patterns for one key.
        return res;
    }

    @TargetApi(23)
    public void initConsumerIr(){
        // Cast without a null check; hasIrEmitter, taken from the consumerir feature on this path,
        // keeps transmitIr from using the manager when the feature is absent.
        consumerIrManager = (ConsumerIrManager) getActivity().getSystemService(Context.CONSUMER_IR_SERVICE);
    }

    /**
     * "irda" is a system service name on some devices below API 19, and its write_irsend(String)
     * method is looked up by reflection. This is called only when the irda service is present.
     */
    public void initIrdaService(){
        // The caller has already checked this service is non-null; getClass on the next line would
        // throw on null, so that check is a precondition.
        irdaService = getActivity().getSystemService("irda");
        Class irdaClass = irdaService.getClass();
        Class[] parTypes = new Class[1];
        parTypes[0] = String.class;

        try {
            // getMethod searches public methods, inherited ones included, for one taking a single
            // String. On NoSuchMethodException the field stays null, which onCreateView turns into
            // hasIrEmitter = false.
            irdaWriteMethod = irdaClass.getMethod("write_irsend", parTypes);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        // KITKAT is API 19, the level that added ConsumerIrManager; the else-if test is its exact
        // complement, so each click takes exactly one of the two paths.
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.KITKAT){
            transmitIr(v);
        }
        else if (Build.VERSION.SDK_INT<Build.VERSION_CODES.KITKAT) {
            transmitIrda(v);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstance) {



        // attachToRoot is false because the fragment framework adds the returned view to container
        // itself.
        rootView = inflater.inflate(R.layout.ir_remote_fragment_remote_66, container, false);

        nextButton = (Button) rootView.findViewById(R.id.next);
        flipper = (ViewFlipper) rootView.findViewById(R.id.ph18_flipper);

        // Both animations come from the platform's fade resources and are loaded with the
        // application context.
        fadeInAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_in);
        fadeOutAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_out);

        flipper.setInAnimation(fadeInAnimation);
        flipper.setOutAnimation(fadeOutAnimation);

        // This button gets its own listener rather than this fragment, so it never reaches onClick
        // or the patterns lookup.
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                flipper.showNext();
            }
        });

        // The consumerir feature flag gates the consumer IR path. Below API 19 it is replaced
        // further down by whether the irda write method was found.
        hasIrEmitter = getActivity().getApplicationContext().getPackageManager().hasSystemFeature("android.hardware.consumerir");

        // Every key below shares the fragment's onClick. back_button is registered but receives no
        // pattern, so pressing it only shows the no-IR toast when no emitter exists.
        Button dpad_up = (Button) rootView.findViewById(R.id.dpad_up_button);
        dpad_up.setOnClickListener(this);
        Button ch_up = (Button) rootView.findViewById(R.id.ch_up_button);
        ch_up.setOnClickListener(this);

        Button num1 = (Button) rootView.findViewById(R.id.button_1);
        num1.setOnClickListener(this);
        Button num2 = (Button) rootView.findViewById(R.id.button_2);
        num2.setOnClickListener(this);
        Button num3 = (Button) rootView.findViewById(R.id.button_3);
        num3.setOnClickListener(this);
        Button num4 = (Button) rootView.findViewById(R.id.button_4);
        num4.setOnClickListener(this);
        Button num5 = (Button) rootView.findViewById(R.id.button_5);
        num5.setOnClickListener(this);
        Button num6 = (Button) rootView.findViewById(R.id.button_6);
        num6.setOnClickListener(this);
        Button num7 = (Button) rootView.findViewById(R.id.button_7);
        num7.setOnClickListener(this);
        Button num8 = (Button) rootView.findViewById(R.id.button_8);
        num8.setOnClickListener(this);
        Button num9 = (Button) rootView.findViewById(R.id.button_9);
        num9.setOnClickListener(this);

        Button ADD = (Button) rootView.findViewById(R.id.ADD_button);
        ADD.setOnClickListener(this);
        Button num0 = (Button) rootView.findViewById(R.id.button_0);
        num0.setOnClickListener(this);
        Button AV = (Button) rootView.findViewById(R.id.AV_button);
        AV.setOnClickListener(this);

        Button ent = (Button) rootView.findViewById(R.id.button_ent);
        ent.setOnClickListener(this);
        Button ch_down = (Button) rootView.findViewById(R.id.ch_down_button);
        ch_down.setOnClickListener(this);
        Button r = (Button) rootView.findViewById(R.id.button_r);
        r.setOnClickListener(this);
        Button g = (Button) rootView.findViewById(R.id.button_g);
        g.setOnClickListener(this);
        Button y = (Button) rootView.findViewById(R.id.button_y);
        y.setOnClickListener(this);
        Button bl = (Button) rootView.findViewById(R.id.button_bl);
        bl.setOnClickListener(this);


        Button vol_up = (Button) rootView.findViewById(R.id.vol_up_button);
        vol_up.setOnClickListener(this);
        Button menu = (Button) rootView.findViewById(R.id.menu_button);
        menu.setOnClickListener(this);
        Button fav = (Button) rootView.findViewById(R.id.fav_button);
        fav.setOnClickListener(this);
        Button exit = (Button) rootView.findViewById(R.id.exit_button);
        exit.setOnClickListener(this);
        Button vol_down = (Button) rootView.findViewById(R.id.vol_down_button);
        vol_down.setOnClickListener(this);
        Button info = (Button) rootView.findViewById(R.id.info_button);
        info.setOnClickListener(this);
        Button back = (Button) rootView.findViewById(R.id.back_button);
        back.setOnClickListener(this);

        Button power = (Button) rootView.findViewById(R.id.power_button);
        power.setOnClickListener(this);
        Button mute = (Button) rootView.findViewById(R.id.mute_button);
        mute.setOnClickListener(this);



        // A new map is built on every onCreateView, so recreating the view reconverts all codes;
        // buildPattern reads Build values, so each conversion matches the running device.
        patterns = new SparseArray<String>();
        // Each entry pairs a key's view id with its converted code; the view id alone decides
        // which code a press sends.
        patterns.put(R.id.button_2,buildPattern("0000 006D 0022 0002 0157 00AB 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 05FA 0156 0055 0016 05FA"));
        patterns.put(R.id.button_1,buildPattern("0000 006D 0022 0002 0156 00AC 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0016 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 05FA 0156 0055 0016 05FA"));
        patterns.put(R.id.button_3,buildPattern("0000 006D 0022 0002 0156 00AB 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0015 0040 0015 0015 0016 0015 0016 003F 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 05F8 0157 0055 0015 05F8"));
        patterns.put(R.id.button_4,buildPattern("0000 006D 0022 0002 0157 00AC 0015 0015 0016 0015 0016 0015 0016 0015 0015 0040 0015 0016 0016 003F 0016 0016 0016 0040 0016 003F 0016 0040 0016 003F 0016 0015 0015 0040 0015 0016 0016 003F 0016 0040 0016 0015 0016 0040 0016 0040 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0041 0015 0015 0016 0016 0016 0040 0016 0040 0016 003F 0016 0040 0016 05FA 0156 0056 0015 0E4B"));
        patterns.put(R.id.button_5,buildPattern("0000 006D 0022 0002 0157 00AB 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0016 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 05F9 0157 0054 0016 05F9"));
        patterns.put(R.id.button_6,buildPattern("0000 006D 0022 0002 0157 00AC 0015 0017 0015 0016 0016 0015 0016 0015 0015 0041 0015 0016 0016 0040 0016 0015 0016 0040 0016 0040 0016 0040 0016 0040 0016 0015 0015 0041 0015 0016 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0016 0016 0015 0015 0016 0016 0016 0016 0015 0016 0015 0015 0016 0016 0016 0016 0040 0016 0040 0016 0040 0016 0040 0016 05FC 0156 0056 0015 0E4E"));
        patterns.put(R.id.button_7,buildPattern("0000 006D 0022 0002 0157 00AC 0016 0016 0015 0015 0016 0016 0016 0015 0015 0041 0015 0017 0015 0041 0015 0016 0016 0040 0016 0040 0016 0040 0016 0040 0016 0016 0016 0040 0016 0015 0015 0041 0015 0016 0016 0016 0016 0040 0016 0040 0016 0040 0016 0015 0015 0016 0016 0016 0016 0040 0016 0040 0016 0016 0015 0016 0016 0016 0016 0040 0016 0040 0016 0040 0016 05FC 0157 0056 0015 05FC"));
        patterns.put(R.id.button_8,buildPattern("0000 006D 0022 0002 0158 00AC 0016 0015 0015 0016 0016 0016 0016 0015 0015 0041 0015 0016 0016 0040 0016 0015 0016 0040 0016 0040 0016 0040 0016 0040 0016 0016 0015 0041 0015 0015 0016 0040 0016 0040 0016 0016 0016 0040 0016 0040 0016 0040 0016 0015 0015 0017 0015 0016 0016 0016 0016 0040 0016 0015 0015 0016 0016 0016 0016 0040 0016 0040 0016 0040 0016 05FC 0157 0056 0016 05FC"));
        patterns.put(R.id.button_9,buildPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0016 0016 0016 0015 0016 0015 0015 0041 0015 0016 0016 0040 0016 0015 0016 0040 0016 0040 0016 0040 0016 0040 0016 0016 0015 0041 0015 0016 0016 0040 0016 0015 0016 0040 0016 0040 0016 0040 0016 0040 0016 0015 0015 0015 0016 0016 0016 0040 0016 0015 0015 0017 0015 0016 0016 0015 0016 0040 0016 0040 0016 0040 0016 05FC 0156 0056 0016 05FC"));
        patterns.put(R.id.button_0,buildPattern("0000 006D 0022 0002 0157 00AD 0015 0016 0016 0015 0016 0015 0015 0016 0016 0040 0016 0016 0016 0040 0016 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0016 0040 0016 0016 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0015 0015 0016 0016 0016 0016 0016 0016 0016 0015 0016 0016 0016 0016 0015 0015 0041 0015 0041 0015 0041 0015 05FE 0156 0056 0016 05FE"));
        patterns.put(R.id.button_ent,buildPattern("0000 006D 0022 0002 0157 00AC 0016 0016 0016 0015 0016 0015 0015 0015 0016 0040 0016 0015 0016 0040 0016 0015 0015 0041 0015 0041 0015 0041 0015 0041 0015 0015 0016 0040 0016 0015 0016 0040 0016 0016 0015 0016 0016 0040 0016 0016 0016 0015 0015 0017 0015 0015 0016 0016 0016 0040 0016 0040 0016 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 05FE 0157 0056 0016 05FE"));
        patterns.put(R.id.ch_up_button,buildPattern("0000 006D 0022 0002 0157 00AC 0016 0016 0016 0016 0015 0016 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0016 0040 0016 0016 0016 0040 0016 0040 0016 0015 0015 0041 0015 0015 0016 0016 0016 0016 0015 0016 0016 0016 0016 0015 0015 0041 0015 0017 0015 0041 0015 0041 0015 0040 0016 0040 0016 0040 0016 05FC 0158 0056 0016 05FC"));
        patterns.put(R.id.ADD_button,buildPattern("0000 006D 0022 0002 0155 00AB 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0016 0015 0040 0015 0040 0015 0040 0015 003F 0016 0015 0016 003F 0016 0015 0016 003F 0016 0015 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 05F7 0156 0055 0016 05F7"));
        patterns.put(R.id.AV_button,buildPattern("0000 006D 0022 0002 0156 00AC 0016 0016 0016 0016 0015 0016 0016 0015 0016 0040 0016 0015 0015 0041 0015 0015 0016 0040 0016 003F 0016 0040 0016 0040 0016 0015 0016 0040 0016 0015 0016 0040 0015 0016 0015 0016 0016 0015 0016 0016 0015 0041 0015 0015 0016 0015 0016 0016 0015 0040 0015 0041 0015 0041 0015 0041 0015 0015 0016 0040 0016 0040 0016 0040 0016 05FB 0157 0056 0015 05FB"));
        patterns.put(R.id.vol_down_button,buildPattern("0000 006D 0022 0002 0157 00AC 0015 0015 0016 0016 0016 0016 0015 0015 0016 0040 0016 0015 0016 0040 0016 0015 0015 0041 0015 0041 0015 0040 0015 0041 0015 0015 0016 0040 0016 0015 0016 0040 0016 0015 0016 0040 0016 0015 0015 0015 0016 0040 0016 0015 0016 0015 0015 0015 0016 0040 0016 0015 0016 0040 0016 0040 0016 0015 0015 0041 0015 0041 0015 0041 0015 05FD 0156 0056 0016 05FD"));
        patterns.put(R.id.menu_button,buildPattern("0000 006D 0022 0002 0156 00AC 0016 0016 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 0040 0016 0015 0015 0040 0015 0041 0015 0041 0015 0040 0015 0015 0016 003F 0016 0015 0016 0040 0016 0040 0016 0015 0015 0040 0015 0016 0016 003F 0016 0016 0016 0016 0016 0015 0015 0015 0016 0040 0016 0015 0016 0040 0016 0015 0015 0041 0015 0040 0015 0041 0015 05FD 0156 0056 0016 05FD"));
        patterns.put(R.id.info_button,buildPattern("0000 006D 0022 0002 0156 00AC 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 0015 0015 0016 0015 0040 0015 003F 0016 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 05FB 0156 0055 0016 05FB"));
        patterns.put(R.id.ch_down_button,buildPattern("0000 006D 0022 0002 0156 00AB 0016 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 0015 0015 0016 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 05FB 0156 0055 0016 05FB"));
        patterns.put(R.id.button_y,buildPattern("0000 006D 0022 0002 0157 00AC 0016 0015 0015 0015 0016 0015 0016 0015 0015 0041 0015 0015 0016 003F 0016 0015 0016 0040 0016 003F 0016 003F 0016 0040 0016 0015 0015 0041 0015 0016 0015 0040 0015 0040 0015 003F 0016 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0015 0041 0015 0040 0015 0016 0016 003F 0016 0015 0016 003F 0016 05FA 0156 0055 0015 0E4B"));
        patterns.put(R.id.vol_up_button,buildPattern("0000 006D 0022 0002 0157 00AB 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0015 0040 0015 0016 0015 0040 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 05FA 0156 0055 0016 05FA"));
        patterns.put(R.id.button_bl,buildPattern("0000 006D 0022 0002 0157 00AB 0016 0015 0015 0015 0016 0015 0016 0015 0015 0041 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 003F 0016 05F9 0156 0055 0016 05F9"));
        patterns.put(R.id.power_button,buildPattern("0000 006D 0022 0002 0156 00AC 0016 0015 0015 0015 0016 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0015 0040 0015 0015 0016 003F 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 0015 0015 0016 0015 0015 0016 003F 0016 05FA 0157 0056 0015 05FA"));
        patterns.put(R.id.button_r,buildPattern("0000 006D 0022 0002 0156 00AC 0016 0016 0016 0015 0015 0015 0016 0016 0016 003F 0016 0015 0015 0040 0015 0016 0016 003F 0016 0040 0016 0040 0016 003F 0016 0015 0016 0040 0016 0015 0016 0040 0016 0015 0015 0015 0016 0016 0016 0015 0015 0041 0015 0041 0015 0040 0015 0015 0016 0040 0016 003F 0016 0040 0016 0040 0016 0015 0016 0015 0015 0015 0016 0040 0016 05FA 0157 0056 0015 05FA"));
        patterns.put(R.id.button_g,buildPattern("0000 006D 0022 0002 0156 00AC 0016 0015 0016 0016 0015 0015 0016 0015 0016 0040 0016 0015 0015 0041 0015 0015 0016 0040 0016 0040 0016 003F 0016 0040 0016 0015 0016 0040 0016 0015 0015 0041 0015 0041 0015 0015 0016 0015 0016 0015 0016 0040 0015 0040 0015 0041 0015 0016 0015 0016 0016 0040 0016 0040 0016 0040 0016 0015 0016 0015 0015 0015 0016 0040 0016 05FB 0157 0056 0015 05FB"));
        patterns.put(R.id.fav_button,buildPattern("0000 006D 0022 0002 0157 00AB 0016 0015 0015 0015 0016 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 05F9 0157 0055 0015 05F9"));
        patterns.put(R.id.mute_button,buildPattern("0000 006D 0022 0002 0157 00AB 0015 0016 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0015 0016 003F 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 05F9 0156 0055 0016 05F9"));
        patterns.put(R.id.dpad_up_button,buildPattern("0000 006D 0022 0002 0156 00AC 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 0040 0016 0015 0016 003F 0016 0015 0015 0016 0015 0015 0016 0040 0016 003F 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 05FC 0156 0055 0016 05FC"));
        patterns.put(R.id.exit_button,buildPattern("0000 006D 0022 0002 0157 00AB 0015 0015 0016 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 05F8 0156 0055 0016 05F8"));



        // The service handle has to be set up after the patterns are built. The irda handle is
        // only fetched when the irda service exists.
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.KITKAT){
            initConsumerIr();
        }

        else if (Build.VERSION.SDK_INT<Build.VERSION_CODES.KITKAT ){
            // Checked first because initIrdaService calls getClass on the service and would throw
            // on null.
            if(getActivity().getSystemService("irda") != null) initIrdaService();
            // Overrides the feature-flag value: below API 19 an emitter counts as present only
            // when write_irsend was found, and a missing service leaves the method null and the
            // flag false.
            hasIrEmitter = irdaWriteMethod != null;
        }

        // All listeners, patterns and service handles are set before the view is returned, so no
        // click can arrive with them unset.
        return rootView;
    }
    @Override
    public void onResume() {
        // Only delegates to the superclass; everything the keys need is prepared in onCreateView.
        super.onResume();

    }
}
