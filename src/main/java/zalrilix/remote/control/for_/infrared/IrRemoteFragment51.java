/*
 * Shows a two-page remote-control screen whose buttons send fixed infrared codes. onCreateView
 * inflates the layout and wires the page flipper. It registers this fragment as the click handler
 * for the remote buttons and fills patterns by passing each hard-coded Pronto string through
 * convertProntoCode. It then prepares one of two senders by SDK level: ConsumerIrManager on SDK 19
 * and above, or a system service named "irda" reached by reflection below it. onClick picks the
 * matching sender, which looks up the clicked view's id in patterns and transmits, or shows a
 * toast when hasIrEmitter is false.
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

/**
 * Acts as the shared click listener for every remote button; the next-page button has its own
 * anonymous listener instead.
 */
public class IrRemoteFragment51 extends Fragment implements View.OnClickListener {

    /**
     * Both are set by initIrdaService and used only below SDK 19; irsendMethod stays null when the
     * write_irsend lookup fails.
     */
    Object irdaService;
    Method irsendMethod;

    /**
     * Both senders unbox this, so it must be set before any click, which onCreateView does. It
     * starts as the consumerir feature flag; below SDK 19, when the irda service exists, it is
     * replaced by whether write_irsend was found.
     */
    Boolean hasIrEmitter;
    View rootView;
    Button nextButton;

    ViewFlipper flipper;
    Animation fadeInAnimation;
    Animation fadeOutAnimation;

    /**
     * Maps a view id to the string from convertProntoCode: carrier frequency first, then
     * durations, comma-separated with a trailing comma.
     */
    SparseArray<String> patterns;

    /**
     * Set by initConsumerIrManager on SDK 19 and above and read only by sendWithConsumerIr.
     */
    ConsumerIrManager irManager;

    @TargetApi(Build.VERSION_CODES.M)
    private void sendWithConsumerIr(View v) {
        // A view id with no entry yields null, so nothing is sent when an emitter exists; the
        // toast below shows only when there is no emitter, whatever the id.
        String buttonCode = patterns.get(v.getId());
        if (buttonCode != null && hasIrEmitter) {
            // Element 0 is the frequency and the rest are durations. String.split drops the
            // trailing empty piece left by the final comma, so pattern is one shorter than the
            // array. For example, a converted code with 34 durations splits into 35 elements and
            // gives a 34-entry pattern.
            String[] buttonCodeArray = buttonCode.split(",");
            int[] pattern = new int[buttonCodeArray.length - 1];
            for (int i = 0; i < pattern.length; i++) {
                // A non-numeric element throws NumberFormatException here, outside the try block
                // below.
                pattern[i] = Integer.parseInt(buttonCodeArray[i + 1]);
                Log.d("PATTERN", buttonCodeArray[i + 1]);
            }
            try {
                // The same pattern is transmitted twice in a row at the same frequency. Any
                // IllegalArgumentException from transmit is printed and otherwise ignored.
                irManager.transmit(Integer.parseInt(buttonCodeArray[0]), pattern);
                irManager.transmit(Integer.parseInt(buttonCodeArray[0]), pattern);
                Log.d("FREQ", buttonCodeArray[0]);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }

        } else if (!hasIrEmitter) {
            Toast.makeText(getActivity().getApplicationContext(), this.getString(R.string.alert_ir_found_dialog), Toast.LENGTH_LONG).show();
        }
    }

