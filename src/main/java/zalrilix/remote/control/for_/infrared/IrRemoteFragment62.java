/*
 * Shows a screen of buttons that each send one fixed infrared pattern, plus a button that steps a
 * ViewFlipper through its pages with fade animations. onCreateView decides whether infrared is
 * available and registers every pattern button with onClick. It also runs each button's
 * space-separated hex pattern through parsePattern into a comma-separated decimal string, keyed by
 * view ID. On KitKat and later the ConsumerIrManager stored by initConsumerIr does the sending; on
 * earlier versions initIrda finds a write_irsend method on the "irda" system service by
 * reflection, and sendViaIrda invokes it. Both send methods read the patternsById map and the
 * irSupported flag, so onCreateView must have run before any click.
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
 * The fragment itself is the click listener for the pattern buttons, while nextButton gets a
 * separate anonymous listener and never reaches onClick.
 */
public class IrRemoteFragment62 extends Fragment implements View.OnClickListener {
    /**
     * Assigned only on KitKat and later by initConsumerIr, and stays null on the irda path.
     */
    ConsumerIrManager irManager;
    View rootView;
    /**
     * Pages change only through nextButton; no pattern button touches the flipper.
     */
    ViewFlipper flipper;
    Animation fadeInAnim, fadeOutAnim;
    /**
     * Maps a button's view ID to the output of parsePattern: a frequency value first, then one
     * decimal timing value per remaining word, each followed by a comma.
     */
    SparseArray<String> patternsById;
    /**
     * Boxed Boolean, unboxed wherever it appears in a condition; set in onCreateView and possibly
     * lowered there again after initIrda.
     */
    Boolean irSupported;
    /**
     * Set only by initIrda, together with irsendMethod, and used only by sendViaIrda.
     */
    Object irdaService;
    Method irsendMethod;
    Button nextButton;

