/*
 * Turns a fixed set of remote-control buttons into infrared transmissions. When the view is
 * created, each button id is mapped to a comma-separated string that buildPattern makes from a
 * space-separated hex code. The IR path is chosen by API level, and hasIrEmitter records whether
 * that path can be used. A click goes through onClick either to sendConsumerIr on KitKat and
 * later, which splits the string into a frequency and a timing array for ConsumerIrManager, or to
 * sendIrda below KitKat, which hands the whole string to a method found by reflection on the
 * "irda" system service. A separate next button only flips ViewFlipper pages and sends nothing.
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

public class IrRemoteFragment109 extends Fragment implements View.OnClickListener {

    /**
     * Maps a view id to the string from buildPattern: the carrier frequency first, then the timing
     * values, each followed by a comma. It is filled in onCreateView for every button that gets
     * this fragment as its click listener, so each sender lookup for those buttons finds an entry.
     */
    SparseArray<String> patterns;
    View rootView;
    ViewFlipper flipper;
    Button nextButton;
    Animation inAnimation;
    Animation outAnimation;

    /**
     * A boxed flag set in onCreateView. On KitKat and later it comes from the consumer IR feature
     * check; below KitKat it comes from whether the "irda" service exists, and is then narrowed to
     * whether write_irsend was found. Both senders show the no_IR toast instead of transmitting
     * when it is false.
     */
    Boolean hasIrEmitter;

    //Objects for API Level 18 and lower
    Object irdaService;
    /**
     * Set by initIrda, and stays null if the irda service class has no public write_irsend(String)
     * method.
     */
    Method writeIrsendMethod;

    //Objects for API Level 19 and higher
    ConsumerIrManager consumerIrManager;
    /**
     * Splits the built string on commas, with the first entry as the frequency and the rest as
     * patternData. For "41451,416,832," the carrier is 41451 and patternData is {416, 832}; the
     * trailing comma adds no empty entry because String.split drops trailing empty strings.
     */
    @TargetApi(Build.VERSION_CODES.M)

    private void sendConsumerIr(View v){
        String patternString = patterns.get(v.getId());
        if(patternString != null && hasIrEmitter){
            String[] irValues = patternString.split(",");
            // The array is one shorter than the entry count, which leaves out the frequency at
            // index 0; slot i is read from entry i+1.
            int patternData[] = new int[irValues.length-1];
            for(int i = 0; i < patternData.length;i++){
                patternData[i] = Integer.parseInt(irValues[i+1]);
                Log.d("PATTERN", irValues[i+1]);
            }
            try {
                // The same frequency and pattern are transmitted twice in a row. If either call
                // throws IllegalArgumentException, it is printed and the remaining steps are
                // skipped, so the FREQ log line is written only when both calls return.
                consumerIrManager.transmit(Integer.parseInt(irValues[0]), patternData);
                consumerIrManager.transmit(Integer.parseInt(irValues[0]), patternData);
                Log.d("FREQ", irValues[0]);

            } catch (IllegalArgumentException irr){
                irr.printStackTrace();
            }


        } else if (!hasIrEmitter){
            // Reached only when hasIrEmitter is false. A missing pattern with a working emitter
            // falls through both branches and does nothing.
            Toast.makeText(getActivity().getApplicationContext(), getString(R.string.no_IR), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Passes the whole built string, commas included, to the reflected write_irsend method.
     * hasIrEmitter is cleared in onCreateView if the lookup in initIrda failed, so
     * writeIrsendMethod is never null here.
     */
    private void sendIrda(View v){
        String patternString = patterns.get(v.getId());
        if (patternString != null && hasIrEmitter){
            try {
                // irdaService is the receiver of the call. Any reflective failure is printed and
                // the click ends without a toast, including an exception thrown inside
                // write_irsend and wrapped in InvocationTargetException.
                writeIrsendMethod.invoke(irdaService, patternString);
            } catch (IllegalArgumentException e1) {
                e1.printStackTrace();
            } catch (IllegalAccessException e2) {
                e2.printStackTrace();
            } catch (InvocationTargetException e3) {
                e3.printStackTrace();
            }
        } else if (!hasIrEmitter){
            Toast.makeText(getActivity().getApplicationContext(), getString(R.string.no_IR), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Parses a space-separated hex code. The first token is dropped, the second is the frequency
     * word, the next two are dropped, and each remaining token becomes one timing value. Fewer
     * than four tokens makes the removals throw IndexOutOfBoundsException, and a token that is not
     * valid hex (including an empty one from a double space) makes parseInt throw
     * NumberFormatException. The result always ends in a comma.
     */
    protected String buildPattern(String patternString){

        //Convert the pattern string in a ArrayList
        List<String> patternList = new ArrayList<String>(Arrays.asList(patternString.split(" ")));
        patternList.remove(0);

        // Read as hex, then turned into the leading value as 1000000/(n*0.241246), truncated to
        // int. For example, a token 0064 gives 100, then 24.1246, then 41451.
        int patternFrequency = Integer.parseInt(patternList.remove(0), 16);

        //Remove the next two values
        patternList.remove(0);
        patternList.remove(0);

        //Convert the remaining hex timing values to decimal for the API
        //Scale by 26 depending on Android API and manufacturer
        for (int i = 0; i < patternList.size();i++){
            // On KitKat before 4.4.3 the hex timing counts are only converted to decimal, so values
            // stay in carrier periods; from 4.4.3 and on API 20 they are multiplied by 26. The
            // other branches multiply by 26 as well, or give decimal counts below API 19.
            if(Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT && Build.VERSION.RELEASE.compareTo("4.4.3") < 0){
                // Example: with RELEASE "4.4.2", a token 0010 becomes "16". The check is a string
                // comparison, so "4.4" also sorts before "4.4.3" and takes this branch.
                patternList.set(i, Integer.toString(Integer.parseInt(patternList.get(i), 16)));
            } else{
                // Below API 19 on a non-HTC device the values are converted to decimal counts only.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT || Build.MANUFACTURER.equalsIgnoreCase("HTC")){
                    // Example: a token 0010 is 16 and becomes "416". This branch covers API 19
                    // from 4.4.3 on, API 20 and above, and HTC devices below API 19.
                    patternList.set(i, Integer.toString((Integer.parseInt(patternList.get(i), 16)*26)));
                } else {
                    patternList.set(i, Integer.toString(Integer.parseInt(patternList.get(i), 16)));
                }
            }

        }

        //Calculate the frequency and add it to the beginning of the pattern
        patternList.add(0, Integer.toString((int)(1000000/((double)patternFrequency*0.241246))));

        // The list now holds the frequency at index 0 and the converted timings after it. The loop
        // below appends a comma after each entry, so [41451, 416, 832] becomes "41451,416,832,".
        String buildStringOK = "";

        for(String timing : patternList){
            buildStringOK += timing + ",";
        }

        return buildStringOK;
    }

    //IrDA related logic for pre-KitKat devices
    public void initIrda(){
        Class<? extends Object> irdaClass;
        irdaService = getActivity().getSystemService("irda");

        //Get reference to the Irda specific class on the phone
        irdaClass = irdaService.getClass();
        // The method is looked up by name with a single String parameter, which matches the one
        // built string that sendIrda passes.
        Class[] paramTypes = {String.class};

        //Get reference to the transmitting function on the phone
        try {
            // NoSuchMethodException is only logged, so writeIrsendMethod stays null and
            // onCreateView clears hasIrEmitter.
            writeIrsendMethod = irdaClass.getMethod("write_irsend", paramTypes);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
    }

    /**
     * Dispatches by API level alone. The two conditions together cover every level, so exactly one
     * sender runs, and that sender finds the pattern from view.getId().
     */
    @Override
    public void onClick(View view) {
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT){
            sendConsumerIr(view);
        } else if (android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT){
            sendIrda(view);
        }
    }

    /**
     * onCreateView calls this on KitKat and later whether or not hasIrEmitter is true;
     * sendConsumerIr uses the manager only when the flag is true.
     */
    @TargetApi(Build.VERSION_CODES.M)
    public void initConsumerIr(){
        consumerIrManager = (ConsumerIrManager) getActivity().getSystemService(Context.CONSUMER_IR_SERVICE);
    }
    /**
     * Sets things up in order: layout and page flipper, then hasIrEmitter, click listeners, the
     * pattern table, and last the API-specific sender setup. The pattern table and emitter state
     * are rebuilt each time the view is created.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.fragment_main, container, false);
        nextButton = (Button) rootView.findViewById(R.id.nextTv);

        flipper = (ViewFlipper) rootView.findViewById(R.id.flipper);
        // Both fades are loaded with the application context and apply to every page change made
        // by showNext.
        inAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_in);
        outAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_out);

        flipper.setInAnimation(inAnimation);
        flipper.setOutAnimation(outAnimation);

        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // showNext wraps from the last child back to the first; this button sends no IR.
                flipper.showNext();
            }
        });



        //Check CONSUMER IR
        hasIrEmitter = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT
                ? getActivity().getApplicationContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CONSUMER_IR)
                : getActivity().getSystemService("irda") != null;

        //set up listeners for the button


        Button power = (Button) rootView.findViewById(R.id.power);
        Button mute = (Button) rootView.findViewById(R.id.mute_ac);

        Button ch_up = (Button) rootView.findViewById(R.id.ch_up);
        Button ch_dwn = (Button) rootView.findViewById(R.id.ch_dwn);
        Button vol_up = (Button) rootView.findViewById(R.id.vol_up);
        Button vol_dwn = (Button) rootView.findViewById(R.id.vol_down);
        Button mnu = (Button) rootView.findViewById(R.id.menu);
        Button exit = (Button) rootView.findViewById(R.id.exit);



        //Buttons for arrows
        Button arr_up = (Button) rootView.findViewById(R.id.up_arrow);
        Button arr_left = (Button) rootView.findViewById(R.id.left_arrow);
        Button arr_right = (Button) rootView.findViewById(R.id.right_arrow);
        Button arr_down = (Button) rootView.findViewById(R.id.down_arrow);
        Button return_back = (Button) rootView.findViewById(R.id.return_back);

        //add numbers here
        Button ch_1 = (Button) rootView.findViewById(R.id.ch_1);
        Button ch_2 = (Button) rootView.findViewById(R.id.ch_2);
        Button ch_3 = (Button) rootView.findViewById(R.id.ch_3);
        Button ch_4 = (Button) rootView.findViewById(R.id.ch_4);
        Button ch_5 = (Button) rootView.findViewById(R.id.ch_5);
        Button ch_6 = (Button) rootView.findViewById(R.id.ch_6);
        Button ch_7 = (Button) rootView.findViewById(R.id.ch_7);
        Button ch_8 = (Button) rootView.findViewById(R.id.ch_8);
        Button ch_9 = (Button) rootView.findViewById(R.id.ch_9);
        Button ch_0 = (Button) rootView.findViewById(R.id.ch_0);
        Button back = (Button) rootView.findViewById(R.id.back);
        Button enter = (Button) rootView.findViewById(R.id.enter);
        Button source = (Button) rootView.findViewById(R.id.source);


        // Each of these buttons shares this fragment as its listener, so all of them reach onClick
        // and are told apart only by view id.
        power.setOnClickListener(this);
        mute.setOnClickListener(this);

        ch_up.setOnClickListener(this);
        ch_dwn.setOnClickListener(this);
        vol_up.setOnClickListener(this);
        vol_dwn.setOnClickListener(this);
        mnu.setOnClickListener(this);
        exit.setOnClickListener(this);


        arr_up.setOnClickListener(this);
        arr_left.setOnClickListener(this);
        arr_right.setOnClickListener(this);
        arr_down.setOnClickListener(this);
        return_back.setOnClickListener(this);

        //set listener here
        ch_1.setOnClickListener(this);
        ch_2.setOnClickListener(this);
        ch_3.setOnClickListener(this);
        ch_4.setOnClickListener(this);
        ch_5.setOnClickListener(this);
        ch_6.setOnClickListener(this);
        ch_7.setOnClickListener(this);
        ch_8.setOnClickListener(this);
        ch_9.setOnClickListener(this);
        ch_0.setOnClickListener(this);
        back.setOnClickListener(this);
        enter.setOnClickListener(this);
        source.setOnClickListener(this);
        ((Button) rootView.findViewById(2131755316)).setOnClickListener(this);
        ((Button) rootView.findViewById(2131755321)).setOnClickListener(this);
        ((Button) rootView.findViewById(2131755323)).setOnClickListener(this);

        //Pattern data for the buttons of interest
        patterns = new SparseArray<String>();

        //set patterns here
        patterns.put(R.id.menu, buildPattern("0000 0073 0000 000B 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0040 0020 0020 0040 0020 0020 0CC8"));
        // Each entry is parsed by buildPattern at view creation, so the API-level and manufacturer
        // scaling is fixed into the stored string at that point.
        patterns.put(R.id.ch_up, buildPattern("0000 0073 0000 000B 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0040 0020 0020 0040 0040 0020 0CA8"));
        patterns.put(R.id.ch_0, buildPattern("0000 0073 0000 000C 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0040 0020 0020 0020 0020 0CC8"));
        patterns.put(R.id.ch_1, buildPattern("0000 0073 0000 000C 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0CA8"));
        patterns.put(R.id.ch_2, buildPattern("0000 0073 0000 000B 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0020 0020 0020 0020 0040 0040 0CC8"));
        patterns.put(R.id.ch_3, buildPattern("0000 0073 0000 000C 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0020 0020 0020 0020 0040 0020 0020 0020 0CA8"));
        patterns.put(R.id.ch_4, buildPattern("0000 0073 0000 000B 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0020 0020 0040 0040 0020 0020 0CC8"));
        patterns.put(R.id.ch_5, buildPattern("0000 0073 0000 000B 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0020 0020 0040 0040 0040 0020 0CA8"));
        patterns.put(R.id.ch_6, buildPattern("0000 0073 0000 000B 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0020 0020 0040 0020 0020 0040 0CC8"));
        patterns.put(R.id.ch_7, buildPattern("0000 0073 0000 000C 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0CA8"));
        patterns.put(R.id.ch_8, buildPattern("0000 0073 0000 000B 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0040 0040 0020 0020 0020 0020 0CC8"));
        patterns.put(R.id.ch_9, buildPattern("0000 0073 0000 000B 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0040 0040 0020 0020 0040 0020 0CA8"));
        patterns.put(R.id.power, buildPattern("0000 0073 0000 000C 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0CC8"));
        patterns.put(R.id.return_back, buildPattern("0000 0073 0000 000A 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0040 0040 0040 0040 0020 0020 0040 0040 0CC8"));
        patterns.put(R.id.ch_dwn, buildPattern("0000 0073 0000 000C 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0040 0020 0020 0040 0040 0020 0020 0020 0020 0020 0020 0020 0CA8"));
        patterns.put(R.id.vol_up, buildPattern("0000 0073 0000 000B 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0040 0040 0040 0040 0020 0020 0020 0020 0020 0020 0CC8"));
        // Keyed by the same numeric id as one of the buttons given this listener above, so a click
        // on that button finds this entry.
        patterns.put(2131755316, buildPattern("0000 0073 0000 000B 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0040 0040 0040 0040 0020 0020 0020 0020 0040 0020 0CA8"));
        patterns.put(R.id.mute_ac, buildPattern("0000 0073 0000 000C 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0040 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0CC8"));
        patterns.put(R.id.exit, buildPattern("0000 0073 0000 000C 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0040 0020 0020 0040 0020 0020 0020 0020 0020 0020 0040 0020 0CA8"));
        patterns.put(R.id.vol_down, buildPattern("0000 0073 0000 000C 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0040 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0CC8"));
        patterns.put(R.id.back, buildPattern("0000 0073 0000 000B 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0040 0020 0020 0020 0020 0040 0040 0040 0040 0020 0CA8"));
        patterns.put(R.id.up_arrow, buildPattern("0000 0073 0000 000A 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0040 0040 0040 0040 0040 0040 0040 0020 0CA8"));
        patterns.put(R.id.down_arrow, buildPattern("0000 0073 0000 000A 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0040 0040 0040 0040 0040 0020 0020 0040 0CC8"));
        patterns.put(R.id.left_arrow, buildPattern("0000 0073 0000 000A 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0040 0040 0040 0040 0040 0040 0020 0020 0CC8"));
        patterns.put(R.id.right_arrow, buildPattern("0000 0073 0000 000B 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0040 0040 0040 0040 0020 0020 0040 0020 0020 0020 0CA8"));
        patterns.put(R.id.source, buildPattern("0000 0073 0000 000C 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0040 0020 0020 0020 0020 0040 0040 0020 0020 0020 0020 0020 0CA8"));
        patterns.put(R.id.enter, buildPattern("0000 0073 0000 000B 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0040 0020 0020 0020 0020 0040 0040 0040 0020 0020 0CC8"));
        patterns.put(2131755321, buildPattern("0000 0073 0000 000B 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0040 0020 0020 0020 0020 0040 0040 0020 0020 0040 0CC8"));
        patterns.put(2131755323, buildPattern("0000 0073 0000 000B 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0040 0020 0020 0020 0020 0040 0020 0020 0040 0040 0CC8"));



        //Kitkat specific logic to find and control IR emitter
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT){
            // The senders check hasIrEmitter before they touch the manager.
            initConsumerIr();
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT && hasIrEmitter){
            // The "irda" service exists, so the reflective lookup is tried. The next line keeps
            // the flag true only if write_irsend was found, and sendIrda relies on that.
            initIrda();
            hasIrEmitter = writeIrsendMethod != null;
        }

        return rootView;
    }


    @Override
    public void onResume() {
        // Only forwards to the base class. hasIrEmitter and patterns keep the values set in
        // onCreateView.
        super.onResume();

    }
}
