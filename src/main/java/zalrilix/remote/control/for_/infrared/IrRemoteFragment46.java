/*
 * Shows a page of TV remote buttons and sends an infrared code when one is tapped. onCreateView
 * inflates the layout, wires a page flipper and registers this fragment as click listener on every
 * code button. It then fills codePatterns by passing each button's Pronto-style hex string through
 * toIrPattern, which yields a "frequency,duration,...," string. A sending backend is picked by API
 * level: ConsumerIrManager from KitKat on, or a reflected write_irsend method on the "irda" system
 * service below it. onClick makes the same API split, and both send paths look up the tapped
 * view's id in codePatterns and show a toast when hasIrEmitter is false.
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
 * Acts as the shared click listener for every code button, so one onClick serves the whole keypad
 * and the view id alone selects which code is sent.
 */
public class IrRemoteFragment46 extends Fragment implements View.OnClickListener {

    /**
     * Inflated once in onCreateView; every findViewById lookup for the flipper and the buttons
     * goes through it.
     */
    View rootView;
    /**
     * Maps a button's view id to its converted code string: the carrier frequency first, then the
     * durations, each followed by a comma. Both send paths read it, so it must be filled before
     * any click can arrive, which holds because the listeners are set in the same onCreateView
     * call.
     */
    SparseArray<String> codePatterns;
    Button nextButton;
    /**
     * Holds the remote's pages; nextButton advances it and wraps back to the first page after the
     * last.
     */
    ViewFlipper flipper;
    /**
     * Loaded from the platform fade animations and attached to the flipper so each page change
     * cross-fades.
     */
    Animation fadeInAnimation;
    Animation fadeOutAnimation;

    /**
     * Set only by initConsumerIr on API 19 and up; on older devices it stays null and is never
     * read, because onClick sends those taps to sendViaIrda instead.
     */
    ConsumerIrManager irManager;

    // only used below API 19, through the hidden IRDA service
    Object irdaService;
    /**
     * Stays null when initIrda finds no write_irsend method, and onCreateView turns that null into
     * hasIrEmitter being false.
     */
    Method irsendMethod;

    // does the device have an IR emitter?
    Boolean hasIrEmitter;

