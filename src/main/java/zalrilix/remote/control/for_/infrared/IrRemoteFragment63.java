/*
 * Shows a paged screen of remote buttons and sends a fixed infrared code when one of them is
 * pressed. onCreateView inflates the layout and decides whether the device can emit IR. It
 * registers the fragment as click listener for 29 send buttons and fills a map from each button id
 * to a "frequency,duration,..." string that toIrPattern builds from a Pronto hex string. It then
 * opens ConsumerIrManager on API 19 and above, or, below 19 when the IrDA service exists, looks up
 * that service's write_irsend method by reflection. onClick picks the sending path with the same
 * version test, so each send method finds the objects its init step set up, and only after
 * onCreateView has run.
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
 * Implements View.OnClickListener itself so one onClick serves every send button; the next button
 * uses its own anonymous listener instead.
 */
public class IrRemoteFragment63 extends Fragment implements View.OnClickListener{
    /**
     * Inflated layout returned from onCreateView; the flipper and every button are looked up
     * inside it.
     */
    View rootView;
    /**
     * Pages through the layout's children; only the next button advances it, using the fade
     * animations loaded in onCreateView.
     */
    ViewFlipper flipper;
    Button nextButton;
    Animation in,out;
    public IrRemoteFragment63() {
        // Required empty public constructor
    }

    /**
     * Keyed by button view id; each value is a toIrPattern result with the frequency first and a
     * trailing comma. Filled once in onCreateView and read by both send methods.
     */
    SparseArray<String> patterns;
    /**
     * Set by initConsumerIr only on API 19 and above; it stays null below 19, where sendConsumerIr
     * is never called.
     */
    ConsumerIrManager irManager;
    /**
     * The write_irsend method found by reflection; set only below API 19 and only when the IrDA
     * service exists, otherwise null.
     */
    Method irsendMethod;
    Object irdaService;
    /**
     * Boxed flag, null until onCreateView assigns it; both send methods unbox it, so it must be
     * set before any click arrives. Below API 19 it ends up true only when both the IrDA service
     * and write_irsend were found.
     */
    Boolean hasIrEmitter;


