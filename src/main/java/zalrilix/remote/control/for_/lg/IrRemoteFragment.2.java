/*
 * Shows a paged infrared remote and turns each button press into an IR transmission. onCreateView
 * inflates the layout, points every remote button at this fragment's onClick, converts the stored
 * hex timing codes with buildPatternString into comma-separated strings keyed by button id, and
 * then prepares one of two senders. onClick picks a sender by API level. From API 19,
 * sendWithConsumerIr parses the string and calls ConsumerIrManager; below it, sendWithIrda hands
 * the string to a write_irsend method found by reflection on the "irda" system service. The
 * patterns map, the sender objects and the hasConsumerIr flag are filled in onCreateView, and the
 * click path only reads them afterwards.
 */
package zalrilix.remote.control.for_.lg;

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
 * {@link Fragment} showing an infrared remote whose buttons send stored IR patterns.
 */
public class IrRemoteFragment extends Fragment implements View.OnClickListener {

    /**
     * Maps a button's view id to its converted pattern: carrier frequency in Hz first, then the
     * durations, each followed by a comma. It is filled once in onCreateView, and an id with no
     * entry returns null.
     */
    SparseArray<String> patterns;

    View rootView;
    /**
     * Holds the remote's pages; nextButton advances it using the two fade animations below.
     */
    ViewFlipper flipper;
    Button nextButton;
    Animation inAnimation;
    Animation outAnimation;

    /**
     * Set only from API 19, by initConsumerIr.
     */
    ConsumerIrManager consumerIrManager;
    /**
     * Both are set only below API 19 and only when the "irda" system service exists. irsendMethod
     * stays null if that service's class has no public write_irsend(String).
     */
    Object irdaService;
    Method irsendMethod;
    /**
     * Starts as the platform's consumer IR feature flag. Below API 19, with an irda service
     * present, it is overwritten by whether irsendMethod was found. Both send methods auto-unbox
     * it as the gate between sending and showing the unsupported message.
     */
    Boolean hasConsumerIr;

