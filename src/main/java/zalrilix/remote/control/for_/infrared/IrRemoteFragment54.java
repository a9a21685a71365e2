/*
 * Shows a TV remote control screen and sends an infrared code whenever one of its buttons is
 * clicked. onCreateView inflates the layout and wires a next button that pages a ViewFlipper with
 * fade animations. It also registers this fragment as the click listener of the remote buttons and
 * fills patterns with each button id's code, converted once from Pronto hex text by
 * convertPattern. It then prepares one of two transports by SDK level: ConsumerIrManager from 19
 * up, or a write_irsend method found by reflection on the irda system service below 19. onClick
 * picks the matching transmit method by the same SDK test, so onCreateView must run before any
 * click, and hasConsumerIr gates both paths and shows a hint toast when false.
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
import android.view.View.OnClickListener;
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
 * Keeps its view references, code table and transport handles in package-private fields that
 * onCreateView assigns and the transmit methods read.
 */
public class IrRemoteFragment54 extends Fragment implements OnClickListener {
    Button nextButton;
    ViewFlipper flipper;
    Animation fadeInAnimation, fadeOutAnimation;
    /**
     * Maps a button view id to its code as "frequency,duration,...," text produced by
     * convertPattern; an id with no entry yields null.
     */
    SparseArray<String> patterns;
    /**
     * Used below SDK 19 only: the irda system service object and its reflected
     * write_irsend(String) method, both null until initIrda finds them.
     */
    Object irService;
    Method irsendMethod;
    /**
     * True when a transmit may go ahead. From SDK 19 it is the consumer IR system feature flag;
     * below 19 onCreateView overwrites it with whether write_irsend was found. It is a boxed
     * Boolean, so reading it in a transmit method before onCreateView has run would throw a
     * NullPointerException on unboxing.
     */
    Boolean hasConsumerIr;
    /**
     * Set by initConsumerIr from SDK 19 on; it stays null below 19, where onClick never reaches
     * transmitConsumerIr.
     */
    ConsumerIrManager consumerIrManager;
    View rootView;

	/**
	 * Sends the clicked button's code through ConsumerIrManager. A missing pattern returns without
	 * sending. The toast depends only on the flag, so it also shows for an id without a pattern on
	 * a device lacking the feature, but an unknown id on a capable device returns silently.
	 */
	@TargetApi(23)
    private void transmitConsumerIr(View v){
        String patternStr = patterns.get(v.getId());

        if (patternStr == null || !hasConsumerIr) {
            if(!hasConsumerIr) {
                Toast.makeText(getActivity().getApplicationContext(), getString(R.string.hint_no_consumer_ir), Toast.LENGTH_LONG).show();
            }
            return;
        }

        // The text from convertPattern ends in a comma, and String.split drops trailing empty
        // strings, so values holds exactly the frequency followed by the durations. For example
        // "38028,8892,4446,546," gives values of length 4 and a pattern of 3 durations.
        String[] values = patternStr.split(",");
        // Index 0 is the carrier frequency, so the pattern array is one shorter and is filled from
        // index 1 on. A non-numeric duration throws NumberFormatException here, outside the try,
        // and it reaches the caller.
        int[] pattern = new int[values.length - 1];
        for(int i = 0; i < pattern.length; i++){
            pattern[i] = Integer.parseInt(values[i+1]);
            Log.d("PATTERN", values[i+1]);
        }

        try {
            // The same frequency and pattern are sent twice in a row, so one click emits the frame
            // two times. Only parsing values[0] and the two transmits sit inside the try.
            // NumberFormatException extends IllegalArgumentException, so a bad frequency is caught
            // as well as any IllegalArgumentException from transmit. If the first transmit throws,
            // the second is skipped and nothing is logged.
            consumerIrManager.transmit(Integer.parseInt(values[0]), pattern);
            consumerIrManager.transmit(Integer.parseInt(values[0]), pattern);
            Log.d("FREQ", values[0]);
        }
        catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
    }
    /**
     * Sends the clicked button's code below SDK 19 by invoking write_irsend on the irda service
     * with the stored text unchanged, trailing comma included, instead of parsing it into numbers.
     */
    private void transmitIrda(View v){
        String patternStr = patterns.get(v.getId());
        // This path checks the same hasConsumerIr flag as the ConsumerIrManager path. irsendMethod
        // is only assigned when initIrda ran and found the method. Below SDK 19 the flag is set
        // only when irsendMethod was found, so the invoke below never sees a null method.
        if (patternStr == null || !hasConsumerIr) {
            if(!hasConsumerIr) {
                Toast.makeText(getActivity().getApplicationContext(), getString(R.string.hint_no_consumer_ir), Toast.LENGTH_LONG).show();
            }
            return;
        }
        try {
            // Reflection failures are printed and swallowed, so a failed send shows no toast and
            // changes no state. An exception thrown inside write_irsend itself arrives wrapped in
            // InvocationTargetException.
            irsendMethod.invoke(irService, patternStr);
        }
        catch (IllegalArgumentException e) {
            e.printStackTrace();
        }catch (IllegalAccessException e) {
            e.printStackTrace();
        }catch (InvocationTargetException e) {
            e.printStackTrace();
        }
    }

