/*
 * Shows a keypad of IR buttons spread over ViewFlipper pages and sends a stored infrared pattern
 * when a key is pressed. onCreateView inflates the layout and decides hasIr. It registers this
 * fragment as the click listener for the keys and builds patterns keyed by view id through
 * buildPattern. It then prepares the sender that suits the release. Each click goes through
 * onClick to sendConsumerIr on KitKat and later, or to sendIrdaCommand through a reflected method
 * on earlier releases. Both senders read patterns and hasIr, so onCreateView must have run before
 * any key is pressed.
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
 * Serves as the shared click listener for every key button; the next-page button has its own
 * anonymous listener instead.
 */
public class IrRemoteFragment110 extends Fragment implements View.OnClickListener {

    View rootView;
    Button nextButton;
    ViewFlipper flipper;
    Animation fadeIn, fadeOut;

    /**
     * Maps a button's view id to the string from buildPattern: the carrier frequency, then the
     * durations, each followed by a comma. An id without an entry sends nothing.
     */
    SparseArray<String> patterns;

    /**
     * Only set by initIrdaService, which runs below KitKat when an IR feature or the irda service
     * is reported.
     */
    Object irdaService;
    /**
     * The reflected write_irsend(String) of irdaService. It stays null on KitKat and later, and if
     * it is still null after initIrdaService, hasIr becomes false.
     */
    Method irsendMethod;

    /**
     * Only set by initConsumerIr at the end of onCreateView on KitKat and later; sendConsumerIr
     * calls transmit on it directly.
     */
    ConsumerIrManager irManager;

    /**
     * Boxed, so it is null until onCreateView assigns it; both send methods unbox it and would
     * throw a NullPointerException if called earlier.
     */
    Boolean hasIr;

    @TargetApi(Build.VERSION_CODES.M)
    private void sendConsumerIr(View v) {
        // parts[0] is the carrier frequency and the rest are durations. String.split drops the
        // trailing empty field left by buildPattern's last comma, so "41451,416,416," yields three
        // parts and two durations.
        String pattern = patterns.get(v.getId());
        if (pattern != null && hasIr) {
            String[] parts = pattern.split(",");
            int[] toSend = new int[parts.length - 1];
            for (int i = 0; i < toSend.length; i++) {
                toSend[i] = Integer.parseInt(parts[i + 1]);
                Log.d("PATTERN", parts[i + 1]);
            }
            // The same pattern is transmitted twice in a row. A NumberFormatException from parsing
            // the frequency, or an IllegalArgumentException from transmit, is caught and only
            // printed. A non-numeric duration is parsed in the loop above, outside the try, so its
            // exception propagates.
            try {
                irManager.transmit(Integer.parseInt(parts[0]), toSend);
                irManager.transmit(Integer.parseInt(parts[0]), toSend);

                Log.d("FREQ", parts[0]);
            } catch (IllegalArgumentException ex) {
                ex.printStackTrace();
            }
        } else if (!hasIr) {

            // Reached only when hasIr is false; a key with no pattern on a device with IR does
            // nothing at all.
            Toast.makeText(getActivity().getApplicationContext(), this.getString(R.string.no_ir_blaster), Toast.LENGTH_LONG).show();
        }
    }

    private void sendIrdaCommand(View v) {
        String pattern = patterns.get(v.getId());
        if (pattern != null && hasIr) {
            try {
                // The whole buildPattern string, trailing comma included, is passed as the single
                // argument. Any failure of the reflective call is only printed.
                irsendMethod.invoke(irdaService, pattern);
            } catch (IllegalArgumentException ex) {
                ex.printStackTrace();
            } catch (IllegalAccessException eAccess) {
                eAccess.printStackTrace();
            } catch (InvocationTargetException eInvoke) {
                eInvoke.printStackTrace();
            }
        } else {

            // As in sendConsumerIr, the toast appears only when there is no IR hardware, not when
            // the pattern is missing.
            if (!hasIr)
                Toast.makeText(getActivity().getApplicationContext(), this.getString(R.string.no_ir_blaster), Toast.LENGTH_LONG).show();
        }
    }


