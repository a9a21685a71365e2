/*
 * Shows pages of remote-control buttons, each of which sends an infrared code that is converted,
 * when the view is created, from a hex word string into a comma-separated string of frequency and
 * durations. onCreateView inflates the layout, wires the page flipper and every code button to
 * onClick, and fills patterns, keyed by button id, through buildPattern. It then picks the sender
 * by API level: ConsumerIrManager on KitKat and above, or the write_irsend method of the "irda"
 * system service, found by reflection, below it. onClick routes by the same API test to
 * sendConsumerIr or sendIrda. Both look up the clicked view's id in patterns and read
 * hasIrSupport, so clicks depend on onCreateView having run first.
 */
package zalrilix.remote.control.for_.infrared;

import android.annotation.TargetApi;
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
 * The fragment is itself the click listener for the code buttons. The next-page button has its own
 * anonymous listener, so onClick here only receives code buttons.
 */
public class IrRemoteFragment extends Fragment implements View.OnClickListener{
    Button nextButton;
    /**
     * Holds the pages of buttons; nextButton steps through them with the fade animations set in
     * onCreateView.
     */
    ViewFlipper flipper;
    Animation inAnimation;
    Animation outAnimation;

    /**
     * Reflection handles for the pre-KitKat path: the object returned for the "irda" service and
     * its write_irsend(String) method, both filled by initIrda.
     */
    Object irService;
    Method irsendMethod;
    /**
     * Set only by initConsumerIr, which onCreateView calls on KitKat and above, the same levels on
     * which onClick uses sendConsumerIr.
     */
    ConsumerIrManager consumerIr;
    /**
     * Maps a button view id to the output of buildPattern: the carrier frequency in Hz, then the
     * durations, comma-separated with a trailing comma. It is rebuilt on every onCreateView.
     */
    SparseArray<String> patterns;
    View rootView;
    /**
     * Set in onCreateView from the consumer-IR system feature, or before KitKat from the presence
     * of the "irda" service; both send paths read it before
     * transmitting and show a toast when it is false.
     */
    Boolean hasIrSupport;

