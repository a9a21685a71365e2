/*
 * Runs an infrared remote screen: onCreateView inflates the layout, sets up a flipper that pages
 * through button panels, and registers this fragment as the click handler for the remote buttons.
 * Each button's hex code string is converted once by toFrequencyPattern into a comma-separated
 * "carrier,duration,..." string and kept in patternsByButtonId under the button's view id. onClick
 * picks the send path by API level. From API 19 the string is parsed and sent through
 * ConsumerIrManager; below API 19 the whole string is passed by reflection to a write_irsend
 * method on the "irda" system service. hasIrEmitter gates both paths and turns a press into a
 * toast when no emitter is found, and onCreateView must run before any click because it fills the
 * map, the flag and the service handles.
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
import java.util.List;

/**
 * One instance is the shared click listener for every remote button and tells them apart only by
 * view id when looking up the pattern map.
 */
public class IrRemoteFragment17 extends Fragment implements OnClickListener {	
	
	/**
	 * Receiver for writeIrsendMethod, set only by initIrda on devices below API 19 where the irda
	 * service exists.
	 */
	Object irdaService = null;
	/**
	 * Public write_irsend(String) of irdaService's runtime class; it stays null on API 19 and up,
	 * where the ConsumerIrManager path is used instead.
	 */
	Method writeIrsendMethod = null;
	// stores all pattern objects by the ids of the buttons they correspond to
	SparseArray<String> patternsByButtonId;
	View rootView;
	/**
	 * Set by initConsumerIr from onCreateView on API 19 and up and read only by
	 * sendWithConsumerIr.
	 */
	ConsumerIrManager consumerIrManager;
	/**
	 * Boxed flag that both send methods unbox, so it must be assigned in onCreateView before any
	 * press. On API 19 and up it holds the consumerir system feature; below that, whether the irda
	 * service exists and, after initIrda, whether write_irsend was found.
	 */
	Boolean hasIrEmitter;
	Button nextButton;
	/**
	 * Pages of the remote layout; nextButton moves it forward one child at a time using the fade
	 * animations below.
	 */
	ViewFlipper flipper;
	
	
	/** Animations */
	Animation fadeInAnimation;
	/**
	 * Kept as fields only to hand them to the flipper in onCreateView.
	 */
	Animation fadeOutAnimation;

    /**
     * Parses the stored string for the pressed button back into numbers and sends it through
     * ConsumerIrManager. The string built by toFrequencyPattern ends with a comma, and
     * String.split drops trailing empty strings, so split holds only the frequency followed by the
     * durations. A button with no stored pattern sends nothing, and no toast is shown when an
     * emitter exists.
     */
    @TargetApi(Build.VERSION_CODES.M)
    private void sendWithConsumerIr(View v) {
    	
    	String pattern = patternsByButtonId.get(v.getId());
    	// Pressed button's pattern exists and IR emitter is available.
    	if (pattern != null && hasIrEmitter) {
    		
    		// Split comma-separated numbers.
    		String[] split = pattern.split(",");
            // One slot fewer than split because split[0] is the carrier. For the on button,
            // split[0] is 38028, and p starts with 8918, 4472 when the durations were multiplied
            // by 26.
            int[] p = new int[split.length - 1];
            for(int i=0;i<p.length;i++) {
            	// The index is offset by one to skip the frequency. A non-numeric token here
            	// throws NumberFormatException before the try below, so that catch does not cover
            	// it.
            	p[i] = Integer.parseInt(split[i + 1]);
            	Log.d("PATTERN",split[i+1]);
            	}
        // Transmit the pattern twice.
		try {
	    	// Both calls use the same frequency and array. If the first throws, the second is
	    	// skipped and the trace is printed. A NumberFormatException from parsing split[0] is
	    	// an IllegalArgumentException, so it is caught here too.
	    	consumerIrManager.transmit(Integer.parseInt(split[0]), p);
	    	consumerIrManager.transmit(Integer.parseInt(split[0]), p);
	    	
	    	// Logged only after both transmissions return normally.
	    	Log.d("FREQ",split[0]);
		} catch (IllegalArgumentException e) {
				    e.printStackTrace();
				}
    	} else if (!hasIrEmitter) {
    		// Reached only when hasIrEmitter is false; a missing pattern on a device with an
    		// emitter falls through with no feedback.
    		Toast toast = Toast.makeText(getActivity().getApplicationContext(),getString(R.string.toast_no_emitter_available), Toast.LENGTH_LONG);
    		toast.show();
    	}
    }
       
