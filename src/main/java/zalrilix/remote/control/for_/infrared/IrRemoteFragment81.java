/*
 * Builds a TV remote screen whose buttons send infrared codes through the device's emitter.
 * onCreateView inflates the layout, links a flip button to a ViewFlipper, decides whether an
 * emitter exists, and registers this fragment as the click listener for the key buttons. It also
 * converts one Pronto hex string per button with convertPronto and stores the result in patterns
 * under that button's view id. It then prepares one of two senders: ConsumerIrManager on API 19
 * and up, or a write_irsend method found by reflection on the "irda" system service below that. A
 * click looks up the pattern by view id, and onClick picks the sender with the same API level
 * test.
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
import java.util.Iterator;
import java.util.List;

/**
 * Handles its own key buttons through onClick; the flip button gets a separate anonymous listener,
 * so its id is never looked up in patterns.
 */
public class IrRemoteFragment81 extends Fragment implements View.OnClickListener {

    View rootView;
    Button flipButton;
    ViewFlipper flipper;
    Animation inAnimation;
    Animation outAnimation;
    /**
     * Set by initConsumerIr, which onCreateView calls only on API 19 and up; it stays null below
     * that, where only the irda path is used.
     */
    ConsumerIrManager consumerIrManager;
    /**
     * Holds the public write_irsend(String) method found by initIrdaService; it stays null if the
     * lookup fails.
     */
    Method irsendMethod;

    /**
     * The object returned by getSystemService("irda"); it is the target that irsendMethod is
     * invoked on.
     */
    Object irdaService;

    /**
     * Maps a button's view id to the string built by convertPronto: the carrier frequency first,
     * then the converted words, each followed by a comma.
     */
    SparseArray<String> patterns;

    /**
     * A boxed Boolean that both send methods unbox. It is null until onCreateView assigns it, so
     * it must be set before any key button can be clicked.
     */
    Boolean hasIrEmitter;

    /**
     * Parses the stored pattern into a frequency and an int array of durations, then sends it
     * through ConsumerIrManager. A button with no pattern does nothing while an emitter exists;
     * with no emitter, a toast is shown whether or not a pattern exists.
     */
    @TargetApi(Build.VERSION_CODES.M)
    private void transmitConsumerIr(View v){

        String pattern = patterns.get(v.getId());
        if (pattern != null && hasIrEmitter) {

            // String.split drops trailing empty strings, so the final comma from convertPronto
            // adds no empty element. For example, "41451,416,208," splits into three parts.
            String[] array = pattern.split(",");
            // Slot 0 is the frequency, so there is one less duration than parts. In the example,
            // intArray is {416, 208}.
            int[] intArray = new int[array.length -1];
            for(int i=0; i<intArray.length; i++){
                // This parse is outside the try block, so a non-numeric duration throws out of the
                // click handler instead of being caught below.
                intArray[i] = Integer.parseInt(array[i+1]);
                Log.d("PATTERN", array[i+1]);
            }
            try {
                // The same frequency and pattern are sent twice, back to back.
                consumerIrManager.transmit(Integer.parseInt(array[0]), intArray);
                consumerIrManager.transmit(Integer.parseInt(array[0]), intArray);
                // The frequency is logged only after both sends succeed.
                Log.d("FREQ", array[0]);

            } catch (IllegalArgumentException e) {
                // NumberFormatException extends IllegalArgumentException, so a bad frequency field
                // also lands here. The failure is only printed and the user sees nothing.
                e.printStackTrace();
            }

        } else if (!hasIrEmitter){

            // Shown for any key click when hasIrEmitter is false. Below API 19 that also covers a
            // failed write_irsend lookup.
            Toast.makeText(getActivity().getApplicationContext(), getString(R.string.ir_turn_off_toast_msg), Toast.LENGTH_LONG).show();
        }

    }

