/*
 * Turns taps on on-screen buttons into infrared transmissions. onCreateView inflates the layout
 * and registers this fragment as click listener on the remote buttons. It converts each hard-coded
 * space-separated hex code with toFrequencyPattern into a comma-separated string, stored in
 * patterns under the button's id. Depending on API level it then prepares either a
 * ConsumerIrManager or a write_irsend method found by reflection on the "irda" service. onClick
 * routes a tap to transmitIr on API 19 and later, or to sendViaIrda below that; both look up the
 * pattern by view id and show a toast when hasIrEmitter is false. onCreateView must run before any
 * tap, because it sets patterns, hasIrEmitter and the sender used by both paths.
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
 * Fragment that acts as click listener for every button it registers except the flip button, which
 * gets its own listener.
 */
public class IrRemoteFragment44 extends Fragment implements View.OnClickListener {

    View rootView;
    Button flipButton;
    ViewFlipper flipper;
    Animation fadeInAnimation, fadeOutAnimation;
    /**
     * Holds the object returned by getSystemService("irda"); it is set only by initIrda, so it
     * stays null on API 19 and later.
     */
    Object irdaService;

    /**
     * Boxed flag set in onCreateView and unboxed by both send paths, so it must be set before any
     * click arrives. On pre-19 devices it ends up true only when write_irsend was found.
     */
    Boolean hasIrEmitter;

    /**
     * The write_irsend(String) method found on irdaService's class; it stays null when it was not
     * looked up or not found.
     */
    Method irsendMethod;
    ConsumerIrManager consumerIrManager;
    /**
     * Maps a button view id to its converted pattern and is filled once per onCreateView. An id
     * with no entry makes a tap send nothing.
     */
    SparseArray<String> patterns;

