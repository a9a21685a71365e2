/*
 * Turns button presses on a remote-control screen into infrared output. When the view is created,
 * each button id is mapped to a comma-separated timing string built by buildTimings from a
 * space-separated hex code. The sending back end is chosen by API level: ConsumerIrManager from 19
 * up, and below that a reflected write_irsend method on the "irda" system service. Every click
 * goes through onClick, which picks the send path for the API level; that path looks up the
 * clicked view's string and sends it. The hasConsumerIr flag, the pattern map and the service
 * handles are all set in onCreateView, so clicks only work after it has run.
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
 * Fragment that owns the remote layout and is also the shared click listener for its IR buttons;
 * the page-turn button gets its own listener instead.
 */
public class IrRemoteFragment111 extends Fragment implements View.OnClickListener{

    View rootView;
    Animation cvInAnimation;
    Animation cvOutAnimation;
    /**
     * Holds the pages of the remote layout; nextBtn advances it using the fade animations loaded
     * in onCreateView.
     */
    ViewFlipper cv;
    Button nextBtn;

    /**
     * Set only on API 19 and up by initConsumerIr; below 19 it stays null and is never read,
     * because onClick sends those devices to sendViaIrda.
     */
    ConsumerIrManager consumerIrManager;
    /**
     * Used only below API 19: the "irda" system service object, whose write_irsend(String) method
     * initIrda finds by reflection; the method field stays null when that lookup fails.
     */
    Object irService;
    Method writeIrsendMethod;
    /**
     * Boxed flag read and unboxed by both send paths on every click, so it must be assigned in
     * onCreateView before any button can be pressed.
     */
    Boolean hasConsumerIr;

    /**
     * Maps a view id to the comma-separated string from buildTimings: carrier frequency first,
     * then the durations. Ids with no entry return null, and both send paths then transmit
     * nothing.
     */
    SparseArray<String> patterns;

    /**
     * All setup lives in onCreateView, so a fragment made through this constructor has every field
     * null until its view is built.
     */
    public IrRemoteFragment111() {
        // Required empty public constructor
    }

