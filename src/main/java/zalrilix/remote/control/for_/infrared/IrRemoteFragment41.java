/*
 * Drives an infrared remote-control screen: onCreateView inflates the layout, makes this fragment
 * the click listener of a set of buttons, and fills patternsByButton with each button's code after
 * convertPattern turns a space-separated hex string into a comma-separated list of a frequency
 * followed by timing values. A click goes through onClick, which on API 19 and up sends the stored
 * string through ConsumerIrManager, and below that passes it to a method looked up by reflection
 * on the "irda" system service. irSupported and, depending on the API level, consumerIrManager or
 * irdaService with irsendMethod are set up in onCreateView, so it has to run before any click. A
 * separate button steps a ViewFlipper through its children with fade animations.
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
 * One onClick serves every remote button; the clicked view's id is the key into patternsByButton,
 * so adding a button means registering this fragment as its listener and putting a pattern under
 * the same id.
 */
public class IrRemoteFragment41 extends Fragment implements View.OnClickListener{
    /**
     * Receiver for irsendMethod; set only below API 19 when getSystemService("irda") returns
     * non-null.
     */
    Object irdaService;
    /**
     * Keys are view ids, values are convertPattern output: frequency first, then timing values,
     * each followed by a comma.
     */
    SparseArray<String> patternsByButton;
    /**
     * Takes a single String; stays null until initIrdaService finds it on the service's class.
     */
    Method irsendMethod;
    ViewFlipper flipper ;
    Button switchButton;
    Animation inAnimation;
    Animation outAnimation;
    /**
     * Set by initConsumerIr only on API 19 and up, and read only by transmitIrPattern.
     */
    ConsumerIrManager consumerIrManager;
    View rootView;
    /**
     * Boxed flag read by both send paths; it is assigned in onCreateView, before any button can be
     * clicked.
     */
    Boolean irSupported;
    /**
     * Splits the stored string at commas, sends element 0 as the frequency and the rest as an int
     * array one element shorter than the split, and sends the same pattern twice in a row.
     */
    @TargetApi(23)
    private void transmitIrPattern(View view){
        // A view with no entry gives null; then nothing is sent, unless irSupported is false, in
        // which case the toast below is shown.
        String pattern = patternsByButton.get(view.getId());
        if(pattern != null && irSupported) {
            // String.split drops trailing empty strings, so the comma convertPattern leaves after
            // the last value adds no extra element: "41451,260,520," splits into three parts.
            String[] patternByString = (pattern.split(","));
            int[] patternByInt = new  int[patternByString.length-1];
            for(int i = 0 ; i < patternByInt.length ; i++) {
                // Index i + 1 skips the frequency at index 0; for the example above the array is
                // {260, 520}. A non-numeric part throws NumberFormatException here, outside the
                // try block.
                patternByInt[i] = Integer.parseInt((patternByString[i+1]));
                Log.d("PATTERN", patternByString[i+1]);
            }
            try {
                // Both calls parse the frequency again and send an identical array; the second
                // transmit repeats the code right after the first.
                consumerIrManager.transmit(Integer.parseInt(patternByString[0]), patternByInt);
                consumerIrManager.transmit(Integer.parseInt(patternByString[0]), patternByInt);
                Log.d("FREQ", patternByString[0] );
            }
            catch(IllegalArgumentException e){
                // NumberFormatException extends IllegalArgumentException, so a bad frequency
                // string ends up here as well as a pattern transmit rejects; either way only the
                // stack trace is printed.
                e.printStackTrace();
            }
        }
        else if(irSupported == false){
            // Uses the application context from the hosting activity, so this path needs the
            // fragment to be attached.
            Toast.makeText(getActivity().getApplicationContext(), getString(R.string.not_supported_device) ,Toast.LENGTH_LONG ).show();
        }
    }
    /**
     * Used below API 19: the whole converted string, frequency and trailing comma included, is the
     * single argument to irsendMethod on irdaService; unlike transmitIrPattern it parses nothing
     * and sends once.
     */
    private void sendViaIrda(View view){
        String pattern = patternsByButton.get(view.getId());
        if(pattern != null && irSupported) {
            try {
                // irsendMethod is null if initIrdaService did not run or the method lookup failed;
                // irSupported is then false. Reflection errors and exceptions thrown inside the
                // target are only logged.
                irsendMethod.invoke(irdaService,pattern);
            }
            catch(IllegalArgumentException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        }
        else if(irSupported == false){
            Toast.makeText(getActivity().getApplicationContext(), getString(R.string.not_supported_device) ,Toast.LENGTH_LONG ).show();
        }
    }
   /**
    * Splits on single spaces, drops the first four fields while reading the second as a hex
    * frequency divisor, converts every remaining hex field to a decimal timing value, then
    * prepends the computed frequency and joins everything with commas. Example with "0000 0064
    * 0001 0000 000A 0014" on 4.4.3 or later: divisor 0x64 = 100, timings 10 and 20 become 260 and
    * 520, frequency is 41451, result "41451,260,520,". Fewer than four fields makes remove(0)
    * throw IndexOutOfBoundsException, and a double space yields an empty field that parseInt
    * rejects.
    */
   protected String convertPattern(String irPatternString) {
        List<String> pattern = new ArrayList<String>(Arrays.asList(irPatternString.split(" ")));
        pattern.remove(0); // 1 field preamble
        // Parsed in base 16, so "0064" is 100 and "006D" is 109.
        int freqDivisor = Integer.parseInt(pattern.remove(0), 16); // 2 field frequency divisor
        // Both sequence lengths are dropped unread; the loop converts every field left, so the
        // number of timing values comes from the string itself.
        pattern.remove(0); // 3 once sequence length
        pattern.remove(0); // 4 repeat sequence length
        // The timing conversion depends on the platform. On API 19 before 4.4.3 each hex value
        // becomes its decimal count. On 4.4.3 and up, or on HTC devices, the count is multiplied
        // by 26. Elsewhere each value becomes its decimal count too.
        for (int i = 0; i < pattern.size(); i++) {
            // RELEASE is compared as a string, lexicographically, so "4.4.2" is below "4.4.3"; the
            // test is repeated for each element but gives the same branch every time on one
            // device.
            if (Build.VERSION.SDK_INT == 19 && Build.VERSION.RELEASE.compareTo("4.4.3") < 0) {
                pattern.set(i, Integer.toString(Integer.parseInt(pattern.get(i), 16)));
            }
            else if ((Build.VERSION.SDK_INT >= 19) || Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
                    // Reached on API 19 from 4.4.3 on, on any higher API, or on an HTC device at
                    // any level: 0x000A becomes 10 * 26 = 260.
                    pattern.set(i, Integer.toString(Integer.parseInt(pattern.get(i), 16) * 26));
                }
            else {
                pattern.set(i, Integer.toString(Integer.parseInt(pattern.get(i), 16)));
            }
            }
            // Integer division is avoided by the double constant: 1000000 / (100 * 0.241246) =
            // 1000000 / 24.1246 = 41451.46, cast down to 41451. A divisor of 0 divides by 0.0,
            // giving Infinity, which the cast turns into Integer.MAX_VALUE.
            int irFreq = (int) (1000000 / (freqDivisor * 0.241246));
            // Placing the frequency at index 0 is what transmitIrPattern relies on when it splits
            // the result.
            pattern.add(0, Integer.toString(irFreq));
            String stringForIrPattern="";
            for(String part : pattern){
                // Every part, including the last, gets a comma after it, so the result always ends
                // with a comma.
                stringForIrPattern+=part+",";
            }
            return stringForIrPattern;
    }
    /**
     * Fetches the platform consumer IR service; onCreateView calls it only on API 19 and up, which
     * is also when onClick routes to transmitIrPattern, the only reader of this field.
     */
    @TargetApi(23)
    public void initConsumerIr() {
        consumerIrManager = (ConsumerIrManager) getActivity().getSystemService(Context.CONSUMER_IR_SERVICE);
    }
    /**
     * Looks up a public write_irsend(String) on the runtime class of the "irda" service;
     * onCreateView calls this only after checking the service is non-null. On
     * NoSuchMethodException the stack trace is printed and irsendMethod keeps its previous value.
     */
    public void initIrdaService(){
        irdaService = getActivity().getSystemService("irda");
        // One String parameter, matching the single pattern string sendViaIrda passes to invoke.
        Class<?>[] paramTypes= new Class[1];
        paramTypes[0]= String.class;
        try {
            irsendMethod = irdaService.getClass().getMethod("write_irsend", paramTypes);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
    }
    /**
     * The two branches split at API 19 and cover every level, matching which service onCreateView
     * set up.
     */
    @Override
    public void onClick(View view) {
        if (Build.VERSION.SDK_INT >= 19 ){
            transmitIrPattern(view);
        }
        else if (Build.VERSION.SDK_INT < 19){
            sendViaIrda(view);
        }
    }
    /**
     * Order matters: irSupported is set from the package feature before the service setup at the
     * end, so the path below API 19 can overwrite it, and all patterns are in place before the
     * view is returned and can be clicked.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container,Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.ir_command_fragment_41, container, false);
        switchButton = (Button) rootView.findViewById(R.id.buttonGarbage);
        flipper = ((ViewFlipper) rootView.findViewById(R.id.afl21_viewFlipper));
        // Both fades come from the application context rather than the fragment's, and are used
        // only by the flipper.
        inAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(),
                android.R.anim.fade_in);
        outAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(),
                android.R.anim.fade_out);
        flipper.setInAnimation(inAnimation);
        flipper.setOutAnimation(outAnimation);
        // The switch button has its own listener rather than this fragment, so it never reaches
        // onClick's send path and needs no pattern.
        switchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ViewFlipper wraps to its first child after the last, so repeated clicks cycle
                // through the pages.
                flipper.showNext();

            }
        });
        PackageManager packageManager = getActivity().getApplicationContext().getPackageManager();
        // On API 19 and up this flag alone decides whether transmitIrPattern sends or shows the
        // toast.
        irSupported = packageManager.hasSystemFeature(PackageManager.FEATURE_CONSUMER_IR);
        // The view ids are given as literal numbers; the same numbers are used as keys when
        // patternsByButton is filled below, which is how a click finds its code.
        Button buttonPower = (Button) rootView.findViewById(2131755295);
        Button buttonMute = (Button) rootView.findViewById(2131755294);
        Button buttonSource = (Button) rootView.findViewById(2131755293);
        Button buttonReturn = (Button) rootView.findViewById(2131755306);
        Button button0  = (Button) rootView.findViewById(2131755296);
        Button button1  = (Button) rootView.findViewById(2131755297);
        Button button2  = (Button) rootView.findViewById(2131755298);
        Button button3  = (Button) rootView.findViewById(2131755299);
        Button button4  = (Button) rootView.findViewById(2131755300);
        Button button5  = (Button) rootView.findViewById(2131755301);
        Button button6  = (Button) rootView.findViewById(2131755302);
        Button button7  = (Button) rootView.findViewById(2131755303);
        Button button8  = (Button) rootView.findViewById(2131755304);
        Button button9  = (Button) rootView.findViewById(2131755305);
        Button buttonChannelUp = (Button) rootView.findViewById(2131755307);
        Button buttonChannelDown = (Button) rootView.findViewById(2131755308);
        Button buttonVolumeUp = (Button) rootView.findViewById(2131755309);
        Button buttonVolumeDown = (Button) rootView.findViewById(2131755310);
        Button buttonExit = (Button) rootView.findViewById(2131755312);
        Button buttonEnter = (Button) rootView.findViewById(2131755313);
        Button buttonCorrection = (Button) rootView.findViewById(2131755314);
        Button buttonMTS = (Button) rootView.findViewById(2131755316);
        Button buttonUp = (Button) rootView.findViewById(2131755317);
        Button buttonDown = (Button) rootView.findViewById(2131755318);
        Button buttonLeft = (Button) rootView.findViewById(2131755319);
        Button buttonRight = (Button) rootView.findViewById(2131755320);
        Button buttonGuildA = (Button) rootView.findViewById(2131755321);
        Button buttonGuildB = (Button) rootView.findViewById(2131755322);
        Button buttonGuildC = (Button) rootView.findViewById(2131755323);
        // All 29 buttons looked up above get this fragment as listener, and each of their ids has
        // a key in patternsByButton.
        buttonLeft.setOnClickListener(this);
        buttonRight.setOnClickListener(this);
        buttonGuildA.setOnClickListener(this);
        buttonGuildC.setOnClickListener(this);
        buttonGuildB.setOnClickListener(this);
        button0.setOnClickListener(this);
        button1.setOnClickListener(this);
        button2.setOnClickListener(this);
        button3.setOnClickListener(this);
        button4.setOnClickListener(this);
        button5.setOnClickListener(this);
        button6.setOnClickListener(this);
        button7.setOnClickListener(this);
        button8.setOnClickListener(this);
        button9.setOnClickListener(this);
        buttonPower.setOnClickListener(this);
        buttonMute.setOnClickListener(this);
        buttonChannelUp.setOnClickListener(this);
        buttonChannelDown.setOnClickListener(this);
        buttonVolumeUp.setOnClickListener(this);
        buttonVolumeDown.setOnClickListener(this);
        buttonExit.setOnClickListener(this);
        buttonEnter.setOnClickListener(this);
        buttonCorrection.setOnClickListener(this);
        buttonMTS.setOnClickListener(this);
        buttonSource.setOnClickListener(this);
        buttonReturn.setOnClickListener(this);
        buttonUp.setOnClickListener(this);
        buttonDown.setOnClickListener(this);
        // Each string is converted once, here, using the Build values of the running device; a
        // malformed one would throw during view creation rather than on click.
        patternsByButton = new SparseArray<>();
        patternsByButton.put(2131755294, convertPattern("0000 006D 0022 0002 0157 00AB 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0016 003F 0015 0016 0015 0040 0015 0040 0015 0040 0015 0040 0015 0622 0156 0055 0016 0622"));
        patternsByButton.put(2131755295, convertPattern("0000 006D 0022 0002 0156 00AB 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 0015 0015 0040 0015 0016 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0621 0155 0055 0016 0621"));
        patternsByButton.put(2131755293, convertPattern("0000 006D 0022 0002 0156 00AB 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0015 0016 0015 0016 003F 0016 003F 0016 0015 0015 0040 0015 0015 0016 0015 0016 003F 0016 003F 0016 0015 0015 0016 0015 003F 0016 0015 0016 003F 0016 0622 0157 0055 0016 0622"));
        patternsByButton.put(2131755296, convertPattern("0000 006E 0022 0002 0155 00AA 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0016 0015 0040 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0619 0154 0055 0015 0E32"));
        patternsByButton.put(2131755297, convertPattern("0000 006E 0022 0002 0156 00AB 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0040 0015 0040 0015 0040 0015 0040 0015 003F 0016 003F 0016 003F 0016 0015 0016 0015 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 061F 0155 0055 0016 061F"));
        patternsByButton.put(2131755298, convertPattern("0000 006E 0022 0002 0156 00AB 0015 0016 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0620 0155 0055 0016 0620"));
        patternsByButton.put(2131755299, convertPattern("0000 006E 0022 0002 0155 00AA 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 061A 0154 0055 0016 061A"));
        patternsByButton.put(2131755300, convertPattern("0000 006E 0022 0002 0155 00AA 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0015 0016 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 061B 0154 0055 0016 061B"));
        patternsByButton.put(2131755301, convertPattern("0000 006E 0022 0002 0154 00AA 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0015 0016 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 0618 0154 0055 0016 0618"));
        patternsByButton.put(2131755302, convertPattern("0000 006E 0022 0002 0154 00AA 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 0619 0155 0055 0016 0619"));
        patternsByButton.put(2131755303, convertPattern("0000 006E 0022 0002 0154 00AA 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0619 0155 0055 0015 0619"));
        patternsByButton.put(2131755304, convertPattern("0000 006E 0022 0002 0154 00AB 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 061C 0155 0055 0015 061C"));
        patternsByButton.put(2131755306, convertPattern("0000 006D 0022 0002 0155 00AB 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0620 0156 0055 0015 0620"));
        patternsByButton.put(2131755305, convertPattern("0000 006E 0022 0002 0155 00AC 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0016 0015 003F 0016 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 061E 0155 0055 0016 061E"));
        patternsByButton.put(2131755307, convertPattern("0000 006E 0022 0002 0154 00AB 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 061C 0154 0055 0016 061C"));
        patternsByButton.put(2131755309, convertPattern("0000 006E 0022 0002 0156 00AB 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0040 0015 0040 0015 0040 0015 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0015 0016 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0620 0155 0055 0016 0620"));
        patternsByButton.put(2131755316, convertPattern("0000 006D 0022 0002 0157 00AB 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0622 0156 0055 0016 0622"));
        patternsByButton.put(2131755310, convertPattern("0000 006D 0022 0002 0157 00AB 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0622 0157 0055 0015 0622"));
        patternsByButton.put(2131755317, convertPattern("0000 006D 0022 0002 0156 00AB 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 0015 0015 0016 0015 0015 0016 003F 0016 0015 0016 003F 0016 0621 0157 0055 0015 0621"));
        patternsByButton.put(2131755319, convertPattern("0000 006E 0022 0002 0155 00AA 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 0015 0016 003F 0016 061A 0154 0055 0016 0E34"));
        patternsByButton.put(2131755313, convertPattern("0000 006D 0022 0002 0155 00AB 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 0015 0015 0040 0015 0016 0015 0040 0015 0015 0016 003F 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 0621 0155 0055 0016 0621"));
        patternsByButton.put(2131755312, convertPattern("0000 006D 0022 0002 0155 00AB 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0015 0016 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 0621 0156 0055 0015 0621"));
        patternsByButton.put(2131755314, convertPattern("0000 006D 0022 0002 0155 00AB 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0016 0015 0040 0015 0015 0016 003F 0016 0621 0156 0055 0016 0621"));
        patternsByButton.put(2131755308, convertPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0016 0015 0040 0015 0621 0155 0055 0016 0621"));
        patternsByButton.put(2131755318, convertPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 003F 0016 0015 0015 0040 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0015 0016 003F 0016 0621 0155 0055 0016 0621"));
        patternsByButton.put(2131755320, convertPattern("0000 006E 0022 0002 0155 00AB 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 061E 0156 0055 0016 061E"));
        patternsByButton.put(2131755321, convertPattern("0000 006E 0022 0002 0155 00AB 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 003F 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 003F 0016 0015 0016 003F 0016 0015 0015 0040 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0015 0016 003F 0016 0015 0016 003F 0016 061E 0156 0055 0015 061E"));
        patternsByButton.put(2131755322, convertPattern("0000 006D 0022 0002 0156 00AB 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0015 0621 0157 0055 0015 0621"));
        patternsByButton.put(2131755323, convertPattern("0000 006E 0022 0002 0155 00AB 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0015 0016 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 0620 0156 0055 0015 0620"));
        // Only the service matching the branch onClick will take is set up; the other fields stay
        // null.
        if (Build.VERSION.SDK_INT >= 19) {
            initConsumerIr();
        }
        else if ( Build.VERSION.SDK_INT < 19 ) {
            // Below API 19 the irda service is only set up when it exists, and irSupported then
            // follows the method lookup. Otherwise sendViaIrda shows the toast and never touches
            // irsendMethod.
            if(getActivity().getSystemService("irda") != null) {
                initIrdaService();
                irSupported = irsendMethod != null;
            }
        }
        // Returned as the fragment's view; it is also kept in rootView.
        return rootView;
    }
    /**
     * Only delegates; the services, flag and patterns set in onCreateView are kept as they are.
     */
    @Override
    public void onResume() {
        super.onResume();
    }
}
