/*
 * Shows a page of remote buttons in a ViewFlipper and sends an infrared pattern when one of them
 * is clicked. onCreateView inflates the layout, decides hasIrEmitter, registers the fragment as
 * click listener on the buttons, fills patterns with comma strings built by convertPattern, and
 * then sets up one transport: ConsumerIrManager from API 19, or the reflected write_irsend method
 * of the "irda" service below it. onClick picks the sender by the same API 19 test, so each sender
 * uses only the transport its branch set up. Both senders look up the pattern by the clicked
 * view's id and show a toast when there is no emitter.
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
 * The fragment is itself the click listener, so one onClick serves every remote button; the next
 * button gets its own anonymous listener instead, so paging never reaches onClick.
 */
public class RemotePageOneFragment extends Fragment implements View.OnClickListener {

    View rootView;
    /**
     * Assigned only by initConsumerIr, which onCreateView calls only from API 19, so it stays null
     * below that; sendConsumerIr is reached only from API 19, by the same test in onClick.
     */
    ConsumerIrManager consumerIrManager;
    Button nextButton;
    ViewFlipper flipper;
    Animation inAnimation;
    Animation outAnimation;
    //flag indicates whether if device has IR emitter
    Boolean hasIrEmitter;
    //IR signal patterns by button id
    SparseArray<String> patterns;
    //irda system service
    Object irdaService;
    //send IR signal method of the irda service, used below API 19
    Method irsendMethod;

