/*
 * Turns the fragment's layout into an infrared remote. It inflates the view, links a ViewFlipper
 * with fade animations to a next button, and makes the fragment the click listener for each key
 * button. Each key's hex code is converted once per view creation by parsePattern into a
 * comma-separated string of frequency and durations, stored in patterns under the button's view
 * id. The transmitter is chosen by API level: ConsumerIrManager from API 19, and below that a
 * write_irsend method found by reflection on the "irda" system service. onCreateView must run
 * before any click, because onClick reads the patterns, the flag and the transmitter handles that
 * it fills.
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
 * A key button click is looked up by its view id in patterns and sent through whichever
 * transmitter onCreateView prepared for the running API level. Flipping pages uses a separate
 * listener.
 */
public class IrRemoteFragment69 extends Fragment implements View.OnClickListener {

    /**
     * Set only on API 19 and above by initConsumerIr. It is used only after hasConsumerIr has been
     * checked.
     */
    ConsumerIrManager consumerIr;

    /**
     * The "irda" system service object, kept so that irsendMethod can be invoked on it. It is set
     * only below API 19.
     */
    Object irdaService;
    /**
     * The reflected write_irsend(String) of the irda service. It stays null when the service has
     * no such public method.
     */
    Method irsendMethod;
    /**
     * Maps view ids to strings built by parsePattern, such as "38028,343,172,...,". It is rebuilt
     * on each onCreateView, so it matches the current view's ids.
     */
    SparseArray<String> patterns;
    /**
     * Gates both transmit paths: when it is false, a click shows a toast instead of sending. Its
     * meaning depends on the API level, as set in onCreateView.
     */
    Boolean hasConsumerIr;

    View rootView;
    Button nextButton;
    ViewFlipper flipper;
    Animation inAnimation;
    Animation outAnimation;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflated without attaching, because the fragment manager adds the returned view to
        // container itself.
        rootView = inflater.inflate(R.layout.fragment_for_green_rapids, container, false);

        nextButton = (Button) rootView.findViewById(R.id.next);

        flipper = (ViewFlipper) rootView.findViewById(R.id.flipper);

        // Both fade animations are loaded from the application context and shared by every flip of
        // this view.
        inAnimation = AnimationUtils.loadAnimation(
                getContext().getApplicationContext(), android.R.anim.fade_in);

        outAnimation = AnimationUtils.loadAnimation(
                getContext().getApplicationContext(), android.R.anim.fade_out);

        flipper.setInAnimation(inAnimation);

        flipper.setOutAnimation(outAnimation);

