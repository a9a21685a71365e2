/*
 * Shows a remote-control layout whose buttons each send one fixed infrared pattern, plus a next
 * button that pages through a ViewFlipper with fade animations. onCreateView does all setup: it
 * registers this fragment as the click listener for the pattern buttons, converts each hex pattern
 * with parsePattern into a comma-separated string in a SparseArray keyed by view id, and picks an
 * output path by API level. On a click, onClick sends API 19 and above through transmitIr, which
 * splits the string into a frequency and durations for ConsumerIrManager. Below 19 it goes through
 * sendIrda, which passes the string whole to a reflected method. The patterns map, hasIrSupport,
 * irManager and writeMethod are all filled in onCreateView, so every click path relies on it
 * having run first.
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
 * The fragment is the shared listener for every pattern button and tells them apart by v.getId();
 * the next button has its own anonymous listener, so its clicks never reach onClick below.
 */
public class IrRemoteFragment90 extends android.support.v4.app.Fragment implements View.OnClickListener {

    /**
     * Set only on the API 19+ branch of onCreateView; stays null below that level, where
     * transmitIr is never reached.
     */
    ConsumerIrManager irManager;
    /**
     * A boxed flag first taken from the FEATURE_CONSUMER_IR system feature, then replaced below
     * API 19 by whether the reflective lookup succeeded; both send methods read it before touching
     * any service.
     */
    Boolean hasIrSupport;
    View rootView;
    Button nextButton;
    ViewFlipper flipper;
    Animation fadeIn;
    Animation fadeOut;

    // For Android < 4.4
    Object irdaService;
    /**
     * Filled by initIrda with the single-String write_irsend method of irdaService; null if the
     * lookup failed or initIrda never ran.
     */
    Method writeMethod;
    /**
     * Maps a view id to the output of parsePattern: the frequency first, then the durations, all
     * comma-separated with a trailing comma.
     */
    SparseArray<String> patterns;

