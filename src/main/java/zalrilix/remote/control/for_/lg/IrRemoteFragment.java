/*
 * Turns button clicks into infrared transmissions. onCreateView inflates the layout, makes this
 * fragment the click listener of the transmit buttons, and runs one Pronto hex code per button
 * through buildPattern. The resulting "frequency,duration,..." strings are kept in patterns, keyed
 * by view id. It then sets up either ConsumerIrManager (SDK 19 and up) or the "irda" service
 * reached by reflection (below 19). onClick chooses the transmit path by the same SDK test, looks
 * up the clicked view's pattern and sends it, or shows a toast when hasIrEmitter is false. A
 * separate button steps a ViewFlipper through its pages with fade animations.
 */
package zalrilix.remote.control.for_.lg;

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
 * Serves as the shared click listener for all transmit buttons, so onClick gets every one of them
 * and tells them apart only through their view ids in patterns.
 */
public class IrRemoteFragment extends Fragment implements View.OnClickListener {

    /**
     * The inflated layout, kept so that every button and the flipper are looked up from one root.
     */
    View rootView;

    Button nextButton;

    /**
     * Set by initIrda to the public write_irsend(String) method of irdaService. It stays null if
     * that lookup fails, and also on SDK 19 and up, where initIrda is never called.
     */
    Method irsendMethod;

    /**
     * Receiver for irsendMethod.invoke. It is assigned only below SDK 19, and only when
     * getSystemService("irda") returned non-null.
     */
    Object irdaService;

    /**
     * Assigned only by initConsumerIr on SDK 19 and up; the irda path never reads it.
     */
    ConsumerIrManager consumerIrManager;

    /**
     * Maps a clicked view's id to the string made by buildPattern. For a view with no entry, the
     * transmit methods send nothing, and they show no toast either unless hasIrEmitter is false.
     */
    SparseArray<String> patterns;

    /**
     * Boxed flag, first set from the consumer-IR system feature in onCreateView. Below SDK 19 it
     * is overwritten by whether write_irsend was found. The transmit methods unbox it, so it must
     * be set before any click, which holds because onCreateView assigns it before returning.
     */
    Boolean hasIrEmitter;

    /**
     * Holds the pages that nextButton steps through, using the two fade animations below.
     */
    ViewFlipper flipper;

    Animation inAnimation;

    Animation outAnimation;