            // The next button gets its own anonymous listener and is not in patterns, so flipping
            // pages never reaches the fragment's onClick or sends IR.
            nextButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    flipper.showNext();
                }
            });


        // Read once per view creation. Both transmit paths use this flag to choose between sending
        // and showing the "no IR" toast. Below API 19 it is set again after the IrDA setup.
        hasConsumerIr = getActivity().getApplicationContext().getPackageManager().hasSystemFeature("android.hardware.consumerir");

        ((Button) rootView.findViewById(R.id.Key_Left)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.Key_Right)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.Key_Up)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.Key_Down)).setOnClickListener(this);

        ((Button) rootView.findViewById(R.id.press_0)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.press_1)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.press_2)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.press_3)).setOnClickListener(this);

        ((Button) rootView.findViewById(R.id.press_4)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.press_5)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.press_6)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.press_7)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.press_8)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.press_9)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.MUTE)).setOnClickListener(this);

        ((Button) rootView.findViewById(R.id.Vol_Up)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.Vol_Down)).setOnClickListener(this);

        ((Button) rootView.findViewById(R.id.SAVE)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.TV)).setOnClickListener(this);


        ((Button) rootView.findViewById(R.id.PLAY)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.PAUSE)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.REW)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.FAST)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.STOP)).setOnClickListener(this);


        ((Button) rootView.findViewById(R.id.OK)).setOnClickListener(this);

        ((Button) rootView.findViewById(R.id.MAGIC)).setOnClickListener(this);
        ((Button) rootView.findViewById(2131755321)).setOnClickListener(this);
        ((Button) rootView.findViewById(2131755322)).setOnClickListener(this);
        ((Button) rootView.findViewById(2131755323)).setOnClickListener(this);

        // Keys are view ids. put replaces any earlier entry with the same id, so each button maps
        // to exactly one code. Every string is parsed here, so a malformed hex word throws
        // NumberFormatException while the view is being created, not when the key is clicked.
        patterns = new SparseArray<String>();
            // Each code starts with the same four header words that parsePattern reads. Only the
            // frequency word and the words after the header reach the transmitter.
            patterns.put(R.id.Key_Right, parsePattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0689 0157 0056 0015 0E94"));
            patterns.put(R.id.Key_Left, parsePattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
            patterns.put(R.id.Key_Up, parsePattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0689 0157 0056 0015 0E94"));
            patterns.put(R.id.press_0, parsePattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));
            patterns.put(R.id.press_1, parsePattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));
            patterns.put(R.id.press_2, parsePattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));
            patterns.put(R.id.press_3, parsePattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));
            patterns.put(R.id.press_4, parsePattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));
            patterns.put(R.id.press_5, parsePattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));
            patterns.put(R.id.press_6, parsePattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));
            patterns.put(R.id.press_7, parsePattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0689 0157 0056 0015 0E94"));
            patterns.put(R.id.press_8, parsePattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0689 0157 0056 0015 0E94"));
            patterns.put(R.id.Key_Down, parsePattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));
            patterns.put(R.id.press_9, parsePattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0689 0157 0056 0015 0E94"));
            patterns.put(R.id.MUTE, parsePattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0689 0157 0056 0015 0E94"));
            patterns.put(R.id.Vol_Down, parsePattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
            patterns.put(R.id.REW, parsePattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0689 0157 0056 0015 0E94"));
            patterns.put(R.id.SAVE, parsePattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0689 0157 0056 0015 0E94"));
            patterns.put(R.id.FAST, parsePattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0689 0157 0056 0015 0E94"));
            patterns.put(R.id.OK, parsePattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0689 0157 0056 0015 0E94"));
            patterns.put(R.id.PLAY, parsePattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0689 0157 0056 0015 0E94"));
            patterns.put(R.id.TV, parsePattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0689 0157 0056 0015 0E94"));
            patterns.put(R.id.PAUSE, parsePattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0689 0157 0056 0015 0E94"));
            patterns.put(R.id.Vol_Up, parsePattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0689 0157 0056 0015 0E94"));
            patterns.put(R.id.STOP, parsePattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0689 0157 0056 0015 0E94"));
            patterns.put(R.id.MAGIC, parsePattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0689 0157 0056 0015 0E94"));
            // These raw integer ids must equal the ids registered above with findViewById. If they
            // don't, the clicked view's getId() finds no entry and the click sends nothing.
            patterns.put(2131755321, parsePattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0689 0157 0056 0015 0E94"));
            patterns.put(2131755322, parsePattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0689 0157 0056 0015 0E94"));
            patterns.put(2131755323, parsePattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0689 0157 0056 0015 0E94"));
        // Runs after the patterns are built, but only the patterns depend on the API level through
        // parsePattern. consumerIr is used only on API 19+, the same split that onClick uses.
        // Below 19 the IrDA service is set up when it exists, and the flag then means write_irsend
        // was found.
        if (Build.VERSION.SDK_INT >= 19) {
            // On API 19 and above, only the ConsumerIrManager handle is fetched. Whether anything
            // is sent still depends on the feature flag read earlier.
            initConsumerIr();
        } else if (Build.VERSION.SDK_INT < 19 && getActivity().getSystemService("irda") != null) {
            // Runs only below API 19 and only when an "irda" service exists. Otherwise no
            // transmitter is set up, and hasConsumerIr keeps the value from the feature check.
            initIrda();
            hasConsumerIr = irsendMethod != null;
        }

        // All fields set here are reassigned each time the view is created, so an older view's
        // buttons and patterns are not reused.
        return rootView;

    }

    /**
     * Needs at least four space-separated hex words: fewer throws IndexOutOfBoundsException, and a
     * non-hex word throws NumberFormatException. Example: "0000 006D 0022 0002 0157 00AC" on
     * Android 4.4.4 gives "38028,8918,4472,". The frequency comes from 006D, and 0157 (343) and
     * 00AC (172) are each multiplied by 26.
     */
    protected String parsePattern(String pattern) {
        // Converts the hex pattern to a comma-separated string: the carrier frequency first, then the durations.
        // The four header words are dropped.

        List<String> patternSplit = new ArrayList<String>(Arrays.asList(pattern.split(" ")));
        // Discards the first header word without reading it.
        patternSplit.remove(0);

        // The second word is kept aside for the frequency calculation, so the loop below never
        // converts or scales it.
        String patternFreq = patternSplit.remove(0);

        // The third header word is dropped unread. No count it might hold is checked against the
        // list length.
        patternSplit.remove(0);

        // Worked example: 006D is 109, 109 * 0.241246 = 26.2958, and 1000000 / 26.2958 = 38028.8,
        // which the int cast truncates to 38028. A word of 0000 divides by 0.0, giving Infinity,
        // and the cast turns that into Integer.MAX_VALUE.
        int freq = (int) (1000000 / (Integer.parseInt(patternFreq, 16) * 0.241246));

        // Drops the fourth header word. From here on the list holds only the duration words, all
        // of which are converted.
        patternSplit.remove(0);


        // Convert to decimal; Android 4.4.3+ and HTC devices also scale the durations

        for (int i = 0; i < patternSplit.size(); i++) {
            // API 19 before 4.4.3 gets plain decimal counts. 4.4.3+ and HTC get counts multiplied
            // by 26, so "0015" (21) becomes 546. Below API 19 on other makers the words also
            // become plain decimal counts.
            if (Build.VERSION.SDK_INT == 19 && Build.VERSION.RELEASE.compareTo("4.4.3") < 0) {
                // RELEASE is compared as a string, lexicographically. "4.4.2" and "4.4" sort
                // before "4.4.3" and take this branch, while "4.4.4" does not. Example: 0157 stays
                // 343.
                patternSplit.set(i, Integer.toString(Integer.parseInt(patternSplit.get(i), 16)));
            } else if (Build.VERSION.SDK_INT >= 19 || Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
                // Taken on API 19 at 4.4.3 or later, on any level above 19, and on HTC devices
                // below 19. Example: 00AC is 172, and 172 * 26 gives 4472.
                patternSplit.set(i, Integer.toString(Integer.parseInt(patternSplit.get(i), 16) * 26));
            } else {
                // Only devices below API 19 from other makers reach this branch. They get the
                // plain decimal count, so 0157 becomes 343.
                patternSplit.set(i, Integer.toString(Integer.parseInt(patternSplit.get(i), 16)));
            }
        }

        // The frequency is inserted at index 0 after the loop, so it is not multiplied by 26 along
        // with the durations.
        patternSplit.add(0, Integer.toString(freq));
        // Every element, including the last, is followed by a comma, so the result always ends in
        // ",". transmitConsumerIr relies on split(",") dropping that trailing empty field.
        String pat = "";

        for (String pa : patternSplit) {
            pat += pa + ",";
        }

        // Returns the frequency followed by the durations. The IrDA path passes this exact string,
        // trailing comma included, to write_irsend.
        return pat;
    }

    /**
     * Stores the ConsumerIrManager from the activity. It needs an attached activity, and
     * onCreateView calls it only on API 19 and above.
     */
    @TargetApi(23)
    public void initConsumerIr() {
        consumerIr = (ConsumerIrManager) getActivity().getSystemService(Context.CONSUMER_IR_SERVICE);
    }

    /**
     * Expects that an "irda" service exists, as checked by the caller before this runs. A null
     * service would throw NullPointerException at getClass.
     */
    public void initIrda() {
        irdaService = getActivity().getSystemService("irda");
        // The lookup is made on the runtime class of the service object, so any public
        // write_irsend(String) it or its superclasses declare will match.
        Class irdaClass = irdaService.getClass();
        Class paramTypes[] = {String.class};
        try {
            // Matches write_irsend(String). If it is absent, the stack trace is printed,
            // irsendMethod stays null and onCreateView clears hasConsumerIr.
            irsendMethod = irdaClass.getMethod("write_irsend", paramTypes);
        } catch (NoSuchMethodException e) {
            // Only the missing-method case is caught here. Any other reflection failure would
            // reach onCreateView uncaught.
            e.printStackTrace();
        }
    }

    /**
     * Reads the stored string for the clicked view and splits it into frequency and durations for
     * ConsumerIrManager. A view with no entry does nothing when IR is available. When
     * hasConsumerIr is false, a toast is shown whatever the pattern.
     */
    @TargetApi(23)
    private void transmitConsumerIr(View v) {
        String pattern = "";
            // Null when the view's id has no entry, which skips both the send and the toast if IR
            // is available.
            pattern = patterns.get(v.getId());

        if (pattern != null && hasConsumerIr) {
            // Example: "38028,343,172," splits into ["38028","343","172"], because split drops the
            // trailing empty string. So patt[0] is the frequency and durations has length 2.
            String[] patt = pattern.split(",");
            int[] durations = new int[patt.length - 1];
            for (int i = 0; i < durations.length; i++) {
                // Offset by one to skip the frequency at index 0. A value that is not a number
                // throws here, outside the try below.
                durations[i] = Integer.parseInt(patt[i + 1]);
                Log.d("PATTERN", patt[i+1]);
            }

            try {
                // The same frequency and durations are sent twice in a row with no delay between
                // the calls.
                consumerIr.transmit(Integer.parseInt(patt[0]), durations);
                consumerIr.transmit(Integer.parseInt(patt[0]), durations);
                // Logged only after both sends return without an exception.
                Log.d("FREQ", patt[0]);
            } catch (IllegalArgumentException e) {
                // An IllegalArgumentException from transmit, or from parsing the frequency, is
                // printed and the click is dropped with no message to the user.
                e.printStackTrace();
            }
        } else if (!hasConsumerIr) {
            // Shown on every click while the flag is false, whether or not the view has a pattern.
            Toast.makeText(getActivity().getApplicationContext(), this.getString(R.string.no_consumer_ir_available), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Used below API 19. It passes the whole stored string, frequency first, to write_irsend on
     * the irda service by reflection.
     */
    private void transmitIrda(View v){
        String pattern;
        pattern = patterns.get(v.getId());

        // Guarded by hasConsumerIr, which onCreateView sets below API 19 only when initIrda found
        // irsendMethod.
        if (pattern != null && hasConsumerIr) {
            try {
                // Passes the string exactly as parsePattern built it, with no splitting into
                // numbers and with the trailing comma still in place.
                irsendMethod.invoke(irdaService, pattern);
            } catch (IllegalArgumentException e) {
                // All three reflection failures are only printed. The user sees no message, and
                // the click has no further effect.
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                // This wraps any exception thrown inside write_irsend itself.
                e.printStackTrace();
            }
        } else if (!hasConsumerIr) {
            // Below API 19 the flag is false when write_irsend was not found. It can also be false
            // when there was no irda service and the feature check returned false.
            Toast.makeText(getActivity().getApplicationContext(), this.getString(R.string.no_consumer_ir_available), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Receives clicks from every button registered in onCreateView, and routes each one by SDK
     * level. Since the two conditions are complementary, exactly one transmit method runs per
     * click.
     */
    public void onClick(View v) {
        if (Build.VERSION.SDK_INT >= 19) {
            transmitConsumerIr(v);
        } else if (Build.VERSION.SDK_INT < 19) {
            transmitIrda(v);
        }
    }

    /**
     * Only delegates to super. Nothing is re-read on resume, so the flag, the patterns and the
     * transmitter handles from onCreateView stay in use.
     */
    @Override
    public void onResume() {
        super.onResume();

    }

}
