/*
 * Shows a remote-control screen whose buttons send fixed infrared patterns, with a ViewFlipper
 * that a separate next button advances. When the view is created, buildPattern turns each hex code
 * string into a comma-separated string: a carrier frequency first, then the durations. Each result
 * is stored in patterns under its button's view id. The same step picks one sender for the SDK
 * level: the ConsumerIrManager service on SDK 19 and up, or a write_irsend method found by
 * reflection on an "irda" service below that. It also sets hasConsumerIr to say whether sending is
 * possible. A click then goes through onClick to that sender, which looks up the clicked view's id
 * in patterns and either transmits the string or shows a toast when sending is off.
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
 * Acts as the click listener for the IR buttons in its own layout, while the next button uses its
 * own listener that only flips pages.
 */
public class IrRemoteFragment59 extends Fragment implements View.OnClickListener {

    View rootView;
    /**
     * Maps a button's view id to the string made by buildPattern. It is filled once in
     * onCreateView and only read after that, and an id with no entry yields null, which both
     * senders treat as nothing to send.
     */
    SparseArray<String> patterns;

    /**
     * Advances one child per tap of nextButton, using the fade animations loaded in onCreateView.
     */
    ViewFlipper flipper;
    Animation outAnimation;
    Animation inAnimation;
    Button nextButton;

    //API >= 19
    ConsumerIrManager consumerIrManager;

    //API < 19
    Object irdaService;
    /**
     * Stays null when the irda service is missing or has no write_irsend(String), and onCreateView
     * then turns hasConsumerIr false below SDK 19.
     */
    Method writeIrsendMethod;

    /**
     * A boxed flag that both senders unbox, so it must be set in onCreateView before any click. On
     * SDK 19 and up it comes from the consumerir system feature, and below 19 from whether
     * write_irsend was found.
     */
    Boolean hasConsumerIr;
    /**
     * Parses the stored string back into a frequency and an int array for ConsumerIrManager. For
     * "38028,8918,4446," the trailing comma adds no item, because String.split drops trailing
     * empty strings. So items has 3 entries, conv is {8918, 4446} and the frequency passed is
     * 38028.
     */
    @TargetApi(Build.VERSION_CODES.M)
    private void transmitConsumerIr(View view){
        String pattern = patterns.get(view.getId());
        if (pattern != null && hasConsumerIr){
            String[] items = pattern.split(",");
            // conv leaves out items[0], the frequency, so it is one shorter than items.
            int[] conv = new int[items.length-1];
            for (int i = 0;i<conv.length;i++){
                conv[i] = Integer.parseInt(items[i+1]);
                Log.d("PATTERN", items[i+1]);
            }
            try{
                // The same pattern is transmitted twice in a row with the same frequency. An
                // IllegalArgumentException from transmit is only printed, so the click ends with
                // no message to the user.
                consumerIrManager.transmit(Integer.parseInt(items[0]),conv);
                consumerIrManager.transmit(Integer.parseInt(items[0]),conv);
                Log.d("FREQ", items[0]);
            }catch (IllegalArgumentException e){
                e.printStackTrace();
            }

        }else if (!hasConsumerIr){
            Toast.makeText(getActivity().getApplicationContext(),
                    getString(R.string.ir_blaster_disabled),
                    Toast.LENGTH_LONG).show();

        }
    }

