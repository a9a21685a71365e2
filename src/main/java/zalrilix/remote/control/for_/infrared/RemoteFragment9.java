/*
 * Maps the keys of a paged remote-control layout to infrared patterns and sends a pattern when a
 * key is tapped. onCreateView inflates the layout, wires a page-flip button, and registers this
 * fragment as the click listener for the key buttons. It then builds the patterns table by passing
 * each Pronto string through toTransmitPattern, and picks a sending path: ConsumerIrManager on API
 * 19 and later, or a write_irsend method found by reflection on an "irda" system service below
 * that. onClick routes by the same API level to transmitIr or sendViaIrda. Both read the shared
 * patterns table and hasIrEmitter flag, so onCreateView must have run before any click.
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

public class RemoteFragment9 extends Fragment implements View.OnClickListener{
    /**
     * Keyed by button view ID; each value is a "frequency,duration,...," string built by
     * toTransmitPattern and filled in onCreateView.
     */
    SparseArray<String> patterns;
    /**
     * Starts as the result of the consumer IR feature check. Below API 19, when an "irda" service
     * exists, it is replaced by whether write_irsend was found. It is boxed, so it is unboxed on
     * every test and must be set before the first click.
     */
    Boolean hasIrEmitter;
    /**
     * Assigned only on API 19 and later, by initConsumerIr.
     */
    ConsumerIrManager irManager;
    /**
     * Set only below API 19 by initIrda, together with irsendMethod, which stays null if the
     * lookup fails.
     */
    Object irdaService;
    Method irsendMethod;
    ViewFlipper flipper;
    Animation fadeInAnimation, fadeOutAnimation;
    View rootView;
    Button nextButton;

    @TargetApi(Build.VERSION_CODES.M)
    private void transmitIr(View v) {
        String pattern = patterns.get(v.getId());
        if (pattern != null && hasIrEmitter) {

            String[] patternArray = pattern.split(",");
            // The trailing comma from toTransmitPattern yields no empty piece, because split drops
            // trailing empty strings. For example, "36044,832,832," gives three pieces, so this
            // array holds two durations and the frequency is left out.
            int[] convertedPattern = new int[patternArray.length - 1];

            for (int j = 0; j < convertedPattern.length; j++) {
                convertedPattern[j] = Integer.parseInt(patternArray[j + 1]);
                Log.d("PATTERN", patternArray[j + 1]);
            }
            try {
                // The same pattern is sent twice in a row, each time at the carrier frequency
                // taken from the first field. The catch below also covers a malformed frequency
                // field, since NumberFormatException is an IllegalArgumentException.
                irManager.transmit(Integer.parseInt(patternArray[0]), convertedPattern);
                irManager.transmit(Integer.parseInt(patternArray[0]), convertedPattern);

                Log.d("FREQ", patternArray[0]);

            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        } else if (!hasIrEmitter) {
            Toast.makeText(getActivity().getApplicationContext(), getString(R.string.no_ir_emitter_toast), Toast.LENGTH_LONG).show();
        }

    }
    private void sendViaIrda(View v){
        String pattern = patterns.get(v.getId());
        // irsendMethod stays null when initIrda could not find write_irsend, and onCreateView then
        // sets hasIrEmitter false, so invoke is not reached with a null method.
        if (pattern != null && hasIrEmitter) {
            try {
                // The whole CSV string, frequency included, is passed as the single String
                // argument. Failures inside the service come back wrapped in
                // InvocationTargetException and are only logged.
                irsendMethod.invoke(irdaService, pattern);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        } else if (!hasIrEmitter) {
            Toast.makeText(getActivity().getApplicationContext(), getString(R.string.no_ir_emitter_toast), Toast.LENGTH_LONG).show();
        }
    }

    // Turns a Pronto hex code into "frequency,value,value,...," form.
    protected String toTransmitPattern(String patternString) {

        // The ArrayList copy is needed because the list from Arrays.asList is fixed-size and the
        // removes below would throw. Tokens are split on single spaces.
        List<String> item = new ArrayList<>(Arrays.asList(patternString.split(" ")));
        // The first token is dropped and the second is read as a hex frequency code, so "0073"
        // gives 115. The next two tokens are discarded unchecked, and every remaining token is
        // treated as a duration.
        item.remove(0);
        int frequency = Integer.parseInt(item.remove(0), 16);
        item.remove(0);
        item.remove(0);

        // Durations are converted from hex. On API 19 before 4.4.3 they stay in carrier cycles,
        // on later API 19+ releases or HTC devices each is multiplied by 26, and on any other
        // device below API 19 they stay in carrier cycles as well.
        for (int i = 0; i < item.size(); i++) {
            if (Build.VERSION.SDK_INT == 19 && Build.VERSION.RELEASE.compareTo("4.4.3") < 0) {
                item.set(i, Integer.toString(Integer.parseInt(item.get(i), 16)));
            } else if (Build.VERSION.SDK_INT >= 19 || Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
                item.set(i, Integer.toString(Integer.parseInt(item.get(i), 16) * 26));
            } else {
                item.set(i, Integer.toString(Integer.parseInt(item.get(i), 16)));
            }
        }
        // With 115 from "0073": 115 × 0.241246 ≈ 27.743, and 1000000 / 27.743 ≈ 36044.7, which the
        // int cast truncates to 36044.
        frequency = (int) (1000000 / (frequency * 0.241246));
        item.add(0, Integer.toString(frequency));
        // Every value is followed by a comma, so the result always ends in one. For the first
        // table entry on an API 19 release from 4.4.3 on, "0020" is 32 × 26 = 832, so the string
        // begins "36044,832,832,".
        String csvString = "";
        for (String s : item) {
            csvString += s + ",";
        }
        return csvString;
    }

    @TargetApi(Build.VERSION_CODES.M)
    public void initConsumerIr() {
        // ConsumerIrManager exists from API 19. The TargetApi annotation only affects lint, so the
        // caller's SDK check is what keeps this off older devices.
        irManager = (ConsumerIrManager) getActivity().getSystemService(Context.CONSUMER_IR_SERVICE);
    }

    public void initIrda() {
        // Connect the irda service and get the write method.
        irdaService = getActivity().getSystemService("irda");
        // getSystemService may return null when no "irda" service exists, and then getClass
        // throws. The caller only gets here below API 19 when that service exists.
        Class irdaClass = irdaService.getClass();
        // The lookup needs a public method named write_irsend that takes exactly one String. If it
        // is missing, irsendMethod stays null, and onCreateView turns that into hasIrEmitter
        // false.
        Class[] parameter = new Class[1];
        parameter[0] = String.class;
        try {
            irsendMethod = irdaClass.getMethod("write_irsend", parameter);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
    }
    @Override
    public  void onClick(View v)
    {
        // The split by API level matches the one in onCreateView, so each path uses the object
        // that was initialised for it.
        if (Build.VERSION.SDK_INT >= 19) {
            transmitIr(v);
        } else if (Build.VERSION.SDK_INT < 19) {
            sendViaIrda(v);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        rootView = inflater.inflate(R.layout.fragment_flipper_keys, container, false);


        nextButton = (Button)rootView.findViewById(R.id.btn_next_page);
        flipper = (ViewFlipper) rootView.findViewById(R.id.keys_flipper);

        fadeInAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_in);
        fadeOutAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_out);

        flipper.setInAnimation(fadeInAnimation);
        flipper.setOutAnimation(fadeOutAnimation);

        // The page button has its own listener, so its clicks never reach onClick or the patterns
        // lookup.
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                flipper.showNext();
            }
        });



        // Set before the IRDA branch below, which may overwrite it. On API 19 and later this
        // feature flag alone decides whether transmitIr sends.
        hasIrEmitter = getActivity().getApplicationContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CONSUMER_IR);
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


        // The table is rebuilt on every onCreateView call. Its keys are the same twenty-nine IDs
        // registered above, so every key wired to onClick has a pattern. Listeners are attached
        // before this table exists, but clicks can only arrive after this method returns.
        patterns = new SparseArray<String>();
        // Each string runs through toTransmitPattern once, here, so the per-device duration
        // scaling is fixed when the view is created, not at each click.
        patterns.put(2131755294, toTransmitPattern("0000 0073 0000 000C 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0040 0020 0020 0CC8"));
        patterns.put(2131755295, toTransmitPattern("0000 0073 0000 000C 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0040 0040 0020 0CA8"));
        patterns.put(2131755293, toTransmitPattern("0000 0073 0000 000C 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0020 0020 0040 0CC8"));
        patterns.put(2131755296, toTransmitPattern("0000 0073 0000 000D 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0CA8"));
        patterns.put(2131755297, toTransmitPattern("0000 0073 0000 000C 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0CC8"));
        patterns.put(2131755298, toTransmitPattern("0000 0073 0000 000D 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0020 0CA8"));
        patterns.put(2131755299, toTransmitPattern("0000 0073 0000 000C 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0CC8"));
        patterns.put(2131755300, toTransmitPattern("0000 0073 0000 000C 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0040 0020 0CA8"));
        patterns.put(2131755301, toTransmitPattern("0000 0073 0000 000C 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0040 0CC8"));
        patterns.put(2131755302, toTransmitPattern("0000 0073 0000 000D 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0CA8"));
        patterns.put(2131755303, toTransmitPattern("0000 0073 0000 000C 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0020 0020 0CC8"));
        patterns.put(2131755304, toTransmitPattern("0000 0073 0000 000C 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0040 0020 0CA8"));
        patterns.put(2131755306, toTransmitPattern("0000 0073 0000 000D 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0CC8"));
        patterns.put(2131755305, toTransmitPattern("0000 0073 0000 000C 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0040 0020 0020 0CC8"));
        patterns.put(2131755307, toTransmitPattern("0000 0073 0000 000C 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0020 0020 0040 0020 0020 0040 0020 0CA8"));
        patterns.put(2131755309, toTransmitPattern("0000 0073 0000 000C 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0020 0020 0020 0020 0CC8"));
        patterns.put(2131755316, toTransmitPattern("0000 0073 0000 000C 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0020 0020 0040 0020 0CA8"));
        patterns.put(2131755310, toTransmitPattern("0000 0073 0000 000C 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0020 0020 0020 0020 0020 0020 0CC8"));
        patterns.put(2131755317, toTransmitPattern("0000 0073 0000 000C 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0020 0020 0020 0020 0040 0020 0CA8"));
        patterns.put(2131755319, toTransmitPattern("0000 0073 0000 000C 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0020 0020 0040 0040 0020 0020 0020 0CA8"));
        patterns.put(2131755313, toTransmitPattern("0000 0073 0000 000B 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0040 0040 0040 0020 0CA8"));
        patterns.put(2131755312, toTransmitPattern("0000 0073 0000 000C 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0020 0020 0040 0020 0CA8"));
        patterns.put(2131755314, toTransmitPattern("0000 0073 0000 000C 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0020 0020 0020 0020 0CC8"));
        patterns.put(2131755308, toTransmitPattern("0000 0073 0000 000C 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0020 0020 0020 0020 0020 0020 0CC8"));
        patterns.put(2131755318, toTransmitPattern("0000 0073 0000 000C 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0020 0020 0020 0020 0040 0020 0CA8"));
        patterns.put(2131755320, toTransmitPattern("0000 0073 0000 000C 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0020 0020 0040 0040 0020 0020 0020 0CA8"));
        patterns.put(2131755321, toTransmitPattern("0000 0073 0000 000B 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0040 0040 0020 0020 0040 0CC8"));
        patterns.put(2131755322, toTransmitPattern("0000 0073 0000 000C 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0020 0020 0040 0020 0020 0020 0020 0CC8"));
        patterns.put(2131755323, toTransmitPattern("0000 0073 0000 000C 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0020 0020 0040 0020 0020 0040 0020 0CA8"));
        // This runs after the feature check, so on older devices the IRDA branch can replace the
        // earlier value. Below API 19 with no "irda" service, neither init runs and hasIrEmitter
        // keeps the feature-check result.
        if (Build.VERSION.SDK_INT >= 19)
        {
            initConsumerIr();
        }
        else if(Build.VERSION.SDK_INT < 19 && getActivity().getSystemService("irda") != null)
        {
            initIrda();
            // True only when the reflective lookup found write_irsend. This keeps sendViaIrda from
            // reaching invoke with a null method.
            hasIrEmitter = irsendMethod != null;
        }
        return rootView;
    }
    @Override
    public void onResume() {
        // Adds nothing beyond the superclass call.
        super.onResume();
    }




}
