/*
 * Displays a paged remote-control screen whose buttons each send a fixed infrared code.
 * onCreateView inflates the layout and sets up a next button that flips the pages of a
 * ViewFlipper. It registers this fragment as the click listener for the key buttons and fills
 * patterns by running each hex string through buildPattern, which yields a comma-separated
 * frequency followed by durations. From API 19 it obtains a ConsumerIrManager; below that it looks
 * up an "irda" system service and its write_irsend method by reflection. onClick chooses the send
 * path by API level, so onCreateView must run first to set patterns, hasIr and the IR handles.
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
 * Acts as the single click listener for every key button. A button's view id is the key into
 * patterns, so a button only sends if its id was given an entry in onCreateView.
 */
public class IrRemoteFragment107 extends Fragment implements Button.OnClickListener {

    /**
     * Set only below API 19, by initIrdaService; it is the receiver passed to irsendMethod.invoke.
     */
    Object irdaService;
    /**
     * Stays null if write_irsend is not found, and in that case onCreateView sets hasIr to false.
     */
    Method irsendMethod;
    /**
     * Set only from API 19, by initConsumerIr; sendConsumerIr calls transmit on it.
     */
    ConsumerIrManager irManager;
    /**
     * Maps a button's view id to the comma-separated string built by buildPattern: the frequency
     * first, then the durations, with a trailing comma.
     */
    SparseArray<String> patterns;
    /**
     * A boxed Boolean that the send methods unbox, so it must be assigned before any click or they
     * throw NullPointerException.
     */
    Boolean hasIr;
    View rootView;
    Button nextButton;
    /**
     * Holds the pages of buttons; nextButton advances it with the fade animations below.
     */
    ViewFlipper flipper;
    Animation inAnimation, outAnimation;


