/*
 * Shows a TV remote whose buttons send infrared codes, plus a separate button that cycles the
 * pages of a view flipper with fade animations. onCreateView wires every key to this fragment's
 * onClick and converts each key's Pronto hex code with buildPattern into a comma-separated string
 * of frequency and durations, keyed by view id. It then prepares one of two senders, chosen by
 * Android version. From KitKat on, onClick parses the string and sends it through
 * ConsumerIrManager; below KitKat it passes the whole string to a write_irsend method found by
 * reflection on the irda system service. The hasConsumerIr flag, set in onCreateView, gates both
 * senders, so onCreateView must run before any click.
 */
package zalrilix.remote.control.for_.infrared;

import android.annotation.TargetApi;
import android.content.Context;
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
 * Implements OnClickListener itself, so one onClick serves every remote key; only the flip button
 * has its own listener.
 */
public class IrRemoteFragment92 extends Fragment implements View.OnClickListener{
    /**
     * Object returned by getSystemService("irda"), kept untyped because its class is reached only
     * through reflection in initIrda.
     */
    Object irdaService;
    /**
     * Set by initConsumerIr on KitKat and later and used by transmitPattern.
     */
    ConsumerIrManager consumerIr;
    /**
     * The write_irsend(String) method found on irdaService's class, or null when that lookup
     * failed.
     */
    Method writeIrsendMethod;
    /**
     * Set in onCreateView from the consumerir system feature flag, or below KitKat from whether
     * initIrda found write_irsend. Both send paths check it before using the IR objects and show a
     * toast when it is false.
     */
    Boolean hasConsumerIr;
    /**
     * Maps each key's view id to the string buildPattern produced, such as "36044,832,832,...," on
     * an API level above 19; a button with no entry sends nothing.
     */
    SparseArray<String> patternCodes;
    View rootView;
    Button flipButton;
    ViewFlipper flipper;
    Animation fadeInAnimation;
    Animation fadeOutAnimation;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Connect all the buttons
        rootView = inflater.inflate(R.layout.fragment_ir_remote_control_92, container, false);

        flipButton = (Button) rootView.findViewById(R.id.flip_button);
        flipper = (ViewFlipper) rootView.findViewById(R.id.flipper);