    /**
     * Reads the button's pattern string, whose first value is the carrier frequency and the rest
     * the durations, and transmits it through consumerIrManager. With an emitter but no pattern
     * for the id nothing happens; without an emitter the toast shows, whatever the id.
     */
    @TargetApi(23)
    private void sendConsumerIr(View view) {
        String pattern = patterns.get(view.getId());
        if (pattern != null && hasIrEmitter){
            // convertPattern ends its string with a comma, and String.split drops trailing empty
            // strings, so values holds only the numbers; for example "259071,52,78," gives three
            // values, frequency 259071 and durations {52, 78}.
            String[] values = pattern.split(",");
            // One shorter than values because values[0] is the frequency; the loop reads
            // values[i+1] to skip it.
            int[] durations = new int[values.length -1];
                //parse pattern values to integers
            for (int i = 0; i < durations.length; i++) {
                // Stored patterns come only from convertPattern, which writes each value with
                // Integer.toString, so every value here is a decimal int.
                durations[i] = Integer.parseInt(values[i+1]);
                Log.d("PATTERN", values[i+1]);
            }
            try {
                // transmit rejects an unusable frequency or duration list with
                // IllegalArgumentException, which the catch only prints, so such a click has no
                // visible effect.
                consumerIrManager.transmit(Integer.parseInt(values[0]), durations);
                //the pattern is transmitted twice
                consumerIrManager.transmit(Integer.parseInt(values[0]), durations);
                Log.d("FREQ", values[0]);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }

        }else if(!hasIrEmitter){
            // Reached whenever hasIrEmitter is false, with or without a pattern for the id; the
            // text comes from the hasIRemitter string resource.
            Toast.makeText(getActivity().getApplicationContext(), getString(R.string.hasIRemitter), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Hands the whole comma-separated pattern, frequency first, to the reflected write_irsend
     * method of the irda service; onClick uses this only below API 19, where onCreateView ran
     * initIrda. The null-pattern and no-emitter rules are the same as in sendConsumerIr.
     */
    private void sendViaIrda(View view) {
        String pattern = patterns.get(view.getId());
        if (pattern != null && hasIrEmitter){
            // Reflection failures and exceptions thrown inside write_irsend are printed and
            // swallowed, and the value returned by invoke is ignored.
            try {
                // irsendMethod stays null if initIrda did not find write_irsend, but hasIrEmitter
                // is then false, so this is not reached.
                irsendMethod.invoke(irdaService, pattern);
            }  catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        }else if(!hasIrEmitter){
            Toast.makeText(getActivity().getApplicationContext(), getString(R.string.hasIRemitter), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Converts a hex IR code into a comma-separated pattern:
     * the frequency first, followed by the ON/OFF durations.
     */
    protected String convertPattern(String hexPattern){

        //split ir signal string into list of strings (without spaces)
        List<String> temp = new ArrayList<String>(Arrays.asList(hexPattern.split(" ")));

        //remove first element
        temp.remove(0);
        //STEP1: Convert the frequency word to Int
        int freqWord = Integer.parseInt(temp.remove(0), 16);
        //STEP2: skip the two sequence length words
        temp.remove(0);
        // The input needs at least four space-separated words, or remove(0) throws
        // IndexOutOfBoundsException, and a double space leaves an empty word that parseInt
        // rejects. The two length words are dropped unread, so every word after them becomes a
        // duration, whatever counts they give.
        temp.remove(0);

        //STEP3: Convert the rest elements from HEX to Int
        for (int i = 0; i < temp.size(); i++){
            // On API 19 before 4.4.3 the counts are passed on unchanged, as periods.
            if (Build.VERSION.SDK_INT == 19 && Build.VERSION.RELEASE.compareTo("4.4.3") < 0) {
                // Example "0000 0010 0000 0001 0002 0003": after the header the durations are
                // "0002" and "0003"; this branch and the last one keep 2 and 3, the middle one
                // gives 52 and 78. The release test compares strings lexicographically, so "4.4.2"
                // and "4.4" both count as before "4.4.3".
                temp.set(i, Integer.toString(Integer.parseInt(temp.get(i), 16)));

            } else if (Build.VERSION.SDK_INT >= 19 || Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
                //API 19 from 4.4.3 on, or HTC: values are multiplied by 26
                temp.set(i, Integer.toString(Integer.parseInt(temp.get(i), 16) * 26));
            } else {
                // Below API 19 on a device whose manufacturer is not HTC the counts also stay
                // unscaled; only the middle branch multiplies, so 0x0A = 10 becomes 260 there and
                // 10 here.
                temp.set(i, Integer.toString(Integer.parseInt(temp.get(i), 16)));
            }
        }

        //STEP4: Calculate frequency and put it at the start of the list
        temp.add(0, Integer.toString((int)(1000000 / (freqWord * 0.241246))));

        //join list to string with comma
        Iterator<String> iterator = temp.iterator();
        // By now temp starts with the frequency: for freqWord 16, 16 * 0.241246 = 3.859936 and
        // 1000000 / 3.859936 ≈ 259071.6, which the int cast truncates to 259071. A frequency word
        // of 0 divides by 0.0, giving Infinity, which the cast turns into Integer.MAX_VALUE.
        String joinedString = "";
        // Every value, the last included, is followed by a comma, so the example gives
        // "259071,52,78," on the scaling branch; sendConsumerIr's split copes with the trailing
        // comma.
        while (iterator.hasNext()) {
            joinedString = joinedString + iterator.next() + ",";
        }
        //return pattern, first value of which is frequency, following by ON OFF pairs of values
        return joinedString;
    }

    /**
     * Fetches the consumer IR service into consumerIrManager; onCreateView calls it only from API
     * 19, and sendConsumerIr depends on it having run.
     */
    @TargetApi(23)
    public void initConsumerIr(){
        consumerIrManager = (ConsumerIrManager) getActivity().getSystemService(Context.CONSUMER_IR_SERVICE);
    }

    /**
     * Looks up a public write_irsend(String) method on the class of the object returned for the
     * "irda" service name. That object must be non-null, which onCreateView ensures by calling
     * this only when hasIrEmitter is true, meaning below API 19 that the service was found. On
     * NoSuchMethodException irsendMethod stays null, and onCreateView then clears hasIrEmitter.
     */
    public void initIrda(){
        //irda system service
        irdaService = getActivity().getSystemService("irda");
        //look up the irda service method to send IR signals
        Class<?> c = irdaService.getClass();
        Class<?>[] argTypes = { String.class };
        try {
            // getMethod finds public methods only, inherited ones included.
            irsendMethod = c.getMethod("write_irsend", argTypes);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
    }

    /**
     * Shared by every button registered in onCreateView; the API 19 test matches the one that
     * chose which transport to set up, so each sender finds its own fields set.
     */
    @Override
    public void onClick(View view) {
        if(Build.VERSION.SDK_INT >= 19) {
            sendConsumerIr(view);
        }else if(Build.VERSION.SDK_INT < 19){
            sendViaIrda(view);
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment machinery adds the returned view to its
        // container itself.
        rootView = inflater.inflate(R.layout.layout40, container, false);
        nextButton = (Button) rootView.findViewById(R.id.nextButton1);
        flipper = (ViewFlipper) rootView.findViewById(R.id.flipper_one);


        // The fade-out plays on the outgoing child and the fade-in on the incoming one each time
        // the flipper changes child.
        inAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(),
                android.R.anim.fade_in);
        outAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(),
                android.R.anim.fade_out);
        // set the animation type to flipper object
        flipper.setInAnimation(inAnimation);
        flipper.setOutAnimation(outAnimation);

        // showNext moves to the following child and wraps to the first after the last; this
        // listener is separate from onClick, so flipping pages never sends a signal.
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                flipper.showNext();
            }
        });

        // Below API 19 the presence of the irda service decides whether the irda service is set
        // up.
        if (Build.VERSION.SDK_INT >= 19) {
            // From API 19 the emitter check is the FEATURE_CONSUMER_IR system feature; nothing
            // else is looked up here.
            hasIrEmitter = getActivity().getApplicationContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CONSUMER_IR);
        } else {
            hasIrEmitter = getActivity().getSystemService("irda") != null;
        }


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



        // Keys are the raw view ids used for the listeners above, so onClick can look up by
        // view.getId(); a registered id with no entry here sends nothing when an emitter exists.
        // Each string is converted once per view creation, so the version rules in convertPattern
        // apply here, not per click.
        patterns = new SparseArray<>();
        patterns.put(2131755294, convertPattern("0000 006D 0000 0022 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0689"));
        patterns.put(2131755295, convertPattern("0000 006D 0000 0022 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0689"));
        patterns.put(2131755293, convertPattern("0000 006D 0000 0022 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0689"));
        patterns.put(2131755296, convertPattern("0000 006D 0000 0022 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0689"));
        patterns.put(2131755297, convertPattern("0000 006D 0000 0022 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0689"));
        patterns.put(2131755298, convertPattern("0000 006D 0000 0022 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0689"));
        patterns.put(2131755299, convertPattern("0000 006D 0000 0022 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0689"));
        patterns.put(2131755300, convertPattern("0000 006D 0000 0022 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0689"));
        patterns.put(2131755301, convertPattern("0000 006D 0000 0022 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0689"));
        patterns.put(2131755302, convertPattern("0000 006D 0000 0022 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0689"));
        patterns.put(2131755303, convertPattern("0000 006D 0000 0022 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0689"));
        patterns.put(2131755304, convertPattern("0000 006D 0000 0022 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0689"));
        patterns.put(2131755306, convertPattern("0000 006D 0000 0022 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0689"));
        patterns.put(2131755305, convertPattern("0000 006D 0000 0022 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0689"));
        patterns.put(2131755309, convertPattern("0000 006D 0000 0022 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0689"));
        patterns.put(2131755316, convertPattern("0000 006D 0000 0022 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0689"));
        patterns.put(2131755310, convertPattern("0000 006D 0000 0022 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0689"));
        patterns.put(2131755317, convertPattern("0000 006D 0000 0022 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0689"));
        patterns.put(2131755319, convertPattern("0000 006D 0000 0022 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0689"));
        patterns.put(2131755313, convertPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 05FD 0156 0055 0015 0E4F"));
        patterns.put(2131755312, convertPattern("0000 006D 0000 0022 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0689"));
        patterns.put(2131755314, convertPattern("0000 006D 0000 0022 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0689"));
        patterns.put(2131755308, convertPattern("0000 006D 0000 0022 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0689"));
        patterns.put(2131755318, convertPattern("0000 006D 0000 0022 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0689"));
        patterns.put(2131755320, convertPattern("0000 006D 0000 0022 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0689"));
        patterns.put(2131755321, convertPattern("0000 006D 0000 0022 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0689"));
        patterns.put(2131755322, convertPattern("0000 006D 0000 0022 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0689"));
        patterns.put(2131755323, convertPattern("0000 006D 0000 0022 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0689"));
        // ConsumerIR API from API 19, the irda service below it
        if (Build.VERSION.SDK_INT >= 19) {
            // Below API 19 consumerIrManager is never assigned.
            initConsumerIr();
        }else if(Build.VERSION.SDK_INT < 19) {
            // initIrda needs a non-null service, which hasIrEmitter being true guarantees at this
            // point below API 19.
            if (hasIrEmitter) {
                initIrda();
                // Clears hasIrEmitter when write_irsend was not found, so sendViaIrda then shows
                // the toast instead of using a null Method.
                hasIrEmitter = irsendMethod != null;
            }
        }
        // hasIrEmitter, patterns and the transport are all set before the view is returned, and so
        // before any click on its buttons can arrive.
        return rootView;
    }

    /**
     * Adds nothing to the base lifecycle step; patterns and transports are set up in onCreateView,
     * not here.
     */
    @Override
    public void onResume() {
        super.onResume();
    }
}
