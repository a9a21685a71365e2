/*
 * Shows a paged infrared remote-control screen whose buttons each send a stored code to the
 * device's IR emitter. onCreateView inflates the layout, makes a next button page a ViewFlipper
 * with fades, registers the fragment as click listener for the remote buttons, converts each
 * button's hex code with buildPattern into a comma-separated frequency-and-durations string kept
 * in patterns by view id, and then sets up the sender. A click goes through onClick, which picks
 * sendIrPattern (ConsumerIrManager) on SDK 19 and above or sendViaIrda (a reflective call on the
 * irda service) below it. hasIrEmitter, set in onCreateView and narrowed by the outcome of
 * initIrda, decides whether a click sends or shows a toast.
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
 * Every remote button shares this fragment as its listener, so onClick sees all their clicks and
 * tells them apart only by view id through patterns.
 */
public class IrRemoteFragment55 extends Fragment implements View.OnClickListener {

    /**
     * Maps a button's view id to the string buildPattern makes: the carrier frequency first, then
     * the durations, all comma-separated with a trailing comma. It is filled in onCreateView, and
     * ids with no entry send nothing.
     */
    SparseArray<String> patterns;
    /**
     * Set only by initConsumerIr, which runs on SDK 19 and above; it stays null below that, where
     * sendIrPattern is never reached.
     */
    ConsumerIrManager consumerIrManager;
    View rootView;
    /*
     * The device's "irda" system service; its write_irsend method is called
     * through reflection on devices older than API 19.
     */
    Object irdaService;
    /**
     * The public write_irsend(String) method that initIrda finds on irdaService. It stays null if
     * the lookup fails, and onCreateView then clears hasIrEmitter so sendViaIrda never invokes it.
     */
    Method irsendMethod;

    ViewFlipper flipper;
    Button nextButton;
    Animation fadeInAnimation;
    Animation fadeOutAnimation;

    /**
     * Boxed, so reading it before onCreateView assigns it would throw NullPointerException on
     * unboxing. Clicks can only arrive after the view exists, so it is set by then.
     */
    Boolean hasIrEmitter;

