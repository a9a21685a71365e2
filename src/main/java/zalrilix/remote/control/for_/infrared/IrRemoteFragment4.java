/*
 * Turns a fixed set of remote-control buttons into infrared transmissions. When the view is
 * created, each button id is mapped to a pattern string built from a hex code by buildPattern. The
 * fragment then picks one of two senders by API level: the platform ConsumerIrManager from KitKat
 * on, or, on older releases, an "irda" system service whose write_irsend method is found by
 * reflection. Clicks on those buttons go to onClick, which looks up the button's pattern and
 * passes it to the chosen sender, or shows a toast when no emitter was detected. A separate next
 * button only flips between pages of a ViewFlipper with fade animations.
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
 * Its fields are filled in by onCreateView and read by the click handlers, so both sending paths
 * depend on that method having run for the current view.
 */
public class IrRemoteFragment4 extends Fragment implements View.OnClickListener {
    /**
     * Boxed flag set in onCreateView from the feature or service check, then narrowed on older
     * releases to whether write_irsend was found; both senders unbox it, so it must be set before
     * any click arrives.
     */
    Boolean hasIrEmitter;
    View rootView;
    /**
     * Maps a button's view id to its pattern string, which holds the carrier value first and then
     * the durations, each followed by a comma; filled by onCreateView.
     */
    SparseArray<String> patternsByButton;
    /**
     * Assigned only on KitKat and later, by initConsumerIr; it stays null on older releases, where
     * sendIrda is used instead.
     */
    ConsumerIrManager consumerIrManager;
    /**
     * The "irda" system service object and its reflected write_irsend(String) method are used only
     * below KitKat; irsendMethod stays null if the lookup fails.
     */
    Object irdaService;
    Method irsendMethod;
    Button nextButton;
    /**
     * Fade animations loaded in onCreateView and attached to the flipper for page changes.
     */
    Animation inAnimation = null;
    Animation outAnimation = null;
    ViewFlipper flipper = null;

