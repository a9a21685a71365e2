/*
 * Shows pages of remote-control keys in a ViewFlipper and sends an infrared code when a key is
 * pressed. onCreateView inflates the layout and decides hasIrSupport. It registers this fragment
 * as click listener on the key buttons and runs each hex code string through toPattern into a
 * comma-separated frequency and duration list, stored in patterns by view id. It then sets up the
 * transmitter for the running Android level. On a click, KitKat and later parse that list into
 * ints for ConsumerIrManager, while older devices pass the string as is to a write_irsend method
 * found by reflection on the "irda" system service.
 */
package zalrilix.remote.control.for_.infrared;

import android.annotation.TargetApi;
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

public class IrRemoteFragment16 extends Fragment implements View.OnClickListener {
    //Declare View, Components
    View rootView;
    /**
     * Maps a button's view id to the string built by toPattern; filled once in onCreateView and
     * read by both send paths.
     */
    SparseArray<String> patterns;
    /**
     * Pages of key buttons; the next-page button advances it with the fade animations below.
     */
    ViewFlipper flipper;
    Animation fadeInAnimation, fadeOutAnimation;

    // Consumer IR manager for Kitkat or higher devices.
    ConsumerIrManager consumerIr;

    // IRDA service and method for older devices
    Object irdaService;
    /**
     * Found in initIrda on devices before KitKat only; on KitKat and later it stays null and
     * onClick never routes to the code that uses it.
     */
    Method irsendMethod;

    Button nextButton;
    /**
     * Boxed flag, assigned in onCreateView before the view is returned, so it is set before any
     * listener can fire and unboxing in the send paths sees a value.
     */
    Boolean hasIrSupport;



    /**
     * Expects at least four space-separated hex words: the first is dropped, the second is the
     * frequency code, the third and fourth are dropped, and every word after them is a duration
     * count. Fewer than four words make remove throw, and a non-hex word makes parseInt throw
     * NumberFormatException. With frequency word 0071 and one pair "0020 0060" on a scaling device
     * the result is "36682,832,2496,".
     */
    protected String toPattern(String irDataStream)
    {
        // Converts a space separated hex code into "frequency,duration,duration,...,"

        String pattern = "";
        // Copied into an ArrayList because the list from Arrays.asList is fixed-size and the
        // remove and add calls below would throw UnsupportedOperationException.
        List<String> data = new ArrayList<String>( Arrays.asList(irDataStream.split(" ") ) );
        data.remove(0); // leading header word is skipped
        // Read as hex, so "0071" gives 113.
        int freqCode  = Integer.parseInt(data.remove(0), 16);   // Remove FREQUENCY
        data.remove(0); // sequence length words are skipped
        data.remove(0);

        // Each word is replaced in place by its decimal text. The branch depends only on the
        // device, so every word in one call gets the same treatment.
        for(int i = 0; i < data.size(); ++i)
        {
            // On KitKat releases before 4.4.3 the remaining words are only converted from hex to
            // decimal and are not scaled, so "0020" becomes 32.
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT && Build.VERSION.RELEASE.compareTo("4.4.3") < 0){
                // Chosen when RELEASE sorts before "4.4.3" as text, e.g. "4.4.2"; "4.4.4" sorts
                // after it and falls through to the scaled branch.
                data.set(i, Integer.toString(Integer.parseInt(data.get(i), 16)));
            }

            // Later KitKat releases, Lollipop and higher, or HTC devices, get the durations scaled by 26
            else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT || Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
                // Here each count is multiplied by 26, so "0020" becomes 832 and "04DF" (1247)
                // becomes 32422.
                data.set(i, Integer.toString(Integer.parseInt(data.get(i), 16) * 26));
            }

