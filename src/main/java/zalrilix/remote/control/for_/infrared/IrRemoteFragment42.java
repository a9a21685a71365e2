/*
 * Fragment that shows a TV remote layout and sends infrared codes for its buttons. onCreateView
 * inflates the views, wires every remote button to this fragment's onClick, and turns fixed Pronto
 * hex codes into "frequency,duration,...," strings stored by button view id. It also decides
 * hasIrEmitter and sets up the emitter handle for the device's API level. onClick then uses the
 * same API 19 split: on API 19 and above, transmitIr parses the string and sends it through
 * ConsumerIrManager; below 19, sendIrdaCommand passes the string as is to a write_irsend method
 * found by reflection on an "irda" system service. All shared state is filled in onCreateView,
 * which runs before any click can arrive, and a separate flip button pages a ViewFlipper with fade
 * animations.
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
 * One listener instance serves all remote buttons, and the clicked view's id selects the code to
 * send.
 */
public class IrRemoteFragment42 extends Fragment implements View.OnClickListener
{
    /**
     * Set only on API 19 and above, by initConsumerIr; transmitIr is its only reader.
     */
    ConsumerIrManager consumerIrManager;
    /**
     * Target object for the reflective write_irsend call; set only below API 19.
     */
    Object irdaService;
    Method irsendMethod;
    Button flipButton;
    /**
     * Maps a button view id to the output of buildPattern: carrier frequency in Hz, then burst
     * durations, each followed by a comma.
     */
    SparseArray<String> patternsByButton;
    /**
     * A boxed Boolean that the send paths unbox. It is assigned in onCreateView before any button
     * listener can fire, and below API 19 it is replaced by the reflection result.
     */
    Boolean hasIrEmitter;
    ViewFlipper viewFlipper;
    Animation inAnimation;
    Animation outAnimation;
    View rootView;

