/*
 * Shows a paged keypad and, when a key button is clicked, sends that button's infrared pattern.
 * onCreateView inflates the layout, links the page button to the ViewFlipper, registers this
 * fragment as the click listener of the key buttons, and fills patterns with comma-separated
 * strings that buildPattern derives from hex words, keyed by view id. It then sets up one of two
 * senders by API level: ConsumerIrManager from API 19 on, or the "irda" system service's reflected
 * write_irsend method below it. onClick chooses the sender by the same API test, so onCreateView
 * must have run before any key click.
 */
package zalrilix.remote.control.for_.lg;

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

public class InfraredRemoteFragment extends Fragment implements View.OnClickListener {
    Button nextButton;
    View rootView;
    /**
     * Maps a key button's view id to the string built by buildPattern; a clicked id with no entry
     * yields null, and the senders then send nothing.
     */
    SparseArray<String> patterns;
    Object irdaService;
    /**
     * Set only on API 19 and above, by initConsumerIr; it stays null on older devices.
     */
    ConsumerIrManager consumerIr;
    /**
     * Set only below API 19, and only when initIrda finds write_irsend(String) on the "irda"
     * service.
     */
    Method irsendMethod;
    /**
     * First set from the consumerir system feature, then, below API 19 once the "irda" service
     * exists, replaced by whether write_irsend was found; both senders unbox it, so it must be set
     * before any click.
     */
    Boolean hasIrEmitter;
    /**
     * Holds the key pages; the page button advances it with the fade animations set in
     * onCreateView.
     */
    ViewFlipper flipper;
    Animation inAnimation;
    Animation outAnimation;

    // Converts a Pronto hex code into "frequency,duration,duration,...," form
    protected String buildPattern(String hexString) {
        int i;
        // Splits on single spaces, so words must be separated by exactly one space; the copy into
        // an ArrayList is what lets remove and set work.
        List<String> pattern = new ArrayList<>(Arrays.asList(hexString.split(" ")));
        pattern.remove(0);
        // The second word, parsed as hex, is the carrier word used for freq below; any word that
        // is not hex makes parseInt throw NumberFormatException.
        int freqWord = Integer.parseInt(pattern.remove(0), 16);
        // Words three and four are discarded too, so the loop converts every word after the fourth
        // as a duration.
        pattern.remove(0);
        pattern.remove(0);

        // Each pass rewrites the word in place, so the list keeps its length and the durations
        // keep their order.
        for (i = 0; i < pattern.size(); i++) {
            // On API 19 before 4.4.3, durations are only converted from hex to decimal counts, so
            // 0022 becomes 34.
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT && Build.VERSION.RELEASE.compareTo("4.4.3") < 0) {
                pattern.set(i, Integer.toString(Integer.parseInt(pattern.get(i), 16)));
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT || Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
                // On API 19 from 4.4.3 on, or on HTC devices, each count is scaled by 26, so 0022
                // becomes 884.
                pattern.set(i, Integer.toString(Integer.parseInt(pattern.get(i), 16) * 26));
            } else {
                // On other builds below 19 the words are only converted to decimal counts.
                pattern.set(i, Integer.toString(Integer.parseInt(pattern.get(i), 16)));
            }
        }

        // freq = 1e6 / (freqWord * 0.241246). For 109: 109 * 0.241246 = 26.2958, and 1e6 /
        // 26.2958 gives 38029 after truncation toward zero.
        double prontoUnitMicros = 0.241246;
        // A freqWord of 0 divides by zero in double arithmetic, giving Infinity, which the int
        // cast turns into Integer.MAX_VALUE.
        int freq = (int) (1.0e6 / (freqWord * prontoUnitMicros));
        // The frequency goes in front, so index 0 holds the carrier and the rest are durations;
        // transmitWithConsumerIr depends on this layout.
        pattern.add(0, Integer.toString(freq));
        String result = "";

        // Every value, the last one too, gets a trailing comma; e.g. freq 38029 with counts 34 and
        // 34 gives "38029,34,34,".
        for (String p : pattern) {
            result += p + ",";
        }