            // Pre-KitKat non-HTC devices get the words as plain decimal counts.
            else {
                // Same unscaled conversion as the first branch; an HTC device before KitKat never
                // reaches it because the HTC test above takes it.
                data.set(i, Integer.toString(Integer.parseInt(data.get(i), 16)));
            }
        }

        // Added at index 0 after the loop so the loop never converts it. The value is 1000000
        // divided by freqCode times 0.241246, truncated by the int cast: 113 gives 1000000 /
        // 27.2608, about 36682.7, so "36682". A zero frequency word divides by 0.0, giving
        // Infinity, which the cast turns into Integer.MAX_VALUE.
        data.add(0, Integer.toString( (int) (1000000 / (freqCode * 0.241246) ) ) ); // Prepend the carrier frequency

        for(String s : data)
        {
            // Every value, the last included, is followed by a comma; readers split on "," and
            // rely on split dropping the trailing empty field.
            pattern += s + ",";
        }
        return pattern;
    }

    /**
     * Fetches the manager through the attached activity; onCreateView calls it on KitKat and later
     * whether or not the consumerir feature exists, and transmitIr uses it only when hasIrSupport
     * is true.
     */
    @TargetApi(Build.VERSION_CODES.M)
    public void initConsumerIr() {
        // Get the ConsumerIrManager
        consumerIr = (ConsumerIrManager) getActivity().getSystemService(getActivity().CONSUMER_IR_SERVICE);
    }


    /**
     * Initialize the IRDA service and get the write_irsend method for Infrared
     * Transmitter.
     */
    public void initIrda() {
        // Only called before KitKat and only when IR support is reported. A null
        // service here would make getClass throw.
        irdaService = getActivity().getSystemService("irda");
        // The "irda" service is fetched again here rather than reusing the one from onCreateView's
        // support check.
        Class irdaClass = irdaService.getClass();
        // The lookup only matches a write_irsend that takes exactly one String, which is the
        // pattern sendViaIrda passes.
        Class[] paramTypes = new Class[1];
        paramTypes[0] = String.class;
        try {
            // The method is looked up by name with a single String parameter. If it is missing,
            // irsendMethod stays null and onCreateView clears hasIrSupport.
            irsendMethod = irdaClass.getMethod("write_irsend", paramTypes);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
    }

    /**
     * Shared by every key button. The SDK level picks the send path, and both paths look up the
     * pattern by the clicked view's id.
     */
    @Override
    public void onClick(View view) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {

            // Transmit for Kitkat or higher device.
            transmitIr(view);
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT){
            // Transmit for pre-kitkat device.
            sendViaIrda(view);
        }

    }

    @TargetApi(23)
    private void transmitIr(View view) {

        // Null when the clicked id has no entry in patterns; then nothing is sent, and only the
        // no-support toast can still appear.
        String pattern = patterns.get(view.getId());

        if (pattern != null && hasIrSupport) {

            String[] stringPattern = pattern.split(",");
            // One shorter than the field count because field 0 is the frequency; the trailing
            // comma adds no empty field. For "36682,832,2496," this gives frequency 36682 and
            // intPattern {832, 2496}.
            int[] intPattern = new int[stringPattern.length - 1];
            for(int i=0; i<intPattern.length; i++)
            {
                intPattern[i] = Integer.parseInt(stringPattern[i+1]);
                Log.d("PATTERN", stringPattern[i+1]);
            }

            // An IllegalArgumentException from transmit is only printed, so a rejected pattern
            // gives the user no feedback.
            try {

                //Transmission
                consumerIr.transmit(Integer.parseInt(stringPattern[0]), intPattern);
                consumerIr.transmit(Integer.parseInt(stringPattern[0]), intPattern);
                Log.d("FREQ", stringPattern[0]);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        } else if (!hasIrSupport) {
            //If no IR Blaster, Show a Toast.
            Toast toast = Toast.makeText(getActivity().getApplicationContext(), getString(R.string.no_ir_emitter_toast), Toast.LENGTH_LONG);
            toast.show();
        }
    }

    /**
     * The whole stored string, frequency first and with its trailing comma, is handed to
     * write_irsend unchanged; no int parsing happens on this path.
     */
    private void sendViaIrda(View view) {
        /*
         * If Android version is less than Kitkat, IRDA is used instead.
         */
        String pattern = patterns.get(view.getId());

        // irsendMethod is only set when initIrda ran and found write_irsend. If the lookup failed,
        // onCreateView cleared hasIrSupport, so invoke is never called on null.
        if (pattern != null && hasIrSupport) {
            // InvocationTargetException wraps whatever write_irsend itself throws; all three
            // failures are only printed and the press shows nothing.
            try {
                //Initiate IR Transmission from your remote.
                irsendMethod.invoke(irdaService, pattern);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        } else if (!hasIrSupport){
            //If no IR Blaster, Show a Toast.
            Toast toast = Toast.makeText(getActivity().getApplicationContext(), getString(R.string.no_ir_emitter_toast), Toast.LENGTH_LONG);
            toast.show();
        }
    }

    /**
     * Sets up everything the click handlers read, in order: support flag, listeners, patterns map,
     * then the transmitter for the SDK level.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_flipper_keys, container, false);
        nextButton = (Button) rootView.findViewById(R.id.btn_next_page);
        flipper = (ViewFlipper) rootView.findViewById(R.id.keys_flipper);
        // Both animations are loaded from the application context and shared by every page change.
        fadeInAnimation = AnimationUtils.loadAnimation(this.getContext().getApplicationContext(), android.R.anim.fade_in);
        fadeOutAnimation = AnimationUtils.loadAnimation(this.getContext().getApplicationContext(), android.R.anim.fade_out);
        flipper.setInAnimation(fadeInAnimation);
        flipper.setOutAnimation(fadeOutAnimation);
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // showNext wraps from the last page back to the first, so one button cycles
                // through all pages.
                flipper.showNext();
            }
        });


        //Check if Device has IR Module.
        hasIrSupport = getActivity().getApplicationContext().getPackageManager().hasSystemFeature("android.hardware.consumerir")
                || (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT && getActivity().getSystemService("irda") != null);

        //Initialize Listeners for the Buttons.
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


        //Store the IR Code into Sparse Array.
        patterns = new SparseArray<String>();
        // Each code goes through toPattern once, here, so the device-dependent scaling is fixed
        // into the stored strings for the life of the view. Each id is put only once, so no entry
        // overwrites another.
        patterns.put(2131755294,toPattern("0000 0071 0000 001A 0080 0080 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0020 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0060 0020 04DF"));
        patterns.put(2131755295,toPattern("0000 0071 0000 001A 0080 0080 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0060 0020 0060 0020 0020 0020 0020 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0020 0020 0020 0020 0060 0020 0060 0020 04DF"));
        patterns.put(2131755296,toPattern("0000 0071 0000 001A 0080 0080 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0060 0020 0060 0020 0060 0020 0060 0020 0060 0020 0060 0020 0060 0020 04DF"));
        patterns.put(2131755297,toPattern("0000 0071 0000 001A 0080 0080 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0060 0020 04DF"));
        patterns.put(2131755298,toPattern("0000 0071 0000 001A 0080 0080 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 04DF"));
        patterns.put(2131755299,toPattern("0000 0071 0000 001A 0080 0080 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 04DF"));
        patterns.put(2131755300,toPattern("0000 0071 0000 001A 0080 0080 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 04DF"));
        patterns.put(2131755301,toPattern("0000 0071 0000 001A 0080 0080 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 04DF"));
        patterns.put(2131755302,toPattern("0000 0071 0000 001A 0080 0080 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0020 0020 0060 0020 0060 0020 0060 0020 04DF"));
        patterns.put(2131755303,toPattern("0000 0071 0000 001A 0080 0080 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0060 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0020 0020 0020 0020 0060 0020 0060 0020 0060 0020 04DF"));
        patterns.put(2131755304,toPattern("0000 0071 0000 001A 0080 0080 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 04DF"));
        patterns.put(2131755306,toPattern("0000 0071 0000 001A 0080 0080 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 04DF"));
        patterns.put(2131755305,toPattern("0000 0071 0000 001A 0080 0080 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0020 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0060 0020 04DF"));
        patterns.put(2131755307,toPattern("0000 0071 0000 001A 0080 0080 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0060 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0060 0020 04DF"));
        patterns.put(2131755309,toPattern("0000 0071 0000 001A 0080 0080 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0060 0020 0020 0020 0020 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0020 0020 0060 0020 0060 0020 04DF"));
        patterns.put(2131755308,toPattern("0000 0071 0000 001A 0080 0080 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0020 0020 0060 0020 0020 0020 0060 0020 0020 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0060 0020 0020 0020 0060 0020 0020 0020 0060 0020 04DF"));
        patterns.put(2131755310,toPattern("0000 0071 0000 001A 0080 0080 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0060 0020 0020 0020 0060 0020 0060 0020 04DF"));
        patterns.put(2131755313,toPattern("0000 0071 0000 001A 0080 0080 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0060 0020 0020 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0020 0020 0060 0020 04DF"));
        patterns.put(2131755316,toPattern("0000 0071 0000 001A 0080 0080 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0020 0020 0060 0020 0060 0020 0020 0020 0020 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0060 0020 0020 0020 0020 0020 0060 0020 0060 0020 04DF"));
        patterns.put(2131755318,toPattern("0000 0071 0000 001A 0080 0080 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0020 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0020 0020 0060 0020 0020 0020 0060 0020 04DF"));
        patterns.put(2131755317,toPattern("0000 0071 0000 001A 0080 0080 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0020 0020 0060 0020 0020 0020 0060 0020 0060 0020 04DF"));
        patterns.put(2131755319,toPattern("0000 0071 0000 001A 0080 0080 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0020 0020 0060 0020 0020 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0060 0020 0020 0020 0060 0020 04DF"));
        // Runs after patterns is filled and before the view is returned, so a click always finds
        // both the map and the transmitter field already set.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            initConsumerIr();
        }
        else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT && hasIrSupport) {
            // Reached only when hasIrSupport is already true on a pre-KitKat device.
            initIrda();
            // Narrows the flag: an irda service without write_irsend counts as no support, so
            // sendViaIrda shows the toast.
            hasIrSupport = irsendMethod != null;

        }
        return rootView;
    }

    @Override
    public void onResume() {
        // Only delegates; nothing is re-checked or re-created when the fragment resumes.
        super.onResume();
    }
}