    /**
     * Turns the clicked button's stored string into a frequency and an int array of durations and
     * sends them through ConsumerIrManager; with no emitter it shows a toast instead.
     */
    @SuppressWarnings("ConstantConditions")
    @TargetApi(Build.VERSION_CODES.M)
    private void sendIrPattern(View view){

        // Ids with no entry get null here. The up, down, left and right buttons have none, so when
        // an emitter exists they fall through without sending or toasting.
        String irPattern = patterns.get(view.getId());

        if (irPattern != null && hasIrEmitter) {

            // String.split drops trailing empty strings, so the trailing comma from buildPattern
            // adds no element: "40244,8320,4160," gives three parts, the frequency and two
            // durations.
            String[] pattern = irPattern.split(",");
            // Element 0 is the frequency, so one fewer slot than there are parts.
            int[] durations = new int[pattern.length-1];

            for(int i = 0; i < durations.length; i++){
                // This parse sits outside the try below, so a NumberFormatException from it is not
                // handled by that catch.
                durations[i] = Integer.parseInt(pattern[i+1]);
                Log.d("PATTERN",pattern[i + 1]);
            }

            try {

                // The frequency is parsed again from a fresh split, and the same pattern is sent
                // twice, one after the other. NumberFormatException is a subclass of
                // IllegalArgumentException, so a bad frequency is caught below together with any
                // IllegalArgumentException from transmit.
                consumerIrManager.transmit(Integer.parseInt(irPattern.split(",")[0]), durations);
                consumerIrManager.transmit(Integer.parseInt(irPattern.split(",")[0]), durations);
                Log.d("FREQ", irPattern.split(",")[0]);

            } catch(IllegalArgumentException e) {
                e.printStackTrace();
            }

        } else if(!hasIrEmitter){
            // Reached only when there is no emitter; it needs the fragment to be attached, since
            // it goes through getActivity.
            Toast.makeText(getActivity().getApplicationContext(), getString(R.string.no_ir_toast), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Counterpart of sendIrPattern for SDK below 19: hands the stored string unchanged to the irda
     * service through irsendMethod, with the same handling of a missing pattern and of no emitter.
     */
    private void sendViaIrda(View view){

        String irPattern = patterns.get(view.getId());

        if (irPattern != null && hasIrEmitter) {

            try {
                // The whole comma-separated string, frequency first, is write_irsend's single
                // String argument. Failures from reflection or thrown inside the service method
                // are only printed.
                irsendMethod.invoke(irdaService, irPattern);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }

        } else if(!hasIrEmitter){
            Toast.makeText(getActivity().getApplicationContext(), getString(R.string.no_ir_toast), Toast.LENGTH_LONG).show();
        }

    }

    /**
     * Converts a space-separated hex code into the comma string that patterns stores. It drops the
     * first token, reads the second as the hex frequency, drops the next two, converts each
     * remaining token to decimal according to the platform, then puts the computed frequency in
     * front. Fewer than four tokens make remove(0) throw IndexOutOfBoundsException, and a non-hex
     * token throws NumberFormatException.
     */
    protected String buildPattern(String irPattern){
        String result = "";

        List<String> list = new ArrayList<>(Arrays.asList(irPattern.split(" ")));
        list.remove(0);

        // Base 16: "0067" gives 103.
        int freq = Integer.parseInt(list.remove(0),16);
        list.remove(0);
        list.remove(0);

        // How each value is rewritten depends on the platform. On SDK 19 before 4.4.3 the hex is
        // only turned into decimal, so "0013" becomes 19. On 4.4.3 and above, or on HTC devices
        // below 19, it is also multiplied by 26, so "0013" becomes 494. On other devices below 19
        // the hex is only turned into decimal too.
        for(int i = 0; i < list.size(); i++){
            if(Build.VERSION.SDK_INT != 19 || Build.VERSION.RELEASE.compareTo("4.4.3") >= 0) {
                if(Build.VERSION.SDK_INT >= 19 || Build.MANUFACTURER.equalsIgnoreCase("HTC")){
                    // For example, "0140" is 320, and 320 * 26 gives 8320.
                    list.set(i, Integer.toString((Integer.parseInt(list.get(i),16)) * 26));
                } else {
                    list.set(i, Integer.toString(Integer.parseInt(list.get(i), 16)));
                }
            } else {
                list.set(i, Integer.toString(Integer.parseInt(list.get(i), 16)));
            }
        }

        // For example, 103 * 0.241246 is about 24.848, 1000000 divided by that is about 40244.1,
        // and the int cast truncates it to 40244. A frequency word of zero divides by zero in
        // double arithmetic, and the cast turns the infinite result into Integer.MAX_VALUE.
        freq = (int) (1000000/(freq*.241246));
        // The frequency goes in front because sendIrPattern reads element 0 as the frequency.
        list.add(0,Integer.toString(freq));

        for(String value: list){
            // Every value, the last included, is followed by a comma; the split in sendIrPattern
            // ignores the trailing one.
            result = result + value + ",";
        }

        return result;
    }

    @TargetApi(Build.VERSION_CODES.M)
    public void initConsumerIr(){
        // onCreateView calls this only on SDK 19 and above, and sendIrPattern later uses the
        // manager kept here.
        consumerIrManager = (ConsumerIrManager)getActivity().getSystemService(Context.CONSUMER_IR_SERVICE);
    }

    /**
     * Looks up the irda service and its write_irsend(String) method by reflection, keeping both
     * for sendViaIrda.
     */
    public void initIrda(){
        // onCreateView calls this only after finding this service non-null below SDK 19, so
        // getClass does not meet null on that path.
        irdaService = getActivity().getSystemService("irda");
        Class c = irdaService.getClass();
        Class[] paramTypes = new Class[1];
        paramTypes[0] = String.class;
        try {
            // getMethod finds public methods only, inherited ones included. On failure the field
            // stays null, and onCreateView turns that into hasIrEmitter false.
            irsendMethod = c.getMethod("write_irsend", paramTypes);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View view) {

        // The split at 19 matches the setup in onCreateView: consumerIrManager exists only from 19
        // up, irsendMethod only below it.
        if(Build.VERSION.SDK_INT >= 19) {
            sendIrPattern(view);
        } else if(Build.VERSION.SDK_INT < 19) {
           sendViaIrda(view);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false because the container adds the returned view itself.
        rootView = inflater.inflate(R.layout.fragment_ir55, container, false);

        nextButton = (Button)rootView.findViewById(R.id.next_manu_button);
        flipper = (ViewFlipper)rootView.findViewById(R.id.flipper);
        // Both animations are loaded once per created view and reused for every flip.
        fadeInAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_in);
        fadeOutAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_out);

        flipper.setInAnimation(fadeInAnimation);
        flipper.setOutAnimation(fadeOutAnimation);

        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shows the next page; ViewFlipper wraps from the last child back to the first.
                flipper.showNext();
            }
        });

        // Also gates the older irda path. Below SDK 19 the feature did not exist, so there this
        // reports whether the irda service is present; initIrda runs and a send is attempted only then.
        hasIrEmitter = Build.VERSION.SDK_INT >= 19
                ? getActivity().getApplicationContext().getPackageManager().hasSystemFeature("android.hardware.consumerir")
                : getActivity().getSystemService("irda") != null;

        ((Button)rootView.findViewById(R.id.power_button)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.on_button)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.off_button)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.one_button)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.vol_up_button)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.two_button)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.three_button)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.four_button)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.five_button)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.six_button)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.seven_button)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.eight_button)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.nine_button)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.zero_button)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.vol_down_button)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.chan_up_button)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.menu_button)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.chan_down_button)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.led_button)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.home_button)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.eco_button)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.rt_button)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.mute_button)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.slash_button)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.fav_button)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.sleep_button)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.up_button)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.down_button)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.right_button)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.left_button)).setOnClickListener(this);

        // Rebuilt on every onCreateView, because buildPattern's output depends on the running
        // device's SDK level, release string and maker.
        patterns = new SparseArray<>();
        patterns.put(R.id.on_button, buildPattern("0000 0067 0000 0013 0140 00A0 0013 0013 0013 0013 0013 003C 0013 0013 0013 003C 0013 003C 0013 003C 0013 003C 0013 00A0 0013 0013 0013 003C 0013 0013 0013 0013 0013 003C 0013 0013 0013 003C 0013 0013 0013 02F5"));
        patterns.put(R.id.off_button, buildPattern("0000 0067 0000 0013 0140 00A0 0013 0013 0013 0013 0013 003C 0013 0013 0013 003C 0013 003C 0013 003C 0013 003C 0013 00A0 0013 0013 0013 003C 0013 003C 0013 003C 0013 0013 0013 0013 0013 003C 0013 0013 0013 02CD"));
        patterns.put(R.id.power_button, buildPattern("0000 0067 0000 0013 0140 00A0 0013 0013 0013 0013 0013 003C 0013 0013 0013 003C 0013 003C 0013 003C 0013 003C 0013 00A0 0013 003C 0013 003C 0013 0013 0013 003C 0013 003C 0013 0013 0013 0013 0013 0013 0013 02CD"));
        patterns.put(R.id.one_button, buildPattern("0000 0067 0000 0013 0140 00A1 0013 0013 0013 0013 0013 003C 0013 0013 0013 003C 0013 003C 0013 003C 0013 003C 0013 00A1 0013 003C 0013 0013 0013 003C 0013 0013 0013 0013 0013 003C 0013 0013 0013 0013 0013 02F5"));
        patterns.put(R.id.two_button, buildPattern("0000 0067 0000 0013 0140 00A1 0013 0013 0013 0013 0013 003C 0013 0013 0013 003C 0013 003C 0013 003C 0013 003C 0013 00A1 0013 0013 0013 0013 0013 0013 0013 003C 0013 0013 0013 0013 0013 0013 0013 0013 0013 0345"));
        patterns.put(R.id.three_button, buildPattern("0000 0067 0000 0013 0140 00A0 0013 0013 0013 0013 0013 003C 0013 0013 0013 003C 0013 003C 0013 003C 0013 003C 0013 00A0 0013 003C 0013 0013 0013 0013 0013 003C 0013 0013 0013 0013 0013 0013 0013 0013 0013 031D"));
        patterns.put(R.id.four_button, buildPattern("0000 0067 0000 0013 0140 00A0 0013 0013 0013 0013 0013 003C 0013 0013 0013 003C 0013 003C 0013 003C 0013 003C 0013 00A0 0013 0013 0013 003C 0013 0013 0013 003C 0013 0013 0013 0013 0013 0013 0013 0013 0013 031D"));
        patterns.put(R.id.five_button, buildPattern("0000 0067 0000 0013 0140 00A0 0013 0013 0013 0013 0013 003C 0013 0013 0013 003C 0013 003C 0013 003C 0013 003C 0013 00A0 0013 003C 0013 003C 0013 0013 0013 003C 0013 0013 0013 0013 0013 0013 0013 0013 0013 02F5"));
        patterns.put(R.id.six_button, buildPattern("0000 0067 0000 0013 0140 00A1 0013 0013 0013 0013 0013 003C 0013 0013 0013 003C 0013 003C 0013 003C 0013 003C 0013 00A1 0013 0013 0013 0013 0013 003C 0013 003C 0013 0013 0013 0013 0013 0013 0013 0013 0013 031D"));
        patterns.put(R.id.seven_button, buildPattern("0000 0067 0000 0013 0140 00A0 0013 0013 0013 0013 0013 003C 0013 0013 0013 003C 0013 003C 0013 003C 0013 003C 0013 00A0 0013 003C 0013 0013 0013 003C 0013 003C 0013 0013 0013 0013 0013 0013 0013 0013 0013 02F5"));
        patterns.put(R.id.eight_button, buildPattern("0000 0067 0000 0013 0140 00A0 0013 0013 0013 0013 0013 003C 0013 0013 0013 003C 0013 003C 0013 003C 0013 003C 0013 00A0 0013 0013 0013 003C 0013 003C 0013 003C 0013 0013 0013 0013 0013 0013 0013 0013 0013 02F5"));
        patterns.put(R.id.nine_button, buildPattern("0000 0067 0000 0013 0140 00A0 0013 0013 0013 0013 0013 003C 0013 0013 0013 003C 0013 003C 0013 003C 0013 003C 0013 00A0 0013 003C 0013 003C 0013 003C 0013 003C 0013 0013 0013 0013 0013 0013 0013 0013 0013 02CD"));
        patterns.put(R.id.zero_button, buildPattern("0000 0067 0000 0013 0140 00A0 0013 0013 0013 0013 0013 003C 0013 0013 0013 003C 0013 003C 0013 003C 0013 003C 0013 00A0 0013 0013 0013 0013 0013 0013 0013 0013 0013 003C 0013 0013 0013 0013 0013 0013 0013 0345"));
        patterns.put(R.id.vol_up_button, buildPattern("0000 0067 0000 0013 0140 00A0 0013 0013 0013 0013 0013 003C 0013 0013 0013 003C 0013 003C 0013 003C 0013 003C 0013 00A0 0013 0013 0013 003C 0013 0013 0013 0013 0013 003C 0013 0013 0013 0013 0013 0013 0013 031D"));
        patterns.put(R.id.vol_down_button, buildPattern("0000 0067 0000 0013 0140 00A1 0013 0013 0013 0013 0013 003C 0013 0013 0013 003C 0013 003C 0013 003C 0013 003C 0013 00A1 0013 0013 0013 0013 0013 003C 0013 0013 0013 0013 0013 0013 0013 003C 0013 0013 0013 031D"));
        patterns.put(R.id.chan_up_button, buildPattern("0000 0067 0000 0013 0140 00A0 0013 0013 0013 0013 0013 003C 0013 0013 0013 003C 0013 003C 0013 003C 0013 003C 0013 00A0 0013 0013 0013 0013 0013 003C 0013 0013 0013 003C 0013 003C 0013 0013 0013 0013 0013 02F5"));
        patterns.put(R.id.chan_down_button, buildPattern("0000 0067 0000 0013 0140 00A1 0013 0013 0013 0013 0013 003C 0013 0013 0013 003C 0013 003C 0013 003C 0013 003C 0013 00A1 0013 003C 0013 003C 0013 003C 0013 0013 0013 003C 0013 0013 0013 0013 0013 0013 0013 02CD"));
        patterns.put(R.id.mute_button, buildPattern("0000 0067 0000 0013 0140 00A0 0013 0013 0013 0013 0013 003C 0013 0013 0013 003C 0013 003C 0013 003C 0013 003C 0013 00A0 0013 0013 0013 003C 0013 003C 0013 0013 0013 003C 0013 0013 0013 0013 0013 0013 0013 02F5"));
        patterns.put(R.id.led_button, buildPattern("0000 0067 0000 0013 0140 00A0 0013 0013 0013 0013 0013 003C 0013 0013 0013 003C 0013 003C 0013 003C 0013 003C 0013 00A0 0013 003C 0013 003C 0013 0013 0013 0013 0013 003C 0013 003C 0013 0013 0013 0013 0013 02CD"));
        patterns.put(R.id.slash_button, buildPattern("0000 0067 0000 0013 0140 00A1 0013 0013 0013 0013 0013 003C 0013 0013 0013 003C 0013 003C 0013 003C 0013 003C 0013 00A1 0013 0013 0013 003C 0013 0013 0013 0013 0013 003C 0013 003C 0013 0013 0013 0013 0013 02F5"));
        patterns.put(R.id.sleep_button, buildPattern("0000 0067 0000 0013 0140 00A1 0013 0013 0013 0013 0013 003C 0013 0013 0013 003C 0013 003C 0013 003C 0013 003C 0013 00A1 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 003C 0013 0013 0013 0013 0013 0345"));
        patterns.put(R.id.eco_button, buildPattern("0000 0067 0000 0013 0140 00A0 0013 0013 0013 0013 0013 003C 0013 0013 0013 003C 0013 003C 0013 003C 0013 003C 0013 00A0 0013 003C 0013 003C 0013 0013 0013 0013 0013 0013 0013 003C 0013 0013 0013 0013 0013 02F5"));
        patterns.put(R.id.home_button, buildPattern("0000 0067 0000 0013 0140 00A0 0013 0013 0013 0013 0013 003C 0013 0013 0013 003C 0013 003C 0013 003C 0013 003C 0013 00A0 0013 003C 0013 0013 0013 0013 0013 0013 0013 0013 0013 003C 0013 0013 0013 0013 0013 031D"));
        patterns.put(R.id.rt_button, buildPattern("0000 0067 0000 0013 0140 00A0 0013 0013 0013 0013 0013 003C 0013 0013 0013 003C 0013 003C 0013 003C 0013 003C 0013 00A0 0013 0013 0013 003C 0013 0013 0013 0013 0013 0013 0013 003C 0013 0013 0013 0013 0013 031D"));
        patterns.put(R.id.menu_button, buildPattern("0000 0067 0000 0013 0140 00A0 0013 0013 0013 0013 0013 003C 0013 0013 0013 003C 0013 003C 0013 003C 0013 003C 0013 00A0 0013 003C 0013 0013 0013 003C 0013 0013 0013 003C 0013 0013 0013 0013 0013 0013 0013 02F5"));
        patterns.put(R.id.fav_button, buildPattern("0000 0067 0000 0013 0140 00A0 0013 0013 0013 0013 0013 003C 0013 0013 0013 003C 0013 003C 0013 003C 0013 003C 0013 00A0 0013 0013 0013 0013 0013 003C 0013 0013 0013 003C 0013 0013 0013 0013 0013 0013 0013 031D"));

        // Sender setup comes last. Below 19 it is skipped when no irda service was found, and
        // hasIrEmitter stays false.
        if(Build.VERSION.SDK_INT >= 19){
            initConsumerIr();
        } else if(Build.VERSION.SDK_INT < 19 && hasIrEmitter){
            initIrda();
            // Narrows the flag to whether write_irsend was found, so a click never invokes a null
            // Method.
            hasIrEmitter = irsendMethod != null;
        }

        return rootView;
    }

    @Override
    public void onResume() {
        // Adds nothing beyond Fragment's own behavior; the sender and patterns are prepared in
        // onCreateView, not here.
        super.onResume();
    }
}
