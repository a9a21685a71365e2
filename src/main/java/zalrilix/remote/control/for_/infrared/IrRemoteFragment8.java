/*
 * Shows a page-flipping panel of remote buttons and sends a stored infrared code when one is
 * pressed. When the view is created, each remote button gets this fragment as its click listener.
 * Each Pronto hex string is converted by parsePattern into a comma-separated
 * "frequency,duration,..." string keyed by button id, and the send back-end is chosen by API
 * level. On KitKat and later, clicks go to transmitIr, which splits the string and calls
 * ConsumerIrManager. Below KitKat, sendIrda hands the whole string to a write_irsend method found
 * by reflection on the "irda" service. Both paths read the shared hasIrSupport flag and the
 * commandPatterns map, so onCreateView must run before any click.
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
 * Implements OnClickListener so that the 29 remote buttons share one handler, which picks the
 * stored code by the clicked view's id.
 */
public class IrRemoteFragment8 extends Fragment implements View.OnClickListener {
    /**
     * The "irda" system service object, set only by initIrda below KitKat; writeIrsendMethod is
     * invoked on it.
     */
    Object irService;
    View rootView;
    /**
     * Stays null when write_irsend(String) cannot be found, and below KitKat that null makes
     * hasIrSupport false in onCreateView.
     */
    Method writeIrsendMethod;
    /**
     * Maps a button view id to its converted pattern string; ids with no entry produce no
     * transmission.
     */
    SparseArray<String> commandPatterns;
    /**
     * Boxed flag that both send paths unbox; it is assigned in onCreateView, which must therefore
     * run before any click.
     */
    Boolean hasIrSupport;
    /**
     * Fetched only on KitKat and later, and only transmitIr uses it.
     */
    ConsumerIrManager consumerIrManager;
    Button nextButton;
    ViewFlipper flipper;
    Animation inAnimation;
    Animation outAnimation;



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        rootView = inflater.inflate(R.layout.activity_remote8, container, false);

        nextButton = (Button) rootView.findViewById(R.id.nextDigButton);
        flipper = (ViewFlipper) rootView.findViewById(R.id.remote_flipper);

