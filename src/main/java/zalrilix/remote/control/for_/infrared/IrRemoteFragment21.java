/*
 * Turns a grid of buttons into an infrared remote, sending one fixed Pronto-coded frame per
 * button. onCreateView inflates the layout and registers the fragment as click listener for 29
 * buttons. It also fills patterns with one comma-separated string per button id, each built by
 * buildPattern: carrier frequency first, then burst durations. onClick picks a sender by API
 * level: from 19 up, sendConsumerIr parses the string back into ints for ConsumerIrManager; below
 * 19, sendIrda passes the whole string to a write_irsend method found by reflection on the "irda"
 * system service. hasIr, set in onCreateView, gates both senders, which show a toast when it is
 * false.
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
 * Every field is filled in onCreateView, so onClick and the senders depend on that method having
 * run first.
 */
public class IrRemoteFragment21 extends Fragment implements View.OnClickListener {

    View rootView;
    /**
     * Keyed by button view id; each value is "frequency,duration,duration,...," with a trailing
     * comma, as produced by buildPattern.
     */
    SparseArray<String> patterns;
    ConsumerIrManager consumerIr;
    /**
     * Boxed Boolean, null until onCreateView assigns it; both senders unbox it when they test it.
     */
    Boolean hasIr;
    /**
     * irsendMethod and irService are filled only by initIrda, so they stay null on API 19 and
     * above.
     */
    Method irsendMethod;
    Object irService;

    /**
     * A separate button steps this flipper through its child views, fading between them.
     */
    ViewFlipper flipper;
    Animation fadeIn;
    Animation fadeOut;

    Button flipButton;

