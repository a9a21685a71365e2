/*
 * Shows a paged infrared remote keypad whose buttons each send one fixed code. onCreateView builds
 * the screen: it wires the next button to page a ViewFlipper with fades, registers the fragment as
 * click listener on the keypad buttons, and converts every hex code with toPatternString into a
 * "frequency,duration,..." string stored in patterns under the button id. It then sets up the IR
 * backend for the SDK level. onClick sends through ConsumerIrManager on KitKat and later, and
 * through a reflectively found method on a vendor service below that. Both senders read
 * hasConsumerIr, which only onCreateView assigns, so clicks rely on that method having run first.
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
 * Silences the lint resource-type check, which would otherwise flag the plain integer literals
 * that onCreateView passes as view ids.
 */
@SuppressWarnings("ResourceType")
public class RemoteFragment8 extends Fragment implements View.OnClickListener
{
    /**
     * Assigned by initConsumerIr only on KitKat and later, and read only by transmitIr.
     */
    ConsumerIrManager consumerIrManager;
    /**
     * Boxed flag that stays null until onCreateView assigns it, and both senders unbox it. On
     * KitKat and later it mirrors the consumer-IR system feature; below KitKat it is true only
     * when write_irsend was found.
     */
    Boolean hasConsumerIr;
    /**
     * Set by initIrda; it stays null when the vendor service or its method is absent.
     */
    Method irsendMethod;
    /**
     * Receiver object for the reflective invoke in sendIrdaCommand.
     */
    Object irdaService;
    /**
     * Keys are keypad view ids and values are toPatternString output; an id without an entry makes
     * get return null, which both senders treat as nothing to send.
     */
    SparseArray<String> patterns;
    /**
     * Holds the keypad pages; the next button advances it, and the two fade animations below are
     * shared by every page change.
     */
    ViewFlipper viewFlipper;
    Button nextButton;
    Animation fadeInAnimation;
    Animation fadeOutAnimation;
    /**
     * Inflated once per onCreateView and returned to the framework.
     */
    View rootView;

    /**
     * Sends the pattern for the clicked view's id. For "38028,8918,4472,546," split gives
     * pulses[0]="38028" as carrier in hertz and the rest as on/off durations; String.split drops
     * the trailing empty string after the last comma, so temppattern gets exactly pulses.length-1
     * entries.
     */
    @TargetApi(Build.VERSION_CODES.M)
    private void transmitIr(View view)
    {

        String pattern = patterns.get(view.getId());
        // Three outcomes: a pattern with an emitter is sent; no emitter shows the toast whether or
        // not a pattern exists; a missing pattern with an emitter does nothing.
        if (pattern != null && hasConsumerIr)
        {
            String[] pulses = pattern.split(",");
            int[] temppattern = new int[pulses.length - 1];

            for (int i = 0; i < temppattern.length; i++)
            {
                // A non-numeric duration throws NumberFormatException here, which the catch below
                // does not cover.
                temppattern[i] = Integer.parseInt(pulses[i + 1]);
                Log.d("PATTERN", pulses[i + 1]);
            }


            // Only IllegalArgumentException is caught, and it is printed with no message to the
            // user; if the first transmit throws, the second is skipped.
            try
            {
                // transmit each button press twice
                consumerIrManager.transmit(Integer.parseInt(pulses[0]), temppattern);
                consumerIrManager.transmit(Integer.parseInt(pulses[0]), temppattern);
                // The carrier is logged only after both transmits return normally.
                Log.d("FREQ", pulses[0]);
            } catch (IllegalArgumentException e)
            {
                e.printStackTrace();
            }
        } else if(!hasConsumerIr)
        {
            // Needs the fragment attached, since getActivity is dereferenced for the application
            // context.
            Toast.makeText(getActivity().getApplicationContext(),
                    getString(R.string.no_ir_emitter),Toast.LENGTH_LONG).show();
        }

    }


