/*
 * Drives an infrared remote screen. onCreateView inflates a layout of buttons inside a ViewFlipper
 * and registers this fragment as the click listener for the remote buttons. It then fills a
 * SparseArray that maps each button id to a transmission string, which toIrPattern builds from a
 * Pronto-style hex code. A tap goes through onClick: on API 19 and up it sends through
 * ConsumerIrManager, and below that through a method found by reflection on the "irda" system
 * service. patterns, hasIrEmitter and the chosen sender are shared state that onCreateView sets
 * up, so taps rely on the view having been created first.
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
 * Serves as the OnClickListener for every remote button, while the next button gets its own
 * anonymous listener, so paging never sends a signal.
 */
public class RemoteControlFragment3 extends Fragment implements View.OnClickListener {
    /**
     * Keyed by view id. Each value is a string of decimal numbers joined by commas, frequency
     * first, with a trailing comma, as returned by toIrPattern.
     */
    SparseArray<String> patterns;
    View rootView;
    /**
     * Assigned only on API 19 and above, by initConsumerIr, and left null on lower levels.
     */
    ConsumerIrManager irManager;
    /**
     * Set by initIrda below API 19. irsendMethod stays null when the service is absent or has no
     * write_irsend(String) method.
     */
    Object irdaService;
    Method irsendMethod;
    /**
     * Boxed, so it must be set in onCreateView before a send method unboxes it. It starts as the
     * platform consumer-IR feature flag, and below API 19 it is replaced by whether the reflective
     * method was found.
     */
    Boolean hasIrEmitter;

    Button nextButton;
    /**
     * Holds the pages of buttons; nextButton advances it one child at a time.
     */
    ViewFlipper flipper;
    Animation inAnimation;
    Animation outAnimation;