    /**
     * The annotation only affects lint checks; onClick calls this from API 19 on.
     */
    @TargetApi(23)
    private void sendWithConsumerIr(View v) {
        // A null means the clicked id has no stored pattern. When IR is present, nothing is sent
        // and no message appears.
        String pattern = patterns.get(v.getId());

        if (pattern != null && hasConsumerIr) {
            // split drops the trailing empty field left by buildPatternString's final comma, so
            // parts[0] is the frequency and each later element is a duration. For
            // "38028,8918,4472," parts has three items, and intParts gets 8918 and 4472.
            String[] parts = pattern.split(",");
            int[] intParts = new int[parts.length - 1];
            for (int i = 0; i < intParts.length; i++) {
                // The index is offset by one because parts[0] holds the frequency, not a duration.
                intParts[i] = Integer.parseInt(parts[i + 1]);
                Log.d("PATTERN", parts[i + 1]);
            }

            try {
                // The same frequency and durations are passed twice in a row, so each press sends
                // the frame twice.
                consumerIrManager.transmit(Integer.parseInt(parts[0]), intParts);
                consumerIrManager.transmit(Integer.parseInt(parts[0]), intParts);
                Log.d("FREQ", parts[0]);
            } catch (IllegalArgumentException exc) {
                exc.printStackTrace();
            }
        } else if (!hasConsumerIr){
            // Reached only when the flag says no IR. The toast uses the activity's application
            // context, so the fragment must be attached.
            Toast.makeText(getActivity().getApplicationContext(), getString(R.string.err_device_does_not_support_ir), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Below API 19, hands the stored pattern unchanged to the reflected write_irsend. The string
     * has the comma format that buildPatternString produced at creation time.
     */
    private void sendWithIrda(View v) {
        String pattern = patterns.get(v.getId());

        // This is gated on hasConsumerIr as well. Below API 19, onCreateView sets the flag from
        // whether initIrda found irsendMethod, so the method exists before it is invoked here.
        if (pattern != null && hasConsumerIr) {
            try {
                // irdaService is the receiver, and the pattern is the single String argument
                // matching the parameter list looked up in initIrda.
                irsendMethod.invoke(irdaService, pattern);
            } catch (IllegalArgumentException exc) {
                // Reflection failures are only printed. This includes exceptions thrown inside
                // write_irsend, which arrive wrapped as InvocationTargetException.
                exc.printStackTrace();
            } catch (IllegalAccessException exc) {
                exc.printStackTrace();
            } catch (InvocationTargetException exc) {
                exc.printStackTrace();
            }
        } else if (!hasConsumerIr){
            Toast.makeText(getActivity().getApplicationContext(), getString(R.string.err_device_does_not_support_ir), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Converts a space-separated hex timing code into the comma string stored in patterns. The
     * first word is discarded, the second gives the carrier frequency, and the third and fourth
     * are discarded. Each remaining word is a duration converted as chosen below, and then the
     * frequency in Hz is put in front. The input needs at least four words, each valid hex, or a
     * remove or parseInt call throws.
     */
    protected String buildPatternString(String signalStr) {
        // set up
        List<String> signalArrayListStr = new ArrayList<String>(Arrays.asList(signalStr.split(" ")));
        // After this removal the frequency word sits at index 0, so the next remove(0) takes it.
        signalArrayListStr.remove(0);
        // Worked example: a code of 0x6D is 109. 109 * 0.241246 gives about 26.30 us. The insert
        // after the loop then turns that into 1000000 / 26.30, or about 38028 Hz.
        int freqWord = Integer.parseInt(signalArrayListStr.remove(0), 16); // Frequency code; code * 0.241246 is the carrier period in micro seconds
        // These two words are dropped unread, so the loop below treats every word that remains as
        // a duration.
        signalArrayListStr.remove(0);
        signalArrayListStr.remove(0);

        // How durations are converted depends on the platform. On API 19 before 4.4.3, and below
        // API 19 on non-HTC devices, each hex count becomes its decimal value. From 4.4.3 on, or
        // on any HTC device, it becomes the decimal value times 26.
        for (int i = 0; i < signalArrayListStr.size(); i++) {
            // Edge case, KitKat before 4.4.3
            if (Build.VERSION.SDK_INT == 19 && Build.VERSION.RELEASE.compareTo("4.4.3") < 0) {
                // compareTo compares strings, so "4.4.2" sorts before "4.4.3" because its last
                // character is lower, and "4.4" sorts before it as a prefix. Here 0157 becomes
                // "343".
                signalArrayListStr.set(i, Integer.toString(Integer.parseInt(signalArrayListStr.get(i), 16)));
            }
            // KitKat 4.4.3 and later, and HTC devices
            else if (Build.VERSION.SDK_INT >= 19 ||
                    Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
                // Example: 0015 becomes 21 * 26 = 546, and 0157 becomes 343 * 26 = 8918.
                signalArrayListStr.set(i, Integer.toString(Integer.parseInt(signalArrayListStr.get(i), 16) * 26));
            } else {
                // Below API 19 on a non-HTC device, the duration keeps the plain decimal value,
                // the same as early KitKat.
                signalArrayListStr.set(i, Integer.toString(Integer.parseInt(signalArrayListStr.get(i), 16)));
            }
        }

        // This is inserted after the loop so the frequency is not run through the duration
        // conversion. The int cast truncates toward zero. A frequency word of 0 gives infinity,
        // which casts to Integer.MAX_VALUE.
        signalArrayListStr.add(0, Integer.toString( (int)(1000000 / (freqWord * 0.241246))));

        //REBUILD ARRAY AS STRING
        Iterator<String> sArrayItr = signalArrayListStr.iterator();
        String patternString = "";
        while (sArrayItr.hasNext()) {
            // Every element, including the last, gets a comma, so the result ends in ",".
            // sendWithConsumerIr relies on split dropping that trailing empty field.
            patternString += (sArrayItr.next() + ",");
        }

        return patternString;
    }

    @TargetApi(23)
    public void initConsumerIr() {
        // Stores the platform consumer IR service for sendWithConsumerIr. onCreateView calls this
        // from API 19, before returning the view.
        consumerIrManager = (ConsumerIrManager) getActivity().getSystemService(Context.CONSUMER_IR_SERVICE);
    }

    /**
     * Looks up the "irda" system service and then, by reflection, its public write_irsend method
     * taking one String. onCreateView calls it only after seeing a non-null service, because
     * getClass on null would throw here.
     */
    public void initIrda() {
        irdaService = getActivity().getSystemService("irda");
        Class irdaClass = irdaService.getClass();
        Class partypes[] = new Class[1];
        partypes[0] = String.class;
        try {
            // getMethod finds public methods only, including inherited ones. On
            // NoSuchMethodException the trace is printed, and irsendMethod keeps its previous
            // value, null on first use.
            irsendMethod = irdaClass.getMethod("write_irsend", partypes);
        } catch (NoSuchMethodException exc) {
            exc.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        // Every remote button shares this listener. The API split must match the one in
        // onCreateView, so that the sender used here is the one that was initialised.
        if (Build.VERSION.SDK_INT >= 19) {
            sendWithConsumerIr(v);
        } else if (Build.VERSION.SDK_INT < 19) {
            sendWithIrda(v);
        }
    }

    @Override
    public View onCreateView (LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_ir_remote, container, false);

        nextButton = (Button) rootView.findViewById(R.id.nextButton);
        flipper = (ViewFlipper) rootView.findViewById(R.id.flipper);
        // Both animations come from the framework fade resources and are set on the flipper, so
        // each showNext fades the current page out and the next one in.
        inAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(),
                android.R.anim.fade_in);
        outAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(),
                android.R.anim.fade_out);
        flipper.setInAnimation(inAnimation);
        flipper.setOutAnimation(outAnimation);

        nextButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // showNext wraps from the last child back to the first, so the single button
                // cycles through all pages.
                flipper.showNext();
            }
        });

        // Read before any init, so that below API 19 the later branch can override it; from API 19
        // it keeps the value the platform reports.
        hasConsumerIr = getActivity().getApplicationContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CONSUMER_IR);
        // Each remote button registers this fragment, so onClick looks up the pattern by the
        // clicked view's id.
        Button muteButton = (Button) rootView.findViewById(R.id.muteButton);
        muteButton.setOnClickListener(this);
        Button backButton = (Button) rootView.findViewById(R.id.backButton);
        backButton.setOnClickListener(this);
        Button LButton = (Button) rootView.findViewById(R.id.LButton);
        LButton.setOnClickListener(this);
        Button RButton = (Button) rootView.findViewById(R.id.RButton);
        RButton.setOnClickListener(this);
        Button upMenuButton = (Button) rootView.findViewById(R.id.upMenuButton);
        upMenuButton.setOnClickListener(this);
        Button leftMenuButton = (Button) rootView.findViewById(R.id.leftMenuButton);
        leftMenuButton.setOnClickListener(this);
        Button downMenuButton = (Button) rootView.findViewById(R.id.downMenuButton);
        downMenuButton.setOnClickListener(this);
        Button rightMenuButton = (Button) rootView.findViewById(R.id.rightMenuButton);
        rightMenuButton.setOnClickListener(this);
        Button select1Button = (Button) rootView.findViewById(R.id.select1Button);
        select1Button.setOnClickListener(this);
        Button select2Button = (Button) rootView.findViewById(R.id.select2Button);
        select2Button.setOnClickListener(this);
        Button select3Button = (Button) rootView.findViewById(R.id.select3Button);
        select3Button.setOnClickListener(this);
        Button redButton = (Button) rootView.findViewById(R.id.redButton);
        redButton.setOnClickListener(this);
        Button yellowButton = (Button) rootView.findViewById(R.id.yellowButton);
        yellowButton.setOnClickListener(this);
        Button purpleButton = (Button) rootView.findViewById(R.id.purpleButton);
        purpleButton.setOnClickListener(this);
        Button blueButton = (Button) rootView.findViewById(R.id.blueButton);
        blueButton.setOnClickListener(this);
        Button listButton = (Button) rootView.findViewById(R.id.listButton);
        listButton.setOnClickListener(this);
        Button musicListButton = (Button) rootView.findViewById(R.id.musicListButton);
        musicListButton.setOnClickListener(this);
        Button track1Button = (Button) rootView.findViewById(R.id.track1Button);
        track1Button.setOnClickListener(this);
        Button track2Button = (Button) rootView.findViewById(R.id.track2Button);
        track2Button.setOnClickListener(this);
        Button track3Button = (Button) rootView.findViewById(R.id.track3Button);
        track3Button.setOnClickListener(this);
        Button track4Button = (Button) rootView.findViewById(R.id.track4Button);
        track4Button.setOnClickListener(this);
        Button track5Button = (Button) rootView.findViewById(R.id.track5Button);
        track5Button.setOnClickListener(this);
        Button track6Button = (Button) rootView.findViewById(R.id.track6Button);
        track6Button.setOnClickListener(this);
        Button track7Button = (Button) rootView.findViewById(R.id.track7Button);
        track7Button.setOnClickListener(this);
        Button track8Button = (Button) rootView.findViewById(R.id.track8Button);
        track8Button.setOnClickListener(this);
        Button track9Button = (Button) rootView.findViewById(R.id.track9Button);
        track9Button.setOnClickListener(this);
        Button track10Button = (Button) rootView.findViewById(R.id.track10Button);
        track10Button.setOnClickListener(this);
        Button track11Button = (Button) rootView.findViewById(R.id.track11Button);
        track11Button.setOnClickListener(this);
        Button track12Button = (Button) rootView.findViewById(R.id.track12Button);
        track12Button.setOnClickListener(this);

		// The keys are the same view ids that onClick receives, so patterns.get(v.getId()) finds
		// the matching string. Each string is converted once here rather than on every press.
		patterns = new SparseArray<String>();
        // Every string starts with the same four header words, so all buttons share one carrier
        // frequency and differ only in their duration words.
        patterns.put(R.id.backButton, buildPatternString("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));
        patterns.put(R.id.muteButton, buildPatternString("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));
        patterns.put(R.id.LButton, buildPatternString("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));
        patterns.put(R.id.upMenuButton, buildPatternString("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0689 0157 0056 0015 0E94"));
        patterns.put(R.id.leftMenuButton, buildPatternString("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0689 0157 0056 0015 0E94"));
        patterns.put(R.id.downMenuButton, buildPatternString("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0689 0157 0056 0015 0E94"));
        patterns.put(R.id.rightMenuButton, buildPatternString("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0689 0157 0056 0015 0E94"));
        patterns.put(R.id.select1Button, buildPatternString("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0689 0157 0056 0015 0E94"));
        patterns.put(R.id.select2Button, buildPatternString("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0689 0157 0056 0015 0E94"));
        patterns.put(R.id.select3Button, buildPatternString("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0689 0157 0056 0015 0E94"));
        patterns.put(R.id.redButton, buildPatternString("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        patterns.put(R.id.yellowButton, buildPatternString("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        patterns.put(R.id.RButton, buildPatternString("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0689 0157 0056 0015 0E94"));
        patterns.put(R.id.purpleButton, buildPatternString("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));
        patterns.put(R.id.musicListButton, buildPatternString("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0689 0157 0056 0015 0E94"));
        patterns.put(R.id.track5Button, buildPatternString("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0689 0157 0056 0015 0E94"));
        patterns.put(R.id.track1Button, buildPatternString("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0689 0157 0056 0015 0E94"));
        patterns.put(R.id.track6Button, buildPatternString("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0689 0157 0056 0015 0E94"));
        patterns.put(R.id.track8Button, buildPatternString("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        patterns.put(R.id.track2Button, buildPatternString("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0689 0157 0056 0015 0E94"));
        patterns.put(R.id.track4Button, buildPatternString("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0689 0157 0056 0015 0E94"));
        patterns.put(R.id.listButton, buildPatternString("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0689 0157 0056 0015 0E94"));
        patterns.put(R.id.track7Button, buildPatternString("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0689 0157 0056 0015 0E94"));

        // Init happens after the patterns are built and before the view is returned, so no click
        // can reach a send method uninitialised. Below API 19, the flag tells whether the irda
        // service and its send method were found.
        if (Build.VERSION.SDK_INT >= 19) {
            // From API 19 the consumer IR service is fetched even when hasConsumerIr is false; in
            // that case sendWithConsumerIr shows the toast instead of transmitting.
            initConsumerIr();
        } else if (Build.VERSION.SDK_INT < 19 && getActivity().getSystemService("irda") != null) {
            initIrda();
            hasConsumerIr = irsendMethod != null;
        }

        return rootView;
    }

    @Override
    public void onResume() {
        // Only forwards to the superclass; nothing in this fragment changes on resume.
        super.onResume();
    }
}