    /**
     * Passes the whole pattern string, trailing comma included, as the single String argument to
     * write_irsend. Below KitKat on non-HTC devices its durations are unscaled hex-to-decimal
     * counts; all three reflective failures are printed and swallowed.
     */
    private void sendIrdaCommand(View view)
    {
        String irdaCommand = patterns.get(view.getId());
        // Reaching the invoke requires hasConsumerIr, which below KitKat is set only when initIrda
        // found both irdaService and irsendMethod, so both are assigned before use.
        if (irdaCommand != null && hasConsumerIr)
        {

            try
            {
                irsendMethod.invoke(irdaService, irdaCommand);
            } catch (IllegalArgumentException e)
            {
                e.printStackTrace();
            } catch (IllegalAccessException e)
            {
                e.printStackTrace();
            } catch (InvocationTargetException e)
            {
                e.printStackTrace();
            }
        } else if(!hasConsumerIr)
        {
            Toast.makeText(getActivity().getApplicationContext(),
                    getString(R.string.no_ir_emitter),Toast.LENGTH_LONG).show();
        }

    }


    /**
     * Splits on single spaces and consumes four header words before the durations, so input with
     * fewer than four words throws IndexOutOfBoundsException and a non-hex word throws
     * NumberFormatException. Example: "0000 006D 0022 0002 0157 00AC ..." becomes
     * "38028,8918,4472,..." on KitKat 4.4.3 and later.
     */
    protected String toPatternString(String IRCode)
    {
        // Converts a raw (Pronto-style) hex IR code into "frequency,duration,duration,..."
        List<String> irData = new ArrayList<>(Arrays.asList(IRCode.split(" ")));

        // remove first parameter (not required)
        irData.remove(0);

        // Example: "006D" parses to 109.
        int frequency = Integer.parseInt(irData.remove(0), 16);      // pull out carrier frequency
        // 109 * 0.241246 = 26.2958, 1000000 / 26.2958 ≈ 38028.9, truncated to 38028. A zero word
        // makes the divisor 0.0, the quotient Infinity and the cast Integer.MAX_VALUE.
        frequency = (int) (1000000 / (frequency * .241246));

        // drop the two sequence counts
        irData.remove(0);
        // After this removal the list holds only durations, each rewritten in place by the loop
        // below. The release check compares strings, so "4.4" and "4.4.2" sort before "4.4.3" and
        // "4.4.4" after. Example: "0157" is 343, written as "8918" when multiplied by 26 and as
        // "343" otherwise.
        irData.remove(0);

        // convert remaining durations from hex to decimal (scaled by 26 from KitKat 4.4.3 on or HTC)
        for (int i = 0; i < irData.size(); i++)
            if(Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT && Build.VERSION.RELEASE.compareTo("4.4.3") < 0)
                irData.set(i,Integer.toString(Integer.parseInt(irData.get(i), 16)));
            else
            {
                // Durations are scaled per platform. On KitKat before 4.4.3 they become plain
                // decimal cycle counts. From 4.4.3 on, or on HTC on any other version, they are
                // counts times 26. On any other device below KitKat they become plain decimal
                // cycle counts for sendIrdaCommand.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT || Build.MANUFACTURER.equalsIgnoreCase("HTC"))
                    irData.set(i, Integer.toString(Integer.parseInt(irData.get(i), 16) * 26));
                else
                    irData.set(i, Integer.toString(Integer.parseInt(irData.get(i), 16)));
            }

        // Put frequency in the beginning:
        irData.add(0, Integer.toString(frequency));

        // Rebuild the String
        String cnv = "";
        // Every element gets a following comma, so the result always ends in ","; with no
        // durations left the output is just "38028,", which transmitIr turns into an empty
        // duration array.
        for (String sub : irData)
            cnv += sub + ",";

        // Build fields are read at call time, so the scaling is fixed for the device when
        // onCreateView builds patterns.
        return cnv;
    }

    /**
     * Called from onCreateView only on KitKat and later; the looked-up service is not null-checked
     * here, and transmitIr reaches it only when hasConsumerIr is true.
     */
    @TargetApi(Build.VERSION_CODES.M)
    public void initConsumerIr()
    {
        // get an instance of ConsumerIrManager
        this.consumerIrManager = (ConsumerIrManager) getActivity().getSystemService(Context.CONSUMER_IR_SERVICE);
    }


