/*
 * Shows a remote control screen whose key buttons send infrared frames, plus a next button that
 * pages a ViewFlipper. onCreateView inflates the layout, decides hasIr, makes this fragment the
 * click listener of the key buttons, and fills patterns by passing each hex word string through
 * buildPattern. It then prepares one of two senders: ConsumerIrManager on KitKat and later, or a
 * write_irsend method found by reflection on the irda service before it. A click goes through
 * onClick, which picks transmitIr or sendViaIrda by SDK level; both read the same comma string for
 * the clicked view id and show a toast when hasIr is false.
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
 * Acts as the single click listener for every key button, so onClick tells keys apart only by view
 * id; nextButton gets its own listener and never reaches onClick.
 */
public class RemoteControlFragment extends Fragment implements View.OnClickListener {
    /**
     * Boxed, so it stays null until onCreateView sets it; transmitIr, sendViaIrda and onCreateView
     * unbox it, which throws NullPointerException if it is still null.
     */
    Boolean hasIr;
    View rootView;
    /**
     * Set only by initIrda, so on KitKat and later this and writeIrsend stay null.
     */
    Object irService;
    /**
     * Invoked with irService as the receiver; null when the lookup in initIrda failed, which
     * onCreateView turns into hasIr being false.
     */
    Method writeIrsend;

    /**
     * Set by initConsumerIr on KitKat and later, and read only by transmitIr.
     */
    ConsumerIrManager irManager;

    /**
     * Maps a button's view id to the comma string from buildPattern: the carrier frequency first,
     * then the durations, each followed by a comma.
     */
    SparseArray<String> patterns;

    Button nextButton;
    ViewFlipper flipper;
    Animation fadeIn, fadeOut;

    @TargetApi(Build.VERSION_CODES.M)
    private void transmitIr(View v) {

        // SparseArray.get returns null for an id with no entry; with hasIr true such a click then
        // does nothing, since neither branch matches.
        String pattern = patterns.get(v.getId());
        if (pattern != null  && hasIr) {
            // String.split drops trailing empty strings, so the trailing comma from buildPattern
            // adds no element: "41451,546," gives two parts.
            String[] splited = pattern.split(",");
            // The first part is the carrier, so the duration array is one shorter than the split
            // result.
            int[] intArray = new int[splited.length-1];
            for(int i = 0; i < intArray.length; i++) {
                // A word that is not a decimal int throws NumberFormatException here, outside the
                // try below, and leaves the click unhandled.
                intArray[i] = Integer.parseInt(splited[i+1]);
                Log.d("PATTERN", splited[i+1]);
            }

            try{
                // The same frame is sent twice in a row with the same carrier.
                // NumberFormatException extends IllegalArgumentException, so a bad carrier word is
                // caught by the handler below, as is any rejection from transmit.
                irManager.transmit(Integer.parseInt(splited[0]), intArray);
                irManager.transmit(Integer.parseInt(splited[0]), intArray);
                // Logged only after both transmits return without an exception.
                Log.d("FREQ", splited[0]);
            }catch (IllegalArgumentException er){
                // The failure is only printed; the user sees no message.
                er.printStackTrace();
            }

        } else if (!hasIr) {
            // Shown whenever hasIr is false, whether or not the view id has a pattern.
            Toast.makeText(getActivity().getApplicationContext(), getString(R.string.not_available) ,
                    Toast.LENGTH_LONG).show();
        }

    }

    /**
     * The path for versions before KitKat. It passes the raw comma pattern string to write_irsend,
     * found by reflection. If initIrda did not run, or the method was not found, hasIr is false
     * and only the toast is shown.
     */
    private void sendViaIrda(View v) {

        String pattern = patterns.get(v.getId());
        if (pattern != null  && hasIr) {
            try {
                // Passes the whole comma string, carrier first and trailing comma included,
                // unparsed, to the method found in initIrda.
                writeIrsend.invoke(irService, pattern);
            } catch (IllegalArgumentException er) {
                // Each of the three reflection failures is only printed, so a failed send gives no
                // feedback on screen.
                er.printStackTrace();
            } catch (IllegalAccessException er) {
                er.printStackTrace();
            } catch (InvocationTargetException er) {
                er.printStackTrace();
            }

        } else if (!hasIr) {
            Toast.makeText(getActivity().getApplicationContext(), getString(R.string.not_available) ,
                    Toast.LENGTH_LONG).show();
        }

    }



