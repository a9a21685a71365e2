/*
 * Drives an infrared remote screen whose keys send fixed codes. onCreateView inflates the layout,
 * wires a page-flip button, registers this fragment as the click listener for every key, and turns
 * each key's Pronto hex string into a comma-separated string keyed by view id. onClick picks the
 * sending path by platform level. KITKAT and later parse that string into a frequency and an int
 * array for ConsumerIrManager. Earlier levels pass the string whole to a write_irsend method found
 * by reflection on the "irda" system service. When the emitter flag is false, a key press shows a
 * toast instead of sending.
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
 * The fields below are package-visible and are filled in while onCreateView runs, before any key
 * press can be delivered.
 */
public class IrRemoteFragment40 extends Fragment implements View.OnClickListener {

    /**
     * Set only on KITKAT and later, the same platforms on which onClick calls sendConsumerIr.
     */
    ConsumerIrManager consumerIr;
    /**
     * Set only below KITKAT, and only when getSystemService("irda") returned something. Its type
     * is known only at runtime, so it is reached through reflection.
     */
    Object irdaService;
    /**
     * Stays null when write_irsend(String) is not found, and onCreateView then clears
     * hasIrEmitter.
     */
    Method irsendMethod;
    /**
     * Maps a view id to convertPattern output: the frequency in Hz, then one duration per burst
     * word, each followed by a comma.
     */
    SparseArray<String> patterns;
    /**
     * Boxed, and unboxed in both send methods, so it must be set before a click arrives.
     * onCreateView sets it from the consumer-IR feature flag and may override it below KITKAT.
     */
    Boolean hasIrEmitter;
    View rootView;
    ViewFlipper flipper;
    Button nextButton;
    Animation fadeIn, fadeOut;

    /**
     * The four header words are dropped by position, and the two sequence lengths are never read,
     * so every later word is treated as a duration. For example, "0000 0073 000C 0000 0020 0040
     * 09b7" on 4.4.3 or later gives "36044,832,1664,64662,". Fewer than four words throws
     * IndexOutOfBoundsException, and a non-hex word or a doubled space throws
     * NumberFormatException. A frequency word of 0000 divides by 0.0, and the cast then yields
     * Integer.MAX_VALUE.
     */
    protected String convertPattern(String pattern) {

        // Arrays.asList has a fixed size, so its remove would throw UnsupportedOperationException.
        // The ArrayList copy is what lets the header words be removed.
        List<String> list = new ArrayList<String>(Arrays.asList(pattern.split(" ")));

        // remove the 0000 (type)
        list.remove(0);

        // get frequency
        int frequencyVal = Integer.parseInt(list.remove(0), 16);

        // remove sequence1Len and sequence2Len
        list.remove(0);
        list.remove(0);

        // The burst values are rewritten in place, and how depends on the platform. On API 19
        // before 4.4.3 each hex word becomes its decimal carrier-cycle count, so 0020 becomes
        // "32". On 4.4.3 and up, and on HTC below 19, the count is multiplied by 26 to give roughly
        // microseconds, so 0020 becomes "832". On other pre-19 devices each hex word becomes its
        // decimal count too.
        for (int i = 0; i < list.size(); i++) {
            // The HTC test is only reached when SDK_INT is below 19, because every SDK_INT of 19
            // or more already takes the left side of the ||.
            if (Build.VERSION.SDK_INT == 19 && Build.VERSION.RELEASE.compareTo("4.4.3") < 0)
                list.set(i, Integer.toString(Integer.parseInt(list.get(i), 16)));
            else if (Build.VERSION.SDK_INT >= 19 || Build.MANUFACTURER.equalsIgnoreCase("HTC") )
                list.set(i, Integer.toString((Integer.parseInt(list.get(i), 16))*26));
            else
                list.set(i, Integer.toString(Integer.parseInt(list.get(i), 16)));
        }

        // Pronto frequency word to carrier frequency in Hz
        double periodMicros = frequencyVal * 0.241246;
        // For example, 0x73 = 115 gives 115 * 0.241246 ≈ 27.74, and 1000000 / 27.74 ≈ 36044.
        // The result is a frequency in Hz, which is what ConsumerIrManager.transmit expects.
        int frequencyHz = (int) (1000000 / periodMicros);

        // add frequency on beginning of list
        list.add(0, Integer.toString(frequencyHz));

        // Every value, including the last, is followed by a comma. The readers use
        // String.split(","), which drops the trailing empty string, so the frequency is element 0
        // and nothing empty follows the durations.
        String s = "";
        for (String l : list) {
            s += l + ",";
        }
        return s;
    }