        // Stock fade animations, loaded from the application context, make each flipper page
        // change cross-fade.
        inAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_in);
        outAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_out);
        flipper.setInAnimation(inAnimation);
        flipper.setOutAnimation(outAnimation);
        // The next button only cycles flipper pages and is the one button not routed to this
        // fragment's onClick.
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                flipper.showNext();
            }
        });


        // Read once per view creation. Both send paths check this flag before transmitting and
        // show the no-IR toast when it is false. Before KitKat it is set again after the irda setup.
        hasIrSupport = getActivity().getApplicationContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CONSUMER_IR);

        ((Button) rootView.findViewById(R.id.r1Btn1)).
                setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.r1Btn2)).
                setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.r1Btn3)).
                setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.r1Btn4)).
                setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.r1Btn5)).
                setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.r1Btn6)).
                setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.r1Btn7)).
                setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.r1Btn8)).
                setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.r1Btn9)).
                setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.r1Btn10)).
                setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.r1Btn11)).
                setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.r1Btn12)).
                setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.r1Btn13)).
                setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.r1Btn14)).
                setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.r1Btn15)).
                setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.r1Btn16)).
                setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.r1Btn17)).
                setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.r1Btn18)).
                setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.r1Btn19)).
                setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.r1Btn20)).
                setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.r1Btn21)).
                setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.r1Btn22)).
                setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.r1Btn23)).
                setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.r1Btn24)).
                setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.r1Btn25)).
                setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.r1Btn26)).
                setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.r1Btn27)).
                setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.r1Btn28)).
                setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.r1Btn29)).
                setOnClickListener(this);

        // Rebuilt on every view creation. parsePattern reads the build version and manufacturer
        // while converting, so the stored strings are already in the form that the send paths
        // split or pass on.
        commandPatterns = new SparseArray<>();
        // Example for this code on Android 4.4.3 or later: "006D" is 109, giving a frequency of
        // (int)(1000000 / (109 * 0.241246)) = 38028, and the first duration "0157" is 343 and
        // becomes 343 * 26 = 8918, so the entry starts "38028,8918,".
        commandPatterns.put(R.id.r1Btn1,
                parsePattern("0000 006D 0022 0002 0157 00AB 0015 0016 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0016 0015 003F 0016 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 05F9 0156 0055 0016 05F9"));

        commandPatterns.put(R.id.r1Btn2,
                parsePattern("0000 006D 0022 0002 0157 00AB 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 05FB 0156 0055 0016 05FB"));

        commandPatterns.put(R.id.r1Btn3,
                parsePattern("0000 006D 0022 0002 0157 00AB 0015 0015 0016 0015 0016 003F 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 05F9 0156 0055 0016 05F9"));

        commandPatterns.put(R.id.r1Btn4,
                parsePattern("0000 006D 0022 0002 0155 00AC 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0016 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 05F9 0155 0055 0016 0E44"));

        commandPatterns.put(R.id.r1Btn5,
                parsePattern("0000 006D 0022 0002 0156 00AB 0015 0015 0016 0015 0016 003F 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 05F6 0155 0055 0015 0E42"));

        commandPatterns.put(R.id.r1Btn6,
                parsePattern("0000 006D 0022 0002 0156 00AB 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0040 0015 0016 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 05F7 0155 0055 0016 05F7"));

        commandPatterns.put(R.id.r1Btn7,
                parsePattern("0000 006D 0022 0002 0157 00AB 0015 0015 0016 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 05F8 0156 0055 0016 05F8"));

        commandPatterns.put(R.id.r1Btn8,
                parsePattern("0000 006D 0022 0002 0157 00AB 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 05F9 0156 0055 0016 05F9"));

        commandPatterns.put(R.id.r1Btn9,
                parsePattern("0000 006D 0022 0002 0156 00AB 0015 0015 0016 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0015 0040 0015 0016 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 05F6 0155 0055 0016 05F6"));

        commandPatterns.put(R.id.r1Btn10,
                parsePattern("0000 006D 0022 0002 0156 00AB 0015 0016 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 05F7 0156 0055 0016 05F7"));

        commandPatterns.put(R.id.r1Btn11,
                parsePattern("0000 006D 0022 0002 0156 00AB 0015 0015 0016 0015 0016 003F 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 0016 0015 003F 0016 003F 0016 003F 0016 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 05F7 0156 0055 0015 0E44"));

        commandPatterns.put(R.id.r1Btn12,
                parsePattern("0000 006D 0022 0002 0157 00AB 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 05F9 0156 0055 0016 05F9"));

        commandPatterns.put(R.id.r1Btn13,
                parsePattern("0000 006D 0022 0002 0156 00AC 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0016 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 05FA 0156 0055 0016 05FA"));

        commandPatterns.put(R.id.r1Btn14,
                parsePattern("0000 006D 0022 0002 0156 00AC 0016 0015 0015 0016 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0040 0016 0040 0016 0015 0015 0041 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 0016 0016 0015 0015 0016 0015 0015 0016 05FA 0157 0055 0015 05FA"));

        commandPatterns.put(R.id.r1Btn15,
                parsePattern("0000 006D 0022 0002 0156 00AD 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 0015 0016 0040 0016 003F 0016 0040 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0015 0016 0040 0016 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0040 0016 003F 0016 0015 0016 0040 0016 0015 0015 0041 0015 05FC 0156 0055 0016 05FC"));

        // Entries are keyed by id, so insertion order does not matter. r1Btn24 to r1Btn27 get no
        // entry, so pressing them on a device with IR support does nothing.
        commandPatterns.put(R.id.r1Btn17,
                parsePattern("0000 006D 0022 0002 0157 00AB 0015 0016 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 05F7 0156 0055 0016 0E44"));

        commandPatterns.put(R.id.r1Btn20,
                parsePattern("0000 006D 0022 0002 0156 00AB 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0015 0040 0015 0040 0015 0040 0015 0040 0015 0016 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 05F8 0156 0055 0016 0E45"));

        commandPatterns.put(R.id.r1Btn18,
                parsePattern("0000 006D 0022 0002 0156 00AB 0015 0015 0016 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 05F7 0155 0055 0016 05F7"));

        commandPatterns.put(R.id.r1Btn16,
                parsePattern("0000 006D 0022 0002 0156 00AC 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 05FA 0156 0055 0016 05FA"));

        commandPatterns.put(R.id.r1Btn19,
                parsePattern("0000 006D 0022 0002 0155 00AB 0016 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0016 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 05F9 0155 0055 0016 0E42"));

        commandPatterns.put(R.id.r1Btn21,
                parsePattern("0000 006D 0022 0002 0156 00AB 0016 0015 0016 0015 0016 003F 0015 0016 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0016 0015 0040 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 05FA 0156 0055 0016 05FA"));

        commandPatterns.put(R.id.r1Btn22,
                parsePattern("0000 006D 0022 0002 0157 00AB 0015 0016 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 05F8 0156 0055 0016 05F8"));

        commandPatterns.put(R.id.r1Btn23,
                parsePattern("0000 006D 0022 0002 0156 00AB 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0016 0015 0040 0015 05F8 0157 0055 0016 05F8"));

        commandPatterns.put(R.id.r1Btn28,
                parsePattern("0000 006D 0022 0002 0156 00AB 0016 0015 0016 0015 0015 0040 0015 0016 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 05FA 0156 0055 0016 0E46"));

        commandPatterns.put(R.id.r1Btn29,
                parsePattern("0000 006D 0022 0002 0157 00AB 0015 0015 0016 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 05F8 0156 0055 0016 05F8"));
        // On KitKat and later the manager is fetched even if the feature flag is false. The
        // reflective path is set up only when the device has the "irda" service, and IR support
        // then means write_irsend was found.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Only stores the ConsumerIrManager; hasIrSupport keeps the feature-flag value read
            // above.
            initConsumerIr();
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT && getActivity().getSystemService("irda") != null) {
            initIrda();
            hasIrSupport = writeIrsendMethod != null;
        }

        return rootView;
    }

    @TargetApi(Build.VERSION_CODES.M)
    public void initConsumerIr() {
        // The only assignment of consumerIrManager, which transmitIr calls.
        consumerIrManager = (ConsumerIrManager) getActivity().getSystemService(Context.CONSUMER_IR_SERVICE);
    }

    // Before KitKat the IR blaster is reached through the vendor "irda" service by reflection
    public void initIrda() {
        // Fetched again rather than reused from the check in onCreateView. That check found the
        // service non-null before this method was called, so getClass is not reached on null.
        irService = getActivity().getSystemService("irda");
        Class irClass = irService.getClass();
        Class[] paramTypes = new Class[1];
        paramTypes[0] = String.class;
        try {
            // Looks up a public method named write_irsend that takes one String, the form sendIrda
            // invokes with the whole pattern. If the lookup fails, the stack trace is printed and
            // the field stays null.
            writeIrsendMethod = irClass.getMethod("write_irsend", paramTypes);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
    }



    @Override
    public void onClick(View v) {
        // The two conditions together cover every API level, so each click goes to exactly one
        // path, the same back-end that onCreateView set up.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            transmitIr(v);
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            sendIrda(v);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @TargetApi(Build.VERSION_CODES.M)
    private void transmitIr(View v) {
        // Null for buttons with no stored pattern. Then nothing is sent, and when IR is supported
        // nothing is shown either.
        String patternStr = commandPatterns.get(v.getId());
        if (patternStr != null && hasIrSupport) {
            // The stored string ends with a comma, but String.split drops trailing empty strings.
            // For "38028,8918,4446," strPattern therefore holds three elements: the frequency
            // followed by the two durations.
            String[] strPattern = patternStr.split(",");
            // One slot fewer than strPattern because element 0 is the carrier frequency, which is
            // passed to transmit separately.
            int[] pattern = new int[strPattern.length - 1];
            for (int i = 0; i < pattern.length; i++) {
                // The durations are already decimal in the stored string, so parseInt uses base 10
                // here.
                pattern[i] = Integer.parseInt(strPattern[i + 1]);
                Log.d("PATTERN", strPattern[i + 1]);
            }
            try {
                // The same frame is transmitted twice back to back, with element 0 parsed as the
                // carrier frequency in hertz.
                consumerIrManager.transmit(Integer.parseInt(strPattern[0]), pattern);
                consumerIrManager.transmit(Integer.parseInt(strPattern[0]), pattern);
                Log.d("FREQ", strPattern[0]);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        } else if (!hasIrSupport) {
            Toast.makeText(getActivity().getApplicationContext(), getString(R.string.noirtoast), Toast.LENGTH_LONG).show();
        }
    }

    private void sendIrda(View v) {
        String patternStr = commandPatterns.get(v.getId());
        if (patternStr != null && hasIrSupport) {
            try {
                // Below KitKat the whole stored string, frequency first and trailing comma
                // included, is passed to write_irsend unchanged.
                writeIrsendMethod.invoke(irService, patternStr);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        } else if (!hasIrSupport) {
            Toast.makeText(getActivity().getApplicationContext(), getString(R.string.noirtoast), Toast.LENGTH_LONG).show();
        }
    }


    // Converts a Pronto hex code into "frequency,duration,duration,..." form
    protected String parsePattern(String irData) {
        // Splits on single spaces, so the input needs exactly one space between words. The list is
        // copied into an ArrayList because Arrays.asList cannot shrink, and the next lines remove
        // words.
        List<String> irDataArray = new ArrayList<>(Arrays.asList(irData.split(" ")));
        // The first word is dropped unread. The second, parsed as hex, is the only header value
        // used, and the third and fourth are discarded.
        irDataArray.remove(0);
        // Example: "006D" parses to 109.
        int frequency = Integer.parseInt(irDataArray.remove(0), 16);
        irDataArray.remove(0);
        irDataArray.remove(0); //parsed preamble

        // The durations are rewritten in place. On KitKat before 4.4.3 they become plain decimal
        // counts. On 4.4.3 and later, or on any HTC device below KitKat, they become the count
        // times 26. Otherwise, they also become plain decimal counts.
        for (int i = 0; i < irDataArray.size(); i++) {
            // The branch depends only on build constants, so every duration in one call takes the
            // same branch. RELEASE is compared as a string, character by character, so "4.4.2" and
            // "4.4" both sort before "4.4.3".
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT && Build.VERSION.RELEASE.compareTo("4.4.3") < 0) {
                irDataArray.set(i, Integer.toString(Integer.parseInt(irDataArray.get(i), 16)));
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT || Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
                // Example: "0015" is 21 and becomes 546; "003F" is 63 and becomes 1638.
                irDataArray.set(i, Integer.toString(Integer.parseInt(irDataArray.get(i), 16) * 26));
            } else {
                irDataArray.set(i, Integer.toString(Integer.parseInt(irDataArray.get(i), 16)));
            }
        }
        // Prepended after the loop so the frequency is not scaled with the durations. The cast
        // truncates, so 109 gives 1000000 / 26.295814 = 38028.87 and then 38028. A frequency word
        // of 0 divides by 0.0, and the int cast of Infinity gives Integer.MAX_VALUE.
        irDataArray.add(0, Integer.toString((int) (1000000 / (frequency * 0.241246))));
        String processed = "";
        for (String element : irDataArray) {
            // Every element, the last included, is followed by a comma. transmitIr's split
            // discards that trailing empty field, while sendIrda passes the string on with it.
            processed += element + ",";
        }
        return processed;
    }
}
