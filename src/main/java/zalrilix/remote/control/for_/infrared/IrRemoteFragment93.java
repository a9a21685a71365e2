/*
 * Drives an infrared remote screen. onCreateView inflates the layout, makes this fragment the
 * click listener for the remote buttons, and fills codes by turning each hex IR code string into a
 * comma-separated pattern with parseCode, keyed by button id. A click picks a sender by API level:
 * from 19 up, ConsumerIrManager transmits the pattern, and below 19 a system service named "irda"
 * is reached by reflection and its write_irsend method gets the pattern string. hasIrEmitter, set
 * in onCreateView, gates both send paths, and a toast reports a missing emitter. A separate next
 * button flips the ViewFlipper pages with fade animations.
 */
package zalrilix.remote.control.for_.infrared;

import android.annotation.TargetApi;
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

public class IrRemoteFragment93 extends Fragment implements View.OnClickListener {

    /**
     * Maps a button view id to a pattern from parseCode: the carrier frequency in Hz first, then
     * the burst values, with a trailing comma. It is rebuilt on every onCreateView call.
     */
    SparseArray<String> codes;
    View rootView;
    /**
     * Assigned only on API 19 and up, by initConsumerIr; it stays null below that level.
     */
    ConsumerIrManager irManager;
    /**
     * Both this and irsendMethod are assigned only below API 19. irsendMethod stays null when the
     * service or its method cannot be found.
     */
    Object irdaService;
    Method irsendMethod;
    Boolean hasIrEmitter;
    Button nextButton;
    ViewFlipper flipper;
    Animation fadeIn;
    Animation fadeOut;

    @TargetApi(Build.VERSION_CODES.M)
    private void sendConsumerIr(View v){

        // A view with no entry gives null, and then nothing is sent even when an emitter exists.
        String code = codes.get(v.getId());

        if (code != null && hasIrEmitter) {
            // String.split drops the trailing empty field left by parseCode's final comma, so
            // element 0 is the frequency and the rest fill pat; "38000,100,200," gives pat
            // {100,200}.
            String[] patternSplit = code.split(",");
            int pat[] = new int[patternSplit.length - 1];
            //here we split String to int pattern for abstract class ConsumerIrManager
            for(int i =0; i<pat.length; i++){
                // A value that is not a number throws NumberFormatException here, outside the try
                // below, so this method does not catch it.
                pat[i] = Integer.parseInt(patternSplit[i+1]);
                Log.d("PATTERN",patternSplit[i+1]);
            }

            try {
                // The same pattern is transmitted twice in a row, so each click sends the code two
                // times. IllegalArgumentException from transmit is only printed, and so is a
                // NumberFormatException from parsing the frequency, since that is a subclass.
                irManager.transmit(Integer.parseInt(patternSplit[0]), pat);
                irManager.transmit(Integer.parseInt(patternSplit[0]), pat);

                Log.d("FREQ", patternSplit[0]);

            }catch (IllegalArgumentException e){
                e.printStackTrace();
            }
        }else if(!hasIrEmitter){
            Toast.makeText(getActivity().getApplicationContext(),getString(R.string.no_ir), Toast.LENGTH_LONG).show();
        }

    }

