/*
 * Shows a two-page infrared remote whose buttons each send a fixed code, using ConsumerIrManager
 * on API 19 and above and a reflected "irda" system service below that. onCreateView inflates the
 * layout and decides whether an emitter exists. It then makes this fragment the click listener of
 * every remote button and converts each button's hex code once, through parseCode, into a
 * comma-separated string stored by view ID. Last, it sets up whichever transport the API level
 * calls for. A click reaches onClick, which picks the sender by the same API check; both senders
 * look up the stored string by the clicked view's ID and show a toast when no emitter is present.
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
import java.util.Iterator;
import java.util.List;

public class RemoteFragment extends Fragment implements View.OnClickListener {

    /**
     * Object returned for the "irda" system service below API 19; only set by initIrda and only
     * used as the target of irsendMethod.
     */
    Object irdaService;
    /**
     * Maps each button's view ID to the string built by parseCode: the frequency value first, then
     * one entry per duration, each followed by a comma.
     */
    SparseArray<String> patterns;
    /**
     * Reflected write_irsend(String) of irdaService; stays null if the lookup fails, which
     * onCreateView turns into hasIrEmitter being false.
     */
    Method irsendMethod;
    /**
     * Boxed flag assigned in onCreateView before any click can arrive; both senders unbox it, so
     * it must be set before they run.
     */
    Boolean hasIrEmitter;
    /**
     * Set by initConsumerIr on API 19 and above; transmitConsumerIr calls it without a null check.
     */
    ConsumerIrManager irManager;
    View rootView;
    Button flipButton;
    /**
     * Holds the remote's pages; the flip button cycles through them with the fade animations
     * below.
     */
    ViewFlipper flipper;
    Animation inAnimation;
    Animation outAnimation;


    /**
     * Transmit the pressed infrared code using ConsumerIRManager.
     *
     * @param view View that was clicked
     */
    @TargetApi(23)
    private void transmitConsumerIr(View view) {

        // Views without an entry yield null, and when an emitter exists that case falls through
        // both branches, so the click does nothing.
        String code = patterns.get(view.getId());

        if (code != null && hasIrEmitter) {
            // For a stored "259071,260,520," the split gives three elements, because String.split
            // discards the trailing empty string left by parseCode's final comma.
            String[] pattern = code.split(",");
            //Reduce by 1 because the first index contains info about the frequency
            int[] convertedPattern = new int[pattern.length - 1];

            // Copies elements 1 to n-1, so 260 and 520 in the example above; a string holding only
            // the frequency gives an empty array.
            for (int i = 0; i < convertedPattern.length; i++) {
                convertedPattern[i] = Integer.parseInt(pattern[i + 1]);
                Log.d("PATTERN", pattern[i + 1]);
            }
            try {
                // The same pattern is sent twice in a row with the carrier value from element 0.
                // This parseInt is inside the try, and NumberFormatException extends
                // IllegalArgumentException, so a bad frequency is caught and printed here too.
                irManager.transmit(Integer.parseInt(pattern[0]), convertedPattern);
                irManager.transmit(Integer.parseInt(pattern[0]), convertedPattern);
                Log.d("FREQ", pattern[0]);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        } else {
            // Reached when there is no pattern or no emitter; the toast appears only in the second
            // case.
            if (!hasIrEmitter) {
                Toast.makeText(getActivity().getApplicationContext(), getString(R.string.no_ir), Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Transmit the pressed infrared code using IRDA API.
     *
     * @param view View that was clicked
     */
    private void sendIrdaCommand(View view) {
        String code = patterns.get(view.getId());

        if (code != null && hasIrEmitter) {
            try {
                // Passes the whole comma-separated string from parseCode, frequency first, as the
                // single String argument. irsendMethod is non-null here because onCreateView
                // clears hasIrEmitter when the lookup failed.
                irsendMethod.invoke(irdaService, code);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        } else {
            if (!hasIrEmitter) {
                Toast.makeText(getActivity().getApplicationContext(), getString(R.string.no_ir), Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Parse a given code from hex to decimal and convert it from microseconds to
     * square waves for Android to use.
     *
     * @param code Infrared code to convert
     * @return String containing converted infrared code
     */
    protected String parseCode(String code) {

        // Copies into an ArrayList because Arrays.asList is fixed-size and the removals and insert
        // below need a resizable list. Words are split on single spaces, so a double space yields
        // an empty word that fails hex parsing.
        List<String> pattern = new ArrayList<String>(Arrays.asList(code.split(" ")));
        // Drops the first word, then reads the next as the hex frequency value; the two words
        // after it are discarded, leaving only durations. Fewer than four words throws
        // IndexOutOfBoundsException.
        pattern.remove(0);
        int frequency = Integer.parseInt(pattern.remove(0), 16);

        pattern.remove(0);
        pattern.remove(0);

        // Each duration is rewritten in place from hex. On API 19 before Android 4.4.3 the hex value
        // is only converted to decimal. From 4.4.3 on (API 19 and above), or on HTC devices below
        // 19, it is also multiplied by 26, so "000A" (10) becomes "260". On any other device below
        // 19 the word is only converted to decimal.
        for (int i = 0; i < pattern.size(); i++) {
            // This branch is checked first, so an HTC device on API 19 before 4.4.3 gets the plain
            // conversion without the factor of 26.
            if (Build.VERSION.SDK_INT == 19 && Build.VERSION.RELEASE.compareTo("4.4.3") < 0) {
                pattern.set(i, Integer.toString(Integer.parseInt(pattern.get(i), 16)));
            } else if (Build.VERSION.SDK_INT >= 19 || Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
                pattern.set(i, Integer.toString(Integer.parseInt(pattern.get(i), 16) * 26));
            } else {
                pattern.set(i, Integer.toString(Integer.parseInt(pattern.get(i), 16)));
            }
        }

        // The frequency value goes to the front as 1000000 / (value * 0.241246), truncated by the
        // int cast. Example: input "0000 0010 0001 0000 000A 0014" gives value 16, 16 * 0.241246 =
        // 3.859936, and 1000000 / 3.859936 is about 259071.65, so "259071". A value of 0 divides a
        // double by zero and the cast yields Integer.MAX_VALUE.
        pattern.add(0, Integer.toString((int) (1000000 / (frequency * 0.241246))));

        String result = "";

        // Every entry gets a trailing comma, so the example yields "259071,260,520," on API 19 and
        // above; the senders rely on split ignoring that final comma.
        for (Iterator<String> iterator = pattern.iterator(); iterator.hasNext(); ) {
            result += iterator.next() + ",";
        }
        return result;
    }

    /**
     * Grab the Consumer IR service handler and instantiate a new IR manager from it.
     */
    @TargetApi(23)
    public void initConsumerIr() {
        // Only called from onCreateView on API 19 and above; it must run before the first click,
        // as transmitConsumerIr uses irManager directly.
        irManager = (ConsumerIrManager) getActivity().getSystemService(Context.CONSUMER_IR_SERVICE);
    }

    /**
     * Grab the IRDA service handler and look up its write_irsend method via reflection.
     */
    public void initIrda() {

        // Called only after the same lookup returned non-null in onCreateView, so getClass below
        // has an object to work on.
        irdaService = getActivity().getSystemService("irda");

        Class<? extends Object> irdaClass = irdaService.getClass();
        Class<?>[] params = new Class[1];
        params[0] = String.class;
        try {
            // Looks up a public write_irsend taking one String; on failure irsendMethod remains
            // null and the caller marks the device as having no emitter.
            irsendMethod = irdaClass.getMethod("write_irsend", params);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
    }

    /**
     * Pass the View on to the implementation that is appropriate for the devices Android version.
     *
     * @param view View that was clicked
     */
    @Override
    public void onClick(View view) {
        // Uses the same API 19 boundary as onCreateView, so the sender chosen here is the one
        // whose transport was set up there.
        if (Build.VERSION.SDK_INT >= 19) {
            transmitConsumerIr(view);
        } else if (Build.VERSION.SDK_INT < 19) {
            sendIrdaCommand(view);
        }
    }

    /**
     * Builds the view, detects the emitter, wires the buttons, precomputes every pattern and sets
     * up the transport, in that order, before returning the view.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false, so the view is returned to the fragment machinery rather than
        // added to the container here.
        rootView = inflater.inflate(R.layout.fragment_main, container, false);

        flipButton = (Button) rootView.findViewById(R.id.switchremotebut);
        flipper = (ViewFlipper) rootView.findViewById(R.id.viewFlipper);
        // Both animations are loaded from the application context and applied to every page change
        // of the flipper.
        inAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_in);
        outAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_out);
        flipper.setInAnimation(inAnimation);
        flipper.setOutAnimation(outAnimation);

        // The flip button is not routed through onClick and has no pattern; ViewFlipper.showNext
        // wraps from the last page back to the first.
        flipButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                flipper.showNext();
            }
        });

        // On API 19 and above the check is the package manager's consumer IR feature flag; below
        // it, only whether the "irda" service exists, later narrowed by the reflection lookup.
        if (Build.VERSION.SDK_INT >= 19) {
            hasIrEmitter = getActivity().getApplicationContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CONSUMER_IR);
        } else {
            hasIrEmitter = getActivity().getSystemService("irda") != null;
        }


        ((Button) rootView.findViewById(R.id.MinusVol)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.PlusVol)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.ProgPlus)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.ProgMinus)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.jerusalem)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.berlin)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.frankfurt)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.constantinope)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.bucharest)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.kiev)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.moscow)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.abadan)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.aden)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.zahidan)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.comb70)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.comb71)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.comb72)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.comb73)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.comb74)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.comb75)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.comb76)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.comb77)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.comb78)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.comb79)).setOnClickListener(this);
        ((Button) rootView.findViewById(2131755319)).setOnClickListener(this);
        ((Button) rootView.findViewById(2131755320)).setOnClickListener(this);
        ((Button) rootView.findViewById(2131755321)).setOnClickListener(this);
        ((Button) rootView.findViewById(2131755322)).setOnClickListener(this);
        ((Button) rootView.findViewById(2131755323)).setOnClickListener(this);

        //Init Pattern list
        patterns = new SparseArray<>();

        // Each button's code is converted once here, so a click only splits and parses the stored
        // string. Listeners registered above before their patterns exist cause no harm, as no
        // click runs during this method.
        patterns.put(R.id.PlusVol, parseCode("0000 006D 0022 0002 0154 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 05F1 0154 0055 0015 0E3B"));
        patterns.put(R.id.MinusVol, parseCode("0000 006D 0022 0002 0154 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 05F1 0154 0055 0015 0E3B"));
        patterns.put(R.id.ProgPlus, parseCode("0000 006D 0022 0002 0154 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 05F1 0154 0055 0015 0E3B"));
        patterns.put(R.id.jerusalem, parseCode("0000 006D 0022 0002 0154 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 05F1 0154 0055 0015 0E3B"));
        patterns.put(R.id.berlin, parseCode("0000 006D 0022 0002 0154 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 05F1 0154 0055 0015 0E3B"));
        patterns.put(R.id.frankfurt, parseCode("0000 006D 0022 0002 0154 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 05F1 0154 0055 0015 0E3B"));
        patterns.put(R.id.constantinope, parseCode("0000 006D 0022 0002 0154 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 05F1 0154 0055 0015 0E3B"));
        patterns.put(R.id.bucharest, parseCode("0000 006D 0022 0002 0154 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 05F1 0154 0055 0015 0E3B"));
        patterns.put(R.id.kiev, parseCode("0000 006D 0022 0002 0154 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 05F1 0154 0055 0015 0E3B"));
        patterns.put(R.id.moscow, parseCode("0000 006D 0022 0002 0154 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 05F1 0154 0055 0015 0E3B"));
        patterns.put(R.id.abadan, parseCode("0000 006D 0022 0002 0154 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 05F1 0154 0055 0015 0E3B"));
        patterns.put(R.id.aden, parseCode("0000 006D 0022 0002 0154 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 05F1 0154 0055 0015 0E3B"));
        patterns.put(R.id.ProgMinus, parseCode("0000 006D 0022 0002 0154 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 05F1 0154 0055 0015 0E3B"));
        patterns.put(R.id.zahidan, parseCode("0000 006D 0022 0002 0154 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 05F1 0154 0055 0015 0E3B"));
        patterns.put(R.id.comb70, parseCode("0000 006D 0022 0002 0154 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 05F1 0154 0055 0015 0E3B"));
        patterns.put(R.id.comb72, parseCode("0000 006D 0022 0002 0154 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 05F1 0154 0055 0015 0E3B"));
        patterns.put(R.id.comb77, parseCode("0000 006D 0022 0002 0154 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 05F1 0154 0055 0015 0E3B"));
        patterns.put(R.id.comb73, parseCode("0000 006D 0022 0002 0154 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 05F1 0154 0055 0015 0E3B"));
        patterns.put(R.id.comb78, parseCode("0000 006D 0022 0002 0154 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 05F1 0154 0055 0015 0E3B"));
        // A raw numeric key must equal the ID passed to the matching findViewById above, or that
        // button finds no pattern and does nothing.
        patterns.put(2131755319, parseCode("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 05F4 0155 0055 0015 0E43"));
        patterns.put(R.id.comb75, parseCode("0000 006D 0022 0002 0154 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 05F1 0154 0055 0015 0E3C"));
        patterns.put(R.id.comb74, parseCode("0000 006D 0022 0002 0154 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 05F1 0154 0055 0015 0E3B"));
        patterns.put(R.id.comb76, parseCode("0000 006D 0022 0002 0154 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 05F1 0154 0055 0015 0E3B"));
        patterns.put(R.id.comb71, parseCode("0000 006D 0022 0002 0154 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 05F1 0154 0055 0015 0E3B"));
        patterns.put(R.id.comb79, parseCode("0000 006D 0022 0002 0154 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 05F1 0154 0055 0015 0E3B"));
        patterns.put(2131755320, parseCode("0000 006D 0022 0002 0154 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 05F1 0154 0055 0015 0E3B"));
        patterns.put(2131755321, parseCode("0000 006D 0022 0002 0154 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 05F1 0154 0055 0015 0E3B"));
        patterns.put(2131755322, parseCode("0000 006D 0022 0002 0154 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 05F0 0154 0055 0015 0E3A"));
        patterns.put(2131755323, parseCode("0000 006D 0022 0002 0154 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 05F1 0154 0055 0015 0E3B"));
        // Transport set-up runs after the patterns are stored and before the view is returned.
        if (Build.VERSION.SDK_INT >= 19) {
            initConsumerIr();
        } else if (Build.VERSION.SDK_INT < 19) {
            if (hasIrEmitter) {
                initIrda();
                // hasIrEmitter becomes false if write_irsend was not found, so sendIrdaCommand
                // never invokes a null method and shows the no-emitter toast instead.
                hasIrEmitter = irsendMethod != null;
            }
        }
        return rootView;
    }

    /**
     * Adds nothing to the base behaviour; emitter state, patterns and transport are set up only in
     * onCreateView.
     */
    @Override
    public void onResume() {
        super.onResume();
    }
}