        // Both animations are loaded with the application context and reused by the flipper for
        // every page change.
        fadeInAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_in);
        fadeOutAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_out);

        flipper.setInAnimation(fadeInAnimation);
        flipper.setOutAnimation(fadeOutAnimation);

        flipButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // showNext wraps from the last child back to the first, so repeated presses cycle
                // through all pages.
                flipper.showNext();
            }
        });

        // check for Ir capability
        hasConsumerIr = getActivity().getApplicationContext().getPackageManager().hasSystemFeature("android.hardware.consumerir");

        Button volumeDownButton = (Button) rootView.findViewById(R.id.volumeDown);
        volumeDownButton.setOnClickListener(this);
        
        Button volumeUpButton = (Button) rootView.findViewById(R.id.volumeUp);
        volumeUpButton.setOnClickListener(this);
        
        Button channelUpButton = (Button) rootView.findViewById(R.id.channelUp);
        channelUpButton.setOnClickListener(this);
        
        Button volumeMuteButton = (Button) rootView.findViewById(R.id.volumeMute);
        volumeMuteButton.setOnClickListener(this);
        
        Button channelDownButton = (Button) rootView.findViewById(R.id.channelDown);
        channelDownButton.setOnClickListener(this);
        
        Button okButton = (Button) rootView.findViewById(R.id.ok);
        okButton.setOnClickListener(this);
        
        Button inputButton = (Button) rootView.findViewById(R.id.input);
        inputButton.setOnClickListener(this);
        
        Button powerButton = (Button) rootView.findViewById(R.id.power);
        powerButton.setOnClickListener(this);
        
        Button pictureModeButton = (Button) rootView.findViewById(R.id.pictureMode);
        pictureModeButton.setOnClickListener(this);
        
        Button subtitleButton = (Button) rootView.findViewById(R.id.subtitle);
        subtitleButton.setOnClickListener(this);
        
        Button exitChsButton = (Button) rootView.findViewById(R.id.exitChs);
        exitChsButton.setOnClickListener(this);
        
        Button goBackButton = (Button) rootView.findViewById(R.id.goBack);
        goBackButton.setOnClickListener(this);
        
        Button clearButton = (Button) rootView.findViewById(R.id.clear);
        clearButton.setOnClickListener(this);
        
        Button infoButton = (Button) rootView.findViewById(R.id.info);
        infoButton.setOnClickListener(this);
        
        Button one_tv = (Button) rootView.findViewById(R.id.key1);
        one_tv.setOnClickListener(this);
        
        Button two_tv = (Button) rootView.findViewById(R.id.key2);
        two_tv.setOnClickListener(this);
        
        Button three_tv = (Button) rootView.findViewById(R.id.key3);
        three_tv.setOnClickListener(this);
        
        Button four_tv = (Button) rootView.findViewById(R.id.key4);
        four_tv.setOnClickListener(this);
        
        Button five_tv = (Button) rootView.findViewById(R.id.key5);
        five_tv.setOnClickListener(this);
        
        Button six_tv = (Button) rootView.findViewById(R.id.key6);
        six_tv.setOnClickListener(this);
        
        Button seven_tv = (Button) rootView.findViewById(R.id.key7);
        seven_tv.setOnClickListener(this);
        
        Button eight_tv = (Button) rootView.findViewById(R.id.key8);
        eight_tv.setOnClickListener(this);
        
        Button nine_tv = (Button) rootView.findViewById(R.id.key9);
        nine_tv.setOnClickListener(this);
        
        Button zero_tv = (Button) rootView.findViewById(R.id.key0);
        zero_tv.setOnClickListener(this);
        
        Button menuButton = (Button) rootView.findViewById(R.id.menu);
        menuButton.setOnClickListener(this);
        
        Button settingsButton = (Button) rootView.findViewById(R.id.settings);
        settingsButton.setOnClickListener(this);
        
        Button enterButton = (Button) rootView.findViewById(R.id.enter);
        enterButton.setOnClickListener(this);
        
        Button smartHubButton = (Button) rootView.findViewById(R.id.smartHub);
        smartHubButton.setOnClickListener(this);
        
        Button watchTvButton = (Button) rootView.findViewById(R.id.watchTv);
        watchTvButton.setOnClickListener(this);
        
        // The strings are built each time the view is created, and their durations depend on the
        // device's release and manufacturer as read inside buildPattern.
        patternCodes = new SparseArray<String>();

        patternCodes.put(R.id.volumeUp, buildPattern("0000 0073 0000 000C 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0040 0020 0020 0CC8"));
        patternCodes.put(R.id.volumeDown, buildPattern("0000 0073 0000 000C 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0040 0040 0020 0CA8"));
        patternCodes.put(R.id.channelUp, buildPattern("0000 0073 0000 000C 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0020 0020 0040 0020 0020 0020 0020 0CC8"));
        patternCodes.put(R.id.channelDown, buildPattern("0000 0073 0000 000D 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0CA8"));
        patternCodes.put(R.id.ok, buildPattern("0000 0073 0000 000C 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0CC8"));
        patternCodes.put(R.id.input, buildPattern("0000 0073 0000 000D 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0020 0CA8"));

        patternCodes.put(R.id.power, buildPattern("0000 0073 0000 000C 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0CC8"));
        patternCodes.put(R.id.pictureMode, buildPattern("0000 0073 0000 000C 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0040 0020 0CA8"));
        patternCodes.put(R.id.subtitle, buildPattern("0000 0073 0000 000C 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0040 0CC8"));

        patternCodes.put(R.id.exitChs, buildPattern("0000 0073 0000 000D 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0CA8"));
        patternCodes.put(R.id.goBack, buildPattern("0000 0073 0000 000C 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0020 0020 0CC8"));
        patternCodes.put(R.id.clear, buildPattern("0000 0073 0000 000C 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0040 0020 0CA8"));
        patternCodes.put(R.id.volumeMute, buildPattern("0000 0073 0000 000D 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0CC8"));
        patternCodes.put(R.id.info, buildPattern("0000 0073 0000 000D 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0CA8"));
        patternCodes.put(R.id.key1, buildPattern("0000 0073 0000 000B 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0020 0020 0040 0040 0CC8"));
        patternCodes.put(R.id.key3, buildPattern("0000 0073 0000 000C 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0020 0020 0020 0020 0CC8"));
        patternCodes.put(R.id.key8, buildPattern("0000 0073 0000 000C 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0020 0020 0040 0020 0CA8"));
        patternCodes.put(R.id.key4, buildPattern("0000 0073 0000 000C 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0020 0020 0020 0020 0020 0020 0CC8"));
        patternCodes.put(R.id.key9, buildPattern("0000 0073 0000 000C 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0020 0020 0020 0020 0040 0020 0CA8"));
        patternCodes.put(R.id.menu, buildPattern("0000 0073 0000 000B 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0040 0020 0020 0020 0020 0040 0CC8"));
        patternCodes.put(R.id.key6, buildPattern("0000 0073 0000 000C 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0040 0040 0020 0020 0020 0020 0020 0CA8"));
        patternCodes.put(R.id.key5, buildPattern("0000 0073 0000 000B 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0040 0040 0020 0020 0040 0CC8"));
        patternCodes.put(R.id.key7, buildPattern("0000 0073 0000 000B 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0040 0040 0040 0020 0020 0CC8"));
        patternCodes.put(R.id.key2, buildPattern("0000 0073 0000 000B 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0040 0020 0020 0040 0040 0CC8"));
        patternCodes.put(R.id.key0, buildPattern("0000 0073 0000 000B 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0040 0040 0040 0040 0020 0CA8"));
        patternCodes.put(R.id.settings, buildPattern("0000 0073 0000 000C 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0020 0020 0040 0020 0020 0CC8"));
        patternCodes.put(R.id.enter, buildPattern("0000 0073 0000 000B 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0040 0020 0020 0040 0CC8"));
        patternCodes.put(R.id.smartHub, buildPattern("0000 0073 0000 000C 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0020 0020 0040 0040 0020 0CA8"));
        patternCodes.put(R.id.watchTv, buildPattern("0000 0073 0000 000B 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0040 0040 0020 0020 0CC8"));

        // KitKat and later get the public ConsumerIrManager. Older releases use the reflective
        // irda service, and only when that service exists.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            initConsumerIr();
        } else 
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT && getActivity().getSystemService("irda") != null) {
            initIrda();
            // Below KitKat the feature flag is replaced by whether reflection found write_irsend.
            // When the irda service is absent, neither init runs and the flag keeps the feature
            // value set above.
            hasConsumerIr = writeIrsendMethod != null;
        }

        return rootView;
    }

    /**
     * Parses the stored string back into numbers and sends it through ConsumerIrManager; the first
     * field is the carrier frequency and the rest are durations.
     */
    @TargetApi(Build.VERSION_CODES.M)
    private void transmitPattern(View v) {
        String receivedPattern = patternCodes.get(v.getId());
        if (receivedPattern != null && hasConsumerIr) {
            // buildPattern leaves a trailing comma, but String.split drops trailing empty strings,
            // so "36044,832,832," splits into three fields and pattern gets length two.
            String patterns[] = receivedPattern.split(",");
            int pattern[] = new int[patterns.length - 1];
            for (int i = 0; i < pattern.length; i++) {
                pattern[i] = Integer.parseInt(patterns[i + 1]);
                Log.d("PATTERN", patterns[i + 1]);
            }

            try {
                // Each press sends the same frame twice in a row, both times at the frequency in
                // the first field.
                consumerIr.transmit(Integer.parseInt(patterns[0]), pattern);
                consumerIr.transmit(Integer.parseInt(patterns[0]), pattern);
                Log.d("FREQ", patterns[0]);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }

        }
        else if (!hasConsumerIr) {
            Toast.makeText(getActivity().getApplicationContext(), getString(R.string.no_ir_capability), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Sends the comma-separated string unchanged to the write_irsend method found in initIrda. If
     * that lookup failed, hasConsumerIr is false and only the toast is shown.
     */
    private void sendViaIrda(View v) {
        String receivedPattern = patternCodes.get(v.getId());

        if (receivedPattern != null && hasConsumerIr) {
            try {
                // The string is passed exactly as built, trailing comma included, with no parsing.
                writeIrsendMethod.invoke(irdaService, receivedPattern);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        }
        else if (!hasConsumerIr) {
            Toast.makeText(getActivity().getApplicationContext(), getString(R.string.no_ir_capability), Toast.LENGTH_LONG).show();
        }
    }

    // Converts a Pronto hex code into a "frequency,duration,duration,..." string
    protected String buildPattern(String ircode) {
        // Splits on single spaces, so the words must be separated by exactly one space; the copy
        // into an ArrayList is needed because the fixed-size list from Arrays.asList rejects
        // remove.
        List<String> raw = new ArrayList<String>(Arrays.asList(ircode.split(" ")));
        // The first word is discarded unread.
        raw.remove(0);

        // The second word is parsed as hex; every code here has 0x0073, which is 115.
        int freq = Integer.parseInt(raw.remove(0), 16);
        // The third and fourth words are discarded, so every remaining word, including the final
        // long one, becomes a duration whatever those header words hold.
        raw.remove(0);
        raw.remove(0);

        for (int i = 0; i < raw.size(); i++) {
            // On API 19 before 4.4.3 (and below API 19 on non-HTC devices), durations are written
            // as carrier cycle counts, so 0x0020 becomes "32".
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT && Build.VERSION.RELEASE.compareTo("4.4.3") < 0) {
                raw.set(i, Integer.toString(Integer.parseInt(raw.get(i), 16)));
            }
            else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT || (Build.MANUFACTURER.equalsIgnoreCase("HTC"))) {
                // Covers API levels above 19, API 19 at release 4.4.3 or later, and HTC devices
                // below 19; 0x0020 becomes 32 * 26 = 832.
                raw.set(i, Integer.toString(Integer.parseInt(raw.get(i), 16) * 26));
            }
            else {
                raw.set(i, Integer.toString(Integer.parseInt(raw.get(i), 16)));
            }
        }
        // The frequency is prepended only after the loop, so it is never converted as a duration;
        // 115 gives 1000000 / (115 * 0.241246) ≈ 36044.7, which the int cast truncates to 36044.
        raw.add(0, Integer.toString((int)(1000000/(freq * 0.241246))));
        
        // Every element is followed by a comma, which leaves one trailing comma that
        // transmitPattern's split ignores.
        String pattern = "";
        for (String element : raw) {
            pattern += element + ",";
        }

        return pattern;
    }

    @TargetApi(Build.VERSION_CODES.M)
    public void initConsumerIr() {
        // Runs from onCreateView on KitKat and later, before any click can reach transmitPattern.
        consumerIr = (ConsumerIrManager) getActivity().getSystemService(Context.CONSUMER_IR_SERVICE);
    }

    
    
    /**
     * Requires a non-null irda service, because getClass on null throws; onCreateView checks for
     * it first. getMethod finds only public methods matching the name and a single String
     * parameter, and on failure writeIrsendMethod stays null after the stack trace is printed.
     */
    public void initIrda() {
        irdaService = getActivity().getSystemService("irda");
        Class cl = irdaService.getClass();
        Class[] paramTypes = new Class[1];
        paramTypes[0] = String.class;
        try {
            writeIrsendMethod = cl.getMethod("write_irsend", paramTypes);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
    }

    
    /**
     * Only calls the base class; all setup happens in onCreateView.
     */
    @Override
    public void onResume() {
        super.onResume();
    }


    @Override
    public void onClick(View v) {
        // The two branches cover every API level and split at KitKat exactly as onCreateView did,
        // so each click uses the sender that was initialised.
        if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
            transmitPattern(v);
        }
        else if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.KITKAT) {
            sendViaIrda(v);
        }
        
    }
}