    protected String buildPattern(String encodedValue) {

        // Copied into an ArrayList because the list from Arrays.asList has a fixed size and would
        // throw UnsupportedOperationException on remove and add below. Splitting on a single space
        // means a double space yields an empty word, which parseInt rejects.
        List<String> splitList = new ArrayList<String>(Arrays.asList(encodedValue.split(" ")));

        // Fewer than four words make one of these removes throw IndexOutOfBoundsException.
        splitList.remove(0); //type
        // Parsed as hex: a word of 0064 gives 100.
        int freq = Integer.parseInt(splitList.remove(0), 16); //freq
        // The third and fourth words are dropped unread; every remaining word is treated as a
        // duration, with no check against their count.
        splitList.remove(0);
        splitList.remove(0);
        // Each remaining word is a duration in hex. On SDK 19 before 4.4.3 it is only converted to
        // decimal, as 0015 becomes 21. On SDK 19 from 4.4.3, SDK 20 and later, or on an HTC device,
        // it is also multiplied by 26, as 0015 becomes 546 and 003F becomes 1638. On any other
        // device it is only converted to decimal too.
        for(int i = 0; i < splitList.size(); i++) {

            // RELEASE is compared as text, so "4.4" and "4.4.2" both sort before "4.4.3" and take
            // the first branch.
            if (Build.VERSION.SDK_INT == 19 && Build.VERSION.RELEASE.compareTo("4.4.3") < 0) {
                splitList.set(i, Integer.toString(Integer.parseInt(splitList.get(i), 16)));
            } else if (Build.VERSION.SDK_INT >= 19 || Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
                // Four-digit words stay well inside int range here: FFFF is 65535, times 26 is
                // 1703910.
                splitList.set(i, Integer.toString(Integer.parseInt(splitList.get(i), 16) * 26));
            } else {
                splitList.set(i, Integer.toString(Integer.parseInt(splitList.get(i), 16)));
            }
        }

        // Built by appending a comma after every element, which leaves a trailing comma that
        // transmitIr's split ignores.
        String pattern = "";
        // Puts the carrier in front, where transmitIr reads it as the first part. With a frequency
        // word of 0064, 100 × 0.241246 = 24.1246 and 1000000 / 24.1246 = 41451.46, cast down to
        // 41451. A word of 0000 divides by 0.0, giving Infinity, which the int cast turns into
        // Integer.MAX_VALUE.
        splitList.add(0, Integer.toString((int) (1000000 / (freq * 0.241246))));
        for(String s : splitList) {
            pattern += s + ",";
        }

        // For the words "0000 0064 0000 0000 0015" on a device taking the ×26 branch, the result
        // is "41451,546,".
        return pattern;
    }

    /**
     * Stores the platform IR service in irManager for transmitIr; getActivity must return the
     * attached activity, so this runs only from onCreateView.
     */
    @TargetApi(Build.VERSION_CODES.M)
    public void initConsumerIr() {
        // get the IR Service
        irManager = (ConsumerIrManager)getActivity().getSystemService(Context.CONSUMER_IR_SERVICE);
    }

    /**
     * Looks up the "irda" system service and its write_irsend(String) method by reflection. A null
     * service throws NullPointerException at getClass. A missing method leaves writeIrsend null,
     * and onCreateView then clears hasIr.
     */
    public void initIrda() {
        // getSystemService returns null for a service name the device does not have; onCreateView
        // calls this only after the same lookup gave a non-null result.
        irService =  getActivity().getSystemService("irda");

        Class irClass = irService.getClass();
        // The one-element parameter list matches write_irsend(String); getMethod finds only public
        // methods, inherited ones included.
        Class[] args = new Class[1];
        args[0] = String.class;

        try {
            // A NoSuchMethodException is only printed, leaving writeIrsend null for onCreateView
            // to check.
            writeIrsend = irClass.getMethod("write_irsend", args);
        } catch (NoSuchMethodException er) {
            er.printStackTrace();
        }
    }

