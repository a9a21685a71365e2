/*
 * Shows a paged keypad fragment whose buttons send fixed infrared codes. While the view is
 * created, each Pronto hex string is converted once by buildPattern into a
 * "frequency,duration,...," string and stored in patterns under its button ID, and the same pass
 * picks a transmitter and sets hasIrEmitter. A tap goes to onClick. On KitKat and later it splits
 * the stored string into a carrier frequency and int durations for ConsumerIrManager. On older
 * SDKs it hands the whole string to a write_irsend method found by reflection on the irda system
 * service. onCreateView must finish before any tap reaches a transmit method.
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

/**
 * Acts as its own click listener for every key button, so a single onClick serves all of them and
 * tells them apart only by view ID through patterns.
 */
public class IrPanel8 extends Fragment implements View.OnClickListener {
    /**
     * Holds the inflated layout that onCreateView returns; every button and the flipper are looked
     * up from it.
     */
    View rootView;
    Button nextButton;
    /**
     * Holds the key pages; the next-page button advances it, and showNext wraps from the last page
     * back to the first.
     */
    ViewFlipper flipper;
    Animation inAnimation, outAnimation;
    SparseArray<String> patterns; // maps button IDs to infrared patterns
    Object irdaService;           // stores generic IRDA service
    Method irsendMethod;          // encapsulates "write_irsend" method
    /**
     * Boxed, so it is null until onCreateView assigns it, and the transmit methods unbox it. A tap
     * that arrived before onCreateView would throw a NullPointerException.
     */
    Boolean hasIrEmitter;         // checks if phone has IR emitter
    /**
     * Set only by initConsumerIr, and only on the KitKat-and-later path; the IRDA path never reads
     * it.
     */
    ConsumerIrManager consumerIrManager;

    /**
     * The framework re-creates fragments through a public no-argument constructor, so all setup is
     * done in onCreateView rather than here.
     */
    public IrPanel8() {
    }

    // encapsulate transmitting by consumerIrManager class


    @TargetApi(23)
    private void transmitWithConsumerIr(View v) {
        // A button with a listener but no patterns entry yields null here. With an emitter
        // present, the tap then does nothing at all, and no toast is shown.
        String pattern = patterns.get(v.getId());
        if (pattern != null && hasIrEmitter) {
            // String.split drops trailing empty strings, so the trailing comma left by
            // buildPattern adds no empty element. For example, "41451,546,546," splits into three
            // parts.
            String[] patternParts = pattern.split(",");
            // Index 0 is the carrier frequency, so the duration array is one shorter than the
            // parts. In the example above it holds two values, 546 and 546.
            int[] patternData = new int[patternParts.length - 1];
            for (int i = 0; i < patternData.length; i++) {
                // This parse sits outside the try below. A non-numeric part would throw
                // NumberFormatException out of onClick, and it would not be caught.
                patternData[i] = Integer.parseInt(patternParts[i+1]);
                Log.d("PATTERN", patternParts[i+1]);
            }
            try {
                // The first argument is the carrier frequency in hertz and the array is the on/off
                // timing. The parse inside this call is covered by the catch, because
                // NumberFormatException extends IllegalArgumentException.
                consumerIrManager.transmit(Integer.parseInt(patternParts[0]),patternData);
                // The identical call runs again, so each tap emits the same frame twice, back to
                // back.
                consumerIrManager.transmit(Integer.parseInt(patternParts[0]),patternData);
                Log.d("FREQ",patternParts[0]);
            } catch (IllegalArgumentException e) {
                // A rejected pattern is only printed as a stack trace; the user sees no toast in
                // this case.
                e.printStackTrace();
            }
        } else if(!hasIrEmitter) {
            // Reached only when there is no emitter. getActivity must be non-null here, which
            // holds while the fragment is attached and receiving taps.
            Toast.makeText(getActivity().getApplicationContext(), getString(R.string.no_ir_emitter_toast), Toast.LENGTH_LONG).show();
        }
    }




