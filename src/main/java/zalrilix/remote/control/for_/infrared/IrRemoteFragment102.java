/*
 * Shows a flippable page of remote buttons and sends a stored infrared pattern when one is tapped.
 * onCreateView inflates the layout and registers this fragment as the click listener for each
 * pattern button. It then fills patternsById by converting each space-separated hex string with
 * buildIrPattern, and sets up at most one transport: ConsumerIrManager on KitKat and newer, or a
 * write_irsend method found by reflection on the "irda" system service on older releases. onClick
 * picks the matching sender with the same SDK test, and the sender looks up the tapped view's id
 * in patternsById. hasIrEmitter is shared state that gates both senders and turns a tap into a
 * toast when false.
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
 * Fragment with a page of infrared remote buttons.
 */
public class IrRemoteFragment102 extends Fragment implements View.OnClickListener {
    /**
     * Inflated layout from onCreateView; the flipper and every button are looked up inside it.
     */
    View rootView;
    /**
     * Holds the button pages; its animations are set once in onCreateView.
     */
    ViewFlipper flipper;
    /**
     * Only flips pages; it gets its own listener, not this fragment's onClick.
     */
    Button nextButton;
    Animation inAnimation;
    Animation outAnimation;
    /**
     * Maps a button's view id to its prepared pattern: the frequency, then each duration, each
     * followed by a comma, as built by buildIrPattern. It is filled in onCreateView and read by
     * both senders.
     */
    SparseArray<String> patternsById;
    /**
     * Boxed flag that is unboxed in the senders' checks. onCreateView assigns it unconditionally
     * from the consumer IR feature and, below KitKat with an irda service, replaces it with
     * whether write_irsend was found.
     */
    Boolean hasIrEmitter;
    /**
     * Set by initIrdaService; stays null when the lookup fails or the irda path is not taken.
     */
    Method irdaWriteMethod;
    /**
     * Receiver object that irdaWriteMethod is invoked on.
     */
    Object irService;
    /**
     * Assigned only by initConsumerIr, which runs only on KitKat and newer; read only by
     * sendIrPattern.
     */
    ConsumerIrManager irManager;

    //Constructor
    public IrRemoteFragment102(){

    }

