/*
 * Builds a TV-style remote control screen whose buttons send infrared codes. onCreateView inflates
 * the layout, wires a page-flipping button and the remote buttons to onClick, and decides
 * hasIrSupport. It converts each hex pronto string with toFrequencyPattern into a comma-separated
 * "frequency,duration,..." string and stores it in patterns under the button's view id, then
 * prepares the transmitter. From API 19, clicks go through sendIrPattern and ConsumerIrManager.
 * Below 19 they go through sendIrdaCommand, which calls a write_irsend method found by reflection
 * on the "irda" system service. The shared fields are filled in onCreateView, so every click
 * handler relies on it having run first.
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
 * Acts as its own View.OnClickListener, so one handler serves all remote buttons and picks what to
 * send from the clicked view's id.
 */
public class IrRemoteFragment98 extends Fragment implements View.OnClickListener {

    View rootView;
    /**
     * Maps a button's view id to its converted pattern string. It is rebuilt on each onCreateView,
     * and get returns null for an id that was never put.
     */
    SparseArray<String> patterns;
    /**
     * Assigned by initConsumerIr, which onCreateView calls on API 19 and up; sendIrPattern uses
     * it.
     */
    ConsumerIrManager consumerIrManager;
    /**
     * The object returned for the "irda" system service, used below API 19 as the target of the
     * reflective call.
     */
    Object irService;
    /**
     * The write_irsend(String) method found on irService's class. It stays null if initIrda is
     * never run or the lookup fails.
     */
    Method writeMethod;
    /**
     * Boxed Boolean that is null until onCreateView assigns it. Both send methods unbox it, so a
     * click arriving before onCreateView would throw NullPointerException.
     */
    Boolean hasIrSupport;
    /**
     * Pages of the remote layout, advanced by nextButton with the fade animations below.
     */
    ViewFlipper flipper;
    Button nextButton;
    Animation fadeInAnimation;
    Animation fadeOutAnimation;
    /**
     * Public no-argument constructor, which the Android framework needs in order to re-create the
     * fragment.
     */
    public IrRemoteFragment98() {
    }

