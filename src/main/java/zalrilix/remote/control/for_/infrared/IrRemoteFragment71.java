/*
 * Sends fixed infrared button patterns from a ViewFlipper of buttons, through ConsumerIrManager on
 * KitKat and later, or through a reflected "write_irsend" method on the "irda" system service on
 * older releases. onCreateView does all setup in order: it inflates the layout and wires the
 * flipper's next button, reads the consumer-IR feature flag, and registers this fragment as the
 * click listener of each remote button. It then converts every hex pattern with parsePattern into
 * a "frequency,duration,...," string keyed by view ID in patternsById, and finally initialises
 * whichever IR service applies. onClick routes each press by SDK level to sendConsumerIr or
 * sendIrdaCommand, and both look the pressed view's ID up in patternsById.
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

public class IrRemoteFragment71 extends Fragment implements View.OnClickListener {

    /**
     * Set only by initConsumerIr, which onCreateView calls on KitKat and later; stays null on
     * older releases.
     */
    private ConsumerIrManager consumerIrManager;
    /**
     * Maps a button's view ID to its parsed pattern string, filled in onCreateView; an ID with no
     * entry yields null, and both send methods then skip transmission.
     */
    SparseArray<String> patternsById;
    View rootView;

    @TargetApi(Build.VERSION_CODES.M)
    public void initConsumerIr() {
        // The send path decides on hasConsumerIr rather than on whether this field is null.
        consumerIrManager = (ConsumerIrManager) getActivity().getSystemService(Context.CONSUMER_IR_SERVICE);
    }


    @TargetApi(Build.VERSION_CODES.M)
    private void sendConsumerIr(View view) {
        // The string comes from parsePattern, for example "32638,490,...,"; split drops the
        // trailing empty field left by the final comma, so data[0] is the carrier frequency in
        // hertz and data[1..] are the durations, which is why durations is one element shorter
        // than data.
        String pattern = patternsById.get(view.getId());
        if (pattern != null && hasConsumerIr) {
            String[] data = pattern.split(",");
            int[] durations = new int[data.length - 1];
            for (int i = 0; i < durations.length; i++) {
                durations[i] = Integer.parseInt(data[i + 1]);
                Log.d("PATTERN", data[i + 1]);
            }

            try {
                // The same pattern is transmitted twice in succession; an IllegalArgumentException
                // is only printed, so the user sees no message.
                consumerIrManager.transmit(Integer.parseInt(data[0]), durations);
                consumerIrManager.transmit(Integer.parseInt(data[0]), durations);
                Log.d("FREQ", data[0]);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        } else if (!hasConsumerIr) {
            Toast.makeText(getActivity().getApplicationContext(), getString(R.string.not_supported), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * ************************************************************************
     * Methods for older devices
     * *************************************************************************
     */

    Object irdaService;
    /**
     * Resolved by initIrda; it stays null if the service class has no public write_irsend(String),
     * or if initIrda never ran, and sendIrdaCommand then shows the not-supported toast.
     */
    Method writeIrsendMethod;

    public void initIrda() {
        // onCreateView calls this only after checking that getSystemService("irda") is non-null,
        // which the getClass call on the next line depends on.
        irdaService = getActivity().getSystemService("irda");
        Class irdaClass = irdaService.getClass();
        Class[] paramTypes = {
                String.class
        };
        try {
            writeIrsendMethod = irdaClass.getMethod("write_irsend", paramTypes);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
    }

    private void sendIrdaCommand(View view) {
        String pattern = patternsById.get(view.getId());
        if (pattern != null && writeIrsendMethod != null) {
            try {
                // The same comma-separated string built by parsePattern, frequency first, is
                // handed over as the single String argument; each of the three exceptions is
                // printed and swallowed.
                writeIrsendMethod.invoke(irdaService, pattern);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        } else if (writeIrsendMethod == null) {
            Toast.makeText(getActivity().getApplicationContext(), getString(R.string.not_supported), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Turns a space-separated hex pattern into "frequency,d1,d2,...," with a trailing comma: word
     * 1 is dropped, word 2 is the hex frequency word, words 3 and 4 are dropped, and each
     * remaining word is a hex count. Fewer than four words throws IndexOutOfBoundsException, and a
     * non-hex word throws NumberFormatException.
     */
    protected String parsePattern(String pattern) {
        //First we skip the leading word and read the frequency code
        ArrayList<String> words = new ArrayList<>(Arrays.asList(pattern.split(" ")));
        words.remove(0);
        // For example "007F" parses to 127.
        int freqWord = Integer.parseInt(words.remove(0), 16);
        //Then we discard unnecessary information
        words.remove(0);
        words.remove(0);
        //Now we convert the on/off durations
        for (int i = 0; i < words.size(); i++) {
            // On KitKat before 4.4.3 the durations stay as plain decimal counts. On 4.4.3 and later,
            // or on HTC devices, each count is multiplied by the carrier period in microseconds
            // (freqWord * 0.241246, about 30.6 for 0x7F): hex "0010" is 16, giving 490. On other
            // older devices they also stay as plain decimal counts.
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT && Build.VERSION.RELEASE.compareTo("4.4.3") < 0) {
                words.set(i, Integer.toString(Integer.parseInt(words.get(i), 16)));
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT || Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
                words.set(i, Integer.toString((int) Math.round(Integer.parseInt(words.get(i), 16) * freqWord * 0.241246)));
            } else {
                words.set(i, Integer.toString(Integer.parseInt(words.get(i), 16)));
            }
        }
        //Finally we add the carrier frequency to the front of the pattern
        words.add(0, Integer.toString((int) (1000000.0 / (freqWord * 0.241246))));
        // Each value is followed by a comma, so the result always ends in ","; sendConsumerIr
        // relies on split discarding that trailing empty field.
        String nuPattern = "";
        for (String value : words) {
            nuPattern += value + ",";
        }
        return nuPattern;
    }

    /**
     * Set in onCreateView from the "android.hardware.consumerir" feature. The KitKat send path
     * reads it, so it relies on onCreateView having run first.
     */
    Boolean hasConsumerIr;
    /**
     * The flipper, its next button and both fade animations are all assigned in onCreateView.
     */
    ViewFlipper flipper;
    Button nextButton;
    Animation inAnimation, outAnimation;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.ir_remote_fr, container, false);

        nextButton = (Button) rootView.findViewById(R.id.nextButton);

        flipper = (ViewFlipper) rootView.findViewById(R.id.viewflipper);
        inAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(),
                android.R.anim.fade_in);
        outAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(),
                android.R.anim.fade_out);

        // Each flip fades the outgoing page out and the incoming page in.
        flipper.setInAnimation(inAnimation);
        flipper.setOutAnimation(outAnimation);

        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // ViewFlipper wraps from the last page back to the first.
                flipper.showNext();
            }
        });

        // This must run before any button can be pressed, because the KitKat send path depends on
        // it.
        hasConsumerIr = getActivity().getApplicationContext().getPackageManager().hasSystemFeature("android.hardware.consumerir");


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

        // Every pattern is converted once here, so the SDK and manufacturer checks in parsePattern
        // apply at view creation, not per press. A button registered above that has no entry here
        // gets a null pattern on press and sends nothing.
        patternsById = new SparseArray<String>();
        patternsById.put(2131755294, parsePattern("0000 007F 0000 0011 000A 0044 000A 0044 000A 0044 000A 001D 000A 001D 000A 001D 000A 0044 000A 001D 000A 001D 000A 0044 000A 001D 000A 001D 000A 001D 000A 001D 000A 001D 000A 001D 000A 030F"));
        patternsById.put(2131755295, parsePattern("0000 007F 0000 0011 000A 0044 000A 0044 000A 0044 000A 001D 000A 001D 000A 001D 000A 0044 000A 001D 000A 001D 000A 0044 000A 001D 000A 001D 000A 0044 000A 0044 000A 001D 000A 001D 000A 030F"));
        patternsById.put(2131755293, parsePattern("0000 007F 0000 0011 000A 0044 000A 0044 000A 0044 000A 001D 000A 001D 000A 001D 000A 0044 000A 001D 000A 001D 000A 0044 000A 001D 000A 0044 000A 0044 000A 0044 000A 001D 000A 001D 000A 030F"));
        patternsById.put(2131755296, parsePattern("0000 007F 0000 0011 000A 0044 000A 0044 000A 0044 000A 001D 000A 001D 000A 001D 000A 0044 000A 001D 000A 001D 000A 001D 000A 001D 000A 001D 000A 001D 000A 001D 000A 001D 000A 001D 000A 030F"));
        patternsById.put(2131755297, parsePattern("0000 007F 0000 0011 000A 0044 000A 0044 000A 0044 000A 001D 000A 001D 000A 001D 000A 0044 000A 001D 000A 001D 000A 001D 000A 001D 000A 0044 000A 001D 000A 001D 000A 001D 000A 001D 000A 030F"));
        patternsById.put(2131755298, parsePattern("0000 007F 0000 0011 000A 0044 000A 0044 000A 0044 000A 001D 000A 001D 000A 001D 000A 0044 000A 001D 000A 001D 000A 001D 000A 001D 000A 001D 000A 0044 000A 001D 000A 001D 000A 001D 000A 030F"));
        patternsById.put(2131755299, parsePattern("0000 007F 0000 0011 000A 0044 000A 0044 000A 0044 000A 001D 000A 001D 000A 001D 000A 0044 000A 001D 000A 001D 000A 001D 000A 001D 000A 0044 000A 0044 000A 001D 000A 001D 000A 001D 000A 030F"));
        patternsById.put(2131755300, parsePattern("0000 007F 0000 0011 000A 0044 000A 0044 000A 0044 000A 001D 000A 001D 000A 001D 000A 0044 000A 001D 000A 001D 000A 001D 000A 001D 000A 001D 000A 001D 000A 0044 000A 001D 000A 001D 000A 030F"));
        patternsById.put(2131755301, parsePattern("0000 007F 0000 0011 000A 0044 000A 0044 000A 0044 000A 001D 000A 001D 000A 001D 000A 0044 000A 001D 000A 001D 000A 001D 000A 001D 000A 0044 000A 001D 000A 0044 000A 001D 000A 001D 000A 030F"));
        patternsById.put(2131755302, parsePattern("0000 007F 0000 0011 000A 0044 000A 0044 000A 0044 000A 001D 000A 001D 000A 001D 000A 0044 000A 001D 000A 001D 000A 001D 000A 001D 000A 001D 000A 0044 000A 0044 000A 001D 000A 001D 000A 030F"));
        patternsById.put(2131755303, parsePattern("0000 007F 0000 0011 000A 0044 000A 0044 000A 0044 000A 001D 000A 001D 000A 001D 000A 0044 000A 001D 000A 001D 000A 001D 000A 001D 000A 0044 000A 0044 000A 0044 000A 001D 000A 001D 000A 030F"));
        patternsById.put(2131755304, parsePattern("0000 007F 0000 0011 000A 0044 000A 0044 000A 0044 000A 001D 000A 001D 000A 001D 000A 0044 000A 001D 000A 0044 000A 001D 000A 001D 000A 001D 000A 001D 000A 001D 000A 001D 000A 001D 000A 030F"));
        patternsById.put(2131755306, parsePattern("0000 007F 0000 0011 000A 0044 000A 0044 000A 0044 000A 001D 000A 001D 000A 001D 000A 0044 000A 001D 000A 0044 000A 001D 000A 001D 000A 0044 000A 001D 000A 001D 000A 001D 000A 001D 000A 030F"));
        patternsById.put(2131755309, parsePattern("0000 007F 0000 0011 000A 0044 000A 0044 000A 0044 000A 001D 000A 001D 000A 001D 000A 0044 000A 001D 000A 001D 000A 0044 000A 001D 000A 001D 000A 001D 000A 0044 000A 001D 000A 001D 000A 030F"));
        patternsById.put(2131755316, parsePattern("0000 007F 0000 0011 000A 0044 000A 0044 000A 0044 000A 001D 000A 001D 000A 001D 000A 0044 000A 001D 000A 001D 000A 0044 000A 001D 000A 0044 000A 001D 000A 0044 000A 001D 000A 001D 000A 030F"));
        patternsById.put(2131755310, parsePattern("0000 007F 0000 0011 000A 0044 000A 0044 000A 0044 000A 001D 000A 001D 000A 001D 000A 0044 000A 001D 000A 001D 000A 0044 000A 001D 000A 0044 000A 001D 000A 001D 000A 001D 000A 001D 000A 030F"));
        patternsById.put(2131755317, parsePattern("0000 007F 0000 0011 000A 0044 000A 0044 000A 0044 000A 001D 000A 001D 000A 001D 000A 0044 000A 001D 000A 001D 000A 0044 000A 001D 000A 001D 000A 0044 000A 001D 000A 001D 000A 001D 000A 030F"));
        patternsById.put(2131755319, parsePattern("0000 007F 0000 0011 000A 0044 000A 0044 000A 0044 000A 001D 000A 001D 000A 001D 000A 0044 000A 001D 000A 001D 000A 001D 000A 0044 000A 001D 000A 0044 000A 0044 000A 001D 000A 001D 000A 030F"));
        patternsById.put(2131755313, parsePattern("0000 007F 0000 0011 000A 0044 000A 0044 000A 0044 000A 001D 000A 001D 000A 001D 000A 0044 000A 001D 000A 001D 000A 001D 000A 0044 000A 001D 000A 001D 000A 001D 000A 001D 000A 001D 000A 030F"));
        patternsById.put(2131755312, parsePattern("0000 007F 0000 0011 000A 0044 000A 0044 000A 0044 000A 001D 000A 001D 000A 001D 000A 0044 000A 001D 000A 001D 000A 001D 000A 0044 000A 001D 000A 0044 000A 001D 000A 001D 000A 001D 000A 030F"));
        patternsById.put(2131755314, parsePattern("0000 007F 0000 0011 000A 0044 000A 0044 000A 0044 000A 001D 000A 001D 000A 001D 000A 0044 000A 001D 000A 0044 000A 001D 000A 0044 000A 0044 000A 0044 000A 001D 000A 001D 000A 001D 000A 030F"));
        patternsById.put(2131755308, parsePattern("0000 007F 0000 0011 000A 0044 000A 0044 000A 0044 000A 001D 000A 001D 000A 001D 000A 0044 000A 001D 000A 0044 000A 001D 000A 0044 000A 001D 000A 001D 000A 001D 000A 001D 000A 001D 000A 030F"));
        patternsById.put(2131755318, parsePattern("0000 007F 0000 0011 000A 0044 000A 0044 000A 0044 000A 001D 000A 001D 000A 001D 000A 0044 000A 001D 000A 0044 000A 0044 000A 0044 000A 001D 000A 001D 000A 001D 000A 001D 000A 001D 000A 030F"));
        patternsById.put(2131755320, parsePattern("0000 007F 0000 0011 000A 0044 000A 0044 000A 0044 000A 001D 000A 001D 000A 001D 000A 0044 000A 001D 000A 001D 000A 001D 000A 0044 000A 0044 000A 001D 000A 001D 000A 001D 000A 001D 000A 030F"));
        patternsById.put(2131755321, parsePattern("0000 007F 0000 0011 000A 0044 000A 0044 000A 0044 000A 001D 000A 001D 000A 001D 000A 0044 000A 001D 000A 0044 000A 001D 000A 001D 000A 0044 000A 0044 000A 001D 000A 001D 000A 001D 000A 030F"));
        patternsById.put(2131755322, parsePattern("0000 007F 0000 0011 000A 0044 000A 0044 000A 0044 000A 001D 000A 001D 000A 001D 000A 0044 000A 001D 000A 001D 000A 0044 000A 0044 000A 0044 000A 0044 000A 001D 000A 001D 000A 001D 000A 030F"));
        patternsById.put(2131755323, parsePattern("0000 007F 0000 0011 000A 0044 000A 0044 000A 0044 000A 001D 000A 001D 000A 001D 000A 0044 000A 001D 000A 001D 000A 0044 000A 0044 000A 001D 000A 001D 000A 001D 000A 001D 000A 001D 000A 030F"));
        // Pick the IR service that matches the Android version
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Only the service is fetched here; whether a press transmits still depends on
            // hasConsumerIr.
            initConsumerIr();
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT && getActivity().getSystemService("irda") != null) {
            // Below KitKat with no irda service, nothing is initialised, so writeIrsendMethod
            // stays null and every press shows the not-supported toast.
            initIrda();
        }
        return rootView;
    }

    @Override
    public void onResume() {
        // Adds nothing beyond the superclass behaviour.
        super.onResume();
    }

    @Override
    public void onClick(View v) {
        // Uses the same KitKat split as the service selection in onCreateView, so each send path
        // uses the object that was set up for it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            sendConsumerIr(v);
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            sendIrdaCommand(v);
        }
    }
}
