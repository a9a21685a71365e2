/*
 * Turns a set of fixed Pronto-style hex codes into infrared frames and sends the stored frame for
 * a remote button when that button is clicked. onCreateView inflates a ViewFlipper of button pages
 * and registers this fragment as the listener for the remote buttons. It then converts each hex
 * code once, through convertHexToPulses, into a comma-joined "frequency, durations" string kept in
 * patterns under the button's view id, and sets up one of two senders. On KitKat or later onClick
 * routes to transmitPattern, which parses that string and sends it through ConsumerIrManager.
 * Earlier releases route to sendIrdaCommand, which hands the string unparsed to a write_irsend
 * method found by reflection on the "irda" service. hasIrSupport, patterns and the chosen sender
 * are shared state that onCreateView sets before any click, and a click without support shows a
 * toast instead of sending.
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
import java.util.List;

/**
 * Acts as the single click listener for every remote button, so the button's view id is the only
 * thing that tells the send methods which frame to use; the next button has its own listener.
 */
public class IrRemoteFragment76 extends Fragment implements View.OnClickListener {

    View rootView;
    /**
     * Set only on KitKat or later by initConsumerIr, and used only by transmitPattern.
     */
    ConsumerIrManager irManager;
    /**
     * Set in onCreateView, again by the pre-KitKat service choice there, and read by both send
     * paths.
     */
    Boolean hasIrSupport;
    /**
     * The object returned for the "irda" system service; write_irsend is invoked on it by
     * reflection.
     */
    Object irdaService;
    /**
     * Set only on pre-KitKat devices with an "irda" service, by initIrda.
     */
    Method irsendMethod;
    /**
     * Keys are button view ids and values are strings from convertHexToPulses, such as
     * "38028,8918,4472,...,", with the frequency first and a trailing comma.
     */
    SparseArray<String> patterns;
    Button nextButton;
    /**
     * Holds the button pages; nextButton steps through them with the fade animations below.
     */
    ViewFlipper flipper;
    Animation inAnimation;
    Animation outAnimation;

    /**
     * Left empty, since the system recreates fragments through a public no-argument constructor;
     * all setup happens in onCreateView.
     */
    public IrRemoteFragment76() {

    }

