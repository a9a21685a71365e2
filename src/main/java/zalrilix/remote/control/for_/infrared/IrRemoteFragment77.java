/*
 * Shows a paged remote-control screen whose buttons send fixed infrared codes, converting
 * Pronto-style hex strings into comma-separated pulse lists once when the view is built.
 * onCreateView wires the buttons to onClick, fills patternsByButtonId through buildPattern, and
 * then sets up one of two transmitters by API level: ConsumerIrManager on KitKat and later, or a
 * write_irsend method found by reflection on an "irda" system service before that. onClick picks
 * the send path by the same API test used at setup. Both send paths read hasIrSupport and
 * patternsByButtonId, so onCreateView must have filled them before any click is handled.
 */
package zalrilix.remote.control.for_.infrared;

import android.annotation.TargetApi;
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

/**
 * Acts as the click listener for every remote button; the next button gets its own listener that
 * only pages the flipper.
 */
public class IrRemoteFragment77 extends Fragment implements View.OnClickListener {

    /**
     * Maps a button's view id to the string buildPattern returned for it, such as
     * "38028,8918,4472,546,...,". Ids with a listener but no entry here (b_rec, b_back, b_f_back,
     * b_vol_up, b_vol_down) send nothing when clicked.
     */
    SparseArray<String> patternsByButtonId;
    /**
     * Assigned only on API 19 and later, by initConsumerIr; it stays null on older devices.
     */
    ConsumerIrManager irManager;
    /**
     * Set only on pre-KitKat devices that expose an "irda" system service, and used as the
     * receiver of the reflective write_irsend call.
     */
    Object irdaService;
    /**
     * Stays null when the service has no public write_irsend(String) method; onCreateView then
     * turns that null into hasIrSupport = false.
     */
    Method writeIrsendMethod;

    View rootView;

    /**
     * On API 19 and later the value comes only from the FEATURE_CONSUMER_IR check; on older
     * devices with an irda service it is overwritten by the result of the reflection lookup.
     */
    Boolean hasIrSupport;

    Button nextButton;

    /**
     * Pages between the layout's button groups; showNext wraps from the last child back to the
     * first.
     */
    ViewFlipper flipper;
    /**
     * Both fade animations are loaded from the application context and attached to the flipper
     * once, in onCreateView.
     */
    Animation inAnimation;
    Animation outAnimation;


    /**
     * Looks up the clicked button's pattern and sends the first field as carrier frequency and the
     * remaining fields as durations. When support is present but the button has no entry, neither
     * branch runs and the click is ignored without feedback.
     */
    @TargetApi(Build.VERSION_CODES.M)
    private void transmitIr(View button) {
        String patternString = patternsByButtonId.get(button.getId());


        if (patternString != null && hasIrSupport) {

            String[] numbers = patternString.split(",");
            // numbers.length - 1 leaves out the frequency. String.split drops the empty field
            // after buildPattern's trailing comma, so "38028,8918,4472," gives three strings and
            // pattern becomes {8918, 4472}, with no empty string reaching parseInt.
            int[] pattern = new int[numbers.length - 1];

            for (int i = 0; i < pattern.length; i++) {
                pattern[i] = Integer.parseInt(numbers[i + 1]);    //  skip the first number
                Log.d("PATTERN", numbers[i + 1]);
            }

            try {
                // The same frame is sent twice in a row. If the first call throws
                // IllegalArgumentException the second is skipped, and the exception is only
                // printed, so the user sees no error.
                this.irManager.transmit(Integer.parseInt(numbers[0]), pattern);
                this.irManager.transmit(Integer.parseInt(numbers[0]), pattern);
                Log.d("FREQ", numbers[0]);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }

        } else if (!hasIrSupport) {
            // Reached only when hasIrSupport is false.
            Toast.makeText(getActivity().getApplicationContext(),
                    getString(R.string.we_apologise_no_infra_red_support_present), Toast.LENGTH_LONG).show();
        }
    }


    /**
     * Pre-KitKat counterpart of transmitIr: hands the whole stored string, frequency first and
     * trailing comma included, to write_irsend in one reflective call instead of splitting it.
     * Every reflection failure is printed and swallowed, so a failed send looks like a silent
     * no-op.
     */
    private void sendViaIrda(View button) {
        String patternString = patternsByButtonId.get(button.getId());

        if (patternString != null && hasIrSupport) {

            try {
                this.writeIrsendMethod.invoke(this.irdaService, patternString);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                // InvocationTargetException wraps any exception thrown inside write_irsend itself.
                e.printStackTrace();
            }


        } else if (hasIrSupport == false) {
            Toast.makeText(getActivity().getApplicationContext(), getString(R.string.we_apologise_no_infra_red_support_present), Toast.LENGTH_LONG).show();

        }
    }

