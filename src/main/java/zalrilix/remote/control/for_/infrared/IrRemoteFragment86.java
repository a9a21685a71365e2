/*
 * Shows a paged infrared remote whose buttons each send a fixed signal through the phone's IR
 * emitter. When the view is created, Pronto-style hex codes are converted by convertSignal into
 * comma-separated frequency and duration strings and stored in patterns under each button's view
 * id, and then the IR backend is set up. Each click goes through onClick, which uses transmitIr
 * with ConsumerIrManager on API 19 and up, or sendIrda through a reflected vendor irda method
 * below that. Both senders read patterns and hasIrSupport, so they rely on onCreateView having run
 * first; a separate next button only flips pages of the ViewFlipper.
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

public class IrRemoteFragment86 extends Fragment implements View.OnClickListener{
    /**
     * Vendor irda service object and its reflected send method, set only on the below-API-19 path
     * by initIrda.
     */
    Object irdaService;
    Method irsendMethod;
    /**
     * Maps a button view id to its converted signal string of the form "frequency,duration,...,"
     * with a trailing comma; built in onCreateView.
     */
    SparseArray<String> patterns;
    /**
     * Set only when the API level is 19 or higher, through initConsumerIr.
     */
    ConsumerIrManager irManager;
    /**
     * Starts as the consumer IR system feature check; below API 19 it is replaced by whether the
     * irda service and its send method exist.
     */
    Boolean hasIrSupport;
    View rootView;
    Button nextButton;
    ViewFlipper flipper;
    Animation inAnimation;
    Animation outAnimation;


    @TargetApi(23)
    private void transmitIr(View v) {
        ConsumerIrManager mCIR = irManager;

        // A button with no entry in patterns gets null here, so its click does nothing, not even
        // the toast.
        String irPattern = patterns.get(v.getId());
        if (irPattern != null && hasIrSupport) {
            // first entry is the carrier frequency, the rest is the on/off pattern
            String[] numbers = irPattern.split(",");
            // Example: "40244,2496,624," splits into three strings because split drops the
            // trailing empty item, so pattern holds 2496 and 624 and numbers[0] is the frequency.
            int[] pattern = new int[numbers.length-1];
            for (int i = 0; i < pattern.length; i++) {
                pattern[i] = Integer.parseInt(numbers[i+1]);
                Log.d("PATTERN", numbers[i+1]);
            }
            try {
                // The same frequency and pattern are transmitted twice in a row; an
                // IllegalArgumentException from either call is only printed, and the second call
                // is skipped if the first one throws.
                mCIR.transmit(Integer.parseInt(numbers[0]), pattern);
                mCIR.transmit(Integer.parseInt(numbers[0]), pattern);
                Log.d("FREQ", numbers[0]);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        } else if (!hasIrSupport) {
            // Shown on every click while the device lacks the consumer IR feature.
            Toast.makeText(getActivity().getApplicationContext(), getString(R.string.error_ir_support), Toast.LENGTH_LONG).show();
        }
    }


    private void sendIrda(View v) {
        String irPattern = patterns.get(v.getId());
        if (irPattern != null && hasIrSupport) {
            try {
                // Unlike transmitIr, the whole converted string, frequency first and trailing
                // comma included, is passed unparsed to the vendor method; reflection failures are
                // only printed.
                irsendMethod.invoke(irdaService, irPattern);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        }
        else if (!hasIrSupport) {
            Toast.makeText(getActivity().getApplicationContext(), getString(R.string.error_ir_support), Toast.LENGTH_LONG).show();
        }
    }


    // Converts a Pronto hex code into "frequency,duration,duration,..." form
    protected String convertSignal(String input) {

        double uSecDivisor = 0.241246;

        // Copied into an ArrayList because the list from Arrays.asList has a fixed size and the
        // remove calls below would throw; words must be separated by single spaces, or empty items
        // appear.
        List<String> rawValue = new ArrayList<String>(Arrays.asList(input.split(" ")));

        // Drops the first word; the second is then read as the hex frequency word, for example
        // 0067 gives 103.
        rawValue.remove(0);

        int frequency = Integer.parseInt(rawValue.remove(0), 16);

        // The next two words are discarded as well, including the pair count, so every remaining
        // word is treated as a duration whatever that count says.
        rawValue.remove(0);
        rawValue.remove(0);

        for (int i = 0; i < rawValue.size(); i++) {
            // On API 19 before 4.4.3 the durations are left as raw carrier-cycle counts, converted
            // only from hex to decimal.
            if (Build.VERSION.SDK_INT == 19 && Build.VERSION.RELEASE.compareTo("4.4.3") < 0) {
                rawValue.set(i,Integer.toString(Integer.parseInt(rawValue.get(i), 16)));
            }
            else if (Build.VERSION.SDK_INT >= 19 || Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
                // Reached on API 19 from release 4.4.3 on (the release check is a plain string
                // comparison), on any later API, and on HTC devices below 19; each count is
                // multiplied by 26, so 0060 (96) becomes 2496 and 0018 (24) becomes 624.
                rawValue.set(i,Integer.toString(Integer.parseInt(rawValue.get(i), 16)*26));
            }
            else {
                // Other devices below API 19 keep the plain decimal count, as on early API 19
                // releases.
                rawValue.set(i,Integer.toString(Integer.parseInt(rawValue.get(i), 16)));
            }
        }

        // The frequency is put at the front: for 0067 this is (int)(1000000.0 / (103 * 0.241246))
        // = (int)(1000000.0 / 24.848) = 40244.
        rawValue.add(0, Integer.toString((int) (1000000.0 / (frequency * uSecDivisor))));

        String finalData = "";

        for (String data : rawValue) {
            // Each item gets a comma appended, so the result ends with one, for example
            // "40244,2496,624,...,".
            finalData += data += ",";

        }
        return finalData;
    }

    @TargetApi(23)
    public void initConsumerIr() {
        // Fetched once per view creation and kept for every later click.
        irManager = (ConsumerIrManager) getActivity().getSystemService(Context.CONSUMER_IR_SERVICE);

    }

    // Older devices expose IR through a vendor "irda" service called via reflection
    public void initIrda() {
        // Called only after onCreateView has found a non-null irda service, so getClass has an
        // object to work on.
        irdaService = getActivity().getSystemService("irda");
        Class irdaClass = irdaService.getClass();
        Class[] parameters = new Class[1];
        parameters[0] = String.class;
        try {
            // If the method is missing, irsendMethod stays null and the caller sets hasIrSupport
            // false, so sendIrda only shows the toast.
            irsendMethod = irdaClass.getMethod("write_irsend", parameters);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onClick(View v) {

        // The API level picks the sender on every click, matching the branch in onCreateView that
        // set up irManager or irsendMethod.
        if (Build.VERSION.SDK_INT >= 19) {
            transmitIr(v);
        }
        else if (Build.VERSION.SDK_INT < 19) {
            sendIrda(v);
        }
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_ir_remote86, container, false);
        // nextButton only pages the flipper; it is not registered with this fragment's onClick, so
        // it sends no signal.
        nextButton = (Button) rootView.findViewById(R.id.nextButton);
        flipper = (ViewFlipper) rootView.findViewById(R.id.ir_flipper);

        // Both fade animations come from the platform and are used for every page change.
        inAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_in);
        outAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_out);

        // set the animation type to ViewFlipper
        flipper.setInAnimation(inAnimation);
        flipper.setOutAnimation(outAnimation);

        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // showNext wraps back to the first page after the last one.
                flipper.showNext();
            }
        });


        // On API 19 and up this result is final and gates transmitIr.
        hasIrSupport = getActivity().getApplicationContext().getPackageManager()
                .hasSystemFeature(PackageManager.FEATURE_CONSUMER_IR);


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

        // Each code is converted once here, so the device-specific scaling in convertSignal is
        // applied at view creation rather than per click; keys must match the view ids registered
        // above for a click to send anything.
        patterns = new SparseArray<String>();

        // Example: on API 19 from 4.4.3 on, this code yields a frequency of 40244 followed by 26
        // durations, the first two 2496 and 624 and the last 0407, that is 1031 × 26 = 26806.
        patterns.put(2131755294, convertSignal("0000 0067 0000 000d 0060 0018 0030 0018 0018 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0407"));
        patterns.put(2131755295, convertSignal("0000 0067 0000 000d 0060 0018 0019 0017 0019 0017 0031 0017 0019 0017 0031 0017 0019 0017 0019 0017 0031 0017 0019 0017 0019 0017 0019 0017 0019 0414"));
        patterns.put(2131755293, convertSignal("0000 0067 0000 000d 0060 0018 0031 0017 0019 0017 0031 0017 0019 0017 0019 0017 0031 0017 0019 0017 0031 0017 0019 0017 0019 0017 0019 0017 0019 03fc"));
        patterns.put(2131755296, convertSignal("0000 0067 0000 000d 0060 0018 0019 0017 0019 0017 0019 0017 0019 0017 0019 0017 0019 0017 0019 0017 0031 0017 0019 0017 0019 0017 0019 0017 0019 0444"));
        patterns.put(2131755297, convertSignal("0000 0067 0000 000d 0060 0018 0031 0017 0019 0017 0019 0017 0019 0017 0019 0017 0019 0017 0019 0017 0031 0017 0019 0017 0019 0017 0019 0017 0019 042c"));
        patterns.put(2131755298, convertSignal("0000 0067 0000 000d 0060 0018 0019 0017 0031 0017 0019 0017 0019 0017 0019 0017 0019 0017 0019 0017 0031 0017 0019 0017 0019 0017 0019 0017 0019 042c"));
        patterns.put(2131755299, convertSignal("0000 0067 0000 000d 0060 0018 0031 0017 0031 0017 0019 0017 0019 0017 0019 0017 0019 0017 0019 0017 0031 0017 0019 0017 0019 0017 0019 0017 0019 0414"));
        patterns.put(2131755300, convertSignal("0000 0067 0000 000d 0060 0018 0019 0017 0019 0017 0031 0017 0019 0017 0019 0017 0019 0017 0019 0017 0031 0017 0019 0017 0019 0017 0019 0017 0019 042c"));
        patterns.put(2131755301, convertSignal("0000 0067 0000 000d 0060 0018 0031 0017 0019 0017 0031 0017 0019 0017 0019 0017 0019 0017 0019 0017 0031 0017 0019 0017 0019 0017 0019 0017 0019 0414"));
        patterns.put(2131755302, convertSignal("0000 0067 0000 000d 0060 0018 0019 0017 0031 0017 0031 0017 0019 0017 0019 0017 0019 0017 0019 0017 0031 0017 0019 0017 0019 0017 0019 0017 0019 0414"));
        patterns.put(2131755303, convertSignal("0000 0067 0000 000d 0060 0018 0031 0017 0031 0017 0031 0017 0019 0017 0019 0017 0019 0017 0019 0017 0031 0017 0019 0017 0019 0017 0019 0017 0019 03fc"));
        patterns.put(2131755304, convertSignal("0000 0067 0000 000d 0060 0018 0019 0017 0019 0017 0019 0017 0031 0017 0019 0017 0019 0017 0019 0017 0031 0017 0019 0017 0019 0017 0019 0017 0019 042c"));
        patterns.put(2131755306, convertSignal("0000 0067 0000 000d 0060 0018 0031 0017 0019 0017 0019 0017 0031 0017 0019 0017 0019 0017 0019 0017 0031 0017 0019 0017 0019 0017 0019 0017 0019 0414"));
        patterns.put(2131755305, convertSignal("0000 0067 0000 000d 0060 0018 0019 0017 0031 0017 0031 0017 0031 0017 0031 0017 0019 0017 0031 0017 0031 0017 0019 0017 0019 0017 0019 0017 0019 03cc"));
        patterns.put(2131755307, convertSignal("0000 0067 0000 000d 0060 0018 0031 0017 0019 0017 0019 0017 0031 0017 0031 0017 0019 0017 0031 0017 0031 0017 0019 0017 0019 0017 0019 0017 0019 03e4"));
        patterns.put(2131755309, convertSignal("0000 0067 0000 000d 0060 0018 0019 0017 0031 0017 0019 0017 0019 0017 0031 0017 0019 0017 0019 0017 0031 0017 0019 0017 0019 0017 0019 0017 0019 0414"));
        patterns.put(2131755308, convertSignal("0000 0067 0000 000d 0060 0018 0019 0017 0019 0017 0031 0017 0019 0017 0031 0017 0031 0017 0031 0017 0031 0017 0019 0017 0019 0017 0019 0017 0019 03e4"));
        patterns.put(2131755310, convertSignal("0000 0067 0000 000d 0060 0018 0019 0017 0019 0017 0019 0017 0019 0017 0031 0017 0019 0017 0019 0017 0031 0017 0019 0017 0019 0017 0019 0017 0019 042c"));
        patterns.put(2131755312, convertSignal("0000 0067 0000 000d 0060 0018 0019 0017 0019 0017 0031 0017 0019 0017 0031 0017 0031 0017 0031 0017 0031 0017 0019 0017 0019 0017 0019 0017 0019 03e4"));
        patterns.put(2131755313, convertSignal("0000 0067 0000 000d 0060 0018 0031 0017 0031 0017 0019 0017 0031 0017 0019 0017 0019 0017 0019 0017 0031 0017 0019 0017 0019 0017 0019 0017 0019 03fc"));
        patterns.put(2131755314, convertSignal("0000 0067 0000 000d 0060 0018 0031 0017 0019 0017 0031 0017 0019 0017 0031 0017 0031 0017 0031 0017 0031 0017 0019 0017 0019 0017 0019 0017 0019 03cc"));
        patterns.put(2131755316, convertSignal("0000 0067 0000 000d 0060 0018 0031 0017 0031 0017 0019 0017 0019 0017 0031 0017 0019 0017 0019 0017 0031 0017 0019 0017 0019 0017 0019 0017 0019 03fc"));
        patterns.put(2131755318, convertSignal("0000 0067 0000 000d 0060 0018 0031 0017 0019 0017 0031 0017 0019 0017 0031 0017 0031 0017 0031 0017 0031 0017 0019 0017 0019 0017 0019 0017 0019 03cc"));
        patterns.put(2131755317, convertSignal("0000 0067 0000 000d 0060 0018 0031 0017 0019 0017 0019 0017 0019 0017 0031 0017 0019 0017 0019 0017 0031 0017 0019 0017 0019 0017 0019 0017 0019 0414"));
        patterns.put(2131755319, convertSignal("0000 0067 0000 000d 0060 0018 0019 0017 0019 0017 0019 0017 0019 0017 0019 0017 0031 0017 0031 0017 0031 0017 0019 0017 0019 0017 0019 0017 0019 0414"));

        // Runs after patterns is filled; the irda path is set up only when the vendor irda
        // service exists, unlike the ConsumerIrManager path.
        if (Build.VERSION.SDK_INT >= 19) {
            initConsumerIr();
        }
        else if (Build.VERSION.SDK_INT < 19
                && (hasIrSupport = getActivity().getSystemService("irda") != null)) {
            initIrda();
            // A service without write_irsend also counts as unsupported.
            hasIrSupport = irsendMethod != null;
        }

        return rootView;
    }

    @Override
    public void onResume() {
        // Nothing is refreshed on resume; patterns and the IR backend come only from onCreateView.
        super.onResume();
    }
}
