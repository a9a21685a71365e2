/*
 * Converts a table of hex code strings into comma-separated timing lists and sends the list bound
 * to a tapped button through the device's infrared transmitter. onCreateView drives setup: it
 * inflates the layout, decides whether IR is available, registers this fragment as click listener
 * for the remote buttons, fills patterns by running each hex string through parsePattern, and then
 * prepares the sending back end. onClick picks the back end by SDK level: ConsumerIrManager from
 * KitKat on, or a reflected write_irsend call on the "irda" system service below it. hasIrSupport,
 * patterns, irManager, irService and writeIrdaMethod carry state from setup to sending, so sending
 * relies on onCreateView having run first.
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

public class IrRemoteFragment35 extends Fragment implements View.OnClickListener {

    /**
     * Paging controls wired in onCreateView: nextButton advances viewFlipper by one child, using
     * the two fade animations below for the incoming and outgoing views.
     */
    Button nextButton;
    View rootView;
    /**
     * Boxed Boolean set in onCreateView, from the consumer-IR feature flag on KitKat and later or
     * from the presence of the "irda" service below it. It is cleared there when write_irsend
     * cannot be found. Both send paths unbox it, so they depend on onCreateView having assigned
     * it.
     */
    Boolean hasIrSupport;
    ViewFlipper viewFlipper;
    Animation inAnimation;
    Animation outAnimation;

    /**
     * Pre-KitKat back end: the object returned for the "irda" system service and its
     * write_irsend(String) method. Both are filled by initIrda, and writeIrdaMethod stays null if
     * the lookup fails.
     */
    Object irService;
    Method writeIrdaMethod;

    /**
     * Maps a button's view id to the string built by parsePattern, with the carrier value first
     * and the timings after it. It is filled in onCreateView, and an id with no entry makes both
     * send paths do nothing.
     */
    SparseArray<String> patterns;
    /**
     * KitKat-and-later back end, assigned in initConsumerIr; sendConsumerIrPattern calls it
     * directly.
     */
    ConsumerIrManager irManager;

    /**
     * Splits the stored string on commas. Element 0 is the carrier frequency and the rest become
     * the timings array, which is one element shorter than the split result. The trailing comma
     * left by parsePattern adds no empty element, because String.split drops trailing empty
     * strings. Without IR support a toast is shown instead of sending.
     */
    @TargetApi(23)
    private void sendConsumerIrPattern(View view) {

        String pattern = patterns.get(view.getId());

        // The pattern is checked first, so a supported device with no entry for the id does
        // nothing. With hasIrSupport false the else branch shows the toast whether or not a
        // pattern exists.
        if ((pattern != null) && hasIrSupport) {
            String[] irFreqPattern = pattern.split(",");
            int ir_frequency = 0;
            int[] timings = new int[irFreqPattern.length - 1];

            // Timings are parsed as decimal because parsePattern already converted every hex word
            // to a decimal string. Index i + 1 skips the frequency at index 0.
            for (int i = 0; i < timings.length; i++) {
                timings[i] = Integer.parseInt(irFreqPattern[i + 1]);
                Log.d("PATTERN", irFreqPattern[i + 1]);
            }

            // NumberFormatException is a subclass of IllegalArgumentException, so this catch
            // covers both a non-numeric frequency and a transmit call that rejects its arguments.
            // Either failure is only printed, and the user sees no message.
            try {
                ir_frequency = Integer.parseInt(irFreqPattern[0]);
                // The same frequency and timings are sent twice in a row. The frequency is logged
                // only after both calls return without an exception.
                irManager.transmit(ir_frequency, timings);
                irManager.transmit(ir_frequency, timings);
                Log.d("FREQ", irFreqPattern[0]);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        } else if (!hasIrSupport) {
            // Reached only when hasIrSupport is false; the toast uses the application context and
            // the string resource for the missing-support message.
            Toast.makeText(getActivity().getApplicationContext(), getString(R.string.text_no_ir_support), Toast.LENGTH_LONG).show();

        }
    }

    /**
     * Used below KitKat, where the command goes to the "irda" service through reflection.
     * writeIrdaMethod is set only by initIrda, which runs only when hasIrSupport is true, so the
     * null check on hasIrSupport comes first; a failed lookup sets hasIrSupport to false.
     */
    private void sendIrdaCommand(View view) {
        String irPattern;
        irPattern = patterns.get(view.getId());
        if ((irPattern != null) && hasIrSupport) {

            try {
                // The whole parsePattern string, trailing comma included, is passed as the single
                // String argument. An exception thrown inside the service arrives wrapped in
                // InvocationTargetException, and all three failures are only printed.
                writeIrdaMethod.invoke(irService, irPattern);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        } else if (!hasIrSupport) {
            Toast.makeText(getActivity().getApplicationContext(), getString(R.string.text_no_ir_support), Toast.LENGTH_LONG).show();
        }
    }
    
    /**
     * Reads space-separated hex words. Word 1 is skipped, word 2 is the frequency code, and words
     * 3 and 4 are skipped. Every later word is a timing converted to decimal by a rule chosen from
     * the SDK level, release string and manufacturer. The frequency value is put in front and
     * every element gets a trailing comma, so N input words yield N-3 numbers. Fewer than four
     * words makes remove(0) throw IndexOutOfBoundsException, and a non-hex word, including an
     * empty one from a double space, throws NumberFormatException.
     */
    protected String parsePattern(String prontoHex) {


        // Copied into a new ArrayList because the list from Arrays.asList is fixed-size and would
        // reject the remove and add calls below.
        List<String> inputData = new ArrayList<String>(Arrays.asList(prontoHex.split(" ")));

        inputData.remove(0);    // drop the first header word

        // remove returns the removed word, so the frequency code is read and taken off the list in
        // one step; the next two removes then drop the following header words.
        int frequencyHex = Integer.parseInt(inputData.remove(0), 16);   // frequency code

        inputData.remove(0);    // drop the third header word

        inputData.remove(0);    // drop the fourth header word


        for (int i = 0; i < inputData.size(); i++) {

            // KitKat before 4.4.3, and non-HTC devices below 19, keep each timing as a plain count
            // of carrier cycles, only converted from hex to decimal. Example: "0015" becomes "21".
            if ((Build.VERSION.SDK_INT == 19) && (Build.VERSION.RELEASE.compareTo("4.4.3") < 0)) {
                inputData.set(i, Integer.toString(Integer.parseInt(inputData.get(i),16)));
            } else if ((Build.VERSION.SDK_INT >= 19) || (Build.MANUFACTURER.equalsIgnoreCase("HTC"))) {
                inputData.set(i, Integer.toString((Integer.parseInt(inputData.get(i), 16) * 26)));
            } else {
                inputData.set(i, Integer.toString(Integer.parseInt(inputData.get(i),16)));
            }
        }


        // Computed from the frequency code as 1000000 / (code * 0.241246), truncated by the int
        // cast, and inserted at index 0 so it leads the list. Example: code "006D" is 109, 109 *
        // 0.241246 = 26.2958, and 1000000 / 26.2958 gives 38028. A code of 0000 divides by 0.0 in
        // double arithmetic, giving Infinity, which the cast turns into Integer.MAX_VALUE.
        inputData.add(0,Integer.toString((int) (1000000/(frequencyHex * 0.241246))));

        String result = "";

        // Each element is followed by its own comma. For example, the list [38028, 546] becomes
        // "38028,546,", and both send paths accept that form.
        for (String temp: inputData) {
            result += temp + ",";
        }

        return result;
    }

    @TargetApi(23)
    public void initConsumerIr() {
        // Only assigns irManager and does not check for a transmitter, because hasIrSupport
        // already records that. It must run before any KitKat-path send.
        irManager = (ConsumerIrManager) getActivity().getSystemService(Context.CONSUMER_IR_SERVICE);
    }

    /**
     * Looks up write_irsend(String) on the runtime class of the "irda" service. It is called only
     * when hasIrSupport is true, which below KitKat means getSystemService("irda") returned
     * non-null, so getClass has an object to work on. If the method is absent, the exception is
     * printed and writeIrdaMethod stays null, which onCreateView turns into hasIrSupport = false.
     */
    public void initIrda() {
        irService = getActivity().getSystemService("irda");
        Class irdaServiceClass = irService.getClass();
        Class[] paramTypes = new Class[1];
        paramTypes[0] = String.class;
        try {
            writeIrdaMethod = irdaServiceClass.getMethod("write_irsend", paramTypes);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onClick(View view) {

        // The two conditions are complements, so each click takes exactly one path: KitKat and
        // later use ConsumerIrManager, and earlier levels use the reflected irda call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            sendConsumerIrPattern(view);
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            sendIrdaCommand(view);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflated without attaching to the container, which is passed only for layout parameters;
        // the fragment framework attaches the returned view.
        rootView = inflater.inflate(R.layout.ir_35_layout, container, false);


        nextButton = (Button) rootView.findViewById(R.id.nextbutton_35);
        viewFlipper = (ViewFlipper) rootView.findViewById(R.id.viewFlipper_35);

        // Both animations are loaded with the application context and are reused for every
        // showNext flip.
        inAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_in);
        outAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_out);

        viewFlipper.setInAnimation(inAnimation);
        viewFlipper.setOutAnimation(outAnimation);


        // The next button has its own listener, separate from this fragment's onClick, so paging
        // never sends IR.
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                viewFlipper.showNext();
            }
        });

        // Decided before the init step at the end, which reads it to skip initIrda when the "irda"
        // service is absent. Below KitKat a non-null service counts as support only until initIrda
        // checks for the method.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            hasIrSupport = getActivity().getApplicationContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CONSUMER_IR);
        } else {
            hasIrSupport = getActivity().getSystemService("irda") != null;
        }

        // register the click listener on all remote buttons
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


        // IR pattern of each button, keyed by view id
        patterns = new SparseArray<String>();
        // Each string goes through parsePattern once, at view creation, so the conversion rule
        // reflects this device's SDK level, release and manufacturer. Every id registered as a
        // click target above gets an entry here, so a click on any of them finds a pattern. A
        // second put for the same id would replace the first.
        patterns.put(2131755294, parsePattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0625 0155 0055 0015 0E48"));
        patterns.put(2131755295, parsePattern("0000 006D 0022 0002 0155 00AC 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0625 0155 0055 0015 0E47"));
        patterns.put(2131755293, parsePattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0625 0155 0055 0015 0E47"));
        patterns.put(2131755296, parsePattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0624 0155 0055 0015 0E48"));
        patterns.put(2131755297, parsePattern("0000 006D 0022 0002 0155 00AC 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0625 0155 0055 0015 0E47"));
        patterns.put(2131755298, parsePattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0624 0155 0055 0015 0E47"));
        patterns.put(2131755299, parsePattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 0625 0155 0055 0015 0E48"));
        patterns.put(2131755300, parsePattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0624 0155 0055 0015 0E47"));
        patterns.put(2131755301, parsePattern("0000 006D 0022 0002 0155 00AC 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0625 0155 0055 0015 0E47"));
        patterns.put(2131755302, parsePattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0625 0155 0055 0015 0E47"));
        patterns.put(2131755303, parsePattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0625 0155 0055 0015 0E48"));
        patterns.put(2131755304, parsePattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0624 0155 0055 0015 0E47"));
        patterns.put(2131755306, parsePattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0625 0155 0055 0015 0E47"));
        patterns.put(2131755305, parsePattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0624 0155 0055 0015 0E48"));
        patterns.put(2131755307, parsePattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0625 0155 0055 0015 0E48"));
        patterns.put(2131755309, parsePattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0624 0155 0055 0015 0E47"));
        patterns.put(2131755316, parsePattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0625 0155 0055 0015 0E48"));
        patterns.put(2131755310, parsePattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0625 0155 0055 0015 0E48"));
        patterns.put(2131755317, parsePattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0625 0155 0055 0015 0E47"));
        patterns.put(2131755319, parsePattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0625 0155 0055 0015 0E47"));
        patterns.put(2131755313, parsePattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0625 0155 0055 0015 0E47"));
        patterns.put(2131755312, parsePattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0624 0155 0055 0015 0E48"));
        patterns.put(2131755314, parsePattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0624 0155 0055 0015 0E47"));
        patterns.put(2131755308, parsePattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0625 0155 0055 0015 0E48"));
        patterns.put(2131755318, parsePattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0624 0155 0055 0015 0E48"));
        patterns.put(2131755320, parsePattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 0625 0155 0055 0015 0E48"));
        patterns.put(2131755321, parsePattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 0625 0155 0055 0015 0E47"));
        patterns.put(2131755322, parsePattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0624 0155 0055 0015 0E47"));
        patterns.put(2131755323, parsePattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0624 0155 0055 0015 0E47"));



        // initialize the IR service
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Runs whatever the feature check returned; sendConsumerIrPattern still shows the
            // toast instead of transmitting when hasIrSupport is false.
            initConsumerIr();
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT && hasIrSupport) {
            // Runs only below KitKat when the "irda" service exists, which keeps initIrda from
            // calling getClass on null.
            initIrda();
            // hasIrSupport is narrowed to whether write_irsend was found, so sendIrdaCommand only
            // invokes writeIrdaMethod when the lookup succeeded.
            hasIrSupport = writeIrdaMethod != null;
        }

        return rootView;
    }
    /**
     * Only defers to the base class. No IR state is refreshed on resume, so hasIrSupport and
     * patterns keep the values set in onCreateView.
     */
    @Override
    public void onResume() {
        super.onResume();
    }
}
