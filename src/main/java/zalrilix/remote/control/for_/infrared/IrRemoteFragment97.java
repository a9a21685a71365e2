/*
 * Runs a paged infrared remote. onCreateView inflates a ViewFlipper layout, lets a next button
 * step through its pages, registers this fragment as the click listener on 29 buttons and maps
 * each of those button ids to a transmit string that buildPattern builds from a hex code. It also
 * decides whether the device can emit IR and prepares one of two back ends: ConsumerIrManager from
 * KitKat on, or a write_irsend method found by reflection on the "irda" system service below
 * KitKat. onClick looks up the tapped button's string and sends it through the back end that
 * matches the SDK level, or shows a toast when no emitter was found. Because onCreateView sets
 * patterns, hasIrEmitter and the back-end fields, clicks depend on it having run first.
 */
package zalrilix.remote.control.for_.infrared;

import android.annotation.TargetApi;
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

public class IrRemoteFragment97 extends Fragment implements View.OnClickListener {
    /**
     * Set in onCreateView from the platform feature check on KitKat and up, or from whether an
     * "irda" service exists below KitKat. Below KitKat it is cleared again if write_irsend can't
     * be found. Both send paths read it as an unboxed boolean.
     */
    Boolean hasIrEmitter;
    /**
     * Holds the write_irsend(String) method found by reflection on the irda service. It stays null
     * from KitKat on, and also when the lookup fails.
     */
    Method irsendMethod;
    /**
     * Object returned by getSystemService("irda"). It is only set below KitKat and serves as the
     * receiver when irsendMethod is invoked.
     */
    Object irdaService;
    /**
     * Maps a button's view id to its "frequency,duration,...," string. It is rebuilt in every
     * onCreateView, and an id with no entry gives null, so nothing is sent for it.
     */
    SparseArray<String> patterns;
    /**
     * Fetched from KitKat on, even when hasIrEmitter turns out false. transmitPattern checks that
     * flag before touching it.
     */
    ConsumerIrManager irManager;

    /**
     * Holds the pages of buttons. nextButton advances it, and the two fade animations below play
     * on each page change.
     */
    ViewFlipper flipper;
    Button nextButton;
    Animation inAnimation;
    Animation outAnimation;

    /**
     * The same view that onCreateView returns. The method assigns it here through a local variable
     * of the same name.
     */
    View rootView;

    /**
     * Sends the tapped button's pattern through ConsumerIrManager. Element 0 of the comma split is
     * the carrier frequency and the rest become the int duration array, so "38028,546,546," gives
     * frequency 38028 and message {546, 546}. The trailing comma left by buildPattern does no
     * harm, because String.split drops trailing empty strings.
     */
    @TargetApi(Build.VERSION_CODES.M)
    private void transmitPattern(View view) {
        String pattern = patterns.get(view.getId());

        if (pattern != null && hasIrEmitter) {
            String[] parts = pattern.split(",");
            // The array has one slot fewer than parts, because parts[0] is the frequency and not a
            // duration.
            int message[] = new int[parts.length - 1];
            for (int i = 0; i < message.length; i++) {
                // The index is shifted by one to skip the frequency. A part that isn't a decimal
                // number throws NumberFormatException, which is not caught here.
                message[i] = Integer.parseInt(parts[i + 1]);
                Log.d("PATTERN", parts[i + 1]);
            }
            try {
                // The same frame is transmitted twice, back to back. If the first call throws
                // IllegalArgumentException, the second call is skipped and the exception is only
                // printed.
                irManager.transmit(Integer.parseInt(parts[0]), message);
                irManager.transmit(Integer.parseInt(parts[0]), message);
                Log.d("FREQ", parts[0]);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        } else if (!hasIrEmitter) {
            // Reached whenever hasIrEmitter is false, whatever the pattern. A null pattern on a
            // device with an emitter falls through silently.
            Toast.makeText(getActivity().getApplicationContext(), getString(R.string.noIrSensor), Toast.LENGTH_LONG)
                    .show();
        }
    }

    /**
     * Pre-KitKat counterpart of transmitPattern. It passes the whole pattern string, frequency and
     * trailing comma included, as the single argument to the reflected write_irsend on
     * irdaService. Reflection failures are only printed, including an exception thrown inside
     * write_irsend, which arrives wrapped as InvocationTargetException.
     */
    private void sendViaIrda(View view) {
        String pattern = patterns.get(view.getId());
        // Below KitKat, onCreateView clears hasIrEmitter when the method lookup fails, so
        // irsendMethod is non-null whenever this branch runs after onCreateView.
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
            Toast.makeText(getActivity().getApplicationContext(), getString(R.string.noIrSensor), Toast.LENGTH_LONG)
                    .show();
        }
    }

