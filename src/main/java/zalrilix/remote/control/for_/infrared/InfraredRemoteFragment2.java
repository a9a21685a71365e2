/*
 * Shows paged remote-control buttons and, on a tap, sends the infrared pattern stored for that
 * button through whichever IR interface the device offers. onCreateView does all setup once: it
 * wires the page-flip button and every remote button, converts each space-separated hex code with
 * toPatternString into a comma-separated string of carrier frequency followed by durations, and
 * stores it in patternsByButton keyed by view id. It also decides hasIrEmitter and prepares either
 * the ConsumerIrManager (KitKat and later) or the reflected "irda" write method (earlier). onClick
 * then routes each tap by SDK level to transmitWithConsumerIr or sendViaIrda, which both read
 * patternsByButton and hasIrEmitter, so those must be set before any click arrives.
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

public class InfraredRemoteFragment2 extends Fragment implements View.OnClickListener {
    /**
     * Maps a button's view id to its converted pattern string, such as "38028,...," for the 006D
     * header used here. get returns null for any id without an entry, which the transmit methods
     * treat as nothing to send.
     */
    SparseArray<String> patternsByButton;
    ConsumerIrManager consumerIrManager;
    /**
     * Set only by initIrda, below KitKat; irsendMethod stays null when the service class has no
     * public write_irsend(String).
     */
    Object irdaService;
    Method irsendMethod;
    /**
     * Boxed flag decided in onCreateView; below KitKat it ends up true only if the irda service
     * exists and its write method was found. It is null until onCreateView runs, and unboxing it
     * before then would throw NullPointerException.
     */
    Boolean hasIrEmitter;
    View rootView;
    Button flipButton;
    ViewFlipper flipper;
    Animation fadeIn;
    Animation fadeOut;
    

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the Fragment framework adds the returned view to the
        // container itself.
        rootView = inflater.inflate(R.layout.fragment_ir2, container, false);
        flipButton = (Button) rootView.findViewById(R.id.ir_next);
        flipper = (ViewFlipper) rootView.findViewById(R.id.ir_flipper);
        // Both fade animations come from the platform's built-in resources and are set on the
        // flipper, so every page change cross-fades.
        fadeIn = AnimationUtils.loadAnimation(getContext().getApplicationContext(),
                android.R.anim.fade_in);
        fadeOut = AnimationUtils.loadAnimation(getContext().getApplicationContext(),
                android.R.anim.fade_out);
        flipper.setInAnimation(fadeIn);
        flipper.setOutAnimation(fadeOut);
        flipButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // showNext moves to the following child and wraps back to the first after the last
                // one.
                flipper.showNext();
            }
        });
        // On KitKat and later the answer comes from the package manager's consumer-IR feature
        // flag; below KitKat it only checks that a system service named "irda" exists, and is
        // refined further after initIrda.
        hasIrEmitter = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT
                ? getActivity().getApplicationContext().getPackageManager()
                        .hasSystemFeature(PackageManager.FEATURE_CONSUMER_IR)
                : getActivity().getSystemService("irda") != null;
        ((Button) rootView.findViewById(R.id.ir0)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.ir9)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.ir8)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.ir_home)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.ir1)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.ir2)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.ir3)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.ir4)).setOnClickListener(this);

        ((Button) rootView.findViewById(R.id.ir5)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.ir6)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.ir7)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.ir_mute)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.ir_off)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.ir_on)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.ir_prev)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.ir_freeze)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.ir_ratio)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.ir_color_key)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.ir_green_key)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.ir_teletext)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.ir_av)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.ir_dvd)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.ir_text)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.ir_ch_plus)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.ir_ch_minus)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.ir_vol_plus)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.ir_vol_minus)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.ir_f1)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.ir_f2)).setOnClickListener(this);
        // Each code goes through toPatternString once here, so the device-specific scaling is
        // fixed when the view is created; putting the same view id twice would keep only the later
        // pattern.
        patternsByButton = new SparseArray<>();
        patternsByButton.put(R.id.ir9,
                toPatternString(
                        "0000 006D 0000 0013 0130 0098 0013 0013 0013 0013 0013 0039 0013 0013 0013 0039 0013 0013 0013 0013 0013 0013 0013 0098 0013 0039 0013 0013 0013 0039 0013 0013 0013 0039 0013 0013 0013 0013 0013 0013 0013 0358"));
        patternsByButton.put(R.id.ir0,
                toPatternString(
                        "0000 006D 0000 0013 0131 0098 0012 0012 0012 0012 0012 0039 0012 0012 0012 0039 0012 0012 0012 0012 0012 0012 0012 0098 0012 0012 0012 0039 0012 0012 0012 0012 0012 0039 0012 0012 0012 0012 0012 0012 0012 0369"));
        patternsByButton.put(R.id.ir8,
                toPatternString(
                        "0000 006D 0000 0013 0130 0098 0013 0013 0013 0013 0013 0039 0013 0013 0013 0039 0013 0013 0013 0013 0013 0013 0013 0098 0013 0013 0013 0039 0013 0039 0013 0013 0013 0039 0013 0013 0013 0013 0013 0013 0013 0358"));
        patternsByButton.put(R.id.ir1,
                toPatternString(
                        "0000 006D 0000 0013 0130 0098 0012 0012 0012 0012 0012 0039 0012 0012 0012 0039 0012 0012 0012 0012 0012 0012 0012 0098 0012 0039 0012 0012 0012 0012 0012 0012 0012 0012 0012 0012 0012 0012 0012 0012 0012 038E"));
        patternsByButton.put(R.id.ir2,
                toPatternString(
                        "0000 006D 0000 0013 0130 0099 0012 0012 0012 0012 0012 0039 0012 0012 0012 0039 0012 0012 0012 0012 0012 0012 0012 0099 0012 0012 0012 0039 0012 0012 0012 0012 0012 0012 0012 0012 0012 0012 0012 0012 0012 038E"));
        patternsByButton.put(R.id.ir3,
                toPatternString(
                        "0000 006D 0000 0013 0131 0098 0012 0012 0012 0012 0012 0039 0012 0012 0012 0039 0012 0012 0012 0012 0012 0012 0012 0098 0012 0039 0012 0039 0012 0012 0012 0012 0012 0012 0012 0012 0012 0012 0012 0012 0012 0369"));
        patternsByButton.put(R.id.ir4,
                toPatternString(
                        "0000 006D 0000 0013 0130 0099 0012 0012 0012 0012 0012 0039 0012 0012 0012 0039 0012 0012 0012 0012 0012 0012 0012 0099 0012 0012 0012 0012 0012 0039 0012 0012 0012 0012 0012 0012 0012 0012 0012 0012 0012 038F"));
        patternsByButton.put(R.id.ir5,
                toPatternString(
                        "0000 006D 0000 0013 0130 0099 0012 0012 0012 0012 0012 0039 0012 0012 0012 0039 0012 0012 0012 0012 0012 0012 0012 0099 0012 0039 0012 0012 0012 0039 0012 0012 0012 0012 0012 0012 0012 0012 0012 0012 0012 0369"));
        patternsByButton.put(R.id.ir6,
                toPatternString(
                        "0000 006D 0000 0013 0130 0098 0012 0012 0012 0012 0012 0039 0012 0012 0012 0039 0012 0012 0012 0012 0012 0012 0012 0098 0012 0012 0012 0039 0012 0039 0012 0012 0012 0012 0012 0012 0012 0012 0012 0012 0012 0369"));
        patternsByButton.put(R.id.ir7,
                toPatternString(
                        "0000 006D 0000 0013 0130 0099 0012 0012 0012 0012 0012 0039 0012 0012 0012 0039 0012 0012 0012 0012 0012 0012 0012 0099 0012 0039 0012 0039 0012 0039 0012 0012 0012 0012 0012 0012 0012 0012 0012 0012 0012 0344"));
        patternsByButton.put(R.id.ir_mute,
                toPatternString(
                        "0000 006D 0000 0013 0130 0098 0012 0012 0012 0012 0012 0039 0012 0012 0012 0039 0012 0012 0012 0012 0012 0012 0012 0098 0012 0012 0012 0012 0012 0012 0012 0039 0012 0012 0012 0012 0012 0012 0012 0012 0012 038E"));
        patternsByButton.put(R.id.ir_off,
                toPatternString(
                        "0000 006D 0000 0013 0130 0099 0012 0012 0012 0012 0012 0039 0012 0012 0012 0039 0012 0012 0012 0012 0012 0012 0012 0099 0012 0039 0012 0012 0012 0012 0012 0039 0012 0012 0012 0012 0012 0012 0012 0012 0012 0369"));
        patternsByButton.put(R.id.ir_home,
                toPatternString(
                        "0000 006D 0000 0013 0130 0099 0012 0012 0012 0012 0012 0039 0012 0012 0012 0039 0012 0012 0012 0012 0012 0012 0012 0099 0012 0012 0012 0012 0012 0012 0012 0012 0012 0012 0012 0012 0012 0012 0012 0012 0012 03B4"));
        patternsByButton.put(R.id.ir_on,
                toPatternString(
                        "0000 006D 0000 0013 0130 0098 0012 0012 0012 0012 0012 0039 0012 0012 0012 0039 0012 0012 0012 0012 0012 0012 0012 0098 0012 0039 0012 0012 0012 0012 0012 0012 0012 0039 0012 0012 0012 0012 0012 0012 0012 0369"));
        patternsByButton.put(R.id.ir_prev,
                toPatternString(
                        "0000 006D 0000 0013 0130 0098 0013 0013 0013 0013 0013 0039 0013 0013 0013 0039 0013 0013 0013 0013 0013 0013 0013 0098 0013 0013 0013 0013 0013 0039 0013 0013 0013 0039 0013 0013 0013 0039 0013 0013 0013 0358"));
        patternsByButton.put(R.id.ir_ratio,
                toPatternString(
                        "0000 006D 0000 0013 0130 0098 0012 0012 0012 0012 0012 0039 0012 0012 0012 0039 0012 0012 0012 0012 0012 0012 0012 0098 0012 0039 0012 0039 0012 0012 0012 0012 0012 0039 0012 0012 0012 0012 0012 0012 0012 0343"));
        patternsByButton.put(R.id.ir_dvd,
                toPatternString(
                        "0000 006D 0000 0013 0130 0099 0012 0012 0012 0012 0012 0039 0012 0012 0012 0039 0012 0012 0012 0012 0012 0012 0012 0099 0012 0012 0012 0012 0012 0039 0012 0012 0012 0039 0012 0012 0012 0012 0012 0012 0012 0369"));
        patternsByButton.put(R.id.ir_color_key,
                toPatternString(
                        "0000 006D 0000 0013 0130 0099 0013 0013 0013 0013 0013 0039 0013 0013 0013 0039 0013 0013 0013 0013 0013 0013 0013 0099 0013 0039 0013 0039 0013 0039 0013 0013 0013 0039 0013 0013 0013 0013 0013 0013 0013 031F"));
        patternsByButton.put(R.id.ir_text,
                toPatternString(
                        "0000 006D 0000 0013 0131 0098 0012 0012 0012 0012 0012 0039 0012 0012 0012 0039 0012 0012 0012 0012 0012 0012 0012 0098 0012 0012 0012 0012 0012 0012 0012 0039 0012 0039 0012 0012 0012 0012 0012 0012 0012 0369"));
        patternsByButton.put(R.id.ir_ch_minus,
                toPatternString(
                        "0000 006D 0000 0013 0130 0099 0012 0012 0012 0012 0012 0039 0012 0012 0012 0039 0012 0012 0012 0012 0012 0012 0012 0099 0012 0012 0012 0039 0012 0012 0012 0012 0012 0012 0012 0039 0012 0012 0012 0012 0012 0369"));
        patternsByButton.put(R.id.ir_teletext,
                toPatternString(
                        "0000 006D 0000 0013 0130 0099 0012 0012 0012 0012 0012 0039 0012 0012 0012 0039 0012 0012 0012 0012 0012 0012 0012 0099 0012 0039 0012 0039 0012 0039 0012 0012 0012 0012 0012 0039 0012 0012 0012 0012 0012 031F"));
        patternsByButton.put(R.id.ir_green_key,
                toPatternString(
                        "0000 006D 0000 0013 0130 0099 0012 0012 0012 0012 0012 0039 0012 0012 0012 0039 0012 0012 0012 0012 0012 0012 0012 0099 0012 0039 0012 0039 0012 0039 0012 0039 0012 0012 0012 0012 0012 0039 0012 0012 0012 02F8"));
        patternsByButton.put(R.id.ir_av,
                toPatternString(
                        "0000 006D 0000 0013 0131 0098 0012 0012 0012 0012 0012 0039 0012 0012 0012 0039 0012 0012 0012 0012 0012 0012 0012 0098 0012 0012 0012 0039 0012 0039 0012 0039 0012 0012 0012 0012 0012 0039 0012 0012 0012 031E"));
        patternsByButton.put(R.id.ir_freeze,
                toPatternString(
                        "0000 006D 0000 0013 0130 0099 0012 0012 0012 0012 0012 0039 0012 0012 0012 0039 0012 0012 0012 0012 0012 0012 0012 0099 0012 0012 0012 0012 0012 0039 0012 0039 0012 0012 0012 0012 0012 0039 0012 0012 0012 0344"));
        patternsByButton.put(R.id.ir_ch_plus,
                toPatternString(
                        "0000 006D 0000 0013 0130 0098 0012 0012 0012 0012 0012 0039 0012 0012 0012 0039 0012 0012 0012 0012 0012 0012 0012 0098 0012 0039 0012 0012 0012 0039 0012 0039 0012 0012 0012 0012 0012 0039 0012 0012 0012 031E"));
        patternsByButton.put(R.id.ir_vol_plus,
                toPatternString(
                        "0000 006D 0000 0013 0130 0098 0013 0013 0013 0013 0013 0039 0013 0013 0013 0039 0013 0013 0013 0013 0013 0013 0013 0098 0013 0013 0013 0039 0013 0013 0013 0013 0013 0039 0013 0039 0013 0013 0013 0013 0013 0358"));
        patternsByButton.put(R.id.ir_vol_minus,
                toPatternString(
                        "0000 006D 0000 0013 0130 0098 0013 0013 0013 0013 0013 0039 0013 0013 0013 0039 0013 0013 0013 0013 0013 0013 0013 0098 0013 0039 0013 0039 0013 0013 0013 0013 0013 0039 0013 0039 0013 0013 0013 0013 0013 0358"));
        patternsByButton.put(R.id.ir_f1,
                toPatternString(
                        "0000 006D 0000 0013 0130 0098 0013 0013 0013 0013 0013 0039 0013 0013 0013 0039 0013 0013 0013 0013 0013 0013 0013 0098 0013 0039 0013 0013 0013 0039 0013 0013 0013 0039 0013 0039 0013 0013 0013 0013 0013 0358"));
        patternsByButton.put(R.id.ir_f2,
                toPatternString(
                        "0000 006D 0000 0013 0130 0098 0013 0013 0013 0013 0013 0039 0013 0013 0013 0039 0013 0013 0013 0013 0013 0013 0013 0098 0013 0013 0013 0013 0013 0039 0013 0013 0013 0039 0013 0039 0013 0013 0013 0013 0013 0358"));
        // On KitKat and later the manager is fetched whether or not hasIrEmitter is true; the
        // transmit path checks the flag before using it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            initConsumerIr();
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT && hasIrEmitter) {
            // initIrda needs a non-null irda service, which holds here because below KitKat
            // hasIrEmitter was set from that service's presence.
            initIrda();
            // Recomputing the flag from irsendMethod makes a missing write method look like a
            // missing emitter, so taps then show the toast instead of invoking a null Method.
            hasIrEmitter = irsendMethod != null;
        }
        return rootView;
    }

    // Transmit a pattern using Android's IR service (CONSUMER_IR)
    @TargetApi(Build.VERSION_CODES.M)
    private void transmitWithConsumerIr(View v) {
        // The stored string has the form "freq,d1,...,dn," and the trailing comma yields no extra
        // element because String.split drops trailing empty strings. Element 0 is the carrier
        // frequency and the rest fill patt, so patt is one shorter than the split array.
        String irCode = patternsByButton.get(v.getId());
        if (irCode != null && hasIrEmitter) {
            String[] stringarr = irCode.split(",");
            // Example: "38028,468,468," splits into three elements and patt becomes {468, 468}.
            int[] patt = new int[stringarr.length - 1];

            for (int i = 0; i < patt.length; i++) {
                patt[i] = Integer.parseInt(stringarr[i + 1]);
                Log.d("PATTERN", stringarr[i + 1]);
            }
            try {
                // The same frequency and pattern are sent twice in a row; an
                // IllegalArgumentException from either call is caught below and only printed, and
                // if the first call throws the second is skipped.
                consumerIrManager.transmit(Integer.parseInt(stringarr[0]), patt);
                consumerIrManager.transmit(Integer.parseInt(stringarr[0]), patt);
                Log.d("FREQ", stringarr[0]);
            }
            catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        } else if (!hasIrEmitter) {
            Toast.makeText(
                    getActivity().getApplicationContext(),
                    getString(R.string.ir_toast_no_emitter), Toast.LENGTH_LONG).show();
        }
    }

    // Transmit a pattern through the "irda" system service, called by reflection
    private void sendViaIrda(View view) {
        String irCode = patternsByButton.get(view.getId());

        // Unlike the ConsumerIr path, the whole comma string, frequency first and trailing comma
        // included, is passed as one argument to the service's write method.
        if (irCode != null && hasIrEmitter) {
            try {
                // irsendMethod is null if the lookup in initIrda failed; onCreateView then sets
                // hasIrEmitter to false, so this is not reached.
                irsendMethod.invoke(irdaService, irCode);
            } catch (IllegalArgumentException e1) {
                e1.printStackTrace();
            } catch (IllegalAccessException e1) {
                e1.printStackTrace();
            } catch (InvocationTargetException e1) {
                // InvocationTargetException wraps anything thrown inside the service method; like
                // the other two it is only printed.
                e1.printStackTrace();
            }
        } else if (!hasIrEmitter) {
            Toast.makeText(
                    getActivity().getApplicationContext(),
                    getString(R.string.ir_toast_no_emitter), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Converts a space-separated hex code into "frequency,duration,...," with a trailing comma.
     * The first token is discarded, the second is parsed as the frequency value, the third and
     * fourth are dropped, and every remaining token becomes a decimal duration whose scaling
     * depends on the device. The input needs at least four tokens, or a remove throws
     * IndexOutOfBoundsException; a non-hex token makes parseInt throw NumberFormatException.
     */
    protected String toPatternString(String hexString) {

        // Convert raw hex string to ArrayList for easy manipulation
        List<String> pattern = new ArrayList<>(
                Arrays.asList(hexString.split(" ")));

        // Remove first item, don't need it
        pattern.remove(0);

        // Get frequency of the pattern and remove the item
        int freq = Integer.parseInt(pattern.remove(0), 16);

        // Remove next 2 items, don't need them
        pattern.remove(0);
        // What remains are only the durations, in their original order. The release check below
        // compares strings lexicographically, so "4.4.2" sorts before "4.4.3" and takes the
        // unscaled branch.
        pattern.remove(0);

        // Below KitKat on a device whose manufacturer is not HTC, the durations are only converted
        // from hex, as on KitKat before 4.4.3.
        for (int i = 0; i < pattern.size(); i++) {
            // Example: on KitKat before 4.4.3 the token "0012" becomes "18". On 4.4.3 and later, or
            // on HTC, it becomes 18 * 26 = "468".
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT
                    && Build.VERSION.RELEASE.compareTo("4.4.3") < 0) {
                // KitKat before 4.4.3: values are only converted from hex
                pattern.set(i, Integer.toString(Integer.parseInt(pattern.get(i), 16)));

            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT
                    || Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
                // HTC and 4.4.3+: values are converted from hex and multiplied by 26
                pattern.set(i, Integer.toString(Integer.parseInt(pattern.get(i), 16) * 26));
            } else {
                // Below KitKat and not HTC, for example "0098" becomes "152".
                pattern.set(i, Integer.toString(Integer.parseInt(pattern.get(i), 16)));
            }
        }

        // Calculate the carrier frequency and set it as first item
        pattern.add(0, Integer.toString((int) (1000000 / (freq * 0.241246))));

        // Join all the items into a comma separated string
        String temp = "";
        // The frequency was put at the front just above: for "006D", freq is 109 and 1000000 /
        // (109 * 0.241246) is about 38028.8, which the int cast truncates to 38028. Each item, the
        // last included, is then followed by a comma.
        for (String s : pattern) {
            temp += s + ",";
        }

        // The trailing comma is dropped by the split in transmitWithConsumerIr, but is passed on
        // unchanged on the irda path.
        return temp;
    }

    /**
     * Only fetches the system ConsumerIrManager; onCreateView calls it on KitKat and later, before
     * any click can use consumerIrManager.
     */
    @TargetApi(Build.VERSION_CODES.M)
    public void initConsumerIr() {
        consumerIrManager = (ConsumerIrManager) getActivity().getSystemService(Context.CONSUMER_IR_SERVICE);
    }

    /**
     * Fetches the "irda" service and looks up its public write_irsend(String) method by reflection
     * on the object's runtime class. The caller must ensure the service is non-null, since
     * getClass on null throws. On NoSuchMethodException the trace is printed and irsendMethod
     * stays null, which onCreateView then turns into hasIrEmitter being false.
     */
    public void initIrda() {
        // Create the irda object ready for later
        irdaService = getActivity().getSystemService("irda");
        Class<?> IrdaClass = irdaService.getClass();
        Class<?>[] paramStr = new Class<?>[1];

        paramStr[0] = String.class;

        try {
            irsendMethod = IrdaClass.getMethod("write_irsend", paramStr);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
    }

    /**
     * Adds nothing beyond the Fragment's own resume handling.
     */
    @Override

    public void onResume() {
        super.onResume();
    }

    /**
     * Shared listener for every remote button, while the page-flip button has its own listener.
     * The path is chosen only by SDK level, and each transmit method looks up the pattern by view
     * id; every button registered in onCreateView has an entry in patternsByButton.
     */
    @Override
    public void onClick(View v) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            transmitWithConsumerIr(v);
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            sendViaIrda(v);
        }
    }
}
