/*
 * Shows a paged remote control and sends a fixed infrared code when one of its buttons is pressed.
 * onCreateView hooks the buttons to onClick and runs each hex word string through encodePattern
 * into a comma-separated "frequency,duration,..." string kept in patternsByButton. It also picks a
 * sending path by API level. From API 19 the string is split into ints and handed to
 * ConsumerIrManager. Below 19 it is passed unchanged to a write_irsend method found by reflection
 * on the "irda" system service. Both senders check hasIrEmitter and show a toast when it is false.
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

public class IrRemoteFragment61 extends Fragment implements View.OnClickListener {

    /**
     * Maps a button's view id to its encoded string from encodePattern; an id with no entry gives
     * null, and that press sends nothing.
     */
    SparseArray<String> patternsByButton;

    /**
     * Set in onCreateView before any press can arrive. As a Boolean it must be non-null by the
     * time the senders unbox it.
     */
    Boolean hasIrEmitter;

    /**
     * Used only on the API 19+ path; set by initConsumerIr.
     */
    ConsumerIrManager consumerIrManager;

    /**
     * Used only below API 19: the irda service object and its reflected write_irsend(String)
     * method, both set by initIrda; irsendMethod stays null if the lookup fails.
     */
    Object irdaService;
    Method irsendMethod;
    View rootView;
    Button nextButton;
    /**
     * Holds the remote's pages; nextButton steps through them with fade animations.
     */
    ViewFlipper flipper;
    Animation inAnimation;
    Animation outAnimation;

    /**
     * Looks up the pressed button's string and splits it on commas: part 0 is the carrier
     * frequency and the rest form the duration array, which is then transmitted twice in a row.
     * For btn_0 on an API 21 device, "36044,832,832,1664,..." gives frequency 36044 and durations
     * starting {832, 832, 1664}. The trailing comma from encodePattern adds no empty part, because
     * String.split drops trailing empty strings.
     */
    @TargetApi(Build.VERSION_CODES.M)
    private void transmitIr(View v){
        int buttonId = v.getId();

        String pattern = patternsByButton.get(buttonId);

        // A null pattern while an emitter is present matches neither branch, so the press is
        // ignored without a message.
        if(pattern != null && hasIrEmitter){
            String[] patArray = pattern.split(",");
            // One slot fewer than the parts, because part 0 is the frequency, not a duration.
            int[] durations = new int[patArray.length - 1];

            for(int i = 0; i < durations.length; i++){
                durations[i] = Integer.parseInt(patArray[i + 1]);
                Log.d("PATTERN", patArray[i+1]);
            }

            try {
                // Only IllegalArgumentException is caught and printed here, and
                // NumberFormatException from parsing the frequency falls under it.
                consumerIrManager.transmit(Integer.parseInt(patArray[0]), durations);
                consumerIrManager.transmit(Integer.parseInt(patArray[0]), durations);

                Log.d("FREQ", patArray[0]);
            }
            catch (IllegalArgumentException e){
                e.printStackTrace();
            }
        }
        else if(!hasIrEmitter){
            // Shown on every press on this API 19+ path while the feature check found no emitter.
            Toast.makeText(getActivity().getApplicationContext(), getString(R.string.ir_emitter_not_found), Toast.LENGTH_LONG).show();
        }

    }

    /**
     * Used below KitKat. It passes the stored pattern string unchanged to the reflected
     * write_irsend method. hasIrEmitter is only true here when initIrda found that method.
     */
    private void sendIrdaCommand(View v){

        int buttonId = v.getId();
        String pattern = patternsByButton.get(buttonId);

        if(pattern != null && hasIrEmitter){
            try {
                // The string keeps encodePattern's trailing comma. Below API 19 it holds plain
                // decimal counts, except on HTC devices, where each count was multiplied by 26.
                irsendMethod.invoke(irdaService, pattern);
            }
            catch (IllegalArgumentException e){
                // Reflection failures, including exceptions thrown inside write_irsend (wrapped in
                // InvocationTargetException), are only printed; the user sees nothing.
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        }
        else if(!hasIrEmitter){
            // Also reached when write_irsend was not found, since onCreateView then clears
            // hasIrEmitter.
            Toast.makeText(getActivity().getApplicationContext(), getString(R.string.ir_emitter_not_found), Toast.LENGTH_LONG).show();
        }
    }



    /**
     * Turns space-separated four-digit hex words into "frequency,d1,d2,...,". Word 0 is dropped,
     * word 1 gives the frequency, and words 2 and 3 are dropped without being used as lengths.
     * Every later word becomes one duration. Fewer than four words throws
     * IndexOutOfBoundsException, and a non-hex word throws NumberFormatException, both out of
     * onCreateView.
     */
    protected  String encodePattern(String pattern){

        List<String> patArray = new ArrayList<String>(Arrays.asList(pattern.split(" ")));
        patArray.remove(0); // leading format word

        // Parsed as hex: "0073" gives 115.
        int freqInt = Integer.parseInt(patArray.remove(0), 16);

        // the two sequence length words
        patArray.remove(0);
        patArray.remove(0);

        for(int i = 0; i < patArray.size(); i++) {

            // On API 19 before 4.4.3 the durations are passed on as plain decimal counts. On 4.4.3
            // and above, or on HTC devices, each count is multiplied by 26, so "0020" (32) becomes
            // 832. On any other device they are plain decimal counts as well.
            if (Build.VERSION.SDK_INT == 19 && Build.VERSION.RELEASE.compareTo("4.4.3") < 0) {
                // RELEASE is compared as text, character by character, so "4.4.2" and "4.4" both
                // sort before "4.4.3" and take this branch.
                patArray.set(i, Integer.toString(Integer.parseInt(patArray.get(i), 16)));
            }
            else if (Build.VERSION.SDK_INT >= 19 || Build.MANUFACTURER.equalsIgnoreCase("HTC")){ // Multiply the pattern by 26 on 4.4.3 or above, or on HTC devices

                // Reached on API 19 from release "4.4.3" on, on any higher API level, and below 19
                // only on HTC. Here "09B7" (2487) becomes 64662.
                patArray.set(i, Integer.toString(Integer.parseInt(patArray.get(i), 16) * 26));
            }
            else {
                // Below API 19 on other makers: "0040" becomes "64".
                patArray.set(i, Integer.toString(Integer.parseInt(patArray.get(i), 16)));
            }

        }


        // With freqInt 115: 0.241246 * 115 = 27.74329, whose reciprocal is about 0.03604475.
        double freqInMhz = 1/(( 0.241246 * freqInt));

        // Scaling by 1000000 gives 36044.75, and the int cast truncates it to 36044.
        freqInt = (int)(freqInMhz * 1000000);

        // Index 0 is where transmitIr reads the frequency back.
        patArray.add(0, Integer.toString(freqInt));

        Iterator<String> itr = patArray.iterator();

        String result="";

        while(itr.hasNext()){
            // Each element, the last included, is followed by a comma, so the result always ends
            // with ",".
            result += itr.next() + ",";

        }

        return result;
    }


    /**
     * Fetches the consumer IR service. onCreateView calls this on API 19+ whatever hasIrEmitter
     * is, but transmitIr uses the manager only when hasIrEmitter is true.
     */
    @TargetApi(Build.VERSION_CODES.M)
    public void initConsumerIr(){
        consumerIrManager = (ConsumerIrManager)getActivity().getSystemService(Context.CONSUMER_IR_SERVICE);
    }

    public void initIrda(){

        // "irda" is looked up by name. onCreateView only calls this when the service is present.
        irdaService = getActivity().getSystemService("irda");
        // getMethod searches the runtime class of the service object, so write_irsend must be
        // public there or inherited as public.
        Class irdaClass = irdaService.getClass();
        Class[] paramString = new Class[1];
        paramString[0] = String.class;

        try {
            // write_irsend must take a single String. If it is not found, the exception is only
            // logged, irsendMethod stays null and onCreateView clears hasIrEmitter.
            irsendMethod = irdaClass.getMethod("write_irsend", paramString);
        }
        catch (NoSuchMethodException e){
            e.printStackTrace();
        }
    }

    /**
     * Receives presses from the remote buttons registered in onCreateView. It routes them by API
     * level to the sender whose service onCreateView prepared for that level. The Next button has
     * its own listener and never reaches here.
     */
    @Override
    public void onClick(View view) {


        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT){
            transmitIr(view);
        }
        else if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.KITKAT) {
            sendIrdaCommand(view);
        }

    }

    /**
     * Order matters: the flipper and Next button, then hasIrEmitter, the button listeners,
     * patternsByButton, and last the sender setup for the current API level. The irda branch reads
     * hasIrEmitter, so that value must be computed first. initIrda runs only when the service was
     * found, because it calls getClass on the service object.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.fragment_ir_remote2pg1, container, false);

        nextButton = (Button)rootView.findViewById(R.id.next);
        flipper = (ViewFlipper)rootView.findViewById(R.id.view_flipper);

        inAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_in);
        outAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_out);

        flipper.setInAnimation(inAnimation);
        flipper.setOutAnimation(outAnimation);

        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // showNext wraps back to the first child after the last, so this one button cycles
                // through every page.
                flipper.showNext();
            }
        });


        // From API 19 the package manager's consumer IR feature decides; below 19 the presence of
        // the "irda" service decides, later narrowed by whether write_irsend exists.
        hasIrEmitter = Build.VERSION.SDK_INT >= 19 ? getActivity().getApplicationContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CONSUMER_IR) : getActivity().getSystemService("irda") != null;

        ((Button)rootView.findViewById(R.id.btn_1)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.btn_0)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.btn_2)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.btn_chan_up)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.btn_3)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.btn_4)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.btn_5)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.btn_6)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.btn_7)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.btn_8)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.btn_9)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.btn_av)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.btn_chan_down)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.btn_vol_down)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.btn_vol_up)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.btn_enter)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.btn_mute)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.btn_settings)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.btn_left)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.btn_down)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.btn_right)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.btn_return)).setOnClickListener(this);

        ((Button)rootView.findViewById(R.id.btn_home)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.btn_3d)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.btn_up)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.btn_backward)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.btn_stop)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.btn_forward)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.btn_play)).setOnClickListener(this);






        // Array storing IR data
        patternsByButton = new SparseArray<String>();

        // Each string is encoded once per view creation. The device checks inside encodePattern
        // therefore run before any press, and the stored strings already carry the per-device
        // scaling.
        patternsByButton.put(R.id.btn_0, encodePattern("0000 0073 000C 0000 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0020 0020 0020 0020 0020 0020 09B7"));
        patternsByButton.put(R.id.btn_1, encodePattern("0000 0073 000B 0000 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0040 0040 0040 0020 0020 0020 09B7"));
        patternsByButton.put(R.id.btn_2, encodePattern("0000 0073 000A 0000 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0040 0040 0040 0040 09B7"));
        patternsByButton.put(R.id.btn_3, encodePattern("0000 0073 000C 0000 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0020 0020 0040 0020 09B7"));
        patternsByButton.put(R.id.btn_4, encodePattern("0000 0073 000B 0000 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0040 0040 09B7"));
        patternsByButton.put(R.id.btn_5, encodePattern("0000 0073 000C 0000 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0040 0020 0020 0020 09B7"));
        patternsByButton.put(R.id.btn_6, encodePattern("0000 0073 000B 0000 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0040 0040 0020 0020 09B7"));
        patternsByButton.put(R.id.btn_7, encodePattern("0000 0073 000B 0000 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0040 0040 0040 0020 09B7"));
        patternsByButton.put(R.id.btn_8, encodePattern("0000 0073 000B 0000 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0040 0020 0020 0040 09B7"));
        patternsByButton.put(R.id.btn_9, encodePattern("0000 0073 000C 0000 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0040 0020 0020 0020 0020 0020 09B7"));
        patternsByButton.put(R.id.btn_av, encodePattern("0000 0073 000C 0000 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0040 0020 0020 0020 0020 09B7"));
        patternsByButton.put(R.id.btn_chan_down, encodePattern("0000 0073 000C 0000 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0040 0020 0020 0040 0020 09B7"));
        patternsByButton.put(R.id.btn_chan_up, encodePattern("0000 0073 000C 0000 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0020 0020 0020 0020 09B7"));
        patternsByButton.put(R.id.btn_vol_down, encodePattern("0000 0073 000B 0000 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0040 0040 09B7"));
        patternsByButton.put(R.id.btn_vol_up, encodePattern("0000 0073 000C 0000 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0040 0020 0020 0020 0020 0040 0020 09B7"));
        patternsByButton.put(R.id.btn_mute, encodePattern("0000 0073 000B 0000 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0040 0040 0020 0020 09B7"));
        patternsByButton.put(R.id.btn_return, encodePattern("0000 0073 000B 0000 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0040 0040 0040 0020 09B7"));
        patternsByButton.put(R.id.btn_settings, encodePattern("0000 0073 000C 0000 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0020 0020 0040 0020 0020 09B7"));
        patternsByButton.put(R.id.btn_home, encodePattern("0000 0073 000C 0000 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0040 0040 0020 0020 0020 09B7"));
        patternsByButton.put(R.id.btn_up, encodePattern("0000 0073 000B 0000 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0040 0040 0020 0020 0040 0020 09B7"));
        patternsByButton.put(R.id.btn_down, encodePattern("0000 0073 000B 0000 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0040 0040 0020 0020 0020 0020 09B7"));
        patternsByButton.put(R.id.btn_left, encodePattern("0000 0073 000B 0000 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0040 0040 0040 0020 09B7"));
        patternsByButton.put(R.id.btn_right, encodePattern("0000 0073 000B 0000 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0040 0040 0020 0020 09B7"));
        patternsByButton.put(R.id.btn_enter, encodePattern("0000 0073 000C 0000 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0020 0020 0040 0020 0020 09B7"));
        patternsByButton.put(R.id.btn_3d, encodePattern("0000 0073 000C 0000 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0040 0040 0020 0020 0020 09B7"));
        patternsByButton.put(R.id.btn_backward, encodePattern("0000 0073 000B 0000 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0040 0020 0020 0040 09B7"));
        patternsByButton.put(R.id.btn_stop, encodePattern("0000 0073 000B 0000 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0040 0020 0020 0040 0020 0020 09B7"));
        patternsByButton.put(R.id.btn_forward, encodePattern("0000 0073 000C 0000 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0040 0020 0020 0040 0020 0020 0020 09B7"));
        patternsByButton.put(R.id.btn_play, encodePattern("0000 0073 000B 0000 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0040 0020 0020 0020 0020 0040 09B7"));


            // API 19+ always fetches a ConsumerIrManager; below 19 the irda path is set up only
            // when the service exists.
            if (Build.VERSION.SDK_INT >= 19){
                initConsumerIr();
            }

            else if (Build.VERSION.SDK_INT < 19 && hasIrEmitter){
                initIrda();
                // Clears hasIrEmitter when the lookup failed, so sendIrdaCommand shows the toast
                // instead of invoking a null method.
                hasIrEmitter = irsendMethod != null;
            }


        return rootView;
    }

    /**
     * Adds nothing to the superclass. Emitter detection and encoding happen only in onCreateView,
     * so resuming does not repeat them.
     */
    @Override
    public void onResume() {
        super.onResume();



    }
}
