/*
 * Shows paged remote-control keys and turns each key press into an infrared burst. onCreateView
 * inflates the layout and wires the page button and every key button. It converts a hex pulse
 * string per key into a comma-separated "frequency,duration,...," string, stores it in
 * patternCodes under that button's view id, and then sets up one IR backend chosen by SDK level.
 * onClick routes on the same SDK test: API 19 and up parses the string into ints for
 * ConsumerIrManager, while older releases hand the string to a "write_irsend" method found by
 * reflection on the "irda" system service. Both send paths rely on onCreateView having filled
 * patternCodes and the backend fields first.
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
 * The fragment is the click listener for every key button; the page button has its own anonymous
 * listener, so pressing it never reaches onClick.
 */
public class IrRemoteFragment73 extends Fragment implements View.OnClickListener {

    Button nextButton;
    ViewFlipper flipper;
    Animation fadeInAnimation;
    Animation fadeOutAnimation;
    View rootView;

    /**
     * Keyed by button view id; each value is buildPattern output with the carrier frequency first,
     * then durations, every item followed by a comma, for example "38028,884,884,".
     */
    SparseArray<String> patternCodes;

    /**
     * Set only in onCreateView, and unboxed by transmitConsumerIr on each press.
     */
    Boolean hasConsumerIr;
    /**
     * Assigned only by initConsumerIr, which runs on API 19 and up; it stays null on older
     * releases.
     */
    ConsumerIrManager consumerIrManager;

    /**
     * These two are filled only by initIrdaService below API 19. writeIrsendMethod stays null when
     * the service or its method is absent, and sendViaIrda treats that null as "no transmitter".
     */
    Object irdaService;
    Method writeIrsendMethod;
	
