/*
 * Shows a remote-control layout whose command buttons send fixed infrared codes, plus a flip
 * button that pages a ViewFlipper between its child views. onCreateView builds the views, makes
 * this fragment the click listener of each command button and fills commandCodes by converting one
 * Pronto hex string per button into a "frequency,duration,...," pattern. It then picks the sending
 * path by API level: from API 19 clicks go through transmitIr and ConsumerIrManager, below it
 * through sendViaIrda and a write_irsend method found by reflection on a vendor "irda" service.
 * hasIrEmitter, settled during setup, gates both paths and makes a click show a toast when false.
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

/**
 * Implements OnClickListener itself so one onClick serves every command button; the clicked view's
 * id is what selects the code, while the flip button gets its own listener.
 */
public class IrRemoteFragment108 extends Fragment implements View.OnClickListener
{
    View rootView;

    /**
     * Keyed by button view id; on_button, for example, maps to
     * "38028,884,884,884,884,1768,...,68224," with a trailing comma that transmitIr's split drops.
     */
    SparseArray<String> commandCodes;
    /**
     * Used only below API 19: the vendor service object and its write_irsend(String) method,
     * filled by initIrda.
     */
    Object irdaService;
    Method irsendMethod;
    /**
     * Boxed flag read on every click; set from the consumer-IR feature flag in onCreateView and,
     * below API 19, replaced by the result of the irda lookup.
     */
    Boolean hasIrEmitter;
    /**
     * Set by initConsumerIr on API 19 and above; transmitIr sends through it.
     */
    ConsumerIrManager irManager;

    /**
     * The fade animations are attached to the flipper in onCreateView and play on each change of
     * child.
     */
    ViewFlipper flipper;
    Button flipButton;
    Animation fadeInAnimation;
    Animation fadeOutAnimation;