    /**
     * Reached only from onClick when SDK_INT is 19 or more, which is also when initConsumerIr has
     * run.
     */
    @TargetApi(Build.VERSION_CODES.M)
    private void transmitIr(View v)
    {
        // A button id with no entry in patternsByButton yields null, and nothing is sent for it.
        String pattern = patternsByButton.get(v.getId());

        // With a null pattern and a working emitter the method does nothing at all: no send and no
        // toast.
        if (pattern != null && hasIrEmitter)
        {
            // String.split drops trailing empty strings, so the trailing comma from buildPattern
            // adds no token; "38028,8918,4472," gives three tokens.
            String[] irPattern = pattern.split(",");
            // Token 0 is the carrier frequency, so the array holds only the durations; in the
            // three-token example it has length 2.
            int[] patternArray = new int[irPattern.length - 1];

            for (int i = 0; i < patternArray.length; i++)
            {
                // This parse is outside the try, so a non-numeric duration token throws out of the
                // method and is not caught below.
                patternArray[i] = Integer.parseInt(irPattern[i + 1]);

                Log.d("PATTERN", irPattern[i + 1]);
            }

            try
            {
                // The same frequency and duration array are transmitted twice in a row, so every
                // press emits the frame twice.
                consumerIrManager.transmit(Integer.parseInt(irPattern[0]), patternArray);
                consumerIrManager.transmit(Integer.parseInt(irPattern[0]), patternArray);

                Log.d("FREQ", irPattern[0]);
            }
            catch (IllegalArgumentException illArgEx)
            {
                // Catches a bad frequency token, since NumberFormatException extends
                // IllegalArgumentException, and any argument rejection from transmit; the user
                // gets no feedback.
                illArgEx.printStackTrace();
            }
        }
        else
        {
            // The toast appears only when the device has no emitter, not when a button simply has
            // no pattern.
            if (!hasIrEmitter)
            {
                Toast.makeText(getActivity().getApplicationContext(), getString(R.string.noIR),           // show toast
                        Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Below API 19 the string is passed without parsing, trailing comma included, and the irda
     * service must accept that format.
     */
    private void sendIrdaCommand(View v)
    {
        String pattern = patternsByButton.get(v.getId());

        // irdaService and irsendMethod are set only when the irda service existed in onCreateView.
        // The hasIrEmitter flag guards the invoke call here. If getMethod failed, the flag is
        // cleared, so invoke is never reached with a null irsendMethod.
        if (pattern != null && hasIrEmitter)
        {
            try                                                                                         // call write_irsend() method
            {
                // Calls write_irsend on irdaService with the pattern as its single String
                // argument.
                irsendMethod.invoke(irdaService, pattern);
            }
            catch (IllegalArgumentException ex)
            {
                // The failures that reflection can raise are each printed and otherwise ignored,
                // so a failed send does not reach the user.
                ex.printStackTrace();
            }
            catch (IllegalAccessException ex)
            {
                ex.printStackTrace();
            }
            catch (InvocationTargetException ex)
            {
                // InvocationTargetException wraps any exception thrown inside the service's
                // write_irsend itself.
                ex.printStackTrace();
            }
        }
        else
        {
            if (!hasIrEmitter)
            {
                Toast.makeText(getActivity().getApplicationContext(), getString(R.string.noIR),           // show toast
                        Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Converts a space-separated Pronto hex code into "freqHz,burst,burst,...,". The format word
     * and both burst-pair counts are dropped, and every remaining word becomes a decimal value
     * whose scaling depends on the running API level and maker. Patterns are built once per
     * onCreateView, so the Build checks are read at that time.
     */
    protected String buildPattern(String pronto)
    {
        String pattern = "";                                                                                // IR pattern
        // Input with fewer than four words makes a later remove(0) throw
        // IndexOutOfBoundsException, and a non-hex word throws NumberFormatException; either one
        // escapes into onCreateView.
        List<String> list = new ArrayList<>(Arrays.asList(pronto.split(" ")));               // split into string list

        list.remove(0);                                                                                     // remove format word

        int freq = Integer.parseInt(list.remove(0), 16);                                         // convert hex string frequency to decimal
        // The product of the frequency word and this constant is read as a carrier period in
        // microseconds. For 0x006D = 109: 109 × 0.241246 = 26.2958, and 1,000,000 / 26.2958 ≈
        // 38028.9, which the cast truncates to 38028. A zero word gives a double division by zero,
        // which yields Infinity and then casts to Integer.MAX_VALUE.
        double period = 0.241246;
        freq = (int) ((1000 * 1000) / (freq * period));                                               // convert to carrier frequency in Hz

        // Both counts are discarded without use, and the loop converts every word that follows.
        // Any repeat section, such as the two extra pairs in the channelDown code, therefore ends
        // up in the same output pattern.
        list.remove(0);                                                                                     // remove burst pair counts
        list.remove(0);

        // Devices below API 19 that are not HTC take the last branch below, so their burst
        // entries become plain decimal cycle counts.
        for (int i = 0; i < list.size(); i++)
        {
            // RELEASE is compared as a string, lexicographically: "4.4.2" and "4.4" sort before
            // "4.4.3", while "4.4.4" does not.
            if ((Build.VERSION.SDK_INT == 19) && (Build.VERSION.RELEASE.compareTo("4.4.3") < 0))
            {
                // On API 19 before 4.4.3 the burst values are passed as plain decimal cycle counts
                // with no scaling. For example, 0x0015 becomes "21".
                list.set(i, Integer.toString(Integer.parseInt(list.get(i), 16)));
            }
            else if (Build.VERSION.SDK_INT >= 19 || android.os.Build.MANUFACTURER.equalsIgnoreCase("HTC"))
            {
                // On 4.4.3 and later, and on HTC devices below API 19, each burst count is scaled
                // by 26 to get microseconds, which is roughly one carrier cycle at about 38 kHz.
                // For example, 0x0015 = 21 becomes 546.
                list.set(i, Integer.toString(Integer.parseInt(list.get(i), 16) * 26));
            }
            else
            {
                list.set(i, Integer.toString(Integer.parseInt(list.get(i), 16)));
            }
        }

        // Frequency goes first because transmitIr reads token 0 as the carrier. On API 19 and
        // above the example code starts "38028,8918,4472,546,572,...", since 0x0157 = 343 and 343
        // × 26 = 8918.
        list.add(0, Integer.toString(freq));

        // Every item, the last one included, is followed by a comma, so the result always ends
        // with one.
        for (String item : list)
        {
            pattern += item + ",";
        }

        return pattern;
    }

    @TargetApi(Build.VERSION_CODES.M)
    public void initConsumerIr()
    {
        // Runs on every device at API 19 or above, whatever hasIrEmitter says; sending is still
        // blocked by that flag in transmitIr.
        consumerIrManager = (ConsumerIrManager) getActivity().getSystemService(Context.CONSUMER_IR_SERVICE);
    }

    /**
     * Looks up a String-taking write_irsend method by reflection on the "irda" system service. A
     * missing method is logged and leaves irsendMethod null, so onCreateView sets hasIrEmitter false. A null service makes getClass
     * throw.
     */
    public void initIrda()
    {
        // The service is looked up by the string name "irda". onCreateView calls this method only
        // after checking that this lookup is non-null.
        irdaService = getActivity().getSystemService("irda");

        // Parameter type list for getMethod, so that only a write_irsend overload taking exactly
        // one String matches.
        Class[] param = new Class[1];
        param[0] = String.class;

        // The method is resolved on the service object's runtime class, not on any declared
        // interface.
        Class irdaClass = irdaService.getClass();

        try
        {
            // Class.getMethod finds only public methods, inherited ones included.
            irsendMethod = irdaClass.getMethod("write_irsend", param);
        }
        catch (NoSuchMethodException ex)
        {
            ex.printStackTrace();
        }
    }

    /**
     * Handles every remote button except the flip button, which has its own listener.
     */
    @Override
    public void onClick(View v)
    {
        // The branch matches the init split in onCreateView, so each send path uses the handle
        // that was set up for this API level.
        if (Build.VERSION.SDK_INT >= 19)
        {
            transmitIr(v);
        }
        else if (Build.VERSION.SDK_INT < 19)
        {
            sendIrdaCommand(v);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
         // attachToRoot is false because the Fragment returns this view and the framework adds it
         // to the container.
         rootView = inflater.inflate(R.layout.fragment_ir_remote, container, false);

        flipButton = (Button) rootView.findViewById(R.id.flip);
        viewFlipper = (ViewFlipper) rootView.findViewById(R.id.viewFlipper);

        // Platform fade animations loaded with the application context; showNext uses them through
        // the flipper below.
        inAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_in);
        outAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_out);

        // The animations must be set on the flipper before showNext runs, or page changes happen
        // without a fade.
        viewFlipper.setInAnimation(inAnimation);
        viewFlipper.setOutAnimation(outAnimation);

        flipButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Moves to the next child of the ViewFlipper; ViewAnimator wraps from the last
                // child back to the first.
                viewFlipper.showNext();
            }
        });

        // This is set before the init calls below, because the pre-19 init may replace it and both
        // send paths read it.
        hasIrEmitter = getActivity().getApplicationContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CONSUMER_IR);      // check and store if device supports IR

        // Each button below uses this fragment as its listener, so a press reaches onClick with
        // that button as v and is looked up by its id.
        Button menuButton = (Button) rootView.findViewById(R.id.menu);
        menuButton.setOnClickListener(this);

        Button tvButton = (Button) rootView.findViewById(R.id.tvOnOff);
        tvButton.setOnClickListener(this);

        Button backButton = (Button) rootView.findViewById(R.id.back);
        backButton.setOnClickListener(this);

        Button channelUpButton = (Button) rootView.findViewById(R.id.channelUp);
        channelUpButton.setOnClickListener(this);

        Button b1 = (Button) rootView.findViewById(R.id.b1);
        b1.setOnClickListener(this);

        Button b2 = (Button) rootView.findViewById(R.id.b2);
        b2.setOnClickListener(this);

        Button b3 = (Button) rootView.findViewById(R.id.b3);
        b3.setOnClickListener(this);

        Button b4 = (Button) rootView.findViewById(R.id.b4);
        b4.setOnClickListener(this);

        Button b5 = (Button) rootView.findViewById(R.id.b5);
        b5.setOnClickListener(this);

        Button b6 = (Button) rootView.findViewById(R.id.b6);
        b6.setOnClickListener(this);

        Button b7 = (Button) rootView.findViewById(R.id.b7);
        b7.setOnClickListener(this);

        Button b8 = (Button) rootView.findViewById(R.id.b8);
        b8.setOnClickListener(this);

        Button b9 = (Button) rootView.findViewById(R.id.b9);
        b9.setOnClickListener(this);

        Button tvVol = (Button) rootView.findViewById(R.id.tvVol);
        tvVol.setOnClickListener(this);

        Button tvCh = (Button) rootView.findViewById(R.id.tvCh);
        tvCh.setOnClickListener(this);

        Button tvVolMute = (Button) rootView.findViewById(R.id.tvVolMute);
        tvVolMute.setOnClickListener(this);

        Button tvChMute = (Button) rootView.findViewById(R.id.tvChMute);
        tvChMute.setOnClickListener(this);

        Button b0 = (Button) rootView.findViewById(R.id.b0);
        b0.setOnClickListener(this);

        Button power = (Button) rootView.findViewById(R.id.power);
        power.setOnClickListener(this);

        Button channelDownButton = (Button) rootView.findViewById(R.id.channelDown);
        channelDownButton.setOnClickListener(this);

        Button volumeUpButton = (Button) rootView.findViewById(R.id.volumeUp);
        volumeUpButton.setOnClickListener(this);

        Button settingsButton = (Button) rootView.findViewById(R.id.settings);
        settingsButton.setOnClickListener(this);

        Button volumeDownButton = (Button) rootView.findViewById(R.id.volumeDown);
        volumeDownButton.setOnClickListener(this);

        Button inputSourceButton = (Button) rootView.findViewById(R.id.inputSource);
        inputSourceButton.setOnClickListener(this);

        Button aButton = (Button) rootView.findViewById(R.id.aButton);
        aButton.setOnClickListener(this);

        Button bButton = (Button) rootView.findViewById(R.id.bButton);
        bButton.setOnClickListener(this);

        Button cButton = (Button) rootView.findViewById(R.id.cButton);
        cButton.setOnClickListener(this);

        Button upButton = (Button) rootView.findViewById(R.id.up);
        upButton.setOnClickListener(this);

        Button okButton = (Button) rootView.findViewById(R.id.ok);
        okButton.setOnClickListener(this);

        // Keys are view ids from R.id; the map is rebuilt on every onCreateView, replacing the
        // previous one.
        patternsByButton = new SparseArray<>();

        // Each code has the same layout: a format word, the frequency word 006D, two burst-pair
        // counts, then mark/space words in hex. Through buildPattern this one becomes 38028 Hz
        // plus decimal durations.
        patternsByButton.put(R.id.tvOnOff, buildPattern("0000 006D 0000 0022 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0689"));
        patternsByButton.put(R.id.menu, buildPattern("0000 006D 0000 0022 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0689"));
        patternsByButton.put(R.id.back, buildPattern("0000 006D 0000 0022 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0689"));
        patternsByButton.put(R.id.b1, buildPattern("0000 006D 0000 0022 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0689"));
        patternsByButton.put(R.id.b2, buildPattern("0000 006D 0000 0022 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0689"));
        patternsByButton.put(R.id.b3, buildPattern("0000 006D 0000 0022 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0689"));
        patternsByButton.put(R.id.b4, buildPattern("0000 006D 0000 0022 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0689"));
        patternsByButton.put(R.id.b5, buildPattern("0000 006D 0000 0022 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0689"));
        patternsByButton.put(R.id.b6, buildPattern("0000 006D 0000 0022 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0689"));
        patternsByButton.put(R.id.b7, buildPattern("0000 006D 0000 0022 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0689"));
        patternsByButton.put(R.id.b8, buildPattern("0000 006D 0000 0022 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0689"));
        patternsByButton.put(R.id.b9, buildPattern("0000 006D 0000 0022 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0689"));
        patternsByButton.put(R.id.channelUp, buildPattern("0000 006D 0000 0022 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0689"));
        patternsByButton.put(R.id.tvVol, buildPattern("0000 006D 0000 0022 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0689"));
        patternsByButton.put(R.id.tvChMute, buildPattern("0000 006D 0000 0022 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0689"));
        patternsByButton.put(R.id.settings, buildPattern("0000 006D 0000 0022 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0689"));
        patternsByButton.put(R.id.b0, buildPattern("0000 006D 0000 0022 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0689"));
        patternsByButton.put(R.id.volumeDown, buildPattern("0000 006D 0000 0022 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0689"));
        patternsByButton.put(R.id.aButton, buildPattern("0000 006D 0000 0022 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0689"));
        // Unlike the other codes, this one has non-zero counts in both count words and a second
        // section after 05FD. buildPattern ignores the counts, so both sections are sent as one
        // pattern.
        patternsByButton.put(R.id.channelDown, buildPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 05FD 0156 0055 0015 0E4F"));
        patternsByButton.put(R.id.power, buildPattern("0000 006D 0000 0022 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0689"));
        patternsByButton.put(R.id.volumeUp, buildPattern("0000 006D 0000 0022 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0689"));
        patternsByButton.put(R.id.tvVolMute, buildPattern("0000 006D 0000 0022 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0689"));
        patternsByButton.put(R.id.inputSource, buildPattern("0000 006D 0000 0022 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0689"));
        patternsByButton.put(R.id.bButton, buildPattern("0000 006D 0000 0022 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0689"));
        patternsByButton.put(R.id.cButton, buildPattern("0000 006D 0000 0022 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0689"));
        patternsByButton.put(R.id.up, buildPattern("0000 006D 0000 0022 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0689"));
        patternsByButton.put(R.id.ok, buildPattern("0000 006D 0000 0022 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0689"));

        // Initialisation follows the same API 19 split as onClick. Below 19 with no irda service,
        // nothing is initialised, and sending is blocked by the hasIrEmitter checks.
        if (Build.VERSION.SDK_INT >= 19)
        {
            // Only fetches the ConsumerIrManager; hasIrEmitter keeps the value from the system
            // feature check.
            initConsumerIr();
        }
        else if (Build.VERSION.SDK_INT < 19 && getActivity().getSystemService("irda") != null)
        {
            // The irda lookup in the condition has already returned non-null, so initIrda's
            // getClass call does not fail on a null service.
            initIrda();
            // The system feature result is overwritten: below API 19 the emitter counts as present
            // only if write_irsend was found. If the service is null this line is skipped and the
            // feature result stays.
            hasIrEmitter = irsendMethod != null;
        }

        return rootView;
    }

    @Override
    public void onResume()
    {
        // Adds nothing to the base behaviour; all setup is done in onCreateView.
        super.onResume();
    }
}