    /**
     * Turns a space-separated hex string into "frequency,count,count,...," with a trailing comma.
     * The first word is discarded, the second is read as the frequency, the third and fourth are
     * dropped unread, and every remaining word is converted by the device branch below. Fewer than
     * four words makes remove(0) throw IndexOutOfBoundsException, and a word that is not hex
     * throws NumberFormatException. The output depends on the device it runs on.
     */
    protected String buildPattern(String prontoHex) {

        List<String> alist = new ArrayList<String>(Arrays.asList(prontoHex.split(" ")));

        alist.remove(0);
        /// freq
        int freq = Integer.parseInt(alist.remove(0), 16);
        // These two words are removed without being read, so they never limit how many of the
        // following words are converted.
        alist.remove(0);
        alist.remove(0);
        ///  пересчитываем чсли надо
        for (int i = 0; i < alist.size(); i++) {
            // On API 19 before release 4.4.3 each word becomes its plain decimal count, so 0x0015
            // becomes "21". Other branches scale the count instead.
            if (Build.VERSION.SDK_INT == 19 && Build.VERSION.RELEASE.compareTo("4.4.3") < 0) {
                // RELEASE is compared as a string, so "4.4.2" and "4.4" both sort before "4.4.3"
                // and take this branch, while "4.4.4" does not.
                alist.set(i, Integer.toString(Integer.parseInt(alist.get(i), 16)));
            } else if (Build.VERSION.SDK_INT >= 19 || Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
                // On later API 19+ or HTC devices each count is multiplied by 26. For example, 0x0015 =
                // 21 becomes 546 and 0x0157 = 343 becomes 8918. Devices matching neither branch
                // get plain decimal counts.
                alist.set(i, Integer.toString(Integer.parseInt(alist.get(i), 16) * 26));
            } else {
                // Reached only below API 19 on non-HTC devices, so the pre-KitKat irda path gets
                // plain decimal counts unless the maker is HTC.
                alist.set(i, Integer.toString(Integer.parseInt(alist.get(i), 16)));
            }
        }
        // With 109 as the frequency word: 109 * 0.241246 = 26.2958, and 1000000 / 26.2958
        // truncates to 38028. A frequency word of 0 divides by 0.0 and gives Infinity, which the
        // int cast turns into Integer.MAX_VALUE.
        int convertedFreq = (int) (1000000 / (freq * 0.241246));
        // Putting the frequency at index 0 is what lets transmitIr read numbers[0] as the
        // frequency and skip it in its duration loop.
        alist.add(0, Integer.toString(convertedFreq));

        // Every element, the last one included, is followed by a comma. On a 4.4.3+ device the
        // stored codes start "38028,8918,4472,546,572,", since 0x0016 = 22 becomes 572.
        String stringPattern = "";
        for (String s : alist) {
            stringPattern += s + ",";
        }
        return stringPattern;
    }

    /**
     * Fetches the consumer IR service through the activity, so it must run while the fragment is
     * attached. CONSUMER_IR_SERVICE is a static Context constant reached through the instance.
     */
    @TargetApi(Build.VERSION_CODES.M)
    public void initConsumerIr() {
        this.irManager = (ConsumerIrManager) getActivity().getSystemService(getActivity().CONSUMER_IR_SERVICE);
    }

