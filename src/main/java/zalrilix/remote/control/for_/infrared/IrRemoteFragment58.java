/*
 * A fragment shows pages of remote-control keys in a ViewFlipper and sends an infrared code when
 * one of those keys is tapped. onCreateView inflates the layout and detects an emitter. It then
 * registers this fragment as the click listener on the key buttons and fills a SparseArray that
 * maps each view id to a comma string built by parseRawCode from a hex code. On API 19 and above,
 * onClick passes that string to sendConsumerIr, which splits it into a carrier frequency and a
 * timing array for ConsumerIrManager. Below 19, sendIrda hands the string unchanged to a
 * write_irsend method found by reflection on the "irda" system service. Both send paths share the
 * hasIrEmitter flag and show a toast when it is false, so onCreateView must finish before any
 * click is handled.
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
 * Implements View.OnClickListener so that a single onClick serves every key button, with the
 * tapped button's view id selecting which stored code is sent.
 */
public class IrRemoteFragment58 extends Fragment implements View.OnClickListener {
    Button nextButton;
    ViewFlipper flipper;
    View rootView;
    /**
     * Maps a key button's view id to a string of the form "frequency,count,count,...," produced by
     * parseRawCode; an id with no entry gives null.
     */
    SparseArray<String> patterns;
    Object irdaService;
    Method irdaWriteMethod;
    Animation inAnimation;
    Animation outAnimation;

    /**
     * Set only by initConsumerIr on API 19 and above and left null below that, where onClick never
     * reaches sendConsumerIr.
     */
    ConsumerIrManager consumerIrManager;
    /**
     * True when the device reports an emitter: the consumer IR system feature on API 19 and above,
     * or a non-null "irda" service below it. Below 19 it is cleared again if write_irsend cannot
     * be found.
     */
    Boolean hasIrEmitter;

