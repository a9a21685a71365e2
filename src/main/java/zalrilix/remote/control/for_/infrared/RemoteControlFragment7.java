/*
 * Shows pages of remote-control keys and sends an infrared code for each key pressed. onCreateView
 * inflates a ViewFlipper layout and registers this fragment as the click listener for every key
 * button. It then runs convertCode on one hex code string per key, turning each into a
 * "frequency,duration,...," string stored in patterns under that button's id, and prepares a
 * transmitter chosen by API level. On a click, onClick hands the view to transmitIr (API 19 and
 * up, through ConsumerIrManager) or to sendViaIrda (below 19, through write_irsend called
 * reflectively on the "irda" service); both look up the string by v.getId() and are gated by
 * hasIrEmitter. onCreateView must run before any click, because it fills patterns, hasIrEmitter
 * and the transmitter fields.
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
 * Acts as the one shared click listener for all key buttons, so a single onClick serves every key
 * and the button id alone selects the code to send.
 */
public class RemoteControlFragment7 extends Fragment implements View.OnClickListener {

    /**
     * Kept so the key buttons can be found by id after inflation; onCreateView also returns it.
     */
    View rootView;
    /**
     * Advances the flipper to its next page of keys; it has its own listener and sends no infrared
     * code.
     */
    Button nextButton;
    // Access to the hardware
    ConsumerIrManager consumerIr;
    /**
     * Set only on API levels below 19 and only when the irda service exists; it stays null if
     * write_irsend is not found.
     */
    Method irsendMethod;
    /**
     * Receiver object for irsendMethod.invoke; both are set together in initIrda.
     */
    Object irdaService;
    /**
     * Boxed Boolean: it is unboxed in the checks below, so it must be set in onCreateView before
     * any click can read it.
     */
    Boolean hasIrEmitter;
    /**
     * Holds the pages of key buttons; only nextButton changes the page shown.
     */
    ViewFlipper viewFlipper;
    /**
     * Fade animations applied to the flipper, so each page change fades out the old page and fades
     * in the new one.
     */
    Animation fadeIn, fadeOut;
    // Here is where we store all the convert/transmit patterns
    SparseArray<String> patterns;

