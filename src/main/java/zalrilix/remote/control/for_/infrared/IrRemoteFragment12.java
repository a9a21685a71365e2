/*
 * Builds a remote-control screen whose buttons each send one stored infrared code. onCreateView
 * inflates the layout, wires a ViewFlipper page button, registers this fragment as click listener
 * for a fixed set of view ids, and turns each stored hex code string into a comma-separated
 * decimal string through buildPattern, keyed by view id. It then prepares one transport by API
 * level: ConsumerIrManager on 19 and later, or a vendor "irda" service reached by reflection on
 * older releases. onClick routes each press by the same API test to transmitIr or sendIrda, which
 * look the pattern up by view id and send it, or show a toast when hasIrFeature is false.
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
 * A simple {@link Fragment} subclass.
 */
public class IrRemoteFragment12 extends Fragment implements View.OnClickListener {
    /**
     * Maps a view id to the string buildPattern made: the carrier value first, then every
     * duration, each followed by a comma. An id with no entry sends nothing, and it shows the
     * toast only when hasIrFeature is false.
     */
    SparseArray<String> patterns;
    /**
     * Set only by initConsumerIr, so it stays null on releases before 19, where onClick never
     * calls transmitIr.
     */
    ConsumerIrManager consumerIr;
    /**
     * Starts as the package manager's consumer-IR feature flag. Before 19, when the irda service
     * exists, it is replaced by whether the reflective lookup succeeded. Both send methods test it
     * before sending and show a toast when it is false.
     */
    Boolean hasIrFeature;

    View rootView;
    /**
     * Holds write_irsend(String) from the irda service's class, or null when initIrda never ran or
     * the lookup failed.
     */
    Method irsendMethod;
    Button nextButton;
    /**
     * The object returned for "irda", used as the receiver when irsendMethod is invoked.
     */
    Object irdaService;
    /**
     * Its pages share a single pair of fade animations, and only nextButton advances it.
     */
    ViewFlipper flipper;
    Animation inAnimation, outAnimation;

    /**
     * Fragments need a public no-argument constructor so the framework can re-create them, which
     * is why all setup is done in onCreateView.
     */
    public IrRemoteFragment12() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // attachToRoot is false because the container adds the returned view itself; attaching
        // here too would add it twice.
        rootView = inflater.inflate(R.layout.fragment_ir_remote12, container, false);

        nextButton = (Button) rootView.findViewById(R.id.ButtonRight);
        flipper = (ViewFlipper) rootView.findViewById(R.id.flipper);


