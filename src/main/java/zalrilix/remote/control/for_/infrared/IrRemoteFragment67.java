/*
 * Builds a remote-control screen whose buttons each send a fixed infrared code. onCreateView
 * inflates the layout, wires a page flipper and the code buttons to this fragment's click handler,
 * converts each stored Pronto hex string with convertCode into a "frequency,duration,..." string
 * keyed by button id, then sets up the transmitter: ConsumerIrManager on SDK 19 and later, or a
 * reflected write_irsend method on the "irda" system service below that. onClick routes each press
 * by the same SDK test to transmitPattern or sendViaIrda, which look up the string by view id and
 * either send it or show a toast when hasIrEmitter is false. The fields filled in onCreateView are
 * the shared state that both send paths read.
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
 * Serves as the one click listener for the code buttons; the next button has its own anonymous
 * listener.
 */
public class IrRemoteFragment67 extends Fragment implements View.OnClickListener {

    // Pattern buffer for all buttons
    SparseArray<String> patterns;

    /**
     * Public write_irsend(String) method found by reflection on irdaService; set only below SDK 19
     * when the irda service exists, and left null if the lookup fails.
     */
    Method irsendMethod;  // For pre KitKat
    /**
     * Object returned by getSystemService("irda"); its class is not referenced at compile time, so
     * calls to it go through irsendMethod.
     */
    Object irdaService;  // For pre KitKat
    /**
     * Obtained in initConsumerIr on SDK 19 and later; stays null on older releases, where
     * transmitPattern is not reached.
     */
    ConsumerIrManager consumerIrManager;  // For KitKat and later
    /**
     * Boxed flag read by both send paths, set in onCreateView from the platform IR feature on SDK
     * 19+, or from whether the irda service and its write_irsend method were found below 19. It is
     * unboxed in the checks, so it must be set before any click, which onCreateView does before
     * returning the view.
     */
    Boolean hasIrEmitter;
    View rootView;
    Button nextButton;

    /**
     * Holds the pages of buttons; the next button steps through them with the fade animations set
     * in onCreateView.
     */
    ViewFlipper viewFlipper;
    Animation fadeInAnimation;
    Animation fadeOutAnimation;


    @Override
    public void onResume() {
        // Only delegates to the superclass; no transmitter state is refreshed on resume.
        super.onResume();
    }

    /**
     * Sends the stored code through ConsumerIrManager. The string has the form "freq,d1,d2,...,"
     * from convertCode; split drops the trailing empty field, so pats[0] is the carrier frequency
     * and the rest are durations. For "38000,1300,650," this gives frequency 38000 and pattern
     * {1300, 650}. When the id has no stored string and an emitter exists, nothing happens; the
     * toast appears only when hasIrEmitter is false.
     */
    @TargetApi(Build.VERSION_CODES.M)
    private void transmitPattern(View aView){

        String pattern = patterns.get(aView.getId());
        if (pattern != null && hasIrEmitter){
            String[] pats = pattern.split(",");
            // One slot fewer than the split parts, because the first part is the frequency rather
            // than a duration.
            int[] intPattern = new int[pats.length - 1];

            for (int i = 0; i < intPattern.length; i++){
                intPattern[i] = Integer.parseInt(pats[i + 1]);
                Log.d("PATTERN", pats[i + 1]);
            }
            try{

                // The platform API rejects an invalid pattern with IllegalArgumentException, which
                // is caught below and only printed, so the second transmit is then skipped and the
                // press has no visible effect; a NumberFormatException from parseInt is not caught
                // here.
                consumerIrManager.transmit(Integer.parseInt(pats[0]), intPattern);

                // The pattern is sent twice
                consumerIrManager.transmit(Integer.parseInt(pats[0]), intPattern);

                Log.d("FREQ", pats[0]);
            } catch (IllegalArgumentException e){
                e.printStackTrace();
            }
        } else if (!hasIrEmitter){
            Toast toast = Toast.makeText(getActivity().getApplicationContext(), getString(R.string.proplem_ir), Toast.LENGTH_LONG);
            toast.show();
        }
    }

