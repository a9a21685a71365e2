/*
 * Builds a two-page remote-control keypad and sends an infrared code when one of its keys is
 * clicked. onCreateView wires every key to the shared onClick and converts each key's hex-word
 * code through parsePattern into a comma-separated "frequency,pulse,pulse,..." string stored in
 * patterns under that key's view id. It also decides whether an emitter is usable, setting either
 * the ConsumerIrManager (KitKat and later) or the reflected "irda" service and its write_irsend
 * method. On click, onClick picks transmitPattern or sendIrdaCommand by SDK level, and each sender
 * looks up the clicked id in patterns. All of this shared state is assigned in onCreateView, so
 * the senders depend on it having run first.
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
 * Acts as the single click listener for every key button; the page-flip button has its own
 * listener and never reaches the senders.
 */
public class IrRemoteFragment88 extends Fragment implements View.OnClickListener
{
    View rootView;

    /**
     * Boxed and null until onCreateView assigns it; both senders unbox it, so they must not run
     * before that assignment.
     */
    Boolean                 hasConsumerIr;
    // Parsed IR patterns keyed by button id
    SparseArray<String> patterns;

    Button flipButton;
    ViewFlipper             viewFlipper;
    Animation               fadeInAnimation;
    Animation               fadeOutAnimation;
    /**
     * Assigned only on KitKat and later, by initConsumerIr; transmitPattern is the only reader.
     */
    ConsumerIrManager       consumerIr;

    /**
     * Set only by initIrda, which runs below KitKat when the "irda" service exists. Both fields
     * stay null otherwise.
     */
    Object irdaService;
    Method irsendMethod;


    /**
     * Splits the clicked key's stored string back into a frequency and pulse array and hands both
     * to ConsumerIrManager; with an emitter but no entry for the id it does nothing, and without
     * an emitter it shows a toast.
     */
    @TargetApi(Build.VERSION_CODES.M)
        private void transmitPattern(View v)
        {
            String pattern = patterns.get(v.getId());

            if(pattern != null && hasConsumerIr)
            {
                String[] patternDecoded = pattern.split(",");

                // The first item is the frequency, so the pulse array is one shorter than the
                // split; the trailing comma from parsePattern adds no empty item because
                // String.split drops trailing empty strings, e.g. "41451,494,494," gives three
                // items and two pulses.
                int[] pulsePattern = new int[patternDecoded.length - 1];

                for (int i = 0; i < pulsePattern.length; i++)
                {
                    pulsePattern[i] = Integer.parseInt(patternDecoded[i + 1]);
                    Log.d("PATTERN", patternDecoded[i + 1]);
                }
                try
                {
                    // The same frequency and pulse array are transmitted twice back to back.
                    consumerIr.transmit(Integer.parseInt(patternDecoded[0]), pulsePattern);
                    consumerIr.transmit(Integer.parseInt(patternDecoded[0]), pulsePattern);

                    Log.d("FREQ", patternDecoded[0]);

                }
                catch(IllegalArgumentException ex)
                {
                    // Also catches a NumberFormatException from parsing the frequency, since it is
                    // a subclass of IllegalArgumentException; in both cases the failure is only
                    // printed and nothing is shown to the user.
                    ex.printStackTrace();
                }

            }
            else if (!hasConsumerIr)
                Toast.makeText(getActivity().getApplicationContext(),getString(R.string.no_ir_emitter_toast),Toast.LENGTH_LONG).show();
        }

