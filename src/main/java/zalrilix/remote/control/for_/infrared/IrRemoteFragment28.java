/*
 * Shows a paged set of remote keys and, when one is tapped, sends the infrared pattern stored for
 * that key's view id. onCreateView inflates the layout, sets this fragment as listener for each
 * listed key button, converts each Pronto hex string once with toPatternString into a
 * comma-separated frequency-and-durations string, and sets up a transmit path: ConsumerIrManager
 * on KitKat and later, or a reflected irda service method below it. onClick routes to
 * transmitViaConsumerIr or sendViaIrda by API level. Both read the shared patterns map and
 * hasIrEmitter flag, so onCreateView must run before any key is tapped.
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

public class IrRemoteFragment28 extends Fragment implements View.OnClickListener {
    View rootView;
    /**
     * Maps a key button's view id to its converted pattern string, with the frequency first and a
     * trailing comma.
     */
    SparseArray<String> patterns;
    /**
     * Set in onCreateView from the consumer IR feature check, and below KitKat possibly replaced
     * by the reflection result; it is unboxed on every tap, so it must be set before clicks
     * arrive.
     */
    Boolean hasIrEmitter;

    ConsumerIrManager consumerIrManager;
    /**
     * Both reflection fields stay null unless initIrda runs and the lookup succeeds.
     */
    Object irdaService;
    Method irsendMethod;
    Button nextButton;
    ViewFlipper flipper;
    Animation fadeInAnimation;
    Animation fadeOutAnimation;


    @TargetApi(Build.VERSION_CODES.M)
    private void transmitViaConsumerIr(View view) {
        // Buttons that use this listener but have no entry in patterns give null here.
        String pattern = patterns.get(view.getId());

        if (pattern != null && hasIrEmitter) {
            // The stored string ends with a comma, and split drops the trailing empty piece, so
            // arr holds the frequency at index 0 followed by the durations. Example:
            // "38028,8892,4394,520," gives arr of length 4 and intArr {8892, 4394, 520}.
            String[] arr = pattern.split(",");
            int[] intArr = new int[arr.length - 1];

            for (int i = 0; i < intArr.length; i++) {
                // Offset by one because arr[0] is the frequency, not a duration; a non-numeric
                // piece throws NumberFormatException, which is not caught here.
                intArr[i] = Integer.parseInt(arr[i + 1]);
                Log.d("PATTERN", arr[i + 1]);
            }

            try {
                // The same pattern is sent twice back to back at the frequency from arr[0]; an
                // IllegalArgumentException from transmit is only logged, so the user sees nothing.
                consumerIrManager.transmit(Integer.parseInt(arr[0]), intArr);
                consumerIrManager.transmit(Integer.parseInt(arr[0]), intArr);
                Log.d("FREQ", arr[0]);
            } catch(IllegalArgumentException e) {
                e.printStackTrace();
            }
        } else if (!hasIrEmitter) {
            Toast.makeText(getActivity().getApplicationContext(),
                    this.getString(R.string.no_ir_emitter_toast),
                    Toast.LENGTH_LONG)
                    .show();
        }
    }

    private void sendViaIrda(View view) {
        String pattern = patterns.get(view.getId());

        // This sends the pattern string as stored, with no conversion to an int array. Below
        // KitKat it holds decimal counts, or scaled values on HTC, as built by toPatternString.
        if (pattern != null && hasIrEmitter) {
            try {
                // irsendMethod and irdaService are set only by initIrda, which runs only below
                // KitKat and only when the "irda" service is present.
                irsendMethod.invoke(irdaService, pattern);
            } catch (IllegalArgumentException e) {
                // All three reflection failures are only logged, so a failed send is silent to the
                // user.
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        } else if (!hasIrEmitter) {
            Toast.makeText(getActivity().getApplicationContext(),
                    this.getString(R.string.no_ir_emitter_toast),
                    Toast.LENGTH_LONG)
                    .show();
        }
    }

    // Converts a Pronto hex code into a comma-separated string: carrier frequency first, then the burst durations.
    protected String toPatternString(String stringRaw) {
        String rawPattern = "";
        List<String> pattern;
        String[] ppArray;

        // Expects words separated by single spaces; a word that is not valid hex makes parseInt
        // throw out of this method and out of onCreateView.
        ppArray = stringRaw.split(" ");
        pattern = new ArrayList<>(Arrays.asList(ppArray));

        // Removing index 0 four times drops the first word, takes the second as the carrier
        // frequency word, and drops the third and fourth, leaving only the burst words. In every
        // string below these four words are 0000, 006D, 0022 and 0022.
        pattern.remove(0);
        int freq = Integer.parseInt((pattern.remove(0)), 16);
        pattern.remove(0);
        pattern.remove(0);

        for (int i = 0; i < pattern.size(); i++) {
            // On KitKat before 4.4.3 the counts stay as plain decimal counts. On other older
            // non-HTC devices the last branch runs, so the words also become plain decimal counts
            // for the irda path.
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT && Build.VERSION.RELEASE.compareTo("4.4.3") < 0) {
                pattern.set(i, Integer.toString(Integer.parseInt(pattern.get(i), 16)));
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT || Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
                // On 4.4.3 and later, or on HTC devices, each count is multiplied by 26 to get
                // a duration. Example: 0014 is 20, giving 520, and 0040 is 64, giving 1664.
                pattern.set(i, Integer.toString(Integer.parseInt(pattern.get(i), 16) * 26));
            } else {
                pattern.set(i, Integer.toString(Integer.parseInt(pattern.get(i), 16)));
            }
        }

        // The frequency goes in front only after the loop, so the loop converts burst words alone.
        // Example: 006D is 109, and 1000000 / (109 * 0.241246) is about 38028.9, which the cast
        // truncates to 38028.
        pattern.add(0, Integer.toString((int) (1000000 / (freq * 0.241246))));

        for (String p : pattern) {
            // Every element, the last included, gets a trailing comma; the split in
            // transmitViaConsumerIr discards the empty piece this leaves.
            rawPattern = rawPattern + p + ",";
        }

        return rawPattern;
    }

    @TargetApi(Build.VERSION_CODES.M)
    public void initConsumerIr() {
        // Only the manager reference is fetched here; whether sending happens still depends on
        // hasIrEmitter.
        consumerIrManager = (ConsumerIrManager)getActivity().getSystemService(Context.CONSUMER_IR_SERVICE);
    }

    /**
     * Looks up the "irda" system service and its write_irsend(String) method by reflection. If the
     * method is missing, the exception is logged and irsendMethod stays null, so onCreateView sets
     * hasIrEmitter false.
     */
    public void initIrda() {
        irdaService = getActivity().getSystemService("irda");
        Class cl = irdaService.getClass();
        // Parameter type list for getMethod: one String, matching the stored pattern string that
        // sendViaIrda passes to the method.
        Class[] types = {String.class};

        try {
            // getMethod finds only public methods, including inherited ones.
            irsendMethod = cl.getMethod("write_irsend", types);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        // The path is chosen by API level alone; each path then checks hasIrEmitter and the key's
        // pattern itself.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            transmitViaConsumerIr(v);
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            sendViaIrda(v);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_flipper_keys, container, false);
        nextButton = (Button) rootView.findViewById(R.id.btn_next_page);
        flipper = (ViewFlipper) rootView.findViewById(R.id.keys_flipper);
        fadeInAnimation = AnimationUtils.loadAnimation(this.getContext().getApplicationContext(), android.R.anim.fade_in);
        fadeOutAnimation = AnimationUtils.loadAnimation(this.getContext().getApplicationContext(), android.R.anim.fade_out);
        flipper.setInAnimation(fadeInAnimation);
        flipper.setOutAnimation(fadeOutAnimation);
        // The next button only advances the flipper's page, using the fade animations set above;
        // it is not wired to onClick and sends nothing.
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                flipper.showNext();
            }
        });

        // Must be set before the buttons can be tapped, because both send methods unbox it on each
        // click.
        hasIrEmitter = getActivity().getApplicationContext().getPackageManager().
                hasSystemFeature(PackageManager.FEATURE_CONSUMER_IR);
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


        // Built on each view creation; because toPatternString branches on API level and
        // manufacturer, the stored strings differ from device to device.
        patterns = new SparseArray<>();

        // Each string starts with 0000 006D 0022 0022, so each stored pattern begins with the same
        // frequency value, 38028.
        patterns.put(2131755294, toPatternString("0000 006D 0022 0022 0156 00A9 0014 0014 0014 0040 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 05A4 0156 00A9"));
        patterns.put(2131755295, toPatternString("0000 006D 0022 0022 0156 00A9 0014 0014 0014 0040 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 05A3 0156 00A9"));
        patterns.put(2131755309, toPatternString("0000 006D 0022 0022 0156 00A9 0014 0014 0014 0040 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 05A4 0156 00A9"));
        patterns.put(2131755316, toPatternString("0000 006D 0022 0022 0156 00A9 0014 0014 0014 0040 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 05A4 0156 00A9"));
        patterns.put(2131755319, toPatternString("0000 006D 0022 0022 0156 00A9 0014 0014 0014 0040 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 05A4 0156 00A9"));
        patterns.put(2131755313, toPatternString("0000 006D 0022 0022 0156 00A9 0014 0014 0014 0040 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0014 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 05A4 0156 00A9"));
        patterns.put(2131755312, toPatternString("0000 006D 0022 0022 0156 00A9 0014 0014 0014 0040 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 05A4 0156 00A9"));
        patterns.put(2131755314, toPatternString("0000 006D 0022 0022 0156 00A9 0014 0014 0014 0040 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 05A4 0156 00A9"));
        patterns.put(2131755308, toPatternString("0000 006D 0022 0022 0156 00A9 0014 0014 0014 0040 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 05A3 0156 00A9"));
        patterns.put(2131755318, toPatternString("0000 006D 0022 0022 0156 00A9 0014 0014 0014 0040 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0040 0014 0040 0014 05A4 0156 00A9"));


        // The ConsumerIr path is initialised on KitKat and later whether or not an emitter exists.
        // The feature is never reported below KitKat, so the irda path is initialised only when
        // the "irda" service is present.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            initConsumerIr();
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT && getActivity().getSystemService("irda") != null) {
            initIrda();
            // Replaces the feature flag with the reflection result, so a missing write_irsend
            // method disables sending and shows the toast instead.
            hasIrEmitter = irsendMethod != null;
        }

        return rootView;
    }

    @Override
    public void onResume() {
        // Only delegates to the superclass; nothing is set up again on resume.
        super.onResume();
    }

}