    /**
     * Sends the tapped button's pattern through ConsumerIrManager. The stored text holds the
     * carrier frequency first and then the burst durations, all comma separated; the first value
     * becomes the frequency argument and the rest become the int array. A missing pattern with an
     * emitter present does nothing, and no emitter shows a toast instead.
     */
    @TargetApi(23)
    private void transmitIr(View v) {

        // The tapped view's id is the key; get returns null for an id that was never put.
        String pattern = patterns.get(v.getId());

        if (pattern != null && hasIrEmitter) {

            // split(",") drops the trailing empty entry left by toFrequencyPattern's final comma.
            // For example, "259071,260,520," gives three items, so intPattern gets two slots.
            String[] integerStrings = pattern.split(",");
            // Length is one less than the item count because item 0 is the frequency, so the loop
            // below reads from index i + 1.
            int[] intPattern = new int[integerStrings.length - 1];
            for (int i = 0; i < intPattern.length; i++) {
                intPattern[i] = Integer.parseInt(integerStrings[i + 1]);

                Log.d("PATTERN", integerStrings[i + 1]);
            }
            try {
                // The same pattern is sent twice back to back. An IllegalArgumentException from
                // the manager, or a NumberFormatException from parsing the frequency here, is only
                // printed; the parsing in the duration loop above sits outside this try.
                consumerIrManager.transmit(Integer.parseInt(integerStrings[0]), intPattern);
                consumerIrManager.transmit(Integer.parseInt(integerStrings[0]), intPattern);

                Log.d("FREQ", integerStrings[0]);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        } else if (!hasIrEmitter) {

            // getActivity() is dereferenced, so this needs the fragment to be attached.
            Toast.makeText(getActivity().getApplicationContext(), getString(R.string.no_ir), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Pre-19 path: the whole converted string, frequency included, is passed as the single String
     * argument to write_irsend on irdaService. Reflection failures are printed, not rethrown, so a
     * failed tap sends nothing and shows no message.
     */
    private void sendViaIrda(View v) {

        String pattern = patterns.get(v.getId());

        // When hasIrEmitter is false, irsendMethod is never looked up (onCreateView skips
        // initIrda) or was not found. This check therefore stops the null method from being
        // invoked.
        if (pattern != null && hasIrEmitter) {
            try {
                irsendMethod.invoke(irdaService, pattern);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }

        } else if (!hasIrEmitter) {

            Toast.makeText(getActivity().getApplicationContext(), getString(R.string.no_ir), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Converts a space-separated hex code into "frequency,duration,...," text. Of the first four
     * tokens, the first is discarded, the second is parsed as hex as the frequency value, and the
     * next two are discarded; every remaining token is parsed as hex and, depending on the device,
     * scaled. Fewer than four tokens make remove(0) throw IndexOutOfBoundsException, and a non-hex
     * token throws NumberFormatException.
     */
    protected String toFrequencyPattern(String pattern) {

        // The list is copied into an ArrayList because the list from Arrays.asList has a fixed
        // size and would reject the remove and add calls below.
        List<String> stringPattern = new ArrayList<String>(Arrays.asList(pattern.split(" ")));
        // Remove the leading format value
        stringPattern.remove(0);
        // Remove & keep carrier freq value
        int freq = Integer.parseInt(stringPattern.remove(0), 16);
        // Remove the first sequence length value
        stringPattern.remove(0);
        // Remove the second sequence length value
        stringPattern.remove(0);
        // Convert burst values from hex; 4.4.3+ and HTC devices take them scaled by 26
        for (int i = 0; i < stringPattern.size(); i++) {
            // On API 19 before 4.4.3, values are only converted from hex to decimal.
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT && Build.VERSION.RELEASE.compareTo("4.4.3") < 0) {
                // The release check compares strings lexicographically, so "4.4.2" sorts below
                // "4.4.3" and takes this unscaled branch on API 19.
                stringPattern.set(i, Integer.toString(Integer.parseInt(stringPattern.get(i), 16)));
            } else {
                // Otherwise values are multiplied by 26 on API 19+ or HTC devices. Other devices
                // below 19 get them only converted from hex to decimal.
                if (Build.VERSION.SDK_INT >= 19 || Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
                    // Example: token "000A" is 10 in decimal and is stored here as "260"; on
                    // either unscaled branch it is stored as "10".
                    stringPattern.set(i, Integer.toString(Integer.parseInt(stringPattern.get(i), 16) * 26));
                } else {
                    stringPattern.set(i, Integer.toString(Integer.parseInt(stringPattern.get(i), 16)));
                }
            }
        }

        // Example: frequency token "0010" is 16, and 1000000 / (16 * 0.241246) = 1000000 /
        // 3.859936 ≈ 259071.65, which the int cast truncates to 259071. A frequency value of zero
        // gives an infinite double, and the cast clamps that to Integer.MAX_VALUE.
        int mCarrierFrequency = ((int) (1000000 / (freq * .241246)));
        // Inserted at index 0 so both send paths find the frequency first. Example: on API 19+,
        // the input "0000 0010 0001 0001 000A 0014" returns "259071,260,520,".
        stringPattern.add(0, Integer.toString(mCarrierFrequency));

        // Every item, including the last, is followed by a comma. An input of exactly four tokens
        // returns only the frequency and a comma.
        String finalPattern = "";
        Iterator<String> iterator = stringPattern.iterator();
        while (iterator.hasNext()) {
            finalPattern = finalPattern + iterator.next() + ",";
        }

        return finalPattern;
    }

    /**
     * Must run before transmitIr, which calls methods on consumerIrManager; onCreateView calls it
     * on API 19 and later.
     */
    @TargetApi(23)
    public void initConsumerIr() {
        consumerIrManager = (ConsumerIrManager) getActivity().getSystemService(Context.CONSUMER_IR_SERVICE);
    }

    /**
     * Looks up the "irda" service and its public write_irsend(String) method. getClass() needs a
     * non-null service; onCreateView calls this only on pre-19 devices when hasIrEmitter is
     * already true.
     */
    public void initIrda() {
        irdaService = getActivity().getSystemService("irda");

        Class<?> irdaClass = irdaService.getClass();
        Class<?>[] paramTypes = new Class[1];
        paramTypes[0] = String.class;

        try {
            // When the method is missing, irsendMethod stays null and the exception is only
            // printed; onCreateView then sets hasIrEmitter to false.
            irsendMethod = irdaClass.getMethod("write_irsend", paramTypes);
        } catch (NoSuchMethodException e) {

            e.printStackTrace();
        }

    }

    /**
     * Every registered button except the flip button arrives here. The API level picks the sender,
     * using the same split as the setup at the end of onCreateView.
     */
    @Override
    public void onClick(View v) {

        if (Build.VERSION.SDK_INT >= 19) {
            transmitIr(v);
        } else if (Build.VERSION.SDK_INT < 19) {
            sendViaIrda(v);
        }
    }

    /**
     * Builds the view and all sending state. The order matters: hasIrEmitter is computed before
     * the sender setup, which may then set it to false.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.fragment_pro,
                container, false);

        flipButton = (Button) rootView.findViewById(R.id.bt_more);
        flipper = (ViewFlipper) rootView.findViewById(R.id.remote_flipper);
        // Both fades come from the platform's built-in animation resources and play on each flip
        // of the ViewFlipper.
        fadeInAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_in);
        fadeOutAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_out);

        flipper.setInAnimation(fadeInAnimation);
        flipper.setOutAnimation(fadeOutAnimation);

        // The flip button has its own listener, so it never reaches onClick and needs no pattern.
        flipButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                flipper.showNext();
            }

        });

        // True when the package manager reports consumer IR, or on pre-19 devices when the "irda"
        // system service exists. Example: an API 17 device without the feature but with the
        // service starts out true, and its final value then depends on whether write_irsend is
        // found.
        hasIrEmitter = getActivity().getApplicationContext().getPackageManager()
                .hasSystemFeature(PackageManager.FEATURE_CONSUMER_IR)
                || (Build.VERSION.SDK_INT < 19 && getActivity().getSystemService("irda") != null);


        ((Button) rootView.findViewById(R.id.bt_prev)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.bt_pp)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.bt_next)).setOnClickListener(this);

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


        // These three codes are kept in locals and converted further down for the play/pause,
        // previous and next buttons.
        final String codePlayPause = "0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 05FC 0156 0055 0015 0E4C";
        final String codePrevious = "0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 05FD 0155 0055 0015 0E4C";
        final String codeNext = "0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 05FC 0156 0055 0015 0E4C";

        // A new map is built on each onCreateView call, so a recreated view rebuilds all entries.
        patterns = new SparseArray<String>();

        // Each key matches an id registered as a click target above. A registered id without an
        // entry here makes that tap send nothing, or shows the toast when there is no emitter.
        patterns.put(2131755296, toFrequencyPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 05FC 0155 0055 0015 0E4C"));
        patterns.put(2131755297, toFrequencyPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 05FC 0155 0055 0015 0E4C"));
        patterns.put(2131755298, toFrequencyPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 05FC 0155 0055 0015 0E4C"));
        patterns.put(2131755299, toFrequencyPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 05FC 0156 0055 0015 0E4C"));
        patterns.put(2131755300, toFrequencyPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 05FC 0155 0055 0015 0E4C"));
        patterns.put(2131755301, toFrequencyPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 05FD 0155 0055 0015 0E4C"));
        patterns.put(2131755302, toFrequencyPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 05FC 0156 0055 0015 0E4C"));
        patterns.put(2131755303, toFrequencyPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 05FC 0155 0055 0015 0E4C"));
        patterns.put(2131755304, toFrequencyPattern("0000 006D 0022 0002 0155 00AC 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 05FD 0155 0055 0015 0E4C"));
        patterns.put(2131755306, toFrequencyPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 05FD 0155 0055 0015 0E4C"));
        patterns.put(2131755305, toFrequencyPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 05FD 0155 0055 0015 0E4C"));
        patterns.put(2131755309, toFrequencyPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 05FC 0155 0055 0015 0E4C"));
        patterns.put(2131755316, toFrequencyPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 05FC 0155 0055 0015 0E4C"));
        patterns.put(2131755310, toFrequencyPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 05FC 0155 0055 0015 0E4C"));
        patterns.put(2131755317, toFrequencyPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 05FC 0155 0055 0015 0E4C"));
        patterns.put(2131755319, toFrequencyPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 05FC 0155 0055 0015 0E4C"));
        patterns.put(2131755313, toFrequencyPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 05FD 0156 0055 0015 0E4F"));
        patterns.put(2131755312, toFrequencyPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 05FD 0156 0055 0015 0E4C"));
        patterns.put(2131755314, toFrequencyPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 05FC 0155 0055 0015 0E4C"));
        patterns.put(2131755308, toFrequencyPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 05FC 0155 0055 0015 0E4C"));
        patterns.put(2131755318, toFrequencyPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 05FC 0155 0055 0015 0E4C"));
        patterns.put(2131755320, toFrequencyPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 05FC 0156 0055 0015 0E4B"));
        patterns.put(2131755321, toFrequencyPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 05FC 0156 0055 0015 0E4B"));
        patterns.put(2131755322, toFrequencyPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 05FC 0156 0055 0015 0E4C"));
        patterns.put(2131755323, toFrequencyPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 05FC 0156 0055 0015 0E4C"));


        // These keys are R.id constants, the same ones registered as click targets near the top of
        // this method.
        patterns.put(R.id.bt_pp, toFrequencyPattern(codePlayPause));
        patterns.put(R.id.bt_prev, toFrequencyPattern(codePrevious));
        patterns.put(R.id.bt_next, toFrequencyPattern(codeNext));


        // Chooses the same API split as onClick, so the manager or reflective method is ready for
        // the path that will use it. On pre-19 devices without the irda service, nothing is
        // initialised.
        if (Build.VERSION.SDK_INT >= 19) {
            initConsumerIr();
        } else if (Build.VERSION.SDK_INT < 19 && hasIrEmitter) {
            initIrda();
            // On pre-19 devices, a service without write_irsend counts as no emitter, so taps show
            // the toast instead of sending.
            hasIrEmitter = irsendMethod != null;
        }

        return rootView;
    }

    /**
     * Only delegates to the superclass, so no sending state is refreshed here; all of it is set up
     * in onCreateView.
     */
    @Override
    public void onResume() {
        super.onResume();
    }


}