    /**
     * Splits the clicked button's string on commas, treating element 0 as the carrier frequency
     * and the rest as the int pattern for ConsumerIrManager. When the id has no entry but hasIr is
     * true, the method does nothing.
     */
    @TargetApi(Build.VERSION_CODES.M)
    private void sendConsumerIr(View v){
        int id = v.getId();
        String patternStr = patterns.get(id);

        if (patternStr != null && hasIr) {
            String[] patternStrArray = patternStr.split(",");
            // One shorter than the split array because element 0 is the frequency. The trailing
            // comma left by buildPattern adds no empty element, since String.split drops trailing
            // empty strings.
            int[] pattern = new int[patternStrArray.length - 1];
            for (int i = 0; i < pattern.length; i++) {
                pattern[i] = Integer.parseInt(patternStrArray[i + 1]);
                Log.d("PATTERN", patternStrArray[i + 1]);
            }
            try {
                // The same frame is transmitted twice in a row. NumberFormatException extends
                // IllegalArgumentException, so a non-numeric frequency is also caught here,
                // printed and dropped.
                consumerIr.transmit(Integer.parseInt(patternStrArray[0]), pattern);
                consumerIr.transmit(Integer.parseInt(patternStrArray[0]), pattern);
                Log.d("FREQ", patternStrArray[0]);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }else if(!hasIr){
            Toast.makeText(getActivity().getApplicationContext(), getString(R.string.none_irsender)
                    , Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Passes the built string unchanged, leading frequency and trailing comma included, to the
     * reflected write_irsend method.
     */
    private void sendIrda(View v) {
        int id = v.getId();
        String patternStr = patterns.get(id);

        if (patternStr != null && hasIr) {
            try {
                // Reflection failures, and any exception thrown inside write_irsend (wrapped as
                // InvocationTargetException), are printed and the click has no other effect.
                irsendMethod.invoke(irService, patternStr);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        }else if(!hasIr){
            Toast.makeText(getActivity().getApplicationContext(), getString(R.string.none_irsender)
                    , Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Converts a space-separated Pronto hex string into "frequency,value,value,...," by dropping
     * the first four words, scaling the rest per device, and prepending the frequency. For "0000
     * 006D 0022 0002 0157 00AC 0015 ..." on API 19 from 4.4.3 up, the result begins
     * "38028,8918,4472,546,".
     */
    protected String buildPattern(String irdata) {
        // Copied into an ArrayList because the list from Arrays.asList is fixed-size and the
        // remove calls below would throw UnsupportedOperationException.
        List<String> encoded = new ArrayList<String>(Arrays.asList(irdata.split(" ")));
        encoded.remove(0); // leading header word, not used
        // carrier frequency in Hz, derived from the hex clock word
        int timerval = (int)(1000000/(Integer.parseInt(encoded.remove(0), 16) * 0.241246));
        encoded.remove(0); // the two pair-count words are not used
        encoded.remove(0);
        // Each remaining word is rewritten in place. The device tests are re-evaluated per word
        // but give the same branch every time.
        for (int x = 0; x < encoded.size(); x++) {
            // On API 19 before 4.4.3, and on non-HTC devices below 19, the hex word only becomes
            // decimal and stays a carrier-cycle count, e.g. 0015 becomes 21.
            if(Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT && Build.VERSION.RELEASE.compareTo("4.4.3") < 0) {
                // Build.VERSION.RELEASE is compared to "4.4.3" lexicographically as a string, so
                // "4.4.2" and "4.4" both count as lower.
                encoded.set(x, Integer.toString(Integer.parseInt(encoded.get(x), 16)));
            }else if(Build.VERSION.SDK_INT >= 19 || Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
                // Multiplying by a fixed 26 turns carrier-cycle counts into roughly microseconds,
                // since one cycle at 38028 Hz lasts about 26.3 µs. For example, 0015 (21) becomes
                // 546 and 0157 (343) becomes 8918. The factor does not follow the clock word, so
                // other carrier frequencies get the same 26.
                encoded.set(x, Integer.toString(Integer.parseInt(encoded.get(x), 16) * 26));
            }else {
                // Below API 19 on a non-HTC device the values remain cycle counts.
                encoded.set(x, Integer.toString(Integer.parseInt(encoded.get(x), 16)));
            }
        }
        // Inserted after the loop so the frequency is never scaled and sits at index 0, where
        // sendConsumerIr reads it.
        encoded.add(0, Integer.toString(timerval));
        // A comma follows every item, the last included, so the string always ends with a comma.
        String pattern = "";
        for (String item : encoded) {
            pattern = pattern + item + ",";
        }
        return pattern;
    }

    @TargetApi(Build.VERSION_CODES.M)
    public void initConsumerIr(){
        consumerIr = (ConsumerIrManager) getActivity().getSystemService(Context.CONSUMER_IR_SERVICE);
    }

    /**
     * Looks up a one-argument method "write_irsend(String)" on whatever object the "irda" service
     * returns. If the method is missing, irsendMethod stays null, so onCreateView sets hasIr false.
     */
    public void initIrda(){
        // getClass below would throw NullPointerException if the service were missing.
        // onCreateView calls this method only after checking that getSystemService("irda") is
        // non-null.
        irService = getActivity().getSystemService("irda");
        Class<? extends Object> c = irService.getClass();
        // getMethod matches parameter types exactly and finds only public methods, so the target
        // must be public and take exactly one String.
        Class[] cArg = new Class[1];
        cArg[0] = String.class;
        try {
            irsendMethod = c.getMethod("write_irsend", cArg);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        // The else-if test is always true when reached, so each click goes to exactly one sender.
        if (Build.VERSION.SDK_INT >= 19) {
            sendConsumerIr(v);
        } else if (Build.VERSION.SDK_INT < 19) {
        	sendIrda(v);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        rootView = inflater
                .inflate(R.layout.fragment_main2, container, false);
        flipButton = (Button) rootView.findViewById(R.id.selectButton2);
        flipper = (ViewFlipper) rootView.findViewById(R.id.flipper2);
        // Both fade animations are loaded from the platform's built-in resources and reused for
        // every flip.
        fadeIn = AnimationUtils.loadAnimation(getContext().getApplicationContext(),
                android.R.anim.fade_in);
        fadeOut = AnimationUtils.loadAnimation(getContext().getApplicationContext(),
                android.R.anim.fade_out);
        flipper.setInAnimation(fadeIn);
        flipper.setOutAnimation(fadeOut);

        flipButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ViewFlipper's showNext wraps from the last child back to the first, so the
                // button cycles through the pages endlessly.
                flipper.showNext();
            }
        });
        // On API 19 and above this feature check is the only thing that decides hasIr. Below 19 it
        // may be replaced after the irda lookup further down.
        hasIr = getActivity().getApplicationContext().getPackageManager().hasSystemFeature("android.hardware.consumerir");
        ((Button)rootView.findViewById(R.id.button2)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.button1)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.button3)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.button13)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.button4)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.button5)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.button6)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.button7)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.button8)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.button9)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.button10)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.button11)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.button12)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.button14)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.button15)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.button24)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.button16)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.button18)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.button22)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.button21)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.button23)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.button17)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.button19)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.button25)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.button20)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.button26)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.button27)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.button28)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.button29)).setOnClickListener(this);

        // Created after the click listeners are registered, which works because no click can be
        // dispatched until onCreateView returns on the main thread. A fresh array replaces the old
        // one each time the view is recreated.
        patterns = new SparseArray<>();

        // Pronto hex codes, one per button
        patterns.put(R.id.button1, buildPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        // Every one of the 29 registered buttons gets an entry, so a click never finds a null
        // pattern. buildPattern runs here for every entry, so its device checks are applied once
        // per view creation.
        patterns.put(R.id.button2, buildPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 067A 0155 0055 0015 0E4A"));
        patterns.put(R.id.button3, buildPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));
        patterns.put(R.id.button4, buildPattern("0000 006D 0022 0002 0155 00AC 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 067B 0155 0055 0015 0E4A"));
        patterns.put(R.id.button5, buildPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 067A 0155 0055 0015 0E4B"));
        patterns.put(R.id.button6, buildPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 067A 0155 0055 0015 0E4A"));
        patterns.put(R.id.button7, buildPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 067B 0155 0055 0015 0E4A"));
        patterns.put(R.id.button8, buildPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 067A 0155 0055 0015 0E4A"));
        patterns.put(R.id.button9, buildPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 067A 0155 0055 0015 0E4A"));
        patterns.put(R.id.button10, buildPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 067A 0155 0055 0015 0E4A"));
        patterns.put(R.id.button11, buildPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 067A 0155 0055 0015 0E4A"));
        patterns.put(R.id.button12, buildPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 067A 0155 0055 0015 0E4A"));
        patterns.put(R.id.button13, buildPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 067A 0155 0055 0015 0E4A"));
        patterns.put(R.id.button14, buildPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 067B 0155 0055 0015 0E4A"));
        patterns.put(R.id.button15, buildPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));
        patterns.put(R.id.button16, buildPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 067A 0155 0055 0015 0E4A"));
        patterns.put(R.id.button17, buildPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 067A 0155 0055 0015 0E4A"));
        patterns.put(R.id.button18, buildPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 067A 0155 0055 0015 0E4A"));
        patterns.put(R.id.button19, buildPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 067A 0155 0055 0015 0E4A"));
        patterns.put(R.id.button20, buildPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 067A 0155 0055 0015 0E4B"));
        patterns.put(R.id.button21, buildPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 067B 0155 0055 0015 0E4A"));
        patterns.put(R.id.button22, buildPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 067A 0155 0055 0015 0E4A"));
        patterns.put(R.id.button23, buildPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 067A 0155 0055 0015 0E4A"));
        patterns.put(R.id.button24, buildPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 067A 0155 0055 0015 0E4A"));
        patterns.put(R.id.button25, buildPattern("0000 006D 0022 0002 0155 00AC 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 067B 0155 0055 0015 0E4A"));
        patterns.put(R.id.button26, buildPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0689 0157 0056 0015 0E94"));
        patterns.put(R.id.button27, buildPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 067A 0155 0055 0015 0E4A"));
        patterns.put(R.id.button28, buildPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 067A 0155 0055 0015 0E4A"));
        patterns.put(R.id.button29, buildPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));

        // Below API 19 the consumerir feature is never reported, so the irda service is looked up
        // when it exists. Otherwise irService stays null and sendIrda shows the toast instead.
        if (Build.VERSION.SDK_INT >= 19) {
            // consumerIr is fetched even when hasIr is false; sendConsumerIr tests hasIr before
            // touching it.
            initConsumerIr();
        } else if (Build.VERSION.SDK_INT < 19 && getActivity().getSystemService("irda") != null) {
            // When the irda service exists, it is looked up again inside initIrda.
            initIrda();
            // Replaces the feature-check result, so below API 19 hasIr is true only when
            // write_irsend was found. When the irda service is absent, hasIr keeps the
            // feature-check value.
            hasIr = irsendMethod != null;
        }

        // The returned view is also kept in rootView, though nothing else reads it after this
        // method.
        return rootView;
    }
    
    /**
     * Only delegates to the superclass; nothing is re-initialised on resume.
     */
    @Override
    public void onResume() {
        super.onResume();
    }
}
