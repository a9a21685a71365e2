/*
 * Shows a paged keypad whose key taps send stored infrared signals through the phone's IR emitter.
 * onCreateView inflates the layout and wires the page button and every key to onClick. It then
 * turns each hard-coded Pronto hex code into a "frequency,duration,..." string with buildPattern,
 * stores it in patterns under the key's view id, and sets up one sending backend for the running
 * API level. onClick sends API 19 and up to transmitIr, which parses the string and calls
 * ConsumerIrManager.transmit. Older versions go to sendIrdaCommand, which hands the string
 * unchanged to a write_irsend method found by reflection on the "irda" system service. The shared
 * hasIrSupport flag decides, in both senders, whether a tap sends anything or shows the no-emitter
 * toast.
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
 * Acts as its own click listener for every key, so onClick must tell keys apart only by view id,
 * through the patterns lookup.
 */
public class RemoteFragment6 extends Fragment implements View.OnClickListener{

    /**
     * Set only by initIrda, which onCreateView calls below API 19 and only when the "irda" service
     * exists; on newer versions it stays null and is never read.
     */
    Object irService;
    /**
     * Public write_irsend(String) of irService's runtime class; stays null when the lookup throws,
     * and onCreateView then sets hasIrSupport to false.
     */
    Method irsendMethod;

    View rootView;
    ViewFlipper flipper;
    Button nextButton;
    Animation fadeIn;
    Animation fadeOut;

    /**
     * Set by initConsumerIr, which onCreateView calls on API 19 and up; transmitIr is the only
     * reader.
     */
    ConsumerIrManager consumerIr = null;
    /**
     * Boxed flag unboxed by both senders' checks; set from the package manager in onCreateView and
     * replaced below API 19 when the irda service exists.
     */
    Boolean hasIrSupport;
    /**
     * Key view id to comma-separated string from buildPattern; rebuilt on each onCreateView, so it
     * always matches the view that is currently inflated.
     */
    SparseArray<String> patterns;

