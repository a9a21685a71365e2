/*
 * A fragment that shows a set of remote-control buttons inside a view flipper and sends an
 * infrared code for each press. When the view is created, it registers itself as the click
 * listener on the buttons. It then turns a fixed hex code for each button id into a comma string
 * of a carrier frequency followed by durations, and picks a sending path by SDK level. On SDK 19
 * and up, a press splits that string and passes it to ConsumerIrManager; below 19, the whole
 * string goes to a write_irsend method found by reflection on the "irda" system service. The
 * hasIrEmitter flag, set during view creation, decides whether a press sends or shows a toast.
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
 * Every field used on a click is filled in onCreateView, so that method must run before any button
 * press is handled.
 */
public class IrRemoteFragment49 extends Fragment implements View.OnClickListener {

    // IRDA support
    /**
     * getSystemService("irda")
     */
    Object irdaService;
    /**
     * Stays null unless initIrda finds a public write_irsend(String) on the irda service; the
     * pre-19 setup in onCreateView derives hasIrEmitter from it.
     */
    Method irsendMethod;

    Button nextButton;
    // Data
    SparseArray<String> patterns;
    // General
    Boolean hasIrEmitter;
    // SDK 19+
    ConsumerIrManager consumerIrManager;
    View rootView;
    /**
     * Pages of the remote layout; nextButton advances it with the fade animations held in the two
     * fields below.
     */
    ViewFlipper flipper;
    Animation inAnimation;
    Animation outAnimation;