    /**
     * Builds all the state the click handlers depend on: the view hierarchy, irSupported,
     * patternsById and, depending on SDK version, either irManager or the irda service and its
     * method. Every pattern is converted here once, so the Build checks inside parsePattern are
     * applied at view creation, not per press. parsePattern catches nothing, so a malformed
     * pattern string makes this method throw.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to container
        // itself.
        rootView = inflater.inflate(R.layout.layout_workspace, container, false);
        nextButton = (Button)rootView.findViewById(R.id.nextButton);
        flipper = (ViewFlipper)rootView.findViewById(R.id.flipper);
        fadeInAnim = AnimationUtils.loadAnimation(this.getContext().getApplicationContext(), android.R.anim.fade_in);
        fadeOutAnim = AnimationUtils.loadAnimation(this.getContext().getApplicationContext(), android.R.anim.fade_out);
        // The flipper plays these on each showNext, fading the outgoing page out while the next
        // one fades in.
        flipper.setInAnimation(fadeInAnim);
        flipper.setOutAnimation(fadeOutAnim);
        // showNext wraps from the last child back to the first, so repeated presses cycle through
        // the pages.
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                flipper.showNext();
            }
        });

        // On KitKat and later only the consumerir feature counts, because the second clause
        // requires an older SDK. Before KitKat either the feature or a non-null "irda" service is
        // enough. Example: an SDK 18 device with the service but without the feature gives true
        // here, and the flag can still drop to false after initIrda.
        irSupported = getActivity().getApplicationContext().getPackageManager().hasSystemFeature("android.hardware.consumerir")
                || (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT && getActivity().getSystemService("irda") != null);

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

        // The keys match the buttons registered with this listener above one to one, 29 in all,
        // and nextButton has no entry.
        patternsById = new SparseArray<>();
        // Each input must be hex words separated by single spaces, at least four of them;
        // parsePattern discards the first, third and fourth words and reads the second as the
        // frequency.
        patternsById.put(2131755294, parsePattern("0000 006D 0000 0024 0156 00AB 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 05FE 0156 0055 0015 04D8"));
        patternsById.put(2131755295, parsePattern("0000 006D 0022 0002 0156 00AB 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 05FD 0156 0055 0015 0E4E"));
        patternsById.put(2131755293, parsePattern("0000 006D 0000 0024 0156 00AB 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 05FD 0156 0055 0015 04D8"));
        patternsById.put(2131755296, parsePattern("0000 006D 0022 0002 0156 00AB 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 05FD 0156 0055 0015 0E4E"));
        patternsById.put(2131755297, parsePattern("0000 006D 0022 0002 0156 00AB 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 05FD 0156 0055 0015 0E4E"));
        patternsById.put(2131755298, parsePattern("0000 006D 0022 0002 0156 00AC 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 05FE 0156 0055 0015 0E4D"));
        patternsById.put(2131755299, parsePattern("0000 006D 0022 0002 0156 00AB 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 05FD 0156 0055 0015 0E4E"));
        patternsById.put(2131755300, parsePattern("0000 006D 0022 0002 0156 00AC 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 05FE 0156 0055 0015 0E4D"));
        patternsById.put(2131755301, parsePattern("0000 006D 0022 0002 0156 00AB 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 05FD 0156 0055 0015 0E4E"));
        patternsById.put(2131755302, parsePattern("0000 006D 0022 0002 0156 00AB 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 05FC 0156 0055 0015 0E4E"));
        patternsById.put(2131755303, parsePattern("0000 006D 0022 0002 0156 00AB 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 05FD 0156 0055 0015 0E4E"));
        patternsById.put(2131755304, parsePattern("0000 006D 0022 0002 0156 00AB 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 05FD 0156 0055 0015 0E4D"));
        patternsById.put(2131755306, parsePattern("0000 006D 0022 0002 0156 00AB 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 05FD 0156 0055 0015 0E4E"));
        patternsById.put(2131755305, parsePattern("0000 006D 0022 0002 0156 00AB 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 05FD 0156 0055 0015 0E4E"));
        patternsById.put(2131755307, parsePattern("0000 006D 0022 0002 0156 00AB 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 05FD 0156 0055 0015 0E4E"));
        patternsById.put(2131755309, parsePattern("0000 006D 0022 0002 0156 00AB 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 05FD 0156 0055 0015 0E4E"));
        patternsById.put(2131755316, parsePattern("0000 006D 0022 0002 0156 00AB 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 05FD 0156 0055 0015 0E4D"));
        patternsById.put(2131755310, parsePattern("0000 006D 0022 0002 0156 00AB 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 05FD 0156 0055 0015 0E4E"));
        patternsById.put(2131755317, parsePattern("0000 006D 0022 0002 0156 00AB 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 05FE 0156 0055 0015 0E4E"));
        patternsById.put(2131755319, parsePattern("0000 006D 0022 0002 0156 00AB 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 05FD 0156 0055 0015 0E4D"));
        patternsById.put(2131755313, parsePattern("0000 006D 0022 0002 0156 00AB 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 05FD 0156 0055 0015 0E4E"));
        patternsById.put(2131755312, parsePattern("0000 006D 0022 0002 0156 00AB 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 05FD 0156 0055 0015 0E4D"));
        patternsById.put(2131755314, parsePattern("0000 006D 0022 0002 0156 00AB 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 05FD 0156 0055 0015 0E4E"));
        patternsById.put(2131755308, parsePattern("0000 006D 0022 0002 0156 00AC 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 05FE 0156 0055 0015 0E4D"));
        patternsById.put(2131755318, parsePattern("0000 006D 0022 0002 0156 00AB 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 05FD 0156 0055 0015 0E4D"));
        patternsById.put(2131755320, parsePattern("0000 006D 0000 0024 0157 00AB 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 05FD 0157 0055 0015 04D8"));
        patternsById.put(2131755321, parsePattern("0000 006D 0000 0024 0156 00AB 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 05FD 0156 0055 0015 04D8"));
        patternsById.put(2131755322, parsePattern("0000 006D 0000 0024 0156 00AB 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 05FD 0156 0055 0015 04D8"));
        patternsById.put(2131755323, parsePattern("0000 006D 0000 0024 0156 00AB 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 05FD 0156 0055 0015 04D8"));

        // The second condition repeats the version test. Pre-KitKat devices without the irda service
        // or its write_irsend method end with irSupported false, and sendViaIrda then only shows
        // the unsupported toast.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
            initConsumerIr();
        else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT && irSupported) {
            initIrda();
            irSupported = irsendMethod != null;
        }

        return rootView;
    }

    // Pattern example: "0000 0070 0000 0015 00C2 007C 004E 003B 0021 003B 0021 0001"
    protected String parsePattern(String pattern) {
        // Splitting on one space means a double or leading space yields an empty token, and
        // Integer.parseInt would then throw NumberFormatException. The copy into an ArrayList is
        // needed because the list returned by Arrays.asList cannot have elements removed.
        List<String> burst =new ArrayList<>(Arrays.asList(pattern.split(" ")));
        // The first word is dropped unread. An input with fewer than four words throws
        // IndexOutOfBoundsException in one of the four removals.
        burst.remove(0);
        // Get frequency
        int freq = Integer.parseInt(burst.remove(0), 16);
        // The third and fourth words are also dropped unread; their values are never compared with
        // how many timing words remain.
        burst.remove(0);
        burst.remove(0);
        // How the values are converted depends on the platform version. On SDK 19 before 4.4.3
        // each hex word becomes its decimal value unchanged. On 4.4.3+ or an HTC device it is
        // multiplied by 26, so 0x0015 = 21 becomes 546. On any other device the words become their
        // decimal value unchanged, and that form is what the irda path passes on.
        for (int i = 0; i < burst.size(); i++) {
            // The version check comes before the manufacturer check, so an HTC device on SDK 19
            // before 4.4.3 takes the unscaled branch.
            if (Build.VERSION.SDK_INT == 19 && Build.VERSION.RELEASE.compareTo("4.4.3") < 0) {
                // RELEASE is compared as a string, so "4.4" and "4.4.2" both sort before "4.4.3"
                // and land here, while "4.4.4" does not. Example: "00C2" becomes "194".
                burst.set(i, Integer.toString(Integer.parseInt(burst.get(i), 16)));
            } else if (Build.VERSION.SDK_INT >= 19 || Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
                // Example: "00C2" = 194 becomes "5044". The same factor is applied to every timing
                // word, including the last one.
                burst.set(i, Integer.toString(Integer.parseInt(burst.get(i), 16) * 26));
            } else {
                // Reached only below SDK 19 on a non-HTC device. An HTC device below SDK 19 takes
                // the multiplying branch instead, so its irda string carries values scaled by 26.
                burst.set(i, Integer.toString(Integer.parseInt(burst.get(i), 16)));
            }
        }
        // The frequency value goes in front, so it is always the first comma field, the one
        // transmitWithConsumerIr passes as the carrier frequency. Example from the sample: 0x0070
        // = 112, 0.241246 * 112 = 27.019552, 1000000 / 27.019552 ≈ 37010.2, cast to 37010. A zero
        // frequency word divides by 0.0, giving Infinity, which the int cast turns into
        // Integer.MAX_VALUE.
        burst.add(0, Integer.toString((int) (1000000 / (0.241246 * freq))));
        String newPattern = "";
        // Produces "f,w1,w2,...," with a comma after every element. String.split(",") drops
        // trailing empty strings, so transmitWithConsumerIr sees one field per value, while the
        // irda path passes the trailing comma on as part of the string.
        for (String part : burst) {
            newPattern = newPattern + part + ",";
        }
        return newPattern;
    }

    /**
     * Transmit infrared pattern using an internal infrared transmitter
     *
     * @param view the view invoking this method
     */