    private void sendIrdaCommand(View v){

        String code = codes.get(v.getId());

        if(code != null && hasIrEmitter) {

            try {
                // The pattern string goes unchanged to write_irsend on the service object, and any
                // failure of the reflective call is only printed.
                irsendMethod.invoke(irdaService, code);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        }else if(!hasIrEmitter){
            Toast.makeText(getActivity().getApplicationContext(),getString(R.string.no_ir), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Converts a space-separated hex code into the comma pattern that sendConsumerIr reads. Word 0
     * is dropped, word 1 gives the frequency, words 2 and 3 are dropped, and every word after that
     * becomes one burst value. None of the dropped words is checked against how many words follow.
     * Fewer than four words throws IndexOutOfBoundsException, and a word that is not hex throws
     * NumberFormatException.
     */
    protected String parseCode(String irCode) {


        // Derived from word 1 as 1000000 / (hex value × 0.241246), truncated by the int cast. A
        // word of 0064 gives 100 × 0.241246 = 24.1246, and 1000000 / 24.1246 ≈ 41451. A word of
        // 0000 divides by zero as a double, giving Infinity, which the cast turns into
        // Integer.MAX_VALUE.
        int frequency = 0;			// Carrier frequency in Hz

        // Break the IR code into its constituent components
        String[] parts = irCode.split(" ");

        // Copied into an ArrayList because the fixed-size list from Arrays.asList does not support
        // remove.
        List<String> pulses = new ArrayList<>(Arrays.asList(parts));

        // Remove the beginning of the IR code from the string array
        pulses.remove(0);

        // Find out what frequency is used by the device, storing it as "frequency"
        frequency = (int)(1000000.0 / (Integer.parseInt(pulses.remove(0), 16) * 0.241246));

        // We don't need the next two blocks of info
        pulses.remove(0);
        // From here the list holds only burst words, so the loop index runs over bursts alone.
        pulses.remove(0);

        // Convert each burst from hex; on 4.4.3+ or HTC it is also scaled by 26
        for (int i = 0; i < pulses.size(); i++){

            // On API 19 before 4.4.3, and below API 19 on a device not made by HTC, the bursts
            // stay as decimal carrier-cycle counts.
            if(Build.VERSION.SDK_INT == 19 && Build.VERSION.RELEASE.compareTo("4.4.3") < 0){

                // This branch is tested first, so API 19 before 4.4.3 gets plain counts even
                // though the next condition would also match. Release text is compared as a
                // String, so "4.4" counts as before "4.4.3" because it is a shorter prefix. A
                // burst of 0010 becomes "16".
                pulses.set(i,Integer.toString(Integer.parseInt(pulses.get(i), 16)));

            } else if( (Build.VERSION.SDK_INT >= 19) || (Build.MANUFACTURER.equalsIgnoreCase("HTC")) ){
                // Convert the hexadecimal text part and scale the result to its interval in microseconds
                pulses.set(i, Integer.toString(Integer.parseInt(pulses.get(i), 16) * 26));

            } else {
                // Reached only below API 19 on devices whose manufacturer is not HTC, and these
                // also get plain counts. The middle branch instead multiplies: 0010 becomes 16 ×
                // 26 = 416.
                pulses.set(i,Integer.toString(Integer.parseInt(pulses.get(i), 16)));
            }
        }

        // The frequency is put back at index 0, which sendConsumerIr reads as element 0 of the
        // split.
        pulses.add(0,Integer.toString(frequency));

        // Join the values into a comma-separated pattern
        String pattern ="";
        // Each value is followed by a comma, so the result ends with one, for example
        // "41451,416,416,".
        for(String s: pulses){
            pattern +=s+",";
        }

        // Return the pattern as a string
        return pattern;
    }


    /**
     * Looks up the service by the literal name "consumer_ir", which is the ConsumerIrManager
     * service name; getSystemService returns null when the device offers no such service.
     */
    @TargetApi (23)
    public void initConsumerIr() {
        // Find and initialize the ConsumerIrManager
        irManager = (ConsumerIrManager) getActivity().getSystemService("consumer_ir");
    }

    public void initIrdaService() {

        // getSystemService returns null for a service name the device does not know. In that case
        // neither field is set, and onCreateView then reports no emitter.
        irdaService = getActivity().getSystemService("irda");
        if (irdaService == null) {
            return;
        }
        Class cls = irdaService.getClass();
        Class[] cArg = new Class[1];
        cArg[0] = String.class;
        try {
            // Looks for a public write_irsend(String) on the service's runtime class. If it is
            // missing, the exception is printed and irsendMethod stays null, which onCreateView
            // turns into hasIrEmitter false.
            irsendMethod = cls.getMethod("write_irsend", cArg);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {

        // The API level chooses the same path whose fields onCreateView set up: irManager from 19
        // up, irdaService and irsendMethod below.
        if(Build.VERSION.SDK_INT >= 19){
            sendConsumerIr(v);

        } else if(Build.VERSION.SDK_INT < 19){
            sendIrdaCommand(v);
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Every view lookup below searches this inflated tree, so inflation has to come first.
        rootView = inflater.inflate(R.layout.fragment_remote_lg_stb, container, false);
        nextButton = (Button)rootView.findViewById(R.id.nextButton);
        flipper = (ViewFlipper)rootView.findViewById(R.id.flipper);

        fadeIn = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_in);
        fadeOut = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_out);

        flipper.setInAnimation(fadeIn);
        flipper.setOutAnimation(fadeOut);

        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ViewFlipper wraps from its last child back to the first, and the fades set above
                // play on each change.
                flipper.showNext();

            }
        });

        // This must run before any listener can fire, because both send paths unbox this value. It
        // reports the platform IR feature; below API 19 it is replaced after the irda lookup below.
        hasIrEmitter = getActivity().getApplicationContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CONSUMER_IR);

        ((Button) rootView.findViewById(R.id.power)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.volRight)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.volLeft)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.smart)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.one)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.two)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.three)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.four)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.five)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.six)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.seven)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.eight)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.nine)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.zero)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.play)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.pause)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.stop)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.frwd30)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.frwd)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.rew)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.rew30)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.prev)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.next)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.left)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.right)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.down)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.up)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.home)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.djIn)).setOnClickListener(this);


        // Patterns are parsed during view creation, and parseCode reads the Build values, so every
        // stored pattern is fixed for the current device and API level.
        codes = new SparseArray<>();

        codes.put(R.id.volRight,parseCode("0000 0073 0000 000B 0020 0020 0040 0020 0020 0020 0020 0021 0020 0020 0020 0040 0040 0020 0020 0040 0020 0020 0040 0020 0020 0CC1"));
        codes.put(R.id.power,parseCode("0000 0073 0000 000B 0020 0020 0020 0020 0040 0020 0020 0021 0020 0020 0020 0040 0040 0020 0020 0041 0020 0021 0040 0041 0020 0CA0"));
        codes.put(R.id.volLeft,parseCode("0000 0073 0000 000C 0020 0020 0040 0021 0020 0020 0020 0020 0020 0020 0020 0041 0020 0021 0020 0020 0020 0020 0040 0021 0021 0020 0020 0CC2"));
        codes.put(R.id.one,parseCode("0000 0073 0000 000C 0020 0020 0020 0020 0040 0020 0020 0021 0020 0021 0020 0041 0040 0020 0020 0021 0020 0020 0020 0020 0020 0041 0020 0CA2"));
        codes.put(R.id.two,parseCode("0000 0073 0000 000B 001F 0020 0020 0020 0040 0020 0020 0021 0020 0020 0020 0040 0040 0020 0020 0020 0020 0021 0020 0041 0040 0CC0"));
        codes.put(R.id.three,parseCode("0000 0073 0000 000C 001F 0021 0020 0020 0040 0020 0020 0020 0020 0021 0020 0041 0040 0021 0020 0020 0020 0021 0020 0041 0020 0020 0020 0CA0"));
        codes.put(R.id.four,parseCode("0000 0073 0000 000B 0020 0020 0020 0021 0040 0021 0020 0020 0020 0020 0020 0041 0040 0020 0020 0021 0020 0041 0040 0021 0020 0CC1"));
        codes.put(R.id.five,parseCode("0000 0073 0000 000B 0020 0020 0020 0020 0040 0020 0020 0021 0020 0020 0020 0041 0040 0020 0020 0021 0020 0041 0040 0041 0020 0CA0"));
        codes.put(R.id.six,parseCode("0000 0073 0000 000B 001F 0020 0020 0020 0040 0020 0020 0021 0020 0020 0020 0040 0040 0021 0020 0020 0020 0041 0020 0021 0040 0CC0"));
        codes.put(R.id.seven,parseCode("0000 0073 0000 000C 0020 0020 0020 0021 0040 0021 0020 0020 0020 0021 0020 0041 0040 0021 0020 0020 0020 0041 0020 0020 0020 0021 0020 0CA3"));
        codes.put(R.id.eight,parseCode("0000 0073 0000 000B 0020 0020 0020 0021 0040 0021 0020 0020 0020 0020 0020 0041 0040 0020 0020 0041 0040 0020 0020 0021 0020 0CC3"));
        codes.put(R.id.nine,parseCode("0000 0073 0000 000B 0020 0021 0020 0021 0040 0021 0020 0021 0020 0021 0020 0041 0040 0021 0020 0041 0040 0021 0020 0041 0020 0CA4"));
        codes.put(R.id.smart,parseCode("0000 0073 0000 000C 0020 0021 0020 0020 0040 0020 0020 0020 0020 0021 0020 0041 0040 0021 0020 0021 0020 0020 0020 0021 0020 0020 0020 0CC3"));
        codes.put(R.id.zero,parseCode("0000 0073 0000 000A 001F 0021 0020 0020 0040 0020 0020 0020 0020 0021 0020 0041 0040 0041 0040 0021 0020 0041 0040 0CC2"));
        codes.put(R.id.play,parseCode("0000 0073 0000 000B 0020 0021 0040 0021 0020 0020 0020 0020 0020 0021 0020 0041 0020 0021 0020 0020 0040 0040 0040 0041 0020 0CA2"));
        codes.put(R.id.stop,parseCode("0000 0073 0000 000B 0020 0021 0020 0021 0040 0021 0020 0021 0020 0021 0020 0041 0040 0041 0040 0020 0020 0021 0020 0021 0020 0CC6"));
        codes.put(R.id.prev,parseCode("0000 0073 0000 000B 0020 0021 0040 0021 0020 0021 0020 0020 0020 0021 0020 0041 0040 0041 0040 0020 0020 0021 0020 0041 0020 0C9E"));
        codes.put(R.id.frwd30,parseCode("0000 0073 0000 000C 0020 0020 0020 0021 0040 0021 0020 0020 0020 0020 0020 0041 0020 0020 0040 0020 0020 0020 0020 0021 0020 0020 0020 0CC2"));
        codes.put(R.id.next,parseCode("0000 0073 0000 000C 0020 0020 0020 0021 0040 0021 0020 0020 0020 0020 0020 0041 0020 0021 0040 0021 0020 0020 0020 0020 0020 0041 0020 0CA0"));
        codes.put(R.id.right,parseCode("0000 0073 0000 000C 0020 0020 0040 0020 0020 0021 0020 0020 0020 0021 0020 0041 0020 0020 0020 0020 0040 0020 0020 0021 0020 0020 0020 0CC3"));
        codes.put(R.id.rew,parseCode("0000 0073 0000 000B 0020 0021 0020 0020 0040 0020 0020 0020 0020 0021 0020 0041 0020 0020 0020 0020 0040 0040 0040 0041 0020 0CA1"));
        codes.put(R.id.frwd,parseCode("0000 0073 0000 000A 001F 0021 0040 0021 0020 0020 0020 0020 0020 0021 0020 0041 0040 0041 0040 0041 0040 0040 0020 0CA1"));
        codes.put(R.id.rew30,parseCode("0000 0073 0000 000A 0020 0020 0040 0020 0020 0021 0020 0020 0020 0020 0020 0041 0040 0040 0040 0041 0020 0020 0040 0CC3"));
        codes.put(R.id.pause,parseCode("0000 0073 0000 000A 0020 0020 0040 0020 0020 0021 0020 0020 0020 0020 0020 0041 0040 0040 0040 0041 0040 0021 0020 0CC2"));
        codes.put(R.id.left,parseCode("0000 0073 0000 000B 0020 0020 0040 0020 0020 0020 0020 0021 0020 0020 0020 0040 0040 0041 0040 0021 0020 0041 0020 0020 0020 0C9F"));
        codes.put(R.id.down,parseCode("0000 0073 0000 000C 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0021 0020 0020 0020 0040 0040 0020 0020 0020 0020 0020 0CA1"));
        codes.put(R.id.up,parseCode("0000 0073 0000 000B 0020 0020 0040 0021 0020 0020 0021 0021 0020 0020 0020 0040 0020 0020 0020 0021 0040 0040 0020 0020 0041 0CC3"));
        codes.put(R.id.home,parseCode("0000 0073 0000 000B 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0021 0020 0020 0021 0040 0040 0040 0020 0020 0CC2"));
        codes.put(R.id.djIn,parseCode("0000 0073 0000 000B 0020 0020 0040 0020 0020 0020 0020 0020 0020 0021 0020 0041 0020 0020 0020 0020 0040 0020 0020 0040 0040 0CC1"));

        // Below 19, the irda service is looked up and the emitter is reported only when
        // write_irsend was found. Otherwise sendIrdaCommand shows the no-IR toast before
        // touching irdaService or irsendMethod.
        if(Build.VERSION.SDK_INT >= 19){
            initConsumerIr();

        } else if(Build.VERSION.SDK_INT < 19){
            initIrdaService();
            hasIrEmitter = irsendMethod != null;
        }

        return rootView;
    }

    @Override
    public void onResume(){
        // Only calls the superclass, and no state is refreshed on resume.
        super.onResume();
    }
}
