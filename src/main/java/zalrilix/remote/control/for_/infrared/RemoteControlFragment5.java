/*
 * Presents a page of infrared remote buttons and sends a stored code for each press through
 * whichever IR transmitter the platform offers. onCreateView wires every button to this fragment,
 * turns one Pronto-style hex string per button into a comma-separated "frequency,duration,..."
 * string with parsePattern, and picks an IR backend by API level. On KitKat and later, clicks go
 * to sendConsumerIr, which splits that string back into numbers for ConsumerIrManager. On older
 * releases, sendIrdaCode passes the string unchanged to a "write_irsend" method found by
 * reflection on the "irda" system service. Both send paths read the patterns map and the
 * hasIrFeature flag built in onCreateView, so onCreateView must run before any click.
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

public class RemoteControlFragment5 extends Fragment implements View.OnClickListener{

    /**
     * Set only by initConsumerIr on KitKat and later, and used only by sendConsumerIr.
     */
    ConsumerIrManager consumerIr;
    /**
     * Maps a button's view id to its converted "frequency,duration,..." string; a click on an id
     * with no entry sends nothing.
     */
    SparseArray<String> patterns;
    /**
     * Reflective handle to write_irsend(String), set by initIrda on pre-KitKat devices; stays null
     * if the lookup fails.
     */
    Method irsendMethod;
    /**
     * The "irda" system service object that irsendMethod is invoked on.
     */
    Object irService;
    /**
     * Holds the button pages; nextButton advances it using the fade animations below.
     */
    ViewFlipper flipper;
    Animation fadeInAnimation;
    Animation fadeOutAnimation;
    Button nextButton;
    View rootView;
    /**
     * Gate for both send paths: when false, a click shows the out_ir_error toast instead of
     * sending. It starts as the package manager's consumer IR feature check, and on the IrDA path
     * it is replaced by whether the reflective method was found.
     */
    Boolean hasIrFeature;

    /**
     * Builds the view, wires every button, fills patterns and picks the IR backend; the send
     * methods rely on all of this having been done.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(  // Inflate the layout for this fragment
                R.layout.fragment_remote_control5, container, false);
        nextButton = (Button) rootView.findViewById(R.id.next_button);

        flipper = (ViewFlipper) rootView.findViewById(R.id.button_flipper);
        fadeInAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_in);
        fadeOutAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(),android.R.anim.fade_out);

        // With these set, each showNext cross-fades between pages instead of switching at once.
        flipper.setInAnimation(fadeInAnimation);
        flipper.setOutAnimation(fadeOutAnimation);

        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Moves to the next button page; ViewFlipper wraps from the last page back to the
                // first.
                flipper.showNext();
            }


        });

        // Read before the backend choice below, which may overwrite it on pre-KitKat devices.
        hasIrFeature = getActivity().getApplicationContext().getPackageManager().hasSystemFeature("android.hardware.consumerir");

        Button powerButton = (Button) rootView.findViewById(R.id.power_button);
        Button powerpButton = (Button) rootView.findViewById(R.id.power_p_button);
        Button sourceButton = (Button) rootView.findViewById(R.id.source_button);
        Button lightButton = (Button) rootView.findViewById(R.id.light_button);
        Button numButton1 = (Button) rootView.findViewById(R.id.num_button_1);
        Button numButton2 = (Button) rootView.findViewById(R.id.num_button_2);
        Button numButton3 = (Button) rootView.findViewById(R.id.num_button_3);
        Button numButton4 = (Button) rootView.findViewById(R.id.num_button_4);
        Button numButton5 = (Button) rootView.findViewById(R.id.num_button_5);
        Button numButton6 = (Button) rootView.findViewById(R.id.num_button_6);
        Button numButton7 = (Button) rootView.findViewById(R.id.num_button_7);
        Button numButton8 = (Button) rootView.findViewById(R.id.num_button_8);
        Button numButton9 = (Button) rootView.findViewById(R.id.num_button_9);
        Button enterButton = (Button) rootView.findViewById(R.id.enter_button);
        Button langButton = (Button) rootView.findViewById(R.id.lang_button);
        Button pictureButton = (Button) rootView.findViewById(R.id.picture_button);
        Button deleteButton = (Button) rootView.findViewById(R.id.delete_button);
        Button menuButton = (Button) rootView.findViewById(R.id.menu_button);
        Button upButton = (Button) rootView.findViewById(R.id.up_button);
        Button downButton = (Button) rootView.findViewById(R.id.down_button);
        Button leftButton = (Button) rootView.findViewById(R.id.left_button);
        Button recallButton = (Button) rootView.findViewById(R.id.recall_button);
        Button okButton = (Button) rootView.findViewById(R.id.ok_button);
        Button rightButton = (Button) rootView.findViewById(R.id.right_button);
        Button returnButton = (Button) rootView.findViewById(R.id.return_button);
        Button exitButton = (Button) rootView.findViewById(R.id.exit_button);
        Button mutingButton = (Button) rootView.findViewById(R.id.muting_button);
        Button volPButton = (Button) rootView.findViewById(R.id.vol_p_button);
        Button volMButton = (Button) rootView.findViewById(R.id.vol_m_button);

        // Every IR button shares this fragment's onClick, which finds the pressed button's pattern
        // by view id; nextButton keeps its own listener and has no pattern.
        powerButton.setOnClickListener(this);
        powerpButton.setOnClickListener(this);
        sourceButton.setOnClickListener(this);
        lightButton.setOnClickListener(this);
        numButton1.setOnClickListener(this);
        numButton2.setOnClickListener(this);
        numButton3.setOnClickListener(this);
        numButton4.setOnClickListener(this);
        numButton5.setOnClickListener(this);
        numButton6.setOnClickListener(this);
        numButton7.setOnClickListener(this);
        numButton8.setOnClickListener(this);
        numButton9.setOnClickListener(this);
        enterButton.setOnClickListener(this);
        langButton.setOnClickListener(this);
        pictureButton.setOnClickListener(this);
        deleteButton.setOnClickListener(this);
        menuButton.setOnClickListener(this);
        upButton.setOnClickListener(this);
        downButton.setOnClickListener(this);
        leftButton.setOnClickListener(this);
        recallButton.setOnClickListener(this);
        okButton.setOnClickListener(this);
        rightButton.setOnClickListener(this);
        returnButton.setOnClickListener(this);
        exitButton.setOnClickListener(this);
        mutingButton.setOnClickListener(this);
        volPButton.setOnClickListener(this);
        volMButton.setOnClickListener(this);

        // Each entry is converted once here, so a click only does the lookup and, on KitKat and
        // later, the split back into numbers. The converted values depend on the device's API
        // level, release string and manufacturer, as parsePattern decides.
        patterns = new SparseArray<String>();

        patterns.put(R.id.power_button, parsePattern("0000 006f 0000 001a 0081 0081 0020 0061 0020 0020 0020 0020 0020 0061 0020 0020 0020 0061 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0061 0020 0020 0020 0061 0020 0061 0020 0020 0020 0061 0020 0020 0020 0061 0020 0061 0020 0061 0020 0061 0020 0061 0020 0020 0020 050c"));
        patterns.put(R.id.power_p_button, parsePattern("0000 006f 0000 001a 0081 0081 0020 0061 0020 0020 0020 0020 0020 0061 0020 0020 0020 0061 0020 0061 0020 0061 0020 0020 0020 0020 0020 0061 0020 0061 0020 0020 0020 0061 0020 0061 0020 0020 0020 0061 0020 0020 0020 0020 0020 0020 0020 0061 0020 0061 0020 0020 0020 0020 0020 050b"));
        patterns.put(R.id.source_button, parsePattern("0000 006f 0000 001a 0081 0081 0020 0061 0020 0020 0020 0020 0020 0061 0020 0020 0020 0061 0020 0061 0020 0020 0020 0061 0020 0061 0020 0020 0020 0020 0020 0020 0020 0061 0020 0061 0020 0020 0020 0061 0020 0020 0020 0020 0020 0061 0020 0020 0020 0020 0020 0061 0020 0061 0020 050c"));
        patterns.put(R.id.light_button, parsePattern("0000 006f 0000 001a 0081 0081 0020 0061 0020 0020 0020 0020 0020 0061 0020 0020 0020 0061 0020 0061 0020 0061 0020 0061 0020 0061 0020 0061 0020 0020 0020 0020 0020 0061 0020 0061 0020 0020 0020 0061 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0061 0020 050c"));
        patterns.put(R.id.num_button_1, parsePattern("0000 006f 0000 001a 0081 0081 0020 0061 0020 0020 0020 0020 0020 0061 0020 0020 0020 0061 0020 0061 0020 0020 0020 0020 0020 0020 0020 0020 0020 0061 0020 0020 0020 0061 0020 0061 0020 0020 0020 0061 0020 0020 0020 0020 0020 0061 0020 0061 0020 0061 0020 0061 0020 0020 0020 050c"));
        patterns.put(R.id.num_button_2, parsePattern("0000 006f 0000 001a 0081 0081 0020 0061 0020 0020 0020 0020 0020 0061 0020 0020 0020 0061 0020 0020 0020 0061 0020 0020 0020 0020 0020 0020 0020 0061 0020 0020 0020 0061 0020 0061 0020 0020 0020 0061 0020 0020 0020 0061 0020 0020 0020 0061 0020 0061 0020 0061 0020 0020 0020 050c"));
        patterns.put(R.id.num_button_3, parsePattern("0000 006f 0000 001a 0081 0081 0020 0061 0020 0020 0020 0020 0020 0061 0020 0020 0020 0061 0020 0061 0020 0061 0020 0020 0020 0020 0020 0020 0020 0061 0020 0020 0020 0061 0020 0061 0020 0020 0020 0061 0020 0020 0020 0020 0020 0020 0020 0061 0020 0061 0020 0061 0020 0020 0020 050c"));
        patterns.put(R.id.num_button_4, parsePattern("0000 006f 0000 001a 0081 0081 0020 0061 0020 0020 0020 0020 0020 0061 0020 0020 0020 0061 0020 0020 0020 0020 0020 0061 0020 0020 0020 0020 0020 0061 0020 0020 0020 0061 0020 0061 0020 0020 0020 0061 0020 0020 0020 0061 0020 0061 0020 0020 0020 0061 0020 0061 0020 0020 0020 050c"));
        patterns.put(R.id.num_button_5, parsePattern("0000 006f 0000 001a 0081 0081 0020 0061 0020 0020 0020 0020 0020 0061 0020 0020 0020 0061 0020 0061 0020 0020 0020 0061 0020 0020 0020 0020 0020 0061 0020 0020 0020 0061 0020 0061 0020 0020 0020 0061 0020 0020 0020 0020 0020 0061 0020 0020 0020 0061 0020 0061 0020 0020 0020 050c"));
        patterns.put(R.id.num_button_6, parsePattern("0000 006f 0000 001a 0081 0081 0020 0061 0020 0020 0020 0020 0020 0061 0020 0020 0020 0061 0020 0020 0020 0061 0020 0061 0020 0020 0020 0020 0020 0061 0020 0020 0020 0061 0020 0061 0020 0020 0020 0061 0020 0020 0020 0061 0020 0020 0020 0020 0020 0061 0020 0061 0020 0020 0020 050c"));
        patterns.put(R.id.num_button_7, parsePattern("0000 006f 0000 001a 0081 0081 0020 0061 0020 0020 0020 0020 0020 0061 0020 0020 0020 0061 0020 0061 0020 0061 0020 0061 0020 0020 0020 0020 0020 0061 0020 0020 0020 0061 0020 0061 0020 0020 0020 0061 0020 0020 0020 0020 0020 0020 0020 0020 0020 0061 0020 0061 0020 0020 0020 050c"));
        patterns.put(R.id.num_button_8, parsePattern("0000 006f 0000 001a 0081 0081 0020 0061 0020 0020 0020 0020 0020 0061 0020 0020 0020 0061 0020 0020 0020 0020 0020 0020 0020 0061 0020 0020 0020 0061 0020 0020 0020 0061 0020 0061 0020 0020 0020 0061 0020 0020 0020 0061 0020 0061 0020 0061 0020 0020 0020 0061 0020 0020 0020 050c"));
        patterns.put(R.id.num_button_9, parsePattern("0000 006f 0000 001a 0081 0081 0020 0061 0020 0020 0020 0020 0020 0061 0020 0020 0020 0061 0020 0061 0020 0020 0020 0020 0020 0061 0020 0020 0020 0061 0020 0020 0020 0061 0020 0061 0020 0020 0020 0061 0020 0020 0020 0020 0020 0061 0020 0061 0020 0020 0020 0061 0020 0020 0020 050c"));
        patterns.put(R.id.enter_button, parsePattern("0000 006f 0000 001a 0081 0081 0020 0061 0020 0020 0020 0020 0020 0061 0020 0020 0020 0061 0020 0020 0020 0061 0020 0061 0020 0061 0020 0061 0020 0020 0020 0020 0020 0061 0020 0061 0020 0020 0020 0061 0020 0020 0020 0061 0020 0020 0020 0020 0020 0020 0020 0020 0020 0061 0020 050b"));
        patterns.put(R.id.lang_button, parsePattern("0000 006f 0000 001a 0081 0081 0020 0061 0020 0020 0020 0020 0020 0061 0020 0020 0020 0061 0020 0020 0020 0061 0020 0061 0020 0061 0020 0020 0020 0020 0020 0020 0020 0061 0020 0061 0020 0020 0020 0061 0020 0020 0020 0061 0020 0020 0020 0020 0020 0020 0020 0061 0020 0061 0020 050b"));
        patterns.put(R.id.picture_button, parsePattern("0000 006f 0000 001a 0081 0081 0020 0061 0020 0020 0020 0020 0020 0061 0020 0020 0020 0061 0020 0020 0020 0020 0020 0020 0020 0020 0020 0061 0020 0061 0020 0020 0020 0061 0020 0061 0020 0020 0020 0061 0020 0020 0020 0061 0020 0061 0020 0061 0020 0061 0020 0020 0020 0020 0020 050b"));
        patterns.put(R.id.delete_button, parsePattern("0000 006f 0000 001a 0081 0081 0020 0061 0020 0020 0020 0020 0020 0061 0020 0020 0020 0061 0020 0061 0020 0020 0020 0020 0020 0020 0020 0061 0020 0061 0020 0020 0020 0061 0020 0061 0020 0020 0020 0061 0020 0020 0020 0020 0020 0061 0020 0061 0020 0061 0020 0020 0020 0020 0020 050b"));
        patterns.put(R.id.menu_button, parsePattern("0000 006f 0000 001a 0081 0081 0020 0061 0020 0020 0020 0020 0020 0061 0020 0020 0020 0061 0020 0020 0020 0020 0020 0020 0020 0020 0020 0061 0020 0020 0020 0020 0020 0061 0020 0061 0020 0020 0020 0061 0020 0020 0020 0061 0020 0061 0020 0061 0020 0061 0020 0020 0020 0061 0020 050b"));
        patterns.put(R.id.up_button, parsePattern("0000 006f 0000 001a 0081 0081 0020 0061 0020 0020 0020 0020 0020 0061 0020 0020 0020 0061 0020 0020 0020 0020 0020 0020 0020 0061 0020 0020 0020 0020 0020 0020 0020 0061 0020 0061 0020 0020 0020 0061 0020 0020 0020 0061 0020 0061 0020 0061 0020 0020 0020 0061 0020 0061 0020 050b"));
        patterns.put(R.id.down_button, parsePattern("0000 006f 0000 001a 0081 0081 0020 0061 0020 0020 0020 0020 0020 0061 0020 0020 0020 0061 0020 0061 0020 0061 0020 0061 0020 0061 0020 0020 0020 0061 0020 0020 0020 0061 0020 0061 0020 0020 0020 0061 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0061 0020 0020 0020 050b"));
        patterns.put(R.id.left_button, parsePattern("0000 006f 0000 001a 0081 0081 0020 0061 0020 0020 0020 0020 0020 0061 0020 0020 0020 0061 0020 0020 0020 0061 0020 0061 0020 0061 0020 0061 0020 0061 0020 0020 0020 0061 0020 0061 0020 0020 0020 0061 0020 0020 0020 0061 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 050c"));
        patterns.put(R.id.recall_button, parsePattern("0000 006f 0000 001a 0081 0081 0020 0061 0020 0020 0020 0020 0020 0061 0020 0020 0020 0061 0020 0061 0020 0061 0020 0061 0020 0020 0020 0020 0020 0020 0020 0020 0020 0061 0020 0061 0020 0020 0020 0061 0020 0020 0020 0020 0020 0020 0020 0020 0020 0061 0020 0061 0020 0061 0020 050c"));
        patterns.put(R.id.ok_button, parsePattern("0000 006f 0000 001a 0081 0081 0020 0061 0020 0020 0020 0020 0020 0061 0020 0020 0020 0061 0020 0020 0020 0061 0020 0061 0020 0020 0020 0020 0020 0020 0020 0020 0020 0061 0020 0061 0020 0020 0020 0061 0020 0020 0020 0061 0020 0020 0020 0020 0020 0061 0020 0061 0020 0061 0020 050b"));
        patterns.put(R.id.right_button, parsePattern("0000 006f 0000 001a 0081 0081 0020 0061 0020 0020 0020 0020 0020 0061 0020 0020 0020 0061 0020 0020 0020 0061 0020 0061 0020 0020 0020 0061 0020 0061 0020 0020 0020 0061 0020 0061 0020 0020 0020 0061 0020 0020 0020 0061 0020 0020 0020 0020 0020 0061 0020 0020 0020 0020 0020 050b"));
        patterns.put(R.id.return_button, parsePattern("0000 006f 0000 001a 0081 0081 0020 0061 0020 0020 0020 0020 0020 0061 0020 0020 0020 0061 0020 0061 0020 0061 0020 0061 0020 0020 0020 0061 0020 0061 0020 0020 0020 0061 0020 0061 0020 0020 0020 0061 0020 0020 0020 0020 0020 0020 0020 0020 0020 0061 0020 0020 0020 0020 0020 050b"));
        patterns.put(R.id.exit_button, parsePattern("0000 006f 0000 001a 0081 0081 0020 0061 0020 0020 0020 0020 0020 0061 0020 0020 0020 0061 0020 0061 0020 0061 0020 0020 0020 0061 0020 0061 0020 0061 0020 0020 0020 0061 0020 0061 0020 0020 0020 0061 0020 0020 0020 0020 0020 0020 0020 0061 0020 0020 0020 0020 0020 0020 0020 050c"));
        patterns.put(R.id.muting_button, parsePattern("0000 006f 0000 001a 0081 0081 0020 0061 0020 0020 0020 0020 0020 0061 0020 0020 0020 0061 0020 0061 0020 0020 0020 0061 0020 0020 0020 0061 0020 0020 0020 0020 0020 0061 0020 0061 0020 0020 0020 0061 0020 0020 0020 0020 0020 0061 0020 0020 0020 0061 0020 0020 0020 0061 0020 050b"));
        patterns.put(R.id.vol_p_button, parsePattern("0000 006f 0000 001a 0081 0081 0020 0061 0020 0020 0020 0020 0020 0061 0020 0020 0020 0061 0020 0061 0020 0020 0020 0020 0020 0061 0020 0061 0020 0061 0020 0020 0020 0061 0020 0061 0020 0020 0020 0061 0020 0020 0020 0020 0020 0061 0020 0061 0020 0020 0020 0020 0020 0020 0020 050b"));
        patterns.put(R.id.vol_m_button, parsePattern("0000 006f 0000 001a 0081 0081 0020 0061 0020 0020 0020 0020 0020 0061 0020 0020 0020 0061 0020 0061 0020 0061 0020 0061 0020 0061 0020 0020 0020 0020 0020 0020 0020 0061 0020 0061 0020 0020 0020 0061 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0061 0020 0061 0020 050b"));


        // KitKat and later use ConsumerIrManager. Older devices take the IrDA path only when an
        // "irda" service exists; otherwise neither backend is set up and hasIrFeature keeps the
        // package manager's answer.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            initConsumerIr();
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT && getActivity().getSystemService("irda") != null) {
            initIrda();
            // The IrDA path counts as usable only if the reflective lookup found write_irsend.
            hasIrFeature = irsendMethod != null;
        }

        return rootView;
    }

    /**
     * Dispatches on the same API-level test as onCreateView, so the send path matches the backend
     * that was set up.
     */
    @Override
    public void onClick(View v) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            sendConsumerIr(v);
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            sendIrdaCode(v);
        }

    }



    /**
     * Sends the clicked button's pattern through ConsumerIrManager. The stored string is split on
     * commas: element 0 is the carrier frequency and the rest are durations. For example,
     * "37343,832,2522," splits into three elements because String.split drops the trailing empty
     * one, which gives frequency 37343 and durations {832, 2522}.
     */
    @TargetApi(Build.VERSION_CODES.M)
    private void sendConsumerIr(View v) {
        String pattern = patterns.get(v.getId());


        if (pattern != null && hasIrFeature) {
            String[] patternArray = pattern.split(",");
            // One slot fewer than the split result, since the frequency is passed separately.
            int[] patternArrayAsInts = new int[patternArray.length - 1];
            for (int i = 0; i < patternArrayAsInts.length; i++) {
                patternArrayAsInts[i] = Integer.parseInt(patternArray[i + 1]);
                Log.d("PATTERN", patternArray[i +1]);
            }

            try {
                // The same pattern is transmitted twice in a row. If transmit rejects the
                // frequency or pattern it throws IllegalArgumentException, which is only logged.
                consumerIr.transmit(Integer.parseInt(patternArray[0]), patternArrayAsInts);
                consumerIr.transmit(Integer.parseInt(patternArray[0]), patternArrayAsInts);
                Log.d("FREQ", patternArray[0]);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        } else if (!hasIrFeature) {
            Toast.makeText(getActivity().getApplicationContext(), getString(R.string.out_ir_error), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Pre-KitKat send: passes the whole converted string, including the frequency and the trailing
     * comma, to the reflected write_irsend method on the irda service. Reflection failures and
     * exceptions thrown inside that method are printed and otherwise ignored, so the user sees
     * nothing when a send fails.
     */
    private void sendIrdaCode (View v) {
        String pattern = patterns.get(v.getId());

        if (pattern != null && hasIrFeature) {
            try {
                // irService is the receiver, and pattern is the single String argument that
                // matches the signature looked up in initIrda.
                irsendMethod.invoke(irService, pattern);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
        } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        } else if (!hasIrFeature) {
            Toast.makeText(getActivity().getApplicationContext(), getString(R.string.out_ir_error), Toast.LENGTH_LONG).show();
        }
    }

    // Converts a Pronto hex code into "frequency,duration,duration,..." form
    protected String parsePattern(String pattern) {

        // Copied into an ArrayList because the list from Arrays.asList cannot shrink, and words
        // are removed below. A word that is not hex throws NumberFormatException, and fewer than
        // four words throws IndexOutOfBoundsException; both escape to onCreateView.
        List<String> patternList = new ArrayList<String>(
                Arrays.asList(pattern.split(" ")));
        // Drops the first word unread; the next word then sits at index 0 and becomes the
        // frequency.
        patternList.remove(0);
        // Example: 006f is 111, which becomes 1000000 / (111 * 0.241246), about 37343 Hz, once
        // it is put at the front below.
        int irFreq = Integer.parseInt(patternList.remove(0), 16);
        // Drops the two words after the frequency word, leaving only the duration words in the
        // list.
        patternList.remove(0);
        patternList.remove(0);

        // Converts each remaining hex word in place. The branch depends only on the device, so
        // every word of a pattern takes the same branch.
        for (int i = 0; i < patternList.size(); i++) {
            // On KitKat before 4.4.3 the hex words become decimal carrier-cycle counts. For
            // example, 0020 becomes 32.
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT && Build.VERSION.RELEASE.compareTo("4.4.3") < 0) {
                patternList.set(i, Integer.toString(Integer.parseInt(patternList.get(i), 16)));
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT || Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
                int tempInt = Integer.parseInt(patternList.get(i), 16);
                // For example, 0020 is 32 and becomes 832, and 0061 is 97 and becomes 2522.
                tempInt *= 26;
                patternList.set(i, Integer.toString(tempInt));
            } else {
                patternList.set(i, Integer.toString(Integer.parseInt(patternList.get(i), 16)));
            }
        }

        // Inserted at the front after the loop so the frequency is not converted along with the
        // durations; the int cast truncates the fraction. A frequency word of 0000 makes the
        // divisor 0.0, so the quotient is Infinity and the cast gives Integer.MAX_VALUE.
        patternList.add(0, Integer.toString((int) (1000000 / (irFreq * 0.241246))));

        // Adds a comma after every element, so the result always ends in a comma; for example
        // [37343, 832, 2522] becomes "37343,832,2522,". sendConsumerIr relies on String.split
        // ignoring that trailing comma.
        String patternString = "";
        for (String s : patternList) {
            patternString += s + ",";
        }
        return patternString;
    }

    /**
     * Must run before the first click on KitKat and later, since sendConsumerIr transmits through
     * the field set here.
     */
    @TargetApi(Build.VERSION_CODES.M)
    public void initConsumerIr() {
        consumerIr = (ConsumerIrManager) getActivity().getSystemService(Context.CONSUMER_IR_SERVICE);
    }

    /**
     * Looks up a method write_irsend(String) on the runtime class of the "irda" service by
     * reflection; getMethod sees only public methods. If there is no such method, the exception is
     * printed and irsendMethod stays null, which onCreateView turns into hasIrFeature being false.
     */
    public void initIrda() {
        irService = getActivity().getSystemService("irda");
        Class cl = irService.getClass();
        Class[] classArg = new Class[1];
        classArg[0] = String.class;
        try {
            irsendMethod = cl.getMethod("write_irsend", classArg);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
    }

    /**
     * Adds nothing to the default resume behaviour; all setup happens in onCreateView.
     */
    @Override
    public void onResume() {
        super.onResume();
    }
}
