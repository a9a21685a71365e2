/*
 * Shows pages of key buttons and sends a fixed infrared code when one of them is pressed.
 * onCreateView inflates the layout, links the page button to the ViewFlipper, registers this
 * fragment as the click listener of the key buttons, and converts each key's hex code with
 * toPulseString into a comma-separated string of frequency and durations, stored in patterns under
 * the button's view id. It then sets up the sending path for the device's API level. onClick sends
 * through ConsumerIrManager on API 19 and above (transmitIr) and through a method of the "irda"
 * system service found by reflection below that (sendIrda). hasIrEmitter, consumerIr, irdaService
 * and irsendMethod are set during onCreateView and read on every press, so presses depend on that
 * setup having run first.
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

/**
 * Implements View.OnClickListener so that one onClick serves every key button; the page button
 * uses its own anonymous listener instead.
 */
public class RemoteFragment10 extends Fragment implements View.OnClickListener {


    /**
     * The inflated layout, kept so that buttons and the flipper can be looked up by id.
     */
    View rootView;
    Button nextButton;
    Boolean hasIrEmitter;
    /**
     * The object returned for the "irda" system service; set only by initIrda, so it stays null on
     * API 19 and above.
     */
    Object irdaService;
    /**
     * The reflected write_irsend(String) method of irdaService; it stays null if initIrda never
     * runs or the lookup fails.
     */
    Method irsendMethod;
    /**
     * Set by initConsumerIr on API 19 and above, and used only by transmitIr.
     */
    ConsumerIrManager consumerIr;
    /**
     * Maps a button's view id to the string that toPulseString built for it; an id with no entry
     * sends nothing.
     */
    SparseArray<String> patterns;
    /**
     * Holds the pages of keys; each press of nextButton advances it by one page.
     */
    ViewFlipper flipper;
    /**
     * Fade-in animation loaded once and given to the flipper for the page that appears.
     */
    Animation inAnimation;
    /**
     * Fade-out animation given to the flipper for the page that leaves.
     */
    Animation outAnimation;

    @TargetApi(23)
    private void transmitIr(View v) {
        // SparseArray.get returns null when the pressed view's id has no mapped pattern.
        String pattern = patterns.get(v.getId());
        // Short-circuit order means that an id without a pattern never unboxes hasIrEmitter in
        // this condition.
        if (pattern != null && hasIrEmitter) {
            // A stored string always ends in a comma, for example "38028,8918,4472,"; String.split
            // drops trailing empty strings, so this yields three tokens, the first being the
            // frequency.
            String[] pulses = pattern.split(",");
            // One slot fewer than the token count, because token 0 is the frequency and is passed
            // on separately.
            int[] transmitPattern = new int[pulses.length - 1];

            for (int i = 0; i < transmitPattern.length; i++) {
                // Integer.parseInt reads these tokens as decimal, which is what toPulseString
                // produces. onClick reaches this method only on API 19 and above.
                transmitPattern[i] = Integer.parseInt(pulses[i + 1]);
                // Logs each duration as it is parsed, under the tag PATTERN.
                Log.d("PATTERN", pulses[i + 1]);
            }

            try {
                // ConsumerIrManager.transmit takes the carrier frequency in hertz (here the first
                // token, 38028 for the shown codes) followed by the on/off durations.
                consumerIr.transmit(Integer.parseInt(pulses[0]), transmitPattern);
                // The identical frame is sent a second time immediately after the first.
                consumerIr.transmit(Integer.parseInt(pulses[0]), transmitPattern);
                Log.d("FREQ", pulses[0]);
            } catch (IllegalArgumentException e) {
                // The exception is only printed, so the press ends with no message to the user.
                e.printStackTrace();
            }
        } else if (!hasIrEmitter) {
            // Shown whenever no emitter is reported, whether or not the pressed id has a pattern.
            Toast.makeText(getActivity().getApplicationContext(), getString(R.string.no_ir_emitter_toast), Toast.LENGTH_LONG).show();
        }
    }


