/*
 * Drives an infrared remote screen: onCreateView inflates a flipping layout, makes this fragment
 * the click listener for each key button, turns each key's Pronto hex code into a comma-separated
 * string of frequency and timings stored in patterns by button id, and picks a transmit path by
 * API level. A key press goes through onClick, which on API 19 and above splits that string and
 * sends it through ConsumerIrManager, and below 19 hands the whole string to a write_irsend method
 * found by reflection on the "irda" system service. hasIrEmitter is shared by both paths and
 * decides whether a press transmits or shows a warning toast. onCreateView must run before any
 * press, since it sets patterns, hasIrEmitter and the IR objects.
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
 * IR fragment. Handles both types of remotes - ConsumerIr and IRDA - prior to KitKat and post KitKat.
 */
public class IrRemoteFragment29 extends Fragment implements View.OnClickListener {

    // Object for API 19 and above.
    ConsumerIrManager irManager;
    // Object for API 18 and below.
    Object irdaService;
    /**
     * Stays null if the IRDA service has no matching send method, and is only looked up below API
     * 19 on devices with the "irda" service.
     */
    Method irsendMethod;
    // Flag for presence of Ir transmitter.
    Boolean hasIrEmitter;
    // Array for storing the IR codes.
    SparseArray<String> patterns;
    // Layout views that can be referenced during runtime.
    View rootView;
    /**
     * Advances the flipper to its next page; its listener is set in onCreateView and is separate
     * from the key listener this fragment provides.
     */
    Button nextButton;
    /**
     * Holds the remote's pages; each showNext call moves one page forward using the fade
     * animations below.
     */
    ViewFlipper flipper;
    /**
     * Loaded from the platform fade_in resource with the application context in onCreateView, then
     * set as the flipper's in-animation.
     */
    Animation inAnimation;
    Animation outAnimation;

    /**
     * Sends the pressed key's pattern through ConsumerIrManager. It looks up the string that
     * buildPattern produced for this view id, treats the first token as the carrier frequency in
     * Hz and the rest as the timing array, and transmits it. It relies on onCreateView having set
     * patterns and hasIrEmitter, and on irManager having been set by initConsumerIr.
     */
    @TargetApi(23)
    private void transmitViaConsumerIr(View v) {
        // Returns null for a button id that has a listener but no pattern, such as 2131755305;
        // with an emitter present such a press does nothing.
        String messageString = patterns.get(v.getId());
        // hasIrEmitter is a Boolean that is unboxed here; onCreateView sets it before the buttons
        // can be pressed.
        if (messageString != null && hasIrEmitter) {
            // The string from buildPattern ends in a comma, and String.split drops the trailing
            // empty token. For example, "38028,8374,4342," splits into three tokens, not four.
            String[] tempPattern = messageString.split(",");
            // One slot fewer than the tokens, because token 0 is the frequency and is not part of
            // the timing array.
            int[] pattern = new int[tempPattern.length - 1];
            for (int i = 0; i < pattern.length; i++) {
                // Shifts by one so that pattern[0] takes the first timing token rather than the
                // frequency.
                pattern[i] = Integer.parseInt(tempPattern[i + 1]);
                Log.d("PATTERN", tempPattern[i+1]);
            }
            try {
                // The same frequency and timing array are sent twice, back to back, on every
                // press.
                irManager.transmit(Integer.parseInt(tempPattern[0]), pattern);
                irManager.transmit(Integer.parseInt(tempPattern[0]), pattern);
                // Logged only after both transmits return; an IllegalArgumentException from either
                // one skips this log.
                Log.d("FREQ", tempPattern[0]);
            }
            catch (IllegalArgumentException e){
                // The exception is handled silently.
                e.printStackTrace();
            }
        }
        else if (!hasIrEmitter) Toast.makeText(getActivity().getApplicationContext(),
                getString(R.string.no_IR_warning), Toast.LENGTH_LONG).show();
    }

