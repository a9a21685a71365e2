/*
 * Turns presses on a remote-control screen into infrared transmissions. onCreateView inflates the
 * layout and wires a page-flip button. It attaches this fragment as the shared listener of every
 * key and decides whether the device can send IR. It also runs each key's Pronto Hex string
 * through buildPattern into a comma-separated string of frequency then durations, stored in
 * patterns under the key's view id. onClick picks the transport by API level: from 19 on,
 * sendViaConsumerIr parses that string for ConsumerIrManager; below 19, sendViaIrda passes it to a
 * write_irsend method found by reflection on the "irda" service.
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
 * Serves as the click listener of every key button itself; all fields below are filled in
 * onCreateView and kept for the life of the fragment instance.
 */
public class IrRemoteFragment26 extends Fragment implements View.OnClickListener {

    /**
     * Handle to the "irda" system service, set only by initIrService on levels below 19;
     * writeMethod is invoked on this object.
     */
    Object irService;
    Method writeMethod;  //used for APIs < 19
    /**
     * Maps a key's view id to the string built by buildPattern: carrier frequency first, then
     * pulse durations, each followed by a comma.
     */
    SparseArray<String> patterns;
    /**
     * Set by initConsumerIr only on API 19 and above, which are also the only levels where
     * sendViaConsumerIr is reached.
     */
    ConsumerIrManager irManager;
    /**
     * Boxed flag set in onCreateView and unboxed by both send methods, so it must be assigned
     * before any key press; below 19 it is narrowed a second time once the reflected method lookup
     * is known.
     */
    Boolean hasIrSupport;
    View rootView;
    Button flipButton;
    /**
     * Fade animations from the platform's built-in resources, used by the flipper for both the
     * incoming and the outgoing page.
     */
    Animation inAnimation, outAnimation;
    ViewFlipper flipper;

    @TargetApi(23)
    private void sendViaConsumerIr(View v)
    {
        // An id without an entry yields null; with IR supported, such a press does nothing and
        // shows no message.
        String code = patterns.get(v.getId());
        if(code != null && hasIrSupport)
        {
            // split drops the trailing empty token left by buildPattern's final comma, so input
            // holds the frequency and then exactly the durations; for example "38380,546,1664,"
            // gives three entries.
            String[] input = code.split(",");
            // One slot fewer than input because input[0] is the carrier frequency, not a duration.
            int[] pattern = new int[input.length - 1];
            for(int i = 0; i < pattern.length; i++)
            {
                // Offset by one to skip the frequency; buildPattern only writes Integer.toString
                // values, so stored entries parse back as decimal ints.
                pattern[i] = Integer.parseInt(input[i + 1]);
                Log.d("PATTERN", input[i+1]);
            }
            try {
                // transmit takes the carrier frequency in Hz and alternating on/off durations; the
                // same frame is sent twice in a row here, so each press emits two copies.
                irManager.transmit(Integer.parseInt(input[0]), pattern);
                irManager.transmit(Integer.parseInt(input[0]), pattern);
                Log.d("FREQ", input[0]);
            }
            catch(IllegalArgumentException e)
            {
                // An IllegalArgumentException from either transmit call is printed and swallowed
                // with no toast; if the first call throws, the second is skipped.
                e.printStackTrace();
            }
        }
        else if(!hasIrSupport)
        {
            // Shown on every press while IR is unsupported, including presses on keys that do have
            // a code.
            Toast.makeText(getActivity().getApplicationContext(), getString(R.string.ir_not_supported), Toast.LENGTH_LONG).show();
        }
    }

    private void sendViaIrda(View v)
    {
        // Same id lookup as the ConsumerIr path, but the stored string is not split or parsed
        // here.
        String code = patterns.get(v.getId());
        if(code != null && hasIrSupport)
        {
            try
            {
                // The Pronto-derived string from buildPattern is handed unchanged to the reflected
                // write_irsend method. If initIrService failed to find that method, onCreateView
                // cleared hasIrSupport, so writeMethod is never null here.
                writeMethod.invoke(irService, code);
            }catch(IllegalArgumentException e){
                // Each failure of the reflective call, including an exception thrown inside
                // write_irsend and wrapped as InvocationTargetException, is only printed; nothing
                // reaches the user.
                e.printStackTrace();
            }catch(IllegalAccessException e){
                e.printStackTrace();
            }catch(InvocationTargetException e){
                e.printStackTrace();
            }
        }
        else if(!hasIrSupport)
        {
            // Same unsupported-device toast as the ConsumerIr path.
            Toast.makeText(getActivity().getApplicationContext(), getString(R.string.ir_not_supported), Toast.LENGTH_LONG).show();
        }
    }