	// Creating UI
	@Override
	public View onCreateView (LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        rootView = inflater.inflate(R.layout.fragment_flipper_keys, container, false);

        nextButton = (Button) rootView.findViewById(R.id.btn_next_page);
        flipper = (ViewFlipper) rootView.findViewById(R.id.keys_flipper);

        fadeInAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_in);
        fadeOutAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_out);

        flipper.setInAnimation(fadeInAnimation);
        flipper.setOutAnimation(fadeOutAnimation);


        // showNext cycles through the flipper's pages and wraps from the last page back to the
        // first, using the fade animations set above.
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                flipper.showNext();
            }
        });

        // This flag gates every send and the "no transmitter" toast in the ConsumerIrManager path.
        hasConsumerIr = getActivity().getApplicationContext().getPackageManager().hasSystemFeature("android.hardware.consumerir");

        Button button;
        // Each id registered here must also be a key in patternCodes below; a registered id with
        // no pattern sends nothing and shows no toast on the API 19+ path.
        button = (Button) rootView.findViewById(2131755295); button.setOnClickListener(this);
        button = (Button) rootView.findViewById(2131755294); button.setOnClickListener(this);
        button = (Button) rootView.findViewById(2131755293); button.setOnClickListener(this);
        button = (Button) rootView.findViewById(2131755306); button.setOnClickListener(this);
        button = (Button) rootView.findViewById(2131755296); button.setOnClickListener(this);
        button = (Button) rootView.findViewById(2131755297); button.setOnClickListener(this);
        button = (Button) rootView.findViewById(2131755298); button.setOnClickListener(this);
        button = (Button) rootView.findViewById(2131755299); button.setOnClickListener(this);
        button = (Button) rootView.findViewById(2131755300); button.setOnClickListener(this);
        button = (Button) rootView.findViewById(2131755301); button.setOnClickListener(this);
        button = (Button) rootView.findViewById(2131755302); button.setOnClickListener(this);
        button = (Button) rootView.findViewById(2131755303); button.setOnClickListener(this);
        button = (Button) rootView.findViewById(2131755304); button.setOnClickListener(this);
        button = (Button) rootView.findViewById(2131755305); button.setOnClickListener(this);
        button = (Button) rootView.findViewById(2131755307); button.setOnClickListener(this);
        button = (Button) rootView.findViewById(2131755308); button.setOnClickListener(this);
        button = (Button) rootView.findViewById(2131755309); button.setOnClickListener(this);
        button = (Button) rootView.findViewById(2131755310); button.setOnClickListener(this);
        button = (Button) rootView.findViewById(2131755312); button.setOnClickListener(this);
        button = (Button) rootView.findViewById(2131755313); button.setOnClickListener(this);
        button = (Button) rootView.findViewById(2131755314); button.setOnClickListener(this);
        button = (Button) rootView.findViewById(2131755316); button.setOnClickListener(this);
        button = (Button) rootView.findViewById(2131755317); button.setOnClickListener(this);
        button = (Button) rootView.findViewById(2131755318); button.setOnClickListener(this);
        button = (Button) rootView.findViewById(2131755319); button.setOnClickListener(this);
        button = (Button) rootView.findViewById(2131755320); button.setOnClickListener(this);
        button = (Button) rootView.findViewById(2131755321); button.setOnClickListener(this);
        button = (Button) rootView.findViewById(2131755322); button.setOnClickListener(this);
        button = (Button) rootView.findViewById(2131755323); button.setOnClickListener(this);

		// set pattern codes for all buttons
        patternCodes = new SparseArray<String>();

        // Each source string is hex words separated by single spaces; buildPattern drops the first
        // word, reads the second as a carrier divisor, drops the next two and converts the rest
        // into durations.
        patternCodes.put(2131755294, buildPattern("0000 006D 000B 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0044 0044 0022 0022 0044 0022 0022 0044 0022 0022 0A40"));
        patternCodes.put(2131755295, buildPattern("0000 006D 000B 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0044 0044 0022 0022 0044 0022 0022 0044 0044 0022 0A40"));
        patternCodes.put(2131755293, buildPattern("0000 006D 000C 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0044 0022 0022 0022 0022 0A40"));
        patternCodes.put(2131755296, buildPattern("0000 006D 000C 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0044 0044 0022 0022 0022 0022 0022 0022 0022 0022 0044 0022 0A40"));
        patternCodes.put(2131755297, buildPattern("0000 006D 000B 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0044 0044 0022 0022 0022 0022 0022 0022 0044 0044 0A40"));
        patternCodes.put(2131755298, buildPattern("0000 006D 000C 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0044 0044 0022 0022 0022 0022 0022 0022 0044 0022 0022 0022 0A40"));
        patternCodes.put(2131755299, buildPattern("0000 006D 000B 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0044 0044 0022 0022 0022 0022 0044 0044 0022 0022 0A40"));
        patternCodes.put(2131755300, buildPattern("0000 006D 000B 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0044 0044 0022 0022 0022 0022 0044 0044 0044 0022 0A40"));
        patternCodes.put(2131755301, buildPattern("0000 006D 000B 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0044 0044 0022 0022 0022 0022 0044 0022 0022 0044 0A40"));
        patternCodes.put(2131755302, buildPattern("0000 006D 000C 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0044 0044 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0A40"));
        patternCodes.put(2131755303, buildPattern("0000 006D 000B 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0044 0044 0022 0022 0044 0044 0022 0022 0022 0022 0A40"));
        patternCodes.put(2131755304, buildPattern("0000 006D 000B 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0044 0044 0022 0022 0044 0044 0022 0022 0044 0022 0A40"));
        patternCodes.put(2131755306, buildPattern("0000 006D 000C 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0044 0044 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0A40"));
        patternCodes.put(2131755305, buildPattern("0000 006D 000A 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0044 0044 0044 0044 0022 0022 0044 0044 0A40"));
        patternCodes.put(2131755307, buildPattern("0000 006D 000B 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0044 0044 0022 0022 0044 0022 0022 0022 0022 0044 0A40"));
        patternCodes.put(2131755309, buildPattern("0000 006D 000B 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0044 0044 0044 0044 0022 0022 0022 0022 0022 0022 0A40"));
        patternCodes.put(2131755316, buildPattern("0000 006D 000B 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0044 0044 0044 0044 0022 0022 0022 0022 0044 0022 0A40"));
        patternCodes.put(2131755310, buildPattern("0000 006D 000C 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0044 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0A40"));
        patternCodes.put(2131755317, buildPattern("0000 006D 000C 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0044 0022 0022 0044 0022 0022 0022 0022 0022 0022 0044 0022 0A40"));
        patternCodes.put(2131755319, buildPattern("0000 006D 000C 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0044 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0A40"));
        patternCodes.put(2131755313, buildPattern("0000 006D 000B 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0044 0022 0022 0022 0022 0044 0044 0044 0044 0022 0A40"));
        patternCodes.put(2131755312, buildPattern("0000 006D 000A 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0044 0044 0044 0044 0044 0044 0044 0022 0A40"));
        patternCodes.put(2131755314, buildPattern("0000 006D 000A 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0044 0044 0044 0044 0044 0022 0022 0044 0A40"));
        patternCodes.put(2131755308, buildPattern("0000 006D 000A 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0044 0044 0044 0044 0044 0044 0022 0022 0A40"));
        patternCodes.put(2131755318, buildPattern("0000 006D 000B 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0044 0044 0044 0044 0022 0022 0044 0022 0022 0022 0A40"));
        patternCodes.put(2131755320, buildPattern("0000 006D 000B 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0044 0022 0022 0022 0022 0044 0022 0022 0044 0044 0A40"));
        patternCodes.put(2131755321, buildPattern("0000 006D 000B 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0044 0022 0022 0022 0022 0044 0044 0022 0022 0044 0A40"));
        patternCodes.put(2131755322, buildPattern("0000 006D 000B 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0044 0022 0022 0022 0022 0044 0044 0044 0022 0022 0A40"));
        patternCodes.put(2131755323, buildPattern("0000 006D 000B 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0044 0022 0022 0022 0022 0044 0022 0022 0044 0044 0A40"));

        // Choose which method to get IR access
        if (Build.VERSION.SDK_INT >= 19) {
	        // This must run after hasConsumerIr is set and before any key can be pressed, because
	        // transmitConsumerIr reads the manager field directly.
	        initConsumerIr();
		} else if (Build.VERSION.SDK_INT < 19) {
			initIrdaService();
		}

		// The backend is chosen before the view is returned, so the first click already finds its
		// fields set.
		return rootView;
	}

	// Sends the pattern through the ConsumerIrManager
	@TargetApi(23)
	private void transmitConsumerIr (View v) {
		// get pattern string from map
		String pattern = patternCodes.get(v.getId());
		
		// A known key on a device without the feature falls to the toast below; a missing pattern
		// on a device with the feature does nothing at all.
		if (pattern != null && hasConsumerIr) {
			// split drops the empty item after the trailing comma, so pattString is the frequency
			// followed by the durations; "38028,884,884," gives three items and a two-element
			// pattern_arr.
			String[]  pattString = pattern.split(",");
			int[] pattern_arr = new int[pattString.length - 1]; // hold pattern as int array

			for (int i=0; i < pattern_arr.length; ++i) {
				// The offset of one skips the frequency at index 0, so pattern_arr holds only
				// durations.
				pattern_arr[i] = Integer.parseInt(pattString[i + 1]);
				Log.d("PATTERN", pattString[i + 1]);
			}

			try {
				// The same burst is sent twice in a row; if the first call or the frequency parse
				// throws, the catch below logs it and the second send is skipped.
				consumerIrManager.transmit(Integer.parseInt(pattString[0]), pattern_arr);
				consumerIrManager.transmit(Integer.parseInt(pattString[0]), pattern_arr);
				Log.d("FREQ", pattString[0]);
			} catch (IllegalArgumentException e) {
				e.printStackTrace();
			}
		} else if (!hasConsumerIr) {
			// the device has no IR transmitter
			Toast.makeText(getActivity().getApplicationContext(), this.getString(R.string.no_ir_emitter_toast), Toast.LENGTH_LONG).show();

		}
	}
	
	/**
	 * On this pre-API-19 path the whole comma-separated string is passed unchanged; its durations
	 * come from buildPattern's older-device branch, so they are raw counts except on HTC devices,
	 * where they are multiplied by 26.
	 */
	private void sendViaIrda ( View v ) {		
		// get pattern string from map
		String pattern = patternCodes.get(v.getId());
		
		// The guard uses the resolved legacy service method, so without it nothing is
		// sent here and the toast is shown instead.
		if (pattern != null && writeIrsendMethod != null) {
			try {
				// Errors from reflection, and any exception thrown inside the service method
				// (wrapped in InvocationTargetException), are only printed, so a failed send gives
				// the user no feedback.
				writeIrsendMethod.invoke(irdaService, pattern);
			} catch (IllegalArgumentException e) {
				e.printStackTrace();
			} catch (IllegalAccessException e) {
				e.printStackTrace();
			} catch (InvocationTargetException e) {
				e.printStackTrace();
			}
		} else {
			// the device has no IR transmitter
			if (writeIrsendMethod == null) {
				Toast.makeText(getActivity().getApplicationContext(), this.getString(R.string.no_ir_emitter_toast), Toast.LENGTH_LONG).show();
			}
		}
	}

	/**
	 * Builds the frequency-first string; on API 19 with release 4.4.3 or later, "0000 006D 000B
	 * 0000 0022 0044" becomes "38028,884,1768,".
	 */
	protected String buildPattern ( String patternString ) {
    	String pattern = "";
    	
    	// removes beginning 0000 from array
    	List<String> words = new ArrayList<String>(Arrays.asList(patternString.split(" ")));
    	// The Arrays.asList result is copied into an ArrayList because the fixed-size list
    	// returned by asList does not support remove.
    	words.remove(0);
    	
    	// After the first removal the divisor sits at index 0, so it is read as radix 16 and taken
    	// out of the list in one step.
    	int freq = Integer.parseInt(words.remove(0), 16);
    	// The two words after the divisor are dropped unread, so every remaining word is treated
    	// as a duration whatever those words say.
    	words.remove(0);
    	words.remove(0);

    	// The second word is a carrier divisor; 0x006D = 109 gives conv = 109 * 0.241246 ≈ 26.296,
    	// and the frequency below becomes (int)(1000000 / 26.296) = 38028.
    	double conv = freq * 0.241246;
    	
    	// The loop only converts values already in words, so it must run after the four header
    	// words are removed and before the frequency is inserted.
    	for (int i = 0; i < words.size(); i++) {
    		// API 19 before 4.4.3 and older non-HTC devices take the raw counts, 4.4.3+ and HTC
    		// devices get them multiplied by 26
    		if (Build.VERSION.SDK_INT == 19 && Build.VERSION.RELEASE.compareTo("4.4.3") < 0){
    			// RELEASE is compared as text: "4.4.2" sorts before "4.4.3" and takes this raw
    			// branch, while "4.4.4" falls through to the next branch.
    			words.set(i, Integer.toString(Integer.parseInt(words.get(i), 16)));
    		} else if (Build.VERSION.SDK_INT >= 19 || Build.MANUFACTURER.equalsIgnoreCase("HTC")){
    			// For example 0x22 = 34 becomes 884; below API 19 this branch is reached only when
    			// the manufacturer is HTC, in any letter case.
    			words.set(i, Integer.toString(Integer.parseInt(words.get(i), 16) * 26));
    		} else {
    			words.set(i, Integer.toString(Integer.parseInt(words.get(i), 16)));
    		}
    	}
    	
    	// The frequency is inserted at index 0 after the loop so it is never scaled; the cast
    	// truncates the fraction.
    	words.add(0, Integer.toString((int)(1000000 / (conv))));
    	
    	
    	// Every item, the last included, gets a trailing comma; transmitConsumerIr's split
    	// tolerates this because the final empty item is discarded.
    	for (String frag : words) {
    		pattern += frag + ",";
    	}
		
    	return pattern;
    }
	
	@TargetApi(23)
	public void initConsumerIr() {
		// Reached only when SDK_INT is 19 or more; the manager it stores is the one both transmit
		// calls use.
		consumerIrManager = (ConsumerIrManager) getActivity().getSystemService(Context.CONSUMER_IR_SERVICE);
	}


	public void initIrdaService() {
		// If no "irda" service exists, this returns early and writeIrsendMethod stays null, so
		// each key press then shows the no-emitter toast.
		irdaService = getActivity().getSystemService("irda");
		if (irdaService == null) return;
		Class irdaClass = irdaService.getClass();
		Class[] paramTypes = new Class[1];
		
		paramTypes[0] = String.class;
		try {
			// getMethod matches only a public method taking exactly one String; a
			// NoSuchMethodException leaves the field null with the same toast outcome.
			writeIrsendMethod = irdaClass.getMethod("write_irsend", paramTypes);
		} catch (NoSuchMethodException e) {
			e.printStackTrace();
		}
	}	
	
	@Override
	public void onClick (View v) {
		// The same SDK threshold as in onCreateView keeps each press on the backend that was
		// actually set up.
		if (Build.VERSION.SDK_INT >= 19)
			transmitConsumerIr(v);
		else if (Build.VERSION.SDK_INT < 19)
			sendViaIrda(v);
	}

	// Resume application
	@Override
	public void onResume() {
		// Nothing is refreshed on resume; the patterns and the IR backend are set up in
		// onCreateView.
		super.onResume();

	}
}