    /**
     * Below API 19, passes the pattern string unchanged, trailing comma included, to the IRDA
     * service's write_irsend method. It uses the same null-pattern and no-emitter rules as
     * transmitViaConsumerIr.
     */
    private void sendViaIrda(View v){
        // Uses the same id-keyed lookup as the ConsumerIr path, so both paths read the same
        // buildPattern output.
        String messageString = patterns.get(v.getId());
        // onCreateView sets hasIrEmitter from irsendMethod when the IRDA service exists, which is
        // why this flag decides whether the reflective call runs.
        if (messageString != null && hasIrEmitter) {
            try {
                // irdaService and irsendMethod are set only by initIrda, which runs only below API
                // 19 when the "irda" service is present.
                irsendMethod.invoke(irdaService, messageString);
            }
            catch (IllegalArgumentException e){
                // The exception is handled silently.
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                // Raised if write_irsend is not accessible to reflection; the press is then logged
                // and ignored.
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                // Wraps any exception thrown inside write_irsend itself; getCause on it would give
                // the original.
                e.printStackTrace();
            }
        }
        else if (!hasIrEmitter) Toast.makeText(getActivity().getApplicationContext(),
                getString(R.string.no_IR_warning), Toast.LENGTH_LONG).show();
    }

    /**
     * Turns a space-separated Pronto hex string into "frequency,t1,t2,...," where every value is a
     * decimal string followed by a comma. The first token is dropped, the second gives the carrier
     * frequency, the next two are dropped, and each remaining token is converted, with optional
     * scaling, by the device checks below.
     */
    protected String buildPattern(String message) {
        // Takes incoming Pronto hex message and returns a pattern message

        // Cast message string to a string array + list
        String[] messageStringArray = message.split(" ");
        // The list is copied into an ArrayList because the list from Arrays.asList has a fixed
        // size, so its remove calls would throw UnsupportedOperationException.
        List<String> tempPattern = new ArrayList<String>(Arrays.asList(messageStringArray));

        // Remove first item
        tempPattern.remove(0);
        // Retrieve nominal frequency
        int nominalFreq = Integer.parseInt(tempPattern.remove(0), 16);
        // Remove count pair 1, count pair 2
        tempPattern.remove(0);
        // After these four removals the list holds only the timing tokens. For the codes in
        // onCreateView, that list starts at 014F.
        tempPattern.remove(0);

        // Convert the hex timings to decimal
        for (int i = 0; i < tempPattern.size(); i ++) {
            // For API 19 before 4.4.3, the timings are used as pulse counts
            if (Build.VERSION.SDK_INT == 19 && Build.VERSION.RELEASE.compareTo("4.4.3") < 0) {
                // On API 19 the release string is compared as text: "4.4.2" and "4.4" sort before
                // "4.4.3" and take this branch, while "4.4.4" does not.
                tempPattern.set(i, Integer.toString(Integer.parseInt(tempPattern.get(i), 16)));
            }
            // For 4.4.3+ and HTC devices, the counts are scaled by 26
            else {
                // Below API 19 a non-HTC device gets its timings as decimal pulse counts. Scaling
                // by 26 turns the cycle count into roughly microseconds at about 38 kHz; for
                // example, 0x15 = 21 becomes 546.
                if (Build.VERSION.SDK_INT >= 19 || Build.MANUFACTURER.equalsIgnoreCase("htc")) {
                    // Parsed from hex and multiplied by 26; for example, 003F is 63 and becomes
                    // 1638. A four-digit token at most 0xFFFF times 26 is 1703910, which fits in
                    // an int.
                    tempPattern.set(i, Integer.toString(Integer.parseInt(tempPattern.get(i), 16) * 26));
                } else {
                    // Non-HTC devices below API 19 keep the plain decimal count; for example, 014F
                    // becomes 335.
                    tempPattern.set(i, Integer.toString(Integer.parseInt(tempPattern.get(i), 16)));
                }
            }
        }
        // Insert carrier frequency in Hz
        tempPattern.add(0, Integer.toString((int) (1000000 / (nominalFreq * 0.241246))));

        // Join the values, each followed by a comma
        StringBuilder theString = new StringBuilder("");

        // The frequency is the first item because it was added at index 0, ahead of the timings.
        for (String item : tempPattern) {
            // Every item gets a comma after it, the last one included, so the result always ends
            // in a comma. The ConsumerIr path copes with this because split drops the trailing
            // empty token.
            theString.append(item).append(",");
        }

        // A frequency token of 006D is 109; 109 * 0.241246 is about 26.296, and 1000000 divided by
        // that truncates to 38028, which becomes the first value in the string returned here.
        return theString.toString();
    }