    /**
     * Reached only from onClick when SDK_INT is 19 or more.
     */
    @TargetApi(Build.VERSION_CODES.M)
    private void transmitIr(View view) {
        // An id with no entry gives null, so the key sends nothing when support exists and only
        // shows the toast when it does not.
        String patternStr = patterns.get(view.getId());
        if(patternStr != null && hasIrSupport)	{
            // split drops trailing empty strings, so the trailing comma buildPattern leaves
            // produces no empty token: "38028,8918,4472," splits into exactly three tokens.
            String[] pattern = patternStr.split(",");
            // Token 0 holds the frequency, so the duration array is one shorter than the token
            // array; three tokens give a two-element array.
            int[] pat = new int[pattern.length-1];
            for (int i = 0;i < pat.length;i++){
                // Shifted by one to skip the frequency token, so pat[0] is the first on-duration.
                pat[i] = Integer.parseInt(pattern[i+1]);
                Log.d("PATTERN",pattern[i+1]);
            }
            try{
                // The same frequency and duration array are sent twice back to back, so each tap
                // emits the signal two times in a row.
                consumerIr.transmit(Integer.parseInt(pattern[0]), pat);
                consumerIr.transmit(Integer.parseInt(pattern[0]), pat);
                Log.d("FREQ",pattern[0]);
            }catch(IllegalArgumentException e){
                e.printStackTrace();
            }
        }else if(hasIrSupport == false){
            // getActivity is used, so this relies on the fragment being attached when the key is
            // tapped.
            Toast.makeText(getActivity().getApplicationContext(), getString(R.string.no_ir_emitter_toast), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Below API 19 path; it uses the same guard as transmitIr but passes the whole built string,
     * frequency and trailing comma included, without parsing it.
     */
    private void sendIrdaCommand(View view){
        String cmd = patterns.get(view.getId());
        if(cmd != null && hasIrSupport){
            try {
                // Uses the service object and method that initIrda set up; the call's return value
                // is ignored.
                irsendMethod.invoke(irService, cmd);
            } catch (IllegalArgumentException e) {
                // Each reflection failure is only printed, so a failed send gives the user no
                // feedback.
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        }else if(hasIrSupport == false){
            Toast.makeText(getActivity().getApplicationContext(), getString(R.string.no_ir_emitter_toast), Toast.LENGTH_LONG).show();
        }
    }

    //convert a Pronto hex code into "frequency,pattern..." as a comma-separated string
    protected String buildPattern(String irCode) {

        // Copied into an ArrayList because the list from Arrays.asList is fixed-size and the
        // remove calls below would throw UnsupportedOperationException; tokens are split on single
        // spaces, so every word must be one hex value parseInt can read.
        List<String> splittedPattern = new ArrayList<String>(Arrays.asList(irCode.split(" ")));
        // Remove the leading 0000
        splittedPattern.remove(0);
        // Get the frequency
        int frequency = Integer.parseInt(splittedPattern.remove(0),16);
        //remove the burst pair counts
        splittedPattern.remove(0);
        // After these four removals index 0 is the first duration word; the two count words are
        // dropped without being checked against the number of words that remain.
        splittedPattern.remove(0);
        //calculate the pattern

        //For htc boards
        boolean isHtc = Build.MANUFACTURER.equalsIgnoreCase("HTC");
        // Below KitKat on a non-HTC device the durations are only converted from hex to decimal.
        for (int j = 0;j < splittedPattern.size();j++){
            //on KitKat before 4.4.3 just the pattern
            if(android.os.Build.VERSION.SDK_INT == android.os.Build.VERSION_CODES.KITKAT && android.os.Build.VERSION.RELEASE.compareTo("4.4.3") < 0) {
                // On KitKat before 4.4.3 the cycle counts are only converted from hex to decimal,
                // with no scaling.
                splittedPattern.set(j, Integer.toString(Integer.parseInt(splittedPattern.get(j),16)));
            }else if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT || isHtc == true){
                // From KitKat 4.4.3, or on any HTC device, each cycle count is multiplied by 26. For
                // example, 0x10 (16) becomes 416.
                splittedPattern.set(j,Integer.toString(Integer.parseInt(splittedPattern.get(j),16)*26));
            }else{
                // Plain hex-to-decimal conversion with no scaling: 0157 becomes 343, while the
                // scaled branch above would give 8918.
                splittedPattern.set(j, Integer.toString(Integer.parseInt(splittedPattern.get(j),16)));
            }
        }
        //add at position 0 the frequency
        splittedPattern.add(0,Integer.toString((int) (1000000 / ( frequency * 0.241246)) ));
        // Built by repeated concatenation, so every value, the last one included, is followed by a
        // comma.
        String pattern = "";
        //list to String
        for (String aSplittedPattern : splittedPattern) {
            // With the scaled branch, a code starting "0000 006D 0022 0002 0157 00AC" produces
            // "38028,8918,4472," and then the rest of its durations in the same form.
            pattern = pattern + aSplittedPattern + ",";
        }

        // transmitIr and sendIrdaCommand both read this same format; transmitIr expects the
        // frequency first and decimal integers throughout.
        return pattern;
    }

    /**
     * Called from onCreateView only when SDK_INT is 19 or more.
     */
    @TargetApi(Build.VERSION_CODES.M)
    public void initConsumerIr() {
        // The manager is fetched once here and kept for every later transmitIr call.
        consumerIr =  (ConsumerIrManager) getActivity().getSystemService(Context.CONSUMER_IR_SERVICE);
    }

    /**
     * Runs only after onCreateView has checked that the "irda" service is not null; that check is
     * what keeps getClass below from failing.
     */
    public void initIrda(){
        // Fetched a second time after the check in onCreateView, and this second result is the one
        // stored.
        irService = getActivity ().getSystemService("irda"); //$NON-NLS-1$
        @SuppressWarnings("rawtypes")
        Class irdaClass = irService.getClass();
        @SuppressWarnings("rawtypes")
        Class[] paramTypes= new Class[1];
        // The single String parameter must match write_irsend's signature exactly, or getMethod
        // throws NoSuchMethodException.
        paramTypes[0]= String.class;
        try {
            // getMethod finds only public methods, inherited ones included.
            irsendMethod= irdaClass.getMethod("write_irsend", paramTypes); //$NON-NLS-1$
        } catch (NoSuchMethodException e) {
            // The exception is swallowed, leaving irsendMethod null for onCreateView's
            // hasIrSupport check.
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View view) {
        // API 19 is KitKat; the same split decides which backend onCreateView sets up, so each
        // sender only ever uses state that was initialised.
        if(Build.VERSION.SDK_INT >= 19)	{
            transmitIr(view);
        }else if(Build.VERSION.SDK_INT < 19) {
            sendIrdaCommand(view);
        }
    }

    @Override
    public View onCreateView( LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState )
    {
        // The key ids are raw resource integers. Every id used in this method must exist
        // in that layout, or findViewById returns null and the cast or the setOnClickListener call
        // fails.
        rootView = inflater.inflate(R.layout.fragment_flipper_keys, container, false);
        // This button flips keypad pages; it has its own listener, so it never reaches onClick.
        nextButton = (Button)rootView.findViewById(R.id.btn_next_page);
        flipper = (ViewFlipper)rootView.findViewById(R.id.keys_flipper);

        // Both fades are loaded with the application context and shared by every page change of
        // the flipper.
        fadeIn = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_in);
        fadeOut = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_out);
        // Set before any flip, so the first page change already fades.
        flipper.setInAnimation(fadeIn);
        flipper.setOutAnimation(fadeOut);

        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // showNext wraps from the last page back to the first, so one button cycles
                // through every page.
                flipper.showNext();
            }
        });
        // The feature flag is read from the package manager; below API 19 it stays as the only
        // check unless the irda service exists, in which case it is replaced below.
        hasIrSupport = getActivity().getApplicationContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CONSUMER_IR);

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

        // A key registered above without an entry here gets null from patterns.get, so tapping it
        // never sends a signal.
        patterns = new SparseArray<String>();

        // Every code is run through buildPattern once, during view creation; the conversion
        // depends on the API level and manufacturer at that moment.
        patterns.put(2131755294, buildPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));
        patterns.put(2131755295, buildPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        patterns.put(2131755296, buildPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        patterns.put(2131755297, buildPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        patterns.put(2131755298, buildPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        patterns.put(2131755299, buildPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0689 0157 0056 0015 0E94"));
        patterns.put(2131755300, buildPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0689 0157 0056 0015 0E94"));
        patterns.put(2131755301, buildPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0689 0157 0056 0015 0E94"));
        patterns.put(2131755302, buildPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0689 0157 0056 0015 0E94"));
        patterns.put(2131755303, buildPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0689 0157 0056 0015 0E94"));
        patterns.put(2131755304, buildPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0689 0157 0056 0015 0E94"));
        patterns.put(2131755306, buildPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        patterns.put(2131755307, buildPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));
        patterns.put(2131755309, buildPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));
        patterns.put(2131755316, buildPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));
        patterns.put(2131755310, buildPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0689 0157 0056 0015 0E94"));
        patterns.put(2131755317, buildPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0689 0157 0056 0015 0E94"));
        patterns.put(2131755319, buildPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));
        patterns.put(2131755313, buildPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));
        patterns.put(2131755312, buildPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0689 0157 0056 0015 0E94"));
        patterns.put(2131755314, buildPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0689 0157 0056 0015 0E94"));
        patterns.put(2131755308, buildPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0689 0157 0056 0015 0E94"));
        patterns.put(2131755318, buildPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0689 0157 0056 0015 0E94"));
        patterns.put(2131755320, buildPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0689 0157 0056 0015 0E94"));
        patterns.put(2131755321, buildPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0689 0157 0056 0015 0E94"));
        patterns.put(2131755322, buildPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0689 0157 0056 0015 0E94"));
        patterns.put(2131755323, buildPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0689 0157 0056 0015 0E94"));

        // Only one backend is set up. Below API 19 it is set up only when the "irda" service
        // exists, so irService stays null otherwise; hasIrSupport then tells whether
        // write_irsend was found.
        if(Build.VERSION.SDK_INT >= 19)	{
            // Leaves irService and irsendMethod null, which is fine because onClick never calls
            // sendIrdaCommand on these versions.
            initConsumerIr();
        }else if(Build.VERSION.SDK_INT < 19 && getActivity().getSystemService("irda") != null){
            initIrda();
            // Replaces the feature flag with whether the reflective lookup succeeded.
            hasIrSupport = irsendMethod != null;
        }
        // Every listener, pattern and backend is set up before the view is returned, so a tap
        // cannot reach a sender that is half initialised.
        return rootView;
    }

    @Override
    public void onResume(){
        // Only calls the superclass; the fragment does no extra work on resume.
        super.onResume();
    }

}
