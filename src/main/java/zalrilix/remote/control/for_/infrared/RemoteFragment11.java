/*
 * A fragment showing a multi-page remote whose buttons send infrared codes. When the view is
 * created, each button id is mapped to a pattern string that convertPattern builds from a Pronto
 * hex code, and the fragment is registered as the click listener for those buttons. On a click,
 * the clicked view's id is looked up. On API 19 and later the pattern is parsed into a frequency
 * and a duration array and sent through ConsumerIrManager; below API 19 the whole string goes to a
 * write_irsend method found by reflection on the "irda" system service. onCreateView must run
 * before any click, because it fills patterns, sets irSupported and prepares the transmitter that
 * the current API level needs.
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
 * The fragment is its own OnClickListener, so one onClick serves every remote button, while the
 * flip button gets a separate anonymous listener.
 */
public class RemoteFragment11 extends Fragment implements View.OnClickListener{

    /**
     * Set only on API 19 and later by initConsumerIr; on older devices it stays null, and
     * transmitIr is never called there.
     */
    ConsumerIrManager consumerIr;
    /**
     * Maps a button's view id to its converted "frequency,duration,...," string; it is rebuilt on
     * each onCreateView.
     */
    SparseArray<String> patterns;
    View rootView;
    /**
     * Used only below API 19 together with irsendMethod; both stay null unless the irda service
     * exists and initIrda runs.
     */
    Object irdaService;
    /**
     * Stays null if the reflective lookup in initIrda fails.
     */
    Method irsendMethod;
    /**
     * Boxed flag that is null until onCreateView sets it; both send methods unbox it, so they must
     * not run before the view is created.
     */
    Boolean irSupported;
    Animation fadeIn, fadeOut;
    ViewFlipper flipper;
    Button flipButton;

