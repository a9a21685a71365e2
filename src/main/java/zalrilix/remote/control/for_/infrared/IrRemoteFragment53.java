/*
 * Turns a press on a paged key layout into an infrared transmission. onCreateView inflates the
 * layout, wires page flipping and the key buttons to onClick, and runs each key's hex code through
 * parseCode. The result, a comma-joined frequency-and-durations string, is stored in patterns
 * under the button's view ID, and then the IR backend is set up. On KitKat and later onClick goes
 * to transmitIr, which sends through ConsumerIrManager; below KitKat it goes to sendIrda, which
 * calls write_irsend on the irda service by reflection. hasIrSupport, decided in onCreateView,
 * gates both paths; without support a toast is shown.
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

public class IrRemoteFragment53 extends Fragment implements View.OnClickListener {
    Button nextButton;
    ViewFlipper flipper;
    Animation inAnimation;
    Animation outAnimation;
    /**
     * Keyed by button view ID; each value is parseCode's output, the frequency followed by the
     * durations, every item ending in a comma. It is filled in onCreateView, so clicks only find
     * entries after that has run.
     */
    SparseArray<String> patterns;
    View rootView;
    /**
     * Boxed and unboxed in both send methods, so it must have been set by onCreateView before any
     * click arrives.
     */
    Boolean hasIrSupport;
    ConsumerIrManager irManager;
    /**
     * Resolved by initIrda through reflection; it stays null on KitKat and later, and when the
     * irda service has no write_irsend(String).
     */
    Method writeMethod;
    /**
     * The object returned for the "irda" system service name, used as the receiver when
     * writeMethod is invoked.
     */
    Object irService;

    /**
     * Sends the clicked key's pattern through ConsumerIrManager. The stored string is split on
     * commas, and split drops the trailing empty piece left by parseCode, so parsed[0] is the
     * frequency and the rest fill pattern_array. For example "40244,96,24," gives frequency 40244
     * and the array {96, 24}. A view with no stored pattern does nothing while IR is supported.
     */
    @TargetApi(Build.VERSION_CODES.M)
    private void transmitIr(View view) {
        String pattern = patterns.get(view.getId());
        if (pattern != null && hasIrSupport) {
            String[] parsed = pattern.split(",");
            int[] pattern_array = new int[parsed.length - 1];
            for (int i = 0; i < pattern_array.length; i++) {
                // Items are already decimal here because parseCode converted them from hex.
                pattern_array[i] = Integer.parseInt(parsed[i + 1]);
                Log.d("PATTERN", parsed[i + 1]);
            }
            try {
                // The same frame is sent twice in a row on each click. An IllegalArgumentException
                // from either call is only printed, so the user sees nothing; if the first call
                // throws, the second is skipped.
                irManager.transmit(Integer.parseInt(parsed[0]), pattern_array);
                irManager.transmit(Integer.parseInt(parsed[0]), pattern_array);
                Log.d("FREQ", parsed[0]);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        } else if (!hasIrSupport) {
            // Reached whenever hasIrSupport is false, whether or not the key has a pattern.
            Toast.makeText(getActivity().getApplicationContext(), getString(R.string.no_ir_emitter_toast), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Used before KitKat. It passes the whole pattern string to write_irsend on the service
     * object. writeMethod stays null if initIrda was skipped or the method lookup failed, but
     * hasIrSupport is then false and invoke is not reached.
     */
    private void sendIrda(View view) {
        String pattern = patterns.get(view.getId());
        if (pattern != null && hasIrSupport) {
            try {
                // The string goes through exactly as parseCode built it, frequency first and with
                // its trailing comma, without the splitting transmitIr does. Reflection failures
                // and exceptions thrown inside write_irsend are printed, and the click otherwise
                // does nothing.
                writeMethod.invoke(irService, pattern);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        } else if (!hasIrSupport) {
            Toast.makeText(getActivity().getApplicationContext(), getString(R.string.no_ir_emitter_toast), Toast.LENGTH_LONG).show();
        }

    }


    /**
     * Converts a space-separated hex code into the comma string stored in patterns. The first four
     * words are a header: the second is kept as the frequency and the other three are dropped. The
     * remaining words are parsed as hex and rewritten for the device, and then the derived
     * frequency is put in front. Fewer than four words make remove throw
     * IndexOutOfBoundsException, and a non-hex word makes parseInt throw NumberFormatException.
     */
    protected String parseCode(String code) {
        // Used only in the frequency formula at the end.
        double convert_freq = 0.241246;
        ArrayList<String> codes = new ArrayList<String>(Arrays.asList(code.split(" ")));
        String data;
        codes.remove(0);
        // For every code in onCreateView this is "0067"; the dropped third and fourth words are
        // "0000" and "000D".
        String frequency = codes.remove(0);
        codes.remove(0);
        codes.remove(0);
        int i = 0;

        // The body words are rewritten in place. On KitKat before 4.4.3 they stay as decimal
        // cycle counts. On 4.4.3 or later, or on any HTC device, each count is multiplied by
        // 26. On any other device they also become decimal cycle counts.
        while (i < codes.size()) {
            // RELEASE is compared as a string, so "4.4.2" sorts before "4.4.3" and takes this
            // branch.
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT && Build.VERSION.RELEASE.compareTo("4.4.3") < 0) {
                data = Integer.toString(Integer.parseInt(codes.get(i), 16));
                codes.set(i, data);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT || Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
                // Example: "0018" is 24, and times 26 gives "624"; "0060" is 96 and becomes
                // "2496".
                data = Integer.toString(Integer.parseInt(codes.get(i), 16) * 26);
                codes.set(i, data);
            } else {
                data = Integer.toString(Integer.parseInt(codes.get(i), 16));
                codes.set(i, data);
            }
            i++;
        }
        // The frequency word becomes 1000000 / (hex value × 0.241246), truncated. For "0067": 103
        // × 0.241246 = 24.848338, and 1000000 / 24.848338 ≈ 40244.15, stored as "40244". A word of
        // "0000" divides by zero in double arithmetic, giving infinity, which the int cast turns
        // into Integer.MAX_VALUE.
        codes.add(0, Integer.toString((int) (1000000 / (Integer.parseInt(frequency, 16) * convert_freq))));

        // Every item, including the last, is followed by a comma; transmitIr tolerates this
        // because split drops trailing empty strings.
        String parsedData = "";
        for (String item : codes) {
            parsedData += item + ",";
        }
        return parsedData;
    }

    /**
     * Stores the consumer IR manager that transmitIr uses; onCreateView calls this only on KitKat
     * and later.
     */
    @TargetApi(Build.VERSION_CODES.M)
    public void initConsumerIr() {
        irManager = (ConsumerIrManager) getActivity().getSystemService(Context.CONSUMER_IR_SERVICE);
    }

    /**
     * Finds the irda service and its write_irsend(String) method by reflection. getClass would
     * throw on a null service, so onCreateView calls this only after checking that the service
     * exists. A missing method is printed and leaves writeMethod null.
     */
    public void initIrda() {
        irService = getActivity().getSystemService("irda");
        Class c = irService.getClass();
        Class[] cArg = new Class[1];
        cArg[0] = String.class;
        try {
            writeMethod = c.getMethod("write_irsend", cArg);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
    }

    /**
     * Routes each key click by API level: KitKat and later use transmitIr, and older versions use
     * sendIrda. The page button has its own listener and never reaches this method.
     */
    @Override
    public void onClick(View view) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            transmitIr(view);
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            sendIrda(view);
        }
    }

    /**
     * Builds the view and all the state the click paths read: views and listeners, the patterns
     * map, hasIrSupport and the IR backend. The patterns are rebuilt on every call, with parseCode
     * run once for each key.
     */
    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_flipper_keys, container, false);
        // The key buttons below are looked up by raw integer IDs, so they must match the inflated
        // layout's generated IDs.
        nextButton = (Button) rootView.findViewById(R.id.btn_next_page);
        flipper = (ViewFlipper) rootView.findViewById(R.id.keys_flipper);
        // The platform fade animations run whenever the flipper changes page.
        inAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_in);
        outAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_out);
        flipper.setInAnimation(inAnimation);
        flipper.setOutAnimation(outAnimation);
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Moves to the next key page; showNext wraps from the last page back to the first.
                flipper.showNext();
            }
        });

        // The consumer IR feature flag is checked here. The pre-KitKat irda path replaces it below
        // with whether the irda service and its write method are available.
        hasIrSupport = getActivity().getApplicationContext().getPackageManager().hasSystemFeature("android.hardware.consumerir");
        // attach button click listeners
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

        // register the pattern
        patterns = new SparseArray<String>();
        // Buttons that were given this fragment as listener but have no entry here get null from
        // patterns.get, so their clicks send nothing.
        patterns.put(2131755294, parseCode("0000 0067 0000 000D 0060 0018 0030 0018 0018 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0422"));
        patterns.put(2131755295, parseCode("0000 0067 0000 000D 0060 0018 0018 0018 0018 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 043B"));
        patterns.put(2131755293, parseCode("0000 0067 0000 000D 0060 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0422"));
        patterns.put(2131755296, parseCode("0000 0067 0000 000D 0060 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 046B"));
        patterns.put(2131755297, parseCode("0000 0067 0000 000D 0060 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0453"));
        patterns.put(2131755298, parseCode("0000 0067 0000 000D 0060 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0453"));
        patterns.put(2131755299, parseCode("0000 0067 0000 000D 0060 0018 0030 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 043B"));
        patterns.put(2131755300, parseCode("0000 0067 0000 000D 0060 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0453"));
        patterns.put(2131755301, parseCode("0000 0067 0000 000D 0060 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 043B"));
        patterns.put(2131755302, parseCode("0000 0067 0000 000D 0060 0018 0018 0018 0030 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 043B"));
        patterns.put(2131755303, parseCode("0000 0067 0000 000D 0060 0018 0030 0018 0030 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0422"));
        patterns.put(2131755304, parseCode("0000 0067 0000 000D 0060 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0453"));
        patterns.put(2131755306, parseCode("0000 0067 0000 000D 0060 0018 0030 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 043B"));
        patterns.put(2131755305, parseCode("0000 0067 0000 000D 0060 0018 0018 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 043A"));
        patterns.put(2131755307, parseCode("0000 0067 0000 000D 0060 0018 0030 0018 0030 0018 0030 0018 0030 0018 0030 0018 0030 0018 0030 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 03C2"));
        patterns.put(2131755309, parseCode("0000 0067 0000 000D 0060 0018 0018 0018 0030 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 043B"));
        patterns.put(2131755316, parseCode("0000 0067 0000 000D 0060 0018 0030 0018 0030 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0422"));
        patterns.put(2131755310, parseCode("0000 0067 0000 000D 0060 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0453"));
        patterns.put(2131755317, parseCode("0000 0067 0000 000D 0060 0018 0030 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 043B"));
        patterns.put(2131755319, parseCode("0000 0067 0000 000D 0060 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0030 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 043A"));
        patterns.put(2131755313, parseCode("0000 0067 0000 000D 0060 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0030 0018 0030 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 040B"));
        patterns.put(2131755312, parseCode("0000 0067 0000 000D 0060 0018 0018 0018 0018 0018 0030 0018 0018 0018 0030 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0422"));
        patterns.put(2131755314, parseCode("0000 0067 0000 000D 0060 0018 0030 0018 0030 0018 0018 0018 0018 0018 0030 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 040A"));
        patterns.put(2131755308, parseCode("0000 0067 0000 000D 0060 0018 0018 0018 0018 0018 0030 0018 0018 0018 0030 0018 0030 0018 0030 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 040B"));
        patterns.put(2131755318, parseCode("0000 0067 0000 000D 0060 0018 0030 0018 0018 0018 0030 0018 0018 0018 0030 0018 0030 0018 0030 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 03F2"));

        // get the IR service
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Only the manager is fetched here; hasIrSupport keeps the feature-flag value set
            // above.
            initConsumerIr();
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            // On older versions the feature-flag value is discarded and replaced by whether the
            // irda service exists.
            hasIrSupport = getActivity().getSystemService("irda") != null;
            if (hasIrSupport) {
                initIrda();
                // A failed method lookup turns support off, so clicks show the toast instead of
                // sending.
                hasIrSupport = writeMethod != null;
            }
        }

        return rootView;
    }

    @Override
    public void onResume() {
        // Adds nothing beyond the base class behavior.
        super.onResume();
    }

}