    private void sendWithIrda(View v) {
        String rawIRCode = patterns.get(v.getId());
        if (rawIRCode != null && hasIrEmitter) {
            // Each failure of the reflective call is logged and swallowed. If initIrdaService
            // could not find the method, hasIrEmitter is false and this branch is not taken.
            try {
                // The whole converted string, frequency and trailing comma included, is handed to
                // write_irsend unchanged.
                irsendMethod.invoke(irdaService, rawIRCode);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        } else if (!hasIrEmitter) {
            Toast.makeText(getActivity().getApplicationContext(), this.getString(R.string.alert_ir_found_dialog), Toast.LENGTH_LONG).show();
        }
    }

    // Converts a Pronto hex code into a "frequency,duration,duration,..." string
    protected String convertProntoCode(String irCode) {
        // Words are split on single spaces. Word 0 is dropped, word 1 is parsed as hex into
        // frequency (007F gives 127), and words 2 and 3 are dropped, leaving only duration words.
        // Input with fewer than four words makes remove throw IndexOutOfBoundsException.
        List<String> words = new ArrayList<>(Arrays.asList(irCode.split(" ")));
        words.remove(0);
        int frequency = Integer.parseInt(words.remove(0), 16);
        words.remove(0);
        words.remove(0);
        for (int i = 0; i < words.size(); i++) {
            // On SDK 19 before 4.4.3, and below 19 on non-HTC devices, the durations stay in
            // carrier-cycle counts, for example 0x000A becomes 10. From 4.4.3 on they are
            // multiplied by the carrier period in microseconds, so with divisor 0x7F 0x000A
            // becomes 306 and 0x030F (783) becomes 23989.
            if (Build.VERSION.SDK_INT == 19 && Build.VERSION.RELEASE.compareTo("4.4.3") < 0) {
                words.set(i, Integer.toString(Integer.parseInt(words.get(i), 16)));
            } else if (Build.VERSION.SDK_INT >= 19 || Build.MANUFACTURER.equalsIgnoreCase("htc")) {
                words.set(i, Integer.toString((int) (Integer.parseInt(words.get(i), 16) * frequency * 0.241246)));
            } else {
                words.set(i, Integer.toString(Integer.parseInt(words.get(i), 16)));
            }
        }
        // The frequency element is prepended after the loop, so the loop never scales it. With
        // frequency 127, 127 * 0.241246 is about 30.638, and 1000000 divided by that truncates to
        // 32638. A frequency word of 0 divides by 0.0, giving Infinity, which the int cast turns
        // into Integer.MAX_VALUE.
        words.add(0, Integer.toString((int) (1000000 / (frequency * 0.241246))));
        // Each element is appended followed by a comma, the last one included, so the result
        // always ends with a comma.
        String irRawString = "";
        for (String s : words) {
            irRawString += (s + ",");
        }
        return irRawString;
    }

    @TargetApi(Build.VERSION_CODES.M)
    public void initConsumerIrManager() {
        irManager = (ConsumerIrManager) getActivity().getSystemService(Context.CONSUMER_IR_SERVICE);
    }

    public void initIrdaService() {
        // onCreateView calls this only after checking that this service is non-null, so getClass
        // does not see null. The lookup is by public method name with a single String parameter;
        // on NoSuchMethodException irsendMethod stays null, and onCreateView then sets
        // hasIrEmitter to false.
        irdaService = getActivity().getSystemService("irda");
        Class irdaServiceClass = irdaService.getClass();
        Class[] paramArgs = {String.class};
        try {
            irsendMethod = irdaServiceClass.getMethod("write_irsend", paramArgs);
        } catch (NoSuchMethodException e1) {
            e1.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        // Dispatch depends on SDK level alone; each sender checks hasIrEmitter and the pattern
        // itself.
        if (Build.VERSION.SDK_INT >= 19) {
            sendWithConsumerIr(v);
        } else if (Build.VERSION.SDK_INT < 19) {
            sendWithIrda(v);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to container
        // itself.
        rootView = inflater.inflate(R.layout.fragment_infrared, container, false);

        nextButton = rootView.findViewById(R.id.next_page_button);

        flipper = rootView.findViewById(R.id.flipper);
        // Both fade animations come from the platform resources and are set on the flipper, so
        // each showNext from nextButton fades between pages.
        fadeInAnimation = AnimationUtils.loadAnimation(this.getContext().getApplicationContext(), android.R.anim.fade_in);
        fadeOutAnimation = AnimationUtils.loadAnimation(this.getContext().getApplicationContext(), android.R.anim.fade_out);
        flipper.setInAnimation(fadeInAnimation);
        flipper.setOutAnimation(fadeOutAnimation);

        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                flipper.showNext();
            }
        });

        // This is read before the senders are prepared; below SDK 19 it may be overwritten further
        // down.
        hasIrEmitter = getActivity().getApplicationContext().getPackageManager().hasSystemFeature("android.hardware.consumerir");

        // Every remote button, including the six looked up by numeric id, shares this fragment's
        // onClick. A click sends something only when the button's id is also a key in patterns.
        rootView.findViewById(R.id.button1).setOnClickListener(this);
        rootView.findViewById(R.id.button2).setOnClickListener(this);
        rootView.findViewById(R.id.button3).setOnClickListener(this);
        rootView.findViewById(R.id.volup).setOnClickListener(this);
        rootView.findViewById(R.id.volzero).setOnClickListener(this);
        rootView.findViewById(R.id.volone).setOnClickListener(this);
        rootView.findViewById(R.id.voltwo).setOnClickListener(this);
        rootView.findViewById(R.id.volthree).setOnClickListener(this);
        rootView.findViewById(R.id.volfour).setOnClickListener(this);
        rootView.findViewById(R.id.volfive).setOnClickListener(this);
        rootView.findViewById(R.id.volsix).setOnClickListener(this);
        rootView.findViewById(R.id.volseven).setOnClickListener(this);
        rootView.findViewById(R.id.voleight).setOnClickListener(this);
        rootView.findViewById(R.id.volnine).setOnClickListener(this);
        rootView.findViewById(R.id.voldown).setOnClickListener(this);
        rootView.findViewById(R.id.chup).setOnClickListener(this);
        rootView.findViewById(R.id.ch10up).setOnClickListener(this);
        rootView.findViewById(R.id.chanup).setOnClickListener(this);
        rootView.findViewById(R.id.volmute).setOnClickListener(this);
        rootView.findViewById(R.id.chandown).setOnClickListener(this);
        rootView.findViewById(R.id.ch10down).setOnClickListener(this);
        rootView.findViewById(R.id.chdown).setOnClickListener(this);
        rootView.findViewById(R.id.standby).setOnClickListener(this);
        rootView.findViewById(2131755318).setOnClickListener(this);
        rootView.findViewById(2131755319).setOnClickListener(this);
        rootView.findViewById(2131755320).setOnClickListener(this);
        rootView.findViewById(2131755321).setOnClickListener(this);
        rootView.findViewById(2131755322).setOnClickListener(this);
        rootView.findViewById(2131755323).setOnClickListener(this);


        // A new array is built on every onCreateView, so each view recreation converts all codes
        // again. Each entry is converted under the device's current SDK level and manufacturer, so
        // the stored durations already carry the scaling chosen in convertProntoCode.
        patterns = new SparseArray<>();
        patterns.put(R.id.button2, convertProntoCode("0000 007F 0000 0011 000A 0044 000A 0044 000A 0044 000A 001D 000A 001D 000A 001D 000A 0044 000A 001D 000A 0044 000A 0044 000A 0044 000A 001D 000A 0044 000A 0044 000A 001D 000A 0044 000A 030F"));
        patterns.put(R.id.button1, convertProntoCode("0000 007F 0000 0011 000A 0044 000A 0044 000A 0044 000A 001D 000A 001D 000A 001D 000A 0044 000A 001D 000A 0044 000A 0044 000A 0044 000A 001D 000A 0044 000A 001D 000A 001D 000A 0044 000A 030F"));
        patterns.put(R.id.button3, convertProntoCode("0000 007F 0000 0011 000A 0044 000A 0044 000A 0044 000A 001D 000A 001D 000A 001D 000A 0044 000A 001D 000A 0044 000A 0044 000A 001D 000A 0044 000A 001D 000A 0044 000A 0044 000A 001D 000A 030F"));
        patterns.put(R.id.volzero, convertProntoCode("0000 007F 0000 0011 000A 0044 000A 0044 000A 0044 000A 001D 000A 001D 000A 001D 000A 0044 000A 001D 000A 0044 000A 001D 000A 0044 000A 001D 000A 0044 000A 0044 000A 001D 000A 0044 000A 030F"));
        patterns.put(R.id.volone, convertProntoCode("0000 007F 0000 0011 000A 0044 000A 0044 000A 0044 000A 001D 000A 001D 000A 001D 000A 0044 000A 001D 000A 0044 000A 001D 000A 0044 000A 001D 000A 0044 000A 0044 000A 001D 000A 001D 000A 030F"));
        patterns.put(R.id.voltwo, convertProntoCode("0000 007F 0000 0011 000A 0044 000A 0044 000A 0044 000A 001D 000A 001D 000A 001D 000A 0044 000A 001D 000A 0044 000A 001D 000A 0044 000A 001D 000A 0044 000A 0044 000A 0044 000A 001D 000A 030F"));
        patterns.put(R.id.volthree, convertProntoCode("0000 007F 0000 0011 000A 0044 000A 0044 000A 0044 000A 001D 000A 001D 000A 001D 000A 0044 000A 001D 000A 0044 000A 001D 000A 0044 000A 001D 000A 0044 000A 0044 000A 0044 000A 0044 000A 030F"));
        patterns.put(R.id.volfour, convertProntoCode("0000 007F 0000 0011 000A 0044 000A 0044 000A 0044 000A 001D 000A 001D 000A 001D 000A 0044 000A 001D 000A 0044 000A 001D 000A 0044 000A 001D 000A 0044 000A 001D 000A 0044 000A 0044 000A 030F"));
        patterns.put(R.id.volfive, convertProntoCode("0000 007F 0000 0011 000A 0044 000A 0044 000A 0044 000A 001D 000A 001D 000A 001D 000A 0044 000A 001D 000A 0044 000A 001D 000A 0044 000A 001D 000A 0044 000A 001D 000A 0044 000A 001D 000A 030F"));
        patterns.put(R.id.volsix, convertProntoCode("0000 007F 0000 0011 000A 0044 000A 0044 000A 0044 000A 001D 000A 001D 000A 001D 000A 0044 000A 001D 000A 0044 000A 001D 000A 0044 000A 001D 000A 0044 000A 001D 000A 001D 000A 0044 000A 030F"));
        patterns.put(R.id.volseven, convertProntoCode("0000 007F 0000 0011 000A 0044 000A 0044 000A 0044 000A 001D 000A 001D 000A 001D 000A 0044 000A 001D 000A 0044 000A 001D 000A 0044 000A 001D 000A 0044 000A 001D 000A 001D 000A 001D 000A 030F"));
        patterns.put(R.id.voleight, convertProntoCode("0000 007F 0000 0011 000A 0044 000A 0044 000A 0044 000A 001D 000A 001D 000A 001D 000A 0044 000A 001D 000A 0044 000A 001D 000A 001D 000A 0044 000A 0044 000A 0044 000A 001D 000A 0044 000A 030F"));
        patterns.put(R.id.volup, convertProntoCode("0000 007F 0000 0011 000A 0044 000A 0044 000A 0044 000A 001D 000A 001D 000A 001D 000A 0044 000A 001D 000A 0044 000A 001D 000A 001D 000A 0044 000A 0044 000A 0044 000A 001D 000A 001D 000A 030F"));
        patterns.put(R.id.voldown, convertProntoCode("0000 007F 0000 0011 000A 0044 000A 0044 000A 0044 000A 001D 000A 001D 000A 001D 000A 0044 000A 001D 000A 0044 000A 0044 000A 001D 000A 0044 000A 001D 000A 001D 000A 0044 000A 0044 000A 030F"));
        patterns.put(R.id.volmute, convertProntoCode("0000 007F 0000 0011 000A 0044 000A 0044 000A 0044 000A 001D 000A 001D 000A 001D 000A 0044 000A 001D 000A 001D 000A 001D 000A 001D 000A 0044 000A 001D 000A 001D 000A 0044 000A 0044 000A 030F"));
        patterns.put(R.id.chup, convertProntoCode("0000 007F 0000 0011 000A 0044 000A 0044 000A 0044 000A 001D 000A 001D 000A 001D 000A 0044 000A 001D 000A 0044 000A 001D 000A 001D 000A 0044 000A 001D 000A 0044 000A 001D 000A 0044 000A 030F"));
        patterns.put(R.id.chdown, convertProntoCode("0000 007F 0000 0011 000A 0044 000A 0044 000A 0044 000A 001D 000A 001D 000A 001D 000A 0044 000A 001D 000A 0044 000A 0044 000A 0044 000A 001D 000A 0044 000A 001D 000A 0044 000A 001D 000A 030F"));
        patterns.put(R.id.standby, convertProntoCode("0000 007F 0000 0011 000A 0044 000A 0044 000A 0044 000A 001D 000A 001D 000A 001D 000A 0044 000A 001D 000A 0044 000A 0044 000A 0044 000A 001D 000A 0044 000A 0044 000A 0044 000A 001D 000A 030F"));
        patterns.put(R.id.chandown, convertProntoCode("0000 007F 0000 0011 000A 0044 000A 0044 000A 0044 000A 001D 000A 001D 000A 001D 000A 0044 000A 001D 000A 001D 000A 001D 000A 001D 000A 0044 000A 0044 000A 001D 000A 001D 000A 0044 000A 030F"));
        patterns.put(R.id.ch10up, convertProntoCode("0000 007F 0000 0011 000A 0044 000A 0044 000A 0044 000A 001D 000A 001D 000A 001D 000A 0044 000A 001D 000A 0044 000A 0044 000A 0044 000A 001D 000A 0044 000A 001D 000A 0044 000A 0044 000A 030F"));
        patterns.put(R.id.ch10down, convertProntoCode("0000 007F 0000 0011 000A 0044 000A 0044 000A 0044 000A 001D 000A 001D 000A 001D 000A 0044 000A 001D 000A 001D 000A 001D 000A 001D 000A 0044 000A 001D 000A 001D 000A 0044 000A 001D 000A 030F"));
        patterns.put(R.id.chanup, convertProntoCode("0000 007F 0000 0011 000A 0044 000A 0044 000A 0044 000A 001D 000A 001D 000A 001D 000A 0044 000A 001D 000A 0044 000A 0044 000A 0044 000A 001D 000A 0044 000A 0044 000A 001D 000A 001D 000A 030F"));
        patterns.put(2131755319, convertProntoCode("0000 007F 0000 0011 000A 0044 000A 0044 000A 0044 000A 001D 000A 001D 000A 001D 000A 0044 000A 001D 000A 0044 000A 0044 000A 001D 000A 0044 000A 001D 000A 0044 000A 001D 000A 001D 000A 030F"));
        patterns.put(2131755318, convertProntoCode("0000 007F 0000 0011 000A 0044 000A 0044 000A 0044 000A 001D 000A 001D 000A 001D 000A 0044 000A 001D 000A 0044 000A 001D 000A 001D 000A 0044 000A 001D 000A 0044 000A 001D 000A 001D 000A 030F"));
        patterns.put(2131755320, convertProntoCode("0000 007F 0000 0011 000A 0044 000A 0044 000A 0044 000A 001D 000A 001D 000A 001D 000A 0044 000A 001D 000A 001D 000A 001D 000A 0044 000A 001D 000A 0044 000A 001D 000A 001D 000A 001D 000A 030F"));
        patterns.put(2131755321, convertProntoCode("0000 007F 0000 0011 000A 0044 000A 0044 000A 0044 000A 001D 000A 001D 000A 001D 000A 0044 000A 001D 000A 001D 000A 001D 000A 0044 000A 001D 000A 0044 000A 001D 000A 001D 000A 0044 000A 030F"));
        patterns.put(2131755322, convertProntoCode("0000 007F 0000 0011 000A 0044 000A 0044 000A 0044 000A 001D 000A 001D 000A 001D 000A 0044 000A 001D 000A 001D 000A 001D 000A 0044 000A 001D 000A 0044 000A 0044 000A 0044 000A 0044 000A 030F"));
        patterns.put(2131755323, convertProntoCode("0000 007F 0000 0011 000A 0044 000A 0044 000A 0044 000A 001D 000A 001D 000A 001D 000A 0044 000A 001D 000A 001D 000A 001D 000A 0044 000A 001D 000A 0044 000A 0044 000A 0044 000A 001D 000A 030F"));

        // Below SDK 19 the irda service is set up only when the vendor service is present. On SDK 19
        // and above the manager is fetched whether or not an emitter exists.
        if (Build.VERSION.SDK_INT >= 19) {
            initConsumerIrManager();
        } else if (Build.VERSION.SDK_INT < 19 && getActivity().getSystemService("irda") != null) {
            initIrdaService();
            // Below SDK 19 the feature flag is replaced: a found write_irsend method counts as an
            // emitter, and a missing one turns it off.
            hasIrEmitter = irsendMethod != null;
        }

        // The senders are ready by now, because patterns and the chosen service are set before the
        // view is returned.
        return rootView;
    }

    @Override
    public void onResume() {
        // Only the base class behavior runs; no emitter state or service is refreshed on resume.
        super.onResume();

    }
}