    /**
     * Looks up the clicked view's id in patterns. It sends only when an entry exists and
     * hasIrEmitter is true, shows a toast when hasIrEmitter is false whatever the id, and does
     * nothing for an unmapped id on a device with an emitter.
     */
    @TargetApi(23)
    private void sendConsumerIr(View view) {
        String pattern = patterns.get(view.getId());
        if (pattern != null && hasIrEmitter) {
            // Used on SDK >= 19 (KitKat and up)
            String[] pat = pattern.split(",");
            // The string from parsePattern ends with a comma, and split drops the trailing empty
            // piece, so "36044,832,832," gives three parts: pat[0] is the frequency and the other
            // two become pat_int.
            int[] pat_int = new int[pat.length - 1];
            for (int i = 0; i < pat_int.length; i++) {
                // Offset by one because pat[0] is the frequency, not a duration.
                pat_int[i] = Integer.parseInt(pat[i + 1]);
                Log.d("PATTERN", pat[i + 1]);
            }
            try {
                // The same frequency and durations are transmitted twice back to back. A
                // NumberFormatException from parsing pat[0] is also an IllegalArgumentException,
                // so it lands in the catch below and the press sends nothing.
                consumerIrManager.transmit(Integer.parseInt(pat[0]), pat_int);
                consumerIrManager.transmit(Integer.parseInt(pat[0]), pat_int);
                Log.d("FREQ", pat[0]);

            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        } else if (hasIrEmitter == false) {
            // Shown through the application context with the noirsnd message whenever the flag is
            // false, even for buttons with no pattern.
            Toast.makeText(getActivity().getApplicationContext(),
                    getString(R.string.noirsnd), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Used below SDK 19. irdaService and irsendMethod are only set when initIrda ran, which needs
     * the irda service; hasIrEmitter is true only when the method was found, and this call is
     * only reached when hasIrEmitter is true.
     */
    private void sendIrdaCommand(View view) {
        String IR_cmd = patterns.get(view.getId());
        if (IR_cmd != null && hasIrEmitter) {
            // Used below SDK 19 through the IRDA service
            try {
                // The whole comma string, frequency first, is passed as the single String
                // argument; any reflection failure is printed and the press is dropped.
                irsendMethod.invoke(irdaService, IR_cmd);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        } else if (hasIrEmitter == false) {
            Toast.makeText(getActivity().getApplicationContext(),
                    getString(R.string.noirsnd), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Turns a space-separated hex code into the comma string that both send paths use. Of the four
     * header tokens only the second is kept, as the clock index; the third and fourth are
     * discarded unread, and every remaining token becomes a decimal duration scaled according to
     * the device.
     */
    protected String parsePattern(String prontoPattern) {
        List<String> clock_list = new ArrayList<>(Arrays.asList(prontoPattern.split(" ")));
        clock_list.remove(0); // Useless information
        // Parsed as hex, so "0073" gives a clock index of 115.
        int clock_index = Integer.parseInt(clock_list.remove(0), 16);
        clock_list.remove(0); // Useless information
        clock_list.remove(0); // Useless information
        // Parse every item by converting into integer
        for (int i = 0; i < clock_list.size(); i++) {
            // On SDK 19 before 4.4.3, and below 19 on non-HTC devices, the burst values stay as
            // raw carrier-cycle counts. 0x0020 becomes "32" and 0x0CC5 becomes "3269".
            if (Build.VERSION.SDK_INT == 19 && Build.VERSION.RELEASE.compareTo("4.4.3") < 0) {
                clock_list.set(i, Integer.toString(Integer.parseInt(clock_list.get(i), 16)));
            } else if (Build.VERSION.SDK_INT >= 19 || Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
                // Every other case multiplies by 26: SDK 19 from 4.4.3 on, later SDKs, and HTC
                // devices below 19. So 0x0020 gives 832 and 0x0040 gives 1664. The release check
                // above compares strings character by character, so "4.4.2" takes the first branch
                // and "4.4.4" takes this one.
                clock_list.set(i,
                        Integer.toString(Integer.parseInt(clock_list.get(i), 16) * 26));
            } else {
                clock_list.set(i, Integer.toString(Integer.parseInt(clock_list.get(i), 16)));
            }
        }

        // With clock index 115 the period is 0.241246 × 115 ≈ 27.743, and 1000000 / 27.743
        // truncates to 36044. A clock index of 0 would divide by zero into Infinity, which the int
        // cast turns into Integer.MAX_VALUE.
        double periodMicros = 0.241246 * clock_index;
        int frequencyHz = (int) (1000000.0 / periodMicros);

        // SDK 19+
        clock_list.add(0, Integer.toString(frequencyHz));
        // The frequency comes first, then the durations, and each item is followed by a comma, so
        // the result always ends in one.
        String result = "";
        for (String item : clock_list) {
            result += item + ",";
        }

        return result;
    }

    @TargetApi(23)
    public void initConsumerIr() {
        // Called from onCreateView only on SDK 19 and up; sendConsumerIr transmits through this
        // manager.
        consumerIrManager = (ConsumerIrManager) this.getActivity().getSystemService(Context.CONSUMER_IR_SERVICE);
    }

    /**
     * onCreateView calls this only after getSystemService("irda") returned non-null, so getClass
     * below has an object. If the method is not found, the exception is printed and irsendMethod
     * stays null, which onCreateView turns into hasIrEmitter false.
     */
    public void initIrda() {
        try {
        /*
       Get IR TX Service
      */
            irdaService = this.getActivity().getSystemService("irda");

        /*
       Find IR Transmit (no return String) public method
      */
            Class<?> irdaClass = irdaService.getClass();
            @SuppressWarnings("rawtypes")
            Class[] argStrTypes = new Class[1]; // Parameter types
            argStrTypes[0] = String.class;
            // getMethod matches public methods only, including inherited ones, taking exactly one
            // String parameter.
            irsendMethod = irdaClass.getMethod("write_irsend", argStrTypes);

        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        // The two branches cover every SDK level, so each press takes exactly one send path, and
        // both paths read the same pattern string.
        if (Build.VERSION.SDK_INT >= 19) { // KitKat
            sendConsumerIr(v);
        } else if (Build.VERSION.SDK_INT < 19) {
            sendIrdaCommand(v);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.layout_fragment_2, container, false);

        nextButton = (Button) rootView.findViewById(R.id.next_button);
        flipper = (ViewFlipper) rootView.findViewById(R.id.flipper);

        // Both fades load from the application context, not the hosting activity.
        inAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_in);
        outAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_out);
        flipper.setInAnimation(inAnimation);
        flipper.setOutAnimation(outAnimation);
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // showNext wraps from the last child back to the first, so repeated presses cycle
                // through the pages.
                flipper.showNext();
            }
        });
        // Must be set before the init calls below; the older-SDK path replaces it with the result
        // of the irda lookup.
        hasIrEmitter = getActivity().getApplicationContext().getPackageManager().hasSystemFeature("android.hardware.consumerir");
        /*
       Assign buttons to listener
      */
        ((Button) rootView.findViewById(R.id.On)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.Off)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.Button_Zero)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.Button_Menu)).setOnClickListener(this);

        ((Button) rootView.findViewById(R.id.Button_One)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.Button_Two)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.Button_Three)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.Button_Four)).setOnClickListener(this);

        ((Button) rootView.findViewById(R.id.Button_Five)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.Button_Six)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.Button_Seven)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.Button_Eight)).setOnClickListener(this);

        ((Button) rootView.findViewById(R.id.Button_Nine)).setOnClickListener(this);
        ((Button) rootView.findViewById(2131755305)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.Button_Play)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.Button_Up)).setOnClickListener(this);

        ((Button) rootView.findViewById(R.id.Button_Stop)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.Button_SkipL)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.Button_L)).setOnClickListener(this);

        ((Button) rootView.findViewById(R.id.Button_R)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.Button_Ok)).setOnClickListener(this);

        ((Button) rootView.findViewById(R.id.Button_Pause)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.Button_SkipR)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.Button_Down)).setOnClickListener(this);

        ((Button) rootView.findViewById(R.id.Button_Record)).setOnClickListener(this);
        ((Button) rootView.findViewById(2131755320)).setOnClickListener(this);
        ((Button) rootView.findViewById(2131755321)).setOnClickListener(this);
        ((Button) rootView.findViewById(2131755322)).setOnClickListener(this);
        ((Button) rootView.findViewById(2131755323)).setOnClickListener(this);

        // Rebuilt each time the view is created. Because parsePattern reads the SDK level and
        // manufacturer as it runs, each stored string already carries this device's duration
        // scaling. Keys are the R.id values of the buttons registered above, and a button whose id
        // has no entry sends nothing.
        patterns = new SparseArray<String>();
        // On a device in the ×26 branch this becomes "36044,832,832,1664,832,…", ending with 3269
        // × 26 = 84994 and a comma.
        patterns.put(R.id.Off,
                parsePattern("0000 0073 0000 000B 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0040 0020 0020 0040 0020 0020 0CC5"));
        patterns.put(R.id.On,
                parsePattern("0000 0073 0000 000C 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0040 0020 0020 0CC5"));
        patterns.put(R.id.Button_Zero,
                parsePattern("0000 0073 0000 000B 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0040 0020 0020 0040 0040 0CC5"));

        patterns.put(R.id.Button_One,
                parsePattern("0000 0073 0000 000C 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0040 0040 0020 0CA4"));
        patterns.put(R.id.Button_Two,
                parsePattern("0000 0073 0000 000B 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0040 0020 0020 0040 0040 0020 0CA4"));
        patterns.put(R.id.Button_Three,
                parsePattern("0000 0073 0000 000C 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0040 0040 0020 0CA4"));

        patterns.put(R.id.Button_Four,
                parsePattern("0000 0073 0000 000B 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0040 0020 0020 0040 0040 0020 0CA4"));
        patterns.put(R.id.Button_Five,
                parsePattern("0000 0073 0000 000C 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0040 0040 0020 0CA4"));
        patterns.put(R.id.Button_Six,
                parsePattern("0000 0073 0000 000B 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0040 0020 0020 0040 0040 0020 0CA4"));

        patterns.put(R.id.Button_Seven,
                parsePattern("0000 0073 0000 000C 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0040 0040 0020 0CA4"));
        patterns.put(R.id.Button_Eight,
                parsePattern("0000 0073 0000 000B 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0040 0020 0020 0040 0020 0020 0CC5"));
        patterns.put(R.id.Button_Nine,
                parsePattern("0000 0073 0000 000C 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0040 0020 0020 0CC5"));
        patterns.put(R.id.Button_Menu,
                parsePattern("0000 0073 0000 000B 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0040 0020 0020 0040 0040 0020 0CA4"));

        patterns.put(R.id.Button_Play,
                parsePattern("0000 0073 0000 000C 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0040 0020 0020 0020 0020 0040 0020 0CA4"));
        patterns.put(R.id.Button_Stop,
                parsePattern("0000 0073 0000 000C 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0040 0020 0020 0020 0020 0020 0020 0020 0CA4"));
        patterns.put(R.id.Button_Pause,
                parsePattern("0000 0073 0000 000D 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0CA4"));

        patterns.put(R.id.Button_SkipL,
                parsePattern("0000 0073 0000 000C 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0040 0020 0020 0020 0020 0040 0020 0CA4"));
        patterns.put(R.id.Button_SkipR,
                parsePattern("0000 0073 0000 000C 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0020 0020 0040 0020 0CA4"));
        patterns.put(R.id.Button_Record,
                parsePattern("0000 0073 0000 000C 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0040 0020 0020 0020 0020 0020 0020 0020 0CA4"));

        patterns.put(R.id.Button_R,
                parsePattern("0000 0073 0000 000D 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0CA4"));
        patterns.put(R.id.Button_L,
                parsePattern("0000 0073 0000 000D 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0CA4"));

        patterns.put(R.id.Button_Ok,
                parsePattern("0000 0073 0000 000C 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0040 0020 0020 0020 0020 0020 0CA4"));
        patterns.put(R.id.Button_Up,
                parsePattern("0000 0073 0000 000C 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0040 0020 0020 0020 0020 0020 0CA4"));
        patterns.put(R.id.Button_Down,
                parsePattern("0000 0073 0000 000D 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0CA4"));

        // Setup send submethod
        if (Build.VERSION.SDK_INT >= 19) {
            // On this path hasIrEmitter keeps the consumerir feature value read earlier.
            initConsumerIr();
        } else if (Build.VERSION.SDK_INT < 19 && getActivity().getSystemService("irda") != null) {
            initIrda();
            // Below 19 the flag is overwritten by whether the reflective lookup succeeded. If the
            // irda service is null, neither init runs and the feature value stands.
            hasIrEmitter = irsendMethod != null;
        }

        return rootView;
    }

    @Override
    public void onResume() {
        // Adds nothing to the base behaviour; the state set up in onCreateView carries over
        // unchanged.
        super.onResume();
    }
}
