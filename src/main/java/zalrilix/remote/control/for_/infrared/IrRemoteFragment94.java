/*
 * Shows a paged infrared remote and sends a stored code when one of its buttons is tapped.
 * onCreateView sets up a ViewFlipper with fade animations and registers this fragment as the click
 * listener for 29 buttons. It then converts hex code strings into comma strings keyed by button id
 * and chooses a sending path by API level. From API 19, onClick sends through transmitPattern,
 * which parses the string into an int array for ConsumerIrManager. Below 19 it sends through
 * sendIrdaCommand, which passes the string unchanged to a method found by reflection on the irda
 * service. convertPattern, onCreateView and onClick all split on the same API 19 boundary, so each
 * string is built in the form its sender expects.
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
import android.view.View.OnClickListener;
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
 * Every field is filled in onCreateView, and the click listeners are attached there too, so the
 * send methods only ever run after these fields have been set.
 */
public class IrRemoteFragment94 extends Fragment implements OnClickListener {

    View rootView;
	/**
	 * Maps a button view id to the output of convertPattern: the carrier frequency first, then the
	 * timing words, each followed by a comma.
	 */
	SparseArray<String>patterns;
	ViewFlipper flipper;
	/**
	 * Set only by initConsumerIr, so it stays null below API 19, where transmitPattern is never
	 * reached.
	 */
	ConsumerIrManager consumerIrManager;
	/**
	 * A boxed Boolean that both send methods unbox. It is assigned in onCreateView before any
	 * listener can fire, so it is never null when they read it.
	 */
	Boolean hasIrEmitter;
	/**
	 * Filled only by initIrda, which runs only below API 19 with the "irda" service present.
	 */
	Object irService;
	/**
	 * Stays null when the write_irsend lookup fails. On the pre-19 path with an irda service, that
	 * null makes hasIrEmitter false.
	 */
	Method irsendMethod;
	Button nextButton;
	Animation fadeInAnimation;
	Animation fadeOutAnimation;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false because the fragment returns this view and lets the host attach it
        // to the container.
        this.rootView = inflater.inflate(R.layout.fragment_remote_4, container, false);

        nextButton = (Button)rootView.findViewById(R.id.next_button);

        flipper = (ViewFlipper)rootView.findViewById(R.id.view_flipper);

