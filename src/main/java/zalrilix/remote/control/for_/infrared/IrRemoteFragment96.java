/*
 * Shows a flippable infrared remote-control screen and sends a fixed IR frame for each remote
 * button pressed. onCreateView inflates the layout and wires the page flipper. It registers this
 * fragment as click listener on the remote buttons and runs each button's Pronto hex string
 * through convertToPulseTimings, storing the resulting comma-separated timing string in codesById
 * under the button's view id. It then prepares the sender for the running API level. A click goes
 * through onClick, which takes the ConsumerIrManager path on API 19 and up or the reflective irda
 * path below it; both read codesById and hasIrEmitter, so they depend on onCreateView having run
 * first.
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
 * Acts itself as the click listener for every remote button; the page button alone uses its own
 * anonymous listener instead.
 */
public class IrRemoteFragment96 extends Fragment implements View.OnClickListener{

    /**
     * The object returned for the "irda" system service; set only below API 19 by initIrda, and
     * used as the receiver when irsendMethod is invoked.
     */
    Object irdaService;
    /**
     * The service's write_irsend(String) method found by reflection; it stays null when the
     * service is absent or lacks that method, which makes hasIrEmitter false below API 19.
     */
    Method irsendMethod;
    /**
     * Set only on API 19 and later by initConsumerIr; transmitViaConsumerIr is its only reader
     * here.
     */
    ConsumerIrManager irManager;
    View rootView;
    /**
     * Maps a button's view id to its converted "frequency,duration,...," string; filled once per
     * onCreateView and only read afterwards.
     */
    SparseArray<String> codesById;
    Button nextButton;
    ViewFlipper flipper;
    /**
     * Fade-in and fade-out animations from the platform's resources, attached to the flipper so
     * page changes cross-fade.
     */
    Animation inAnimation, outAnimation;
    /**
     * Boxed flag that stays null until onCreateView assigns it; below API 19 it is overwritten
     * after the irda lookup.
     */
    Boolean hasIrEmitter;
    /**
     * Sends the clicked button's frame through ConsumerIrManager. The stored string is split on
     * commas: parts[0] is the carrier frequency and the remaining fields become the pattern array,
     * so "f,d1,d2," yields a two-entry pattern, because String.split drops the trailing empty
     * field left by the final comma. A button with no entry is silently ignored when an emitter
     * exists; with no emitter a long toast is shown whether or not the button has a code.
     */
    @TargetApi(Build.VERSION_CODES.M)
    private void transmitViaConsumerIr(View view){
        int[] pattern;
        int frequency;
        String commandcode = codesById.get(view.getId());
        if(commandcode != null && hasIrEmitter) {
            String[] parts = commandcode.split(",");

            // One slot fewer than the field count, because the first field holds the frequency and
            // not a duration.
            pattern = new int[parts.length-1];
            for (int i=0; i < pattern.length; i++)
            {
                pattern[i] = Integer.parseInt(parts[i+1]);
                Log.d("PATTERN", parts[i+1]);
            }
            // NumberFormatException extends IllegalArgumentException, so a non-numeric frequency
            // field is caught here and only printed, and no transmit happens.
            try {
                frequency = Integer.parseInt(parts[0]);
                // The same frequency and pattern are transmitted twice back to back before the
                // frequency is logged.
                irManager.transmit(frequency, pattern);
                irManager.transmit(frequency, pattern);
                Log.d("FREQ", parts[0]);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        } else if (!hasIrEmitter) {
            Toast.makeText(getActivity().getApplicationContext(), getString(R.string.no_ir_emitter), Toast.LENGTH_LONG).show();
        }
    }
    /**
     * Below API 19, passes the clicked button's whole converted string, trailing comma included,
     * as the single String argument to write_irsend on irdaService. Failures of the three caught
     * reflection kinds are printed and otherwise ignored. The null-code and no-emitter handling
     * matches the ConsumerIr path: a missing code does nothing, a missing emitter shows a long
     * toast.
     */
    private void sendViaIrda(View view){
        String commandcode = codesById.get(view.getId());
        if(commandcode != null && hasIrEmitter) {
            try {
                irsendMethod.invoke(irdaService, commandcode);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        } else if (!hasIrEmitter){
            Toast.makeText(getActivity().getApplicationContext(), getString(R.string.no_ir_emitter), Toast.LENGTH_LONG).show();
        }
    }
    // Converts a Pronto hex code into "frequency,duration,duration,...," form
    protected String convertToPulseTimings(String rawCommand) {
        // Splits on single spaces, then copies into an ArrayList, because the fixed-size list from
        // Arrays.asList would throw on the remove calls below.
        List<String> commands = new ArrayList(Arrays.asList(rawCommand.split(" ")));
        // The leading word is discarded unread.
        commands.remove(0);
        // The second word, read as hex, is multiplied by 0.241246 and divided into 1000000, then
        // truncated toward zero. For example a word of 0064 (100) gives 1000000 / 24.1246 =
        // 41451.46, so 41451. A word of 0000 makes the double division give Infinity, which the
        // int cast turns into Integer.MAX_VALUE instead of throwing.
        int frequency = (int) (1000000 / (Integer.parseInt(commands.remove(0), 16) * 0.241246D));
        // The next two header words are dropped as well, so only the duration words are left for
        // the loop to convert.
        commands.remove(0);
        commands.remove(0);
        // Each remaining hex word is replaced in place by its decimal string, keeping the list
        // order; a word that is not valid hex throws NumberFormatException out of this method.
        for(int i = 0; i < commands.size(); i++) {
            // On API 19 before 4.4.3 (and below API 19 on non-HTC devices) each duration stays a
            // count of carrier cycles, for example 0015 becomes 21.
            if(Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT && Build.VERSION.RELEASE.compareTo("4.4.3") < 0 ){
                commands.set(i, Integer.toString(Integer.parseInt(commands.get(i),16)));
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT || Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
                commands.set(i, Integer.toString(Integer.parseInt(commands.get(i),16)*26));
            } else {
                commands.set(i, Integer.toString(Integer.parseInt(commands.get(i),16)));
            }
        }
        // The frequency is put back at the front, so parts[0] in transmitViaConsumerIr reads it.
        commands.add(0, Integer.toString(frequency));
        String converted = "";
        // Every element, the last included, is followed by a comma, so the result always ends with
        // ","; on the irda path that comma is passed on as part of the string.
        for(String code : commands) {
            converted += code+",";
        }
        return converted;
    }
    /**
     * Looks up the platform consumer-IR service and keeps it in irManager; onCreateView calls this
     * on API 19 and up.
     */
    @TargetApi(Build.VERSION_CODES.M)
    public void initConsumerIr(){
        irManager = (ConsumerIrManager) getActivity().getSystemService(Context.CONSUMER_IR_SERVICE);
    }
    /**
     * Fetches the "irda" system service and reflects its public write_irsend(String) method.
     * getClass is called on the service without a null check, so callers must make sure the
     * service exists first, as onCreateView does. A missing method is printed and leaves
     * irsendMethod null.
     */
    public void initIrda(){
        irdaService = getActivity().getSystemService("irda");
        Class c = irdaService.getClass();
        Class[] cArg = new Class[1];
        cArg[0] = String.class;
        try {
            irsendMethod = c.getMethod("write_irsend", cArg);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
    }
    /**
     * Dispatches by API level: 19 and up sends through ConsumerIrManager, anything lower through
     * the reflected irda method.
     */
    @Override
    public void onClick(View view) {
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            transmitViaConsumerIr(view);
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT){
            sendViaIrda(view);
        }
    }
    /**
     * Builds the screen and the shared state in a fixed order: views and flipper, the emitter
     * flag, the click listeners, the code table, then the sender setup, and returns the inflated
     * root.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_ir_remote96, container, false);
        //Prepare the View
        nextButton = (Button) rootView.findViewById(R.id.next_layout);
        flipper = (ViewFlipper) rootView.findViewById(R.id.view_flipper);
        // Both animations are loaded through the application context, not the fragment's own
        // context.
        inAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(),android.R.anim.fade_in);
        outAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(),android.R.anim.fade_out);
        flipper.setInAnimation(inAnimation);
        flipper.setOutAnimation(outAnimation);
        // The page button only advances the flipper to its next child; it sends no IR.
        nextButton.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                flipper.showNext();
            }
        });
        // This must be set before any send runs, because both send paths unbox it. It comes from
        // the platform's consumer-IR feature flag, or below API 19 from the irda lookup.
        hasIrEmitter = getActivity().getApplicationContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CONSUMER_IR);

        //Set OnClickListener
        ((Button) rootView.findViewById(R.id.remote_down)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.remote_ok)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.remote_left)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.remote_power)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.remote_ch_up)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.remote_right)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.remote_up)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.remote_4)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.remote_9)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.remote_6)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.remote_7)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.remote_settings)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.remote_5)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.remote_back)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.remote_8)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.remote_info)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.remote_ch_down)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.remote_yellow)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.remote_home)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.remote_lang)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.remote_guide)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.remote_last)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.remote_mute)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.remote_red)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.remote_prev_ch)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.remote_blue)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.remote_green)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.remote_tv)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.remote_exit)).setOnClickListener(this);

//Make a map of the commands and their buttons
        codesById = new SparseArray<String>();
        // Conversion runs once here per view creation rather than on each click. Each button given
        // this fragment as listener above has an entry, so a click on it always finds a code.
        codesById.put(R.id.remote_ok, convertToPulseTimings("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 05FE 0156 0055 0015 0E4F"));
        codesById.put(R.id.remote_down, convertToPulseTimings("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 05FD 0156 0055 0015 0E4F"));
        codesById.put(R.id.remote_left, convertToPulseTimings("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 05FD 0156 0055 0015 0E4F"));
        codesById.put(R.id.remote_ch_up, convertToPulseTimings("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 05FD 0156 0055 0015 0E4F"));
        codesById.put(R.id.remote_right, convertToPulseTimings("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 05FD 0156 0055 0015 0E4F"));
        codesById.put(R.id.remote_up, convertToPulseTimings("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 05FE 0156 0055 0015 0E4F"));
        codesById.put(R.id.remote_4, convertToPulseTimings("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 05FD 0156 0055 0015 0E4F"));
        codesById.put(R.id.remote_9, convertToPulseTimings("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 05FD 0156 0055 0015 0E4F"));
        codesById.put(R.id.remote_6, convertToPulseTimings("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 05FD 0156 0055 0015 0E4F"));
        codesById.put(R.id.remote_7, convertToPulseTimings("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 05FD 0156 0055 0015 0E4F"));
        codesById.put(R.id.remote_settings, convertToPulseTimings("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 05FD 0156 0055 0015 0E4F"));
        codesById.put(R.id.remote_5, convertToPulseTimings("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 05FD 0156 0055 0015 0E4F"));
        codesById.put(R.id.remote_power, convertToPulseTimings("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 05FD 0156 0055 0015 0E4F"));
        codesById.put(R.id.remote_back, convertToPulseTimings("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 05FD 0156 0055 0015 0E4F"));
        codesById.put(R.id.remote_8, convertToPulseTimings("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 05FD 0156 0055 0015 0E4F"));
        codesById.put(R.id.remote_ch_down, convertToPulseTimings("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 05FD 0156 0055 0015 0E4F"));
        codesById.put(R.id.remote_last, convertToPulseTimings("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 05FD 0156 0055 0015 0E4F"));
        codesById.put(R.id.remote_yellow, convertToPulseTimings("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 05FD 0156 0055 0015 0E4F"));
        codesById.put(R.id.remote_mute, convertToPulseTimings("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 05FD 0156 0055 0015 0E4F"));
        codesById.put(R.id.remote_prev_ch, convertToPulseTimings("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 05FD 0156 0055 0015 0E4F"));
        codesById.put(R.id.remote_lang, convertToPulseTimings("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 05FD 0156 0055 0015 0E4F"));
        codesById.put(R.id.remote_home, convertToPulseTimings("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 05FD 0156 0055 0015 0E4F"));
        codesById.put(R.id.remote_guide, convertToPulseTimings("0000 006D 0022 0002 0156 00AC 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 05FE 0156 0055 0015 0E4F"));
        codesById.put(R.id.remote_info, convertToPulseTimings("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 05FD 0156 0055 0015 0E4F"));
        codesById.put(R.id.remote_red, convertToPulseTimings("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 05FD 0156 0055 0015 0E4F"));
        codesById.put(R.id.remote_blue, convertToPulseTimings("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 05FD 0156 0055 0015 0E4F"));
        codesById.put(R.id.remote_green, convertToPulseTimings("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 05FE 0156 0055 0015 0E4F"));
        codesById.put(R.id.remote_tv, convertToPulseTimings("0000 006D 0022 0002 0156 00AC 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 05FE 0156 0055 0015 0E4F"));
        codesById.put(R.id.remote_exit, convertToPulseTimings("0000 006D 0022 0002 0156 00AC 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 05FE 0156 0055 0015 0E4F"));


        // This runs after codesById and hasIrEmitter are ready. Below API 19 the feature flag does
        // not exist, so the emitter is reported by whether the irda send method is found.
        if(Build.VERSION.SDK_INT >= 19) {
            initConsumerIr();
        } else if (Build.VERSION.SDK_INT < 19) {
            // Skipping initIrda when the service is absent avoids calling getClass on null there,
            // and leaves irsendMethod null.
            if (getActivity().getSystemService("irda") != null) {
                initIrda();
            }
            // Replaces the feature-flag value read earlier: below API 19 the flag is true only if
            // write_irsend was found.
            hasIrEmitter = irsendMethod != null;
        }
        return rootView;
    }

    /**
     * Only delegates to the superclass; no state is rebuilt on resume.
     */
    @Override
    public void onResume(){
        super.onResume();
    }

}