    @TargetApi(23)
    private void transmitIr(View view) {
        // A view with no entry yields null, which skips sending; if IR is supported, no toast is
        // shown either.
        final String pattern = patterns.get(view.getId());
        if (pattern != null && irSupported) {
            // String.split drops trailing empty strings, so the trailing comma from convertPattern
            // adds no empty element: "41451,832,546," splits into three parts.
            String code[] = pattern.split(",");
            // code[0] is the carrier frequency, so the array holds only the remaining parts; for
            // the example above it is {832, 546}.
            int patternMarks[] = new int[code.length-1];
            for (int i = 0; i < patternMarks.length; i++) {
                patternMarks[i] = Integer.parseInt(code[i + 1]);
                Log.d("PATTERN", code[i + 1]);
            }
            try {
                // The same pattern is sent twice in a row; if the first call throws
                // IllegalArgumentException, the second call and the frequency log are skipped.
                consumerIr.transmit(Integer.parseInt(code[0]), patternMarks);
                consumerIr.transmit(Integer.parseInt(code[0]), patternMarks);
                Log.d("FREQ", code[0]);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        } else if (!irSupported) {
            // Reached only when IR is unsupported, so a null pattern on a supported device falls
            // through with no feedback.
            Toast.makeText(getActivity().getApplicationContext(), getString(R.string.no_ir_support), Toast.LENGTH_LONG).show();
        }
    }

    private void sendIrdaCommand(View view) {
        final String pattern = patterns.get(view.getId());
        // Below API 19 irSupported is true only when initIrda found write_irsend, so irsendMethod
        // and irdaService are set whenever this call is reached.
        if (pattern != null && irSupported) {
            try {
                // The whole converted string, commas and trailing comma included, is passed as the
                // single String argument; unlike transmitIr, no split into frequency and durations
                // happens here.
                irsendMethod.invoke(irdaService, pattern);
            } catch (IllegalArgumentException e) {
                // Reflection failures are only printed to the log; the user sees no message.
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        } else {
            if (!irSupported) {
                Toast.makeText(getActivity().getApplicationContext(), getString(R.string.no_ir_support), Toast.LENGTH_LONG).show();
            }
        }
    }

    // Turns a Pronto hex code into a "frequency,duration,duration,...," string
    protected String convertPattern(String rawCode) {
        String converted = "";
        // The ArrayList copy is needed because Arrays.asList returns a fixed-size list, on which
        // the remove calls below would throw UnsupportedOperationException.
        List<String> blasterFreqAndPattern = new ArrayList<String>(Arrays.asList(rawCode.split(" ")));
        blasterFreqAndPattern.remove(0);//drops the leading 0000 format word
        // The second word is the hex frequency code; for example "0064" parses to 100.
        int freq = Integer.parseInt(blasterFreqAndPattern.remove(0), 16);
        // The next two words, the Pronto sequence pair counts, are dropped unread, so every word
        // left is treated as a duration; the input needs at least four space-separated words or
        // remove throws.
        blasterFreqAndPattern.remove(0);
        blasterFreqAndPattern.remove(0);
        // Indexes run over the list after the header removal, so each duration is replaced in
        // place by its decimal string, e.g. "0020" becomes "32" or "832".
        for (int i=0; i<blasterFreqAndPattern.size(); i++) {
            // Only API 19 before Android 4.4.3 keeps each duration as the raw Pronto count. From
            // 4.4.3 on, or when the maker is HTC, each count is multiplied by 26, which roughly
            // turns carrier cycles into microseconds at about 38 kHz (0x15 = 21 becomes 546).
            // Other devices below API 19 get the raw count as well.
            if (Build.VERSION.SDK_INT == 19 && Build.VERSION.RELEASE.compareTo("4.4.3") < 0) {
                blasterFreqAndPattern.set(i, Integer.toString(Integer.parseInt(blasterFreqAndPattern.get(i),16)));
            } else if (Build.VERSION.SDK_INT >= 19 || Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
                blasterFreqAndPattern.set(i, Integer.toString(Integer.parseInt(blasterFreqAndPattern.get(i),16)*26));
            } else {
                blasterFreqAndPattern.set(i, Integer.toString(Integer.parseInt(blasterFreqAndPattern.get(i),16)));
            }
        }
        // Pronto frequency conversion: for a code of 100, 1000000/(100*0.241246) is about 41451.8,
        // which the int cast truncates to 41451 Hz.
        freq = (int)(1000000/(freq * 0.241246));
        // The frequency goes first because transmitIr reads code[0] as the carrier.
        blasterFreqAndPattern.add(0, Integer.toString(freq));
        //joining frequency and durations into a comma-separated string
        Iterator<String> iter = blasterFreqAndPattern.iterator();
        while (iter.hasNext()) {
            // Every element, the last included, is followed by a comma, so a frequency of 41451
            // with durations 832 and 546 gives "41451,832,546,".
            converted = converted + iter.next() + ",";
        }
        return converted;
    }

    @TargetApi(23)
    public void initConsumerIr() {
        // CONSUMER_IR_SERVICE exists from API 19, and onCreateView calls this only on that level
        // or above.
        consumerIr = (ConsumerIrManager) getActivity().getSystemService(Context.CONSUMER_IR_SERVICE);
    }

    public void initIrda() {
        // onCreateView calls this only after the same lookup returned non-null, so getClass below
        // is not called on null.
        irdaService = getActivity().getSystemService("irda");
        Class c=irdaService.getClass();
        Class[] cArg = new Class[1];
        cArg[0] = String.class;
        try {
            // getMethod finds only a public method, inherited or declared, with this exact name
            // and one String parameter; on failure irsendMethod stays null, and onCreateView turns
            // that into irSupported false.
            irsendMethod = c.getMethod("write_irsend",cArg);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        // The split matches onCreateView, which prepares only the transmitter for the current
        // level; the else-if condition is always true when it is reached.
        if (Build.VERSION.SDK_INT >= 19) {
            transmitIr(v);
        } else if (Build.VERSION.SDK_INT < 19) {
            sendIrdaCommand(v);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        rootView = inflater.inflate(R.layout.fragment_remote_samsung, container, false);

        flipButton = (Button)rootView.findViewById(R.id.button_flip);
        flipper = (ViewFlipper)rootView.findViewById(R.id.remote_flipper);
        // Both animations are set on the flipper once, so each showNext fades the old page out and
        // the new one in.
        fadeIn = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_in);
        fadeOut = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_out);
        flipper.setInAnimation(fadeIn);
        flipper.setOutAnimation(fadeOut);
        flipButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // showNext wraps from the last child back to the first, so this single button
                // cycles through every page.
                flipper.showNext();
            }
        });

        PackageManager pm = getActivity().getApplicationContext().getPackageManager();
        // Initial value from the consumer IR feature flag; below API 19 it may be replaced by the
        // reflection result at the end of this method.
        irSupported = pm.hasSystemFeature(PackageManager.FEATURE_CONSUMER_IR);