    /**
     * Called only below KitKat; its outcome is read through irsendMethod at the end of
     * onCreateView.
     */
    public void initIrda()
    {

        // "irda" is a vendor system service looked up by name. If the platform lacks it,
        // getSystemService returns null and nothing further is set up.
        this.irdaService = getActivity().getSystemService("irda");
        if (irdaService == null)
            return;
        // A one-element array holding String.class makes getMethod match only a public
        // write_irsend(String), declared or inherited, on the service's runtime class.
        Class<?> irdaClass = irdaService.getClass();
        Class<?>[] paramTypes = new Class<?>[1];
        paramTypes[0] = String.class;
        try
        {
            // The send method is found by reflection with a single String parameter. If it is
            // absent, irsendMethod stays null and onCreateView clears hasConsumerIr.
            irsendMethod = irdaClass.getMethod("write_irsend", paramTypes);
        } catch (NoSuchMethodException e)
        {
            // Only the trace is printed; irsendMethod keeps its earlier value, which is null on
            // the first view creation.
            e.printStackTrace();
        }


    }

    /**
     * Receives clicks from the keypad buttons only, since the next button has its own listener.
     */
    @Override
    public void onClick(View v)
    {
        // Uses the same SDK split as the setup block in onCreateView, so each sender finds the
        // backend that block prepared.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
            transmitIr(v);
        else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT)
            sendIrdaCommand(v);
    }


    /**
     * Order matters: views and listeners first, then hasConsumerIr from the feature flag, then
     * patterns, then backend setup that may overwrite hasConsumerIr below KitKat.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState)
    {

        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.remote8, container, false);

        // Both lookups go through rootView, so they must follow the inflate.
        this.nextButton = (Button) rootView.findViewById(R.id.nextButton);
        this.viewFlipper = (ViewFlipper) rootView.findViewById(R.id.remote_flipper);


        // Both animations come from platform fade resources and are loaded once per view creation.
        this.fadeInAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_in);
        this.fadeOutAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_out);


        this.viewFlipper.setInAnimation(fadeInAnimation);
        this.viewFlipper.setOutAnimation(fadeOutAnimation);

        this.nextButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                // ViewFlipper wraps from the last page back to the first, so repeated presses
                // cycle through all pages.
                viewFlipper.showNext();

            }

        });




        // Read before the init block below, which overrides it on older devices according to
        // whether the irda path could be set up. Clicks before this point would unbox a null Boolean.
        hasConsumerIr = getActivity().getApplicationContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CONSUMER_IR);

        // Twenty-nine ids get this fragment as listener. Id 2131755305 has no patterns entry, so
        // with an emitter pressing it sends nothing, and without one it only shows the toast. An
        // id missing from the layout makes findViewById return null and setOnClickListener throw.
        Button b = (Button) rootView.findViewById(2131755295);
        b.setOnClickListener(this);

        b = (Button) rootView.findViewById(2131755294);
        b.setOnClickListener(this);

        b = (Button) rootView.findViewById(2131755293);
        b.setOnClickListener(this);

        b = (Button) rootView.findViewById(2131755306);
        b.setOnClickListener(this);

        b = (Button) rootView.findViewById(2131755296);
        b.setOnClickListener(this);

        b = (Button) rootView.findViewById(2131755297);
        b.setOnClickListener(this);

        b = (Button) rootView.findViewById(2131755298);
        b.setOnClickListener(this);

        b = (Button) rootView.findViewById(2131755299);
        b.setOnClickListener(this);

        b = (Button) rootView.findViewById(2131755300);
        b.setOnClickListener(this);

        b = (Button) rootView.findViewById(2131755301);
        b.setOnClickListener(this);

        b = (Button) rootView.findViewById(2131755302);
        b.setOnClickListener(this);

        b = (Button) rootView.findViewById(2131755303);
        b.setOnClickListener(this);

        b = (Button) rootView.findViewById(2131755304);
        b.setOnClickListener(this);

        b = (Button) rootView.findViewById(2131755305);
        b.setOnClickListener(this);

        b = (Button) rootView.findViewById(2131755307);
        b.setOnClickListener(this);

        b = (Button) rootView.findViewById(2131755308);
        b.setOnClickListener(this);

        b = (Button) rootView.findViewById(2131755309);
        b.setOnClickListener(this);

        b = (Button) rootView.findViewById(2131755310);
        b.setOnClickListener(this);

        b = (Button) rootView.findViewById(2131755312);
        b.setOnClickListener(this);

        b = (Button) rootView.findViewById(2131755313);
        b.setOnClickListener(this);

        b = (Button) rootView.findViewById(2131755314);
        b.setOnClickListener(this);

        b = (Button) rootView.findViewById(2131755316);
        b.setOnClickListener(this);

        b = (Button) rootView.findViewById(2131755317);
        b.setOnClickListener(this);

        b = (Button) rootView.findViewById(2131755318);
        b.setOnClickListener(this);

        b = (Button) rootView.findViewById(2131755319);
        b.setOnClickListener(this);

        b = (Button) rootView.findViewById(2131755320);
        b.setOnClickListener(this);

        b = (Button) rootView.findViewById(2131755321);
        b.setOnClickListener(this);

        b = (Button) rootView.findViewById(2131755322);
        b.setOnClickListener(this);

        b = (Button) rootView.findViewById(2131755323);
        b.setOnClickListener(this);


        // Built after the listeners are attached but before the view is returned; clicks are
        // handled on the UI thread after this method returns, so every lookup sees the filled map.
        // A new map replaces the old one on each view creation.
        patterns = new SparseArray<>();

        // ir patterns
        patterns.put(2131755294,toPatternString("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        // Every code shares the same four header words, the same opening pair and the same closing
        // words, and differs only in the middle pairs; each is converted once here rather than on
        // every press.
        patterns.put(2131755295,toPatternString("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0689 0157 0056 0015 0E94"));
        patterns.put(2131755293,toPatternString("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0689 0157 0056 0015 0E94"));
        patterns.put(2131755296,toPatternString("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));
        patterns.put(2131755297,toPatternString("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));
        patterns.put(2131755298,toPatternString("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));
        patterns.put(2131755299,toPatternString("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        patterns.put(2131755300,toPatternString("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        patterns.put(2131755301,toPatternString("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        patterns.put(2131755302,toPatternString("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        patterns.put(2131755303,toPatternString("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        patterns.put(2131755304,toPatternString("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        patterns.put(2131755306,toPatternString("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        patterns.put(2131755307,toPatternString("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0689 0157 0056 0015 0E94"));
        patterns.put(2131755309,toPatternString("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        patterns.put(2131755316,toPatternString("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0689 0157 0056 0015 0E94"));
        patterns.put(2131755310,toPatternString("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));
        patterns.put(2131755317,toPatternString("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        patterns.put(2131755319,toPatternString("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0689 0157 0056 0015 0E94"));
        patterns.put(2131755313,toPatternString("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0689 0157 0056 0015 0E94"));
        patterns.put(2131755312,toPatternString("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0689 0157 0056 0015 0E94"));
        patterns.put(2131755314,toPatternString("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        patterns.put(2131755308,toPatternString("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0689 0157 0056 0015 0E94"));
        patterns.put(2131755318,toPatternString("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0689 0157 0056 0015 0E94"));
        patterns.put(2131755320,toPatternString("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0689 0157 0056 0015 0E94"));
        patterns.put(2131755321,toPatternString("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0689 0157 0056 0015 0E94"));
        patterns.put(2131755322,toPatternString("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0689 0157 0056 0015 0E94"));
        patterns.put(2131755323,toPatternString("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0689 0157 0056 0015 0E94"));


        // The service matching the onClick dispatch is initialized. On older devices without an
        // irda service nothing is set up, and sendIrdaCommand only shows the toast.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
        {
            //initialize the ConsumerIrManager only if required:
            initConsumerIr();

        }
        else if(Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT)
        {
            //initialize the IrdaService only if required:
            initIrda();
            // Below KitKat the feature flag read earlier is discarded; without an irda service
            // irsendMethod stays unset, the flag becomes false and sendIrdaCommand only shows the
            // toast.
            hasConsumerIr = irsendMethod != null;

        }


        // The returned view keeps the listeners and flipper wiring set above.
        return rootView;
    }

    /**
     * Adds nothing beyond the superclass, so hasConsumerIr, the backend and patterns keep the
     * values from the last onCreateView across pause and resume.
     */
    @Override
    public void onResume() {

        super.onResume();

    }

}
