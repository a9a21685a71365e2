/*
 * Shows pages of remote-control key buttons in a ViewFlipper and sends a stored infrared pattern
 * when a key is pressed. onCreateView builds everything: it inflates the layout and wires the
 * next-page button. It reads the consumer-IR feature flag, registers this fragment as each key's
 * click listener, converts every Pronto-style hex code with toIrPattern into a map keyed by view
 * id, and then sets up one sender for the API level. onClick then picks the path:
 * ConsumerIrManager.transmit on KitKat and later, or a reflected write_irsend call on an "irda"
 * system service below it. Both paths read the shared irCodes and hasConsumerIr state set up in
 * onCreateView.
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

/**
 * Acts as the click listener for every key button, while the next-page button uses its own
 * anonymous listener.
 */
public class IrRemoteFragment48 extends Fragment implements View.OnClickListener {
	/**
	 * Set only by initIrda, which runs only below KitKat when the device has the "irda" system
	 * service.
	 */
	Object irdaService;
	/**
	 * Reflected write_irsend(String) looked up on irdaService's class; it stays null when the
	 * lookup fails, which then turns hasConsumerIr false below KitKat.
	 */
	Method irsendMethod;
	/**
	 * Maps a button's view id to its converted "frequency,duration,...," string and is rebuilt on
	 * each onCreateView; an id with no entry yields null and sends nothing.
	 */
	SparseArray<String> irCodes;
	/**
	 * Set only by initConsumerIr, which runs on KitKat and later, and read only by sendConsumerIr.
	 */
	ConsumerIrManager consumerIrManager;

	/**
	 * Starts as the package manager's consumer-IR feature flag; below KitKat with an irda service
	 * it is replaced by whether write_irsend was found, so both send paths read it as "able to
	 * transmit".
	 */
	Boolean hasConsumerIr;
	View rootView;

	Button nextButton;
	ViewFlipper flipper;
	/**
	 * Both fades are loaded from the application context and set on the flipper, so every page
	 * change cross-fades.
	 */
	Animation fadeInAnimation;
	Animation fadeOutAnimation;

	/**
	 * Splits the stored string on commas: field 0 is the carrier frequency in hertz and the rest
	 * are the on/off durations. For "38028,546,546," split drops the trailing empty field, giving
	 * frequency 38028 and durations {546, 546}.
	 */
	@TargetApi(23)
	private void sendConsumerIr(View v){
		String irCode = irCodes.get(v.getId());
		if (irCode != null && hasConsumerIr) {
			String[] fields = irCode.split(",");
			int[] durations = new int[fields.length - 1];
			for (int i = 0; i < durations.length; i++) {
				durations[i] = Integer.parseInt(fields[i + 1]);
				Log.d("PATTERN",fields[i + 1]);
			}
			// Only the frequency parse and the transmit calls sit in this try; an
			// IllegalArgumentException there is printed and the press is otherwise dropped.
			try {
				consumerIrManager.transmit(Integer.parseInt(fields[0]), durations);
				// The same frame goes out twice in a row.
				consumerIrManager.transmit(Integer.parseInt(fields[0]), durations);
				Log.d("FREQ",fields[0]);
			} catch (IllegalArgumentException e) {
				e.printStackTrace();
			}
		} else if (!hasConsumerIr) {
			Toast.makeText(getActivity().getApplicationContext(),
					getString(R.string.no_ir_emitter_toast), Toast.LENGTH_LONG).show();
		}
	}

	/**
	 * Passes the whole stored string, trailing comma included, to the reflected write_irsend on
	 * irdaService; unlike sendConsumerIr it does not split or parse it.
	 */
	private void sendIrda(View v){
		String irCode = irCodes.get(v.getId());
		if (irCode != null && hasConsumerIr) {
			try {
				irsendMethod.invoke(irdaService, irCode);
			} catch (IllegalArgumentException e) {
				e.printStackTrace();
			} catch (IllegalAccessException e) {
				e.printStackTrace();
			} catch (InvocationTargetException e) {
				e.printStackTrace();
			}
		} else if (!hasConsumerIr) {
			Toast.makeText(getActivity().getApplicationContext(),
					getString(R.string.no_ir_emitter_toast), Toast.LENGTH_LONG).show();
		}
	}

