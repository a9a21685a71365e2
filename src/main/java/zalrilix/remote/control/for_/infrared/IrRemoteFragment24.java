/*
 * Builds an infrared remote screen. onCreateView inflates the layout, makes this fragment the
 * click listener of 29 buttons, and turns one Pronto hex string per button into a comma-joined
 * pattern, stored in irCodes under that button's view id. It then picks an IR backend by API
 * level. A click looks up the pattern by view id and sends it through ConsumerIrManager on KitKat
 * and later, or through the reflected write_irsend method of the "irda" service on older releases.
 * hasIrSupport gates both send paths, and a toast replaces the send when it is false. onCreateView
 * must run before any click, because it fills irCodes, the backend fields and hasIrSupport.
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

public class IrRemoteFragment24 extends Fragment implements View.OnClickListener {
    View rootView;
    Button nextButton;
    /**
     * Boxed flag set from the FEATURE_CONSUMER_IR check; on the irda path it is overwritten by
     * whether write_irsend was found. Both send methods unbox it.
     */
    Boolean hasIrSupport;
    /**
     * Maps a button's view id to the string from buildTransmitPattern: the carrier frequency
     * first, then one value per remaining Pronto word, each followed by a comma.
     */
    SparseArray<String> irCodes;
    /**
     * These two fields are set only on pre-KitKat devices that have the "irda" service; otherwise
     * they stay null.
     */
    Object irdaService;
    Method writeIrsendMethod;
    /**
     * Assigned only on KitKat and later by initConsumerIrManager, and read only by transmitIr.
     */
    ConsumerIrManager consumerIrManager;
    ViewFlipper flipper;
    Animation fadeInAnimation;
    Animation fadeOutAnimation;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Passing false leaves attaching to the caller, which adds the returned view to container.
        rootView = inflater.inflate(R.layout.layout_ir_mt24, container, false);
        nextButton = (Button) rootView.findViewById(R.id.next);
        flipper = (ViewFlipper) rootView.findViewById(R.id.viewFlipper);
        fadeInAnimation = AnimationUtils.loadAnimation(
                getContext().getApplicationContext(),
                android.R.anim.fade_in);

        fadeOutAnimation = AnimationUtils.loadAnimation(
                getContext().getApplicationContext(),
                android.R.anim.fade_out);

        // With the stock fade animations set as in and out, each step of the flipper cross-fades
        // between children.
        flipper.setInAnimation(fadeInAnimation);
        flipper.setOutAnimation(fadeOutAnimation);

        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // showNext moves to the following child and wraps from the last child back to the
                // first.
                flipper.showNext();
            }
        });

        // Starts as the platform feature flag; on pre-KitKat devices with the "irda" service it is
        // replaced further down.
        hasIrSupport = getActivity()
                .getApplicationContext()
                .getPackageManager()
                .hasSystemFeature(PackageManager.FEATURE_CONSUMER_IR);

        // Every key below shares this fragment as listener, so onClick tells them apart only by
        // v.getId(). Each id registered here also has an entry in irCodes.
        Button button = (Button) rootView.findViewById(2131755295);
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

        // Keys are the same view ids as the buttons, so insertion order does not matter;
        // SparseArray keeps keys sorted and looks them up by binary search.
        irCodes = new SparseArray<>();
        // On a 4.4.3 or later device this entry starts "30479,492,2494,492,...". Word 0088 is 136,
        // and 1000000/(136*0.241246) truncates to 30479. 000F gives round(15*136*0.241246)=492,
        // and 004C gives round(76*32.809456)=2494.
        irCodes.put(2131755294, buildTransmitPattern("0000 0088 000B 000A 000F 004C 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 01AB 000F 004C 000F 001F 001E 001F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 019C"));
        irCodes.put(2131755295, buildTransmitPattern("0000 0088 000B 000B 000F 004C 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 01AB 000F 004C 000F 000F 000F 001F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 019C"));
        irCodes.put(2131755293, buildTransmitPattern("0000 0088 000B 000A 000F 004C 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 01AB 000F 004C 000F 001F 000F 000F 000F 000F 000F 000F 001E 001F 000F 000F 000F 000F 000F 000F 000F 019C"));
        irCodes.put(2131755296, buildTransmitPattern("0000 0088 000B 000A 000F 004C 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 01AB 000F 004C 000F 000F 000F 001F 000F 000F 000F 000F 001E 001F 000F 000F 000F 000F 000F 000F 000F 019C"));
        irCodes.put(2131755297, buildTransmitPattern("0000 0088 000B 0009 000F 004C 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 01AB 000F 004C 000F 001F 001E 001F 000F 000F 001E 001F 000F 000F 000F 000F 000F 000F 000F 019C"));
        irCodes.put(2131755298, buildTransmitPattern("0000 0088 000B 000A 000F 004C 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 01AB 000F 004C 000F 000F 000F 000F 000F 001F 000F 000F 001E 001F 000F 000F 000F 000F 000F 000F 000F 019C"));
        irCodes.put(2131755299, buildTransmitPattern("0000 0088 000B 0009 000F 004C 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 01AB 000F 004C 000F 001F 000F 000F 001E 001F 001E 001F 000F 000F 000F 000F 000F 000F 000F 019C"));
        irCodes.put(2131755300, buildTransmitPattern("0000 0088 000B 0009 000F 004C 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 01AB 000F 004C 000F 000F 000F 001F 001E 001F 001E 001F 000F 000F 000F 000F 000F 000F 000F 019C"));
        irCodes.put(2131755301, buildTransmitPattern("0000 0088 000B 0009 000F 004C 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 01AB 000F 004C 000F 001F 001E 0010 000F 001F 001E 001F 000F 000F 000F 000F 000F 000F 000F 019C"));
        irCodes.put(2131755302, buildTransmitPattern("0000 0088 000B 000A 000F 004C 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 01AB 000F 004C 000F 000F 000F 000F 000F 000F 000F 001F 001E 001F 000F 000F 000F 000F 000F 000F 000F 019C"));
        irCodes.put(2131755303, buildTransmitPattern("0000 0088 000B 000A 000F 004C 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 01AB 000F 004C 000F 001F 000F 000F 000F 000F 001E 0010 000F 001F 000F 000F 000F 000F 000F 000F 000F 019C"));
        irCodes.put(2131755304, buildTransmitPattern("0000 0088 000B 000A 000F 004C 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 01AB 000F 004C 000F 000F 000F 001F 000F 000F 001E 0010 000F 001F 000F 000F 000F 000F 000F 000F 000F 019C"));
        irCodes.put(2131755306, buildTransmitPattern("0000 0088 000B 000A 000F 004C 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 01AB 000F 004C 000F 001F 000F 000F 000F 000F 000F 000F 001E 001F 000F 000F 000F 000F 000F 000F 000F 019C"));
        irCodes.put(2131755305, buildTransmitPattern("0000 0088 000B 0009 000F 004C 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 01AB 000F 004C 000F 001F 001E 001F 001E 0010 000F 000F 000F 001F 000F 000F 000F 000F 000F 019C"));
        irCodes.put(2131755307, buildTransmitPattern("0000 0088 000B 000A 000F 004C 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 01AB 000F 004C 000F 001F 000F 000F 001E 001F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 019C"));
        irCodes.put(2131755309, buildTransmitPattern("0000 0088 000B 000A 000F 004C 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 01AB 000F 004C 000F 001F 000F 000F 000F 000F 001E 001F 000F 000F 000F 000F 000F 000F 000F 000F 000F 019C"));
        irCodes.put(2131755316, buildTransmitPattern("0000 0088 000B 000A 000F 004C 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 01AB 000F 004C 000F 000F 000F 001F 000F 000F 001E 001F 000F 000F 000F 000F 000F 000F 000F 000F 000F 019C"));
        irCodes.put(2131755310, buildTransmitPattern("0000 0088 000B 0008 000F 004C 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 01AB 000F 004C 000F 001F 001E 001F 001E 001F 001E 001F 000F 000F 000F 000F 000F 019C"));
        irCodes.put(2131755317, buildTransmitPattern("0000 0088 000B 0009 000F 004C 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 01AB 000F 004C 000F 000F 000F 000F 000F 001F 001E 001F 001E 001F 000F 000F 000F 000F 000F 019C"));
        irCodes.put(2131755319, buildTransmitPattern("0000 0088 000B 0009 000F 004C 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 01AB 000F 004C 000F 000F 000F 001F 001E 0010 000F 001F 001E 001F 000F 000F 000F 000F 000F 019C"));
        irCodes.put(2131755313, buildTransmitPattern("0000 0088 000B 000B 000F 004C 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 01AB 000F 004C 000F 001F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 019C"));
        irCodes.put(2131755312, buildTransmitPattern("0000 0088 000B 000A 000F 004C 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 01AB 000F 004C 000F 000F 000F 001F 000F 000F 001E 001F 000F 000F 000F 000F 000F 000F 000F 000F 000F 019C"));
        irCodes.put(2131755314, buildTransmitPattern("0000 0088 000B 000A 000F 004C 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 01AB 000F 004C 000F 001F 000F 000F 000F 000F 001E 001F 000F 000F 000F 000F 000F 000F 000F 000F 000F 019C"));
        irCodes.put(2131755308, buildTransmitPattern("0000 0088 000B 0008 000F 004C 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 01AB 000F 004C 000F 001F 001E 001F 001E 001F 001E 001F 000F 000F 000F 000F 000F 019C"));
        irCodes.put(2131755318, buildTransmitPattern("0000 0088 000B 0009 000F 004C 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 01AB 000F 004C 000F 000F 000F 000F 000F 001F 001E 001F 001E 001F 000F 000F 000F 000F 000F 019C"));
        irCodes.put(2131755320, buildTransmitPattern("0000 0088 000B 0009 000F 004C 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 01AB 000F 004C 000F 001F 001E 001F 001E 0010 000F 000F 000F 001F 000F 000F 000F 000F 000F 019C"));
        irCodes.put(2131755321, buildTransmitPattern("0000 0088 000B 000A 000F 004C 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 01AB 000F 004C 000F 001F 001E 0010 000F 000F 000F 000F 000F 000F 000F 001F 000F 000F 000F 000F 000F 019C"));
        irCodes.put(2131755322, buildTransmitPattern("0000 0088 000B 0009 000F 004C 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 01AB 000F 004C 000F 001F 001E 0010 000F 000F 000F 001F 001E 001F 000F 000F 000F 000F 000F 019C"));
        irCodes.put(2131755323, buildTransmitPattern("0000 0088 000B 0009 000F 004C 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 01AB 000F 004C 000F 001F 001E 001F 001E 0010 000F 001F 000F 000F 000F 000F 000F 000F 000F 019C"));

        // The API level picks the backend: KitKat and later always get ConsumerIrManager, and only
        // older devices with the "irda" service get the reflective service (the feature is never
        // reported there).
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            initConsumerIrManager();
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT && getActivity().getSystemService("irda") != null) {
            initIrdaService();
            // On this path support means only that write_irsend was found by reflection, whatever
            // the feature flag said.
            hasIrSupport = writeIrsendMethod != null;
        }
        // Returned only after irCodes, the backend and hasIrSupport are set, so clicks on this
        // view find everything ready.
        return rootView;
    }

    /**
     * Converts a space-separated Pronto hex string into "freq,v1,v2,...," with a trailing comma.
     * Every word after the fourth becomes one value.
     */
    protected String buildTransmitPattern(String pattern) {
        // Copied into an ArrayList because the Arrays.asList view is fixed-size, and remove would
        // throw on it.
        List<String> transmitPattern = new ArrayList<>(Arrays.asList(pattern.split(" ")));

        // Word 2 holds the frequency, and words 3 and 4 are dropped unread, so the number of
        // values emitted depends only on how many words remain. Fewer than four words make remove
        // throw IndexOutOfBoundsException, and a non-hex word makes parseInt throw
        // NumberFormatException.
        transmitPattern.remove(0); // Should be "0000"
        int frequencyHex = Integer.parseInt(transmitPattern.remove(0), 16);
        transmitPattern.remove(0);
        transmitPattern.remove(0);

        // What the burst values become depends on the platform. On KitKat before 4.4.3 they stay
        // carrier-cycle counts written in decimal. On later releases, or on HTC, each is
        // multiplied by the carrier period to give microseconds. On older non-HTC
        // devices they are carrier-cycle counts in decimal too, and only the irda path reads them.
        for (int i = 0; i < transmitPattern.size(); i++) {
            // RELEASE is compared as a string, so "4.4.2" sorts before "4.4.3". Because this test
            // runs first, the next branch's SDK_INT >= KITKAT test only catches 4.4.3 and later.
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT && Build.VERSION.RELEASE.compareTo("4.4.3") < 0) {
                // For example, the word 000F becomes "15" on this branch and 15 carrier periods in
                // microseconds on the branch below.
                transmitPattern.set(i, Integer.toString(Integer.parseInt(transmitPattern.get(i), 16)));
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT || Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
                // Reached on KitKat 4.4.3 and later API levels, and by HTC on older releases. The
                // rounded product is in microseconds; with frequency word 136, word 004C becomes
                // 2494.
                transmitPattern.set(
                        i,
                        Integer.toString(
                                (int) Math.round(Integer.parseInt(transmitPattern.get(i), 16)
                                        * frequencyHex * 0.241246)
                        )
                );
            } else {
                // Older non-HTC devices get a plain decimal count, as in the early-KitKat branch.
                transmitPattern.set(i, Integer.toString(Integer.parseInt(transmitPattern.get(i), 16)));
            }
        }

        // Carrier frequency in Hz derived from the Pronto frequency word.
        transmitPattern.add(0, Integer.toString((int) (1000000 / (frequencyHex * 0.241246))));

        // The frequency was inserted at index 0 so transmitIr can read it as the first field. The
        // int cast truncates it rather than rounding: word 0088 gives 30479, and word 0000 divides
        // by 0.0, giving Infinity and Integer.MAX_VALUE. Every item, the last included, is then
        // followed by a comma.
        String transmitPatternResult = "";
        for (String s : transmitPattern) {
            transmitPatternResult += s + ",";
        }

        return transmitPatternResult;
    }

    @TargetApi(23)
    public void initConsumerIrManager() {
        // Called only on KitKat and later from onCreateView; the result is used only by
        // transmitIr.
        consumerIrManager = (ConsumerIrManager)getActivity().getSystemService(Context.CONSUMER_IR_SERVICE);
    }

    public void initIrdaService() {
        // The "irda" service and its write_irsend(String) method are found by reflection. If the
        // lookup fails, writeIrsendMethod stays null and onCreateView clears hasIrSupport.
        irdaService = getActivity().getSystemService("irda");
        // onCreateView calls this only after the same lookup has returned non-null.
        Class<? extends Object> irdaClass = irdaService.getClass();
        Class<?>[] parameterTypes= {String.class};
        try {
            // getMethod finds only public methods, inherited ones included. Any other failure than
            // NoSuchMethodException propagates out of onCreateView.
            writeIrsendMethod = irdaClass.getMethod("write_irsend", parameterTypes);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        // Uses the same API-level split as onCreateView, so each click reaches the backend that
        // was set up there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            transmitIr(v);
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            sendIrdaCommand(v);
        }
    }

    @TargetApi(23)
    private void transmitIr(View v) {
        // An id with no entry gives null.
        String thisPattern = irCodes.get(v.getId());
        // If a pattern exists but support is missing, the else branch toasts; if support exists
        // but no pattern does, the click does nothing.
        if (thisPattern != null && hasIrSupport) {
            // split drops the empty field after the final comma. For "30479,492,2494," the parts
            // have length 3, the frequency is parts[0], and the int array has 2 elements.
            String[] transmitPatternParts = thisPattern.split(",");
            int[] transmitPattern = new int[transmitPatternParts.length - 1];
            for (int i = 0; i < transmitPattern.length; i++) {
                transmitPattern[i] = Integer.parseInt(transmitPatternParts[i + 1]);
                Log.d("PATTERN", transmitPatternParts[i + 1]);
            }


            try {
                // The same pattern is sent twice back to back at the same frequency. If the first
                // call throws IllegalArgumentException, the second is skipped and the error is
                // only printed.
                consumerIrManager.transmit(Integer.parseInt(transmitPatternParts[0]), transmitPattern);
                consumerIrManager.transmit(Integer.parseInt(transmitPatternParts[0]), transmitPattern);
                Log.d("FREQ", transmitPatternParts[0]);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        } else if (!hasIrSupport) {
            // Shown whenever support is false, whether or not the id had a pattern.
            Toast.makeText(
                    getActivity().getApplicationContext(),
                    getString(R.string.no_support),
                    Toast.LENGTH_LONG).show();
        }
    }

    private void sendIrdaCommand(View v) {
        String irCommand = irCodes.get(v.getId());
        if (irCommand != null && hasIrSupport) {
            try {
                // Passes the whole comma-joined string, frequency first and trailing comma
                // included, as write_irsend's single String argument. All three reflection
                // failures are only printed, so a failed send shows the user nothing.
                writeIrsendMethod.invoke(irdaService, irCommand);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        } else if (!hasIrSupport) {
            Toast.makeText(
                    getActivity().getApplicationContext(),
                    getString(R.string.no_support),
                    Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onResume() {
        // Only defers to Fragment; irCodes and the backend fields keep their onCreateView values.
        super.onResume();
    }
}