    /**
     * Sends the clicked button's pattern through ConsumerIrManager. The string is split on commas;
     * buildTimings leaves a trailing comma, but String.split drops trailing empty strings, so the
     * array holds exactly the frequency plus the durations. With the flag false it only shows the
     * no_irda toast; with a missing pattern and the flag true it does nothing.
     */
    @TargetApi(23)
    private void transmitViaConsumerIr(View v)
    {
        String pattern = patterns.get(v.getId());
        if (pattern != null && hasConsumerIr)
        {
            String[] arrPattern = pattern.split(",");
            // One slot fewer than the split array, because index 0 is the frequency and goes to
            // transmit as its own argument.
            int[] parsedPattern = new int[arrPattern.length - 1];

            for(int i = 0; i < parsedPattern.length; i++)
            {
                // Offset by one to skip the frequency; a non-numeric entry throws
                // NumberFormatException from this loop, before the try below is reached.
                parsedPattern[i] = Integer.parseInt(arrPattern[i + 1]);
                Log.d("PATTERN", arrPattern[i + 1]);
            }

            // IllegalArgumentException covers values rejected by transmit and a bad frequency
            // string from parseInt, since NumberFormatException is a subclass of it; either way
            // the trace is printed and the click has no other effect.
            try
            {
                // The same frequency and timings are sent twice back to back, so one click emits
                // the code two times.
                consumerIrManager.transmit(Integer.parseInt(arrPattern[0]), parsedPattern);
                consumerIrManager.transmit(Integer.parseInt(arrPattern[0]), parsedPattern);
                Log.d("FREQ", arrPattern[0]);
            } catch (IllegalArgumentException e)
            {
                e.printStackTrace();
            }
        }
        else if(!hasConsumerIr){
            // Shown on every click while the flag is false, whether or not the button has a
            // pattern.
            Toast.makeText(getActivity().getApplicationContext(), getString(R.string.no_irda), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Send path below API 19: passes the whole comma-separated string, trailing comma included, as
     * the single String argument of the reflected write_irsend method on irService. It sends once
     * per click and does no parsing of its own, so the device receives exactly what buildTimings
     * produced.
     */
    private void sendViaIrda(View v){
        String pattern = patterns.get(v.getId());
        if(pattern != null && hasConsumerIr){
            try{
                // Below 19 onCreateView sets the flag from writeIrsendMethod != null, so reaching
                // this line means the Method was found and invoke is not called on null.
                writeIrsendMethod.invoke(irService, pattern);
            } catch (IllegalArgumentException e)
            {
                // All three reflection failures are only printed; the click then has no visible
                // effect.
                e.printStackTrace();
            } catch (IllegalAccessException e)
            {
                e.printStackTrace();
            } catch (InvocationTargetException e)
            {
                e.printStackTrace();
            }
        }
        else if(!hasConsumerIr){
            Toast.makeText(getActivity().getApplicationContext(), getString(R.string.no_irda), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Converts a space-separated hex code into the comma-separated form both send paths use. The
     * first four fields are a header: field 0 is dropped, field 1 is the frequency word, fields 2
     * and 3 are dropped, and every later field becomes a decimal duration. A frequency computed
     * from field 1 is then put at the front. Fewer than four fields make remove(0) throw
     * IndexOutOfBoundsException; a non-hex field, or an empty one left by a double space, throws
     * NumberFormatException.
     */
    protected String buildTimings(String timing)
    {
        // Copied into an ArrayList because the list from Arrays.asList is fixed-size and would
        // reject the remove and add calls below.
        List<String> values = new ArrayList<String>(Arrays.asList(timing.split(" ")));

        values.remove(0);
        // Read as hex, so a field of "0064" gives 100.
        int freq = Integer.parseInt(values.remove(0), 16);
        values.remove(0);
        values.remove(0);

        // On API 19 before 4.4.3 the hex values are only turned into decimal. On later releases,
        // or on HTC devices, each value is also multiplied by 26, so a field of 0A (10) becomes
        // 260. On any other device below 19 the values are only turned into decimal.
        for (int i = 0; i < values.size(); i++)
            if (Build.VERSION.SDK_INT == 19 && Build.VERSION.RELEASE.compareTo("4.4.3") < 0)
                values.set(i, Integer.toString(Integer.parseInt(values.get(i), 16)));
            else if (Build.VERSION.SDK_INT >= 19 || Build.MANUFACTURER.equalsIgnoreCase("HTC"))
                values.set(i, Integer.toString(Integer.parseInt(values.get(i), 16) * 26));
            else
                values.set(i, Integer.toString(Integer.parseInt(values.get(i), 16)));
        // Prepends the computed frequency: for a frequency word of 100 this is 1000000.0 / (100 *
        // .241246) = 41451.46..., cut to 41451 by the int cast. A word of 0 divides by 0.0, giving
        // Infinity, which the cast turns into Integer.MAX_VALUE.
        values.add(0, Integer.toString((int) (1000000.0 / (freq * .241246))));

        String returnString = "";

        for(String s : values)
        {
            // A comma follows every value, so the result always ends in one, e.g.
            // "41451,260,520,"; transmitViaConsumerIr depends on String.split discarding that
            // trailing empty entry.
            returnString += s + ",";
        }

        return returnString;
    }

    /**
     * Stores the platform IR service in consumerIrManager; it must run before the first click on
     * API 19 and up, and onCreateView calls it there.
     */
    @TargetApi(23)
    public void initConsumerIr()
    {
        consumerIrManager = (ConsumerIrManager) getActivity().getSystemService(Context.CONSUMER_IR_SERVICE);
    }

    /**
     * Looks up the "irda" system service and its public write_irsend(String) method by reflection.
     * irService must be non-null because getClass() is called on it directly, so onCreateView only
     * calls this after checking that the service exists. On NoSuchMethodException the trace is
     * printed and writeIrsendMethod keeps its previous value, which is null on first use.
     */
    public void initIrda(){
        irService = getActivity().getSystemService("irda");
        Class irClass = irService.getClass();
        Class[] paramClass = new Class[1];
        paramClass[0] = String.class;

        try
        {
            writeIrsendMethod = irClass.getMethod("write_irsend", paramClass);
        }
        catch (NoSuchMethodException e) { e.printStackTrace(); }
    }

    /**
     * Shared handler for every IR button: API 19 and up goes to transmitViaConsumerIr, anything
     * lower to sendViaIrda, matching the back end onCreateView set up.
     */
    @Override
    public void onClick(View v) {
        if (Build.VERSION.SDK_INT >= 19)
            transmitViaConsumerIr(v);
        else if (Build.VERSION.SDK_INT < 19)
            sendViaIrda(v);
    }

    /**
     * Builds the screen, registers the listeners, fills the pattern map and then sets up the IR
     * back end. buildTimings reads only Build values, so the map does not depend on the back end
     * that is set up after it.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView =inflater.inflate(R.layout.fragment_ir_remote_fragment111, container, false);
        // R.id.right pages the flipper instead of sending IR, so it gets its own listener rather
        // than this fragment.
        nextBtn = (Button) rootView.findViewById(R.id.right);
        cv = (ViewFlipper) rootView.findViewById(R.id.cv);
        // Both animations come from the platform's fade resources and serve every page change of
        // cv.
        cvInAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_in);
        cvOutAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_out);
        cv.setInAnimation(cvInAnimation);
        cv.setOutAnimation(cvOutAnimation);

        nextBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Moves cv to its next page, playing the fade-out on the old page and the fade-in
                // on the new one.
                cv.showNext();
            }
        });
        // This is read before the service init at the end of this method. Below 19 that branch
        // sets it again from the "irda" service. Both send paths also check it on every click.
        hasConsumerIr = getActivity().getApplicationContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CONSUMER_IR);
        ((Button) rootView.findViewById(R.id.play)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.mute)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.power)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.up)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.ch_up)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.ch_down)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.vol_down)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.vol_up)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.play2)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.stop)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.rewind)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.skip)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.pause)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.down)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.enter)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.record)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.exit)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.left)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.sscreen)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.tv_av)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.info)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.menu)).setOnClickListener(this);

        //3
        ((Button) rootView.findViewById(R.id.three)).setOnClickListener(this);
        //Rejestr
        ((Button) rootView.findViewById(R.id.rtr_btn)).setOnClickListener(this);
        //wheel ring
        ((Button) rootView.findViewById(R.id.wheel_ring)).setOnClickListener(this);
        //Form T
        ((Button) rootView.findViewById(R.id.f_t)).setOnClickListener(this);
        //Map
        ((Button) rootView.findViewById(R.id.map)).setOnClickListener(this);
        //7
        ((Button) rootView.findViewById(R.id.seven)).setOnClickListener(this);
        //9
        ((Button) rootView.findViewById(R.id.nine)).setOnClickListener(this);


        // A fresh map is built each time the view is created. Some buttons registered above, such
        // as three, seven, nine, wheel_ring, f_t and map, get no entry, so clicking them sends
        // nothing, or shows the toast when no IR back end exists.
        patterns = new SparseArray<>();
        //Power
        patterns.put(R.id.power, buildTimings("0000 006D 0000 0022 0149 00A6 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 006F 0016 006F 0016 002B 0016 006F 0016 002B 0016 006F 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 006F 0016 006F 0016 006F 0016 006F 0016 006F 0016 006F 0016 006F 0016 006F 0016 002B 0016 002B 0016 0909"));
        //Exit
        patterns.put(R.id.exit, buildTimings("0000 006D 0000 0022 0149 00A6 0015 002B 0015 002B 0015 002B 0015 002B 0015 002B 0015 002B 0015 002B 0015 002B 0015 006F 0015 006F 0015 002B 0015 006F 0015 002B 0015 006F 0015 002B 0015 002B 0015 006F 0015 006F 0015 006F 0015 002B 0015 006F 0015 002B 0015 002B 0015 006F 0015 002B 0015 002B 0015 002B 0015 006F 0015 002B 0015 006F 0015 006F 0015 002B 0015 0906"));
        //Cchup
        patterns.put(R.id.ch_up, buildTimings("0000 006D 0000 0022 0149 00A6 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 006F 0016 006F 0016 002B 0016 006F 0016 002B 0016 006F 0016 002B 0016 002B 0016 002B 0016 002B 0016 006F 0016 002B 0016 002B 0016 002B 0016 006F 0016 006F 0016 006F 0016 006F 0016 002B 0016 006F 0016 006F 0016 006F 0016 002B 0016 002B 0016 0909"));
        //CH down
        patterns.put(R.id.ch_down, buildTimings("0000 006D 0000 0022 0149 00A6 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 006F 0016 006F 0016 002B 0016 006F 0016 002B 0016 006F 0016 002B 0016 002B 0016 002B 0016 002B 0016 006F 0016 006F 0016 006F 0016 002B 0016 002B 0016 006F 0016 006F 0016 006F 0016 002B 0016 002B 0016 002B 0016 006F 0016 006F 0016 002B 0016 0909"));
        //Down
        patterns.put(R.id.down, buildTimings("0000 006D 0000 0022 0149 00A6 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 006F 0016 006F 0016 002B 0016 006F 0016 002B 0016 006F 0016 002B 0016 002B 0016 002B 0016 006F 0016 002B 0016 006F 0016 006F 0016 002B 0016 002B 0016 006F 0016 006F 0016 002B 0016 006F 0016 002B 0016 002B 0016 006F 0016 006F 0016 002B 0016 0909"));
        //vol Up
        patterns.put(R.id.vol_up, buildTimings("0000 006D 0000 0022 0149 00A6 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 006F 0016 006F 0016 002B 0016 006F 0016 002B 0016 006F 0016 002B 0016 002B 0016 002B 0016 006F 0016 002B 0016 006F 0016 006F 0016 002B 0016 006F 0016 006F 0016 006F 0016 002B 0016 006F 0016 002B 0016 002B 0016 006F 0016 002B 0016 002B 0016 0909"));
        //Vol Down
        patterns.put(R.id.vol_down, buildTimings("0000 006D 0000 0022 0149 00A6 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 006F 0016 006F 0016 002B 0016 006F 0016 002B 0016 006F 0016 002B 0016 002B 0016 006F 0016 002B 0016 006F 0016 006F 0016 006F 0016 002B 0016 002B 0016 006F 0016 002B 0016 006F 0016 002B 0016 002B 0016 002B 0016 006F 0016 006F 0016 002B 0016 0909"));
        //Enter
        patterns.put(R.id.enter, buildTimings("0000 006D 0000 0022 0149 00A6 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 006F 0016 006F 0016 002B 0016 006F 0016 002B 0016 006F 0016 002B 0016 002B 0016 002B 0016 006F 0016 006F 0016 002B 0016 006F 0016 002B 0016 006F 0016 006F 0016 006F 0016 002B 0016 002B 0016 006F 0016 002B 0016 006F 0016 002B 0016 002B 0016 0909"));
        //Pause

        patterns.put(R.id.pause,buildTimings("0000 006D 0000 0022 0149 00A6 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 006F 0016 006F 0016 002B 0016 006F 0016 002B 0016 006F 0016 002B 0016 002B 0016 006F 0016 006F 0016 006F 0016 002B 0016 006F 0016 002B 0016 006F 0016 006F 0016 002B 0016 002B 0016 002B 0016 006F 0016 002B 0016 006F 0016 002B 0016 002B 0016 0909"));
        //Record
        patterns.put(R.id.record,buildTimings("0000 006D 0000 0022 0149 00A6 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 006F 0016 006F 0016 002B 0016 006F 0016 002B 0016 006F 0016 002B 0016 002B 0016 002B 0016 006F 0016 006F 0016 006F 0016 002B 0016 002B 0016 006F 0016 006F 0016 006F 0016 002B 0016 002B 0016 002B 0016 006F 0016 006F 0016 002B 0016 002B 0016 0909"));
        //Play
        patterns.put(R.id.play, buildTimings("0000 006D 0000 0022 0149 00A6 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 006F 0016 006F 0016 002B 0016 006F 0016 002B 0016 006F 0016 002B 0016 002B 0016 006F 0016 006F 0016 002B 0016 002B 0016 006F 0016 002B 0016 006F 0016 006F 0016 002B 0016 002B 0016 006F 0016 006F 0016 002B 0016 006F 0016 002B 0016 002B 0016 0909"));
        //Play2
        patterns.put(R.id.play2,buildTimings("0000 006D 0000 0022 0149 00A6 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 006F 0016 006F 0016 002B 0016 006F 0016 002B 0016 006F 0016 002B 0016 002B 0016 006F 0016 006F 0016 002B 0016 006F 0016 006F 0016 002B 0016 006F 0016 006F 0016 002B 0016 002B 0016 006F 0016 002B 0016 002B 0016 006F 0016 002B 0016 002B 0016 0909"));
        //Stop
        patterns.put(R.id.stop,buildTimings("0000 006D 0000 0022 0149 00A6 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 006F 0016 006F 0016 002B 0016 006F 0016 002B 0016 006F 0016 002B 0016 002B 0016 002B 0016 006F 0016 006F 0016 006F 0016 002B 0016 002B 0016 006F 0016 006F 0016 006F 0016 002B 0016 002B 0016 002B 0016 006F 0016 006F 0016 002B 0016 002B 0016 0909"));
        //rewind
        patterns.put(R.id.rewind,buildTimings("0000 006D 0000 0022 0149 00A6 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 006F 0016 006F 0016 002B 0016 006F 0016 002B 0016 006F 0016 002B 0016 002B 0016 002B 0016 006F 0016 002B 0016 002B 0016 006F 0016 002B 0016 006F 0016 006F 0016 006F 0016 002B 0016 006F 0016 006F 0016 002B 0016 006F 0016 002B 0016 002B 0016 0909"));
        //Skip
        patterns.put(R.id.skip,buildTimings("0000 006D 0000 0022 0149 00A6 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 006F 0016 006F 0016 002B 0016 006F 0016 002B 0016 006F 0016 002B 0016 002B 0016 002B 0016 006F 0016 002B 0016 006F 0016 006F 0016 002B 0016 002B 0016 006F 0016 006F 0016 002B 0016 006F 0016 002B 0016 002B 0016 006F 0016 006F 0016 002B 0016 0909"));
        //Tv&AV
        patterns.put(R.id.tv_av,buildTimings("0000 006D 0000 0022 0149 00A6 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 006F 0016 006F 0016 002B 0016 006F 0016 002B 0016 006F 0016 002B 0016 002B 0016 006F 0016 006F 0016 002B 0016 006F 0016 006F 0016 002B 0016 002B 0016 006F 0016 002B 0016 002B 0016 006F 0016 002B 0016 002B 0016 006F 0016 006F 0016 002B 0016 0909"));
        //Info
        patterns.put(R.id.info,buildTimings("0000 006D 0000 0022 0149 00A6 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 006F 0016 006F 0016 002B 0016 006F 0016 002B 0016 006F 0016 002B 0016 002B 0016 002B 0016 006F 0016 002B 0016 002B 0016 002B 0016 002B 0016 006F 0016 006F 0016 006F 0016 002B 0016 006F 0016 006F 0016 006F 0016 006F 0016 002B 0016 002B 0016 0909"));
        //Menu
        patterns.put(R.id.menu,buildTimings("0000 006D 0000 0022 0149 00A6 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 006F 0016 006F 0016 002B 0016 006F 0016 002B 0016 006F 0016 002B 0016 002B 0016 002B 0016 006F 0016 002B 0016 002B 0016 002B 0016 002B 0016 006F 0016 006F 0016 006F 0016 002B 0016 006F 0016 006F 0016 006F 0016 006F 0016 002B 0016 002B 0016 0909"));
        //Left
        patterns.put(R.id.left,buildTimings("0000 006D 0000 0022 0149 00A6 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 006F 0016 006F 0016 002B 0016 006F 0016 002B 0016 006F 0016 002B 0016 002B 0016 006F 0016 006F 0016 002B 0016 002B 0016 006F 0016 002B 0016 002B 0016 006F 0016 002B 0016 002B 0016 006F 0016 006F 0016 002B 0016 006F 0016 006F 0016 002B 0016 0909"));
        //Sscren
        patterns.put(R.id.sscreen,buildTimings("0000 006D 0000 0022 0149 00A6 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 006F 0016 006F 0016 002B 0016 006F 0016 002B 0016 006F 0016 002B 0016 002B 0016 002B 0016 006F 0016 006F 0016 002B 0016 002B 0016 002B 0016 006F 0016 006F 0016 006F 0016 002B 0016 002B 0016 006F 0016 006F 0016 006F 0016 002B 0016 002B 0016 0909"));
        // Entry for the up button; as with every put, a later put with the same id would replace
        // it.
        patterns.put(R.id.up, buildTimings("0000 006D 0000 0022 0149 00A6 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 006F 0016 006F 0016 002B 0016 006F 0016 002B 0016 006F 0016 002B 0016 002B 0016 006F 0016 006F 0016 006F 0016 006F 0016 002B 0016 002B 0016 002B 0016 006F 0016 002B 0016 002B 0016 002B 0016 002B 0016 006F 0016 006F 0016 006F 0016 002B 0016 0909"));
        //Mute
        patterns.put(R.id.mute,buildTimings("0000 006D 0000 0022 0149 00A6 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 006F 0016 006F 0016 002B 0016 006F 0016 002B 0016 006F 0016 002B 0016 002B 0016 002B 0016 006F 0016 002B 0016 006F 0016 002B 0016 002B 0016 006F 0016 006F 0016 006F 0016 002B 0016 006F 0016 002B 0016 006F 0016 006F 0016 002B 0016 002B 0016 0909"));
        //REJESTR
        patterns.put(R.id.rtr_btn, buildTimings("0000 006D 0000 0022 0149 00A6 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 006F 0016 006F 0016 002B 0016 006F 0016 002B 0016 006F 0016 002B 0016 002B 0016 002B 0016 006F 0016 002B 0016 006F 0016 002B 0016 002B 0016 006F 0016 006F 0016 006F 0016 002B 0016 006F 0016 002B 0016 006F 0016 006F 0016 002B 0016 002B 0016 0909"));

        //Check build version and use proper method
        if (Build.VERSION.SDK_INT >= 19)
            initConsumerIr();
        else if( Build.VERSION.SDK_INT < 19)
        {
            // The feature flag does not exist below 19, so the flag follows the "irda" service
            // instead. When the service or write_irsend is missing, writeIrsendMethod stays null,
            // the flag is false, and sendViaIrda only shows the toast.
            hasConsumerIr = getActivity().getSystemService("irda") != null;
            // Guards initIrda, whose getClass() call needs a non-null service, using the lookup
            // made just above.
            if (hasConsumerIr)
            initIrda();
            hasConsumerIr = writeIrsendMethod != null;
        }
        // Returned with all listeners and patterns in place; on API 19 and up hasConsumerIr keeps
        // the feature-flag value read earlier.
        return rootView;
    }

    /**
     * Adds nothing to the base behaviour; all IR state is set up in onCreateView rather than on
     * resume.
     */
    @Override
    public void onResume() {
        super.onResume();
    }
}
