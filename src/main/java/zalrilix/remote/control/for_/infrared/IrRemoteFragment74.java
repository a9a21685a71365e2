/*
 * Shows flippable pages of remote-control keys and, on a click, sends the infrared code stored for
 * that key's view id. onCreateView converts each key's Pronto hex code with convertToPattern into
 * a "frequency,duration,...," string and stores it in patterns. It also sets hasIrSupport and
 * prepares one sender: ConsumerIrManager on API 19 and up, or a write_irsend method found by
 * reflection on the "irda" system service below that. onClick picks the path by API level.
 * transmitIr parses the string into a frequency and an int array, while sendIrdaCommand hands over
 * the whole string. Both paths read fields that onCreateView fills, so it must have run before any
 * click.
 */
package zalrilix.remote.control.for_.infrared;

import android.annotation.TargetApi;
import android.hardware.ConsumerIrManager;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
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
 * The fragment is the click listener for every remote key; the flipper's show-next button has its
 * own anonymous listener instead.
 */
public class IrRemoteFragment74 extends Fragment implements View.OnClickListener{
    View rootView;
    /**
     * Maps a key's view id to its converted string: the carrier frequency in Hz, then the burst
     * durations, with each value followed by a comma.
     */
    SparseArray<String> patterns;
    /**
     * Assigned only by initConsumerIr, which runs only on API 19 and up, so it stays null below
     * that.
     */
    ConsumerIrManager irManager;
    ViewFlipper flipper;
    Button showNextButton;
    Animation fadeInAnimation;
    Animation fadeOutAnimation;
    /**
     * Boxed, and null until onCreateView assigns it; both send paths unbox it on every click.
     */
    Boolean hasIrSupport;
    Object irdaService;
    /**
     * Assigned only by initIrda below API 19; it stays null if the service has no public
     * write_irsend(String) method.
     */
    Method writeIrsendMethod;

    @Override
    public void onResume() {
        super.onResume();

    }

    @TargetApi(23)
    private void transmitIr(View view){
        // A view id with no entry gives null; when support exists, that causes no transmission and
        // no message, because the else-if below only handles missing support.
        String irPattern = patterns.get(view.getId());
        if(irPattern != null && hasIrSupport){
            // String.split drops the trailing empty token left by the final comma, so
            // "38028,884,910," yields three parts: the frequency and two durations.
            String[] pattern = irPattern.split(",");
            // One slot fewer than there are parts, because part 0 is the frequency and not a
            // duration.
            int[] ir = new int[pattern.length - 1];
            for(int i = 0; i < ir.length; i++){
                ir[i] = Integer.parseInt(pattern[i+1]);
                Log.d("PATTERN", pattern[i + 1]);
            }
            try{
                // The same burst is sent twice in a row. An IllegalArgumentException from either
                // call is caught and only printed. If the first call throws, the second send and
                // the FREQ log are both skipped, and the user sees nothing.
                irManager.transmit(Integer.parseInt(pattern[0]), ir);
                irManager.transmit(Integer.parseInt(pattern[0]), ir);
                Log.d("FREQ", pattern[0]);
            }catch(IllegalArgumentException e){
                e.printStackTrace();
            }
        }else if(!hasIrSupport){
            Toast.makeText(getActivity().getApplicationContext(),
                    getString(R.string.not_support),
                    Toast.LENGTH_LONG).show();
        }
    }