    /**
     * Path for devices below API 19. It hands the whole string from toFrequencyPattern, trailing
     * comma included, to write_irsend in one call, without parsing it and without sending it
     * twice. Reflection failures and exceptions thrown inside the service method are only printed.
     */
    private void sendViaIrda(View v) {
    	String pattern = patternsByButtonId.get(v.getId());
		
    	// Pressed button's pattern exists and IR emitter is available.
    	if (pattern != null && hasIrEmitter) {
    		
			// Send the selected pattern.
			try {
				// writeIrsendMethod stays null if initIrda never ran (no emitter) or failed to
				// find the method; hasIrEmitter is false in both cases, so the check above keeps
				// them from reaching this call.
				writeIrsendMethod.invoke(irdaService, pattern);
			} catch (IllegalArgumentException e) {
				e.printStackTrace();
			} catch (IllegalAccessException e) {
				e.printStackTrace();
			} catch (InvocationTargetException e) {
				// InvocationTargetException wraps whatever write_irsend itself threw; that cause
				// appears in the printed trace.
				e.printStackTrace();
			}
    	} else {
    		if (!hasIrEmitter) {
    			// Shown only when no emitter is available; pressing a button without a pattern on
    			// a device with an emitter does nothing.
    			Toast toast = Toast.makeText(getActivity().getApplicationContext(),getString(R.string.toast_no_emitter_available),Toast.LENGTH_LONG);
        		toast.show();
    		}
    	}
    }
    
    /**
     * Turns a string of space-separated four-digit hex words into "frequency,d1,d2,...," scaled
     * for this device. The first word is dropped, the second gives the carrier, the third and
     * fourth are dropped unused, and each remaining word becomes one duration. It needs at least
     * four words, or remove throws IndexOutOfBoundsException. A non-hex word throws
     * NumberFormatException, and both exceptions propagate out of onCreateView.
     */
    protected String toFrequencyPattern(String pattern) {
    	
		// Split pattern at spaces.
		List<String> list = new ArrayList<String>(Arrays.asList(pattern.split(" ")));
		
		// Remove the leading format word.
		list.remove(0);
		
		// Carrier frequency code (hex).
		int frequency = Integer.parseInt(list.remove(0), 16);
		
		// Removes number of pairs of the sample sequence and number of pairs of
		// the followed pause sequence.
		list.remove(0);
		// After these four removals, index 0 is the first duration word; for every button code
		// here that word is 0157 (343), which becomes 8918 when multiplied by 26.
		list.remove(0);

		// Each word is replaced in place, so the list keeps its size. The branch is tested per
		// word but depends only on the device, so every word takes the same branch.
		for (int i = 0; i < list.size(); i++) {

			/* API 19 before release 4.4.3 */
			if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT && Build.VERSION.RELEASE.compareTo("4.4.3") < 0)

			{
				// On API 19 before 4.4.3 the hex durations are kept as carrier-cycle counts, only
				// turned to decimal. For example "0015" becomes "21".
				list.set(i, Integer.toString(Integer.parseInt(list.get(i),16)));
			}
			
			else  
			
			/* API 19 from 4.4.3, API 20 and higher, or HTC devices */
			
			if (Build.VERSION.SDK_INT  >= Build.VERSION_CODES.KITKAT || Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
				// On API 19 from 4.4.3 and higher, or on HTC devices, each cycle count is multiplied
				// by 26, so "0015" (21) becomes 546. On any other device below API 19 the values
				// are kept as carrier-cycle counts, only turned to decimal.
				list.set(i, Integer.toString(Integer.parseInt(list.get(i),16) * 26));  
			} else {
				list.set(i, Integer.toString(Integer.parseInt(list.get(i),16)));
			}
		}
		// Converts the frequency code into the carrier frequency in Hz.
		
