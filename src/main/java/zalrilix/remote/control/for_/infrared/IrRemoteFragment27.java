/*
 * A fragment that shows a TV remote layout and sends infrared frames when its buttons are pressed.
 * onCreateView wires every button, builds the patterns map from view id to a comma-separated
 * "frequency,duration,..." string made by convertToIrPattern, and decides hasIrSupport. On SDK 19
 * and above it then sets up ConsumerIrManager; below that it looks up the reflected "irda" write
 * method. Each button press goes through onClick, which picks transmitIr or sendIrda by SDK level;
 * both read the shared patterns and hasIrSupport set in onCreateView. A separate button cycles the
 * pages of a ViewFlipper.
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

/**
 * One listener serves all remote buttons: onClick dispatches by SDK level, and the send methods
 * pick the frame by the clicked view's id, so adding a button means registering it and putting an
 * entry in patterns.
 */
public class IrRemoteFragment27 extends Fragment implements View.OnClickListener {
    View rootView;
    Button flipButton;
    ViewFlipper flipper;
    Animation inAnimation, outAnimation;
    Method writeMethod;
    /**
     * Boxed and null until onCreateView runs; transmitIr and sendIrda unbox it, so they depend on
     * onCreateView having set it first.
     */
    Boolean hasIrSupport;
    /**
     * Keyed by button view id; each value is the output of convertToIrPattern, with the carrier
     * frequency first and a trailing comma.
     */
    SparseArray<String> patterns;
    Object irdaService;
    ConsumerIrManager consumerIr;