    /**
     * Pre-KitKat path: passes the stored string unchanged, frequency first and with its trailing
     * comma, as the single String argument of the reflected write_irsend method.
     */
    private void sendIrdaCommand(View v)
    {
        String pattern = patterns.get(v.getId());

        // Below KitKat hasConsumerIr is true only when initIrda found irsendMethod, so invoke
        // never runs on null.
        if(pattern != null && hasConsumerIr)
        {
            try
            {
                // The three catches below only print the failure, so a failed send gives the user
                // no feedback.
                irsendMethod.invoke(irdaService,pattern);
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

        }
        else if(!hasConsumerIr)
        {
            // Reached only when no emitter is usable; a key with an emitter but no entry in
            // patterns falls through both branches silently.
            Toast.makeText(getActivity().getApplicationContext(),getString(R.string.no_ir_emitter_toast),Toast.LENGTH_LONG).show();
        }

    }

    /**Converts a space separated string of hex words into a comma separated
     * string whose first item is the frequency and whose remaining items are
     * the on-off pulses.
     * @param pattern String representation of IR signal
     * @return comma separated frequency and pulses
     */
    protected String parsePattern(String pattern)
    {
        // The command starts with a leading word, the frequency code and two more header words, followed by the pulses

        List<String> irCommand = new ArrayList<String>(Arrays.asList(pattern.split(" ")));

        //Remove the leading word
        irCommand.remove(0);
        //Parse the frequency code as a hex integer
        int frequency = Integer.parseInt(irCommand.remove(0), 16);
        // Remove the next two header words
        irCommand.remove(0);
        // Together with the three removals above this needs at least four words, otherwise
        // remove(0) throws IndexOutOfBoundsException; afterwards index 0 holds the first pulse,
        // and any non-hex word makes parseInt throw NumberFormatException.
        irCommand.remove(0);


        // Remaining list is the set of pulses. Convert the items in this list to decimal (int) values,
        // multiplied by 26 on KitKat 4.4.3 and later or on HTC devices.
        for (int i = 0; i < irCommand.size(); i++)
        {
            // On KitKat before 4.4.3 (and below KitKat on non-HTC devices) the pulses stay as
            // plain counts converted from hex, so "0013" becomes 19.
            if(Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT && Build.VERSION.RELEASE.compareTo("4.4.3") < 0)
                irCommand.set(i, Integer.toString((Integer.parseInt(irCommand.get(i), 16))));
            else if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT || Build.MANUFACTURER.equalsIgnoreCase("HTC"))
                irCommand.set(i, Integer.toString((Integer.parseInt(irCommand.get(i), 16)) * 26));
            else
                irCommand.set(i, Integer.toString((Integer.parseInt(irCommand.get(i), 16))));
        }
        //Add frequency to the beginning of the list
        irCommand.add(0,Integer.toString((int)(1000000 / (frequency * .241246))));

        //Join the items, each followed by a comma
        String command = "";


        // Each item gets a comma after it, so the result always ends in a comma.
        for(String pulse : irCommand)
        {
            command += pulse+",";
        }



        // Worked example: frequency code 100 gives 100 × 0.241246 = 24.1246 and 1000000 / 24.1246
        // ≈ 41451.46, truncated to 41451; on 4.4.3 and later a pulse word "0013" gives 19 × 26 =
        // 494, so a code with two such pulses returns "41451,494,494,".
        return command;
    }

    /**
     * Called from onCreateView on KitKat and later; it only fetches the system manager that
     * transmitPattern later uses.
     */
    @TargetApi(Build.VERSION_CODES.M)
    public void initConsumerIr()
    {
        consumerIr = (ConsumerIrManager)getActivity().getSystemService(Context.CONSUMER_IR_SERVICE);
    }