    /**
     * Parses the stored string back into a frequency and an int array and transmits it twice. For
     * "38028,8866,4420," split drops the trailing empty element and gives three parts, so
     * pattern_int is {8866, 4420} and the carrier is 38028 Hz. When IR is supported, a button
     * without a pattern does nothing. When it is not, the toast shows whether or not there is a
     * pattern.
     */
    @TargetApi(23)
    private void sendConsumerIr(View button){
        String pattern = patterns.get(button.getId());
        if(pattern != null && hasIrSupport){
            String[] split = pattern.split(",");
            // One slot fewer than the parts, because part 0 is the frequency; that is why the loop
            // reads split[i+1].
            int[] pattern_int = new int[split.length-1];
            for(int i=0;i<pattern_int.length;i++)
            {
                // This parse sits outside the try below, so a NumberFormatException from a
                // duration leaves the method uncaught.
                pattern_int[i] = Integer.parseInt(split[i+1]);
                Log.d("PATTERN", split[i+1]);
            }
            try {
                // The same code goes out twice, back to back, with nothing between the two calls.
                consumerIr.transmit(Integer.parseInt(split[0]), pattern_int);
                consumerIr.transmit(Integer.parseInt(split[0]), pattern_int);
                Log.d("FREQ", split[0]);
            }catch (IllegalArgumentException e)
            {
                // Catches a pattern rejected by transmit and a bad frequency, because the
                // NumberFormatException from parseInt is a subclass of IllegalArgumentException.
                // The failure is only printed, and the user sees no message.
                e.printStackTrace();
            }
        } else if (!hasIrSupport){
            Toast.makeText(getActivity().getApplicationContext(), getString(R.string.no_ir_support), Toast.LENGTH_LONG).show();
        }
    }
    /**
     * Hands the whole comma-separated string, trailing comma included, to write_irsend unchanged,
     * and sends it once, unlike sendConsumerIr.
     */
    private void sendIrda(final View button){
        String pattern = patterns.get(button.getId());
        if(pattern != null && hasIrSupport) {
            try {
                // irService and irsendMethod are only set when initIrda ran; hasIrSupport stays
                // true below KitKat only if it found irsendMethod.
                irsendMethod.invoke(irService, pattern);
            } catch (IllegalArgumentException e) {
                // Every reflective failure is only printed; no toast is shown for it.
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        } else if (!hasIrSupport){
            Toast.makeText(getActivity().getApplicationContext(), getString(R.string.no_ir_support), Toast.LENGTH_LONG).show();
        }
    }
    /**
     * Turns a string of space-separated four-digit hex words into the frequency-first,
     * comma-separated form kept in patterns. Word 0 is dropped, word 1 gives the carrier, words 2
     * and 3 are dropped, and every remaining word becomes one duration. A string with fewer than
     * four words makes remove(0) throw IndexOutOfBoundsException, and a word that is not hex makes
     * parseInt throw NumberFormatException.
     */
    protected String buildPattern(final String irCodeFromCcf) {

        // Copied into an ArrayList because the list from Arrays.asList has a fixed size, and the
        // remove and add calls below need a resizable one.
        List<String> irCode = new ArrayList<String>(Arrays.asList(irCodeFromCcf.split(" ")));
        irCode.remove(0);
        // Word 1 is read as hex: 006D is 109, and 1000000 / (109 * 0.241246) = 1000000 / 26.2958 ≈
        // 38028.9, which the cast truncates to 38028. A word of 0000 gives division by 0.0, which
        // yields Infinity, and the cast turns that into Integer.MAX_VALUE.
        int freq = Integer.parseInt(irCode.remove(0), 16);
        freq = (int) (1000000 / (freq * 0.241246));
        // Words 2 and 3 are discarded unread, so every word after them goes into the output
        // whatever those two hold.
        irCode.remove(0);
        irCode.remove(0);
        // Rewrites each duration word in place. The branch depends only on the device, so all
        // words in one call take the same branch. The release test compares strings: "4.4.2" and
        // "4.4" both sort before "4.4.3". The factor 26 is close to one carrier period in
        // microseconds at the frequency above (1000000 / 38028 ≈ 26.3), so 0155 becomes 341 * 26 =
        // 8866.
        for (int i = 0; i < irCode.size(); i ++) {
            // API 19 before Android 4.4.3 gets the plain decimal value of each hex word; "0015"
            // becomes "21".
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT && Build.VERSION.RELEASE.compareTo("4.4.3") < 0){
                irCode.set(i, Integer.toString(Integer.parseInt(irCode.get(i), 16)));
            }
            else if (Build.VERSION.SDK_INT >= 19 || Build.MANUFACTURER.equalsIgnoreCase("HTC"))
            {
                // Android 4.4.3 and above, and HTC devices below 19, get the value times 26; "0015"
                // becomes "546". Other devices below 19 get the plain decimal value.
                irCode.set(i, Integer.toString(Integer.parseInt(irCode.get(i), 16) * 26));
            }
            else
            {
                // Reached only below API 19 on devices whose manufacturer is not HTC, and on those
                // levels the result is sent through sendIrda.
                irCode.set(i, Integer.toString(Integer.parseInt(irCode.get(i), 16)));
            }
        }
        // The frequency goes back in at the front, so part 0 of the result is the carrier, which
        // sendConsumerIr depends on.
        irCode.add(0, Integer.toString(freq));
        // Joined by repeated concatenation, with every word, the last included, followed by a
        // comma. String.split in sendConsumerIr drops the final empty element this leaves.
        String res = "";
        //Сборка массива
        for(String word:irCode)
        {
            res += word+",";
        }
        return res;
    }