        // Both fades are built from the application context, so the loaded animations do not hold
        // a reference to the activity.
        fadeInAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(),
                android.R.anim.fade_in);

        fadeOutAnimation =  AnimationUtils.loadAnimation(getContext().getApplicationContext(),
                android.R.anim.fade_out);

        flipper.setInAnimation(fadeInAnimation);

        flipper.setOutAnimation(fadeOutAnimation);

        // The next button only pages the flipper and sends nothing. showNext wraps from the last
        // page back to the first.
        nextButton.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                flipper.showNext();

            }
        });

        PackageManager pm = getActivity().getApplicationContext().getPackageManager();

        // From API 19 on, this feature check is the final emitter flag. Below 19 it is kept only
        // when there is no irda service, because otherwise it is overwritten further down.
        hasIrEmitter = pm.hasSystemFeature(PackageManager.FEATURE_CONSUMER_IR);


        ((Button)rootView.findViewById(R.id.button1)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.button2)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.button3)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.button4)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.button5)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.button6)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.button7)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.button8)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.button9)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.button10)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.button11)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.button12)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.button13)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.button14)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.button15)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.button16)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.button17)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.button18)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.button19)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.button20)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.button21)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.button22)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.button23)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.button24)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.button25)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.button26)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.button27)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.button28)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.button29)).setOnClickListener(this);

        // Each put below runs convertPattern once, during view creation. A button id with no
        // entry, such as button8, makes patterns.get return null in the send methods. The map is
        // rebuilt each time the view is recreated.
        patterns = new SparseArray<>();

        // On API 19 from 4.4.3, this first entry becomes "38028,8866,4446,..." with a trailing
        // comma: "006D" gives the frequency, and "0155" (341) times 26 gives 8866.
        patterns.put(
                R.id.button2,convertPattern("0000 006D 0022 0002 0157 00AB 0015 0016 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0040 0015 0016 0015 003F 0016 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0624 0156 0055 0016 0624"));
        patterns.put(
                R.id.button1,convertPattern("0000 006D 0022 0002 0155 00AB 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 0015 0016 003F 0016 003F 0015 0040 0015 0040 0015 0016 0015 0040 0015 0015 0016 003F 0016 0621 0156 0055 0016 0621"));
        patterns.put(
                R.id.button3,convertPattern("0000 006E 0022 0002 0156 00AB 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0016 003F 0016 0620 0156 0055 0015 0620"));
        patterns.put(
                R.id.button5,convertPattern("0000 006D 0022 0002 0155 00AC 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0016 0015 003F 0016 003F 0016 003F 0016 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 0621 0155 0055 0016 0621"));
        patterns.put(
                R.id.button6,convertPattern("0000 006E 0022 0002 0156 00AB 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0016 0015 0040 0015 003F 0016 003F 0016 003F 0016 003F 0016 0621 0155 0055 0016 0621"));
        patterns.put(
                R.id.button7,convertPattern("0000 006E 0022 0002 0156 00AB 0015 0016 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 061E 0155 0055 0016 061E"));
        patterns.put(
                R.id.button9,convertPattern("0000 006E 0022 0002 0156 00AB 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 061F 0155 0055 0016 061F"));
        patterns.put(
                R.id.button10,convertPattern("0000 006E 0022 0002 0156 00AB 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 061E 0156 0054 0016 061E"));
        patterns.put(
                R.id.button11,convertPattern("0000 006D 0022 0002 0156 00AB 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 003F 0016 003F 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 003F 0016 0015 0016 003F 0016 003F 0015 0040 0015 0623 0156 0055 0015 0623"));
        patterns.put(
                R.id.button12,convertPattern("0000 006D 0022 0002 0155 00AB 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0621 0156 0055 0015 0621"));
        patterns.put(
                R.id.button13,convertPattern("0000 006D 0022 0002 0155 00AB 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 0621 0156 0055 0015 0621"));
        patterns.put(
                R.id.button4,convertPattern("0000 006D 0022 0002 0155 00AB 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 0620 0156 0055 0016 0620"));
        patterns.put(
                R.id.button14,convertPattern("0000 006E 0022 0002 0154 00AA 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 0619 0155 0055 0015 0619"));
        patterns.put(
                R.id.button15,convertPattern("0000 006D 0022 0002 0155 00AB 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 0621 0155 0055 0016 0621"));
        patterns.put(
                R.id.button17,convertPattern("0000 006E 0022 0002 0155 00AB 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0015 0016 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 0620 0156 0055 0015 0620"));
        patterns.put(
                R.id.button22,convertPattern("0000 006D 0022 0002 0156 00AB 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 0622 0157 0055 0015 0622"));
        patterns.put(
                R.id.button18,convertPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0622 0156 0055 0016 0622"));
        patterns.put(
                R.id.button23,convertPattern("0000 006D 0022 0002 0157 00AB 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 0621 0156 0055 0016 0621"));
        patterns.put(
                R.id.button25,convertPattern("0000 006E 0022 0002 0154 00AA 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0015 0040 0015 0016 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 0015 0016 003F 0016 0619 0155 0055 0015 0619"));
        patterns.put(
                R.id.button20,convertPattern("0000 006D 0022 0002 0156 00AB 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 003F 0016 0015 0016 003F 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 0622 0156 0055 0016 0E43"));
        patterns.put(
                R.id.button19,convertPattern("0000 006E 0022 0002 0156 00AB 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 061C 0155 0055 0016 061C"));
        patterns.put(
                R.id.button21,convertPattern("0000 006E 0022 0002 0156 00AB 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 061E 0155 0055 0016 061E"));
        patterns.put(
                R.id.button16,convertPattern("0000 006E 0022 0002 0156 00AB 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 061F 0155 0055 0015 0E3F"));
        patterns.put(
                R.id.button24,convertPattern("0000 006E 0022 0002 0156 00AB 0015 0016 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 003F 0016 0015 0016 003F 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 0015 0015 0040 0015 061E 0155 0055 0016 061E"));
        patterns.put(
                R.id.button26,convertPattern("0000 006E 0022 0002 0153 00AA 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 003F 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 0618 0154 0055 0015 0618"));
        patterns.put(
                R.id.button27,convertPattern("0000 006E 0022 0002 0154 00AA 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 0619 0155 0055 0015 0619"));
        patterns.put(
                R.id.button28,convertPattern("0000 006E 0022 0002 0154 00AA 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0015 0016 0015 0040 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 0619 0154 0055 0016 0619"));
        patterns.put(
                R.id.button29,convertPattern("0000 006E 0022 0002 0154 00AA 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 0619 0155 0055 0015 0619"));

        // The version check comes before the feature check. From API 19 up, the ConsumerIrManager
        // is fetched even without an emitter, and transmitPattern then refuses to send. Below 19
        // the irda service is set up only when it exists, and the emitter counts as present only
        // when write_irsend was found.
        if (Build.VERSION.SDK_INT >= 19) {

            initConsumerIr();
        }
        else if(Build.VERSION.SDK_INT < 19 && getActivity().getSystemService("irda") != null){

            // Must run before the next line, which reads the irsendMethod that this call sets.
            initIrda();

            hasIrEmitter = irsendMethod != null;
        }

        // The button map and send path are already fixed when the view is returned, so a click
        // right after creation has what it needs.
        return this.rootView;
    }

    /**
     * Turns a space-separated string of four-digit hex words into a comma string. Four header
     * words are read or dropped, and the second of them becomes a carrier frequency in hertz. Each
     * remaining word is rewritten in decimal for the running device, and the frequency is placed
     * in front. A word that is not valid hex makes Integer.parseInt throw NumberFormatException,
     * which propagates out of onCreateView. An input with fewer than four words throws
     * IndexOutOfBoundsException during the header removals.
     */
    protected String convertPattern(String pattern) {

        // The copy into an ArrayList is needed because the list from Arrays.asList has a fixed
        // size and throws UnsupportedOperationException on the remove calls below.
        List<String>array = new ArrayList<String>(Arrays.asList(pattern.split(" ")));

        array.remove(0); //Skip the leading format word

        // Read as base 16: "006D" gives 109 and "006E" gives 110.
        int frequency_code = Integer.parseInt(array.remove(0), 16);

        //Skip the two sequence length words
        array.remove(0);

        array.remove(0);

        // The cast truncates toward zero. 109 gives 1000000.0 / 26.295814 ≈ 38028.9, so 38028, and
        // 110 gives 1000000.0 / 26.53706 ≈ 37683.2, so 37683. A code of zero divides to Infinity,
        // which the int cast turns into Integer.MAX_VALUE.
        int frequency = (int) (1000000.0/(frequency_code*0.241246));

        // The conversion depends on the device. On API 19 before 4.4.3, hex counts become plain
        // decimal ("0015" becomes 21). On 4.4.3 and above, or on HTC at any level, each count is
        // multiplied by 26 ("0015" becomes 546). On other devices below API 19, the counts also
        // become plain decimal.
        for(int a=0;a<array.size();a++){

            // The pre-4.4.3 branch is tested first, so HTC devices on it also get the unscaled
            // decimal values.
            if(Build.VERSION.SDK_INT == 19 && Build.VERSION.RELEASE.compareTo("4.4.3") < 0){

                // A four-digit word is at most 65535, so this value always fits in an int.
                array.set(a, Integer.toString(Integer.parseInt(array.get(a), 16)));
            }

            else if(Build.VERSION.SDK_INT >= 19 || Build.MANUFACTURER.equalsIgnoreCase("HTC")){

                // Even the largest four-digit word, 0xFFFF times 26, gives 1,703,910, so the
                // product cannot overflow an int.
                array.set(a, Integer.toString(26*Integer.parseInt(array.get(a), 16)));
            }

            else{

                array.set(a, Integer.toString(Integer.parseInt(array.get(a), 16)));
            }
        }

        // The frequency is inserted only after the loop, so it is never rescaled. It ends up at
        // index 0, which is where both senders read it.
        array.add(0,Integer.toString(frequency));

        Iterator<String>irIterator = array.iterator();

        String complete = "";

        while(irIterator.hasNext()){

            // Each value, the last one included, gets a comma after it, so the result always ends
            // in ",". For an input of exactly four header words, the result is just the frequency
            // and a comma.
            complete += irIterator.next()+",";
        }

        return complete;
    }

    @Override
    public void onResume(){
        super.onResume();
    }

    @TargetApi(23)
    public void initConsumerIr(){

        consumerIrManager = (ConsumerIrManager)getActivity().getSystemService(Context.CONSUMER_IR_SERVICE);
    }


    /**
     * Runs only from API 19 up. It rebuilds an int array from the comma string on every tap, and
     * sends it twice in a row at the frequency in the first field.
     */
    @TargetApi(23)
    private void transmitPattern(View v){

        // Returns null for an id that has no stored pattern. In that case, with an emitter
        // present, neither branch below runs and the tap is silently ignored.
        String sequence = patterns.get(v.getId());

        if(sequence!=null&&hasIrEmitter){

            // String.split drops the trailing empty string left by the final comma, so the length
            // is one frequency field plus the number of timing words.
            String parse[] = sequence.split(",");

            // Minus one, because the frequency field is not part of the timing pattern.
            int pattern[] = new int [parse.length-1];

            for(int a=0;a<pattern.length;a++){

                // Offset by one to step over the frequency in parse[0]. Parsing is decimal, since
                // convertPattern already produced decimal values.
                pattern[a] = Integer.parseInt(parse[a+1]);

                Log.d("PATTERN",parse[a+1]);

            }

            try{

                // The same pattern is sent twice in a row. If the first call throws, the catch
                // below skips both the second send and the FREQ log.
                consumerIrManager.transmit(Integer.parseInt(parse[0]), pattern);

                consumerIrManager.transmit(Integer.parseInt(parse[0]), pattern);

                Log.d("FREQ",parse[0]);
            }
            catch(IllegalArgumentException e){

                // The failure is only printed, and the user sees no message.
                e.printStackTrace();
            }

        }

        else if(!hasIrEmitter){

            // Reached only when no emitter is flagged, whatever the tapped button.
            Toast.makeText(getActivity().getApplicationContext(), getString(
                    R.string.no_ir_emitter), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Pre-API-19 path. The whole comma string, frequency and trailing comma included, goes as one
     * String argument to the reflected write_irsend method. On these levels its timing words are
     * decimal counts unless the device is HTC, in which case they are scaled decimal.
     */
    private void sendIrdaCommand(View v){

        // The stored string is not split here, because the reflected method takes the whole string
        // as is.
        String sequence = patterns.get(v.getId());

        // hasIrEmitter is checked before irsendMethod is used. Below API 19 it is true only when
        // initIrda found irsendMethod.
        if(sequence!=null&&hasIrEmitter){

            try{

                // Calls write_irsend with irService as the receiver and the string as its single
                // argument. An exception thrown inside that method arrives wrapped in
                // InvocationTargetException.
                irsendMethod.invoke(irService, sequence);

            }
            catch(IllegalArgumentException e){

                // None of these three failures is shown to the user. Each is only printed, and the
                // tap produces no visible result.
                e.printStackTrace();
            }

            catch (IllegalAccessException e) {

                e.printStackTrace();

            }
            catch (InvocationTargetException e) {

                e.printStackTrace();
            }
        }

        else if(!hasIrEmitter){

            // The same message as on the API 19 path, shown only when the flag is false.
            Toast.makeText(getActivity().getApplicationContext(), getString(R.string.no_ir_emitter), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Looks up the irda service and the public write_irsend(String) method on its runtime class,
     * storing both for sendIrdaCommand. onCreateView calls it only below API 19, and only after it
     * has seen a non-null irda service.
     */
    public void initIrda(){

        irService = getActivity().getSystemService("irda");

        // getClass is called directly on the lookup result; onCreateView calls this only when the
        // service exists.
        Class<?> irdaClass = irService.getClass();

        // The lookup matches a method with exactly one String parameter, which is the type of
        // every stored pattern.
        Class<?> [] parameters = new Class<?>[]{String.class};

        try {

            // getMethod finds only public methods, including inherited ones. When the lookup
            // fails, irsendMethod keeps its null value.
            irsendMethod = irdaClass.getMethod("write_irsend", parameters);

        } catch (NoSuchMethodException e) {

            // The missing method is only printed. Its effect comes later, when onCreateView turns
            // the null method into a false emitter flag.
            e.printStackTrace();
        }
    }

    /**
     * Handles the 29 remote buttons. The next button has its own listener, so it never reaches
     * this method.
     */
    @Override
    public void onClick(View v) {

        // This is the same API 19 split used in onCreateView and convertPattern, so each sender
        // gets a string in the scaling and form that it expects.
        if(Build.VERSION.SDK_INT>=19){

            transmitPattern(v);
        }

        else if(Build.VERSION.SDK_INT < 19){

            // The condition on the line above is always true here, so every click below API 19
            // comes to this call.
            sendIrdaCommand(v);
        }
    }
}
