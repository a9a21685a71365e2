/*
 * Shows a flippable panel of remote-control buttons and sends an infrared code when one of the key
 * buttons is pressed. onCreateView does all the setup. It inflates the layout, wires the flipper's
 * next button and decides hasIr. It then registers this fragment as the click listener for the key
 * buttons, fills patterns with toPattern conversions of Pronto hex strings keyed by button id, and
 * prepares one transmitter. On API 19 and above, onClick routes a press to transmitConsumerIr and
 * the ConsumerIrManager; below that it routes to transmitIrda, which calls a write_irsend method
 * found by reflection on the "irda" system service. Both paths read the shared patterns and hasIr
 * fields, so they rely on onCreateView having run first.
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
 * Implements View.OnClickListener itself, so the single onClick handles every key button and uses
 * the pressed view's id as the key into patterns.
 */
public class IrRemoteFragment22 extends Fragment implements View.OnClickListener {

    View rootView;

    /**
     * Maps a button view id to the string toPattern returns: the carrier frequency in Hz first,
     * then the durations, each followed by a comma, including the last.
     */
    SparseArray<String> patterns;

    /**
     * A boxed Boolean that is null until onCreateView sets it; both transmit methods unbox it, so
     * calling them earlier would throw NullPointerException.
     */
    Boolean hasIr;

    /**
     * Set only by initConsumerIr, which onCreateView calls on API 19 and above; below that it
     * stays null and is never used.
     */
    ConsumerIrManager consumerIr;
    /**
     * Set by initIrda from the "irda" system service, which happens only below API 19 and only
     * when hasIr was already true; irsendWriteMethod is invoked on this object.
     */
    Object irdaService;
    /**
     * Looked up in initIrda. It stays null if the service has no write_irsend(String) method, and
     * onCreateView then clears hasIr.
     */
    Method irsendWriteMethod;

    /**
     * nextButton advances flipper to its next child; the two fade animations are loaded once in
     * onCreateView and set as the flipper's in and out animations.
     */
    Button nextButton;
    ViewFlipper flipper;
    Animation fadeInAnimation;
    Animation fadeOutAnimation;

