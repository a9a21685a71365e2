/*
 * Shows a flipper of remote keys and sends an infrared code when one is tapped. onCreateView wires
 * the page button and every key to this fragment, turns each stored hex command into a
 * comma-separated string (frequency first, then durations) with buildPattern, and sets up the IR
 * path that the API level selects. onClick sends API 19 and up to transmitConsumerIr and lower
 * levels to transmitIrda. Both look up the string by the view's id in commands, or show a toast
 * when hasIrBlaster is false. onCreateView fills hasIrBlaster, commands, irManager and the
 * reflected IRDA method, so it must run before any click.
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
import java.util.Iterator;
import java.util.List;

/**
 * One click handler serves every key. Keys are told apart only by view id, which is also the key
 * into commands.
 */
public class RemoteFragment5 extends Fragment implements View.OnClickListener {

    View rootView;
    Button nextButton;
    ViewFlipper flipper;
    Animation outAnimation, inAnimation;

    /**
     * Boxed flag set in onCreateView. It is true when the package manager reports the consumer IR
     * feature, or, below API 19, when an "irda" system service exists. Below 19 it is then
     * narrowed to whether write_irsend was found. Both transmit methods read it to choose between
     * sending and showing a toast.
     */
    Boolean hasIrBlaster;

    /**
     * Set by initConsumerIr on API 19 and up; read only by transmitConsumerIr.
     */
    ConsumerIrManager irManager;

	// Stuff required for the IRDA transmitter service in some phones
	Object irService;
    /**
     * Reflected write_irsend(String) on irService. It is null until initIrda finds it, and stays
     * null if the lookup fails.
     */
    Method writeIrsendMethod;

