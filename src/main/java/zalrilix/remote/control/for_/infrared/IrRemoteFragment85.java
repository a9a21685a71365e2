/*
 * Shows a paged TV remote whose keys send infrared codes stored as Pronto hex strings.
 * onCreateView inflates the layout and makes the fragment the click listener for each key. It
 * converts each key's Pronto code once with buildPattern into a "frequency,duration,..." string
 * keyed by view id, then picks the sending path by SDK level. From KITKAT on, onClick parses that
 * string and hands the numbers to ConsumerIrManager. Below it, the whole string goes to a legacy
 * "irda" system service through a write_irsend method found by reflection. hasIrEmitter, patterns
 * and the service objects are shared fields that onCreateView sets before any click can arrive.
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

public class IrRemoteFragment85 extends Fragment implements View.OnClickListener{

    /**
     * Legacy service object, assigned only by initIrda on devices below KITKAT.
     */
    Object irdaService;
    View rootView;
    Button nextButton;
    ViewFlipper flipper;
    Animation inAnimation;
    Animation outAnimation;

    /**
     * Boxed flag that is unboxed in each check; it is assigned in onCreateView before the keys get
     * listeners.
     */
    Boolean hasIrEmitter;

    /**
     * Maps a key's view id to the string produced by buildPattern for this device.
     */
    SparseArray<String> patterns;
    ConsumerIrManager consumerIrManager;
    Method writeIrsendMethod;

    @TargetApi(Build.VERSION_CODES.M)
    private void transmitConsumerIr(View v) {
        // Because String.split drops trailing empty strings, the trailing comma from buildPattern
        // adds no element. pa[0] is the frequency and the rest are durations, so for but1 pa has
        // 27 entries and durations 26.
        String pattern=patterns.get(v.getId());
        if ((pattern!=null)&&(hasIrEmitter)){
            String[] pa = pattern.split(",");
            int[] durations = new int[pa.length-1];
            for (int i = 0; i < durations.length; i++) {
                durations[i]=Integer.parseInt(pa[i+1]);
                Log.d("PATTERN",pa[i+1]);
            }
            try {
                // The same frame is sent twice in a row. A bad number in pa[0] raises
                // NumberFormatException, a subclass of IllegalArgumentException, so it is caught
                // here along with a rejection by transmit; a bad duration parsed in the loop above
                // is outside this try.
                consumerIrManager.transmit(Integer.parseInt(pa[0]), durations);
                consumerIrManager.transmit(Integer.parseInt(pa[0]), durations);
                Log.d("FREQ",pa[0]);

            } catch (IllegalArgumentException ex) {
                ex.printStackTrace();
            }
        } else {
            // Only a missing emitter shows the toast. Keys with no entry in patterns (butinfo,
            // butPower, butmenu, butexit) do nothing when an emitter exists.
            if (!hasIrEmitter) Toast.makeText(getActivity().getApplicationContext(),getString(R.string.no_ir_emitter),Toast.LENGTH_LONG).show();
        }

    }

    /**
     * Path used below KITKAT: the string is not parsed here and keeps its trailing comma when
     * handed to the reflected method on irdaService.
     */
    private void sendIrdaCommand(View v) {
        String pattern=patterns.get(v.getId());
        if ((pattern!=null)&&(hasIrEmitter)){
            try {
                // The pattern string is passed as built, with the frequency first.
                // hasIrEmitter is false if the lookup in initIrda failed, so this is never null.
                writeIrsendMethod.invoke(irdaService, pattern);
            } catch (IllegalArgumentException e) {
                // Failures of the reflective call are only logged, and the user gets no toast.
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        } else {
            if (!hasIrEmitter) Toast.makeText(getActivity().getApplicationContext(),getString(R.string.no_ir_emitter),Toast.LENGTH_LONG).show();
        }

    }

    // Converts a Pronto hex code into a "frequency,duration,duration,..." string
    protected String buildPattern(String tempIr)
    {
        // Splits on single spaces, so words must be separated by exactly one space. The ArrayList
        // copy is needed because the list from Arrays.asList has a fixed size and remove would
        // throw.
        List<String> irData = new ArrayList(Arrays.asList(tempIr.split(" ")));
        // Drops the first word; the next word is read as the hex frequency divisor, so "0067"
        // gives 103.
        irData.remove(0);
        int frequency = Integer.parseInt(irData.remove(0), 16);

        irData.remove(0); //burstPair
        irData.remove(0); //burstPairAlter

        // Every remaining word is rewritten in place as a decimal string. The pair counts removed
        // above are never checked, so all leftover words count as durations. The branch depends
        // only on the device, so each word gets the same treatment. RELEASE is compared as a
        // string character by character, not as a version number.
        for (int i = 0; i < irData.size(); i++) {
            // On SDK 19 before 4.4.3, durations stay as raw Pronto units and are only turned from
            // hex into decimal.
            if ((Build.VERSION.SDK_INT == 19) && (Build.VERSION.RELEASE.compareTo("4.4.3") < 0))
            {
                irData.set(i, Integer.toString(Integer.parseInt(irData.get(i), 16)));
            } else {
                // On 4.4.3 and above, or on HTC devices, each unit is multiplied by 26. For
                // example "0018" is 24, which gives 624. Below 19 on other makers, the words are
                // only turned from hex into decimal.
                if ((Build.VERSION.SDK_INT >= 19) || (Build.MANUFACTURER.equalsIgnoreCase("HTC")))
                {

                    // For but1, "0060" is 96 and becomes 2496, "0030" is 48 and becomes 1248, and
                    // the final "03ef" is 1007 and becomes 26182.
                    irData.set(i, Integer.toString(Integer.parseInt(irData.get(i), 16) * 26));
                }
                else
                {
                    irData.set(i, Integer.toString(Integer.parseInt(irData.get(i), 16)));
                }
            }
        }

        // carrier frequency in Hz derived from the Pronto frequency word
        irData.add(0, Integer.toString((int)(1000000 / (frequency * 0.241246))));

        // For the divisor 103, 103 * 0.241246 = 24.848338, and 1000000 divided by that is about
        // 40244.1, cast down to 40244. On 4.4.3 and above, but1 therefore yields
        // "40244,2496,598,1248,...". Each value, the last included, is followed by a comma.
        String pattern = "";
        for (String t : irData) {
            pattern = pattern + t + ",";
        }
        return pattern;

    }

    @TargetApi(Build.VERSION_CODES.M)
    public void initConsumerIr()
    {
        // The cast result is stored without a null check; transmitConsumerIr only uses it while
        // hasIrEmitter is true.
        consumerIrManager=(ConsumerIrManager) getActivity().getSystemService(Context.CONSUMER_IR_SERVICE);
    }

    public void initIrda()
    {
        // Only called when the device has this service, so getClass has an object.
        irdaService = getActivity().getSystemService("irda");
        // getMethod searches the runtime class of the service, including inherited public methods,
        // for a public write_irsend taking a single String.
        Class c = irdaService.getClass();
        Class[] cArg = new Class[1];
        cArg[0] = String.class;
        try {
            // If the method is absent, writeIrsendMethod stays null and onCreateView clears
            // hasIrEmitter, so sendIrdaCommand shows the toast.
            writeIrsendMethod = c.getMethod("write_irsend", cArg);
        } catch (NoSuchMethodException e) {
            // The failure is only logged; onCreateView then reads the null field.
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {

        // The path taken matches the service set up in onCreateView for the same SDK level. Every
        // key registered there arrives here; only the next button has its own listener.
        if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.KITKAT){
            transmitConsumerIr(v);
        } else {
            if (Build.VERSION.SDK_INT<Build.VERSION_CODES.KITKAT){
                sendIrdaCommand(v);
            };
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // The container supplies layout parameters, but the view is not attached to it here,
        // because the fragment system attaches the returned view.
        rootView = inflater.inflate(R.layout.remote_layout_85, container, false);

        nextButton = (Button) rootView.findViewById(R.id.button_next);
        flipper = (ViewFlipper) rootView.findViewById(R.id.flipper);

        // Platform fade animations make each page change of the flipper a cross-fade; showNext
        // moves from the last page back to the first.
        inAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_in);
        outAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_out);

        flipper.setInAnimation(inAnimation);
        flipper.setOutAnimation(outAnimation);

        nextButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                flipper.showNext();
            }
        });

        // First value comes from the system feature flag. Below KITKAT it is replaced further down
        // by the irda service check.
        hasIrEmitter=getActivity().getApplicationContext().getPackageManager().hasSystemFeature("android.hardware.consumerir");

        ((Button)rootView.findViewById(R.id.but2)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.but1)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.but3)).setOnClickListener(this);

        ((Button)rootView.findViewById(R.id.butback)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.but4)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.but5)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.but6)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.but7)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.but8)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.but9)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.but0)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.but11)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.butdot)).setOnClickListener(this);

        ((Button)rootView.findViewById(R.id.butchup)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.butsource)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.butread)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.buttool)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.buttvguid)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.butcenter)).setOnClickListener(this);


        ((Button)rootView.findViewById(R.id.butchdown)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.butpause)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.butstop)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.butmute)).setOnClickListener(this);

        ((Button)rootView.findViewById(R.id.butvolup)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.butvoldown)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.butinfo)).setOnClickListener(this);

        ((Button)rootView.findViewById(R.id.butPower)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.butmenu)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.butexit)).setOnClickListener(this);

        // Rebuilt on each onCreateView, and the values depend on the device because buildPattern
        // branches on Build. A key sends only if its id is put here as well as registered above.
        patterns=new SparseArray<>();
        patterns.put(R.id.but1, buildPattern("0000 0067 0000 000d 0060 0017 0030 0017 0018 0017 0030 0017 0018 0017 0030 0017 0018 0017 0018 0017 0030 0017 0018 0017 0018 0017 0018 0017 0018 03ef"));
        patterns.put(R.id.but2, buildPattern("0000 0067 0000 000d 0060 0018 0018 0018 0018 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0407"));
        patterns.put(R.id.but3, buildPattern("0000 0067 0000 000d 0060 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 03f0"));
        patterns.put(R.id.but4, buildPattern("0000 0067 0000 000d 0060 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0437"));
        patterns.put(R.id.but5, buildPattern("0000 0067 0000 000d 0060 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 041f"));
        patterns.put(R.id.but6, buildPattern("0000 0067 0000 000d 0060 0017 0018 0017 0030 0017 0018 0017 0018 0017 0018 0017 0018 0017 0018 0017 0030 0017 0018 0017 0018 0017 0018 0017 0018 041f"));
        patterns.put(R.id.but7, buildPattern("0000 0067 0000 000d 0060 0018 0030 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0408"));
        patterns.put(R.id.but8, buildPattern("0000 0067 0000 000d 0060 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 041f"));
        patterns.put(R.id.but9, buildPattern("0000 0067 0000 000d 0060 0017 0030 0017 0018 0017 0030 0017 0018 0017 0018 0017 0018 0017 0018 0017 0030 0017 0018 0017 0018 0017 0018 0017 0018 0407"));
        patterns.put(R.id.but0, buildPattern("0000 0067 0000 000d 0060 0017 0018 0017 0030 0017 0030 0017 0018 0017 0018 0017 0018 0017 0018 0017 0030 0017 0018 0017 0018 0017 0018 0017 0018 0407"));


        patterns.put(R.id.but11, buildPattern("0000 0067 0000 000d 0060 0018 0030 0018 0030 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 03ef"));
        patterns.put(R.id.butdot, buildPattern("0000 0067 0000 000d 0060 0017 0018 0017 0018 0017 0018 0017 0030 0017 0018 0017 0018 0017 0018 0017 0030 0017 0018 0017 0018 0017 0018 0017 0018 041f"));
        patterns.put(R.id.butback, buildPattern("0000 0067 0000 000d 0060 0018 0030 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0408"));
        patterns.put(R.id.butchup, buildPattern("0000 0067 0000 000d 0061 0018 0018 0018 0030 0018 0030 0018 0030 0018 0030 0018 0018 0018 0030 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 03d3"));
        patterns.put(R.id.butsource, buildPattern("0000 0067 0000 000d 0060 0017 0018 0017 0030 0017 0030 0017 0030 0017 0018 0017 0018 0017 0018 0017 0030 0017 0018 0017 0018 0017 0018 0017 0018 03ef"));
        patterns.put(R.id.buttool, buildPattern("0000 0067 0000 000d 0060 0017 0018 0017 0030 0017 0018 0017 0018 0017 0030 0017 0018 0017 0018 0017 0030 0017 0018 0017 0018 0017 0018 0017 0018 0407"));
        patterns.put(R.id.butread, buildPattern("0000 0067 0000 000d 0060 0017 0018 0017 0018 0017 0030 0017 0018 0017 0030 0017 0030 0017 0030 0017 0030 0017 0018 0017 0018 0017 0018 0017 0018 03d7"));
        patterns.put(R.id.buttvguid, buildPattern("0000 0067 0000 000d 0060 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0420"));
        patterns.put(R.id.butcenter, buildPattern("0000 0067 0000 000d 0060 0018 0019 0017 0019 0017 0031 0017 0019 0017 0031 0017 0031 0017 0031 0017 0031 0017 0019 0017 0019 0017 0019 0017 0019 03e4"));
        patterns.put(R.id.butchdown, buildPattern("0000 0067 0000 000d 0060 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0030 0018 0030 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 03d7"));
        patterns.put(R.id.butpause, buildPattern("0000 0067 0000 000d 0060 0018 0031 0017 0019 0017 0031 0017 0019 0017 0031 0017 0031 0017 0031 0017 0031 0017 0019 0017 0019 0017 0019 0017 0019 03cc"));
        patterns.put(R.id.butstop, buildPattern("0000 0067 0000 000d 0060 0018 0030 0018 0030 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 03f0"));
        patterns.put(R.id.butvolup, buildPattern("0000 0067 0000 000d 0060 0018 0030 0018 0018 0018 0030 0018 0018 0018 0030 0018 0030 0018 0030 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 03c0"));
        patterns.put(R.id.butmute, buildPattern("0000 0067 0000 000d 0060 0018 0030 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0407"));
        patterns.put(R.id.butvoldown, buildPattern("0000 0067 0000 000d 0060 0017 0018 0017 0018 0017 0018 0017 0018 0017 0018 0017 0030 0017 0030 0017 0030 0017 0018 0017 0018 0017 0018 0017 0018 0407"));

        // This runs after patterns and hasIrEmitter are set. On KITKAT and above the manager is
        // fetched even without an emitter. Below KITKAT the emitter is detected by the presence
        // of the legacy service, which is then looked up.
        if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.KITKAT){
            initConsumerIr();
        } else {
            // Below KITKAT the feature flag is discarded. initIrda runs only when the service
            // exists, because it calls getClass on the result.
            hasIrEmitter=getActivity().getSystemService("irda")!=null;
            if ((Build.VERSION.SDK_INT<Build.VERSION_CODES.KITKAT)&&(hasIrEmitter)){
                initIrda();
                hasIrEmitter=writeIrsendMethod!=null;
            }
        }

        return rootView;
    }

    /**
     * Adds nothing beyond the superclass. All IR state is prepared in onCreateView.
     */
    @Override
    public void onResume() {
        super.onResume();
    }

}