    // Converts a Pronto hex code into "frequency,duration,duration,..."
    protected String convertPattern(String s) {
		// Reads the words as a leading word that is dropped, a hex frequency code, two more
		// dropped words, then every remaining word as a hex duration. The dropped words do not
		// bound the loop, so every word after the fourth is converted. An input with fewer than
		// four words throws IndexOutOfBoundsException from remove, and a word that is not hex
		// throws NumberFormatException.
		List<String> list = new ArrayList<String>(Arrays.asList(s.split(" ")));
		list.remove(0);
		// For every code in this class the second word is 006D, so freqCode is 109.
		int freqCode = Integer.parseInt(list.remove(0), 16);
		list.remove(0);
		list.remove(0);
		// For example, 0156 is 342, which becomes 8892 after multiplying by 26, and 0015 is 21,
		// which becomes 546. On the branches without the multiplier they stay 342 and 21.
		for (int i = 0; i < list.size(); i++) {
			// On SDK 19 before 4.4.3 the durations stay in carrier cycles. On 4.4.3 and above, or
			// on HTC devices, each value is multiplied by 26, which is about one cycle in
			// microseconds at 38 kHz. On other devices below 19, the durations stay in carrier cycles.
			if (Build.VERSION.SDK_INT == 19 && Build.VERSION.RELEASE.compareTo("4.4.3") < 0) {
				list.set(i, Integer.toString(Integer.parseInt(list.get(i), 16)));
			} else if (Build.VERSION.SDK_INT >= 19 || Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
				list.set(i, Integer.toString(Integer.parseInt(list.get(i), 16) * 26));
			} else {
				list.set(i, Integer.toString(Integer.parseInt(list.get(i), 16)));
			}
		}
		// The frequency is put in front only after the loop, so it is not run through the duration
		// conversion. With freqCode 109: 109 × 0.241246 = 26.2958, and 1000000 / 26.2958 truncates
		// to 38028. A freqCode of 0 gives a double infinity, which the int cast turns into
		// Integer.MAX_VALUE.
		list.add(0, Integer.toString((int) (1000000 / (freqCode * 0.241246))));
		String stringPat = "";
		// Every element, the last one included, is followed by a comma, so the result ends in ",".
		// transmitConsumerIr relies on split discarding the empty tail, while transmitIrda passes
		// it on as is.
		for (Iterator<String> iterator = list.iterator(); iterator.hasNext();) {
			String e = iterator.next();
			stringPat += e + ",";
		}
		return stringPat;
	}
    
    @TargetApi(23)
    public void initConsumerIr() {
    	// Called from onCreateView on SDK 19 and later. The result is not checked for null here,
    	// and transmitConsumerIr only uses it after its hasConsumerIr test passes.
    	consumerIrManager = (ConsumerIrManager) getActivity().getSystemService(Context.CONSUMER_IR_SERVICE);
    }
	

    public void initIrda() {
        // irService must be non-null, since getClass is called on it at once; onCreateView calls
        // this only after checking that the irda service exists.
        irService = getActivity().getSystemService("irda");
        Class<?> irdaServiceClass = irService.getClass();
        Class[] irdaParams = new Class[1];
        irdaParams[0] = String.class;
        try {
			// Looks up a public write_irsend(String) on the service's runtime class. If it is
			// absent, the exception is printed and irsendMethod keeps its previous value, null on
			// the first call, which onCreateView then turns into the hasConsumerIr flag.
			irsendMethod = irdaServiceClass.getMethod("write_irsend", irdaParams);
		} catch (NoSuchMethodException e) {
			e.printStackTrace();
		}
    }

