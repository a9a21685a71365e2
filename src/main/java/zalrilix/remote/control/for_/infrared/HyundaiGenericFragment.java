/*
 * Builds a remote-control screen whose buttons each send one fixed infrared code, with a flipper
 * that pages between groups of buttons. onCreateView inflates the layout and sets this fragment as
 * the click listener of the code buttons. It turns each hex code string into a comma-separated
 * "frequency,duration,..." string with parsePattern, stores it in patterns under the button's view
 * id, and sets up a transmitter according to the API level. onClick sends a press to
 * transmitConsumerIr on API 19 and above, or to sendIrda below it. Both read patterns and
 * hasIrEmitter, so onCreateView must have run before any press.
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

public class HyundaiGenericFragment extends Fragment implements View.OnClickListener {

    /**
     * Maps a button's view id to its code as built by parsePattern, for example "38028,8892,...,".
     * The lookup returns null for an id with no entry, and both senders skip such ids.
     */
    SparseArray<String> patterns;
    /**
     * Object returned by getSystemService("irda"), used below API 19 as the target of
     * irsendMethod.
     */
    Object irdaService;
    /**
     * Reflected single-String method of irdaService. It stays null when initIrda does not run or
     * the lookup fails.
     */
    Method irsendMethod;
    /**
     * Boxed flag that both senders unbox, so it must be set in onCreateView before any click. It
     * starts as the FEATURE_CONSUMER_IR check, and below API 19 it is replaced by whether
     * irsendMethod was found.
     */
    Boolean hasIrEmitter;
    /**
     * Set by initConsumerIr, and used only by transmitConsumerIr on API 19 and above.
     */
    ConsumerIrManager consumerIrManager;
    View rootView;
    Button nextButton;
    /**
     * Pages through the layout's button groups; nextButton advances it, and the fade animations
     * play between pages.
     */
    ViewFlipper flipper;
    Animation fadeInAnimation;
    Animation fadeOutAnimation;



    @TargetApi(Build.VERSION_CODES.M)
    private void transmitConsumerIr(View v){

        // The stored string puts the frequency first and the durations after it, with a trailing
        // comma. String.split drops the trailing empty token, so "38028,520,1664," gives three
        // elements.
        String patternString = patterns.get(v.getId());
        if(patternString != null && hasIrEmitter){
            String[] pattern = patternString.split(",");
            // One slot fewer than the tokens, because element 0 is the frequency and is passed
            // separately. A string holding only a frequency gives an empty duration array.
            int[] nums = new int[pattern.length - 1];
            for (int i = 0; i < nums.length; i++) {
                nums[i] = Integer.parseInt(pattern[i+1]);

                Log.d("PATTERN", pattern[i+1]);
            }

            try{

                // The same pattern is sent twice, back to back, so each press emits the code two
                // times.
                consumerIrManager.transmit(Integer.parseInt(pattern[0]), nums);

                consumerIrManager.transmit(Integer.parseInt(pattern[0]), nums);
                Log.d("FREQ", pattern[0]);

            }catch(IllegalArgumentException e){
                // Both a rejected transmit and a non-numeric frequency (NumberFormatException is
                // an IllegalArgumentException) land here and are only printed. A bad duration
                // token fails earlier, in the loop, outside this try.
                e.printStackTrace();

            }
        }else if(!hasIrEmitter){
            // Reached only when there is no emitter. A null pattern on a device with an emitter
            // does nothing.
            Toast.makeText(getActivity().getApplicationContext(), getString(R.string.no_ir_emitter), Toast.LENGTH_LONG).show();
        }


    }

    private void sendIrda(View v){

        // The whole parsed string, trailing comma included, is passed unchanged as the single
        // String argument of the reflected method.
        String pattern = patterns.get(v.getId());

        if(pattern != null && hasIrEmitter){

            // The reflection failures are only logged. If initIrda did not find the method,
            // hasIrEmitter is false and the toast shows instead.
            try {
                irsendMethod.invoke(irdaService, pattern);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        }else if(!hasIrEmitter){
            Toast.makeText(getActivity().getApplicationContext(), getString(R.string.no_ir_emitter), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Converts a space-separated hex code into the comma-separated form that both senders read.
     * The first token is dropped, the second is the frequency word, and the third and fourth are
     * discarded without being read. Every remaining token becomes a decimal duration.
     */
    protected String parsePattern(String s){
        String pattern = "";
        int freq;

        // Splits on single spaces only. A doubled space would leave an empty token, and
        // Integer.parseInt would then throw.
        List<String> list = new ArrayList<String>(Arrays.asList(s.split(" ")));

        list.remove(0);
        // Parsed as hex: "006D" gives 109 and "006E" gives 110.
        freq = Integer.parseInt(list.remove(0), 16);
        list.remove(0);
        list.remove(0);

        // The loop converts every remaining token, whatever the discarded count token held.
        for (int i = 0; i < list.size(); i++) {
            // On API 19 before Android 4.4.3, and below 19 on other makers than HTC, each duration
            // is the hex value in decimal, for example 0014 becomes 20.
            if(Build.VERSION.SDK_INT == 19 && Build.VERSION.RELEASE.compareTo("4.4.3") < 0){
                list.set(i, Integer.toString(Integer.parseInt(list.get(i), 16)));
            }else if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT || Build.MANUFACTURER.equalsIgnoreCase("HTC")){
                // For example "0014" (20) becomes 520 and "0156" (342) becomes 8892.
                list.set(i, Integer.toString(Integer.parseInt(list.get(i), 16) * 26));
            }else{
                list.set(i, Integer.toString(Integer.parseInt(list.get(i), 16)));
            }
        }

        // Freq 109 gives 109 * 0.241246 = 26.2958, and 1000000 / 26.2958 = 38028.9, which the int
        // cast truncates to 38028. Freq 110 gives 37683. This value becomes element 0, which
        // transmitConsumerIr passes as the carrier frequency.
        list.add(0, Integer.toString((int) (1000000 / (freq * 0.241246))));

        Iterator<String> it = list.iterator();

        while(it.hasNext()){
            // Each element gets a comma after it, including the last, so the result always ends in
            // ",". An empty list is impossible here, because the frequency was just inserted.
            pattern = pattern + it.next()+",";
        }

        return pattern;
    }

    @TargetApi(Build.VERSION_CODES.M)
    public void initConsumerIr(){
        // Needs an attached activity. It is called from onCreateView only on API 19 and above.
        consumerIrManager = (ConsumerIrManager) getActivity().getSystemService(Context.CONSUMER_IR_SERVICE);
    }

    public void initIrda(){
        // The caller must ensure this service is non-null, because getClass on the next lines
        // would throw otherwise. onCreateView checks this before calling.
        irdaService = getActivity().getSystemService("irda");
        Class <? extends Object> irdaClass;

        irdaClass = irdaService.getClass();

        Class[] params = new Class[1];
        params[0] = String.class;

        try {
            // If the method is not found, the exception is logged, irsendMethod stays null and
            // the device is treated as having no emitter.
            irsendMethod = irdaClass.getMethod("write_irsend", params);

        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        // The else branch is always taken below 19, so every click goes to exactly one sender.
        if(Build.VERSION.SDK_INT >= 19){

            transmitConsumerIr(v);

        }else if (Build.VERSION.SDK_INT < 19){

            sendIrda(v);
        }
    }


    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Looks up every view below in this inflated layout, so each id must exist in it, or the
        // cast-and-call lines throw a NullPointerException.
        rootView = inflater.inflate(R.layout.fragment_ir_remote33, container, false);

        nextButton = (Button) rootView.findViewById(R.id.button_right_arrow);
        flipper = (ViewFlipper) rootView.findViewById(R.id.viewFlipper1);
        // Loads both animations from the application context, so they do not hold a reference to
        // the activity.
        fadeInAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_in);
        fadeOutAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_out);
        flipper.setInAnimation(fadeInAnimation);
        flipper.setOutAnimation(fadeOutAnimation);

        nextButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // ViewFlipper wraps to the first child after the last, so repeated presses cycle
                // through the pages.
                flipper.showNext();
            }
        });


        // This value stands on API 19 and above. Below 19 it is overwritten at the end of this
        // method when the irda service exists.
        hasIrEmitter = getActivity().getApplicationContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CONSUMER_IR);

        ((Button)rootView.findViewById(R.id.button20)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.button19)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.button18)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.button29)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.button21)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.button22)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.button23)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.button24)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.button26)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.button27)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.button28)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.button30)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.button31)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.button32)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.button34)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.button35)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.button36)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.button37)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.button38)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.button40)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.button41)).setOnClickListener(this);
        ((Button)rootView.findViewById(2131755316)).setOnClickListener(this);
        ((Button)rootView.findViewById(2131755317)).setOnClickListener(this);
        ((Button)rootView.findViewById(2131755318)).setOnClickListener(this);
        ((Button)rootView.findViewById(2131755319)).setOnClickListener(this);
        ((Button)rootView.findViewById(2131755320)).setOnClickListener(this);
        ((Button)rootView.findViewById(2131755321)).setOnClickListener(this);
        ((Button)rootView.findViewById(2131755322)).setOnClickListener(this);
        ((Button)rootView.findViewById(2131755323)).setOnClickListener(this);

        // Built after the listeners are set, which is harmless because no click can arrive before
        // this method returns the view.
        patterns = new SparseArray<String>();

        // Every code is parsed once, here, and the senders reuse the stored strings on each press.
        patterns.put(R.id.button19, parsePattern("0000 006D 0000 0022 0156 00AC 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0014 0014 05E3"));
        patterns.put(R.id.button20, parsePattern("0000 006D 0000 0022 0156 00AC 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0014 0014 05E3"));
        patterns.put(R.id.button18, parsePattern("0000 006D 0000 0022 0156 00AC 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0014 0014 05E3"));
        patterns.put(R.id.button21, parsePattern("0000 006D 0000 0022 0156 00AC 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0014 0014 05E3"));
        patterns.put(R.id.button22, parsePattern("0000 006D 0000 0022 0156 00AC 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0014 0014 05E3"));
        patterns.put(R.id.button23, parsePattern("0000 006D 0000 0022 0156 00AC 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0014 0014 05E3"));
        patterns.put(R.id.button24, parsePattern("0000 006D 0000 0022 0156 00AC 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0014 0014 05E3"));
        patterns.put(R.id.button26, parsePattern("0000 006D 0000 0022 0156 00AC 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0014 0014 05E3"));
        patterns.put(R.id.button27, parsePattern("0000 006D 0000 0022 0156 00AC 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0014 0014 05E3"));
        patterns.put(R.id.button28, parsePattern("0000 006D 0000 0022 0156 00AC 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 05E3"));
        patterns.put(R.id.button30, parsePattern("0000 006D 0000 0022 0156 00AC 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 05E3"));
        patterns.put(R.id.button31, parsePattern("0000 006D 0000 0022 0156 00AC 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 05E3"));
        patterns.put(R.id.button29, parsePattern("0000 006D 0000 0022 0156 00AC 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 05E3"));
        patterns.put(R.id.button32, parsePattern("0000 006D 0000 0022 0156 00AC 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 0014 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0014 0014 0040 0014 0014 0014 05E3"));
        patterns.put(R.id.button34, parsePattern("0000 006D 0000 0022 0156 00AC 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0040 0014 0014 0014 05E3"));
        patterns.put(R.id.button36, parsePattern("0000 006D 0000 0022 0156 00AC 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 0014 0014 05E3"));
        patterns.put(2131755316, parsePattern("0000 006D 0000 0022 0156 00AC 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 0014 0014 05E3"));
        patterns.put(R.id.button37, parsePattern("0000 006D 0000 0022 0156 00AC 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 0014 0014 05E3"));
        patterns.put(2131755317, parsePattern("0000 006D 0000 0022 0156 00AC 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0014 0014 05E3"));
        patterns.put(2131755319, parsePattern("0000 006D 0000 0022 0156 00AB 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0014 0014 05E3"));
        patterns.put(R.id.button40, parsePattern("0000 006D 0000 0022 0156 00AC 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 05E3"));
        patterns.put(R.id.button38, parsePattern("0000 006D 0000 0022 0156 00AC 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 05E3"));
        patterns.put(R.id.button41, parsePattern("0000 006D 0000 0022 0156 00AC 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 0014 0014 05E3"));
        patterns.put(R.id.button35, parsePattern("0000 006D 0000 0022 0156 00AC 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 05E3"));
        patterns.put(2131755318, parsePattern("0000 006D 0000 0022 0156 00AC 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 05E3"));
        // Codes from here on start with "006E" and so get 37683 rather than 38028 as their
        // frequency. With "0015" durations the timing values become 546 on the ×26 branch.
        patterns.put(2131755320, parsePattern("0000 006E 0000 0022 0153 00AA 0014 003F 0014 003F 0014 003F 0014 0014 0014 003F 0014 003F 0014 003F 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 0014 0014 003F 0014 003F 0014 0014 0014 0014 0014 003F 0014 003F 0014 0014 0014 003F 0014 0014 0014 0014 0014 003F 0014 003F 0014 0014 0014 0014 0014 05C4"));
        patterns.put(2131755321, parsePattern("0000 006E 0000 0022 0153 00AA 0014 003F 0014 003F 0014 003F 0014 0014 0014 003F 0014 003F 0014 003F 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 0014 0014 0014 0014 0014 0014 003F 0014 0014 0014 003F 0014 003F 0014 003F 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 0014 0014 0014 0014 05C4"));
        patterns.put(2131755322, parsePattern("0000 006E 0000 0022 0153 00AA 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 05C4"));
        patterns.put(2131755323, parsePattern("0000 006E 0000 0022 0153 00AA 0014 003F 0014 003F 0014 003F 0014 0014 0014 003F 0014 003F 0014 003F 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 0014 0014 0014 0014 003F 0014 003F 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 0014 0014 0014 0014 05C4"));


        //On KitKat or later use the consumer IR manager, else the irda service.
        if(Build.VERSION.SDK_INT >= 19){
            // Only stores the manager. hasIrEmitter keeps the feature check from above.
            initConsumerIr();
        }else if (Build.VERSION.SDK_INT < 19 && getActivity().getSystemService("irda") != null){
            // Only initialized when the irda service exists. On other devices sendIrda shows the
            // toast instead.
            initIrda();
            // Replaces the feature check, so a missing write_irsend method makes sendIrda show the
            // no-emitter toast instead of invoking null.
            hasIrEmitter = irsendMethod != null;
        }

        return rootView;
    }

    @Override
    public void onResume() {
        // Adds nothing to Fragment's behavior. The patterns and listeners set in onCreateView are
        // reused as they are.
        super.onResume();
    }
}