    @TargetApi(Build.VERSION_CODES.M)
    private void sendConsumerIr(View view) {
        // A button with a listener but no entry in patterns yields null here, so with an emitter
        // present nothing is sent and no toast is shown.
        String stringPattern = patterns.get(view.getId());
        if ((stringPattern != null) && (hasIrEmitter)) {
            // Part 0 is the carrier frequency and the rest are timing counts. The trailing comma
            // from parseRawCode adds nothing, because String.split drops trailing empty strings:
            // "259071,260,520," gives three parts and a two-element pattern.
            String[] patternParts = stringPattern.split(",");
            int[] pattern = new int[patternParts.length - 1];
            for (int i = 0; i < pattern.length; i++) {
                // This parse sits outside the try, so a non-numeric part throws
                // NumberFormatException out of onClick instead of being caught below.
                pattern[i] = Integer.parseInt(patternParts[i + 1]);
                Log.d("PATTERN", patternParts[i + 1]);
            }
            try {
                // Parsing the frequency here is inside the try, and NumberFormatException is a
                // subclass of IllegalArgumentException. A bad frequency and any
                // IllegalArgumentException from transmit are therefore both only printed, and the
                // user sees nothing.
                consumerIrManager.transmit(Integer.parseInt(patternParts[0]), pattern);
                consumerIrManager.transmit(Integer.parseInt(patternParts[0]), pattern);
                Log.d("FREQ", patternParts[0]);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        } else if (!hasIrEmitter) {
            Toast.makeText(
                    getActivity().getApplicationContext(),
                    getString(R.string.ir_unavailable),
                    Toast.LENGTH_LONG
            ).show();
        }
    }

    /**
     * The below-API-19 path. The stored string, trailing comma included, is passed unsplit to the
     * reflected write_irsend, so its content is exactly what parseRawCode produced for this
     * device.
     */
    private void sendIrda(View view) {
        String pattern = patterns.get(view.getId());
        if ((pattern != null) && (hasIrEmitter)) {
            // Each reflection failure is only printed and the user is not told. An exception
            // thrown inside write_irsend itself arrives wrapped in InvocationTargetException.
            try {
                // irdaService and irdaWriteMethod are set only by initIrda, which onCreateView
                // calls only below API 19 when hasIrEmitter is true; a failed method lookup then
                // sets hasIrEmitter to false.
                irdaWriteMethod.invoke(irdaService, pattern);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        } else if (!hasIrEmitter) {
            Toast.makeText(
                    getActivity().getApplicationContext(),
                    getString(R.string.ir_unavailable),
                    Toast.LENGTH_LONG
            ).show();
        }
    }

    /**
     * Turns a space-separated hex code into "frequency,count,count,...,". The first token is
     * discarded, the second is read as the hex frequency word, the third and fourth are discarded,
     * and every remaining token is converted by the device branch below. Fewer than four tokens
     * makes remove throw IndexOutOfBoundsException, and a non-hex token throws
     * NumberFormatException. Either would escape onCreateView, which calls this for every key
     * code.
     */
    protected String parseRawCode(String rawCode) {
        // Copied into an ArrayList because the list from Arrays.asList is fixed-size, and the
        // remove calls below would throw UnsupportedOperationException on it.
        List<String> pattern = new ArrayList<String>(Arrays.asList(rawCode.split(" ")));
        pattern.remove(0);

        int frequency = Integer.parseInt(pattern.remove(0), 16);
        // These two removals at index 0 drop the third and fourth tokens, so afterwards index 0
        // holds the first timing value.
        pattern.remove(0);
        pattern.remove(0);

        // On API 19 before 4.4.3, and below 19 on non-HTC devices, each hex count becomes its
        // decimal value unscaled. For example, "0015" becomes "21".
        if ((android.os.Build.VERSION.SDK_INT == 19) && (android.os.Build.VERSION.RELEASE.compareTo("4.4.3") < 0)) {
            for (int i = 0; i < pattern.size(); i++)
                pattern.set(i, Integer.toString(Integer.parseInt(pattern.get(i), 16)));
        } else if ((android.os.Build.VERSION.SDK_INT >= 19) || (android.os.Build.MANUFACTURER.equalsIgnoreCase("HTC"))) {
            // This branch covers API 19 with release 4.4.3 or later, every later API, and HTC
            // devices below 19. Each count is multiplied by 26, so "0015" becomes 21 * 26 = 546.
            for (int i = 0; i < pattern.size(); i++) {
                pattern.set(i, Integer.toString(Integer.parseInt(pattern.get(i), 16) * 26));
            }
        } else {
            for (int i = 0; i < pattern.size(); i++)
                pattern.set(i, Integer.toString(Integer.parseInt(pattern.get(i), 16)));
        }

        // Replaces the parsed hex word with the carrier value that is stored first. Example: word
        // 0x0010 = 16 gives 1000000 / (16 * 0.241246) ≈ 259071.66, truncated to 259071. A word of
        // zero divides by 0.0 and gives Infinity, which the int cast turns into Integer.MAX_VALUE.
        frequency = (int) (1000 * 1000 / (frequency * 0.241246));

        // Inserted after the conversion loops, so the frequency is never scaled along with the
        // counts and always ends up as the first field.
        pattern.add(0, Integer.toString(frequency));

        // Every item, the last included, is followed by a comma: frequency 259071 with counts 260
        // and 520 gives "259071,260,520,". sendConsumerIr's split ignores that final comma, while
        // sendIrda passes it along.
        String result = "";

        Iterator iterator = pattern.iterator();
        while (iterator.hasNext()) {
            String item = (String) iterator.next();
            result = result + item + ",";
        }

        return result;
    }


    @TargetApi(Build.VERSION_CODES.M)
    public void initConsumerIr() {
        consumerIrManager =
                (ConsumerIrManager) getActivity().getSystemService(Context.CONSUMER_IR_SERVICE);
    }

    public void initIrda() {
        // getClass on the next line would throw NullPointerException if this service were null.
        // onCreateView calls this method only below API 19 after getSystemService("irda") returned
        // non-null.
        irdaService = getActivity().getSystemService("irda");
        Class irdaClass = irdaService.getClass();
        // The lookup asks for a write_irsend that takes exactly one String parameter, matching the
        // single string that sendIrda passes.
        Class[] params = new Class[1];
        params[0] = String.class;
        try {
            // vendor IrDA service exposes its send method only via reflection
            irdaWriteMethod = irdaClass.getMethod("write_irsend", params);
        } catch (NoSuchMethodException e) {
            // If the method is missing, irdaWriteMethod stays null and onCreateView then clears
            // hasIrEmitter, so sendIrda only shows the toast.
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View view) {
        // Every registered key button arrives here. Exactly one of the two paths runs, chosen by
        // the API level, which matches the init branch onCreateView took for the same level.
        if (android.os.Build.VERSION.SDK_INT >= 19) {
            sendConsumerIr(view);
        } else if (android.os.Build.VERSION.SDK_INT < 19) {
            sendIrda(view);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        rootView = inflater.inflate(R.layout.fragment_ir_remote_58, container, false);

        nextButton = (Button) rootView.findViewById(R.id.button_ir_remote_next);
        flipper = (ViewFlipper) rootView.findViewById(R.id.flipper_ir_remote);

        // Loaded with the application context and set on the flipper before any showNext call, so
        // every page change fades.
        inAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_in);
        outAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_out);

        flipper.setInAnimation(inAnimation);
        flipper.setOutAnimation(outAnimation);

        // nextButton has its own listener, so its taps never reach this fragment's onClick and it
        // needs no entry in patterns.
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                flipper.showNext();
            }
        });

