/*
 * A fragment that shows a flippable panel of remote buttons and, when one is tapped, sends that
 * button's stored infrared pattern. onCreateView inflates the layout, wires a next button to a
 * ViewFlipper, and makes the fragment the click listener for the pattern buttons. It also converts
 * each hex code through parsePattern into a "frequency,pulse,...," string keyed by view id, and
 * picks a transmitter by Android version. onClick sends through sendIrPattern using
 * ConsumerIrManager on KitKat and later, or through sendViaIrda using a reflected write_irsend
 * method on the "irda" system service on earlier versions. patterns, hasIrEmitter and the
 * transmitter handles are all set in onCreateView and read on every click, so onCreateView must
 * run before anything is sent.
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
 * Implements View.OnClickListener itself so one onClick serves every pattern button, while the
 * next button gets its own anonymous listener.
 */
public class IrRemoteFragment91 extends Fragment implements View.OnClickListener {
	ViewFlipper viewFlipper;
	Animation inAnimation;
	Animation outAnimation;
	Button nextButton;
	/**
	 * Keyed by button view id; each value is parsePattern output, a frequency followed by pulse
	 * values, comma separated and ending in a comma. Filled in onCreateView and read by both send
	 * methods.
	 */
	SparseArray<String> patterns;
	/**
	 * Boxed and without a value until onCreateView assigns it; both send methods unbox it. From
	 * KitKat on it holds the consumer IR feature check, below KitKat whether the irda service
	 * exists and exposes write_irsend.
	 */
	Boolean hasIrEmitter;
	/**
	 * Set only by initConsumerIr, which onCreateView calls on KitKat and later; used by
	 * sendIrPattern.
	 */
	ConsumerIrManager consumerIr;
	/**
	 * Reflective handles for the pre-KitKat path: the object returned for the "irda" service and
	 * its write_irsend(String) method, both set by initIrda.
	 */
	Object irdaService;
	Method irdaWriteMethod;
	View rootView;

	@TargetApi(23)
	private void sendIrPattern(View view) {
		// The tapped view's id is the lookup key. An id with no entry yields null, so nothing is
		// sent, and when an emitter exists no toast is shown either.
		String pattern = patterns.get(view.getId());
		if (pattern != null && hasIrEmitter) {
			// String.split drops the trailing empty string left by the final comma, so index 0
			// holds the frequency and every later element is a pulse value. For "36682,3328,3328,"
			// p becomes {3328, 3328}.
			String[] pattern_values = pattern.split(",");
			int[] p = new int[pattern_values.length - 1];
			for (int i = 0; i < p.length; i++) {
				p[i] = Integer.parseInt(pattern_values[i + 1]);
				Log.d("PATTERN", pattern_values[i + 1]);
			}
			try {
				// The frequency is the integer parsePattern computed. The same frequency and pulse
				// array are transmitted twice back to back.
				consumerIr.transmit(Integer.parseInt(pattern_values[0]), p);
				consumerIr.transmit(Integer.parseInt(pattern_values[0]), p);
				Log.d("FREQ", pattern_values[0]);
			} catch (IllegalArgumentException e) {
				e.printStackTrace();
			}
		} else if (!hasIrEmitter) {
			// Reached whenever the emitter flag is false, whether or not a pattern exists; shows a
			// long toast with the no_ir_emitter string.
			Toast.makeText(getActivity().getApplicationContext(), getString(R.string.no_ir_emitter), Toast.LENGTH_LONG).show();
		}
	}