    /**
     * Called from onCreateView only below KitKat and only after it has checked that the "irda"
     * service is non-null, because getClass would otherwise throw NullPointerException here.
     */
    public void initIrda()
    {
        irdaService = getActivity().getSystemService("irda");

        Class irdaClass = irdaService.getClass();
        Class argtype[] = {String.class};

        try
        {
            // Looks up a public method named write_irsend that takes one String on the service's
            // runtime class; if none exists, irsendMethod stays null and onCreateView then sets
            // hasConsumerIr to false.
            irsendMethod = irdaClass.getMethod("write_irsend", argtype);
        }
        catch(NoSuchMethodException ex)
        {
            ex.printStackTrace();
        }
    }
    // A callback function for all the button clicks
    @Override
    public void onClick(View v)
    {
        // KitKat and later use the ConsumerIrManager sender; every older level falls to the
        // reflective sender, since the second condition is the exact complement of the first.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
            transmitPattern(v);
        else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT)
            sendIrdaCommand(v);
    }

    /**
     * The order matters here: hasConsumerIr gets the feature-check value first and is only
     * overwritten later on the pre-KitKat branch, and patterns must be filled before any key can
     * be clicked.
     */
    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        rootView = inflater.inflate(R.layout.fragment_flipper_keys,container,false);

        flipButton = (Button) rootView.findViewById(R.id.btn_next_page);

        viewFlipper = (ViewFlipper)rootView.findViewById(R.id.keys_flipper);

        fadeInAnimation = AnimationUtils.loadAnimation(getContext().
                getApplicationContext(), android.R.anim.fade_in);

        fadeOutAnimation = AnimationUtils.loadAnimation(getContext().
                getApplicationContext(), android.R.anim.fade_out);

        // These fades play each time the flip button calls showNext, which wraps from the last
        // page back to the first.
        viewFlipper.setInAnimation(fadeInAnimation);
        viewFlipper.setOutAnimation(fadeOutAnimation);

        flipButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                viewFlipper.showNext();
            }
        });

        // On KitKat and later this feature check is the final answer for both senders; below
        // KitKat it may be replaced after initIrda runs.
        hasConsumerIr = getActivity().getApplicationContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CONSUMER_IR);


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


        // Keys must be the same ids the buttons were registered with above; a registered id with
        // no entry here transmits nothing, and only shows the toast when no emitter is usable.
        patterns = new SparseArray<String>();

        // Each code is parsed once per view creation, so the device-dependent pulse scaling in
        // parsePattern is fixed for the lifetime of this view.
        patterns.put(2131755294,this.parsePattern("0000 006D 0000 0013 0130 0098 0013 0013 0013 0013 0013 0039 0013 0013 0013 0039 0013 0013 0013 0013 0013 0013 0013 0098 0013 0039 0013 0013 0013 0039 0013 0013 0013 0039 0013 0013 0013 0013 0013 0013 0013 0358"));
        patterns.put(2131755295,this.parsePattern("0000 006D 0000 0013 0131 0098 0012 0012 0012 0012 0012 0039 0012 0012 0012 0039 0012 0012 0012 0012 0012 0012 0012 0098 0012 0012 0012 0039 0012 0012 0012 0012 0012 0039 0012 0012 0012 0012 0012 0012 0012 0369"));
        patterns.put(2131755293,this.parsePattern("0000 006D 0000 0013 0130 0098 0013 0013 0013 0013 0013 0039 0013 0013 0013 0039 0013 0013 0013 0013 0013 0013 0013 0098 0013 0013 0013 0013 0013 0039 0013 0039 0013 0013 0013 0013 0013 0013 0013 0013 0013 0358"));
        patterns.put(2131755296,this.parsePattern("0000 006D 0000 0013 0130 0098 0012 0012 0012 0012 0012 0039 0012 0012 0012 0039 0012 0012 0012 0012 0012 0012 0012 0098 0012 0039 0012 0012 0012 0012 0012 0012 0012 0012 0012 0012 0012 0012 0012 0012 0012 038E"));
        patterns.put(2131755297,this.parsePattern("0000 006D 0000 0013 0130 0099 0012 0012 0012 0012 0012 0039 0012 0012 0012 0039 0012 0012 0012 0012 0012 0012 0012 0099 0012 0012 0012 0039 0012 0012 0012 0012 0012 0012 0012 0012 0012 0012 0012 0012 0012 038E"));
        patterns.put(2131755298,this.parsePattern("0000 006D 0000 0013 0131 0098 0012 0012 0012 0012 0012 0039 0012 0012 0012 0039 0012 0012 0012 0012 0012 0012 0012 0098 0012 0039 0012 0039 0012 0012 0012 0012 0012 0012 0012 0012 0012 0012 0012 0012 0012 0369"));
        patterns.put(2131755299,this.parsePattern("0000 006D 0000 0013 0130 0099 0012 0012 0012 0012 0012 0039 0012 0012 0012 0039 0012 0012 0012 0012 0012 0012 0012 0099 0012 0012 0012 0012 0012 0039 0012 0012 0012 0012 0012 0012 0012 0012 0012 0012 0012 038F"));
        patterns.put(2131755300,this.parsePattern("0000 006D 0000 0013 0130 0099 0012 0012 0012 0012 0012 0039 0012 0012 0012 0039 0012 0012 0012 0012 0012 0012 0012 0099 0012 0039 0012 0012 0012 0039 0012 0012 0012 0012 0012 0012 0012 0012 0012 0012 0012 0369"));
        patterns.put(2131755301,this.parsePattern("0000 006D 0000 0013 0130 0098 0012 0012 0012 0012 0012 0039 0012 0012 0012 0039 0012 0012 0012 0012 0012 0012 0012 0098 0012 0012 0012 0039 0012 0039 0012 0012 0012 0012 0012 0012 0012 0012 0012 0012 0012 0369"));
        patterns.put(2131755302,this.parsePattern("0000 006D 0000 0013 0130 0099 0012 0012 0012 0012 0012 0039 0012 0012 0012 0039 0012 0012 0012 0012 0012 0012 0012 0099 0012 0039 0012 0039 0012 0039 0012 0012 0012 0012 0012 0012 0012 0012 0012 0012 0012 0344"));
        patterns.put(2131755303,this.parsePattern("0000 006D 0000 0013 0130 0098 0012 0012 0012 0012 0012 0039 0012 0012 0012 0039 0012 0012 0012 0012 0012 0012 0012 0098 0012 0012 0012 0012 0012 0012 0012 0039 0012 0012 0012 0012 0012 0012 0012 0012 0012 038E"));
        patterns.put(2131755304,this.parsePattern("0000 006D 0000 0013 0130 0099 0012 0012 0012 0012 0012 0039 0012 0012 0012 0039 0012 0012 0012 0012 0012 0012 0012 0099 0012 0039 0012 0012 0012 0012 0012 0039 0012 0012 0012 0012 0012 0012 0012 0012 0012 0369"));
        patterns.put(2131755306,this.parsePattern("0000 006D 0000 0013 0130 0099 0012 0012 0012 0012 0012 0039 0012 0012 0012 0039 0012 0012 0012 0012 0012 0012 0012 0099 0012 0012 0012 0012 0012 0012 0012 0012 0012 0012 0012 0012 0012 0012 0012 0012 0012 03B4"));
        patterns.put(2131755305,this.parsePattern("0000 006D 0000 0013 0130 0098 0012 0012 0012 0012 0012 0039 0012 0012 0012 0039 0012 0012 0012 0012 0012 0012 0012 0098 0012 0039 0012 0012 0012 0012 0012 0012 0012 0039 0012 0012 0012 0012 0012 0012 0012 0369"));
        patterns.put(2131755309,this.parsePattern("0000 006D 0000 0013 0130 0098 0012 0012 0012 0012 0012 0039 0012 0012 0012 0039 0012 0012 0012 0012 0012 0012 0012 0098 0012 0039 0012 0039 0012 0012 0012 0012 0012 0039 0012 0012 0012 0012 0012 0012 0012 0343"));
        patterns.put(2131755316,this.parsePattern("0000 006D 0000 0013 0130 0099 0012 0012 0012 0012 0012 0039 0012 0012 0012 0039 0012 0012 0012 0012 0012 0012 0012 0099 0012 0012 0012 0012 0012 0039 0012 0012 0012 0039 0012 0012 0012 0012 0012 0012 0012 0369"));
        patterns.put(2131755310,this.parsePattern("0000 006D 0000 0013 0130 0099 0013 0013 0013 0013 0013 0039 0013 0013 0013 0039 0013 0013 0013 0013 0013 0013 0013 0099 0013 0039 0013 0039 0013 0039 0013 0013 0013 0039 0013 0013 0013 0013 0013 0013 0013 031F"));
        patterns.put(2131755317,this.parsePattern("0000 006D 0000 0013 0131 0098 0012 0012 0012 0012 0012 0039 0012 0012 0012 0039 0012 0012 0012 0012 0012 0012 0012 0098 0012 0012 0012 0012 0012 0012 0012 0039 0012 0039 0012 0012 0012 0012 0012 0012 0012 0369"));
        patterns.put(2131755319,this.parsePattern("0000 006D 0000 0013 0130 0099 0012 0012 0012 0012 0012 0039 0012 0012 0012 0039 0012 0012 0012 0012 0012 0012 0012 0099 0012 0012 0012 0039 0012 0012 0012 0012 0012 0012 0012 0039 0012 0012 0012 0012 0012 0369"));
        patterns.put(2131755313,this.parsePattern("0000 006D 0000 0013 0130 0099 0012 0012 0012 0012 0012 0039 0012 0012 0012 0039 0012 0012 0012 0012 0012 0012 0012 0099 0012 0039 0012 0039 0012 0039 0012 0012 0012 0012 0012 0039 0012 0012 0012 0012 0012 031F"));
        patterns.put(2131755312,this.parsePattern("0000 006D 0000 0013 0130 0099 0012 0012 0012 0012 0012 0039 0012 0012 0012 0039 0012 0012 0012 0012 0012 0012 0012 0099 0012 0039 0012 0039 0012 0039 0012 0039 0012 0012 0012 0012 0012 0039 0012 0012 0012 02F8"));
        patterns.put(2131755314,this.parsePattern("0000 006D 0000 0013 0131 0098 0012 0012 0012 0012 0012 0039 0012 0012 0012 0039 0012 0012 0012 0012 0012 0012 0012 0098 0012 0012 0012 0039 0012 0039 0012 0039 0012 0012 0012 0012 0012 0039 0012 0012 0012 031E"));
        patterns.put(2131755308,this.parsePattern("0000 006D 0000 0013 0130 0099 0012 0012 0012 0012 0012 0039 0012 0012 0012 0039 0012 0012 0012 0012 0012 0012 0012 0099 0012 0012 0012 0012 0012 0039 0012 0039 0012 0012 0012 0012 0012 0039 0012 0012 0012 0344"));
        patterns.put(2131755318,this.parsePattern("0000 006D 0000 0013 0130 0098 0012 0012 0012 0012 0012 0039 0012 0012 0012 0039 0012 0012 0012 0012 0012 0012 0012 0098 0012 0039 0012 0012 0012 0039 0012 0039 0012 0012 0012 0012 0012 0039 0012 0012 0012 031E"));
        patterns.put(2131755320,this.parsePattern("0000 006D 0000 0013 0130 0098 0013 0013 0013 0013 0013 0039 0013 0013 0013 0039 0013 0013 0013 0013 0013 0013 0013 0098 0013 0013 0013 0039 0013 0013 0013 0013 0013 0039 0013 0039 0013 0013 0013 0013 0013 0358"));
        patterns.put(2131755321,this.parsePattern("0000 006D 0000 0013 0130 0098 0013 0013 0013 0013 0013 0039 0013 0013 0013 0039 0013 0013 0013 0013 0013 0013 0013 0098 0013 0039 0013 0039 0013 0013 0013 0013 0013 0039 0013 0039 0013 0013 0013 0013 0013 0358"));
        patterns.put(2131755322,this.parsePattern("0000 006D 0000 0013 0130 0098 0013 0013 0013 0013 0013 0039 0013 0013 0013 0039 0013 0013 0013 0013 0013 0013 0013 0098 0013 0039 0013 0013 0013 0039 0013 0013 0013 0039 0013 0039 0013 0013 0013 0013 0013 0358"));
        patterns.put(2131755323,this.parsePattern("0000 006D 0000 0013 0130 0098 0013 0013 0013 0013 0013 0039 0013 0013 0013 0039 0013 0013 0013 0013 0013 0013 0013 0098 0013 0013 0013 0013 0013 0039 0013 0013 0013 0039 0013 0039 0013 0013 0013 0013 0013 0358"));


        // Below KitKat with no "irda" service neither init runs, so irdaService and irsendMethod
        // stay null and hasConsumerIr keeps the feature-check value.
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.KITKAT)
            this.initConsumerIr();
        else if (Build.VERSION.SDK_INT<Build.VERSION_CODES.KITKAT && getActivity().getSystemService("irda") != null)
        {
            this.initIrda();
            // Makes the pre-KitKat flag mean "write_irsend was found", which is what
            // sendIrdaCommand relies on before calling invoke.
            hasConsumerIr = irsendMethod != null;
        }

        // The same view is also kept in rootView.
        return rootView;

    }

    /**
     * Only defers to the superclass; the emitter state and patterns are not refreshed on resume,
     * so they keep the values from the last onCreateView.
     */
    @Override public void onResume()
    {
        super.onResume();

    }


}