    /**
     * Older-platform path: passes the whole comma-separated string, trailing comma included, as
     * the single String argument of write_irsend on the irda service object. Unlike
     * transmitPattern it sends once and does not split or parse the string. A missing pattern and
     * a missing emitter are handled the same way as in transmitPattern.
     */
    private void sendViaIrda (View aView) {

        String pattern = patterns.get(aView.getId());
        if (pattern != null && hasIrEmitter){
            try {
                // hasIrEmitter is cleared if getMethod failed in initIrda, so irsendMethod is not
                // null here; only the checked reflection exceptions are caught.
                irsendMethod.invoke(irdaService, pattern);
            } catch (IllegalArgumentException e) {
                // Reflection failures, including an exception thrown inside write_irsend and
                // wrapped in InvocationTargetException, are only printed, so the press has no
                // visible effect.
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        } else if (!hasIrEmitter){
            Toast toast = Toast.makeText(getActivity().getApplicationContext(), getString(R.string.proplem_ir), Toast.LENGTH_LONG);
            toast.show();
        }

    }


    /**
     * Turns a space-separated Pronto hex string into "frequency,d1,d2,...," with a trailing comma.
     * Four header words are dropped, the second of them parsed as the frequency word, and every
     * remaining word is read as hex and converted by the device rules below. Input with fewer than
     * four words throws IndexOutOfBoundsException, and a non-hex word throws
     * NumberFormatException. The header's sequence-length words are not checked against the word
     * count, so every word after the header is emitted.
     */
    protected String convertCode(final String aCode){
        // Converts a Pronto hex code to a comma separated frequency and pattern

        List<String> code = new ArrayList<String>(Arrays.asList(aCode.split(" ")));

        // Remove the leading format word
        code.remove(0);
        // remove(0) returns the word it removes, so once the format word is gone this parses the
        // frequency word, e.g. "0064" gives 100.
        int frequency = Integer.parseInt(code.remove(0), 16);

        // Remove the two sequence length words
        code.remove(0);
        code.remove(0);

        // The SDK and maker checks sit inside the loop but do not change between words, so every
        // word of one code gets the same treatment.
        for (int i = 0; i < code.size(); i++){
            // On SDK 19 before 4.4.3 the value is kept as a plain cycle count, for example 0032
            // becomes 50.
            if (Build.VERSION.SDK_INT == 19 && Build. VERSION.RELEASE.compareTo("4.4.3") < 0){
                code.set(i, Integer.toString(Integer.parseInt(code.get(i), 16)));
            } else {
                // On 4.4.3 and later, and on HTC devices below 19, cycles are scaled by 26, about
                // one carrier period in microseconds at roughly 38 kHz, so 0032 becomes 1300.
                // Below 19 on other makers the words are plain cycle counts.
                if (Build. VERSION.SDK_INT >= 19 || Build. MANUFACTURER. equalsIgnoreCase( "HTC")){
                    code.set(i, Integer.toString(Integer.parseInt(code.get(i), 16) * 26));
                } else {
                    code.set(i, Integer.toString(Integer.parseInt(code.get(i), 16)));
                }
            }
        }
        // Calculate pronto frequency code
        double frequencyHz = 1000000 / (frequency * 0.241246);
        // Add frequency to beginning of code
        code.add(0, Integer.toString((int) (frequencyHz)));

        // Appends a comma after every part, the last included, so the result always ends in ",";
        // String.split in transmitPattern discards that trailing empty field, so it does not
        // become a duration.
        Iterator<String> iter = code.iterator();
        String result = "";
        while (iter.hasNext()){
            result += iter.next() + ",";
        }
        return result;
    }

    /**
     * Fetches the consumer IR system service, whose constant exists from API 19; onCreateView
     * calls this only on SDK 19 and later. It does not check for an emitter; hasIrEmitter is set
     * separately.
     */
    @TargetApi(Build.VERSION_CODES.M)
    public void initConsumerIr() {
       consumerIrManager = (ConsumerIrManager) getActivity().getSystemService(Context.CONSUMER_IR_SERVICE);
    }

    /**
     * Looks up write_irsend(String) reflectively on the "irda" service. onCreateView calls this
     * only below SDK 19 and only after that service was non-null there, so getClass is not reached
     * with null on that path; the service is fetched again here rather than reused.
     */
    public void initIrda(){
        irdaService = getActivity().getSystemService("irda");
        Class c = irdaService.getClass();
        Class[] cArg = new Class[] {String.class};
        try {
            // On failure irsendMethod stays null, a stack trace is printed and onCreateView
            // clears hasIrEmitter.
            irsendMethod = c.getMethod("write_irsend", cArg);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
    }
    /**
     * Routes each code-button press by the same SDK 19 boundary used in onCreateView, so the path
     * taken matches the transmitter set up there.
     */
    @Override
    public void onClick(View view) {
        if (Build.VERSION.SDK_INT >= 19) {
            transmitPattern(view);
        } else if (Build.VERSION.SDK_INT < 19)
            sendViaIrda(view);
        }

    /**
     * Builds the screen and all state the click handlers read. Order matters: hasIrEmitter is
     * computed before the init step at the end, because the pre-19 branch checks it and then
     * replaces it with whether write_irsend was found.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {


        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        rootView = inflater.inflate(R.layout.activity_ir_remote_67, container, false);
        nextButton = (Button) rootView.findViewById(R.id.button_next);
        viewFlipper = (ViewFlipper) rootView.findViewById(R.id.view_flipper);
        fadeInAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_in);
        fadeOutAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_out);
        viewFlipper.setInAnimation(fadeInAnimation);
        viewFlipper.setOutAnimation(fadeOutAnimation);
        // Moves to the next page; ViewFlipper wraps back to the first child after the last.
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewFlipper.showNext();

            }
        });

        // On 19 and later the flag reflects the declared consumer IR feature; below 19 it records
        // only whether an "irda" service exists, and is narrowed after initIrda.
        if (Build.VERSION.SDK_INT >= 19) {
            hasIrEmitter = getActivity().getApplicationContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CONSUMER_IR);
        } else {
            hasIrEmitter = getActivity().getSystemService("irda") != null;
        }

        Button button;
        // Each code button shares this fragment as its listener, and onClick uses the view id to
        // find the code. Ids registered here without an entry in patterns below (2131755320 to
        // 2131755323) do nothing when an emitter is present and show the toast otherwise.
        button = (Button) rootView.findViewById(2131755295);
        button.setOnClickListener(this);
        button = (Button) rootView.findViewById(2131755294);
        button.setOnClickListener(this);
        button = (Button) rootView.findViewById(2131755293);
        button.setOnClickListener(this);
        button = (Button) rootView.findViewById(2131755306);
        button.setOnClickListener(this);

        button = (Button) rootView.findViewById(2131755296);
        button.setOnClickListener(this);
        button = (Button) rootView.findViewById(2131755297);
        button.setOnClickListener(this);
        button = (Button) rootView.findViewById(2131755298);
        button.setOnClickListener(this);
        button = (Button) rootView.findViewById(2131755299);
        button.setOnClickListener(this);
        button = (Button) rootView.findViewById(2131755300);
        button.setOnClickListener(this);
        button = (Button) rootView.findViewById(2131755301);
        button.setOnClickListener(this);
        button = (Button) rootView.findViewById(2131755302);
        button.setOnClickListener(this);
        button = (Button) rootView.findViewById(2131755303);
        button.setOnClickListener(this);
        button = (Button) rootView.findViewById(2131755304);
        button.setOnClickListener(this);
        button = (Button) rootView.findViewById(2131755305);
        button.setOnClickListener(this);

        button = (Button) rootView.findViewById(2131755307);
        button.setOnClickListener(this);
        button = (Button) rootView.findViewById(2131755308);
        button.setOnClickListener(this);
        button = (Button) rootView.findViewById(2131755309);
        button.setOnClickListener(this);
        button = (Button) rootView.findViewById(2131755310);
        button.setOnClickListener(this);

        button = (Button) rootView.findViewById(2131755312);
        button.setOnClickListener(this);
        button = (Button) rootView.findViewById(2131755313);
        button.setOnClickListener(this);
        button = (Button) rootView.findViewById(2131755314);
        button.setOnClickListener(this);
        button = (Button) rootView.findViewById(2131755316);
        button.setOnClickListener(this);
        button = (Button) rootView.findViewById(2131755317);
        button.setOnClickListener(this);
        button = (Button) rootView.findViewById(2131755318);
        button.setOnClickListener(this);
        button = (Button) rootView.findViewById(2131755319);
        button.setOnClickListener(this);
        button = (Button) rootView.findViewById(2131755320);
        button.setOnClickListener(this);
        button = (Button) rootView.findViewById(2131755321);
        button.setOnClickListener(this);
        button = (Button) rootView.findViewById(2131755322);
        button.setOnClickListener(this);
        button = (Button) rootView.findViewById(2131755323);
        button.setOnClickListener(this);

        // List of all IR codes
        patterns = new SparseArray<String>();
        // Each code is converted once per view creation using the current device's Build values
        // and stored under the id of the button that sends it; a second put for the same id would
        // replace the earlier entry.
        patterns.put(2131755294, convertCode("0000 006d 0001 0022 0319 018c 0319 018c 0032 0031 0032 0095 0032 0031 0032 0095 0032 0031 0032 0095 0032 0031 0032 0095 0032 0095 0032 0032 0032 0095 0032 0032 0032 0095 0032 0031 0032 0095 0032 0031 0032 0032 0032 0031 0032 0095 0032 0095 0032 0095 0032 0031 0032 0032 0032 0031 0032 0095 0032 0095 0032 0032 0032 0031 0032 0032 0032 0095 0032 0095 0032 0095 0032 0949"));
        patterns.put(2131755295, convertCode("0000 0067 0000 0022 0155 00aa 0016 0014 0016 003f 0016 0014 0016 003f 0016 0014 0016 003f 0016 0014 0016 003f 0016 003f 0016 0014 0016 003f 0016 0014 0016 003f 0016 0014 0016 003f 0016 0014 0016 003f 0016 0014 0016 0014 0016 003f 0016 0014 0016 0014 0016 003f 0016 0014 0016 0014 0016 003f 0016 003f 0016 0014 0016 003f 0016 003f 0016 0014 0016 003f 0016 03bb"));
        patterns.put(2131755293, convertCode("0000 0067 0000 0022 0155 00aa 0016 0014 0016 003f 0016 0014 0016 003f 0016 0014 0016 003f 0016 0014 0016 003f 0016 003f 0016 0014 0016 003f 0016 0014 0016 003f 0016 0014 0016 003f 0016 0014 0016 0014 0016 0014 0016 003f 0016 003f 0016 0014 0016 0014 0016 0014 0016 0014 0016 003f 0016 003f 0016 0014 0016 0014 0016 003f 0016 003f 0016 003f 0016 003f 0016 03bb"));
        patterns.put(2131755296, convertCode("0000 006d 0001 0022 0319 018c 0319 018c 0032 0032 0032 0095 0032 0032 0032 0095 0032 0032 0032 0095 0032 0032 0032 0095 0032 0095 0032 0031 0032 0095 0032 0031 0032 0095 0032 0031 0032 0095 0032 0031 0032 0095 0032 0031 0032 0032 0032 0031 0032 0032 0032 0031 0032 0032 0032 0031 0032 0032 0032 0095 0032 0095 0032 0095 0032 0095 0032 0095 0032 0095 0032 0095 0032 0949"));
        patterns.put(2131755297, convertCode("0000 006d 0001 0022 0319 018c 0319 018c 0032 0032 0032 0095 0032 0032 0032 0095 0032 0032 0032 0095 0032 0032 0032 0095 0032 0095 0032 0031 0032 0095 0032 0031 0032 0095 0032 0031 0032 0095 0032 0031 0032 0032 0032 0095 0032 0032 0032 0031 0032 0032 0032 0031 0032 0032 0032 0031 0032 0095 0032 0031 0032 0095 0032 0095 0032 0095 0032 0095 0032 0095 0032 0095 0032 0949"));
        patterns.put(2131755298, convertCode("0000 006d 0001 0022 0319 018c 0319 018c 0032 0032 0032 0095 0032 0032 0032 0095 0032 0032 0032 0095 0032 0032 0032 0095 0032 0095 0032 0031 0032 0095 0032 0031 0032 0095 0032 0031 0032 0095 0032 0031 0032 0095 0032 0095 0032 0032 0032 0032 0032 0031 0032 0032 0032 0031 0032 0032 0032 0031 0032 0032 0032 0095 0032 0095 0032 0095 0032 0095 0032 0095 0032 0095 0032 0949"));
        patterns.put(2131755299, convertCode("0000 006d 0001 0022 0319 018c 0319 018c 0032 0032 0032 0095 0032 0032 0032 0095 0032 0032 0032 0095 0032 0032 0032 0095 0032 0095 0032 0031 0032 0095 0032 0031 0032 0095 0032 0031 0032 0095 0032 0031 0032 0032 0032 0031 0032 0095 0032 0031 0032 0032 0032 0031 0032 0032 0032 0031 0032 0095 0032 0095 0032 0032 0032 0095 0032 0095 0032 0095 0032 0095 0032 0095 0032 0949"));
        patterns.put(2131755300, convertCode("0000 006d 0001 0022 0319 018c 0319 018c 0032 0032 0032 0095 0032 0032 0032 0095 0032 0032 0032 0095 0032 0032 0032 0095 0032 0095 0032 0031 0032 0095 0032 0031 0032 0095 0032 0031 0032 0095 0032 0031 0032 0095 0032 0031 0032 0095 0032 0031 0032 0032 0032 0031 0032 0032 0032 0031 0032 0032 0032 0095 0032 0032 0032 0095 0032 0095 0032 0095 0032 0095 0032 0095 0032 0949"));
        patterns.put(2131755301, convertCode("0000 006d 0001 0022 0319 018c 0319 018c 0032 0032 0032 0095 0032 0032 0032 0095 0032 0032 0032 0095 0032 0032 0032 0095 0032 0095 0032 0031 0032 0095 0032 0031 0032 0095 0032 0031 0032 0095 0032 0031 0032 0032 0032 0095 0032 0095 0032 0031 0032 0032 0032 0031 0032 0032 0032 0031 0032 0095 0032 0031 0032 0032 0032 0095 0032 0095 0032 0095 0032 0095 0032 0095 0032 0949"));
        patterns.put(2131755302, convertCode("0000 006d 0001 0022 0319 018c 0319 018c 0032 0032 0032 0095 0032 0032 0032 0095 0032 0032 0032 0095 0032 0032 0032 0095 0032 0095 0032 0031 0032 0095 0032 0031 0032 0095 0032 0031 0032 0095 0032 0031 0032 0095 0032 0095 0032 0095 0032 0032 0032 0032 0032 0032 0032 0031 0032 0032 0032 0031 0032 0032 0032 0031 0032 0095 0032 0095 0032 0095 0032 0095 0032 0095 0032 0949"));
        patterns.put(2131755303, convertCode("0000 006d 0001 0022 0319 018c 0319 018c 0032 0031 0032 0095 0032 0031 0032 0095 0032 0031 0032 0095 0032 0031 0032 0095 0032 0095 0032 0032 0032 0095 0032 0031 0032 0095 0032 0031 0032 0095 0032 0031 0032 0032 0032 0031 0032 0032 0032 0095 0032 0032 0032 0031 0032 0032 0032 0031 0032 0095 0032 0095 0032 0095 0032 0031 0032 0095 0032 0095 0032 0095 0032 0095 0032 0949"));
        patterns.put(2131755304, convertCode("0000 006d 0001 0022 0319 018c 0319 018c 0032 0032 0032 0095 0032 0032 0032 0095 0032 0032 0032 0095 0032 0032 0032 0095 0032 0095 0032 0031 0032 0095 0032 0031 0032 0095 0032 0031 0032 0095 0032 0031 0032 0095 0032 0031 0032 0032 0032 0095 0032 0032 0032 0031 0032 0032 0032 0031 0032 0032 0032 0095 0032 0095 0032 0031 0032 0095 0032 0095 0032 0095 0032 0095 0032 0949"));
        patterns.put(2131755306, convertCode("0000 006d 0001 0022 0319 018c 0319 018c 0032 0032 0032 0095 0032 0032 0032 0095 0032 0032 0032 0095 0032 0032 0032 0095 0032 0095 0032 0031 0032 0095 0032 0031 0032 0095 0032 0031 0032 0095 0032 0031 0032 0032 0032 0031 0032 0032 0032 0031 0032 0032 0032 0031 0032 0032 0032 0031 0032 0095 0032 0095 0032 0095 0032 0095 0032 0095 0032 0095 0032 0095 0032 0095 0032 0949"));
        // This entry and the next have more words than most others; convertCode emits every word
        // after the header, so the whole body is sent as one pattern.
        patterns.put(2131755305, convertCode("0000 006d 0001 0044 0319 018c 0319 018c 0032 0031 0032 0095 0032 0031 0032 0095 0032 0031 0032 0095 0032 0031 0032 0095 0032 0095 0032 0032 0032 0095 0032 0032 0032 0095 0032 0032 0032 0095 0032 0032 0032 0095 0032 0095 0032 0031 0032 0032 0032 0095 0032 0032 0032 0095 0032 0095 0032 0031 0032 0032 0032 0095 0032 0095 0032 0031 0032 0095 0032 0031 0032 0032 0032 094a 0319 018c 0032 0095 0032 0095 0032 0095 0032 0095 0032 0031 0032 0095 0032 0031 0032 0095 0032 0032 0031 0032 0032 0031 0032 0032 0032 0095 0032 0032 0032 0095 0032 0032 0032 0031 0032 0032 0032 0095 0032 0095 0032 0095 0032 0095 0032 0031 0032 0032 0032 0095 0032 0095 0032 0031 0032 0032 0032 0031 0032 0032 0032 0095 0032 0095 0032 094a"));
        patterns.put(2131755307, convertCode("0000 006d 0001 0044 0319 018c 0319 018c 0032 0032 0032 0095 0032 0032 0032 0095 0032 0032 0032 0095 0032 0032 0032 0095 0032 0095 0032 0031 0032 0095 0032 0031 0032 0095 0032 0031 0032 0095 0032 0031 0032 0032 0032 0095 0032 0095 0032 0095 0032 0032 0032 0095 0032 0095 0032 0095 0032 0095 0032 0032 0032 0032 0032 0032 0032 0095 0032 0032 0032 0031 0032 0032 0032 094a 0319 018c 0032 0095 0032 0095 0032 0095 0032 0095 0032 0032 0032 0095 0032 0032 0031 0095 0032 0031 0032 0032 0032 0031 0032 0032 0032 0095 0032 0032 0032 0095 0032 0032 0032 0095 0032 0032 0032 0095 0032 0095 0032 0031 0032 0095 0032 0031 0032 0032 0032 0031 0032 0095 0032 0031 0032 0032 0032 0095 0032 0032 0032 0095 0032 0095 0032 094a"));
        patterns.put(2131755309, convertCode("0000 006d 0001 0022 0319 018c 0319 018c 0032 0032 0032 0095 0032 0032 0032 0095 0032 0032 0032 0095 0032 0032 0032 0095 0032 0095 0032 0031 0032 0095 0032 0031 0032 0095 0032 0031 0032 0095 0032 0031 0032 0032 0032 0095 0032 0032 0032 0095 0032 0032 0032 0031 0032 0032 0032 0031 0032 0095 0032 0031 0032 0095 0032 0031 0032 0095 0032 0095 0032 0095 0032 0095 0032 0949"));
        patterns.put(2131755308, convertCode("0000 006d 0001 0022 0319 018c 0319 018c 0032 0032 0032 0095 0032 0032 0032 0095 0032 0032 0032 0095 0032 0032 0032 0095 0032 0095 0032 0031 0032 0095 0032 0031 0032 0095 0031 0032 0031 0095 0032 0031 0032 0032 0032 0095 0032 0095 0032 0031 0032 0095 0032 0031 0032 0032 0031 0095 0032 0095 0032 0031 0032 0032 0032 0095 0032 0032 0032 0095 0032 0095 0032 0031 0031 094a"));
        patterns.put(2131755310, convertCode("0000 006d 0001 0022 0319 018c 0319 018c 0032 0032 0032 0095 0032 0032 0032 0095 0032 0032 0032 0095 0032 0032 0032 0095 0032 0095 0032 0031 0032 0095 0032 0031 0032 0095 0032 0031 0032 0095 0032 0031 0032 0032 0032 0031 0032 0032 0032 0031 0032 0095 0032 0031 0032 0032 0032 0031 0032 0095 0032 0095 0032 0095 0032 0095 0032 0032 0032 0095 0032 0095 0032 0095 0032 0949"));
        patterns.put(2131755312, convertCode("0000 006d 0001 0022 0319 018c 0318 018c 0032 0032 0032 0095 0032 0032 0032 0095 0032 0032 0032 0095 0032 0032 0032 0095 0032 0095 0032 0031 0032 0095 0031 0031 0032 0095 0032 0031 0032 0095 0032 0031 0032 0095 0032 0031 0032 0095 0032 0031 0032 0095 0032 0031 0032 0032 0032 0095 0032 0032 0032 0095 0032 0032 0032 0095 0032 0032 0032 0095 0032 0095 0032 0031 0032 094a"));
        patterns.put(2131755313, convertCode("0000 006d 0001 0022 0319 018c 0319 018c 0032 0032 0031 0095 0032 0031 0032 0095 0031 0032 0031 0095 0032 0031 0032 0095 0032 0095 0031 0032 0032 0095 0032 0032 0032 0095 0031 0032 0032 0095 0032 0032 0032 0031 0032 0095 0032 0032 0031 0095 0032 0031 0032 0032 0032 0031 0032 0095 0032 0095 0032 0032 0032 0095 0032 0032 0032 0095 0032 0095 0032 0095 0031 0032 0032 0949"));
        patterns.put(2131755314, convertCode("0000 006d 0001 0022 0319 018c 0319 018c 0032 0032 0032 0095 0032 0032 0032 0095 0032 0032 0032 0095 0032 0032 0032 0095 0032 0095 0032 0031 0032 0095 0032 0031 0032 0095 0032 0031 0032 0095 0032 0031 0032 0032 0032 0031 0032 0095 0032 0031 0032 0095 0032 0031 0032 0032 0032 0095 0032 0095 0032 0095 0032 0032 0032 0095 0032 0032 0032 0095 0032 0095 0032 0031 0032 094a"));
        patterns.put(2131755316, convertCode("0000 006d 0001 0022 0319 018c 0319 018c 0032 0032 0032 0095 0032 0032 0032 0095 0032 0032 0032 0095 0032 0032 0032 0095 0032 0095 0032 0031 0032 0095 0032 0031 0032 0095 0032 0031 0032 0095 0032 0031 0032 0095 0032 0095 0032 0032 0032 0095 0032 0032 0032 0032 0032 0032 0032 0031 0032 0032 0032 0031 0032 0095 0032 0031 0032 0095 0032 0095 0032 0095 0032 0095 0032 0949"));
        patterns.put(2131755318, convertCode("0000 006d 0001 0022 0319 018c 0318 018c 0032 0031 0032 0095 0032 0031 0032 0095 0032 0031 0032 0095 0032 0031 0032 0095 0032 0095 0032 0032 0032 0095 0032 0032 0032 0095 0032 0032 0032 0095 0032 0032 0032 0095 0032 0095 0032 0095 0032 0032 0032 0095 0032 0032 0032 0031 0032 0095 0032 0031 0032 0032 0032 0031 0032 0095 0032 0031 0032 0095 0032 0095 0032 0032 0032 0949"));
        patterns.put(2131755317, convertCode("0000 006d 0001 0022 0319 018c 0319 018c 0032 0032 0032 0095 0032 0032 0032 0095 0032 0032 0032 0095 0032 0032 0032 0095 0032 0095 0032 0031 0032 0095 0032 0031 0032 0095 0032 0031 0032 0095 0032 0031 0032 0095 0032 0031 0032 0032 0032 0031 0032 0095 0032 0031 0032 0032 0032 0031 0032 0032 0032 0095 0032 0095 0032 0095 0032 0032 0032 0095 0032 0095 0032 0095 0032 0949"));
        patterns.put(2131755319, convertCode("0000 006d 0001 0022 0319 018c 0319 018c 0032 0032 0031 0095 0032 0032 0031 0095 0032 0032 0032 0095 0032 0032 0032 0095 0032 0095 0032 0031 0032 0095 0031 0032 0031 0095 0032 0031 0032 0095 0031 0032 0031 0095 0032 0095 0032 0032 0032 0095 0031 0032 0032 0031 0032 0032 0032 0095 0032 0032 0032 0031 0032 0095 0032 0031 0032 0095 0031 0095 0032 0095 0032 0031 0032 094a"));

        // Init accordingly
        if (Build.VERSION.SDK_INT >= 19) {
            // Only the ConsumerIrManager is fetched here; hasIrEmitter keeps the feature value set
            // above.
            initConsumerIr();
        } else if (Build.VERSION.SDK_INT < 19 && hasIrEmitter) {
            // Skipped when no irda service was found, leaving irsendMethod null and hasIrEmitter
            // false.
            initIrda();
            // Clears the flag when the reflective lookup failed, so sendViaIrda shows the toast
            // instead of invoking a null method.
            hasIrEmitter = irsendMethod != null;
        }


        return rootView;
    }


}