    /**
     * Sends the pattern of the clicked key; the else-if test is the exact complement of the first,
     * so every SDK level takes one of the two paths.
     */
    @Override
    public void onClick(View v) {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            transmitIr(v);
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            sendViaIrda(v);
        }

    }

    /**
     * Builds the view, decides hasIr, fills patterns and prepares the sender; all later clicks
     * rely on the state set here.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
         // attachToRoot is false because the fragment manager adds the returned view to the
         // container itself.
         rootView = inflater.inflate(R.layout.fragment_remote_control, container, false);

        nextButton = (Button) rootView.findViewById(R.id.nextButton);
        flipper = (ViewFlipper) rootView.findViewById(R.id.flipper);
        // The two platform fade animations are set on the flipper so every page change fades.
        fadeIn = AnimationUtils.loadAnimation( getContext().getApplicationContext(), android.R.anim.fade_in);
        fadeOut = AnimationUtils.loadAnimation( getContext().getApplicationContext(), android.R.anim.fade_out);
        flipper.setInAnimation(fadeIn);
        flipper.setOutAnimation(fadeOut);
        // Handles paging alone and never sends IR; ViewFlipper.showNext wraps from the last page
        // back to the first.
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Moves to the next page of keys; which buttons sit on which page comes from the
                // layout.
                flipper.showNext();
            }
        });

        //check if IR is available
        hasIr = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT
                ? getActivity().getApplicationContext().getPackageManager().hasSystemFeature("android.hardware.consumerir")
                : getActivity().getSystemService("irda") != null;

        ((Button) rootView.findViewById(R.id.d1)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.d2)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.d3)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.d4)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.d5)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.d6)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.d7)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.d8)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.d9)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.d0)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.d00)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.d0000)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.d000)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.dash)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.clear)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.info)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.pwr)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.voldown)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.volup)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.up)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.down)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.back)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.exit)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.ok)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.red)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.green)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.yellow)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.blue)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.menu)).setOnClickListener(this);


        // A new map on each call, so recreating the view rebuilds every pattern. Clicks run on the
        // main thread after this method returns, so the map is full before any click reads it.
        patterns = new SparseArray<>();

        // Each string goes through buildPattern now, so the SDK and manufacturer checks run once
        // here, not per click. All strings share the same first four words, so every key uses the
        // same carrier.
        patterns.put(R.id.d2, buildPattern("0000 006D 002C 0002 014F 00A7 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 036E 014F 00A7 0015 0D7B"));
        patterns.put(R.id.d1, buildPattern("0000 006D 002C 0002 014F 00A7 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 036E 014F 00A7 0015 0D7B"));
        patterns.put(R.id.d3, buildPattern("0000 006D 002C 0002 014F 00A7 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 036E 014F 00A7 0015 0D7B"));
        patterns.put(R.id.d4, buildPattern("0000 006D 002C 0002 014F 00A7 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 036E 014F 00A7 0015 0D7B"));
        patterns.put(R.id.d5, buildPattern("0000 006D 002C 0002 014F 00A7 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 036E 014F 00A7 0015 0D7B"));
        patterns.put(R.id.d6, buildPattern("0000 006D 002C 0002 014F 00A7 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 036E 014F 00A7 0015 0D7B"));
        patterns.put(R.id.d7, buildPattern("0000 006D 002C 0002 014F 00A7 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 036E 014F 00A7 0015 0D7B"));
        patterns.put(R.id.d8, buildPattern("0000 006D 002C 0002 014F 00A7 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 036E 014F 00A7 0015 0D7B"));
        patterns.put(R.id.d9, buildPattern("0000 006D 002C 0002 014F 00A7 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 036E 014F 00A7 0015 0D7B"));
        patterns.put(R.id.d0, buildPattern("0000 006D 002C 0002 014F 00A7 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 036E 014F 00A7 0015 0D7B"));
        patterns.put(R.id.d00, buildPattern("0000 006D 002C 0002 014F 00A7 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 036E 014F 00A7 0015 0D7B"));
        patterns.put(R.id.d000, buildPattern("0000 006D 002C 0002 014F 00A7 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 036E 014F 00A7 0015 0D7B"));
        patterns.put(R.id.d0000, buildPattern("0000 006D 002C 0002 014F 00A7 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 036E 014F 00A7 0015 0D7B"));
        patterns.put(R.id.info, buildPattern("0000 006D 002C 0002 014F 00A7 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 036E 014F 00A7 0015 0D7B"));
        // Keys not given an entry here still call onClick, but patterns.get returns null for them.
        patterns.put(R.id.pwr, buildPattern("0000 006D 002C 0002 014F 00A7 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 036E 014F 00A7 0015 0D7B"));
        patterns.put(R.id.voldown, buildPattern("0000 006D 002C 0002 014F 00A7 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 036E 014F 00A7 0015 0D7B"));
        patterns.put(R.id.volup, buildPattern("0000 006D 002C 0002 014F 00A7 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 036E 014F 00A7 0015 0D7B"));
        patterns.put(R.id.up, buildPattern("0000 006D 002C 0002 014F 00A7 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 036E 014F 00A7 0015 0D7B"));
        patterns.put(R.id.down, buildPattern("0000 006D 002C 0002 014F 00A7 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 036E 014F 00A7 0015 0D7B"));
        patterns.put(R.id.back, buildPattern("0000 006D 002C 0002 014F 00A7 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 036E 014F 00A7 0015 0D7B"));
        patterns.put(R.id.exit, buildPattern("0000 006D 002C 0002 014F 00A7 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 036E 014F 00A7 0015 0D7B"));
        patterns.put(R.id.ok, buildPattern("0000 006D 002C 0002 014F 00A7 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 036E 014F 00A7 0015 0D7B"));
        patterns.put(R.id.red, buildPattern("0000 006D 002C 0002 014F 00A7 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 036E 014F 00A7 0015 0D7B"));

        // On KitKat and later, irManager is set even when hasIr is false. The transmit path checks
        // hasIr before using it. Before KitKat, initIrda runs only when hasIr is true, and hasIr
        // stays true only if writeIrsend was found; otherwise sendViaIrda shows the toast.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Runs even when hasIr is false; transmitIr checks hasIr before touching irManager.
            initConsumerIr();
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT && hasIr) {
            // Runs only when hasIr is true, which before KitKat means the irda service was found,
            // so getClass in initIrda has a non-null receiver.
            initIrda();
            hasIr = writeIrsend != null;
        }

        // The same view is kept in rootView, used only inside this method.
        return rootView;
    }

    /**
     * Adds nothing to the base behavior; no IR state is refreshed on resume.
     */
    @Override
    public void onResume() {
        // Required, since Fragment throws if an override of onResume does not call through to
        // super.
        super.onResume();
    }
}
