/*
 * Builds one page of an infrared remote: it inflates a layout holding a ViewFlipper and a grid of
 * buttons, maps button view ids to IR patterns converted from Pronto hex strings, and sends the
 * matching pattern when a button is clicked. onCreateView must run first, because it fills
 * patterns, sets hasConsumerIr and sets up the transmitter: ConsumerIrManager on API 19 and above,
 * or a reflective write_irsend call on a system service named "irda" below that. onClick then
 * sends each press to transmitIr or sendIrdaCommand using the same API level test. Both send paths
 * read the shared patterns map and the hasConsumerIr flag.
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
import java.util.Iterator;
import java.util.List;

public class RemotePageTwoFragment extends Fragment implements View.OnClickListener {

    Button nextButton;
    /**
     * Holds the layout's alternate panels; showNext moves to the next child and wraps back to the
     * first after the last.
     */
    ViewFlipper flipper;

    // Remote controller
    View rootView;

    // Animations
    Animation in;
    /**
     * Platform fade animations, used as the flipper's in and out animations so each panel change
     * cross-fades.
     */
    Animation out;

    // IR
    ConsumerIrManager consumerIrManager;
    /**
     * Object returned by getSystemService("irda"); its class is only known at run time, so it is
     * driven through irsendMethod. Null unless initIrda ran.
     */
    Object irdaService;
    /**
     * The public write_irsend(String) found on irdaService's class; stays null when the lookup
     * fails.
     */
    Method irsendMethod;
    /**
     * Boxed flag read by both send paths: when it is false they show a toast and return without
     * sending.
     */
    Boolean hasConsumerIr;
    /**
     * Maps a button's view id to the output of toIrPattern, a comma-joined list holding a
     * frequency in hertz followed by durations.
     */
    SparseArray<String> patterns;

    /**
     * Sends the clicked button's pattern through ConsumerIrManager. The stored string is split on
     * commas, and String.split drops the trailing empty field that toIrPattern leaves, so
     * values[0] is the frequency and the rest are durations. Example: "38028,8684,4342," gives
     * three values and pat = {8684, 4342}.
     */
    @TargetApi(Build.VERSION_CODES.M)
    private void transmitIr(View v){
        String pattern = patterns.get(v.getId());
        // When IR is present, a button with no pattern returns silently. The toast appears only
        // when hasConsumerIr is false, and then for any button.
        if( pattern==null ||  hasConsumerIr==false ){
            if( hasConsumerIr==false ) Toast.makeText(getActivity().getApplicationContext(), getString(R.string.not_support_ir), Toast.LENGTH_LONG).show();
            return;
        }
        String[] values = pattern.split(",");
        int[] pat   = new int[values.length - 1];
        for(int J=0; J < pat.length; J++){
            // Offset by one to skip the frequency held in values[0].
            pat[J] = Integer.parseInt(values[1+J]);
            Log.d("PATTERN", values[1+J]);
        }
        // The frequency parse and both transmits are guarded. NumberFormatException is an
        // IllegalArgumentException, so a bad frequency is printed and the press dropped, as is any
        // IllegalArgumentException thrown by transmit.
        try{
            int freq    = Integer.parseInt(values[0]);
            // The same frame goes out twice back to back for each click.
            consumerIrManager.transmit(freq, pat);
            consumerIrManager.transmit(freq, pat);
            Log.d("FREQ", values[0]);
        } catch(IllegalArgumentException e){
            e.printStackTrace();
        }
    }

    /**
     * Path for devices below API 19: hands the whole stored string to write_irsend by reflection,
     * including the frequency first and the trailing comma. The same null-pattern and no-IR checks
     * as transmitIr apply. Any failure of the reflective call is printed and the press is dropped.
     */
    private void sendIrdaCommand(View v){
        String pattern = patterns.get(v.getId());
        if( pattern==null || hasConsumerIr==false ){
            if( hasConsumerIr==false ) Toast.makeText(getActivity().getApplicationContext(), getString(R.string.not_support_ir), Toast.LENGTH_LONG).show();
            return;
        }
        try{
            irsendMethod.invoke(irdaService, pattern);
        } catch(IllegalArgumentException e){
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }
    }

    /**
     * Converts a Pronto hex string into the comma list stored in patterns. Words must be hex and
     * separated by single spaces, and there must be at least four of them; fewer makes a header
     * remove throw IndexOutOfBoundsException. The two burst-pair counts are discarded, so every
     * word after the header, from both sequences, is converted.
     */
    protected String toIrPattern(String pronto) {

        // Copied into an ArrayList because the list from Arrays.asList cannot shrink, and the
        // header words are removed below.
        List<String> list = new ArrayList<String>(Arrays.asList(pronto.split(" ")));

        // Remove "type"
        list.remove(0);

        // Take frequency code
        int frequency = Integer.parseInt(list.remove(0), 16);

        // Number of burst pairs in sequence 1
        list.remove(0);

        // Number of burst pairs in sequence 2
        list.remove(0);

        // API 19 before 4.4.3 takes raw counts; 4.4.3 and newer and HTC take counts multiplied by
        // 26; other devices below API 19 take raw counts
        for (int i = 0; i < list.size(); i++) {
            // RELEASE is compared as a string: "4.4.2" sorts before "4.4.3" and keeps raw counts,
            // while "4.4.4" falls through to the multiplied branch. The test is evaluated again
            // for every word.
            if( Build.VERSION.SDK_INT == 19 && Build.VERSION.RELEASE.compareTo("4.4.3") < 0 ){
                list.set(i, Integer.toString(Integer.parseInt(list.get(i), 16)));
            } else if( Build.VERSION.SDK_INT >= 19 || Build.MANUFACTURER.equalsIgnoreCase("HTC") ){
                // Example: 0x014E is 334 and becomes 8684; 0x0015 is 21 and becomes 546.
                list.set(i, Integer.toString(Integer.parseInt(list.get(i), 16)* 26));
            } else {
                // Below API 19 on a manufacturer other than HTC the count stays raw, so 0x00A7
                // becomes 167.
                list.set(i, Integer.toString(Integer.parseInt(list.get(i), 16)));
            }
        }

        // Frequency in hertz from the Pronto code: 1000000 / (code × 0.241246), truncated by the
        // int cast. For 0x006D, 109 × 0.241246 = 26.2958, and 1000000 / 26.2958 gives 38028.
        // Inserted at index 0 so both senders find it first.
        list.add(0, Integer.toString((int) (1000000L / (frequency * 0.241246))));

        Iterator<String> iter = list.iterator();

        // Every entry is followed by a comma, so the result always ends with ","; transmitIr
        // relies on split dropping that empty tail.
        String tmp = "";
        while (iter.hasNext()) {
            String value = iter.next();
            tmp += value+",";
        }
        return tmp;
    }

    /**
     * Looks up the platform IR transmitter used by transmitIr. onCreateView calls this only on API
     * 19 and above, where CONSUMER_IR_SERVICE exists.
     */
    @TargetApi(Build.VERSION_CODES.M)
    public void initConsumerIr(){
        consumerIrManager = (ConsumerIrManager) getActivity().getSystemService(Context.CONSUMER_IR_SERVICE);
    }

    /**
     * Fetches the "irda" service and finds its public write_irsend(String) by reflection. getClass
     * would throw on a null service, so onCreateView calls this only after checking that the
     * service is non-null. A missing method only prints the stack trace and leaves irsendMethod
     * null.
     */
    public void initIrda(){
        irdaService = getActivity().getSystemService("irda");
        Class<?> IrdaClass = irdaService.getClass();
        Class<?>[] paramTypes = {String.class};

        try {
            irsendMethod = IrdaClass.getMethod("write_irsend", paramTypes);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View view){
        // KITKAT is API 19, the level where ConsumerIrManager first appeared. This matches the
        // split in onCreateView that chose which transmitter to set up, and the two branches
        // together cover every API level.
        if( Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT ){
            transmitIr(view);
        } else if( Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT ){
            sendIrdaCommand(view);
        }
    }

    /**
     * Sets up the view and all transmit state. The layout is inflated with attachToRoot false
     * because the fragment manager adds the returned view to container itself.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.remote_fragment2, container, false);

        // Next button
        nextButton = (Button) rootView.findViewById(R.id.toRemoteFragment3);

        // View flipper
        flipper = (ViewFlipper) rootView.findViewById(R.id.fragment2_flipper);
        in = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_in);
        out = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_out);
        // Animation
        flipper.setInAnimation(in);
        flipper.setOutAnimation(out);



        // The next button gets its own listener, so its clicks never reach onClick and never
        // transmit.
        nextButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                flipper.showNext();
            }
        });

        // Note: remote console buttons
        // Check Consumer IR
        final Context context = getActivity().getApplicationContext();
        // On API 19 and above, this feature flag alone decides whether clicks transmit.
        hasConsumerIr = context.getPackageManager().hasSystemFeature("android.hardware.consumerir");
        // Every button below uses this fragment as its listener, so onClick receives all of them
        // and looks up a pattern by view id. Registered ids with no entry in patterns, such as
        // fragment0_4_4, fragment0_5_3 and fragment0_7_1, do nothing on a device with IR.
        Button mCosumerIrButton0 = (Button)rootView.findViewById(R.id.fragment0_1_1);
        mCosumerIrButton0.setOnClickListener(this);
        Button mCosumerIrButton1 = (Button)rootView.findViewById(R.id.fragment0_1_2);
        mCosumerIrButton1.setOnClickListener(this);
        Button mCosumerIrButton2 = (Button)rootView.findViewById(R.id.fragment0_1_3);
        mCosumerIrButton2.setOnClickListener(this);
        Button mCosumerIrButton12 = (Button)rootView.findViewById(R.id.fragment0_1_4);
        mCosumerIrButton12.setOnClickListener(this);
        // Note: next row
        Button mCosumerIrButton3 = (Button)rootView.findViewById(R.id.fragment0_2_1);
        mCosumerIrButton3.setOnClickListener(this);
        Button mCosumerIrButton4 = (Button)rootView.findViewById(R.id.fragment0_2_2);
        mCosumerIrButton4.setOnClickListener(this);
        Button mCosumerIrButton5 = (Button)rootView.findViewById(R.id.fragment0_2_3);
        mCosumerIrButton5.setOnClickListener(this);
        Button mCosumerIrButton6 = (Button)rootView.findViewById(R.id.fragment0_2_4);
        mCosumerIrButton6.setOnClickListener(this);
        // Note: next row
        Button mCosumerIrButton7 = (Button)rootView.findViewById(R.id.fragment0_3_1);
        mCosumerIrButton7.setOnClickListener(this);
        Button mCosumerIrButton8 = (Button)rootView.findViewById(R.id.fragment0_3_2);
        mCosumerIrButton8.setOnClickListener(this);
        Button mCosumerIrButton9 = (Button)rootView.findViewById(R.id.fragment0_3_3);
        mCosumerIrButton9.setOnClickListener(this);
        Button mCosumerIrButton10 = (Button)rootView.findViewById(R.id.fragment0_3_4);
        mCosumerIrButton10.setOnClickListener(this);
        // Note: next row
        Button mCosumerIrButton00 = (Button)rootView.findViewById(R.id.fragment0_4_1);
        mCosumerIrButton00.setOnClickListener(this);
        Button mCosumerIrButton11 = (Button)rootView.findViewById(R.id.fragment0_4_2);
        mCosumerIrButton11.setOnClickListener(this);
        Button mCosumerIrButton22 = (Button)rootView.findViewById(R.id.fragment0_4_3);
        mCosumerIrButton22.setOnClickListener(this);
        Button mCosumerIrButton33 = (Button)rootView.findViewById(R.id.fragment0_4_4);
        mCosumerIrButton33.setOnClickListener(this);
        // Note: next row
        Button mCosumerIrButton111 = (Button)rootView.findViewById(R.id.fragment0_5_1);
        mCosumerIrButton111.setOnClickListener(this);
        Button mCosumerIrButton2222 = (Button)rootView.findViewById(R.id.fragment0_5_2);
        mCosumerIrButton2222.setOnClickListener(this);
        Button mCosumerIrButton3333 = (Button)rootView.findViewById(R.id.fragment0_5_3);
        mCosumerIrButton3333.setOnClickListener(this);
        Button mCosumerIrButton4444 = (Button)rootView.findViewById(R.id.fragment0_5_4);
        mCosumerIrButton4444.setOnClickListener(this);
        // Note: next row
        Button mCosumerIrButton44 = (Button)rootView.findViewById(R.id.fragment0_6_1);
        mCosumerIrButton44.setOnClickListener(this);
        Button mCosumerIrButton45 = (Button)rootView.findViewById(R.id.fragment0_6_2);
        mCosumerIrButton45.setOnClickListener(this);
        Button mCosumerIrButton46 = (Button)rootView.findViewById(R.id.fragment0_6_3);
        mCosumerIrButton46.setOnClickListener(this);
        Button mCosumerIrButton47 = (Button)rootView.findViewById(R.id.fragment0_6_4);
        mCosumerIrButton47.setOnClickListener(this);
        Button mCosumerIrButton48 = (Button)rootView.findViewById(R.id.fragment0_6_5);
        mCosumerIrButton48.setOnClickListener(this);
        Button mCosumerIrButton49 = (Button)rootView.findViewById(R.id.fragment0_6_6);
        mCosumerIrButton49.setOnClickListener(this);
        Button mCosumerIrButton50 = (Button)rootView.findViewById(R.id.fragment0_6_7);
        mCosumerIrButton50.setOnClickListener(this);
        Button mCosumerIrButton51 = (Button)rootView.findViewById(R.id.fragment0_6_8);
        mCosumerIrButton51.setOnClickListener(this);
        // fragment0_7_1 sits alone in its row and gets no pattern below.
        Button mCosumerIrButton52 = (Button)rootView.findViewById(R.id.fragment0_7_1);
        mCosumerIrButton52.setOnClickListener(this);

        // Each Pronto string is converted once here, at view creation, so the API and manufacturer
        // checks in toIrPattern run up front and a click only parses the comma list. Entries are
        // keyed by view id, so insertion order has no effect, and putting the same id twice keeps
        // the last value.
        patterns = new SparseArray<String>();
        patterns.put( R.id.fragment0_1_2, toIrPattern("0000 006D 002C 0002 014E 00A7 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 036E 014E 00A7 0015 0D79"));
        patterns.put( R.id.fragment0_1_1, toIrPattern("0000 006D 002C 0002 014E 00A7 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 036E 014E 00A7 0015 0D79"));
        patterns.put( R.id.fragment0_1_3, toIrPattern("0000 006D 002C 0002 014E 00A7 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 036E 014E 00A7 0015 0D79"));
        patterns.put( R.id.fragment0_2_1, toIrPattern("0000 006D 002C 0002 014E 00A7 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 036E 014E 00A7 0015 0D79"));
        patterns.put( R.id.fragment0_2_2, toIrPattern("0000 006D 002C 0002 014E 00A7 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 036E 014E 00A7 0015 0D79"));
        patterns.put( R.id.fragment0_2_3, toIrPattern("0000 006D 002C 0002 014E 00A7 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 036E 014E 00A7 0015 0D79"));
        patterns.put( R.id.fragment0_2_4, toIrPattern("0000 006D 002C 0002 014E 00A7 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 036E 014E 00A7 0015 0D79"));
        patterns.put( R.id.fragment0_3_1, toIrPattern("0000 006D 002C 0002 014E 00A7 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 036E 014E 00A7 0015 0D79"));
        patterns.put( R.id.fragment0_3_2, toIrPattern("0000 006D 002C 0002 014E 00A7 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 036E 014E 00A7 0015 0D79"));
        patterns.put( R.id.fragment0_3_3, toIrPattern("0000 006D 002C 0002 014E 00A7 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 036E 014E 00A7 0015 0D79"));
        patterns.put( R.id.fragment0_3_4, toIrPattern("0000 006D 002C 0002 014E 00A7 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 036E 014E 00A7 0015 0D79"));
        patterns.put( R.id.fragment0_4_1, toIrPattern("0000 006D 002C 0002 014E 00A7 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 036E 014E 00A7 0015 0D79"));
        patterns.put( R.id.fragment0_1_4, toIrPattern("0000 006D 002C 0002 014E 00A7 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 036E 014E 00A7 0015 0D79"));
        patterns.put( R.id.fragment0_4_2, toIrPattern("0000 006D 002C 0002 014E 00A7 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 036E 014E 00A7 0015 0D79"));
        patterns.put( R.id.fragment0_4_3, toIrPattern("0000 006D 002C 0002 014E 00A7 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 036E 014E 00A7 0015 0D79"));
        patterns.put( R.id.fragment0_5_1, toIrPattern("0000 006D 002C 0002 014E 00A7 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 036E 014E 00A7 0015 0D79"));
        patterns.put( R.id.fragment0_6_2, toIrPattern("0000 006D 002C 0002 014E 00A7 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 036E 014E 00A7 0015 0D79"));
        patterns.put( R.id.fragment0_5_2, toIrPattern("0000 006D 002C 0002 014E 00A7 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 036E 014E 00A7 0015 0D79"));
        patterns.put( R.id.fragment0_6_3, toIrPattern("0000 006D 002C 0002 014E 00A7 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 036E 014E 00A7 0015 0D79"));

        // On older devices initIrda runs only when the "irda" service exists, and hasConsumerIr
        // then tells whether write_irsend was found. Otherwise the send path returns early at the
        // hasConsumerIr check before it touches the uninitialised reflection fields.
        if( Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT ) {
            // Only sets consumerIrManager; hasConsumerIr keeps the feature flag read above.
            initConsumerIr();
        } else if( Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT && getActivity().getSystemService("irda") != null ){
            initIrda();
            hasConsumerIr = irsendMethod != null;
        }
        // By the time this view is returned, patterns and the transmitter are set up, so no click
        // can arrive before they exist.
        return rootView;
    }

    /**
     * Adds nothing to the base lifecycle; transmit state is set up only in onCreateView and is not
     * refreshed here.
     */
    @Override
    public void onResume() {
        super.onResume();
    }
}
