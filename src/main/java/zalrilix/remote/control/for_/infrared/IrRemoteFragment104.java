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

public class IrRemoteFragment104 extends Fragment implements View.OnClickListener {

	// A map of button to pattern, for easy lookup
	SparseArray<String> patterns;
	// Android 4.4 IR
	ConsumerIrManager consumerIr;
	// 2.x, 3.x, 4.0 - 4.3 IR
	Object irdaService;
	// 2.x, 3.x, 4.0 - 4.3 IR
	Method irsendMethod;
	// Does the device have an IR Transmitter?
	Boolean hasIr;
	Button nextButton;
	View rootView;
	ViewFlipper flipper;
	Animation inAnimation, outAnimation;

	// Sending IR for kitkat and up
	@TargetApi(23)
	private void transmitIr(View view) {

		String pattern = patterns.get(view.getId());
		// hasIr is a boxed Boolean that is only set in onCreateView. It is always assigned before
		// any button can be clicked. A button with no entry in patterns does nothing when IR is
		// present.
		if (pattern != null && hasIr) {
			// The leading integer is the frequency, any remaining integers
			// alternate between
			// pulse and break
			String[] pieces = pattern.split(",");
			// The first piece is the frequency, so the timing array is one shorter than the piece
			// count. For "38000,100,200," it holds {100, 200}.
			int[] finalPattern = new int[pieces.length - 1];
			for (int i = 0; i < finalPattern.length; i++) {
				finalPattern[i] = Integer.parseInt(pieces[i + 1]);
				Log.d("PATTERN", pieces[i + 1]);
			}
			try {
				// The same pattern is sent twice in a row, so the receiver gets the code two times
				// per click. An IllegalArgumentException from transmit is only logged, and the
				// click then does nothing visible.
				consumerIr.transmit(Integer.parseInt(pieces[0]), finalPattern);
				consumerIr.transmit(Integer.parseInt(pieces[0]), finalPattern);
				Log.d("FREQ", pieces[0]);
			} catch (IllegalArgumentException e) {
				e.printStackTrace();
			}
		} else if (!hasIr) {
			// The toast appears only when the device lacks the IR feature. A missing pattern on an
			// IR device stays silent.
			Toast.makeText(
					getActivity().getApplicationContext(),
					getString(R.string.noir),
					Toast.LENGTH_LONG).show();
		}
	}

	// Sends IR below Android 4.4 through the irda service
	private void sendIrda(View view) {
		String pattern = patterns.get(view.getId());
		if (pattern != null && hasIr) {
			try {
				// The irda write method takes the whole comma-separated pattern string as its
				// single argument, not an int array. Reflection failures are only logged.
				irsendMethod.invoke(irdaService, pattern);
			} catch (IllegalArgumentException e) {
				e.printStackTrace();
			} catch (IllegalAccessException e) {
				e.printStackTrace();
			} catch (InvocationTargetException e) {
				e.printStackTrace();
			}
		} else if (!hasIr) {
			Toast.makeText(
					getActivity().getApplicationContext(),
					getString(R.string.noir),
					Toast.LENGTH_LONG).show();
		}
	}

	// Converts a raw Pronto hex pattern into a comma separated list
	// of a frequency followed by the pulse and break values
	protected String parsePattern(String rawPattern) {
		// Splits at the space and removes the first element, which is always
		// going to be 0000
		List<String> pieces = new ArrayList<>(Arrays.asList(rawPattern.split(" ")));
		// The input needs at least four space-separated header words. With fewer, one of these
		// removes throws IndexOutOfBoundsException. Every word must also be valid hex, or parseInt
		// throws NumberFormatException.
		pieces.remove(0);

		// The next element is the frequency, convert it to an integer from hex
		int frequency = Integer.parseInt(pieces.remove(0), 16);

		// Next is the number of pulses and breaks, which we don't really care
		// about because passing it to ConsumerIrManager is easier
		pieces.remove(0);
		pieces.remove(0);

		for (int i = 0; i < pieces.size(); i++) {
			// On API 19 before Android 4.4.3 each value becomes a plain decimal count, so hex 0x10
			// becomes 16. On 4.4.3 and up, or HTC, it becomes microseconds at 26 per count, so 0x10
			// becomes 416. Any other device gets the plain decimal count as well.
			if (android.os.Build.VERSION.SDK_INT == 19
					&& android.os.Build.VERSION.RELEASE.compareTo("4.4.3") < 0) {
				// These versions of android work with pulse and break counts
				// (as hex)
				pieces.set(i, Integer.toString(Integer.parseInt(pieces.get(i), 16)));
			} else if (android.os.Build.VERSION.SDK_INT >= 19 || android.os.Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
				// Android 4.4.3 and above work with timings (microsecond timings),
				// HTC devices below KitKat too
				pieces.set(i, Integer.toString(Integer.parseInt(pieces.get(i), 16) * 26));
			} else {
				pieces.set(i, Integer.toString(Integer.parseInt(pieces.get(i), 16)));
			}
		}

		// Prepends the carrier frequency in Hz computed from the Pronto frequency code
		pieces.add(0, Integer.toString((int) (1000000 / (frequency * .241246))));

		// Now I stringify it
		String finalPattern = "";
		// This leaves a trailing comma. String.split drops trailing empty strings, so transmitIr
		// still gets only numeric pieces.
		for (String part : pieces) {
			finalPattern += part + ",";
		}

		return finalPattern;

	}

