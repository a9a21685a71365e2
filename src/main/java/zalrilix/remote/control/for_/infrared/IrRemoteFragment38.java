/*
 * Turns taps on a grid of remote-control buttons into infrared transmissions, with a view flipper
 * that pages between button panels. When the view is created, each button id is mapped to a Pronto
 * hex code, which encodePattern rewrites into a comma-separated string of decimal frequency and
 * durations. The fragment then chooses a transmit backend by SDK level: ConsumerIrManager from
 * KitKat on, or an "irda" system service reached by reflection before it. onClick uses the same
 * SDK split, so a tap reaches the backend set up in onCreateView. The shared hasConsumerIr flag
 * decides between sending and showing a "no IR" toast.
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
import android.view.View.OnClickListener;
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

public class IrRemoteFragment38 extends Fragment implements OnClickListener {
    /**
     * Maps a button's view id to its encoded pattern "freq,d1,d2,...,". It is filled in
     * onCreateView, and ids without an entry, such as Ur, yield null here.
     */
    SparseArray<String> patternsByButtonId;
    ConsumerIrManager consumerIr;
    /**
     * The "irda" system service object, set only on pre-KitKat devices that offer it;
     * writeIrsendMethod is invoked on it.
     */
    Object irdaService;
    Method writeIrsendMethod;
    /**
     * Starts as the consumer-IR system feature flag and, before KitKat with an irda service
     * present, is replaced by whether write_irsend was found. It is assigned in onCreateView
     * before any listener can fire, so unboxing it in a click never sees null.
     */
    Boolean hasConsumerIr;
    View rootView;
    ViewFlipper flipper;
    Button flipButton;
    Animation fadeInAnimation;
    Animation fadeOutAnimation;

    /**
     * Fragment needs a public no-argument constructor so the framework can re-create it after a
     * configuration change.
     */
    public IrRemoteFragment38() {
    }

    @TargetApi(Build.VERSION_CODES.M)
    private void transmitConsumerIr(View v) {
        // Looks up the encoded string for the tapped button; a button with no entry yields null
        // and nothing is sent.
        String rawPattern = this.patternsByButtonId.get(v.getId());

        if (rawPattern != null && this.hasConsumerIr) {
            // The encoded string ends with a comma, but String.split drops trailing empty strings,
            // so the array is exactly [freq, d1, ..., dn].
            String[] rawPatternInt = rawPattern.split(",");

            // One slot fewer than the array because element 0 is the carrier frequency, passed
            // separately to transmit.
            int[] intPattern = new int[rawPatternInt.length - 1];

            for (int i = 0; i < intPattern.length; i++) {
                // Throws NumberFormatException on a value that is not decimal.
                intPattern[i] = Integer.parseInt(rawPatternInt[i + 1]);
                Log.d("PATTERN", rawPatternInt[i + 1]);
            }

            try {
                // The same frame is sent twice in a row, each time with the frequency parsed as
                // decimal hertz. An IllegalArgumentException from transmit is caught and printed
                // so a rejected pattern does not crash the click handler.
                this.consumerIr.transmit(Integer.parseInt(rawPatternInt[0]), intPattern);
                this.consumerIr.transmit(Integer.parseInt(rawPatternInt[0]), intPattern);
                Log.d("FREQ", rawPatternInt[0]);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }

        } else if (!this.hasConsumerIr) {
            // Shown whenever the device lacks IR, whether or not the button has a pattern.
            Toast.makeText(getActivity().getApplicationContext(), getString(R.string.noir_message), Toast.LENGTH_LONG).show();
        }
    }

    private void sendViaIrda(View v) {
        // Pre-KitKat path: the whole encoded string, trailing comma included, is handed as one
        // argument to the reflected write_irsend.
        String pattern = this.patternsByButtonId.get(v.getId());

        // This branch runs only when initIrdaService ran and found write_irsend, which needs the
        // "irda" service on a pre-KitKat device.
        if (pattern != null && this.hasConsumerIr) {

            try {
                // Reflection failures are caught and printed one by one, so a failing write_irsend
                // leaves the UI running silently.
                this.writeIrsendMethod.invoke(this.irdaService, pattern);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        } else if (!this.hasConsumerIr) {
            Toast.makeText(getActivity().getApplicationContext(), getString(R.string.noir_message), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Expects space-separated hex words: a leading word, the frequency word, two more header
     * words, then durations. Fewer than four words throws IndexOutOfBoundsException from
     * remove(0), and a non-hex word throws NumberFormatException. Returns decimal values joined by
     * commas with the frequency first, e.g. "38028,520,1560,...,".
     */
    protected String encodePattern(String prontoPattern)
    {
        // Create a list of the integes
        List<String> pattern = new ArrayList<String>(Arrays.asList(prontoPattern.split(" ")));

        // Remove the first integer
        pattern.remove(0);

        // Read out freq
        int freq = Integer.parseInt(pattern.remove(0), 16);

        // remove the other stuff, which we ignore
        pattern.remove(0);
        pattern.remove(0);

        // Recalculate values
        for (int i = 0; i < pattern.size(); i++) {
            // Hex words are turned into decimal as is on API 19 before 4.4.3. On 4.4.3 and later,
            // and on HTC devices, they are multiplied by 26. For example, "0014" = 20 becomes 520.
            // On other devices below 19, they are turned into decimal as is too.
            if (Build.VERSION.SDK_INT == 19 && Build.VERSION.RELEASE.compareTo("4.4.3") < 0) {
                // The release comparison is lexicographic on strings, so "4.4.2" and "4.4" both
                // sort before "4.4.3".
                pattern.set(i, Integer.toString(Integer.parseInt(pattern.get(i), 16)));
            } else if (Build.VERSION.SDK_INT >= 19 || Build.MANUFACTURER.equalsIgnoreCase("HTC"))
            {
                pattern.set(i, Integer.toString(Integer.parseInt(pattern.get(i), 16) * 26));
            } else {
                pattern.set(i, Integer.toString(Integer.parseInt(pattern.get(i), 16)));
            }
        }

        // In the Pronto format the frequency word counts the carrier period in units of 0.241246
        // microseconds, so one million divided by the period gives hertz. For 006d = 109: 109 ×
        // 0.241246 ≈ 26.2958, and 1000000 / 26.2958 ≈ 38028.9, which the int cast truncates to
        // 38028.
        double prontoUnitMicros = 0.241246;
        // Add frequency: 1000000 / (freq * 0.241246)
        pattern.add(0, Integer.toString((int) (1000000 / (freq * prontoUnitMicros))));

        // Each value is followed by a comma, including the last. transmitConsumerIr's split
        // ignores that final empty field.
        String patternStr = "";

        for (String str : pattern) {
            patternStr += str + ",";
        }

        return patternStr;
    }

    @TargetApi(Build.VERSION_CODES.M)
    public void initConsumerIr() {
        // Stores the platform IR manager; transmitConsumerIr uses it only when hasConsumerIr is
        // true.
        this.consumerIr = (ConsumerIrManager) getActivity().getSystemService(Context.CONSUMER_IR_SERVICE);
    }

    public void initIrdaService() {
        // The caller checks that this service is non-null before calling, since getClass on a null
        // result would throw NullPointerException.
        this.irdaService = getActivity().getSystemService("irda");
        Class<?> irdaManagerClass = this.irdaService.getClass();
        Class<?>[] paramString = new Class<?>[1];
        paramString[0] = String.class;

        try {
            // getMethod finds only public methods taking a single String. If it is missing, the
            // field stays null and onCreateView turns that into hasConsumerIr = false.
            this.writeIrsendMethod = irdaManagerClass.getMethod("write_irsend", paramString);// write_irsend is the function that transmits information
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        // Uses the same KitKat split as onCreateView, so each tap goes to the backend that was
        // actually initialized.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            transmitConsumerIr(v);
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            sendViaIrda(v);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflator, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching; the container only supplies layout parameters, and the
        // fragment manager adds the returned view.
        this.rootView = inflator.inflate(R.layout.fragment_main_lgg38, container, false);

        flipButton = (Button) this.rootView.findViewById(R.id.flip);
        flipper = (ViewFlipper) this.rootView.findViewById(R.id.main_viewflipper);
        // Both fades come from platform animation resources and are loaded with the application
        // context, so the animations do not hold the activity.
        fadeInAnimation = AnimationUtils.loadAnimation(((getContext()).getApplicationContext()), android.R.anim.fade_in);
        fadeOutAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_out);
        flipper.setInAnimation(fadeInAnimation);
        flipper.setOutAnimation(fadeOutAnimation);
        // The flip button is not routed through this fragment's onClick. It only advances the
        // flipper to its next child, wrapping after the last, with the fade animations.
        flipButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                flipper.showNext();
            }
        });

        // Read before the button listeners are set and the patterns are built, and replaced below
        // on pre-KitKat devices that have an irda service.
        this.hasConsumerIr = getActivity().getApplicationContext().getPackageManager().hasSystemFeature("android.hardware.consumerir");

        // Setup click listeners for all buttons
        ((Button) rootView.findViewById(R.id.mute)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.power)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.settings)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.zero)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.one)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.two)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.three)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.four)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.five)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.six)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.seven)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.eight)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.nine)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.home)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.sound)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.up)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.down)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.exit)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.source)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.Ur)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.back)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.screen)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.play)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.ok_button)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.pause)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.stop)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.slide)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.previous)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.next)).setOnClickListener(this);


        // The map and every encoded pattern are rebuilt on each onCreateView, so the SDK and
        // manufacturer checks in encodePattern run again each time.
        this.patternsByButtonId = new SparseArray<String>();

        // Every pattern is encoded once here, so a tap only splits and parses a ready-made string.
        // Most codes use frequency word 006d, giving 38028 Hz.
        this.patternsByButtonId.put(R.id.power, this.encodePattern("0000 006d 0001 0011 0140 009e 0014 003c 0014 003c 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003c 0014 003c 0014 003c 0014 0014 0014 003c 0014 0014 0014 0014 0014 0014 0014 0379"));
        this.patternsByButtonId.put(R.id.mute, this.encodePattern("0000 006d 0001 0011 0140 009e 0014 003c 0014 003c 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003c 0014 003c 0014 003c 0014 0014 0014 0014 0014 0014 0014 0379"));
        this.patternsByButtonId.put(R.id.settings, this.encodePattern("0000 006d 0001 0011 0140 009e 0014 003c 0014 003c 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003c 0014 003c 0014 0014 0014 0014 0014 003c 0014 0014 0014 0014 0014 0014 0014 0379"));
        this.patternsByButtonId.put(R.id.one, this.encodePattern("0000 006d 0001 0011 0140 009e 0014 003c 0014 003c 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003c 0014 0014 0014 0014 0014 0014 0014 0014 0014 003c 0014 0014 0014 0014 0014 0379"));
        this.patternsByButtonId.put(R.id.two, this.encodePattern("0000 006d 0001 0011 0140 009e 0014 003c 0014 003c 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003c 0014 0014 0014 0014 0014 0014 0014 003c 0014 0014 0014 0014 0014 0379"));
        this.patternsByButtonId.put(R.id.three, this.encodePattern("0000 006d 0001 0011 0140 009e 0014 003c 0014 003c 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003c 0014 003c 0014 0014 0014 0014 0014 0014 0014 003c 0014 0014 0014 0014 0014 0379"));
        this.patternsByButtonId.put(R.id.four, this.encodePattern("0000 006d 0001 0011 0140 009e 0014 003c 0014 003c 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003c 0014 0014 0014 0014 0014 003c 0014 0014 0014 0014 0014 0379"));
        this.patternsByButtonId.put(R.id.five, this.encodePattern("0000 006d 0001 0011 0140 009e 0014 003c 0014 003c 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003c 0014 0014 0014 003c 0014 0014 0014 0014 0014 003c 0014 0014 0014 0014 0014 0379"));
        this.patternsByButtonId.put(R.id.six, this.encodePattern("0000 006d 0001 0011 0140 009e 0014 003c 0014 003c 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003c 0014 003c 0014 0014 0014 0014 0014 003c 0014 0014 0014 0014 0014 0379"));
        this.patternsByButtonId.put(R.id.seven, this.encodePattern("0000 006d 0001 0011 0140 009e 0014 003c 0014 003c 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003c 0014 003c 0014 003c 0014 0014 0014 0014 0014 003c 0014 0014 0014 0014 0014 0379"));
        this.patternsByButtonId.put(R.id.eight, this.encodePattern("0000 006d 0001 0011 0140 009e 0014 003c 0014 003c 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003c 0014 0014 0014 003c 0014 0014 0014 0014 0014 0379"));
        this.patternsByButtonId.put(R.id.nine, this.encodePattern("0000 006d 0001 0011 0140 009e 0014 003c 0014 003c 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003c 0014 0014 0014 0014 0014 003c 0014 0014 0014 003c 0014 0014 0014 0014 0014 0379"));
        this.patternsByButtonId.put(R.id.zero, this.encodePattern("0000 006d 0001 0011 0140 009e 0014 003c 0014 003c 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003c 0014 0014 0014 0014 0014 0379"));
        this.patternsByButtonId.put(R.id.home, this.encodePattern("0000 006d 0001 0011 0140 009e 0014 003c 0014 003c 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003c 0014 003c 0014 003c 0014 0014 0014 003c 0014 003c 0014 003c 0014 0014 0014 0379"));
        this.patternsByButtonId.put(R.id.sound, this.encodePattern("0000 006d 0001 0011 0140 009e 0014 003c 0014 003c 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003c 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0379"));
        this.patternsByButtonId.put(R.id.down, this.encodePattern("0000 006d 0001 0011 0140 009e 0014 003c 0014 003c 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003c 0014 003c 0014 003c 0014 003c 0014 0014 0014 0014 0014 0014 0014 0379"));
        this.patternsByButtonId.put(R.id.up, this.encodePattern("0000 006d 0001 0011 0140 009e 0014 003c 0014 003c 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003c 0014 003c 0014 003c 0014 003c 0014 003c 0014 0014 0014 0379"));
        // This entry and those for play, pause, previous, next and slide use frequency word 006c =
        // 108. Then 108 × 0.241246 ≈ 26.0546, and 1000000 / 26.0546 gives 38380 Hz.
        this.patternsByButtonId.put(R.id.exit, this.encodePattern("0000 006c 0001 0011 0140 009e 0015 003b 0015 003b 0015 0013 0015 0013 0015 0013 0015 0013 0015 0013 0015 0013 0015 003b 0015 0013 0015 0013 0015 003b 0015 003b 0015 0013 0015 0013 0015 0013 0015 0364"));
        this.patternsByButtonId.put(R.id.source, this.encodePattern("0000 006d 0001 0011 0140 009e 0014 003c 0014 003c 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003c 0014 003c 0014 0014 0014 003c 0014 003c 0014 0014 0014 003c 0014 0014 0014 0379"));
        this.patternsByButtonId.put(R.id.back, this.encodePattern("0000 006d 0001 0011 0140 009e 0014 003c 0014 003c 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003c 0014 0014 0014 003c 0014 003c 0014 0014 0014 003c 0014 0014 0014 0379"));
        this.patternsByButtonId.put(R.id.screen, this.encodePattern("0000 006d 0001 0011 0140 009e 0014 003c 0014 003c 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003c 0014 003c 0014 003c 0014 003c 0014 003c 0014 0014 0014 0014 0014 0014 0014 0379"));
        this.patternsByButtonId.put(R.id.ok_button, this.encodePattern("0000 006d 0001 0011 0140 009e 0014 003c 0014 003c 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003c 0014 003c 0014 0014 0014 003c 0014 003c 0014 003c 0014 003c 0014 0014 0014 0379"));
        this.patternsByButtonId.put(R.id.play, this.encodePattern("0000 006c 0001 0011 0140 009e 0015 003b 0015 003b 0015 0013 0015 0013 0015 0013 0015 0013 0015 0013 0015 0013 0015 0013 0015 0013 0015 0013 0015 003b 0015 003b 0015 0013 0015 0013 0015 0013 0015 038f"));
        this.patternsByButtonId.put(R.id.pause, this.encodePattern("0000 006c 0001 0011 0140 009e 0015 003b 0015 003b 0015 0013 0015 0013 0015 0013 0015 0013 0015 0013 0015 0013 0015 0013 0015 003b 0015 0013 0015 003b 0015 003b 0015 003b 0015 003b 0015 0013 0015 0316"));
        this.patternsByButtonId.put(R.id.stop, this.encodePattern("0000 006d 0001 0011 0140 009e 0014 003c 0014 003c 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003c 0014 003c 0014 0014 0014 0014 0014 003c 0014 003c 0014 003c 0014 0379"));
        this.patternsByButtonId.put(R.id.slide, this.encodePattern("0000 006c 0001 0011 0143 00a0 0014 003d 0014 003d 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003d 0014 003d 0014 0014 0014 0014 0014 0014 0014 003d 0014 003d 0014 003d 0014 0382"));
        this.patternsByButtonId.put(R.id.previous, this.encodePattern("0000 006c 0001 0011 0140 009e 0015 003b 0015 003b 0015 0013 0015 0013 0015 0013 0015 0013 0015 0013 0015 0013 0015 0013 0015 0013 0015 003b 0015 003b 0015 003b 0015 003b 0015 0013 0015 0013 0015 033e"));
        this.patternsByButtonId.put(R.id.next, this.encodePattern("0000 006c 0001 0011 0140 009e 0015 003b 0015 003b 0015 0013 0015 0013 0015 0013 0015 0013 0015 0013 0015 0013 0015 0013 0015 0013 0015 0013 0015 0013 0015 0013 0015 0013 0015 0013 0015 0013 0015 03dc"));

        // Chooses the transmit backend once per view creation. Before KitKat, nothing is set up
        // when the irda service is absent, and hasConsumerIr keeps the system feature value.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            this.initConsumerIr();
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT && getActivity().getSystemService("irda") != null) {
            this.initIrdaService();
            // Without write_irsend, taps show the no-IR toast instead of invoking a null Method.
            this.hasConsumerIr = this.writeIrsendMethod != null;
        }

        return this.rootView;
    }

    @Override
    public void onResume() {
        // No extra work on resume; the backend and patterns come only from onCreateView.
        super.onResume();
    }
}