    @TargetApi(Build.VERSION_CODES.M)
    private void transmitIr(View button){

        // Null when the clicked id has no entry; nothing is then sent.
        String pattern = commandCodes.get(button.getId());

        if(pattern != null && hasIrEmitter){
            // split drops trailing empty strings, so numbers holds the frequency followed by the
            // durations and irSignal takes all but that first entry; for on_button that is 1 + 24
            // tokens, giving 24 durations.
            String []numbers = pattern.split(",");
            int irSignal[] = new int[numbers.length - 1];

            for(int i = 0; i < irSignal.length; i++){
                // Shifted by one to skip the frequency; a malformed token throws
                // NumberFormatException here, outside the try below.
                irSignal[i] = Integer.parseInt(numbers[i + 1]);
                Log.d("PATTERN", numbers[i+1]);
            }

            try{
                // The same frame is sent twice in a row, with carrier frequency numbers[0] (38028
                // Hz for these codes) and the durations as alternating on/off times.
                irManager.transmit(Integer.parseInt(numbers[0]), irSignal);
                irManager.transmit(Integer.parseInt(numbers[0]), irSignal);
                Log.d("FREQ", numbers[0]);
            }
            catch (IllegalArgumentException e){
                // An IllegalArgumentException from transmit, or a NumberFormatException from
                // parsing numbers[0], is only logged, and the user sees no message.
                e.printStackTrace();
            }
        }
        else if(!hasIrEmitter){
            Toast.makeText(getActivity().getApplicationContext(), getString(R.string.error_IRNotSupported), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Pre-KitKat path: hands the whole pattern string, trailing comma included, unparsed to
     * write_irsend.
     */
    private void sendViaIrda(View button){

        String strPattern = commandCodes.get(button.getId());

        if(strPattern != null && hasIrEmitter){

            // Each reflection failure below, including an exception thrown inside write_irsend and
            // wrapped as InvocationTargetException, is only printed, so the click then has no
            // visible effect.
            try{
                // hasIrEmitter is true only when initIrda ran and found irsendMethod.
                irsendMethod.invoke(irdaService, strPattern);
            }
            catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
            catch (IllegalAccessException e) {
                e.printStackTrace();
            }
            catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        }
        else if(!hasIrEmitter){
            Toast.makeText(getActivity().getApplicationContext(), getString(R.string.error_IRNotSupported), Toast.LENGTH_LONG).show();

        }
    }

    // Turns a Pronto hex code into "frequency,duration,duration,..."
    protected String convertToPattern(String val){

        StringBuilder stringBuilder = new StringBuilder();
        // Copied into an ArrayList because Arrays.asList returns a fixed-size list that supports
        // neither remove nor add.
        List <String> nums = new ArrayList<>(Arrays.asList(val.split(" ")));
        // Drops the first header word.
        nums.remove(0);

        // The second word is the carrier word in hex: 006D gives freq = 109.
        int freq = Integer.parseInt(nums.remove(0), 16);
        // The third and fourth words are discarded unread, so every remaining token is treated as
        // a duration whatever those words hold.
        nums.remove(0);
        nums.remove(0);

        // The version tests give the same branch for every token. RELEASE is compared as a string,
        // so on API 19 "4.4" and "4.4.2" sort before "4.4.3" and take the unscaled branch, while
        // "4.4.4" takes the scaled one.
        for(int i = 0; i < nums.size(); i++){
            // On API 19 before 4.4.3 durations stay in carrier cycles, converted from hex to
            // decimal only.
            if(Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT && Build.VERSION.RELEASE.compareTo("4.4.3") < 0){
                nums.set(i, Integer.toString(Integer.parseInt(nums.get(i), 16)));
            }
            else{
                // From 4.4.3 on, or on HTC, each cycle count is multiplied by 26, an approximate
                // microsecond period near 38 kHz; 0x22 = 34 becomes 884.
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT || Build.MANUFACTURER.equalsIgnoreCase("HTC")){
                    // 0x0A40 = 2624 becomes 68224 and 0x0044 = 68 becomes 1768; a four-digit hex
                    // word gives at most 0xFFFF * 26 = 1703910, far from int overflow.
                    nums.set(i, Integer.toString(Integer.parseInt(nums.get(i), 16) * 26));
                }
                // Below API 19 on other devices the counts are sent as decimal, unscaled.
                else{
                    nums.set(i, Integer.toString(Integer.parseInt(nums.get(i), 16)));
                }
            }
        }

        // Turns the carrier word into hertz: 109 * 0.241246 = 26.2958, and 1000000 / 26.2958 is
        // about 38028.9, which the cast truncates to 38028. A zero word would give Infinity, which
        // the cast turns into Integer.MAX_VALUE.
        double frequencyHz = (1000000D / (freq * 0.241246));
        // Inserted at index 0 only after the loop, so the frequency is not scaled with the
        // durations.
        nums.add(0, Integer.toString((int) frequencyHz));

        // Every entry, the last included, is followed by a comma, so the result always ends in
        // ",".
        for(String st:nums){
            stringBuilder.append(st).append(",");
        }
        return stringBuilder.toString();
    }

    @TargetApi(Build.VERSION_CODES.M)
    public void initConsumerIr(){
        // Looks the service up by the literal "consumer_ir" name and casts it to
        // ConsumerIrManager; onCreateView calls this on API 19 and above.
        irManager = (ConsumerIrManager) getActivity().getSystemService("consumer_ir");
    }

    public void initIrda(){
        // A vendor "irda" service found by name; getClass throws if the device has none, so this
        // runs only when that service exists.
        irdaService = getActivity().getSystemService("irda");
        Class irdaExtClass = irdaService.getClass();
        // getMethod searches public methods, inherited ones included, for write_irsend taking
        // exactly one String.
        Class[] paramTypes = new Class[1];
        paramTypes[0] = String.class;

        try{
            // If the method is missing the exception is only logged and irsendMethod stays null;
            // onCreateView then clears hasIrEmitter.
            irsendMethod = irdaExtClass.getMethod("write_irsend", paramTypes);
        }
        catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        // The two tests cover every SDK level, so exactly one path runs per click.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT){
            transmitIr(v);
        }
        else if(Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT){
            sendViaIrda(v);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflated without attaching, since the caller attaches the returned view.
        rootView = inflater.inflate(R.layout.fragment_ir_remote_fragment108, container, false);

        flipButton = (Button) rootView.findViewById(R.id.flip_btn);
        flipper = (ViewFlipper) rootView.findViewById(R.id.flipper);

        // Both are the platform's built-in fade animations.
        fadeInAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_in);
        fadeOutAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_out);

        flipper.setInAnimation(fadeInAnimation);
        flipper.setOutAnimation(fadeOutAnimation);

        flipButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Moves the flipper to its next child; this button has no entry in commandCodes
                // and never reaches transmitIr.
                flipper.showNext();
            }
        });

        // On API 19 and above this feature flag alone decides hasIrEmitter; below it the value is
        // overwritten further down.
        hasIrEmitter = getActivity().getApplicationContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CONSUMER_IR);


        Button onButton = (Button)rootView.findViewById(R.id.on_button);
        Button offButton = (Button)rootView.findViewById(R.id.off_button);
        Button powerButton = (Button)rootView.findViewById(R.id.power_button);
        Button app_menu =(Button)rootView.findViewById(R.id.app_menu);

        Button ch1Button = (Button)rootView.findViewById(R.id.ch_1_button);
        Button ch3Button = (Button)rootView.findViewById(R.id.ch_3_button);
        Button ch4Button = (Button)rootView.findViewById(R.id.ch_4_button);
        Button ch5Button = (Button)rootView.findViewById(R.id.ch_5_button);
        Button ch6Button = (Button)rootView.findViewById(R.id.ch_6_button);
        Button ch7Button = (Button)rootView.findViewById(R.id.ch_7_button);
        Button ch9Button = (Button)rootView.findViewById(R.id.ch_9_button);
        Button ch0Button = (Button)rootView.findViewById(R.id.ch_0_button);

        Button volUpButton = (Button)rootView.findViewById(R.id.vol_up_button);
        Button volDwnButton = (Button)rootView.findViewById(R.id.vol_dwn_button);
        Button chUpButton = (Button)rootView.findViewById(R.id.ch_up_button);
        Button chDwnButton = (Button)rootView.findViewById(R.id.ch_dwn_button);
        Button muteButton = (Button)rootView.findViewById(R.id.mute_button);
        Button backButton = (Button)rootView.findViewById(R.id.back_button);
        Button lastButton = (Button)rootView.findViewById(R.id.last_button);
        Button reloadButton = (Button)rootView.findViewById(R.id.reload_button);
        Button enterButton = (Button)rootView.findViewById(R.id.enter_button);
        Button backForwardButton = (Button)rootView.findViewById(R.id.back_forward_button);
        Button red_button = (Button)rootView.findViewById(R.id.red_button);
        Button green_button = (Button)rootView.findViewById(R.id.green_button);
        Button yellow_button = (Button)rootView.findViewById(R.id.yellow_button);
        Button blue_button = (Button)rootView.findViewById(R.id.blue_button);
        Button up_button = (Button)rootView.findViewById(R.id.up_button);
        Button left_button = (Button)rootView.findViewById(R.id.left_button);
        Button right_button = (Button)rootView.findViewById(R.id.right_button);


        onButton.setOnClickListener(this);
        offButton.setOnClickListener(this);
        powerButton.setOnClickListener(this);
        app_menu.setOnClickListener(this);

        ch1Button.setOnClickListener(this);
        ch3Button.setOnClickListener(this);
        ch4Button.setOnClickListener(this);
        ch5Button.setOnClickListener(this);
        ch6Button.setOnClickListener(this);
        ch7Button.setOnClickListener(this);
        ch9Button.setOnClickListener(this);
        ch0Button.setOnClickListener(this);

        volUpButton.setOnClickListener(this);
        volDwnButton.setOnClickListener(this);
        chUpButton.setOnClickListener(this);
        chDwnButton.setOnClickListener(this);
        muteButton.setOnClickListener(this);
        backButton.setOnClickListener(this);
        lastButton.setOnClickListener(this);
        backForwardButton.setOnClickListener(this);
        enterButton.setOnClickListener(this);
        reloadButton.setOnClickListener(this);
        red_button.setOnClickListener(this);
        green_button.setOnClickListener(this);
        yellow_button.setOnClickListener(this);
        blue_button.setOnClickListener(this);
        up_button.setOnClickListener(this);
        left_button.setOnClickListener(this);
        right_button.setOnClickListener(this);

        // Filled before onCreateView returns, so the map is complete before these views are shown.
        // Each of the 29 buttons registered above gets an entry, so a click on any of them finds a
        // pattern.
        commandCodes = new SparseArray<>();
        // Each code is converted once here; on devices taking the scaled branch this one yields
        // "38028,884,884,884,884,1768,..." with 24 durations.
        commandCodes.put(R.id.on_button, convertToPattern("0000 006D 000C 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0044 0022 0022 0044 0022 0022 0A40"));
        commandCodes.put(R.id.off_button, convertToPattern("0000 006D 000C 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0044 0022 0022 0044 0044 0022 0A40"));
        commandCodes.put(R.id.power_button, convertToPattern("0000 006D 000C 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0044 0022 0022 0022 0022 0044 0022 0022 0022 0022 0A40"));
        commandCodes.put(R.id.back_button, convertToPattern("0000 006D 000D 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0044 0022 0A40"));
        commandCodes.put(R.id.last_button, convertToPattern("0000 006D 000C 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0044 0044 0A40"));
        commandCodes.put(R.id.back_forward_button, convertToPattern("0000 006D 000D 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0044 0022 0022 0022 0A40"));
        commandCodes.put(R.id.reload_button, convertToPattern("0000 006D 000C 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0044 0044 0022 0022 0A40"));
        commandCodes.put(R.id.enter_button, convertToPattern("0000 006D 000C 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0044 0044 0044 0022 0A40"));
        commandCodes.put(R.id.app_menu, convertToPattern("0000 006D 000C 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0044 0022 0022 0044 0A40"));
        commandCodes.put(R.id.ch_1_button, convertToPattern("0000 006D 000D 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0A40"));
        commandCodes.put(R.id.ch_3_button, convertToPattern("0000 006D 000D 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0A40"));
        commandCodes.put(R.id.ch_4_button, convertToPattern("0000 006D 000C 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0044 0044 0022 0022 0022 0022 0A40"));
        commandCodes.put(R.id.ch_5_button, convertToPattern("0000 006D 000C 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0044 0044 0022 0022 0044 0022 0A40"));
        commandCodes.put(R.id.ch_6_button, convertToPattern("0000 006D 000B 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0044 0044 0022 0022 0044 0044 0A40"));
        commandCodes.put(R.id.ch_7_button, convertToPattern("0000 006D 000B 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0044 0044 0022 0022 0022 0022 0044 0044 0A40"));
        commandCodes.put(R.id.ch_9_button, convertToPattern("0000 006D 000C 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0044 0044 0022 0022 0022 0022 0044 0022 0A40"));
        commandCodes.put(R.id.ch_0_button, convertToPattern("0000 006D 000C 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0044 0044 0022 0022 0022 0022 0022 0022 0A40"));
        commandCodes.put(R.id.vol_up_button, convertToPattern("0000 006D 000B 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0044 0022 0022 0044 0044 0044 0044 0022 0A40"));
        commandCodes.put(R.id.vol_dwn_button, convertToPattern("0000 006D 000B 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0044 0044 0044 0044 0044 0022 0A40"));
        commandCodes.put(R.id.ch_up_button, convertToPattern("0000 006D 000B 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0044 0044 0044 0022 0022 0044 0A40"));
        commandCodes.put(R.id.ch_dwn_button, convertToPattern("0000 006D 000B 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0044 0044 0044 0044 0022 0022 0A40"));
        commandCodes.put(R.id.mute_button, convertToPattern("0000 006D 000C 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0044 0044 0022 0022 0022 0022 0022 0022 0022 0022 0A40"));
        commandCodes.put(R.id.red_button, convertToPattern("0000 006D 000C 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0044 0044 0022 0022 0022 0022 0022 0022 0044 0022 0A40"));
        commandCodes.put(R.id.green_button, convertToPattern("0000 006D 000C 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0044 0022 0022 0044 0022 0022 0022 0022 0022 0022 0A40"));
        commandCodes.put(R.id.yellow_button, convertToPattern("0000 006D 000B 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0044 0022 0022 0044 0044 0022 0022 0044 0A40"));
        commandCodes.put(R.id.blue_button, convertToPattern("0000 006D 000B 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0044 0022 0022 0044 0044 0044 0022 0022 0A40"));
        commandCodes.put(R.id.up_button, convertToPattern("0000 006D 000B 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0044 0022 0022 0044 0022 0022 0044 0044 0A40"));
        commandCodes.put(R.id.left_button, convertToPattern("0000 006D 000C 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0044 0044 0022 0022 0044 0022 0022 0022 0A40"));
        commandCodes.put(R.id.right_button, convertToPattern("0000 006D 000C 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0044 0022 0022 0044 0044 0022 0022 0022 0022 0022 0A40"));


        // On API 19 and above only irManager is set up; irdaService and irsendMethod stay null
        // there.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT){
            initConsumerIr();
        }
        else if(Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT){
            // Below API 19 the feature flag is not reported, so the emitter is taken as present when
            // the vendor service exists; a missing service would make getClass throw.
            hasIrEmitter = getActivity().getSystemService("irda") != null;
            if(hasIrEmitter){
                initIrda();
                hasIrEmitter = irsendMethod != null;
            }
        }


        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

}