    @TargetApi(23)
    public void initConsumerIr() {
        // Called from onCreateView only on KITKAT and later, so consumerIr stays null on older
        // levels, where onClick never calls sendConsumerIr.
        consumerIr = (ConsumerIrManager) getActivity().getSystemService(Context.CONSUMER_IR_SERVICE);
    }

    public void initIrda() {
        // onCreateView calls this only after checking that the same lookup is non-null, because
        // getClass on a null result would throw NullPointerException.
        irdaService = getActivity().getSystemService("irda");
        Class<? extends Object> irdaClass = irdaService.getClass();
        try {
            Class<?> partypes[] = new Class[1];
            partypes[0] = String.class;
            // getMethod finds only public methods, inherited ones included, taking exactly one
            // String. On a miss the stack trace is printed and irsendMethod keeps its previous
            // value, which is null on a first call.
            irsendMethod = irdaClass.getMethod("write_irsend", partypes);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
    }

    /**
     * Every key except the page-flip button is routed here, because onCreateView registers this
     * fragment for each of them. The page-flip button has its own anonymous listener.
     */
    @Override
    public void onClick(View v) {
        // KITKAT is level 19, the same threshold convertPattern uses to choose its duration
        // format. The two branches cover every level, so exactly one path runs per click.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
            sendConsumerIr(v);
        else if(Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT)
            sendViaIrda(v);
    }

    @TargetApi(23)
    private void sendConsumerIr(View v) {
        // SparseArray.get returns null for an id with no entry, so an unmapped view falls to the
        // else branch.
        String pattern = patterns.get(v.getId());
        if (pattern != null && hasIrEmitter) {
            String[] vals = pattern.split(",");
            // vals[0] holds the frequency, so the duration array is one shorter. For
            // "36044,832,1664,64662," it becomes {832, 1664, 64662}, sent at 36044 Hz.
            int[] transmitPattern = new int[vals.length - 1];
            for (int i = 0; i < transmitPattern.length; i++) {
                // This parse runs outside the try below, so a malformed duration would throw out
                // of onClick rather than be caught.
                transmitPattern[i] = Integer.parseInt(vals[i + 1]);
                Log.d("PATTERN", vals[i + 1]);
            }
            try {
                // The same frame is transmitted twice in a row, each call its own transmission,
                // with the same frequency and durations.
                consumerIr.transmit(Integer.parseInt(vals[0]), transmitPattern);
                consumerIr.transmit(Integer.parseInt(vals[0]), transmitPattern);
                Log.d("FREQ", vals[0]);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        } else {
            // The toast appears only when there is no emitter. With an emitter but no pattern for
            // the view, the press does nothing.
            if(!hasIrEmitter)
            Toast.makeText(getActivity().getApplicationContext(), getString(R.string.your_device_has_no_ir_emitter), Toast.LENGTH_LONG).show();
        }
    }

    private void sendViaIrda(View v) {
        String pattern = patterns.get(v.getId());
        if (pattern != null && hasIrEmitter) {
            try {
                // The whole converted string, commas included, is passed to write_irsend
                // unchanged. irsendMethod is null when the emitter check failed or the lookup
                // failed, and hasIrEmitter is then false.
                irsendMethod.invoke(irdaService, pattern);
            } catch (IllegalArgumentException e) {
                // Each reflective failure is printed and the key press is dropped, and no toast is
                // shown on this path.
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        }
        else
        {
            if(!hasIrEmitter)
                Toast.makeText(getActivity().getApplicationContext(), getString(R.string.your_device_has_no_ir_emitter), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false, so the container, not this call, adds the view. The view is also
        // kept in rootView for the lookups below.
        rootView = inflater.inflate(R.layout.fragment_ir_remote_samsung, container, false);

        nextButton = (Button) rootView.findViewById(R.id.next_button);
        flipper = (ViewFlipper) rootView.findViewById(R.id.view_flipper);

        // The application context is used for loading both fades. They are set on the flipper once
        // here and then reused for every page change.
        fadeIn = AnimationUtils.loadAnimation(getContext().getApplicationContext(),android.R.anim.fade_in);
        fadeOut = AnimationUtils.loadAnimation(getContext().getApplicationContext(),android.R.anim.fade_out);

        flipper.setInAnimation(fadeIn);
        flipper.setOutAnimation(fadeOut);

        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ViewFlipper.showNext wraps from the last child back to the first, so repeated
                // presses cycle through the pages.
                flipper.showNext();
            }
        });

        // check if device has ir emitter
        hasIrEmitter = getActivity().getApplicationContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CONSUMER_IR);

        // set on click listeners
        ((Button) rootView.findViewById(R.id.on_off)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.b0)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.b1)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.b2)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.b3)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.b4)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.b5)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.b6)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.b7)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.b8)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.b9)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.vol_up)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.vol_down)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.ch_up)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.ch_down)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.mute)).setOnClickListener(this);
        ((Button) rootView.findViewById(2131755293)).setOnClickListener(this);
        ((Button) rootView.findViewById(2131755305)).setOnClickListener(this);
        ((Button) rootView.findViewById(2131755307)).setOnClickListener(this);
        ((Button) rootView.findViewById(2131755309)).setOnClickListener(this);
        ((Button) rootView.findViewById(2131755310)).setOnClickListener(this);
        ((Button) rootView.findViewById(2131755313)).setOnClickListener(this);
        ((Button) rootView.findViewById(2131755316)).setOnClickListener(this);
        ((Button) rootView.findViewById(2131755317)).setOnClickListener(this);
        ((Button) rootView.findViewById(2131755319)).setOnClickListener(this);
        ((Button) rootView.findViewById(2131755320)).setOnClickListener(this);
        ((Button) rootView.findViewById(2131755321)).setOnClickListener(this);
        ((Button) rootView.findViewById(2131755322)).setOnClickListener(this);
        ((Button) rootView.findViewById(2131755323)).setOnClickListener(this);


        // The map is rebuilt on every onCreateView. The listeners above can already fire, but
        // clicks are dispatched only after this method returns on the main thread, so the map is
        // complete by then.
        patterns = new SparseArray<>();

        // buttons (Pronto hex codes)

        // on off
        String on_off = "0000 0073 000C 0000 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0040 0020 0020 09b7";
        // mute
        String mute = "0000 0073 000C 0000 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0040 0040 0020 09b7";
        // 0
        String b0 = "0000 0073 000D 0000 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 09b7";
        // 1
        String b1 = "0000 0073 000D 0000 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 09b7";
        //2
        String b2 = "0000 0073 000C 0000 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 09b7";
        // 3
        String b3 = "0000 0073 000D 0000 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0020 09b7";
        // 4
        String b4 = "0000 0073 000C 0000 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 09b7";
        // 5
        String b5 = "0000 0073 000C 0000 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0040 0020 09b7";
        // 6
        String b6 = "0000 0073 000C 0000 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0040 09b7";
        // 7
        String b7 = "0000 0073 000D 0000 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 09b7";
        // 8
        String b8 = "0000 0073 000C 0000 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0020 0020 09b7";
        // 9
        String b9 = "0000 0073 000C 0000 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0040 0020 09b7";
        // vol up
        String vol_up = "0000 0073 000C 0000 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0020 0020 0020 0020 09b7";
        //vol down
        String vol_down = "0000 0073 000C 0000 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0020 0020 0040 0020 09b7";
        // ch up
        String ch_up = "0000 0073 000C 0000 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0020 0020 0020 0020 0020 0020 09b7";
        // ch down
        String ch_down = "0000 0073 000C 0000 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0020 0020 0020 0020 0040 0020 09B7";

        // Each key is converted once here at view creation, so a click only splits and parses
        // decimal integers. The sixteen named ids listed here are the same ones given listeners
        // above.
        patterns.put(R.id.on_off, convertPattern(on_off));
        patterns.put(R.id.mute, convertPattern(mute));
        patterns.put(R.id.b0, convertPattern(b0));
        patterns.put(R.id.b1, convertPattern(b1));
        patterns.put(R.id.b2, convertPattern(b2));
        patterns.put(R.id.b3, convertPattern(b3));
        patterns.put(R.id.b4, convertPattern(b4));
        patterns.put(R.id.b5, convertPattern(b5));
        patterns.put(R.id.b6, convertPattern(b6));
        patterns.put(R.id.b7, convertPattern(b7));
        patterns.put(R.id.b8, convertPattern(b8));
        patterns.put(R.id.b9, convertPattern(b9));
        patterns.put(R.id.vol_up, convertPattern(vol_up));
        patterns.put(R.id.vol_down, convertPattern(vol_down));
        patterns.put(R.id.ch_up, convertPattern(ch_up));
        patterns.put(R.id.ch_down, convertPattern(ch_down));

        // These numeric keys are the same thirteen literals registered as listeners above. The
        // entries are put in a different order, which does not matter because SparseArray looks
        // them up by key. Several codes here declare 000B as their length, which convertPattern
        // ignores.
        patterns.put(2131755293,
                convertPattern("0000 0073 000B 0000 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0040 0040 09b7"));
        patterns.put(2131755305,
                convertPattern("0000 0073 000D 0000 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 09B7"));
        patterns.put(2131755307,
                convertPattern("0000 0073 000D 0000 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 09B7"));
        patterns.put(2131755309,
                convertPattern("0000 0073 000B 0000 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0040 0040 0040 0020 09B7"));
        patterns.put(2131755316,
                convertPattern("0000 0073 000B 0000 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0040 0040 0020 0020 09B7"));
        patterns.put(2131755310,
                convertPattern("0000 0073 000C 0000 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0040 0020 0020 0020 0020 09B7"));
        patterns.put(2131755317,
                convertPattern("0000 0073 000C 0000 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0040 0020 0020 0020 0020 0020 09B7"));
        patterns.put(2131755319,
                convertPattern("0000 0073 000C 0000 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0040 0020 0020 0020 09b7"));
        patterns.put(2131755313,
                convertPattern("0000 0073 000B 0000 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0040 0020 0020 0040 09B7"));
        patterns.put(2131755320,
                convertPattern("0000 0073 000C 0000 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0040 0040 0020 0020 0020 09B7"));
        patterns.put(2131755321,
                convertPattern("0000 0073 000B 0000 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0040 0040 0040 09B7"));
        patterns.put(2131755322,
                convertPattern("0000 0073 000B 0000 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0040 0040 0020 0020 0020 0020 09B7"));
        patterns.put(2131755323,
                convertPattern("0000 0073 000B 0000 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0040 0040 0040 0020 0020 0020 09B7"));

        // Initialisation follows the same KITKAT split as onClick. On older platforms the IR
        // service is looked up only when the "irda" service exists, and the emitter flag then
        // follows the method lookup.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
            initConsumerIr();
        else if(Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT)
            if(getActivity().getSystemService("irda") != null) {
                // Runs only on levels below KITKAT when the service exists. If the service is
                // absent, the flag keeps the value of the feature check.
                initIrda();
                // The feature-flag result is replaced by whether the reflective lookup succeeded,
                // so sendViaIrda runs only when irsendMethod is non-null.
                hasIrEmitter = irsendMethod != null;
            }

        // By now patterns, the flag and the chosen IR handle are all set, the state onClick
        // depends on.
        return rootView;
    }

    @Override
    public void onResume() {
        // Only defers to the base class. The IR setup lives in onCreateView and is not repeated on
        // resume.
        super.onResume();
    }
}