    /**
     * Calls getClass on the service without a null check, so the caller must first test
     * getSystemService("irda") for null. If the method is missing, the stack trace is printed and
     * writeIrsendMethod is left null.
     */
    public void initIrda() {
        this.irdaService = getActivity().getSystemService("irda");

        Class irdaClass = this.irdaService.getClass();
        Class[] cArg = new Class[1];
        cArg[0] = String.class;

        try {
            this.writeIrsendMethod = irdaClass.getMethod("write_irsend", cArg);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
    }


    /**
     * Routes by the same API 19 test that onCreateView used to choose a transmitter. The else-if
     * condition is the exact complement of the first, so every click takes one of the two paths.
     */
    @Override
    public void onClick(View view) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            transmitIr(view);
        } else if ((Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT)) {
            sendViaIrda(view);
        }
    }


    /**
     * Builds the view and all transmit state in a fixed order: layout and flipper, the support
     * flag, click listeners, the pattern table, and then the transmitter. Registering listeners
     * before the table is filled works because clicks are handled on the main thread only after
     * this method returns.
     */
    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment

        rootView = inflater.inflate(R.layout.fragment_ir_remote, container, false);

        nextButton = (Button) rootView.findViewById(R.id.next_button_inface_numbers);

        flipper = (ViewFlipper) rootView.findViewById(R.id.flipper);
        // load the animation
        inAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(),
                android.R.anim.fade_in);
        outAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(),
                android.R.anim.fade_out);
        // set the animation type to flipper
        flipper.setInAnimation(inAnimation);
        flipper.setOutAnimation(outAnimation);
        // This listener only advances the flipper and never transmits, so the next button does not
        // go through onClick.
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                flipper.showNext();
            }
        });

        // Must be set before any click can arrive, because both send paths unbox it. Pre-KitKat
        // devices set it again below from the irda service.
        hasIrSupport = getActivity().getApplicationContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CONSUMER_IR);


        ((Button) rootView.findViewById(R.id.b_off)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.b_on)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.b_switch)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.b_menu)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.b_0)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.b_1)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.b_2)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.b_3)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.b_4)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.b_5)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.b_6)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.b_7)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.b_8)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.b_9)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.b_rec)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.b_stop)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.b_pause)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.b_ok)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.b_nav_up)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.b_nav_left)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.b_nav_center)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.b_nav_right)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.b_nav_down)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.b_f_forward)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.b_forward)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.b_back)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.b_f_back)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.b_vol_up)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.b_vol_down)).setOnClickListener(this);


        // Every code is converted here, once per view creation, with the device branch chosen
        // inside buildPattern. All stored codes share the same four header words, so each entry
        // starts with 38028 on every device.
        this.patternsByButtonId = new SparseArray<>();
        // For b_on on an API 19+ device at 4.4.3 or later, the first durations come out as 0157 →
        // 343 * 26 = 8918 and 00AC → 172 * 26 = 4472.
        this.patternsByButtonId.put(R.id.b_on, buildPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        patternsByButtonId.put(R.id.b_off, buildPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        patternsByButtonId.put(R.id.b_switch, buildPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0689 0157 0056 0015 0E94"));
        patternsByButtonId.put(R.id.b_menu, buildPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0689 0157 0056 0015 0E94"));
        patternsByButtonId.put(R.id.b_0, buildPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0689 0157 0056 0015 0E94"));
        patternsByButtonId.put(R.id.b_1, buildPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));
        patternsByButtonId.put(R.id.b_2, buildPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));
        patternsByButtonId.put(R.id.b_3, buildPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));
        patternsByButtonId.put(R.id.b_4, buildPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));
        patternsByButtonId.put(R.id.b_5, buildPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));
        patternsByButtonId.put(R.id.b_6, buildPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));
        patternsByButtonId.put(R.id.b_7, buildPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0689 0157 0056 0015 0E94"));
        patternsByButtonId.put(R.id.b_8, buildPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0689 0157 0056 0015 0E94"));
        patternsByButtonId.put(R.id.b_9, buildPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0689 0157 0056 0015 0E94"));
        patternsByButtonId.put(R.id.b_stop, buildPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0689 0157 0056 0015 0E94"));
        patternsByButtonId.put(R.id.b_pause, buildPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        patternsByButtonId.put(R.id.b_ok, buildPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0689 0157 0056 0015 0E94"));
        patternsByButtonId.put(R.id.b_nav_up, buildPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        patternsByButtonId.put(R.id.b_nav_left, buildPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        patternsByButtonId.put(R.id.b_nav_center, buildPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        patternsByButtonId.put(R.id.b_nav_right, buildPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        patternsByButtonId.put(R.id.b_nav_down, buildPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        patternsByButtonId.put(R.id.b_f_forward, buildPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        patternsByButtonId.put(R.id.b_forward, buildPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));


        // Only one transmitter is set up, the one matching the branch onClick will take.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            initConsumerIr();
        } else if ((Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) && getActivity().getSystemService("irda") != null) {
            initIrda();
            // Replaces the feature flag: support is assumed exactly when the reflected method was
            // found.
            hasIrSupport = writeIrsendMethod != null;
        }

        return rootView;


    }

    /**
     * Adds nothing to the base behaviour. Support, patterns and transmitter are set only in
     * onCreateView and are not rechecked on resume.
     */
    @Override
    public void onResume() {
        super.onResume();
    }
}
