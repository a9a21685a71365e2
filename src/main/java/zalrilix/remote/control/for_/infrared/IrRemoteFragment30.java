/*
 * Shows a remote whose buttons each send a stored infrared pattern, with a ViewFlipper to switch
 * between groups of buttons. onCreateView inflates the layout and makes this fragment the click
 * listener of the code buttons. It then fills patterns by running each Pronto code through
 * buildPattern and sets up one IR path by API level. On KitKat and later, onClick hands the click
 * to transmitPattern, which uses ConsumerIrManager; below KitKat it goes to sendReflective, which
 * calls write_irsend on the "irda" service by reflection. hasIrSupport, set in onCreateView,
 * decides in both paths whether to send or to show a toast.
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

public class IrRemoteFragment30 extends Fragment implements View.OnClickListener {

    /**
     * Keyed by view id; each value is a buildPattern string holding the frequency first and then
     * the durations, each followed by a comma.
     */
    SparseArray<String> patterns;

    /**
     * Holds write_irsend(String) as found on the irda service's class by initIrda; it is set only
     * before KitKat.
     */
    Method irsendMethod;

    /**
     * The object returned for the "irda" system service, used as the receiver when irsendMethod is
     * invoked.
     */
    Object irService;

    Animation fadeIn;
    Animation fadeOut;

    View rootView;
    Button flipButton;
    ViewFlipper flipper;

    /**
     * Set by initConsumerIr only on KitKat and later, which are the only versions on which onClick
     * reaches transmitPattern.
     */
    ConsumerIrManager irManager;
    /**
     * Boxed, so it is null until onCreateView assigns it; the click listeners that unbox it are
     * registered only after that assignment.
     */
    Boolean hasIrSupport;

    @TargetApi(Build.VERSION_CODES.M)
    private void transmitPattern(View v) {

        // An id with no entry yields null, and then nothing is sent; the toast appears only when
        // hasIrSupport is false.
        String pattern = patterns.get(v.getId());

        if (pattern != null && hasIrSupport) {

            // String.split drops the empty token after buildPattern's final comma, so tempArray
            // holds just the frequency followed by the durations.
            String[] tempArray = pattern.split(",");
            // One slot fewer because token 0 is the frequency; for example "36044,832,832," splits
            // into three tokens and gives {832, 832}.
            int[] array = new int[tempArray.length-1];

            for (int i = 0; i < array.length; i++) {
                array[i] = Integer.parseInt(tempArray[i+1]);
                Log.d("PATTERN", tempArray[i+1]);
            }

            try {
                // The same pattern is transmitted twice in a row, both times at the frequency
                // parsed from token 0.
                irManager.transmit(Integer.parseInt(tempArray[0]), array);
                irManager.transmit(Integer.parseInt(tempArray[0]), array);
                Log.d("FREQ", (tempArray[0])); //Frequency of the IR LED in Hz.
            } catch (IllegalArgumentException e){
                e.printStackTrace();
            }
        } else if (!hasIrSupport) {
            // Reached whenever hasIrSupport is false, whether or not the view has a pattern.
            Toast.makeText(getActivity().getApplicationContext(), getString(R.string.toast_no_ir), Toast.LENGTH_LONG).show();
        }

    }

    /**
     * Passes the whole pattern string, trailing comma included, as the single String argument of
     * write_irsend on irService.
     */
    private void sendReflective(View v){

        String pattern = patterns.get(v.getId());

        if (pattern != null && hasIrSupport) {

            try {
                // irsendMethod stays null when the lookup failed or initIrda never ran; then
                // hasIrSupport is false, so invoke is not reached.
                irsendMethod.invoke(irService, pattern);
            } catch (IllegalArgumentException e){
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        } else if (!hasIrSupport) {
            Toast.makeText(getActivity().getApplicationContext(), getString(R.string.toast_no_ir), Toast.LENGTH_LONG).show();
        }

    }

    // Converts a Pronto hex code into "frequency,duration,duration,..." form
    protected String buildPattern(String irCode) {

        String pattern = "";

        // Splits on single spaces, so the code needs exactly one space between its hex words.
        String[] tempStringArray = irCode.split(" ");
        List<String> tempArrayList = new ArrayList<>(Arrays.asList(tempStringArray));
        // The first word is discarded without being read.
        tempArrayList.remove(0);

        // The second word, read as hex, is the divisor for the frequency: "0073" gives unit 115.
        int unit = Integer.parseInt(tempArrayList.remove(0), 16);
        // The third and fourth words are dropped unread, so every word after them is converted as
        // a duration whatever their values say.
        tempArrayList.remove(0);
        tempArrayList.remove(0);

        for (int i = 0; i < tempArrayList.size(); i++) {

            // Durations stay in carrier cycles on KitKat before 4.4.3 and on other pre-KitKat
            // devices, and are multiplied by 26 on 4.4.3 and later and on HTC.
            if (Build.VERSION.SDK_INT != Build.VERSION_CODES.KITKAT || Build.VERSION.RELEASE.compareTo("4.4.3") >= 0) {

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT || Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
                    // Example: "0020" is 32 and becomes 832, and the closing "0CC5" is 3269 and
                    // becomes 84994.
                    tempArrayList.set(i, Integer.toString(Integer.parseInt(tempArrayList.get(i), 16)*26));
                } else {
                    tempArrayList.set(i, Integer.toString(Integer.parseInt(tempArrayList.get(i), 16)));
                }

            } else {
                tempArrayList.set(i, Integer.toString(Integer.parseInt(tempArrayList.get(i), 16)));
            }

        }

        // With unit 115, 115 × 0.241246 ≈ 27.743 and 1000000 divided by that ≈ 36044.75, which the
        // int cast truncates to 36044; a unit of 0 gives Infinity, which the cast turns into
        // Integer.MAX_VALUE.
        double irFreq = 1000000 / (unit * 0.241246);
        int frequency = (int) irFreq;
        // Put in front so that token 0 of the result is the frequency, which transmitPattern
        // relies on.
        tempArrayList.add(0, Integer.toString(frequency));

        for (String temp : tempArrayList) {
            // Every token, the last one too, gets a comma; a code with only the four leading words
            // yields just the frequency and a comma.
            pattern += temp + ",";
        }

        return pattern;
    }

    @TargetApi(Build.VERSION_CODES.M)
    public void initConsumerIr(){

        // Called from onCreateView only on KitKat or later, so irManager is refetched each time
        // the view is created.
        irManager =
                (ConsumerIrManager) getActivity().getSystemService(Context.CONSUMER_IR_SERVICE);

    }

    public void initIrda() {

        // onCreateView calls this only after checking that this same service is not null, since
        // getClass below needs a non-null object.
        irService = getActivity().getSystemService("irda");

        // getMethod searches the public methods of the service's runtime class, inherited ones
        // included, for write_irsend taking one String.
        Class<?> irClass = irService.getClass();
        Class<?>[] paramTypes = new Class[1];
        paramTypes[0] = String.class;

        try {
            // When the method is not found, irsendMethod stays null and onCreateView clears
            // hasIrSupport, so sendReflective shows the toast.
            irsendMethod = irClass.getMethod("write_irsend", paramTypes);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onClick(View v) {

        // The two conditions are complementary, so exactly one send path runs for each click.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            transmitPattern(v);
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            sendReflective(v);
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflated without attaching it to container; the returned rootView is attached by the
        // caller.
        rootView = inflater.inflate(R.layout.ircodes30, container, false);

        //IMPLEMENTS VIEW FLIPPER
        flipButton = (Button) rootView.findViewById(R.id.btn_flip);
        flipper = (ViewFlipper) rootView.findViewById(R.id.viewFlipper);
        // Both fades come from the platform's animation resources, and showNext moves to the next
        // child and wraps to the first after the last.
        fadeIn = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_in);
        fadeOut = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_out);
        flipper.setInAnimation(fadeIn);
        flipper.setOutAnimation(fadeOut);
        flipButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                flipper.showNext();
            }
        });


        // On KitKat and later this flag decides whether to transmit or to show a toast. Before
        // KitKat it is replaced below by whether the irda service and its method exist.
        hasIrSupport = getActivity().getApplicationContext().getPackageManager().hasSystemFeature("android.hardware.consumerir");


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


        // onClick reads this map, so it has to be filled here; each pattern is built once, using
        // the running device's API level and manufacturer.
        patterns = new SparseArray<>();

        // Each entry pairs a view id with its converted code; a registered button whose id has no
        // entry leads to a null pattern in the click path.
        patterns.put(2131755294,
                buildPattern("0000 0073 0000 000B 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0040 0020 0020 0040 0020 0020 0CC5"));

        patterns.put(2131755295,
                buildPattern("0000 0073 0000 000B 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0040 0020 0020 0040 0040 0020 0CA4"));

        patterns.put(2131755293,
                buildPattern("0000 0073 0000 000C 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0040 0020 0020 0020 0020 0CC5"));

        patterns.put(2131755296,
                buildPattern("0000 0073 0000 000C 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0CA4"));

        patterns.put(2131755297,
                buildPattern("0000 0073 0000 000B 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0020 0020 0020 0020 0040 0040 0CC5"));

        patterns.put(2131755298,
                buildPattern("0000 0073 0000 000C 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0020 0020 0020 0020 0040 0020 0020 0020 0CA4"));

        patterns.put(2131755299,
                buildPattern("0000 0073 0000 000B 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0020 0020 0040 0040 0020 0020 0CC5"));

        patterns.put(2131755300,
                buildPattern("0000 0073 0000 000B 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0020 0020 0040 0040 0040 0020 0CA4"));

        patterns.put(2131755301,
                buildPattern("0000 0073 0000 000B 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0020 0020 0040 0020 0020 0040 0CC5"));

        patterns.put(2131755302,
                buildPattern("0000 0073 0000 000C 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0CA4"));

        patterns.put(2131755303,
                buildPattern("0000 0073 0000 000B 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0040 0040 0020 0020 0020 0020 0CC5"));

        patterns.put(2131755304,
                buildPattern("0000 0073 0000 000B 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0040 0040 0020 0020 0040 0020 0CA4"));

        patterns.put(2131755306,
                buildPattern("0000 0073 0000 000C 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0CC5"));

        patterns.put(2131755307,
                buildPattern("0000 0073 0000 000A 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0040 0040 0020 0020 0040 0040 0CC5"));

        patterns.put(2131755314,
                buildPattern("0000 0073 0000 000A 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0040 0040 0040 0020 0020 0040 0CC5"));

        patterns.put(2131755309,
                buildPattern("0000 0073 0000 000B 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0040 0040 0020 0020 0020 0020 0020 0020 0CC5"));

        patterns.put(2131755317,
                buildPattern("0000 0073 0000 000C 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0040 0020 0020 0020 0020 0020 0020 0040 0020 0CA4"));

        patterns.put(2131755316,
                buildPattern("0000 0073 0000 000B 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0040 0040 0020 0020 0020 0020 0040 0020 0CA4"));

        patterns.put(2131755310,
                buildPattern("0000 0073 0000 000C 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0CC5"));

        patterns.put(2131755319,
                buildPattern("0000 0073 0000 000C 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0CC5"));

        patterns.put(2131755313,
                buildPattern("0000 0073 0000 000B 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0020 0020 0040 0040 0040 0040 0020 0CA4"));

        patterns.put(2131755312,
                buildPattern("0000 0073 0000 000A 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0040 0040 0040 0040 0040 0020 0CA4"));

        patterns.put(2131755308,
                buildPattern("0000 0073 0000 000A 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0040 0040 0040 0040 0020 0020 0CC5"));

        patterns.put(2131755318,
                buildPattern("0000 0073 0000 000B 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0040 0040 0020 0020 0040 0020 0020 0020 0CA4"));

        patterns.put(2131755320,
                buildPattern("0000 0073 0000 000C 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0020 0020 0040 0040 0020 0020 0020 0020 0020 0CA4"));

        patterns.put(2131755321,
                buildPattern("0000 0073 0000 000B 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0020 0020 0040 0040 0020 0020 0040 0CC5"));

        patterns.put(2131755322,
                buildPattern("0000 0073 0000 000B 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0020 0020 0040 0040 0040 0020 0020 0CC5"));

        patterns.put(2131755323,
                buildPattern("0000 0073 0000 000B 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0020 0020 0040 0020 0020 0040 0040 0CC5"));

        // Only the IR path that onClick will use on this API level is set up.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            initConsumerIr();
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT && getActivity().getSystemService("irda") != null) {

            initIrda();
            // Before KitKat, support means the reflective lookup succeeded; when the irda service
            // is absent this line is skipped and the feature flag set above stays in place.
            hasIrSupport = irsendMethod != null;

        }

        return rootView;
    }

    @Override
    public void onResume() {
        // Only calls the superclass; no IR state is refreshed on resume.
        super.onResume();

    }


}