    @TargetApi(Build.VERSION_CODES.M)
    private void sendConsumerIr(View v) {

        // A view id with no entry gives null, so the click does nothing when hasIr is true and
        // shows the no-IR toast when it is false.
        String pattern = patterns.get(v.getId());

        if (pattern != null && hasIr) {
            // buildPattern ends its string with a comma, and split drops trailing empty strings.
            // For example, "41451,416,832," splits into three elements, not four.
            String[] splitted = pattern.split(",");
            // Element 0 is the frequency, so one fewer slot is needed. For "41451,416,832," the
            // array is {416, 832}; a string holding only a frequency gives an empty array.
            int[] parsedPattern = new int[splitted.length - 1];
            for (int i = 0; i < parsedPattern.length; i++) {
                // These parses run outside the try, so a non-numeric value throws out of the click
                // handler instead of being caught below.
                parsedPattern[i] = Integer.parseInt(splitted[i + 1]);
                Log.d("PATTERN", splitted[i + 1]);
            }
            try {
                // Both transmit calls send the same frequency and durations, so each press emits
                // the code twice, back to back.
                irManager.transmit(Integer.parseInt(splitted[0]), parsedPattern);
                irManager.transmit(Integer.parseInt(splitted[0]), parsedPattern);
                Log.d("FREQ", splitted[0]);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        } else if (!hasIr) {
            // getActivity() has to return the attached activity here, so a click after detachment
            // would fail.
            Toast.makeText(getActivity().getApplicationContext(), getString(R.string.no_ir), Toast.LENGTH_LONG).show();
        }
    }

    private void sendIrdaCommand(View v) {
        // Uses the same lookup and null rule as sendConsumerIr, but the string is not parsed here.
        String pattern = patterns.get(v.getId());

        if (pattern != null && hasIr) {
            try {
                // The whole comma-separated string, trailing comma included, goes to write_irsend
                // as its single String argument. This needs irdaService and irsendMethod to have
                // been set by initIrdaService.
                irsendMethod.invoke(irdaService, pattern);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        } else if (!hasIr) {
            Toast.makeText(getActivity().getApplicationContext(), getString(R.string.no_ir), Toast.LENGTH_LONG).show();
        }
    }

    //Utility method to generate the Ir pattern.
    protected String buildPattern(String prontoHex) {

        // Wraps the list in an ArrayList because the fixed-size list from Arrays.asList throws
        // UnsupportedOperationException on remove. Tokens are split on one space only, so a double
        // space yields an empty token that parseInt rejects.
        List<String> workingIrdaNumbers = new ArrayList(Arrays.asList(prontoHex.split(" ")));
        // The four header tokens are removed from the front, so the input needs at least four
        // tokens or remove(0) throws IndexOutOfBoundsException. Of these, only the second is kept,
        // parsed as hex into timebase.
        workingIrdaNumbers.remove(0);
        int timebase = Integer.parseInt(workingIrdaNumbers.remove(0), 16);
        workingIrdaNumbers.remove(0);
        workingIrdaNumbers.remove(0);
        // After the header is removed, index 0 is the first duration token, and each one is
        // replaced in place by its decimal string.
        for (int i = 0; i < workingIrdaNumbers.size(); i++) {

            // How each value is converted depends on the device. On API 19 before Android 4.4.3 the
            // hex count is only turned into decimal. On Android 4.4.3 and above, or on HTC devices,
            // it is multiplied by 26, so hex 0010 (16) becomes 416. On any other device below 19
            // the token is only turned into decimal as well.
            if (Build.VERSION.SDK_INT != 19 || Build.VERSION.RELEASE.compareTo("4.4.3") >= 0) {
                // The release check above compares strings lexicographically. So "4.4.2" is lower
                // than "4.4.3" and takes the plain-decimal branch on SDK 19, while "4.4.4" is
                // higher and reaches this multiply-by-26 branch.
                if (Build.VERSION.SDK_INT >= 19 || Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
                    workingIrdaNumbers.set(i, Integer.toString(Integer.parseInt(workingIrdaNumbers.get(i), 16) * 26));
                } else {
                    workingIrdaNumbers.set(i, Integer.toString(Integer.parseInt(workingIrdaNumbers.get(i), 16)));
                }
            } else
                workingIrdaNumbers.set(i, Integer.toString(Integer.parseInt(workingIrdaNumbers.get(i), 16)));
        }
        // The frequency is added at index 0 after the loop, so it is never scaled by 26. For
        // timebase 100: 100 × 0.241246 = 24.1246, and 1000000 / 24.1246 ≈ 41451.8, which truncates
        // to 41451. A timebase of 0 divides by 0.0, giving Infinity, which the int cast turns into
        // Integer.MAX_VALUE.
        workingIrdaNumbers.add(0, Integer.toString((int) (1000000 / (timebase * 0.241246))));
        Iterator iterator = workingIrdaNumbers.iterator();

        String irCode;

        // The loop body is empty; the update clause appends each element followed by a comma. For
        // the list [41451, 416, 832] the result is "41451,416,832,".
        for (irCode = ""; iterator.hasNext(); irCode = irCode + (String) iterator.next() + ",") {
        }

        return irCode;
    }

    @TargetApi(Build.VERSION_CODES.M)
    public void initConsumerIr() {
        // Get a reference to the ConsumerIrManager so i can transmit data later.
        irManager = (ConsumerIrManager) getActivity().getSystemService(Context.CONSUMER_IR_SERVICE);
    }

    //Initialize IrdaService and keep a reference to the write_irsend method via reflection!
    public void initIrdaService() {
        // Looks up the system service under the name "irda". initIrdaService is only called when
        // that service exists.
        irdaService = getActivity().getSystemService("irda");
        // irdaService must be non-null here; the check in onCreateView before calling this method
        // ensures it.
        Class<? extends Object> irdaServiceClass = irdaService.getClass();
        Class<?>[] parameterTypes = {String.class};
        try {
            // If the method cannot be found, the exception is printed, irsendMethod stays null and
            // onCreateView clears hasIr.
            irsendMethod = irdaServiceClass.getMethod("write_irsend", parameterTypes);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        // KITKAT is API 19. The two conditions are complements, so each click runs exactly one
        // send path, matching the handles set up in onCreateView.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
            sendConsumerIr(v);
        } else if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.KITKAT) {
            sendIrdaCommand(v);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false because the fragment's host adds the returned view to the
        // container itself.
        rootView = inflater.inflate(R.layout.fragment_ir_remote2, container, false);

        nextButton = (Button) rootView.findViewById(R.id.nextButton);
        // The next button and this flipper must both exist in fragment_ir_remote2, or the casts
        // and setters below throw.
        flipper = (ViewFlipper) rootView.findViewById(R.id.ir_flipper);

        // The fade animations are loaded once and shared by every page change of the flipper.
        inAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_in);
        outAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_out);
        flipper.setInAnimation(inAnimation);
        flipper.setOutAnimation(outAnimation);

        nextButton.setOnClickListener(new Button.OnClickListener() {
            @Override
            public void onClick(View v) {
                // showNext moves to the following page of buttons, so the key buttons can sit on
                // pages that are not all visible at once.
                flipper.showNext();
            }
        });

        // hasIr has to be set before any click, since the send methods unbox it. Below KitKat the
        // init block at the end of this method replaces it.
        hasIr = getActivity().getApplicationContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CONSUMER_IR);