    // Android 4.4+
    @TargetApi(Build.VERSION_CODES.M)
    private void transmitIr(View v) {

        // An id with no entry gives null; then nothing is sent and the toast below shows only when
        // IR support is missing.
        String pattern = patterns.get(v.getId());

        if (pattern != null && hasIrSupport) {

            // parts[0] is the frequency and the rest are durations, so the int array is one
            // shorter; split drops the trailing empty string left by parsePattern's final comma,
            // e.g. "37010,1729,865,432,1540," gives 5 parts and 4 durations.
            String[] parts = pattern.split(",");
            int[] pattern_ints = new int[parts.length - 1];

            for (int i = 0; i < pattern_ints.length; i++) {
                // This parse sits outside the try, so a non-numeric duration throws out of the
                // click handler.
                pattern_ints[i] = Integer.parseInt(parts[i + 1]);
                Log.d("PATTERN", parts[i + 1]);
            }
            try {
                // The same frequency and pattern are transmitted twice in a row, so each click
                // sends the pattern two times.
                irManager.transmit(Integer.parseInt(parts[0]), pattern_ints);
                irManager.transmit(Integer.parseInt(parts[0]), pattern_ints);

                Log.d("FREQ", parts[0]);
            } catch (IllegalArgumentException ex) {
                ex.printStackTrace();
            }

        } else if (!hasIrSupport) {
            // getActivity() must still be attached here; the toast uses the application context so
            // it is not tied to the fragment's view.
            Toast.makeText(getActivity().getApplicationContext(), getString(R.string.intent_header_string_5), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * This is the pre-4.4 path, which sends the pattern string unchanged through the reflected
     * write_irsend method. It relies on initIrda having run. onCreateView sets hasIrSupport below
     * 4.4 only when initIrda found writeMethod, and this method checks that flag first.
     */
    private void sendIrda(View v) {

        String pattern = patterns.get(v.getId());

        if (pattern != null && hasIrSupport) {
            try {
                // Any exception raised inside write_irsend arrives wrapped in
                // InvocationTargetException; all three reflection failures are printed and
                // dropped, with no retry and no toast.
                writeMethod.invoke(irdaService, pattern);
            } catch (IllegalArgumentException ex) {
                ex.printStackTrace();
            } catch (IllegalAccessException ex) {
                ex.printStackTrace();
            } catch (InvocationTargetException ex) {
                ex.printStackTrace();
            }
        } else if (!hasIrSupport) {
            Toast.makeText(getActivity().getApplicationContext(), getString(R.string.intent_header_string_5), Toast.LENGTH_LONG).show();
        }
    }

    /*
     *	Parses raw irda pattern strings. (e.g. "0000 0070 0000 0013 0040 0020 0010 0039")
     *	Returns a comma separated String where the first value is the carrier freq then the pattern.
     */
    protected String parsePattern(String in) {

        // The list is copied into an ArrayList because Arrays.asList is fixed-size and the remove
        // and add calls below need a resizable list; input with fewer than four words throws
        // IndexOutOfBoundsException, and non-hex words throw NumberFormatException.
        List<String> pattern = new ArrayList(Arrays.asList(in.split(" ")));

        pattern.remove(0);
        // The second word is read as hex. With the example above, 0070 gives carrierfreq 112.
        int carrierfreq = Integer.parseInt(pattern.remove(0), 16);
        pattern.remove(0); // Burst pairs of start sequence, not needed
        pattern.remove(0); // Burst pairs of data sequence, not needed

        // Only durations remain at this point; each is replaced in place. For the example they are
        // 0040 0020 0010 0039, that is 64, 32, 16 and 57.
        for (int i = 0; i < pattern.size(); i++) {

            // Durations are scaled differently depending on the platform. On API 19 before 4.4.3
            // each word becomes its plain decimal value. On 4.4.3 and above, or on HTC, each word
            // becomes its value times the carrier period in microseconds. On other builds each
            // word becomes its plain decimal value.
            if (Build.VERSION.SDK_INT == 19 && Build.VERSION.RELEASE.compareTo("4.4.3") < 0) {
                pattern.set(i, Integer.toString(Integer.parseInt(pattern.get(i), 16)));
            } else if (Build.VERSION.SDK_INT >= 19 || Build.MANUFACTURER.equalsIgnoreCase("HTC")) {

                // The scaled value is rounded to the nearest integer. With carrierfreq 112 the
                // factor is 112 * 0.241246 = 27.019552, so 64, 32, 16 and 57 become 1729, 865, 432
                // and 1540.
                pattern.set(i, Integer.toString((int) Math.round(Integer.parseInt(pattern.get(i), 16) * carrierfreq * 0.241246)));
            } else {
                pattern.set(i, Integer.toString(Integer.parseInt(pattern.get(i), 16)));
            }
        }

        // The frequency goes first and is truncated, not rounded: 1000000 / 27.019552 is about
        // 37010.2, which gives 37010. A carrierfreq of 0 divides by 0.0, giving Infinity, which
        // the int cast turns into Integer.MAX_VALUE.
        pattern.add(0, Integer.toString((int) ((1000000 / (carrierfreq * 0.241246)))));
        String out = "";
        // Each value is followed by a comma, so the result ends with one; for the example it is
        // "37010,1729,865,432,1540,".
        for (String s : pattern) out += s + ",";

        return out;
    }

    @TargetApi(Build.VERSION_CODES.M)
    public void initConsumerIr() {
        // Called only from the API 19+ branch of onCreateView, and it must run before any click
        // reaches transmitIr.
        irManager = (ConsumerIrManager) getActivity().getSystemService(Context.CONSUMER_IR_SERVICE);
    }

    // For backwards compatibility
    public void initIrda() {
        // onCreateView calls this only after checking that this service is non-null, so getClass
        // below has an object to work on.
        irdaService = getActivity().getSystemService("irda");
        // Using reflection to look up the framework method 'write_irsend'
        Class c = irdaService.getClass();
        // A single String parameter matches sendIrda, which passes the whole pattern string as the
        // one argument.
        Class[] parameterTypes = {String.class};

        try {
            // If the method is not found, writeMethod stays null and onCreateView then clears
            // hasIrSupport.
            writeMethod = c.getMethod("write_irsend", parameterTypes);
        } catch (NoSuchMethodException ex) {
            ex.printStackTrace();
        }

    }

    @Override
    public void onClick(View v) {
        // The two conditions are exact complements, so each click goes to exactly one of the two
        // send methods.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            transmitIr(v);
        } else if (android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            sendIrda(v);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        rootView = inflater.inflate(R.layout.ir_remote_90, container, false);

        nextButton = (Button) rootView.findViewById(R.id.nextButton);
        flipper = (ViewFlipper) rootView.findViewById(R.id.flipper);

        fadeIn = AnimationUtils.loadAnimation(getContext().getApplicationContext(),
                android.R.anim.fade_in);
        fadeOut = AnimationUtils.loadAnimation(getContext().getApplicationContext(),
                android.R.anim.fade_out);

        flipper.setInAnimation(fadeIn);
        flipper.setOutAnimation(fadeOut);

        // showNext moves the flipper to its next child and wraps from the last back to the first,
        // using the fade animations set above.
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                flipper.showNext();
            }
        });

        //Check if device has IR transmitter
        hasIrSupport = getActivity().getApplicationContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CONSUMER_IR);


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