    /**
     * Passes the whole comma-separated pattern string, unchanged, as the single String argument of
     * write_irsend on the irda service object.
     */
    private void sendIrdaCommand(View v){

        String code = patterns.get(v.getId());
        if (code != null && hasIrEmitter) {

            try {
                // The call goes to the instance from getSystemService("irda"), so it works only if
                // initIrdaService ran and found write_irsend. Below 19 onCreateView leaves
                // hasIrEmitter true only in that case.
                irsendMethod.invoke(irdaService, code);
            } catch (IllegalArgumentException e) {
                // Each reflection failure is only printed; the click ends with no toast and no
                // retry.
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }

        } else if (!hasIrEmitter){

            // Same toast as the ConsumerIr path when no emitter was found.
            Toast.makeText(getActivity().getApplicationContext(), getString(R.string.ir_turn_off_toast_msg), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Turns a space-separated Pronto hex string into "frequency,word,word,...,". At least four
     * words are required. Fewer make list.remove throw IndexOutOfBoundsException, and a non-hex
     * word makes parseInt throw NumberFormatException. Both would surface from onCreateView, which
     * calls this for every button.
     */
    protected String convertPronto(String code) {

        // The copy into an ArrayList is needed because the fixed-size list from Arrays.asList
        // would throw UnsupportedOperationException on remove.
        List<String> list = new ArrayList<>(Arrays.asList(code.split(" ")));
        // Drops the leading word without reading it.
        list.remove(0);
        // Reads the frequency word as hex. For example, word 0064 gives 100; the division below
        // then gives 1000000 / 24.1246 ≈ 41451.5, truncated to 41451. A word of 0000 would divide
        // by zero in double arithmetic, giving Infinity, which the int cast turns into
        // Integer.MAX_VALUE.
        int frequencyCode = Integer.parseInt(list.remove(0), 16);

        list.remove(0); //pulse bursts for pre-recorded sequence
        list.remove(0); //pulse bursts for repeat=-1 sequence

        // After the four removals, only the burst words remain, and each is replaced in place by a
        // decimal string.
        for (int i = 0; i < list.size(); i++){

            //считывание признака для версии андроида
            if (Build.VERSION.SDK_INT == 19 && Build.VERSION.RELEASE.compareTo("4.4.3") < 0) {
                // Matches API 19 builds whose RELEASE string compares lexicographically below
                // "4.4.3", such as "4.4.2". Their words stay as plain decimal values, with no
                // scaling.
                list.set(i, Integer.toString(Integer.parseInt(list.get(i), 16)));
            } else if (Build.VERSION.SDK_INT >= 19 || Build.MANUFACTURER.equalsIgnoreCase("HTC")){
                // On other devices below 19, the last branch writes the words as decimal counts.
                // Those strings then go to the irda path unchanged.
                list.set(i, Integer.toString(Integer.parseInt(list.get(i), 16)*26));
            } else {
                // Example: word 0010 becomes "16" here, while the branch above would make it
                // "416".
                list.set(i, Integer.toString(Integer.parseInt(list.get(i), 16)));
            }
        }
        // carrier frequency in Hz from the Pronto frequency word
        list.add(0, Integer.toString((int) (1000000/(frequencyCode*0.241246))));
        // The pattern is built by appending each element plus a comma, so the result always ends
        // with a comma. transmitConsumerIr's split tolerates that, while sendIrdaCommand passes it
        // on unchanged.
        String pattern = "";
        Iterator it = list.iterator();
        while (it.hasNext()){

            pattern = pattern + (String) it.next() + ",";
        }
        return pattern;
    }

    @TargetApi(Build.VERSION_CODES.M)
    public void initConsumerIr(){

        // Called on API 19 and up even when hasIrEmitter is false. The manager is only used after
        // transmitConsumerIr has checked hasIrEmitter.
        consumerIrManager = (ConsumerIrManager) getActivity().getSystemService(Context.CONSUMER_IR_SERVICE);
    }

    public void initIrdaService(){

        // onCreateView calls this only when this same lookup was non-null, which keeps the
        // getClass call below from hitting null.
        irdaService = getActivity().getSystemService("irda");
        Class<?> serviceClass = irdaService.getClass();
        // The parameter list for getMethod: a single String parameter.
        Class[] arg = new Class[1];
        arg[0] = String.class;
        try {
            // If the lookup fails, the exception is only printed, irsendMethod stays null and
            // onCreateView clears hasIrEmitter.
            irsendMethod = serviceClass.getMethod("write_irsend", arg);
        } catch (NoSuchMethodException e) {
            // The stack trace is the only trace of the failure; onCreateView's check of
            // irsendMethod is what disables sending.
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {

        // Uses the same API 19 boundary as onCreateView, so each path reaches the sender that was
        // prepared for it.
        if (Build.VERSION.SDK_INT >= 19) {
            transmitConsumerIr(v);
        } else if (Build.VERSION.SDK_INT < 19) {
            // Below API 19 the irda path is used, receiving the raw pattern string.
            sendIrdaCommand(v);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Attached with false because the fragment framework adds the returned view to the
        // container itself.
        rootView = inflater.inflate(R.layout.fragment_tv_ir_remote, container, false);

        flipButton = (Button) rootView.findViewById(R.id.flip_button);
        flipper = (ViewFlipper) rootView.findViewById(R.id.vfChannel);

        // The application context is used to load the animations, so they hold no reference to the
        // activity.
        inAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_in);
        outAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_out);

        // Each showNext below fades out the current child and fades in the next; after the last
        // child, the flipper wraps to the first.
        flipper.setInAnimation(inAnimation);
        flipper.setOutAnimation(outAnimation);

        flipButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                flipper.showNext();
            }
        });

        // The emitter check differs by API level. On 19 and up the package manager reports
        // FEATURE_CONSUMER_IR. Below that, an "irda" system service must simply exist, and the
        // check is narrowed after initIrdaService.
        PackageManager packageManager = getActivity().getApplicationContext().getPackageManager();
        hasIrEmitter = Build.VERSION.SDK_INT >= 19
                ? packageManager.hasSystemFeature(PackageManager.FEATURE_CONSUMER_IR)
                : getActivity().getSystemService("irda") != null;

        ((Button) rootView.findViewById(2131755295)).setOnClickListener(this);
        ((Button) rootView.findViewById(2131755294)).setOnClickListener(this);
        ((Button) rootView.findViewById(2131755293)).setOnClickListener(this);
        ((Button) rootView.findViewById(2131755306)).setOnClickListener(this);
        ((Button) rootView.findViewById(2131755296)).setOnClickListener(this);
        ((Button) rootView.findViewById(2131755297)).setOnClickListener(this);
        ((Button) rootView.findViewById(2131755298)).setOnClickListener(this);
        ((Button) rootView.findViewById(2131755299)).setOnClickListener(this);
        ((Button) rootView.findViewById(2131755300)).setOnClickListener(this);
        ((Button) rootView.findViewById(2131755301)).setOnClickListener(this);
        ((Button) rootView.findViewById(2131755302)).setOnClickListener(this);
        ((Button) rootView.findViewById(2131755303)).setOnClickListener(this);
        ((Button) rootView.findViewById(2131755304)).setOnClickListener(this);
        ((Button) rootView.findViewById(2131755305)).setOnClickListener(this);
        ((Button) rootView.findViewById(2131755307)).setOnClickListener(this);
        ((Button) rootView.findViewById(2131755308)).setOnClickListener(this);
        ((Button) rootView.findViewById(2131755309)).setOnClickListener(this);
        ((Button) rootView.findViewById(2131755310)).setOnClickListener(this);
        ((Button) rootView.findViewById(2131755312)).setOnClickListener(this);
        ((Button) rootView.findViewById(2131755313)).setOnClickListener(this);
        ((Button) rootView.findViewById(2131755314)).setOnClickListener(this);
        ((Button) rootView.findViewById(2131755316)).setOnClickListener(this);
        ((Button) rootView.findViewById(2131755317)).setOnClickListener(this);
        ((Button) rootView.findViewById(2131755318)).setOnClickListener(this);
        ((Button) rootView.findViewById(2131755319)).setOnClickListener(this);
        ((Button) rootView.findViewById(2131755320)).setOnClickListener(this);
        ((Button) rootView.findViewById(2131755321)).setOnClickListener(this);
        ((Button) rootView.findViewById(2131755322)).setOnClickListener(this);
        ((Button) rootView.findViewById(2131755323)).setOnClickListener(this);

        patterns = new SparseArray<>();
        // The key is the view id registered above. Each of the 29 buttons registered with this
        // fragment has an entry, and the conversion runs on every onCreateView. The stored strings
        // depend on the device branch taken in convertPronto.
        patterns.put(2131755294, convertPronto("0000 006D 0022 0002 0156 00AB 0016 0015 0016 003F 0016 0015 0015 0016 0015 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 05A3 0156 0055 0015 0E46"));
        patterns.put(2131755295, convertPronto("0000 006D 0022 0002 0156 00AB 0016 0015 0015 0040 0015 0016 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 0015 0016 0015 0016 003F 0016 003F 0015 0040 0015 05A5 0156 0055 0015 0E47"));
        patterns.put(2131755293, convertPronto("0000 006D 0022 0002 0157 00AB 0015 0015 0016 003F 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0016 0015 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 05A6 0156 0055 0015 0E48"));
        patterns.put(2131755296, convertPronto("0000 006D 0022 0002 0156 00AB 0015 0015 0016 003F 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 05A1 0155 0055 0015 0E3E"));
        patterns.put(2131755297, convertPronto("0000 006D 0022 0002 0157 00AB 0015 0015 0016 003F 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0016 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 05A6 0156 0055 0015 0E48"));
        patterns.put(2131755298, convertPronto("0000 006D 0022 0002 0157 00AB 0016 0015 0015 0040 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0016 0015 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 05A5 0156 0055 0015 0E45"));
        patterns.put(2131755299, convertPronto("0000 006D 0022 0002 0156 00AB 0016 0015 0016 003F 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0015 0016 0015 0040 0015 0040 0015 0040 0015 0040 0015 003F 0016 003F 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 05A3 0156 0055 0015 0E46"));
        patterns.put(2131755300, convertPronto("0000 006D 0022 0002 0157 00AB 0015 0015 0016 003F 0016 0015 0016 0015 0016 003F 0016 003F 0015 0040 0015 0016 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 0015 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 05A3 0156 0055 0015 0E46"));
        patterns.put(2131755301, convertPronto("0000 006D 0022 0002 0157 00AB 0016 0015 0015 0040 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 05A4 0156 0055 0015 0E47"));
        patterns.put(2131755302, convertPronto("0000 006D 0022 0002 0155 00AB 0016 0015 0016 003F 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 05A2 0155 0055 0015 0E3F"));
        patterns.put(2131755303, convertPronto("0000 006D 0022 0002 0156 00AB 0016 0015 0015 0040 0015 0016 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 05A6 0156 0055 0015 0E48"));
        patterns.put(2131755304, convertPronto("0000 006D 0022 0002 0156 00AB 0016 0015 0016 003F 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0040 0015 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 05A6 0156 0055 0015 0E49"));
        patterns.put(2131755306, convertPronto("0000 006D 0022 0002 0156 00AB 0016 0015 0016 003F 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0016 0015 0040 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 05A3 0156 0055 0015 0E47"));
        patterns.put(2131755305, convertPronto("0000 006D 0022 0002 0155 00AB 0016 0015 0016 003F 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 003F 0016 003F 0016 003F 0016 05A2 0155 0055 0015 0E40"));
        patterns.put(2131755307, convertPronto("0000 006D 0022 0002 0157 00AB 0015 0015 0016 003F 0016 0015 0016 0015 0016 003F 0016 003F 0016 003F 0015 0016 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 05A6 0156 0055 0015 0E48"));
        patterns.put(2131755309, convertPronto("0000 006D 0022 0002 0153 00AA 0016 0015 0015 0040 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 003E 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 003E 0016 003F 0016 0015 0016 003F 0016 003F 0016 0015 0015 0040 0015 0598 0153 0054 0016 0E2A"));
        patterns.put(2131755316, convertPronto("0000 006D 0022 0002 0156 00AB 0016 0015 0016 003F 0016 0015 0015 0016 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 05A5 0155 0055 0015 0E45"));
        patterns.put(2131755310, convertPronto("0000 006D 0022 0002 0156 00AB 0016 0015 0016 003F 0015 0016 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0016 003F 0015 05A6 0156 0055 0015 0E48"));
        patterns.put(2131755317, convertPronto("0000 006D 0022 0002 0154 00AB 0015 0015 0016 003F 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 003F 0016 0015 0015 0016 0015 0040 0015 0040 0015 0015 0016 003F 0016 059E 0154 0055 0016 0E36"));
        patterns.put(2131755319, convertPronto("0000 006D 0022 0002 0155 00AA 0016 0015 0015 0040 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 059B 0154 0055 0016 0E32"));
        patterns.put(2131755313, convertPronto("0000 006D 0022 0002 0156 00AC 0015 0015 0016 003F 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 0016 0015 0040 0015 0015 0016 003F 0016 05A5 0155 0055 0015 0E43"));
        patterns.put(2131755312, convertPronto("0000 006D 0022 0002 0155 00AC 0015 0015 0016 003F 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 0015 0015 0016 0015 0015 0016 003F 0016 003F 0016 003F 0016 05A3 0155 0055 0016 0E40"));
        patterns.put(2131755314, convertPronto("0000 006D 0022 0002 0155 00AB 0016 0015 0016 003F 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 059F 0155 0055 0015 0E3B"));
        patterns.put(2131755308, convertPronto("0000 006D 0022 0002 0157 00AB 0015 0016 0015 003F 0016 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0016 0015 003F 0016 05A5 0156 0055 0015 0E45"));
        patterns.put(2131755318, convertPronto("0000 006D 0022 0002 0156 00AB 0016 0015 0016 003F 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 05A3 0156 0055 0015 0E47"));
        patterns.put(2131755320, convertPronto("0000 006D 0022 0002 0156 00AB 0016 0015 0016 003F 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 05A4 0156 0055 0015 0E48"));
        patterns.put(2131755321, convertPronto("0000 006D 0022 0002 0156 00AB 0016 0015 0015 0040 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 003F 0016 003F 0016 003F 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 05A5 0156 0055 0015 0E47"));
        patterns.put(2131755322, convertPronto("0000 006D 0022 0002 0157 00AB 0016 0015 0015 0040 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 0015 0015 0016 0015 0040 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 05A6 0156 0055 0015 0E48"));
        patterns.put(2131755323, convertPronto("0000 006D 0022 0002 0156 00AB 0016 0015 0016 003F 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 003F 0016 0015 0016 003F 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 05A3 0156 0055 0015 0E45"));

        // Runs after patterns are built, but clicks are only possible once the view is returned,
        // so the sender is ready before any click.
        if (Build.VERSION.SDK_INT >= 19) {
            initConsumerIr();
        } else if (Build.VERSION.SDK_INT < 19 && hasIrEmitter) {
            initIrdaService();
            // Clears the flag when write_irsend was not found, so later clicks show the toast
            // instead of invoking a null Method.
            hasIrEmitter = irsendMethod != null;
        }

        return rootView;
    }

    /**
     * Adds nothing beyond the superclass; Fragment requires the super.onResume() call, so it must
     * stay if code is added here.
     */
    @Override
    public void onResume() {
        super.onResume();
    }
}