    // Converts a Pronto hex code into "frequency,duration,duration,..." form.
    protected String buildPattern(String irPattern) {
        // Splits on single spaces, so the input must be hex words separated by exactly one space.
        // The ArrayList copy is needed because the Arrays.asList view is fixed-size and can't take
        // remove or add.
        List<String> pattern = new ArrayList<String>(Arrays.asList(irPattern.split(" ")));
        // Drops the first word, which is 0000 in every code in this file, without reading it.
        pattern.remove(0);
        // The second word sets the frequency. For 006D: 109 * 0.241246 = 26.2958, and 1000000 /
        // 26.2958 = 38028.9, which the int cast truncates to 38028 rather than rounding.
        int frequency = (int) (1000000 / (Integer.parseInt(pattern.remove(0), 16) * 0.241246));
        // Drops the next two words (0022 and 0002 in these codes) without reading them, so every
        // word left, the final ones included, is treated as a duration.
        pattern.remove(0);
        pattern.remove(0);
        // Rewrites each remaining hex word in place as a decimal string. The scale used depends
        // only on the device's SDK level, release and manufacturer, so the same code can give
        // different output on different devices.
        for (int i = 0; i < pattern.size(); i++) {
            // API 19 before 4.4.3, and non-HTC devices below 19, get the durations as plain
            // decimal carrier-cycle counts. The other branch turns them into microseconds.
            if (Build.VERSION.SDK_INT == 19 && Build.VERSION.RELEASE.compareTo("4.4.3") < 0) {
                // The release check is a string comparison. "4.4.2" sorts before "4.4.3" and lands
                // here, while "4.4.4" does not and falls to the next test, which SDK 19 satisfies.
                pattern.set(i, Integer.toString(Integer.parseInt(pattern.get(i), 16)));
            } else if (Build.VERSION.SDK_INT >= 19 ||
                    Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
                // durations are expected in microseconds here instead of carrier cycles
                pattern.set(i, Integer.toString((Integer.parseInt(pattern.get(i), 16) * 2) * 13));
            } else {
                // Only an SDK below 19 on a non-HTC device reaches this branch. Here 0015 stays a
                // count of 21, whereas the branch above turns it into 21 * 2 * 13 = 546.
                pattern.set(i, Integer.toString(Integer.parseInt(pattern.get(i), 16)));
            }
        }
        // The frequency goes back to the front, so the result puts the frequency first, as
        // transmitPattern expects at parts[0].
        pattern.add(0, Integer.toString(frequency));
        // Every element, the last one included, is followed by a comma, giving for example
        // "38028,546,546,".
        String finalPattern = "";
        for (String s : pattern) {
            finalPattern += s + ",";
        }
        return finalPattern;
    }

    /**
     * Fetches the platform IR service by its service name. onCreateView calls this on KitKat and
     * up regardless of hasIrEmitter.
     */
    @TargetApi(Build.VERSION_CODES.M)
    public void initConsumerIr() {
        irManager = (ConsumerIrManager) getActivity().getSystemService("consumer_ir");
    }

    /**
     * Looks up write_irsend(String) by reflection on the runtime class of whatever object the
     * "irda" service returns. getMethod only finds public methods, inherited ones included.
     */
    public void initIrda() {
        // Only reached below KitKat when the "irda" service exists. A null service here would
        // fail at getClass.
        irdaService = getActivity().getSystemService("irda");
        // Parameter signature for the lookup: exactly one String.
        Class[] argsClasses = new Class[1];
        argsClasses[0] = String.class;
        final Class irdaClass = irdaService.getClass();
        try {
            // If the method is absent, irsendMethod stays null and onCreateView then clears
            // hasIrEmitter.
            irsendMethod = irdaClass.getMethod("write_irsend", argsClasses);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
    }

    /**
     * Shared listener for all pattern buttons; the next button has its own listener. It routes by
     * SDK level, so each tap takes exactly one path: ConsumerIrManager on KitKat and up, the
     * reflected irda call below.
     */
    @Override
    public void onClick(View view) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
            transmitPattern(view);
        else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT)
            sendViaIrda(view);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false, so the container only supplies layout parameters and the
        // framework attaches the returned view.
        View rootView = inflater.inflate(R.layout.fragment_ir_remote_97, container, false);

        this.rootView = rootView;