    /**
     * Takes space-separated hex words. The first word is dropped, the second gives the carrier,
     * the third and fourth are dropped, and every remaining word becomes one duration. Fewer than
     * four words make remove throw IndexOutOfBoundsException, and a non-hex word throws
     * NumberFormatException.
     */
    protected String buildPattern(String input) {
        List<String> pattern = new ArrayList<String>(Arrays.asList(input.split(" ")));
        pattern.remove(0);

        // Parsed as hex, so a word of "0064" gives 100.
        int frequency = Integer.parseInt(pattern.remove(0), 16);

        pattern.remove(0);
        pattern.remove(0);

        // On KitKat before 4.4.3 durations stay in carrier cycles. On later releases, or on HTC,
        // each is multiplied by 26, so "0010" gives 16 * 26 = 416. On other devices before KitKat
        // the counts are only converted to decimal.
        for (int i = 0; i < pattern.size(); i++) {
            // RELEASE is compared as a string, so "4.4.2" and "4.4" sort before "4.4.3" and take
            // this branch, while "4.4.4" does not.
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT
                    && Build.VERSION.RELEASE.compareTo("4.4.3") < 0) {
                pattern.set(i, Integer.toString(Integer.parseInt(pattern.get(i), 16)));
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT
                    || Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
                pattern.set(i, Integer.toString(Integer.parseInt(pattern.get(i), 16) * 26));
            } else {
                pattern.set(i, Integer.toString(Integer.parseInt(pattern.get(i), 16)));
            }
        }

        // Turns the frequency word into a rate and puts it first. For example, 100 gives 1000000 /
        // (100 * 0.241246) = 41451.4, which truncates to 41451. A zero word divides by 0.0, giving
        // Infinity, which the cast turns into Integer.MAX_VALUE.
        pattern.add(0, Integer.toString((int) (1000000 / (frequency * 0.241246))));

        // Every value, including the last, is followed by a comma, so two durations give
        // "41451,416,416,".
        String output = "";
        for (String s : pattern) {
            output += s;
            output += ",";

        }


