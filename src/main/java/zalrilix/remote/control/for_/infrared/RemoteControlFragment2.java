/*
 * Shows a flippable remote-control screen whose buttons each send a fixed infrared code when
 * clicked. While the view is created, every code string is converted once by convertToPulses into
 * comma-separated text, a decimal carrier frequency followed by decimal durations, and stored in
 * irPatterns under the button's view id. The same API-level test (19) picks the transmitter both
 * at creation and on each click: ConsumerIrManager through initConsumerIr and
 * transmitWithConsumerIr, or a write_irsend method found by reflection on the "irda" system
 * service through initIrda and sendWithIrda. hasConsumerIr is the shared gate that both senders
 * check before transmitting; when it is false they show a toast instead.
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

public class RemoteControlFragment2 extends Fragment implements View.OnClickListener {

    /**
     * Maps a button's view id to its converted pattern text in the form
     * "frequency,duration,...,duration," with a trailing comma; filled once in onCreateView and
     * only read afterwards.
     */
    SparseArray<String> irPatterns;
    /**
     * Set by initConsumerIr on API 19 and above; on older releases it stays null, and
     * transmitWithConsumerIr is never called there.
     */
    ConsumerIrManager consumerIrManager;
    /**
     * The object returned for the "irda" system service, used as the receiver when irsendMethod is
     * invoked.
     */
    Object irdaService;
    /**
     * Gate checked by both senders. It starts as the result of the consumer-IR feature check and,
     * below API 19 with an "irda" service present, is replaced by whether write_irsend was found.
     * Being a boxed Boolean, it must be set before any click unboxes it, which onCreateView does.
     */
    Boolean hasConsumerIr;
    /**
     * Resolved only by initIrda, so it is null on API 19+ and on older devices without the "irda"
     * service.
     */
    Method irsendMethod;
    View rootView;

    /**
     * Holds the pages of buttons; flipNextButton cycles through them using the two fade animations
     * below.
     */
    ViewFlipper viewFlipper;
    Animation fadeInAnimation;
    Animation fadeOutAnimation;
    Button flipNextButton;


    /**
     * Builds the view in a fixed order: wire the flipper, read the IR feature flag, make this
     * fragment the click listener of each remote button, convert all codes into irPatterns, then
     * prepare the transmitter. The patterns and the transmitter exist before the view is returned,
     * so a click on a remote button always finds them set up.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        rootView = inflater.inflate(R.layout.activity_remote_control2, container, false);

        flipNextButton = (Button) rootView.findViewById(R.id.flipNextButton);
        viewFlipper = (ViewFlipper) rootView.findViewById(R.id.viewFlipper);

        fadeInAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_in);
        fadeOutAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_out);
        // Each showNext fades the current page out and the next one in.
        viewFlipper.setInAnimation(fadeInAnimation);
        viewFlipper.setOutAnimation(fadeOutAnimation);

        // This listener only flips pages and sends nothing; the remote buttons use the fragment's
        // own onClick instead.
        flipNextButton.setOnClickListener (new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                viewFlipper.showNext();

            }
        });

        // Initial value for the gate. On API 19 and above it stays as is, while below 19 it may be
        // overwritten at the end of this method.
        hasConsumerIr = getActivity().getApplicationContext().getPackageManager().hasSystemFeature("android.hardware.consumerir");


        // Every button from here on shares this fragment as its listener, so onClick tells them
        // apart only by view id.
        Button powerOffButton = (Button) rootView.findViewById(R.id.buttonPowerOff);
        powerOffButton.setOnClickListener(this);

        Button powerOnButton = (Button) rootView.findViewById(R.id.buttonPowerOn);
        powerOnButton.setOnClickListener(this);

        Button sourceButton = (Button) rootView.findViewById(R.id.buttonSourse);
        sourceButton.setOnClickListener(this);
        Button menuButton = (Button) rootView.findViewById(R.id.buttonMenu);
        menuButton.setOnClickListener(this);

        Button button1 = (Button) rootView.findViewById(R.id.button1);
        button1.setOnClickListener(this);

        Button button2 = (Button) rootView.findViewById(R.id.button2);
        button2.setOnClickListener(this);

        Button button3 = (Button) rootView.findViewById(R.id.button3);
        button3.setOnClickListener(this);

        Button button4 = (Button) rootView.findViewById(R.id.button4);
        button4.setOnClickListener(this);

        Button button5 = (Button) rootView.findViewById(R.id.button5);
        button5.setOnClickListener(this);

        Button button6 = (Button) rootView.findViewById(R.id.button6);
        button6.setOnClickListener(this);

        Button button7 = (Button) rootView.findViewById(R.id.button7);
        button7.setOnClickListener(this);

        Button button8 = (Button) rootView.findViewById(R.id.button8);
        button8.setOnClickListener(this);

        Button button9 = (Button) rootView.findViewById(R.id.button9);
        button9.setOnClickListener(this);

        Button button0 = (Button) rootView.findViewById(R.id.button0);
        button0.setOnClickListener(this);

        Button buttonZOOM = (Button) rootView.findViewById(R.id.buttonZoom);
        buttonZOOM.setOnClickListener(this);

        Button buttonSwap = (Button) rootView.findViewById(R.id.buttonSwap);
        buttonSwap.setOnClickListener(this);

        Button buttonChannelUp = (Button) rootView.findViewById(R.id.buttonChannelUp);
        buttonChannelUp.setOnClickListener(this);

        Button buttonChannelDown = (Button) rootView.findViewById(R.id.buttonChannelDown);
        buttonChannelDown.setOnClickListener(this);

        Button buttonVolumeUp = (Button) rootView.findViewById(R.id.buttonVolumeUp);
        buttonVolumeUp.setOnClickListener(this);

        Button buttonVolumeDown = (Button) rootView.findViewById(R.id.buttonVolumeDown);
        buttonVolumeDown.setOnClickListener(this);

        Button buttonMute = (Button) rootView.findViewById(R.id.buttonMute);
        buttonMute.setOnClickListener(this);

        Button buttonExit = (Button) rootView.findViewById(R.id.buttonExit);
        buttonExit.setOnClickListener(this);

        Button buttonInfo = (Button) rootView.findViewById(R.id.buttonInfo);
        buttonInfo.setOnClickListener(this);

        Button buttonHold = (Button) rootView.findViewById(R.id.buttonHold);
        buttonHold.setOnClickListener(this);

        Button buttonLR = (Button) rootView.findViewById(R.id.buttonLR);
        buttonLR.setOnClickListener(this);

        Button buttonTxt = (Button) rootView.findViewById(R.id.buttonTxt);
        buttonTxt.setOnClickListener(this);

        Button buttonFavCh = (Button) rootView.findViewById(R.id.buttonFavCh);
        buttonFavCh.setOnClickListener(this);


        // Up and Down get the listener but no entry in irPatterns, so a click on either finds a
        // null pattern: with IR available nothing is sent, and without it the toast still appears.
        Button buttonUp = (Button) rootView.findViewById(R.id.buttonUp);
        buttonUp.setOnClickListener(this);
        Button buttonDown = (Button) rootView.findViewById(R.id.buttonDown);
        buttonDown.setOnClickListener(this);

        // Keys are view ids, so each put must use the same id that its button was found by;
        // putting a second pattern under an id replaces the first.
        irPatterns = new SparseArray<>();

        // The conversion runs here, at creation time, so the scaling branch in convertToPulses is
        // fixed by the device's API level and manufacturer at that moment.
        irPatterns.put(R.id.buttonPowerOn, convertToPulses("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0040 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0041 0015 0016 0015 003F 0016 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0624 0156 0055 0016 0624"));
        irPatterns.put(R.id.buttonPowerOff, convertToPulses("0000 006D 0022 0002 0156 00AB 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0015 0040 0015 0621 0156 0055 0015 0621"));
        irPatterns.put(R.id.buttonSourse, convertToPulses("0000 006D 0022 0002 0157 00AB 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0015 0040 0015 0624 0156 0055 0016 0624"));
        irPatterns.put(R.id.button1, convertToPulses("0000 006D 0022 0002 0157 00AB 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0016 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0623 0156 0055 0015 0E48"));
        irPatterns.put(R.id.button2, convertToPulses("0000 006D 0022 0002 0157 00AB 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0622 0157 0055 0015 0622"));
        irPatterns.put(R.id.button3, convertToPulses("0000 006D 0022 0002 0157 00AB 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0040 0015 0040 0015 0040 0015 0040 0015 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0622 0156 0055 0016 0622"));
        irPatterns.put(R.id.button4, convertToPulses("0000 006D 0022 0002 0157 00AB 0015 0016 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0622 0156 0055 0016 0622"));
        irPatterns.put(R.id.button5, convertToPulses("0000 006D 0022 0002 0156 00AB 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0015 0016 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0622 0156 0055 0016 0622"));
        irPatterns.put(R.id.button6, convertToPulses("0000 006D 0022 0002 0156 00AB 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0015 0016 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 0623 0156 0055 0016 0623"));
        irPatterns.put(R.id.button7, convertToPulses("0000 006D 0022 0002 0156 00AB 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 0622 0157 0055 0015 0622"));
        irPatterns.put(R.id.button8, convertToPulses("0000 006D 0022 0002 0156 00AB 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0623 0157 0055 0015 0623"));
        irPatterns.put(R.id.button9, convertToPulses("0000 006D 0022 0002 0156 00AB 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 0622 0156 0055 0015 0622"));
        irPatterns.put(R.id.buttonMenu, convertToPulses("0000 006D 0022 0002 0155 00AB 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 0621 0155 0055 0016 0E44"));
        irPatterns.put(R.id.button0, convertToPulses("0000 006D 0022 0002 0157 00AB 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0622 0156 0054 0016 0622"));
        irPatterns.put(R.id.buttonZoom, convertToPulses("0000 006D 0022 0002 0157 00AB 0015 0016 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0015 0016 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0623 0156 0055 0015 0E48"));
        irPatterns.put(R.id.buttonChannelUp, convertToPulses("0000 006D 0022 0002 0156 00AB 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0016 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 0623 0157 0055 0015 0623"));
        irPatterns.put(R.id.buttonExit, convertToPulses("0000 006D 0022 0002 0157 00AB 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 003F 0016 0015 0016 003F 0016 0622 0157 0055 0015 0622"));
        irPatterns.put(R.id.buttonChannelDown, convertToPulses("0000 006D 0022 0002 0156 00AB 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 003F 0016 003F 0016 003F 0016 0623 0157 0055 0016 0623"));
        irPatterns.put(R.id.buttonInfo, convertToPulses("0000 006D 0022 0002 0156 00AB 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0015 0016 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 0623 0157 0055 0015 0623"));
        irPatterns.put(R.id.buttonLR, convertToPulses("0000 006D 0022 0002 0156 00AC 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0015 0016 003F 0016 0623 0156 0055 0015 0E48"));
        irPatterns.put(R.id.buttonVolumeDown, convertToPulses("0000 006D 0022 0002 0157 00AB 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0015 0040 0015 0015 0016 003F 0016 0015 0016 0015 0015 0040 0015 0016 0015 0040 0015 0622 0156 0055 0016 0622"));
        irPatterns.put(R.id.buttonVolumeUp, convertToPulses("0000 006D 0022 0002 0156 00AB 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0015 0016 0015 0015 0016 003F 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 0622 0156 0055 0016 0622"));
        irPatterns.put(R.id.buttonMute, convertToPulses("0000 006D 0022 0002 0157 00AB 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 0622 0156 0055 0016 0622"));
        irPatterns.put(R.id.buttonSwap, convertToPulses("0000 006D 0022 0002 0157 00AB 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0040 0015 0040 0015 0040 0015 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0015 0016 0015 0040 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0623 0156 0055 0016 0623"));
        irPatterns.put(R.id.buttonHold, convertToPulses("0000 006D 0022 0002 0156 00AB 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 003F 0016 0015 0016 003F 0015 0016 0015 0015 0016 003F 0016 0015 0016 003F 0016 0015 0015 0040 0015 0621 0155 0055 0016 0621"));
        irPatterns.put(R.id.buttonTxt, convertToPulses("0000 006D 0022 0002 0157 00AB 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 0015 0016 003F 0015 0622 0157 0055 0015 0622"));
        irPatterns.put(R.id.buttonFavCh, convertToPulses("0000 006D 0022 0002 0157 00AB 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 0623 0156 0055 0016 0623"));


        //методы для управления ИК излучателем
        if (Build.VERSION.SDK_INT >= 19) {
            // Only the manager is fetched here; hasConsumerIr keeps the feature-check result, so a
            // device without the feature still gets the toast on click.
            initConsumerIr();
        } else if (Build.VERSION.SDK_INT < 19 && getActivity().getSystemService("irda") != null) {
            // The reflective service is set up only when it exists, and hasConsumerIr then tells
            // whether write_irsend was found, for the guard in sendWithIrda.
            initIrda();
            hasConsumerIr = irsendMethod != null;
        }

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Splits the stored text on commas. String.split drops the trailing empty entry left by the
     * final comma, so strArray holds the frequency followed by n durations. For example,
     * "38000,100,200," sends frequency 38000 with durations {100, 200}.
     */
    @TargetApi(Build.VERSION_CODES.M)
    private void transmitWithConsumerIr(View v) {
        String pattern = irPatterns.get(v.getId());
        if (!(pattern == null) && hasConsumerIr) {
            String strArray[] = pattern.split(",");
            // One shorter than strArray because element 0 is the frequency, which is parsed
            // separately for the transmit call.
            int intArray[]  = new int[strArray.length-1];
            for(int i = 0; i < intArray.length; i++) {
                intArray[i] = Integer.parseInt(strArray[i+1]);
                Log.d("PATTERN", strArray[i+1]);
            }
            try{
                // The same pattern is sent twice in a row on each click. An
                // IllegalArgumentException from transmit is caught and only printed, so a rejected
                // pattern shows the user no message.
                consumerIrManager.transmit(Integer.parseInt(strArray[0]), intArray);
                consumerIrManager.transmit(Integer.parseInt(strArray[0]), intArray);
                Log.d("FREQ", strArray[0]);
            }catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
        else if(!hasConsumerIr) {
            Toast.makeText(getActivity().getApplicationContext(),
                    getString(R.string.no_consumer_ir_message),
                    Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Passes the whole stored text, frequency first and trailing comma included, as the single
     * String argument of write_irsend; no parsing happens on this path. Reflection errors are all
     * caught and only printed.
     */
    private void sendWithIrda(View v){
        String pattern = irPatterns.get(v.getId());
        if (!(pattern == null) && hasConsumerIr) {
            try{
                irsendMethod.invoke(irdaService, pattern);
            } catch (IllegalArgumentException e) {
                    e.printStackTrace();
            } catch (IllegalAccessException e) {
                    e.printStackTrace();
            } catch (InvocationTargetException e) {
                    e.printStackTrace();
            }

        }
        else if(!hasConsumerIr) {
            Toast.makeText(getActivity().getApplicationContext(),
                    getString(R.string.no_consumer_ir_message),
                    Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Parses space-separated hex words: the first is dropped, the second is the carrier word, the
     * third and fourth are dropped, and the rest are durations. It returns the decimal frequency
     * followed by each converted duration, with a comma after every value. Fewer than four words
     * make remove throw IndexOutOfBoundsException, and a non-hex word makes parseInt throw
     * NumberFormatException; either would escape from onCreateView.
     */
    protected String convertToPulses(String patternString) {

        // Copied into an ArrayList because the list from Arrays.asList has a fixed size and would
        // reject remove and add.
        List<String> splitedString = new ArrayList<String>(Arrays.asList(patternString.split(" ")));
        splitedString.remove(0);
        // The carrier word is read as hex here but turned into a frequency only after the loop.
        int freq = Integer.parseInt(splitedString.remove(0), 16);
        splitedString.remove(0);
        splitedString.remove(0);
        // When neither scaling branch applies (API below 19 and not HTC), durations are converted
        // from hex to decimal counts, matching the decimal frequency.
        for (int i = 0; i < splitedString.size(); i++) {
            // API 19 before 4.4.3 uses the raw counts; 4.4.3+ and HTC devices get them multiplied by 26
            if (Build.VERSION.SDK_INT == 19 && Build.VERSION.RELEASE.compareTo("4.4.3") < 0) {
                splitedString.set(i, Integer.toString(Integer.parseInt(splitedString.get(i), 16)));
            }
            else if(Build.VERSION.SDK_INT >= 19 || Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
                // Example: the hex word 0015 is 21, so this branch stores 546 while the other two
                // branches store 21.
                splitedString.set(i, Integer.toString(Integer.parseInt(splitedString.get(i), 16)*26));
            }
            else {
                splitedString.set(i, Integer.toString(Integer.parseInt(splitedString.get(i), 16)));
            }
        }
        // Turns the carrier word into a frequency. For a word of 0064 (100) the result is 1000000
        // / 24.1246 ≈ 41451.8, which the cast truncates to 41451. A word of 0000 divides by 0.0,
        // giving Infinity, which the cast turns into Integer.MAX_VALUE.
        freq = (int)(1000000 / (freq * 0.241246));
        // The frequency goes in front so that readers of irPatterns find it at index 0.
        splitedString.add(0, Integer.toString(freq));

        String pulses = "";
        // Every value is followed by a comma, including the last, so the text always ends with
        // ','.
        for (String s : splitedString) {
            pulses = pulses + s + ",";
        }
        return pulses;
    }


    @TargetApi(Build.VERSION_CODES.M)
    public void initConsumerIr() {
        // Fetches the platform IR manager; it is used only by transmitWithConsumerIr.
        consumerIrManager = (ConsumerIrManager) getActivity().getSystemService(Context.CONSUMER_IR_SERVICE);
    }

    /**
     * Looks up a write_irsend(String) method on the runtime class of the "irda" service object. If
     * it is absent, the exception is printed and irsendMethod stays null, which onCreateView then
     * turns into hasConsumerIr being false.
     */
    public void initIrda(){
        irdaService = getActivity().getSystemService("irda");
        Class irdaClass = irdaService.getClass();
        Class[] paramTypes = new Class[1];
        paramTypes[0] = String.class;
        try {
            // getMethod finds only public methods, inherited ones included, whose parameter list
            // is exactly one String.
            irsendMethod = irdaClass.getMethod("write_irsend", paramTypes);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses the same API-19 split as onCreateView, so each click goes to the sender whose service
     * was prepared there.
     */
    @Override
    public void onClick(View v) {
        if (Build.VERSION.SDK_INT >= 19) {
            transmitWithConsumerIr(v);
        } else if (Build.VERSION.SDK_INT < 19) {
            sendWithIrda(v);
        }
    }
}