    @TargetApi(Build.VERSION_CODES.M)
    private void transmitWithConsumerIr(View view) {
        // Looked up by the clicked view's ID. Every registered button has an entry, so a null here
        // means a view that has no pattern.
        String pattern = patternsById.get(view.getId());
        // With irSupported false the toast branch runs whatever the pattern is. With irSupported
        // true and no pattern, neither branch runs and the press does nothing.
        if (pattern != null && irSupported) {
            String[] parts = pattern.split(",");
            // One slot fewer than the fields, because parts[0] is the frequency value and not a
            // timing entry.
            int[] intArray = new int[parts.length - 1];
            for (int i = 0; i < intArray.length; i++) {
                // These parseInt calls only succeed because the values were converted to decimal
                // in parsePattern. A hex value would throw NumberFormatException, which is not
                // caught below.
                intArray[i] = Integer.parseInt(parts[i + 1]);
                // Writes one log line per timing value on every press.
                Log.d("PATTERN", parts[i + 1]);
            }
            try {
                // The same frequency and array are transmitted twice in a row; removing one call
                // halves the sends per press.
                irManager.transmit(Integer.parseInt(parts[0]), intArray);
                irManager.transmit(Integer.parseInt(parts[0]), intArray);
                Log.d("FREQ", parts[0]);
            } catch (IllegalArgumentException e) {
                // This catch also covers a NumberFormatException from parsing parts[0], because
                // that exception extends IllegalArgumentException. Either failure is only printed,
                // and the user sees no toast.
                e.printStackTrace();
            }
        }
        else if(!irSupported)
            Toast.makeText(getActivity().getApplicationContext(),getString(R.string.device_not_supported),Toast.LENGTH_LONG).show();
    }

