/*
 * Maps each button of a remote-control layout to an infrared code and sends that code when the
 * button is pressed. On API 19 and up it sends through ConsumerIrManager; below that it calls a
 * write_irsend method, found by reflection, on an "irda" system service. onCreateView inflates the
 * layout and wires a page-flip button and the code buttons to this fragment. It also converts each
 * hex code string once with convertPattern, stores the result in patterns under the button's view
 * id, and then sets up the backend for the running API level. onClick picks the send path by API
 * level; both paths read patterns and hasIrSupport, which only onCreateView fills.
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

public class RemoteFragment2 extends Fragment implements View.OnClickListener {

    /**
     * Keyed by button view id; each value is the output of convertPattern, a comma-separated
     * string whose first number is the frequency and whose remaining numbers are pulse values.
     * Rebuilt on every onCreateView.
     */
    SparseArray<String> patterns;
    /**
     * Set only on API 19 and up by initConsumerIr; transmitPattern uses it and nothing else does.
     */
    ConsumerIrManager irManager;
    /**
     * Boxed, so it is null until onCreateView assigns it; both send paths unbox it. The code
     * buttons get this fragment as listener only after the assignment.
     */
    Boolean hasIrSupport;
    /**
     * Receiver for irsendMethod; set only by initIrda, below API 19.
     */
    Object irdaService;
    /**
     * Reflected write_irsend(String) of the irda service; stays null if the lookup fails.
     */
    Method irsendMethod;

    Button flipButton;
    ViewFlipper flipper;
    View rootView;

    /**
     * Both animations are loaded in onCreateView and handed to the flipper, so every page change
     * fades.
     */
    Animation inAnimation;
    Animation outAnimation;

    @TargetApi(Build.VERSION_CODES.M)
    private void transmitPattern(View view) {
        // An id with no entry gives null here, and then nothing is sent.
        String pattern = patterns.get(view.getId());
        if (pattern != null && hasIrSupport) {

            // The string from convertPattern ends in a comma, and split drops trailing empty
            // strings. For example, "41451,416,832," splits into three parts, so pattern2 gets
            // length 2 and holds 416 and 832, skipping the frequency at index 0.
            String[] values = pattern.split(",");
            int[] pattern2 = new int[values.length - 1];
            for (int i = 0; i < pattern2.length; i++) {
                // This parse runs outside the try below, so a NumberFormatException here is not
                // caught by it.
                pattern2[i] = Integer.parseInt(values[i + 1]);
                Log.d("PATTERN", values[i + 1]);
            }
            try {
                // The same frequency and pattern are sent twice, back to back.
                irManager.transmit(Integer.parseInt(values[0]), pattern2);
                irManager.transmit(Integer.parseInt(values[0]), pattern2);
                Log.d("FREQ", values[0]);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        } else if (!hasIrSupport) {
            Toast.makeText(getActivity().getApplicationContext(), getString(R.string.no_ir_avail), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Unlike transmitPattern, this passes the whole converted string, including the leading
     * frequency and the trailing comma, as the single String argument of write_irsend.
     */
    private void sendViaIrda(View view) {
        String pattern = patterns.get(view.getId());
        if (pattern != null && hasIrSupport) {

            try {
                // irdaService is the receiver. Both fields were set together by initIrda, and
                // hasIrSupport is true on this path only when irsendMethod was found.
                irsendMethod.invoke(irdaService, pattern);
            } catch (IllegalArgumentException e) {
                // Each failure is printed and nothing else happens; the user gets no toast for a
                // failed send.
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }

        } else if (!hasIrSupport) {
            Toast.makeText(getActivity().getApplicationContext(), getString(R.string.no_ir_avail), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Input is space-separated hex words. Word 1 is ignored, word 2 gives the carrier value, and
     * words 3 and 4 are ignored; every later word is a pulse count. At least four words are
     * needed, or the removes below throw IndexOutOfBoundsException.
     */
    protected String convertPattern(String commandPattern) {

        List<String> values = new ArrayList<>(Arrays.asList(commandPattern
                .split(" ")));
        // Each remove(0) shifts the list left, so these four calls take the first four words in
        // order. Only the second word is kept, parsed as hex into freq.
        values.remove(0);
        int freq = Integer.parseInt(values.remove(0), 16);
        values.remove(0);
        values.remove(0);

        // Each pulse word is parsed as hex. For example, "0010" is 16, which becomes 416 on the
        // branch that multiplies by 26 and stays 16 on the other two.
        for (int i = 0; i < values.size(); i++) {
            // SDK_INT is checked for each pulse, but it never changes at runtime, so every pulse
            // takes the same branch. On API levels below 19 on a device whose maker is not HTC,
            // the pulse counts are used as they are.
            if (Build.VERSION.SDK_INT == 19 && Build.VERSION.RELEASE.compareTo("4.4.3") < 0) {
                // On API 19 before 4.4.3 the pulse counts are used as they are
                values.set(i,
                        Integer.toString(Integer.parseInt(values.get(i), 16)));
            } else if (Build.VERSION.SDK_INT >= 19
                    || Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
                // Pulse counts are multiplied by 26 to give durations
                values.set(i, Integer.toString(26 * Integer.parseInt(values.get(i), 16)));
            } else {
                values.set(i,
                        Integer.toString(Integer.parseInt(values.get(i), 16)));
            }
        }

        // The frequency goes in front, ahead of the pulses. With a freq word of "0064" (100),
        // 1000000 / (100 * .241246) is about 41451.4, which casts to 41451. If freq is 0, the
        // double division gives Infinity, and the cast yields Integer.MAX_VALUE.
        values.add(0, Integer.toString((int) (1000000 / (freq * .241246))));

        // Each value, the last one included, is followed by a comma. transmitPattern's split
        // relies on that trailing empty part being dropped.
        String pattern = "";
        for (String pulse : values) {
            pattern += pulse + ",";
        }
        return pattern;
    }

    /**
     * Stores the consumer IR system service for transmitPattern. onCreateView calls this only when
     * SDK_INT is 19 or more.
     */
    @TargetApi(Build.VERSION_CODES.M)
    public void initConsumerIr() {
        irManager = (ConsumerIrManager) getActivity().getSystemService(Context.CONSUMER_IR_SERVICE);
    }

    /**
     * getClass() needs a non-null service, so onCreateView checks getSystemService("irda") before
     * calling this.
     */
    public void initIrda() {
        irdaService = getActivity().getSystemService("irda");
        Class c = irdaService.getClass();
        Class[] params = new Class[1];
        params[0] = String.class;
        try {
            // getMethod finds only a public method named write_irsend with exactly one String
            // parameter. If there is none, the exception is printed and irsendMethod stays null,
            // which onCreateView then turns into hasIrSupport being false.
            irsendMethod = c.getMethod("write_irsend", params);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View view) {
        // The two conditions are complements, so exactly one send path runs per click.
        if (Build.VERSION.SDK_INT >= 19) {
            transmitPattern(view);
        } else if (Build.VERSION.SDK_INT < 19) {
            sendViaIrda(view);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false, so the fragment's container attaches the returned view itself.
        this.rootView = inflater.inflate(R.layout.fragment_layout_remote, container, false);

        flipButton = (Button) rootView.findViewById(R.id.flip2_button);
        flipper = (ViewFlipper) rootView.findViewById(R.id.view_flipper);

        inAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_in);
        outAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_out);

        flipper.setInAnimation(inAnimation);
        flipper.setOutAnimation(outAnimation);

        // showNext moves to the flipper's next child and wraps to the first after the last, using
        // the fade animations set above.
        flipButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                flipper.showNext();

            }
        });

        // The check uses the FEATURE_CONSUMER_IR package feature. Both send paths read this value.
        // Below API 19 it is replaced after initIrda runs, further down.
        hasIrSupport = getActivity().getApplicationContext().getPackageManager()
                .hasSystemFeature(PackageManager.FEATURE_CONSUMER_IR);
        ((Button)(this.rootView.findViewById(2131755295))).setOnClickListener(this);
        ((Button)(this.rootView.findViewById(2131755294))).setOnClickListener(this);
        ((Button)(this.rootView.findViewById(2131755293))).setOnClickListener(this);
        ((Button)(this.rootView.findViewById(2131755306))).setOnClickListener(this);
        ((Button)(this.rootView.findViewById(2131755296))).setOnClickListener(this);
        ((Button)(this.rootView.findViewById(2131755297))).setOnClickListener(this);
        ((Button)(this.rootView.findViewById(2131755298))).setOnClickListener(this);
        ((Button)(this.rootView.findViewById(2131755299))).setOnClickListener(this);
        ((Button)(this.rootView.findViewById(2131755300))).setOnClickListener(this);
        ((Button)(this.rootView.findViewById(2131755301))).setOnClickListener(this);
        ((Button)(this.rootView.findViewById(2131755302))).setOnClickListener(this);
        ((Button)(this.rootView.findViewById(2131755303))).setOnClickListener(this);
        ((Button)(this.rootView.findViewById(2131755304))).setOnClickListener(this);
        ((Button)(this.rootView.findViewById(2131755305))).setOnClickListener(this);
        ((Button)(this.rootView.findViewById(2131755307))).setOnClickListener(this);
        ((Button)(this.rootView.findViewById(2131755308))).setOnClickListener(this);
        ((Button)(this.rootView.findViewById(2131755309))).setOnClickListener(this);
        ((Button)(this.rootView.findViewById(2131755310))).setOnClickListener(this);
        ((Button)(this.rootView.findViewById(2131755312))).setOnClickListener(this);
        ((Button)(this.rootView.findViewById(2131755313))).setOnClickListener(this);
        ((Button)(this.rootView.findViewById(2131755314))).setOnClickListener(this);
        ((Button)(this.rootView.findViewById(2131755316))).setOnClickListener(this);
        ((Button)(this.rootView.findViewById(2131755317))).setOnClickListener(this);
        ((Button)(this.rootView.findViewById(2131755318))).setOnClickListener(this);
        ((Button)(this.rootView.findViewById(2131755319))).setOnClickListener(this);
        ((Button)(this.rootView.findViewById(2131755320))).setOnClickListener(this);
        ((Button)(this.rootView.findViewById(2131755321))).setOnClickListener(this);
        ((Button)(this.rootView.findViewById(2131755322))).setOnClickListener(this);
        ((Button)(this.rootView.findViewById(2131755323))).setOnClickListener(this);
        // Keys match the ids given click listeners just above. A listened id with no entry here,
        // such as 2131755323, finds no pattern on click and sends nothing.
        patterns = new SparseArray<String>();
        // Each code string is converted once here, when the view is created, so clicks only split
        // and parse the stored result.
        patterns.put(2131755294, convertPattern("0000 006D 0022 0002 0156 00AB 0015 0016 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 003F 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 05F7 0155 0055 0016 05F7"));
        patterns.put(2131755295, convertPattern("0000 006D 0022 0002 0157 00AB 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0016 0015 0040 0015 0040 0015 0040 0015 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 05F8 0157 0055 0015 05F8"));
        patterns.put(2131755293, convertPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 05F6 0155 0055 0016 05F6"));
        patterns.put(2131755296, convertPattern("0000 006D 0022 0002 0157 00AB 0015 0016 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 05F7 0156 0055 0016 0E44"));
        patterns.put(2131755297, convertPattern("0000 006D 0022 0002 0155 00AB 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0016 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 05F5 0156 0055 0015 05F5"));
        patterns.put(2131755298, convertPattern("0000 006D 0022 0002 0157 00AB 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 05F7 0156 0055 0016 0E44"));
        patterns.put(2131755299, convertPattern("0000 006D 0022 0002 0155 00AB 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0015 0016 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 05F4 0156 0055 0015 05F4"));
        patterns.put(2131755300, convertPattern("0000 006D 0022 0002 0154 00AA 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0015 0040 0015 0016 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 05EF 0154 0055 0016 0E30"));
        patterns.put(2131755301, convertPattern("0000 006D 0022 0002 0153 00AA 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 003F 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 05EE 0153 0055 0016 05EE"));
        patterns.put(2131755302, convertPattern("0000 006D 0022 0002 0156 00AC 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0041 0015 0015 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0015 0016 0040 0016 0040 0016 0040 0016 0040 0016 0015 0015 0015 0016 0015 0016 0016 0016 0015 0015 0015 0016 0016 0016 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 05FD 0156 0056 0016 05FD"));
        patterns.put(2131755303, convertPattern("0000 006D 0022 0002 0156 00AB 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 05F8 0156 0055 0016 0E46"));
        patterns.put(2131755304, convertPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0016 0015 0040 0015 0040 0015 0040 0015 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 05F8 0155 0055 0016 0E41"));
        patterns.put(2131755306, convertPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 003F 0016 003F 0016 003F 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 05F9 0155 0055 0016 05F9"));
        patterns.put(2131755305, convertPattern("0000 006D 0022 0002 0155 00AB 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 05F6 0156 0055 0015 05F6"));
        patterns.put(2131755307, convertPattern("0000 006D 0022 0002 0156 00AB 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 05F7 0156 0055 0015 0E44"));
        patterns.put(2131755309, convertPattern("0000 006D 0022 0002 0155 00AA 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0016 003F 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 05F0 0155 0054 0016 05F0"));
        patterns.put(2131755316, convertPattern("0000 006D 0022 0002 0155 00AA 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0015 05F2 0154 0055 0016 05F2"));
        patterns.put(2131755310, convertPattern("0000 006D 0022 0002 0154 00AA 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 0015 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 05F1 0155 0055 0016 05F1"));
        patterns.put(2131755317, convertPattern("0000 006D 0022 0002 0154 00AB 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 05F2 0154 0055 0016 05F2"));
        patterns.put(2131755319, convertPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0016 0015 0016 0015 0015 0015 0016 0016 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 0040 0016 003F 0016 0015 0016 003F 0016 003F 0016 0015 0015 0041 0015 0015 0016 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 003F 0016 0015 0016 0040 0016 05FA 0156 0055 0015 0E4A"));
        patterns.put(2131755313, convertPattern("0000 006D 0022 0002 0154 00AA 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0015 0040 0015 0015 0016 003F 0016 0015 0016 0015 0015 0016 0015 0015 0016 003F 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 05F3 0154 0055 0016 05F3"));
        patterns.put(2131755312, convertPattern("0000 006D 0022 0002 0155 00AA 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 05F2 0154 0055 0016 05F2"));
        patterns.put(2131755314, convertPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0016 0015 0040 0015 0040 0015 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0016 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 05F3 0154 0055 0016 05F3"));
        patterns.put(2131755308, convertPattern("0000 006D 0022 0002 0156 00AB 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 05F4 0155 0055 0016 05F4"));
        patterns.put(2131755318, convertPattern("0000 006D 0022 0002 0156 00AB 0015 0016 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 05F4 0155 0055 0016 05F4"));
        patterns.put(2131755320, convertPattern("0000 006D 0022 0002 0156 00AB 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 05F9 0157 0055 0015 05F9"));
        patterns.put(2131755321, convertPattern("0000 006D 0022 0002 0156 00AB 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 05F8 0157 0055 0015 05F8"));
        patterns.put(2131755322, convertPattern("0000 006D 0022 0002 0156 00AB 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 05F4 0156 0055 0015 05F4"));

        // On API levels below 19 without an "irda" service, neither backend is set up. With it,
        // hasIrSupport tells whether write_irsend was found. The click paths stop at the
        // hasIrSupport check before they use the missing fields.
        if (Build.VERSION.SDK_INT >= 19) {
            // On API 19 and up, hasIrSupport keeps the package-feature value set above.
            initConsumerIr();
        } else if (Build.VERSION.SDK_INT < 19 && getActivity().getSystemService("irda") != null) {
            // Sets up irdaService and irsendMethod together, so the two are always in step.
            initIrda();
            // Below API 19, this overwrites the package-feature result: support now means only
            // that write_irsend was found.
            hasIrSupport = irsendMethod != null;
        }

        // The same rootView is kept in a field, so later calls of this method replace it and all
        // the view fields.
        return this.rootView;
    }

    /**
     * Adds nothing beyond the superclass call; the IR setup happens in onCreateView, not on
     * resume.
     */
    @Override
    public void onResume() {
        super.onResume();
    }
}
