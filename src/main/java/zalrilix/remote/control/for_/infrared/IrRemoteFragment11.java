/*
 * Turns a fixed set of button clicks into infrared transmissions. onCreateView inflates the layout
 * and wires one button to page the ViewFlipper. It registers this fragment as the click listener
 * for the other buttons and fills patterns with each button id's string from parsePattern. It also
 * decides support: from the consumer-IR feature on API 19 and above, or from the presence of the
 * "irda" service below it, and then initialises the matching backend. onClick routes by API level
 * to sendConsumerIr or sendIrda; both look up the pattern by view id and show a toast when
 * irSupported is false.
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

public class IrRemoteFragment11 extends Fragment implements View.OnClickListener {

    /**
     * Keyed by button view id; each value is the comma-joined string built by parsePattern,
     * frequency first and durations after it.
     */
    SparseArray<String> patterns;
    /**
     * Set only by initIrda, below API 19; sendIrda invokes irdaMethod on it reflectively.
     */
    Object irService;
    Method irdaMethod;
    /**
     * Set by initConsumerIr on every device at API 19 or above, including devices without the IR
     * feature.
     */
    ConsumerIrManager consumerIr;
    Button button;View rootView;
    Animation fadeInAnimation;
    Animation fadeOutAnimation;
    ViewFlipper vf;
    /**
     * Boxed flag set in onCreateView; both send methods unbox it, so it must be assigned before
     * any click reaches them.
     */
    Boolean irSupported;


    /**
     * Splits the stored string on commas: element 0 is the carrier frequency and the rest become
     * the timing array. The trailing comma left by parsePattern yields no empty element, because
     * String.split drops trailing empty strings. A null pattern with support present does nothing,
     * and without support a toast is shown.
     */
    @TargetApi(Build.VERSION_CODES.M)
    private void sendConsumerIr(View v) {
        String pattern = patterns.get(v.getId());
        if ((pattern != null) && irSupported) {
            String[] pats = pattern.split(",");
            // One slot shorter than the tokens because token 0 is the frequency; for example
            // "41451,832,832," gives frequency 41451 and pat {832, 832}.
            int[] pat = new int[pats.length - 1];
            for (int i = 0; i < pat.length; i++) {
                pat[i] = Integer.parseInt(pats[i + 1]);
                Log.d("PATTERN", pats[i + 1]);
            }
            // NumberFormatException from parsing the frequency is a subclass of
            // IllegalArgumentException, so it is caught here along with transmit's own argument
            // errors; either way it is only logged.
            try {
                consumerIr.transmit(Integer.parseInt(pats[0]), pat);
                consumerIr.transmit(Integer.parseInt(pats[0]), pat);
                Log.d("FREQ", pats[0]);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        } else if (!irSupported) {
            Toast.makeText(getActivity().getApplicationContext(), getString(R.string.text_ir_blaster_unavailable), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Passes the stored comma string unchanged as the single String argument of write_irsend, and
     * only logs the three reflective failures. It relies on initIrda having set irdaMethod, which
     * happens only below API 19 when the irda service exists.
     */
    private void sendIrda(View v) {
        String pattern = patterns.get(v.getId());
        if ((pattern != null) && irSupported) {
            try {
                irdaMethod.invoke(irService, pattern);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        } else if (!irSupported) {
            Toast.makeText(getActivity().getApplicationContext(), getString(R.string.text_ir_blaster_unavailable), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Converts a space-separated hex pattern into "frequency,d1,d2,...," ending with a trailing
     * comma. The first four tokens are a header, and every later token is parsed as hex. It is
     * multiplied by 26 on API 19 from release 4.4.3, on API 20 and above, or on HTC devices. Input
     * with fewer than four tokens makes remove(0) throw IndexOutOfBoundsException.
     */
    protected String parsePattern(String pattern) {
        String out = "";
        // Copied into an ArrayList because the list from Arrays.asList is fixed-size and its
        // remove and add would throw UnsupportedOperationException.
        List<String> array = new ArrayList<>(Arrays.asList(pattern.split(" ")));

        // first is type -> remove
        array.remove(0);
        // second is frequency -> read and remove
        int freq = Integer.parseInt(array.remove(0), 16);
        // next two entries are skipped
        array.remove(0);
        array.remove(0);
        // ...and convert the data from hex to decimal
        for (int i = 0; i < array.size(); i++) {
            // On API 19 before 4.4.3 the hex values are passed through unchanged as counts; later
            // API 19 releases, API 20 and above, or HTC devices get the scaling below, and any other
            // device gets the decimal counts.
            if ((Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT) && (Build.VERSION.RELEASE.compareTo("4.4.3") < 0)) {
            	// compareTo is lexicographic on the release string, so "4.4.2" sorts before
            	// "4.4.3" and "4.4.4" after it. Here "0020" becomes "32", while the scaled branch
            	// below gives 32 * 26 = 832.
            	array.set(i, Integer.toString(Integer.parseInt(array.get(i), 16)));
            } 
            else if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) || Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
                // newer devices expect durations in microseconds
                array.set(i, Integer.toString(Integer.parseInt(array.get(i), 16) * 26));
            }
            else {
                // Reached only below API 19 on non-HTC devices, since the previous test accepts
                // every SDK_INT of 19 or more.
                array.set(i, Integer.toString(Integer.parseInt(array.get(i), 16)));
            }
        }
        // insert frequency at the beginning
        array.add(0, Integer.toString((int) (1000000 / (freq * 0.241246))));
        // and put all elements in output String
        for (String s : array) {
            // Every element, including the last, is followed by a comma. The frequency prepended
            // above is truncated by the int cast; for example, a frequency word of 0x64 = 100
            // gives 1000000 / (100 * 0.241246) ≈ 41451.5, stored as 41451.
            out += s + ",";
        }
        return out;
    }

    /**
     * Only fetches the manager and never checks the IR feature, so irSupported alone guards
     * transmission.
     */
    @TargetApi(Build.VERSION_CODES.M)
    public void initConsumerIr() {
        consumerIr = (ConsumerIrManager) getActivity().getSystemService(Context.CONSUMER_IR_SERVICE);
    }

    /**
     * Looks up write_irsend(String) by reflection on the "irda" service. If the service is absent,
     * getClass throws; if the method is missing, irdaMethod stays null and irSupported is cleared.
     */
    public void initIrda() {
        irService = getActivity().getSystemService("irda");
        Class<?> c = irService.getClass();
        Class<?>[] paramTypes = new Class[]{String.class};
        try {
            irdaMethod = c.getMethod("write_irsend", paramTypes);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
            // With irSupported false, sendIrda shows the unavailable toast instead of invoking the
            // null method.
            irSupported = false;
        }
    }

    /**
     * Handles every button registered with setOnClickListener(this). The second test is the exact
     * complement of the first, so exactly one sender runs per click.
     */
    @Override
    public void onClick(View view) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            sendConsumerIr(view);
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            sendIrda(view);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        rootView = inflater.inflate(R.layout.fragment_remote_pager11, container, false);
        button = (Button) rootView.findViewById(R.id.button_next);
        
        vf = (ViewFlipper) rootView.findViewById(R.id.viewFlipper11);


        fadeInAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_in);
        fadeOutAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_out);

        vf.setInAnimation(fadeInAnimation);
        vf.setOutAnimation(fadeOutAnimation);

        // This separate listener only advances the flipper, so button_next never reaches onClick
        // and sends nothing.
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                vf.showNext();
            }
        });

        
        
        PackageManager packageManager = getActivity().getApplicationContext().getPackageManager();
        // On API 19 and above this is the final value; below API 19 it is overwritten by the irda
        // check near the end of this method.
        irSupported = packageManager.hasSystemFeature(PackageManager.FEATURE_CONSUMER_IR);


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


        //PATTERN DEFINITIONS
        patterns = new SparseArray<>();
        
        // Each string is parsed once here at view creation, so a malformed entry throws from
        // onCreateView rather than on click. Any registered id left out of patterns gets null from
        // patterns.get, and its click sends nothing.
        patterns.put(2131755294, parsePattern("0000 0073 0000 000A 0020 0020 0040 0020 0020 0020 0020 0040 0040 0040 0040 0020 0020 0020 0020 0020 0020 0040 0040 0CC5"));
        patterns.put(2131755295, parsePattern("0000 0073 0000 000A 0020 0020 0040 0020 0020 0020 0020 0040 0040 0040 0040 0040 0020 0020 0040 0020 0020 0020 0020 0CC5"));
        patterns.put(2131755293, parsePattern("0000 0073 0000 000A 0020 0020 0040 0020 0020 0020 0020 0040 0040 0040 0040 0040 0020 0020 0020 0020 0040 0020 0020 0CC5"));
        patterns.put(2131755296, parsePattern("0000 0073 0000 000B 0020 0020 0040 0020 0020 0020 0020 0040 0040 0040 0040 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0CA4"));
        patterns.put(2131755297, parsePattern("0000 0073 0000 000A 0020 0020 0040 0020 0020 0020 0020 0040 0040 0040 0040 0020 0020 0040 0040 0020 0020 0020 0020 0CC5"));
        patterns.put(2131755298, parsePattern("0000 0073 0000 000A 0020 0020 0040 0020 0020 0020 0020 0040 0040 0040 0040 0020 0020 0040 0040 0020 0020 0040 0020 0CA4"));
        patterns.put(2131755299, parsePattern("0000 0073 0000 0009 0020 0020 0040 0020 0020 0020 0020 0040 0040 0040 0040 0020 0020 0040 0040 0040 0040 0CC5"));
        patterns.put(2131755300, parsePattern("0000 0073 0000 000A 0020 0020 0040 0020 0020 0020 0020 0040 0040 0040 0040 0020 0020 0040 0040 0040 0020 0020 0020 0CA4"));
        patterns.put(2131755301, parsePattern("0000 0073 0000 000A 0020 0020 0040 0020 0020 0020 0020 0040 0040 0040 0040 0020 0020 0040 0020 0020 0040 0020 0020 0CC5"));
        patterns.put(2131755302, parsePattern("0000 0073 0000 000A 0020 0020 0040 0020 0020 0020 0020 0040 0040 0040 0040 0020 0020 0040 0020 0020 0040 0040 0020 0CA4"));
        patterns.put(2131755303, parsePattern("0000 0073 0000 000A 0020 0020 0040 0020 0020 0020 0020 0040 0040 0040 0040 0020 0020 0040 0020 0020 0020 0020 0040 0CC5"));
        patterns.put(2131755304, parsePattern("0000 0073 0000 000B 0020 0020 0040 0020 0020 0020 0020 0040 0040 0040 0040 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0CA4"));
        patterns.put(2131755306, parsePattern("0000 0073 0000 000A 0020 0020 0040 0020 0020 0020 0020 0040 0040 0040 0040 0040 0040 0020 0020 0020 0020 0040 0020 0CA4"));
        patterns.put(2131755309, parsePattern("0000 0073 0000 000A 0020 0020 0040 0020 0020 0020 0020 0040 0040 0040 0020 0020 0040 0040 0040 0020 0020 0020 0020 0CC5"));
        patterns.put(2131755316, parsePattern("0000 0073 0000 000A 0020 0020 0040 0020 0020 0020 0020 0040 0040 0040 0020 0020 0040 0020 0020 0040 0020 0020 0040 0CC5"));
        patterns.put(2131755310, parsePattern("0000 0073 0000 000A 0020 0020 0040 0020 0020 0020 0020 0040 0040 0040 0020 0020 0040 0020 0020 0040 0040 0040 0020 0CA4"));
        patterns.put(2131755317, parsePattern("0000 0073 0000 000A 0020 0020 0040 0020 0020 0020 0020 0040 0040 0040 0020 0020 0040 0040 0040 0020 0020 0040 0020 0CA4"));
        patterns.put(2131755319, parsePattern("0000 0073 0000 000B 0020 0020 0040 0020 0020 0020 0020 0040 0040 0040 0020 0020 0040 0020 0020 0040 0020 0020 0020 0020 0020 0CA4"));
        patterns.put(2131755313, parsePattern("0000 0073 0000 000B 0020 0020 0040 0020 0020 0020 0020 0040 0040 0040 0020 0020 0040 0020 0020 0040 0020 0020 0020 0020 0020 0CA4"));
        patterns.put(2131755312, parsePattern("0000 0073 0000 000A 0020 0020 0040 0020 0020 0020 0020 0040 0040 0040 0020 0020 0040 0020 0020 0040 0020 0020 0040 0CC5"));
        patterns.put(2131755314, parsePattern("0000 0073 0000 000A 0020 0020 0040 0020 0020 0020 0020 0040 0040 0040 0020 0020 0040 0040 0040 0020 0020 0020 0020 0CC5"));
        patterns.put(2131755308, parsePattern("0000 0073 0000 000A 0020 0020 0040 0020 0020 0020 0020 0040 0040 0040 0020 0020 0040 0020 0020 0040 0040 0040 0020 0CA4"));
        patterns.put(2131755318, parsePattern("0000 0073 0000 000A 0020 0020 0040 0020 0020 0020 0020 0040 0040 0040 0020 0020 0040 0040 0040 0020 0020 0040 0020 0CA4"));
        patterns.put(2131755320, parsePattern("0000 0073 0000 000A 0020 0020 0040 0020 0020 0020 0020 0040 0040 0040 0040 0040 0040 0040 0020 0020 0020 0020 0020 0CA4"));
        patterns.put(2131755321, parsePattern("0000 0073 0000 000A 0020 0020 0040 0020 0020 0020 0020 0040 0040 0040 0040 0040 0020 0020 0040 0020 0020 0040 0020 0CA4"));
        patterns.put(2131755322, parsePattern("0000 0073 0000 0009 0020 0020 0040 0020 0020 0020 0020 0040 0040 0040 0040 0040 0020 0020 0040 0040 0040 0CC5"));
        patterns.put(2131755323, parsePattern("0000 0073 0000 000A 0020 0020 0040 0020 0020 0020 0020 0040 0040 0040 0040 0040 0020 0020 0040 0040 0020 0020 0020 0CA4"));
         
        // consumerIr is created whenever API is 19 or above, even without the IR feature; below 19
        // the feature is never reported, so support follows the presence of the irda service.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            initConsumerIr();
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
           irSupported = getActivity().getSystemService("irda") != null;
           // initIrda runs only when the service exists, since it calls getClass on the object
           // getSystemService returns.
           if (irSupported)
        	    initIrda();
        }

        return rootView;
    }
    /**
     * Only delegates to the superclass; no IR state is refreshed on resume.
     */
    @Override
    public void onResume() {
    	super.onResume();
    	
    	
    	
    }

 
 
}