    /**
     * Sending path below API 19; it uses the same lookup and no-emitter handling as transmitIr.
     */
    private void sendIrda(View v) {
        // Looks up the same patterns entry that transmitIr would use.
        String pattern = patterns.get(v.getId());
        // hasIrEmitter here is the value that onCreateView set from irsendMethod when the "irda"
        // service existed, and the feature check otherwise.
        if (pattern != null && hasIrEmitter) {
            try {
                // The pattern string is passed through unchanged to the "irda" service method
                // found by reflection. Below API 19, toPulseString gives decimal counts, scaled
                // by 26 on HTC. irdaService and irsendMethod are set only when initIrda has run,
                // which onCreateView does only below API 19 and only if the "irda" service exists.
                irsendMethod.invoke(irdaService, pattern);
            } catch (IllegalArgumentException e) {
                // Every reflection failure is printed and swallowed; nothing is retried and no
                // message is shown.
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        } else if (!hasIrEmitter) {
            // Same message as on the ConsumerIrManager path.
            Toast.makeText(getActivity().getApplicationContext(), getString(R.string.no_ir_emitter_toast), Toast.LENGTH_LONG).show();
        }
    }

    // Converts a hex IR code into a comma-separated list: frequency first, then the pulse durations
    protected String toPulseString(String buffer) {
        // Splits on single spaces, so tokens must be separated by exactly one space. The list is
        // copied into an ArrayList because the list from Arrays.asList has a fixed size and would
        // reject remove.
        List<String> ccfStringList = new ArrayList<String>(Arrays.asList(buffer.split(" ")));
        // Each remove(0) shifts the rest left, so successive calls consume the header tokens in
        // order; this one discards the first token unread.
        ccfStringList.remove(0);
        // Reads the second token as hex: "006D" gives 109.
        int frequency = Integer.parseInt(ccfStringList.remove(0), 16);
        // The third and fourth tokens are discarded too; they do not limit the loop, so every
        // token after them is converted.
        ccfStringList.remove(0);
        ccfStringList.remove(0);
        // Values are replaced in place, so the list keeps its length and order.
        for (int i = 0; i < ccfStringList.size(); i++) {
            // Each remaining token is a hex count. On API 19 before Android 4.4.3 it becomes the
            // plain decimal count, so "0015" becomes 21. On any later API 19+ release, or on any HTC
            // device, it is multiplied by 26, so "0015" becomes 21 * 26 = 546. On other devices
            // below API 19 it becomes the plain decimal count.
            if (Build.VERSION.SDK_INT == android.os.Build.VERSION_CODES.KITKAT && Build.VERSION.RELEASE.compareTo("4.4.3") < 0)
                ccfStringList.set(i, Integer.toString(Integer.parseInt(ccfStringList.get(i), 16)));
            else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT || android.os.Build.MANUFACTURER.equalsIgnoreCase("HTC"))
                ccfStringList.set(i, Integer.toString(Integer.parseInt(ccfStringList.get(i), 16) * 26));
            else
                ccfStringList.set(i, Integer.toString(Integer.parseInt(ccfStringList.get(i), 16)));
        }
        // Inserts the frequency in front of the durations. For 109: 109 * 0.241246 = 26.295814,
        // 1000000 / 26.295814 ≈ 38028.9, and the cast truncates it to 38028. Because the
        // arithmetic is in double, a frequency of 0 gives Infinity, which the cast turns into
        // Integer.MAX_VALUE.
        ccfStringList.add(0, Integer.toString((int) (1000000 / (frequency * (0.241246)))));
        // Joins every value followed by a comma, giving for example "38028,8918,4472,...,".
        String r = "";
        Iterator<String> it = ccfStringList.iterator();
        while (it.hasNext()) {
            r += it.next() + ",";
        }
        // The trailing comma stays in the result; transmitIr's split ignores it, and sendIrda
        // passes it through to the service.
        return r;

    }

    /**
     * Context.CONSUMER_IR_SERVICE exists from API 19 on; onCreateView calls this method only on
     * those levels.
     */
    @TargetApi(23)
    public void initConsumerIr() {
        // getActivity() must be non-null here, which holds because the method is called from
        // onCreateView.
        consumerIr = (ConsumerIrManager) getActivity().getSystemService(Context.CONSUMER_IR_SERVICE);
    }