    /**
     * Only called from onCreateView on API 19 and above, so transmitViaConsumerIr finds irManager
     * set before any key press.
     */
    @TargetApi(23)
    public void initConsumerIr(){
        // Initialize the ConsumerIR object
        irManager = (ConsumerIrManager) getActivity().getSystemService(Context.CONSUMER_IR_SERVICE);
    }

    /**
     * Calls getClass on the returned service without a null check, which is why onCreateView only
     * calls this method when the "irda" service is present.
     */
    public void initIrda(){
        // Initialize the irdaService object
        irdaService = getActivity().getSystemService("irda");
        // Look at the "write_irsend" method
        Class<?> irdaClass = irdaService.getClass();
        // getMethod takes the parameter types as an array; a single String.class selects
        // write_irsend(String).
        Class[] args = new Class[1];
        args[0] = String.class;
        // getMethod finds only public methods, including inherited ones, whose parameters exactly
        // match the given types.
        try {
            // A successful lookup here is what onCreateView uses to set hasIrEmitter on older
            // devices.
            irsendMethod = irdaClass.getMethod("write_irsend", args);
        } catch (NoSuchMethodException e) {
            // On failure irsendMethod stays null and onCreateView clears hasIrEmitter.
            e.printStackTrace();
        }
    }

    /**
     * Sends the pressed key by API level: 19 and above use ConsumerIrManager and lower versions
     * use the IRDA service, matching the object that onCreateView initialised on the same device.
     */
    @Override
    public void onClick(View v) {
        if (Build.VERSION.SDK_INT >= 19)transmitViaConsumerIr(v);
        else if (Build.VERSION.SDK_INT < 19) sendViaIrda(v);
    }