    // Container to store commands
    SparseArray<String> commands;



/**
 * Splits the stored string on commas. The trailing comma from buildPattern adds no empty last
 * element, because String.split drops trailing empty strings. For a stored "41451,21,22," the
 * frequency is 41451 and the pattern is {21, 22}. A missing id with a blaster present does
 * nothing. With no blaster a toast is shown whether or not the id has a command.
 */
@TargetApi(23)
    private void transmitConsumerIr(View v) {
        String commandStr = commands.get(v.getId());

        if (commandStr != null && hasIrBlaster){
            String[] rawValues = commandStr.split(",");  // Frequency first, then the pattern values

            // The pattern is one element shorter than the token array because element 0 is the
            // frequency.
            int[] pattern = new int[rawValues.length-1];

            // A token that is not a decimal integer throws NumberFormatException here, outside the
            // try below, so this method does not catch it.
            for(int i=0; i<pattern.length; i++) {
                // Converting string to integers, skip the first element which is the frequency.
                pattern[i] = Integer.parseInt(rawValues[i+1]);
                Log.d("PATTERN", rawValues[i+1]);
            }

            // NumberFormatException is a subclass of IllegalArgumentException, so the catch covers
            // both a bad frequency token and transmit rejecting its arguments. Either case is only
            // printed.
            try{
                // Transmit the pattern twice at the given frequency (in Hz).
                irManager.transmit(Integer.parseInt(rawValues[0]), pattern);
                irManager.transmit(Integer.parseInt(rawValues[0]), pattern);
                Log.d("FREQ", rawValues[0]);

            } catch(IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
        else if (!hasIrBlaster) {
            // The toast uses the activity's application context, so the fragment must be attached
            // when a key is clicked.
            Toast.makeText(getActivity().getApplicationContext(), getString(R.string.no_ir_emitter_toast), Toast.LENGTH_LONG).show();
        }

    }




    /**
     * Pre-API-19 path: passes the whole stored string to write_irsend through reflection.
     * writeIrsendMethod stays null if initIrda was skipped (no blaster) or the method lookup
     * failed. Neither case reaches invoke, because hasIrBlaster is then false.
     */
    private void transmitIrda(View v) {
        String commandStr = commands.get(v.getId());

        if (commandStr != null && hasIrBlaster){
            try {
                // The stored string is passed as it is, frequency first and with its trailing
                // comma. The branch buildPattern took for this API level decides the units of its
                // durations.
                writeIrsendMethod.invoke(irService, commandStr);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }

        } else if (!hasIrBlaster) {
            Toast.makeText(getActivity().getApplicationContext(), getString(R.string.no_ir_emitter_toast), Toast.LENGTH_LONG).show();
        }
    }


    /**
     * Turns a space-separated hex command into "frequency,d1,d2,...," with a trailing comma. The
     * first token is dropped, the second is read as hex into nFrequency, the third and fourth are
     * dropped, and each remaining token is converted in place. Fewer than four tokens make
     * remove(0) throw IndexOutOfBoundsException, and a non-hex token makes parseInt throw
     * NumberFormatException. Neither is caught here, so either would fail onCreateView.
     */
    protected String buildPattern(String irCommand) {

        String pattern="";
        List<String> arIrCommand;
        List<String> arPattern;
        int iCountHoles;
        double nFrequency;
        double nPeriodMicros;
        double nFrequencyHz;


        arIrCommand = new ArrayList<String>( Arrays.asList(irCommand.split(" ")));

        arIrCommand.remove(0); // Delete unused data type
        nFrequency = Integer.parseInt(arIrCommand.remove(0), 16);
        arIrCommand.remove(0); // Delete "start holes"
        arIrCommand.remove(0); // Delete count "start holes"

        // Build values stay fixed while the process runs, so every token takes the same branch. On
        // API 19 the first test runs before the >= 19 test, so an API 19 device below 4.4.3 keeps
        // raw counts even when made by HTC.
        for (int i=0; i<arIrCommand.size(); i++) {

            // On API 19 before 4.4.3 each duration stays in its raw hex count, just converted to
            // decimal.
            if (Build.VERSION.SDK_INT == 19 && Build.VERSION.RELEASE.compareTo("4.4.3") < 0) { // KitKat before 4.4.3

                // RELEASE is compared as a string, so "4.4.2" and also "4.4" sort before "4.4.3"
                // and take this branch.
                arIrCommand.set(i, Integer.toString(Integer.parseInt(arIrCommand.get(i), 16)));

            } else if (Build.VERSION.SDK_INT >= 19 || Build.MANUFACTURER.equalsIgnoreCase("HTC")) { // KitKat 4.4.3 and up & HTC

                // On API 19 from 4.4.3 on, or HTC, each count is multiplied by 26, so "0015" (21)
                // becomes 546.
                arIrCommand.set(i, Integer.toString(Integer.parseInt(arIrCommand.get(i), 16) * 26));

            } else {

                // Below 19 on other makers the raw count is converted to decimal.
                arIrCommand.set(i, Integer.toString(Integer.parseInt(arIrCommand.get(i), 16)));

            }
        }

        // For example, if the frequency token were 0064 (100), nPeriodMicros would be 24.1246 and
        // nFrequencyHz about 41451.46.
        nPeriodMicros = nFrequency * 0.241246; // Косфф. преоброзования абстрактной частоты в килогерцы
        nFrequencyHz = 1000000/nPeriodMicros; // Period to hertz
        // The cast truncates, so 41451.46 becomes 41451. Inserting at index 0 shifts the durations
        // right so that the frequency leads the output.
        arIrCommand.add(0,Integer.toString((int) nFrequencyHz)); // Hertz to string, add to 0 position


        // Every item, the last included, is followed by a comma. The split in transmitConsumerIr
        // drops the empty tail this leaves.
        for (String item : arIrCommand) {
            pattern += item + ",";
        }
        return pattern;
    }


/**
 * onCreateView calls this on API 19 and up whatever hasIrBlaster holds. The manager is used only
 * when hasIrBlaster is true.
 */
@TargetApi(23)
public void initConsumerIr() {
        // Getting the ConsumerIR service
        irManager = (ConsumerIrManager) getActivity().getSystemService(Context.CONSUMER_IR_SERVICE);
}

/**
 * Called only below API 19, and only when hasIrBlaster is true. It looks up a public write_irsend
 * that takes one String on the runtime class of the "irda" service. If the method is absent, the
 * exception is printed and writeIrsendMethod stays null, which onCreateView turns into
 * hasIrBlaster being false.
 */
public void initIrda() {
    // Getting the IRDA service
	irService = getActivity().getSystemService("irda");
        Class irClass = irService.getClass();
        Class[] paramTypes =  { String.class };
        try {
            writeIrsendMethod = irClass.getMethod("write_irsend", paramTypes);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
}



    /**
     * Only key buttons reach here, because the page button has its own listener. When reached, the
     * else-if test is always true, so each click goes to exactly one transmit method.
     */
    @Override
    public void onClick(View view) {
        if (Build.VERSION.SDK_INT >= 19) {

            transmitConsumerIr(view);

        } else if (Build.VERSION.SDK_INT < 19) {

            transmitIrda(view);

        }
    }

    /**
     * Order matters here. hasIrBlaster is computed before the IR paths are initialized because the
     * IRDA branch needs it, and commands is filled before the view is returned. The patterns are
     * rebuilt on every call from the running device's Build values.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.fragment_flipper_keys, container, false);
        nextButton = (Button) rootView.findViewById(R.id.btn_next_page);
        flipper = (ViewFlipper) rootView.findViewById(R.id.keys_flipper);
        inAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_in);
        outAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(),android.R.anim.fade_out);
        flipper.setInAnimation(inAnimation);
        flipper.setOutAnimation(outAnimation);

        // After the last child, ViewFlipper wraps back to the first, so this button cycles through
        // the key pages.
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                flipper.showNext();
            }
        });

        // Below API 19, either the consumer IR feature or a non-null "irda" service counts. On API
        // 19 and up, only the feature counts.
        hasIrBlaster = getActivity().getApplicationContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CONSUMER_IR)
                || (Build.VERSION.SDK_INT < 19 && getActivity().getSystemService("irda") != null);

        ((Button) rootView.findViewById(2131755295)).setOnClickListener(this);
        ((Button) rootView.findViewById(2131755294)).setOnClickListener(this);
        ((Button) rootView.findViewById(2131755293)).setOnClickListener(this);
        ((Button) rootView.findViewById(2131755306)).setOnClickListener(this);
        ((Button) rootView.findViewById(2131755296)).setOnClickListener(this);
        ((Button) rootView.findViewById(2131755297)).setOnClickListener(this);
        ((Button) rootView.findViewById(2131755298)).setOnClickListener(this);
        ((Button) rootView.findViewById(2131755299)).setOnClickListener(this);
        ((Button) rootView.findViewById(2131755300)).setOnClickListener(this);
        ((Button) rootView.findViewById(2131755301)).setOnClickListener(this);
        ((Button) rootView.findViewById(2131755302)).setOnClickListener(this);
        ((Button) rootView.findViewById(2131755303)).setOnClickListener(this);
        ((Button) rootView.findViewById(2131755304)).setOnClickListener(this);
        ((Button) rootView.findViewById(2131755305)).setOnClickListener(this);
        ((Button) rootView.findViewById(2131755307)).setOnClickListener(this);
        ((Button) rootView.findViewById(2131755308)).setOnClickListener(this);
        ((Button) rootView.findViewById(2131755309)).setOnClickListener(this);
        ((Button) rootView.findViewById(2131755310)).setOnClickListener(this);
        ((Button) rootView.findViewById(2131755312)).setOnClickListener(this);
        ((Button) rootView.findViewById(2131755313)).setOnClickListener(this);
        ((Button) rootView.findViewById(2131755314)).setOnClickListener(this);
        ((Button) rootView.findViewById(2131755316)).setOnClickListener(this);
        ((Button) rootView.findViewById(2131755317)).setOnClickListener(this);
        ((Button) rootView.findViewById(2131755318)).setOnClickListener(this);
        ((Button) rootView.findViewById(2131755319)).setOnClickListener(this);
        ((Button) rootView.findViewById(2131755320)).setOnClickListener(this);
        ((Button) rootView.findViewById(2131755321)).setOnClickListener(this);
        ((Button) rootView.findViewById(2131755322)).setOnClickListener(this);
        ((Button) rootView.findViewById(2131755323)).setOnClickListener(this);


        // Keys are the view ids registered above. Some registered buttons have no entry, so on a
        // device with a blaster their clicks send nothing and show nothing.
        commands = new SparseArray<String>();
        commands.put(2131755294,   buildPattern("0000 006D 0022 0003 00AC 00AB 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 00AC 00AB 0015 0041 0015 0E3F"));
        commands.put(2131755295,   buildPattern("0000 006D 0022 0003 00AC 00AB 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 00AC 00AB 0015 0041 0015 0E3F"));
        commands.put(2131755293,   buildPattern("0000 006D 0022 0003 00AC 00AB 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0689 00AC 00AB 0015 0041 0015 0E3F"));
        commands.put(2131755296,   buildPattern("0000 006D 0022 0003 00AC 00AB 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 00AC 00AB 0015 0041 0015 0E3F"));
        commands.put(2131755297,   buildPattern("0000 006D 0022 0003 00AC 00AB 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 00AC 00AB 0015 0041 0015 0E3F"));
        commands.put(2131755298,   buildPattern("0000 006D 0022 0003 00AC 00AB 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 00AC 00AB 0015 0041 0015 0E3F"));
        commands.put(2131755299,   buildPattern("0000 006D 0022 0003 00AC 00AB 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 00AC 00AB 0015 0041 0015 0E3F"));
        commands.put(2131755300,   buildPattern("0000 006D 0022 0003 00AC 00AB 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 00AC 00AB 0015 0041 0015 0E3F"));
        commands.put(2131755301,   buildPattern("0000 006D 0022 0003 00AC 00AB 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 00AC 00AB 0015 0041 0015 0E3F"));
        commands.put(2131755302,   buildPattern("0000 006D 0022 0003 00AC 00AB 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 00AC 00AB 0015 0041 0015 0E3F"));
        commands.put(2131755303,   buildPattern("0000 006D 0022 0003 00AC 00AB 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 00AC 00AB 0015 0041 0015 0E3F"));
        commands.put(2131755304,   buildPattern("0000 006D 0022 0003 00AC 00AB 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 00AC 00AB 0015 0041 0015 0E3F"));
        commands.put(2131755306,   buildPattern("0000 006D 0022 0003 00AC 00AB 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 00AC 00AB 0015 0041 0015 0E3F"));
        commands.put(2131755305,   buildPattern("0000 006D 0022 0003 00AC 00AB 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0689 00AC 00AB 0015 0041 0015 0E3F"));
        commands.put(2131755307,   buildPattern("0000 006D 0022 0003 00AC 00AB 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0689 00AC 00AB 0015 0041 0015 0E3F"));
        commands.put(2131755309,   buildPattern("0000 006D 0022 0003 00AC 00AB 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 00AC 00AB 0015 0041 0015 0E3F"));
        commands.put(2131755316,   buildPattern("0000 006D 0022 0003 00AC 00AB 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 00AC 00AB 0015 0041 0015 0E3F"));
        commands.put(2131755310,   buildPattern("0000 006D 0022 0003 00AC 00AB 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 00AC 00AB 0015 0041 0015 0E3F"));
        commands.put(2131755317,   buildPattern("0000 006D 0022 0003 00AC 00AB 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 00AC 00AB 0015 0041 0015 0E3F"));
        commands.put(2131755319,   buildPattern("0000 006D 0022 0003 00AC 00AB 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0689 00AC 00AB 0015 0041 0015 0E3F"));
        commands.put(2131755313,   buildPattern("0000 006D 0022 0003 00AC 00AB 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0689 00AC 00AB 0015 0041 0015 0E3F"));
        commands.put(2131755308,   buildPattern("0000 006D 0022 0003 00AC 00AB 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0689 00AC 00AB 0015 0041 0015 0E3F"));
        commands.put(2131755318,   buildPattern("0000 006D 0022 0003 00AC 00AB 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0689 00AC 00AB 0015 0041 0015 0E3F"));




        // On API 19 and up the manager is fetched without checking hasIrBlaster. Below 19 the IRDA
        // service is set up only when a blaster was detected, and hasIrBlaster is then narrowed to
        // whether the method was found.
        if (Build.VERSION.SDK_INT >= 19) {

            initConsumerIr();

        } else if (Build.VERSION.SDK_INT < 19 && hasIrBlaster){

            initIrda();
            hasIrBlaster = writeIrsendMethod != null;

        }

        return rootView;

    }

    /**
     * Only calls the superclass. Nothing is refreshed here, so all state set in onCreateView
     * carries over.
     */
    @Override
    public void onResume() {
        super.onResume();

    }


}