    @TargetApi(Build.VERSION_CODES.M)
    private void transmitConsumerIr(View v) {
        // Ids with no entry give null, and the tap then does nothing unless the emitter is
        // missing, in which case the toast below is shown.
        String pattern = patterns.get(v.getId());
        if (pattern != null && hasIrEmitter) {
            // split drops the trailing empty field that toIrPattern's final comma creates, so
            // chunks holds the frequency at index 0 followed only by durations. For
            // "41451,416,416," chunks is ["41451","416","416"], and the pattern array gets length
            // 2.
            String[] chunks = pattern.split(",");
            int[] convertedPattern = new int[chunks.length - 1];

            // The index is shifted by one so that the frequency in chunks[0] is skipped and only
            // durations are copied.
            for (int i = 0; i < convertedPattern.length; i++) {
                // This parse sits outside the try block, so a non-numeric duration throws straight
                // out of onClick.
                convertedPattern[i] = Integer.parseInt(chunks[i + 1]);
                Log.d("PATTERN", chunks[i + 1]);
            }
            try {
                // The same frame is sent twice in a row. The catch covers whatever
                // IllegalArgumentException transmit raises, and also NumberFormatException from
                // parsing chunks[0], since it is a subclass. Such failures only print a stack
                // trace.
                irManager.transmit(Integer.parseInt(chunks[0]), convertedPattern);
                irManager.transmit(Integer.parseInt(chunks[0]), convertedPattern);
                Log.d("FREQ", chunks[0]);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        } else {
            // The toast appears only when the device lacks an emitter. A missing pattern on a
            // device that has an emitter is silent.
            if (!hasIrEmitter) {
                Toast.makeText(getActivity().getApplicationContext(), getString(R.string.no_ir_emitter), Toast.LENGTH_LONG)
                        .show();
            }
        }
    }

    private void sendIrdaCommand(View v) {
        // Uses the same id lookup as transmitConsumerIr, but the string is not split into numbers.
        String pattern = patterns.get(v.getId());
        if (pattern != null && hasIrEmitter) {
            try {
                // The whole comma string, trailing comma included, goes unchanged to the reflected
                // write_irsend. Below API 19 hasIrEmitter is true only when irsendMethod was
                // found, so this call is reached only with a non-null method.
                irsendMethod.invoke(irdaService, pattern);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        } else {
            if (!hasIrEmitter) {
                Toast.makeText(getActivity().getApplicationContext(), getString(R.string.no_ir_emitter),
                        Toast.LENGTH_LONG).show();
            }
        }
    }

    // Converts a Pronto hex code into a comma-separated string: frequency first, then the pattern.
    protected String toIrPattern(String irdaProntoPattern) {
        // The input is split on single spaces into a mutable list so words can be removed from the
        // front. The first word is dropped, the second is parsed as hex into freqWord, and the
        // third and fourth are dropped. Every word left is then treated as a duration.
        List<String> splitted = new ArrayList<String>(Arrays.asList(irdaProntoPattern.split(" ")));
        splitted.remove(0);
        int freqWord = Integer.parseInt(splitted.remove(0), 16);
        splitted.remove(0);
        splitted.remove(0);

        // Each remaining word is parsed as hex and replaced in place by a decimal string. The
        // branch depends only on the build, so every word gets the same treatment. For the word
        // "0010" (16), the middle branch yields "416" and the other two yield "16".
        for (int i = 0; i < splitted.size(); i++) {
            // On API 19 before 4.4.3 (and below 19 on non-HTC devices) the durations stay as
            // carrier-cycle counts in decimal.
            if (Build.VERSION.SDK_INT == 19 && Build.VERSION.RELEASE.compareTo("4.4.3") < 0) {
                splitted.set(i, Integer.toString(Integer.parseInt(splitted.get(i), 16)));
            } else if (Build.VERSION.SDK_INT >= 19 || (Build.MANUFACTURER.equalsIgnoreCase("HTC"))) {
                // The multiplication by 26 applies to API 19 at release 4.4.3 or later, to every
                // level above 19, and to HTC devices below 19.
                splitted.set(i, Integer.toString(Integer.parseInt(splitted.get(i), 16) * 26));
            } else {
                splitted.set(i, Integer.toString(Integer.parseInt(splitted.get(i), 16)));
            }
        }

        // 1000000 is divided by a double and the cast truncates toward zero. A freqWord of 100
        // gives 1000000 / 24.1246 ≈ 41451.46, which becomes 41451.
        int frequency = (int) ((1000000 / (0.241246 * freqWord)));

        // The frequency goes to the front so that callers read it as the first comma field, before
        // the durations.
        splitted.add(0, Integer.toString(frequency));

        // Every element, the last one included, is followed by a comma, so a non-empty result
        // always ends with ','. transmitConsumerIr depends on split discarding the empty field
        // after it.
        Iterator<String> iterator = splitted.iterator();
        String irPattern = "";
        while (iterator.hasNext()) {
            String str = iterator.next();
            irPattern = irPattern + str + ",";
        }
        return irPattern;
    }

    @TargetApi(Build.VERSION_CODES.M)
    public void initConsumerIr() {
        // The manager is fetched once each time the view is created and reused by every later tap
        // until the view is created again.
        irManager = (ConsumerIrManager) getActivity().getSystemService(Context.CONSUMER_IR_SERVICE);
    }

    public void initIrda() {
        // "irda" is not a platform constant. getSystemService returns null for a name it does not
        // know, and the early return then leaves irsendMethod null.
        irdaService = getActivity().getSystemService("irda");
        if (irdaService == null) {
            return;
        }
        // The lookup runs on the service's runtime class, so it only finds a public method with
        // exactly one String parameter.
        Class<?> irdaClass = irdaService.getClass();
        Class<?>[] paramTypes = new Class<?>[1];
        paramTypes[0] = String.class;
        try {
            // If write_irsend is absent, the exception is printed and irsendMethod stays null, and
            // onCreateView turns that into hasIrEmitter being false.
            irsendMethod = irdaClass.getMethod("write_irsend", paramTypes);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        // The API split must match the one at the end of onCreateView, so that the sender chosen
        // here is the one that was initialised.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            transmitConsumerIr(v);
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            sendIrdaCommand(v);
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = layoutInflater.inflate(R.layout.remote_control3, container, false);

        nextButton = (Button) rootView.findViewById(R.id.nextButton);
        // flipper initialization..
        flipper = (ViewFlipper) rootView.findViewById(R.id.flipper);
        // animation initialization
        inAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(),
                android.R.anim.fade_in);
        outAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(),
                android.R.anim.fade_out);
        flipper.setInAnimation(inAnimation);
        flipper.setOutAnimation(outAnimation);

        // go to the next view after every tap
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // showNext wraps from the last child back to the first, so repeated taps cycle
                // through the pages.
                flipper.showNext();
            }
        });

        // This value is the platform consumer-IR feature flag. Below API 19 it is overwritten
        // further down, so it only holds on API 19 and above.
        hasIrEmitter = getActivity().getApplicationContext()
                .getPackageManager()
                .hasSystemFeature(PackageManager.FEATURE_CONSUMER_IR);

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

        // A new array is built each time the view is created. Every string is converted once here
        // rather than on each tap, so parsing failures in the hex codes surface during view
        // creation.
        patterns = new SparseArray<String>();

        // Each entry is keyed by the same id that was registered for a button above, and onClick
        // looks it up through v.getId().
        patterns.put(2131755294, toIrPattern("0000 006D 0022 0002 0154 00AA 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 05F9 0154 0055 0015 0E2F"));
        patterns.put(2131755295, toIrPattern("0000 006D 0022 0002 0153 00AA 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 05F9 0153 0055 0015 0E2F"));
        patterns.put(2131755293, toIrPattern("0000 006D 0022 0002 0154 00AA 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 05F9 0154 0055 0015 0E2F"));
        patterns.put(2131755296, toIrPattern("0000 006D 0022 0002 0154 00AA 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 05F9 0154 0055 0015 0E2F"));
        patterns.put(2131755297, toIrPattern("0000 006D 0022 0002 0154 00AA 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 05F9 0154 0055 0015 0E2F"));
        patterns.put(2131755298, toIrPattern("0000 006D 0022 0002 0154 00AA 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 05F9 0154 0055 0015 0E2F"));
        patterns.put(2131755299, toIrPattern("0000 006D 0022 0002 0153 00AA 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 05F9 0153 0055 0015 0E2F"));
        patterns.put(2131755300, toIrPattern("0000 006D 0022 0002 0154 00AA 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 05F9 0154 0055 0015 0E2F"));
        patterns.put(2131755301, toIrPattern("0000 006D 0022 0002 0154 00AA 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 05F9 0154 0055 0015 0E2F"));
        patterns.put(2131755302, toIrPattern("0000 006D 0022 0002 0154 00AA 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 05F9 0154 0055 0015 0E2F"));
        patterns.put(2131755303, toIrPattern("0000 006D 0022 0002 0154 00AA 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 05F9 0154 0055 0015 0E2F"));
        patterns.put(2131755304, toIrPattern("0000 006D 0022 0002 0154 00AA 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 05F9 0154 0055 0015 0E2F"));
        patterns.put(2131755306, toIrPattern("0000 006D 0022 0002 0154 00AA 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 05F9 0154 0055 0015 0E2F"));
        patterns.put(2131755305, toIrPattern("0000 006D 0022 0002 0154 00AA 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 05F9 0154 0055 0015 0E2F"));
        patterns.put(2131755307, toIrPattern("0000 006D 0022 0002 0154 00AA 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 05F9 0154 0055 0015 0E2F"));
        patterns.put(2131755309, toIrPattern("0000 006D 0022 0002 0153 00AA 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 05F9 0153 0055 0015 0E2F"));
        patterns.put(2131755316, toIrPattern("0000 006D 0022 0002 0154 00AA 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 05F9 0154 0055 0015 0E2F"));
        patterns.put(2131755310, toIrPattern("0000 006D 0022 0002 0154 00AA 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 05F9 0154 0055 0015 0E2F"));
        patterns.put(2131755317, toIrPattern("0000 006D 0022 0002 0154 00AA 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 05F9 0154 0055 0015 0E2F"));
        patterns.put(2131755319, toIrPattern("0000 006D 0022 0002 0154 00AA 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 05F9 0154 0055 0015 0E2F"));
        patterns.put(2131755313, toIrPattern("0000 006D 0022 0002 0154 00AA 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 05F9 0154 0055 0015 0E2F"));
        patterns.put(2131755312, toIrPattern("0000 006D 0022 0002 0154 00AA 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 05F9 0154 0055 0015 0E2F"));
        patterns.put(2131755314, toIrPattern("0000 006D 0022 0002 0154 00AA 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 05F9 0154 0055 0015 0E2F"));
        patterns.put(2131755308, toIrPattern("0000 006D 0022 0002 0154 00AA 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 05F9 0154 0055 0015 0E2F"));
        patterns.put(2131755318, toIrPattern("0000 006D 0022 0002 0154 00AA 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 05F9 0154 0055 0015 0E2F"));
        // These last entries have a different pair of header words from the ones above.
        // toIrPattern drops the third and fourth words in both cases, so both shapes come out as a
        // frequency followed by one flat list of durations.
        patterns.put(2131755320, toIrPattern("0000 006D 0000 0022 00AB 00AB 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 06EB"));
        patterns.put(2131755321, toIrPattern("0000 006D 0000 0022 00AB 00AB 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 06EC"));
        patterns.put(2131755322, toIrPattern("0000 006D 0000 0022 00AB 00AB 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 06ED"));
        patterns.put(2131755323, toIrPattern("0000 006D 0000 0022 00AB 00AB 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 06EC"));

        // Setup follows the same API split as onClick. Below API 19 the emitter is taken as present
        // when the reflective send method is found.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // irManager is left untouched below API 19 and irsendMethod above it, so only the
            // sender that onClick will pick gets prepared.
            initConsumerIr();
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            initIrda();
            hasIrEmitter = irsendMethod != null;
        }

        // The inflated root is also kept in rootView, the field onCreateView set at the start.
        return rootView;
    }

    @Override
    public void onResume() {
        // Only forwards to the Fragment default. Nothing is refreshed on resume, so the manager,
        // reflective method and patterns from onCreateView stay in use.
        super.onResume();
    }
}
