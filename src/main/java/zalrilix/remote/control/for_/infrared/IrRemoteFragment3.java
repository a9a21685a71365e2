/*
 * Turns a screen of remote-control buttons into infrared transmissions. onCreateView inflates the
 * layout and wires a ViewFlipper with fade animations to a next button. It registers this fragment
 * as the click listener for each command button, and it fills patterns by running buildPattern
 * over a fixed hex code for each button id. It then picks a sending path by API level:
 * ConsumerIrManager on KitKat and later, or a reflected write_irsend method on the "irda" system
 * service before that. onClick looks up the clicked id's string and hands it to transmitIr or
 * sendIrdaCommand, both of which show a toast instead when hasIrEmitter is false. The fields are
 * all filled in onCreateView, so clicks depend on it having run first.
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

public class IrRemoteFragment3 extends Fragment implements View.OnClickListener {

    /**
     * Set only by initConsumerIr on API 19 and later; transmitIr uses it without a null check, so
     * it must be assigned before a click reaches that path.
     */
    ConsumerIrManager consumerIrManager;
    /**
     * The object returned for the "irda" system service, used as the receiver when irdaWriteMethod
     * is invoked.
     */
    Object irService;
    /**
     * Null unless initIrda found a public write_irsend(String) method on the runtime class of
     * irService.
     */
    Method irdaWriteMethod;
    View rootView;
    /**
     * Boxed, so each send method unboxes it; it is null until onCreateView assigns it, and reading
     * it earlier would throw NullPointerException. It holds the FEATURE_CONSUMER_IR result, which
     * pre-KitKat devices with an irda service replace with whether the write method was found.
     */
    Boolean hasIrEmitter;

    /**
     * Holds the pages of command buttons; showNextButton has its own listener that steps through
     * them, so its clicks never reach onClick.
     */
    ViewFlipper flipper;
    Button showNextButton;
    Animation fadeInAnimation;
    Animation fadeOutAnimation;

    /**
     * Sends the clicked button's stored string through ConsumerIrManager. The string is a
     * frequency followed by durations, comma-separated with a trailing comma, e.g.
     * "41451,416,832,"; String.split drops the trailing empty piece, giving tokens
     * {"41451","416","832"}, so 41451 Hz is sent with pattern {416, 832}.
     */
    @TargetApi(Build.VERSION_CODES.M)
    private void transmitIr(View view) {
        // An id with no entry yields null; with an emitter present such a click does nothing, and
        // without one it still shows the toast.
        String commandvalue  = patterns.get(view.getId());
        if (commandvalue != null && hasIrEmitter) {
            String[] tokens = commandvalue.split(",");

            // Token 0 is the carrier frequency, so the pattern holds one element fewer than
            // tokens.
            int[] pattern = new int[tokens.length-1];

            for (int i=0;i<pattern.length; i++) {
                // Offset by one to skip the frequency; a non-numeric token throws
                // NumberFormatException, which the catch below does not cover.
                pattern[i] = Integer.parseInt(tokens[i + 1]);
                Log.d("PATTERN", tokens[i + 1]);
            }

            try {
                // The same frame is sent twice back to back, so each press emits the code two
                // times.
                consumerIrManager.transmit(Integer.parseInt(tokens[0]), pattern);
                consumerIrManager.transmit(Integer.parseInt(tokens[0]), pattern);
                // Logged only after both sends return; if transmit throws, this line is skipped.
                Log.d("FREQ", tokens[0]);
            } catch (IllegalArgumentException e) {
                // ConsumerIrManager reports a rejected frequency or pattern with this exception;
                // it is only printed, so the user gets no feedback.
                e.printStackTrace();
            }
        } else if (!hasIrEmitter) {
            // Reached only when hasIrEmitter is false; the text comes from the no_irframitter
            // string resource.
            Toast.makeText(getActivity().getApplicationContext(), getString(R.string.no_irframitter), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Pre-KitKat path, which writes the built pattern string through the reflected irda method.
     * irdaWriteMethod stays null if initIrda was skipped or the lookup failed; hasIrEmitter is
     * then false, so invoke is not reached.
     */
    private void sendIrdaCommand(View view) {
        // The whole string from buildPattern, frequency and trailing comma included, goes to
        // write_irsend without being split or parsed.
        String commandvalue  = patterns.get(view.getId());
        if (commandvalue != null && hasIrEmitter) {
            try {
                // The call is reflective, so an exception thrown inside write_irsend arrives
                // wrapped in InvocationTargetException; all three reflection exceptions are only
                // printed and the click otherwise has no effect.
                irdaWriteMethod.invoke(irService, commandvalue);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        } else if (!hasIrEmitter) {
            Toast.makeText(getActivity().getApplicationContext(), getString(R.string.no_irframitter), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Converts a space-separated hex code into the comma-separated string kept in patterns. The
     * first token is dropped, the second is parsed as a hex divisor for the frequency, and the
     * next two are dropped. Each remaining token becomes decimal, scaled by 26 on the branches
     * noted below. Worked example on API 19 release 4.4.3 or later: "0000 0064 0001 0001 0010
     * 0020" gives divisor 0x64 = 100, counts 16*26 = 416 and 32*26 = 832, frequency (int)(1000000
     * / 24.1246) = 41451, and result "41451,416,832,".
     */
    protected String buildPattern(String irCode){
        // The copy into an ArrayList is needed because the fixed-size Arrays.asList view does not
        // support remove; splitting on a single space means doubled spaces leave empty tokens that
        // fail in parseInt.
        List<String> list = new ArrayList<String>(Arrays.asList(irCode.split(" ")));
        // Input with fewer than four tokens makes one of these removes throw
        // IndexOutOfBoundsException.
        list.remove(0);
        // A divisor of zero is not rejected: the double division below yields Infinity, and the
        // int cast turns that into Integer.MAX_VALUE.
        int divisor = Integer.parseInt(list.remove(0), 16);
        list.remove(0);//seq1
        list.remove(0);//seq2
        double microsPerSecond = 1000000;
        String result="";

        // Below API 19 and not HTC, the last branch converts the tokens to decimal counts. On
        // those builds sendIrdaCommand passes the whole string as it is.
        for( int i=0; i<list.size(); i++){
            // On API 19 releases before 4.4.3 the hex counts are only converted to decimal, so
            // these builds receive cycle counts rather than microseconds.
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT && Build.VERSION.RELEASE.compareTo("4.4.3") < 0) {
                list.set(i,Integer.toString(Integer.parseInt(list.get(i), 16)));
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT || Build.MANUFACTURER.equalsIgnoreCase("HTC")){
                // scale carrier-cycle counts to microseconds (26 per cycle)
                list.set(i,Integer.toString(Integer.parseInt(list.get(i), 16)*26));
            } else {
                list.set(i,Integer.toString(Integer.parseInt(list.get(i), 16)));
            }
        }

        // The frequency is inserted at index 0 only after the loop, so the loop converts durations
        // alone; the int cast truncates, as 41451.46 becomes 41451.
        list.add(0,Integer.toString((int)(microsPerSecond/(divisor*0.241246))));
        // Every value, the last included, is followed by a comma; transmitIr relies on split
        // discarding the trailing empty piece.
        for (String n: list) {
            result +=(n+",");
        }
        return result;
    }

    @TargetApi(Build.VERSION_CODES.M)
    public void initConsumerIr() {
        // Called from onCreateView while the fragment is attached, so getActivity() is non-null
        // here.
        consumerIrManager = (ConsumerIrManager) getActivity().getSystemService(Context.CONSUMER_IR_SERVICE);
    }

    public void initIrda() {
        // onCreateView calls this only after checking that this service is non-null, because
        // getClass below would throw NullPointerException on null.
        irService = getActivity().getSystemService("irda");

        // The lookup uses the runtime class of the returned object, since the code has no
        // compile-time type for this service.
        Class<?> c = irService.getClass();
        Class<?>[] IrdaSendWriteParameters = new Class<?>[1];
        IrdaSendWriteParameters[0] = String.class;

        try {
            // getMethod finds only public methods, inherited ones included; on
            // NoSuchMethodException irdaWriteMethod keeps its earlier value, null on a new
            // fragment, which onCreateView turns into hasIrEmitter being false.
            irdaWriteMethod = c.getMethod("write_irsend", IrdaSendWriteParameters);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View view) {
        // The API level is checked at click time, and the two conditions together cover every
        // level, so exactly one sender runs per click.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            transmitIr(view);
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            sendIrdaCommand(view);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        rootView = inflater.inflate(R.layout.activity_ir_remote_layout, container, false);
        showNextButton = (Button)rootView.findViewById(R.id.showNextButton);
        flipper = (ViewFlipper)rootView.findViewById(R.id.ViewFlipper01);
        fadeInAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_in);
        fadeOutAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_out);
        // The outgoing page fades out while the next one fades in.
        flipper.setInAnimation(fadeInAnimation);
        flipper.setOutAnimation(fadeOutAnimation);
        showNextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // showNext wraps from the last child back to the first, so this single button
                // cycles through every page.
                flipper.showNext();
            }
        });


        // Read before the irda check below, which may replace it on older devices; on API 19 and
        // later this value alone decides whether clicks transmit or show the toast.
        hasIrEmitter = getActivity().getApplicationContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CONSUMER_IR);

        // Each command button gets this fragment as its listener; the ids registered here are the
        // same set as the keys put into patterns below, so each registered button has a pattern.
        Button button=(Button)rootView.findViewById(2131755295);
        button.setOnClickListener(this);

        button=(Button)rootView.findViewById(2131755294);
        button.setOnClickListener(this);

        button=(Button)rootView.findViewById(2131755293);
        button.setOnClickListener(this);

        button=(Button)rootView.findViewById(2131755306);
        button.setOnClickListener(this);

        button=(Button)rootView.findViewById(2131755296);
        button.setOnClickListener(this);

        button=(Button)rootView.findViewById(2131755297);
        button.setOnClickListener(this);

        button=(Button)rootView.findViewById(2131755298);
        button.setOnClickListener(this);

        button=(Button)rootView.findViewById(2131755299);
        button.setOnClickListener(this);

        button=(Button)rootView.findViewById(2131755300);
        button.setOnClickListener(this);

        button=(Button)rootView.findViewById(2131755301);
        button.setOnClickListener(this);

        button=(Button)rootView.findViewById(2131755302);
        button.setOnClickListener(this);

        button=(Button)rootView.findViewById(2131755303);
        button.setOnClickListener(this);

        button=(Button)rootView.findViewById(2131755304);
        button.setOnClickListener(this);

        button=(Button)rootView.findViewById(2131755305);
        button.setOnClickListener(this);

        button=(Button)rootView.findViewById(2131755307);
        button.setOnClickListener(this);

        button=(Button)rootView.findViewById(2131755308);
        button.setOnClickListener(this);

        button=(Button)rootView.findViewById(2131755309);
        button.setOnClickListener(this);

        button=(Button)rootView.findViewById(2131755310);
        button.setOnClickListener(this);

        button=(Button)rootView.findViewById(2131755312);
        button.setOnClickListener(this);

        button=(Button)rootView.findViewById(2131755313);
        button.setOnClickListener(this);

        button=(Button)rootView.findViewById(2131755314);
        button.setOnClickListener(this);

        button=(Button)rootView.findViewById(2131755316);
        button.setOnClickListener(this);

        button=(Button)rootView.findViewById(2131755317);
        button.setOnClickListener(this);

        button=(Button)rootView.findViewById(2131755318);
        button.setOnClickListener(this);

        button=(Button)rootView.findViewById(2131755319);
        button.setOnClickListener(this);

        button=(Button)rootView.findViewById(2131755320);
        button.setOnClickListener(this);

        button=(Button)rootView.findViewById(2131755321);
        button.setOnClickListener(this);

        button=(Button)rootView.findViewById(2131755322);
        button.setOnClickListener(this);

        button=(Button)rootView.findViewById(2131755323);
        button.setOnClickListener(this);


        // Rebuilt on each view creation; buildPattern reads Build values at this point, so the
        // stored strings already carry the device-specific units used at click time.
        patterns = new SparseArray<>();
        // Each hex code becomes its final comma-separated string here, once, rather than being
        // converted on every click.
        patterns.put(2131755294, buildPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 0015 0015 0040 0015 0016 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 0672 0155 0055 0016 0672"));
        patterns.put(2131755295, buildPattern("0000 006D 0022 0002 0156 00AB 0016 0015 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0016 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0016 003F 0015 0016 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 0672 0155 0055 0016 0E39"));
        patterns.put(2131755293, buildPattern("0000 006D 0022 0002 0155 00AC 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0672 0155 0055 0016 0672"));
        patterns.put(2131755296, buildPattern("0000 006D 0022 0002 0156 00AB 0016 0015 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0016 0015 0040 0015 003F 0016 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0675 0155 0055 0015 0E43"));
        patterns.put(2131755297, buildPattern("0000 006D 0022 0002 0156 00AB 0016 0015 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0016 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0677 0156 0055 0016 0E44"));
        patterns.put(2131755298, buildPattern("0000 006D 0022 0002 0156 00AB 0016 0015 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0676 0155 0055 0016 0676"));
        patterns.put(2131755299, buildPattern("0000 006D 0022 0002 0157 00AB 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0677 0155 0055 0015 0E45"));
        patterns.put(2131755300, buildPattern("0000 006D 0022 0002 0156 00AB 0016 0015 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0676 0156 0055 0015 0E42"));
        patterns.put(2131755301, buildPattern("0000 006D 0022 0002 0156 00AB 0016 0015 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0016 0015 003F 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0677 0156 0055 0016 0E46"));
        patterns.put(2131755302, buildPattern("0000 006D 0022 0002 0156 00AB 0016 0015 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0677 0156 0055 0016 0E46"));
        patterns.put(2131755303, buildPattern("0000 006D 0022 0002 0156 00AB 0016 0015 0016 003F 0016 003F 0016 0015 0015 0016 0015 0015 0016 0015 0016 003F 0016 003F 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0678 0156 0055 0016 0678"));
        patterns.put(2131755304, buildPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0015 0675 0155 0055 0016 0E40"));
        patterns.put(2131755306, buildPattern("0000 006D 0022 0002 0155 00AB 0016 0015 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 0673 0155 0055 0015 0E3D"));
        patterns.put(2131755305, buildPattern("0000 006D 0022 0002 0156 00AB 0016 0015 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 0673 0155 0055 0016 0673"));
        patterns.put(2131755307, buildPattern("0000 006D 0022 0002 0155 00AA 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0016 003F 0015 0670 0154 0055 0016 0670"));
        patterns.put(2131755309, buildPattern("0000 006D 0022 0002 0155 00AB 0016 0015 0016 003F 0016 003F 0016 0015 0015 0016 0015 0015 0016 0015 0016 003F 0016 003F 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0016 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0675 0155 0055 0016 0675"));
        patterns.put(2131755316, buildPattern("0000 006D 0022 0002 0155 00AB 0016 0015 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0676 0156 0055 0015 0676"));
        patterns.put(2131755310, buildPattern("0000 006D 0022 0002 0155 00AB 0016 0015 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 0672 0155 0055 0015 0E3B"));
        patterns.put(2131755317, buildPattern("0000 006D 0022 0002 0156 00AB 0016 0015 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 0676 0155 0055 0016 0E45"));
        patterns.put(2131755319, buildPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 0672 0155 0055 0016 0672"));
        patterns.put(2131755313, buildPattern("0000 006D 0022 0002 0156 00AB 0016 0015 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0677 0157 0055 0015 0677"));
        patterns.put(2131755312, buildPattern("0000 006D 0022 0002 0155 00AB 0016 0015 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 0677 0157 0055 0015 0677"));
        patterns.put(2131755314, buildPattern("0000 006D 0022 0002 0155 00AB 0016 0015 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0016 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0676 0156 0055 0016 0676"));
        patterns.put(2131755308, buildPattern("0000 006D 0022 0002 0155 00AB 0016 0015 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0016 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0015 0016 003F 0016 0015 0016 0015 0015 0016 0015 0015 0016 003F 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0674 0156 0055 0016 0674"));
        patterns.put(2131755318, buildPattern("0000 006D 0022 0002 0155 00AB 0016 0015 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0040 0015 0016 0015 0040 0015 003F 0016 003F 0016 0676 0155 0055 0016 0E43"));
        patterns.put(2131755320, buildPattern("0000 006D 0022 0002 0157 00AB 0016 0015 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0015 0040 0015 0015 0016 003F 0016 0677 0157 0055 0015 0677"));
        patterns.put(2131755321, buildPattern("0000 006D 0022 0002 0155 00AA 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 0015 0016 003F 0016 0015 0015 0040 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0015 0016 003F 0016 0015 0016 003F 0016 066E 0154 0055 0016 066E"));
        patterns.put(2131755322, buildPattern("0000 006D 0022 0002 0154 00AA 0016 0015 0016 003F 0016 003F 0016 0015 0015 0016 0015 0015 0016 0015 0016 003F 0016 003F 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0016 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 0015 0015 0040 0015 066D 0154 0055 0016 066D"));
        patterns.put(2131755323, buildPattern("0000 006D 0022 0002 0154 00AB 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 0015 0015 0040 0015 0015 0016 003F 0016 0015 0016 003F 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 0015 0015 0040 0015 066F 0154 0055 0016 066F"));

        // Pre-KitKat devices without an irda service or its write method skip sending, and their
        // clicks only show the no-emitter toast.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Fetching the manager after the listeners are set is fine, because no click can
            // arrive before this method returns the view.
            initConsumerIr();
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT && getActivity().getSystemService("irda") != null) {
            initIrda();
            // Overrides the package-manager result, so on these builds sending depends only on
            // whether write_irsend was found.
            hasIrEmitter = irdaWriteMethod != null;
        }
        return rootView;
    }

    @Override
    public void onResume() {
        // Only defers to the base class; nothing is refreshed here, so the services, flags and
        // patterns all come from onCreateView.
        super.onResume();
    }


    // button id -> comma-separated frequency and pulse pattern
    SparseArray<String> patterns;
}
