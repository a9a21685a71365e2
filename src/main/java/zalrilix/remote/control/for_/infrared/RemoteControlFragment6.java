/*
 * Shows a remote-control screen whose buttons each send a fixed infrared code, with a second page
 * reached through a view flipper. onCreateView wires the code buttons to this fragment, converts
 * each stored code with parsePattern into a comma-separated string holding a carrier frequency and
 * then durations, and keys it by button view id. It then picks one of two transmit backends by API
 * level: ConsumerIrManager from KitKat on, or a reflected write_irsend method on the "irda" system
 * service before it, and settles hasIrEmitter. onClick uses the same API-level test to send a
 * press to transmitPattern or sendViaIrda, which look up the string and either send it or show a
 * toast when no emitter is present. The map, the backend fields and the flag are all set before
 * onCreateView returns the view, so they are in place before any button can be pressed.
 */
package zalrilix.remote.control.for_.infrared;

import android.annotation.TargetApi;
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
 * Acts as the one click listener for every code button; the next button gets its own listener that
 * only changes pages.
 */
public class RemoteControlFragment6 extends Fragment implements View.OnClickListener {


    /**
     * Holds the inflated layout so the findViewById calls in onCreateView can reach every button.
     */
    View rootView;

    Button nextButton;
    ViewFlipper flipper;
    Animation inAnimation, outAnimation;

    /**
     * Set only on API 19 and later, by initConsumerIr; below KitKat it stays null, and onClick
     * never reaches transmitPattern there.
     */
    ConsumerIrManager consumerIrManager;
    /**
     * Set only below KitKat when an "irda" service exists; writeIrsendMethod stays unset if that
     * service's class has no public write_irsend(String).
     */
    Object irService;
    Method writeIrsendMethod;
    /**
     * Boxed Boolean that is unboxed in both transmit paths' conditions, so it must be assigned in
     * onCreateView before any click; a null here would throw a NullPointerException on unboxing.
     */
    Boolean hasIrEmitter;
    /**
     * Maps a button's view id to the parsePattern output for its code: frequency in Hz first, then
     * durations, comma-separated with a trailing comma. Ids with no entry return null from get.
     */
    SparseArray<String> patternsByButtonId;

