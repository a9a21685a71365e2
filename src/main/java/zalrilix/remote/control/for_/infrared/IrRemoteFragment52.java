/*
 * Shows a flipper of remote-control keys and sends an infrared pattern when a key is pressed.
 * onCreateView inflates the layout and registers this fragment as click listener on each key. It
 * then converts a fixed pronto hex string per key ID into a comma-separated
 * frequency-and-durations string through buildPattern, and sets up one of two sending paths by API
 * level. From KitKat on, onClick hands the view to transmitPattern, which splits the string and
 * calls ConsumerIrManager. Below KitKat it goes to sendViaIrda, which passes the whole string to a
 * reflectively found method of the "irda" system service, and hasIrEmitter decides in both paths
 * between sending and a toast.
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

public class IrRemoteFragment52 extends Fragment implements View.OnClickListener
{

    /**
     * Maps a key's view ID to the string built by buildPattern, with the frequency first and then
     * the durations, each followed by a comma; it is filled in onCreateView before the view is
     * returned.
     */
    SparseArray<String> patternMap;
    /**
     * The "irda" service object and its write_irsend method, set only by initIrda below KitKat;
     * irsendMethod stays null if the lookup failed.
     */
    Object irService;
    Method irsendMethod;
    /**
     * Set by initConsumerIr from KitKat on; transmitPattern calls it without a null check, so it
     * must be set before any key press on those versions.
     */
    ConsumerIrManager consumerIr;

    View rootView;
    Animation inAnimation;
    Animation outAnimation;
    Button nextButton;
    ViewFlipper flipper;

    /**
     * Boxed flag, first set from the FEATURE_CONSUMER_IR check and, below KitKat with an irda
     * service, replaced by whether write_irsend was found; both send paths unbox it, so it must be
     * set before any click.
     */
    Boolean hasIrEmitter;



    @TargetApi(Build.VERSION_CODES.M)
    private void transmitPattern(View v)
    {
        String pattern = this.patternMap.get(v.getId());

        // Three cases: a pattern with an emitter is sent; no emitter shows a toast whatever the
        // pattern; a missing pattern with an emitter falls through both branches and does nothing.
        if(pattern != null && hasIrEmitter)
        {
            // The string ends with a comma, but String.split drops trailing empty tokens, so token
            // 0 is the frequency and every later token is a duration; for the first pattern below,
            // 35 tokens give 34 durations.
            String[] strPattern = pattern.split(",");
            int[] durations = new int[strPattern.length - 1];

            for (int i = 0; i < durations.length; i++)
            {
                durations[i] = Integer.parseInt(strPattern[i+ 1]);
                Log.d("PATTERN",strPattern[i+ 1]);
            }

            try
            {
                // The same frequency and durations are transmitted twice in a row; a pattern the
                // manager rejects is caught as IllegalArgumentException and only printed.
                consumerIr.transmit(Integer.parseInt(strPattern[0]), durations);
                consumerIr.transmit(Integer.parseInt(strPattern[0]), durations);

                Log.d("FREQ", strPattern[0]);
            }
            catch(IllegalArgumentException e){e.printStackTrace();}
        }
        else if(!hasIrEmitter)
        {
            Toast.makeText(getActivity().getApplicationContext(), getString(R.string.no_ir_emitter_toast), Toast.LENGTH_LONG).show();
        }
    }

    private void sendViaIrda(View v)
    {
        // Unlike transmitPattern, the string is not split: it is handed whole, frequency and
        // trailing comma included, as the single String argument of write_irsend.
        String pattern = this.patternMap.get(v.getId());

        // If initIrda did not find the method, irsendMethod stays null, but hasIrEmitter is then
        // false and this invoke is not reached.
        if(pattern != null && hasIrEmitter)
        {
            try
            {
                // Reflection failures and exceptions thrown inside the service method are caught
                // and only printed, so a failed send gives the user no feedback.
                irsendMethod.invoke(irService, pattern);
            }
            catch(IllegalArgumentException e){e.printStackTrace();}
            catch(IllegalAccessException e){e.printStackTrace();}
            catch(InvocationTargetException e){e.printStackTrace();}
        }
        else if(!hasIrEmitter)
        {
            Toast.makeText(getActivity().getApplicationContext(), getString(R.string.no_ir_emitter_toast), Toast.LENGTH_LONG).show();
        }
    }

    /* converts pronto hex to a comma separated pattern string:
     * carrier frequency first, then the burst durations
     */
    protected String buildPattern(String pronto)
    {
        // Splits on single spaces, so words must be separated by exactly one space; copying into
        // an ArrayList is needed because the list from Arrays.asList is fixed-size and remove
        // would throw.
        List<String> list = new ArrayList<String>(Arrays.asList(pronto.split(" ")));

        // The four header words are removed in order: the first is ignored, the second is parsed
        // as hex into p, the third and fourth are ignored; fewer than four words throws
        // IndexOutOfBoundsException and non-hex text throws NumberFormatException.
        list.remove(0);
        double p = Integer.parseInt(list.remove(0), 16);
        list.remove(0);
        list.remove(0);

        // p times 0.241246 is used as the carrier period in microseconds and inverted to hertz;
        // for p = 0x7F = 127 the period is about 30.638, and 1000000 / 30.638 truncates to 32638.
        int frequency = (int)( 1000000 / (p * 0.241246) );

        // Every remaining word is a hex burst count, replaced in place so the output order matches
        // the input order.
        for(int i = 0; i < list.size(); i++)
        {
            /* KitKat before 4.4.3 takes the raw counts, 4.4.3 and later (and HTC) take microseconds */
            if(Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT && Build.VERSION.RELEASE.compareTo("4.4.3") < 0)
            {
                // On KitKat before 4.4.3 the burst counts are passed through unscaled, only
                // converted from hex to decimal.
                list.set(i, Integer.toString(Integer.parseInt(list.get(i), 16)));
            }
            else if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT || (Build.MANUFACTURER.equalsIgnoreCase("HTC")))
            {
                // Each count is multiplied by the carrier period p * 0.241246 microseconds. For
                // p = 0x7F, 0x000A becomes 306 and 0x0044 becomes 2083.
                list.set(i, Integer.toString((int) Math.round(Integer.parseInt(list.get(i), 16) * p * 0.241246)));
            }
            else
            {
                // Below KitKat on non-HTC devices the counts are likewise only converted from hex
                // to decimal, without scaling.
                list.set(i, Integer.toString(Integer.parseInt(list.get(i), 16)));
            }
        }

        // The frequency is prepended after the loop so the loop only touches durations.
        list.add(0, Integer.toString(frequency));

        // Each value, the last included, is followed by a comma, so the result always ends with
        // one; for the header-only input "0000 007F 0000 0011" the loop runs zero times and the
        // result is "32638,".
        String result = "";

        for(String s : list)
            result += s + ",";

        return result;
    }

    @TargetApi(Build.VERSION_CODES.M)
    public void initConsumerIr()
    {
        // Called from onCreateView only from KitKat on; the manager kept here serves every later
        // transmitPattern call.
        consumerIr = (ConsumerIrManager)getActivity().getSystemService(Context.CONSUMER_IR_SERVICE);
    }

    public void initIrda()
    {
        // The vendor "irda" service is looked up by name. It is used only below KitKat and only
        // when the service is present.
        irService = getActivity().getSystemService("irda");
        // The method is looked up on the runtime class of the service object and must take exactly
        // one String parameter.
        Class<?> clz = irService.getClass();
        Class<?>[] paramTypes = { String.class };

        try
        {
            // A failed lookup is printed and leaves irsendMethod null, which onCreateView turns
            // into hasIrEmitter being false.
            irsendMethod = clz.getMethod("write_irsend", paramTypes);
        }
        catch(NoSuchMethodException e){e.printStackTrace();}
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // The flipper, the next button and all key buttons come from this one layout; an ID
        // missing from it makes findViewById return null and the chained setOnClickListener call
        // throws.
        rootView = inflater.inflate(R.layout.fragment_flipper_keys, container, false);

        nextButton = (Button)rootView.findViewById(R.id.btn_next_page);
        flipper = (ViewFlipper)rootView.findViewById(R.id.keys_flipper);
        // The fade animations are set once so every showNext on the flipper cross-fades between
        // key pages.
        inAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_in);
        outAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_out);
        flipper.setInAnimation(inAnimation);
        flipper.setOutAnimation(outAnimation);
        // The next button has its own listener that only advances the flipper; it has no entry in
        // patternMap and never reaches onClick below.
        nextButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                flipper.showNext();
            }
        });

        // Read from the system feature before the backend is chosen; below KitKat it may be
        // overwritten further down.
        hasIrEmitter = getActivity().getApplicationContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CONSUMER_IR);

        ((Button)rootView.findViewById(2131755295)).setOnClickListener(this);
        ((Button)rootView.findViewById(2131755294)).setOnClickListener(this);
        ((Button)rootView.findViewById(2131755293)).setOnClickListener(this);
        ((Button)rootView.findViewById(2131755306)).setOnClickListener(this);
        ((Button)rootView.findViewById(2131755296)).setOnClickListener(this);
        ((Button)rootView.findViewById(2131755297)).setOnClickListener(this);
        ((Button)rootView.findViewById(2131755298)).setOnClickListener(this);
        ((Button)rootView.findViewById(2131755299)).setOnClickListener(this);
        ((Button)rootView.findViewById(2131755300)).setOnClickListener(this);
        ((Button)rootView.findViewById(2131755301)).setOnClickListener(this);
        ((Button)rootView.findViewById(2131755302)).setOnClickListener(this);
        ((Button)rootView.findViewById(2131755303)).setOnClickListener(this);
        ((Button)rootView.findViewById(2131755304)).setOnClickListener(this);
        ((Button)rootView.findViewById(2131755305)).setOnClickListener(this);
        ((Button)rootView.findViewById(2131755307)).setOnClickListener(this);
        ((Button)rootView.findViewById(2131755308)).setOnClickListener(this);
        ((Button)rootView.findViewById(2131755309)).setOnClickListener(this);
        ((Button)rootView.findViewById(2131755310)).setOnClickListener(this);
        ((Button)rootView.findViewById(2131755312)).setOnClickListener(this);
        ((Button)rootView.findViewById(2131755313)).setOnClickListener(this);
        ((Button)rootView.findViewById(2131755314)).setOnClickListener(this);
        ((Button)rootView.findViewById(2131755316)).setOnClickListener(this);
        ((Button)rootView.findViewById(2131755317)).setOnClickListener(this);
        ((Button)rootView.findViewById(2131755318)).setOnClickListener(this);
        ((Button)rootView.findViewById(2131755319)).setOnClickListener(this);
        ((Button)rootView.findViewById(2131755320)).setOnClickListener(this);
        ((Button)rootView.findViewById(2131755321)).setOnClickListener(this);
        ((Button)rootView.findViewById(2131755322)).setOnClickListener(this);
        ((Button)rootView.findViewById(2131755323)).setOnClickListener(this);

        // Every key registered above shares this fragment as listener, so this map alone decides
        // what each key sends; a registered ID without an entry sends nothing.
        patternMap = new SparseArray<String>();

        // Each string goes through buildPattern once here, so the conversion for the running
        // Android version happens at view creation, not on each press.
        patternMap.put(2131755294, this.buildPattern("0000 007F 0000 0011 000A 0044 000A 0044 000A 0044 000A 001D 000A 001D 000A 001D 000A 0044 000A 001D 000A 001D 000A 0044 000A 001D 000A 001D 000A 001D 000A 001D 000A 001D 000A 001D 000A 030F"));

        patternMap.put(2131755295, this.buildPattern("0000 007F 0000 0011 000A 0044 000A 0044 000A 0044 000A 001D 000A 001D 000A 001D 000A 0044 000A 001D 000A 001D 000A 0044 000A 001D 000A 001D 000A 0044 000A 0044 000A 001D 000A 001D 000A 030F"));

        patternMap.put(2131755293, this.buildPattern("0000 007F 0000 0011 000A 0044 000A 0044 000A 0044 000A 001D 000A 001D 000A 001D 000A 0044 000A 001D 000A 0044 000A 0044 000A 001D 000A 001D 000A 0044 000A 001D 000A 0044 000A 001D 000A 030F"));

        patternMap.put(2131755296, this.buildPattern("0000 007F 0000 0011 000A 0044 000A 0044 000A 0044 000A 001D 000A 001D 000A 001D 000A 0044 000A 001D 000A 001D 000A 001D 000A 001D 000A 001D 000A 001D 000A 001D 000A 001D 000A 001D 000A 030F"));

        patternMap.put(2131755297, this.buildPattern("0000 007F 0000 0011 000A 0044 000A 0044 000A 0044 000A 001D 000A 001D 000A 001D 000A 0044 000A 001D 000A 001D 000A 001D 000A 001D 000A 0044 000A 001D 000A 001D 000A 001D 000A 001D 000A 030F"));

        patternMap.put(2131755298, this.buildPattern("0000 007F 0000 0011 000A 0044 000A 0044 000A 0044 000A 001D 000A 001D 000A 001D 000A 0044 000A 001D 000A 001D 000A 001D 000A 001D 000A 001D 000A 0044 000A 001D 000A 001D 000A 001D 000A 030F"));

        patternMap.put(2131755299, this.buildPattern("0000 007F 0000 0011 000A 0044 000A 0044 000A 0044 000A 001D 000A 001D 000A 001D 000A 0044 000A 001D 000A 001D 000A 001D 000A 001D 000A 0044 000A 0044 000A 001D 000A 001D 000A 001D 000A 030F"));

        patternMap.put(2131755300, this.buildPattern("0000 007F 0000 0011 000A 0044 000A 0044 000A 0044 000A 001D 000A 001D 000A 001D 000A 0044 000A 001D 000A 001D 000A 001D 000A 001D 000A 001D 000A 001D 000A 0044 000A 001D 000A 001D 000A 030F"));

        patternMap.put(2131755301, this.buildPattern("0000 007F 0000 0011 000A 0044 000A 0044 000A 0044 000A 001D 000A 001D 000A 001D 000A 0044 000A 001D 000A 001D 000A 001D 000A 001D 000A 0044 000A 001D 000A 0044 000A 001D 000A 001D 000A 030F"));

        patternMap.put(2131755302, this.buildPattern("0000 007F 0000 0011 000A 0044 000A 0044 000A 0044 000A 001D 000A 001D 000A 001D 000A 0044 000A 001D 000A 001D 000A 001D 000A 001D 000A 001D 000A 0044 000A 0044 000A 001D 000A 001D 000A 030F"));

        patternMap.put(2131755303, this.buildPattern("0000 007F 0000 0011 000A 0044 000A 0044 000A 0044 000A 001D 000A 001D 000A 001D 000A 0044 000A 001D 000A 001D 000A 001D 000A 001D 000A 0044 000A 0044 000A 0044 000A 001D 000A 001D 000A 030F"));

        patternMap.put(2131755304, this.buildPattern("0000 007F 0000 0011 000A 0044 000A 0044 000A 0044 000A 001D 000A 001D 000A 001D 000A 0044 000A 001D 000A 0044 000A 001D 000A 001D 000A 001D 000A 001D 000A 001D 000A 001D 000A 001D 000A 030F"));

        patternMap.put(2131755306, this.buildPattern("0000 007F 0000 0011 000A 0044 000A 0044 000A 0044 000A 001D 000A 001D 000A 001D 000A 0044 000A 001D 000A 0044 000A 001D 000A 001D 000A 0044 000A 001D 000A 001D 000A 001D 000A 001D 000A 030F"));

        patternMap.put(2131755307, this.buildPattern("0000 007F 0000 0011 000A 0044 000A 0044 000A 0044 000A 001D 000A 001D 000A 001D 000A 0044 000A 001D 000A 0044 000A 0044 000A 001D 000A 001D 000A 001D 000A 0044 000A 0044 000A 001D 000A 030F"));

        patternMap.put(2131755309, this.buildPattern("0000 007F 0000 0011 000A 0044 000A 0044 000A 0044 000A 001D 000A 001D 000A 001D 000A 0044 000A 001D 000A 001D 000A 0044 000A 001D 000A 001D 000A 001D 000A 0044 000A 001D 000A 001D 000A 030F"));

        patternMap.put(2131755316, this.buildPattern("0000 007F 0000 0011 000A 0044 000A 0044 000A 0044 000A 001D 000A 001D 000A 001D 000A 0044 000A 001D 000A 001D 000A 0044 000A 001D 000A 0044 000A 001D 000A 0044 000A 001D 000A 001D 000A 030F"));

        patternMap.put(2131755310, this.buildPattern("0000 007F 0000 0011 000A 0044 000A 0044 000A 0044 000A 001D 000A 001D 000A 001D 000A 0044 000A 001D 000A 001D 000A 0044 000A 001D 000A 0044 000A 001D 000A 001D 000A 001D 000A 001D 000A 030F"));

        patternMap.put(2131755317, this.buildPattern("0000 007F 0000 0011 000A 0044 000A 0044 000A 0044 000A 001D 000A 001D 000A 001D 000A 0044 000A 001D 000A 001D 000A 0044 000A 001D 000A 001D 000A 0044 000A 001D 000A 001D 000A 001D 000A 030F"));

        patternMap.put(2131755319, this.buildPattern("0000 007F 0000 0011 000A 0044 000A 0044 000A 0044 000A 001D 000A 001D 000A 001D 000A 0044 000A 001D 000A 001D 000A 0044 000A 001D 000A 001D 000A 0044 000A 001D 000A 0044 000A 001D 000A 030F"));

        patternMap.put(2131755313, this.buildPattern("0000 007F 0000 0011 000A 0044 000A 0044 000A 0044 000A 001D 000A 001D 000A 001D 000A 0044 000A 001D 000A 0044 000A 001D 000A 0044 000A 001D 000A 0044 000A 0044 000A 001D 000A 001D 000A 030F"));

        patternMap.put(2131755312, this.buildPattern("0000 007F 0000 0011 000A 0044 000A 0044 000A 0044 000A 001D 000A 001D 000A 001D 000A 0044 000A 001D 000A 0044 000A 001D 000A 0044 000A 001D 000A 001D 000A 0044 000A 0044 000A 001D 000A 030F"));

        patternMap.put(2131755314, this.buildPattern("0000 007F 0000 0011 000A 0044 000A 0044 000A 0044 000A 001D 000A 001D 000A 001D 000A 0044 000A 001D 000A 0044 000A 001D 000A 0044 000A 0044 000A 001D 000A 0044 000A 0044 000A 001D 000A 030F"));

        patternMap.put(2131755308, this.buildPattern("0000 007F 0000 0011 000A 0044 000A 0044 000A 0044 000A 001D 000A 001D 000A 001D 000A 0044 000A 001D 000A 0044 000A 001D 000A 001D 000A 001D 000A 001D 000A 001D 000A 0044 000A 001D 000A 030F"));

        patternMap.put(2131755318, this.buildPattern("0000 007F 0000 0011 000A 0044 000A 0044 000A 0044 000A 001D 000A 001D 000A 001D 000A 0044 000A 001D 000A 0044 000A 001D 000A 001D 000A 0044 000A 001D 000A 001D 000A 0044 000A 001D 000A 030F"));

        patternMap.put(2131755320, this.buildPattern("0000 007F 0000 0011 000A 0044 000A 0044 000A 0044 000A 001D 000A 001D 000A 001D 000A 0044 000A 001D 000A 0044 000A 0044 000A 0044 000A 001D 000A 001D 000A 0044 000A 0044 000A 001D 000A 030F"));

        patternMap.put(2131755321, this.buildPattern("0000 007F 0000 0011 000A 0044 000A 0044 000A 0044 000A 001D 000A 001D 000A 001D 000A 0044 000A 001D 000A 0044 000A 001D 000A 0044 000A 0044 000A 001D 000A 001D 000A 0044 000A 0044 000A 030F"));

        patternMap.put(2131755322, this.buildPattern("0000 007F 0000 0011 000A 0044 000A 0044 000A 0044 000A 001D 000A 001D 000A 001D 000A 0044 000A 001D 000A 0044 000A 001D 000A 0044 000A 001D 000A 001D 000A 001D 000A 0044 000A 0044 000A 030F"));

        patternMap.put(2131755323, this.buildPattern("0000 007F 0000 0011 000A 0044 000A 0044 000A 0044 000A 001D 000A 001D 000A 001D 000A 0044 000A 001D 000A 0044 000A 001D 000A 0044 000A 001D 000A 0044 000A 001D 000A 0044 000A 0044 000A 030F"));


        /* pick the IR backend for this API level */
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
            this.initConsumerIr();
        else if(Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT)
        {
            // Below KitKat with no irda service, no backend is set up. The send paths then only
            // show the toast.
            if(getActivity().getSystemService("irda") != null)
            {
                // initIrda runs only after the service is known to exist, so its getClass call has
                // a non-null object.
                this.initIrda();
                // Overrides the feature check: below KitKat, sending counts as possible only if
                // write_irsend was found.
                hasIrEmitter = irsendMethod != null;
            }
        }

        return rootView;
    }

    @Override
    public void onResume()
    {
        super.onResume();
    }

    @Override
    public void onClick(View v)
    {
        // Uses the same API-level split as onCreateView, so each path finds the backend set up
        // there: consumerIr from KitKat on, the irda service below.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
        {
            this.transmitPattern(v);
        }
        else if(Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT)
        {
            this.sendViaIrda(v);
        }
    }
}