    /**
     * Turns the stored string back into numbers and sends it through irManager. With an emitter
     * present, a view id that has no pattern does nothing. A missing emitter shows a toast whether
     * or not a pattern exists.
     */
    @TargetApi(23)
    private void sendIrPattern(View view) {
        String pattern = patternsById.get(view.getId());
        if ((pattern != null) && hasIrEmitter) {
            // Split string into array of numbers
            String[] patternArray = pattern.split(",");
            // Element 0 is the frequency, so the durations array is one shorter. The trailing
            // comma from buildIrPattern leaves no empty last element, because String.split drops
            // trailing empty strings. For example, "41451,546,546," splits into three parts and
            // gives [546, 546].
            int[] irPattern = new int[patternArray.length - 1];
            // Convert array of string numbers into array of int numbers
            for (int i = 0; i < irPattern.length; i++) {
                // This parse runs before the try below, so a NumberFormatException here is not
                // caught in this method.
                irPattern[i] = Integer.parseInt(patternArray[i + 1]);
                Log.d("PATTERN", patternArray[i + 1]);
            }
            // The catch also covers NumberFormatException from parsing the frequency, since it is
            // a subclass of IllegalArgumentException. A failure is only printed, and if the first
            // transmit throws, the second is skipped.
            try {
                // Transmit the pattern twice
                irManager.transmit(Integer.parseInt(patternArray[0]), irPattern);
                irManager.transmit(Integer.parseInt(patternArray[0]), irPattern);
                Log.d("FREQ", patternArray[0]);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        } else if (!hasIrEmitter) {
            // Let the user know about missing hardware feature
            Toast.makeText(getActivity().getApplicationContext(), getString(R.string.no_emitter_message), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Passes the stored string unchanged, leading frequency and trailing comma included, to
     * write_irsend on the irda service. Reflection errors are printed and otherwise ignored; this
     * includes an exception thrown inside write_irsend, which arrives wrapped in
     * InvocationTargetException.
     */
    private void sendByIrda(View view) {
        String pattern = patternsById.get(view.getId());

        // This relies on initIrdaService having run, which happens only when the irda service
        // exists; hasIrEmitter is then true only if irdaWriteMethod was found.
        if ((pattern != null) && hasIrEmitter) {
            try {
                // Pass the pattern to system
                irdaWriteMethod.invoke(irService, pattern);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }

        } else if (!hasIrEmitter) {
            // Let the user know about missing hardware feature
            Toast.makeText(getActivity().getApplicationContext(), getString(R.string.no_emitter_message), Toast.LENGTH_LONG).show();

        }
    }

    /**
     * Converts a space-separated hex string into the comma-separated form the senders read. Word 1
     * becomes the frequency, words 0, 2 and 3 are dropped, and every remaining word becomes a
     * decimal duration. Hex parsing accepts both upper and lower case, and both appear in the
     * patterns below. With fewer than four words, one of the remove(0) calls throws
     * IndexOutOfBoundsException.
     */
    protected String buildIrPattern(String irPattern) {
        // Split raw pattern at spaces
        List<String> pattern = new ArrayList<String>(Arrays.asList(irPattern.split(" ")));
        // Drop the leading format word
        pattern.remove(0);
        // Get the base modulation frequency
        int frequency = Integer.parseInt(pattern.remove(0), 16);
        // Drop the two sequence length words
        pattern.remove(0);
        // After these removals, index 0 holds the first duration word, and the loop converts each
        // word in place.
        pattern.remove(0);
        // Convert hex base values into decimal format
        for (int i = 0; i < pattern.size(); i++) {
            // On SDK 19 before Android 4.4.3, values stay as plain counts converted to decimal. On
            // 4.4.3 and newer, or on HTC devices, they are multiplied by 26; for example 0x15 = 21
            // becomes 546. Other devices below 19 also get the plain decimal counts.
            if ((Build.VERSION.SDK_INT == 19) && (Build.VERSION.RELEASE.compareTo("4.4.3") < 0)) {
                // RELEASE is compared as text, so "4.4.2" sorts before "4.4.3" and takes this
                // branch, while "4.4.4" does not.
                pattern.set(i, Integer.toString(Integer.parseInt(pattern.get(i), 16)));
            } else if ((Build.VERSION.SDK_INT >= 19) || (Build.MANUFACTURER.equalsIgnoreCase("HTC"))) {
                pattern.set(i, Integer.toString(Integer.parseInt(pattern.get(i), 16) * 26));
            } else {
                pattern.set(i, Integer.toString(Integer.parseInt(pattern.get(i), 16)));
            }
        }
        // Add modulation frequency to the pattern array
        pattern.add(0, Integer.toString((int) (1000000 / (frequency * 0.241246))));
        // We have a finished array of delays ready to turn into a pattern
        Iterator it = pattern.iterator();
        // The frequency element just inserted is 1000000 / (word * 0.241246), truncated to int.
        // For a word of 0064 (100), that is 1000000 / 24.1246, about 41451.46, which gives 41451.
        // A word of 0000 gives Infinity, which the cast turns into Integer.MAX_VALUE.
        String signalPattern = "";
        // Combine the elements of an array into a single string
        while (it.hasNext()) {
            // Every element is followed by a comma, so the result always ends in one;
            // sendIrPattern relies on split dropping that trailing empty part.
            signalPattern += (String) it.next() + ",";
        }
        // Return the finished pattern
        return signalPattern;

    }

    /**
     * Fetches the ConsumerIrManager from the host activity. onCreateView calls this on KitKat and
     * newer, which are the same releases on which onClick uses sendIrPattern.
     */
    @TargetApi(23)
    public void initConsumerIr() {
        // Get an instance of ConsumerIrManager class
        irManager = (ConsumerIrManager) getActivity().getSystemService(Context.CONSUMER_IR_SERVICE);
    }

    /**
     * Finds write_irsend by reflection. getSystemService returning null here would throw at
     * getClass, which is why the caller checks the irda service first.
     */
    public void initIrdaService() {
        // Looked up by the plain name "irda"; the caller checks the same name for null before
        // calling this method.
        irService = getActivity().getSystemService("irda");
        Class irdaClass = irService.getClass();
        // The write_irsend method takes the pattern as a String
        Class[] paramTypes = new Class[1];
        paramTypes[0] = String.class;

        try {
            // getMethod finds only a public method, declared or inherited, that takes exactly one
            // String. On failure the field keeps its prior value, which is null on first use, and
            // onCreateView then sets hasIrEmitter to false.
            irdaWriteMethod = irdaClass.getMethod("write_irsend", paramTypes);

        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
    }

    /**
     * Shared handler for every pattern button. The two conditions are complements, so exactly one
     * sender runs, chosen by the same KitKat test that onCreateView uses to pick the transport.
     */
    @Override
    public void onClick(View view) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            sendIrPattern(view); // KitKat and newer versions
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            sendByIrda(view); // Older than KitKat versions
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        rootView = inflater.inflate(R.layout.fragment_ir_remote_page1, container, false);
        nextButton = (Button) rootView.findViewById(R.id.next_23);
        flipper = (ViewFlipper) rootView.findViewById(R.id.viewFlipper233);
        //Configure the sliding
        inAnimation = AnimationUtils.loadAnimation(this.getContext().getApplicationContext(), android.R.anim.fade_in);
        outAnimation = AnimationUtils.loadAnimation(this.getContext().getApplicationContext(), android.R.anim.fade_out);
        // Each flip fades the old child out and the new one in.
        flipper.setInAnimation(inAnimation);
        flipper.setOutAnimation(outAnimation);

        //Set the listener of the next button
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // showNext moves to the following child and wraps back to the first after the
                // last.
                flipper.showNext();
            }
        });

        // Set before the transport choice at the end of this method, which may overwrite it on
        // older releases.
        hasIrEmitter = getActivity().getApplicationContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CONSUMER_IR);

        // Each button registered from here on has an entry in patternsById, filled below. Clicks
        // are delivered on the main thread after this method returns, so the map is ready before
        // any lookup.
        Button btn00 = (Button) rootView.findViewById(R.id.b0);
        btn00.setOnClickListener(this);

        Button btn0 = (Button) rootView.findViewById(R.id.b01);
        btn0.setOnClickListener(this);

        Button btn1 = (Button) rootView.findViewById(R.id.b1);
        btn1.setOnClickListener(this);

        Button btn2 = (Button) rootView.findViewById(R.id.b_down);
        btn2.setOnClickListener(this);

        Button btn3 = (Button) rootView.findViewById(R.id.b2);
        btn3.setOnClickListener(this);

        Button btn4 = (Button) rootView.findViewById(R.id.b3);
        btn4.setOnClickListener(this);

        Button btn5 = (Button) rootView.findViewById(R.id.b4);
        btn5.setOnClickListener(this);

        Button btn6 = (Button) rootView.findViewById(R.id.b5);
        btn6.setOnClickListener(this);

        Button btn7 = (Button) rootView.findViewById(R.id.b6);
        btn7.setOnClickListener(this);

        Button btn8 = (Button) rootView.findViewById(R.id.b7);
        btn8.setOnClickListener(this);

        Button btn9 = (Button) rootView.findViewById(R.id.b8);
        btn9.setOnClickListener(this);

        Button btn10 = (Button) rootView.findViewById(R.id.b9);
        btn10.setOnClickListener(this);

        Button btn11 = (Button) rootView.findViewById(R.id.b_a);
        btn11.setOnClickListener(this);

        Button btn12 = (Button) rootView.findViewById(R.id.b_b);
        btn12.setOnClickListener(this);

        Button btn13 = (Button) rootView.findViewById(R.id.b_c);
        btn13.setOnClickListener(this);

        Button btn14 = (Button) rootView.findViewById(R.id.b_d);
        btn14.setOnClickListener(this);

        Button btn15 = (Button) rootView.findViewById(R.id.b_up);
        btn15.setOnClickListener(this);

        Button btn16 = (Button) rootView.findViewById(R.id.b80);
        btn16.setOnClickListener(this);

        Button btn17 = (Button) rootView.findViewById(R.id.b82);
        btn17.setOnClickListener(this);

        Button btn18 = (Button) rootView.findViewById(R.id.b84);
        btn18.setOnClickListener(this);

        Button btn19 = (Button) rootView.findViewById(R.id.b86);
        btn19.setOnClickListener(this);

        Button btn20 = (Button) rootView.findViewById(R.id.b88);
        btn20.setOnClickListener(this);

        Button btn21 = (Button) rootView.findViewById(R.id.b90);
        btn21.setOnClickListener(this);

        Button btn22 = (Button) rootView.findViewById(R.id.b92);
        btn22.setOnClickListener(this);

        Button btn23 = (Button) rootView.findViewById(R.id.b94);
        btn23.setOnClickListener(this);

        Button btn24 = (Button) rootView.findViewById(R.id.b96);
        btn24.setOnClickListener(this);

        Button btn25 = (Button) rootView.findViewById(R.id.b98);
        btn25.setOnClickListener(this);

        // This id is a numeric literal. The same literal is used as the key of its pattern below,
        // so the two must stay equal.
        Button btn26 = (Button) rootView.findViewById(2131755322);
        btn26.setOnClickListener(this);

        Button btn27 = (Button) rootView.findViewById(R.id.b100);
        btn27.setOnClickListener(this);

        // Keys are view ids, so a second put for the same id would replace the first pattern.
        patternsById = new SparseArray<String>();
        // Each string goes through buildIrPattern once, at view creation, so a click only splits
        // and parses the prepared form.
        patternsById.put(R.id.b01, buildIrPattern("0000 006c 0022 0002 0155 00aa 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 05ea 0155 0055 0015 0e3e"));
        patternsById.put(R.id.b0, buildIrPattern("0000 006c 0022 0002 0155 00aa 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 05ea 0155 0055 0015 0e3e"));
        patternsById.put(R.id.b1, buildIrPattern("0000 006c 0022 0002 0155 00aa 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 05ea 0155 0055 0015 0e3e"));
        patternsById.put(R.id.b2, buildIrPattern("0000 006c 0022 0002 0155 00aa 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 05ea 0155 0055 0015 0e3e"));
        patternsById.put(R.id.b3, buildIrPattern("0000 006c 0022 0002 0155 00aa 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 05ea 0155 0055 0015 0e3e"));
        patternsById.put(R.id.b4, buildIrPattern("0000 006c 0022 0002 0155 00aa 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 05ea 0155 0055 0015 0e3e"));
        patternsById.put(R.id.b5, buildIrPattern("0000 006c 0022 0002 0155 00aa 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 05ea 0155 0055 0015 0e3e"));
        patternsById.put(R.id.b6, buildIrPattern("0000 006c 0022 0002 0155 00aa 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 05ea 0155 0055 0015 0e3e"));
        patternsById.put(R.id.b7, buildIrPattern("0000 006c 0022 0002 0155 00aa 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 05ea 0155 0055 0015 0e3e"));
        patternsById.put(R.id.b8, buildIrPattern("0000 006c 0022 0002 0155 00aa 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 05ea 0155 0055 0015 0e3e"));
        patternsById.put(R.id.b9, buildIrPattern("0000 006c 0022 0002 0155 00aa 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 05ea 0155 0055 0015 0e3e"));
        patternsById.put(R.id.b_a, buildIrPattern("0000 006c 0022 0002 0155 00aa 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 05ea 0155 0055 0015 0e3e"));
        patternsById.put(R.id.b_down, buildIrPattern("0000 006c 0022 0002 0155 00aa 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 05ea 0155 0055 0015 0e3e"));
        // Patterns differ in length; buildIrPattern keeps every word after the fourth, so the
        // length of the durations array follows the string.
        patternsById.put(R.id.b_b, buildIrPattern("0000 0067 0000 0011 0014 0014 0014 00A4 0014 00CC 0014 0014 0014 00A4 0014 00CC 0014 0014 0014 00A4 0014 0014 0014 00A4 0014 00CC 0014 00CC 0014 0014 0014 00A4 0014 0014 0014 00A4 0014 1333"));
        patternsById.put(R.id.b_c, buildIrPattern("0000 006C 0000 0011 0013 0013 0013 00A3 0013 0013 0013 00A3 0013 00CB 0013 0013 0013 00A3 0013 00CB 0013 00CB 0013 0013 0013 00A3 0013 0013 0013 00A3 0013 00CB 0013 0013 0013 00A3 0013 1325"));
        patternsById.put(R.id.b_up, buildIrPattern("0000 0066 0000 0011 0000 0013 0000 00A6 0000 00CE 0000 0013 0000 00A5 0000 0013 0000 00A5 0000 00CE 0000 00CE 0000 0013 0000 00A6 0000 0013 0000 00A6 0000 00CE 0000 00CE 0000 0013 0000 0B7F"));
        patternsById.put(R.id.b_d, buildIrPattern("0000 006c 0022 0002 0155 00aa 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 05ea 0155 0055 0015 0e3e"));
        patternsById.put(R.id.b80, buildIrPattern("0000 0066 0000 0011 0000 0013 0000 00A6 0000 00CE 0000 0013 0000 00A5 0000 0013 0000 00A6 0000 00CE 0000 00CE 0000 0013 0000 00A6 0000 00CE 0000 0013 0000 00A6 0000 0013 0000 00A6 0000 0BA7"));
        patternsById.put(R.id.b82, buildIrPattern("0000 006c 0022 0002 0155 00aa 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 05ea 0155 0055 0015 0e3e"));
        patternsById.put(R.id.b84, buildIrPattern("0000 006c 0022 0002 0155 00aa 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 05ea 0155 0055 0015 0e3e"));
        patternsById.put(R.id.b86, buildIrPattern("0000 006c 0022 0002 0155 00aa 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 05ea 0155 0055 0015 0e3e"));
        patternsById.put(R.id.b88, buildIrPattern("0000 0066 0000 0011 0000 0013 0000 00A6 0000 00CE 0000 0013 0000 00A5 0000 00CE 0000 0013 0000 00A6 0000 00CE 0000 0013 0000 00A6 0000 0013 0000 00A6 0000 00CE 0000 00CE 0000 0013 0000 0B7F"));
        patternsById.put(R.id.b92, buildIrPattern("0000 006c 0022 0002 0155 00aa 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 05ea 0155 0055 0015 0e3e"));
        patternsById.put(R.id.b90, buildIrPattern("0000 0066 0000 0011 0000 0013 0000 00A6 0000 00CE 0000 0013 0000 00A5 0000 00CE 0000 0013 0000 00A6 0000 00CE 0000 0013 0000 00A6 0000 00CE 0000 0013 0000 00A6 0000 0013 0000 00A6 0000 0BA7"));
        patternsById.put(R.id.b94, buildIrPattern("0000 006c 0022 0002 0155 00aa 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 05ea 0155 0055 0015 0e3e"));
        patternsById.put(R.id.b96, buildIrPattern("0000 0067 0000 0011 0014 0014 0014 00A4 0014 00CC 0014 0014 0014 00A4 0014 00CC 0014 0014 0014 00A4 0014 00CC 0014 0014 0014 00A4 0014 0014 0014 00A4 0014 00CC 0014 0014 0014 00A4 0014 1333"));
        patternsById.put(R.id.b98, buildIrPattern("0000 0067 0000 0016 0014 00CC 0014 0014 0014 00A4 0014 00CC 0014 0014 0014 00A4 0014 00CC 0014 0014 0014 00A4 0014 00CC 0014 0014 0014 00A4 0014 00CC 0014 0014 0014 00A4 0014 00CC 0014 0014 0014 00A4 0014 00CC 0014 00CC 0014 0014 0014 0F8A"));
        patternsById.put(2131755322, buildIrPattern("0000 0067 0000 0011 0014 0014 0014 00A4 0014 00CC 0014 0014 0014 00A4 0014 0014 0014 00A4 0014 00CC 0014 00CC 0014 0014 0014 00A4 0014 00CC 0014 0014 0014 00A4 0014 00CC 0014 0014 0014 130B"));
        patternsById.put(R.id.b100, buildIrPattern("0000 006C 0000 0011 0013 0013 0013 00A3 0013 00CB 0013 0013 0013 00A3 0013 00CB 0013 0013 0013 00A3 0013 00CB 0013 0013 0013 00A3 0013 0013 0013 00A3 0013 00CB 0013 0013 0013 00A3 0013 1325"));

        // Exactly one transport is initialised, and the choice must mirror onClick. Below KitKat
        // with no irda service, neither is set up.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
        {
            // irManager is assigned only here, so on these releases sendIrPattern depends on this
            // call having run during view creation.
            initConsumerIr();
        } else if ((Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) && getActivity().getSystemService("irda") != null) {
            // old mechanism to get IRDA service info
            initIrdaService();
            // Below KitKat, the flag then depends only on the reflection lookup, not on the
            // consumer IR feature checked earlier.
            hasIrEmitter = irdaWriteMethod != null;
        }

        return rootView;
    }

    /**
     * Adds nothing beyond the superclass behaviour.
     */
    @Override
    public void onResume() {
        super.onResume();


    }

}