    @TargetApi(Build.VERSION_CODES.M)
    private void transmitConsumerIr(View keynameView) {

        // Some key buttons that onCreateView registers never get a pattern, so raw is null for
        // them; with hasIr true such a press does nothing, and with hasIr false it shows the
        // toast.
        String raw = patterns.get(keynameView.getId());
        if (raw != null && hasIr) {
            // String.split drops trailing empty strings, so the comma toPattern appends after the
            // last value adds no token. tokens[0] is the frequency and the rest are durations,
            // hence an array one shorter. Example: "41451,416,832," gives three tokens and pattern
            // {416, 832}.
            String[] tokens = raw.split(",");
            int[] pattern = new int[tokens.length - 1];

            for (int i = 0; i < pattern.length; i++) {
                // These parses run outside the try, so a non-numeric duration token throws out of
                // onClick instead of being caught below.
                pattern[i] = Integer.parseInt(tokens[i + 1]);
                Log.d("PATTERN", tokens[i + 1]);
            }
            try {
                // The same frequency and pattern are sent twice in a row. NumberFormatException is
                // a subclass of IllegalArgumentException, so a bad frequency token is caught below
                // along with any IllegalArgumentException from transmit, and only a stack trace is
                // printed.
                consumerIr.transmit(Integer.parseInt(tokens[0]), pattern);
                consumerIr.transmit(Integer.parseInt(tokens[0]), pattern);

                Log.d("FREQ", tokens[0]);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        } else if (!hasIr) {
            // Reached only when hasIr is false. getActivity() must return non-null here, so the
            // fragment has to be attached when the press arrives.
            Toast.makeText(getActivity().getApplicationContext(), getString(R.string.ir_unavailable), Toast.LENGTH_LONG).show();
        }
    }

    private void transmitIrda(View keynameView) {
        String raw = patterns.get(keynameView.getId());

        if (raw != null && hasIr) {
            try {
                // Passes the whole toPattern string, trailing comma included, as the single String
                // argument; nothing is parsed on this path. Each failure of the reflective call is
                // only printed, and the press is otherwise ignored.
                irsendWriteMethod.invoke(irdaService, raw);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        } else if (!hasIr) {
            Toast.makeText(getActivity().getApplicationContext(), getString(R.string.ir_unavailable), Toast.LENGTH_LONG).show();
        }
    }

    // Converts a Pronto hex code into "frequency,duration,duration,..."
    protected String toPattern(String raw) {
        // Arrays.asList returns a fixed-size list whose remove would throw
        // UnsupportedOperationException, hence the copy into an ArrayList. Splitting on one space
        // means two adjacent spaces yield an empty word, which parseInt rejects with
        // NumberFormatException.
        List<String> hexList = new ArrayList<>(Arrays.asList(raw.split(" ")));
        // Drops the first Pronto word, parses the second as the frequency word, then drops the
        // third and fourth, which are the pair counts of the once and repeat sequences. The
        // durations of both sequences therefore stay together in one list. Input with fewer than
        // four words makes remove throw IndexOutOfBoundsException.
        hexList.remove(0);
        int frequency = Integer.parseInt(hexList.remove(0), 16);
        hexList.remove(0);
        hexList.remove(0);

        // On API 19 before point release 3, durations stay as raw carrier-cycle counts. On later
        // API 19 releases, on 20 and above, or on HTC devices, each count is multiplied by 26. On
        // any other device below 19, the words become raw carrier-cycle counts in decimal.
        for (int i = 0; i < hexList.size(); i++) {
            // The unscaled test comes first, so HTC devices on those versions also get
            // unscaled counts.
            if (Build.VERSION.SDK_INT == 19 && Build.VERSION.RELEASE.compareTo("4.4.3") < 0) {
                // RELEASE is compared as a string, so "4.4.2" and "4.4" sort before "4.4.3" and
                // take this branch, while "4.4.4" does not.
                hexList.set(i, Integer.toString(Integer.parseInt(hexList.get(i), 16)));
            } else if (Build.VERSION.SDK_INT >= 19 || Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
                // Example: the word 0020 is 32 and is stored as "832".
                hexList.set(i, Integer.toString(Integer.parseInt(hexList.get(i), 16) * 26));
            } else {
                hexList.set(i, Integer.toString(Integer.parseInt(hexList.get(i), 16)));
            }

        }

        // A frequency word f means a carrier period of f × 0.241246 microseconds, so this is one
        // million divided by that period, in Hz, truncated by the cast. Example: f = 0x64 = 100
        // gives 1000000 / 24.1246 ≈ 41451.46, stored as "41451" at the front of the list. A
        // frequency word of 0 gives a double Infinity, which the cast turns into
        // Integer.MAX_VALUE.
        hexList.add(0, Integer.toString((int) (1000 * 1000 / (frequency * .241246))));

        // Every token, the last included, is followed by a comma, and the list always holds at
        // least the frequency, so the result always ends with a comma. For f = 0x64 with duration
        // words 0010 and 0020 on API 20, this builds "41451,416,832,".
        String result = "";
        for (String token : hexList) {
            result += token + ",";
        }

        return result;
    }

    @TargetApi(Build.VERSION_CODES.M)
    public void initConsumerIr() {
        // Stores the ConsumerIrManager that transmitConsumerIr uses; getActivity() must be
        // non-null at this point.
        consumerIr = (ConsumerIrManager) getActivity().getSystemService(Context.CONSUMER_IR_SERVICE);
    }

    /**
     * Called only from onCreateView, below API 19 and only when hasIr is already true.
     */
    public void initIrda() {
        //class Class Reflection
        irdaService = getActivity().getSystemService("irda");
        Class irdaClass = irdaService.getClass();

        //class parameters
        Class[] paramTypes = new Class[1];
        // getMethod finds only a public method, inherited ones included, named write_irsend whose
        // single parameter is exactly String.
        paramTypes[0] = String.class;

        try {
            // If the method is missing, the exception is only printed and irsendWriteMethod stays
            // null; onCreateView then clears hasIr.
            irsendWriteMethod = irdaClass.getMethod("write_irsend", paramTypes);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }

    }


    @Override
    public void onClick(View v) {
        // API 19 is KITKAT, so this is the same split onCreateView uses to choose which
        // transmitter to set up, and each press goes to the one that was prepared.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            transmitConsumerIr(v);
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            transmitIrda(v);
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_main, container, false);
        // Pressing this button shows the flipper's next child, with the fade-in on the incoming
        // child and the fade-out on the outgoing one.
        nextButton = (Button)rootView.findViewById(R.id.flip_next);
        flipper = (ViewFlipper) rootView.findViewById(R.id.flipper);
        fadeInAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_in);
        fadeOutAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_out);
        flipper.setInAnimation(fadeInAnimation);
        flipper.setOutAnimation(fadeOutAnimation);
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                flipper.showNext();
            }
        });
        // hasIr comes from the declared package feature, or below API 19 from whether the irda
        // service was obtained.
        PackageManager pm = getActivity().getApplicationContext().getPackageManager();
        if (pm.hasSystemFeature(PackageManager.FEATURE_CONSUMER_IR)
                || (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT
                && getActivity().getSystemService("irda") != null)) {
            hasIr = true;
        } else {
            hasIr = false;
        }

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

        // Filled after the listeners are registered but before onCreateView returns, so no press
        // can reach onClick while patterns is empty. Each value is toPattern's output for the
        // running device, because its duration scaling depends on API level, release and maker; on
        // API 19 and above, toPattern also runs before the hasIr check.
        patterns = new SparseArray<>();
        //add remote keypad ir commands
        patterns.put(2131755294, toPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 05EA 0155 0055 0015 0E40"));
        patterns.put(2131755295, toPattern("0000 006D 0022 0002 0154 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 05EB 0154 0056 0015 0E40"));
        patterns.put(2131755293, toPattern("0000 0071 0000 001A 0080 0080 0020 0061 0020 0020 0020 0020 0020 0061 0020 0020 0020 0061 0020 0061 0020 0020 0020 0061 0020 0061 0020 0020 0020 0020 0020 0020 0020 0061 0020 0061 0020 0020 0020 0061 0020 0020 0020 0020 0020 0061 0020 0020 0020 0020 0020 0061 0020 0061 0020 04E1"));
        patterns.put(2131755296, toPattern("0000 006D 0022 0002 0154 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 05EB 0154 0056 0015 0E40"));
        patterns.put(2131755297, toPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 05EA 0155 0055 0015 0E40"));
        patterns.put(2131755298, toPattern("0000 006D 0022 0002 0155 00AA 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 05EA 0155 0055 0015 0E40"));
        patterns.put(2131755299, toPattern("0000 006D 0022 0002 0154 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 05EB 0154 0056 0015 0E40"));
        patterns.put(2131755300, toPattern("0000 006D 0022 0002 0155 00AA 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 05EA 0155 0055 0015 0E3F"));
        patterns.put(2131755301, toPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 05EA 0155 0055 0015 0E40"));
        patterns.put(2131755302, toPattern("0000 006D 0022 0002 0154 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 05EB 0154 0056 0015 0E40"));
        patterns.put(2131755303, toPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 05EA 0155 0055 0015 0E3F"));
        patterns.put(2131755304, toPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 05EA 0155 0055 0015 0E40"));
        patterns.put(2131755306, toPattern("0000 006D 0022 0002 0155 00AA 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 05EB 0155 0055 0015 0E3F"));
        patterns.put(2131755309, toPattern("0000 006D 0022 0002 0154 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 05EB 0154 0055 0015 0E40"));
        patterns.put(2131755316, toPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 05EB 0155 0055 0015 0E3F"));
        patterns.put(2131755310, toPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 05EA 0155 0055 0015 0E40"));
        patterns.put(2131755317, toPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 05EB 0155 0055 0015 0E3F"));
        patterns.put(2131755319, toPattern("0000 006D 0022 0002 0155 00AA 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 05EA 0155 0055 0015 0E3F"));
        patterns.put(2131755313, toPattern("0000 006D 0022 0002 0154 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 05EB 0154 0056 0015 0E40"));
        patterns.put(2131755312, toPattern("0000 006D 0022 0002 0154 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 05EB 0154 0055 0015 0E40"));
        patterns.put(2131755314, toPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 05EA 0155 0055 0015 0E40"));
        patterns.put(2131755308, toPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 05EA 0155 0055 0015 0E40"));
        patterns.put(2131755318, toPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 05EB 0155 0055 0015 0E3F"));
        // Below API 19, initIrda runs only when hasIr is true, and hasIr stays true only when it
        // finds the method. Otherwise transmitIrda never reaches it because it checks hasIr first.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Only the ConsumerIrManager is fetched here; hasIr keeps the value from the feature
            // check, so a device without the feature still shows the unavailable toast.
            initConsumerIr();
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT && hasIr) {
            initIrda();
            // Turns hasIr false when the lookup failed, so later presses show the unavailable
            // toast instead of reaching invoke with a null Method.
            hasIr = irsendWriteMethod != null;
        }

        // The same view is also kept in rootView.
        return rootView;
    }


    /**
     * Adds nothing beyond the superclass's onResume.
     */
    @Override
    public void onResume() {
        super.onResume();
    }


}