    /**
     * Sends token 0 of the stored string as the carrier frequency and the remaining tokens as the
     * on/off pattern. A button with no entry does nothing when an emitter exists; with no emitter
     * the toast shows whether or not an entry exists.
     */
    @TargetApi(23)
    private void transmitPattern(View view) {
        String pattern = patternsByButtonId.get(view.getId());

        if (pattern != null && hasIrEmitter) {
            // For "41451,546,572," split drops the trailing empty string, leaving three tokens:
            // frequency 41451 and durations 546 and 572.
            String patterns[] = pattern.split(",");
            // One shorter than the token count because token 0 is the frequency, not a duration;
            // each duration is read from index i + 1, so irdata becomes {546, 572} in the example
            // above.
            int[] irdata = new int[patterns.length - 1];
            for (int i = 0; i < irdata.length; ++i) {
                irdata[i] = Integer.parseInt(patterns[i + 1]);
                Log.d("PATTERN", patterns[i + 1]);
            }
            try {
                // The same frame is passed to transmit twice in a row, so each press emits the
                // code two times.
                consumerIrManager.transmit(Integer.parseInt(patterns[0]), irdata);
                consumerIrManager.transmit(Integer.parseInt(patterns[0]), irdata);
                Log.d("FREQ", patterns[0]);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        } else if (!hasIrEmitter) {
            Toast.makeText(getActivity().getApplicationContext(), getString(R.string.no_ir_blaster), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Pre-KitKat path: hands the whole stored string, trailing comma included, to the reflected
     * write_irsend call without splitting it. Each of the three reflection exceptions is only
     * printed. As in transmitPattern, a missing entry with an emitter sends nothing, and no
     * emitter shows the toast.
     */
    private void sendViaIrda(View view) {
        String pattern = patternsByButtonId.get(view.getId());
        if (pattern != null && hasIrEmitter) {
            try {
                // Reached only when hasIrEmitter is true. Below KitKat that means initIrdaService
                // ran and found writeIrsendMethod, so irService and writeIrsendMethod are set.
                writeIrsendMethod.invoke(irService, pattern);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        } else if (!hasIrEmitter) {
            Toast.makeText(getActivity().getApplicationContext(), getString(R.string.no_ir_blaster), Toast.LENGTH_LONG).show();

        }

    }

    /**
     * Turns a space-separated string of hex words into "frequency,d1,d2,...,". Token 0 is dropped,
     * token 1 gives the frequency word, tokens 2 and 3 are dropped, and every remaining token
     * becomes a decimal duration. Example on API 21: "0000 0064 0001 0000 0015 0016" gives
     * frequency word 100 and durations 546 and 572, so the result is "41451,546,572,". Fewer than
     * four tokens throw IndexOutOfBoundsException; a non-hex token throws NumberFormatException.
     */
    protected String parsePattern(String pronto) {

        // Copied into an ArrayList because the list from Arrays.asList is fixed-size and the
        // removes below need a resizable list. Splitting on a single space means a doubled space
        // yields an empty token, which parseInt rejects.
        List<String> pattern = new ArrayList<String>(Arrays.asList(pronto.split(" ")));

        // Each remove(0) shifts the rest left, so the following remove(0) calls read what were
        // tokens 1, 2 and 3.
        pattern.remove(0);

        // The frequency word is held as an int for the conversion at the end and is not written
        // back into the list; 0x0064 gives 100.
        int codefreq = Integer.parseInt(pattern.remove(0), 16);

        pattern.remove(0);
        pattern.remove(0);

        // How durations are written depends on the platform. On API 19 before 4.4.3 they stay as
        // carrier cycle counts, converted from hex to decimal: 0x0015 gives 21. On 4.4.3 and later,
        // or on HTC devices, each count is multiplied by 26: 0x0015 gives 546. On any other device
        // they are converted from hex to decimal counts too.
        for (int i = 0; i < pattern.size(); ++i) {

            // Evaluated anew for each element but constant on a given device, so all durations in
            // one call take the same branch. RELEASE is compared as text, so "4.4.2" and "4.4"
            // both sort before "4.4.3".
            if (((Build.VERSION.SDK_INT == 19) && (Build.VERSION.RELEASE.compareTo("4.4.3") < 0))) {
                int tmp = Integer.parseInt(pattern.get(i), 16);
                pattern.set(i, Integer.toString(tmp));
            } else if (Build.VERSION.SDK_INT >= 19 || Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
                int tmp = Integer.parseInt(pattern.get(i), 16) * 26;
                pattern.set(i, Integer.toString(tmp));
            } else {
                int tmp = Integer.parseInt(pattern.get(i), 16);
                pattern.set(i, Integer.toString(tmp));
            }
        }
        // Converts the frequency word to Hz as 1000000 / (word * 0.241246), truncated by the int
        // cast, and puts it first. Word 100 gives 1000000 / 24.1246 = 41451.46, so 41451. A word
        // of 0 divides a double by zero, giving Infinity, which the cast turns into
        // Integer.MAX_VALUE.
        pattern.add(0, Integer.toString((int) (1000000 / (codefreq * 0.241246))));
        String newres = "";
        for (String val : pattern) {

            // Every value is followed by a comma, so the result ends in one; transmitPattern's
            // split discards the empty token it leaves.
            newres += val + ",";
        }

        return newres;


    }

    /**
     * Fetches the ConsumerIrManager used by transmitPattern; onCreateView calls this only on
     * KitKat and later. CONSUMER_IR_SERVICE is a static Context constant, reached here through the
     * activity instance.
     */
    @TargetApi(23)
    public void initConsumerIr() {
        consumerIrManager = (ConsumerIrManager) getActivity().getSystemService(getActivity().CONSUMER_IR_SERVICE);
    }

    /**
     * Looks up the "irda" system service and the public write_irsend(String) method on its runtime
     * class. onCreateView calls this only after finding the service non-null, since getClass on a
     * null service would throw. If the method is absent the exception is printed and
     * writeIrsendMethod keeps whatever it held before.
     */
    public void initIrdaService() {
        irService = getActivity().getSystemService("irda");
        Class irdaClass = irService.getClass();
        Class[] paramTypes = new Class[1];
        paramTypes[0] = String.class;
        try {
            writeIrsendMethod = irdaClass.getMethod("write_irsend", paramTypes);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
    }

    /**
     * Routes by the same KitKat boundary onCreateView used to pick the backend, so a press reaches
     * the path whose fields were set up. The two conditions are complements, so exactly one branch
     * runs.
     */
    @Override
    public void onClick(View v) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            transmitPattern(v);
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            sendViaIrda(v);
        }
    }

    /**
     * Builds all screen state in a fixed order: views and flipper, hasIrEmitter from the
     * consumerir feature, button listeners, the code map, then the backend. Each call replaces the
     * map and rereads the feature, so a rebuilt view starts from fresh values.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_remote_control_6, container, false);

        nextButton = (Button) rootView.findViewById(R.id.next);
        flipper = (ViewFlipper) rootView.findViewById(R.id.flipper);
        // Both animations use the platform's stock fade resources, loaded through the application
        // context, and apply to every page change the flipper makes.
        inAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_in);
        outAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_out);
        flipper.setInAnimation(inAnimation);
        flipper.setOutAnimation(outAnimation);


        // The next button only advances the flipper to its next child and sends no code; it is not
        // routed through this fragment's onClick.
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                flipper.showNext();
            }
        });
        // hasIrEmitter is computed before any listener can fire. Both transmit paths read it, and
        // below KitKat the initialisation branch below sets it from the irda service.
        hasIrEmitter = getActivity().getApplicationContext().getPackageManager().hasSystemFeature("android.hardware.consumerir");

        ((Button)rootView.findViewById(R.id.on)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.tv)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.av)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.pc)).setOnClickListener(this);

        ((Button)rootView.findViewById(R.id.num_0)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.num_1)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.num_2)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.num_3)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.num_4)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.num_5)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.num_6)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.num_7)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.num_8)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.num_9)).setOnClickListener(this);

        ((Button)rootView.findViewById(R.id.prewsource)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.size)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.info)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.mvc)).setOnClickListener(this);

        ((Button)rootView.findViewById(R.id.vol_up)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.vol_noise)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.chan_up)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.vol_down)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.chan_down)).setOnClickListener(this);

        ((Button)rootView.findViewById(R.id.keyboard_up)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.keyboard_right)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.keyboard_down)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.keyboard_left)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.keyboard_enter)).setOnClickListener(this);

        ((Button)rootView.findViewById(R.id.mark)).setOnClickListener(this);



        // Keyed by view id so the clicked view leads straight to its code; a button given a
        // listener above but no entry here yields null in the lookup and is skipped when an
        // emitter exists.
        patternsByButtonId = new SparseArray<String>();


        // Each code goes through parsePattern once per view creation, so a click only splits an
        // already-converted string. The conversion depends on the API level and manufacturer read
        // at this moment.
        patternsByButtonId.put(R.id.tv, parsePattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        patternsByButtonId.put(R.id.on, parsePattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        patternsByButtonId.put(R.id.av, parsePattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        patternsByButtonId.put(R.id.num_0, parsePattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));
        patternsByButtonId.put(R.id.num_1, parsePattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        patternsByButtonId.put(R.id.num_2, parsePattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        patternsByButtonId.put(R.id.num_3, parsePattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        patternsByButtonId.put(R.id.num_4, parsePattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        patternsByButtonId.put(R.id.num_5, parsePattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        patternsByButtonId.put(R.id.num_6, parsePattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));
        patternsByButtonId.put(R.id.num_7, parsePattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));
        patternsByButtonId.put(R.id.num_8, parsePattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));


        patternsByButtonId.put(R.id.pc, parsePattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        patternsByButtonId.put(R.id.prewsource, parsePattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        patternsByButtonId.put(R.id.info, parsePattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        patternsByButtonId.put(R.id.vol_down, parsePattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        patternsByButtonId.put(R.id.mvc, parsePattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));
        patternsByButtonId.put(R.id.chan_down, parsePattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        patternsByButtonId.put(R.id.keyboard_right, parsePattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        patternsByButtonId.put(R.id.vol_noise, parsePattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        patternsByButtonId.put(R.id.vol_up, parsePattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        patternsByButtonId.put(R.id.chan_up, parsePattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        patternsByButtonId.put(R.id.size, parsePattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        patternsByButtonId.put(R.id.keyboard_up, parsePattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        patternsByButtonId.put(R.id.keyboard_down, parsePattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        patternsByButtonId.put(R.id.keyboard_left, parsePattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        patternsByButtonId.put(R.id.keyboard_enter, parsePattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        patternsByButtonId.put(R.id.mark, parsePattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));

        // Chooses the backend with the same KitKat boundary onClick uses; from KitKat on,
        // hasIrEmitter keeps the consumerir feature value.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            initConsumerIr();
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT && getActivity().getSystemService("irda") != null) {
            initIrdaService();
            // Replaces the feature flag: here an emitter counts as present exactly when the
            // reflective lookup of write_irsend succeeded.
            hasIrEmitter = writeIrsendMethod != null;
        }


        return rootView;
    }

    /**
     * Only defers to the Fragment implementation; no IR state is refreshed on resume, so what
     * onCreateView set stands until the view is rebuilt.
     */
    @Override
    public void onResume() {
        super.onResume();
    }


}