	/**
	 * Pre-KitKat path. The pattern string is handed to write_irsend exactly as stored. On those
	 * versions parsePattern scales values only for HTC devices, so other devices receive the
	 * pulses as decimal counts.
	 */
	private void sendViaIrda(View view) {
		String pattern = patterns.get(view.getId());
		// Below KitKat hasIrEmitter is true only when initIrda found irdaWriteMethod in
		// onCreateView. This guard keeps them from being used otherwise.
		if (pattern != null && hasIrEmitter) {
			try {
				// write_irsend receives the whole comma-separated string, trailing comma included,
				// with no splitting. Reflection failures and exceptions thrown inside the service
				// are printed and otherwise ignored, so the user sees nothing.
				irdaWriteMethod.invoke(irdaService, pattern);
			} catch (IllegalArgumentException e) {
				e.printStackTrace();
			} catch (IllegalAccessException e) {
				e.printStackTrace();
			} catch (InvocationTargetException e) {
				e.printStackTrace();
			}
		} else if (!hasIrEmitter) {
			Toast.makeText(getActivity().getApplicationContext(), getString(R.string.no_ir_emitter), Toast.LENGTH_LONG)
					.show();
		}
	}

	// Converts a hex code string into "frequency,pulse,pulse,...," form
	protected String parsePattern(String p) {
		String pString = "";
		// Words are split on single spaces, so the input needs exactly one space between hex
		// words. The ArrayList copy is needed because Arrays.asList is fixed-size and its remove
		// would throw UnsupportedOperationException.
		List<String> final_pattern = new ArrayList<String>(Arrays.asList(p.split(" ")));
		final_pattern.remove(0); // don't need the first value
		// After the first remove, the second word is at index 0 and is read as hex: "0071" gives
		// 113 and "006f" gives 111. Input with fewer than four words makes one of these removes
		// throw IndexOutOfBoundsException.
		int freq = Integer.parseInt(final_pattern.remove(0), 16);
		// The next two words are dropped unread, so their contents never affect the output.
		final_pattern.remove(0);
		final_pattern.remove(0);
		double constant = 0.241246;
		// Worked example: 113 × 0.241246 ≈ 27.2608, and 1000000 / 27.2608 ≈ 36682.7, truncated to
		// 36682; for 111 the result is 37343. A frequency word of 0000 makes the divisor 0.0, the
		// quotient Infinity, and the cast Integer.MAX_VALUE.
		int intFreq = (int) (1000000 / (freq * constant));
		// Every remaining word, the last one included, is converted as a pulse value in place;
		// none is skipped or treated specially.
		for (int i = 0; i < final_pattern.size(); i++) {
			// On API 19 before 4.4.3 each value becomes plain decimal, so "0020" becomes "32". On
			// 4.4.3 and later, or on HTC devices, the value is multiplied by 26, so "0020" becomes
			// "832". On any other device below API 19 it becomes plain decimal too. Because the
			// KitKat check comes first, an HTC device on KitKat before 4.4.3 gets the unscaled values.
			if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT && Build.VERSION.RELEASE.compareTo("4.4.3") < 0) {
				final_pattern.set(i,
						Integer.toString(Integer.parseInt(final_pattern.get(i), 16))
				);
			} else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT || Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
				final_pattern.set(i,
						Integer.toString(Integer.parseInt(final_pattern.get(i), 16) * 26));
			} else {
				final_pattern.set(i,
						Integer.toString(Integer.parseInt(final_pattern.get(i), 16)));
			}
		}
		// The frequency is prepended only after the loop, so the loop's indices cover pulse values
		// alone. Each element is followed by a comma, so the result always ends with one, e.g.
		// "36682,3328,3328,...," on 4.4.3 and later, where 0x80 = 128 × 26 = 3328.
		final_pattern.add(0, Integer.toString(intFreq));
		for (String s : final_pattern) {
			pString += s + ",";
		}
		return pString;
	}

	@TargetApi(23)
	public void initConsumerIr() {
		// Caches the manager that sendIrPattern transmits through. hasIrEmitter is not touched
		// here; on these versions it keeps the feature check's result.
		consumerIr = (ConsumerIrManager) getActivity().getSystemService(Context.CONSUMER_IR_SERVICE);
	}

	public void initIrda() {
		// Precondition: the "irda" service must be non-null, or getClass throws. onCreateView
		// checks this before calling.
		irdaService = getActivity().getSystemService("irda");
		Class irdaClass = irdaService.getClass();
		Class[] paramTypes = new Class[1];
		paramTypes[0] = String.class;
		try {
			// Looked up by name with a single String parameter. If it is absent, the exception is
			// printed and irdaWriteMethod stays unset, which onCreateView turns into hasIrEmitter
			// being false.
			irdaWriteMethod = irdaClass.getMethod("write_irsend", paramTypes);
		} catch (NoSuchMethodException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onClick(View v) {
		// KitKat and later send integer arrays through ConsumerIrManager; earlier versions pass
		// the whole stored string to the reflected irda method.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			sendIrPattern(v);
		} else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
			sendViaIrda(v);
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Inflate the layout for this fragment
		rootView = inflater.inflate(R.layout.layout_ir0004, container, false);
		nextButton = (Button) rootView.findViewById(R.id.next_button);
		viewFlipper = (ViewFlipper) rootView.findViewById(R.id.vFlip);
		inAnimation = AnimationUtils
				.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_in);
		outAnimation = AnimationUtils
				.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_out);
		// Every showNext fades the old child out and the new one in. ViewFlipper wraps back to the
		// first child after the last, so the next button cycles through the panels.
		viewFlipper.setInAnimation(inAnimation);
		viewFlipper.setOutAnimation(outAnimation);
		nextButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				viewFlipper.showNext();
			}
		});
		// Read before the listeners and initialisers below, which depend on it. Below KitKat it is
		// set further down from whether the irda service exists.
		hasIrEmitter = getActivity().getApplicationContext().getPackageManager()
				.hasSystemFeature(PackageManager.FEATURE_CONSUMER_IR);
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
		// Every id given this fragment as click listener above also gets a pattern here, 29 in
		// all, so the null check in the send methods matters only for other views. parsePattern
		// runs once per entry at view creation, using the device's version and manufacturer to
		// choose the scaling.
		patterns = new SparseArray<String>();
		// Each code is converted to its final string now, not on click, so a tap only splits and
		// sends.
		patterns.put(2131755294, parsePattern(
				"0000 0071 0000 001A 0080 0080 0020 0060 0020 0020 0020 0020 0020 0060 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 04DF"));
		patterns.put(2131755295, parsePattern(
				"0000 0071 0000 001A 0080 0080 0020 0060 0020 0020 0020 0020 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0020 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0060 0020 0060 0020 0020 0020 0020 0020 04DF"));
		// Codes starting "0000 006f" produce frequency 37343 rather than 36682. Their pulse words
		// scale the same way: 0x61 is 97, or 2522 when multiplied by 26.
		patterns.put(2131755293, parsePattern(
				"0000 006f 0000 001a 0081 0081 0020 0061 0020 0020 0020 0020 0020 0061 0020 0020 0020 0061 0020 0061 0020 0020 0020 0061 0020 0061 0020 0020 0020 0020 0020 0020 0020 0061 0020 0061 0020 0020 0020 0061 0020 0020 0020 0020 0020 0061 0020 0020 0020 0020 0020 0061 0020 0061 0020 050c"));
		patterns.put(2131755296, parsePattern(
				"0000 0071 0000 001A 0080 0080 0020 0060 0020 0020 0020 0020 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 04DF"));
		patterns.put(2131755297, parsePattern(
				"0000 0071 0000 001A 0080 0080 0020 0060 0020 0020 0020 0020 0020 0060 0020 0020 0020 0060 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0020 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 04DF"));
		patterns.put(2131755298, parsePattern(
				"0000 0071 0000 001A 0080 0080 0020 0060 0020 0020 0020 0020 0020 0060 0020 0020 0020 0060 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0060 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0020 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0020 0020 04DF"));
		patterns.put(2131755299, parsePattern(
				"0000 0071 0000 001A 0080 0080 0020 0060 0020 0020 0020 0020 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0020 0020 0020 0020 0020 0020 0060 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0060 0020 0060 0020 0060 0020 0020 0020 04DF"));
		patterns.put(2131755300, parsePattern(
				"0000 0071 0000 001A 0080 0080 0020 0060 0020 0020 0020 0020 0020 0060 0020 0020 0020 0060 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0060 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0020 0020 04DF"));
		patterns.put(2131755301, parsePattern(
				"0000 0071 0000 001A 0080 0080 0020 0060 0020 0020 0020 0020 0020 0060 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0020 0020 0020 0020 0060 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0020 0020 0020 0020 0060 0020 0020 0020 0060 0020 0060 0020 0020 0020 04DF"));
		patterns.put(2131755302, parsePattern(
				"0000 0071 0000 001A 0080 0080 0020 0060 0020 0020 0020 0020 0020 0060 0020 0020 0020 0060 0020 0020 0020 0060 0020 0060 0020 0020 0020 0020 0020 0060 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0020 0020 0060 0020 0020 0020 0020 0020 0060 0020 0060 0020 0020 0020 04DF"));
		patterns.put(2131755303, parsePattern(
				"0000 0071 0000 001A 0080 0080 0020 0060 0020 0020 0020 0020 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0020 0020 0060 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0060 0020 0020 0020 04DF"));
		patterns.put(2131755304, parsePattern(
				"0000 0071 0000 001A 0080 0080 0020 0060 0020 0020 0020 0020 0020 0060 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0060 0020 0020 0020 0060 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0020 0020 0060 0020 0020 0020 04DF"));
		patterns.put(2131755306, parsePattern(
				"0000 0071 0000 001A 0080 0080 0020 0060 0020 0020 0020 0020 0020 0060 0020 0020 0020 0060 0020 0060 0020 0020 0020 0020 0020 0060 0020 0020 0020 0060 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0020 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0020 0020 04DF"));
		patterns.put(2131755305, parsePattern(
				"0000 0071 0000 001A 0080 0080 0020 0060 0020 0020 0020 0020 0020 0060 0020 0020 0020 0060 0020 0020 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0020 0020 0060 0020 0060 0020 0020 0020 0020 0020 0060 0020 0020 0020 04DF"));
		patterns.put(2131755307, parsePattern(
				"0000 0071 0000 001A 0080 0080 0020 0060 0020 0020 0020 0020 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0020 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0060 0020 04DF"));
		patterns.put(2131755309, parsePattern(
				"0000 0071 0000 001A 0080 0080 0020 0060 0020 0020 0020 0020 0020 0060 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0020 0020 04DF"));
		patterns.put(2131755316, parsePattern(
				"0000 0071 0000 001A 0080 0080 0020 0060 0020 0020 0020 0020 0020 0060 0020 0020 0020 0060 0020 0060 0020 0020 0020 0020 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0020 0020 0020 0020 0060 0020 0060 0020 0060 0020 0020 0020 0020 0020 04DF"));
		patterns.put(2131755310, parsePattern(
				"0000 0071 0000 001A 0080 0080 0020 0060 0020 0020 0020 0020 0020 0060 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0060 0020 04DF"));
		patterns.put(2131755317, parsePattern(
				"0000 0071 0000 001A 0080 0080 0020 0060 0020 0020 0020 0020 0020 0060 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 04DF"));
		patterns.put(2131755319, parsePattern(
				"0000 0071 0000 001A 0080 0080 0020 0060 0020 0020 0020 0020 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0060 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0020 0020 04DF"));
		patterns.put(2131755313, parsePattern(
				"0000 006f 0000 001a 0081 0081 0020 0061 0020 0020 0020 0020 0020 0061 0020 0020 0020 0061 0020 0020 0020 0061 0020 0061 0020 0061 0020 0061 0020 0061 0020 0020 0020 0061 0020 0061 0020 0020 0020 0061 0020 0020 0020 0061 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 050c"));
		patterns.put(2131755312, parsePattern(
				"0000 006f 0000 001a 0081 0081 0020 0061 0020 0020 0020 0020 0020 0061 0020 0020 0020 0061 0020 0061 0020 0061 0020 0061 0020 0020 0020 0020 0020 0020 0020 0020 0020 0061 0020 0061 0020 0020 0020 0061 0020 0020 0020 0020 0020 0020 0020 0020 0020 0061 0020 0061 0020 0061 0020 050c"));
		patterns.put(2131755314, parsePattern(
				"0000 006f 0000 001a 0081 0081 0020 0061 0020 0020 0020 0020 0020 0061 0020 0020 0020 0061 0020 0020 0020 0061 0020 0061 0020 0020 0020 0020 0020 0020 0020 0020 0020 0061 0020 0061 0020 0020 0020 0061 0020 0020 0020 0061 0020 0020 0020 0020 0020 0061 0020 0061 0020 0061 0020 050b"));
		patterns.put(2131755308, parsePattern(
				"0000 006f 0000 001a 0081 0081 0020 0061 0020 0020 0020 0020 0020 0061 0020 0020 0020 0061 0020 0020 0020 0061 0020 0061 0020 0020 0020 0061 0020 0061 0020 0020 0020 0061 0020 0061 0020 0020 0020 0061 0020 0020 0020 0061 0020 0020 0020 0020 0020 0061 0020 0020 0020 0020 0020 050b"));
		patterns.put(2131755318, parsePattern(
				"0000 006f 0000 001a 0081 0081 0020 0061 0020 0020 0020 0020 0020 0061 0020 0020 0020 0061 0020 0061 0020 0061 0020 0061 0020 0020 0020 0061 0020 0061 0020 0020 0020 0061 0020 0061 0020 0020 0020 0061 0020 0020 0020 0020 0020 0020 0020 0020 0020 0061 0020 0020 0020 0020 0020 050b"));
		patterns.put(2131755320, parsePattern(
				"0000 006f 0000 001a 0081 0081 0020 0061 0020 0020 0020 0020 0020 0061 0020 0020 0020 0061 0020 0061 0020 0061 0020 0020 0020 0061 0020 0061 0020 0061 0020 0020 0020 0061 0020 0061 0020 0020 0020 0061 0020 0020 0020 0020 0020 0020 0020 0061 0020 0020 0020 0020 0020 0020 0020 050c"));
		patterns.put(2131755321, parsePattern(
				"0000 006f 0000 001a 0081 0081 0020 0061 0020 0020 0020 0020 0020 0061 0020 0020 0020 0061 0020 0061 0020 0020 0020 0061 0020 0020 0020 0061 0020 0020 0020 0020 0020 0061 0020 0061 0020 0020 0020 0061 0020 0020 0020 0020 0020 0061 0020 0020 0020 0061 0020 0020 0020 0061 0020 050b"));
		patterns.put(2131755322, parsePattern(
				"0000 006f 0000 001a 0081 0081 0020 0061 0020 0020 0020 0020 0020 0061 0020 0020 0020 0061 0020 0061 0020 0020 0020 0020 0020 0061 0020 0061 0020 0061 0020 0020 0020 0061 0020 0061 0020 0020 0020 0061 0020 0020 0020 0020 0020 0061 0020 0061 0020 0020 0020 0020 0020 0020 0020 050b"));
		patterns.put(2131755323, parsePattern(
				"0000 006f 0000 001a 0081 0081 0020 0061 0020 0020 0020 0020 0020 0061 0020 0020 0020 0061 0020 0061 0020 0061 0020 0061 0020 0061 0020 0020 0020 0020 0020 0020 0020 0061 0020 0061 0020 0020 0020 0061 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0061 0020 0061 0020 050b"));
		// Runs after patterns are built. On KitKat and later only the manager is fetched, and the
		// earlier feature check stays in force.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			initConsumerIr();
		} else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
			// Below KitKat the feature check result is replaced: the emitter counts as present
			// only if the irda service exists here.
			hasIrEmitter = getActivity().getSystemService("irda") != null;
			if (hasIrEmitter) {
				initIrda();
				// A second condition: initIrda must also find write_irsend. Otherwise sendViaIrda
				// shows the toast instead of invoking a null method.
				hasIrEmitter = irdaWriteMethod != null;
			}
		}
		// The layout is returned with every listener, pattern and transmitter handle already set,
		// so clicks can only arrive after setup is complete.
		return rootView;
	}

	@Override
	public void onResume() {
		// Only defers to the superclass. Nothing is refreshed on resume, so the values set in
		// onCreateView stay in use.
		super.onResume();

	}

}