    /**
     * Only fetches the manager. Whether the device has an emitter was decided earlier in
     * onCreateView from the package feature.
     */
    @TargetApi(23)
    public void initConsumerIr(){
        consumerIr = (ConsumerIrManager) getActivity().getSystemService(getActivity().getApplicationContext().CONSUMER_IR_SERVICE);
    }
    /**
     * Looks up write_irsend on the runtime class of the "irda" service object, so the method is
     * found on whatever class the device supplies. The caller must make sure the service is
     * non-null first, as onCreateView does, because getClass is called on it directly.
     */
    public void initIrda(){
        irService = getActivity().getSystemService("irda");
        Class<?> irClass = irService.getClass();
        // The parameter list is exactly one String, matching the single string argument that
        // sendIrda passes in invoke.
        Class<?>[] parameter = new Class[1];
        parameter[0] = String.class;
        try {
            // If the method is missing, irsendMethod stays null, and onCreateView then clears
            // hasIrSupport so sendIrda only shows the toast.
            irsendMethod = irClass.getMethod("write_irsend", parameter);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
    }
    /**
     * The two tests cover all API levels without overlap, so every click goes to exactly one
     * sender: the one onCreateView prepared under the same test.
     */
    @Override
    public void onClick(View view) {
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
            sendConsumerIr(view);
        else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT)
            sendIrda(view);
    }