        return output;
    }

    @TargetApi(Build.VERSION_CODES.M)
    public void initConsumerIr() {
        // Runs once per onCreateView on KitKat and later; whatever the lookup returns is what
        // sendConsumerIr transmits through.
        irManager = (ConsumerIrManager) getActivity().getSystemService(Context.CONSUMER_IR_SERVICE);
    }

    /**
     * Must only run when the service exists: getClass on a null service would throw. If
     * write_irsend is not found, irsendMethod stays null and onCreateView clears hasIr.
     */
    public void initIrdaService() {
        irdaService = getActivity().getSystemService("irda");
        @SuppressWarnings("rawtypes")
        Class c = irdaService.getClass();
        // The lookup asks for a public write_irsend taking exactly one String, which matches the
        // single argument that sendIrdaCommand passes.
        Class[] parameter = new Class[1];
        parameter[0] = String.class;
        try {
            irsendMethod = c.getMethod("write_irsend", parameter);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        // The two tests are complementary, so every click reaches exactly one sender.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
            sendConsumerIr(v);
        else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT)
            sendIrdaCommand(v);

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflated without attaching, because the returned view is added to the container by the
        // fragment machinery.
        rootView = inflater.inflate(R.layout.fragment_ir_remote_110, container, false);


        nextButton = (Button) rootView.findViewById(R.id.btn_next_page);
        flipper = (ViewFlipper) rootView.findViewById(R.id.keys_flipper);
        // Both animations come from the framework fade resources and play on every page change of
        // the flipper.
        fadeIn = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_in);
        fadeOut = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_out);
        flipper.setInAnimation(fadeIn);
        flipper.setOutAnimation(fadeOut);
        nextButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // ViewFlipper wraps from the last page back to the first, so this button cycles
                // through the key pages.
                flipper.showNext();

            }
        });

        // True with the consumer IR feature on any release, or before KitKat when an irda service
        // exists. On KitKat and later without the feature it is false, and every key shows the
        // toast.
        hasIr = getActivity().getApplicationContext().getPackageManager().hasSystemFeature("android.hardware.consumerir")
                || (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT && getActivity().getSystemService("irda") != null);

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

        // Rebuilt on every onCreateView, so each new view recomputes all patterns for the current
        // device and release.
        patterns = new SparseArray<String>();

        // Each string is converted by buildPattern before storage, so the stored durations depend
        // on the release and manufacturer checks inside it.
        patterns.put(2131755294, buildPattern("0000 006D 0022 0002 0155 00AC 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 064C 0155 0056 0015 0E46"));
        patterns.put(2131755295, buildPattern("0000 006D 0022 0002 0155 00AC 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 064C 0155 0056 0015 0E46"));
        patterns.put(2131755293, buildPattern("0000 006D 0022 0002 0155 00AC 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 064C 0155 0056 0014 0E46"));
        patterns.put(2131755296, buildPattern("0000 006D 0022 0002 0155 00AC 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 064C 0155 0056 0014 0E46"));
        patterns.put(2131755297, buildPattern("0000 006D 0022 0002 0155 00AC 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 064C 0155 0056 0014 0E46"));
        patterns.put(2131755298, buildPattern("0000 006D 0022 0002 0155 00AC 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 064C 0155 0056 0014 0E46"));
        patterns.put(2131755299, buildPattern("0000 006D 0022 0002 0155 00AC 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 064C 0155 0056 0014 0E46"));
        patterns.put(2131755300, buildPattern("0000 006D 0022 0002 0155 00AC 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 064C 0155 0056 0014 0E46"));
        patterns.put(2131755301, buildPattern("0000 006D 0022 0002 0155 00AC 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 064C 0155 0056 0014 0E46"));
        patterns.put(2131755302, buildPattern("0000 006D 0022 0002 0155 00AC 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 064C 0155 0056 0014 0E46"));
        patterns.put(2131755303, buildPattern("0000 006D 0022 0002 0155 00AC 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 064C 0155 0056 0014 0E46"));
        patterns.put(2131755304, buildPattern("0000 006D 0022 0002 0155 00AC 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 064C 0155 0056 0014 0E46"));
        patterns.put(2131755306, buildPattern("0000 006D 0022 0002 0155 00AC 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 064C 0155 0056 0014 0E46"));
        patterns.put(2131755305, buildPattern("0000 006D 0022 0002 0155 00AC 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 064C 0155 0056 0014 0E46"));
        patterns.put(2131755309, buildPattern("0000 006D 0022 0002 0155 00AC 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 064C 0155 0056 0014 0E46"));
        patterns.put(2131755316, buildPattern("0000 006D 0022 0002 0155 00AC 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 064C 0155 0056 0014 0E46"));
        patterns.put(2131755310, buildPattern("0000 006D 0022 0002 0155 00AC 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 064C 0155 0056 0014 0E46"));
        patterns.put(2131755317, buildPattern("0000 006D 0022 0002 0155 00AC 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 064C 0155 0056 0015 0E46"));
        patterns.put(2131755319, buildPattern("0000 006D 0022 0002 0155 00AB 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 0014 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 064C 0155 0056 0014 0E46"));
        patterns.put(2131755313, buildPattern("0000 006D 0022 0002 0155 00AC 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 064C 0155 0056 0014 0E46"));
        patterns.put(2131755312, buildPattern("0000 006D 0022 0002 0155 00AC 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 064C 0155 0056 0014 0E46"));
        // Its third word differs from the other entries, but buildPattern drops that word, so the
        // difference does not reach the result.
        patterns.put(2131755314, buildPattern("0000 006D 0046 0002 0155 00AC 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 0014 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 064C 0155 0056 0014 0E46"));
        patterns.put(2131755308, buildPattern("0000 006D 0022 0002 0155 00AB 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 064C 0155 0056 0014 0E46"));
        patterns.put(2131755318, buildPattern("0000 006D 0022 0002 0155 00AC 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 064C 0155 0056 0015 0E46"));

        // Runs after the patterns are built. On older releases without the irda service or its
        // write_irsend method, clicks only show the toast.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
            initConsumerIr();
        else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT && hasIr) {
            initIrdaService();
            hasIr = irsendMethod != null;
        }

        return rootView;
    }


    @Override
    public void onResume() {
        // Only forwards to the base class; nothing here re-reads hasIr or recreates the senders.
        super.onResume();


    }
}
