/*
 * Shows a flipping panel of remote buttons and sends a stored infrared pattern when one is tapped.
 * onCreateView inflates the layout and makes this fragment the click listener for the remote
 * buttons. It turns each hex code into a "frequency,duration,...," string with buildPattern,
 * stores it in patternsById under the button id, and then prepares a sender. On SDK 19 and up,
 * onClick splits that string and passes it to ConsumerIrManager. Below 19 it passes the whole
 * string to write_irsend, found by reflection on the "irda" system service. hasIrEmitter, set in
 * onCreateView, decides whether a tap sends or shows a toast.
 */
package zalrilix.remote.control.for_.infrared;

import android.annotation.TargetApi;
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
 * One listener serves every remote button, and the view id picks the pattern. The flipper button
 * has its own anonymous listener.
 */
public class IrRemoteFragment80 extends Fragment implements View.OnClickListener {
    View rootView;
    ViewFlipper flipper;
    Button button;
    Animation outAnimation;
    Animation inAnimation;
    /**
     * Boxed Boolean that stays null until onCreateView sets it. Both send methods unbox it, so
     * they depend on onCreateView having run. On SDK 19 and up it comes from the consumer IR
     * system feature; below 19 it ends true only when write_irsend was found.
     */
    Boolean hasIrEmitter;
    /**
     * Maps a button's view id to buildPattern output, such as "38028,8918,4446,546,...,". The
     * string always ends in a comma, and the map is rebuilt on each onCreateView.
     */
    SparseArray<String> patternsById;
    /**
     * Set only on SDK 19 and up, by initConsumerIr.
     */
    ConsumerIrManager irManager;
    /**
     * Set only below SDK 19, by initIrda. writeIrsendMethod stays null when the service class has
     * no public write_irsend(String).
     */
    Object irdaService;
    Method writeIrsendMethod;
    /**
     * Splits the stored string at commas: element 0 is the carrier frequency in Hz and every later
     * element is a duration. So "38028,8918,4446," transmits at 38028 with {8918, 4446}.
     * String.split drops the empty piece left after the final comma, so the duration array is
     * exactly one shorter than the token array.
     */
    @TargetApi(23)
    private void sendViaConsumerIr(View view) {
        String pattern = patternsById.get(view.getId());
        if (pattern != null && hasIrEmitter) {
            String[] temp = pattern.split(",");
            int[] irPattern = new int[temp.length-1];
            for(int i = 0; i < irPattern.length; i++) {
                irPattern[i] = Integer.parseInt(temp[i+1]);
                Log.d("PATTERN", temp[i+1]);
            }
            try {
                // The same frame goes out twice in a row. An IllegalArgumentException from
                // transmit is only printed, and the tap ends without feedback.
                irManager.transmit(Integer.parseInt(temp[0]), irPattern);
                irManager.transmit(Integer.parseInt(temp[0]), irPattern);
                Log.d("FREQ", temp[0]);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        } else if (!hasIrEmitter) {
            Toast.makeText(getActivity().getApplicationContext(), getString(R.string.noir_toast_message), Toast.LENGTH_LONG).show();
        }
    }
    /**
     * Hands the buildPattern string to write_irsend unsplit, trailing comma included. Any
     * reflection failure is printed and the tap ends silently.
     */
    private void sendViaIrda(View view) {
        String pattern = patternsById.get(view.getId());
        if (pattern != null && hasIrEmitter) {
            // Invoke "write_irsend" internal method with pattern
            try {
                // writeIrsendMethod and irdaService are set only when initIrda ran on a pre-19
                // device, and hasIrEmitter is true there only when writeIrsendMethod was found.
                writeIrsendMethod.invoke(irdaService, pattern);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        } else if (!hasIrEmitter) {
            Toast.makeText(getActivity().getApplicationContext(), getString(R.string.noir_toast_message), Toast.LENGTH_LONG).show();
        }
    }
    /**
     * Expects at least four space-separated hex words: the first is discarded, the second sets the
     * carrier, the third and fourth are discarded, and every later word becomes a duration. Fewer
     * than four words makes a remove throw IndexOutOfBoundsException. A word that is not hex makes
     * parseInt throw NumberFormatException. Neither is caught here or by the caller in
     * onCreateView.
     */
    protected String buildPattern(String rawPattern) {
        // The copy into an ArrayList is needed because the list from Arrays.asList has a fixed
        // size, and remove on it would throw UnsupportedOperationException.
        List<String> list = new ArrayList<String>(Arrays.asList(rawPattern.split(" ")));
        list.remove(0);
        // Second word is the carrier divisor in hex, e.g. "006D" is 109; a zero here makes the
        // carrier frequency below infinite.
        int frequency = Integer.parseInt(list.remove(0), 16); // get frequency
        // These two words are dropped unread, so the loop below sees only durations.
        list.remove(0);
        list.remove(0);
        for (int i = 0; i < list.size(); i++) {
            // On SDK 19 before 4.4.3, and below 19 on non-HTC devices, durations stay as raw
            // counts converted to decimal; from 4.4.3, or on HTC, each count is multiplied by 26,
            // e.g. "0015" becomes 21 * 26 = 546.
            if (Build.VERSION.SDK_INT == 19 && Build.VERSION.RELEASE.compareTo("4.4.3") < 0) {
                list.set(i, Integer.toString(Integer.parseInt(list.get(i), 16))); // convert hex to dec
            } else if (Build.VERSION.SDK_INT >= 19 || Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
                list.set(i, Integer.toString(Integer.parseInt(list.get(i), 16) * 26)); // convert hex to dec, scaled by 26
            } else {
                list.set(i, Integer.toString(Integer.parseInt(list.get(i), 16))); // convert hex to dec
            }
        }
        // With 109 this is 1000000 / (109 * 0.241246) = 1000000 / 26.2958, about 38028.9, which
        // the cast below truncates to 38028. A zero divisor yields Infinity, and the int cast
        // turns that into Integer.MAX_VALUE.
        double frequencyHz = (1000000 / (frequency * 0.241246)); // calculate carrier frequency in Hz
        // Putting the frequency at index 0 ahead of the durations gives the layout that
        // sendViaConsumerIr reads back.
        list.add(0, Integer.toString((int) frequencyHz)); // add carrier frequency to pattern
        Iterator<String> itr = list.iterator(); // create iterator for list
        String pattern = "";
        while (itr.hasNext()) pattern += itr.next().toString() + ","; // create formatted string from pattern
        return pattern;
    }
    /**
     * Looks up the consumer IR service by the raw name "consumer_ir". It must run before any tap
     * on SDK 19 and up, because sendViaConsumerIr uses irManager without checking it; onCreateView
     * calls it after building the patterns.
     */
    @TargetApi(23)
    public void initConsumerIr() {
        irManager = (ConsumerIrManager)getActivity().getSystemService("consumer_ir");
    }
    /**
     * Requires getSystemService("irda") to return non-null, because getClass is called on the
     * result straight away; onCreateView checks this before calling. getMethod sees only public
     * methods, including inherited ones. If no match exists, the exception is printed and
     * writeIrsendMethod keeps its previous value, which is null on a fresh fragment.
     */
    public void initIrda() {
        irdaService = getActivity().getSystemService("irda");
        Class irdaServiceClass = irdaService.getClass();
        Class<?>[] argClass = new Class[1];
        argClass[0] = String.class;
        try {
            writeIrsendMethod = irdaServiceClass.getMethod("write_irsend", argClass);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
    }
    /**
     * The SDK level alone picks the sender. When the first test fails the second always holds, so
     * each tap reaches exactly one of the two send methods.
     */
    @Override
    public void onClick(View view) {
        if (Build.VERSION.SDK_INT >= 19) {
            sendViaConsumerIr(view);
        } else if (Build.VERSION.SDK_INT < 19) {
            sendViaIrda(view);
        }
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.plugins_layout3, container, false);

        // The flipper button and the flipper come from the inflated layout. Both animations are
        // loaded from the platform's fade resources.
        button = (Button)rootView.findViewById(R.id.flipper_button);
        flipper = (ViewFlipper)rootView.findViewById(R.id.flipper);
        inAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_in);
        outAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_out);
        flipper.setInAnimation(inAnimation);
        flipper.setOutAnimation(outAnimation);

        // This button only advances the ViewFlipper, wrapping from the last child back to the
        // first, and never reaches onClick or sends IR.
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                flipper.showNext();
            }
        });

        // Check whether the device has an IR emitter
        hasIrEmitter = getActivity().getApplicationContext().getPackageManager().hasSystemFeature("android.hardware.consumerir");

        ((Button)rootView.findViewById(2131755295)).setOnClickListener(this);
        ((Button)rootView.findViewById(2131755294)).setOnClickListener(this);
        ((Button)rootView.findViewById(2131755293)).setOnClickListener(this);
        ((Button)rootView.findViewById(2131755306)).setOnClickListener(this);
        ((Button)rootView.findViewById(2131755296)).setOnClickListener(this);
        ((Button)rootView.findViewById(2131755297)).setOnClickListener(this);
        ((Button)rootView.findViewById(2131755298)).setOnClickListener(this);
        ((Button)rootView.findViewById(2131755299)).setOnClickListener(this);
        ((Button)rootView.findViewById(2131755300)).setOnClickListener(this);
        ((Button)rootView.findViewById(2131755301)).setOnClickListener(this);
        ((Button)rootView.findViewById(2131755302)).setOnClickListener(this);
        ((Button)rootView.findViewById(2131755303)).setOnClickListener(this);
        ((Button)rootView.findViewById(2131755304)).setOnClickListener(this);
        ((Button)rootView.findViewById(2131755305)).setOnClickListener(this);
        ((Button)rootView.findViewById(2131755307)).setOnClickListener(this);
        ((Button)rootView.findViewById(2131755308)).setOnClickListener(this);
        ((Button)rootView.findViewById(2131755309)).setOnClickListener(this);
        ((Button)rootView.findViewById(2131755310)).setOnClickListener(this);
        ((Button)rootView.findViewById(2131755312)).setOnClickListener(this);
        ((Button)rootView.findViewById(2131755313)).setOnClickListener(this);
        ((Button)rootView.findViewById(2131755314)).setOnClickListener(this);
        ((Button)rootView.findViewById(2131755316)).setOnClickListener(this);
        ((Button)rootView.findViewById(2131755317)).setOnClickListener(this);
        ((Button)rootView.findViewById(2131755318)).setOnClickListener(this);
        ((Button)rootView.findViewById(2131755319)).setOnClickListener(this);
        ((Button)rootView.findViewById(2131755320)).setOnClickListener(this);
        ((Button)rootView.findViewById(2131755321)).setOnClickListener(this);
        ((Button)rootView.findViewById(2131755322)).setOnClickListener(this);
        ((Button)rootView.findViewById(2131755323)).setOnClickListener(this);
        // Built after the listeners are set, but before any tap can arrive, since taps come only
        // once the view is returned. Several buttons registered above have no entry here. For them
        // get returns null, so a tap sends nothing when an emitter exists and shows the toast when
        // none does. Each buildPattern call reads Build now, so the stored durations already use
        // this device's scaling.
        patternsById = new SparseArray<String>();
        // build pattern string and save as objects for future use
        patternsById.put(2131755294, buildPattern("0000 006D 0022 0002 0157 00AB 0015 0016 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 05F9 0156 0055 0016 05F9"));
        patternsById.put(2131755295, buildPattern("0000 006D 0022 0002 0157 00AB 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0016 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 05F9 0156 0055 0015 0E47"));
        // Here the second word is 0075 (117), so the carrier works out to 1000000 / (117 *
        // 0.241246), about 35428 Hz, rather than 38028.
        patternsById.put(2131755293, buildPattern("0000 0075 0022 0002 0140 00A1 0014 0014 0015 0014 0015 003B 0015 003B 0015 003B 0015 0014 0014 0014 0015 0014 0015 003B 0015 003B 0015 0014 0014 0014 0015 0014 0015 003B 0015 003B 0015 003B 0015 0014 0014 0015 0014 0014 0015 0014 0015 0014 0014 0014 0015 003B 0007 0022 0015 003B 0015 003B 0015 003B 0015 003B 0002 004E 0015 003B 0001 0027 0014 003C 0014 0596 0140 004F 0015 0596"));
        patternsById.put(2131755296, buildPattern("0000 006D 0022 0002 0156 00AC 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0016 003F 0016 003F 0016 0015 0015 0016 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 0016 0015 0015 0016 0016 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 05FA 0156 0055 0015 0E4A"));
        patternsById.put(2131755297, buildPattern("0000 006D 0022 0002 0157 00AB 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 05F9 0156 0055 0015 0E48"));
        patternsById.put(2131755298, buildPattern("0000 006D 0022 0002 0155 00AC 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 05F6 0155 0055 0015 0E41"));
        patternsById.put(2131755299, buildPattern("0000 006D 0022 0002 0156 00AB 0016 0015 0015 0016 0015 003F 0016 003F 0016 003F 0016 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 05F9 0156 0055 0015 0E48"));
        patternsById.put(2131755300, buildPattern("0000 006D 0022 0002 0156 00AB 0016 0015 0015 0016 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 05F9 0156 0055 0015 0E48"));
        patternsById.put(2131755301, buildPattern("0000 006D 0022 0002 0157 00AB 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0016 003F 0016 003F 0015 0040 0015 0040 0015 0040 0015 05FA 0156 0055 0015 0E49"));
        patternsById.put(2131755302, buildPattern("0000 006D 0022 0002 0156 00AB 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 05F9 0156 0055 0015 0E47"));
        patternsById.put(2131755303, buildPattern("0000 006D 0022 0002 0156 00AC 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0016 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 05F8 0156 0055 0015 0E45"));
        patternsById.put(2131755304, buildPattern("0000 006D 0022 0002 0157 00AB 0015 0016 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 05F9 0156 0055 0015 0E47"));
        patternsById.put(2131755306, buildPattern("0000 006D 0022 0002 0157 00AB 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 05FA 0156 0055 0015 0E49"));
        // Divisor 006E (110) gives 1000000 / 26.537, about 37683 Hz, for this entry.
        patternsById.put(2131755305, buildPattern("0000 006E 0022 0002 0154 00AA 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0016 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 05F1 0155 0055 0015 05F1"));
        patternsById.put(2131755309, buildPattern("0000 006D 0022 0002 0155 00AB 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 05F7 0155 0055 0015 0E43"));
        patternsById.put(2131755316, buildPattern("0000 006D 0022 0002 0157 00AB 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0016 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 05FA 0156 0055 0015 0E4A"));
        patternsById.put(2131755310, buildPattern("0000 006D 0022 0002 0156 00AB 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0040 0015 0016 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 05F8 0157 0055 0015 05F8"));
        patternsById.put(2131755317, buildPattern("0000 006D 0022 0002 0157 00AB 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0016 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 05F9 0157 0055 0015 05F9"));
        patternsById.put(2131755319, buildPattern("0000 006D 0022 0002 0156 00AB 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0016 003F 0015 0040 0015 0016 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 0015 0015 0040 0015 0016 0015 003F 0016 003F 0016 003F 0016 05F8 0156 0055 0016 05F8"));
        patternsById.put(2131755313, buildPattern("0000 006D 0022 0002 0156 00AB 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0016 003F 0015 0040 0015 0016 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 0015 0015 0040 0015 0016 0015 003F 0016 003F 0016 003F 0016 05F8 0156 0055 0016 05F8"));
        patternsById.put(2131755312, buildPattern("0000 006D 0022 0002 0157 00AB 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0016 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 05F9 0156 0055 0016 05F9"));
        patternsById.put(2131755314, buildPattern("0000 006D 0022 0002 0157 00AB 0015 0015 0016 0015 0016 003F 0016 0040 0016 003F 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 0015 0015 0016 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 0040 0016 0015 0016 0040 0016 0015 0015 0040 0015 0040 0015 0040 0015 05FA 0156 0056 0016 05FA"));
        patternsById.put(2131755308, buildPattern("0000 006D 0022 0002 0157 00AB 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 0016 0015 0040 0015 0040 0015 0040 0015 003F 0016 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 05F8 0157 0054 0016 05F8"));
        patternsById.put(2131755318, buildPattern("0000 006D 0022 0002 0157 00AB 0015 0016 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 05FA 0156 0055 0016 05FA"));
        // Runs last, after patternsById is filled. Below SDK 19 it overwrites the system-feature
        // result set earlier.
        if (Build.VERSION.SDK_INT >= 19) {
            initConsumerIr();
        } else if (Build.VERSION.SDK_INT < 19) {
            // hasIrEmitter first acts as a guard, true only when an "irda" service exists, so that
            // initIrda is not called on null. It is then replaced by whether write_irsend was
            // found.
            hasIrEmitter = getActivity().getSystemService("irda") != null;
            if (hasIrEmitter) initIrda();
            hasIrEmitter = writeIrsendMethod != null;
        }

        return rootView;
    }
    /**
     * Adds nothing to the superclass. Patterns and IR services are prepared only in onCreateView.
     */
    @Override
    public void onResume(){
        super.onResume();

    }
}