        // Every id given this fragment as click listener above also gets a pattern below, so a
        // pattern button click always finds an entry; the map is built before the view is
        // returned, so no click can arrive before it is filled.
        patterns = new SparseArray<>();

        // Each string is converted when the view is created, using the current device's Build
        // values, so the stored durations depend on the platform branch chosen in parsePattern.
        patterns.put(2131755294, parsePattern("0000 007F 0000 0011 000A 0044 000A 0044 000A 0044 000A 001D 000A 001D 000A 001D 000A 0044 000A 001D 000A 001D 000A 0044 000A 001D 000A 001D 000A 001D 000A 001D 000A 001D 000A 001D 000A 030F"));
        patterns.put(2131755295, parsePattern("0000 007F 0000 0011 000A 0044 000A 0044 000A 0044 000A 001D 000A 001D 000A 001D 000A 0044 000A 001D 000A 001D 000A 0044 000A 001D 000A 001D 000A 0044 000A 0044 000A 001D 000A 001D 000A 030F"));
        patterns.put(2131755293, parsePattern("0000 007F 0000 0011 000A 0044 000A 0044 000A 0044 000A 001D 000A 001D 000A 001D 000A 0044 000A 001D 000A 001D 000A 0044 000A 001D 000A 0044 000A 0044 000A 0044 000A 001D 000A 001D 000A 030F"));
        patterns.put(2131755296, parsePattern("0000 007F 0000 0011 000A 0044 000A 0044 000A 0044 000A 001D 000A 001D 000A 001D 000A 0044 000A 001D 000A 001D 000A 001D 000A 001D 000A 001D 000A 001D 000A 001D 000A 001D 000A 001D 000A 030F"));
        patterns.put(2131755297, parsePattern("0000 007F 0000 0011 000A 0044 000A 0044 000A 0044 000A 001D 000A 001D 000A 001D 000A 0044 000A 001D 000A 001D 000A 001D 000A 001D 000A 0044 000A 001D 000A 001D 000A 001D 000A 001D 000A 030F"));
        patterns.put(2131755298, parsePattern("0000 007F 0000 0011 000A 0044 000A 0044 000A 0044 000A 001D 000A 001D 000A 001D 000A 0044 000A 001D 000A 001D 000A 001D 000A 001D 000A 001D 000A 0044 000A 001D 000A 001D 000A 001D 000A 030F"));
        patterns.put(2131755299, parsePattern("0000 007F 0000 0011 000A 0044 000A 0044 000A 0044 000A 001D 000A 001D 000A 001D 000A 0044 000A 001D 000A 001D 000A 001D 000A 001D 000A 0044 000A 0044 000A 001D 000A 001D 000A 001D 000A 030F"));
        patterns.put(2131755300, parsePattern("0000 007F 0000 0011 000A 0044 000A 0044 000A 0044 000A 001D 000A 001D 000A 001D 000A 0044 000A 001D 000A 001D 000A 001D 000A 001D 000A 001D 000A 001D 000A 0044 000A 001D 000A 001D 000A 030F"));
        patterns.put(2131755301, parsePattern("0000 007F 0000 0011 000A 0044 000A 0044 000A 0044 000A 001D 000A 001D 000A 001D 000A 0044 000A 001D 000A 001D 000A 001D 000A 001D 000A 0044 000A 001D 000A 0044 000A 001D 000A 001D 000A 030F"));
        patterns.put(2131755302, parsePattern("0000 007F 0000 0011 000A 0044 000A 0044 000A 0044 000A 001D 000A 001D 000A 001D 000A 0044 000A 001D 000A 001D 000A 001D 000A 001D 000A 001D 000A 0044 000A 0044 000A 001D 000A 001D 000A 030F"));
        patterns.put(2131755303, parsePattern("0000 007F 0000 0011 000A 0044 000A 0044 000A 0044 000A 001D 000A 001D 000A 001D 000A 0044 000A 001D 000A 001D 000A 001D 000A 001D 000A 0044 000A 0044 000A 0044 000A 001D 000A 001D 000A 030F"));
        patterns.put(2131755304, parsePattern("0000 007F 0000 0011 000A 0044 000A 0044 000A 0044 000A 001D 000A 001D 000A 001D 000A 0044 000A 001D 000A 0044 000A 001D 000A 001D 000A 001D 000A 001D 000A 001D 000A 001D 000A 001D 000A 030F"));
        patterns.put(2131755306, parsePattern("0000 007F 0000 0011 000A 0044 000A 0044 000A 0044 000A 001D 000A 001D 000A 001D 000A 0044 000A 001D 000A 0044 000A 001D 000A 001D 000A 0044 000A 001D 000A 001D 000A 001D 000A 001D 000A 030F"));
        patterns.put(2131755305, parsePattern("0000 007F 0000 0011 000A 0044 000A 0044 000A 0044 000A 001D 000A 001D 000A 001D 000A 0044 000A 001D 000A 0044 000A 0044 000A 001D 000A 0044 000A 0044 000A 001D 000A 001D 000A 001D 000A 030F"));
        patterns.put(2131755307, parsePattern("0000 007F 0000 0011 000A 0044 000A 0044 000A 0044 000A 001D 000A 001D 000A 001D 000A 0044 000A 001D 000A 0044 000A 0044 000A 001D 000A 001D 000A 001D 000A 0044 000A 0044 000A 001D 000A 030F"));
        patterns.put(2131755309, parsePattern("0000 007F 0000 0011 000A 0044 000A 0044 000A 0044 000A 001D 000A 001D 000A 001D 000A 0044 000A 001D 000A 001D 000A 0044 000A 001D 000A 001D 000A 001D 000A 0044 000A 001D 000A 001D 000A 030F"));
        patterns.put(2131755316, parsePattern("0000 007F 0000 0011 000A 0044 000A 0044 000A 0044 000A 001D 000A 001D 000A 001D 000A 0044 000A 001D 000A 001D 000A 0044 000A 001D 000A 0044 000A 001D 000A 0044 000A 001D 000A 001D 000A 030F"));
        patterns.put(2131755310, parsePattern("0000 007F 0000 0011 000A 0044 000A 0044 000A 0044 000A 001D 000A 001D 000A 001D 000A 0044 000A 001D 000A 001D 000A 0044 000A 001D 000A 0044 000A 001D 000A 001D 000A 001D 000A 001D 000A 030F"));
        patterns.put(2131755317, parsePattern("0000 007F 0000 0011 000A 0044 000A 0044 000A 0044 000A 001D 000A 001D 000A 001D 000A 0044 000A 001D 000A 001D 000A 0044 000A 001D 000A 001D 000A 0044 000A 001D 000A 001D 000A 001D 000A 030F"));
        patterns.put(2131755319, parsePattern("0000 007F 0000 0011 000A 0044 000A 0044 000A 0044 000A 001D 000A 001D 000A 001D 000A 0044 000A 001D 000A 001D 000A 0044 000A 001D 000A 001D 000A 0044 000A 001D 000A 0044 000A 001D 000A 030F"));
        patterns.put(2131755313, parsePattern("0000 007F 0000 0011 000A 0044 000A 0044 000A 0044 000A 001D 000A 001D 000A 001D 000A 0044 000A 001D 000A 0044 000A 001D 000A 0044 000A 001D 000A 0044 000A 0044 000A 001D 000A 001D 000A 030F"));
        patterns.put(2131755312, parsePattern("0000 007F 0000 0011 000A 0044 000A 0044 000A 0044 000A 001D 000A 001D 000A 001D 000A 0044 000A 001D 000A 0044 000A 001D 000A 0044 000A 001D 000A 001D 000A 0044 000A 0044 000A 001D 000A 030F"));
        patterns.put(2131755314, parsePattern("0000 007F 0000 0011 000A 0044 000A 0044 000A 0044 000A 001D 000A 001D 000A 001D 000A 0044 000A 001D 000A 0044 000A 001D 000A 0044 000A 0044 000A 001D 000A 0044 000A 0044 000A 001D 000A 030F"));
        patterns.put(2131755308, parsePattern("0000 007F 0000 0011 000A 0044 000A 0044 000A 0044 000A 001D 000A 001D 000A 001D 000A 0044 000A 001D 000A 0044 000A 001D 000A 001D 000A 001D 000A 001D 000A 001D 000A 0044 000A 001D 000A 030F"));
        patterns.put(2131755318, parsePattern("0000 007F 0000 0011 000A 0044 000A 0044 000A 0044 000A 001D 000A 001D 000A 001D 000A 0044 000A 001D 000A 0044 000A 001D 000A 001D 000A 0044 000A 001D 000A 001D 000A 0044 000A 001D 000A 030F"));
        patterns.put(2131755320, parsePattern("0000 007F 0000 0011 000A 0044 000A 0044 000A 0044 000A 001D 000A 001D 000A 001D 000A 0044 000A 001D 000A 0044 000A 0044 000A 0044 000A 0044 000A 0044 000A 001D 000A 0044 000A 001D 000A 030F"));
        patterns.put(2131755321, parsePattern("0000 007F 0000 0011 000A 0044 000A 0044 000A 0044 000A 001D 000A 001D 000A 001D 000A 0044 000A 001D 000A 0044 000A 0044 000A 0044 000A 001D 000A 0044 000A 0044 000A 0044 000A 001D 000A 030F"));
        patterns.put(2131755322, parsePattern("0000 007F 0000 0011 000A 0044 000A 0044 000A 0044 000A 001D 000A 001D 000A 001D 000A 0044 000A 001D 000A 001D 000A 0044 000A 0044 000A 001D 000A 0044 000A 0044 000A 001D 000A 001D 000A 030F"));
        patterns.put(2131755323, parsePattern("0000 007F 0000 0011 000A 0044 000A 0044 000A 0044 000A 001D 000A 001D 000A 001D 000A 0044 000A 001D 000A 0044 000A 0044 000A 001D 000A 001D 000A 001D 000A 001D 000A 0044 000A 001D 000A 030F"));


        // The two branches do not mirror each other. ConsumerIr is initialised whenever the API
        // level allows it, but the reflective service is only set up when the "irda" service is
        // present.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // hasIrSupport keeps the system-feature value on this branch; only the service handle
            // is fetched.
            initConsumerIr();
        } else if (android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT && getActivity().getSystemService("irda") != null) {
            initIrda();
            // Below API 19 the feature flag is replaced by the result of the reflective lookup; if
            // the irda service is absent, the flag keeps its feature value and writeMethod stays
            // null.
            hasIrSupport = writeMethod != null;
        }

        return rootView;
    }

    @Override
    public void onResume() {
        // Nothing is refreshed on resume; the patterns and IR state from onCreateView are used as
        // they are.
        super.onResume();

    }


}