    @TargetApi(Build.VERSION_CODES.M)
    private void sendConsumerIr(View view) {
        // Returns null for a view id with no entry; nothing is then sent, and if an emitter exists
        // no message is shown either.
        String patternString = patternsByButton.get(view.getId());
        if (patternString != null && hasIrEmitter) {
            // split drops the trailing empty string left by buildPattern's final comma, so
            // "259071,10,20," yields three tokens: token 0 is the carrier value and the rest are
            // durations.
            String[] patternStr = patternString.split(",");
            // One slot fewer than the tokens, because token 0 is the carrier value and not a
            // duration; for the three-token example, pattern is {10, 20}.
            int[] pattern = new int[patternStr.length - 1];
            for (int i = 0; i < pattern.length; i++) {
                // Each entry must parse as a decimal int; anything else throws
                // NumberFormatException here, and this catch block does not cover it.
                pattern[i] = Integer.parseInt(patternStr[i + 1]);
                Log.d("PATTERN", patternStr[i + 1]);
            }
            try {
                // transmit takes the carrier frequency in hertz and the on/off durations in
                // microseconds; the same call is made twice, so each press sends the pattern two
                // times back to back.
                consumerIrManager.transmit(Integer.parseInt(patternStr[0]), pattern);
                consumerIrManager.transmit(Integer.parseInt(patternStr[0]), pattern);
                Log.d("FREQ", patternStr[0]);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        } else if (!hasIrEmitter) {
            Toast.makeText(getActivity().getApplicationContext(), getString(R.string.no_ir_emitter_available), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Pre-KitKat sender: passes the whole stored pattern string, trailing comma included, to the
     * reflected method in one call, unlike sendConsumerIr, which splits it and transmits twice.
     */
    private void sendIrda(View view) {
        String patternString = patternsByButton.get(view.getId());
        if (patternString != null && hasIrEmitter) {
            try {
                // The built string is passed unchanged to the reflected write_irsend method;
                // irsendMethod stays null if the lookup failed, but hasIrEmitter is then false.
                irsendMethod.invoke(irdaService, patternString);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        } else if (!hasIrEmitter) {
            Toast.makeText(getActivity().getApplicationContext(), getString(R.string.no_ir_emitter_available), Toast.LENGTH_LONG).show();
        }
    }

    // Converts a Pronto hex code into "frequency,duration,duration,..." for the IR emitter
    protected String buildPattern(String code) {
        // Tokens are split on single spaces only, so the code must have exactly one space between
        // hex words; the copy into an ArrayList is needed because Arrays.asList returns a
        // fixed-size list that would reject remove.
        List<String> elements = new ArrayList<String>(Arrays
                .asList(code.split(" ")));

        // Drops the first header word unread, leaving the frequency word at index 0.
        elements.remove(0);
        // Reads the second header word as hex; with a made-up word "0010", frequency is 16.
        int frequency = Integer.parseInt(elements.remove(0), 16);

        // Drops the next two header words unread, so from here on elements holds only the duration
        // words, in order.
        elements.remove(0);
        elements.remove(0);

        // Each duration word is parsed as hex; for example, a word "000A" becomes 10, or 260 in
        // the branch that multiplies by 26.
        for (int i = 0; i < elements.size(); i++) {
            // On API 19 before release 4.4.3 the durations stay as carrier cycle counts; they are
            // only converted from hex to decimal.
            if ((Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT)
                    && (Build.VERSION.RELEASE.compareTo("4.4.3") < 0)) {
                elements.set(i,
                        Integer.toString(Integer.parseInt(elements.get(i), 16)));
            } else if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
                    || (Build.MANUFACTURER.equalsIgnoreCase("HTC"))) {
                elements.set(i,
                        Integer.toString(Integer.parseInt(elements.get(i), 16) * 26));
            } else {
                elements.set(i,
                        Integer.toString(Integer.parseInt(elements.get(i), 16)));
            }
        }

        // Prepends the carrier value, truncated to int: for frequency 16 it is 1000000 / (16 *
        // 0.241246) = 1000000 / 3.859936 ≈ 259071.7, stored as "259071"; a frequency word of zero
        // gives Infinity in double arithmetic, which the cast turns into Integer.MAX_VALUE.
        elements.add(0, Integer.toString((int) (1000000 / (frequency * 0.241246))));

        // Appends a comma after every element, so the result always ends in one, for example
        // "259071,10,20,"; sendConsumerIr's split discards the trailing empty piece.
        StringBuilder builder = new StringBuilder();
        for (String s : elements) {
            builder.append(s.toString()).append(",");
        }

        return builder.toString();
    }

    @TargetApi(Build.VERSION_CODES.M)
    public void initConsumerIr() {
        // Called from onCreateView on KitKat and later; sendConsumerIr only uses this manager when
        // hasIrEmitter is true.
        consumerIrManager = (ConsumerIrManager) getActivity().getSystemService(Context.CONSUMER_IR_SERVICE);
    }

    public void initIrda() {
        // Called only when the same lookup in onCreateView returned non-null, so getClass below
        // has an object to work on.
        irdaService = getActivity().getSystemService("irda");
        Class[] parameter = new Class[1];
        parameter[0] = String.class;
        Class<?> c = irdaService.getClass();
        try {
            // getMethod finds only public methods, inherited ones included, with exactly one
            // String parameter; on failure irsendMethod keeps its previous value, null on the
            // first call, which onCreateView turns into hasIrEmitter = false.
            irsendMethod = c.getMethod("write_irsend", parameter);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        // The two conditions cover every API level, so exactly one sender runs, and it is the same
        // one whose service onCreateView initialised.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            sendConsumerIr(v);
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            sendIrda(v);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with attachToRoot false; the fragment framework adds the returned view to the
        // container itself.
        rootView = inflater.inflate(R.layout.fragment_ir_4,
                container, false);

        nextButton = (Button) rootView.findViewById(R.id.next_button);
        flipper = (ViewFlipper) rootView.findViewById(R.id.flipper);
        // Animations load from the application context; the next button cycles the flipper's child
        // pages with these fades, and showNext wraps from the last page back to the first.
        Context context = getContext().getApplicationContext();
        inAnimation = AnimationUtils.loadAnimation(context, android.R.anim.fade_in);
        outAnimation = AnimationUtils.loadAnimation(context, android.R.anim.fade_out);
        flipper.setInAnimation(inAnimation);
        flipper.setOutAnimation(outAnimation);
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                flipper.showNext();
            }
        });

        PackageManager pm = getActivity().getApplicationContext().getPackageManager();
        // Below KitKat this only asks whether an "irda" service object exists; after initIrda it
        // is narrowed to also require the write_irsend method.
        hasIrEmitter = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
                ? pm.hasSystemFeature(PackageManager.FEATURE_CONSUMER_IR)
                : getActivity().getSystemService("irda") != null;

        // Each remote button sends its click to this fragment's onClick, which finds the code by
        // view id; every id registered here also gets an entry in patternsByButton below.
        Button powerButton = (Button) rootView.findViewById(R.id.power_button);
        powerButton.setOnClickListener(this);

        Button chHigh = (Button) rootView.findViewById(R.id.ch_high_button);
        chHigh.setOnClickListener(this);

        Button chLow = (Button) rootView.findViewById(R.id.ch_low_button);
        chLow.setOnClickListener(this);

        Button vHigh = (Button) rootView.findViewById(R.id.v_high_button);
        vHigh.setOnClickListener(this);

        Button num1 = (Button) rootView.findViewById(R.id.num_1_button);
        num1.setOnClickListener(this);

        Button num2 = (Button) rootView.findViewById(R.id.num_2_button);
        num2.setOnClickListener(this);

        Button num3 = (Button) rootView.findViewById(R.id.num_3_button);
        num3.setOnClickListener(this);

        Button num4 = (Button) rootView.findViewById(R.id.num_4_button);
        num4.setOnClickListener(this);

        Button num5 = (Button) rootView.findViewById(R.id.num_5_button);
        num5.setOnClickListener(this);

        Button num6 = (Button) rootView.findViewById(R.id.num_6_button);
        num6.setOnClickListener(this);

        Button num7 = (Button) rootView.findViewById(R.id.num_7_button);
        num7.setOnClickListener(this);

        Button rew = (Button) rootView.findViewById(R.id.rew_button);
        rew.setOnClickListener(this);

        Button playPause = (Button) rootView.findViewById(R.id.play_pause_button);
        playPause.setOnClickListener(this);

        Button ff = (Button) rootView.findViewById(R.id.ff_button);
        ff.setOnClickListener(this);

        Button power2 = (Button) rootView.findViewById(R.id.power_2_button);
        power2.setOnClickListener(this);

        Button src = (Button) rootView.findViewById(R.id.source_button);
        src.setOnClickListener(this);

        Button config = (Button) rootView.findViewById(R.id.config_button);
        config.setOnClickListener(this);

        Button menu = (Button) rootView.findViewById(R.id.menu_button);
        menu.setOnClickListener(this);

        Button input = (Button) rootView.findViewById(R.id.input_button);
        input.setOnClickListener(this);

        Button ok = (Button) rootView.findViewById(R.id.ok_button);
        ok.setOnClickListener(this);

        Button up = (Button) rootView.findViewById(R.id.up_button);
        up.setOnClickListener(this);

        Button down = (Button) rootView.findViewById(R.id.down_button);
        down.setOnClickListener(this);

        Button left = (Button) rootView.findViewById(R.id.left_button);
        left.setOnClickListener(this);

        Button right = (Button) rootView.findViewById(R.id.right_button);
        right.setOnClickListener(this);

        Button back = (Button) rootView.findViewById(R.id.back_button);
        back.setOnClickListener(this);

        Button clearBack = (Button) rootView.findViewById(R.id.clear_back_button);
        clearBack.setOnClickListener(this);

        Button record = (Button) rootView.findViewById(R.id.record_button);
        record.setOnClickListener(this);

        Button stop = (Button) rootView.findViewById(R.id.stop_button);
        stop.setOnClickListener(this);

        Button enter = (Button) rootView.findViewById(R.id.enter_button);
        enter.setOnClickListener(this);
        
        // Built after the listeners are set; clicks are only delivered once the view is on screen,
        // after this method returns.
        patternsByButton = new SparseArray<String>();

        // Each code is converted once per view creation; buildPattern reads the Build values at
        // this point, so the stored strings already carry the duration scaling chosen for this
        // device.
        patternsByButton.put(R.id.power_2_button, buildPattern("0000 006D 0022 0002 0156 00AB 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0016 0015 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 0678 0157 0055 0015 0678"));
        patternsByButton.put(R.id.source_button, buildPattern("0000 006D 0022 0002 0157 00AB 0015 0040 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 0675 0156 0055 0015 0E45"));
        patternsByButton.put(R.id.config_button, buildPattern("0000 006D 0022 0002 0157 00AB 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0676 0157 0055 0015 0676"));
        patternsByButton.put(R.id.play_pause_button, buildPattern("0000 006D 0022 0002 0157 00AB 0015 0040 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 0675 0156 0055 0015 0E45"));
        patternsByButton.put(R.id.rew_button, buildPattern("0000 006D 0022 0002 0157 00AB 0015 0040 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 0675 0155 0055 0015 0E44"));
        patternsByButton.put(R.id.ff_button, buildPattern("0000 006D 0022 0002 0156 00AB 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 0677 0156 0055 0015 0E44"));
        patternsByButton.put(R.id.input_button, buildPattern("0000 006D 0022 0002 0156 00AB 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 0672 0155 0055 0015 0E3D"));
        patternsByButton.put(R.id.menu_button, buildPattern("0000 006D 0022 0002 0155 00AA 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 0670 0155 0055 0016 0E38"));
        patternsByButton.put(R.id.back_button, buildPattern("0000 006D 0022 0002 0155 00AB 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0015 0040 0015 0015 0016 003F 0016 0671 0155 0055 0015 0E3C"));
        patternsByButton.put(R.id.stop_button, buildPattern("0000 006D 0022 0002 0156 00AB 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0040 0015 0016 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 0673 0155 0055 0015 0E3E"));
        patternsByButton.put(R.id.record_button, buildPattern("0000 006D 0022 0002 0155 00AB 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 0675 0156 0055 0015 0E44"));
        patternsByButton.put(R.id.up_button, buildPattern("0000 006D 0022 0002 0155 00AB 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0016 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0015 0016 003F 0016 0672 0155 0055 0015 0E3D"));
        patternsByButton.put(R.id.left_button, buildPattern("0000 006D 0022 0002 0157 00AB 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 0679 0156 0055 0015 0E48"));
        patternsByButton.put(R.id.right_button, buildPattern("0000 006D 0022 0002 0156 00AB 0016 003F 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0016 0015 0040 0015 0040 0015 003F 0016 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0679 0156 0055 0015 0E48"));
        patternsByButton.put(R.id.down_button, buildPattern("0000 006D 0022 0002 0156 00AB 0016 003F 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0016 0015 0040 0015 0040 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 0676 0156 0055 0015 0E45"));
        patternsByButton.put(R.id.ok_button, buildPattern("0000 006D 0022 0002 0157 00AB 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 0015 0015 0016 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 0676 0156 0055 0015 0E45"));
        patternsByButton.put(R.id.v_high_button, buildPattern("0000 006D 0022 0002 0156 00AB 0016 003F 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0016 0015 0040 0015 003F 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0678 0156 0055 0015 0E46"));
        patternsByButton.put(R.id.ch_high_button, buildPattern("0000 006D 0022 0002 0156 00AB 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0016 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 0675 0156 0055 0015 0E45"));
        patternsByButton.put(R.id.ch_low_button, buildPattern("0000 006D 0022 0002 0156 00AB 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0016 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 0678 0156 0055 0015 0E46"));
        patternsByButton.put(R.id.power_button, buildPattern("0000 006D 0022 0002 0156 00AB 0016 003F 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0016 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 0675 0156 0055 0015 0E44"));
        patternsByButton.put(R.id.enter_button, buildPattern("0000 006D 0022 0002 0157 00AB 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0016 003F 0015 0679 0156 0055 0015 0E48"));
        patternsByButton.put(R.id.clear_back_button, buildPattern("0000 006D 0022 0002 0156 00AB 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0678 0156 0055 0015 0E47"));
        patternsByButton.put(R.id.num_1_button, buildPattern("0000 006D 0022 0002 0156 00AB 0016 003F 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0016 0015 003F 0016 003F 0016 003F 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0678 0156 0055 0015 0E46"));
        patternsByButton.put(R.id.num_2_button, buildPattern("0000 006D 0022 0002 0156 00AB 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0016 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0040 0015 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0677 0156 0055 0015 0E48"));
        patternsByButton.put(R.id.num_3_button, buildPattern("0000 006D 0022 0002 0156 00AB 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0678 0156 0055 0015 0E46"));
        patternsByButton.put(R.id.num_4_button, buildPattern("0000 006D 0022 0002 0156 00AB 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 003F 0016 0015 0015 0040 0015 0015 0016 003F 0016 0015 0016 0015 0015 0040 0015 0016 0015 0040 0015 0015 0016 003F 0016 0015 0016 003F 0016 0674 0155 0055 0016 0674"));
        patternsByButton.put(R.id.num_5_button, buildPattern("0000 006D 0022 0002 0156 00AB 0016 003F 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0040 0015 0040 0015 0016 0015 0040 0015 0015 0016 003F 0016 0015 0016 003F 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 0015 0015 0040 0015 0679 0156 0055 0016 0679"));
        patternsByButton.put(R.id.num_6_button, buildPattern("0000 006D 0022 0002 0156 00AB 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 003F 0015 0016 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 0015 0015 0040 0015 0016 0015 0040 0015 003F 0016 003F 0016 0676 0157 0055 0015 0676"));
        patternsByButton.put(R.id.num_7_button, buildPattern("0000 006D 0022 0002 0155 00AB 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0015 0016 003F 0016 0015 0016 0015 0015 0016 0015 0015 0016 003F 0016 0015 0016 003F 0016 0015 0015 0040 0015 0677 0156 0055 0016 0677"));

        // Runs after the patterns are built; on the older path hasIrEmitter is true only when the
        // "irda" service exists, so initIrda's getClass call has an object.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            initConsumerIr();
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT && hasIrEmitter) {
            initIrda();
            // Clears the emitter flag when reflection failed, so sendIrda shows the toast instead
            // of invoking a null Method.
            hasIrEmitter = irsendMethod != null;
        }
        return rootView;
    }

    @Override
    public void onResume() {
        // No extra work on resume; the IR service and the patterns set up in onCreateView are kept
        // as they are.
        super.onResume();
    }
}