    @TargetApi(23)
    private void sendIrPattern(View v){
        // The click's view id is the key into patterns.
        String pattern = patterns.get(v.getId());
        // With support present but no pattern for this id, neither branch runs, and the click does
        // nothing.
        if (pattern != null && hasIrSupport)
        {
            // The stored string always ends with a comma. split drops the trailing empty piece, so
            // parts[0] is the frequency and each later index is one duration.
            String[] parts = pattern.split(",");
            // One slot fewer than parts, because parts[0] is the frequency and not a duration.
            int[] send_pattern = new int[parts.length-1];
            for(int m =0;m<send_pattern.length;m++)
            {
                // Offset by one to skip the frequency. These parses sit outside the try below, so
                // a non-numeric entry here propagates to onClick.
                send_pattern[m] = Integer.parseInt(parts[m+1]);
                Log.d("PATTERN",parts[m+1]);
            }
            try{
                // transmit takes the carrier frequency in hertz and alternating on/off durations.
                // The same frame is sent twice, back to back.
                consumerIrManager.transmit(Integer.parseInt(parts[0]),send_pattern);
                consumerIrManager.transmit(Integer.parseInt(parts[0]),send_pattern);
                Log.d("FREQ",parts[0]);
            }catch(IllegalArgumentException ex){
                ex.printStackTrace();
            }
        }else if (!hasIrSupport){
            // Reached only when support is absent, whether or not a pattern exists for the button.
            Toast.makeText(getActivity().getApplicationContext(),getString(R.string.ir_support_toast),Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Passes the whole stored string, frequency first and trailing comma included, to write_irsend
     * in a single reflective call. It is not split into numbers here.
     */
    private void sendIrdaCommand(View v){
        String command = patterns.get(v.getId());
        // hasIrSupport is false below API 19 if initIrda was not run or the method lookup failed.
        // Only the three reflection exceptions listed below are caught.
        if (command != null && hasIrSupport) {
            try{
                // invoke runs write_irsend on the service object saved by initIrda. An exception
                // thrown inside write_irsend arrives wrapped in InvocationTargetException.
                writeMethod.invoke(irService,command);
            }
            catch(IllegalArgumentException ex)
            {
                ex.printStackTrace();
            }
            catch(IllegalAccessException ex)
            {
                ex.printStackTrace();
            }
            catch(InvocationTargetException ex)
            {
                ex.printStackTrace();
            }
        }else if(!hasIrSupport){
            Toast.makeText(getActivity().getApplicationContext(),getString(R.string.ir_support_toast),Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Turns space-separated hex words into "frequency,d1,d2,...,". The first four words are
     * header, and each later word becomes one decimal duration. Input with fewer than four words
     * makes a remove(0) throw IndexOutOfBoundsException.
     */
    protected String toFrequencyPattern(String pronto_pattern) {
        // The list is copied into an ArrayList because the list from Arrays.asList is fixed-size,
        // and the remove calls below would throw UnsupportedOperationException on it.
        List<String> hexList=new ArrayList<String>(Arrays.asList(pronto_pattern.split(" ")));//Array list containing hex code and key (space separated)
        hexList.remove(0);//drop the leading format word
        // The second word is the frequency code in hex. For "006D" this is 109, and the code after
        // the loop turns it into about 38029 Hz.
        int freqin = Integer.parseInt(hexList.remove(0),16);//Raw hex frequency in integer
        // Both pair counts are discarded. Every word left after the header is converted, whatever
        // these counts say.
        hexList.remove(0);//remove count of first burst pair
        hexList.remove(0);//remove count of second burst pair
        // Converts in place, index by index. RELEASE is compared as text, so "4.4.4" passes the
        // 4.4.3 test while "4.4" fails it, because a shorter prefix sorts first.
        for(int hexcount=0;hexcount<hexList.size();++hexcount) {
            // On API 19 before 4.4.3 the durations stay as carrier-cycle counts. On 4.4.3 and up,
            // and on HTC devices below 19, each count is multiplied by 26, which is roughly one
            // cycle in microseconds at about 38 kHz. Example: "0157" is 343 and becomes 8918. On
            // any other device below 19, the durations stay as carrier-cycle counts in decimal.
            if (Build.VERSION.SDK_INT>=20 || (Build.VERSION.SDK_INT==19 && Build.VERSION.RELEASE.compareTo("4.4.3")>=0) || (Build.VERSION.SDK_INT<19 && Build.MANUFACTURER.equalsIgnoreCase("HTC"))) {
                // Stored back as a decimal String so the list holds only strings for the join
                // below.
                hexList.set(hexcount, Integer.toString(Integer.parseInt(hexList.get(hexcount),16)*26));//converting remaining hex numbers to integers
            }else {
                // Plain hex-to-decimal with no scaling. For example, "0015" becomes "21".
                hexList.set(hexcount, Integer.toString(Integer.parseInt(hexList.get(hexcount),16)));
            }
        }
        // The frequency is computed only after the loop, from the value saved in freqin, and then
        // inserted at the head. Inserting it before the loop would make the loop convert it as a
        // duration. Example: 1000000 / (109 * 0.241246) = 1000000 / 26.2958 ≈ 38029, truncated by
        // the int cast.
        hexList.add(0,Integer.toString((int) (1000000 / (freqin * 0.241246))));//converting frequency
        // Appends a comma after every element, so the result ends in ","; sendIrPattern depends on
        // split discarding that final empty piece.
        String bufferStr ="";
        for(String str: hexList) {
            bufferStr= bufferStr+str+",";
        }
        return bufferStr;//integer pattern returned as comma separated string
    }

    @TargetApi(23)
    public void initConsumerIr(){
        // Called from onCreateView on API 19 and up, after hasIrSupport has been set from
        // FEATURE_CONSUMER_IR. The manager is stored whether or not that feature is present.
        consumerIrManager=(ConsumerIrManager)getActivity().getSystemService(Context.CONSUMER_IR_SERVICE);
    }

    public void initIrda() {
        // onCreateView calls this only after an earlier lookup of the same name gave a non-null
        // result.
        irService = getActivity().getSystemService("irda");
        // The method is looked up on the runtime class of the service object, not on a declared
        // interface.
        Class irClass = irService.getClass();
        Class [] paramString = new Class[1];
        paramString[0] = String.class;
        try {
            // getMethod finds public methods, inherited ones included, with exactly one String
            // parameter. On NoSuchMethodException writeMethod stays null, and onCreateView then
            // sets hasIrSupport to false.
            writeMethod = irClass.getMethod("write_irsend",paramString);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        // The API level picks the path and must match the one chosen at the end of onCreateView:
        // ConsumerIrManager from 19, the reflective irda call below 19.
        if (Build.VERSION.SDK_INT>=19) {
            sendIrPattern(v);
        }
        else if (Build.VERSION.SDK_INT<19){
            sendIrdaCommand(v);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment returns this view and the framework adds it
        // to container itself.
        rootView = inflater.inflate(R.layout.ir_remote_fragment_98, container, false);
        nextButton = (Button)rootView.findViewById(R.id.send_button_98);
        flipper = (ViewFlipper)rootView.findViewById(R.id.view_flipper_98);
        // Both fades come from the platform's built-in animations, loaded with the application
        // context.
        fadeInAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(),
                android.R.anim.fade_in);
        fadeOutAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(),
                android.R.anim.fade_out);
        // Set before any showNext call, so every page change uses the fades.
        flipper.setInAnimation(fadeInAnimation);
        flipper.setOutAnimation(fadeOutAnimation);
        // The next button only moves the flipper to its next page and transmits nothing itself.
        nextButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                flipper.showNext();
            }
        });
        // From API 19, support means the device reports FEATURE_CONSUMER_IR; below 19 it means an
        // "irda" system service exists. This must be set before the setup branch at the end, which
        // reads it.
        hasIrSupport = Build.VERSION.SDK_INT>=19 ? getActivity().getApplicationContext().getPackageManager()
                .hasSystemFeature(PackageManager.FEATURE_CONSUMER_IR) : getActivity().getSystemService("irda") != null;

        ((Button)rootView.findViewById(R.id.button_power)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.button_input)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.button_hdmi)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.button_tv)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.button_1)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.button_2)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.button_3)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.button_4)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.button_5)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.button_6)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.button_7)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.button_8)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.button_9)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.button_dot)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.button_0)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.button_auto)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.button_back)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.button_vol_up)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.button_vol_down)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.button_mute)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.button_prev)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.button_menu)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.button_next)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.button_up)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.button_left)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.button_ok)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.button_right)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.button_down)).setOnClickListener(this);
        ((Button)rootView.findViewById(2131755323)).setOnClickListener(this);
        //Patterns to be sent
        patterns = new SparseArray<String>();
        // Each pattern is converted on every view creation. Because toFrequencyPattern reads Build
        // on each call, the stored durations match this device's unit choice. A button with a
        // listener but no entry here, such as button_dot, sends nothing.
        patterns.put(R.id.button_input, toFrequencyPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        // All strings share the same four header words and the same leading and trailing
        // durations, so they differ only in the middle durations.
        patterns.put(R.id.button_power, toFrequencyPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));
        patterns.put(R.id.button_hdmi, toFrequencyPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));
        patterns.put(R.id.button_1, toFrequencyPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        patterns.put(R.id.button_2, toFrequencyPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        patterns.put(R.id.button_3, toFrequencyPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        patterns.put(R.id.button_4, toFrequencyPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        patterns.put(R.id.button_5, toFrequencyPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        patterns.put(R.id.button_6, toFrequencyPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        patterns.put(R.id.button_7, toFrequencyPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));
        patterns.put(R.id.button_8, toFrequencyPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));
        patterns.put(R.id.button_9, toFrequencyPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));
        patterns.put(R.id.button_tv, toFrequencyPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        patterns.put(R.id.button_0, toFrequencyPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        patterns.put(R.id.button_back, toFrequencyPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        patterns.put(R.id.button_menu, toFrequencyPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        patterns.put(R.id.button_vol_up, toFrequencyPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        patterns.put(R.id.button_next, toFrequencyPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        patterns.put(R.id.button_left, toFrequencyPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));
        patterns.put(R.id.button_mute, toFrequencyPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));
        patterns.put(R.id.button_vol_down, toFrequencyPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        patterns.put(R.id.button_prev, toFrequencyPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));
        patterns.put(R.id.button_auto, toFrequencyPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));
        patterns.put(R.id.button_up, toFrequencyPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        patterns.put(R.id.button_ok, toFrequencyPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));
        patterns.put(R.id.button_right, toFrequencyPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        patterns.put(R.id.button_down, toFrequencyPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        // This literal id must equal the one passed to findViewById above; otherwise no click ever
        // looks this entry up.
        patterns.put(2131755323, toFrequencyPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        // Below API 19, the irda path is only set up when the irda service is found, so
        // writeMethod stays null otherwise. The send methods check hasIrSupport first, so they
        // show the toast instead of using it.
        if (Build.VERSION.SDK_INT>=19){
            // Runs even when the feature is absent; sendIrPattern checks hasIrSupport before it
            // touches the manager.
            initConsumerIr();
        }
        else if (Build.VERSION.SDK_INT<19 && hasIrSupport){
            initIrda();
            // Narrows support to devices where reflection found write_irsend, so a device with the
            // service but without that method gets the toast on every click.
            hasIrSupport = writeMethod != null;
        }
        return rootView;
    }

    @Override
    public void onResume()
    {
        // Adds nothing to the superclass's onResume.
        super.onResume();
    }

}
