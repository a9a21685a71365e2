/*
 * Shows a paged infrared remote layout and sends a stored burst pattern when one of its keys is
 * tapped. onCreateView wires the views and builds patterns by passing each hex code through
 * parseHexPattern. It then picks a transmit path by API level: ConsumerIrManager from KitKat on,
 * or a reflectively found write_irsend method on an "irda" system service before it. onClick uses
 * the same API test to route each tap to transmitIr or sendViaIrda. hasIr, patterns and the
 * service fields are shared state that onCreateView fills before any tap is handled.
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

public class IrRemoteFragment75 extends Fragment implements Button.OnClickListener {
    /**
     * Set only before KitKat; it holds the object returned for the "irda" system service and is
     * the receiver when irWriteMethod is invoked.
     */
    Object irdaService;
    /**
     * Set by initIrda to the service's write_irsend(String) method; it stays null if the lookup
     * fails, which makes hasIr false.
     */
    Method irWriteMethod;
    /**
     * Used from KitKat on; initConsumerIr sets it and transmitIr sends through it.
     */
    android.hardware.ConsumerIrManager irManager;
    /**
     * Maps a button's view id to the comma string made by parseHexPattern: the frequency first,
     * then the burst durations.
     */
    SparseArray<String> patterns;
    /**
     * Gates both send paths; when it is false, a tap shows the IR_not_found toast instead of
     * sending.
     */
    Boolean hasIr;
    View rootView;
    /**
     * Holds the layout's pages; nextButton advances it with the fade-out and fade-in pair loaded
     * below.
     */
    ViewFlipper flipper;
    Button nextButton;
    Animation fadeIn, fadeOut;

    public IrRemoteFragment75() {
    }

    /**
     * Runs all setup each time the view is created: layout, flipper, listeners, parsed patterns,
     * then the IR service.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.main, container, false);

        nextButton = (Button) rootView.findViewById(R.id.button_next);
        flipper = (ViewFlipper) rootView.findViewById(R.id.view_flipper);
        fadeIn = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_in);
        fadeOut = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_out);

        flipper.setInAnimation(fadeIn);
        flipper.setOutAnimation(fadeOut);
        // The page button gets its own listener, so its taps never reach this fragment's onClick
        // or any send path.
        nextButton.setOnClickListener(new Button.OnClickListener() {

            @Override
            public void onClick(View v) {
                flipper.showNext();
            }
        });

        PackageManager manager = getActivity().getApplicationContext().getPackageManager();
        // hasIr is a Boolean that is unboxed in later checks. It must be assigned here, before any
        // click can reach transmitIr or sendViaIrda. Before KitKat it is set again after the irda
        // setup.
        hasIr = manager.hasSystemFeature(PackageManager.FEATURE_CONSUMER_IR);
        ((Button) rootView.findViewById(R.id.button_buttonPower)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.button_buttonSet)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.button_buttonSource)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.button_buttonVolumeDown)).setOnClickListener(this);

        ((Button) rootView.findViewById(R.id.button_buttonTimer)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.button_buttonEnter)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.button_buttonLeft)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.button_buttonUp)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.button_buttonCC)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.button_buttonRight)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.button_buttonDown)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.button_buttonChannelDown)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.button_buttonChannelUp)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.button_buttonVolumeUp)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.button_button1)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.button_button4)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.button_buttonReturn)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.button_button3)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.button_button0)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.button_button8)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.button_buttonMute)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.button_buttonBlue)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.button_button5)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.button_button2)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.button_button9)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.button_buttonRed)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.button_buttonMuteF)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.button_buttonGreen)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.button_buttonYellow)).setOnClickListener(this);

        // Each button registered above with this fragment as its listener has one entry here.
        // Parsing runs once per view creation and depends on API level, release and manufacturer,
        // so the stored strings differ between devices.
        patterns = new SparseArray<String>();

        patterns.put(R.id.button_buttonSet, parseHexPattern("0000 006D 0000 0011 0014 003D 0014 003D 0014 003D 0014 0014 0014 0014 0014 0014 0014 003D 0014 0015 0014 0014 0014 003D 0014 0015 0014 0014 0014 0014 0014 0015 0014 0016 0014 0015 0014 0309"));
        patterns.put(R.id.button_buttonPower, parseHexPattern("0000 006E 0000 0011 0013 003C 0014 003C 0014 003C 0014 0014 0014 0014 0014 0014 0014 003C 0014 0014 0014 0014 0014 003C 0014 0014 0014 0014 0014 003C 0014 003C 0014 0014 0014 0014 0014 0305"));
        patterns.put(R.id.button_buttonSource, parseHexPattern("0000 006D 0012 0011 0141 00A0 0014 003C 0014 003C 0014 003C 0014 0014 0014 0014 0014 0014 0014 003C 0014 0014 0014 0014 0014 003C 0014 0014 0014 003C 0014 003C 0014 003C 0014 0014 0014 0014 0014 012D 0014 003C 0014 003C 0014 003C 0014 0014 0014 0014 0014 0014 0014 003C 0014 0014 0014 0014 0014 003C 0014 0014 0014 003C 0014 003C 0014 003C 0014 0014 0014 0014 0014 030E"));
        patterns.put(R.id.button_buttonTimer, parseHexPattern("0000 006E 0000 0011 0013 003C 0013 003C 0014 003C 0014 0014 0014 0015 0014 0014 0014 003C 0014 0014 0014 0014 0014 0014 0014 0014 0014 0015 0014 0015 0014 0014 0014 0015 0014 0015 0014 0305"));
        patterns.put(R.id.button_buttonEnter, parseHexPattern("0000 006D 0000 0011 0014 003C 0013 003C 0013 003C 0014 0014 0014 0015 0014 0014 0014 003C 0014 0014 0014 0014 0014 0014 0014 0014 0014 003C 0014 0014 0014 0014 0014 0015 0014 0015 0013 0306"));
        patterns.put(R.id.button_buttonLeft, parseHexPattern("0000 006D 0000 0011 0013 003C 0014 003C 0014 003C 0014 0014 0014 0014 0014 0014 0014 003C 0014 0014 0014 0014 0014 0015 0014 0015 0014 0015 0014 003C 0014 0015 0014 0014 0014 0015 0014 0306"));
        patterns.put(R.id.button_buttonUp, parseHexPattern("0000 006D 0000 0011 0013 003C 0014 003C 0014 003C 0014 0015 0014 0014 0014 0014 0014 003C 0014 0014 0014 0014 0014 0015 0014 0014 0014 003C 0014 003C 0014 0015 0014 0014 0014 0014 0014 0306"));
        patterns.put(R.id.button_buttonCC, parseHexPattern("0000 006D 0000 0011 0014 003C 0013 003C 0013 003C 0014 0015 0014 0015 0014 0014 0014 003C 0014 0014 0014 0014 0014 0014 0014 0014 0014 0015 0014 0015 0013 003D 0014 0015 0014 0015 0013 0306"));
        patterns.put(R.id.button_buttonRight, parseHexPattern("0000 006D 0000 0011 0013 003C 0013 003C 0014 003C 0014 0014 0014 0015 0014 0014 0014 003C 0014 0014 0014 0015 0014 0015 0014 0015 0014 003C 0014 0014 0014 003C 0014 0015 0014 0014 0014 0306"));
        patterns.put(R.id.button_buttonDown, parseHexPattern("0000 006D 0000 0011 0013 003C 0014 003C 0014 003C 0014 0014 0014 0015 0014 0015 0014 003C 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003C 0014 003C 0014 0015 0014 0014 0014 0306"));
        patterns.put(R.id.button_buttonChannelDown, parseHexPattern("0000 006E 0000 0011 0013 003C 0014 003C 0013 003C 0014 0014 0014 0014 0014 0014 0014 003C 0014 0014 0014 0014 0014 0014 0014 0015 0014 003C 0014 003C 0014 003C 0014 0014 0014 0014 0014 0305"));
        patterns.put(R.id.button_buttonChannelUp, parseHexPattern("0000 006D 0000 0011 0014 003C 0014 003C 0013 003C 0014 0015 0014 0015 0014 0015 0013 003C 0014 0014 0013 003C 0014 0015 0014 0015 0014 0014 0014 0014 0014 0014 0014 0014 0014 0015 0013 0306"));
        patterns.put(R.id.button_buttonVolumeDown, parseHexPattern("0000 006D 0000 0011 0014 003C 0014 003C 0014 003C 0014 0014 0014 0015 0014 0014 0014 003C 0014 0014 0014 003C 0014 0014 0014 0014 0014 003C 0014 0014 0014 0015 0014 0014 0014 0015 0014 0306"));
        patterns.put(R.id.button_buttonVolumeUp, parseHexPattern("0000 006E 0000 0011 0013 003C 0014 003C 0014 003C 0014 0014 0014 0014 0014 0014 0014 003C 0014 0014 0014 003C 0014 003C 0014 0014 0014 003C 0014 003C 0014 0014 0014 0014 0014 0014 0014 0305"));
        patterns.put(R.id.button_button1, parseHexPattern("0000 006D 0000 0011 0013 003C 0013 003D 0014 003C 0014 0015 0014 0015 0014 0014 0014 003C 0014 0014 0014 0014 0014 0015 0014 003C 0014 003C 0014 0014 0014 0015 0014 0015 0014 0014 0014 0307"));
        patterns.put(R.id.button_buttonReturn, parseHexPattern("0000 006D 0000 0011 0013 003C 0014 003C 0014 003C 0014 0014 0014 0014 0014 0015 0014 003C 0014 0014 0014 0014 0014 003C 0014 0014 0014 0014 0014 0014 0014 003C 0014 0015 0014 0014 0014 0305"));
        patterns.put(R.id.button_buttonBlue, parseHexPattern("0000 006D 0000 0011 0013 003C 0014 003C 0014 003C 0014 0015 0014 0015 0014 0015 0013 003C 0014 0015 0014 0014 0014 003C 0014 0014 0014 003C 0014 0015 0014 003C 0014 0014 0014 0014 0014 0306"));
        patterns.put(R.id.button_button3, parseHexPattern("0000 006E 0000 0011 0013 003C 0014 003C 0014 003C 0014 0014 0014 0014 0014 0014 0014 003C 0014 0014 0014 0014 0014 003C 0014 0014 0014 003C 0014 0014 0014 0014 0014 0014 0014 0014 0014 0305"));
        patterns.put(R.id.button_button5, parseHexPattern("0000 006D 0000 0011 0013 003C 0014 003C 0014 003C 0014 0014 0014 0014 0014 0015 0014 003C 0014 0014 0014 0015 0014 003C 0014 0014 0014 0014 0014 003C 0014 0014 0014 0014 0014 0015 0014 0306"));
        patterns.put(R.id.button_button9, parseHexPattern("0000 006D 0000 0011 0013 003C 0014 003C 0014 003C 0014 0015 0014 0015 0014 0015 0014 003C 0014 0015 0014 0015 0014 003C 0014 0015 0014 0015 0013 003D 0014 0015 0013 003D 0014 0015 0013 0307"));
        patterns.put(R.id.button_button8, parseHexPattern("0000 006E 0000 0011 0013 003C 0014 003C 0014 003C 0014 0014 0014 0014 0014 0014 0014 003C 0014 0014 0014 0015 0014 0015 0013 003C 0014 0014 0014 0015 0014 0015 0014 0014 0014 0014 0014 0305"));
        patterns.put(R.id.button_button0, parseHexPattern("0000 006D 0000 0011 0013 003C 0014 003C 0014 003C 0014 0014 0014 0015 0014 0014 0014 003C 0014 0014 0014 0015 0014 003C 0014 0014 0014 003C 0014 0014 0014 003C 0014 0014 0014 0014 0014 0306"));
        patterns.put(R.id.button_buttonMute, parseHexPattern("0000 006E 0000 0011 0013 003C 0014 003C 0014 003C 0014 0014 0014 0014 0014 0014 0014 003C 0014 0014 0014 0014 0014 003C 0014 0014 0014 0014 0014 0014 0014 003C 0014 0014 0014 0014 0014 0305"));
        patterns.put(R.id.button_button4, parseHexPattern("0000 006D 0000 0011 0014 003C 0014 003C 0014 003C 0014 0015 0014 0014 0014 0014 0014 003C 0014 0014 0014 0014 0014 003C 0014 0014 0014 003C 0014 0014 0014 0014 0014 0014 0014 0014 0014 0305"));
        patterns.put(R.id.button_button2, parseHexPattern("0000 006D 0000 0011 0013 003C 0014 003C 0014 003C 0014 0014 0014 0015 0014 0014 0014 003C 0014 0014 0014 0015 0014 003C 0014 0014 0014 0014 0014 003C 0014 0014 0014 0015 0014 0014 0014 0306"));
        patterns.put(R.id.button_buttonRed, parseHexPattern("0000 006D 0000 0011 0013 003C 0014 003C 0014 003C 0014 0014 0014 0014 0014 0015 0013 003C 0014 0015 0013 003C 0014 003C 0014 003C 0014 0014 0014 003C 0014 0014 0014 0014 0014 0015 0013 0306"));
        patterns.put(R.id.button_buttonMuteF, parseHexPattern("0000 006D 0000 0011 0014 003C 0014 003C 0014 003C 0014 0014 0014 0014 0014 0014 0014 003C 0014 0014 0014 003C 0014 003C 0014 0014 0014 0014 0014 003C 0014 0014 0014 0014 0014 0014 0014 0304"));
        patterns.put(R.id.button_buttonGreen, parseHexPattern("0000 006D 0000 0011 0014 003C 0014 003C 0014 003C 0014 0015 0014 0015 0014 0014 0014 003C 0014 0014 0014 003C 0014 003C 0014 003C 0014 0015 0014 003C 0014 0015 0014 003C 0014 0015 0014 0306"));
        patterns.put(R.id.button_buttonYellow, parseHexPattern("0000 006D 0000 0011 0014 003D 0014 003D 0014 003D 0014 0014 0014 0014 0014 0014 0014 003D 0014 0014 0014 0014 0014 0015 0014 003C 0014 0015 0014 003C 0014 0015 0014 0015 0014 0014 0013 0306"));
        // On KitKat and later the ConsumerIrManager path is always set up. Before KitKat the
        // reflective "irda" service is looked up only when the device has it, and hasIr then
        // says whether its write_irsend method was found.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            initConsumerIr();
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT && getActivity().getSystemService("irda") != null) {
            initIrda();
            hasIr = irWriteMethod != null;
        }

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @TargetApi(23)
    private void transmitIr(View view) {
        // Looks up by view id; a null result with hasIr true sends nothing and shows no message.
        String pattern = patterns.get(view.getId());
        if (pattern != null && hasIr) {
            // String.split drops the trailing empty piece left by parseHexPattern's final comma.
            // Index 0 is therefore the frequency, and out takes every later piece as a duration.
            String[] pattSep = pattern.split(",");

            int[] out = new int[pattSep.length - 1];
            for (int i = 0; i < out.length; i++) {
                // Example: "38028,520,1586,520," gives a frequency of 38028 and out = {520, 1586,
                // 520}.
                out[i] = Integer.parseInt(pattSep[i + 1]);
                Log.d("PATTERN", pattSep[i + 1]);
            }
            try {
                // The same frequency and pattern are sent twice back to back, so each tap emits
                // the frame two times; removing one call halves what is sent.
                irManager.transmit(Integer.parseInt(pattSep[0]), out);
                irManager.transmit(Integer.parseInt(pattSep[0]), out);
                Log.d("FREQ", pattSep[0]);
            } catch (IllegalArgumentException ex) {
                ex.printStackTrace();
            }

        } else if (!hasIr) {
            // Shown only when hasIr is false; an unmapped id with hasIr true falls through both
            // branches silently.
            Toast.makeText(getActivity().getApplicationContext(),
                    getString(R.string.IR_not_found), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Pre-KitKat path: passes the whole comma string, frequency included, to write_irsend as its
     * single String argument.
     */
    private void sendViaIrda(View view) {
        String patternButton = patterns.get(view.getId());
        if (patternButton != null && hasIr) {
            try {
                irWriteMethod.invoke(irdaService, patternButton);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        } else if (!hasIr) {
            Toast.makeText(getActivity().getApplicationContext(),
                    getString(R.string.IR_not_found), Toast.LENGTH_LONG).show();
        }
    }

    // Converts a Pronto hex code into "frequency,duration,duration,..."
    protected String parseHexPattern(String pattString) {

        // Words must be separated by exactly one space. The copy into an ArrayList is needed
        // because Arrays.asList gives a fixed-size list, on which the remove calls below would
        // throw.
        List<String> pattList = new ArrayList<String>(
                Arrays.asList(pattString.split(" ")));

        // Drops the first header word without reading it.
        pattList.remove(0);

        // The second header word, read as hex, sets the frequency; 006D gives 109.
        int countOf1T = Integer.parseInt(pattList.remove(0), 16);

        // Drops the third and fourth header words so only burst durations remain; they are not
        // used to check how many durations follow.
        pattList.remove(0);
        pattList.remove(0);

        // Worked example: 109 * 0.241246 = 26.2958, and 1E06 / 26.2958 ≈ 38028.9, which the int
        // cast truncates to 38028; 006E gives 110 and 37683. A zero word makes the divisor 0.0,
        // the quotient infinite, and the cast yields Integer.MAX_VALUE.
        int frequency = (int) (1E06 / (countOf1T * 0.241246));

        // Converts each burst duration from hex. On API 19 before 4.4.3 the values stay as
        // carrier-cycle counts, so 0x0014 becomes "20". On 4.4.3+ or HTC devices they are
        // multiplied by 26, roughly microseconds per cycle at ~38 kHz, so 0x0014 becomes "520".
        // Any other device gets decimal carrier-cycle counts as on API 19 before 4.4.3.
        for (int j = 0; j < pattList.size(); j++) {
            // The release is compared as a string, so "4.4.2" and "4.4" both sort before "4.4.3".
            if (Build.VERSION.SDK_INT == 19 && Build.VERSION.RELEASE.compareTo("4.4.3") < 0) {
                pattList.set(j, Integer.toString(Integer.parseInt(pattList.get(j), 16)));
            } else if (Build.VERSION.SDK_INT >= 19 || Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
                pattList.set(j, Integer.toString(Integer.parseInt(pattList.get(j), 16) * 26));
            } else {
                pattList.set(j, Integer.toString(Integer.parseInt(pattList.get(j), 16)));
            }
        }

        // The frequency goes in front so both send paths read index 0 as the carrier and the rest
        // as durations.
        pattList.add(0, Integer.toString(frequency));

        // Every piece, the last included, gets a trailing comma. The result therefore always ends
        // in ",", e.g. "38028,20,61,...," on API 19 before 4.4.3.
        String result = "";
        for (String s : pattList) {
            result += s + ",";
        }
        return result;
    }

    /**
     * Fetches the ConsumerIrManager that transmitIr uses; onCreateView calls it only on KitKat and
     * later.
     */
    @TargetApi(23)
    public void initConsumerIr() {
        irManager = (ConsumerIrManager) getActivity().getSystemService(
                Context.CONSUMER_IR_SERVICE);
    }


    /**
     * Called only after getSystemService("irda") returned non-null, so getClass below has a
     * receiver. A missing write_irsend(String) leaves irWriteMethod null, and onCreateView then
     * sets hasIr to false.
     */
    public void initIrda() {
        irdaService = getActivity().getSystemService("irda");
        Class<? extends Object> irdaClass = irdaService.getClass();
        Class[] args = new Class[]{String.class};
        try {
            irWriteMethod = irdaClass.getMethod("write_irsend", args);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses the same API-level test as onCreateView, so each tap goes to the path whose fields were
     * set up there.
     */
    @Override
    public void onClick(View view) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            transmitIr(view);
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            sendViaIrda(view);
        }
    }

}