    /**
     * Builds the view and all sending state on each call. hasIrSupport and patterns must be set
     * before any button can be clicked. The pre-KitKat branch at the end overwrites the feature
     * flag set earlier, so the two assignments must stay in this order.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                                 Bundle savedInstanceState) {

        // attachToRoot is false because the fragment's host adds the returned view to container
        // itself.
        rootView = inflater.inflate(R.layout.fragment_ir_main, container, false);
        nextButton = (Button) rootView.findViewById(R.id.nextButton);
        flipper = (ViewFlipper) rootView.findViewById(R.id.flipper);
        // Uses the platform fade_in and fade_out animations for page changes, loaded with the
        // application context.
        inAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_in);
        outAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_out);
        flipper.setInAnimation(inAnimation);
        flipper.setOutAnimation(outAnimation);
        // This listener only changes pages and never sends IR.
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // showNext wraps from the last page back to the first.
                flipper.showNext();
            }
        });

        // On pre-KitKat devices this flag is replaced below by whether the "irda" service exists.
        hasIrSupport = getActivity().getApplicationContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CONSUMER_IR);

        //Назначение обработчиков клика для кнопок
        ((Button) rootView.findViewById(R.id.btn_0)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.btn_1)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.btn_2)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.btn_18)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.btn_3)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.btn_4)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.btn_5)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.btn_6)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.btn_7)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.btn_8)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.btn_9)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.btn_10)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.btn_11)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.btn_12)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.btn_13)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.btn_17)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.btn_14)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.btn_15)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.btn_16)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.btn_19)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.btn_20)).setOnClickListener(this);

        ((Button) rootView.findViewById(R.id.btn_21)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.btn_22)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.btn_23)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.btn_24)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.btn_25)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.btn_26)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.btn_27)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.btn_28)).setOnClickListener(this);
        //Заполнение SparseArray патернами
        patterns = new SparseArray<String>();

        // The patterns are built once per view creation, and the puts can come in any order
        // because SparseArray is keyed by view id. Every string here starts with the same four
        // header words, so every button transmits at 38028 Hz. Only the durations after the header
        // differ between buttons.
        patterns.put(R.id.btn_1, buildPattern("0000 006D 0022 0002 0155 00AA 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0689 0155 0055 0015 0E52"));
        patterns.put(R.id.btn_0, buildPattern("0000 006D 0022 0002 0155 00AA 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 068A 0155 0055 0015 0E52"));
        patterns.put(R.id.btn_2, buildPattern("0000 006D 0022 0002 0155 00AA 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0689 0155 0055 0015 0E52"));
        patterns.put(R.id.btn_3, buildPattern("0000 006D 0022 0002 0155 00AA 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0689 0155 0055 0015 0E52"));
        patterns.put(R.id.btn_4, buildPattern("0000 006D 0022 0002 0154 00AB 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0689 0154 0055 0015 0E52"));
        patterns.put(R.id.btn_5, buildPattern("0000 006D 0022 0002 0155 00AA 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0689 0155 0055 0015 0E52"));
        patterns.put(R.id.btn_6, buildPattern("0000 006D 0022 0002 0155 00AA 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0689 0155 0055 0015 0E52"));
        patterns.put(R.id.btn_7, buildPattern("0000 006D 0022 0002 0155 00AA 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0689 0155 0055 0015 0E52"));
        patterns.put(R.id.btn_8, buildPattern("0000 006D 0022 0002 0155 00AA 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0689 0155 0055 0015 0E52"));
        patterns.put(R.id.btn_9, buildPattern("0000 006D 0022 0002 0155 00AA 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0689 0155 0055 0015 0E52"));
        patterns.put(R.id.btn_10, buildPattern("0000 006D 0022 0002 0155 00AA 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0689 0155 0055 0015 0E52"));
        patterns.put(R.id.btn_11, buildPattern("0000 006D 0022 0002 0155 00AA 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0689 0155 0055 0015 0E52"));
        patterns.put(R.id.btn_18, buildPattern("0000 006D 0022 0002 0154 00AA 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0689 0154 0055 0015 0E52"));
        patterns.put(R.id.btn_12, buildPattern("0000 006D 0022 0002 0155 00AA 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 068A 0155 0055 0015 0E52"));
        patterns.put(R.id.btn_13, buildPattern("0000 006D 0022 0002 0155 00AA 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0689 0155 0055 0015 0E52"));
        patterns.put(R.id.btn_14, buildPattern("0000 006D 0022 0002 0154 00AA 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0689 0154 0055 0015 0E51"));
        patterns.put(R.id.btn_21, buildPattern("0000 006D 0022 0002 0155 00AA 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 068A 0155 0055 0015 0E52"));
        patterns.put(R.id.btn_15, buildPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0689 0155 0055 0015 0E52"));
        patterns.put(R.id.btn_22, buildPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0689 0155 0055 0015 0E52"));
        patterns.put(R.id.btn_24, buildPattern("0000 006D 0022 0002 0155 00AA 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0689 0155 0055 0015 0E52"));
        patterns.put(R.id.btn_19, buildPattern("0000 006D 0022 0002 0155 00AA 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0689 0155 0055 0015 0E52"));
        patterns.put(R.id.btn_16, buildPattern("0000 006D 0022 0002 0155 00AA 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0689 0155 0055 0015 0E52"));
        patterns.put(R.id.btn_20, buildPattern("0000 006D 0022 0002 0155 00AA 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0689 0155 0055 0015 0E52"));
        patterns.put(R.id.btn_17, buildPattern("0000 006D 0022 0002 0155 00AA 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0689 0155 0055 0015 0E52"));
        patterns.put(R.id.btn_23, buildPattern("0000 006D 0022 0002 0155 00AA 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0689 0155 0055 0015 0E52"));
        patterns.put(R.id.btn_25, buildPattern("0000 006D 0022 0002 0154 00AA 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0689 0154 0055 0015 0E50"));
        patterns.put(R.id.btn_26, buildPattern("0000 006D 0022 0002 0155 00AA 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0689 0155 0055 0015 0E52"));
        patterns.put(R.id.btn_27, buildPattern("0000 006D 0022 0002 0155 00AA 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0689 0155 0055 0015 0E51"));
        patterns.put(R.id.btn_28, buildPattern("0000 006D 0022 0002 0155 00AA 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0689 0155 0055 0015 0E52"));

        // Same API split as in onClick, so the sender prepared here is the one that clicks use.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
            initConsumerIr();
        else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            hasIrSupport = getActivity().getSystemService("irda") != null;
            // When the service is null, initIrda is skipped and hasIrSupport stays false, so
            // sendIrda only shows the toast and never touches the unset reflection fields.
            if(hasIrSupport) {
                initIrda();
                hasIrSupport = irsendMethod != null;
            }
        }

        return rootView;
    }



    /**
     * Only calls through to the superclass. Nothing is refreshed on resume, so hasIrSupport,
     * patterns and the IR handles stay as onCreateView left them.
     */
    @Override
    public void onResume(){
        super.onResume();
    }

}
