/*
 * Shows a paged infrared remote and sends a fixed code for each button press. onCreateView
 * inflates the layout and makes this fragment the click listener for every remote button. It then
 * fills patterns with one comma-separated frequency-and-durations string per view id, built by
 * buildPattern, and picks the transmitter by SDK level. onClick routes each press: from SDK 19 up
 * to the ConsumerIrManager held in consumerIr, below it to the reflected irda write method. Both
 * paths read the shared patterns and hasIrSupport, so onCreateView must finish before a press is
 * handled.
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
 * The fragment is itself the listener for the remote buttons, so one onClick serves them all and
 * tells them apart only by view id. The next-model button gets its own anonymous listener instead,
 * which flips pages and transmits nothing.
 */
public class IrRemoteFragment79 extends Fragment implements View.OnClickListener{
    View rootView;
    ViewFlipper flipper;
    Button nextButton;
    Animation inAnimation;
    Animation outAnimation;
    /**
     * Boxed and null until onCreateView assigns it; both transmit methods unbox it, so neither may
     * run before that assignment.
     */
    Boolean hasIrSupport;

    Object irService; //ir service for devices under android 4.4
    SparseArray<String> patterns;//holds all of the patterns for each button
    ConsumerIrManager consumerIr; //ir manager
    /**
     * Reflected write_irsend(String) of irService; it is only looked up below SDK 19, and from SDK
     * 19 up it stays null while consumerIr is used.
     */
    Method irdaWriteMethod;

    //This method uses the ConsumerIr manager, only possible with api 19 and above
    @TargetApi(23)
    private void transmitWithConsumerIr(View v){
        // Returns null for a view id with no entry, such as button13 and button15; those presses
        // then do nothing while IR is supported and show the toast otherwise.
        String pattern = patterns.get(v.getId());
        if(pattern!=null && hasIrSupport){
            // buildPattern output ends in a comma, and String.split drops the trailing empty
            // token, so element 0 is the frequency and every later element is a duration.
            String[] freqAndPattern = pattern.split(",");
            // One slot fewer than the tokens, because the frequency is passed separately and is
            // not part of the on/off sequence.
            int[] irPattern = new int[freqAndPattern.length-1];

            for(int i = 0; i < irPattern.length; i++){
                // Index shifted by one to skip the frequency; a non-numeric token throws
                // NumberFormatException here, which the try below does not cover.
                irPattern[i] = Integer.parseInt(freqAndPattern[i+1]);
                Log.d("PATTERN", freqAndPattern[i+1]);
            }
            try{
                // transmit takes the carrier frequency and the alternating on/off durations; the
                // same call is made twice in a row, so each press sends the code twice.
                consumerIr.transmit(Integer.parseInt(freqAndPattern[0]), irPattern);
                consumerIr.transmit(Integer.parseInt(freqAndPattern[0]), irPattern);
                Log.d("FREQ", freqAndPattern[0]);
            }
            catch(IllegalArgumentException ex){
                // A rejected frequency or pattern is only printed, so the press ends with no
                // message to the user.
                ex.printStackTrace();
            }

        }
        else if(!hasIrSupport){
            //Toast if no IR Support
            Toast.makeText(getActivity().getApplicationContext(), getString(R.string.ir_no_support), Toast.LENGTH_LONG).show();
        }

    }