        nextButton = (Button) rootView.findViewById(R.id.nextBtn97);
        flipper = (ViewFlipper) rootView.findViewById(R.id.viewBtnFlipper97);
        // Both animations come from the platform fade resources and are loaded with the
        // application context.
        inAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_in);
        outAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_out);
        flipper.setInAnimation(inAnimation);
        flipper.setOutAnimation(outAnimation);

        // Advances the flipper one page per tap. This listener is separate from onClick, so taps
        // on the next button never reach the pattern map.
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                flipper.showNext();
            }
        });

        // From KitKat on, the answer comes from the FEATURE_CONSUMER_IR system feature; below it,
        // from whether an "irda" system service exists. Below KitKat the value is refined after
        // initIrda runs.
        hasIrEmitter = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
                ? getActivity().getApplicationContext().getPackageManager()
                .hasSystemFeature(PackageManager.FEATURE_CONSUMER_IR)
                : getActivity().getSystemService("irda") != null;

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

        // Each of the 29 buttons registered above has an entry here, so every tap on one of them
        // finds a pattern. Registering the listeners before this map exists works because clicks
        // are delivered on the same thread and can't arrive before onCreateView returns.
        patterns = new SparseArray<String>();
        // Each entry pairs a button id with a hex code in the word layout that buildPattern
        // expects. The ids are the same literals used for the listeners.
        patterns.put(2131755294, buildPattern(
                "0000 006D 0022 0002 0156 00AB 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0015 0016 0015 0016 003F 0016 0015 0015 0016 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 05FB 0156 0055 0016 05FB"));
        patterns.put(2131755295, buildPattern(
                "0000 006D 0022 0002 0156 00AC 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 0040 0016 0040 0016 05FA 0157 0056 0015 05FA"));
        patterns.put(2131755293, buildPattern(
                "0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0689 0157 0056 0015 0E94"));
        patterns.put(2131755296, buildPattern(
                "0000 006D 0022 0002 0156 00AC 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 003F 0016 003F 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 05F9 0156 0055 0016 0E44"));
        patterns.put(2131755297, buildPattern(
                "0000 006D 0022 0002 0155 00AC 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 05F9 0155 0055 0016 0E43"));
        patterns.put(2131755298, buildPattern(
                "0000 006D 0022 0002 0156 00AB 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 05F7 0155 0055 0015 0E42"));
        patterns.put(2131755299, buildPattern(
                "0000 006D 0022 0002 0156 00AB 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0015 0040 0015 05F9 0155 0055 0015 0E43"));
        patterns.put(2131755300, buildPattern(
                "0000 006D 0022 0002 0156 00AB 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0016 0015 003F 0016 003F 0016 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 05F7 0156 0055 0015 0E43"));
        patterns.put(2131755301, buildPattern(
                "0000 006D 0022 0002 0156 00AB 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 05F8 0156 0055 0016 0E45"));
        patterns.put(2131755302, buildPattern(
                "0000 006D 0022 0002 0157 00AB 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 003F 0016 003F 0015 0040 0015 0040 0015 0040 0015 05FB 0156 0055 0015 0E49"));
        patterns.put(2131755303, buildPattern(
                "0000 006D 0022 0002 0156 00AB 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0016 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 05F7 0156 0055 0015 0E43"));
        patterns.put(2131755304, buildPattern(
                "0000 006D 0022 0002 0156 00AB 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 05F7 0156 0055 0015 0E43"));
        patterns.put(2131755306, buildPattern(
                "0000 006D 0022 0002 0155 00AB 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0040 0015 0016 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 05F6 0155 0055 0016 0E43"));
        patterns.put(2131755305, buildPattern(
                "0000 006D 0022 0002 0157 00AB 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0016 0015 0040 0015 0015 0016 003F 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 003F 0016 05F9 0156 0055 0015 0E49"));
        patterns.put(2131755307, buildPattern(
                "0000 006D 0022 0002 0157 00AB 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 003F 0016 05F9 0156 0055 0015 0E49"));
        patterns.put(2131755309, buildPattern(
                "0000 006D 0022 0002 0156 00AB 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 05F8 0157 0055 0016 05F8"));
        patterns.put(2131755316, buildPattern(
                "0000 006D 0022 0002 0156 00AB 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0016 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 05F9 0157 0055 0015 05F9"));
        patterns.put(2131755310, buildPattern(
                "0000 006D 0022 0002 0156 00AC 0016 0015 0016 0016 0015 0015 0016 0015 0016 0015 0015 0041 0015 0041 0015 0016 0015 0041 0015 0040 0016 0040 0016 003F 0016 0040 0016 0015 0016 0016 0016 0040 0016 0040 0016 0040 0016 0015 0015 0040 0015 0040 0015 0015 0016 0015 0016 0016 0015 0015 0016 0015 0016 0040 0016 0015 0015 0015 0016 0040 0016 0040 0016 0040 0016 05FA 0156 0056 0016 0E4B"));
        patterns.put(2131755317, buildPattern(
                "0000 006D 0022 0002 0156 00AB 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0040 0015 003F 0016 003F 0016 05F8 0156 0055 0016 0E45"));
        patterns.put(2131755319, buildPattern(
                "0000 006D 0022 0002 0156 00AB 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0015 0016 0015 0040 0015 0040 0015 003F 0016 0015 0016 003F 0016 05F8 0157 0055 0015 05F8"));
        patterns.put(2131755313, buildPattern(
                "0000 006D 0022 0002 0157 00AB 0015 0016 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0040 0016 0015 0016 003F 0016 003F 0016 0040 0016 003F 0016 003F 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0016 0016 0015 0016 003F 0016 0040 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 003F 0016 05F9 0156 0055 0015 0E4B"));
        patterns.put(2131755312, buildPattern(
                "0000 006D 0022 0002 0156 00AC 0016 0015 0016 0015 0015 0015 0016 0015 0016 0016 0015 0041 0015 0041 0015 0016 0015 0040 0015 0040 0015 0040 0016 003F 0016 003F 0016 0016 0016 0016 0016 0040 0016 003F 0016 0016 0015 0016 0016 0040 0016 003F 0016 0016 0016 0040 0016 0015 0015 0015 0016 003F 0016 0040 0016 0016 0016 0015 0015 0041 0015 0015 0016 0040 0016 05FA 0156 0056 0016 0E4B"));
        patterns.put(2131755314, buildPattern(
                "0000 006D 0022 0002 0156 00AB 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0041 0015 0041 0015 0015 0016 003F 0016 0040 0016 003F 0016 003F 0016 0040 0016 0015 0016 0015 0015 0040 0015 0015 0016 0016 0016 0015 0015 0041 0015 0040 0015 0015 0016 0040 0016 0015 0016 0040 0016 003F 0016 003F 0016 0015 0015 0016 0015 0040 0015 0015 0016 003F 0016 05F9 0156 0055 0015 0E4B"));
        patterns.put(2131755308, buildPattern(
                "0000 006D 0022 0002 0156 00AC 0016 0015 0015 0016 0015 0015 0016 0016 0016 0015 0015 0040 0015 0040 0015 0015 0016 0040 0016 0040 0016 003F 0016 003F 0016 0040 0016 0015 0016 0015 0015 0041 0015 0040 0015 0040 0015 0041 0015 0040 0015 0041 0015 0015 0016 0040 0016 0015 0016 0015 0015 0015 0016 0016 0016 0015 0015 0017 0015 0041 0015 0015 0016 0040 0016 05FA 0156 0056 0015 0E4D"));
        patterns.put(2131755318, buildPattern(
                "0000 006D 0022 0002 0157 00AC 0015 0015 0016 0015 0016 0016 0015 0015 0016 0015 0016 003F 0016 003F 0016 0016 0015 0041 0015 0040 0015 0041 0015 0041 0015 0040 0015 0015 0016 0015 0016 003F 0016 0015 0016 0016 0015 0041 0015 0015 0016 0040 0016 0015 0016 003F 0016 0015 0015 0041 0015 0041 0015 0015 0016 003F 0016 0016 0016 003F 0016 0015 0015 0040 0015 05FC 0156 0055 0015 0E4D"));
        patterns.put(2131755320, buildPattern(
                "0000 006D 0022 0002 0157 00AB 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 0040 0016 003F 0016 003F 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 05F9 0157 0055 0015 05F9"));
        patterns.put(2131755321, buildPattern(
                "0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0015 0016 0040 0016 003F 0016 0015 0016 003F 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0016 0015 0015 0041 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 0040 0016 05FA 0156 0055 0016 05FA"));
        patterns.put(2131755322, buildPattern(
                "0000 006D 0022 0002 0156 00AC 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 05FA 0156 0055 0016 05FA"));
        patterns.put(2131755323, buildPattern(
                "0000 006D 0022 0002 0157 00AB 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0016 003F 0016 05F7 0155 0055 0016 05F7"));

        // Back-end setup runs after hasIrEmitter is known. From KitKat on, the IR manager is
        // always fetched; below it, initIrda runs only when an irda service was found, since a
        // missing service would fail inside initIrda.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            initConsumerIr();
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT && hasIrEmitter) {
            initIrda();
            // Clears hasIrEmitter when write_irsend wasn't found, so sendViaIrda shows the
            // no-emitter toast instead of invoking a null Method.
            hasIrEmitter = irsendMethod != null;
        }
        // Returns the same view that was stored in the rootView field.
        return rootView;
    }

    /**
     * Only defers to the Fragment implementation. No IR state is refreshed on resume, so
     * hasIrEmitter, patterns and the back-end fields keep the values set in onCreateView.
     */
    @Override
    public void onResume() {
        super.onResume();
    }

}
