/*
 * Shows a TV remote layout whose buttons send infrared codes. onCreateView turns each stored hex
 * code into a comma-separated string of carrier frequency and durations through buildPattern,
 * keeps these strings in a map keyed by view id, and then sets up one of two senders for the
 * device's API level. On API 19 and above, onClick routes to transmitIr, which parses the string
 * back into integers for ConsumerIrManager. Below 19 it routes to sendViaIrda, which passes the
 * string unchanged to a method found by reflection on the "irda" system service. Both senders read
 * hasIrSupport, which onCreateView sets before any listener is attached; when it is false they
 * show a toast instead of sending.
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

public class RemotePage0Fragment extends Fragment implements View.OnClickListener {

    /**
     * Set by initConsumerIr only on API 19 and above; it stays null on older devices, where
     * onClick never reaches transmitIr.
     */
    ConsumerIrManager consumerIrManager;

    /**
     * Boxed flag read by both senders and assigned in onCreateView before any click listener
     * exists. Below API 19 it ends up true only if the "irda" service exists and its write_irsend
     * method was found.
     */
    Boolean hasIrSupport;

    /**
     * The object returned for the "irda" system service, used as the receiver when irsendMethod is
     * invoked; it is set only below API 19.
     */
    Object irdaService;

    /**
     * Maps a button's view id to the string built by buildPattern: frequency first, then
     * durations, each followed by a comma. When support is on, clicking a view with no entry makes
     * both senders do nothing.
     */
    SparseArray<String> patterns;

    View rootView;

    Button nextButton;

    ViewFlipper flipper;
    /**
     * Platform fade animations applied to the flipper, so that page switches cross-fade.
     */
    Animation inAnimation, outAnimation;

    /**
     * The write_irsend(String) method looked up on irdaService. It stays null if the lookup fails,
     * and the caller of initIrda then turns hasIrSupport false.
     */
    Method irsendMethod;

    /**
     * Looks up the clicked view's string and splits it on commas. The first field is the carrier
     * frequency and the rest are the durations. The frame is then sent twice in a row through
     * ConsumerIrManager.
     */
    @TargetApi(Build.VERSION_CODES.M)
    private void transmitIr(View v) {
        String rawPattern = patterns.get(v.getId());
        if (rawPattern != null && hasIrSupport) {
            // String.split drops trailing empty strings, so the trailing comma from buildPattern
            // adds no empty field. For example, "41451,572,520," splits into three fields, which
            // gives a frequency and a two-element pattern.
            String[] freqAndPattern = rawPattern.split(",");
            int[] pattern = new int[freqAndPattern.length - 1];

            for (int i = 0; i < pattern.length; i++) {
                // The offset i + 1 skips field 0, which holds the frequency.
                pattern[i] = Integer.parseInt(freqAndPattern[i + 1]);
                Log.d("PATTERN", freqAndPattern[i + 1]);
            }
            try {
                // The same pattern is transmitted twice back to back. An IllegalArgumentException,
                // including a NumberFormatException from parsing the frequency, is only printed.
                consumerIrManager.transmit(Integer.parseInt(freqAndPattern[0]), pattern);
                consumerIrManager.transmit(Integer.parseInt(freqAndPattern[0]), pattern);
                Log.d("FREQ", freqAndPattern[0]);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        } else if (!hasIrSupport) {
            Toast.makeText(getActivity().getApplicationContext(), getString(R.string.irrfautoff), Toast.LENGTH_LONG).show();
        }
    }


    /**
     * Path for devices below API 19: it hands the whole comma-separated string, trailing comma
     * included, to write_irsend on the irda service through reflection. It uses the same support
     * check and toast as transmitIr. Reflection failures are printed, and the click is otherwise
     * dropped.
     */
    private void sendViaIrda(View v) {
        String rawPattern = patterns.get(v.getId());
        if (rawPattern != null && hasIrSupport) {
            try {
                // irsendMethod is non-null whenever hasIrSupport is true here, because
                // onCreateView clears the flag when the lookup failed.
                irsendMethod.invoke(irdaService, rawPattern);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        }
        else if (!hasIrSupport) {
            Toast.makeText(getActivity().getApplicationContext(), getString(R.string.irrfautoff), Toast.LENGTH_LONG).show();
        }
    }


    /**
     * Chooses the sender by API level at click time, using the same split as onCreateView's choice
     * of which backend to initialise: 19 and above use ConsumerIrManager, and below 19 use the
     * reflective irda service.
     */
    @Override
    public void onClick(View v) {
        if (Build.VERSION.SDK_INT >= 19) {
            transmitIr(v);
        } else if (Build.VERSION.SDK_INT < 19) {
            sendViaIrda(v);
        }
    }

    /**
     * Converts a space-separated hex code into the "frequency,duration,duration,...," string that
     * both senders consume. It drops the leading word, parses the second word as a hex frequency
     * value and drops the next two words. It then converts every remaining hex word to decimal
     * with a platform-dependent scale, puts the computed frequency in front, and writes each
     * element followed by a comma. Every word after the first four is converted, whatever the
     * dropped words hold.
     */
    protected String buildPattern(String rawPattern) {
        String result = "";
        // The words are copied into an ArrayList because the list from Arrays.asList is
        // fixed-size, and remove on it would throw UnsupportedOperationException.
        List<String> patternList = new ArrayList<String>(Arrays.asList(rawPattern.split(" ")));
        patternList.remove(0); // Always 0000
        // Parsed as base 16; for example, "0064" gives 100.
        int freq = Integer.parseInt(patternList.remove(0), 16);
        patternList.remove(0); // sequence 1
        patternList.remove(0); // sequence 2

        // The unit of the durations depends on the platform. On API 19 before 4.4.3 they stay as
        // raw carrier-cycle counts, for example "0016" becomes 22. On later API 19+ releases, or
        // on HTC devices below 19, they are multiplied by 26, so 22 becomes 572. On any other
        // device they stay as raw carrier-cycle counts too.
        for (int i = 0; i < patternList.size(); i++) {
            // compareTo is a lexicographic string comparison, so "4.4.2" and "4.4" both sort below
            // "4.4.3", and only API 19 releases sorting below it keep raw counts here.
            if (Build.VERSION.SDK_INT == 19 && Build.VERSION.RELEASE.compareTo("4.4.3") < 0) {
                patternList.set(i, Integer.toString(Integer.parseInt(patternList.get(i), 16)));
            } else if (Build.VERSION.SDK_INT >= 19 || Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
                // Example with "003f": it gives 63 on the raw branches and 63 * 26 = 1638 on this
                // one.
                patternList.set(i, Integer.toString(Integer.parseInt(patternList.get(i), 16) * 26));
            } else {
                patternList.set(i, Integer.toString(Integer.parseInt(patternList.get(i), 16)));
            }
        }

        // The frequency is computed as 1000000 / (freq * 0.241246) and truncated by the int cast.
        // For a frequency word of 0064, 1000000 / 24.1246 ≈ 41451.8, stored as "41451". A word of
        // 0000 makes the double division give Infinity, which the cast turns into
        // Integer.MAX_VALUE.
        patternList.add(0, Integer.toString((int) (1000000 / (freq * 0.241246))));

        for (String patternElement : patternList) {
            // Every element, the last one included, is followed by a comma; transmitIr relies on
            // split discarding the resulting trailing empty field.
            result += patternElement + ",";
        }

        return result;
    }

    /**
     * Fetches the ConsumerIrManager system service. onCreateView calls it only on API 19 and
     * above, and transmitIr uses the result.
     */
    @TargetApi(Build.VERSION_CODES.M)
    public void initConsumerIr() {
        consumerIrManager = (ConsumerIrManager) getActivity().getSystemService(Context.CONSUMER_IR_SERVICE);

    }

    /**
     * Gets the "irda" system service and looks up its write_irsend(String) method by reflection.
     * onCreateView calls it only below API 19, after a separate getSystemService call returned
     * non-null. A missing method leaves irsendMethod null, and the caller then clears
     * hasIrSupport.
     */
    public void initIrda() {
        irdaService = getActivity().getSystemService("irda");
        Class irdaClass = irdaService.getClass();
        Class[] cArg = new Class[1];
        cArg[0] = String.class; // irda write takes one string argument
        try {
            // getMethod finds only public methods, including inherited ones, with exactly this
            // parameter list.
            irsendMethod = irdaClass.getMethod("write_irsend", cArg);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
    }


    /**
     * Builds the view and all remote state on every call, in this order: the flipper and its next
     * button, the support flag, the click listeners, the pattern map, and finally the sender for
     * this API level. The IrDA step depends on this order, because it reads hasIrSupport and may
     * overwrite it.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        rootView = inflater.inflate(
                R.layout.fragment_remote_page_0, container, false);


        nextButton = (Button) rootView.findViewById(R.id.nextbutton);
        flipper = (ViewFlipper) rootView.findViewById(R.id.viewflipper);
        inAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_in);
        outAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_out);
        flipper.setInAnimation(inAnimation);
        flipper.setOutAnimation(outAnimation);
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Advances the flipper to its next child, using the fade animations set above.
                flipper.showNext();
            }
        });


        // Remote button initialization
        if (Build.VERSION.SDK_INT >= 19) {
            // API 19 and above asks the package manager for the consumer IR feature. Older levels
            // count a non-null "irda" service as support, and this is narrowed further down once
            // the reflective lookup runs.
            hasIrSupport = getActivity().getApplicationContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CONSUMER_IR);
        } else {
            hasIrSupport = getActivity().getSystemService("irda") != null;
        }

        ((Button) rootView.findViewById(R.id.button_1)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.button_power)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.button_2)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.button_time)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.button_3)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.button_under)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.button_right)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.button_7)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.button_prog_under)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.button_prog_up)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.button_mute)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.button_i)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.button_vol_up)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.button_source)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.button_up)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.button_back)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.button_splash)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.button_10)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.button_menu)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.button_display)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.button_ratio)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.button_left)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.button_4)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.button_5)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.button_vol_down)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.button_6)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.button_8)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.button_9)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.button_ok)).setOnClickListener(this);


        // Rebuilt on every onCreateView, so buildPattern's platform branch is evaluated again each
        // time. Keys are view ids, so a second put for the same id would replace the earlier code.
        // Buttons given the listener above but absent here send nothing.
        patterns = new SparseArray<String>();
        patterns.put(R.id.button_power, buildPattern("0000 0067 0000 0022 0155 00aa 0016 0014 0016 003f 0016 0014 0016 003f 0016 0014 0016 003f 0016 0014 0016 003f 0016 003f 0016 0014 0016 003f 0016 0014 0016 003f 0016 0014 0016 003f 0016 0014 0016 0014 0016 0014 0016 003f 0016 003f 0016 003f 0016 0014 0016 0014 0016 0014 0016 003f 0016 003f 0016 0014 0016 0014 0016 0014 0016 003f 0016 003f 0016 003f 0016 03bb"));
        patterns.put(R.id.button_1, buildPattern("0000 0067 0000 0022 0155 00aa 0016 0014 0016 003f 0016 0014 0016 003f 0016 0014 0016 003f 0016 0014 0016 003f 0016 003f 0016 0014 0016 003f 0016 0014 0016 003f 0016 0014 0016 003f 0016 0014 0016 003f 0016 0014 0016 0014 0016 003f 0016 0014 0016 0014 0016 003f 0016 0014 0016 0014 0016 003f 0016 003f 0016 0014 0016 003f 0016 003f 0016 0014 0016 003f 0016 03bb"));
        patterns.put(R.id.button_2, buildPattern("0000 0067 0000 0022 0155 00aa 0016 0014 0016 003f 0016 0014 0016 003f 0016 0014 0016 003f 0016 0014 0016 003f 0016 003f 0016 0014 0016 003f 0016 0014 0016 003f 0016 0014 0016 003f 0016 0014 0016 0014 0016 0014 0016 003f 0016 003f 0016 0014 0016 0014 0016 0014 0016 0014 0016 003f 0016 003f 0016 0014 0016 0014 0016 003f 0016 003f 0016 003f 0016 003f 0016 03bb"));
        patterns.put(R.id.button_3, buildPattern("0000 0067 0000 0022 0155 00aa 0016 0014 0016 003f 0016 0014 0016 003f 0016 0014 0016 003f 0016 0014 0016 003f 0016 003f 0016 0014 0016 003f 0016 0014 0016 003f 0016 0014 0016 003f 0016 0014 0016 003f 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 003f 0016 003f 0016 003f 0016 003f 0016 003f 0016 003f 0016 003f 0016 03bb"));
        patterns.put(R.id.button_under, buildPattern("0000 0067 0000 0022 0155 00aa 0016 0014 0016 003f 0016 0014 0016 003f 0016 0014 0016 003f 0016 0014 0016 003f 0016 003f 0016 0014 0016 003f 0016 0014 0016 003f 0016 0014 0016 003f 0016 0014 0016 0014 0016 003f 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 003f 0016 0014 0016 003f 0016 003f 0016 003f 0016 003f 0016 003f 0016 003f 0016 03bb"));
        patterns.put(R.id.button_right, buildPattern("0000 0067 0000 0022 0155 00aa 0016 0014 0016 003f 0016 0014 0016 003f 0016 0014 0016 003f 0016 0014 0016 003f 0016 003f 0016 0014 0016 003f 0016 0014 0016 003f 0016 0014 0016 003f 0016 0014 0016 003f 0016 003f 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 003f 0016 003f 0016 003f 0016 003f 0016 003f 0016 003f 0016 03bb"));
        patterns.put(R.id.button_7, buildPattern("0000 0067 0000 0022 0155 00aa 0016 0014 0016 003f 0016 0014 0016 003f 0016 0014 0016 003f 0016 0014 0016 003f 0016 003f 0016 0014 0016 003f 0016 0014 0016 003f 0016 0014 0016 003f 0016 0014 0016 0014 0016 0014 0016 003f 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 003f 0016 003f 0016 0014 0016 003f 0016 003f 0016 003f 0016 003f 0016 003f 0016 03bb"));
        patterns.put(R.id.button_prog_under, buildPattern("0000 0067 0000 0022 0155 00aa 0016 0014 0016 003f 0016 0014 0016 003f 0016 0014 0016 003f 0016 0014 0016 003f 0016 003f 0016 0014 0016 003f 0016 0014 0016 003f 0016 0014 0016 003f 0016 0014 0016 003f 0016 0014 0016 003f 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 003f 0016 0014 0016 003f 0016 003f 0016 003f 0016 003f 0016 003f 0016 03bb"));
        patterns.put(R.id.button_prog_up, buildPattern("0000 0067 0000 0022 0155 00aa 0016 0014 0016 003f 0016 0014 0016 003f 0016 0014 0016 003f 0016 0014 0016 003f 0016 003f 0016 0014 0016 003f 0016 0014 0016 003f 0016 0014 0016 003f 0016 0014 0016 0014 0016 003f 0016 003f 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 003f 0016 0014 0016 0014 0016 003f 0016 003f 0016 003f 0016 003f 0016 003f 0016 03bb"));
        patterns.put(R.id.button_mute, buildPattern("0000 0067 0000 0022 0155 00aa 0016 0014 0016 003f 0016 0014 0016 003f 0016 0014 0016 003f 0016 0014 0016 003f 0016 003f 0016 0014 0016 003f 0016 0014 0016 003f 0016 0014 0016 003f 0016 0014 0016 003f 0016 003f 0016 003f 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 003f 0016 003f 0016 003f 0016 003f 0016 003f 0016 03bb"));
        patterns.put(R.id.button_i, buildPattern("0000 0067 0000 0022 0155 00aa 0016 0014 0016 003f 0016 0014 0016 003f 0016 0014 0016 003f 0016 0014 0016 003f 0016 003f 0016 0014 0016 003f 0016 0014 0016 003f 0016 0014 0016 003f 0016 0014 0016 0014 0016 0014 0016 0014 0016 003f 0016 0014 0016 0014 0016 0014 0016 0014 0016 003f 0016 003f 0016 003f 0016 0014 0016 003f 0016 003f 0016 003f 0016 003f 0016 03bb"));
        patterns.put(R.id.button_vol_up, buildPattern("0000 0067 0000 0022 0155 00aa 0016 0014 0016 003f 0016 0014 0016 003f 0016 0014 0016 003f 0016 0014 0016 003f 0016 003f 0016 0014 0016 003f 0016 0014 0016 003f 0016 0014 0016 003f 0016 0014 0016 003f 0016 0014 0016 0014 0016 003f 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 003f 0016 003f 0016 0014 0016 003f 0016 003f 0016 003f 0016 003f 0016 03bb"));
        patterns.put(R.id.button_time, buildPattern("0000 0067 0000 0022 0155 00aa 0016 0014 0016 003f 0016 0014 0016 003f 0016 0014 0016 003f 0016 0014 0016 003f 0016 003f 0016 0014 0016 003f 0016 0014 0016 003f 0016 0014 0016 003f 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 003f 0016 003f 0016 003f 0016 003f 0016 003f 0016 003f 0016 003f 0016 003f 0016 03bb"));
        // This string is longer than the others; buildPattern converts every word after the first
        // four, so the whole string becomes one pattern.
        patterns.put(R.id.button_source, buildPattern("0000 0067 0000 0044 0155 00aa 0016 0014 0016 003f 0016 0014 0016 003f 0016 0014 0016 003f 0016 0014 0016 003f 0016 003f 0016 0014 0016 003f 0016 0014 0016 003f 0016 0014 0016 003f 0016 0014 0016 003f 0016 003f 0016 0014 0016 0014 0016 003f 0016 0014 0016 003f 0016 003f 0016 0014 0016 0014 0016 003f 0016 003f 0016 0014 0016 003f 0016 0014 0016 0014 0016 03a6 0155 00aa 0016 003f 0016 003f 0016 003f 0016 003f 0016 0014 0016 003f 0016 0014 0016 003f 0016 0014 0016 0014 0016 0014 0016 0014 0016 003f 0016 0014 0016 003f 0016 0014 0016 0014 0016 0014 0016 0014 0016 003f 0016 003f 0016 003f 0016 0014 0016 0014 0016 003f 0016 003f 0016 003f 0016 0014 0016 0014 0016 0014 0016 003f 0016 003f 0016 03bb"));
        patterns.put(R.id.button_up, buildPattern("0000 0067 0000 0022 0155 00aa 0016 0014 0016 003f 0016 0014 0016 003f 0016 0014 0016 003f 0016 0014 0016 003f 0016 003f 0016 0014 0016 003f 0016 0014 0016 003f 0016 0014 0016 003f 0016 0014 0016 003f 0016 003f 0016 003f 0016 0014 0016 003f 0016 0014 0016 003f 0016 0014 0016 0014 0016 0014 0016 0014 0016 003f 0016 0014 0016 003f 0016 0014 0016 003f 0016 03bb"));
        patterns.put(R.id.button_splash, buildPattern("0000 0067 0000 0022 0155 00aa 0016 0014 0016 003f 0016 0014 0016 003f 0016 0014 0016 003f 0016 0014 0016 003f 0016 003f 0016 0014 0016 003f 0016 0014 0016 003f 0016 0014 0016 003f 0016 0014 0016 0014 0016 003f 0016 0014 0016 003f 0016 0014 0016 0014 0016 0014 0016 0014 0016 003f 0016 0014 0016 003f 0016 0014 0016 003f 0016 003f 0016 003f 0016 003f 0016 03bb"));
        patterns.put(R.id.button_back, buildPattern("0000 0067 0000 0022 0155 00aa 0016 0014 0016 003f 0016 0014 0016 003f 0016 0014 0016 003f 0016 0014 0016 003f 0016 003f 0016 0014 0016 003f 0016 0014 0016 003f 0016 0014 0016 003f 0016 0014 0016 0014 0016 003f 0016 003f 0016 0014 0016 003f 0016 0014 0016 0014 0016 003f 0016 003f 0016 0014 0016 0014 0016 003f 0016 0014 0016 003f 0016 003f 0016 0014 0016 03bb"));
        patterns.put(R.id.button_10, buildPattern("0000 0067 0000 0022 0155 00aa 0016 0014 0016 003f 0016 0014 0016 003f 0016 0014 0016 003f 0016 0014 0016 003f 0016 003f 0016 0014 0016 003f 0016 0014 0016 003f 0016 0014 0016 003f 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 003f 0016 0014 0016 0014 0016 0014 0016 003f 0016 003f 0016 003f 0016 003f 0016 0014 0016 003f 0016 003f 0016 003f 0016 03bb"));
        patterns.put(R.id.button_menu, buildPattern("0000 0067 0000 0022 0155 00aa 0016 0014 0016 003f 0016 0014 0016 003f 0016 0014 0016 003f 0016 0014 0016 003f 0016 003f 0016 0014 0016 003f 0016 0014 0016 003f 0016 0014 0016 003f 0016 0014 0016 003f 0016 0014 0016 003f 0016 0014 0016 003f 0016 0014 0016 0014 0016 003f 0016 0014 0016 003f 0016 0014 0016 003f 0016 0014 0016 003f 0016 003f 0016 0014 0016 03bb"));
        patterns.put(R.id.button_display, buildPattern("0000 0067 0000 0022 0155 00aa 0016 0014 0016 003f 0016 0014 0016 003f 0016 0014 0016 003f 0016 0014 0016 003f 0016 003f 0016 0014 0016 003f 0016 0014 0016 003f 0016 0014 0016 003f 0016 0014 0016 0014 0016 003f 0016 0014 0016 003f 0016 0014 0016 0014 0016 0014 0016 003f 0016 003f 0016 0014 0016 003f 0016 0014 0016 003f 0016 003f 0016 003f 0016 0014 0016 03bb"));
        patterns.put(R.id.button_ratio, buildPattern("0000 0067 0000 0022 0155 00aa 0016 0014 0016 003f 0016 0014 0016 003f 0016 0014 0016 003f 0016 0014 0016 003f 0016 003f 0016 0014 0016 003f 0016 0014 0016 003f 0016 0014 0016 003f 0016 0014 0016 0014 0016 0014 0016 003f 0016 0014 0016 003f 0016 0014 0016 0014 0016 003f 0016 003f 0016 003f 0016 0014 0016 003f 0016 0014 0016 003f 0016 003f 0016 0014 0016 03bb"));
        patterns.put(R.id.button_left, buildPattern("0000 0067 0000 0022 0155 00aa 0016 0014 0016 003f 0016 0014 0016 003f 0016 0014 0016 003f 0016 0014 0016 003f 0016 003f 0016 0014 0016 003f 0016 0014 0016 003f 0016 0014 0016 003f 0016 0014 0016 003f 0016 003f 0016 0014 0016 003f 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 003f 0016 0014 0016 003f 0016 003f 0016 003f 0016 003f 0016 03bb"));
        patterns.put(R.id.button_5, buildPattern("0000 0067 0000 0022 0155 00aa 0016 0014 0016 003f 0016 0014 0016 003f 0016 0014 0016 003f 0016 0014 0016 003f 0016 003f 0016 0014 0016 003f 0016 0014 0016 003f 0016 0014 0016 003f 0016 0014 0016 003f 0016 003f 0016 003f 0016 0014 0016 003f 0016 0014 0016 0014 0016 003f 0016 0014 0016 0014 0016 0014 0016 003f 0016 0014 0016 003f 0016 003f 0016 0014 0016 03bb"));
        patterns.put(R.id.button_4, buildPattern("0000 0067 0000 0022 0155 00aa 0016 0014 0016 003f 0016 0014 0016 003f 0016 0014 0016 003f 0016 0014 0016 003f 0016 003f 0016 0014 0016 003f 0016 0014 0016 003f 0016 0014 0016 003f 0016 0014 0016 003f 0016 0014 0016 0014 0016 0014 0016 003f 0016 0014 0016 0014 0016 0014 0016 0014 0016 003f 0016 003f 0016 003f 0016 0014 0016 003f 0016 003f 0016 003f 0016 03bb"));
        patterns.put(R.id.button_vol_down, buildPattern("0000 0067 0000 0022 0155 00aa 0016 0014 0016 003f 0016 0014 0016 003f 0016 0014 0016 003f 0016 0014 0016 003f 0016 003f 0016 0014 0016 003f 0016 0014 0016 003f 0016 0014 0016 003f 0016 0014 0016 003f 0016 003f 0016 0014 0016 003f 0016 0014 0016 0014 0016 0014 0016 003f 0016 0014 0016 0014 0016 003f 0016 0014 0016 003f 0016 003f 0016 003f 0016 0014 0016 03bb"));



        // The IR backend is chosen after the patterns are built. On API levels below 19, IrDA is
        // only initialised when the "irda" service is present, which matches the guard in
        // sendViaIrda.
        if (Build.VERSION.SDK_INT >= 19) {
            // The manager is fetched even when the feature check failed; transmitIr reads
            // hasIrSupport first, so it is used only when the feature is present.
            initConsumerIr();
        } else if (Build.VERSION.SDK_INT < 19) {
            if (hasIrSupport) {
                initIrda();
                // Clears support when write_irsend was not found, so sendViaIrda shows the toast
                // instead of invoking a null method.
                hasIrSupport = irsendMethod != null;
            }
        }

        return rootView;
    }

    /**
     * Adds nothing beyond the superclass behaviour; all setup happens in onCreateView.
     */
    @Override
    public void onResume() {
        super.onResume();
    }
}