    /**
     * Transmit infrared pattern using the "irda" system service
     *
     * @param view the view invoking this method
     */
    private void sendViaIrda(View view) {
        // Same lookup as on the ConsumerIrManager path. A missing pattern with irSupported true
        // again does nothing.
        String pattern = patternsById.get(view.getId());
        if (pattern != null && irSupported) {
            // The whole comma string from parsePattern is passed unchanged, frequency value first
            // and trailing comma included. invoke uses irdaService as the receiver and the pattern
            // as the one String argument matching the parameter list found in initIrda.
            try {
                // irSupported is only true here when the reflective lookup found irsendMethod, so
                // a null Method is never invoked.
                irsendMethod.invoke(irdaService, pattern);
            } catch (IllegalArgumentException e) {
                // Each of the three reflection failures is only printed; none shows a toast or
                // changes irSupported.
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                // Wraps an exception thrown inside write_irsend itself; getCause on e returns that
                // exception.
                e.printStackTrace();
            }
        }
        else if(!irSupported)
            Toast.makeText(getActivity().getApplicationContext(),getString(R.string.device_not_supported),Toast.LENGTH_LONG).show();
    }

    /**
     * Initialise infrared for Android 4.4 and later devices.
     */
    @TargetApi(Build.VERSION_CODES.M)
    public void initConsumerIr() {
        // getSystemService returns Object, hence the cast. onCreateView calls this on KitKat and
        // later whatever irSupported is, and transmitWithConsumerIr uses the stored manager only
        // when irSupported is true.
        irManager = (ConsumerIrManager)getActivity().getSystemService(Context.CONSUMER_IR_SERVICE);
    }

    /**
     * Initialise infrared for pre-KitKat devices
     */
    public void initIrda() {
        // This is only reached when the irda service was found, and onCreateView guards it
        // with irSupported, so getClass is not called on null here.
        irdaService = getActivity().getSystemService("irda");
        // The method is searched on the service object's runtime class, so the lookup depends on
        // whatever class the device supplies for "irda".
        Class<?> irdaClass = irdaService.getClass();
        // Only a method taking exactly one String parameter matches, the form sendViaIrda calls.
        Class<?>[] paramTypes = new Class<?>[]{String.class};
        // getMethod finds only public methods, inherited ones included, so a non-public
        // write_irsend also ends in NoSuchMethodException.
        try {
            // The method is looked up by name with a single String parameter. If the service lacks
            // it, irsendMethod is left null, a stack trace is logged and onCreateView clears
            // irSupported.
            irsendMethod = irdaClass.getMethod("write_irsend", paramTypes);
        } catch (NoSuchMethodException e) {
            // The field is untouched on failure, so if the view is created again, irsendMethod
            // keeps any value from an earlier successful lookup.
            e.printStackTrace();
        }
    }

    /**
     * One handler for all pattern buttons. The else-if test is the exact complement of the first,
     * so every click takes one of the two send paths, and that method looks up the pattern by view
     * ID.
     */
    @Override
    public void onClick(View view) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
            transmitWithConsumerIr(view);
        else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT)
            sendViaIrda(view);
    }

    /**
     * Only delegates to Fragment; nothing is refreshed on resume, so irSupported and the patterns
     * stay as onCreateView left them.
     */
    @Override
    public void onResume() {
        super.onResume();
    }
}
