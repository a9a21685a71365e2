/*
 * Shows a flippable panel of remote-control buttons that send infrared codes when tapped.
 * onCreateView inflates the layout and registers this fragment as the click listener for the
 * buttons. It then converts one Pronto-style hex string per button through parsePattern into a
 * comma-separated frequency-and-durations string kept in mapping, and sets up one of two transmit
 * back ends by API level. On API 19 and up a click goes to transmitCIR, which feeds
 * ConsumerIrManager; below 19 it goes to irdaTransmit, which calls a reflectively found
 * write_irsend method. Both paths read mapping and IrdaHasIrEmitter, so onCreateView must have run
 * before any click is handled.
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
import java.util.Iterator;
import java.util.List;

public class IrRemoteFragment39 extends Fragment implements OnClickListener {

    /**
     * Keyed by button view id. Each value is parsePattern output: a decimal carrier frequency
     * followed by decimal burst values, with a comma after every element. The map is rebuilt on
     * each onCreateView.
     */
    SparseArray<String> mapping;
    /**
     * Assigned by initConsumerIr only when SDK_INT is 19 or more, which is the only branch that
     * reaches transmitCIR.
     */
    ConsumerIrManager mCIR;
    /**
     * The service object and its write_irsend method are filled by initIrda, for the pre-19 path
     * only.
     */
    Object irdaService;
    Method irsendMethod;
    /**
     * Must be assigned before transmitCIR or irdaTransmit run, because both unbox it. onCreateView
     * sets it before returning the view.
     */
    Boolean IrdaHasIrEmitter;

    View rootView;
    Button FlipButton;
    ViewFlipper ViewFlipper;
    /**
     * Fade animations applied to the flipper on every page change.
     */
    Animation in, out;

    /**
     * Looks up the clicked view's string, splits it on commas and sends it through
     * ConsumerIrManager. String.split drops the trailing empty token left by the final comma, so
     * element 0 is the frequency and the other elements form the pattern. For example,
     * "41451,260,520," becomes transmit(41451, {260, 520}).
     */
    @TargetApi(Build.VERSION_CODES.M)
    private void transmitCIR(View view) {
        String irData = mapping.get(view.getId());
        // When an emitter exists, a view with no mapping entry does nothing. The toast appears
        // only when the flag is false, whatever the mapping holds.
        if (irData != null && IrdaHasIrEmitter) {
            String[] stringVal = irData.split(",");
            int[] pattern = new int[stringVal.length - 1];
            for (int i = 0; i < pattern.length; i++) {
                // This loop sits outside the try below, so a non-numeric value here throws
                // NumberFormatException out of the method.
                pattern[i] = Integer.parseInt(stringVal[i + 1]);
                Log.d("PATTERN", stringVal[i + 1]);
            }
            try {
                // The same frequency and pattern are sent twice in a row. transmit throws
                // IllegalArgumentException when the pattern's total duration is too long, and
                // NumberFormatException from parsing the frequency is a subclass of it, so both
                // are caught and only printed.
                mCIR.transmit(Integer.parseInt(stringVal[0]), pattern);
                mCIR.transmit(Integer.parseInt(stringVal[0]), pattern);
                Log.d("FREQ", stringVal[0]);
            } catch (IllegalArgumentException e) {

                e.printStackTrace();
            }
        } else if (!IrdaHasIrEmitter) {
            // getActivity() supplies the context, so the fragment has to be attached when the
            // toast is shown.
            Toast.makeText(getActivity().getApplicationContext(), getString(R.string.no_ir),
                    Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Pre-API-19 path: the whole mapping string, frequency and trailing comma included, is passed
     * as one String argument to write_irsend on the irda service object. Reflection failures are
     * only printed and, unlike the missing-emitter case, show no toast.
     */
    private void irdaTransmit(View view) {
        String irData = mapping.get(view.getId());
        if (irData != null && IrdaHasIrEmitter) {
            try {
                // irsendMethod and irdaService are set only by initIrda, which runs only when the emitter
                // flag is true, matching the guard above; a failed lookup clears the flag.
                irsendMethod.invoke(irdaService, irData);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        } else if (!IrdaHasIrEmitter) {
            Toast.makeText(getActivity().getApplicationContext(), getString(R.string.no_ir),
                    Toast.LENGTH_LONG).show();
        }

    }

    /**
     * Converts a space-separated hex code into the comma-separated decimal form stored in mapping.
     * Word 0 is dropped, word 1 is the frequency word, words 2 and 3 are dropped, and every later
     * word is a burst value. The two dropped count words are not used to trim the list, so all
     * remaining words are converted. At least four words are needed, otherwise remove(0) throws on
     * the shrinking list.
     */
    protected String parsePattern(String hex) {
        List<String> list = new ArrayList<String>(Arrays.asList(hex.split(" ")));
        list.remove(0);
        // Parsed as hex; a word "0064", for example, gives a frequency of 100.
        int frequency = Integer.parseInt(list.remove(0), 16);
        list.remove(0);
        list.remove(0);
        for (int i = 0; i < list.size(); i++) {
            int temp;
            // On API 19 before 4.4.3 the burst values are kept as raw carrier-cycle counts, only
            // converted from hex to decimal.
            if ((Build.VERSION.SDK_INT == 19) && (Build.VERSION.RELEASE.compareTo("4.4.3") < 0)) {
                // The release check above compares strings as text, character by character, so
                // "4.4.2" and "4.4" both sort before "4.4.3" and take this branch on API 19.
                temp = Integer.parseInt(list.get(i), 16);

                list.set(i, Integer.toString(temp));
            } else if (Build.VERSION.SDK_INT >= 19
                    || Build.MANUFACTURER.equalsIgnoreCase("HTC")) {

                // Reached on API 19 from release 4.4.3 on, above API 19, or on any HTC device
                // below 19. A word "000a" becomes 10 and then 260.
                temp = Integer.parseInt(list.get(i), 16);
                // carrier cycles to microseconds
                temp *= 26;
                list.set(i, Integer.toString(temp));
            } else {
                // Remaining case, below API 19 on non-HTC devices: the same hex-to-decimal
                // conversion as the first branch, with no scaling.
                list.set(i, Integer.toString(Integer.parseInt(list.get(i), 16)));
            }
        }

        // Microseconds per unit of the frequency word; the frequency word times this value is the
        // carrier period in microseconds.
        double prontoUnitMicros = 0.241246;
        // carrier frequency in Hz derived from the Pronto frequency word
        double freq = (1000000 / (frequency * prontoUnitMicros));

        // Worked example: a frequency of 100 gives 1000000 / 24.1246 ≈ 41451.46, which the cast
        // truncates to 41451 before it goes to the front of the list. A frequency word of 0000
        // makes the divisor 0.0, giving Infinity, which the cast turns into Integer.MAX_VALUE.
        list.add(0, Integer.toString((int) freq));

        Iterator<String> iter = list.iterator();
        // A comma is appended after every element, so the result ends with a comma; transmitCIR
        // depends on split discarding that trailing empty token.
        String ret = "";
        while (iter.hasNext()) {
            ret += iter.next() + ",";
        }

        return ret;

    }

    /**
     * Fetches the consumer IR service by its string name. onCreateView calls this only when
     * SDK_INT is 19 or more.
     */
    @TargetApi(Build.VERSION_CODES.M)
    public void initConsumerIr() {
        mCIR = (ConsumerIrManager) getActivity().getSystemService("consumer_ir");

    }

    /**
     * Looks up write_irsend(String) by reflection on whatever object the "irda" service returns.
     * If the method is missing, irsendMethod stays null and the error is only printed.
     */
    public void initIrda() {

        // getSystemService returns Object, so the class is taken at runtime and searched with
        // getMethod, which sees only public methods, inherited ones included.
        irdaService = getActivity().getSystemService("irda");
        Class<?> c = irdaService.getClass();
        Class<?>[] param = new Class<?>[1];
        param[0] = String.class;

        try {
            irsendMethod = c.getMethod("write_irsend", param);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
    }

    /**
     * Picks the back end by the same API-19 threshold that onCreateView uses when initializing, so
     * each click goes to the method whose service was prepared.
     */
    @Override
    public void onClick(View v) {
        if (Build.VERSION.SDK_INT >= 19) {
            transmitCIR(v);

        } else if (Build.VERSION.SDK_INT < 19) {

            irdaTransmit(v);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        rootView = inflater.inflate(R.layout.fragment_sisang1, container, false);

        FlipButton = (Button) rootView.findViewById(R.id.Flip_Button);
        ViewFlipper = (ViewFlipper) rootView.findViewById(R.id.my_flipper);

        in = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_in);
        out = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_out);

        ViewFlipper.setInAnimation(in);
        ViewFlipper.setOutAnimation(out);


        // The flip button only advances the flipper to its next child with the fade animations and
        // sends no IR code.
        FlipButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                ViewFlipper.showNext();
            }
        });

        // Both transmit paths gate on this flag; below API 19 it also holds when the irda service exists.
        boolean FEATURE_CONSUMER_IR = getActivity().getApplicationContext()
                .getPackageManager().hasSystemFeature("android.hardware.consumerir");
        // Because && short-circuits, the irda service lookup is evaluated only below API 19.
        IrdaHasIrEmitter = FEATURE_CONSUMER_IR
                || (Build.VERSION.SDK_INT < 19 && getActivity().getSystemService("irda") != null);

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

        // Each registered button id is expected to get a code here. An id that was registered
        // without an entry is ignored on click when an emitter is present.
        mapping = new SparseArray<String>();

        // Every code is converted once when the view is created, so a click only splits and parses
        // decimal text.
        mapping.put(2131755294, parsePattern(
                "0000 006d 0001 0011 0140 009e 0014 003c 0014 003c 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003c 0014 003c 0014 003c 0014 0014 0014 003c 0014 0014 0014 0014 0014 0014 0014 0379"));
        mapping.put(2131755295, parsePattern(
                "0000 006d 0001 0011 0140 009e 0014 003c 0014 003c 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003c 0014 003c 0014 003c 0014 0014 0014 0014 0014 0014 0014 0379"));
        mapping.put(2131755293, parsePattern(
                "0000 006d 0001 0011 0140 009e 0014 003c 0014 003c 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003c 0014 003c 0014 0014 0014 0014 0014 003c 0014 0014 0014 0014 0014 0014 0014 0379"));
        mapping.put(2131755296, parsePattern(
                "0000 006d 0001 0011 0140 009e 0014 003c 0014 003c 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003c 0014 0014 0014 0014 0014 0014 0014 0014 0014 003c 0014 0014 0014 0014 0014 0379"));
        mapping.put(2131755297, parsePattern(
                "0000 006d 0001 0011 0140 009e 0014 003c 0014 003c 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003c 0014 0014 0014 0014 0014 0014 0014 003c 0014 0014 0014 0014 0014 0379"));
        mapping.put(2131755298, parsePattern(
                "0000 006d 0001 0011 0140 009e 0014 003c 0014 003c 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003c 0014 003c 0014 0014 0014 0014 0014 0014 0014 003c 0014 0014 0014 0014 0014 0379"));
        mapping.put(2131755299, parsePattern(
                "0000 006d 0001 0011 0140 009e 0014 003c 0014 003c 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003c 0014 0014 0014 0014 0014 003c 0014 0014 0014 0014 0014 0379"));
        mapping.put(2131755300, parsePattern(
                "0000 006d 0001 0011 0140 009e 0014 003c 0014 003c 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003c 0014 0014 0014 003c 0014 0014 0014 0014 0014 003c 0014 0014 0014 0014 0014 0379"));
        mapping.put(2131755301, parsePattern(
                "0000 006d 0001 0011 0140 009e 0014 003c 0014 003c 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003c 0014 003c 0014 0014 0014 0014 0014 003c 0014 0014 0014 0014 0014 0379"));
        mapping.put(2131755302, parsePattern(
                "0000 006d 0001 0011 0140 009e 0014 003c 0014 003c 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003c 0014 003c 0014 003c 0014 0014 0014 0014 0014 003c 0014 0014 0014 0014 0014 0379"));
        mapping.put(2131755303, parsePattern(
                "0000 006d 0001 0011 0140 009e 0014 003c 0014 003c 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003c 0014 0014 0014 003c 0014 0014 0014 0014 0014 0379"));
        mapping.put(2131755304, parsePattern(
                "0000 006d 0001 0011 0140 009e 0014 003c 0014 003c 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003c 0014 0014 0014 0014 0014 003c 0014 0014 0014 003c 0014 0014 0014 0014 0014 0379"));
        mapping.put(2131755306, parsePattern(
                "0000 006d 0001 0011 0140 009e 0014 003c 0014 003c 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003c 0014 0014 0014 0014 0014 0379"));
        mapping.put(2131755305, parsePattern(
                "0000 006d 0001 0011 0140 009e 0014 003c 0014 003c 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003c 0014 003c 0014 003c 0014 0014 0014 003c 0014 003c 0014 003c 0014 0014 0014 0379"));
        mapping.put(2131755307, parsePattern(
                "0000 006d 0001 0011 0140 009e 0014 003c 0014 003c 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003c 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0379"));
        mapping.put(2131755309, parsePattern(
                "0000 006d 0001 0011 0140 009e 0014 003c 0014 003c 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003c 0014 003c 0014 003c 0014 003c 0014 0014 0014 0014 0014 0014 0014 0379"));
        mapping.put(2131755308, parsePattern(
                "0000 006d 0001 0011 0140 009e 0014 003c 0014 003c 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003c 0014 003c 0014 003c 0014 003c 0014 003c 0014 0014 0014 0379"));
        // This entry has more words after the header than the single-frame entries. Because
        // parsePattern ignores the count words, every word is converted and sent as one longer
        // pattern.
        mapping.put(2131755310, parsePattern(
                "0000 006d 0024 0011 0140 009e 0014 003c 0014 003c 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003c 0014 0014 0014 0014 0014 003c 0014 003c 0014 0014 0014 0014 0014 0014 0014 0379 0014 003c 0014 003c 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003c 0014 0014 0014 0014 0014 003c 0014 003c 0014 0014 0014 0014 0014 0014 0014 0769 0140 009e 0014 003c 0014 003c 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003c 0014 0014 0014 003c 0014 003c 0014 0014 0014 0014 0014 003c 0014 0014 0014 0379"));
        mapping.put(2131755312, parsePattern(
                "0000 006d 0001 0011 0140 009e 0014 003c 0014 003c 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003c 0014 003c 0014 0014 0014 003c 0014 003c 0014 0014 0014 003c 0014 0014 0014 0379"));
        mapping.put(2131755314, parsePattern(
                "0000 006d 0001 0011 0140 009e 0014 003c 0014 003c 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003c 0014 0014 0014 003c 0014 003c 0014 0014 0014 003c 0014 0014 0014 0379"));
        mapping.put(2131755316, parsePattern(
                "0000 006d 0001 0011 0140 009e 0014 003c 0014 003c 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003c 0014 003c 0014 003c 0014 003c 0014 003c 0014 0014 0014 0014 0014 0014 0014 0379"));
        mapping.put(2131755318, parsePattern(
                "0000 006d 0001 0011 0140 009e 0014 003c 0014 003c 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003c 0014 003c 0014 0014 0014 003c 0014 003c 0014 003c 0014 003c 0014 0014 0014 0379"));
        mapping.put(2131755317, parsePattern(
                "0000 006d 0024 0011 0140 009e 0014 003c 0014 003c 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003c 0014 003c 0014 0014 0014 0014 0014 0014 0014 0379 0014 003c 0014 003c 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003c 0014 003c 0014 0014 0014 0014 0014 0014 0014 0768 0140 009e 0014 003c 0014 003c 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003c 0014 003c 0014 0014 0014 0014 0014 003c 0014 0014 0014 0379"));
        mapping.put(2131755319, parsePattern(
                "0000 006d 0001 0011 0140 009e 0014 003c 0014 003c 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003c 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0379"));
        mapping.put(2131755320, parsePattern(
                "0000 006d 0001 0011 0140 009e 0014 003c 0014 003c 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003c 0014 0014 0014 0014 0014 0014 0014 0014 0014 003c 0014 0014 0014 0379"));
        // These last three entries use a different frequency word, so parsePattern derives a
        // different carrier frequency for them than for the others.
        mapping.put(2131755321, parsePattern(
                "0000 006c 0001 0011 0143 00a0 0014 003d 0014 003d 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003d 0014 003d 0014 003d 0014 0014 0014 0014 0014 0014 0014 0014 0014 0382"));
        mapping.put(2131755322, parsePattern(
                "0000 006c 0001 0011 0143 00a0 0014 003d 0014 003d 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003d 0014 0014 0014 003d 0014 003d 0014 0014 0014 0014 0014 0014 0014 0014 0014 0382"));
        mapping.put(2131755323, parsePattern(
                "0000 006c 0001 0011 0143 00a0 0014 003d 0014 003d 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003d 0014 003d 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0382"));
        // Back-end setup runs last, after the flag is known.
        if (Build.VERSION.SDK_INT >= 19) {
            initConsumerIr();
        } else if (Build.VERSION.SDK_INT < 19) {
            // Below 19, initIrda is attempted only when the flag is already true. The flag is then
            // narrowed to whether write_irsend was found, so irdaTransmit does not reach a null
            // Method.
            if (IrdaHasIrEmitter) {
                initIrda();
                IrdaHasIrEmitter = irsendMethod != null;
            }
        }
        return rootView;
    }

    /**
     * Adds nothing to the base onResume; all state is prepared in onCreateView.
     */
    @Override
    public void onResume() {
        super.onResume();
    }
}