    /** Converts Pronto Hex code to list of delay values
     * In Pronto Hex, each word represents:
     * 0x0000 - 16 bit - Format
     * 2nd word - 16 bit - Frequency Word
     * 3rd word - 16 bit - Number of pulse pairs in burst A
     * 4th word - 16 bit - Number of pulse pairs in burst B
     * ** Remaining words: Pulse pair lengths in burst A, then burst B
     */
    protected String buildPattern(String pronto)
    {
        //convert string to list
        List<String> pattern = new ArrayList<String>(Arrays.asList(pronto.split(" ")));
        // Expects single-space separators and at least four header words; a doubled space leaves
        // an empty token, and Integer.parseInt of an empty string throws NumberFormatException.
        pattern.remove(0); //remove format value
        // The frequency word is hex, and 1000000 divided by word times 0.241246 gives Hz,
        // truncated by the int cast. Example: 006C is 108, 108 × 0.241246 = 26.054568, 1000000 /
        // 26.054568 ≈ 38380.98, stored as 38380. A word of 0000 gives double division by zero,
        // Infinity, which the cast turns into Integer.MAX_VALUE.
        int freq = (int)(1000000/((Integer.parseInt(pattern.remove(0), 16)) * 0.241246)); //carrier frequency in Hz from the frequency word
        // Both burst counts are discarded unchecked, so every remaining word is treated as a
        // duration whatever number of pairs the header announces.
        pattern.remove(0); //remove burst A
        pattern.remove(0); //remove burst B

        // Rewrites each duration in place as a decimal string, keeping the list size and indexes
        // unchanged. The release test below compares strings lexicographically: "4.4.2" and "4.4"
        // sort before "4.4.3", while "4.4.4" does not.
        for(int i = 0; i < pattern.size(); i++)
        {
            // On API 19 before 4.4.3 the raw hex count is passed unscaled, while on later releases
            // (or an HTC device) each count is multiplied by 26. On any other device below 19 the
            // count is passed unscaled too, which is the form sendViaIrda writes.
            if(Build.VERSION.SDK_INT == 19 && Build.VERSION.RELEASE.compareTo("4.4.3") < 0)
            {
                //convert hex number to int directly exclude freq mult
                pattern.set(i, Integer.toString(Integer.parseInt(pattern.get(i), 16)));
            }
            else if (Build.VERSION.SDK_INT >= 19 || Build.MANUFACTURER.equalsIgnoreCase("HTC"))
            {
                //convert to delay value in μs
                pattern.set(i, Integer.toString(Integer.parseInt(pattern.get(i), 16) * 26));
            }
            else
            {
                // Example: 0015 parses to 21 and is stored as 21 here, while the scaling branch
                // above would store 21 × 26 = 546.
                pattern.set(i, Integer.toString(Integer.parseInt(pattern.get(i), 16)));
            }
        }

        // Inserted after the loop so the frequency is not treated as a duration and lands in the
        // first field, which sendViaConsumerIr reads as input[0].
        pattern.add(0, Integer.toString(freq));

        //convert list back to string
        String output = "";
        for(String i : pattern)
        {
            // Every field, the last one included, gets a comma, so the result always ends with
            // ','; the ConsumerIr path's split discards that tail, while the irda path receives
            // the string with it.
            output += i + ",";
        }
        return output;
    }

    @TargetApi(23)
    public void initConsumerIr()
    {
        // Only stores the manager; whether IR hardware exists is decided separately in
        // onCreateView from the package feature flag.
        irManager = (ConsumerIrManager) getActivity().getSystemService(Context.CONSUMER_IR_SERVICE);
    }

