/*
 * Shows a paged infrared remote and sends a fixed IR code for each of its buttons. onCreateView
 * inflates the layout, wires the ViewFlipper page button and the code buttons, and converts every
 * Pronto hex string once through parseCode into a "frequency,duration,...," string stored per view
 * id. It then prepares one sender. A click goes through onClick, which picks transmitIr
 * (ConsumerIrManager) on API 19 and up, or sendViaIrda (a reflected write_irsend call on the
 * "irda" system service) below it. Both senders read the shared patterns map and the hasIrSupport
 * flag, so they depend on onCreateView having run first.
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

public class IrRemoteFragment25 extends Fragment implements View.OnClickListener {
	
	/**
	 * Set only by initConsumerIr on API 19 and later, and read only by transmitIr.
	 */
	ConsumerIrManager irManager;
	/**
	 * Object returned by getSystemService("irda") on older versions; it is the receiver of the
	 * reflected irsendMethod call.
	 */
	Object irdaService;
	/**
	 * Boxed flag set in onCreateView before any listener can fire; both senders unbox it when they
	 * compare it with true and false.
	 */
	Boolean hasIrSupport;
	
	/**
	 * Holds write_irsend(String) looked up on the runtime class of irdaService; stays null if that
	 * lookup fails.
	 */
	Method irsendMethod;
	
	/**
	 * Maps a button's view id to its converted code string; an id with no entry gives null, and
	 * such a click sends nothing.
	 */
	SparseArray<String> patterns;
	
	Animation inAnimation, outAnimation;
	ViewFlipper flipper;
	Button nextButton;
	View rootView;

	/**
	 * Reads the carrier frequency from the first comma-separated field and builds the duration
	 * array from the rest, then hands both to ConsumerIrManager.
	 */
	@TargetApi(Build.VERSION_CODES.M) private void transmitIr ( View v ) {
		
		String pattern = patterns.get(v.getId());
		
		if ( pattern != null && hasIrSupport == true ) {
			
			String nPattern[] = pattern.split(",");
			
			// parseCode ends the string with a comma, and String.split drops trailing empty
			// fields, so the array holds the frequency plus the durations and patternInt needs one
			// slot fewer. For "38380,546,546," nPattern has 3 fields and patternInt is {546, 546}.
			int patternInt[] = new int[nPattern.length -1];
			
			for ( int i = 0 ; i < patternInt.length; i++ ){
				patternInt[i] = Integer.parseInt(nPattern[i+1]);
				Log.d( "PATTERN", nPattern[i+1] );
			}
			
			try {
				
				// The same frequency and pattern are sent twice in succession; an
				// IllegalArgumentException from either call is only printed.
				irManager.transmit( Integer.parseInt( nPattern[0] ), patternInt);
				irManager.transmit( Integer.parseInt( nPattern[0] ), patternInt);
				
				Log.d( "FREQ", nPattern[0] );
				
			} catch ( IllegalArgumentException e ) {
				e.printStackTrace();
			}
			
		} else if (hasIrSupport == false) {
			// Reached only when the flag is false; with support present but no pattern for the
			// view, the click is silently ignored.
			Toast.makeText (getActivity().getApplicationContext(), getString( R.string.error_no_sys_support_ir ), Toast.LENGTH_LONG ).show();
		}

	}
	
	/**
	 * Passes the whole converted string, trailing comma included, as the single argument of the
	 * reflected write_irsend; the frequency is not split out here.
	 */
	private void sendViaIrda ( View v ) {
		
		String pattern = patterns.get(v.getId());
		
		// hasIrSupport is true here only when initIrda ran and set irsendMethod and irdaService.
		if ( pattern != null && hasIrSupport == true ) {
			
			try {
				
				// Any reflection failure or exception thrown inside write_irsend is printed and
				// dropped, so the click just has no effect.
				irsendMethod.invoke(irdaService, pattern);
				
			} catch (IllegalArgumentException e) {
				e.printStackTrace();
			} catch (IllegalAccessException e) {
				e.printStackTrace();
			} catch (InvocationTargetException e) {
				e.printStackTrace();
			}
		} else if (hasIrSupport == false) {
			Toast.makeText (getActivity().getApplicationContext(), getString( R.string.error_no_sys_support_ir ), Toast.LENGTH_LONG ).show();
		}
	}
	
	// Converts a Pronto hex code into "frequency,duration,duration,..."
	protected String parseCode( String code ) {
		
		// The words are copied into an ArrayList because the list from Arrays.asList is fixed-size
		// and the remove calls below would throw on it.
		List<String> pairs = new ArrayList<>(Arrays.asList(code.split(" ")));
		// Drops the leading 0000 word.
		pairs.remove(0);
		
		// The next word is the frequency word in hex; for 006C it parses to 108.
		int freq = Integer.parseInt( pairs.remove(0), 16);
		// The next two words (0022 and 0002 in every code here) are dropped. All remaining words
		// therefore become one flat list of durations.
		pairs.remove(0);
		pairs.remove(0);
		
		// The Build checks give the same branch for every word. RELEASE is compared as text, so
		// "4.4" and "4.4.2" sort before "4.4.3".
		for ( int i = 0; i < pairs.size(); i++ ) {
			// On API 19 before 4.4.3, and below 19 on non-HTC devices, durations stay as
			// carrier-cycle counts in decimal. For example, 0015 becomes 21.
			if( Build.VERSION.SDK_INT == 19 && Build.VERSION.RELEASE.compareTo( "4.4.3" ) < 0 ) {
				pairs.set(i, Integer.toString(Integer.parseInt(pairs.get(i), 16)) );
			}
			else if( Build.VERSION.SDK_INT >= 19 || Build.MANUFACTURER.equalsIgnoreCase( "HTC" ) ) {
				// On 4.4.3 and later, or on HTC below 19, each cycle count is scaled by 26: 0015
				// is 21 and becomes 546, and 0040 is 64 and becomes 1664.
				pairs.set(i, Integer.toString(Integer.parseInt( pairs.get(i), 16) * 26) );
			}
			else {
				pairs.set(i, Integer.toString(Integer.parseInt(pairs.get(i), 16)) );
			}
		}
		
		// Converts the frequency word to Hz with the Pronto factor. 108 * 0.241246 is about
		// 26.0546, and 1000000 divided by that truncates to 38380.
		freq = (int) (1000000 / (freq * 0.241246));
		// The frequency is put first because transmitIr takes field 0 as the carrier frequency.
		pairs.add(0, Integer.toString( freq ) );
		
		String freqPairs = "";
		for( String pair : pairs ) {
			// Every entry, the last included, gets a trailing comma. transmitIr depends on split
			// discarding the empty tail, while sendViaIrda passes the comma along.
			freqPairs += pair + ",";
		}
		
		return freqPairs;
	}
	
	/**
	 * Must run before transmitIr, which uses irManager without a null check; onCreateView calls it
	 * on API 19 and up.
	 */
	@TargetApi(Build.VERSION_CODES.M) public void initConsumerIr(){
		irManager = (ConsumerIrManager) this.getActivity().getSystemService(Context.CONSUMER_IR_SERVICE);
	}
	
	public void initIrda(){
		// The service is looked up by the name "irda"; onCreateView calls this only after
		// confirming that lookup is non-null.
		irdaService = this.getActivity().getSystemService("irda");
		Class<? extends Object> IrdaClass = irdaService.getClass();
		
		// The lookup asks for exactly one String parameter, matching the single argument
		// sendViaIrda passes.
		Class[] StringtypeParams = new Class[1];
		StringtypeParams[0] = String.class;
		try {
			// On failure irsendMethod stays null and onCreateView clears hasIrSupport.
			irsendMethod =  IrdaClass.getMethod("write_irsend", StringtypeParams);
		} catch (NoSuchMethodException e) {
			e.printStackTrace();
		}
	}
	
	@Override
	public void onClick(View v) {
		
		// The two branches split on API 19 and together cover every version, so each click reaches
		// exactly one sender.
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT){
			transmitIr(v);
		} else if(Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT ) {
			sendViaIrda(v);
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Inflated without attaching to container, since the fragment's returned view is attached
		// by its host.
		rootView = inflater.inflate(R.layout.ir_remote_25,container,false);

		nextButton = (Button) rootView.findViewById(R.id.remote_tv_next);
		flipper = (ViewFlipper) rootView.findViewById(R.id.infrarotflipper);
		
		// The fade animations apply to every page change of the flipper.
		inAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_in);
		outAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_out);
		
		flipper.setInAnimation(inAnimation);
		flipper.setOutAnimation(outAnimation);
		
		nextButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Advances to the next page of buttons; ViewFlipper wraps back to the first page
				// after the last.
				flipper.showNext();
				
			}
		});

		
		// Starts from the consumer-IR feature flag. On API 19 and up this value stays; below it,
		// it is replaced when the "irda" service exists.
		hasIrSupport = getActivity().getApplicationContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CONSUMER_IR);
		
		( (Button ) rootView.findViewById( R.id.remote_ch_minus ) ).setOnClickListener( this );
		( (Button ) rootView.findViewById( R.id.remote_ch_plus ) ).setOnClickListener( this );
		( (Button ) rootView.findViewById( R.id.remote_vol_minus ) ).setOnClickListener( this );
		( (Button ) rootView.findViewById( 2131755306 ) ).setOnClickListener( this );

		( (Button ) rootView.findViewById( 2131755296 ) ).setOnClickListener( this );
		( (Button ) rootView.findViewById( 2131755297 ) ).setOnClickListener( this );
		( (Button ) rootView.findViewById( 2131755298 ) ).setOnClickListener( this );
		( (Button ) rootView.findViewById( 2131755299 ) ).setOnClickListener( this );
		( (Button ) rootView.findViewById( 2131755300 ) ).setOnClickListener( this );
		( (Button ) rootView.findViewById( 2131755301 ) ).setOnClickListener( this );
		( (Button ) rootView.findViewById( 2131755302 ) ).setOnClickListener( this );
		( (Button ) rootView.findViewById( 2131755303 ) ).setOnClickListener( this );
		( (Button ) rootView.findViewById( 2131755304 ) ).setOnClickListener( this );
		( (Button ) rootView.findViewById( 2131755305 ) ).setOnClickListener( this );

		( (Button ) rootView.findViewById( 2131755307 ) ).setOnClickListener( this );
		( (Button ) rootView.findViewById( 2131755308 ) ).setOnClickListener( this );
		( (Button ) rootView.findViewById( 2131755309 ) ).setOnClickListener( this );
		( (Button ) rootView.findViewById( 2131755310 ) ).setOnClickListener( this );
		( (Button ) rootView.findViewById( 2131755312 ) ).setOnClickListener( this );
		( (Button ) rootView.findViewById( 2131755313 ) ).setOnClickListener( this );
		( (Button ) rootView.findViewById( 2131755314 ) ).setOnClickListener( this );
		( (Button ) rootView.findViewById( 2131755316 ) ).setOnClickListener( this );
		( (Button ) rootView.findViewById( 2131755317 ) ).setOnClickListener( this );
		( (Button ) rootView.findViewById( 2131755318 ) ).setOnClickListener( this );
		( (Button ) rootView.findViewById( 2131755319 ) ).setOnClickListener( this );
		( (Button ) rootView.findViewById( 2131755320 ) ).setOnClickListener( this );
		( (Button ) rootView.findViewById( 2131755321 ) ).setOnClickListener( this );
		( (Button ) rootView.findViewById( 2131755322 ) ).setOnClickListener( this );
		( (Button ) rootView.findViewById( 2131755323 ) ).setOnClickListener( this );


		// Every code is converted once here, so the build checks in parseCode run at view
		// creation, not per click. Some registered buttons, such as 2131755305, 2131755307 and
		// 2131755320 to 2131755323, get no entry, so clicking them sends nothing.
		patterns = new SparseArray<String>();
		
		// Every code here shares the header 0000 006C 0022 0002, so each converts to frequency
		// 38380 followed by its durations.
		patterns.put(R.id.remote_ch_plus, this.parseCode("0000 006C 0022 0002 0156 00AC 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0041 0015 0041 0015 0015 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0015 0015 0015 0015 0041 0015 0041 0015 0041 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 061C 0156 0057 0015 0E39"));
		patterns.put(R.id.remote_ch_minus, this.parseCode("0000 006C 0022 0002 0156 00AC 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 061C 0156 0057 0015 0E39") );
		patterns.put(R.id.remote_vol_minus, this.parseCode("0000 006C 0022 0002 0156 00AC 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 061C 0156 0056 0015 0E39") );
		patterns.put(2131755296, this.parseCode("0000 006C 0022 0002 0156 00AC 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 061C 0156 0057 0015 0E39")  );

		patterns.put(2131755297, this.parseCode("0000 006C 0022 0002 0156 00AC 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 061C 0156 0056 0015 0E39") );
		patterns.put(2131755298, this.parseCode("0000 006C 0022 0002 0156 00AC 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 061C 0156 0057 0015 0E39") );
		patterns.put(2131755299, this.parseCode("0000 006C 0022 0002 0156 00AC 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 061C 0156 0056 0015 0E39") );
		patterns.put(2131755300, this.parseCode("0000 006C 0022 0002 0156 00AC 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 061C 0156 0057 0015 0E39") );
		patterns.put(2131755301, this.parseCode("0000 006C 0022 0002 0156 00AC 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 061C 0156 0056 0015 0E39") );
		patterns.put(2131755302, this.parseCode("0000 006C 0022 0002 0156 00AC 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 061C 0156 0056 0015 0E39") );
		patterns.put(2131755303, this.parseCode("0000 006C 0022 0002 0156 00AC 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 061C 0156 0057 0015 0E39") );
		patterns.put(2131755304, this.parseCode("0000 006C 0022 0002 0156 00AC 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 061C 0156 0057 0015 0E39") );
		patterns.put(2131755306, this.parseCode("0000 006C 0022 0002 0156 00AC 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 061C 0156 0056 0015 0E39") );
		patterns.put(2131755309, this.parseCode("0000 006C 0022 0002 0156 00AC 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 061C 0156 0057 0015 0E39") );
		patterns.put(2131755316, this.parseCode("0000 006C 0022 0002 0156 00AC 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 061C 0156 0057 0015 0E39") );
		patterns.put(2131755310, this.parseCode("0000 006C 0022 0002 0156 00AC 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 061C 0156 0056 0015 0E39") );
		patterns.put(2131755317, this.parseCode("0000 006C 0022 0002 0156 00AC 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 061C 0156 0056 0015 0E39") );
		patterns.put(2131755319, this.parseCode("0000 006C 0022 0002 0156 00AC 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 061C 0156 0057 0015 0E39") );
		patterns.put(2131755313, this.parseCode("0000 006C 0022 0002 0156 00AC 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 061C 0156 0056 0015 0E39") );
		patterns.put(2131755312, this.parseCode("0000 006C 0022 0002 0156 00AC 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 061C 0156 0056 0015 0E39") );
		patterns.put(2131755314, this.parseCode("0000 006C 0022 0002 0156 00AC 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 061C 0156 0056 0015 0E39") );
		patterns.put(2131755308, this.parseCode("0000 006C 0022 0002 0156 00AC 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 061C 0156 0057 0015 0E39") );
		patterns.put(2131755318, this.parseCode("0000 006C 0022 0002 0156 00AC 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 061C 0156 0057 0015 0E39") );

		// Initialisation has to come after the layout and listeners exist but is only reached once
		// per view creation. On older versions the IR feature is never reported, so the "irda"
		// service is looked up only when it exists.
		if ( Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT ){
			// Only irManager is set here; hasIrSupport keeps the feature-check value from above.
			initConsumerIr();		
		} else if(Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT && getActivity().getSystemService("irda") != null ) {
			initIrda();
			// From here on, hasIrSupport means write_irsend was found, whatever the feature check
			// returned. If the "irda" lookup was null, neither branch runs and the feature-check
			// value stays.
			hasIrSupport = irsendMethod != null;
		}

		return rootView;
	}

	@Override
	public void onResume() {
		// Nothing extra is done on resume; all state is built in onCreateView.
		super.onResume();
	}
}