		list.add(0,Integer.toString((int) (1000000 / (frequency * 0.241246))));

		// Converts list of frequency pulses into one string of pulses.
		String onOffPattern = "";
		// The list now starts with the carrier added just above. For 006D (109) it is
		// (int)(1000000 / 26.295814) = 38028. A 0000 word would give infinity, which the int cast
		// turns into Integer.MAX_VALUE.
		for (String listItem : list) {
			onOffPattern += listItem + ",";
		}
		// Every item, including the last, is followed by a comma, as in "38028,8918,4472,...,".
		// sendWithConsumerIr relies on split ignoring that trailing comma.
		return onOffPattern;
    }
    
    /**
     * Fetches the ConsumerIrManager system service into the field. onCreateView calls this on API
     * 19 and up, before any click can reach sendWithConsumerIr.
     */
    @TargetApi(Build.VERSION_CODES.M)
	public void initConsumerIr() {
    	 

    	consumerIrManager = (ConsumerIrManager) this.getActivity().getSystemService(Context.CONSUMER_IR_SERVICE);

    }
    
    /**
     * Looks up write_irsend(String) on the runtime class of the irda service by reflection. The
     * service must exist, because a null result would fail at getClass; onCreateView therefore
     * calls this only after hasIrEmitter has found the service.
     */
    public void initIrda() {
    	
    	// Get IrDa service.
		irdaService = getActivity().getSystemService("irda");
		
		// Get method which will submit the selected IR codes.
		Class<?> irdaClass = irdaService.getClass();
		// getMethod finds only public methods, inherited ones included, whose single parameter
		// type is exactly String.
		Class[] parameter = new Class[] { String.class };
		try {
			// On failure the method field stays null, the error is printed, and onCreateView
			// clears hasIrEmitter.
			writeIrsendMethod = irdaClass.getMethod("write_irsend", parameter);
		} catch (NoSuchMethodException e) {
			e.printStackTrace();
		}
    }
    
	
	@Override
	public void onClick(View v) {
		
		// Uses the same API 19 boundary that onCreateView used to set up a service, so the chosen
		// send method reads the fields that were prepared for this device.
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
		{
			sendWithConsumerIr(v);
		
		}
		
        else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT)
	    {
	    	sendViaIrda(v);
	    }
  
	}
    
 
    /**
     * Builds the view and all IR state in a fixed order: views and flipper animations, the emitter
     * flag, click listeners, the pattern map, then the service for this API level. The flag must
     * be set before the service setup, because the IrDA branch reads it and then narrows it.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        rootView = inflater.inflate(
                R.layout.fragment_ir_remote17, container, false);
        
        nextButton = (Button) rootView.findViewById(R.id.button_next);
		flipper = (ViewFlipper) rootView.findViewById(R.id.ip_flipper);
		
		fadeInAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(),
				android.R.anim.fade_in);
		fadeOutAnimation = AnimationUtils.loadAnimation(
				getContext().getApplicationContext(), android.R.anim.fade_out);
		
		flipper.setInAnimation(fadeInAnimation);
		flipper.setOutAnimation(fadeOutAnimation);
		
		
		
		// A separate listener, so the next button only pages the flipper and never reaches the IR
		// onClick. showNext wraps back to the first child after the last one.
		nextButton.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				flipper.showNext();
			
			}
		});
        
		// Below API 19, the irda service is fetched here only to test it for null; initIrda
		// fetches it again to keep it.
		hasIrEmitter = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT
				? getActivity().getApplicationContext().getPackageManager().hasSystemFeature("android.hardware.consumerir")
				: getActivity().getSystemService("irda") != null;

        
        ((Button) rootView.findViewById(R.id.button_off)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.button_on)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.button_zero)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.button_online)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.button_one)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.button_two)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.button_three)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.button_four)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.button_five)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.button_six)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.button_seven)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.button_eight)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.button_nine)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.button_format)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.button_volume_up)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.button_volume_down)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.button_jump)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.button_last)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.button_input)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.button_home)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.button_up)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.button_down)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.button_left)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.button_right)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.button_enter)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.button_return)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.button_exit)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.button_red)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.button_green)).setOnClickListener(this);
        
        
	    // Filled after the listeners are set, which works because no click can arrive before the
	    // view is returned. volume_up, return, exit, red and green are registered above but get no
	    // entry, so on a device with an emitter pressing them sends nothing.
	    patternsByButtonId = new SparseArray<String>();

		// Each string is converted once here, so the stored values already carry this device's
		// scaling. All the codes share the 0000 006D header, so every stored pattern starts with
		// 38028.
		patternsByButtonId.put(R.id.button_on,toFrequencyPattern(
	    		"0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
		
		patternsByButtonId.put(R.id.button_off,toFrequencyPattern(
	    		"0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));
		
		patternsByButtonId.put(R.id.button_zero,toFrequencyPattern(
	    		"0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));
		
		patternsByButtonId.put(R.id.button_one,toFrequencyPattern(
				"0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
		
		patternsByButtonId.put(R.id.button_two,toFrequencyPattern(
				"0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
		
		patternsByButtonId.put(R.id.button_three,toFrequencyPattern(
				"0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
		
		patternsByButtonId.put(R.id.button_four,toFrequencyPattern(
				"0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
		
		patternsByButtonId.put(R.id.button_five,toFrequencyPattern(
				"0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
		
		patternsByButtonId.put(R.id.button_six,toFrequencyPattern(
				"0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
		
		patternsByButtonId.put(R.id.button_seven,toFrequencyPattern(
				"0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
		
		patternsByButtonId.put(R.id.button_eight,toFrequencyPattern(
				"0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
		
		patternsByButtonId.put(R.id.button_nine,toFrequencyPattern(
				"0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
		
		patternsByButtonId.put(R.id.button_online,toFrequencyPattern(
	    		"0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
		
		patternsByButtonId.put(R.id.button_format,toFrequencyPattern(
				"0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
		
		patternsByButtonId.put(R.id.button_jump,toFrequencyPattern(
				"0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));
		
		patternsByButtonId.put(R.id.button_down,toFrequencyPattern(
				"0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));
		
		patternsByButtonId.put(R.id.button_last,toFrequencyPattern(
				"0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));
		
		patternsByButtonId.put(R.id.button_left,toFrequencyPattern(
				"0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));
	    
		patternsByButtonId.put(R.id.button_enter,toFrequencyPattern(
				"0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));

		patternsByButtonId.put(R.id.button_home,toFrequencyPattern(
				"0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));

		patternsByButtonId.put(R.id.button_input,toFrequencyPattern(
				"0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));

		patternsByButtonId.put(R.id.button_up,toFrequencyPattern(
				"0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));
	    
		patternsByButtonId.put(R.id.button_volume_down,toFrequencyPattern(
				"0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));
		
		patternsByButtonId.put(R.id.button_right,toFrequencyPattern(
				"0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));
	    
	    
	    
	    // Below API 19 with no irda service, neither branch runs, so irdaService and
	    // writeIrsendMethod stay null and hasIrEmitter stays false.
	    if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
		{
	        initConsumerIr();
		}
		
        else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT && hasIrEmitter)
	    {
	    	initIrda();
	    	// Narrows the flag to whether write_irsend was found, so sendViaIrda only invokes the
	    	// method when it is non-null.
	    	hasIrEmitter = writeIrsendMethod != null;
	    }
  
        // The same view is also kept in rootView; all the listeners and the pattern map are in
        // place by now.
        return rootView;
    }


    
    /**
     * Only forwards to the superclass; the emitter state from onCreateView is not checked again on
     * resume.
     */
    @Override
    public void onResume() {
        super.onResume();
    }
    
	

	
	
}