	// Converts a Pronto hex code into "frequency,duration,duration,..." form
	protected String toIrPattern(String irPattern) {
		// The result is built by appending each element followed by a comma, so a non-empty result
		// always ends in ",".
		String result = "";
		// Copied into an ArrayList because Arrays.asList is fixed-size and the steps below remove
		// and insert elements. Words must be separated by single spaces, since a double space
		// yields an empty word that parseInt rejects.
		List<String> pattern = new ArrayList<String>(
				Arrays.asList(irPattern.split(" ")));

		// Drops the leading word, which is "0000" in every code below and is not used.
		pattern.remove(0);
		// The second word is the frequency divisor in hex; "006D" parses to 109.
		int freq = Integer.parseInt(pattern.remove(0), 16);

		// The next two words are skipped and never checked against how many words follow.
		pattern.remove(0);
		pattern.remove(0);
		for (int i = 0; i < pattern.size(); i++) {
			// On KitKat before 4.4.3, and below KitKat on non-HTC devices, the durations stay as
			// carrier-cycle counts in decimal, for example "0015" -> "21".
			if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT
					&& Build.VERSION.RELEASE.compareTo("4.4.3") < 0) {
				// String compareTo is lexicographic: "4.4.2" and "4.4" sort before "4.4.3", while
				// "4.4.4" does not. Here "0015" becomes "21".
				pattern.set(i, Integer.toString(Integer.parseInt(pattern.get(i),
						16)));
			} else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT
					|| Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
				// Here "0015" becomes 21 * 26 = 546 and "0041" becomes 65 * 26 = 1690.
				pattern.set(i, Integer.toString(Integer.parseInt(pattern.get(i),
						16) * 26));
			} else {
				pattern.set(i, Integer.toString(Integer.parseInt(pattern.get(i),
						16)));
			}
		}
		// Inserted after the loop so the frequency is not scaled along with the durations. For
		// 109: 109 * 0.241246 = 26.2958, 1E06 / 26.2958 = 38028.8, truncated by the int cast to
		// 38028. A divisor of 0 gives Infinity, which the cast turns into Integer.MAX_VALUE.
		pattern.add(0, Integer.toString((int) (1E06 / (freq * 0.241246))));
		// Every element, the last included, gets a trailing comma; sendConsumerIr depends on
		// String.split discarding the resulting empty last field.
		for (String s : pattern) {
			result += s + ",";
		}
		return result;
	}

	@TargetApi(23)
	public void initConsumerIr(){
		// Called only from onCreateView on KitKat and later; sendConsumerIr reads this manager
		// only when hasConsumerIr is true.
		consumerIrManager = (ConsumerIrManager) getActivity().getSystemService(Context.CONSUMER_IR_SERVICE);
	}

	/**
	 * The caller must first check that the irda service exists, because getClass on a null result
	 * would throw; onCreateView does that check.
	 */
	public void initIrda(){
		irdaService = getActivity().getSystemService("irda");
		Class<?> irdaClass = irdaService.getClass();
		Class<?>[] mParameters = new Class[1];
		mParameters[0] = String.class;
		try {
			// Looks up a public method taking a single String. If none exists, irsendMethod stays
			// null and onCreateView then marks the device as unable to transmit.
			irsendMethod = irdaClass.getMethod("write_irsend", mParameters);
		} catch (NoSuchMethodException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onClick(View v) {
		// Routes by API level: KitKat and later use ConsumerIrManager, earlier releases the
		// reflected irda call. Both look up the code by the pressed view's id.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			sendConsumerIr(v);
		} else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT){
			sendIrda(v);
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		// Inflated without attaching, as onCreateView requires; the fragment manager adds the
		// returned view to container.
		rootView = inflater.inflate(R.layout.fragment_flipper_keys,
				container, false);

		nextButton = (Button) rootView.findViewById(R.id.btn_next_page);
		flipper = (ViewFlipper) rootView.findViewById(R.id.keys_flipper);

		fadeInAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_in);
		fadeOutAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_out);

		flipper.setInAnimation(fadeInAnimation);
		flipper.setOutAnimation(fadeOutAnimation);

		nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ViewFlipper.showNext wraps to the first page after the last, so the button
                // cycles through the key pages.
                flipper.showNext();
            }
        });


		// Must run before the sender setup below, which overrides it below KitKat. Each key button
		// registered next routes its presses to this fragment's onClick.
		hasConsumerIr = getActivity().getApplicationContext().getPackageManager()
				.hasSystemFeature(PackageManager.FEATURE_CONSUMER_IR);

		((Button)rootView.findViewById(2131755295)).setOnClickListener(this);
		((Button)rootView.findViewById(2131755294)).setOnClickListener(this);
		((Button)rootView.findViewById(2131755293)).setOnClickListener(this);
		((Button)rootView.findViewById(2131755306)).setOnClickListener(this);
		((Button)rootView.findViewById(2131755296)).setOnClickListener(this);
		((Button)rootView.findViewById(2131755297)).setOnClickListener(this);
		((Button)rootView.findViewById(2131755298)).setOnClickListener(this);
		((Button)rootView.findViewById(2131755299)).setOnClickListener(this);
		((Button)rootView.findViewById(2131755300)).setOnClickListener(this);
		((Button)rootView.findViewById(2131755301)).setOnClickListener(this);
		((Button)rootView.findViewById(2131755302)).setOnClickListener(this);
		((Button)rootView.findViewById(2131755303)).setOnClickListener(this);
		((Button)rootView.findViewById(2131755304)).setOnClickListener(this);
		((Button)rootView.findViewById(2131755305)).setOnClickListener(this);
		((Button)rootView.findViewById(2131755307)).setOnClickListener(this);
		((Button)rootView.findViewById(2131755308)).setOnClickListener(this);
		((Button)rootView.findViewById(2131755309)).setOnClickListener(this);
		((Button)rootView.findViewById(2131755310)).setOnClickListener(this);
		((Button)rootView.findViewById(2131755312)).setOnClickListener(this);
		((Button)rootView.findViewById(2131755313)).setOnClickListener(this);
		((Button)rootView.findViewById(2131755314)).setOnClickListener(this);
		((Button)rootView.findViewById(2131755316)).setOnClickListener(this);
		((Button)rootView.findViewById(2131755317)).setOnClickListener(this);
		((Button)rootView.findViewById(2131755318)).setOnClickListener(this);
		((Button)rootView.findViewById(2131755319)).setOnClickListener(this);
		((Button)rootView.findViewById(2131755320)).setOnClickListener(this);
		((Button)rootView.findViewById(2131755321)).setOnClickListener(this);
		((Button)rootView.findViewById(2131755322)).setOnClickListener(this);
		((Button)rootView.findViewById(2131755323)).setOnClickListener(this);

		// Some ids given this fragment as listener have no entry here, for example 2131755293 and
		// 2131755305; pressing them sends nothing when the device can transmit.
		irCodes = new SparseArray<String>();

		// Every code shares the header "0000 006D 0022 0002", so all convert to frequency 38028
		// and differ only in their durations. Conversion reads Build here, once per view creation,
		// not on each press.
		irCodes.put(2131755294, toIrPattern("0000 006D 0022 0002 0157 00AC 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0689 0157 0056 0015 0E94"));
		irCodes.put(2131755295, toIrPattern("0000 006D 0022 0002 0157 00AC 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0689 0157 0056 0015 0E94"));
		irCodes.put(2131755296, toIrPattern("0000 006D 0022 0002 0157 00AC 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0689 0157 0056 0015 0E94"));
		irCodes.put(2131755297, toIrPattern("0000 006D 0022 0002 0157 00AC 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0689 0157 0056 0015 0E94"));
		irCodes.put(2131755298, toIrPattern("0000 006D 0022 0002 0157 00AC 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0689 0157 0056 0015 0E94"));
		irCodes.put(2131755299, toIrPattern("0000 006D 0022 0002 0157 00AC 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
		irCodes.put(2131755300, toIrPattern("0000 006D 0022 0002 0157 00AC 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
		irCodes.put(2131755301, toIrPattern("0000 006D 0022 0002 0157 00AC 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
		irCodes.put(2131755302, toIrPattern("0000 006D 0022 0002 0157 00AC 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
		irCodes.put(2131755303, toIrPattern("0000 006D 0022 0002 0157 00AC 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
		irCodes.put(2131755304, toIrPattern("0000 006D 0022 0002 0157 00AC 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
		irCodes.put(2131755306, toIrPattern("0000 006D 0022 0002 0157 00AC 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));
		irCodes.put(2131755307, toIrPattern("0000 006D 0022 0002 0157 00AC 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0689 0157 0056 0015 0E94"));
		irCodes.put(2131755309, toIrPattern("0000 006D 0022 0002 0157 00AC 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));
		irCodes.put(2131755316, toIrPattern("0000 006D 0022 0002 0157 00AC 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));
		irCodes.put(2131755310, toIrPattern("0000 006D 0022 0002 0157 00AC 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
		irCodes.put(2131755317, toIrPattern("0000 006D 0022 0002 0157 00AC 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));
		irCodes.put(2131755319, toIrPattern("0000 006D 0022 0002 0157 00AC 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0689 0157 0056 0015 0E94"));
		irCodes.put(2131755313, toIrPattern("0000 006D 0022 0002 0157 00AC 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));
		irCodes.put(2131755312, toIrPattern("0000 006D 0022 0002 0157 00AC 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));
		irCodes.put(2131755314, toIrPattern("0000 006D 0022 0002 0157 00AC 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));
		irCodes.put(2131755308, toIrPattern("0000 006D 0022 0002 0157 00AC 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0689 0157 0056 0015 0E94"));
		irCodes.put(2131755318, toIrPattern("0000 006D 0022 0002 0157 00AC 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0689 0157 0056 0015 0E94"));

		// Exactly one sender is initialised per device. Below KitKat without the irda service
		// neither is, and clicks then only show the toast.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			initConsumerIr();
		} else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT && getActivity().getSystemService("irda") != null) {
			initIrda();
			// Replaces the feature flag, because below KitKat the ability to send depends on
			// finding write_irsend.
			hasConsumerIr = irsendMethod != null;
		}

		return rootView;
	}

	@Override
	public void onResume() {
		// Adds nothing to the base behaviour; hasConsumerIr and the sender are not re-checked on
		// resume.
		super.onResume();
	}
}
