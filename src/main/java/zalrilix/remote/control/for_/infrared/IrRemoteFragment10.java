/*
 * Shows a set of remote-control buttons spread over the pages of a ViewFlipper and sends an
 * infrared code when one is pressed. onCreateView inflates the layout, makes the next button flip
 * pages, registers the fragment as click listener for every code button, and turns each hex code
 * string into a comma-separated "frequency,duration,..." string with toIrPattern, keyed by view id
 * in patterns. It then picks the transmitter by API level: ConsumerIrManager on KITKAT and later,
 * or a reflected write_irsend method on an "irda" system service before that. Clicks go through
 * onClick to the matching send method, which reads patterns, hasIrEmitter and the chosen manager,
 * so all of these must be set in onCreateView before any click.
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

public class IrRemoteFragment10 extends Fragment implements View.OnClickListener {

    View rootView;
    Button nextButton;
    ViewFlipper flipper;
    Animation fadeInAnimation, fadeOutAnimation;

    /**
     * Boxed flag assigned in onCreateView before any listener is registered, so the unboxing in
     * the send methods never sees null once the view exists.
     */
    Boolean hasIrEmitter;

    // IR manager
    ConsumerIrManager consumerIrManager;

    // IRDA manager
    Object irdaService;
    /**
     * Set by initIrda and left null when the service class has no public write_irsend(String)
     * method.
     */
    Method irdaWriteMethod;

    // All the patterns are stored in this SparseArray
    SparseArray<String> patterns;

    /**
     * Sends on the ConsumerIrManager path, reached from onClick on API 19 and later, and needs
     * initConsumerIr to have run. When the clicked id has no pattern but an emitter exists,
     * neither branch runs and the click does nothing.
     */
    @TargetApi(Build.VERSION_CODES.M)
    private void sendConsumerIr(View view) {

        String pattern = patterns.get(view.getId());
        if (pattern != null && hasIrEmitter) {
            String[] patt_array = pattern.split(",");
            // The first field is the carrier frequency, so one slot fewer is needed. The trailing
            // comma from toIrPattern adds no empty field, because String.split drops trailing
            // empty strings: "38028,8918,4446," gives three fields and a two-element array.
            int[] toSend = new int[patt_array.length-1];
            for(int i = 0; i < toSend.length; i++) {
                // Every field must be decimal; toIrPattern converts every hex word.
                toSend[i] = Integer.parseInt(patt_array[i+1]);
                Log.d("PATTERN", patt_array[i+1]);
            }
            try {
                // A bad frequency field also lands in the catch, since NumberFormatException is a
                // subclass of IllegalArgumentException.
                consumerIrManager.transmit(Integer.parseInt(patt_array[0]), toSend);
                // The same frame is transmitted a second time right after the first, with the same
                // frequency and durations.
                consumerIrManager.transmit(Integer.parseInt(patt_array[0]), toSend);
                // Logged only after both transmits return without an exception.
                Log.d("FREQ", patt_array[0]);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        } else if (!hasIrEmitter) {
            // Uses getActivity, so this relies on the fragment being attached when the click
            // arrives.
            Toast.makeText(
                    getActivity().getApplicationContext(),
                    getString(R.string.no_ir_emitter),
                    Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Sends the stored pattern string unchanged to the reflected write_irsend method of the "irda"
     * system service. If the lookup failed in initIrda, onCreateView sets hasIrEmitter to false, so
     * only the toast is shown.
     */
    private void sendIrdaCommand(View view) {

        String pattern = patterns.get(view.getId());
        if (pattern != null && hasIrEmitter) {
            try {
                // Passes the converted comma string, frequency first and with its trailing comma.
                // An exception thrown inside the service method arrives wrapped in
                // InvocationTargetException and is only printed.
                irdaWriteMethod.invoke(irdaService, pattern);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        } else if (!hasIrEmitter) {
            Toast.makeText(
                    getActivity().getApplicationContext(),
                    getString(R.string.no_ir_emitter),
                    Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Turns a space-separated hex code into "frequency,d1,d2,...," for both send paths. The input
     * needs at least four words, or the header removals throw IndexOutOfBoundsException; an empty
     * string splits to one word and fails on the second remove. It depends only on Build values,
     * so every code is converted the same way on one device.
     */
    protected String toIrPattern(String pattern) {
        // The list is copied into an ArrayList because the list from Arrays.asList has a fixed
        // size and would throw UnsupportedOperationException on remove.
        List<String> words = new ArrayList<String>(Arrays.asList(pattern.split(" ")));
        words.remove(0);
        // The second word is read as hex: "006D" gives 109 and "006E" gives 110.
        int hertzRate = Integer.parseInt(words.remove(0), 16);
        // The third and fourth words are dropped without being read, so however many words follow,
        // all of them are converted and sent.
        words.remove(0);
        words.remove(0);
        for (int i=0;i<words.size();i++) {
            // The test is repeated for each word but gives the same branch every time. RELEASE is
            // compared as a string, so "4.4", "4.4.1" and "4.4.2" all sort before "4.4.3" and take
            // the unscaled branch.
            if ((Build.VERSION.SDK_INT == 19) && (Build.VERSION.RELEASE.compareTo("4.4.3") < 0)) {
                // On SDK 19 before Android 4.4.3 the durations are passed as the plain decimal of
                // the hex count, so 0x0015 becomes 21 with no scaling.
                words.set(i, Integer.toString(Integer.parseInt(words.get(i), 16)));
            } else if ((Build.VERSION.SDK_INT < 19) && !(Build.MANUFACTURER.equalsIgnoreCase("HTC"))) {
                // value is converted to the plain decimal count, with no scaling
                words.set(i, Integer.toString(Integer.parseInt(words.get(i), 16)));
            } else {
                // On Android 4.4.3 and later, and on older HTC devices, each hex count is multiplied by
                // 26, so 0x0015 = 21 becomes 546. Changing this factor changes every burst length
                // sent through transmit.
                words.set(i, Integer.toString(Integer.parseInt(words.get(i), 16)*26));
            }
        }
        // The frequency is prepended after the loop, so the duration scaling never touches it. The
        // arithmetic is in double: 109 * 0.241246 = 26.295814, and 1000000 / 26.295814 = 38028.87,
        // which truncates to 38028. A rate of 0 gives infinity, and the int cast turns that into
        // Integer.MAX_VALUE.
        words.add(0, Integer.toString((int)(1000000/(hertzRate*0.241246))));
        // Every word, including the last, is followed by a comma. With only the four header words
        // the result is just the frequency and a comma, for example "38028,".
        String pat = "";
        for (String s : words) {
            pat += s + ",";
        }
        return pat;
    }

    /**
     * Must run before any sendConsumerIr call. onCreateView calls it on API 19 and later, after
     * the patterns are built, which needs no manager.
     */
    @TargetApi(Build.VERSION_CODES.M)
    public void initConsumerIr() {
        // Acquire reference to the ConsumerIrManager to transmit infrared signals
        consumerIrManager = (ConsumerIrManager) getActivity().getSystemService(Context.CONSUMER_IR_SERVICE);
    }

    /**
     * Requires a non-null "irda" service, otherwise getClass throws NullPointerException.
     * onCreateView checks the service before calling this.
     */
    public void initIrda() {
        // Acquire reference to the IrdaManager to transmit infrared signals
        irdaService = getActivity().getSystemService("irda");
        Class irdaClass = irdaService.getClass();
        Class<?>[] param = new Class[1];
        param[0] = String.class;

        // Find irda handle
        try {
            // getMethod only finds a public method, inherited ones included, that takes exactly
            // one String. On failure the field stays null and the exception is only printed.
            irdaWriteMethod = irdaClass.getMethod("write_irsend", param);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View view) {
        // Shared by every code button. The API level alone picks the path, and the two conditions
        // together cover every release.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            sendConsumerIr(view);
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            sendIrdaCommand(view);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {

        // Inflated with attachToRoot false. The returned view is added to the container by the
        // fragment framework, not by this call.
        rootView = inflater.inflate(R.layout.ir_remote_layout10, container, false);

        nextButton = (Button)rootView.findViewById(R.id.next_button);

        flipper = (ViewFlipper)rootView.findViewById(R.id.flipper);

        // Both fades are loaded from the application context and used for every page change of the
        // flipper.
        fadeInAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_in);
        fadeOutAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_out);

        flipper.setInAnimation(fadeInAnimation);
        flipper.setOutAnimation(fadeOutAnimation);

        // The next button has its own listener, so page flips never reach onClick or the patterns
        // lookup.
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                flipper.showNext();
            }
        });

        // Checked once per view creation; both send paths depend on this value, and the pre-KITKAT
        // setup below replaces it.
        hasIrEmitter = getActivity().getApplicationContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CONSUMER_IR);

        // Set onclick listeners
        ((Button) rootView.findViewById(R.id.ir_but1)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.ir_but2)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.ir_but3)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.ir_buticon)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.ir_but4)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.ir_but5)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.ir_but6)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.ir_but7)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.ir_but8)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.ir_but9)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.ir_but0)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.ir_butpower)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.ir_butmute)).setOnClickListener(this);
        ((Button) rootView.findViewById(2131755305)).setOnClickListener(this);
        ((Button) rootView.findViewById(2131755307)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.ir_butback)).setOnClickListener(this);
        ((Button) rootView.findViewById(2131755309)).setOnClickListener(this);
        ((Button) rootView.findViewById(2131755310)).setOnClickListener(this);
        ((Button) rootView.findViewById(2131755312)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.ir_butvolup)).setOnClickListener(this);
        ((Button) rootView.findViewById(2131755314)).setOnClickListener(this);
        ((Button) rootView.findViewById(2131755316)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.ir_butsource)).setOnClickListener(this);
        ((Button) rootView.findViewById(2131755318)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.ir_butvoldn)).setOnClickListener(this);
        ((Button) rootView.findViewById(2131755320)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.ir_butub)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.ir_butef)).setOnClickListener(this);
        ((Button) rootView.findViewById(2131755323)).setOnClickListener(this);

        // Initialize all the patterns at runtime
        // and put them in a SparseArray
        patterns = new SparseArray<>();

        // Each code is converted once here, so a click only splits and parses the stored string. A
        // key that no registered button uses is never sent.
        patterns.put(R.id.ir_but2, toIrPattern("0000 006D 0022 0002 0157 00AB 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0622 0156 0055 0016 0622"));
        patterns.put(R.id.ir_but1, toIrPattern("0000 006D 0022 0002 0156 00AB 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0015 0016 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 0621 0156 0055 0016 0E43"));
        patterns.put(R.id.ir_but3, toIrPattern("0000 006D 0022 0002 0156 00AD 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0040 0016 003F 0016 003F 0016 003F 0016 0016 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 0040 0016 003F 0016 003F 0016 0626 0156 0055 0016 0626"));
        patterns.put(R.id.ir_but4, toIrPattern("0000 006D 0022 0002 0157 00AB 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 003F 0016 0015 0016 003F 0016 162E 0156 0055 0015 0E48"));
        patterns.put(R.id.ir_but5, toIrPattern("0000 006D 0022 0002 0156 00AB 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 0623 0156 0055 0015 0E49"));
        patterns.put(R.id.ir_but6, toIrPattern("0000 006D 0022 0002 0157 00AB 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0015 0016 003F 0016 0015 0016 0015 0015 0016 0015 0015 0016 003F 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0624 0156 0055 0015 0E46"));
        patterns.put(R.id.ir_but7, toIrPattern("0000 006D 0022 0002 0155 00AB 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0015 0016 003F 0016 0622 0156 0055 0015 0E45"));
        patterns.put(R.id.ir_but8, toIrPattern("0000 006D 0022 0002 0155 00AB 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 0621 0156 0055 0015 0E45"));
        patterns.put(R.id.ir_but9, toIrPattern("0000 006D 0022 0002 0157 00AB 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 0623 0156 0055 0016 0E46"));
        patterns.put(R.id.ir_but0, toIrPattern("0000 006D 0022 0002 0157 00AB 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 0015 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0016 003F 0015 0040 0015 0016 0015 0040 0015 0623 0156 0055 0015 0E49"));
        // This header has different third and fourth words, but toIrPattern discards both. Only
        // the second word, 006D, and the durations after the header affect the result.
        patterns.put(R.id.ir_butpower, toIrPattern("0000 006D 0000 0022 0157 00AB 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0016 0040 0016 003F 0016 0040 0016 003F 0016 0F78"));
        // With 006E the frequency becomes 1000000 / (110 * 0.241246) = 37683.15, stored as 37683.
        patterns.put(R.id.ir_butmute, toIrPattern("0000 006E 0022 0002 0156 00AB 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0621 0155 0055 0015 0E3F"));
        patterns.put(R.id.ir_buticon, toIrPattern("0000 006D 0022 0002 0157 00AB 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0624 0156 0055 0015 0E46"));
        // These integer keys must equal the literal ids registered as click listeners above.
        // Otherwise a click finds no pattern and, with an emitter present, nothing is sent.
        patterns.put(2131755305, toIrPattern("0000 006D 0022 0002 0155 00AB 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 0621 0156 0055 0016 0E43"));
        patterns.put(2131755307, toIrPattern("0000 006E 0022 0002 0155 00AB 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 061E 0156 0055 0015 061E"));
        patterns.put(2131755309, toIrPattern("0000 006D 0022 0002 0156 00AC 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 0624 0156 0055 0016 0E44"));
        patterns.put(2131755316, toIrPattern("0000 006D 0022 0002 0156 00AB 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 003F 0015 0040 0015 0040 0015 0040 0015 0040 0015 0016 0015 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 0622 0156 0055 0016 0E46"));
        patterns.put(2131755310, toIrPattern("0000 006D 0022 0002 0157 00AB 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0016 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0624 0156 0055 0015 0E46"));
        patterns.put(R.id.ir_butsource, toIrPattern("0000 006D 0022 0002 0156 00AB 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0622 0156 0055 0015 0E45"));
        patterns.put(R.id.ir_butvoldn, toIrPattern("0000 006D 0022 0002 0157 00AB 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 0016 0015 0040 0015 003F 0016 003F 0016 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 0622 0156 0055 0015 0E45"));
        patterns.put(R.id.ir_butvolup, toIrPattern("0000 006D 0022 0002 0155 00AB 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0621 0156 0055 0015 0E45"));
        patterns.put(2131755312, toIrPattern("0000 006D 0022 0002 0155 00AB 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0016 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 0621 0155 0055 0016 0E42"));
        patterns.put(2131755314, toIrPattern("0000 006D 0022 0002 0157 00AB 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0624 0156 0055 0016 0E47"));
        patterns.put(R.id.ir_butback, toIrPattern("0000 006D 0022 0002 0156 00AB 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0016 0015 0015 0016 003F 0016 003F 0016 003F 0016 0622 0156 0055 0015 0E46"));
        patterns.put(2131755318, toIrPattern("0000 006D 0022 0002 0156 00AB 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 0015 0015 0040 0015 0622 0155 0055 0015 0E43"));
        patterns.put(2131755320, toIrPattern("0000 006D 0022 0002 0157 00AB 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0016 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 0622 0157 0055 0015 0622"));
        patterns.put(R.id.ir_butub, toIrPattern("0000 006E 0022 0002 0155 00AB 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0015 0016 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 061E 0156 0055 0015 061E"));
        // Like the power code, this one has a 0000 0022 header, which toIrPattern ignores beyond
        // the 006D rate word.
        patterns.put(R.id.ir_butef, toIrPattern("0000 006D 0000 0022 0156 00AC 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0041 0015 0040 0015 0040 0015 0041 0015 0040 0015 0015 0016 003F 0016 003F 0016 0040 0016 0040 0016 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0040 0016 0040 0016 0040 0016 0040 0016 0015 0016 0040 0016 0F7A"));
        patterns.put(2131755323, toIrPattern("0000 006E 0022 0002 0156 00AB 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0621 0155 0055 0016 0621"));

        // Set acquired service in runtime according to device OS
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // After this call, hasIrEmitter still holds the FEATURE_CONSUMER_IR result from above.
            initConsumerIr();
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
                // On older releases the reflected service is only looked up when the "irda"
                // service exists, so irdaService and irdaWriteMethod stay null otherwise;
                // sendIrdaCommand then only shows the toast.
                if (getActivity().getSystemService("irda") != null) {
                    initIrda();
                    hasIrEmitter = irdaWriteMethod != null;
                }
        }

        return rootView;
    }

    /**
     * Adds nothing to the superclass behaviour. Patterns and managers are set up only in
     * onCreateView.
     */
    @Override
    public void onResume() {
        super.onResume();
    }

}
