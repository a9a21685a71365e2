/*
 * Shows a TV remote layout whose buttons send infrared codes, using one of two send paths chosen
 * by Android version. onCreateView inflates the view and wires the buttons. It also converts each
 * hex code string into a comma-separated frequency-and-durations string with buildPattern, storing
 * it in patterns keyed by button id. It then sets up ConsumerIrManager on API 19 and later, or
 * looks up write_irsend on the "irda" system service by reflection below that. onClick routes each
 * press to sendConsumerIr or sendIrda, which fetch the stored string by view id and transmit it,
 * or show a toast when hasIrSupport is false.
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

public class IrRemoteFragment89 extends Fragment implements View.OnClickListener {

    // Phones and Tablets that use ConsumerIr below API 19
    Object irdaService;
    /**
     * Set only by initIrda, which runs only below API 19 when the "irda" service exists;
     * it stays null if write_irsend is not found.
     */
    Method irdaWriteMethod;
    // Phones and Tablets that use ConsumerIr For API 19+
    ConsumerIrManager consumerIrManager;

    //Check if Consumer IR present
    Boolean hasIrSupport;

    // Pattern to store IR Patterns
    SparseArray<String> patterns;
    View rootView;

    /**
     * Steps the flipper through its pages; onCreateView gives the flipper the two fade animations
     * below as its in and out animations.
     */
    Button nextButton;
    ViewFlipper flipper;
    Animation fadeInAnimation;
    Animation fadeOutAnimation;

    /**
     * Splits the stored string on commas: element 0 is the carrier frequency passed to transmit,
     * and the rest are durations. The trailing comma left by buildPattern produces no empty last
     * element, because String.split drops trailing empty strings, so patternVals has exactly one
     * slot per duration.
     */
    @TargetApi(Build.VERSION_CODES.M)
    private void sendConsumerIr(View v) {

        String pattern = patterns.get(v.getId());

        // hasIrSupport is a Boolean unboxed here; onCreateView sets it before any button can be
        // pressed.
        if (pattern != null && hasIrSupport) {
            String[] patternArray = pattern.split(",");

            // One less than the split count because index 0 holds the frequency; a stored
            // "41451,546,546," gives patternVals {546, 546}.
            int[] patternVals = new int[patternArray.length - 1];
            for (int i = 0; i < patternVals.length; i++) {
                patternVals[i] = Integer.parseInt(patternArray[i + 1]);
                Log.d("PATTERN", patternArray[i + 1]);
            }

            try {
                // NumberFormatException extends IllegalArgumentException, so a bad frequency field
                // is caught here along with any argument transmit rejects; the failure is only
                // printed and no toast is shown.
                consumerIrManager.transmit(Integer.parseInt(patternArray[0]), patternVals);
                // The IR pattern is sent twice
                consumerIrManager.transmit(Integer.parseInt(patternArray[0]), patternVals);
                Log.d("FREQ", patternArray[0]);
            } catch (IllegalArgumentException ex) {
                ex.printStackTrace();
            }
        } else {
            // Also reached when the id has no pattern. input, menu, back, home and settings get
            // this listener but no stored pattern, so with IR present their presses do nothing,
            // and without it they show the toast.
            if (!hasIrSupport)
                Toast.makeText(getActivity().getApplicationContext(), getString(R.string.no_infrared), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Hands the whole stored string, frequency first and with its trailing comma, unchanged to
     * write_irsend through reflection. Any exception thrown by that method arrives wrapped in
     * InvocationTargetException and is only printed.
     */
    private void sendIrda (View v) {
        String pattern = patterns.get(v.getId());


        // hasIrSupport is true below API 19 only when initIrda found irdaWriteMethod, so invoke
        // never runs on null.
        if (pattern != null && hasIrSupport) {
            try {
                irdaWriteMethod.invoke(irdaService, pattern);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        } else {
            if (! hasIrSupport)
                Toast.makeText(getActivity().getApplicationContext(), getString(R.string.no_infrared), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Turns a space-separated hex code into "frequency,d1,d2,...," with a comma after every
     * element, the last included. Of the first four tokens only the second, the frequency, is
     * kept; the other three are dropped. Fewer than four tokens makes remove throw
     * IndexOutOfBoundsException, and a token that is not hex makes parseInt throw
     * NumberFormatException.
     */
    protected String buildPattern(String hex) {
        List<String> numbers = new ArrayList<String>(Arrays.asList(hex.split(" ")));
        numbers.remove(0); // Type
        // Read as hex, so a field of 0064 gives 100.
        int frequency = Integer.parseInt(numbers.remove(0), 16);
        numbers.remove(0); // sequence1
        numbers.remove(0); // sequence2

        // Convert hex strings to integers
        for (int i = 0; i < numbers.size(); i++) {
            // On API 19 before 4.4.3 the durations are sent as raw cycle counts in decimal, for
            // example 0015 gives 21.
            if (Build.VERSION.SDK_INT == 19 && Build.VERSION.RELEASE.compareTo("4.4.3") < 0) {
                // RELEASE is compared as a string, character by character, so "4.4" and "4.4.2"
                // both sort before "4.4.3" and take this branch.
                numbers.set(i, Integer.toString(Integer.parseInt(numbers.get(i), 16)));
            } else if (Build.VERSION.SDK_INT >= 19 || Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
                // API 19 from 4.4.3 on, every later version, and HTC devices below 19 multiply
                // each count by 26, so 0015 (21) becomes 546. Other devices below 19 fall to the
                // else branch and keep the plain decimal count, the same as early 4.4.
                numbers.set(i, Integer.toString(Integer.parseInt(numbers.get(i), 16) * 26));
            } else {
                numbers.set(i, Integer.toString(Integer.parseInt(numbers.get(i), 16)));
            }
        }

        //Putting the frequency at the start of the array
        numbers.add(0, Integer.toString((int) (1000000 / (frequency * 0.241246))));

        // The frequency added to the front just above is 1000000 / (frequency * 0.241246),
        // truncated to int. A field of 0064 (100) gives 1000000 / 24.1246, which is 41451. A field
        // of 0000 divides by 0.0, giving Infinity, which the int cast turns into
        // Integer.MAX_VALUE.
        String result = "";
        for (String string : numbers) {
            result += string + ",";
        }

        return result;
    }


    // For API 19+
    @TargetApi(Build.VERSION_CODES.M)
    public void initConsumerIr() {
        // Fetches the platform consumer IR service into the field that sendConsumerIr uses on each
        // press; onCreateView calls this only on API 19 and later.
        consumerIrManager = (ConsumerIrManager) getActivity().getSystemService(Context.CONSUMER_IR_SERVICE);
    }

    // For earlier than API 19
    public void initIrda() {
        // Must run only when getSystemService("irda") returns non-null, as onCreateView checks
        // first, because getClass is called on the result. getMethod finds only a public
        // write_irsend taking one String. If there is none, the exception is printed and
        // irdaWriteMethod stays null, which onCreateView turns into hasIrSupport false.
        irdaService = getActivity().getSystemService("irda");
        Class irdaClass = irdaService.getClass();
        Class[] irdaParam = new Class[1];
        irdaParam[0] = String.class;

        try {
            irdaWriteMethod = irdaClass.getMethod("write_irsend", irdaParam);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        // The else-if condition is the exact complement of this one, so each press takes exactly
        // one path. Only buttons given this listener in onCreateView arrive here; nextButton has
        // its own listener.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            sendConsumerIr(v);

        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            sendIrda(v);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflated with attachToRoot false; the view is returned at the end and the container
        // attaches it.
        rootView = inflater.inflate(R.layout.fragment_tv, container, false);

        nextButton = (Button) rootView.findViewById(R.id.next);
        flipper = (ViewFlipper) rootView.findViewById(R.id.flipper);
        fadeInAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_in);
        fadeOutAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_out);
        flipper.setInAnimation(fadeInAnimation);
        flipper.setOutAnimation(fadeOutAnimation);
        // Advances the flipper to its next child on each press, with the fade animations set just
        // above.
        nextButton.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                flipper.showNext();
            }
        });

        // Read from the consumer IR feature flag on every version. Below API 19 it is replaced
        // further down, but only when the irda service exists.
        hasIrSupport = getActivity().getApplicationContext().getPackageManager().hasSystemFeature("android.hardware.consumerir");

        // Each button from here on sends its presses to onClick, which finds its code by the
        // button's id.
        Button power = (Button) rootView.findViewById(R.id.power);
        power.setOnClickListener(this);

        Button ok = (Button) rootView.findViewById(R.id.ok);
        ok.setOnClickListener(this);

        Button mute = (Button) rootView.findViewById(R.id.mute);
        mute.setOnClickListener(this);

        Button one = (Button) rootView.findViewById(R.id.one);
        one.setOnClickListener(this);

        Button two = (Button) rootView.findViewById(R.id.two);
        two.setOnClickListener(this);

        Button three = (Button) rootView.findViewById(R.id.three);
        three.setOnClickListener(this);

        Button four = (Button) rootView.findViewById(R.id.four);
        four.setOnClickListener(this);

        Button five = (Button) rootView.findViewById(R.id.five);
        five.setOnClickListener(this);

        Button six = (Button) rootView.findViewById(R.id.six);
        six.setOnClickListener(this);

        Button seven = (Button) rootView.findViewById(R.id.seven);
        seven.setOnClickListener(this);

        Button eight = (Button) rootView.findViewById(R.id.eight);
        eight.setOnClickListener(this);

        Button nine = (Button) rootView.findViewById(R.id.nine);
        nine.setOnClickListener(this);

        Button zero = (Button) rootView.findViewById(R.id.zero);
        zero.setOnClickListener(this);

        Button to = (Button) rootView.findViewById(R.id.to);
        to.setOnClickListener(this);

        Button vUp = (Button) rootView.findViewById(R.id.v_up);
        vUp.setOnClickListener(this);

        Button vDown = (Button) rootView.findViewById(R.id.v_down);
        vDown.setOnClickListener(this);

        Button cUp = (Button) rootView.findViewById(R.id.c_up);
        cUp.setOnClickListener(this);

        Button cDown = (Button) rootView.findViewById(R.id.c_down);
        cDown.setOnClickListener(this);

        Button up = (Button) rootView.findViewById(R.id.up);
        up.setOnClickListener(this);

        Button left = (Button) rootView.findViewById(R.id.left);
        left.setOnClickListener(this);

        Button right = (Button) rootView.findViewById(R.id.right);
        right.setOnClickListener(this);

        Button down = (Button) rootView.findViewById(R.id.down);
        down.setOnClickListener(this);

        Button input = (Button) rootView.findViewById(R.id.input);
        input.setOnClickListener(this);

        Button menu = (Button) rootView.findViewById(R.id.menu);
        menu.setOnClickListener(this);

        Button back = (Button) rootView.findViewById(R.id.back);
        back.setOnClickListener(this);

        Button home = (Button) rootView.findViewById(R.id.home);
        home.setOnClickListener(this);

        Button info = (Button) rootView.findViewById(R.id.info);
        info.setOnClickListener(this);

        Button exit = (Button) rootView.findViewById(R.id.exit);
        exit.setOnClickListener(this);

        Button settings = (Button) rootView.findViewById(R.id.settings);
        settings.setOnClickListener(this);

        // Rebuilt on every onCreateView. Each put runs buildPattern at once, so a malformed code
        // string throws while the view is being created rather than on a press.
        patterns = new SparseArray<String>();

        patterns.put(R.id.power, buildPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        patterns.put(R.id.ok, buildPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 06FB 0156 0055 0015 0E4D"));
        patterns.put(R.id.mute, buildPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        patterns.put(R.id.one, buildPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 06FB 0156 0055 0015 0E4E"));
        patterns.put(R.id.two, buildPattern("0000 006D 0022 0002 0156 00AC 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 06FB 0156 0055 0015 0E4D"));
        patterns.put(R.id.three, buildPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 06FB 0156 0055 0015 0E4D"));
        patterns.put(R.id.four, buildPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 06FB 0156 0055 0015 0E4E"));
        patterns.put(R.id.five, buildPattern("0000 006D 0022 0002 0156 00AC 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 06FB 0156 0055 0015 0E4D"));
        patterns.put(R.id.six, buildPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 06FB 0156 0055 0015 0E4D"));
        patterns.put(R.id.seven, buildPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 06FB 0156 0055 0015 0E4E"));
        patterns.put(R.id.eight, buildPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 06FB 0156 0055 0015 0E4D"));
        patterns.put(R.id.nine, buildPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 06FB 0156 0055 0015 0E4D"));
        patterns.put(R.id.zero, buildPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 06FB 0156 0055 0015 0E4D"));
        patterns.put(R.id.to, buildPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        patterns.put(R.id.v_up, buildPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 06FB 0156 0055 0015 0E4D"));
        patterns.put(R.id.v_down, buildPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 06FB 0156 0055 0015 0E4D"));
        patterns.put(R.id.c_up, buildPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 06FB 0156 0055 0015 0E4D"));
        patterns.put(R.id.c_down, buildPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 06FB 0156 0055 0015 0E4E"));
        patterns.put(R.id.up, buildPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 06FB 0156 0055 0015 0E4D"));
        patterns.put(R.id.left, buildPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 06FC 0156 0055 0015 0E4E"));
        patterns.put(R.id.right, buildPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 06FB 0156 0055 0015 0E4D"));
        patterns.put(R.id.down, buildPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        patterns.put(R.id.info, buildPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        patterns.put(R.id.exit, buildPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));

        // Set up the IR service depending on the version of android
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // This is not gated by hasIrSupport; initIrda below is gated on the irda service.
            initConsumerIr();

        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            // initIrda fetches the service again itself, so it is called only after this non-null
            // check passes.
            if (getActivity().getSystemService("irda") != null) {
                initIrda();
                // From here on the irda path sends only when write_irsend was found.
                hasIrSupport = irdaWriteMethod != null;
            }
        }

        return rootView;
    }

    @Override
    public void onResume() {
        // Adds nothing to the Fragment default; all IR setup happens in onCreateView.
        super.onResume();
    }
}