    // encapsulate transmitting into IRDA transmitter
    private void transmitWithIrda(View v) {
        // The string is sent unchanged, including the leading frequency and the trailing comma, so
        // whatever write_irsend expects must match the buildPattern output format.
        String pattern = patterns.get(v.getId());

        // onCreateView leaves hasIrEmitter true on this path only when irsendMethod was found.
        // That keeps invoke from being called on a null Method.
        if (pattern != null && hasIrEmitter) {
            try {
                // A plain reflective call on the service object. Failures of any of the three
                // kinds are printed and swallowed, so the tap fails silently.
                irsendMethod.invoke(irdaService, pattern);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        } else if(!hasIrEmitter) {
            Toast.makeText(getActivity().getApplicationContext(), getString(R.string.no_ir_emitter_toast), Toast.LENGTH_LONG).show();
        }
    }

    // converts a Pronto hex code into "frequency,duration,duration,..." form
    protected String buildPattern(String rawPattern) {
        // The list is copied into an ArrayList because the list from Arrays.asList is fixed-size,
        // and the remove calls below would throw UnsupportedOperationException on it.
        List<String> bufList = new ArrayList<String>(Arrays.asList(rawPattern.split(" ")));
        // Drops the first word unread, so the input is never checked for a particular format
        // marker.
        bufList.remove(0);

        // The second word is the frequency field, parsed as hex. An input with fewer than four
        // words makes one of these removes throw IndexOutOfBoundsException, and a non-hex word
        // throws NumberFormatException.
        int irApplicationFreq = Integer.parseInt(bufList.remove(0), 16);
        // The two words after the frequency field are discarded. Every remaining word is then
        // treated as a duration, whichever section of the code it belongs to.
        bufList.remove(0);
        bufList.remove(0);

        // Each duration is rewritten in place, by SDK level. On KitKat before 4.4.3 it becomes
        // the plain decimal count, so "0015" gives "21". On 4.4.3 and later, or on a device
        // whose maker is HTC, it is multiplied by 26, so "0015" gives 546. Below KitKat on other
        // makers it also becomes the plain decimal count.
        for (int counter = 0; counter < bufList.size(); counter++) {
            // This test must come before the next one, because the next branch's >= KITKAT would
            // also catch these releases. RELEASE is compared as a string: "4.4.2" and "4.4" both
            // sort before "4.4.3" and take this branch, while "4.4.4" does not.
            if(Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT && Build.VERSION.RELEASE.compareTo("4.4.3") < 0) {
                bufList.set(counter,Integer.toString(Integer.parseInt(bufList.get(counter), 16)));
            } else if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT || Build.MANUFACTURER.equalsIgnoreCase("HTC")){
                bufList.set(counter,Integer.toString(Integer.parseInt(bufList.get(counter), 16)*26));
            } else {
                bufList.set(counter,Integer.toString(Integer.parseInt(bufList.get(counter), 16)));
            }

        }
        // The frequency is computed and inserted at index 0 only after the loop, so it is never
        // scaled by the duration rules. For example, a field of "0064" gives 100 * 0.241246 =
        // 24.1246, and 1000000 / 24.1246 ≈ 41451.2, which the int cast truncates to 41451. A field
        // of "0000" divides by a double zero, giving Infinity, which the cast turns into
        // Integer.MAX_VALUE.
        bufList.add(0,Integer.toString((int)(1000000/(irApplicationFreq*0.241246))));
        String finalString = "";
        for(String s: bufList) {
            // Every element, including the last, is followed by a comma, so the result always ends
            // in ",". The consumer path relies on split discarding that trailing empty piece.
            finalString += s + ",";
        }
        return finalString;
    }

    /**
     * Only fetches the system ConsumerIrManager into the field that transmitWithConsumerIr later
     * uses. onCreateView calls it on the KitKat-and-later path.
     */
    @TargetApi(23)
    public void initConsumerIr(){
        consumerIrManager = (ConsumerIrManager) getActivity().getSystemService(Context.CONSUMER_IR_SERVICE);
    }
    /**
     * Needs a non-null irda service, because getClass on null would throw. onCreateView calls this
     * only after checking that the service exists.
     */
    public void initIrda(){
        irdaService  = getActivity().getSystemService("irda");
        final Class<?> irdaClass = irdaService.getClass();
        Class<?>[] paramTypes = new Class<?>[1];
        paramTypes[0] = String.class;
        try {
            // Looks up a public method named write_irsend that takes one String parameter. If none
            // exists, irsendMethod stays null, and onCreateView turns that into hasIrEmitter being
            // false.
            irsendMethod = irdaClass.getMethod("write_irsend", paramTypes);

        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
    }
    public void onClick(View v) {
        // The two conditions are complements, so exactly one transmitter runs per tap. They match
        // the KitKat test in onCreateView that prepared that transmitter.
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.KITKAT) {
            transmitWithConsumerIr(v);
        } else if(Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            transmitWithIrda(v);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        rootView = inflater.inflate(R.layout.fragment_flipper_keys, container, false);

        nextButton = (Button) rootView.findViewById(R.id.btn_next_page);
        flipper = (ViewFlipper) rootView.findViewById(R.id.keys_flipper);

        // The application context is used to load the stock fade animations. The flipper applies
        // them to every page change.
        inAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(),
                android.R.anim.fade_in);
        outAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(),
                android.R.anim.fade_out);

        flipper.setInAnimation(inAnimation);
        flipper.setOutAnimation(outAnimation);

