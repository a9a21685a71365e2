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
 * Fragment for one remote screen. Each button ID is linked to one IR pattern, which is sent
 * through ConsumerIrManager on API 19 and above, or through the reflected "irda" service below
 * that.
 */
public class IrRemoteFragment15 extends Fragment implements View.OnClickListener {

    View rootView;
    Button flipNextButton;
    ViewFlipper flipper;
    Animation fadeInAnimation, fadeOutAnimation;

    //SparseArray used to map a buttonID to an IR signal
    SparseArray<String> patterns;

    //For kitkat and above
    ConsumerIrManager consumerIr;

    //For devices before kitkat
    Object irdaService;
    Method irsendMethod;

    Boolean hasIrSupport;




    // Check for IR support and call the corresponding method for sending the IR signal
    @Override
    public void onClick(View v) {

        //Use consumer IR if it's kitkat or above
        if (Build.VERSION.SDK_INT >= 19) {
            // The API level decides the path on every click. consumerIr is only set in
            // onCreateView on API 19 and above.
            transmitConsumerIr(v);
        }

        //Use IRDA Service for devices before kitkat
        else if (Build.VERSION.SDK_INT < 19) {
            // hasIrSupport is true here only when onCreateView ran initIrda and it found
            // irsendMethod. The send is skipped unless hasIrSupport is true.
            sendIrdaCommand(v);
        }

    }