	@TargetApi(23)
	public void initConsumerIr() {
		// This runs for every API 19+ device, even without IR hardware. Sends are still gated by
		// hasIr.
		consumerIr = (ConsumerIrManager) getActivity().getSystemService(Context.CONSUMER_IR_SERVICE);
	}

	public void initIrda() {
		// The service is looked up by name and its write_irsend(String) method by reflection,
		// because no public API exposes it. If the method is absent, irsendMethod stays null.
		irdaService = getActivity().getSystemService("irda");

		Class<?> irdaClass = irdaService.getClass();
		Class<?>[] paramTypes = {String.class};

		try {
			irsendMethod = irdaClass.getMethod("write_irsend", paramTypes);
		} catch (NoSuchMethodException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onClick(View view) {
		// API 19 (KitKat) is the split point. ConsumerIrManager is used from there up, and the
		// reflective irda service below it.
		if (Build.VERSION.SDK_INT >= 19) {
			transmitIr(view);
		} else if (Build.VERSION.SDK_INT < 19) {
			sendIrda(view);
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
	                         Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.activity_main104, container, false);
		nextButton = (Button) rootView.findViewById(R.id.button1);
		flipper = (ViewFlipper) rootView.findViewById(R.id.flipper);
		inAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_in);
		outAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_out);
		flipper.setInAnimation(inAnimation);
		flipper.setOutAnimation(outAnimation);
		// This button only advances the flipper to its next page, using the fade animations set
		// above. It is not in patterns and sends no IR.
		nextButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				flipper.showNext();
			}
		});
		// This must be set before any click; below KitKat the init step at the end of this method
		// replaces it.
		hasIr = getActivity().getApplicationContext().getPackageManager()
				.hasSystemFeature("android.hardware.consumerir");
		((Button) rootView.findViewById(R.id.boryspil_f1)).setOnClickListener(this);
		((Button) rootView.findViewById(R.id.boryspil_f2)).setOnClickListener(this);
		((Button) rootView.findViewById(R.id.boryspil_u6)).setOnClickListener(this);
		((Button) rootView.findViewById(R.id.boryspil_d4)).setOnClickListener(this);
		((Button) rootView.findViewById(R.id.boryspil_g9)).setOnClickListener(this);
		((Button) rootView.findViewById(R.id.boryspil_f4)).setOnClickListener(this);
		((Button) rootView.findViewById(R.id.boryspil_f5)).setOnClickListener(this);
		((Button) rootView.findViewById(R.id.boryspil_f6)).setOnClickListener(this);
		((Button) rootView.findViewById(R.id.boryspil_f7)).setOnClickListener(this);
		((Button) rootView.findViewById(R.id.boryspil_f8)).setOnClickListener(this);
		((Button) rootView.findViewById(R.id.boryspil_d1)).setOnClickListener(this);
		((Button) rootView.findViewById(R.id.boryspil_d2)).setOnClickListener(this);
		((Button) rootView.findViewById(R.id.boryspil_d3)).setOnClickListener(this);
		((Button) rootView.findViewById(2131755305)).setOnClickListener(this);
		((Button) rootView.findViewById(2131755307)).setOnClickListener(this);
		((Button) rootView.findViewById(2131755308)).setOnClickListener(this);
		((Button) rootView.findViewById(R.id.boryspil_egg)).setOnClickListener(this);
		((Button) rootView.findViewById(R.id.boryspil_irdigitals)).setOnClickListener(this);
		((Button) rootView.findViewById(2131755312)).setOnClickListener(this);
		((Button) rootView.findViewById(R.id.boryspil_irdigitals_four)).setOnClickListener(this);
		((Button) rootView.findViewById(2131755314)).setOnClickListener(this);
		((Button) rootView.findViewById(R.id.pekin_u5)).setOnClickListener(this);
		((Button) rootView.findViewById(R.id.boryspil_irdigitals_two)).setOnClickListener(this);
		((Button) rootView.findViewById(2131755318)).setOnClickListener(this);
		((Button) rootView.findViewById(R.id.boryspil_irdigitals_three)).setOnClickListener(this);
		((Button) rootView.findViewById(R.id.boryspil_irenter)).setOnClickListener(this);
		((Button) rootView.findViewById(R.id.boryspil_irstop)).setOnClickListener(this);
		((Button) rootView.findViewById(R.id.boryspil_irback)).setOnClickListener(this);
		((Button) rootView.findViewById(R.id.boryspil_irleft)).setOnClickListener(this);
		// Patterns are parsed once per view creation. The parse result depends on the running API
		// level and manufacturer, so it cannot be precomputed as constants. Keys must match the
		// ids given click listeners above. Unmatched ids simply send nothing.
		patterns = new SparseArray<String>();
		patterns.put(R.id.boryspil_f2,
				parsePattern("0000 0073 0000 000A 0020 0020 0040 0020 0020 0020 0020 0040 0040 0040 0040 0020 0020 0020 0020 0020 0020 0040 0040 0CC5"));
		patterns.put(R.id.boryspil_f1,
				parsePattern("0000 0073 0000 000A 0020 0020 0040 0020 0020 0020 0020 0040 0040 0040 0040 0040 0020 0020 0040 0020 0020 0020 0020 0CC5"));
		patterns.put(R.id.boryspil_u6,
				parsePattern("0000 0073 0000 000A 0020 0020 0040 0020 0020 0020 0020 0040 0040 0040 0040 0040 0020 0020 0020 0020 0040 0020 0020 0CC5"));
		patterns.put(R.id.boryspil_g9,
				parsePattern("0000 0073 0000 000B 0020 0020 0040 0020 0020 0020 0020 0040 0040 0040 0040 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0CA4"));
		patterns.put(R.id.boryspil_f4,
				parsePattern("0000 0073 0000 000A 0020 0020 0040 0020 0020 0020 0020 0040 0040 0040 0040 0020 0020 0040 0040 0020 0020 0020 0020 0CC5"));
		patterns.put(R.id.boryspil_f5,
				parsePattern("0000 0073 0000 000A 0020 0020 0040 0020 0020 0020 0020 0040 0040 0040 0040 0020 0020 0040 0040 0020 0020 0040 0020 0CA4"));
		patterns.put(R.id.boryspil_f6,
				parsePattern("0000 0073 0000 0009 0020 0020 0040 0020 0020 0020 0020 0040 0040 0040 0040 0020 0020 0040 0040 0040 0040 0CC5"));
		patterns.put(R.id.boryspil_f7,
				parsePattern("0000 0073 0000 000A 0020 0020 0040 0020 0020 0020 0020 0040 0040 0040 0040 0020 0020 0040 0040 0040 0020 0020 0020 0CA4"));
		patterns.put(R.id.boryspil_f8,
				parsePattern("0000 0073 0000 000A 0020 0020 0040 0020 0020 0020 0020 0040 0040 0040 0040 0020 0020 0040 0020 0020 0040 0020 0020 0CC5"));
		patterns.put(R.id.boryspil_d1,
				parsePattern("0000 0073 0000 000A 0020 0020 0040 0020 0020 0020 0020 0040 0040 0040 0040 0020 0020 0040 0020 0020 0040 0040 0020 0CA4"));
		patterns.put(R.id.boryspil_d2,
				parsePattern("0000 0073 0000 000A 0020 0020 0040 0020 0020 0020 0020 0040 0040 0040 0040 0020 0020 0040 0020 0020 0020 0020 0040 0CC5"));
		patterns.put(R.id.boryspil_d3,
				parsePattern("0000 0073 0000 000B 0020 0020 0040 0020 0020 0020 0020 0040 0040 0040 0040 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0CA4"));
		patterns.put(R.id.boryspil_d4,
				parsePattern("0000 0073 0000 000A 0020 0020 0040 0020 0020 0020 0020 0040 0040 0040 0040 0040 0040 0020 0020 0020 0020 0040 0020 0CA4"));
		patterns.put(R.id.boryspil_egg,
				parsePattern("0000 0073 0000 000A 0020 0020 0040 0020 0020 0020 0020 0040 0040 0040 0020 0020 0040 0040 0040 0020 0020 0020 0020 0CC5"));
		patterns.put(R.id.pekin_u5,
				parsePattern("0000 0073 0000 000A 0020 0020 0040 0020 0020 0020 0020 0040 0040 0040 0020 0020 0040 0020 0020 0040 0020 0020 0040 0CC5"));
		patterns.put(R.id.boryspil_irdigitals,
				parsePattern("0000 0073 0000 000A 0020 0020 0040 0020 0020 0020 0020 0040 0040 0040 0020 0020 0040 0020 0020 0040 0040 0040 0020 0CA4"));
		patterns.put(R.id.boryspil_irdigitals_two,
				parsePattern("0000 0073 0000 000A 0020 0020 0040 0020 0020 0020 0020 0040 0040 0040 0020 0020 0040 0040 0040 0020 0020 0040 0020 0CA4"));
		patterns.put(R.id.boryspil_irdigitals_three,
				parsePattern("0000 0073 0000 000B 0020 0020 0040 0020 0020 0020 0020 0040 0040 0040 0020 0020 0040 0020 0020 0040 0020 0020 0020 0020 0020 0CA4"));
		patterns.put(R.id.boryspil_irdigitals_four,
				parsePattern("0000 0073 0000 000B 0020 0020 0040 0020 0020 0020 0020 0040 0040 0040 0020 0020 0040 0020 0020 0040 0020 0020 0020 0020 0020 0CA4"));
		patterns.put(2131755312,
				parsePattern("0000 0073 0000 000A 0020 0020 0040 0020 0020 0020 0020 0040 0040 0040 0020 0020 0040 0020 0020 0040 0020 0020 0040 0CC5"));
		patterns.put(2131755314,
				parsePattern("0000 0073 0000 000A 0020 0020 0040 0020 0020 0020 0020 0040 0040 0040 0020 0020 0040 0040 0040 0020 0020 0020 0020 0CC5"));
		patterns.put(2131755308,
				parsePattern("0000 0073 0000 000A 0020 0020 0040 0020 0020 0020 0020 0040 0040 0040 0020 0020 0040 0020 0020 0040 0040 0040 0020 0CA4"));
		patterns.put(2131755318,
				parsePattern("0000 0073 0000 000A 0020 0020 0040 0020 0020 0020 0020 0040 0040 0040 0020 0020 0040 0040 0040 0020 0020 0040 0020 0CA4"));
		patterns.put(R.id.boryspil_irenter,
				parsePattern("0000 0073 0000 000A 0020 0020 0040 0020 0020 0020 0020 0040 0040 0040 0040 0040 0040 0040 0020 0020 0020 0020 0020 0CA4"));
		patterns.put(R.id.boryspil_irstop,
				parsePattern("0000 0073 0000 000A 0020 0020 0040 0020 0020 0020 0020 0040 0040 0040 0040 0040 0020 0020 0040 0020 0020 0040 0020 0CA4"));
		patterns.put(R.id.boryspil_irback,
				parsePattern("0000 0073 0000 0009 0020 0020 0040 0020 0020 0020 0020 0040 0040 0040 0040 0040 0020 0020 0040 0040 0040 0CC5"));
		patterns.put(R.id.boryspil_irleft,
				parsePattern("0000 0073 0000 000A 0020 0020 0040 0020 0020 0020 0020 0040 0040 0040 0040 0040 0020 0020 0040 0040 0020 0020 0020 0CA4"));
		// Initialization comes after the patterns are built and before the view is returned. This
		// way, both the manager or service and the pattern map exist before the first click.
		// Pre-KitKat devices without the irda service never touch it.
		if (android.os.Build.VERSION.SDK_INT >= 19) {
			initConsumerIr();
		} else if (android.os.Build.VERSION.SDK_INT < 19 && getActivity().getSystemService("irda") != null) {
			initIrda();
			hasIr = irsendMethod != null;
		}
		return rootView;
	}

	@Override
	public void onResume() {
		super.onResume();
	}
}