        // This must come before the init calls below, since initIrda is skipped without an
        // emitter, and before any click, since both send paths unbox it.
        hasIrEmitter = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
                ? getActivity().getApplicationContext()
                        .getPackageManager()
                        .hasSystemFeature(PackageManager.FEATURE_CONSUMER_IR)
                : (getActivity().getSystemService("irda") != null);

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

        // The keys must be the same literal view ids registered as listeners above. A registered
        // id missing here yields a null pattern in both send paths.
        patterns = new SparseArray<>();

        // Every code is parsed once, when the view is created, with the device branch in
        // parseRawCode applied then. Clicks only look up the stored strings and never parse the
        // hex again.
        patterns.put(2131755294, parseRawCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 05D3 0156 0055 0015 0E4F"));
        patterns.put(2131755295, parseRawCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 05D4 0156 0055 0015 0E4F"));
        patterns.put(2131755293, parseRawCode("0000 006D 0022 0002 0156 00AC 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 05D3 0156 0055 0015 0E4F"));
        patterns.put(2131755296, parseRawCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 05D3 0156 0055 0015 0E4F"));
        patterns.put(2131755297, parseRawCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 05D3 0156 0055 0015 0E4F"));
        patterns.put(2131755298, parseRawCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 05D3 0156 0055 0015 0E4F"));
        patterns.put(2131755299, parseRawCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 05D3 0156 0055 0015 0E4F"));
        patterns.put(2131755300, parseRawCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 05D3 0156 0055 0015 0E4F"));
        patterns.put(2131755301, parseRawCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 05D3 0156 0055 0015 0E4F"));
        patterns.put(2131755302, parseRawCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 05D3 0156 0055 0015 0E4F"));
        patterns.put(2131755303, parseRawCode("0000 006D 0022 0002 0156 00AC 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 05D3 0156 0055 0015 0E4F"));
        patterns.put(2131755304, parseRawCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 05D3 0156 0055 0015 0E4F"));
        patterns.put(2131755306, parseRawCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 05D3 0156 0055 0015 0E4F"));
        patterns.put(2131755309, parseRawCode("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 05D1 0155 0055 0015 0E4A"));
        patterns.put(2131755316, parseRawCode("0000 006D 0022 0002 0155 00AB 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 05D1 0155 0055 0015 0E4A"));
        patterns.put(2131755310, parseRawCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 05D3 0156 0055 0015 0E4F"));
        patterns.put(2131755317, parseRawCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 05D3 0156 0055 0015 0E4F"));
        patterns.put(2131755319, parseRawCode("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 05D1 0155 0055 0015 0E4A"));
        patterns.put(2131755313, parseRawCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 05D3 0156 0055 0015 0E4F"));
        patterns.put(2131755312, parseRawCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 05D3 0156 0055 0015 0E4F"));
        patterns.put(2131755314, parseRawCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 05D3 0156 0055 0015 0E4F"));
        patterns.put(2131755308, parseRawCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 05D3 0156 0055 0015 0E4F"));
        patterns.put(2131755318, parseRawCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 05D3 0156 0055 0015 0E4F"));
        patterns.put(2131755320, parseRawCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 05D1 0156 0055 0015 0E4A"));
        patterns.put(2131755321, parseRawCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 05D1 0156 0055 0015 0E4A"));
        patterns.put(2131755322, parseRawCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 05D1 0156 0055 0015 0E4A"));
        patterns.put(2131755323, parseRawCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 05D1 0156 0055 0015 0E4A"));

        // The two branches cover every API level, but only the lower one depends on hasIrEmitter.
        // The manager is fetched even without an emitter, and sendConsumerIr guards its use.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            initConsumerIr();
        } else if ((Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) && (hasIrEmitter)) {
            initIrda();
            hasIrEmitter = irdaWriteMethod != null;
        }
        // By this point the listeners, the patterns map and the emitter state are all in place, so
        // clicks can arrive any time after the view is returned.
        return rootView;
    }

    /**
     * Only delegates to the superclass. Nothing is rechecked on resume, so hasIrEmitter and
     * patterns keep the values set in onCreateView.
     */
    @Override
    public void onResume() {
        super.onResume();
    }
}