    //Send an IR signal using the IRDA interface
    private void sendIrdaCommand(View v) {

        //Get the IR signal pattern corresponding to the buttonID
        String pattern = patterns.get(v.getId());

        //If a pattern is found and IR is supported send it, if its not supported make a toast.
        if(pattern != null && hasIrSupport){
            try {
                //Transmit the pattern
                irsendMethod.invoke(irdaService, pattern);

            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        }
        //If there is no IR support
        else if (!hasIrSupport){
            // The toast shows only when IR is missing. A button with no stored pattern on an IR
            // device does nothing.
            Toast.makeText(getActivity().getApplicationContext(), getString(R.string.toast_noIr), Toast.LENGTH_LONG)
                    .show();
        }
    }

    //Send IR using the android consumer IR API available in kitkat and above
    @TargetApi(Build.VERSION_CODES.M)
    private void transmitConsumerIr(View v) {
        //Get the IR signal pattern corresponding to the buttonID
        String pattern = patterns.get(v.getId());
        //If a pattern is found and IR is supported send it, if its not supported make a toast.
        if(pattern != null && hasIrSupport){
            //Convert the pattern to a int[] to send to the API
            String[] s = pattern.split(",");
            // Field 0 is the frequency, so the duration array is one shorter than the split
            // result. It is filled from index 1 onward.
            int[] intPattern = new int[s.length-1];
            for (int i = 0; i < intPattern.length; i++) {
                // This throws NumberFormatException if a field is not decimal text. Only
                // IllegalArgumentException is caught around transmit, and NumberFormatException is
                // a subclass of it, but this loop is outside that try.
                intPattern[i] = Integer.parseInt(s[i+1]);
                Log.d("PATTERN", s[i + 1]);
            }
            try {
                //Transmit the pattern, the first parameter is the frequency
                consumerIr.transmit(Integer.parseInt(s[0]),intPattern);
                // The same pattern is sent a second time right after the first.
                consumerIr.transmit(Integer.parseInt(s[0]),intPattern);
                Log.d("FREQ", s[0]);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
        //If there is no IR support
        else if(!hasIrSupport){
            // This uses the same rule as the IRDA path: no toast when IR is present but the button
            // has no pattern.
            Toast.makeText(getActivity().getApplicationContext(), getString(R.string.toast_noIr), Toast.LENGTH_LONG)
                    .show();
        }
    }

    //Convert the hexadecimal bursts to a string like "freq,time,time,time,..."
    //That can be readily sent by the IR API
    protected String toFrequencyPattern(String hexPattern) {
        //Split the bursts and remove the four header words; the second one holds the frequency
        List<String> bursts = new ArrayList<String>(Arrays.asList(hexPattern.split(" ")));
        // The first header word is dropped unread.
        bursts.remove(0);
        // The header words are taken off the front in order, so only the second one survives. It
        // is read as hex and later turned into Hz.
        int frequency = Integer.parseInt(bursts.remove(0), 16); // stored system clock ticks per cycle.
        // The third and fourth header words are also dropped, so only burst values stay in the
        // list.
        bursts.remove(0);
        bursts.remove(0);

        // Convert hex burst counts; from Android 4.4.3 and on HTC devices to microseconds:
        for (int i = 0; i < bursts.size(); i++) {
            // API 19 before 4.4.3 is tested first, so an HTC device on those releases keeps the
            // plain decimal counts. On later releases, or on HTC below 19, each count is multiplied
            // by 26. On any other device below 19, the values become plain decimal counts.
            if (Build.VERSION.SDK_INT == 19 && Build.VERSION.RELEASE.compareTo("4.4.3") < 0) {
                bursts.set(i, Integer.toString((Integer.parseInt(bursts.get(i),16))));
            } else if (Build.VERSION.SDK_INT >= 19 || Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
                bursts.set(i, Integer.toString(26 * Integer.parseInt(bursts.get(i),16)));
            } else {
                bursts.set(i, Integer.toString((Integer.parseInt(bursts.get(i),16))));
            }
        }
        // frequency in Hz:
        double frequencyInHz = 1000000.0 / (0.241246 * frequency);

        // Put frequency first and then parse to a CSV String
        bursts.add(0, Integer.toString((int) (frequencyInHz)));
        // Every value, including the last, is followed by a comma, giving "freq,a,b,...,z,".
        // String.split drops that trailing empty field, so transmitConsumerIr sees no blank entry.
        String pattern = "";
        for (String p : bursts) {
            pattern += p + ",";
        }

        return pattern;
    }

    //For kitkat and above, get the Consumer IR service
    @TargetApi(Build.VERSION_CODES.M)
    public void initConsumerIr(){
        // Only called on API 19 and above, where CONSUMER_IR_SERVICE exists.
        consumerIr = (ConsumerIrManager)getActivity().getSystemService(Context.CONSUMER_IR_SERVICE);
    }

    //For pre-kitkat use the IRDA interface
    public void initIrda(){
        //Get a reference to an IRDA interface
        irdaService = getActivity().getSystemService("irda");

        // The service object's runtime class is searched, so the method must be public on that
        // class or inherited by it.
        Class<?> irdaClass = irdaService.getClass();
        Class<?>[] writeIrsendParamTypes= new Class[1];
        writeIrsendParamTypes[0]= String.class;
        try {
            //Since we cannot use the IR interface directly, get its method by reflection
            irsendMethod = irdaClass.getMethod("write_irsend", writeIrsendParamTypes);
        } catch (NoSuchMethodException e) {
            // The failure is swallowed, so the fragment still finishes creating its view;
            // onCreateView then clears hasIrSupport.
            e.printStackTrace();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.activity_fullscreen_ir_remote17, container, false);

        flipNextButton = (Button)rootView.findViewById(R.id.flipNextButtonRemote);
        flipper = (ViewFlipper)rootView.findViewById(R.id.viewFlipper);

        // The application context is used to load the stock fade animations.
        fadeInAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_in);
        fadeOutAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_out);

        // Every flip between pages fades the old page out and the new one in.
        flipper.setInAnimation(fadeInAnimation);
        flipper.setOutAnimation(fadeOutAnimation);

        // The flip button has its own listener, so it never goes through onClick and the pattern
        // lookup.
        flipNextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // showNext wraps from the last child back to the first.
                flipper.showNext();

            }
        });
        //Check if the device has IR support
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



        //Create and populate the SparseArray with the signals as a string

    //Lg TV
        patterns = new SparseArray<String>();
        // Each value is converted once here, when the view is created, not on every click. Some
        // registered buttons have no entry, and clicks on them are ignored when IR is available.
        patterns.put(2131755294, toFrequencyPattern("0000 0071 0000 001A 0080 0080 0020 0020 0020 0060 0020 0060 0020 0020 0020 0020 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0060 0020 0060 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0060 0020 04DF"));
        patterns.put(2131755295, toFrequencyPattern("0000 0071 0000 001A 0080 0080 0020 0020 0020 0060 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0060 0020 0060 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0020 0020 0020 0020 0060 0020 0060 0020 04DF"));
        patterns.put(2131755296, toFrequencyPattern("0000 0071 0000 001A 0080 0080 0020 0020 0020 0060 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0060 0020 0060 0020 0060 0020 0060 0020 0060 0020 04DF"));
        patterns.put(2131755297, toFrequencyPattern("0000 0071 0000 001A 0080 0080 0020 0020 0020 0060 0020 0060 0020 0020 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0060 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0060 0020 04DF"));
        patterns.put(2131755298, toFrequencyPattern("0000 0071 0000 001A 0080 0080 0020 0020 0020 0060 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 04DF"));
        patterns.put(2131755299, toFrequencyPattern("0000 0071 0000 001A 0080 0080 0020 0020 0020 0060 0020 0060 0020 0020 0020 0020 0020 0020 0020 0060 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0060 0020 0060 0020 0060 0020 0020 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 04DF"));
        patterns.put(2131755300, toFrequencyPattern("0000 0071 0000 001A 0080 0080 0020 0020 0020 0060 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 04DF"));
        patterns.put(2131755301, toFrequencyPattern("0000 0071 0000 001A 0080 0080 0020 0020 0020 0060 0020 0060 0020 0020 0020 0020 0020 0020 0020 0060 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0060 0020 0060 0020 0060 0020 0020 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 04DF"));
        patterns.put(2131755302, toFrequencyPattern("0000 0071 0000 001A 0080 0080 0020 0020 0020 0060 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0060 0020 0020 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0020 0020 0060 0020 0060 0020 0060 0020 04DF"));
        patterns.put(2131755303, toFrequencyPattern("0000 0071 0000 001A 0080 0080 0020 0020 0020 0060 0020 0060 0020 0020 0020 0020 0020 0020 0020 0060 0020 0060 0020 0060 0020 0020 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0060 0020 0060 0020 0060 0020 0020 0020 0020 0020 0020 0020 0060 0020 0060 0020 0060 0020 04DF"));
        patterns.put(2131755304, toFrequencyPattern("0000 0071 0000 001A 0080 0080 0020 0020 0020 0060 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 04DF"));
        patterns.put(2131755306, toFrequencyPattern("0000 0071 0000 001A 0080 0080 0020 0020 0020 0060 0020 0060 0020 0020 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0060 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 04DF"));
        patterns.put(2131755305, toFrequencyPattern("0000 0071 0000 001A 0080 0080 0020 0020 0020 0060 0020 0060 0020 0020 0020 0020 0020 0020 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0020 0020 0060 0020 0020 0020 0020 0020 0060 0020 0060 0020 0060 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0060 0020 04DF"));
        patterns.put(2131755307, toFrequencyPattern("0000 0071 0000 001A 0080 0080 0020 0020 0020 0060 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0020 0020 0060 0020 0020 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0060 0020 04DF"));
        patterns.put(2131755309, toFrequencyPattern("0000 0071 0000 001A 0080 0080 0020 0020 0020 0060 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0060 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0020 0020 0060 0020 0060 0020 04DF"));
        patterns.put(2131755308, toFrequencyPattern("0000 0071 0000 001A 0080 0080 0020 0020 0020 0060 0020 0060 0020 0020 0020 0020 0020 0020 0020 0060 0020 0020 0020 0060 0020 0020 0020 0060 0020 0020 0020 0060 0020 0020 0020 0020 0020 0060 0020 0060 0020 0060 0020 0020 0020 0060 0020 0020 0020 0060 0020 0020 0020 0060 0020 04DF"));
        patterns.put(2131755310, toFrequencyPattern("0000 0071 0000 001A 0080 0080 0020 0020 0020 0060 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0020 0020 0060 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0060 0020 0020 0020 0060 0020 0060 0020 04DF"));
        patterns.put(2131755313, toFrequencyPattern("0000 0071 0000 001A 0080 0080 0020 0020 0020 0060 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0020 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0020 0020 0060 0020 04DF"));
        patterns.put(2131755316, toFrequencyPattern("0000 0071 0000 001A 0080 0080 0020 0020 0020 0060 0020 0060 0020 0020 0020 0020 0020 0020 0020 0060 0020 0020 0020 0060 0020 0060 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0060 0020 0060 0020 0060 0020 0020 0020 0060 0020 0020 0020 0020 0020 0060 0020 0060 0020 04DF"));
        patterns.put(2131755318, toFrequencyPattern("0000 0071 0000 001A 0080 0080 0020 0020 0020 0060 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0020 0020 0060 0020 0020 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0020 0020 0060 0020 0020 0020 0060 0020 04DF"));
        patterns.put(2131755317, toFrequencyPattern("0000 0071 0000 001A 0080 0080 0020 0020 0020 0060 0020 0060 0020 0020 0020 0020 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0060 0020 0060 0020 0060 0020 0020 0020 0020 0020 0060 0020 0020 0020 0060 0020 0060 0020 04DF"));
        patterns.put(2131755319, toFrequencyPattern("0000 0071 0000 001A 0080 0080 0020 0020 0020 0060 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0020 0020 0060 0020 0020 0020 0060 0020 0020 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0060 0020 0020 0020 0060 0020 04DF"));

        //If we have kitkat or above get the Consumer IR service
        if (Build.VERSION.SDK_INT >= 19) {
            // This runs regardless of hasIrSupport, while the IRDA branch below checks the "irda"
            // service first.
            initConsumerIr();
        } else if (Build.VERSION.SDK_INT < 19 && getActivity().getSystemService("irda") != null) {
            //Also use IRDA interface if no API support
            // The IR feature is never reported below 19, so IRDA reflection is attempted when the
            // "irda" service exists, and IR counts as supported when its method is found.
            initIrda();
            hasIrSupport = irsendMethod != null;
        }
        // The returned view is also kept in rootView for the button lookups above.
        return rootView;
    }



    @Override
    public void onResume(){
        super.onResume();
    }

}
