/*
 * Builds a TV remote screen whose buttons each send a fixed infrared frame through the phone's IR
 * emitter. onCreateView inflates the layout, registers this fragment as the click listener of the
 * remote buttons, and converts each button's pronto hex frame with buildPattern into a
 * "frequency,duration,...," string. It stores that string in patterns under the button's view id,
 * then picks a sender: ConsumerIrManager on KitKat and newer, or a write method found by
 * reflection on the "irda" system service before that. onClick looks up the pattern by the clicked
 * view's id and sends it on the matching path, or shows a toast when hasIrSupport is false. The
 * Next button only flips the ViewFlipper to its following page with fade animations.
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
 * Serves as the one click listener for all remote buttons; the Next button has its own anonymous
 * listener, so its clicks never reach onClick here.
 */
public class IrRemoteFragment20 extends Fragment implements View.OnClickListener {
    /**
     * Object returned by getSystemService("irda"); set only by initIrda and used only as the
     * receiver when irWriteMethod is invoked.
     */
    Object irdaService;
    /**
     * The write_irsend(String) method found on irdaService's runtime class; it stays null if the
     * lookup fails, and onCreateView then sets hasIrSupport to false.
     */
    Method irWriteMethod;
    /**
     * Maps a button's view id to its converted pattern string; filled once in onCreateView, and a
     * click on a view id with no entry sends nothing.
     */
    SparseArray<String> patterns;
    /**
     * Inflated layout, used for every findViewById call in onCreateView and returned from it.
     */
    View rootView;
    /**
     * Assigned only on KitKat and newer by initConsumerIr; the pre-KitKat path never reads it.
     */
    ConsumerIrManager consumerIrManager;
    public IrRemoteFragment20() {
        // Required empty public constructor
    }
    /**
     * Set by the FEATURE_CONSUMER_IR check in onCreateView, and below KitKat from the irda setup.
     * It is a boxed Boolean, so reading it before then throws a NullPointerException on unboxing.
     */
    Boolean hasIrSupport;
    Button nextButton;
    ViewFlipper viewFlipper;
    /**
     * Both are loaded in onCreateView and set as the flipper's in and out animations, so each
     * showNext fades the old page out and the new one in.
     */
    Animation fadeInAnimation,fadeOutAnimation;
    /**
     * Sends the clicked button's pattern through ConsumerIrManager: element 0 of the comma-split
     * string is the carrier frequency in hertz and the remaining pieces become the duration array,
     * which is then transmitted twice in a row. A missing pattern with support present does
     * nothing, and missing support shows a toast instead.
     */
    @TargetApi(23)
    private void transmitConsumerIr(View view) {
        // The clicked view's id is the key into patterns; a view that was not registered there
        // gives null.
        String pattern = patterns.get(view.getId());
        //Send IR via the ConsumerIrManager api - pattern holds the carrier frequency followed by on/off durations

        if (pattern != null && hasIrSupport ) {

            // String.split drops trailing empty strings, so the final comma of "38000,416,832,"
            // adds no piece and the result is three items.
            String[] pStrArr = pattern.split(",");
            // One slot fewer than the pieces, because piece 0 is the frequency rather than a
            // duration; for the example above the array has two slots.
            int[] pIntArr = new int[pStrArr.length - 1];
            for (int i = 0; i < pIntArr.length; i++) {
                // Index i + 1 shifts past the frequency, so the example fills the array as {416,
                // 832}.
                pIntArr[i] = Integer.parseInt(pStrArr[i + 1]);
                Log.d("PATTERN", pStrArr[i + 1]);
            }
                // A pattern the platform rejects surfaces as IllegalArgumentException, which is
                // only printed to the log, so the user sees no message for it.
                try {
                    consumerIrManager.transmit(Integer.parseInt(pStrArr[0]), pIntArr);
                    // The second call repeats the same frequency and durations right after the
                    // first returns.
                    consumerIrManager.transmit(Integer.parseInt(pStrArr[0]), pIntArr);
                    Log.d("FREQ", pStrArr[0]);
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                }

            }else{
                // Also reached when the pattern is null; the toast appears only when support is
                // missing, so an unmapped view clicked with support present is silently ignored.
                if(!hasIrSupport){
                    Toast.makeText(getActivity().getApplicationContext(), getString(R.string.ir_remote_unsupported), Toast.LENGTH_LONG).show();
                }

            }
        }



