/*
 * Runs an infrared remote with pages of buttons. onCreateView inflates the flipper layout and
 * registers each key id with this fragment. It converts one Pronto hex string per id through
 * buildPattern into comma-separated text, carrier frequency first and then durations, and keeps it
 * in codeMap. It then picks a transmitter by API level: ConsumerIrManager from KitKat on,
 * otherwise a write_irsend method found by reflection on the "irda" service. onClick makes the
 * same API check and passes the view to sendConsumerIr, which parses the text into numbers, or to
 * sendIrda, which passes the text whole.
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

/**
 * Remote-control screen: every registered button sends the IR code stored under its view id in
 * codeMap, and the next button only flips to the next page of buttons.
 */
public class IrRemoteFragment106 extends Fragment implements
        View.OnClickListener {

    /**
     * Inflated layout, kept so the flipper, the next button and every key can be looked up from it
     * during onCreateView.
     */
    View rootView;
    Button nextButton;
    /**
     * Holds the pages of keys; only the next button advances it, and showNext wraps from the last
     * page back to the first.
     */
    ViewFlipper remoteFlipper;
    /**
     * Loaded once in onCreateView and reused for every page change, one for the page coming in and
     * one for the page going out.
     */
    Animation fadeInAnimation, fadeOutAnimation;

    /**
     * Maps a key's view id to the text buildPattern already produced for it; an id with no entry
     * sends nothing. A fresh map is built on each onCreateView.
     */
    SparseArray<String> codeMap;

    /**
     * Boxed, so it must be set before any send method reads it or unboxing throws. From KitKat on
     * it holds the consumer IR feature flag; below KitKat with an irda service it is replaced by
     * whether write_irsend was found.
     */
    Boolean hasIrEmitter;
    /**
     * Set only on KitKat and later by initConsumerIr, and used by sendConsumerIr without a null
     * check.
     */
    ConsumerIrManager consumerIrManager;

    /**
     * Looked up by name only on devices below KitKat, and only when the irda service exists. The
     * send method is then called by reflection.
     */
    Object irdaService;
    /**
     * Reflective handle to write_irsend(String); if the lookup fails it stays null and
     * onCreateView sets hasIrEmitter to false.
     */
    Method writeIrsendMethod;

    /**
     * Sends the code for the clicked view through ConsumerIrManager. The stored text is split on
     * commas: the first field is the carrier frequency in hertz and the rest become the duration
     * array. With no emitter a long toast is shown whatever the id; with an emitter but no code
     * for the id, nothing happens.
     */
    @TargetApi(23)
    private void sendConsumerIr(View v) {

        String code = this.codeMap.get(v.getId());
        if (code != null && hasIrEmitter) {
            // buildPattern ends its text with a comma, but String.split drops trailing empty
            // strings, so "38028,21,22," gives exactly the three numbers and no empty field.
            String[] chunks = code.split(",");
            // One slot shorter than chunks because chunks[0] is the frequency, not a duration; for
            // the three-field example above the buffer holds 21 and 22.
            int[] buffer = new int[chunks.length - 1];

            for (int i = 0; i < buffer.length; i++) {
                // Parsed outside the try, so a non-numeric duration throws NumberFormatException
                // out of onClick instead of reaching the catch below.
                buffer[i] = Integer.parseInt(chunks[i + 1]);
                Log.d("PATTERN", chunks[i + 1]);
            }
            try {
                // The same frequency and pattern are transmitted twice, one call after the other.
                // The catch also covers a non-numeric frequency, since NumberFormatException
                // extends IllegalArgumentException; errors are only printed, with nothing shown to
                // the user.
                consumerIrManager.transmit(Integer.parseInt(chunks[0]), buffer);
                consumerIrManager.transmit(Integer.parseInt(chunks[0]), buffer);
                Log.d("FREQ", chunks[0]);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        } else if (!hasIrEmitter) {
            // Reached whenever hasIrEmitter is false, whether or not the id has a code;
            // getActivity must still return the attached activity here.
            Toast.makeText(getActivity().getApplicationContext(),
                    getString(R.string.no_ir_emitter_toast), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Sends the code for the clicked view through the reflective write_irsend method below KitKat.
     * Unlike sendConsumerIr it passes the whole comma-separated text from buildPattern, trailing
     * comma included, as one String argument. The toast and the silent no-code case behave as in
     * sendConsumerIr.
     */
    private void sendIrda(View v) {

        String code = this.codeMap.get(v.getId());
        if (code != null && hasIrEmitter) {
            try {
                // irdaService is the receiver and code the single String argument. All three
                // catches only print; InvocationTargetException wraps anything write_irsend itself
                // throws.
                writeIrsendMethod.invoke(irdaService, code);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        } else if (!hasIrEmitter) {
            Toast.makeText(getActivity().getApplicationContext(),
                    getString(R.string.no_ir_emitter_toast), Toast.LENGTH_LONG).show();
        }
    }

    // Turns a Pronto hex code into "frequency,duration,duration,..."
    protected String buildPattern(String raw) {
        // Split on single spaces and copied into an ArrayList, because the list from Arrays.asList
        // is fixed-size and the remove and add calls below would throw on it. Two spaces in a row
        // leave an empty field that fails parseInt.
        List<String> fields = new ArrayList<String>(Arrays.asList(raw
                .split(" ")));
        int freq;

        // The first word is discarded unchecked. Input with fewer than four words runs out here or
        // in the next three removes and throws IndexOutOfBoundsException; an empty string splits
        // into one empty word and fails the same way.
        fields.remove(0);
        // The second word is the carrier value in hex, for example "006D" is 109.
        freq = Integer.parseInt(fields.remove(0), 16);
        // The third and fourth words are dropped as well; every word after them is treated as a
        // duration, whatever counts those two words hold.
        fields.remove(0);
        fields.remove(0);

        // Converts the carrier value to hertz in double arithmetic, then truncates: 109 gives
        // 1000000 / (109 * .241246) = 1000000 / 26.2958, about 38028.9, stored as 38028. A value
        // of 0 divides by 0.0, which yields Infinity rather than an exception, and the cast turns
        // that into Integer.MAX_VALUE.
        freq = (int) (1000000 / (freq * .241246));

        // The duration format depends on the platform check. API 19 before Android 4.4.3 gets plain
        // carrier-cycle counts, so "0015" becomes "21". Android 4.4.3 and above, or an HTC device,
        // get counts times 26, so "0015" becomes "546", which is roughly microseconds at about
        // 38 kHz, since one cycle is about 26.3 microseconds. Any other case gets the plain counts.
        for (int i = 0; i < fields.size(); i++) {
            // RELEASE is compared as text, character by character, so "4.4.2" sorts before
            // "4.4.3", and "4.4" does too because a shorter prefix sorts first. The Build values
            // do not change, so every word of a call, and every call on one device, takes the same
            // branch.
            if ((Build.VERSION.SDK_INT == 19) && (Build.VERSION.RELEASE.compareTo("4.4.3") < 0)) {
                fields.set(i, Integer.toString(Integer.parseInt(fields.get(i), 16)));
            } else if ((Build.VERSION.SDK_INT >= 19)
                    || (Build.MANUFACTURER.equalsIgnoreCase("HTC"))) {
                // A four-digit hex word is at most 65535, and 65535 * 26 = 1703910, so the product
                // stays well inside int range.
                fields.set(i, Integer.toString(Integer.parseInt(fields.get(i), 16) * 26));
            } else {
                fields.set(i, Integer.toString(Integer.parseInt(fields.get(i), 16)));
            }
        }

        // Put at the front so the frequency is always the first comma field, the position
        // sendConsumerIr reads it from.
        fields.add(0, Integer.toString(freq));

        // Each field is followed by a comma, so the result always ends with one, as in
        // "38028,21,22,"; += in the loop builds a new String on each pass.
        String finalCode = "";
        for (String s : fields) {
            finalCode += s + ",";
        }

        return finalCode;
    }

    /**
     * Fetches the ConsumerIrManager used by sendConsumerIr; onCreateView calls it only on KitKat
     * and later, after hasIrEmitter has been read from the package manager.
     */
    @TargetApi(23)
    public void initConsumerIr() {
        consumerIrManager = (ConsumerIrManager) getActivity().getSystemService(
                Context.CONSUMER_IR_SERVICE);
    }

    /**
     * getSystemService("irda") is used straight away with getClass(), so this is only called when
     * that service exists. If write_irsend is not found, the method field stays null and
     * onCreateView clears hasIrEmitter.
     */
    public void initIrda() {
        irdaService = getActivity().getSystemService("irda");
        // getClass gives the runtime class of the returned service object, so the lookup searches
        // that concrete class and its public supertypes.
        Class<?> irdaClass = irdaService.getClass();
        // write_irsend must take exactly one String parameter to match; an overload with other
        // parameter types is not found.
        Class<?>[] writeIrsendParam = new Class<?>[] { String.class };

        try {
            // getMethod finds only public methods. On NoSuchMethodException the trace is printed
            // and writeIrsendMethod keeps its previous value, null on a fresh fragment.
            writeIrsendMethod = irdaClass.getMethod("write_irsend",
                    writeIrsendParam);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
    }

    /**
     * Handles every registered key but not the next button, which has its own listener. The two
     * branches cover all API levels, so each click goes to exactly one sender, chosen by the same
     * KitKat test onCreateView used to set up the transmitter fields.
     */
    @Override
    public void onClick(View v) {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            sendConsumerIr(v);
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            sendIrda(v);
        }

    }

    /**
     * Builds the view and all click state in one pass: layout, page animations, next-button
     * listener, emitter flag, key listeners, codeMap and last the transmitter. Each new view
     * repeats the whole setup, including every buildPattern conversion.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        rootView = inflater.inflate(R.layout.fragment_flipper_keys, container,
                false);

        nextButton = (Button) rootView.findViewById(R.id.btn_next_page);

        remoteFlipper = (ViewFlipper) rootView
                .findViewById(R.id.keys_flipper);

        // Loaded with the application context; both animations are the platform's own fade
        // resources.
        fadeInAnimation = AnimationUtils.loadAnimation(getContext()
                .getApplicationContext(), android.R.anim.fade_in);

        fadeOutAnimation = AnimationUtils.loadAnimation(getContext()
                .getApplicationContext(), android.R.anim.fade_out);

        // Set on the flipper once, so every showNext fades the old page out while the new one
        // fades in.
        remoteFlipper.setInAnimation(fadeInAnimation);
        remoteFlipper.setOutAnimation(fadeOutAnimation);

        nextButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Advances one page, wrapping to the first after the last; it sends no IR and
                // never reaches the fragment's onClick.
                remoteFlipper.showNext();

            }
        });

        // Must be set before the buttons can be clicked; below KitKat the init choice below
        // replaces it.
        hasIrEmitter = getActivity().getApplicationContext().getPackageManager()
                .hasSystemFeature(PackageManager.FEATURE_CONSUMER_IR);

        // Each id must exist in fragment_flipper_keys as a Button, or findViewById returns null
        // and setOnClickListener throws. Registering this fragment routes each click to onClick,
        // which looks the id up in codeMap.
        Button button;
        button = (Button) rootView.findViewById(2131755295);
        button.setOnClickListener(this);
        button = (Button) rootView.findViewById(2131755294);
        button.setOnClickListener(this);
        button = (Button) rootView.findViewById(2131755293);
        button.setOnClickListener(this);
        button = (Button) rootView.findViewById(2131755306);
        button.setOnClickListener(this);
        button = (Button) rootView.findViewById(2131755296);
        button.setOnClickListener(this);
        button = (Button) rootView.findViewById(2131755297);
        button.setOnClickListener(this);
        button = (Button) rootView.findViewById(2131755298);
        button.setOnClickListener(this);
        button = (Button) rootView.findViewById(2131755299);
        button.setOnClickListener(this);
        button = (Button) rootView.findViewById(2131755300);
        button.setOnClickListener(this);
        button = (Button) rootView.findViewById(2131755301);
        button.setOnClickListener(this);
        button = (Button) rootView.findViewById(2131755302);
        button.setOnClickListener(this);
        button = (Button) rootView.findViewById(2131755303);
        button.setOnClickListener(this);
        button = (Button) rootView.findViewById(2131755304);
        button.setOnClickListener(this);
        button = (Button) rootView.findViewById(2131755305);
        button.setOnClickListener(this);
        button = (Button) rootView.findViewById(2131755307);
        button.setOnClickListener(this);
        button = (Button) rootView.findViewById(2131755308);
        button.setOnClickListener(this);
        button = (Button) rootView.findViewById(2131755309);
        button.setOnClickListener(this);
        button = (Button) rootView.findViewById(2131755310);
        button.setOnClickListener(this);
        button = (Button) rootView.findViewById(2131755312);
        button.setOnClickListener(this);
        button = (Button) rootView.findViewById(2131755313);
        button.setOnClickListener(this);
        button = (Button) rootView.findViewById(2131755314);
        button.setOnClickListener(this);
        button = (Button) rootView.findViewById(2131755316);
        button.setOnClickListener(this);
        button = (Button) rootView.findViewById(2131755317);
        button.setOnClickListener(this);
        button = (Button) rootView.findViewById(2131755318);
        button.setOnClickListener(this);
        button = (Button) rootView.findViewById(2131755319);
        button.setOnClickListener(this);
        button = (Button) rootView.findViewById(2131755320);
        button.setOnClickListener(this);
        button = (Button) rootView.findViewById(2131755321);
        button.setOnClickListener(this);
        button = (Button) rootView.findViewById(2131755322);
        button.setOnClickListener(this);
        button = (Button) rootView.findViewById(2131755323);
        button.setOnClickListener(this);

        // Created after the listeners are set but before the view is returned, so the map is full
        // before any key can be pressed. The strings are converted here once, not per click, so
        // buildPattern's device checks are fixed into the stored text.
        codeMap = new SparseArray<String>();

        // A put with an id already present would replace its earlier code; each id below is used
        // once.
        codeMap.put(
                2131755294,
                buildPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        codeMap.put(
                2131755295,
                buildPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        codeMap.put(
                2131755293,
                buildPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        codeMap.put(
                2131755296,
                buildPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));
        codeMap.put(
                2131755297,
                buildPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        codeMap.put(
                2131755298,
                buildPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        codeMap.put(
                2131755299,
                buildPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        codeMap.put(
                2131755300,
                buildPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        codeMap.put(
                2131755301,
                buildPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        codeMap.put(
                2131755302,
                buildPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));
        codeMap.put(
                2131755303,
                buildPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));
        codeMap.put(
                2131755304,
                buildPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));
        codeMap.put(
                2131755306,
                buildPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        codeMap.put(
                2131755307,
                buildPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        codeMap.put(
                2131755309,
                buildPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        codeMap.put(
                2131755316,
                buildPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        codeMap.put(
                2131755310,
                buildPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));
        codeMap.put(
                2131755317,
                buildPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        codeMap.put(
                2131755319,
                buildPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        codeMap.put(
                2131755313,
                buildPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        codeMap.put(
                2131755312,
                buildPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        codeMap.put(
                2131755314,
                buildPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        codeMap.put(
                2131755308,
                buildPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        codeMap.put(
                2131755318,
                buildPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        codeMap.put(
                2131755320,
                buildPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        codeMap.put(
                2131755321,
                buildPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        codeMap.put(
                2131755322,
                buildPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        codeMap.put(
                2131755323,
                buildPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));

        // Runs after codeMap and hasIrEmitter are set. Below KitKat with no irda service, nothing
        // is initialised, and sendIrda never touches the IrDA fields because it shows the toast
        // instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Only the manager lookup is needed here; hasIrEmitter keeps the feature flag read
            // above.
            initConsumerIr();
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT
                && getActivity().getSystemService("irda") != null) {
            initIrda();
            // Replaces the feature flag: a found write_irsend counts as an emitter and a failed
            // lookup as none, so sendIrda never invokes a null method after this path.
            hasIrEmitter = writeIrsendMethod != null;
        }

        // Returned with all listeners live; codeMap and the emitter fields stay as set here until
        // onCreateView runs again.
        return rootView;
    }

    /**
     * Adds nothing beyond the base class; all of the fragment's state is prepared in onCreateView.
     */
    @Override
    public void onResume() {
        super.onResume();
    }
}
