/*
 * Shows pages of remote-control buttons and sends an infrared code when one is pressed.
 * onCreateView inflates the layout and wires every key button to onClick. It then fills the
 * patterns map, from view id to a frequency-and-durations string built by parsePattern from Pronto
 * hex, and sets up either the ConsumerIrManager (API 19 and up) or the reflective irda service
 * below that. onClick chooses the sender by API level: sendIrPattern splits the stored string and
 * transmits it, while sendIrdaCommand passes the same string to the irda method. Both senders read
 * hasIrEmitter and patterns, so they only work once onCreateView has run.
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

public class IrRemoteFragment57 extends Fragment implements View.OnClickListener {

	/**
	 * Service object returned by getSystemService("irda"); set only by initIrda and used as the
	 * receiver when irsendMethod is invoked.
	 */
	Object irdaService;
	/**
	 * Reflected write_irsend(String) method of the irda service; stays null when the lookup fails.
	 */
	Method irsendMethod;
	/**
	 * Maps button view ids to strings of the form frequency,duration,duration,...; a pressed id
	 * absent from it yields null and sends nothing.
	 */
	SparseArray<String> patterns;
	/**
	 * Set only on API 19 and up by initIrManager; sendIrPattern, which runs only on that path, is
	 * its only user.
	 */
	ConsumerIrManager irManager;
	/**
	 * Boxed flag set in onCreateView from the consumer IR feature check. The senders unbox it, so
	 * it must be set before any click arrives.
	 */
	Boolean hasIrEmitter;
	View rootView;
	Button nextButton;
	/**
	 * Holds the pages of keys; nextButton advances it using the two fade animations.
	 */
	ViewFlipper flipper;
	Animation fadeInAnimation;
	Animation fadeOutAnimation;
	
	
	/**
	 * Looks up the string for the pressed view, turns element 0 into the carrier frequency and the
	 * rest into an int array of durations, and transmits. If the view has no pattern but an
	 * emitter exists, nothing happens. If there is no emitter, a toast is shown whether or not a
	 * pattern exists.
	 */
	@TargetApi(Build.VERSION_CODES.M)
	private void sendIrPattern(View v) {

		String pattern = patterns.get(v.getId());
		if (pattern != null && hasIrEmitter) {
			// The string from parsePattern ends with a comma, and split drops the trailing empty
			// field, so the array holds just the frequency followed by the durations. For example,
			// "41451,260,520," gives three parts and a two-element duration array.
			String[] patternParts = pattern.split(",");
			int[] parts = new int[patternParts.length - 1];
			
			// prepare pattern
			for (int i = 0; i < parts.length; ++i) {
				// Shifted by one index because index 0 holds the frequency; a non-numeric entry
				// would throw NumberFormatException, which is not caught.
				parts[i] = Integer.parseInt(patternParts[i + 1]);
				Log.d("PATTERN", patternParts[i + 1]);
			}
			try {
				// The same frequency and durations are transmitted twice in a row. An
				// IllegalArgumentException from either call is caught below and only printed, so a
				// failing first call skips the second.
				irManager.transmit(Integer.parseInt(patternParts[0]), parts);
				irManager.transmit(Integer.parseInt(patternParts[0]), parts);
				Log.d("FREQ", patternParts[0]);
			} catch (IllegalArgumentException e) {
				e.printStackTrace();
			}
		} else if (!hasIrEmitter) {
			Toast.makeText(getActivity().getApplicationContext(),
					getString(R.string.no_ir_emitter_toast), Toast.LENGTH_LONG).show();
		}
	}

	/**
	 * Path used below API 19: hands the whole stored string, frequency first, to the irda
	 * service's write_irsend by reflection. A missing pattern or a missing emitter behaves as in
	 * sendIrPattern. Reflection failures, including an exception thrown inside write_irsend and
	 * wrapped in InvocationTargetException, are only printed.
	 */
	private void sendIrdaCommand(View v) {
		String command = patterns.get(v.getId());

		if (command != null && hasIrEmitter) {
			try {
				// irsendMethod and irdaService are set only by initIrda, which runs only when the
				// irda service is present; hasIrEmitter is true only if the method was found.
				irsendMethod.invoke(irdaService, command);
			} catch (IllegalArgumentException e) {
				e.printStackTrace();
			} catch (IllegalAccessException e) {
				e.printStackTrace();
			} catch (InvocationTargetException e) {
				e.printStackTrace();
			}
		} else if (!hasIrEmitter) {
			Toast.makeText(getActivity().getApplicationContext(),
					getString(R.string.no_ir_emitter_toast), Toast.LENGTH_LONG).show();
		}
	}

	// converts a Pronto hex code into "frequency,duration,duration,...,"
	protected String parsePattern(String pattern) {
		// Splits on single spaces, so the hex words must be separated by exactly one space. The
		// ArrayList copy is needed because the list from Arrays.asList has a fixed size and would
		// reject remove.
		List<String> parts = new ArrayList<String>(
				Arrays.asList(pattern.split(" ")));

		// The first header word is dropped without being read.
		parts.remove(0);
		// The second word is the frequency divisor, read as hex.
		int frequency = Integer.parseInt(parts.remove(0), 16);
		// The next two header words are also dropped, so every remaining word is converted as one
		// run of durations. Input with fewer than four words throws IndexOutOfBoundsException.
		parts.remove(0);
		parts.remove(0);

		for (int i = 0; i < parts.size(); i++) {
			// On API 19 before 4.4.3 each word becomes a decimal count of carrier cycles.
			if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT && Build.VERSION.RELEASE.compareTo("4.4.3") < 0) {
					// RELEASE is compared as a string, so "4.4.2" sorts before "4.4.3" and takes
					// this branch.
					parts.set(i, Integer.toString(Integer.parseInt(parts.get(i),16)));
			}
			else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT || Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
				// Reached on API 19 from 4.4.3 onward, on any newer API, and on HTC devices below
				// API 19. Each hex count is scaled by 26; for example, 000A becomes 10 * 26 = 260.
				parts.set(i,Integer.toString(Integer.parseInt(parts.get(i), 16) * 26));
			}
			else {
				// Other devices below API 19 keep the plain decimal count.
				parts.set(i, Integer.toString(Integer.parseInt(parts.get(i), 16)));
			}
		}

		// The frequency goes in front of the durations. A divisor of 100 gives 1000000 / (100 *
		// 0.241246) = 41451.46, which the cast truncates to 41451. A divisor of 0 divides by 0.0,
		// gives infinity, and the cast turns that into Integer.MAX_VALUE.
		parts.add(0, Integer.toString((int) (1000000 / (frequency * 0.241246))));

		String finalPattern = "";
		for (String part : parts) {
			// Every entry, the last included, is followed by a comma; both senders rely on split
			// discarding the trailing empty field.
			finalPattern += part + ",";
		}
		return finalPattern;
	}

	/**
	 * initialize the ConsumerIr service
	 */
	@TargetApi(Build.VERSION_CODES.M)
	public void initIrManager() {
		// Called only from the API 19 branch of onCreateView. The result is not null-checked;
		// sendIrPattern only uses it while hasIrEmitter is true.
		irManager = (ConsumerIrManager) getActivity().getSystemService(
				Context.CONSUMER_IR_SERVICE);
	}

	/**
	 * initialize the Irda service
	 */
	public void initIrda() {
		// The caller has already checked that this service is non-null, so getClass below is not
		// called on null.
		irdaService = getActivity().getSystemService("irda");
		Class irdaClass = irdaService.getClass();
		Class parameterTypes[] = new Class[1];
		parameterTypes[0] = String.class;

		try {
			// If the method is not found, the error is logged and the emitter is treated as absent.
			irsendMethod = irdaClass.getMethod("write_irsend", parameterTypes);
		} catch (NoSuchMethodException e) {
			e.printStackTrace();
		}
	}

	// when user presses any button
	@Override
	public void onClick(View v) {
		// Routes by API level alone; the two conditions together cover every level, so exactly one
		// sender runs per click.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			sendIrPattern(v);
		} else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
			sendIrdaCommand(v);
		}
	}


	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		// attachToRoot is false because the fragment returns the view and the framework attaches
		// it.
		rootView = inflater.inflate(R.layout.fragment_flipper_keys, container, false);

		nextButton = (Button) rootView.findViewById(R.id.btn_next_page);
		flipper = (ViewFlipper) rootView.findViewById(R.id.keys_flipper);
        // Both fades come from the platform's android.R.anim resources and become the flipper's in
        // and out transitions.
        fadeInAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(),android.R.anim.fade_in);
		fadeOutAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(),android.R.anim.fade_out);
		flipper.setInAnimation(fadeInAnimation);
		flipper.setOutAnimation(fadeOutAnimation);

		nextButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// showNext wraps from the last page back to the first, so this one button cycles
				// through all pages.
				flipper.showNext();
			}
		});
		// check for ConsumerIR
		hasIrEmitter = getActivity().getApplicationContext().getPackageManager()
				.hasSystemFeature("android.hardware.consumerir");

		// create a button listeners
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

		// buttons pattern
		patterns = new SparseArray<String>();
		// Each Pronto string is converted once here at view creation, so a click only splits the
		// stored result. Some buttons given a listener above, such as 2131755305 and 2131755320,
		// have no entry and send nothing when an emitter exists.
		patterns.put(2131755294, parsePattern("0000 006F 0022 0002 014F 00A8 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 0014 0014 003F 0014 003F 0014 0014 0014 003F 0014 003F 0014 0014 0014 0014 0014 003F 0014 0014 0014 0014 0014 003F 0014 0014 0014 0014 0014 05D1 014F 0054 0014 0E05"));
		patterns.put(2131755295, parsePattern("0000 006F 0022 0002 014F 00A8 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 0014 0014 003F 0014 0014 0014 003F 0014 003F 0014 0014 0014 0014 0014 0014 0014 003F 0014 0014 0014 003F 0014 05D1 014F 0054 0014 0E05"));
		patterns.put(2131755293, parsePattern("0000 006F 0022 0002 014F 00A8 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 0014 0014 003F 0014 003F 0014 003F 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 05D1 014F 0054 0014 0E05"));
		patterns.put(2131755296, parsePattern("0000 006F 0022 0002 014F 00A8 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 05D1 014F 0054 0014 0E05"));
		patterns.put(2131755297, parsePattern("0000 006F 0022 0002 014F 00A8 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 0014 0014 003F 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 0014 0014 003F 0014 003F 0014 003F 0014 003F 0014 05D1 014F 0054 0014 0E05"));
		patterns.put(2131755298, parsePattern("0000 006F 0022 0002 014F 00A7 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 0014 0014 0014 0014 003F 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 0014 0014 003F 0014 003F 0014 003F 0014 05CE 014F 0054 0014 0E02"));
		patterns.put(2131755299, parsePattern("0000 006F 0022 0002 014F 00A8 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 0014 0014 003F 0014 003F 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 05D1 014F 0054 0014 0E05"));
		patterns.put(2131755300, parsePattern("0000 006F 0022 0002 014F 00A8 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 0014 0014 003F 0014 003F 0014 003F 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 003F 0014 05D1 014F 0054 0014 0E05"));
		patterns.put(2131755301, parsePattern("0000 006F 0022 0002 014F 00A7 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 0014 0014 003F 0014 003F 0014 0014 0014 003F 0014 0014 0014 0014 0014 0014 0014 003F 0014 0014 0014 0014 0014 003F 0014 0014 0014 003F 0014 003F 0014 003F 0014 05CF 014F 0054 0014 0E03"));
		patterns.put(2131755302, parsePattern("0000 006F 0022 0002 014F 00A8 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 0014 0014 003F 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 0014 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 05D1 014F 0054 0014 0E05"));
		patterns.put(2131755303, parsePattern("0000 006F 0022 0002 014F 00A8 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 0014 0014 003F 0014 0014 0014 003F 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 0014 0014 003F 0014 0014 0014 003F 0014 003F 0014 003F 0014 003F 0014 05D1 014F 0054 0014 0E05"));
		patterns.put(2131755304, parsePattern("0000 006F 0022 0002 014F 00A8 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 0014 0014 003F 0014 0014 0014 0014 0014 003F 0014 0014 0014 0014 0014 0014 0014 003F 0014 0014 0014 003F 0014 003F 0014 0014 0014 003F 0014 003F 0014 003F 0014 05CE 014F 0054 0014 0E02"));
		patterns.put(2131755306, parsePattern("0000 006F 0022 0002 014F 00A7 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 0014 0014 003F 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 0014 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 05D1 014F 0054 0014 0E05"));
		patterns.put(2131755309, parsePattern("0000 006F 0022 0002 014F 00A7 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 0014 0014 0014 0014 003F 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 0014 0014 003F 0014 003F 0014 003F 0014 003F 0014 05D1 014F 0054 0014 0E05"));
		patterns.put(2131755316, parsePattern("0000 006F 0022 0002 014F 00A8 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 0014 0014 0014 0014 0014 0014 003F 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 0014 0014 003F 0014 003F 0014 003F 0014 003F 0014 05D1 014F 0054 0014 0E05"));
		patterns.put(2131755310, parsePattern("0000 006F 0022 0002 014F 00A8 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 0014 0014 0014 0014 0014 0014 003F 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 0014 0014 003F 0014 003F 0014 003F 0014 05CE 014F 0054 0014 0E02"));
		patterns.put(2131755317, parsePattern("0000 006F 0022 0002 014F 00A8 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 003F 0014 0014 0014 003F 0014 003F 0014 003F 0014 05CE 014F 0054 0014 0E02"));
		patterns.put(2131755319, parsePattern("0000 006F 0022 0002 014F 00A8 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 0014 0014 0014 0014 003F 0014 003F 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 003F 0014 05D1 014F 0054 0014 0E05"));
		patterns.put(2131755313, parsePattern("0000 006F 0022 0002 014F 00A8 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 0014 0014 0014 0014 003F 0014 003F 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 003F 0014 05D1 014F 0054 0014 0E05"));
		patterns.put(2131755312, parsePattern("0000 006F 0022 0002 014F 00A8 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 0014 0014 0014 0014 0014 0014 003F 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 0014 0014 003F 0014 003F 0014 003F 0014 003F 0014 05D1 014F 0054 0014 0E05"));
		patterns.put(2131755314, parsePattern("0000 006F 0022 0002 014F 00A7 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 0014 0014 0014 0014 003F 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 0014 0014 003F 0014 003F 0014 003F 0014 003F 0014 05D1 014F 0054 0014 0E05"));
		patterns.put(2131755308, parsePattern("0000 006F 0022 0002 014F 00A8 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 0014 0014 0014 0014 0014 0014 003F 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 0014 0014 003F 0014 003F 0014 003F 0014 05CE 014F 0054 0014 0E02"));
		patterns.put(2131755318, parsePattern("0000 006F 0022 0002 014F 00A8 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 003F 0014 0014 0014 003F 0014 003F 0014 003F 0014 05CE 014F 0054 0014 0E02"));

		// Setup runs last, after listeners and patterns exist. Below KitKat without the irda
		// service neither service is fetched, and the sends show the warning instead.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			initIrManager();
		} else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT && getActivity().getSystemService("irda") != null) {
			initIrda();
			// Replaces the consumer IR feature result taken earlier in this method.
			hasIrEmitter = irsendMethod != null;
		}

		return rootView;
	}

	/**
	 * Only defers to Fragment; nothing set up in onCreateView is redone or refreshed on resume.
	 */
	@Override
	public void onResume() {
		super.onResume();
	}
}