        // Both are the platform's stock fade animations. Set once on the flipper, they make every
        // page change cross-fade.
        inAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(),
                android.R.anim.fade_in);
        outAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(),
                android.R.anim.fade_out);
        flipper.setInAnimation(inAnimation);
        flipper.setOutAnimation(outAnimation);

        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // showNext wraps from the last page back to the first, so one button cycles
                // through all pages.
                flipper.showNext();
            }
        });

        // On 19 and later this flag alone decides whether presses send. Before 19 it may be
        // overwritten below.
        hasIrFeature = getActivity().getApplicationContext().getPackageManager().hasSystemFeature(
                PackageManager.FEATURE_CONSUMER_IR);

        ((Button) rootView.findViewById(2131755295)).setOnClickListener(this);
        ((Button) rootView.findViewById(2131755294)).setOnClickListener(this);
        ((Button) rootView.findViewById(2131755293)).setOnClickListener(this);
        ((Button) rootView.findViewById(2131755306)).setOnClickListener(this);
        ((Button) rootView.findViewById(2131755296)).setOnClickListener(this);
        ((Button) rootView.findViewById(2131755297)).setOnClickListener(this);
        ((Button) rootView.findViewById(2131755298)).setOnClickListener(this);
        ((Button) rootView.findViewById(2131755299)).setOnClickListener(this);
        ((Button) rootView.findViewById(2131755300)).setOnClickListener(this);
        ((Button) rootView.findViewById(2131755301)).setOnClickListener(this);
        ((Button) rootView.findViewById(2131755302)).setOnClickListener(this);
        ((Button) rootView.findViewById(2131755303)).setOnClickListener(this);
        ((Button) rootView.findViewById(2131755304)).setOnClickListener(this);
        ((Button) rootView.findViewById(2131755305)).setOnClickListener(this);
        ((Button) rootView.findViewById(2131755307)).setOnClickListener(this);
        ((Button) rootView.findViewById(2131755308)).setOnClickListener(this);
        ((Button) rootView.findViewById(2131755309)).setOnClickListener(this);
        ((Button) rootView.findViewById(2131755310)).setOnClickListener(this);
        ((Button) rootView.findViewById(2131755312)).setOnClickListener(this);
        ((Button) rootView.findViewById(2131755313)).setOnClickListener(this);
        ((Button) rootView.findViewById(2131755314)).setOnClickListener(this);
        ((Button) rootView.findViewById(2131755316)).setOnClickListener(this);
        ((Button) rootView.findViewById(2131755317)).setOnClickListener(this);
        ((Button) rootView.findViewById(2131755318)).setOnClickListener(this);
        ((Button) rootView.findViewById(2131755319)).setOnClickListener(this);
        ((Button) rootView.findViewById(2131755320)).setOnClickListener(this);
        ((Button) rootView.findViewById(2131755321)).setOnClickListener(this);
        ((Button) rootView.findViewById(2131755322)).setOnClickListener(this);
        ((Button) rootView.findViewById(2131755323)).setOnClickListener(this);

        // button id -> Pronto hex code, converted for transmission
        patterns = new SparseArray<>();

        // Each code is converted once, when the view is created, and the result depends on Build
        // values, so the stored numbers can differ between devices. Ids 2131755308, 2131755312,
        // 2131755313, 2131755314 and 2131755318 are registered above but get no entry here.
        patterns.put(2131755294, buildPattern
                ("0000 006D 0000 0022 0156 00AC 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0665"));
        patterns.put(2131755295, buildPattern
                ("0000 006D 0000 0022 0156 00AB 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0664"));
        patterns.put(2131755293, buildPattern
                ("0000 006D 0000 0022 0156 00AB 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0664"));
        patterns.put(2131755296, buildPattern
                ("0000 006D 0000 0022 0156 00AB 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0664"));
        patterns.put(2131755297, buildPattern
                ("0000 006D 0000 0022 0156 00AC 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0664"));
        patterns.put(2131755298, buildPattern
                ("0000 006D 0000 0022 0156 00AB 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0664"));
        patterns.put(2131755299, buildPattern
                ("0000 006D 0000 0022 0156 00AB 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0664"));
        patterns.put(2131755300, buildPattern
                ("0000 006D 0000 0022 0156 00AC 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0664"));
        patterns.put(2131755301, buildPattern
                ("0000 006D 0000 0022 0156 00AC 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0664"));
        patterns.put(2131755302, buildPattern
                ("0000 006D 0000 0022 0156 00AB 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0664"));
        patterns.put(2131755303, buildPattern
                ("0000 006D 0000 0022 0156 00AC 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0664"));
        patterns.put(2131755304, buildPattern
                ("0000 006D 0000 0022 0156 00AC 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0664"));
        patterns.put(2131755306, buildPattern
                ("0000 006D 0000 0022 0156 00AB 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0664"));
        patterns.put(2131755305, buildPattern
                ("0000 006D 0000 0022 0156 00AB 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0664"));
        patterns.put(2131755307, buildPattern
                ("0000 006D 0000 0022 0156 00AC 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0664"));
        patterns.put(2131755309, buildPattern
                ("0000 006D 0000 0022 0156 00AC 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0664"));
        patterns.put(2131755316, buildPattern
                ("0000 006D 0000 0022 0156 00AC 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0664"));
        patterns.put(2131755310, buildPattern
                ("0000 006D 0000 0022 0156 00AB 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0664"));
        patterns.put(2131755317, buildPattern
                ("0000 006D 0000 0022 0156 00AC 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0664"));
        patterns.put(2131755319, buildPattern
                ("0000 006D 0000 0022 0156 00AC 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0664"));
        patterns.put(2131755320, buildPattern
                ("0000 006D 0000 0022 0156 00AB 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0664"));
        patterns.put(2131755321, buildPattern
                ("0000 006D 0000 0022 0156 00AB 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0664"));
        patterns.put(2131755322, buildPattern
                ("0000 006D 0000 0022 0156 00AB 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0664"));
        patterns.put(2131755323, buildPattern
                ("0000 006D 0000 0022 0156 00AB 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0664"));

        // The API level picks the transport. KitKat and later use ConsumerIrManager. Earlier
        // versions use the reflective IrDA service, and only when the "irda" service exists, since
        // the IR feature is never reported there. onClick uses the same test, so the two branches
        // must match.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
            // Only the manager is fetched. hasIrFeature keeps the package manager's answer.
            initConsumerIr();
        } else if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.KITKAT && getActivity().getSystemService("irda") != null) {
            // Runs only when the service lookup just returned non-null, which initIrda relies on.
            initIrda();
            // If the reflective lookup failed, the feature is turned off, so sendIrda shows the
            // toast and never reaches invoke.
            hasIrFeature = irsendMethod != null;
        }

        return rootView;
    }

    @Override
    public void onResume() {
        // Only defers to Fragment. The transport chosen in onCreateView is kept as it was.
        super.onResume();
    }

    /**
     * The annotation only silences lint's API check. At runtime the guard is onClick, which calls
     * this method only on API 19 and later.
     */
    @TargetApi(Build.VERSION_CODES.M)
    private void transmitIr(View v) {
        String pattern = patterns.get(v.getId());
        if ((pattern != null) && hasIrFeature) {
            // buildPattern leaves a trailing comma, and String.split drops trailing empty strings.
            // For example, "41451,546,1664," gives three elements: the carrier value at index 0
            // and two durations, so pulses has length 2.
            String[] pat = pattern.split(",");
            int[] pulses = new int[pat.length - 1];
            for (int i = 0; i < pulses.length; i++) {
                pulses[i] = Integer.parseInt(pat[i + 1]);
                // Logs each duration as it is parsed, under the PATTERN tag.
                Log.d("PATTERN", pat[i + 1]);
            }
            try {
                // The same carrier and pulses are sent twice in a row, so each press emits the
                // code two times. NumberFormatException from parsing pat[0] is a subclass of
                // IllegalArgumentException, so the catch covers it as well.
                consumerIr.transmit(Integer.parseInt(pat[0]), pulses);
                consumerIr.transmit(Integer.parseInt(pat[0]), pulses);
                Log.d("FREQ", pat[0]);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }

        } else if (!hasIrFeature)
            Toast.makeText(getActivity().getApplicationContext(), getString(R.string.no_ir_signal_msg), Toast.LENGTH_LONG).show();

    }

    /**
     * Unlike transmitIr, it does not split the pattern. The whole comma string, including the
     * carrier value and the trailing comma, goes to write_irsend as one argument.
     */
    private void sendIrda(View v) {
        String pattern = patterns.get(v.getId());
        // hasIrFeature is checked before irsendMethod is used. On a device without the irda
        // service, initIrda never ran and both irdaService and irsendMethod are still null.
        if ((pattern != null) && hasIrFeature) {
            try {
                // InvocationTargetException wraps whatever the vendor method itself threw. Every
                // failure is only printed, and the press is silently dropped.
                irsendMethod.invoke(irdaService, pattern);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        } else if (!hasIrFeature)
            Toast.makeText(getActivity().getApplicationContext(), getString(R.string.no_ir_signal_msg), Toast.LENGTH_LONG).show();

    }

    /**
     * The first token is dropped. The second is read as a hex carrier word, and the next two are
     * dropped. Every remaining token is converted, and a carrier value is put in front. For
     * example, "0000 0064 0000 0001 0015 0040" on a release after 4.4.3 gives a frequency of 100
     * and durations 21*26=546 and 64*26=1664, so the result is "41451,546,1664,". Fewer than four
     * tokens make remove throw IndexOutOfBoundsException.
     */
    protected String buildPattern(String pattern) {
        // It is copied into an ArrayList because the list from Arrays.asList is fixed-size, and
        // its remove calls would throw UnsupportedOperationException.
        List<String> tokens = new ArrayList<String>(Arrays.asList(pattern.split(" ")));
        // Each remove(0) shifts the list left, so the four removals take the first four tokens in
        // order.
        tokens.remove(0);
        // Parsed with radix 16, so "0064" gives 100.
        int frequency = Integer.parseInt(tokens.remove(0), 16);
        tokens.remove(0); // sequence lengths
        // This is the second of the two sequence-length words.
        tokens.remove(0);
        // set replaces values in place, so the list size and the loop bound stay fixed while the
        // tokens are rewritten.
        for (int i = 0; i < tokens.size(); i++) {
            // On API 19 before 4.4.3 the values stay as cycle counts, converted only from hex to
            // decimal, e.g. 0015 becomes 21. On later releases or on HTC devices each count is
            // multiplied by 26, roughly one carrier period in microseconds at about 38 kHz, so 0015
            // becomes 546. On other pre-19 devices the counts are only converted to decimal.
            if ((android.os.Build.VERSION.SDK_INT == 19) && (android.os.Build.VERSION.RELEASE.compareTo("4.4.3") < 0))
                tokens.set(i, Integer.toString(Integer.parseInt(tokens.get(i), 16)));
            else if ((android.os.Build.VERSION.SDK_INT >= 19) || (Build.MANUFACTURER.equalsIgnoreCase("HTC")))
                tokens.set(i, Integer.toString(Integer.parseInt(tokens.get(i), 16) * 26));
            else
                tokens.set(i, Integer.toString(Integer.parseInt(tokens.get(i), 16)));
        }
        // Inserted after the loop so the carrier value is not scaled with the durations. With a
        // frequency of 100 it is 1000000 / 24.1246, truncated to 41451. A frequency word of 0
        // divides a double by zero, and the int cast turns the resulting infinity into
        // Integer.MAX_VALUE.
        tokens.add(0, Integer.toString((int) (1000000 / (frequency * 0.241246))));
        // Appending s + "," to every element leaves a comma after the last value. transmitIr's
        // split tolerates it, and sendIrda passes it on unchanged.
        String finalPattern = "";
        for (String s : tokens) finalPattern += s + ",";
        return finalPattern;
    }

    @TargetApi(Build.VERSION_CODES.M)
    public void initConsumerIr() {
        // It needs an attached activity. Called from onCreateView, so that holds.
        this.consumerIr = (ConsumerIrManager) getActivity().getSystemService(Context.CONSUMER_IR_SERVICE);
    }

    /**
     * Looks up the vendor "irda" system service and its write_irsend(String) method through
     * reflection. If the method is absent, irsendMethod stays null, the error is printed, and
     * onCreateView clears hasIrFeature.
     */
    public void initIrda() {
        // This runs only when the "irda" service exists. If getSystemService returned null here,
        // getClass would throw.
        irdaService = getActivity().getSystemService("irda");
        // Uses the runtime class of the service object, so the lookup finds methods the vendor
        // class declares, not only those on a common supertype.
        Class<?> irdaClass = irdaService.getClass();
        // The parameter list is exactly one String, so only a write_irsend(String) overload
        // matches. getMethod searches public methods, including inherited ones.
        Class<?>[] paramString = new Class[1];
        paramString[0] = String.class;
        try {
            irsendMethod = irdaClass.getMethod("write_irsend", paramString);
        } catch (NoSuchMethodException e) {
            // The failure is only printed. irsendMethod stays null, which onCreateView then turns
            // into hasIrFeature being false.
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        // Uses the same API boundary as onCreateView, so each press reaches the transport that was
        // prepared for this device. Either path looks the pattern up by the clicked view's id.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
            transmitIr(v);

        } else if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.KITKAT)
            sendIrda(v);
    }
}