    /**
     * Called from onClick on API 19 and above. Splits the stored string into a frequency and an
     * array of durations, then transmits through irManager; with no pattern or no emitter it does
     * not transmit.
     */
    @TargetApi(23)
    private void sendConsumerIr(View caller)
    {
        // look up the pattern for we are
        // going to transmit based on the id
        // of the button clicked
        String pattern = patterns.get(caller.getId());
        // A missing pattern and a missing emitter both skip transmission, but only the missing
        // emitter shows a message.
        if (pattern != null && hasIrEmitter) {

            // toIrPattern's trailing comma yields no extra element because split drops trailing
            // empty strings: "37683,8892,4446," gives three elements.
            String[] pairs = pattern.split(",");
            // One slot fewer than the elements, because element 0 is the frequency; the
            // three-element example gives [8892, 4446].
            int[] intPattern = new int[pairs.length - 1];

            for (int i = 0; i < intPattern.length; i++) {
                // Each duration must be a decimal integer. A non-decimal word throws
                // NumberFormatException, which the catch below does not handle.
                intPattern[i] = Integer.parseInt(pairs[i + 1]);
                Log.d("PATTERN", pairs[i + 1]);
            }

            // A frequency that fails to parse throws NumberFormatException, a subclass of
            // IllegalArgumentException, so it is caught here and only printed, as is any
            // IllegalArgumentException from transmit.
            try {
                // transmit off of the phones IR
                // emitter. First param is the IR
                // frequency of the transmission
                // 2nd parameter is the ir pattern
                irManager.transmit(Integer.parseInt(pairs[0]), intPattern);
                // The same frequency and durations are sent again right after the first call, so
                // each click emits the frame twice.
                irManager.transmit(Integer.parseInt(pairs[0]), intPattern);
                Log.d("FREQ", pairs[0]);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        } else {
            // Only the no-emitter case warns the user; a button without a stored pattern on a
            // capable device does nothing.
            if (hasIrEmitter == false)
                Toast.makeText(getActivity().getApplicationContext(),getString(R.string.toast), Toast.LENGTH_LONG).show();
        }
    }



    /**
     * Below-API-19 counterpart of sendConsumerIr; the stored string is passed whole, frequency and
     * trailing comma included, with no parsing here.
     */
    private void sendIrda(View caller)
    {

        String pattern = patterns.get(caller.getId());
        if (pattern != null && hasIrEmitter) {


            try {
                // The pattern is handed to write_irsend as-is. If getMethod failed in initIrda,
                // hasIrEmitter was cleared, so irsendMethod is never null here.
                irsendMethod.invoke(irdaService, pattern);
            } catch (IllegalArgumentException e) {
                // Reflection failures are only printed, and the user sees no message; this
                // includes an exception thrown inside write_irsend, which arrives wrapped as
                // InvocationTargetException.
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        } else {
            // Same rule as the ConsumerIr path: the toast appears only when no emitter was found.
            if (hasIrEmitter == false)
                Toast.makeText(getActivity().getApplicationContext(),getString(R.string.toast), Toast.LENGTH_LONG).show();
        }
    }

    // Converts a Pronto hex code into "frequency,duration,duration,..."
    protected String toIrPattern(String s)
    {
        // Words are split on single spaces, so a doubled space produces an empty word that
        // Integer.parseInt rejects. Input with fewer than four words throws
        // IndexOutOfBoundsException from the removes below.
        List<String> input =
                new ArrayList(Arrays.asList(s.split(" ")));
        // The first word is dropped without being checked.
        input.remove(0);

        // The second word, read as hex, sets the carrier frequency; in the stored codes it is
        // 006E, which is 110.
        int freqWord = Integer.parseInt(input.remove(0), 16);
        // The next two words are dropped unread, so every word after them is converted as a
        // duration whatever they contain.
        input.remove(0);
        input.remove(0);
        double baseTime = 0.241246;
        // Worked example: 110 × 0.241246 = 26.53706, and 1000000 / 26.53706 = 37683.1, which the
        // int cast truncates to 37683. A zero frequency word divides by zero in double arithmetic,
        // and the cast turns the resulting infinity into Integer.MAX_VALUE.
        int baseFreq = (int) (1000000 / (freqWord * baseTime));
        // Each remaining word is replaced in place by its decimal value; the version test gives
        // the same branch for every word.
        for (int i = 0; i < input.size(); i++) {
            // On API 19 before 4.4.3, and below 19 on non-HTC devices, the burst words are passed
            // on as counts of carrier cycles, with no scaling to time.
            if (Build.VERSION.SDK_INT == 19 &&
                    Build.VERSION.RELEASE.compareTo("4.4.3") < 0) {
                input.set(i, Integer.toString
                        (Integer.parseInt(input.get(i), 16)));
            } else if (Build.VERSION.SDK_INT >= 19 ||
                    Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
                // Example on this branch: 0156 is 342 and becomes 8892, and 0015 is 21 and becomes
                // 546.
                input.set(i, Integer.toString
                        (Integer.parseInt(input.get(i), 16) * 26));
            } else {
                input.set(i, Integer.toString
                        (Integer.parseInt(input.get(i), 16)));
            }
        }
        // The frequency is put in front only after the loop, so the loop touches duration words
        // alone.
        input.add(0, Integer.toString(baseFreq));
        String output = "";
        // Every element, the last one included, is followed by a comma, as in
        // "37683,8892,4446,...,"; sendConsumerIr's split discards the final empty piece.
        for (String i : input) {
            output += i + ",";
        }
        return output;
    }


    /**
     * Runs from onCreateView only on API 19 and above. "consumer_ir" is the value of
     * Context.CONSUMER_IR_SERVICE, and the result is stored for sendConsumerIr with no null check
     * here.
     */
    @TargetApi(23)
    public void initConsumerIr()
    {
        irManager = (ConsumerIrManager)getActivity().getSystemService("consumer_ir");

    }

    /**
     * Called from onCreateView only below API 19, and only when an earlier lookup of the same
     * service there returned non-null; getClass below relies on this second lookup returning an
     * object too.
     */
    public void initIrda()
    {
        // access the IRDA system service which
        // provides the ability to emit IR through
        // the IRDA port on the device
        irdaService = getActivity().getSystemService("irda");

        // create a Java Reflection object
        // reference to the method
        // write_irsend of the IRDA service
        Class params[] = new Class[1];
        // getMethod matches only a public method whose single parameter type is exactly String.
        params[0] = String.class;
        Class irdaClass = irdaService.getClass();
        try
        {
            // The method is looked up by name with a single String parameter. If the lookup fails,
            // irsendMethod stays null and onCreateView clears hasIrEmitter.
            irsendMethod = irdaClass.getMethod("write_irsend", params);

        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
    }



    /**
     * Shared handler for all 29 send buttons. Its version test matches the one in onCreateView, so
     * irManager is set on the ConsumerIr path and irsendMethod is checked through hasIrEmitter on
     * the IrDA path.
     */
    @Override
    public void onClick(View view) {
        if (Build.VERSION.SDK_INT >= 19) {
            sendConsumerIr(view);
        } else if( Build.VERSION.SDK_INT < 19) {
            sendIrda(view);
        }
    }

    /**
     * Order matters: below API 19 the emitter flag is decided before the init step reads it. The
     * map and IR objects are all in place before the view is returned and can deliver clicks.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // attachToRoot is false because the fragment's container attaches the returned view
        // itself.
        rootView=inflater.inflate(R.layout.fragment_ir_info, container, false);
        nextButton = (Button) rootView.findViewById(R.id.button_next);
        flipper = (ViewFlipper) rootView.findViewById(R.id.flipper);

        in = AnimationUtils.loadAnimation(getContext().getApplicationContext(),android.R.anim.fade_in);
        out = AnimationUtils.loadAnimation(getContext().getApplicationContext(),android.R.anim.fade_out);
        flipper.setInAnimation(in);
        flipper.setOutAnimation(out);

        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // ViewFlipper.showNext wraps from the last page back to the first, so the button
                // cycles endlessly.
                flipper.showNext();
            }
        });


        // The emitter flag comes from the consumerir feature on API 19 and above, and from the
        // presence of the IrDA service below 19, so the IrDA path is also gated on it.
        hasIrEmitter = Build.VERSION.SDK_INT >= 19
                ? getActivity().getApplicationContext().getPackageManager().hasSystemFeature("android.hardware.consumerir")
                : getActivity().getSystemService("irda") != null;
        // find the send buttons on the UI and
        // assign click handlers for the send
        // buttons
        Button sendButton = (Button) rootView.findViewById(2131755295);
        sendButton.setOnClickListener(this);
        sendButton = (Button) rootView.findViewById(2131755294);
        sendButton.setOnClickListener(this);
        sendButton = (Button) rootView.findViewById(2131755293);
        sendButton.setOnClickListener(this);
        sendButton = (Button) rootView.findViewById(2131755306);
        sendButton.setOnClickListener(this);
        sendButton = (Button) rootView.findViewById(2131755296);
        sendButton.setOnClickListener(this);
        sendButton = (Button) rootView.findViewById(2131755297);
        sendButton.setOnClickListener(this);
        sendButton = (Button) rootView.findViewById(2131755298);
        sendButton.setOnClickListener(this);
        sendButton = (Button) rootView.findViewById(2131755299);
        sendButton.setOnClickListener(this);
        sendButton = (Button) rootView.findViewById(2131755300);
        sendButton.setOnClickListener(this);
        sendButton = (Button) rootView.findViewById(2131755301);
        sendButton.setOnClickListener(this);
        sendButton = (Button) rootView.findViewById(2131755302);
        sendButton.setOnClickListener(this);
        sendButton = (Button) rootView.findViewById(2131755303);
        sendButton.setOnClickListener(this);
        sendButton = (Button) rootView.findViewById(2131755304);
        sendButton.setOnClickListener(this);
        sendButton = (Button) rootView.findViewById(2131755305);
        sendButton.setOnClickListener(this);
        sendButton = (Button) rootView.findViewById(2131755307);
        sendButton.setOnClickListener(this);
        sendButton = (Button) rootView.findViewById(2131755308);
        sendButton.setOnClickListener(this);
        sendButton = (Button) rootView.findViewById(2131755309);
        sendButton.setOnClickListener(this);
        sendButton = (Button) rootView.findViewById(2131755310);
        sendButton.setOnClickListener(this);
        sendButton = (Button) rootView.findViewById(2131755312);
        sendButton.setOnClickListener(this);
        sendButton = (Button) rootView.findViewById(2131755313);
        sendButton.setOnClickListener(this);
        sendButton = (Button) rootView.findViewById(2131755314);
        sendButton.setOnClickListener(this);
        sendButton = (Button) rootView.findViewById(2131755316);
        sendButton.setOnClickListener(this);
        sendButton = (Button) rootView.findViewById(2131755317);
        sendButton.setOnClickListener(this);
        sendButton = (Button) rootView.findViewById(2131755318);
        sendButton.setOnClickListener(this);
        sendButton = (Button) rootView.findViewById(2131755319);
        sendButton.setOnClickListener(this);
        sendButton = (Button) rootView.findViewById(2131755320);
        sendButton.setOnClickListener(this);
        sendButton = (Button) rootView.findViewById(2131755321);
        sendButton.setOnClickListener(this);
        sendButton = (Button) rootView.findViewById(2131755322);
        sendButton.setOnClickListener(this);
        sendButton = (Button) rootView.findViewById(2131755323);
        sendButton.setOnClickListener(this);

        // create map that will hold button id
        // as a key and IR patterns as a value.
        // (patterns are captured and stored as strings)
        patterns = new SparseArray<>();
        // Each Pronto string is converted once here at view creation, so toIrPattern's version
        // branch is fixed for the life of the view. For this first code the header gives 37683,
        // and on the scaled branch the first pair 0156 00AB becomes 8892,4446.
        patterns.put(2131755294, toIrPattern("0000 006E 0022 0002 0156 00AB 0015 0016 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0040 0015 0040 0015 0040 0015 003F 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 0672 0155 0055 0016 0672"));
        patterns.put(2131755295, toIrPattern("0000 006E 0022 0002 0155 00AA 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 0015 0015 0040 0015 0016 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0016 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 066E 0154 0055 0016 0E32"));
        patterns.put(2131755293, toIrPattern("0000 006E 0022 0002 0155 00AA 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 0016 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0016 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 066F 0154 0055 0016 066F"));
        patterns.put(2131755296, toIrPattern("0000 006E 0022 0002 0156 00AB 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 0016 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0673 0155 0055 0016 0673"));
        patterns.put(2131755297, toIrPattern("0000 006E 0022 0002 0156 00AB 0015 0016 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0673 0155 0055 0016 0673"));
        patterns.put(2131755298, toIrPattern("0000 006E 0022 0002 0156 00AB 0016 0015 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0672 0156 0054 0016 0672"));
        patterns.put(2131755299, toIrPattern("0000 006E 0022 0002 0155 00AA 0016 0015 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 066E 0155 0055 0015 066E"));
        patterns.put(2131755300, toIrPattern("0000 006E 0022 0002 0155 00AA 0016 0015 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0040 0015 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 066E 0154 0055 0015 0E32"));
        patterns.put(2131755301, toIrPattern("0000 006E 0022 0002 0154 00AA 0016 0015 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 066F 0155 0055 0015 066F"));
        patterns.put(2131755302, toIrPattern("0000 006E 0022 0002 0154 00AA 0016 0015 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0016 0015 0040 0015 003F 0016 003F 0016 003F 0016 003F 0016 066E 0155 0055 0015 066E"));
        patterns.put(2131755303, toIrPattern("0000 006E 0022 0002 0154 00AA 0016 0015 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 066D 0155 0055 0016 066D"));
        patterns.put(2131755304, toIrPattern("0000 006E 0022 0002 0154 00AA 0016 0015 0016 003F 0016 003F 0016 0015 0015 0016 0015 0015 0016 0015 0016 003F 0016 003F 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 066D 0155 0055 0016 066D"));
        patterns.put(2131755306, toIrPattern("0000 006E 0022 0002 0154 00AB 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 003F 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 066F 0154 0055 0016 066F"));
        patterns.put(2131755305, toIrPattern("0000 006E 0022 0002 0155 00AA 0016 0015 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 066F 0154 0055 0016 066F"));
        patterns.put(2131755307, toIrPattern("0000 006E 0022 0002 0155 00AA 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 0671 0154 0055 0015 0E39"));
        patterns.put(2131755309, toIrPattern("0000 006E 0022 0002 0155 00AA 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 066F 0154 0055 0016 066F"));
        patterns.put(2131755316, toIrPattern("0000 006E 0022 0002 0156 00AB 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 0015 0016 003F 0015 0016 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 0672 0155 0055 0016 0672"));
        patterns.put(2131755310, toIrPattern("0000 006E 0022 0002 0155 00AB 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0016 003F 0016 003F 0015 0040 0015 0040 0015 0673 0155 0055 0016 0673"));
        patterns.put(2131755317, toIrPattern("0000 006E 0022 0002 0154 00AA 0016 0015 0016 003F 0016 003F 0016 0015 0015 0016 0015 0015 0016 0015 0016 003F 0016 003F 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0016 003F 0015 0040 0015 0016 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 066D 0154 0055 0016 066D"));
        patterns.put(2131755319, toIrPattern("0000 006E 0022 0002 0156 00AB 0016 0015 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0016 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 0671 0155 0055 0015 0E3A"));
        patterns.put(2131755313, toIrPattern("0000 006E 0022 0002 0155 00AA 0016 0015 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 0671 0155 0055 0015 0671"));
        patterns.put(2131755312, toIrPattern("0000 006E 0022 0002 0155 00AA 0016 0015 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 066E 0154 0055 0016 066E"));
        patterns.put(2131755314, toIrPattern("0000 006E 0022 0002 0155 00AA 0016 0015 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 066D 0155 0055 0015 066D"));
        patterns.put(2131755308, toIrPattern("0000 006E 0022 0002 0154 00AA 0016 0015 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 066E 0155 0055 0015 066E"));
        patterns.put(2131755318, toIrPattern("0000 006E 0022 0002 0155 00AA 0016 0015 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0016 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0015 0016 0015 0015 0016 003F 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 0670 0154 0055 0015 0E36"));
        patterns.put(2131755320, toIrPattern("0000 006E 0022 0002 0155 00AA 0016 0015 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0016 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0016 0015 0040 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0015 0040 0015 0015 0016 003F 0016 0670 0155 0055 0015 0670"));
        patterns.put(2131755321, toIrPattern("0000 006E 0022 0002 0154 00AA 0016 0015 0015 0040 0015 0040 0015 0016 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0016 0015 0040 0015 0015 0016 003F 0016 0015 0016 003F 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 0015 0015 0040 0015 0015 0016 003F 0016 066F 0155 0055 0015 066F"));
        patterns.put(2131755322, toIrPattern("0000 006E 0022 0002 0154 00AA 0016 0015 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0016 003F 0015 0040 0015 0016 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0015 0016 003F 0016 0015 0016 0015 0015 0016 0015 0015 0016 003F 0016 0015 0016 003F 0016 0015 0015 0040 0015 066E 0155 0055 0016 066E"));
        // Last of the 29 entries. The keys are put in a different order than the buttons were
        // registered, which does not affect SparseArray lookups by id.
        patterns.put(2131755323, toIrPattern("0000 006E 0022 0002 0154 00AA 0016 0015 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 003F 0016 0015 0015 0040 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0016 0015 0040 0015 066F 0155 0055 0015 066F"));
        // get a handle to the IR Emitter
        // on the device
        if (Build.VERSION.SDK_INT >= 19) {
            // create a reference to the
            // consumer IR interface
            initConsumerIr();
        } else if(Build.VERSION.SDK_INT < 19 && hasIrEmitter){
            // The IrDA service is set up only when it exists, because sendIrda never invokes it
            // otherwise.
            initIrda();
            // On API 19 and above the flag stays as the feature check set it, and irManager is
            // fetched whatever its value.
            hasIrEmitter = irsendMethod != null;
        }
        return rootView;
    }

    /**
     * Only defers to the base class; the map, flag and IR handles from onCreateView are kept
     * unchanged across a resume.
     */
    @Override
    public void onResume() {
        super.onResume();
    }
}
