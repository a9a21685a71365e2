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
import android.view.View.OnClickListener;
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

public class RemoteFragment7 extends Fragment implements OnClickListener{
    /* for consumer Ir on API 19+ */
    ConsumerIrManager irManager;

    /* for the irda service below API 19 */
    Method irsendMethod;
    Object irdaService;

    View rootView;
    SparseArray<String> patterns;
    Animation inAnimation;

     Animation outAnimation;
      Button nextButton;
     ViewFlipper flipper;
    public RemoteFragment7() {
        // Required empty public constructor
    }
    Boolean hasIrSupport;


/** Sends a IR command using the transmit() method on the android.hardware.ConsumerIrManager
     *
     * @param view The button who's associated frequency and pattern are to be transmitted
     */
    @TargetApi(23)
    private void transmitConsumerIr(View view) {
        //get the frequency and pattern associated with the pressed button
        String pattern = patterns.get(view.getId());
        // A pattern is missing when the clicked view has no entry in patterns. In that case, if
        // the device has IR support, the click does nothing. hasIrSupport is a Boolean that is
        // unboxed here, so it must be set in onCreateView before any click arrives.
        if(pattern != null && hasIrSupport) {
            //The frequency is the first index of the split up pattern
            String[] values = pattern.split(",");
            //convert the rest of the array (minus the first index) into integers and assign
            //them to new/converted pattern
            int[] convertedPattern = new int[values.length-1];
            // Element 0 of values is the frequency, so converting element i+1 shifts the burst
            // durations down by one index.
            for(int i = 0; i < convertedPattern.length; ++i) {
                // On API 19 and above, convertPattern has already turned these into decimal durations
                // scaled by 1.
                convertedPattern[i] = Integer.parseInt(values[i+1]);
                Log.d("PATTERN", values[i+1]);
            }
            try {
                //try to transmit the frequency(first index of the original pattern)
                //using the converted pattern
                irManager.transmit(Integer.parseInt(values[0]), convertedPattern);
                // The same frame is transmitted twice in a row. Removing one of these calls halves
                // the number of bursts sent for each press.
                irManager.transmit(Integer.parseInt(values[0]), convertedPattern);
                Log.d("FREQ", values[0]);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
        else if(!hasIrSupport) {
            //warn the user that his device has no IR hardware
            Toast.makeText(getActivity().getApplicationContext(), getString(R.string.no_ir_emitter_toast), Toast.LENGTH_LONG).show();

        }
    }
    /** Sends a IR command using the hidden write_irsend() method of the irda system service
     *
     * @param view The button who's associated pattern is to be transmitted
     */
    private void sendIrdaCommand(View view) {
        //get the pattern associated with the pressed button
        String pattern = patterns.get(view.getId());
        // When the device has IR support, irsendMethod and irdaService must already have been set
        // by initIrdaService. The pattern is passed as the full comma-separated string, frequency
        // first.
        if(pattern != null && hasIrSupport) {
            try {
                //try to invoke the write_irsend() method with the associated pattern
                irsendMethod.invoke(irdaService, pattern);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        }
        else if(!hasIrSupport) {
            //warn the user that his device has no IR hardware
            Toast.makeText(getActivity().getApplicationContext(), getString(R.string.no_ir_emitter_toast), Toast.LENGTH_LONG).show();

        }
    }

    /** Converts a Pronto hex pattern into a comma separated list holding the carrier frequency
     * first and the burst durations after it. The durations are decoded from hex on every device;
     * the pattern's 1 MHz unit needs no scaling on any device, HTC included.
     *
     * @param pattern The Pronto pattern to be converted
     * @return The converted pattern, each value followed by a comma
     */
    protected String convertPattern(String pattern) {
        String newPattern = "";
        // The input must be single-space separated with at least four leading words. Too few words
        // makes remove(0) throw, and a word that is not hex makes parseInt throw. Neither
        // exception is caught here.
        List<String>values = new ArrayList<String>(Arrays.asList(pattern.split(" ")));
        //remove format word
        values.remove(0);
        //extract & remove frequency word
        int freq = Integer.parseInt(values.remove(0), 16);
        //remove the two burst pair counts
        values.remove(0);
        // After these four removals, values holds only the burst words. The pair counts are never
        // used to check how many bursts follow.
        values.remove(0);
        for(int i = 0; i < values.size(); ++i) {
            // The frequency word 0004 gives a unit of about 1 microsecond, so each burst word is
            // already its duration in microseconds and its carrier cycle count. It is only parsed
            // as base 16, with no scaling on any device; for example "0262" becomes 610. The list
            // is updated in place, so index i always refers to the same burst word.
            values.set(i, Integer.toString(Integer.parseInt(values.get(i),16)));
        }
        //prepend the carrier frequency computed from the frequency word
        double calculatedFreq = 1000000 / (freq*0.241246);
        // The frequency goes back in at index 0, so the output always starts with the carrier and
        // then lists the bursts in their original order.
        values.add(0,Integer.toString((int)calculatedFreq));
        // Every value, including the last one, gets a trailing comma. String.split drops the empty
        // trailing entry, so the transmit code still gets the right number of values.
        for(String tmp: values) {
            newPattern+= tmp + ",";
        }
        return newPattern;
    }

    /** Initializes the ConsumerIr manager who's method is used to transmit IR commands
     * on API level 19+
     *
     */
    @TargetApi(23)
    public void initConsumerIr() {
        irManager = (ConsumerIrManager)getActivity().getSystemService(Context.CONSUMER_IR_SERVICE);
    }
    /** Initializes the irda service who's write_irsend(String) method is used to transmit IR commands
     * below API level 19.
     *
     */
    public void initIrdaService() {
        //get the write_irsend() method from the irda object
        irdaService = getActivity().getSystemService("irda");
        // getSystemService("irda") can return null if the device has no such service, and this
        // call would then throw. That is why onCreateView only calls this method when that service
        // exists.
        Class<?> irdaClass = irdaService.getClass();
        Class<?>[] paramTypes = new Class<?>[1];
        paramTypes[0] = String.class;

        try {
            // The lookup needs a public method named write_irsend that takes exactly one String
            // parameter. If it is not found, irsendMethod stays null.
            irsendMethod = irdaClass.getMethod("write_irsend", paramTypes);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
    }

    /** Transmits the pattern associated with the pressed button using the appropriate irda
     *  or ConsumerIr method depending on the current Android version. Devices below API level 19
     *  use the irda method, 19+ use ConsumerIR.
     *
     * @param v The pressed button
     */
    @Override
    public void onClick(View v) {
        // KITKAT is API 19, so this split matches the one in onCreateView. Each click goes to the
        // same transmission path that was initialized there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            transmitConsumerIr(v);
        } else if (Build.VERSION.SDK_INT < 19) {
            sendIrdaCommand(v);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
         rootView = inflater.inflate(R.layout.fragment_flipper_keys, container, false);

        // The views found here come from the layout inflated just above, so this lookup must
        // happen after the inflate call.
        nextButton = (Button)rootView.findViewById(R.id.btn_next_page);
        flipper = (ViewFlipper)rootView.findViewById(R.id.keys_flipper);

        inAnimation = AnimationUtils.loadAnimation
                ( getContext().getApplicationContext(), android.R.anim.fade_in);

         outAnimation = AnimationUtils.loadAnimation
                (getContext().getApplicationContext(), android.R.anim.fade_out);

         flipper.setInAnimation(inAnimation);
         flipper.setOutAnimation(outAnimation);
         // The next button only advances the flipper to its next child, using the fade animations
         // set above. It does not send anything over IR.
         nextButton.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                flipper.showNext();
            }
        });

        // hasIrSupport is set before any button gets this fragment as its listener. The click
        // handlers rely on it never being null.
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

        //map each button id to its converted pattern
        patterns = new SparseArray<String>();
         // Each button id maps to a pattern converted once, at view creation.
         patterns.put(2131755294,(convertPattern("0000 0004 0000 0022 2626 1313 0262 0262 0262 0727 0262 0262 0262 0727 0262 0262 0262 0727 0262 0262 0262 0727 0262 0727 0262 0262 0262 0727 0262 0262 0262 0727 0262 0262 0262 0727 0262 0262 0262 0262 0262 0262 0262 0727 0262 0727 0262 0727 0262 0262 0262 0262 0262 0262 0262 0727 0262 0727 0262 0262 0262 0262 0262 0262 0262 0727 0262 0727 0262 0727 0262 7157")));
          patterns.put(2131755295,(convertPattern("0000 0004 0000 0022 2626 1313 0262 0262 0262 0727 0262 0262 0262 0727 0262 0262 0262 0727 0262 0262 0262 0727 0262 0727 0262 0262 0262 0727 0262 0262 0262 0727 0262 0262 0262 0727 0262 0262 0262 0727 0262 0262 0262 0262 0262 0727 0262 0262 0262 0262 0262 0727 0262 0262 0262 0262 0262 0727 0262 0727 0262 0262 0262 0727 0262 0727 0262 0262 0262 0727 0262 7156")));
          // This entry declares 0x44 burst pairs and holds two frames back to back. The conversion
          // still sends every burst word that follows the header.
          patterns.put(2131755293,(convertPattern("0000 0004 0000 0044 2626 1313 0262 0262 0262 0727 0262 0262 0262 0727 0262 0262 0262 0727 0262 0262 0262 0727 0262 0727 0262 0262 0262 0727 0262 0262 0262 0727 0262 0262 0262 0727 0262 0262 0262 0727 0262 0727 0262 0262 0262 0262 0262 0727 0262 0262 0262 0727 0262 0727 0262 0262 0262 0262 0262 0727 0262 0727 0262 0262 0262 0727 0262 0262 0262 0262 0262 7156 2626 1313 0262 0727 0262 0727 0262 0727 0262 0727 0262 0262 0262 0727 0262 0262 0262 0727 0262 0262 0262 0262 0262 0262 0262 0262 0262 0727 0262 0262 0262 0727 0262 0262 0262 0262 0262 0262 0262 0262 0262 0262 0262 0262 0262 0727 0262 0727 0262 0262 0262 0727 0262 0727 0262 0727 0262 0727 0262 0727 0262 0262 0262 0262 0262 0727 0262 7156")));
          patterns.put(2131755296,(convertPattern("0000 0004 0000 0022 2626 1313 0262 0262 0262 0727 0262 0262 0262 0727 0262 0262 0262 0727 0262 0262 0262 0727 0262 0727 0262 0262 0262 0727 0262 0262 0262 0727 0262 0262 0262 0727 0262 0262 0262 0727 0262 0262 0262 0262 0262 0262 0262 0262 0262 0262 0262 0262 0262 0262 0262 0262 0262 0727 0262 0727 0262 0727 0262 0727 0262 0727 0262 0727 0262 0727 0262 7156")));
          patterns.put(2131755297,(convertPattern("0000 0004 0000 0022 2626 1313 0262 0262 0262 0727 0262 0262 0262 0727 0262 0262 0262 0727 0262 0262 0262 0727 0262 0727 0262 0262 0262 0727 0262 0262 0262 0727 0262 0262 0262 0727 0262 0262 0262 0262 0262 0727 0262 0262 0262 0262 0262 0262 0262 0262 0262 0262 0262 0262 0262 0727 0262 0262 0262 0727 0262 0727 0262 0727 0262 0727 0262 0727 0262 0727 0262 7156")));
          patterns.put(2131755298,(convertPattern("0000 0004 0000 0022 2626 1313 0262 0262 0262 0727 0262 0262 0262 0727 0262 0262 0262 0727 0262 0262 0262 0727 0262 0727 0262 0262 0262 0727 0262 0262 0262 0727 0262 0262 0262 0727 0262 0262 0262 0727 0262 0727 0262 0262 0262 0262 0262 0262 0262 0262 0262 0262 0262 0262 0262 0262 0262 0262 0262 0727 0262 0727 0262 0727 0262 0727 0262 0727 0262 0727 0262 7156")));
          patterns.put(2131755299,(convertPattern("0000 0004 0000 0022 2626 1313 0262 0262 0262 0727 0262 0262 0262 0727 0262 0262 0262 0727 0262 0262 0262 0727 0262 0727 0262 0262 0262 0727 0262 0262 0262 0727 0262 0262 0262 0727 0262 0262 0262 0262 0262 0262 0262 0727 0262 0262 0262 0262 0262 0262 0262 0262 0262 0262 0262 0727 0262 0727 0262 0262 0262 0727 0262 0727 0262 0727 0262 0727 0262 0727 0262 7156")));
          patterns.put(2131755300,(convertPattern("0000 0004 0000 0022 2626 1313 0262 0262 0262 0727 0262 0262 0262 0727 0262 0262 0262 0727 0262 0262 0262 0727 0262 0727 0262 0262 0262 0727 0262 0262 0262 0727 0262 0262 0262 0727 0262 0262 0262 0727 0262 0262 0262 0727 0262 0262 0262 0262 0262 0262 0262 0262 0262 0262 0262 0262 0262 0727 0262 0262 0262 0727 0262 0727 0262 0727 0262 0727 0262 0727 0262 7156")));
          patterns.put(2131755301,(convertPattern("0000 0004 0000 0022 2626 1313 0262 0262 0262 0727 0262 0262 0262 0727 0262 0262 0262 0727 0262 0262 0262 0727 0262 0727 0262 0262 0262 0727 0262 0262 0262 0727 0262 0262 0262 0727 0262 0262 0262 0262 0262 0727 0262 0727 0262 0262 0262 0262 0262 0262 0262 0262 0262 0262 0262 0727 0262 0262 0262 0262 0262 0727 0262 0727 0262 0727 0262 0727 0262 0727 0262 7156")));
          patterns.put(2131755302,(convertPattern("0000 0004 0000 0022 2626 1313 0262 0262 0262 0727 0262 0262 0262 0727 0262 0262 0262 0727 0262 0262 0262 0727 0262 0727 0262 0262 0262 0727 0262 0262 0262 0727 0262 0262 0262 0727 0262 0262 0262 0727 0262 0727 0262 0727 0262 0262 0262 0262 0262 0262 0262 0262 0262 0262 0262 0262 0262 0262 0262 0262 0262 0727 0262 0727 0262 0727 0262 0727 0262 0727 0262 7156")));
          patterns.put(2131755303,(convertPattern("0000 0004 0000 0022 2626 1313 0262 0262 0262 0727 0262 0262 0262 0727 0262 0262 0262 0727 0262 0262 0262 0727 0262 0727 0262 0262 0262 0727 0262 0262 0262 0727 0262 0262 0262 0727 0262 0262 0262 0262 0262 0262 0262 0262 0262 0727 0262 0262 0262 0262 0262 0262 0262 0262 0262 0727 0262 0727 0262 0727 0262 0262 0262 0727 0262 0727 0262 0727 0262 0727 0262 7156")));
          patterns.put(2131755304,(convertPattern("0000 0004 0000 0022 2626 1313 0262 0262 0262 0727 0262 0262 0262 0727 0262 0262 0262 0727 0262 0262 0262 0727 0262 0727 0262 0262 0262 0727 0262 0262 0262 0727 0262 0262 0262 0727 0262 0262 0262 0727 0262 0262 0262 0262 0262 0727 0262 0262 0262 0262 0262 0262 0262 0262 0262 0262 0262 0727 0262 0727 0262 0262 0262 0727 0262 0727 0262 0727 0262 0727 0262 7156")));
          patterns.put(2131755306,(convertPattern("0000 0004 0000 0022 2626 1313 0262 0262 0262 0727 0262 0262 0262 0727 0262 0262 0262 0727 0262 0262 0262 0727 0262 0727 0262 0262 0262 0727 0262 0262 0262 0727 0262 0262 0262 0727 0262 0262 0262 0262 0262 0262 0262 0262 0262 0262 0262 0262 0262 0262 0262 0262 0262 0262 0262 0727 0262 0727 0262 0727 0262 0727 0262 0727 0262 0727 0262 0727 0262 0727 0262 7156")));
          patterns.put(2131755305,(convertPattern("0000 0004 0000 0022 2626 1313 0262 0262 0262 0727 0262 0262 0262 0727 0262 0262 0262 0727 0262 0262 0262 0727 0262 0727 0262 0262 0262 0727 0262 0262 0262 0727 0262 0262 0262 0727 0262 0262 0262 0262 0262 0727 0262 0262 0262 0727 0262 0262 0262 0262 0262 0262 0262 0727 0262 0727 0262 0262 0262 0727 0262 0262 0262 0727 0262 0727 0262 0727 0262 0262 0262 7157")));
          patterns.put(2131755307,(convertPattern("0000 0004 0000 0022 2626 1313 0262 0262 0262 0727 0262 0262 0262 0727 0262 0262 0262 0727 0262 0262 0262 0727 0262 0727 0262 0262 0262 0727 0262 0262 0262 0727 0262 0262 0262 0727 0262 0262 0262 0727 0262 0262 0262 0727 0262 0262 0262 0262 0262 0262 0262 0727 0262 0262 0262 0262 0262 0727 0262 0262 0262 0727 0262 0727 0262 0727 0262 0262 0262 0727 0262 7156")));
          patterns.put(2131755309,(convertPattern("0000 0004 0000 0022 2626 1313 0262 0262 0262 0727 0262 0262 0262 0727 0262 0262 0262 0727 0262 0262 0262 0727 0262 0727 0262 0262 0262 0727 0262 0262 0262 0727 0262 0262 0262 0727 0262 0262 0262 0262 0262 0727 0262 0262 0262 0727 0262 0262 0262 0262 0262 0262 0262 0262 0262 0727 0262 0262 0262 0727 0262 0262 0262 0727 0262 0727 0262 0727 0262 0727 0262 7156")));
          patterns.put(2131755308,(convertPattern("0000 0004 0000 0022 2626 1313 0263 0263 0263 0727 0263 0263 0263 0727 0263 0263 0263 0727 0263 0263 0263 0727 0263 0727 0263 0263 0263 0727 0263 0263 0263 0727 0263 0263 0263 0727 0263 0263 0263 0263 0263 0727 0263 0727 0263 0263 0263 0727 0263 0263 0263 0263 0263 0727 0263 0727 0263 0263 0263 0263 0263 0727 0263 0263 0263 0727 0263 0727 0263 0263 0263 7157")));
          patterns.put(2131755310,(convertPattern("0000 0004 0000 0022 2626 1313 0262 0262 0262 0727 0262 0262 0262 0727 0262 0262 0262 0727 0262 0262 0262 0727 0262 0727 0262 0262 0262 0727 0262 0262 0262 0727 0262 0262 0262 0727 0262 0262 0262 0262 0262 0262 0262 0262 0262 0262 0262 0727 0262 0262 0262 0262 0262 0262 0262 0727 0262 0727 0262 0727 0262 0727 0262 0262 0262 0727 0262 0727 0262 0727 0262 7156")));
          patterns.put(2131755312,(convertPattern("0000 0004 0000 0022 2626 1313 0262 0262 0262 0727 0262 0262 0262 0727 0262 0262 0262 0727 0262 0262 0262 0727 0262 0727 0262 0262 0262 0727 0262 0262 0262 0727 0262 0262 0262 0727 0262 0262 0262 0727 0262 0262 0262 0727 0262 0262 0262 0727 0262 0262 0262 0262 0262 0727 0262 0262 0262 0727 0262 0262 0262 0727 0262 0262 0262 0727 0262 0727 0262 0262 0262 7157")));
          patterns.put(2131755313,(convertPattern("0000 0004 0000 0022 2626 1313 0262 0262 0262 0727 0262 0262 0262 0727 0262 0262 0262 0727 0262 0262 0262 0727 0262 0727 0262 0262 0262 0727 0262 0262 0262 0727 0262 0262 0262 0727 0262 0262 0262 0262 0262 0727 0262 0262 0262 0727 0262 0262 0262 0262 0262 0262 0262 0727 0262 0727 0262 0262 0262 0727 0262 0262 0262 0727 0262 0727 0262 0727 0262 0262 0262 7157")));
          patterns.put(2131755314,(convertPattern("0000 0004 0000 0022 2626 1313 0262 0262 0262 0727 0262 0262 0262 0727 0262 0262 0262 0727 0262 0262 0262 0727 0262 0727 0262 0262 0262 0727 0262 0262 0262 0727 0262 0262 0262 0727 0262 0262 0262 0262 0262 0262 0262 0727 0262 0262 0262 0727 0262 0262 0262 0262 0262 0727 0262 0727 0262 0727 0262 0262 0262 0727 0262 0262 0262 0727 0262 0727 0262 0262 0262 7157")));
          patterns.put(2131755316,(convertPattern("0000 0004 0000 0022 2626 1313 0262 0262 0262 0727 0262 0262 0262 0727 0262 0262 0262 0727 0262 0262 0262 0727 0262 0727 0262 0262 0262 0727 0262 0262 0262 0727 0262 0262 0262 0727 0262 0262 0262 0727 0262 0727 0262 0262 0262 0727 0262 0262 0262 0262 0262 0262 0262 0262 0262 0262 0262 0262 0262 0727 0262 0262 0262 0727 0262 0727 0262 0727 0262 0727 0262 7157")));
          patterns.put(2131755318,(convertPattern("0000 0004 0000 0022 2626 1313 0262 0262 0262 0727 0262 0262 0262 0727 0262 0262 0262 0727 0262 0262 0262 0727 0262 0727 0262 0262 0262 0727 0262 0262 0262 0727 0262 0262 0262 0727 0262 0262 0262 0727 0262 0727 0262 0727 0262 0262 0262 0727 0262 0262 0262 0262 0262 0727 0262 0262 0262 0262 0262 0262 0262 0727 0262 0262 0262 0727 0262 0727 0262 0262 0262 7157")));
          patterns.put(2131755317,(convertPattern("0000 0004 0000 0022 2626 1313 0262 0262 0262 0727 0262 0262 0262 0727 0262 0262 0262 0727 0262 0262 0262 0727 0262 0727 0262 0262 0262 0727 0262 0262 0262 0727 0262 0262 0262 0727 0262 0262 0262 0727 0262 0262 0262 0262 0262 0262 0262 0727 0262 0262 0262 0262 0262 0262 0262 0262 0262 0727 0262 0727 0262 0727 0262 0262 0262 0727 0262 0727 0262 0727 0262 7156")));
          patterns.put(2131755319,(convertPattern("0000 0004 0000 0022 2627 1313 0262 0262 0262 0727 0262 0262 0262 0727 0262 0262 0262 0727 0262 0262 0262 0727 0262 0727 0262 0262 0262 0727 0262 0262 0262 0727 0262 0262 0262 0727 0262 0262 0262 0727 0262 0727 0262 0262 0262 0727 0262 0262 0262 0262 0262 0262 0262 0727 0262 0262 0262 0262 0262 0727 0262 0262 0262 0727 0262 0727 0262 0727 0262 0262 0262 7157")));

        // This initialization runs after the listeners are attached. A click that arrives before
        // this point would reach a transmit method whose irManager or irsendMethod is still null.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            //initialize ConsumerIr if running KitKat
            initConsumerIr();

        }
        else if(Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT && getActivity().getSystemService("irda") != null) {
            //initialize IrdaService if pre-KitKat
            initIrdaService();
            hasIrSupport = irsendMethod != null;
        }

        return  rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        }
    }