        // This anonymous listener handles only paging, so the next-page button never reaches the
        // class onClick and needs no patterns entry.
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                flipper.showNext();
            }
        });

        // check if phone supports IR emitters
        hasIrEmitter = getActivity().getApplicationContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CONSUMER_IR);



        // assign onClickListener to all buttons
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

        // store string data for each button
        patterns = new SparseArray<String>();
        // Each key's hex string is converted here, once, when the view is created. The SDK and
        // manufacturer branch inside buildPattern is therefore applied at that point, not on each
        // tap. The put order does not matter, because SparseArray looks values up by key.
        patterns.put(2131755294, buildPattern("0000 006D 002C 0002 014F 00A7 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 036E 014F 00A7 0015 0D7B"));
        patterns.put(2131755295, buildPattern("0000 006D 002C 0002 014F 00A7 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 036E 014F 00A7 0015 0D7B"));
        patterns.put(2131755293, buildPattern("0000 006D 002C 0002 014F 00A7 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 036E 014F 00A7 0015 0D7B"));
        patterns.put(2131755296, buildPattern("0000 006D 002C 0002 014F 00A7 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 036E 014F 00A7 0015 0D7B"));
        patterns.put(2131755297, buildPattern("0000 006D 002C 0002 014F 00A7 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 036E 014F 00A7 0015 0D7B"));
        patterns.put(2131755298, buildPattern("0000 006D 002C 0002 014F 00A7 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 036E 014F 00A7 0015 0D7B"));
        patterns.put(2131755299, buildPattern("0000 006D 002C 0002 014F 00A7 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 036E 014F 00A7 0015 0D7B"));
        patterns.put(2131755300, buildPattern("0000 006D 002C 0002 014F 00A7 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 036E 014F 00A7 0015 0D7B"));
        patterns.put(2131755301, buildPattern("0000 006D 002C 0002 014F 00A7 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 036E 014F 00A7 0015 0D7B"));
        patterns.put(2131755302, buildPattern("0000 006D 002C 0002 014F 00A7 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 036E 014F 00A7 0015 0D7B"));
        patterns.put(2131755303, buildPattern("0000 006D 002C 0002 014F 00A7 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 036E 014F 00A7 0015 0D7B"));
        patterns.put(2131755304, buildPattern("0000 006D 002C 0002 014F 00A7 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 036E 014F 00A7 0015 0D7B"));
        patterns.put(2131755306, buildPattern("0000 006D 002C 0002 014F 00A7 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 036E 014F 00A7 0015 0D7B"));
        patterns.put(2131755309, buildPattern("0000 006D 002C 0002 014F 00A7 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 036E 014F 00A7 0015 0D7B"));
        patterns.put(2131755316, buildPattern("0000 006D 002C 0002 014F 00A7 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 036E 014F 00A7 0015 0D7B"));
        patterns.put(2131755310, buildPattern("0000 006D 002C 0002 014F 00A7 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 036E 014F 00A7 0015 0D7B"));
        patterns.put(2131755317, buildPattern("0000 006D 002C 0002 014F 00A7 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 036E 014F 00A7 0015 0D7B"));
        patterns.put(2131755319, buildPattern("0000 006D 002C 0002 014F 00A7 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 036E 014F 00A7 0015 0D7B"));
        patterns.put(2131755312, buildPattern("0000 006D 002C 0002 014F 00A7 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 036E 014F 00A7 0015 0D7B"));
        patterns.put(2131755314, buildPattern("0000 006D 002C 0002 014F 00A7 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 036E 014F 00A7 0015 0D7B"));
        patterns.put(2131755308, buildPattern("0000 006D 002C 0002 014F 00A7 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 036E 014F 00A7 0015 0D7B"));
        patterns.put(2131755318, buildPattern("0000 006D 002C 0002 014F 00A7 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 036E 014F 00A7 0015 0D7B"));

        // The service is chosen by the same KitKat test used in onClick, so the object a tap needs
        // is already set up. On older SDKs the emitter is detected by the irda service and its
        // write_irsend method.
        if(Build.VERSION.SDK_INT>= Build.VERSION_CODES.KITKAT) {
            // On this path, hasIrEmitter keeps the value from the system feature check made
            // earlier in this method.
            initConsumerIr();
        } else if(Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            // On older SDKs, the earlier feature-check value is overwritten. The emitter counts as
            // present only if a service named "irda" is returned.
            hasIrEmitter = getActivity().getSystemService("irda") != null;
            if (hasIrEmitter) {
                initIrda();
                // Narrows the earlier result. An irda service without a usable write_irsend method
                // is treated as no emitter, so taps show the toast instead of attempting a send.
                hasIrEmitter = irsendMethod != null;
            }
        }

        // By this point the listeners, patterns and transmitter state are all in place, so taps on
        // the returned view can be handled.
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