    /**
     * Sends the frame stored for the clicked button through irManager, which initConsumerIr must
     * already have set; the frame is parsed from the stored string on every click rather than
     * cached as an int array.
     */
    @TargetApi(Build.VERSION_CODES.M)
    private void transmitPattern(View v) {
        int[] pattern_array;

        // Returns null for a registered button with no stored code; mstop, mdown2 and mtoptxt have
        // none.
        String pattern_string = patterns.get(v.getId());

        // A null pattern with support present skips both branches, so the click does nothing; with
        // no support the toast appears whether or not a pattern exists.
        if ((pattern_string != null) && hasIrSupport) {

            // String.split drops trailing empty strings, so the final comma adds no element:
            // "38028,8918,4472," splits to three parts, the frequency followed by two durations.
            String[] pattern_number_array = pattern_string.split(",");

            // One slot fewer than the parts, because part 0 is the frequency and is passed
            // separately to transmit.
            pattern_array = new int[pattern_number_array.length - 1];

            for (int i = 0; i < pattern_array.length; i++) {
                // Parts are read from offset i + 1 to skip the frequency, so with the example
                // above pattern_array becomes {8918, 4472}; a bad number here throws outside the
                // try below.
                pattern_array[i] = Integer.parseInt(pattern_number_array[i + 1]);
                Log.d("PATTERN", pattern_number_array[i + 1]);
            }
            // The frequency is parsed inside the try, and NumberFormatException extends
            // IllegalArgumentException, so a bad frequency word is caught here too and the click
            // ends with only a printed stack trace.
            try {
                // ConsumerIrManager.transmit takes the carrier in hertz and the on/off durations
                // in alternating order, so the part order from convertHexToPulses is what this
                // call needs.
                irManager.transmit(Integer.parseInt(pattern_number_array[0]), pattern_array);
                // Sends the same frame a second time straight after the first; if the first call
                // throws, this one never runs.
                irManager.transmit(Integer.parseInt(pattern_number_array[0]), pattern_array);
                Log.d("FREQ", pattern_number_array[0]);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }

        } else if (!hasIrSupport) {
            // getActivity is used for the context, so the fragment must still be attached when the
            // click arrives.
            Toast.makeText(getActivity().getApplicationContext(), getString(R.string.no_ir_support), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Pre-KitKat path: passes the whole stored string, frequency and trailing comma included,
     * unparsed to write_irsend on the "irda" service via reflection. It needs initIrda to have
     * found that method, which is when onCreateView leaves hasIrSupport true, matching the guard
     * below.
     */
    private void sendIrdaCommand(View v) {
        // The lookup is the same as in transmitPattern, so buttons without a code behave the same
        // here: silent with support, toast without.
        String pattern_string = patterns.get(v.getId());

        if ((pattern_string != null) && hasIrSupport) {
            try {
                // Each reflection failure, including an exception thrown inside write_irsend
                // (wrapped in InvocationTargetException), is only printed, and the user sees
                // nothing.
                irsendMethod.invoke(irdaService, pattern_string);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        } else if (!hasIrSupport) {
            Toast.makeText(getActivity().getApplicationContext(), getString(R.string.no_ir_support), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Converts a Pronto-style hex string into the comma-joined string the senders read: carrier
     * frequency in hertz, then one decimal value for every word after the four header words, and a
     * trailing comma. Words must be hex and separated by single spaces, and at least four must
     * exist; otherwise parseInt or remove throws. Example on the scaled path: "0000 006D 002C 0002
     * 0157 00AC ..." gives "38028,8918,4472,...,".
     */
    protected String convertHexToPulses(String code) {
        // Copied into an ArrayList because the list from Arrays.asList has a fixed size, and the
        // remove and add calls below would throw on it.
        List<String> listKnownCodePattern = new ArrayList<>(Arrays.asList(code.split(" ")));
        int clockPeriod;
        int i;
        // The first word is discarded unread. The second is the frequency word used at the end:
        // 006D is 109, and 1E06 / (109 × 0.241246) ≈ 38028.9, truncated to 38028. A frequency word
        // of 0000 would divide by zero in double arithmetic, and the int cast would yield
        // Integer.MAX_VALUE.
        listKnownCodePattern.remove(0);

        //Carrier modulation frequency
        clockPeriod = Integer.parseInt(listKnownCodePattern.remove(0), 16);
        // The two length words are dropped without being checked against how many words actually
        // follow, so every remaining word is converted regardless of those counts.
        listKnownCodePattern.remove(0); //Sequence 1 length, not used
        listKnownCodePattern.remove(0); //Sequence 2 length, not used

        // KitKat before 4.4.3 gets plain decimal counts; 4.4.3 or later (including KITKAT_WATCH
        // and Lollipop) and HTC devices get scaled words. The check for KitKat before 4.4.3 runs
        // first, so an HTC device on such a release gets plain decimal counts without scaling. Any
        // other pre-KitKat device also gets plain decimal counts, which sendIrdaCommand forwards.
        for (i = 0; i < listKnownCodePattern.size(); i++) {
            //KITKAT BY ANDROID
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT && Build.VERSION.RELEASE.compareTo("4.4.3") < 0) {
                // Plain decimal count: 0017 becomes "23". RELEASE is compared as a string, so
                // "4.4.2" and "4.4" sort below "4.4.3" and take this branch, while "4.4.4" does
                // not.
                listKnownCodePattern.set(i, Integer.toString(Integer.parseInt(listKnownCodePattern.get(i), 16)));
                //KITKAT 4.4.3 OR LATER BY ANDROID, or HTC
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT
                    || Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
                // Scaled value: 0017 is 23, times 26 gives 598; 0157 is 343, which gives 8918. The
                // multiply stays well inside int range for four-digit hex words.
                int pulseParts = Integer.parseInt(listKnownCodePattern.get(i), 16);

                // carrier cycles to approximate microseconds
                pulseParts = pulseParts * 26;

                listKnownCodePattern.set(i, Integer.toString(pulseParts));
            } else {
                // Reached only before KitKat on non-HTC devices, and gives the same plain decimal
                // counts as the first branch.
                listKnownCodePattern.set(i, Integer.toString(Integer.parseInt(listKnownCodePattern.get(i), 16)));
            }
        }
        // Pronto frequency word to carrier frequency in Hz
        listKnownCodePattern.add(0, Integer.toString((int) (1E06 / (clockPeriod * 0.241246))));

        // A comma follows every element, so the result always ends with one; transmitPattern
        // depends on split discarding that trailing empty piece, and sendIrdaCommand passes the
        // comma through as it is.
        StringBuilder sb = new StringBuilder();
        for (String s : listKnownCodePattern) {
            sb.append(s);
            sb.append(",");
        }
        return sb.toString();
    }

    /**
     * Fetches the ConsumerIrManager into irManager. onCreateView calls this only on KitKat or
     * later, and this is the only place irManager is set, so transmitPattern relies on it having
     * run. It needs the fragment attached, because it goes through getActivity.
     */
    @TargetApi(Build.VERSION_CODES.M)
    public void initConsumerIr() {
        irManager = (ConsumerIrManager) getActivity().getSystemService(Context.CONSUMER_IR_SERVICE);
    }

    /**
     * Looks up write_irsend(String) on the runtime class of the "irda" system service. If the
     * method is missing, the exception is only printed, irsendMethod is left unchanged and
     * onCreateView clears hasIrSupport.
     */
    public void initIrda() {
        Class<? extends Object> irdaServiceClass;
        // getMethod matches on this exact parameter list, so only a public write_irsend taking one
        // String, declared or inherited, is found.
        Class<?>[] argumentClasses = new Class[]{String.class};

        // Looked up again although onCreateView has just checked it; that non-null check is what
        // keeps the getClass call below from throwing.
        irdaService = getActivity().getSystemService("irda");

        irdaServiceClass = irdaService.getClass();

        try {
            irsendMethod = irdaServiceClass.getMethod("write_irsend", argumentClasses);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
    }

    /**
     * Picks the sender by API level alone. The two conditions are complements, so exactly one
     * sender runs per click, and each sender checks hasIrSupport itself.
     */
    @Override
    public void onClick(View v) {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            transmitPattern(v);
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            sendIrdaCommand(v);
        }
    }

    /**
     * Builds the view and all the state the click path needs, in this order: flipper and
     * animations, support flag, listeners, pattern table, and finally the sender. It runs again
     * whenever the view is recreated, which rebuilds patterns and repeats the service lookup.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Inflated without attaching to container, because the fragment framework adds the
        // returned view itself.
        rootView = inflater.inflate(R.layout.fragment_lgakb73926076, container, false);
        nextButton = (Button) rootView.findViewById(R.id.nextButton);
        flipper = (ViewFlipper) rootView.findViewById(R.id.flipper);
        // Both animations are loaded once and shared by every page change of the flipper.
        inAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_in);
        outAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_out);
        flipper.setInAnimation(inAnimation);
        flipper.setOutAnimation(outAnimation);

        // showNext moves to the following page and wraps to the first after the last, so one
        // button is enough to cycle through all pages.
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                flipper.showNext();
            }
        });

        // This must be set before any click, because both send methods read it. On the pre-KitKat
        // path the service choice at the end of this method sets it again.
        hasIrSupport = getActivity().getApplicationContext().getPackageManager().hasSystemFeature("android.hardware.consumerir");

        ((Button) rootView.findViewById(R.id.mutebutton)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.momutebutton)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.mavbutton)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.mdot)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.mup)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.mdown)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.mbutton1)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.mbutton2)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.mbutton3)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.mbutton4)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.mbutton5)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.mbutton6)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.mbutton7)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.mbutton8)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.mbutton9)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.mbutton0)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.mprev)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.mnext)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.mup2)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.mstop)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.mplay)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.mpause)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.mlast)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.mredo)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.mcctv)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.mrec)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.msource)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.mdown2)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.mtoptxt)).setOnClickListener(this);

        // Rebuilt from scratch on each onCreateView, so values from an earlier view are discarded.
        patterns = new SparseArray<String>();

        String code_generic;
        // Each hex string is converted once, here at view creation, so clicks only split and parse
        // the result. The form of the stored string depends on the device branch taken inside
        // convertHexToPulses.
        code_generic = "0000 006E 002C 0002 0155 00AA 0017 0013 0017 003D 0017 0013 0017 003D 0017 003D 0017 0013 0017 0013 0017 0013 0016 003D 0017 0013 0017 0013 0017 0013 0017 0013 0017 003D 0017 0013 0017 003D 0017 0013 0017 0013 0017 003D 0016 003D 0017 003D 0017 0013 0017 003D 0017 003D 0017 003D 0017 003D 0016 0014 0016 003D 0017 0013 0017 003D 0017 0013 0017 0013 0017 0013 0017 0013 0017 003D 0017 0013 0017 003D 0016 0014 0016 003D 0017 003D 0017 003D 0017 003D 0017 0365 0155 00AB 0017 0E0C";
        patterns.put(R.id.momutebutton, convertHexToPulses(code_generic));

        // Codes whose frequency word is 006D become 38028 Hz; those with 006E, like the one above,
        // become 37683 Hz, since 1E06 / (110 × 0.241246) ≈ 37683.2.
        code_generic = "0000 006D 002C 0002 0157 00AC 0017 0013 0017 003D 0016 0013 0017 003D 0017 003D 0017 0013 0017 0013 0017 0013 0017 003D 0017 0013 0017 0013 0017 0013 0017 0013 0017 003C 0017 0013 0017 003D 0017 0013 0017 0013 0017 003D 0017 003D 0017 003D 0017 0013 0017 003C 0017 003D 0017 003D 0017 003D 0017 003D 0017 0013 0017 003D 0017 003D 0016 0013 0017 0013 0017 0013 0017 0013 0017 0013 0017 003D 0017 0013 0017 0013 0017 003D 0017 003D 0017 003D 0016 003D 0017 0369 0156 00AC 0017 0E1C";
        patterns.put(R.id.mutebutton, convertHexToPulses(code_generic));

        code_generic = "0000 006E 002C 0002 0155 00AA 0017 0013 0017 003D 0017 0013 0017 003D 0017 003D 0017 0013 0016 0014 0016 0013 0017 003D 0017 0013 0017 0013 0017 0013 0017 0013 0017 003D 0017 0013 0017 003D 0017 0013 0017 0013 0017 003C 0017 003D 0017 003D 0017 0013 0017 003D 0017 003D 0017 003D 0017 003D 0016 0013 0017 0013 0017 003D 0017 003D 0017 0013 0017 0013 0017 0013 0017 0013 0017 003D 0017 003D 0016 0014 0016 0013 0017 003D 0017 003D 0017 003D 0017 003D 0017 0364 0154 00AB 0017 0E0C";
        patterns.put(R.id.mavbutton, convertHexToPulses(code_generic));

        code_generic = "0000 006D 002C 0002 0157 00AB 0017 0013 0017 003D 0017 0013 0017 003D 0017 003D 0017 0013 0017 0013 0017 0013 0017 003C 0017 0013 0017 0013 0017 0013 0017 0013 0017 003D 0017 0013 0017 003D 0017 0013 0017 0013 0017 003D 0017 003C 0017 003D 0017 0013 0017 003D 0017 003D 0017 003D 0017 003D 0017 003D 0016 0013 0017 0013 0017 0013 0017 003D 0017 0013 0017 0013 0017 0013 0017 0013 0017 003D 0017 003D 0017 003C 0017 0013 0017 003D 0017 003D 0017 003D 0017 0369 0157 00AB 0017 0E1C";
        patterns.put(R.id.mup, convertHexToPulses(code_generic));

        code_generic = "0000 006D 002C 0002 0157 00AC 0016 0014 0016 003D 0017 0013 0017 003D 0017 003D 0017 0013 0017 0013 0017 0013 0017 003D 0017 0013 0017 0013 0016 0014 0016 0013 0017 003D 0017 0013 0017 003D 0017 0013 0017 0013 0017 003D 0017 003D 0017 003D 0016 0013 0017 003D 0017 003D 0017 003D 0017 003D 0017 0013 0017 003D 0017 0013 0016 0014 0016 003D 0017 0013 0017 0013 0017 0013 0017 003D 0017 0013 0017 003D 0017 003D 0017 0013 0017 003D 0016 003D 0017 003D 0017 0369 0156 00AC 0016 0E1F";
        patterns.put(R.id.mdown, convertHexToPulses(code_generic));

        code_generic = "0000 006D 002C 0002 0157 00AB 0017 0013 0017 003D 0017 0013 0017 003D 0017 003D 0016 0013 0017 0013 0017 0013 0017 003D 0017 0013 0017 0013 0017 0013 0017 0013 0017 003D 0017 0013 0017 003D 0016 0014 0016 0013 0017 003D 0017 003D 0017 003D 0017 0013 0017 003D 0017 003D 0017 003D 0016 003D 0017 003D 0017 003D 0017 0013 0017 0013 0017 003D 0017 0013 0017 0013 0017 0013 0017 0013 0016 0014 0016 003D 0017 003D 0017 0013 0017 003D 0017 003D 0017 003D 0017 0369 0156 00AC 0017 0E1B";
        patterns.put(R.id.mbutton1, convertHexToPulses(code_generic));

        code_generic = "0000 006D 002C 0002 0156 00AC 0016 0014 0016 003D 0017 0013 0017 003D 0017 003D 0017 0013 0017 0013 0017 0013 0017 003D 0017 0013 0017 0013 0016 0014 0016 0013 0017 003D 0017 0013 0017 003D 0017 0013 0017 0013 0017 003D 0017 003D 0017 003D 0016 0013 0017 003D 0017 003D 0017 003D 0017 003D 0017 0013 0017 0013 0017 003D 0016 0014 0016 003D 0017 0013 0017 0013 0017 0013 0017 003D 0017 003D 0017 0013 0017 003D 0017 0013 0017 003C 0017 003D 0017 003D 0017 0368 0156 00AC 0016 0E1A";
        patterns.put(R.id.mbutton2, convertHexToPulses(code_generic));

        code_generic = "0000 006E 002C 0002 0156 00AC 0017 0013 0017 003C 0017 0013 0017 003D 0017 003D 0017 0013 0017 0013 0017 0013 0017 003D 0017 0013 0017 0013 0017 0013 0017 0013 0016 003D 0017 0013 0017 003D 0017 0013 0017 0013 0017 003D 0017 003D 0017 003D 0017 0013 0016 003D 0017 003D 0017 003D 0017 003D 0017 003D 0017 0013 0017 003D 0016 0014 0016 003D 0017 0013 0017 0013 0017 0013 0017 0013 0017 003D 0017 0013 0017 003D 0017 0013 0017 003D 0016 003D 0017 003D 0017 0366 0155 00AB 0017 0E11";
        patterns.put(R.id.mbutton3, convertHexToPulses(code_generic));

        code_generic = "0000 006E 002C 0002 0156 00AB 0017 0013 0017 003D 0017 0013 0017 003D 0017 003D 0017 0013 0017 0013 0017 0013 0017 003D 0016 0014 0016 0013 0017 0013 0017 0013 0017 003D 0017 0013 0017 003D 0017 0013 0017 0013 0017 003D 0017 003D 0016 003D 0017 0013 0017 003D 0017 003D 0017 003D 0017 003D 0017 0013 0017 003D 0016 003D 0017 0013 0017 003D 0017 0013 0017 0013 0017 0013 0017 003D 0017 0013 0017 0013 0017 003D 0016 0014 0016 003D 0017 003D 0017 003D 0017 0367 0156 00AB 0017 0E14";
        patterns.put(R.id.mbutton4, convertHexToPulses(code_generic));

        code_generic = "0000 006D 002C 0002 0156 00AC 0017 0013 0017 003D 0017 0013 0017 003D 0016 003D 0017 0013 0017 0013 0017 0013 0017 003D 0017 0013 0017 0013 0017 0013 0017 0013 0017 003D 0017 0013 0016 003D 0017 0013 0017 0013 0017 003D 0017 003D 0017 003D 0017 0013 0017 003D 0017 003D 0016 003D 0017 003D 0017 003D 0017 003D 0017 003D 0017 0013 0017 003D 0016 0013 0017 0013 0017 0013 0017 0013 0017 0013 0017 0013 0017 003D 0017 0013 0017 003D 0017 003D 0017 003D 0016 036B 0156 00AC 0017 0E1D";
        patterns.put(R.id.mbutton5, convertHexToPulses(code_generic));

        code_generic = "0000 006D 002C 0002 0157 00AB 0017 0013 0017 003D 0017 0013 0017 003D 0016 003D 0017 0013 0017 0013 0017 0013 0017 003D 0017 0013 0017 0013 0017 0013 0017 0013 0017 003D 0017 0013 0017 003D 0016 0013 0017 0013 0017 003D 0017 003D 0017 003D 0017 0013 0017 003D 0017 003D 0016 003D 0017 003D 0017 0013 0017 0013 0017 0013 0017 003D 0017 003D 0017 0013 0017 0013 0017 0013 0017 003D 0016 003D 0017 003D 0017 0013 0017 0013 0017 003D 0017 003D 0017 003D 0017 0369 0156 00AC 0017 0E1D";
        patterns.put(R.id.mbutton6, convertHexToPulses(code_generic));

        code_generic = "0000 006E 002C 0002 0156 00AB 0017 0013 0017 003D 0017 0013 0017 003D 0017 003D 0016 0014 0016 0013 0017 0013 0017 003D 0017 0013 0017 0013 0017 0013 0017 0013 0017 003D 0017 0013 0017 003D 0017 0013 0016 0014 0016 003D 0017 003D 0017 003D 0017 0013 0017 003D 0017 003D 0017 003D 0016 003D 0017 003D 0017 0013 0017 0013 0017 003D 0017 003D 0017 0013 0017 0013 0017 0013 0017 0013 0017 003C 0017 003D 0017 0013 0017 0013 0017 003D 0017 003D 0017 003D 0017 0366 0155 00AB 0017 0E11";
        patterns.put(R.id.mbutton7, convertHexToPulses(code_generic));

        code_generic = "0000 006D 002C 0002 0157 00AB 0017 0013 0017 003D 0017 0013 0017 003D 0016 003D 0017 0013 0017 0013 0017 0013 0017 003D 0017 0013 0017 0013 0017 0013 0017 0013 0017 003D 0017 0013 0016 003D 0017 0013 0017 0013 0017 003D 0017 003D 0017 003D 0017 0013 0017 003D 0017 003D 0016 003D 0017 003D 0017 0013 0017 0013 0017 0013 0017 0013 0017 003D 0017 0013 0017 0013 0017 0013 0017 003D 0016 003D 0017 003D 0017 003D 0017 0013 0017 003D 0017 003D 0017 003D 0016 036A 0156 00AC 0016 0E1B";
        patterns.put(R.id.mdot, convertHexToPulses(code_generic));

        code_generic = "0000 006E 002C 0002 0156 00AB 0017 0013 0017 003D 0017 0013 0017 003D 0016 003D 0017 0013 0017 0013 0017 0013 0017 003D 0017 0013 0017 0013 0017 0013 0017 0013 0017 003D 0017 0013 0017 003D 0016 0013 0017 0013 0017 003D 0017 003D 0017 003D 0017 0013 0017 003D 0017 003D 0016 003D 0017 003D 0017 0013 0017 003D 0017 0013 0017 0013 0017 0013 0017 0013 0017 0013 0017 0013 0017 003D 0016 0014 0016 003D 0017 003D 0017 003D 0017 003D 0017 003D 0017 003D 0017 0366 0156 00AB 0017 0E12";
        patterns.put(R.id.mbutton8, convertHexToPulses(code_generic));

        code_generic = "0000 006D 002C 0002 0157 00AC 0016 0013 0017 003D 0017 0013 0017 003D 0017 003D 0017 0013 0017 0013 0017 0013 0017 003D 0017 0013 0016 0014 0016 0013 0017 0013 0017 003D 0017 0013 0017 003D 0017 0013 0017 0013 0017 003D 0017 003D 0016 003D 0017 0013 0017 003D 0017 003D 0017 003D 0017 003D 0017 003D 0017 003C 0017 0013 0017 0013 0017 0013 0017 0013 0017 0013 0017 0013 0017 0013 0017 0013 0017 003D 0017 003D 0017 003D 0016 003D 0017 003D 0017 003D 0017 0369 0156 00AC 0017 0E1D";
        patterns.put(R.id.mbutton9, convertHexToPulses(code_generic));

        code_generic = "0000 006D 002C 0002 0157 00AB 0017 0013 0017 003D 0017 0013 0017 003D 0017 003D 0016 0013 0017 0013 0017 0013 0017 003D 0017 0013 0017 0013 0017 0013 0017 0013 0017 003D 0017 0013 0017 003D 0017 0013 0016 0014 0016 003D 0017 003D 0017 003D 0017 0013 0017 003D 0017 003D 0017 003D 0016 003D 0017 0013 0017 0013 0017 003D 0017 0013 0017 0013 0017 0013 0017 0013 0017 0013 0017 003D 0017 003D 0016 0013 0017 003D 0017 003D 0017 003D 0017 003D 0017 003D 0017 0369 0157 00AC 0017 0E1B";
        patterns.put(R.id.mprev, convertHexToPulses(code_generic));

        code_generic = "0000 006D 002C 0002 0157 00AB 0017 0013 0017 003D 0017 0013 0017 003D 0017 003D 0016 0014 0016 0013 0017 0013 0017 003D 0017 0013 0017 0013 0017 0013 0017 0013 0017 003D 0017 0013 0017 003D 0017 0013 0017 0013 0016 003D 0017 003D 0017 003D 0017 0013 0017 003D 0017 003D 0017 003D 0016 003D 0017 003D 0017 0013 0017 003D 0017 003D 0017 003D 0017 0013 0017 0013 0017 0013 0016 0014 0016 003D 0017 0013 0017 0013 0017 0013 0017 003D 0017 003D 0017 003D 0017 0369 0156 00AC 0017 0E1D";
        patterns.put(R.id.mpause, convertHexToPulses(code_generic));

        code_generic = "0000 006D 002C 0002 0156 00AC 0017 0013 0017 003D 0017 0013 0017 003D 0016 003D 0017 0013 0017 0013 0017 0013 0017 003D 0017 0013 0017 0013 0017 0013 0017 0013 0017 003D 0017 0013 0016 003D 0017 0013 0017 0013 0017 003D 0017 003D 0017 003D 0017 0013 0017 003D 0017 003D 0016 003D 0017 003D 0017 003D 0017 003D 0017 0013 0017 003D 0017 003D 0016 0013 0017 0013 0017 0013 0017 0013 0017 0013 0017 003D 0017 0013 0017 0013 0017 003D 0017 003D 0017 003D 0016 036B 0156 00AC 0017 0E1C";
        patterns.put(R.id.mnext, convertHexToPulses(code_generic));

        // Converted the same way, although its words differ from the other codes; on the scaled
        // path 0015 becomes 21 × 26 = 546 and 003F becomes 63 × 26 = 1638.
        code_generic = "0000 006D 002C 0002 014E 00A7 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 036E 014E 00A7 0015 0D79";
        patterns.put(R.id.mlast, convertHexToPulses(code_generic));

        code_generic = "0000 006E 002C 0002 0156 00AB 0017 0013 0017 003D 0017 0013 0017 003D 0016 003D 0017 0013 0017 0013 0017 0013 0017 003D 0017 0013 0017 0013 0017 0013 0017 0013 0017 003D 0017 0013 0017 003C 0017 0013 0017 0013 0017 003D 0017 003D 0017 003D 0017 0013 0017 003D 0017 003D 0016 003D 0017 003D 0017 0013 0017 0013 0017 0013 0017 003D 0017 0013 0017 0013 0017 0013 0017 0013 0017 003D 0016 003D 0017 003D 0017 0013 0017 003D 0017 003D 0017 003D 0017 003D 0016 0368 0155 00AB 0017 0E11";
        patterns.put(R.id.mcctv, convertHexToPulses(code_generic));

        code_generic = "0000 006D 002C 0002 0157 00AB 0017 0013 0017 003D 0017 0013 0017 003D 0017 003D 0016 0013 0017 0013 0017 0013 0017 003D 0017 0013 0017 0013 0017 0013 0017 0013 0017 003D 0017 0013 0017 003D 0016 0014 0016 0013 0017 003D 0017 003D 0017 003D 0017 0013 0017 003D 0017 003D 0017 003D 0016 003D 0017 003D 0017 0013 0017 003D 0017 003D 0017 003D 0017 0013 0017 0013 0016 0014 0016 0013 0017 003D 0017 0013 0017 0013 0017 0013 0017 003D 0017 003D 0017 003D 0017 0369 0156 00AC 0017 0E1D";
        patterns.put(R.id.mup2, convertHexToPulses(code_generic));

        code_generic = "0000 006D 002C 0002 0157 00AC 0017 0013 0017 003D 0016 0013 0017 003D 0017 003D 0017 0013 0017 0013 0017 0013 0017 003D 0017 0013 0017 0013 0017 0013 0017 0013 0017 003C 0017 0013 0017 003D 0017 0013 0017 0013 0017 003D 0017 003D 0017 003D 0017 0013 0017 003C 0017 003D 0017 003D 0017 003D 0017 0013 0017 0013 0017 003D 0017 0013 0017 0013 0017 0013 0016 0014 0016 0013 0017 003D 0017 003D 0017 0013 0017 003D 0017 003D 0017 003D 0017 003D 0016 003D 0017 0369 0156 00AC 0017 0E1C";
        patterns.put(R.id.mplay, convertHexToPulses(code_generic));

        code_generic = "0000 006D 002C 0002 0157 00AB 0017 0013 0017 003D 0017 0013 0017 003D 0016 003D 0017 0013 0017 0013 0017 0013 0017 003D 0017 0013 0017 0013 0017 0013 0017 0013 0017 003D 0017 0013 0017 003C 0017 0013 0017 0013 0017 003D 0017 003D 0017 003D 0017 0013 0017 003D 0017 003D 0016 003D 0017 003D 0017 003D 0017 003D 0017 0013 0017 003D 0017 003D 0016 0014 0016 0013 0017 0013 0017 0013 0017 0013 0017 003D 0017 0013 0017 0013 0017 003D 0017 003D 0017 003D 0016 036B 0156 00AC 0016 0E1C";
        patterns.put(R.id.mbutton0, convertHexToPulses(code_generic));

        code_generic = "0000 006D 002C 0002 0156 00AC 0017 0013 0017 003D 0017 0013 0016 003D 0017 003D 0017 0013 0017 0013 0017 0013 0017 003D 0017 0013 0017 0013 0017 0013 0017 0013 0017 003D 0016 0014 0016 003D 0017 0013 0017 0013 0017 003D 0017 003D 0017 003D 0017 0013 0017 003D 0016 003D 0017 003D 0017 003D 0017 003D 0017 0013 0017 0013 0017 003D 0017 0013 0017 0013 0016 0014 0016 0013 0017 0013 0017 003D 0017 003D 0017 0013 0017 003D 0017 003D 0017 003D 0016 003D 0017 036B 0157 00AB 0017 0E1D";
        patterns.put(R.id.mredo, convertHexToPulses(code_generic));

        code_generic = "0000 006D 002C 0002 0157 00AB 0017 0013 0017 003D 0017 0013 0017 003D 0017 003D 0016 0014 0016 0013 0017 0013 0017 003D 0017 0013 0017 0013 0017 0013 0017 0013 0017 003D 0017 0013 0017 003D 0017 0013 0016 0014 0016 003D 0017 003D 0017 003D 0017 0013 0017 003D 0017 003D 0017 003D 0016 003D 0017 003D 0017 003D 0017 0013 0017 003D 0017 0013 0017 0013 0017 0013 0017 0013 0017 0013 0017 0013 0016 003D 0017 0013 0017 003D 0017 003D 0017 003D 0017 003D 0017 0369 0157 00AC 0017 0E1D";
        patterns.put(R.id.mrec, convertHexToPulses(code_generic));

        code_generic = "0000 006E 002C 0002 0156 00AB 0017 0013 0017 003D 0017 0013 0017 003D 0017 003C 0017 0013 0017 0013 0017 0013 0017 003D 0017 0013 0017 0013 0017 0013 0017 0013 0017 003D 0017 0013 0017 003D 0016 0014 0016 0013 0017 003D 0017 003D 0017 003D 0017 0013 0017 003D 0017 003D 0017 003C 0017 003D 0017 0013 0017 003D 0017 003D 0017 003D 0017 0013 0017 0013 0017 0013 0017 0013 0016 003D 0017 0013 0017 0013 0017 0013 0017 003D 0017 003D 0017 003D 0017 003D 0017 0368 0156 00AC 0017 0E17";
        patterns.put(R.id.msource, convertHexToPulses(code_generic));

        // Runs after the pattern table is built. On KitKat or later, hasIrSupport keeps the system
        // feature result from the package manager check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            initConsumerIr();
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT && getActivity().getSystemService("irda") != null) {
            initIrda();
            // Replaces the feature check with whether write_irsend was found, so a missing method
            // turns every click into the no-support toast.
            hasIrSupport = irsendMethod != null;
        }

        return rootView;
    }

    /**
     * Adds nothing to the base behaviour; all IR setup happens in onCreateView, so nothing is
     * refreshed on resume.
     */
    @Override
    public void onResume() {
        super.onResume();

    }

}
