/*
 * Drives an infrared remote-control screen: it inflates a flipper of button pages, maps each
 * remote button's view ID to a transmit string built from a Pronto hex code, and sends that string
 * when the button is clicked. onCreateView does all setup in one pass: views and listeners, the
 * IR-support flag, the pattern table, then the transmitter. On API 19 and later a click goes
 * through ConsumerIrManager, which needs the string parsed back into a carrier frequency and a
 * burst array. Below API 19 the whole string is handed by reflection to a write_irsend method on
 * the "irda" system service. The patterns table, hasIrSupport and the transmitter fields are
 * shared state that onCreateView fills before it returns the view.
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
import java.util.Iterator;
import java.util.List;

/**
 * The fragment is its own click listener for every remote button, so a single onClick serves them
 * all and tells them apart only by view ID through the patterns table.
 */
public class IrRemoteFragment60 extends Fragment implements View.OnClickListener {
    /**
     * Loaded once per onCreateView from the platform fade animations and installed on the flipper,
     * so every page change fades out the old page and fades in the new one.
     */
    Animation fadeInAnimation, fadeOutAnimation;
    /**
     * Keyed by button view ID. Each value is the output of convertProntoCode: a carrier frequency
     * followed by burst values, comma separated, with a trailing comma. A button whose ID has no
     * entry sends nothing.
     */
    SparseArray<String> patterns;
    View rootView;
    Button nextButton;
    /**
     * Holds the remote's pages; only nextButton changes the displayed page.
     */
    ViewFlipper flipper;

    // IRDA fields

    Object irdaService;
    /**
     * Resolved by initIrda. It stays null when write_irsend is not found, and onCreateView then
     * turns that into hasIrSupport being false.
     */
    Method irsendMethod;

    // ConsumerIr fields

    ConsumerIrManager irManager;

    /**
     * Boxed flag, first taken from the consumer IR system feature; below API 19, when an irda
     * service exists, it is overwritten by whether write_irsend was resolved.
     */
    Boolean hasIrSupport;