    /**
     * Builds the remote each time the view is created. In order, it inflates the layout, wires the
     * flipper and its next button, reads the consumer IR feature flag, registers this fragment on
     * the key buttons, fills patterns, and then initialises the IR object for the running API
     * level, which on older devices may overwrite hasIrEmitter.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle b) {
        // Passing false keeps the inflated layout detached from the container; the fragment
        // framework attaches the returned view itself.
        rootView = inflater.inflate(
                R.layout.fragment_remote_29, container, false);

        // Setup the next button and flipper animations.
        nextButton = (Button) rootView.findViewById(R.id.button_next);
        // The flipper must be found before the animations are set on it and before the next
        // button's listener can use it.
        flipper = (ViewFlipper) rootView.findViewById(R.id.flipper);

        // Both fade animations are loaded fresh on each view creation and apply to every page
        // change of the flipper.
        inAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_in);
        outAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_out);
        // The in- and out-animations play together on each showNext, so one page fades out while
        // the next fades in.
        flipper.setInAnimation(inAnimation);
        flipper.setOutAnimation(outAnimation);

        // Next button on click listener.
        nextButton.setOnClickListener(new View.OnClickListener() {
            // Closes over the flipper field, so a press always acts on the flipper from the most
            // recent onCreateView.
            @Override
            public void onClick(View view) {
                // Moves one page forward; ViewFlipper wraps from the last page back to the first.
                flipper.showNext();
            }
        });

        // Establish whether the device is equipped with an IR transmitter.
        hasIrEmitter = getActivity().getApplicationContext()
                .getPackageManager().hasSystemFeature("android.hardware.consumerir");

        // Set the remote key click listeners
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

        // IR patterns keyed by button id.
        patterns = new SparseArray<String>();

        // Each key's Pronto string is converted once here, so buildPattern's API and manufacturer
        // checks are applied when the view is created, not on each press. The keys are the same
        // ids registered as click targets above; a registered id with no entry here makes no
        // transmission.
        patterns.put(2131755294,
                buildPattern("0000 006D 002C 0002 014F 00A7 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 036E 014F 00A7 0015 0D7B"));

        patterns.put(2131755295,
                buildPattern("0000 006D 002C 0002 014F 00A7 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 036E 014F 00A7 0015 0D7B"));

        patterns.put(2131755293,
                buildPattern("0000 006D 002C 0002 014F 00A7 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 036E 014F 00A7 0015 0D7B"));

        patterns.put(2131755296,
                buildPattern("0000 006D 002C 0002 014F 00A7 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 036E 014F 00A7 0015 0D7B"));

        patterns.put(2131755297,
                buildPattern("0000 006D 002C 0002 014F 00A7 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 036E 014F 00A7 0015 0D7B"));

        patterns.put(2131755298,
                buildPattern("0000 006D 002C 0002 014F 00A7 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 036E 014F 00A7 0015 0D7B"));

        patterns.put(2131755299,
                buildPattern("0000 006D 002C 0002 014F 00A7 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 036E 014F 00A7 0015 0D7B"));

        patterns.put(2131755300,
                buildPattern("0000 006D 002C 0002 014F 00A7 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 036E 014F 00A7 0015 0D7B"));

        patterns.put(2131755301,
                buildPattern("0000 006D 002C 0002 014F 00A7 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 036E 014F 00A7 0015 0D7B"));

        patterns.put(2131755302,
                buildPattern("0000 006D 002C 0002 014F 00A7 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 036E 014F 00A7 0015 0D7B"));

        patterns.put(2131755303,
                buildPattern("0000 006D 002C 0002 014F 00A7 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 036E 014F 00A7 0015 0D7B"));

        patterns.put(2131755304,
                buildPattern("0000 006D 002C 0002 014F 00A7 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 036E 014F 00A7 0015 0D7B"));

        patterns.put(2131755306,
                buildPattern("0000 006D 002C 0002 014F 00A7 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 036E 014F 00A7 0015 0D7B"));

        patterns.put(2131755309,
                buildPattern("0000 006D 002C 0002 014F 00A7 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 036E 014F 00A7 0015 0D7B"));

        patterns.put(2131755316,
                buildPattern("0000 006D 002C 0002 014F 00A7 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 036E 014F 00A7 0015 0D7B"));

        patterns.put(2131755310,
                buildPattern("0000 006D 002C 0002 014F 00A7 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 036E 014F 00A7 0015 0D7B"));

        patterns.put(2131755317,
                buildPattern("0000 006D 002C 0002 014F 00A7 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 036E 014F 00A7 0015 0D7B"));

        patterns.put(2131755319,
                buildPattern("0000 006D 002C 0002 014F 00A7 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 036E 014F 00A7 0015 0D7B"));

        patterns.put(2131755312,
                buildPattern("0000 006D 002C 0002 014F 00A7 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 036E 014F 00A7 0015 0D7B"));

        patterns.put(2131755314,
                buildPattern("0000 006D 002C 0002 014F 00A7 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 036E 014F 00A7 0015 0D7B"));

        patterns.put(2131755308,
                buildPattern("0000 006D 002C 0002 014F 00A7 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 036E 014F 00A7 0015 0D7B"));

        patterns.put(2131755318,
                buildPattern("0000 006D 002C 0002 014F 00A7 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 036E 014F 00A7 0015 0D7B"));

        // Determine API version and initialize accordingly.
        if (Build.VERSION.SDK_INT >= 19) initConsumerIr();
        else if (Build.VERSION.SDK_INT < 19 && getActivity().getSystemService("irda") != null) {
            // This branch runs only when the "irda" service lookup is non-null, which is the
            // precondition for initIrda calling getClass on the result.
            initIrda();
            // Overwrites the consumer IR feature flag read earlier. An IRDA service without
            // write_irsend therefore turns every press into the no-emitter toast.
            hasIrEmitter = irsendMethod != null;
        }

        // The listeners, patterns and IR state are all set before the view is returned, so any
        // press after this point has what it needs.
        return rootView;
    }

    /**
     * Does nothing beyond Fragment's own onResume; all IR setup happens in onCreateView.
     */
    @Override
    public void onResume() {
        super.onResume();
    }

}