    public void initIrService()
    {
        //get the irda service and look up its write method by reflection
        irService = getActivity().getSystemService("irda");
        // initIrService is only called after onCreateView's own lookup of "irda" returned
        // non-null.
        Class c = irService.getClass();
        // A one-element parameter list of String, so getMethod matches only a public write_irsend
        // taking exactly one String argument.
        Class[] cArg = new Class[1];
        cArg[0] = String.class;
        try {
            // A missing method is only logged, writeMethod stays null, and onCreateView clears
            // hasIrSupport.
            writeMethod = c.getMethod("write_irsend", cArg);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View view) {
        // The transport is chosen by API level alone; the two conditions cover every level, so
        // exactly one send method runs per press.
        if (Build.VERSION.SDK_INT >= 19) {
            sendViaConsumerIr(view);
        }
        else if (Build.VERSION.SDK_INT < 19) {
            sendViaIrda(view);
        }

    }
    /**
     * Builds the view and all IR state in a fixed order: support flag, listeners, pattern map,
     * then transport setup, which below API 19 may clear the support flag again.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        rootView = inflater.inflate(R.layout.ir_remote_fragment, container, false);

        flipButton = (Button) rootView.findViewById(R.id.flip_button);
        flipper = (ViewFlipper) rootView.findViewById(R.id.viewFlipper);
        inAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_in);
        outAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_out);
        flipper.setInAnimation(inAnimation);
        flipper.setOutAnimation(outAnimation);
        flipButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // showNext moves the flipper to its next child page, wrapping from the last page
                // back to the first.
                flipper.showNext();
            }
        });

        if (Build.VERSION.SDK_INT >= 19) {
            // From API 19 on, support is taken only from the system feature flag for consumer IR.
            hasIrSupport = getActivity().getApplicationContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CONSUMER_IR);
        } else {
            // Below 19, a non-null "irda" service counts as support for now; this is narrowed
            // later once the write method lookup is done.
            hasIrSupport = getActivity().getSystemService("irda") != null;
        }
        //add listeners to buttons

        Button powerButton = (Button) rootView.findViewById(R.id.power);
        // Every key shares this fragment as listener and onClick tells them apart by view id,
        // which is also the key into patterns, so a new key needs both a listener here and an
        // entry in the map below.
        powerButton.setOnClickListener(this);
        Button ok = (Button) rootView.findViewById(R.id.ok);
        ok.setOnClickListener(this);
        Button menu = (Button) rootView.findViewById(R.id.menu);
        menu.setOnClickListener(this);
        Button inputButton = (Button) rootView.findViewById(R.id.input_source);
        inputButton.setOnClickListener(this);
        Button digitalZero = (Button) rootView.findViewById(R.id.button0);
        digitalZero.setOnClickListener(this);
        Button digitalOne = (Button) rootView.findViewById(R.id.button1);
        digitalOne.setOnClickListener(this);
        Button digitalTwo = (Button) rootView.findViewById(R.id.button2);
        digitalTwo.setOnClickListener(this);
        Button digitalThree = (Button) rootView.findViewById(R.id.button3);
        digitalThree.setOnClickListener(this);
        Button digitalFour = (Button) rootView.findViewById(R.id.button4);
        digitalFour.setOnClickListener(this);
        Button digitalFive = (Button) rootView.findViewById(R.id.button5);
        digitalFive.setOnClickListener(this);
        Button digitalSix = (Button) rootView.findViewById(R.id.button6);
        digitalSix.setOnClickListener(this);
        Button digitalSeven = (Button) rootView.findViewById(R.id.button7);
        digitalSeven.setOnClickListener(this);
        Button digitalEight = (Button) rootView.findViewById(R.id.button8);
        digitalEight.setOnClickListener(this);
        Button digitalNine = (Button) rootView.findViewById(R.id.button9);
        digitalNine.setOnClickListener(this);
        Button volumeUp = (Button) rootView.findViewById(R.id.volume_up);
        volumeUp.setOnClickListener(this);
        Button volumeDown = (Button) rootView.findViewById(R.id.volume_down);
        volumeDown.setOnClickListener(this);
        Button channelUp = (Button) rootView.findViewById(R.id.channel_up);
        channelUp.setOnClickListener(this);
        Button channelDown = (Button) rootView.findViewById(R.id.channel_down);
        channelDown.setOnClickListener(this);
        Button mute = (Button) rootView.findViewById(R.id.mute);
        mute.setOnClickListener(this);
        Button up = (Button) rootView.findViewById(R.id.up);
        up.setOnClickListener(this);
        Button down = (Button) rootView.findViewById(R.id.down);
        down.setOnClickListener(this);
        Button left = (Button) rootView.findViewById(R.id.left);
        left.setOnClickListener(this);
        Button right = (Button) rootView.findViewById(R.id.right);
        right.setOnClickListener(this);
        Button exit = (Button) rootView.findViewById(R.id.exit);
        exit.setOnClickListener(this);
        Button back = (Button) rootView.findViewById(R.id.back);
        back.setOnClickListener(this);
        Button play = (Button) rootView.findViewById(R.id.play);
        play.setOnClickListener(this);
        Button pause = (Button) rootView.findViewById(R.id.pause);
        pause.setOnClickListener(this);
        Button stop = (Button) rootView.findViewById(R.id.stop);
        stop.setOnClickListener(this);
        Button record = (Button) rootView.findViewById(R.id.record);
        record.setOnClickListener(this);

        // Filled before the view is returned, so the map is complete by the time any key can be
        // pressed. Each conversion runs once here, so the device-specific scaling chosen in
        // buildPattern stays fixed for this view's lifetime.
        patterns = new SparseArray<String>();
        // Each Pronto string must start with its four header words, since buildPattern strips
        // exactly four before reading durations.
        patterns.put(R.id.ok, buildPattern("0000 006C 0000 0022 00AB 00AB 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 06EC"));
        patterns.put(R.id.power, buildPattern("0000 006D 0000 0022 00AC 00AB 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689"));
        patterns.put(R.id.menu, buildPattern("0000 006C 0000 0022 00AB 00AB 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 06EC"));
        patterns.put(R.id.button0, buildPattern("0000 006C 0000 0022 00AB 00AB 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 06EC"));
        patterns.put(R.id.button1, buildPattern("0000 006C 0000 0022 00AA 00AA 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 06ED"));
        patterns.put(R.id.button2, buildPattern("0000 006D 0000 0022 00AC 00AB 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689"));
        patterns.put(R.id.button3, buildPattern("0000 006D 0000 0022 00AA 00AA 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 06EA"));
        patterns.put(R.id.button4, buildPattern("0000 006D 0000 0022 00AC 00AB 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689"));
        patterns.put(R.id.button5, buildPattern("0000 006C 0000 0022 00AB 00AB 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 06EC"));
        patterns.put(R.id.button6, buildPattern("0000 006D 0000 0022 00AC 00AB 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689"));
        patterns.put(R.id.button7, buildPattern("0000 006C 0000 0022 00AA 00AA 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 06ED"));
        patterns.put(R.id.button8, buildPattern("0000 006C 0000 0022 00AB 00AB 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 06EC"));
        patterns.put(R.id.input_source, buildPattern("0000 006C 0000 0022 00AB 00AB 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 06EC"));
        patterns.put(R.id.button9, buildPattern("0000 006C 0000 0022 00AB 00AB 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 06EC"));
        patterns.put(R.id.volume_up, buildPattern("0000 006C 0000 0022 00AB 00AB 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 06EC"));
        patterns.put(R.id.channel_up, buildPattern("0000 006C 0000 0022 00AA 00AA 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 06ED"));
        patterns.put(R.id.left, buildPattern("0000 006C 0000 0022 00AA 00AA 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 06ED"));
        patterns.put(R.id.channel_down, buildPattern("0000 006C 0000 0022 00AB 00AB 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 06EC"));
        patterns.put(R.id.right, buildPattern("0000 006D 0000 0022 00AC 00AB 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0689"));
        patterns.put(R.id.back, buildPattern("0000 006C 0000 0022 00AB 00AB 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 06EC"));
        patterns.put(R.id.up, buildPattern("0000 006C 0000 0022 00AB 00AB 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 06EC"));
        patterns.put(R.id.mute, buildPattern("0000 006C 0000 0022 00AB 00AB 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 06EC"));
        patterns.put(R.id.down, buildPattern("0000 006C 0000 0022 00AB 00AB 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 06EC"));
        patterns.put(R.id.volume_down, buildPattern("0000 006D 0000 0022 00AC 00AB 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0689"));
        patterns.put(R.id.exit, buildPattern("0000 006D 0000 0022 00AC 00AB 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0689"));
        patterns.put(R.id.play, buildPattern("0000 006C 0000 0022 00AB 00AB 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 06EC"));
        patterns.put(R.id.pause, buildPattern("0000 006C 0000 0022 00AB 00AB 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 06EC"));
        patterns.put(R.id.stop, buildPattern("0000 006C 0000 0022 00AB 00AB 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 06EC"));
        // SparseArray.put replaces an existing value, so registering the same view id twice would
        // keep only the last pattern.
        patterns.put(R.id.record, buildPattern("0000 006D 0000 0022 00AC 00AB 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0689"));

        if(Build.VERSION.SDK_INT >= 19) {
            // Runs on API 19 and above whatever the support flag says; without support,
            // sendViaConsumerIr never reaches irManager because its flag check comes first.
            initConsumerIr();
        }
        else if(Build.VERSION.SDK_INT < 19)
        {
            // The reflection lookup is skipped when no "irda" service was found, so writeMethod
            // stays null and the flag stays false.
            if(hasIrSupport) {
                initIrService();
                // Folds the lookup result into the flag, so a missing method produces the
                // unsupported toast instead of a reflective call.
                hasIrSupport = writeMethod != null;
            }
        }
        return rootView;
    }

    /**
     * Adds nothing on resume; all IR state and listeners are built once in onCreateView.
     */
    @Override
    public void onResume() {
        super.onResume();
    }
}