    /**
     * Parses the stored string back into the two arguments of ConsumerIrManager.transmit: element
     * 0 is the carrier frequency in Hz and the rest are the alternating on/off durations. The
     * method runs on API 19 and later, chosen by onClick, and relies on irManager having been set
     * by initConsumerIr.
     */
    @TargetApi(Build.VERSION_CODES.M)
    private void sendConsumerIr(View v) {
        String strPattern = patterns.get(v.getId());

        // Sending the codes

        if (strPattern != null && hasIrSupport) {
            // String.split drops trailing empty strings, so the trailing comma left by
            // convertProntoCode adds no empty element. Example: "38028,8814,4420," gives three
            // elements.
            String[] strArray = strPattern.split(",");
            // One less than the element count because element 0 is the frequency; for the example
            // above the pattern is {8814, 4420}.
            int[] pattern = new int[strArray.length - 1];
            for (int i = 0; i < pattern.length; i++) {
                // Throws NumberFormatException for any value that is not decimal; this is outside
                // the try block, so it is not caught here.
                pattern[i] = Integer.parseInt(strArray[i + 1]);
                // Each burst value is logged under the PATTERN tag as it is parsed.
                Log.d("PATTERN", strArray[i + 1]);
            }
            try {
                // The same frame goes out twice back to back with the same frequency. A
                // NumberFormatException from parsing the frequency is a subclass of
                // IllegalArgumentException, so it is caught here along with transmit's own
                // IllegalArgumentException. If the first transmit throws, the second one is
                // skipped and the failure is only printed.
                irManager.transmit(Integer.parseInt(strArray[0]), pattern);
                irManager.transmit(Integer.parseInt(strArray[0]), pattern);
                // Logged only after both transmits have returned normally.
                Log.d("FREQ", strArray[0]);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        } else if (!hasIrSupport) {
            // Shown whenever IR is unsupported, whether or not the button has a pattern. When IR
            // is supported but the ID has no entry, the click does nothing at all.
            Toast.makeText(getActivity().getApplicationContext(),
                    getString(R.string.noIrSupport), Toast.LENGTH_LONG)
                    .show();
        }
    }

    /**
     * Sends on devices below API 19. The whole comma-separated string, with the frequency first
     * and the trailing comma included, is passed unparsed as the single argument of write_irsend
     * on the irda service object.
     */
    private void sendIrda(View v) {
        String code = patterns.get(v.getId());

        // Sending the codes
        if (code != null && hasIrSupport) {

            try {
                // Needs irdaService and irsendMethod from initIrda. Reflective failures, including
                // an exception thrown inside write_irsend itself (wrapped as
                // InvocationTargetException), are printed and the click is dropped.
                irsendMethod.invoke(irdaService, code);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        } else if (!hasIrSupport) {
            Toast.makeText(getActivity().getApplicationContext(),
                    getString(R.string.noIrSupport), Toast.LENGTH_LONG)
                    .show();
        }
    }


    /**
     * Converts a Pronto hex code into a comma-separated string of the carrier
     * frequency followed by the burst values.
     */
    protected String convertProntoCode(String prontoNum) {
        // The input is split on single spaces, so words must be separated by exactly one space; a
        // double space would yield an empty word that fails hex parsing. The words are copied into
        // an ArrayList because the list from Arrays.asList is fixed size and remove would throw.
        List<String> prontoCode = new ArrayList<String>(
                Arrays.asList(prontoNum.split(" ")));
        // Pronto header handling: word 0 is dropped, word 1 is read as the frequency unit, and
        // words 2 and 3 are dropped. Only burst values remain in the list. The count fields are
        // not checked against the number of values that follow.
        prontoCode.remove(0);
        // Example: 006D parses to 109.
        int unit = Integer.parseInt(prontoCode.remove(0), 16);
        prontoCode.remove(0);
        prontoCode.remove(0);
        for (int i = 0; i < prontoCode.size(); i++) {
            // On API 19 before 4.4.3 each burst value is only converted from hex to decimal, so it
            // stays a count of carrier cycles.
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT
                    && Build.VERSION.RELEASE.compareTo("4.4.3") < 0) {

                // Example: on a device whose release string is "4.4.2", compareTo is negative and
                // 0x0153 becomes 339. The comparison is lexicographic on strings, so a release of
                // "4.4" also sorts before "4.4.3" and takes this branch.
                prontoCode.set(i,
                        Integer.toString(Integer.parseInt(prontoCode.get(i), 16)));
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT
                    || Build.MANUFACTURER.equalsIgnoreCase("HTC")) {

                // On Android 4.4.3 and later, or on HTC devices below API 19, each value is
                // multiplied by 26, roughly the microseconds in one cycle of a 38 kHz carrier, so
                // the value becomes a duration. Example: 0x0014 (20) becomes 520 and 0x003F (63)
                // becomes 1638. On other devices below API 19 the values become decimal counts.
                prontoCode.set(i, Integer.toString(Integer.parseInt(prontoCode.get(i), 16) * 26));
            } else {
                // Example: 0x00AA becomes 170 here, with no scaling.
                prontoCode.set(i,
                        Integer.toString(Integer.parseInt(prontoCode.get(i), 16)));
            }
        }
        // Carrier frequency in Hz from the Pronto unit. With unit 109: 109 × 0.241246 = 26.2958,
        // and 1000000 / 26.2958 ≈ 38028.9, which the int cast truncates to 38028. A unit of 0
        // makes the double division yield infinity, which the cast turns into Integer.MAX_VALUE.
        int frequency = (int) (1000000 / (unit * 0.241246));
        // Inserted at index 0 so the frequency precedes the bursts, which is the order both send
        // methods expect.
        prontoCode.add(0, Integer.toString(frequency));
        // The string is built by concatenation, which leaves a comma after every element, the last
        // one included. Example on an API 21 device: unit 109 with bursts 0153 00AA gives
        // "38028,8814,4420," (339 × 26 and 170 × 26).
        String irCode = "";
        Iterator<String> itr = prontoCode.iterator();
        while (itr.hasNext()) {
            irCode += itr.next() + ",";
        }
        return irCode;
    }

    @TargetApi(Build.VERSION_CODES.M)
    public void initConsumerIr() {
        // Only fetches the service. sendConsumerIr uses irManager without a null check, so this
        // has to run before any click on API 19 and later; onCreateView calls it at its end.
        irManager = (ConsumerIrManager) getActivity().getSystemService(Context.CONSUMER_IR_SERVICE);

    }

    /**
     * Used only below API 19 and only when the device has an "irda" service. The irda service is
     * looked up by name and its write_irsend(String) method is resolved by reflection.
     */
    public void initIrda() {
        // Initializing the service

        irdaService = getActivity().getSystemService("irda");
        // Relies on getSystemService having returned non-null; onCreateView calls this method only
        // after checking that.
        Class irda_class = irdaService.getClass();
        Class[] paramString = new Class[1];
        paramString[0] = String.class;
        try {
            // Looks up a public method named write_irsend that takes one String. If it is absent,
            // the exception is printed and irsendMethod keeps its prior value, which is null on
            // the first setup.
            irsendMethod = irda_class.getMethod("write_irsend", paramString);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onClick(View v) {
        // The two conditions are complements, so each click goes to exactly one sender. The same
        // API split decides which transmitter onCreateView set up.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
            sendConsumerIr(v);
        else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT)
            sendIrda(v);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Inflated with attachToRoot false because the returned view is attached by the fragment
        // machinery. Everything below runs before the view is returned: listeners, the IR flag,
        // the pattern table, then the transmitter.
        rootView = inflater.inflate(R.layout.remote, container, false);
        nextButton = (Button) rootView
                .findViewById(R.id.nextRemote);
        flipper = (ViewFlipper) rootView
                .findViewById(R.id.remoteFlipper);
        fadeInAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(),
                android.R.anim.fade_in);
        fadeOutAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(),
                android.R.anim.fade_out);
        flipper.setInAnimation(fadeInAnimation);
        flipper.setOutAnimation(fadeOutAnimation);

        // nextButton is not routed to this fragment's onClick. It only advances the flipper, and
        // showNext wraps from the last page back to the first.
        nextButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                flipper.showNext();
            }
        });
        // Must be set before any click, because both send methods unbox it. The feature string is
        // the one PackageManager reports for consumer IR hardware; below API 19 it is set again
        // from the irda setup further down.
        hasIrSupport = getActivity().getApplicationContext().getPackageManager()
                .hasSystemFeature("android.hardware.consumerir");

        Button power = (Button) rootView
                .findViewById(R.id.power);
        // From here on, each remote button gets this fragment as listener, so its clicks reach
        // onClick and are looked up by view ID in patterns.
        power.setOnClickListener(this);
        Button input = (Button) rootView
                .findViewById(R.id.input);
        input.setOnClickListener(this);
        Button on = (Button) rootView
                .findViewById(R.id.on);
        on.setOnClickListener(this);
        Button menu = (Button) rootView
                .findViewById(R.id.menu);
        menu.setOnClickListener(this);
        Button num0 = (Button) rootView
                .findViewById(R.id.num0);
        num0.setOnClickListener(this);
        Button num1 = (Button) rootView
                .findViewById(R.id.num1);
        num1.setOnClickListener(this);
        Button num2 = (Button) rootView
                .findViewById(R.id.num2);
        num2.setOnClickListener(this);
        Button num3 = (Button) rootView
                .findViewById(R.id.num3);
        num3.setOnClickListener(this);
        Button num4 = (Button) rootView
                .findViewById(R.id.num4);
        num4.setOnClickListener(this);
        Button num5 = (Button) rootView
                .findViewById(R.id.num5);
        num5.setOnClickListener(this);
        Button num6 = (Button) rootView
                .findViewById(R.id.num6);
        num6.setOnClickListener(this);
        Button num7 = (Button) rootView
                .findViewById(R.id.num7);
        num7.setOnClickListener(this);
        Button num8 = (Button) rootView
                .findViewById(R.id.num8);
        num8.setOnClickListener(this);
        Button num9 = (Button) rootView
                .findViewById(R.id.num9);
        num9.setOnClickListener(this);
        Button zoom = (Button) rootView
                .findViewById(R.id.zoom);
        // Zoom is registered like the others but gets no entry in patterns below. Its clicks
        // therefore transmit nothing, and they show the toast only when IR is unsupported.
        zoom.setOnClickListener(this);
        Button page = (Button) rootView
                .findViewById(R.id.page);
        page.setOnClickListener(this);
        Button volminus = (Button) rootView
                .findViewById(R.id.volMinus);
        volminus.setOnClickListener(this);
        Button volplus = (Button) rootView
                .findViewById(R.id.volPlus);
        volplus.setOnClickListener(this);
        Button progminus = (Button) rootView
                .findViewById(R.id.progMinus);
        progminus.setOnClickListener(this);
        Button progplus = (Button) rootView
                .findViewById(R.id.progPlus);
        progplus.setOnClickListener(this);
        Button up = (Button) rootView
                .findViewById(R.id.up);
        up.setOnClickListener(this);
        Button down = (Button) rootView
                .findViewById(R.id.down);
        down.setOnClickListener(this);
        Button right = (Button) rootView
                .findViewById(R.id.right);
        right.setOnClickListener(this);
        Button left = (Button) rootView
                .findViewById(R.id.left);
        left.setOnClickListener(this);
        Button ok = (Button) rootView
                .findViewById(R.id.ok);
        ok.setOnClickListener(this);
        Button back = (Button) rootView
                .findViewById(R.id.back);
        back.setOnClickListener(this);
        Button exit = (Button) rootView
                .findViewById(R.id.exit);
        exit.setOnClickListener(this);
        Button mute = (Button) rootView
                .findViewById(R.id.mute);
        mute.setOnClickListener(this);
        Button fav = (Button) rootView
                .findViewById(R.id.fav);
        fav.setOnClickListener(this);

        // Rebuilt every time the view is created. Each Pronto string is converted once here, so
        // the device-dependent scaling in convertProntoCode is fixed for the life of this view.
        // Integer.valueOf is unboxed back to int by SparseArray.put.
        patterns = new SparseArray<String>();
        // Every code below has the same header words 0000 006D 0000 0022, so every button gets the
        // same carrier frequency, 38028 from the example above; only the lead pair and the burst
        // values differ.
        patterns.put(Integer.valueOf(R.id.input),
                convertProntoCode("0000 006D 0000 0022 0153 00AA "
                        + "0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 05C4"));
        patterns.put(Integer.valueOf(R.id.power),
                convertProntoCode("0000 006D 0000 0022 0153 00AA "
                        + "0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 003F 0014 05C5"));
        patterns.put(Integer.valueOf(R.id.on),
                convertProntoCode("0000 006D 0000 0022 0153 00AA "
                        + "0015 0015 0015 0016 0015 0015 0015 0015 0015 0015 0016 0015 0015 0015 0015 0040 0015 003F 0015 0040 0015 0015 0015 0015 0015 0016 0015 003F 0015 0040 0015 0015 0015 0015 0016 003F 0015 0015 0015 0016 0015 003F 0015 0015 0016 0015 0015 0015 0015 0040 0015 0015 0015 003F 0016 003F 0015 0015 0015 0040 0015 003F 0016 003F 0015 05BE"));
        patterns.put(Integer.valueOf(R.id.num0),
                convertProntoCode("0000 006D 0000 0022 0153 00AA "
                        + "0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 05C5"));
        patterns.put(Integer.valueOf(R.id.num1),
                convertProntoCode("0000 006D 0000 0022 0153 00AA "
                        + "0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 0014 0014 003F 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 05C5"));
        patterns.put(Integer.valueOf(R.id.num2),
                convertProntoCode("0000 006D 0000 0022 0153 00AA "
                        + "0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 0014 0014 0014 0014 003F 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 0014 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 05C5"));
        patterns.put(Integer.valueOf(R.id.num3),
                convertProntoCode("0000 006D 0000 0022 0153 00AA "
                        + "0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 0014 0014 003F 0014 003F 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 05C5"));
        patterns.put(Integer.valueOf(R.id.num4),
                convertProntoCode("0000 006D 0000 0022 0153 00AA "
                        + "0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 0014 0014 0014 0014 0014 0014 003F 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 0014 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 05C5"));
        patterns.put(Integer.valueOf(R.id.num5),
                convertProntoCode("0000 006D 0000 0022 0153 00AA "
                        + "0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 0014 0014 003F 0014 0014 0014 003F 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 0014 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 05C5"));
        patterns.put(Integer.valueOf(R.id.num6),
                convertProntoCode("0000 006D 0000 0022 0153 00AA "
                        + "0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 0014 0014 0014 0014 003F 0014 003F 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 05C5"));
        patterns.put(Integer.valueOf(R.id.num7),
                convertProntoCode("0000 006D 0000 0022 0153 00AA "
                        + "0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 0014 0014 003F 0014 003F 0014 003F 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 05C5"));
        patterns.put(Integer.valueOf(R.id.num8),
                convertProntoCode("0000 006D 0000 0022 0153 00AA "
                        + "0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 0014 0014 003F 0014 003F 0014 003F 0014 003F 0014 05C5"));
        patterns.put(Integer.valueOf(R.id.menu),
                convertProntoCode("0000 006D 0000 0022 0153 00AA "
                        + "0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 0014 0014 003F 0014 0014 0014 0014 0014 003F 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 0014 0014 003F 0014 003F 0014 003F 0014 003F 0014 05C5"));
        patterns.put(Integer.valueOf(R.id.num9),
                convertProntoCode("0000 006D 0000 0022 0153 00AA "
                        + "0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 003F 0014 0014 0014 003F 0014 003F 0014 003F 0014 05C5"));
        patterns.put(Integer.valueOf(R.id.volMinus),
                convertProntoCode("0000 006D 0000 0022 0153 00AA "
                        + "0015 0016 0015 0016 0015 0016 0015 0015 0015 0015 0015 0016 0015 0016 0015 0040 0015 0040 0015 0040 0015 0016 0015 0016 0015 0015 0015 0040 0015 0040 0015 0016 0015 0040 0015 0040 0015 0015 0015 0016 0015 0040 0015 0015 0015 0040 0015 0016 0015 0016 0015 0015 0015 0040 0015 0040 0015 0016 0015 0040 0015 0015 0015 0040 0015 05BE"));
        // The lead pair here is 0151 00A9 instead of the 0153 00AA used by most codes, so this
        // frame starts slightly shorter.
        patterns.put(Integer.valueOf(R.id.down),
                convertProntoCode("0000 006D 0000 0022 0151 00A9 "
                        + "0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0016 0015 0015 0015 0040 0015 003F 0015 0040 0015 0015 0015 0015 0015 0015 0015 003F 0015 0040 0015 0015 0015 0015 0015 0015 0015 003F 0015 0016 0015 003F 0015 0015 0015 003F 0015 0015 0015 0040 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 05B8"));
        patterns.put(Integer.valueOf(R.id.volPlus),
                convertProntoCode("0000 006D 0000 0022 0153 00AA "
                        + "0015 0015 0015 0016 0015 0015 0015 0016 0015 0015 0015 0016 0015 0016 0015 0040 0015 0040 0015 0040 0015 0016 0015 0015 0015 0015 0015 0040 0015 0040 0015 0016 0015 0015 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0016 0015 05BD"));
        patterns.put(Integer.valueOf(R.id.right),
                convertProntoCode("0000 006D 0000 0022 0152 00A9 "
                        + "0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 003F 0015 003F 0015 0015 0015 0016 0015 0015 0015 003F 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 003F 0015 003F 0015 003F 0015 0040 0015 003F 0015 003F 0015 0015 0015 05B9"));
        patterns.put(Integer.valueOf(R.id.ok),
                convertProntoCode("0000 006D 0000 0022 0153 00AA "
                        + "0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 0014 0014 0014 0014 003F 0014 0014 0014 003F 0014 003F 0014 0014 0014 0014 0014 0014 0014 003F 0014 0014 0014 003F 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 05C5"));
        patterns.put(Integer.valueOf(R.id.progPlus),
                convertProntoCode("0000 006D 0000 0022 0153 00AA "
                        + "0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 0014 0014 003F 0014 0014 0014 003F 0014 0014 0014 003F 0014 0014 0014 003F 0014 0014 0014 0014 0014 003F 0014 0014 0014 003F 0014 0014 0014 003F 0014 0014 0014 003F 0014 05C5"));
        patterns.put(Integer.valueOf(R.id.progMinus),
                convertProntoCode("0000 006D 0000 0022 0153 00AA "
                        + "0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 0014 0014 0014 0014 0014 0014 003F 0014 0014 0014 003F 0014 0014 0014 003F 0014 0014 0014 003F 0014 003F 0014 0014 0014 003F 0014 0014 0014 003F 0014 0014 0014 003F 0014 05C5"));
        patterns.put(Integer.valueOf(R.id.up),
                convertProntoCode("0000 006D 0000 0022 0153 00AA "
                        + "0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 0014 0014 003F 0014 003F 0014 0014 0014 0014 0014 003F 0014 0014 0014 003F 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 0014 0014 003F 0014 0014 0014 003F 0014 05C5"));
        patterns.put(Integer.valueOf(R.id.page),
                convertProntoCode("0000 006D 0000 0022 0153 00AA "
                        + "0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 0014 0014 05C5"));
        patterns.put(Integer.valueOf(R.id.left),
                convertProntoCode("0000 006D 0000 0022 0153 00AA "
                        + "0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 0014 0014 003F 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 0014 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 0014 0014 05C5"));
        patterns.put(Integer.valueOf(R.id.back),
                convertProntoCode("0000 006D 0000 0022 0154 00AA "
                        + "0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 05C4"));
        patterns.put(Integer.valueOf(R.id.exit),
                convertProntoCode("0000 006D 0000 0022 0153 00AA "
                        + "0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 05C5"));
        patterns.put(Integer.valueOf(R.id.mute),
                convertProntoCode("0000 006D 0000 0022 0153 00AA "
                        + "0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 05C4"));
        patterns.put(Integer.valueOf(R.id.fav),
                convertProntoCode("0000 006D 0000 0022 0153 00AA "
                        + "0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 0014 0014 0014 0014 003F 0014 0014 0014 003F 0014 003F 0014 0014 0014 0014 0014 003F 0014 003F 0014 0014 0014 003F 0014 05C4"));

        // Sets up the transmitter after the patterns are built, with the same API split as
        // onClick. The irda service is set up only when the device has one, so the reflective
        // lookup is skipped on devices without it; IR support then means write_irsend was found.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
            initConsumerIr();
        else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT
                && getActivity().getSystemService("irda") != null) { // setting up the irda service
            // The lookup goes through getSystemService a second time, so both calls have to return
            // the service for initIrda to work on a non-null object.
            initIrda();
            hasIrSupport = irsendMethod != null;
        }

        // The fields set above stay on the fragment after the view is returned, and later clicks
        // read them.
        return rootView;
    }


    @Override
    public void onResume() {

        // Adds nothing beyond the superclass. The transmitter and hasIrSupport are set only in
        // onCreateView, not refreshed when the fragment resumes.
        super.onResume();
    }

}