	@Override
	public void onClick(View v) {
		// The two branches cover every SDK level, so each click goes to exactly one transport, the
		// same one onCreateView initialised.
		if(android.os.Build.VERSION.SDK_INT >= 19){
			transmitConsumerIr(v);
		}
		else if(android.os.Build.VERSION.SDK_INT < 19){
			transmitIrda(v);
        }
	}

	@Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(
                R.layout.fragment_remote_tv, container, false);
        // The next button only advances the ViewFlipper and sends nothing; its own anonymous
        // listener bypasses this fragment's onClick.
        nextButton = (Button) rootView.findViewById(R.id.install_button);
        flipper = (ViewFlipper)rootView.findViewById(R.id.viewFlipper);
		// Both animations are set on the flipper before any page change, so each showNext fades
		// the old page out and the new one in.
		fadeInAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_in);
		fadeOutAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_out);
		flipper.setInAnimation(fadeInAnimation);
		flipper.setOutAnimation(fadeOutAnimation);
        nextButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                flipper.showNext();
            }
        });
        
        // Set before the transport setup below, which keeps this feature flag on SDK 19 and later
        // and replaces it below 19.
        hasConsumerIr = getActivity().getApplicationContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CONSUMER_IR);
        Button voldownButton = (Button) rootView.findViewById(R.id.voldown);
        // Each remote button, whether found by a named id or a numeric literal, is routed to this
        // fragment's onClick. If a button's id has no entry in patterns, the transmit methods
        // return without sending, and without a toast when hasConsumerIr is true.
        voldownButton.setOnClickListener(this);
        Button volupButton = (Button) rootView.findViewById(R.id.volup);
        volupButton.setOnClickListener(this);
        Button powerButton = (Button) rootView.findViewById(R.id.power);
        powerButton.setOnClickListener(this);
        Button powertvButton = (Button) rootView.findViewById(R.id.powertv);
        powertvButton.setOnClickListener(this);
        Button numButton = (Button) rootView.findViewById(R.id.num_1);
        numButton.setOnClickListener(this);
        numButton = (Button) rootView.findViewById(R.id.num_2);
        numButton.setOnClickListener(this);
        numButton = (Button) rootView.findViewById(R.id.num_3);
        numButton.setOnClickListener(this);
        numButton = (Button) rootView.findViewById(R.id.num_4);
        numButton.setOnClickListener(this);
        numButton = (Button) rootView.findViewById(R.id.num_5);
        numButton.setOnClickListener(this);
        numButton = (Button) rootView.findViewById(R.id.num_6);
        numButton.setOnClickListener(this);
        numButton = (Button) rootView.findViewById(R.id.num_7);
        numButton.setOnClickListener(this);
        numButton = (Button) rootView.findViewById(R.id.num_8);
        numButton.setOnClickListener(this);
        numButton = (Button) rootView.findViewById(R.id.num_9);
        numButton.setOnClickListener(this);
        numButton = (Button) rootView.findViewById(R.id.num_0);
        numButton.setOnClickListener(this);
        numButton = (Button) rootView.findViewById(2131755307);
        numButton.setOnClickListener(this);
        numButton = (Button) rootView.findViewById(2131755308);
        numButton.setOnClickListener(this);
        numButton = (Button) rootView.findViewById(2131755309);
        numButton.setOnClickListener(this);
        numButton = (Button) rootView.findViewById(2131755310);
        numButton.setOnClickListener(this);
        numButton = (Button) rootView.findViewById(2131755312);
        numButton.setOnClickListener(this);
        numButton = (Button) rootView.findViewById(R.id.exit);
        numButton.setOnClickListener(this);
        numButton = (Button) rootView.findViewById(2131755314);
        numButton.setOnClickListener(this);
        numButton = (Button) rootView.findViewById(R.id.volup_led);
        numButton.setOnClickListener(this);
        numButton = (Button) rootView.findViewById(R.id.voldown_led);
        numButton.setOnClickListener(this);
        numButton = (Button) rootView.findViewById(2131755318);
        numButton.setOnClickListener(this);
        numButton = (Button) rootView.findViewById(R.id.info);
        numButton.setOnClickListener(this);
        numButton = (Button) rootView.findViewById(2131755320);
        numButton.setOnClickListener(this);
        numButton = (Button) rootView.findViewById(2131755321);
        numButton.setOnClickListener(this);
        numButton = (Button) rootView.findViewById(2131755322);
        numButton.setOnClickListener(this);
        numButton = (Button) rootView.findViewById(2131755323);
        numButton.setOnClickListener(this);

        // The table is rebuilt on every onCreateView, so all codes are converted again for the
        // current device. Clicks are dispatched on the main thread after onCreateView returns, so
        // the listeners registered above never see patterns before it is filled.
        patterns = new SparseArray<String>();
        // Every entry uses the same Pronto layout, so convertPattern applies one frequency code
        // and one duration scale to all of them. A second put under an id already present replaces
        // the first entry.
        patterns.put(R.id.volup,  //VOLUP
		    convertPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 05FE 0156 0055 0015 0E50"));
        patterns.put(R.id.voldown, //VOLDOWN
		    convertPattern("0000 006D 0022 0002 0155 00AC 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 05FD 0155 0055 0015 0E4C"));
        patterns.put(R.id.power,  //POWER
		    convertPattern("0000 006D 0022 0002 0156 00AC 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 05FF 0156 0055 0015 0E50"));
        patterns.put(R.id.num_1,  // 1
        convertPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 05FC 0155 0055 0015 0E4C"));
        patterns.put(R.id.num_2,  // 2
        convertPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 05FC 0155 0055 0015 0E4C"));
        patterns.put(R.id.num_3,  // 3
        convertPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 05FD 0155 0055 0015 0E4C"));
        patterns.put(R.id.num_4,  // 4
        convertPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 05FC 0156 0055 0015 0E4C"));
        patterns.put(R.id.num_5,  // 5
        convertPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 05FC 0155 0055 0015 0E4C"));
        patterns.put(R.id.num_6,  // 6
        convertPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 05FD 0155 0055 0015 0E4C"));
        patterns.put(R.id.num_7,  // 7
        convertPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 05FC 0155 0055 0015 0E4C"));
        patterns.put(R.id.num_8,  // 8
        convertPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 05FC 0155 0055 0015 0E4C"));
        patterns.put(R.id.num_9,  // 9
        convertPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 05FD 0155 0055 0015 0E4C"));
        patterns.put(R.id.powertv,  //POWER_TV
		    convertPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 05FC 0155 0055 0015 0E4C"));
        patterns.put(2131755309,
        convertPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 05FD 0155 0055 0015 0E4C"));
        patterns.put(R.id.volup_led,  // VOLUP_LED
        convertPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 05FC 0155 0055 0015 0E4C"));
        patterns.put(2131755310,
        convertPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 05FC 0156 0055 0015 0E4C"));
        patterns.put(R.id.voldown_led, // VOLDOWN_LED
           convertPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 05FC 0156 0055 0015 0E4B"));
        patterns.put(R.id.info,  // INFO
        convertPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 06A5 0156 0055 0015 0E4B"));
        patterns.put(R.id.exit,  // EXIT
        convertPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 06A6 0156 0055 0015 0E4B"));
        patterns.put(2131755312,
        convertPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 06A5 0156 0055 0015 0E4B"));
        patterns.put(2131755314,
        convertPattern("0000 006D 0022 0002 0156 00AC 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 06A6 0156 0055 0015 0E4B"));
        patterns.put(2131755308,
        convertPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 06A5 0156 0055 0015 0E4C"));
        patterns.put(2131755318,
        convertPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 06A5 0156 0055 0015 0E4B"));

        // The transport is initialised once per view creation, matching the branch in onClick.
        // Below SDK 19, irda is only initialised when the irda service exists, and the flag then
        // records whether write_irsend was found. Otherwise irService and irsendMethod stay null,
        // and transmitIrda returns early because of the flag.
        if(android.os.Build.VERSION.SDK_INT >= 19){
        	initConsumerIr();
        }
        else if(android.os.Build.VERSION.SDK_INT < 19) {
        	if(getActivity().getSystemService("irda") != null) {
        		initIrda();
        	}
        	hasConsumerIr = irsendMethod != null;
        }
        return rootView;
    }
    /**
     * Adds nothing to the base class behaviour; no transport or table state is refreshed on
     * resume.
     */
    @Override
    public void onResume() {
        super.onResume();
    }
}