    /**
     * Splits the stored string on commas, sends element 0 as the carrier frequency and the rest as
     * the on/off pattern through ConsumerIrManager. It reaches this only from onClick on API 19
     * and up.
     */
    @TargetApi(Build.VERSION_CODES.M)
    private void transmitIr(View view){

        // A null result means the tapped view has no entry in codePatterns; each button registered
        // in onCreateView also gets an entry, so this only happens for an unmapped id.
        String codePatternString = codePatterns.get(view.getId());
        // hasIrEmitter is auto-unboxed here; it is always assigned in onCreateView before any
        // listener exists, so it is not null by the time a click arrives.
        if (codePatternString != null && hasIrEmitter) {
            // The stored string ends with a comma, but String.split drops trailing empty strings,
            // so for "38028,342,171," the array is ["38028","342","171"] with no empty last
            // element.
            String[] arr = codePatternString.split(",");
            // One slot fewer than the array because element 0 is the frequency, not a duration;
            // for the three-element example above the pattern holds two values.
            int[] pattern = new int[arr.length-1];

            // Copies arr[1..] into pattern[0..], shifting each index by one to skip the frequency
            // at arr[0].
            for (int i=0; i < pattern.length; i++) {
                pattern[i] = Integer.parseInt(arr[i+1]);
                Log.d("PATTERN", arr[i+1] );
            }

            try {
                // The same pattern is transmitted twice back to back, so each tap emits the code
                // two times in a row.
                irManager.transmit(Integer.parseInt(arr[0]), pattern);
                irManager.transmit(Integer.parseInt(arr[0]), pattern);
                Log.d("FREQ", arr[0]);
            } catch (IllegalArgumentException e) {
                // An argument the IR hardware rejects is only printed to the stack trace; the tap
                // silently sends nothing and no toast is shown.
                e.printStackTrace();
            }

        } else {
            // Only a missing emitter gets a toast; a tap on an unmapped id with a working emitter
            // does nothing at all.
            if (!hasIrEmitter) {
                Toast.makeText(getActivity().getApplicationContext(), getString(R.string.error_no_ir_emitter), Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Pre-KitKat send path: passes the whole stored string, frequency first and trailing comma
     * included, unchanged to the reflected write_irsend method on the irda service object.
     */
    private void sendViaIrda(View view) {
        // uses the hidden IRDA service through reflection
        String codePatternString = codePatterns.get(view.getId());

        // On this path hasIrEmitter was overwritten in onCreateView by whether write_irsend was
        // found, provided the irda service existed.
        if (codePatternString != null && hasIrEmitter) {
            try {
                // irsendMethod and irdaService are set only by initIrda, which onCreateView calls
                // just when the irda service exists; hasIrEmitter is true only if the method was
                // found.
                irsendMethod.invoke(irdaService, codePatternString);
            } catch (IllegalArgumentException e) {
                // Each reflection failure is only printed; the tap then sends nothing and the user
                // sees no message.
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        } else {
            if (!hasIrEmitter) {
                Toast.makeText(getActivity().getApplicationContext(), getString(R.string.error_no_ir_emitter), Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Turns a space-separated hex code string into the comma-separated form stored in
     * codePatterns. It drops the leading word, reads the frequency word, drops the next two words,
     * converts every remaining word to decimal (scaled by 26 on some builds), then puts the
     * computed carrier frequency in front. It reads only Build fields and its argument, so calling
     * it before either IR backend is set up is fine.
     */
    protected String toIrPattern(String prontoHex) {
        // parse the pronto string
        List<String> pronto = new ArrayList<String>(Arrays.asList(prontoHex.split(" ")));

        // The first word of every code string in this file is 0000; it is discarded without being
        // checked.
        pronto.remove(0);

        // get the frequency code of the IR transmission
        int frequency = Integer.parseInt(pronto.remove(0), 16);

        // skip the two sequence length words
        pronto.remove(0);
        // After these removals the list begins with the first duration word; in every code string
        // here that is the word right after the two length words, for example 0156, which becomes
        // 342 or 342*26 = 8892.
        pronto.remove(0);

        // get a regular pattern representation of each symbol
        for(int i=0; i<pronto.size(); i++) {
            // API 19 before 4.4.3: convert hexadecimal to decimal
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT && Build.VERSION.RELEASE.compareTo("4.4.3") < 0) {
                // On API 19 before 4.4.3 the durations stay as carrier-cycle counts, for example
                // 0x0015 becomes "21".
                pronto.set(i, Integer.toString(Integer.parseInt(pronto.get(i), 16)));
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT ||
                       Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
                // 4.4.3+ and HTC devices: convert to decimal and scale by 26
                pronto.set(i, Integer.toString(Integer.parseInt(pronto.get(i), 16)* 26));
            } else {
                // other pre-KitKat devices: convert hexadecimal to decimal
                pronto.set(i, Integer.toString(Integer.parseInt(pronto.get(i), 16)));
            }
        }

        // convert the frequency code to a carrier frequency and put it first
        pronto.add(0, Integer.toString((int)(1000000 / (frequency * 0.241246))));

        // Each element, the last one included, is followed by a comma, so the result always ends
        // in ","; transmitIr's split discards the resulting empty tail.
        String codePatternString = "";
        for (String cc : pronto) {
            codePatternString += cc + ",";
        }

        return codePatternString;
    }

    /**
     * Fetches the ConsumerIrManager into irManager; onCreateView calls it only when SDK_INT is
     * KitKat or above, and transmitIr depends on it having run.
     */
    @TargetApi(Build.VERSION_CODES.M)
    public void initConsumerIr(){
        // INIT API 19+

        // Get a reference to the ConsumerIrManager
        irManager = (ConsumerIrManager) getActivity().getSystemService(Context.CONSUMER_IR_SERVICE);
    }

    /**
     * Looks up the irda system service and a public write_irsend(String) method on its runtime
     * class. onCreateView calls it only below KitKat and only after checking the service is
     * non-null, since getClass on a null service would throw.
     */
    public void initIrda() {

        irdaService = getActivity().getSystemService("irda");
        // The method is looked up on the concrete runtime class of the service object, because the
        // service is only known here as an Object.
        Class<?> irdaClass = irdaService.getClass();

        Class<?>[] paramStr = new Class<?>[1];
        paramStr[0] = String.class;
        try {
            // On failure irsendMethod keeps its previous value, null on a fresh fragment, which
            // the caller then reads as no emitter.
            irsendMethod = irdaClass.getMethod("write_irsend", paramStr);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
    }

    /**
     * Routes a tap by API level, matching the backend chosen in onCreateView: KitKat and up use
     * the ConsumerIrManager path, older releases the irda path. The two conditions are
     * complements, so every tap takes exactly one branch.
     */
    @Override
    public void onClick(View view) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT){
            transmitIr(view);
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            sendViaIrda(view);
        }
    }

    /**
     * Builds the view and all state the click handlers read, in this order: layout and flipper,
     * emitter check, button listeners, the codePatterns table, then the backend for the running
     * API level. Both sends need codePatterns and hasIrEmitter, which are set before this method
     * returns and so before any tap can be delivered.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // attachToRoot is false, so the fragment manager adds the returned view to the container
        // itself.
        rootView = inflater.inflate(R.layout.fragment_lg46, container, false);

        // set up flipper and its buttons
        nextButton = (Button) rootView.findViewById(R.id.flip_button);
        flipper = (ViewFlipper) rootView.findViewById(R.id.flipper);
        // Loaded through the application context so the animations hold no reference to the
        // hosting activity.
        fadeInAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_in);
        fadeOutAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_out);
        flipper.setInAnimation(fadeInAnimation);
        flipper.setOutAnimation(fadeOutAnimation);

        // The flip button gets its own listener rather than this fragment, so its taps never reach
        // onClick or the codePatterns lookup.
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                flipper.showNext();
            }
        });

        // see if the device has an IR transmitter
        hasIrEmitter = getActivity().getApplicationContext().getPackageManager().hasSystemFeature("android.hardware.consumerir");

        // init various buttons
        Button cButton;
        // Each button shares this fragment as listener; a button added here also needs a
        // codePatterns entry below, or its taps send nothing.
        cButton = (Button) rootView.findViewById(R.id.volup);
        cButton.setOnClickListener(this);
        cButton = (Button) rootView.findViewById(R.id.input);
        cButton.setOnClickListener(this);
        cButton = (Button) rootView.findViewById(R.id.voldown);
        cButton.setOnClickListener(this);
        cButton = (Button) rootView.findViewById(R.id.key8);
        cButton.setOnClickListener(this);
        cButton = (Button) rootView.findViewById(R.id.pwr);
        cButton.setOnClickListener(this);
        cButton = (Button) rootView.findViewById(R.id.key0);
        cButton.setOnClickListener(this);
        cButton = (Button) rootView.findViewById(R.id.key1);
        cButton.setOnClickListener(this);
        cButton = (Button) rootView.findViewById(R.id.key2);
        cButton.setOnClickListener(this);
        cButton = (Button) rootView.findViewById(R.id.key3);
        cButton.setOnClickListener(this);
        cButton = (Button) rootView.findViewById(R.id.key4);
        cButton.setOnClickListener(this);
        cButton = (Button) rootView.findViewById(R.id.key5);
        cButton.setOnClickListener(this);
        cButton = (Button) rootView.findViewById(R.id.key6);
        cButton.setOnClickListener(this);
        cButton = (Button) rootView.findViewById(R.id.key7);
        cButton.setOnClickListener(this);
        cButton = (Button) rootView.findViewById(R.id.key9);
        cButton.setOnClickListener(this);
        cButton = (Button) rootView.findViewById(R.id.tele_text);
        cButton.setOnClickListener(this);
        cButton = (Button) rootView.findViewById(R.id.nav_left);
        cButton.setOnClickListener(this);
        cButton = (Button) rootView.findViewById(R.id.prog_up);
        cButton.setOnClickListener(this);
        cButton = (Button) rootView.findViewById(R.id.exit);
        cButton.setOnClickListener(this);
        cButton = (Button) rootView.findViewById(R.id.tvmedia);
        cButton.setOnClickListener(this);
        cButton = (Button) rootView.findViewById(R.id.prog_down);
        cButton.setOnClickListener(this);
        cButton = (Button) rootView.findViewById(R.id.fav);
        cButton.setOnClickListener(this);
        cButton = (Button) rootView.findViewById(R.id.menu);
        cButton.setOnClickListener(this);
        cButton = (Button) rootView.findViewById(R.id.ret);
        cButton.setOnClickListener(this);
        cButton = (Button) rootView.findViewById(R.id.nav_right);
        cButton.setOnClickListener(this);
        cButton = (Button) rootView.findViewById(R.id.info);
        cButton.setOnClickListener(this);
        cButton = (Button) rootView.findViewById(R.id.nav_up);
        cButton.setOnClickListener(this);
        cButton = (Button) rootView.findViewById(R.id.ok);
        cButton.setOnClickListener(this);
        cButton = (Button) rootView.findViewById(R.id.nav_down);
        cButton.setOnClickListener(this);
        cButton = (Button) rootView.findViewById(R.id.edit);
        cButton.setOnClickListener(this);

        // Built fresh on every onCreateView, so a recreated view gets a new table keyed by the
        // same resource ids.
        codePatterns = new SparseArray<String>();


        // Each entry converts its hex string once at view creation; the stored result already
        // carries the frequency and the scaling chosen for the running build.
        codePatterns.put(R.id.input, toIrPattern(
                "0000 " +
                        "006D 0022 0002 0156 "+
                        "00AB 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 05CD 0155 0055 0016 05CD"
        ));



        codePatterns.put(R.id.volup, toIrPattern(
                "0000 "+
                        "006D 0022 0002 0156 "+
                        "00AB 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0016 0015 0040 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 05CF 0156 0055 0016 0E45"
        ));

        codePatterns.put(R.id.voldown, toIrPattern(
                "0000 "+
                        "006D 0022 0002 0157 "+
                        "00AB 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 05CF 0157 0055 0015 05CF"
        ));

        codePatterns.put(R.id.pwr, toIrPattern(
                "0000 "+
                        "006D 0022 0002 0156 "+
                        "00AC 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 003F 0016 05CF 0156 0055 0016 05CF"
        ));

        codePatterns.put(R.id.key0, toIrPattern(
                "0000 "+
                        "006E 0022 0002 0154 "+
                        "00AA 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0015 05C7 0154 0055 0016 05C7"
        ));

        codePatterns.put(R.id.key1, toIrPattern(
                "0000 "+
                        "006E 0022 0002 0155 "+
                        "00AB 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 05CD 0155 0055 0016 0E42"
        ));

        codePatterns.put(R.id.key2, toIrPattern(
                "0000 "+
                        "006E 0022 0002 0155 "+
                        "00AB 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0015 0016 0015 0040 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 05CC 0155 0055 0016 0E3F"
        ));

        codePatterns.put(R.id.key3, toIrPattern(
                "0000 "+
                        "006D 0022 0002 0156 "+
                        "00AB 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 003F 0016 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 05CE 0155 0055 0016 0E43"
        ));

        codePatterns.put(R.id.key4, toIrPattern(
                "0000 "+
                        "006D 0022 0002 0157 "+
                        "00AB 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0015 0040 0015 0040 0015 0040 0015 0016 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 05CE 0156 0055 0015 0E45"
        ));

        codePatterns.put(R.id.key5, toIrPattern(
                "0000 "+
                        "006E 0022 0002 0154 "+
                        "00AA 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 05C8 0154 0055 0016 0E35"
        ));

        codePatterns.put(R.id.key6, toIrPattern(
                "0000 "+
                        "006E 0022 0002 0154 "+
                        "00AA 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0015 0016 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 05C8 0154 0055 0016 0E33"
        ));

        codePatterns.put(R.id.key7, toIrPattern(
                "0000 "+
                        "006E 0022 0002 0155 "+
                        "00AB 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 05CD 0155 0055 0016 0E40"
        ));

        codePatterns.put(R.id.key8, toIrPattern(
                "0000 "+
                        "006D 0022 0002 0156 "+
                        "00AB 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 05D0 0156 0055 0016 0E48"
        ));

        codePatterns.put(R.id.key9, toIrPattern(
                "0000 "+
                        "006D 0022 0002 0156 "+
                        "00AB 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 003F 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 05CF 0156 0055 0016 0E46"
        ));

        codePatterns.put(R.id.tele_text, toIrPattern(
                "0000 "+
                        "006D 0022 0002 0156 "+
                        "00AB 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 05CF 0157 0055 0015 05CF"
        ));

        codePatterns.put(R.id.prog_up, toIrPattern(
                "0000 "+
                        "006D 0022 0002 0156 "+
                        "00AB 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 05CF 0156 0055 0016 0E46"
        ));

        codePatterns.put(R.id.menu, toIrPattern(
                "0000 " +
                        "006D 0022 0002 0157 " +
                        "00AB 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 05CF 0156 0055 0015 0E46"
        ));

        codePatterns.put(R.id.exit, toIrPattern(
                "0000 " +
                        "006D 0022 0002 0156 " +
                        "00AB 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0016 0015 0040 0015 0040 0015 0040 0015 05CE 0157 0055 0015 05CE"
        ));

        codePatterns.put(R.id.ret, toIrPattern(
                "0000 " +
                        "006E 0022 0002 0155 " +
                        "00AA 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0015 0040 0015 0040 0015 0040 0015 0040 0015 0016 0015 0015 0016 003F 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 05C8 0154 0055 0015 0E35"
        ));

        codePatterns.put(R.id.info, toIrPattern(
                "0000 " +
                        "006D 0022 0002 0156 " +
                        "00AB 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 05CF 0156 0055 0016 0E47"
        ));

        codePatterns.put(R.id.prog_down, toIrPattern(
                "0000 " +
                        "006E 0022 0002 0155 " +
                        "00AA 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0040 0015 0016 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 05C6 0154 0055 0016 05C6"
        ));

        codePatterns.put(R.id.tvmedia, toIrPattern(
                "0000 "+
                        "006D 0022 0002 0157 "+
                        "00AB 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0016 003F 0015 0016 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 05CF 0156 0055 0016 05CF"
        ));

        codePatterns.put(R.id.fav, toIrPattern(
                "0000 " +
                        "006D 0022 0002 0156 " +
                        "00AB 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 05CD 0155 0055 0016 05CD"
        ));

        codePatterns.put(R.id.nav_left, toIrPattern(
                "0000 " +
                        "006D 0022 0002 0156 " +
                        "00AB 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0015 0040 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0016 0015 0040 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 05CE 0156 0055 0016 05CE"
        ));

        codePatterns.put(R.id.nav_right, toIrPattern(
                "0000 " +
                        "006D 0022 0002 0157 " +
                        "00AB 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 05CF 0157 0055 0015 05CF"
        ));

        codePatterns.put(R.id.nav_up, toIrPattern(
                "0000 " +
                        "006D 0022 0002 0155 " +
                        "00AB 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 05CE 0155 0055 0016 05CE"
        ));

        codePatterns.put(R.id.ok, toIrPattern(
                "0000 " +
                        "006D 0022 0002 0156 " +
                        "00AB 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0015 0016 0015 0040 0015 0015 0016 003F 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 003F 0016 05CE 0155 0055 0016 05CE"
        ));

        codePatterns.put(R.id.nav_down, toIrPattern(
                "0000 " +
                        "006D 0022 0002 0156 " +
                        "00AB 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 05CE 0155 0055 0016 05CE"
        ));

        codePatterns.put(R.id.edit, toIrPattern(
                "0000 "+
                        "006D 0022 0002 0156 "+
                        "00AB 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0015 0040 0015 05D0 0157 0055 0016 05D0"
        ));

        // Picks the backend once per view creation; onClick repeats the same API-level split, so
        // the two must change together.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT){

            initConsumerIr();
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT
                && getActivity().getSystemService("irda") != null) { // do not init IRDA compatibility layer if there is no irda service
            // Skipped without the irda service, so the IRDA fields stay unset. sendViaIrda checks
            // hasIrEmitter before touching them.
            initIrda();
            // Below KitKat with an irda service present, hasIrEmitter now reflects only whether
            // write_irsend was found, replacing the consumerir feature check.
            hasIrEmitter = irsendMethod != null;
        }

        // Returned after codePatterns and the chosen backend are ready, so the first tap finds
        // everything set.
        return rootView;
    }

    /**
     * Does nothing beyond the superclass call; no IR state is refreshed when the fragment resumes.
     */
    @Override
    public void onResume() {
        super.onResume();
    }

}