    /**
     * Pre-KitKat sender: passes the stored string unchanged, frequency first and still ending in a
     * comma, as the single String argument of the reflected method on irdaService.
     */
    private void sendViaIrda(View view){
        String pattern = patterns.get(view.getId());
        //Send string to irWriteMethod with irda service as the object
        if (pattern != null && hasIrSupport) {

            try {
                // On this path onCreateView sets hasIrSupport from irWriteMethod != null when the
                // irda service exists, so a true flag there means the method was found.
                irWriteMethod.invoke(irdaService, pattern);
            } catch (IllegalArgumentException e) {
                // Each reflection failure, including an exception thrown inside the service method
                // and wrapped as InvocationTargetException, is only printed, and the click then
                // has no visible effect.
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        }else {


            if (!hasIrSupport) {
                Toast.makeText(getActivity().getApplicationContext(), getString(R.string.ir_remote_unsupported), Toast.LENGTH_LONG).show();
            }
        }
    }

    // Converts a pronto hex frame into a comma-separated "frequency,duration,duration,..." string
    protected String buildPattern(String original) {
        //Remove spaces, split into array
        List<String> patternPreProcess = new ArrayList<>(
                Arrays.asList(original.split(" ")));

        //Remove first array element
        patternPreProcess.remove(0);
        //Convert base 16 string to base 10 int and store value in freq
        int freq = Integer.parseInt(patternPreProcess.remove(0), 16);

        //Drop the next two header values
        patternPreProcess.remove(0);
        // After this removal four leading words are consumed: the first was discarded, the second
        // became freq, and the third and fourth are dropped, leaving only duration words. A frame
        // with fewer than four words makes one of these remove(0) calls throw
        // IndexOutOfBoundsException.
        patternPreProcess.remove(0);
        //Convert the remaining base16 values to base10; on API 19 before 4.4.3 as they are, on later releases or HTC devices multiplied by 26

        for (int x = 0; x < patternPreProcess.size(); x++) {
            // Each value ends up one of two ways. API 19 before 4.4.3, and any non-HTC device
            // below 19, convert it from hex to decimal. Later releases, and HTC devices below 19,
            // also multiply it by 26, e.g. 0x0010 = 16 becomes 416.
            if (Build.VERSION.SDK_INT != 19 || Build.VERSION.RELEASE.compareTo("4.4.3") >= 0) {
                // RELEASE is compared as a string, character by character: "4.4.2" sorts below
                // "4.4.3", while "4.4.4" sorts at or above it.
                if (Build.VERSION.SDK_INT >= 19 || Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
                    // Example for this branch: a word 0x0040 is 64 in decimal and is stored as 64
                    // * 26 = 1664.
                    patternPreProcess.set(x, Integer.toString(Integer.parseInt(patternPreProcess.get(x), 16) * 26));
                } else {
                    // Plain hex to decimal, with no scaling: a word 0x0040 is stored as 64.
                    patternPreProcess.set(x, Integer.toString(Integer.parseInt(patternPreProcess.get(x), 16)));
                }
            } else {
                patternPreProcess.set(x, Integer.toString(Integer.parseInt(patternPreProcess.get(x), 16)));
            }
        }

        //Add frequency string as first element in array
        //Frequency = 1,000,000 / (pronto frequency code * .241246)
        patternPreProcess.add(0, Integer.toString((int) (1000000 / (freq * .241246))));

        // The frequency inserted above is truncated to an int: a code of 0x0064 = 100 gives
        // 1000000 / 24.1246, about 41451.8, stored as 41451. A code of zero divides by zero in
        // floating point, giving Infinity, which the int cast turns into Integer.MAX_VALUE.
        String pattern = "";

        //Join all values, each followed by a comma

        for (Object item : patternPreProcess) {
            // Every value, the frequency included, is followed by a comma, so the result has the
            // shape "41451,1664,1664," with a trailing comma.
            pattern = pattern + item + ",";
        }
        // The ConsumerIrManager path splits this on commas and loses the trailing empty piece; the
        // irda path passes it exactly as built.
        return pattern;
    }

    /**
     * Only fetches the system service; it performs no feature check itself, because onCreateView
     * has already stored that result in hasIrSupport before calling this.
     */
    @TargetApi(23)
    public void initConsumerIr() {
        // The cast holds the service as returned; whether it is used at all is decided by
        // hasIrSupport in transmitConsumerIr.
        consumerIrManager = (ConsumerIrManager)getActivity().getSystemService(Context.CONSUMER_IR_SERVICE);


    }



    /**
     * Finds the sender by reflection: it takes the runtime class of the object the "irda" service
     * lookup returns and asks it for a public method named write_irsend with one String parameter.
     */
    public void initIrda() {
        // The service is looked up by a plain string name. onCreateView calls this only when
        // the service exists and the release is older than KitKat.
        irdaService = getActivity().getSystemService("irda");
        // getClass needs a non-null service, which the null check in onCreateView provides before
        // this is called.
        Class irdaClass = irdaService.getClass();
        Class[] irWrite = new Class[1];
        irWrite[0] = String.class;
        try {
            // getMethod finds only public methods, including ones inherited from superclasses, and
            // matches the parameter types exactly.
            irWriteMethod = irdaClass.getMethod("write_irsend", irWrite);

        } catch (NoSuchMethodException e) {
            // On failure irWriteMethod keeps its earlier value, null on first setup, and
            // onCreateView then sets hasIrSupport to false.
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View view) {
        // The two branches split on KitKat and together cover every SDK level, so each click goes
        // through exactly one sender, the one onCreateView set up for the same level.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            transmitConsumerIr(view);
        }
        else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            sendViaIrda(view);
        }

    }
    /**
     * Everything clicks depend on, namely hasIrSupport, the patterns map and the chosen sender, is
     * set up here before the view is returned, so it is all in place by the time a click handler
     * runs.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.activity_main_ir_remote,
                container, false);

        // findViewById results are cast to Button and used without null checks, so each id looked
        // up here must exist in activity_main_ir_remote.
        nextButton = (Button) rootView.findViewById(R.id.ir_remote_next_button);
        viewFlipper = (ViewFlipper) rootView.findViewById(R.id.infrared_view_flipper);


        // Both animations are loaded with the application context and reused by the flipper for
        // every page change.
        fadeInAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(),android.R.anim.fade_in);
        fadeOutAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(),android.R.anim.fade_out);
        viewFlipper.setInAnimation(fadeInAnimation);
        viewFlipper.setOutAnimation(fadeOutAnimation);
        // This listener handles only paging, so the Next button needs no entry in patterns.
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // showNext wraps around from the last child of the flipper back to the first one.
                viewFlipper.showNext();
            }
        });
        //check whether or not consumer ir is supported
        hasIrSupport = getActivity().getApplicationContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CONSUMER_IR);
        // hasIrSupport is set above, before any listener is attached and before the irda setup at
        // the end of this method may replace it.
        Button power = (Button) rootView.findViewById(R.id.ir_power_button);
        // Registering this fragment sends each click to onClick, which dispatches by view id, so
        // every button registered here needs a matching entry in patterns below.
        power.setOnClickListener(this);
        Button tv2 = (Button) rootView.findViewById(R.id.ir_tv2_button);
        tv2.setOnClickListener(this);
        Button tv = (Button) rootView.findViewById(R.id.ir_tv_button);
        tv.setOnClickListener(this);
        Button dvd = (Button) rootView.findViewById(R.id.ir_dvd_button);
        dvd.setOnClickListener(this);
        Button digit0 = (Button) rootView.findViewById(R.id.ir_0_button);
        digit0.setOnClickListener(this);
        Button digit1 = (Button) rootView.findViewById(R.id.ir_1_button);
        digit1.setOnClickListener(this);
        Button digit2 = (Button) rootView.findViewById(R.id.ir_2_button);
        digit2.setOnClickListener(this);
        Button digit3 = (Button) rootView.findViewById(R.id.ir_3_button);
        digit3.setOnClickListener(this);
        Button digit4 = (Button) rootView.findViewById(R.id.ir_4_button);
        digit4.setOnClickListener(this);
        Button digit5 = (Button) rootView.findViewById(R.id.ir_5_button);
        digit5.setOnClickListener(this);
        Button digit6 = (Button) rootView.findViewById(R.id.ir_6_button);
        digit6.setOnClickListener(this);
        Button digit7 = (Button) rootView.findViewById(R.id.ir_7_button);
        digit7.setOnClickListener(this);
        Button digit8 = (Button) rootView.findViewById(R.id.ir_8_button);
        digit8.setOnClickListener(this);
        Button digit9 = (Button) rootView.findViewById(R.id.ir_9_button);
        digit9.setOnClickListener(this);
        Button volbutton = (Button) rootView.findViewById(R.id.ir_volup_button);
        volbutton.setOnClickListener(this);
        Button chdn = (Button) rootView.findViewById(R.id.ir_chdn_button);
        chdn.setOnClickListener(this);
        Button backbtn = (Button) rootView.findViewById(R.id.ir_back_button);
        backbtn.setOnClickListener(this);
        Button muteBtn = (Button) rootView.findViewById(R.id.ir_mute_button);
        muteBtn.setOnClickListener(this);
        Button ch_Up = (Button) rootView.findViewById(R.id.ir_chup_button);
        ch_Up.setOnClickListener(this);
        Button volDn = (Button) rootView.findViewById(R.id.ir_voldn_button);
        volDn.setOnClickListener(this);
        Button upButton = (Button) rootView.findViewById(R.id.ir_up_button);
        upButton.setOnClickListener(this);
        Button leftButton = (Button) rootView.findViewById(R.id.ir_left_button);
        leftButton.setOnClickListener(this);
        Button downButton = (Button) rootView.findViewById(R.id.ir_down_button);
        downButton.setOnClickListener(this);

        Button rightButton = (Button) rootView.findViewById(R.id.ir_right_button);
        rightButton.setOnClickListener(this);

        Button okButton = (Button)rootView.findViewById(R.id.ir_ok_button);
        okButton.setOnClickListener(this);

        Button voiceButton= (Button)rootView.findViewById(R.id.ir_voice_button);
        voiceButton.setOnClickListener(this);

        Button openButton = (Button)rootView.findViewById(R.id.ir_open_button);
        openButton.setOnClickListener(this);

        Button exitButton = (Button)rootView.findViewById(R.id.ir_exit_button);
        exitButton.setOnClickListener(this);

        Button aspectButton = (Button)rootView.findViewById(R.id.ir_aspect_button);
        aspectButton.setOnClickListener(this);


            // Each entry converts its pronto frame once, at view creation; all frames share the
            // same four header words, so every button gets the same carrier frequency and differs
            // only in its durations.
            patterns = new SparseArray<String>();
        // buildPattern reads Build.VERSION and Build.MANUFACTURER on every call, so each stored
        // string already carries the duration scaling chosen for this device.
        patterns.put(R.id.ir_tv2_button, buildPattern("0000 0071 0000 0022 0080 0080 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0020 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0020 0020 0060 0020 0020 0020 0060 0020 0020 0020 0060 0020 0020 0020 0020 0020 04DF"));
        patterns.put(R.id.ir_power_button, buildPattern("0000 0071 0000 0022 0080 0080 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0020 0020 0020 0020 04DF"));
        patterns.put(R.id.ir_tv_button, buildPattern("0000 0071 0000 0022 0080 0080 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0020 0020 0020 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0020 0020 0060 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0020 0020 04DF"));
        patterns.put(R.id.ir_0_button, buildPattern("0000 0071 0000 0022 0080 0080 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0060 0020 0020 0020 0020 0020 0060 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0020 0020 0060 0020 0060 0020 0020 0020 0020 0020 0020 0020 0060 0020 0020 0020 04DF"));
        patterns.put(R.id.ir_1_button, buildPattern("0000 0071 0000 0022 0080 0080 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0060 0020 0020 0020 04DF"));
        patterns.put(R.id.ir_2_button, buildPattern("0000 0071 0000 0022 0080 0080 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0060 0020 0020 0020 04DF"));
        patterns.put(R.id.ir_3_button, buildPattern("0000 0071 0000 0022 0080 0080 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0060 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0020 0020 0020 0020 0060 0020 0020 0020 04DF"));
        patterns.put(R.id.ir_4_button, buildPattern("0000 0071 0000 0022 0080 0080 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0060 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0020 0020 0020 0020 0020 0020 0060 0020 0020 0020 04DF"));
        patterns.put(R.id.ir_5_button, buildPattern("0000 0071 0000 0022 0080 0080 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0060 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0060 0020 0020 0020 04DF"));
        patterns.put(R.id.ir_6_button, buildPattern("0000 0071 0000 0022 0080 0080 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0020 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0060 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0060 0020 0020 0020 04DF"));
        patterns.put(R.id.ir_7_button, buildPattern("0000 0071 0000 0022 0080 0080 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0020 0020 0060 0020 0060 0020 0020 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0020 0020 0060 0020 0020 0020 0060 0020 0020 0020 0020 0020 0060 0020 0060 0020 04DF"));
        patterns.put(R.id.ir_8_button, buildPattern("0000 0071 0000 0022 0080 0080 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0060 0020 0020 0020 0020 0020 0060 0020 0060 0020 0060 0020 0020 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0020 0020 0060 0020 0060 0020 0020 0020 0020 0020 0020 0020 0060 0020 0060 0020 04DF"));
        patterns.put(R.id.ir_dvd_button, buildPattern("0000 0071 0000 0022 0080 0080 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0020 0020 0060 0020 0020 0020 0060 0020 0020 0020 0020 0020 0060 0020 0020 0020 04DF"));
        patterns.put(R.id.ir_9_button, buildPattern("0000 0071 0000 0022 0080 0080 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 04DF"));
        patterns.put(R.id.ir_volup_button, buildPattern("0000 0071 0000 0022 0080 0080 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0060 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0020 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0060 0020 0060 0020 04DF"));
        patterns.put(R.id.ir_back_button, buildPattern("0000 0071 0000 0022 0080 0080 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0020 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0020 0020 0020 0020 04DF"));
        patterns.put(R.id.ir_left_button, buildPattern("0000 0071 0000 0022 0080 0080 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0060 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0020 0020 0020 0020 04DF"));
        patterns.put(R.id.ir_mute_button,buildPattern("0000 0071 0000 0022 0080 0080 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0020 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0020 0020 0060 0020 0020 0020 0060 0020 0060 0020 0020 0020 0020 0020 0060 0020 04DF"));
        patterns.put(R.id.ir_down_button, buildPattern("0000 0071 0000 0022 0080 0080 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0060 0020 0020 0020 0020 0020 0060 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0020 0020 0020 0020 0060 0020 04DF"));
        patterns.put(R.id.ir_ok_button, buildPattern("0000 0071 0000 0022 0080 0080 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0020 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 04DF"));
        patterns.put(R.id.ir_voldn_button, buildPattern("0000 0071 0000 0022 0080 0080 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0020 0020 0060 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0060 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0060 0020 0020 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0020 0020 04DF"));
        patterns.put(R.id.ir_chup_button, buildPattern("0000 0071 0000 0022 0080 0080 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0020 0020 0060 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0060 0020 0020 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 04DF"));
        patterns.put(R.id.ir_up_button, buildPattern("0000 0071 0000 0022 0080 0080 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0060 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0020 0020 04DF"));
        patterns.put(R.id.ir_chdn_button, buildPattern("0000 0071 0000 0022 0080 0080 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0060 0020 0060 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0060 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0020 0020 0020 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0020 0020 04DF"));
        patterns.put(R.id.ir_right_button, buildPattern("0000 0071 0000 0022 0080 0080 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 04DF"));
        patterns.put(R.id.ir_voice_button, buildPattern("0000 0071 0000 0022 0080 0080 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0020 0020 0060 0020 0020 0020 0020 0020 04DF"));
        patterns.put(R.id.ir_open_button, buildPattern("0000 0071 0000 0022 0080 0080 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0060 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 04DF"));
        patterns.put(R.id.ir_exit_button, buildPattern("0000 0071 0000 0022 0080 0080 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0020 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0060 0020 04DF"));
        patterns.put(R.id.ir_aspect_button, buildPattern("0000 0071 0000 0022 0080 0080 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 04DF"));

        //Determine which method of the IR LED we are supposed to use, if any.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) { //Use Consumer IR manager on KitKat and newer
            // On this path hasIrSupport keeps the FEATURE_CONSUMER_IR result stored earlier in
            // this method.
            initConsumerIr();
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT && getActivity().getSystemService("irda") != null) { //Use Irda for older
            // hasIrSupport is true only when both the service and its method are found.
            // sendViaIrda touches them only when hasIrSupport is true.
            initIrda();
            hasIrSupport = irWriteMethod != null;
        }




        // Below KitKat with no irda service neither branch runs, so no sender is set up and
        // hasIrSupport keeps the feature-check result.
        return rootView;
    }

    /**
     * Adds nothing to the base behaviour; patterns and the sender are built only in onCreateView,
     * so resuming does not rebuild them.
     */
    @Override
    public void onResume() {
        super.onResume();

    }
}