    /**
     * Passes the stored string unchanged, frequency first and with its trailing comma, to
     * write_irsend through reflection. Each of the three reflection exceptions is only printed.
     */
    private void sendIrda(View view){
        String pattern = patterns.get(view.getId());
        // writeIrsendMethod is set only when initIrda ran and found the method. Below 19,
        // hasConsumerIr is true only when that method was found, so the two flags line up here.
        if (pattern != null && hasConsumerIr){
            try {
                writeIrsendMethod.invoke(irdaService,pattern);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        }else if (!hasConsumerIr){
            Toast.makeText(getActivity().getApplicationContext(),
                    getString(R.string.ir_blaster_disabled),
                    Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Turns a space-separated hex code into the comma-separated form the senders read: a computed
     * frequency, then every remaining word as a decimal number, each followed by a comma. A word
     * that is not hex throws NumberFormatException, and fewer than four words makes a remove throw
     * IndexOutOfBoundsException. Either one escapes through onCreateView.
     */
    protected String buildPattern(String origin){
        // Copied into an ArrayList because the list from Arrays.asList cannot remove or add. The
        // split is on single spaces, so a double space would give an empty word that parseInt
        // rejects.
        List<String> info = new ArrayList<String>(Arrays.asList(origin.split(" ")));
        String buf = "";
        info.remove(0); //headさぼる
        // The second word is the frequency word, read as hex, so 006D gives 109.
        int freq = Integer.parseInt(info.remove(0),16);
        info.remove(0); //パターン数さぼる
        info.remove(0); //データ数さぼる
        // Converts in place, treating every word after the four header words as a duration,
        // whatever the two count words held. Build.VERSION.RELEASE is compared as text, so a
        // release such as "4.4" sorts before "4.4.3".
        for(int i = 0;i<info.size();i++){
            // The units depend on the platform. On SDK 19 before 4.4.3 each duration is only turned
            // from hex to decimal, so 0157 becomes "343". On 4.4.3 or later, or on an HTC device, it
            // is also multiplied by 26, so 0157 becomes "8918". On any other device below 19, it is
            // only turned from hex to decimal too.
            if (Build.VERSION.SDK_INT != 19 || Build.VERSION.RELEASE.compareTo("4.4.3") >= 0) {
                if (Build.VERSION.SDK_INT >= 19 || android.os.Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
                    info.set(i, Integer.toString(Integer.parseInt(info.get(i),16)*26));
                } else {
                    info.set(i, Integer.toString(Integer.parseInt(info.get(i),16)));
                }
            } else
                info.set(i, Integer.toString(Integer.parseInt(info.get(i),16)));
        }
        // Inserted at the front only after the loop, so it is not converted as a duration. With
        // 006D: 109 × 0.241246 = 26.2958, and 1000000.0 / 26.2958 = 38028.87, which the int cast
        // truncates to 38028. A frequency word of 0000 divides by zero in double, giving Infinity,
        // which the cast turns into Integer.MAX_VALUE.
        info.add(0,Integer.toString((int)(1000000.0 / (freq * 0.241246))));
        // Puts a comma after every item, including the last, and String.split in the senders drops
        // that trailing empty field.
        for(String i : info){
            buf = buf + i + ",";
        }
        return buf;
    }

    /**
     * Only fetches the system service. It needs getActivity() to be non-null, so it runs from
     * onCreateView while the fragment is attached.
     */
    @TargetApi(Build.VERSION_CODES.M)
    public void initConsumerIr(){
        consumerIrManager = (ConsumerIrManager) getActivity().
                getSystemService(Context.CONSUMER_IR_SERVICE);
    }

    /**
     * Looks up write_irsend(String) by reflection on the runtime class of the irda service. It
     * calls getClass on the service, so the caller checks that the service exists first. A missing
     * method is printed and leaves writeIrsendMethod null.
     */
    public void initIrda(){
        irdaService = getActivity().getSystemService("irda");
        Class irdaClass = irdaService.getClass();
        Class[] argType = { String.class };
        try {
            writeIrsendMethod = irdaClass.getMethod("write_irsend", argType);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }

    }

    /**
     * Picks the sender by SDK level on each click. The two tests cover every level and match the
     * branch that onCreateView used to set up that sender.
     */
    @Override
    public void onClick(View v) {
        if (Build.VERSION.SDK_INT >= 19)
            transmitConsumerIr(v);
        else if (Build.VERSION.SDK_INT < 19)
            sendIrda(v);
    }

    /**
     * Builds the view, wires the listeners, fills patterns and sets up the sender before returning
     * the view. So by the time a click arrives, hasConsumerIr and patterns are already set.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_ir_remote_59_button, container, false);
        nextButton = (Button)rootView.findViewById(R.id.ir59_next_button);
        flipper = (ViewFlipper)rootView.findViewById(R.id.tv_viewflipper);
        // Both fade animations come from the platform's android.R.anim resources and are loaded
        // with the application context.
        inAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_in);
        outAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_out);
        flipper.setInAnimation(inAnimation);
        flipper.setOutAnimation(outAnimation);
        // nextButton gets its own listener and has no entry in patterns, so its taps never reach
        // onClick.
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                flipper.showNext();
            }
        });

        // Read from the package manager for every SDK level. Below 19 it is overwritten further
        // down by whether write_irsend was found.
        hasConsumerIr = getActivity().getApplicationContext().getPackageManager().hasSystemFeature("android.hardware.consumerir");
        ((Button) rootView.findViewById(R.id.play)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.pause)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.fastforward)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.menu)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.reverse)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.stop)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.poweroff)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.ent)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.up)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.down)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.left)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.right)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.back)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.num9)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.volup)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.num8)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.voldown)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.ok)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.num1)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.num0)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.num2)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.chup)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.chdown)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.num3)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.cancel)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.num4)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.num5)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.num6)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.num7)).setOnClickListener(this);

        // Each entry is converted once here, so the platform branch in buildPattern is fixed at
        // view creation. A click on a registered id that has no entry here sends nothing when
        // sending is on.
        patterns = new SparseArray<String>();
        //patternsにパターンを打ち込んでいく。
        patterns.put(R.id.pause,buildPattern("0000 006D 0022 0002 0157 00AB 0015 0016 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 0040 0015 0016 0015 003F 0016 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0622 0156 0055 0016 0622"));
        patterns.put(R.id.play,buildPattern("0000 006D 0022 0002 0157 00AB 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 0015 0015 0016 0015 0040 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0623 0156 0055 0016 0623"));
        patterns.put(R.id.fastforward,buildPattern("0000 006D 0022 0002 0155 00AB 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 0622 0156 0055 0015 0622"));
        patterns.put(R.id.reverse,buildPattern("0000 006D 0022 0002 0157 00AB 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0015 0040 0015 0623 0156 0055 0015 0E47"));
        patterns.put(R.id.stop,buildPattern("0000 006D 0022 0002 0157 00AB 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0624 0156 0055 0015 0E48"));
        patterns.put(R.id.poweroff,buildPattern("0000 006D 0022 0002 0157 00AB 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0623 0156 0055 0015 0E46"));
        patterns.put(R.id.ent,buildPattern("0000 006D 0022 0002 0157 00AB 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0623 0156 0055 0015 0E47"));
        patterns.put(R.id.up,buildPattern("0000 006D 0022 0002 0155 00AB 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 003F 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0622 0156 0055 0016 0E44"));
        patterns.put(R.id.down,buildPattern("0000 006D 0022 0002 0156 00AB 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 0015 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0016 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0622 0156 0055 0016 0E45"));
        patterns.put(R.id.left,buildPattern("0000 006D 0022 0002 0155 00AB 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0622 0156 0055 0016 0E44"));
        patterns.put(R.id.right,buildPattern("0000 006D 0022 0002 0157 00AB 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0016 003F 0016 003F 0015 0040 0015 0016 0015 0040 0015 0040 0015 0040 0015 003F 0016 0623 0156 0055 0016 0E46"));
        patterns.put(R.id.back,buildPattern("0000 006D 0022 0002 0155 00AB 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0016 0015 0040 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 0621 0156 0055 0015 0621"));
        patterns.put(R.id.menu,buildPattern("0000 006D 0022 0002 0157 00AB 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0623 0156 0055 0016 0623"));
        patterns.put(R.id.voldown,buildPattern("0000 006D 0022 0002 0156 00AC 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 0015 0015 0016 0015 0040 0015 003F 0016 003F 0016 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 0623 0156 0055 0015 0E47"));
        patterns.put(R.id.chup,buildPattern("0000 006D 0022 0002 0157 00AB 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0623 0157 0055 0015 0623"));
        patterns.put(R.id.ok,buildPattern("0000 006D 0022 0002 0157 00AB 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 0016 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0623 0156 0055 0015 0E47"));
        patterns.put(R.id.chdown,buildPattern("0000 006D 0022 0002 0157 00AB 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 003F 0015 0040 0015 0040 0015 0040 0015 0040 0015 0016 0015 003F 0016 003F 0016 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0623 0156 0055 0015 0E48"));
        patterns.put(R.id.cancel,buildPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0016 003F 0015 0040 0015 0040 0015 0016 0015 0040 0015 0621 0155 0055 0016 0E42"));
        patterns.put(R.id.num0,buildPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 05D3 0156 0055 0015 0E4F"));
        patterns.put(R.id.num1,buildPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 05D3 0156 0055 0015 0E4F"));
        patterns.put(R.id.num2,buildPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 05D3 0156 0055 0015 0E4F"));
        patterns.put(R.id.num8,buildPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 05D3 0156 0055 0015 0E4F"));
        patterns.put(R.id.num3,buildPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 05D3 0156 0055 0015 0E4F"));
        patterns.put(R.id.num4,buildPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 05D1 0156 0055 0015 0E4A"));
        patterns.put(R.id.num5,buildPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 05D1 0156 0055 0015 0E4A"));
        patterns.put(R.id.num6,buildPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 05D1 0156 0055 0015 0E4A"));
        patterns.put(R.id.num7,buildPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 05D1 0156 0055 0015 0E4A"));

        // Sets up exactly one sender, using the same SDK test that onClick uses.
        if (Build.VERSION.SDK_INT >= 19)
            initConsumerIr();
        else if (Build.VERSION.SDK_INT < 19) {
            // initIrda calls getClass on the service, so it runs only when
            // getSystemService("irda") returned an object. Otherwise writeIrsendMethod stays null.
            if (getActivity().getSystemService("irda") != null)
                initIrda();
            // Replaces the feature-based value below 19: it is true only when the reflected method
            // exists, which is what sendIrda needs before calling invoke.
            hasConsumerIr = writeIrsendMethod != null;
        }
        return rootView;
    }

    /**
     * Adds nothing to Fragment's own onResume, so the fields set in onCreateView are not refreshed
     * when the fragment resumes.
     */
    @Override
    public void onResume() {
        super.onResume();
    }
}