    //transmit ir using method under 4.4
    private void transmitWithIrda(View v){

        // Same lookup as the ConsumerIr path, but the stored string is passed whole and unparsed,
        // frequency first and trailing comma included, to the device method.
        String pattern = patterns.get(v.getId());
        if (pattern != null && hasIrSupport) {
            try {
                // irdaWriteMethod and irService are set only by initIrdaService. Below SDK 19
                // hasIrSupport is true only when that found irdaWriteMethod, matching the guard here.
                irdaWriteMethod.invoke(irService, pattern);

            } catch (IllegalArgumentException e) {
                // Each of the three reflection failures is only printed; the user sees no toast,
                // unlike when hasIrSupport is false.
                e.printStackTrace();

            } catch (IllegalAccessException e) {
                e.printStackTrace();

            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        }
        else if(!hasIrSupport)
            Toast.makeText(getActivity().getApplicationContext(), getString(R.string.ir_no_support), Toast.LENGTH_LONG).show();
    }

    //convert the pronto hex pattern to a comma separated frequency and durations string
    protected String buildPattern(String encodedPattern) {
        // Splitting on a single space means the input must be four-digit hex words separated by
        // exactly one space. The words go into a new ArrayList because the list from Arrays.asList
        // does not support remove.
        List<String> list = new ArrayList<String>(Arrays.asList(encodedPattern.split(" ")));
        list.remove(0); //get rid of the start code
        int freqWord = Integer.parseInt(list.remove(0), 16); //convert and get rid of the frequency word
        list.remove(0); //get rid of the first burst pair count
        list.remove(0); //get rid of the second burst pair count
        // On SDK 19 before 4.4.3, each duration stays a count of carrier cycles. On 4.4.3 and
        // above, or on HTC devices, each count is multiplied by 26, so 0015 (21) becomes 546. In
        // any other case each duration is also a decimal count of carrier cycles.
        for(int i = 0; i < list.size(); i++){
            // Version text is compared as a string, character by character, so for example 4.4.2
            // sorts before 4.4.3 and takes this branch.
            if(Build.VERSION.SDK_INT == 19 && Build.VERSION.RELEASE.compareTo("4.4.3") < 0){
                list.set(i, Integer.toString(Integer.parseInt(list.get(i), 16)));
            }else{
                if(Build.VERSION.SDK_INT >= 19 || Build.MANUFACTURER.equalsIgnoreCase("HTC")){
                    list.set(i, Integer.toString(Integer.parseInt(list.get(i), 16)*26));
                }else{
                    list.set(i, Integer.toString(Integer.parseInt(list.get(i), 16)));
                }
            }
        }
        // Multiplied by the frequency word below to turn that word into a carrier period before
        // taking its reciprocal.
        double prontoUnitMicros = 0.241246;
        // With the frequency word 006D, 109 times 0.241246 is about 26.2958, and 1000000 divided
        // by that truncates to 38028. Inserting at index 0 puts the frequency ahead of the
        // durations, the order that both transmit methods expect.
        list.add(0,Integer.toString((int)(1000000/(freqWord*prontoUnitMicros))));

        // Every item, the last included, is followed by a comma, so a non-empty result ends in
        // one; transmitWithConsumerIr relies on split discarding that empty tail.
        String outputPattern = "";
        for (String item : list) {
            outputPattern += item + ",";
        }
        return outputPattern;
    }


    //initializing the service for ir tranmitting
    @TargetApi(Build.VERSION_CODES.M)
    public void initConsumerIr(){
        // Called only from SDK 19 up; the manager kept here is reused by every later
        // transmitWithConsumerIr call.
        consumerIr = (ConsumerIrManager)getActivity().getSystemService(Context.CONSUMER_IR_SERVICE);
    }

    /**
     * Needs an attached activity for getSystemService, and must run before any transmitWithIrda
     * call; onCreateView calls it once each time the view is created.
     */
    public void initIrdaService(){
        // The "irda" service is looked up by name and its write_irsend(String) method by
        // reflection, because no public API exists below SDK 19. onCreateView only calls this
        // when getSystemService returns the service, so getClass has an object.
        irService = getActivity().getSystemService("irda");
        Class c = irService.getClass();
        // A one-element String parameter list, so getMethod matches only a public write_irsend
        // overload taking a single String.
        Class[] cArg = new Class[1];
        cArg[0] = String.class;
        try {
            // If the method is absent, irdaWriteMethod stays null, and onCreateView then clears
            // hasIrSupport so it is never invoked.
            irdaWriteMethod = c.getMethod("write_irsend", cArg);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs for each registered remote button; the SDK level alone picks the path, and hasIrSupport
     * and the pattern are checked inside each transmit method.
     */
    @Override
    public void onClick(View v) {
        if(Build.VERSION.SDK_INT >= 19){
            transmitWithConsumerIr(v);
        }
        else{
            // Always true in this branch, so every press below SDK 19 goes to transmitWithIrda.
            if(Build.VERSION.SDK_INT < 19){
                transmitWithIrda(v);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with attachToRoot false, since the fragment returns the view and the fragment
        // manager adds it to container.
        rootView = inflater.inflate(R.layout.activity_ir_remote_main, container, false);
        nextButton = (Button)rootView.findViewById(R.id.nextModelButton);
        flipper = (ViewFlipper) rootView.findViewById(R.id.mainAnimFliper);
        // Platform fade animations, used for both entering and leaving pages, so each flip
        // cross-fades from one page to the next.
        inAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_in);
        outAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_out);
        flipper.setInAnimation(inAnimation);
        flipper.setOutAnimation(outAnimation);

        nextButton.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                // showNext wraps from the last child back to the first, so repeated presses cycle
                // through the pages.
                flipper.showNext();
            }
        });

        // The buttons below, including the four addressed by numeric literal, all share this
        // fragment's onClick; their ids must match keys added to patterns further down for a press
        // to transmit.
        PackageManager packMan = getActivity().getApplicationContext().getPackageManager();
        // Platform feature check; from SDK 19 it is final, while below SDK 19 it is replaced at
        // the end of this method when an irda service exists.
        hasIrSupport = packMan.hasSystemFeature(PackageManager.FEATURE_CONSUMER_IR);
        ((Button)rootView.findViewById(R.id.button19)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.button3)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.button2)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.button14)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.button4)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.button5)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.button6)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.button7)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.button8)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.button9)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.button10)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.button11)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.button12)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.button13)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.button15)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.button16)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.button17)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.button18)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.button20)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.button21)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.button22)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.button23)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.button24)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.button25)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.button26)).setOnClickListener(this);
        ((Button)rootView.findViewById(2131755320)).setOnClickListener(this);
        ((Button)rootView.findViewById(2131755321)).setOnClickListener(this);
        ((Button)rootView.findViewById(2131755322)).setOnClickListener(this);
        ((Button)rootView.findViewById(2131755323)).setOnClickListener(this);

        // Filled after the listeners are set; clicks handled after this method returns see the
        // complete map.
        patterns = new SparseArray<>();

        // Each string is converted once, at view creation, and buildPattern applies the
        // device-dependent duration scaling then, so the stored values already suit the
        // transmitter chosen below.
        patterns.put(R.id.button3, buildPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        patterns.put(R.id.button19, buildPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        patterns.put(R.id.button2, buildPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        patterns.put(R.id.button4, buildPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));
        patterns.put(R.id.button5, buildPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        patterns.put(R.id.button6, buildPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        patterns.put(R.id.button7, buildPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        patterns.put(R.id.button8, buildPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        patterns.put(R.id.button9, buildPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        patterns.put(R.id.button10, buildPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));
        patterns.put(R.id.button11, buildPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));
        patterns.put(R.id.button12, buildPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));
        patterns.put(R.id.button14, buildPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        patterns.put(R.id.button17, buildPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        patterns.put(R.id.button23, buildPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        patterns.put(R.id.button18, buildPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));
        patterns.put(R.id.button24, buildPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        patterns.put(R.id.button26, buildPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        patterns.put(R.id.button21, buildPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        patterns.put(R.id.button20, buildPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        patterns.put(R.id.button22, buildPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        patterns.put(R.id.button16, buildPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        patterns.put(R.id.button25, buildPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        // These four keys are the same numeric literals passed to findViewById above, so those
        // views find their patterns only while both places use equal values.
        patterns.put(2131755320, buildPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));
        patterns.put(2131755321, buildPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));
        patterns.put(2131755322, buildPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));
        patterns.put(2131755323, buildPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));

        //check the api and then initialize accordingly
        if(Build.VERSION.SDK_INT >= 19){
            // On this path hasIrSupport keeps the feature-check result, and irService and
            // irdaWriteMethod are never set.
            initConsumerIr();
        }
        else if(Build.VERSION.SDK_INT < 19 && getActivity().getSystemService("irda") != null){
            // Reached only when the irda service exists; when it does not, hasIrSupport keeps the
            // feature-check value and transmitWithIrda shows the toast if that is false.
            initIrdaService();
            hasIrSupport = irdaWriteMethod != null;
        }
        // The buttons, patterns and transmitter are all set before the view is returned, so
        // presses can be handled as soon as it is shown.
        return rootView;

    }

    @Override
    public void onResume() {
        // Adds nothing to the superclass; patterns and the transmitter set up in onCreateView stay
        // in place across pause and resume.
        super.onResume();

    }
}