        return result;
    }


    @TargetApi(Build.VERSION_CODES.M)
    private void transmitWithConsumerIr(View v) {
        // Looked up by the clicked view's id, so a view with no entry in patterns gives null.
        String pattern = patterns.get(v.getId());
        if (pattern != null && this.hasIrEmitter) {
            // String.split drops the trailing empty string left by buildPattern's final comma, so
            // the array holds the frequency followed by one entry per duration.
            String[] patternArray = pattern.split(",");

            // One slot fewer than the split array, because element 0 is the frequency rather than
            // a duration.
            int[] finalPattern = new int[patternArray.length - 1];
            for (int i = 0; i < finalPattern.length; i++) {
                finalPattern[i] = Integer.parseInt(patternArray[i + 1]);
                Log.d("PATTERN", patternArray[i + 1]);
            }

            try {
                // The same frequency and duration array are sent twice in a row.
                this.consumerIr.transmit(Integer.parseInt(patternArray[0]), finalPattern);
                this.consumerIr.transmit(Integer.parseInt(patternArray[0]), finalPattern);
                Log.d("FREQ", patternArray[0]);
            } catch (IllegalArgumentException iex) {
                // An IllegalArgumentException from transmit is only printed, so the click gives
                // the user no feedback.
                iex.printStackTrace();
            }

        } else {
            // When the pattern is null but an emitter exists, nothing happens; the toast appears
            // only when no emitter is found.
            if (!this.hasIrEmitter) {
                Toast toast = Toast.makeText(getActivity().getApplicationContext(), getString(R.string.no_ir_emitter_toast), Toast.LENGTH_LONG);
                toast.show();
            }
        }
    }

    private void transmitWithIrda(View v) {
        String pattern = patterns.get(v.getId());
        // Unlike the ConsumerIr path, the whole comma-separated string, trailing comma included,
        // is passed to write_irsend unchanged.
        if (pattern != null && this.hasIrEmitter) {
            try {
                // irdaService and irsendMethod are set by initIrda, which onCreateView calls only
                // below API 19 when the "irda" service exists; hasIrEmitter is false if
                // write_irsend was not found.
                this.irsendMethod.invoke(irdaService, pattern);
            } catch (IllegalArgumentException e) {
                // Each of the three reflection failures is only printed; nothing is sent and
                // nothing is shown.
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        } else {
            if (!this.hasIrEmitter) {
                Toast toast = Toast.makeText(getActivity().getApplicationContext(), getString(R.string.no_ir_emitter_toast), Toast.LENGTH_LONG);
                toast.show();
            }
        }
    }

    /**
     * The annotation only silences lint about the API level; the API 19 check in onCreateView is
     * what keeps this call off older devices.
     */
    @TargetApi(Build.VERSION_CODES.M)
    public void initConsumerIr() {
        // Fetched once per view creation and reused for every later click.
        this.consumerIr = (ConsumerIrManager) getActivity().getSystemService(Context.CONSUMER_IR_SERVICE);
    }

    // Looks up the "irda" service's write_irsend(String) method by reflection
    public void initIrda() {
        // getClass below would throw on a null service, so the caller must check that "irda"
        // exists first, as onCreateView does.
        this.irdaService = getActivity().getSystemService("irda");
        Class irdaClass = this.irdaService.getClass();
        // A single String parameter type means the lookup matches only write_irsend(String).
        Class[] paramTypes = new Class[1];
        paramTypes[0] = String.class;
        try {
            this.irsendMethod = irdaClass.getMethod("write_irsend", paramTypes);
        } catch (NoSuchMethodException e) {
            // On NoSuchMethodException irsendMethod stays null, which onCreateView turns into
            // hasIrEmitter being false.
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        // Same API 19 split as in onCreateView, so each click reaches whichever sender was set up
        // there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            transmitWithConsumerIr(v);
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            transmitWithIrda(v);
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_flipper_keys, container, false); // "container" is parent ViewGroup

        (nextButton = (Button) rootView.findViewById(R.id.btn_next_page)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener reads the flipper field at click time, so assigning flipper after
                // this listener is registered is fine.
                flipper.showNext();
            }
        });

        // Get the flipper obj from layout
        flipper = (ViewFlipper) rootView.findViewById(R.id.keys_flipper);

        // Build animation for flipper
        inAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_in);
        outAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_out);

        // With both animations set, every showNext call fades the old page out and the new one in.
        flipper.setInAnimation(inAnimation);
        flipper.setOutAnimation(outAnimation);

        // Read before the buttons are wired; below API 19 this value may be replaced after
        // initIrda.
        this.hasIrEmitter = getActivity().getApplicationContext().getPackageManager().hasSystemFeature("android.hardware.consumerir");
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

        // Built once per view creation; a malformed hex string makes buildPattern throw here,
        // during onCreateView, rather than on click. A registered button id with no entry here
        // does nothing on click, or shows the toast when no emitter is found.
        this.patterns = new SparseArray<>();
        this.patterns.put(2131755294,
                buildPattern("0000 006D 0000 000C 0022 0022 0022 0022 0044 0021 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0043 0022 0022 0044 0021 0022 0D78"));
        this.patterns.put(2131755295,
                buildPattern("0000 006D 0000 000C 0022 0022 0022 0022 0044 0021 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0043 0022 0022 0044 0043 0022 0D56"));
        this.patterns.put(2131755293,
                buildPattern("0000 006D 0000 000C 0022 0022 0022 0022 0044 0021 0022 0022 0022 0022 0022 0022 0022 0022 0022 0043 0022 0022 0022 0022 0044 0021 0022 0D78"));
        this.patterns.put(2131755296,
                buildPattern("0000 006D 0000 000D 0022 0022 0022 0022 0044 0021 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0043 0022 0D56"));
        this.patterns.put(2131755297,
                buildPattern("0000 006D 0000 000C 0022 0022 0022 0022 0044 0021 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0043 0044 0D78"));
        this.patterns.put(2131755298,
                buildPattern("0000 006D 0000 000D 0022 0022 0022 0022 0044 0021 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0043 0022 0022 0022 0D56"));
        this.patterns.put(2131755299,
                buildPattern("0000 006D 0000 000C 0022 0022 0022 0022 0044 0021 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0043 0044 0021 0022 0D78"));
        this.patterns.put(2131755300,
                buildPattern("0000 006D 0000 000C 0022 0022 0022 0022 0044 0021 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0043 0044 0043 0022 0D56"));
        this.patterns.put(2131755301,
                buildPattern("0000 006D 0000 000C 0022 0022 0022 0022 0044 0021 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0043 0022 0022 0044 0D78"));
        this.patterns.put(2131755302,
                buildPattern("0000 006D 0000 000D 0022 0022 0022 0022 0044 0021 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0043 0022 0022 0022 0022 0022 0D56"));
        this.patterns.put(2131755303,
                buildPattern("0000 006D 0000 000C 0022 0022 0022 0022 0044 0021 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0043 0044 0021 0022 0022 0022 0D78"));
        this.patterns.put(2131755304,
                buildPattern("0000 006D 0000 000C 0022 0022 0022 0022 0044 0021 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0043 0044 0021 0022 0043 0022 0D56"));
        this.patterns.put(2131755306,
                buildPattern("0000 006D 0000 000D 0022 0022 0022 0022 0044 0021 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0D78"));
        this.patterns.put(2131755305,
                buildPattern("0000 006D 0000 000B 0022 0022 0022 0022 0044 0021 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0043 0044 0043 0044 0D78"));
        this.patterns.put(2131755307,
                buildPattern("0000 006D 0000 000C 0022 0022 0022 0022 0044 0021 0022 0022 0022 0022 0022 0022 0022 0043 0022 0022 0044 0021 0022 0043 0022 0022 0022 0D56"));
        this.patterns.put(2131755309,
                buildPattern("0000 006D 0000 000C 0022 0022 0022 0022 0044 0021 0022 0022 0022 0022 0022 0022 0022 0022 0022 0043 0044 0021 0022 0022 0022 0022 0022 0D78"));
        this.patterns.put(2131755316,
                buildPattern("0000 006D 0000 000C 0022 0022 0022 0022 0044 0021 0022 0022 0022 0022 0022 0022 0022 0022 0022 0043 0044 0021 0022 0022 0022 0043 0022 0D56"));
        this.patterns.put(2131755310,
                buildPattern("0000 006D 0000 000C 0022 0022 0022 0022 0044 0021 0022 0022 0022 0022 0022 0022 0022 0043 0044 0021 0022 0022 0022 0022 0022 0022 0022 0D78"));
        this.patterns.put(2131755317,
                buildPattern("0000 006D 0000 000C 0022 0022 0022 0022 0044 0021 0022 0022 0022 0022 0022 0022 0022 0043 0044 0021 0022 0022 0022 0022 0022 0043 0022 0D56"));
        this.patterns.put(2131755319,
                buildPattern("0000 006D 0000 000D 0022 0022 0022 0022 0044 0021 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0043 0022 0022 0022 0022 0022 0022 0022 0D56"));
        this.patterns.put(2131755313,
                buildPattern("0000 006D 0000 000C 0022 0022 0022 0022 0044 0021 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0043 0022 0022 0022 0022 0044 0D78"));
        this.patterns.put(2131755312,
                buildPattern("0000 006D 0000 000C 0022 0022 0022 0022 0044 0021 0022 0022 0022 0022 0022 0022 0022 0022 0022 0043 0044 0043 0022 0022 0022 0022 0022 0D56"));
        this.patterns.put(2131755314,
                buildPattern("0000 006D 0000 000C 0022 0022 0022 0022 0044 0021 0022 0022 0022 0022 0022 0022 0022 0022 0022 0043 0022 0022 0044 0021 0022 0043 0022 0D56"));
        this.patterns.put(2131755308,
                buildPattern("0000 006D 0000 000C 0022 0022 0022 0022 0044 0021 0022 0022 0022 0022 0022 0022 0022 0022 0022 0043 0022 0022 0044 0021 0022 0022 0022 0D78"));
        this.patterns.put(2131755318,
                buildPattern("0000 006D 0000 000B 0022 0022 0022 0022 0044 0021 0022 0022 0022 0022 0022 0022 0022 0022 0022 0043 0022 0022 0044 0043 0044 0D78"));

        // Below API 19 without the "irda" service, neither service is set up. The click handlers
        // then only show the toast.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            initConsumerIr();
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT && getActivity().getSystemService("irda") != null) {
            initIrda();
            // Overrides the feature-flag result, so below API 19 sending depends only on whether
            // write_irsend was found.
            this.hasIrEmitter = this.irsendMethod != null;
        }

        // Returned for the fragment to display; patterns and the sender are ready at this point.
        return this.rootView;
    }

    @Override
    public void onResume() {
        // Only defers to Fragment; no IR state is refreshed on resume, so the setup in
        // onCreateView is what every later click uses.
        super.onResume();
    }
}