        ((Button)rootView.findViewById(R.id.button_power)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.button_hdmi)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.button_tv)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.button_samsung)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.button_0)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.button_1)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.button_2)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.button_3)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.button_4)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.button_5)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.button_6)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.button_7)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.button_8)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.button_9)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.button_연결)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.button_정보)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.button_채널리스트)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.button_즐겨찾기)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.button_빠른메뉴)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.button_음소거)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.button_picoff)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.button_정지)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.button_재생)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.button_일시정지)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.button_녹화)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.button_앞으로감기)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.button_뒤로감기)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.button_전릭전)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.button_다음으로이동)).setOnClickListener(this);

        // Click listeners fire on the UI thread only after onCreateView returns, so registering
        // them before this map is filled does no harm; a new map replaces any from an earlier
        // view.
        patterns = new SparseArray<String>();

        // Each code is converted at runtime, so the stored strings depend on this device's SDK
        // level, release string and manufacturer, as chosen in convertPattern.
        patterns.put(R.id.button_hdmi,   convertPattern("0000 006D 0000 0022 0157 00AC 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0689"));
        patterns.put(R.id.button_power,  convertPattern("0000 006D 0000 0022 0157 00AC 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0689"));
        patterns.put(R.id.button_tv,     convertPattern("0000 006D 0000 0022 0157 00AC 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0689"));
        patterns.put(R.id.button_0,      convertPattern("0000 006D 0000 0022 0157 00AC 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0689"));
        patterns.put(R.id.button_1,      convertPattern("0000 006D 0000 0022 0157 00AC 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0689"));
        patterns.put(R.id.button_2,      convertPattern("0000 006D 0000 0022 0157 00AC 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0689"));
        patterns.put(R.id.button_3,      convertPattern("0000 006D 0000 0022 0157 00AC 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0689"));
        patterns.put(R.id.button_4,      convertPattern("0000 006D 0000 0022 0157 00AC 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0689"));
        patterns.put(R.id.button_5,      convertPattern("0000 006D 0000 0022 0157 00AC 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0689"));
        patterns.put(R.id.button_6,      convertPattern("0000 006D 0000 0022 0157 00AC 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0689"));
        patterns.put(R.id.button_7,      convertPattern("0000 006D 0000 0022 0157 00AC 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0689"));
        patterns.put(R.id.button_8,      convertPattern("0000 006D 0000 0022 0157 00AC 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0689"));
        patterns.put(R.id.button_samsung,convertPattern("0000 006D 0000 0022 0157 00AC 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0689"));
        patterns.put(R.id.button_연결,   convertPattern("0000 006D 0000 0022 0157 00AC 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0689"));
        patterns.put(R.id.button_채널리스트, convertPattern("0000 006D 0000 0022 0157 00AC 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0689"));
        patterns.put(R.id.button_정지, convertPattern("0000 006D 0000 0022 0157 00AC 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0689"));
        patterns.put(R.id.button_녹화, convertPattern("0000 006D 0000 0022 0157 00AC 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0689"));
        patterns.put(R.id.button_음소거, convertPattern("0000 006D 0000 0022 0157 00AC 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0689"));
        patterns.put(R.id.button_빠른메뉴, convertPattern("0000 006D 0000 0022 0157 00AC 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0689"));
        patterns.put(R.id.button_picoff, convertPattern("0000 006D 0000 0022 0157 00AC 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0689"));
        patterns.put(R.id.button_정보,   convertPattern("0000 006D 0000 0022 0157 00AC 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0689"));
        patterns.put(R.id.button_일시정지, convertPattern("0000 006D 0000 0022 0157 00AC 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0689"));
        patterns.put(R.id.button_앞으로감기, convertPattern("0000 006D 0000 0022 0157 00AC 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0689"));
        patterns.put(R.id.button_뒤로감기, convertPattern("0000 006D 0000 0022 0157 00AC 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0689"));
        patterns.put(R.id.button_전릭전, convertPattern("0000 006D 0000 0022 0157 00AC 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0689"));
        patterns.put(R.id.button_다음으로이동, convertPattern("0000 006D 0000 0022 0157 00AC 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0689"));

        // Below API 19, ConsumerIrManager is not available, so the reflected irda service is used,
        // and only when that service exists; irSupported then tells whether write_irsend was
        // found. On API 19 and later, the manager is fetched without checking irSupported;
        // transmitIr checks it instead.
        if (Build.VERSION.SDK_INT >= 19) {
            initConsumerIr();
        } else if (Build.VERSION.SDK_INT < 19 && getActivity().getSystemService("irda") != null) {
            initIrda();
            // Overrides the feature flag so that irSupported is true only when write_irsend was
            // found.
            irSupported = irsendMethod != null;
        }
        return rootView;
    }

    @Override
    public void onResume() {
        // Adds nothing beyond the superclass behaviour; all setup happens in onCreateView.
        super.onResume();
    }
}