        ((Button) rootView.findViewById(R.id.buttonPOWER)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.buttonInput)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.buttonAspect)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.buttonPlus)).setOnClickListener(this);

        ((Button) rootView.findViewById(R.id.button0)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.button1)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.button2)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.button3)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.button4)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.button5)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.button6)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.button7)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.button8)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.button9)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.buttonBack)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.buttonDash)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.buttonEnter)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.buttonPassword)).setOnClickListener(this);

        ((Button) rootView.findViewById(R.id.buttonUp)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.buttonDown)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.buttonMenu)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.buttonLeft)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.buttonRight)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.buttonOk)).setOnClickListener(this);


        ((Button) rootView.findViewById(R.id.buttonProgramme_Up)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.buttonProgramme_Down)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.buttonVolume_Up)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.buttonVolume_Down)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.buttonGood)).setOnClickListener(this);

        // Filled before the IR setup below, so every mapped button already has its string once
        // clicks can reach it.
        patterns = new SparseArray();


        // Each buildPattern call converts its hex string once here, at view creation, so clicks
        // only parse or pass along the prepared string.
        patterns.put(R.id.buttonPOWER, buildPattern ( "0000 006D 002C 0002 014F 00A7 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 036E 014F 00A7 0015 0D7B"));
        patterns.put(R.id.buttonInput, buildPattern ( "0000 006D 002C 0002 014F 00A7 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 036E 014F 00A7 0015 0D7B"));
        patterns.put(R.id.buttonAspect, buildPattern ( "0000 006D 002C 0002 014F 00A7 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 036E 014F 00A7 0015 0D7B"));
        patterns.put(R.id.buttonPlus, buildPattern ( "0000 006D 002C 0002 014F 00A7 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 036E 014F 00A7 0015 0D7B"));


        // The number keys use the same header tokens as the keys above and differ only in later
        // tokens, so buildPattern gives them all the same leading frequency value.
        patterns.put(R.id.button0, buildPattern ( "0000 006D 002C 0002 014F 00A7 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 036E 014F 00A7 0015 0D7B"));
        patterns.put(R.id.button1, buildPattern ( "0000 006D 002C 0002 014F 00A7 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 036E 014F 00A7 0015 0D7B"));
        patterns.put(R.id.button2, buildPattern ( "0000 006D 002C 0002 014F 00A7 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 036E 014F 00A7 0015 0D7B"));
        patterns.put(R.id.button3, buildPattern ( "0000 006D 002C 0002 014F 00A7 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 036E 014F 00A7 0015 0D7B"));
        patterns.put(R.id.button4, buildPattern ( "0000 006D 002C 0002 014F 00A7 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 036E 014F 00A7 0015 0D7B"));
        patterns.put(R.id.button5, buildPattern ( "0000 006D 002C 0002 014F 00A7 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 036E 014F 00A7 0015 0D7B"));
        patterns.put(R.id.button6, buildPattern ( "0000 006D 002C 0002 014F 00A7 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 036E 014F 00A7 0015 0D7B"));
        patterns.put(R.id.button7, buildPattern ( "0000 006D 002C 0002 014F 00A7 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 036E 014F 00A7 0015 0D7B"));
        patterns.put(R.id.button8, buildPattern ( "0000 006D 002C 0002 014F 00A7 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 036E 014F 00A7 0015 0D7B"));
        patterns.put(R.id.buttonDash, buildPattern ( "0000 006D 002C 0002 014F 00A7 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 036E 014F 00A7 0015 0D7B"));
        patterns.put(R.id.buttonEnter, buildPattern ( "0000 006D 002C 0002 014F 00A7 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 036E 014F 00A7 0015 0D7B"));
        patterns.put(R.id.buttonPassword, buildPattern ( "0000 006D 002C 0002 014F 00A7 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 036E 014F 00A7 0015 0D7B"));


        // The navigation keys are stored the same way; their ids must match the buttons given this
        // listener above for a press to find them.
        patterns.put(R.id.buttonUp, buildPattern ( "0000 006D 002C 0002 014F 00A7 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 036E 014F 00A7 0015 0D7B"));
        patterns.put(R.id.buttonDown, buildPattern ( "0000 006D 002C 0002 014F 00A7 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 036E 014F 00A7 0015 0D7B"));
        patterns.put(R.id.buttonMenu, buildPattern ( "0000 006D 002C 0002 014F 00A7 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 036E 014F 00A7 0015 0D7B"));
        patterns.put(R.id.buttonLeft, buildPattern ( "0000 006D 002C 0002 014F 00A7 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 036E 014F 00A7 0015 0D7B"));
        patterns.put(R.id.buttonRight, buildPattern ( "0000 006D 002C 0002 014F 00A7 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 036E 014F 00A7 0015 0D7B"));
        patterns.put(R.id.buttonOk, buildPattern ( "0000 006D 002C 0002 014F 00A7 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 036E 014F 00A7 0015 0D7B"));


        // Only this key from its group is given a pattern here; any other listener button without
        // an entry takes the null path in the send methods.
        patterns.put(R.id.buttonProgramme_Up, buildPattern ( "0000 006D 002C 0002 014F 00A7 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 036E 014F 00A7 0015 0D7B"));


        // This choice of setup mirrors the dispatch in onClick, so the handle each send method
        // uses is the one set here.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
            initConsumerIr();
        } else if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.KITKAT) {
            // If no "irda" service is found, initIrdaService is skipped and hasIr keeps the value
            // from the consumer-IR feature check.
            if (getActivity().getSystemService("irda") != null) {
                initIrdaService();
                // Replaces hasIr so that a missing write_irsend method shows the no-IR toast on
                // click instead of reaching invoke.
                hasIr = irsendMethod != null;
            }
        }

        // Returned unattached, as required by the inflate call above; the fields set during this
        // method stay in use by later clicks.
        return rootView;
    }
    @Override
    public void onResume() {
        super.onResume();
    }
}
