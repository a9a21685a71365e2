/*
 * An Android fragment that shows a paged set of TV-remote buttons and sends an infrared code for
 * each one. onCreateView inflates the layout and registers the fragment as click listener on the
 * code buttons. It then converts each button's pronto hex string once, through toIrPattern, into a
 * "frequency,burst,burst,...," string, stores it in patterns under the button's view id, and sets
 * up a transmitter. On API 19 and later, onClick goes through transmitIr, which parses that string
 * for ConsumerIrManager; below that, sendIrdaCommand passes the string unchanged to a write_irsend
 * method found by reflection on the "irda" system service. hasIrBlaster is shared by both paths:
 * it gates sending and triggers a toast when false.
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

public class IrRemoteFragment87 extends Fragment implements View.OnClickListener {


    /**
     * Receiver for irsendMethod; set only by initIrda, so it is null on API 19 and later.
     */
    Object irService;
    /**
     * Stays null when write_irsend is not found; onCreateView then sets hasIrBlaster to false, so
     * sendIrdaCommand never invokes it.
     */
    Method irsendMethod;
    /**
     * Maps a button's view id to its converted IR string; filled once in onCreateView and read by
     * both send paths through v.getId().
     */
    SparseArray<String> patterns;
    /**
     * Set only on API 19 and later by initConsumerIr; used only by transmitIr.
     */
    ConsumerIrManager irManager;
    /**
     * Boxed Boolean; the "== false" tests unbox it, so it must be assigned in onCreateView before
     * any click arrives.
     */
    Boolean hasIrBlaster;
    View rootView;
    Button flipNextButton;
    /**
     * Pages of buttons; advanced only by flipNextButton, with the fade animations below.
     */
    ViewFlipper flipper;
    Animation inAnimation;
    Animation outAnimation;



    /**
     * Parses the string built by toIrPattern, where element 0 is the carrier frequency and the
     * rest are burst durations, then hands it to ConsumerIrManager.
     */
    @TargetApi(23)
    private void transmitIr(View v){
        String pattern = patterns.get(v.getId());

        // A click on a button with no entry in patterns does nothing when a blaster exists; the
        // toast below appears only when there is no blaster.
        if (pattern != null && hasIrBlaster) {
            // toIrPattern ends the string with a comma, and String.split drops the trailing empty
            // element, so every part is a number.
            String[] parts = pattern.split(",");
            // One element shorter than parts because parts[0] is the frequency, not a burst.
            int[] intPattern = new int[parts.length - 1];
            for (int i = 0; i < intPattern.length; i++) {
                intPattern[i] = Integer.parseInt(parts[i + 1]);
                Log.d("PATTERN", parts[i + 1] );
            }

            try {
                // Integer.parseInt throws NumberFormatException, a subclass of
                // IllegalArgumentException, so a bad frequency is caught here; the burst parsing
                // above sits outside the try.
                irManager.transmit(Integer.parseInt(parts[0]), intPattern);
                // The same frequency and pattern are sent a second time, directly after the first.
                irManager.transmit(Integer.parseInt(parts[0]), intPattern);
                Log.d("FREQ", parts[0]);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        } else if (hasIrBlaster == false) {
            Toast.makeText(this.getActivity().getApplicationContext(),
                    this.getString(R.string.no_ir), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * The pre-KitKat path: no parsing happens here, and the whole converted string goes to the
     * reflected write_irsend method.
     */
    private void sendIrdaCommand(View v) {
        String irData = patterns.get(v.getId());
        if (irData != null && hasIrBlaster)
            try {
                // The argument still carries the leading frequency and the trailing comma produced
                // by toIrPattern.
                irsendMethod.invoke(irService, irData);

            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        else if (hasIrBlaster == false) {
            Toast.makeText(this.getActivity().getApplicationContext(),
                    this.getString(R.string.no_ir), Toast.LENGTH_LONG).show();
        }
    }

    /* pronto format 1 needed
    * Tranmission data in pronto hex format:
    *   0: Format. All codes should be started by 0000
    *   1: Frequency. The device into which this hex is loaded should send with approximately this frequency.
    *   2: The number of pairs of burst pairs in the intro sequence.
    *   3: The number of pairs of burst pairs in the repeat sequence.
    * */
    protected String toIrPattern(String pronto) {
        // Splits on single spaces, which matches the pronto strings built in onCreateView.
        String[] parts = pronto.split(" ");
        List<String> data = new ArrayList<String>(Arrays.asList(parts));
        // Drops the format word, "0000" in every string here.
        data.remove(0);
        // extract freq. out of it
        String freqWord = data.remove(0);
        // The second pronto word is the frequency divisor in hex, not a frequency in Hz; the code
        // below converts it.
        int intFreq = Integer.parseInt(freqWord, 16);
        // These two removals discard the intro and repeat pair counts unread, so every remaining
        // word becomes a burst regardless of which sequence it belongs to.
        data.remove(0);
        data.remove(0);

        // convert the remaining burst values from hex to decimal,
        // scaled on KitKat 4.4.3 and later or on HTC devices

        for (int i = 0; i < data.size(); i++) {
            // String.compareTo is lexicographic: on API 19 a release of "4.4.2" or "4.4" falls to
            // the else branch, while "4.4.4" continues into the scaling test.
            if (Build.VERSION.SDK_INT != Build.VERSION_CODES.KITKAT ||
                    Build.VERSION.RELEASE.compareTo("4.4.3") >= 0) {

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT ||
                        Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
                    // For example "0060" is 96 decimal, giving 96 × 26 = 2496, and "0018" gives 24
                    // × 26 = 624; pre-KitKat HTC devices also take this branch.
                    data.set(i, Integer.toString(Integer.parseInt(data.get(i), 16) * 26));
                } else {
                    // Below API 19 on other devices the bursts are plain decimal cycle counts.
                    data.set(i, Integer.toString(Integer.parseInt(data.get(i), 16)));
                }
            } else {
                // On API 19 before 4.4.3 the bursts stay as raw cycle counts and are only converted
                // from hex to decimal.
                data.set(i, Integer.toString(Integer.parseInt(data.get(i), 16)));
            }

        }
        // For "0067" intFreq is 103: 103 × 0.241246 = 24.848338, and 1000000 / 24.848338 ≈
        // 40244.1, truncated to 40244. A zero word would divide by 0.0, and casting that Infinity
        // to int gives Integer.MAX_VALUE.
        int value = (int) (1000000 / (intFreq * 0.241246));
        // Put in front, so transmitIr reads the frequency as parts[0].
        data.add(0, Integer.toString(value));

        String irSequence = "";
        for (String dat : data) {
            // Every value, including the last, is followed by a comma.
            irSequence += dat + ",";
        }
        return irSequence;

    }

    /**
     * Must run before transmitIr is used; onCreateView calls it on API 19 and later.
     */
    @TargetApi(23)
    public void initConsumerIr() {
        // Get a reference to the ConsumerIrManager
        irManager = (ConsumerIrManager) getActivity().getSystemService(Context.CONSUMER_IR_SERVICE);
    }

    /**
     * Calls getClass on the service, so the service must be non-null; onCreateView checks this
     * before calling.
     */
    public void initIrda() {
        // Get a instance of the class
        irService = getActivity().getSystemService("irda");
        // Get a instance of the methods
        Class irdaClass = irService.getClass();

        Class[] paramString = new Class[1];
        paramString[0] = String.class;

        try {
            // Looks up a public write_irsend(String); if it is absent, irsendMethod stays null and
            // only the stack trace is printed.
            irsendMethod = irdaClass.getMethod("write_irsend", paramString);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        // Routes by API level: 19 and later use ConsumerIrManager, older releases use the
        // reflected irda service. Each route relies on the fields its init method set up.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
            transmitIr(v);
        else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT)
            sendIrdaCommand(v);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false because the fragment machinery adds the returned view to the
        // container.
        rootView = inflater.inflate(R.layout.fragment_ir_remote87, container, false);
        Button ch_up = (Button) rootView.findViewById(R.id.ch_id);
        Button vol_d = (Button) rootView.findViewById(R.id.vol_d);
        Button vol_u = (Button) rootView.findViewById(R.id.vol_u);
        Button menu = (Button) rootView.findViewById(R.id.menu);
        Button num_0 = (Button) rootView.findViewById(R.id.num_0);
        Button num_1 = (Button) rootView.findViewById(R.id.num_1);
        Button num_2 = (Button) rootView.findViewById(R.id.num_2);
        Button num_3 = (Button) rootView.findViewById(R.id.num_3);
        Button num_4 = (Button) rootView.findViewById(R.id.num_4);
        Button num_5 = (Button) rootView.findViewById(R.id.num_5);
        Button num_6 = (Button) rootView.findViewById(R.id.num_6);
        Button num_7 = (Button) rootView.findViewById(R.id.num_7);
        Button num_8 = (Button) rootView.findViewById(R.id.num_8);
        Button num_9 = (Button) rootView.findViewById(R.id.num_9);
        Button up_arrow = (Button) rootView.findViewById(R.id.up_arrow);
        Button down_arrow = (Button) rootView.findViewById(R.id.down_arrow);
        Button ee_button = (Button) rootView.findViewById(R.id.ee_button);
        Button guide = (Button) rootView.findViewById(R.id.guide);
        Button l_arrow = (Button) rootView.findViewById(R.id.l_arrow);
        Button r_arrow = (Button) rootView.findViewById(R.id.r_arrow);
        Button home = (Button) rootView.findViewById(R.id.home);
        Button buttonOnOff = (Button) rootView.findViewById(R.id.on_off_id);
        flipNextButton = (Button) rootView.findViewById(R.id.next_button_id);
        flipper = (ViewFlipper) rootView.findViewById(R.id.view_flipper_id);
        inAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_in);
        outAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_out);
        flipper.setInAnimation(inAnimation);
        flipper.setOutAnimation(outAnimation);


        // Has its own listener rather than the fragment's onClick, so flipping pages never sends a
        // code.
        flipNextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Moves to the next page; ViewFlipper wraps back to the first page after the last.
                flipper.showNext();
            }
        });




        // This is read before any click can arrive. Both send paths depend on it; below KitKat it
        // is replaced once initIrda has run.
        hasIrBlaster = this.getActivity().getApplicationContext().getPackageManager().
                hasSystemFeature("android.hardware.consumerir");

        // Every code button shares the fragment's onClick, which picks the code by v.getId().
        up_arrow.setOnClickListener(this);
        down_arrow.setOnClickListener(this);
        buttonOnOff.setOnClickListener(this);
        ch_up.setOnClickListener(this);
        vol_d.setOnClickListener(this);
        vol_u.setOnClickListener(this);
        ee_button.setOnClickListener(this);
        menu.setOnClickListener(this);
        num_0.setOnClickListener(this);
        num_1.setOnClickListener(this);
        num_2.setOnClickListener(this);
        num_3.setOnClickListener(this);
        num_4.setOnClickListener(this);
        num_5.setOnClickListener(this);
        num_6.setOnClickListener(this);
        num_7.setOnClickListener(this);
        num_8.setOnClickListener(this);
        num_9.setOnClickListener(this);
        guide.setOnClickListener(this);
        l_arrow.setOnClickListener(this);
        r_arrow.setOnClickListener(this);
        home.setOnClickListener(this);
        ((Button) rootView.findViewById(2131755317)).setOnClickListener(this);
        ((Button) rootView.findViewById(2131755318)).setOnClickListener(this);
        ((Button) rootView.findViewById(2131755319)).setOnClickListener(this);
        ((Button) rootView.findViewById(2131755320)).setOnClickListener(this);
        ((Button) rootView.findViewById(2131755321)).setOnClickListener(this);
        ((Button) rootView.findViewById(2131755322)).setOnClickListener(this);
        ((Button) rootView.findViewById(2131755323)).setOnClickListener(this);


        // Filled before the view is returned, so no click can see an empty map. Of the seven
        // buttons looked up by numeric id above, only 2131755317 to 2131755319 get entries here;
        // clicks on the other four find null.
        patterns = new SparseArray<String>();

        // Each string is converted once here. For example, on API 19 with release 4.4.3 or later,
        // this entry's four header words are dropped and 26 bursts remain, giving
        // "40244,2496,624,1248,...,".
        patterns.put(R.id.on_off_id, toIrPattern("0000 0067 0000 000d 0060 0018 0030 0018 0018 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0407"));
        patterns.put(R.id.ch_id, toIrPattern("0000 0067 0000 000d 0060 0018 0018 0018 0018 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 041f"));

        patterns.put(R.id.down_arrow, toIrPattern("0000 0067 0000 000d 0060 0018 0031 0017 0019 0017 0031 0017 0019 0017 0019 0017 0031 0017 0019 0017 0031 0017 0019 0017 0019 0017 0019 0017 0019 03fc"));
        patterns.put(R.id.num_0, toIrPattern("0000 0067 0000 000d 0060 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0450"));
        patterns.put(R.id.num_1, toIrPattern("0000 0067 0000 000d 0060 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0438"));
        patterns.put(R.id.num_2, toIrPattern("0000 0067 0000 000d 0060 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0438"));
        patterns.put(R.id.num_3, toIrPattern("0000 0067 0000 000d 0060 0018 0030 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 041f"));
        patterns.put(R.id.num_4, toIrPattern("0000 0067 0000 000d 0060 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0438"));
        patterns.put(R.id.num_5, toIrPattern("0000 0067 0000 000d 0060 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 041f"));
        patterns.put(R.id.num_6, toIrPattern("0000 0067 0000 000d 0060 0018 0018 0018 0030 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 041f"));
        patterns.put(R.id.num_7, toIrPattern("0000 0067 0000 000d 0060 0018 0030 0018 0030 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0407"));
        patterns.put(R.id.num_8, toIrPattern("0000 0067 0000 000d 0060 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0438"));
        patterns.put(R.id.num_9, toIrPattern("0000 0067 0000 000d 0060 0018 0030 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 041f"));
        patterns.put(R.id.up_arrow, toIrPattern("0000 0067 0000 000d 0060 0018 0019 0017 0031 0017 0031 0017 0031 0017 0031 0017 0019 0017 0031 0017 0031 0017 0019 0017 0019 0017 0019 0017 0019 03cc"));
        patterns.put(R.id.vol_d, toIrPattern("0000 0067 0000 000d 0060 0018 0031 0017 0019 0017 0019 0017 0031 0017 0031 0017 0019 0017 0031 0017 0031 0017 0019 0017 0019 0017 0019 0017 0019 03e4"));
        patterns.put(R.id.vol_u, toIrPattern("0000 0067 0000 000d 0060 0018 0018 0018 0030 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 041f"));
        patterns.put(R.id.ee_button, toIrPattern("0000 0067 0000 000d 0060 0018 0030 0018 0018 0018 0018 0018 0018 0018 0030 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0407"));
        patterns.put(R.id.menu, toIrPattern("0000 0067 0000 000d 0060 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0438"));
        patterns.put(R.id.guide, toIrPattern("0000 0067 0000 000d 0060 0018 0019 0017 0019 0017 0031 0017 0019 0017 0031 0017 0031 0017 0031 0017 0031 0017 0019 0017 0019 0017 0019 0017 0019 03e4"));
        patterns.put(R.id.l_arrow, toIrPattern("0000 0067 0000 000d 0060 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0030 0018 0030 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 03ef"));
        patterns.put(R.id.r_arrow, toIrPattern("0000 0067 0000 000d 0060 0018 0031 0017 0019 0017 0031 0017 0019 0017 0031 0017 0031 0017 0031 0017 0031 0017 0019 0017 0019 0017 0019 0017 0019 03cc"));
        patterns.put(R.id.home, toIrPattern("0000 0067 0000 000d 0060 0018 0030 0018 0030 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0407"));
        patterns.put(2131755318, toIrPattern("0000 0067 0000 000d 0060 0018 0018 0018 0030 0018 0018 0018 0018 0018 0030 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0407"));
        patterns.put(2131755317, toIrPattern("0000 0067 0000 000d 0060 0018 0030 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 041f"));
        patterns.put(2131755319, toIrPattern("0000 0067 0000 000d 0060 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0030 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 041f"));

        // Runs after patterns is filled. On API 19 and later, hasIrBlaster keeps the
        // system-feature result; below that, it is replaced only when the "irda" service exists.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
            initConsumerIr();
        else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT && getActivity().getSystemService("irda") != null) {
            initIrda();
            // Sending is treated as available below KitKat only if write_irsend was found by
            // reflection.
            hasIrBlaster = irsendMethod != null;
        }

        // The same view is kept in rootView, so later code can reach it.
        return rootView;
    }

    /**
     * Only forwards to the superclass; the transmitter and patterns set up in onCreateView are
     * reused unchanged after a resume.
     */
    @Override
    public void onResume() {
        super.onResume();

    }
}