    /**
     * Splits the buildPattern string, takes element 0 as the carrier frequency and the rest as
     * durations, and passes both to ConsumerIrManager. For "38028,8918,4472,...," the frequency is
     * 38028 and finalPattern starts {8918, 4472, ...}.
     */
    @TargetApi(Build.VERSION_CODES.M)
    private void transmitWithConsumerIr(View v) {
        String pattern = patterns.get(v.getId());

        if (pattern != null && hasIrEmitter) {

            // String.split drops trailing empty strings, so the comma that buildPattern leaves at
            // the end adds no empty last element.
            String[] patternElements = pattern.split(",");
            // One slot fewer than the elements, because element 0 is the frequency; the loop moves
            // each later element down by one index.
            int[] finalPattern = new int[patternElements.length - 1];

            for (int i = 0; i < finalPattern.length; i++) {
                // Every element after the first must parse as a decimal int.
                finalPattern[i] = Integer.parseInt(patternElements[i+1]);
                Log.d("PATTERN", patternElements[i+1]);
            }

            try {
                // The same frequency and pattern are sent twice in a row on each click.
                // NumberFormatException from parsing the frequency is a subclass of
                // IllegalArgumentException, so the catch below handles it as well as a rejected
                // transmit; both are only logged.
                consumerIrManager.transmit(Integer.parseInt(patternElements[0]), finalPattern);
                consumerIrManager.transmit(Integer.parseInt(patternElements[0]), finalPattern);
                Log.d("FREQ", patternElements[0]);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }

        } else if (hasIrEmitter == false){
            // Reached only when hasIrEmitter is false; a missing pattern on a device that has an
            // emitter falls through without any message.
            Toast.makeText(getActivity().getApplicationContext(), getString(R.string.no_ir_support), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Sends the pattern string unchanged through the method found by initIrda. If that lookup
     * failed, hasIrEmitter is false, so invoke is not reached with a null irsendMethod.
     */
    private void transmitWithIrda(View v) {
        String pattern = patterns.get(v.getId());

        if (pattern != null && hasIrEmitter){
            try {
                // The whole string, trailing comma included, goes to write_irsend as its single
                // argument; on this path the frequency and durations are never split apart.
                irsendMethod.invoke(irdaService, pattern);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                // An exception thrown inside write_irsend itself arrives wrapped in this type and
                // is only logged.
                e.printStackTrace();
            }
        } else if(hasIrEmitter == false) {
            // Same message as the consumer-IR path, shown when no emitter was detected or
            // write_irsend was not found.
            Toast.makeText(getActivity().getApplicationContext(), getString(R.string.no_ir_support), Toast.LENGTH_LONG).show();
        }
    }

    // Converts a Pronto hex code into "frequency,duration,duration,..." form.
    protected String buildPattern(final String pronto) {

        // The words are copied into an ArrayList so they can be removed and replaced in place,
        // since Arrays.asList alone has a fixed size. Words must be separated by single spaces,
        // because a double space yields an empty word that parseInt rejects. There must be at
        // least four header words, or remove(0) throws.
        List<String> buffer = new ArrayList<>(Arrays.asList(pronto.split(" ")));
        buffer.remove(0); // format word
        // The second word is the frequency word; for the codes below, 006D parses to 109, and
        // multiplying by 0.241246 gives 26.295814.
        double frequency = Integer.parseInt(buffer.remove(0), 16);
        frequency *= 0.241246;
        buffer.remove(0); // burst pair count of the first sequence
        buffer.remove(0); // burst pair count of the second sequence
        // Every word left after the four header words is a duration and is converted by one of the
        // branches below.
        for (int i = 0; i < buffer.size(); i++) {
            // On SDK 19 before 4.4.3, and below 19 on non-HTC devices, a word is only turned from
            // hex into decimal. Example: 0157 becomes 343.
            if (Build.VERSION.SDK_INT == 19 && Build.VERSION.RELEASE.compareTo("4.4.3") < 0) {
                // compareTo compares strings, so "4.4", "4.4.1" and "4.4.2" sort before "4.4.3",
                // while "4.4.4" does not.
                buffer.set(i, Integer.toString(Integer.parseInt(buffer.get(i), 16)));
            } else if ((Build.VERSION.SDK_INT >= 19) || (Build.MANUFACTURER.equalsIgnoreCase("HTC"))) {
                // Reached on SDK 19 from "4.4.3" on, on SDK 20 and up, and on HTC below 19. Each
                // word is multiplied by 26, so 0157 gives 343 * 26 = 8918, and 0015 gives 21 * 26
                // = 546.
                buffer.set(i, Integer.toString(Integer.parseInt(buffer.get(i), 16) * 26));
            } else {
                buffer.set(i, Integer.toString(Integer.parseInt(buffer.get(i), 16)));
            }
        }
        // Pronto rule: the carrier in Hz is one million divided by the word times 0.241246. Here
        // 1000000 / 26.295814 is about 38028.9, and the int cast below truncates it to 38028. A
        // zero frequency word gives Infinity, which the cast turns into Integer.MAX_VALUE.
        frequency = 1000000/frequency;
        // Putting the frequency first makes the string read "frequency,duration,...", the layout
        // transmitWithConsumerIr expects.
        buffer.add(0, Integer.toString((int) frequency));
        String finalpattern = "";
        // A comma follows every item, the last one too, so on the multiply branch the codes below
        // give a string starting "38028,8918,4472,546," and ending in ",".
        for (String item: buffer) {finalpattern += item + ",";}
        return finalpattern;
    }

    /**
     * Fetches the consumer IR service that transmitWithConsumerIr uses; onCreateView calls this
     * only on SDK 19 and up.
     */
    @TargetApi(Build.VERSION_CODES.M)
    public void initConsumerIr() { consumerIrManager = (ConsumerIrManager) getActivity().getSystemService(Context.CONSUMER_IR_SERVICE); }

    /**
     * Looks up the "irda" system service and, by reflection, its public write_irsend(String)
     * method. The caller must first check that the service is non-null, because getClass on null
     * throws. If the method is absent, the exception is logged and irsendMethod keeps its old
     * value.
     */
    public void initIrda() {
        irdaService = getActivity().getSystemService("irda");
        Class<?> irdaServiceClass = irdaService.getClass();
        // The parameter list for getMethod is exactly one String, so only a one-argument
        // write_irsend taking a String matches.
        Class[] paramSendIr = new Class[1];
        paramSendIr[0] = String.class;
        try {
            irsendMethod = irdaServiceClass.getMethod("write_irsend", paramSendIr);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        // Uses the same SDK 19 boundary that onCreateView used to set up consumerIrManager or
        // irsendMethod, so each path finds the object it needs.
        if (Build.VERSION.SDK_INT >= 19) {
            transmitWithConsumerIr(v);
        } else if(Build.VERSION.SDK_INT < 19) {
            transmitWithIrda(v);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment machinery adds the returned view to the
        // container itself.
        rootView = inflater.inflate(R.layout.fragment_ir_holder, container, false);

        nextButton = (Button) rootView.findViewById(R.id.config);
        flipper = (ViewFlipper) rootView.findViewById(R.id.flipper);

        // Both animations are loaded once here and reused by the flipper for every page change.
        inAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(),
                android.R.anim.fade_in);
        outAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(),
                android.R.anim.fade_out);

        flipper.setInAnimation(inAnimation);
        flipper.setOutAnimation(outAnimation);

        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // showNext advances one child and wraps around to the first after the last, so
                // this button cycles through the pages indefinitely.
                flipper.showNext();
            }
        });

        // Asks the package manager whether the device reports a consumer IR emitter. Below SDK 19
        // this value is replaced further down when the irda service exists.
        hasIrEmitter = getActivity().getApplicationContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CONSUMER_IR);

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