    private void sendIrdaCommand(View view){
        // Same lookup as transmitIr, but the comma string is passed on unparsed, frequency
        // included.
        String irPattern = patterns.get(view.getId());
        if(irPattern != null && hasIrSupport){
            try{
                // hasIrSupport is only true here when the lookup in initIrda found
                // writeIrsendMethod, so this call never runs on a null method.
                writeIrsendMethod.invoke(irdaService, irPattern);
            }catch(IllegalArgumentException e){
                // Every reflection failure is printed and the click ends there, with no message to
                // the user. This includes an exception thrown inside write_irsend, which arrives
                // wrapped as InvocationTargetException.
                e.printStackTrace();
            }catch(IllegalAccessException e){
                e.printStackTrace();
            }catch(InvocationTargetException e){
                e.printStackTrace();
            }
        }else if(!hasIrSupport){
            Toast.makeText(getActivity().getApplicationContext(),
                    getString(R.string.not_support),
                    Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Turns a space-separated Pronto hex code into the comma string used by both send paths. Word
     * 0 is dropped, word 1 becomes the carrier frequency, words 2 and 3 are dropped, and each
     * remaining word becomes a duration. Words must be valid hex separated by single spaces, or
     * parseInt throws NumberFormatException. Fewer than four words make remove throw
     * IndexOutOfBoundsException.
     */
    protected String convertToPattern(String sequences){
        // Copying into an ArrayList is needed because the list from Arrays.asList alone does not
        // support remove.
        List<String> pronto_temp = new ArrayList(Arrays.asList(sequences.split(" ")));
        pronto_temp.remove(0);              /* discard PRONTO header */

        /* carrier frequency word of the PRONTO code */
        String pattern = "";
        // Example: word 006D is 109, giving 1E6 / (109 * 0.241246) ≈ 38028.9, which the int cast
        // later truncates to 38028.
        int pronto_freq =  Integer.parseInt( pronto_temp.remove(0), 16 );

        /* Convert the PRONTO frequency word to a carrier frequency in Hz */
        double pronto_freq_hz = 1E06 / (pronto_freq * 0.241246);

        // The two pair counts are thrown away, so every word after them is converted, whatever the
        // counts say.
        pronto_temp.remove(0);  /* discard number of first sequence burst pairs */
        pronto_temp.remove(0);  /* discard number of second sequence burst pairs */

        // Each word is rewritten in place by index, so the list keeps its order and length. The
        // release check uses String.compareTo, which compares character by character, so "4.4.2"
        // and "4.4" both sort before "4.4.3".
        for(int i = 0; i < pronto_temp.size(); i++){

            // Each burst word counts carrier periods; 0x0021 = 33 stays 33 on API 19 before 4.4.3
            // and becomes 33 * 26 = 858 on 4.4.3+ or HTC, where 26 stands in for the period in
            // microseconds.
            int tempSequence = Integer.parseInt(pronto_temp.get(i), 16);
            // Below 19 and not HTC, the last branch keeps the counts as decimal words.
            if (Build.VERSION.SDK_INT == 19 && Build.VERSION.RELEASE.compareTo("4.4.3") < 0) {
                /* sequence values for 4.4 before 4.4.3 */
                pronto_temp.set(i, Integer.toString(tempSequence));
            } else if (Build.VERSION.SDK_INT >= 19 ||
                    Build.MANUFACTURER.equalsIgnoreCase("HTC")){
                /* sequence values for 4.4.3+ and HTC devices prior to KitKat */
                int final_sequence = tempSequence * 26;
                // Example: word 0022 is 34 and becomes 884. Even the largest four-digit word,
                // 0xFFFF * 26 = 1,703,910, stays well within int range.
                pronto_temp.set(i, Integer.toString(final_sequence));
            } else {
                /* sequence values for other devices prior to KitKat */
                pronto_temp.set(i, Integer.toString(tempSequence));
            }
        }

        /* prepend the carrier frequency and merge everything
         * into a comma separated string */
        pronto_temp.add(0,Integer.toString( (int)pronto_freq_hz));

        // Every value, including the last, is followed by the separator, so the result always ends
        // in a comma; transmitIr depends on split discarding that trailing empty token.
        final String SequenceSeparator = ",";
        for(String sequence: pronto_temp) {
            pattern += sequence + SequenceSeparator;
        }

        return pattern;
    }


    @TargetApi(23)
    public void initConsumerIr(){
        // The string matches the platform's consumer IR service name. The cast result is used only
        // by transmitIr, which is reached only on API 19 and up.
        irManager = (ConsumerIrManager)getActivity().getSystemService("consumer_ir");
    }

    public void initIrda(){
        // Vendor service looked up by name; onCreateView only calls this when it is present, so
        // the getClass call below has an object.
        irdaService = getActivity().getSystemService("irda");
        Class irdaClass = irdaService.getClass();
        // The lookup needs a public method named write_irsend that takes exactly one String, which
        // matches the single argument sendIrdaCommand passes.
        Class[] parameter = new Class[1];
        parameter[0] = String.class;
        try{
            // Lookup failure is only logged, leaving writeIrsendMethod null; onCreateView then
            // clears hasIrSupport.
            writeIrsendMethod = irdaClass.getMethod("write_irsend", parameter);
        }catch(NoSuchMethodException e){
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View view) {
        // Same API 19 cut as the hasIrSupport check and the sender setup in onCreateView, so each
        // path uses the sender prepared for it. The second condition is the complement of the
        // first, so one of the two paths always runs.
        if (Build.VERSION.SDK_INT >= 19) {
            transmitIr(view);
        } else if(Build.VERSION.SDK_INT < 19){
            sendIrdaCommand(view);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with attachToRoot false, because the fragment returns the view and the
        // framework attaches it.
        rootView = inflater.inflate(R.layout.fragment_tv, container, false);
        showNextButton = (Button) rootView.findViewById(R.id.show_next);
        flipper = (ViewFlipper) rootView.findViewById(R.id.tv_flipper);

        // Both fades apply to every flip made by the show-next button, one for the page coming in
        // and one for the page going out.
        fadeInAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_in);
        fadeOutAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_out);

        flipper.setInAnimation(fadeInAnimation);
        flipper.setOutAnimation(fadeOutAnimation);

        showNextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Moves to the next child page and wraps from the last page back to the first.
                flipper.showNext();
            }
        });

        // Must be set before any click, since both send paths unbox it; it reflects the consumer
        // IR feature on 19+ and the presence of the irda service below that.
        hasIrSupport = Build.VERSION.SDK_INT < 19
                ? getActivity().getSystemService("irda") != null
                : getActivity().getApplicationContext().
                        getPackageManager().hasSystemFeature("android.hardware.consumerir");

        //Device Control Buttons
        ((Button) rootView.findViewById(R.id.power_btn)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.input_btn)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.quick_menu_btn)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.back_btn)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.info_btn)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.stop_btn)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.rev_btn)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.play_btn)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.fwd_btn)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.pause_btn)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.enter_btn)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.vol_up_btn)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.vol_dwn_btn)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.ch_up_btn)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.ch_dwn_btn)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.tools_btn)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.i_guide_btn)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.a_ch_btn)).setOnClickListener(this);

        //Numbers
        ((Button) rootView.findViewById(R.id.one_btn)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.two_btn)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.three_btn)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.four_btn)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.five_btn)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.six_btn)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.seven_btn)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.eight_btn)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.nine_btn)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.zero_btn)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.dash_btn)).setOnClickListener(this);

        // Rebuilt on every onCreateView call, so each new view gets a fresh map. Every key
        // registered above has exactly one entry here, 29 in all.
        patterns = new SparseArray<>();
        // Each code is converted when the view is created, so the device-dependent scaling in
        // convertToPattern is fixed into the stored strings rather than applied at click time.
        patterns.put(R.id.play_btn, convertToPattern("0000 006D 0000 000C 0022 0023 0043 0022 0022 0022 0022 0022 0022" +
                " 0023 0022 0022 0021 0023 0021 0023 0021 0045 0021 0023 0043 0022 0021 0DCC"));

        patterns.put(R.id.pause_btn, convertToPattern("0000 006D 0000 000C 0021 0023 0021 0023 0043 0022 0021 0022 0021" +
                " 0023 0021 0023 0021 0023 0021 0023 0021 0045 0021 0023 0043 0045 0021 0DA9"));

        patterns.put(R.id.enter_btn, convertToPattern("0000 006D 0000 000C 0022 0022 0043 0023 0021 0022 0022 0022 0022" +
                " 0023 0022 0023 0021 0045 0022 0023 0021 0023 0043 0023 0022 0023 0022 0DCE"));

        // Codes split across several literals rely on the single trailing or leading space at each
        // join; a doubled or missing space would break parsing in convertToPattern.
        patterns.put(R.id.rev_btn, convertToPattern("0000 006D 0000 000D 0021 0023 0043 0023 0021 0023 0021 0023 0021" +
                " 0023 0021 0023 0021 0023 0021 0023 0021 0023 0021 0023 0021 " +
                "0023 0021 0045 0021 0DAA"));

        patterns.put(R.id.stop_btn, convertToPattern("0000 006D 0000 000C 0021 0023 0043 0023 0021 0023 0021 0023 0021" +
                " 0023 0021 0023 0021 0023 0021 0023 0021 0023 0021 0023 0021 0045 0043 0DCE"));

        patterns.put(R.id.fwd_btn, convertToPattern("0000 006D 0000 000D 0021 0023 0043 0022 0021 0022 0021 0023 0021" +
                " 0023 0021 0023 0021 0023 0021 0023 0021 0023 0021 0023 0021 " +
                "0045 0021 0023 0021 0DA8"));

        patterns.put(R.id.tools_btn, convertToPattern("0000 006D 0000 000C 0021 0023 0043 0023 0021 0023 0021 0023 0021" +
                " 0023 0021 0023 0021 0023 0021 0023 0021 0023 0021 0045 0043 0023 0021 0DCD"));

        patterns.put(R.id.info_btn, convertToPattern("0000 006D 0000 000C 0021 0023 0043 0023 0021 0023 0021 0023 0021" +
                " 0023 0021 0023 0021 0023 0021 0023 0021 0023 0021 0045 0043 0045 0021 0DAA"));

        patterns.put(R.id.a_ch_btn, convertToPattern("0000 006D 0000 000C 0021 0023 0043 0023 0021 0023 0021 0023 0021" +
                " 0023 0021 0023 0021 0023 0021 0023 0021 0023 0021 0045 0021 0023 0043 0DCD"));

        patterns.put(R.id.quick_menu_btn, convertToPattern("0000 006D 0000 000D 0021 0023 0043 0023 0021 0023 0021 0023" +
                " 0021 0023 0021 0023 0021 0023 0021 0023 0021 0023 0021 0045 0021 0023 " +
                "0021 0023 0021 0DAC"));

        patterns.put(R.id.input_btn, convertToPattern("0000 006D 0000 000C 0021 0023 0043 0023 0021 0023 0021 0023 0021" +
                " 0023 0021 0023 0021 0023 0021 0022 0021 0045 0043 0023 0021 0023 0021 0DCC"));

        patterns.put(R.id.power_btn, convertToPattern("0000 006D 0000 000C 0021 0023 0043 0023 0021 0023 0021 0023 0021" +
                " 0023 0021 0023 0021 0023 0021 0023 0021 0045 0043 0023 0021 0045 0021 0DAA"));

        patterns.put(R.id.back_btn, convertToPattern("0000 006D 0000 000D 0021 0023 0043 0023 0021 0023 0021 0023 0021 " +
                "0023 0021 0023 0021 0023 0021 0023 0021 0023 0021 0023 0021 " +
                "0023 0021 0023 0021 0DCD"));

        patterns.put(R.id.one_btn, convertToPattern("0000 006D 0000 000B 0021 0023 0043 0022 0022 0023 0022" +
                " 0022 0021 0023 0021 0023 0021 0022 0022 0045 0043 0022 0021 0045 0043 0DD2"));

        patterns.put(R.id.two_btn, convertToPattern("0000 006D 0000 000B 0021 0023 0021 0023 0043 0023 0021 0023 0021 0023" +
                " 0021 0023 0021 0045 0043 0023 0021 0023 0021 0045 0043 0DCC"));

        patterns.put(R.id.three_btn, convertToPattern("0000 006D 0000 000C 0021 0023 0021 0023 0043 0023 0021 0023 0021 0023" +
                " 0021 0023 0021 0023 0021 0045 0043 0023 0021 0023 0021 0023 0021 0DCC"));

        patterns.put(R.id.four_btn, convertToPattern("0000 006D 0000 000C 0021 0023 0021 0023 0043 0023 0021 0023 0021 0023" +
                " 0021 0023 0021 0023 0021 0045 0043 0023 0021 0023 0021 0045 0021 0DAC"));

        patterns.put(R.id.five_btn, convertToPattern("0000 006D 0000 000C 0021 0023 0021 0023 0043 0023 0021 0023 0021 0023" +
                " 0021 0023 0021 0045 0043 0023 0021 0023 0021 0023 0021 0023 0021 0DCD"));

        patterns.put(R.id.six_btn, convertToPattern("0000 006D 0000 000C 0021 0023 0021 0023 0043 0023 0021 0023 0021 0023" +
                " 0021 0023 0021 0045 0043 0023 0021 0023 0021 0023 0021 0045 0021 0DAC"));

        patterns.put(R.id.seven_btn, convertToPattern("0000 006D 0000 000C 0021 0023 0043 0023 0021 0023 0021 0023 0021 0023" +
                " 0021 0023 0021 0045 0021 0023 0021 0023 0043 0045 0021 0022 0021 0DA9"));

        patterns.put(R.id.eight_btn, convertToPattern("0000 006D 0000 000B 0043 0045 0043 0023 0021 0023 0021 0023 0021 0023" +
                " 0021 0023 0021 0045 0043 0045 0021 0023 0021 0023 0021 0DAC"));

        patterns.put(R.id.nine_btn, convertToPattern("0000 006D 0000 000B 0021 0023 0021 0023 0043 0023 0021 0023 0021 0023" +
                " 0021 0023 0021 0023 0021 0045 0043 0045 0043 0045 0021 0DAB"));

        patterns.put(R.id.dash_btn, convertToPattern("0000 006D 0000 000B 0022 0022 0022 0023 0043 0023 0021 0022 0022 0022" +
                " 0022 0023 0022 0023 0022 0045 0043 0045 0021 0023 0043 0DCF"));

        patterns.put(R.id.zero_btn, convertToPattern("0000 006D 0000 000B 0043 0045 0043 0023 0021 0023 0021 0023 0021 0023" +
                " 0021 0023 0021 0045 0043 0023 0021 0023 0021 0023 0021 0DD1"));

        patterns.put(R.id.i_guide_btn, convertToPattern("0000 006D 0000 000B 0043 0045 0043 0023 0021 0023 0021 0023 0021" +
                " 0023 0021 0023 0021 0045 0043 0023 0021 0023 0021 0045 0021 0DAB"));

        patterns.put(R.id.ch_up_btn, convertToPattern("0000 006D 0000 000A 0043 0045 0043 0023 0021 0023 0021 0022 0022" +
                " 0022 0022 0044 0044 0045 0043 0045 0021 0023 0021 0DAB"));

        patterns.put(R.id.ch_dwn_btn, convertToPattern("0000 006D 0000 000A 0043 0045 0043 0023 0022 0022 0021 0023 0021" +
                " 0023 0021 0045 0043 0045 0022 0022 0043 0023 0021 0DCD"));

        patterns.put(R.id.vol_up_btn, convertToPattern("0000 006D 0000 000A 0044 0044 0043 0023 0021 0022 0022 0022 0022" +
                " 0023 0022 0044 0043 0045 0022 0022 0021 0023 0043 0DCD"));

        patterns.put(R.id.vol_dwn_btn, convertToPattern("0000 006D 0000 000A 0043 0045 0043 0022 0022 0022 0022 0023 0022" +
                " 0022 0021 0045 0043 0045 0021 0023 0043 0045 0022 0DAA"));
        // Runs after patterns are built; initIrda is skipped without the irda service, leaving
        // irdaService and writeIrsendMethod null.
        if (Build.VERSION.SDK_INT >= 19) {
            // Only the manager is fetched here; hasIrSupport was already set from the system
            // feature check above.
            initConsumerIr();
        } else if (Build.VERSION.SDK_INT < 19 && hasIrSupport) {
            initIrda();
            hasIrSupport = writeIrsendMethod != null;
        }
        return rootView;
    }
}