    /**
     * Precondition: the "irda" service must exist, because getClass on a null object would throw;
     * onCreateView checks this before calling.
     */
    public void initIrda() {

        // The service is fetched a second time, separately from the null check made in
        // onCreateView.
        irdaService = getActivity().getSystemService("irda");

        Class irdaClass = irdaService.getClass();
        // getMethod matches by name and parameter types, so the target must take exactly one
        // String.
        Class[] paramIrsend = new Class[1];
        paramIrsend[0] = String.class;

        try {
            // Class.getMethod finds only public methods, including inherited ones.
            irsendMethod = irdaClass.getMethod("write_irsend", paramIrsend);
        } catch (NoSuchMethodException e) {
            // On failure irsendMethod stays null, and onCreateView then sets hasIrEmitter to
            // false.
            e.printStackTrace();
        }

    }

    @Override
    public void onClick(View v) {
        // The two conditions are exact complements, so each press takes exactly one of the two
        // sending paths.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            transmitIr(v);
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            sendIrda(v);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                                Bundle savedInstanceState)
    {
        // attachToRoot is false because the fragment machinery adds the returned view to the
        // container itself.
        rootView = inflater.inflate(R.layout.fragment_flipper_keys,
                container, false);
        nextButton = (Button) rootView.findViewById(R.id.btn_next_page);
        flipper = (ViewFlipper) rootView.findViewById(R.id.keys_flipper);
        // Loaded from the application context with the platform's built-in fade animations.
        inAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_in);
        outAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_out);
        flipper.setInAnimation(inAnimation);
        flipper.setOutAnimation(outAnimation);
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // ViewAnimator.showNext wraps from the last page back to the first.
                flipper.showNext();
            }
        });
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

        // A new map is built on every call to onCreateView. Its keys must match the view ids
        // registered above, because onClick looks patterns up by the id of the pressed view.
        patterns = new SparseArray<>();
        // Conversion happens once here, not on each press, so the Build checks inside
        // toPulseString run when the view is created. For example, on API 19 from 4.4.3 on, "0157"
        // becomes 343 * 26 = 8918 and "00AC" becomes 172 * 26 = 4472.
        patterns.put(2131755294, toPulseString("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));

        patterns.put(2131755295, toPulseString("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));

        patterns.put(2131755293, toPulseString("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));

        patterns.put(2131755296, toPulseString("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));

        patterns.put(2131755297, toPulseString("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));

        patterns.put(2131755298, toPulseString("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));

        patterns.put(2131755299, toPulseString("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));

        patterns.put(2131755300, toPulseString("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));

        patterns.put(2131755301, toPulseString("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));

        patterns.put(2131755302, toPulseString("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));

        patterns.put(2131755303, toPulseString("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));

        patterns.put(2131755304, toPulseString("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));

        patterns.put(2131755306, toPulseString("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));

        patterns.put(2131755307, toPulseString("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));

        patterns.put(2131755309, toPulseString("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));

        patterns.put(2131755316, toPulseString("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));

        patterns.put(2131755310, toPulseString("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));

        patterns.put(2131755317, toPulseString("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));

        patterns.put(2131755319, toPulseString("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));

        patterns.put(2131755313, toPulseString("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));

        patterns.put(2131755312, toPulseString("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));

        patterns.put(2131755314, toPulseString("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));

        patterns.put(2131755308, toPulseString("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));

        patterns.put(2131755318, toPulseString("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));

        patterns.put(2131755320, toPulseString("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));

        patterns.put(2131755321, toPulseString("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));

        patterns.put(2131755322, toPulseString("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));

        // This is the last entry; every key string shares the same first six tokens, so all of
        // them get the same frequency, 38028.
        patterns.put(2131755323, toPulseString("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));

        // Initialization must come after patterns is filled and must match the branch that onClick
        // takes. Below API 19 the emitter counts as present when the "irda" service exists and
        // its write_irsend method was found.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // consumerIr is needed before the first press reaches transmitIr.
            initConsumerIr();
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT && getActivity().getSystemService("irda") != null) {
            initIrda();
            hasIrEmitter = irsendMethod != null;
        }

        // Returns the inflated layout, with its listeners and patterns ready.
        return rootView;
    }

    @Override
    public void onResume() {
        // Only forwards to the base class; emitter detection and patterns are not refreshed on
        // resume, only in onCreateView.
        super.onResume();
    }
}