    /**
     * Parses the clicked button's stored string: element 0 is the carrier frequency and the rest
     * become the int durations handed to ConsumerIrManager.transmit.
     */
    @TargetApi(Build.VERSION_CODES.M)
    private void transmitIr(View v) {
        String pattern = patterns.get(v.getId());
        // When support is present but the id has no entry (remote_second_extra_btn, for one),
        // neither branch runs and the press is silently ignored.
        if (pattern != null && hasIrSupport) {
            String[] pattern_arr = pattern.split(",");
            // The stored string ends with a comma, but String.split drops trailing empty strings,
            // so "38028,8892,4446," splits into three elements and this array gets the two
            // durations.
            int[] pattern_int = new int[pattern_arr.length - 1];
            for (int i = 0; i < pattern_int.length; i++) {
                // Throws NumberFormatException if a value is not decimal; convertToIrPattern
                // converts every value, so this cannot happen.
                pattern_int[i] = Integer.parseInt(pattern_arr[i + 1]);
                // Logs each duration string as it is parsed, before any transmission is attempted.
                Log.d("PATTERN", pattern_arr[i + 1]);
            }
            try {
                // The frame is transmitted twice in a row with the same frequency; if the first
                // call throws, the catch skips the second.
                consumerIr.transmit(Integer.parseInt(pattern_arr[0]), pattern_int);
                consumerIr.transmit(Integer.parseInt(pattern_arr[0]), pattern_int);
                Log.d("FREQ", pattern_arr[0]);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        } else if (!hasIrSupport) {
            // The toast depends only on the support flag, so an unsupported device shows it for
            // every button, mapped or not.
            Toast.makeText(getActivity().getApplicationContext(), getString(R.string.consumer_ir_not_supported), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Path for devices below SDK 19: the whole stored string, frequency first and trailing comma
     * included, goes unchanged as the single String argument of the reflected write method.
     */
    private void sendIrda(View v) {
        String pattern = patterns.get(v.getId());
        if (pattern != null && hasIrSupport) {
            try {
                // Reached only with hasIrSupport true, which below SDK 19 onCreateView sets only
                // when writeMethod was found, so the call has a method to invoke.
                writeMethod.invoke(irdaService, pattern);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        } else if (!hasIrSupport) {
            Toast.makeText(getActivity().getApplicationContext(), getString(R.string.consumer_ir_not_supported), Toast.LENGTH_LONG).show();
        }
    }


    /**
     * Turns a space-separated hex code into "frequency,d1,d2,...,". With SDK 20, "0000 006D 0022
     * 0002 0156 00AB 0015" gives 109 from 006D and 1000000/(109*0.241246) truncated to 38028, then
     * 342*26, 171*26 and 21*26, so the result is "38028,8892,4446,546,". A token that is not hex,
     * including the empty token from a double space, throws NumberFormatException out of this
     * method.
     */
    protected String convertToIrPattern(String pronto) {
        // Copied into an ArrayList because the fixed-size list from Arrays.asList throws
        // UnsupportedOperationException on remove.
        List<String> arr = new ArrayList<>(Arrays.asList(pronto.split(" ")));
        // The first token is dropped without being checked, so any value there is accepted.
        arr.remove(0);
        int freq = Integer.parseInt(arr.remove(0),16);
        // The two count tokens are dropped and never compared with the number of durations, so
        // every token that follows becomes a duration, whatever the counts say.
        arr.remove(0);
        arr.remove(0);
        for (int i=0; i < arr.size();i++) {
            // On SDK 19 before 4.4.3, and below 19 on non-HTC devices, the durations are passed on
            // as raw decimal carrier-cycle counts, for example 0x15 becomes 21.
            if((Build.VERSION.SDK_INT == 19) && (Build.VERSION.RELEASE.compareTo("4.4.3") < 0)){
                arr.set(i, Integer.toString(Integer.parseInt(arr.get(i),16)));
            }else if((Build.VERSION.SDK_INT >= 19) || (Build.MANUFACTURER.equalsIgnoreCase("HTC"))){
                arr.set(i, Integer.toString(Integer.parseInt(arr.get(i),16)*26));
            }else{
                // The remaining case is below SDK 19 on a device whose manufacturer is not HTC.
                arr.set(i, Integer.toString(Integer.parseInt(arr.get(i),16)));
            }
        }
        // Inserted at index 0 only after the loop, so the frequency is not run through the
        // per-token conversion. The cast truncates: 1000000/26.295814 gives 38028.
        arr.add(0, Integer.toString((int)(1000000 / (freq * 0.241246))));
        String irPattern="";
        Iterator<String> iteratorListString = arr.iterator();
        while(iteratorListString.hasNext()){
            String v = iteratorListString.next();
            // Every value, the last one included, is followed by a comma; transmitIr relies on
            // split discarding the trailing empty element.
            irPattern=irPattern+v+",";

        }
        return irPattern;
    }

    /**
     * Called from onCreateView on SDK 19 and above. getSystemService can return null when no IR
     * service exists, and transmitIr dereferences consumerIr only when hasIrSupport is true.
     */
    @TargetApi(Build.VERSION_CODES.M)
    public void initConsumerIr() {
        consumerIr = (ConsumerIrManager) getActivity().getSystemService(Context.CONSUMER_IR_SERVICE);
    }

    /**
     * Must be called only after the "irda" service is known to be non-null, because getClass is
     * called on it directly; if the lookup fails, writeMethod stays null, and onCreateView turns
     * that into hasIrSupport false.
     */
    public void initIrda() {
        irdaService = getActivity().getSystemService("irda");
        Class irdaClass = irdaService.getClass();
        Class[] stringArgClass = new Class[1];
        stringArgClass[0] = String.class;
        try {
            // getMethod finds only public methods, inherited ones included, that take exactly one
            // String parameter.
            writeMethod = irdaClass.getMethod("write_irsend", stringArgClass);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }

    }
    /**
     * The two conditions cover all SDK levels, so each click goes to exactly one of the send
     * methods.
     */
    @Override
    public void onClick(View view) {
        if (Build.VERSION.SDK_INT >= 19) {
            transmitIr(view);
        } else if (Build.VERSION.SDK_INT < 19) {
            sendIrda(view);
        }
    }

    /**
     * The order matters: the support flag and patterns must be set before any click is handled,
     * and the below-19 branch at the end overwrites the flag from the feature check.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.ir_remote_fragment, container, false);
        flipButton = (Button) rootView.findViewById(R.id.remote_flipper_switch);
        flipper = (ViewFlipper) rootView.findViewById(R.id.remote_flipper);
        // Both animations are loaded from the application context; the flipper plays them on every
        // page change.
        inAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_in);
        outAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_out);

        flipper.setInAnimation(inAnimation);
        flipper.setOutAnimation(outAnimation);
        flipButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Moves to the next page, and after the last page it wraps back to the first.
                flipper.showNext();
            }
        });
        // On SDK 19 and above this is the final value. Below that it is replaced by the checks at
        // the end of this method.
        hasIrSupport = getActivity().getApplicationContext().getPackageManager().hasSystemFeature("android.hardware.consumerir");

        //first grid
        Button btn1st_Power = (Button) rootView.findViewById(R.id.remote_first_power_btn);
        // Every remote button uses this fragment as its listener; whether a press sends anything
        // depends on its id having an entry in patterns.
        btn1st_Power.setOnClickListener(this);
        Button btn1st_Arrow = (Button) rootView.findViewById(R.id.remote_first_arrow_btn);
        btn1st_Arrow.setOnClickListener(this);
        Button btn1st_TV = (Button) rootView.findViewById(R.id.remote_first_tv_btn);
        btn1st_TV.setOnClickListener(this);
        Button btn1st_AV = (Button) rootView.findViewById(R.id.remote_first_av_btn);
        btn1st_AV.setOnClickListener(this);
        //second grid
        Button btn2nd_One = (Button) rootView.findViewById(R.id.remote_second_one_btn);
        btn2nd_One.setOnClickListener(this);
        Button btn2nd_Two = (Button) rootView.findViewById(R.id.remote_second_two_btn);
        btn2nd_Two.setOnClickListener(this);
        Button btn2nd_Three = (Button) rootView.findViewById(R.id.remote_second_three_btn);
        btn2nd_Three.setOnClickListener(this);
        Button btn2nd_Four = (Button) rootView.findViewById(R.id.remote_second_four_btn);
        btn2nd_Four.setOnClickListener(this);
        Button btn2nd_Five = (Button) rootView.findViewById(R.id.remote_second_five_btn);
        btn2nd_Five.setOnClickListener(this);
        Button btn2nd_Six = (Button) rootView.findViewById(R.id.remote_second_six_btn);
        btn2nd_Six.setOnClickListener(this);
        Button btn2nd_Seven = (Button) rootView.findViewById(R.id.remote_second_seven_btn);
        btn2nd_Seven.setOnClickListener(this);
        Button btn2nd_Eight = (Button) rootView.findViewById(R.id.remote_second_eight_btn);
        btn2nd_Eight.setOnClickListener(this);
        Button btn2nd_Nine = (Button) rootView.findViewById(R.id.remote_second_nine_btn);
        btn2nd_Nine.setOnClickListener(this);
        Button btn2nd_Zero = (Button) rootView.findViewById(R.id.remote_second_zero_btn);
        btn2nd_Zero.setOnClickListener(this);
        Button btn2nd_Mute = (Button) rootView.findViewById(R.id.remote_second_mute_btn);
        btn2nd_Mute.setOnClickListener(this);
        Button btn2nd_Extra = (Button) rootView.findViewById(R.id.remote_second_extra_btn);
        // This button is registered but has no entry in patterns, so with IR support its clicks do
        // nothing.
        btn2nd_Extra.setOnClickListener(this);
        //third grid
        Button btn3rd_volUP = (Button) rootView.findViewById(R.id.remote_third_vol_up_lbl);
        btn3rd_volUP.setOnClickListener(this);
        Button btn3rd_volDown = (Button) rootView.findViewById(R.id.remote_third_vol_down_lbl);
        btn3rd_volDown.setOnClickListener(this);
        Button btn3rd_ch_down = (Button) rootView.findViewById(R.id.remote_third_ch_down_lbl);
        btn3rd_ch_down.setOnClickListener(this);
        Button btn3rd_ch_up = (Button) rootView.findViewById(R.id.remote_third_ch_up_lbl);
        btn3rd_ch_up.setOnClickListener(this);
        //fourth grid
        Button btn4th_pause = (Button) rootView.findViewById(R.id.remote_fourth_pause_btn);
        btn4th_pause.setOnClickListener(this);
        Button btn4th_play = (Button) rootView.findViewById(R.id.remote_fourth_play_btn);
        btn4th_play.setOnClickListener(this);
        Button btn4th_stop = (Button) rootView.findViewById(R.id.remote_fourth_stop_btn);
        btn4th_stop.setOnClickListener(this);
        Button btn4th_rewind = (Button) rootView.findViewById(R.id.remote_fourth_rewind_btn);
        btn4th_rewind.setOnClickListener(this);
        Button btn4th_forward = (Button) rootView.findViewById(R.id.remote_fourth_forward_btn);
        btn4th_forward.setOnClickListener(this);
        Button btn4th_test1 = (Button) rootView.findViewById(R.id.remote_fourth_test1_btn);
        btn4th_test1.setOnClickListener(this);
        Button btn4th_test2 = (Button) rootView.findViewById(R.id.remote_fourth_test2_btn);
        btn4th_test2.setOnClickListener(this);
        Button btn4th_test3 = (Button) rootView.findViewById(R.id.remote_fourth_test3_btn);
        btn4th_test3.setOnClickListener(this);
        Button btn4th_test4 = (Button) rootView.findViewById(R.id.remote_fourth_test4_btn);
        btn4th_test4.setOnClickListener(this);

        // Pronto hex codes per button id
        patterns = new SparseArray<>();
        // Each code is converted once, here, using the device's build values at creation time. put
        // replaces any earlier value stored for the same id.
        patterns.put(R.id.remote_second_two_btn, convertToIrPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0626 0156 0055 0015 0E4C"));
        patterns.put(R.id.remote_first_power_btn, convertToIrPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0627 0156 0055 0015 0E4C"));
        patterns.put(R.id.remote_second_one_btn, convertToIrPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0627 0156 0055 0015 0E4C"));
        patterns.put(R.id.remote_second_three_btn, convertToIrPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0626 0156 0055 0015 0E4C"));
        patterns.put(R.id.remote_second_four_btn, convertToIrPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0626 0156 0055 0015 0E4C"));
        patterns.put(R.id.remote_second_five_btn, convertToIrPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0627 0156 0055 0015 0E4C"));
        patterns.put(R.id.remote_second_six_btn, convertToIrPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0626 0155 0055 0015 0E4C"));
        patterns.put(R.id.remote_second_seven_btn, convertToIrPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0627 0156 0055 0015 0E4C"));
        patterns.put(R.id.remote_second_eight_btn, convertToIrPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0626 0156 0055 0015 0E4C"));
        patterns.put(R.id.remote_second_nine_btn, convertToIrPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0626 0156 0055 0015 0E4C"));
        patterns.put(R.id.remote_second_zero_btn, convertToIrPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0626 0156 0055 0015 0E4C"));
        patterns.put(R.id.remote_second_mute_btn, convertToIrPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0626 0156 0055 0015 0E4C"));
        patterns.put(R.id.remote_first_av_btn, convertToIrPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0626 0156 0055 0015 0E4C"));
        patterns.put(R.id.remote_first_tv_btn, convertToIrPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0627 0156 0055 0015 0E4C"));
        patterns.put(R.id.remote_first_arrow_btn, convertToIrPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0626 0156 0055 0015 0E4C"));
        patterns.put(R.id.remote_third_vol_down_lbl, convertToIrPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0627 0156 0055 0015 0E4C"));
        patterns.put(R.id.remote_third_vol_up_lbl, convertToIrPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0626 0156 0055 0015 0E4C"));
        patterns.put(R.id.remote_third_ch_down_lbl, convertToIrPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0626 0156 0055 0015 0E4C"));
        patterns.put(R.id.remote_third_ch_up_lbl, convertToIrPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0626 0156 0055 0015 0E4C"));
        patterns.put(R.id.remote_fourth_forward_btn, convertToIrPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0627 0156 0055 0015 0E4C"));
        patterns.put(R.id.remote_fourth_rewind_btn, convertToIrPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0627 0156 0055 0015 0E4C"));
        // This code differs from the others in its second burst value, "00AC" rather than "00AB";
        // the conversion treats it the same way and stores 172*26 on the multiplying branch.
        patterns.put(R.id.remote_fourth_pause_btn, convertToIrPattern("0000 006D 0022 0002 0156 00AC 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0627 0156 0055 0015 0E4C"));
        patterns.put(R.id.remote_fourth_play_btn, convertToIrPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0627 0156 0055 0015 0E4C"));
        patterns.put(R.id.remote_fourth_stop_btn, convertToIrPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0627 0156 0055 0015 0E4C"));
        patterns.put(R.id.remote_fourth_test1_btn, convertToIrPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0626 0156 0055 0015 0E4C"));
        patterns.put(R.id.remote_fourth_test2_btn, convertToIrPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0626 0156 0055 0015 0E4C"));
        patterns.put(R.id.remote_fourth_test3_btn, convertToIrPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0627 0156 0055 0015 0E4C"));
        patterns.put(R.id.remote_fourth_test4_btn, convertToIrPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0627 0156 0055 0015 0E4C"));

        // The SDK split here matches the one in onClick, so the handle set up here is the one the
        // click path later uses.
        if (Build.VERSION.SDK_INT >= 19) {
            initConsumerIr();
        } else if (Build.VERSION.SDK_INT < 19) {
            // Below SDK 19 the consumer IR feature is never reported, so support is taken from
            // the presence of the irda service and its write method.
            hasIrSupport = getActivity().getSystemService("irda") != null;
            // initIrda runs only when the service exists, because it calls getClass on the service
            // object without a null check.
            if (hasIrSupport) initIrda();
            // The final flag follows the method lookup. A device that has the service but no
            // write_irsend method ends up unsupported, and sendIrda shows the toast.
            hasIrSupport = writeMethod != null;
        }

        return rootView;
    }

    @Override
    public void onResume() {
        // Nothing is checked again on resume; the support flag, the service handles and the
        // patterns map stay as onCreateView set them.
        super.onResume();
    }
}