        // The keys are the same view ids that the listeners were registered on above, and every
        // registered id has an entry here. A new button needs both a listener registration and an
        // entry, or clicks on it send nothing. buildPattern runs once per code during view
        // creation and reads the SDK version and manufacturer at that time.
        patterns = new SparseArray<>();
        // All codes share the header "0000 006D 0022 0002", so every button gets the same
        // frequency; only the duration words differ.
        patterns.put(2131755294,
                buildPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0689 0157 0056 0015 0E94"));
        patterns.put(2131755295,
                buildPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        patterns.put(2131755293,
                buildPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0689 0157 0056 0015 0E94"));
        patterns.put(2131755296,
                buildPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));
        patterns.put(2131755297,
                buildPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));
        patterns.put(2131755298,
                buildPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));
        patterns.put(2131755299,
                buildPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));
        patterns.put(2131755300,
                buildPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));
        patterns.put(2131755301,
                buildPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));
        patterns.put(2131755302,
                buildPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));
        patterns.put(2131755303,
                buildPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0689 0157 0056 0015 0E94"));
        patterns.put(2131755304,
                buildPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0689 0157 0056 0015 0E94"));
        patterns.put(2131755306,
                buildPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));
        patterns.put(2131755305,
                buildPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0689 0157 0056 0015 0E94"));
        patterns.put(2131755307,
                buildPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0689 0157 0056 0015 0E94"));
        patterns.put(2131755309,
                buildPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0689 0157 0056 0015 0E94"));
        patterns.put(2131755316,
                buildPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0689 0157 0056 0015 0E94"));
        patterns.put(2131755310,
                buildPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0689 0157 0056 0015 0E94"));
        patterns.put(2131755317,
                buildPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0689 0157 0056 0015 0E94"));
        patterns.put(2131755319,
                buildPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0689 0157 0056 0015 0E94"));
        patterns.put(2131755313,
                buildPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0689 0157 0056 0015 0E94"));
        patterns.put(2131755312,
                buildPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0689 0157 0056 0015 0E94"));
        patterns.put(2131755314,
                buildPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0689 0157 0056 0015 0E94"));
        patterns.put(2131755308,
                buildPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0689 0157 0056 0015 0E94"));
        patterns.put(2131755318,
                buildPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0689 0157 0056 0015 0E94"));
        patterns.put(2131755320,
                buildPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0689 0157 0056 0015 0E94"));
        patterns.put(2131755321,
                buildPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0689 0157 0056 0015 0E94"));
        patterns.put(2131755322,
                buildPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0689 0157 0056 0015 0E94"));
        patterns.put(2131755323,
                buildPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));


        // The same SDK 19 split as in onClick decides which transmit backend gets set up.
        if (Build.VERSION.SDK_INT >= 19) {
            initConsumerIr();
        } else if (Build.VERSION.SDK_INT < 19) {
            // Below 19, the irda service is set up only when it exists, and hasIrEmitter then
            // tells whether write_irsend was found. Otherwise irsendMethod stays null, and
            // transmitWithIrda never reaches it because hasIrEmitter is false.
            if (getActivity().getSystemService("irda") != null) {
                initIrda();
                hasIrEmitter = irsendMethod != null;
            }
        }

        return rootView;
    }

    /**
     * Adds nothing to the base lifecycle step; the emitter flag, backend and patterns set in
     * onCreateView are not refreshed on resume.
     */
    @Override
    public void onResume() {
        super.onResume();
    }
}