    /**
     * Builds the view and also sets up all state the click path needs (patterns, hasIrEmitter and
     * the transmitter), so it runs again each time the view is recreated.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // attachToRoot is false because the fragment framework adds the returned view to container
        // itself.
        rootView = inflater.inflate(R.layout.fragment_flipper_keys,
                container, false);

        nextButton = (Button) rootView.findViewById(R.id.btn_next_page);
        viewFlipper = (ViewFlipper) rootView.findViewById(R.id.keys_flipper);
        // Loads the platform's stock fade resources through the application context rather than
        // the activity.
        fadeIn = AnimationUtils.loadAnimation(getContext().getApplicationContext(),android.R.anim.fade_in);
        fadeOut = AnimationUtils.loadAnimation(getContext().getApplicationContext(),android.R.anim.fade_out);

        // Set once here, so every later showNext call uses these two animations.
        viewFlipper.setInAnimation(fadeIn);
        viewFlipper.setOutAnimation(fadeOut);

        // This listener only changes the page; key buttons go through this fragment's onClick
        // instead.
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ViewFlipper wraps around, so pressing next on the last page shows the first page
                // again.
                viewFlipper.showNext();
            }
        });

        // Check if the device has an ir emitter
        hasIrEmitter = getActivity().getApplicationContext().getPackageManager()
                .hasSystemFeature(PackageManager.FEATURE_CONSUMER_IR);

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

        // Creating the map
        patterns = new SparseArray<>();

        // Each key is the same id number passed to findViewById above, so a click's v.getId()
        // finds its entry. Every registered button id has exactly one entry here, 29 in all.
        patterns.put(2131755294, this.convertCode("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));

        patterns.put(2131755295, this.convertCode("0000 006D 0023 0002 0155 00AA 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0613 0155 0055 0015 0E60"));

        // convertCode runs here at view creation, so its version and manufacturer checks are
        // applied once and the stored strings are reused on every click.
        patterns.put(2131755293, this.convertCode("0000 006D 0022 0002 0155 00AA 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0613 0155 0055 0015 0E60"));

        patterns.put(2131755296, this.convertCode("0000 006D 0023 0002 0155 00AA 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0613 0155 0055 0015 0E60"));

        patterns.put(2131755297, this.convertCode("0000 006D 0023 0002 0155 00AA 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0613 0155 0055 0015 0E60"));

        patterns.put(2131755298, this.convertCode("0000 006D 0022 0002 0155 00AA 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0613 0155 0055 0015 0E60"));

        patterns.put(2131755299, this.convertCode("0000 006D 0022 0002 0155 00AA 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0613 0155 0055 0015 0E60"));

        // Entries differ in their header words as well as their durations, but convertCode
        // discards the third and fourth words unread, so only the words after them shape the
        // stored pattern.
        patterns.put(2131755300, this.convertCode("0000 006D 0022 0010 0155 00AA 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0613 0155 0055 0015 0E60"));

        patterns.put(2131755301, this.convertCode("0000 006D 0022 0010 0155 00AA 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0613 0155 0055 0015 0E5F"));

        patterns.put(2131755302, this.convertCode("0000 006D 0022 0002 0155 00AA 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0613 0155 0055 0015 0E60"));

        patterns.put(2131755303, this.convertCode("0000 006D 0022 0002 0155 00AA 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0613 0155 0055 0015 0E60"));

        patterns.put(2131755304, this.convertCode("0000 006D 0022 0002 0155 00AA 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0613 0155 0055 0015 0E60"));

        patterns.put(2131755306, this.convertCode("0000 006D 0022 0002 0155 00AA 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0613 0155 0055 0015 0E60"));

        patterns.put(2131755305, this.convertCode("0000 006D 0022 0002 0155 00AB 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 064B 0156 0055 0016 0E41"));

        patterns.put(2131755307, this.convertCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0651 0156 0055 0015 0E4C"));

        patterns.put(2131755309, this.convertCode("0000 006D 0022 0002 0155 00AA 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0613 0155 0055 0015 0E5E"));

        patterns.put(2131755316, this.convertCode("0000 006D 0022 0002 0155 00AA 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0613 0155 0055 0015 0E5E"));

        // The entries are put in an order unrelated to the listener order above; SparseArray keeps
        // its keys sorted, so insertion order has no effect on lookups.
        patterns.put(2131755310, this.convertCode("0000 006D 002F 0002 0155 00AA 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0613 0155 0055 0015 0E60"));

        patterns.put(2131755317, this.convertCode("0000 006D 0022 0002 0155 00AA 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0613 0155 0055 0015 0E60"));

        patterns.put(2131755319, this.convertCode("0000 006D 0022 0002 0157 00AB 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0015 0040 0015 0015 0016 003F 0016 0015 0016 0015 0015 0016 0015 0015 0016 003F 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 064C 0156 0055 0015 0E45"));

        patterns.put(2131755313, this.convertCode("0000 006D 0022 0002 0155 00AA 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0660 0155 0055 0015 0E57"));

        patterns.put(2131755312, this.convertCode("0000 006D 0022 0002 0155 00AA 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0660 0155 0055 0015 0E57"));

        patterns.put(2131755314, this.convertCode("0000 006D 0024 0015 0155 00AA 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0660 0155 0055 0015 0E56"));

        patterns.put(2131755308, this.convertCode("0000 006D 0030 0002 0155 00AA 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0660 0155 0055 0015 0E57"));

        patterns.put(2131755318, this.convertCode("0000 006D 0022 0002 0155 00AA 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0660 0155 0055 0015 0E57"));

        patterns.put(2131755320, this.convertCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0651 0156 0055 0015 0E4C"));

        patterns.put(2131755321, this.convertCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0651 0156 0055 0015 0E4C"));

        patterns.put(2131755322, this.convertCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0651 0156 0055 0015 0E4C"));

        // After this last put, patterns holds every key's converted string, and transmitIr and
        // sendViaIrda only read from it.
        patterns.put(2131755323, this.convertCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0651 0156 0055 0015 0E4C"));

        // Prepare the transmitter for this API level
        if (Build.VERSION.SDK_INT >= 19) {
            // Fetches the ConsumerIrManager that transmitIr uses; on these levels hasIrEmitter
            // keeps the value from the package manager's feature check.
            initConsumerIr();
        } else if (Build.VERSION.SDK_INT < 19) {
            // The reflective lookup runs only when the irda service exists, and the emitter then
            // counts as present only if write_irsend was found.
            if (getActivity().getSystemService("irda") != null) {
                // Must run before hasIrEmitter is recomputed on the next line, since that check
                // reads the irsendMethod this call sets.
                initIrda();
                // On levels below 19 this replaces the feature-check value; if the irda service is
                // absent, the feature-check value is kept unchanged.
                hasIrEmitter = irsendMethod != null;
            }
        }
        // Return the view created
        return rootView;
    }

    /**
     * Turns a space-separated hex code into "frequency,d1,d2,...," for the clicked key. Example:
     * "0000 0064 0001 0000 0015 0040" drops "0000", reads frequency 0x64 = 100, drops "0001" and
     * "0000", scales the rest on KitKat 4.4.3 or later to 546 and 1664, and returns
     * "41451,546,1664,".
     */
    protected String convertCode(String prontoCode){
        // Built up by string concatenation in the loop below; it is returned empty only if no
        // words remain.
        String result = "";
        // First, split the code into hex values and store the result in an ArrayList
        List codeList = new ArrayList<String>(Arrays.asList(prontoCode.split(" ")));
        // Remove the first position (header)
        codeList.remove(0);
        // Parsed as hex, so "0064" gives 100. The cast is needed because codeList is a raw List. A
        // code with fewer than four words throws IndexOutOfBoundsException in these removals.
        int frequency = Integer.parseInt((String) codeList.remove(0),16); // Remove the freq from the sliced code

        // And remove the next two values
        codeList.remove(0);
        // These two words are removed without being read, so every word left after them is treated
        // as a duration whatever those words contain.
        codeList.remove(0);

        // From here, convert hex values to decimal remembering that There is some variations of value between versions

        for(int a=0; a < codeList.size(); a++){
                // On KitKat before 4.4.3, the durations are only converted from hex to decimal:
                // "0015" becomes "21".
                if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT && Build.VERSION.RELEASE.compareTo("4.4.3") < 0) {
                    // The release check compares strings character by character rather than
                    // numerically.
                    codeList.set(a, Integer.toString(Integer.parseInt((String) codeList.get(a),16)));
            }else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT || Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
                    // On KitKat 4.4.3 and later, or on HTC devices below KitKat, each duration is
                    // also multiplied by 26: "0015" becomes 21 * 26 = 546. On other devices below
                    // KitKat, the entries are only converted from hex to decimal.
                    codeList.set(a, Integer.toString(Integer.parseInt((String) codeList.get(a),16)*26));
            }else {
                    // Reached only below KitKat on non-HTC devices; these plain decimal counts are
                    // what sendViaIrda passes to write_irsend.
                    codeList.set(a, Integer.toString(Integer.parseInt((String) codeList.get(a),16)));
            }
        }

        // With frequency 100: 100 * 0.241246 = 24.1246, and 1000000 / 24.1246 ≈ 41451.5. A
        // frequency word of 0000 gives Infinity here, which the int cast below turns into
        // Integer.MAX_VALUE.
        double freq= (1000000/(frequency*0.241246));

        //Add the frequency to the beginning of the pattern
        codeList.add(0, Integer.toString((int) freq));

        // Walks the list after the frequency has been inserted at index 0, so the frequency is
        // always the first field of the result.
        Iterator<String> iter = codeList.iterator();

        // Now, let's compose the result string
        while(iter.hasNext()) {
            // Every value, the last one included, is followed by a comma, so the result always
            // ends in a comma.
            result += iter.next() + ",";
        }

        // transmitIr splits this on commas, and String.split drops the trailing empty field, so
        // the trailing comma adds no extra element there.
        return result;
    }

    /**
     * Called only from the API 19 and later branch of onCreateView.
     */
    @TargetApi(23)
    public void initConsumerIr() {
        // transmitIr uses this field directly, so it must be set before the first click on these
        // API levels.
        consumerIr = (ConsumerIrManager) getActivity().getSystemService(Context.CONSUMER_IR_SERVICE);
    }

    /**
     * Fills irdaService and irsendMethod for sendViaIrda. onCreateView calls it only after
     * checking that the irda service is not null, so getClass below has an object to work on.
     */
    public void initIrda() {
        // Fetched by the name "irda" and reached only through reflection. This runs only on API
        // levels below 19 and only when the irda service exists.
        irdaService = getActivity().getSystemService("irda");
        // Uses the service object's runtime class, so the lookup depends on the class the device
        // actually returns.
        Class irDaServiceClass = irdaService.getClass();
        /*
        * Look up the write_irsend(String) method
        */
        Class[] irsendSignature = new Class[1];
        // The single parameter type is String, so the lookup matches only write_irsend(String),
        // which receives the whole pattern string.
        irsendSignature[0] = String.class;
        // Class.getMethod finds only public methods, including inherited ones.
        try {
            // If the method is not found, irsendMethod stays null, the failure is printed and the
            // device is treated as having no emitter.
            irsendMethod = irDaServiceClass.getMethod("write_irsend", irsendSignature);
        } catch (NoSuchMethodException e) {
            // Only NoSuchMethodException is caught here; the failure is printed and execution
            // continues.
            e.printStackTrace();
        }

    }

    /**
     * Sends the clicked key's pattern through consumerIr, using the first field as the carrier
     * frequency and the remaining fields as the durations.
     */
    @TargetApi(23)
    private void transmitIr(View v){
        // Here we get the pattern from the array
        String pattern = patterns.get(v.getId());
        // hasIrEmitter is unboxed here. With a pattern present but no emitter, the else branch
        // shows the toast. With no pattern and an emitter present, nothing is sent and nothing is
        // shown.
        if (pattern != null && hasIrEmitter){
            // Split the pattern; the first value is the frequency
            String[] data = pattern.split(",");

            // Create an int[] array (mandatory format)
            int[] irSignal = new int[data.length-1];

            // And fill it with the int[] version of the pattern
            for (int i=0; i < irSignal.length;i++) {
                // These fields were written by convertCode as decimal integers, so plain base-10
                // parsing is used; for "41451,546,1664," the array is {546, 1664}.
                irSignal[i] = Integer.parseInt(data[i+1]); // We start from the next position
                // Each duration is logged under the tag PATTERN as it is copied in.
                Log.d("PATTERN", data[i+1]); // Store the converted pattern in the LOG
            }

            // This try/catch prevent the app from crashing on bad frequencies
            try{
                // Transmit
                consumerIr.transmit(Integer.parseInt(data[0]), irSignal);
                // Repeat the same command
                consumerIr.transmit(Integer.parseInt(data[0]), irSignal);
                // Logged only when both transmit calls return without throwing.
                Log.d("FREQ", data[0]); // Log the frequency
            }catch (IllegalArgumentException e){
                // This catch also covers a bad frequency field, because NumberFormatException is a
                // subclass of IllegalArgumentException. If the first transmit throws, the second
                // one is skipped.
                e.printStackTrace();
            }
        }
        else if (!hasIrEmitter){
            // If device don't have ir emitter, notify the user
            Toast.makeText(getActivity().getApplicationContext(),
                    getString(R.string.no_ir_emitter_toast),Toast.LENGTH_LONG).show();
        }
    }

    // Send through the irda service via reflection
    private void sendViaIrda(View v) {
        // The whole comma-separated string, frequency first and trailing comma included, is handed
        // over as-is. On these API levels the durations are unscaled decimal counts unless the
        // device is HTC.
        String pattern = patterns.get(v.getId());
        // Same gating as in transmitIr: a missing pattern with an emitter present does nothing,
        // and hasIrEmitter false shows the toast.
        if (pattern != null && hasIrEmitter) {
            // The three catches below only print the failure, so a failed send gives the user no
            // feedback.
            try {
                // Transmit
                irsendMethod.invoke(irdaService, pattern);
            } catch (IllegalArgumentException e) {
                // Thrown by invoke if the argument does not match the String parameter.
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                // Thrown by invoke if the method cannot be accessed from here.
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                // Wraps any exception thrown inside write_irsend itself.
                e.printStackTrace();
            }
        }
        else if (!hasIrEmitter){
            // If device don't have ir emitter, notify the user
            Toast.makeText(getActivity().getApplicationContext(),
                    getString(R.string.no_ir_emitter_toast),Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Uses the same API-level split as onCreateView, so each branch relies on the fields that
     * onCreateView set up for that level.
     */
    @Override
    public void onClick(View v) {
        // The else-if condition below is always true whenever this check fails, so every API level
        // reaches exactly one of the two senders.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
            transmitIr(v); // Transmit by ConsumerIr
        else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT){
            // Below KitKat only the reflective irda path is used; consumerIr is never set on these
            // levels.
            sendViaIrda(v); // Transmit by irda
        }

    }
    /**
     * Only calls the superclass method and adds no behavior of its own.
     */
    @Override
    public void onResume(){
        // Fragment requires this super call in onResume overrides.
        super.onResume();
    }
}
