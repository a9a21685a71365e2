/*
 * Runs an infrared remote screen. onCreateView inflates a paged layout and makes this fragment the
 * click listener for the remote buttons. It converts a fixed table of Pronto hex codes into
 * "frequency,duration,..." strings keyed by button view id, then picks a transmitter by API level.
 * On API 19 and above, onClick parses the tapped button's string and sends it through
 * ConsumerIrManager; below 19 it hands the string unchanged to a method found by reflection on an
 * "irda" service. hasIrSupport is set in onCreateView and read on every tap, and when it is false
 * a tap shows a toast instead of sending.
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
 * One instance serves as the shared listener for every remote button, so onClick tells buttons
 * apart only through the view id used as the key into patterns.
 */
public class IrRemoteFragment19 extends Fragment implements View.OnClickListener {

	/**
	 * Resolved by initIrda and invoked on irService; it stays null on API 19 and above, or when
	 * the lookup finds no matching method.
	 */
	Method irWriteMethod;
	Object irService;
	/**
	 * Assigned by initConsumerIr only on API 19 and above; below that level the two irda fields
	 * are used instead.
	 */
	ConsumerIrManager consumerIr;
	/**
	 * Boxed, and unboxed by both transmit methods; onCreateView assigns it before returning the
	 * view that holds the buttons, so no tap can read it unset.
	 */
	Boolean hasIrSupport;
	/**
	 * Maps a button view id to its converted pattern string. buMute and but6 to but8 get listeners
	 * but no entry here, so when IR is supported a tap on them does nothing.
	 */
	SparseArray<String> patterns;
	View rootView;
	Button nextButton;
	ViewFlipper flipper;
	Animation inAnimation, outAnimation;

	/**
	 * For example, "36682,3328,3328,832," splits into four parts: 36682 is the carrier frequency
	 * and the other three become the int array of durations.
	 */
	@TargetApi(23)
	private void transmitWithConsumerIr(View view) {
		String pattern;

		pattern = patterns.get(view.getId());

		if (pattern != null && hasIrSupport) {
			// The trailing comma left by toPatternString adds no empty part, because String.split
			// drops trailing empty strings.
			String[] points = pattern.split(",");
			// The array is one shorter than the split result because part 0 holds the frequency,
			// not a duration.
			int[] patternArray = new int[points.length - 1];

			for (int i = 0; i < patternArray.length; i++) {
				// A non-numeric part throws NumberFormatException here, outside the try below, so
				// that exception reaches onClick's caller rather than the catch.
				patternArray[i] = Integer.parseInt(points[i + 1]);
				Log.d("PATTERN", points[i + 1]);
			}
			try {
				// The same frequency and timings are transmitted twice in a row, so each tap sends
				// the frame two times.
				consumerIr.transmit(Integer.parseInt(points[0]), patternArray);
				consumerIr.transmit(Integer.parseInt(points[0]), patternArray);
				Log.d("FREQ", points[0]);
			} catch (IllegalArgumentException e) {
				// NumberFormatException from parsing points[0] is a subclass of
				// IllegalArgumentException, so it lands here too; either one is only printed and
				// the tap ends without a toast.
				e.printStackTrace();
			}
		} else if (!hasIrSupport) {
			// Reached only without IR support. With support but no pattern for the id, neither
			// branch runs and the tap is silent.
			Toast.makeText(getActivity().getApplicationContext(), getString(R.string.IR_Toast_Pattern), Toast.LENGTH_LONG).show();
		}
	}

	/**
	 * Used below API 19. The pattern string keeps its leading frequency field and its trailing
	 * comma, because it is passed on exactly as toPatternString produced it.
	 */
	private void transmitWithIrda(View view) {
		String pattern;

		pattern = patterns.get(view.getId());

		if (pattern != null && hasIrSupport) {
			try {
				// The whole comma-separated string is handed to the vendor write_irsend method by
				// reflection. If the lookup in initIrda failed, onCreateView cleared hasIrSupport,
				// so irWriteMethod is never null here.
				irWriteMethod.invoke(irService, pattern);
			} catch (IllegalArgumentException e) {
				// Reflection failures and exceptions thrown inside the invoked method are only
				// printed; there is no retry and no toast.
				e.printStackTrace();
			} catch (IllegalAccessException e) {
				e.printStackTrace();
			} catch (InvocationTargetException e) {
				e.printStackTrace();
			}
		} else if (!hasIrSupport) {
			// Shows the same toast text as the ConsumerIr path, so users see the same message at
			// both API levels.
			Toast.makeText(getActivity().getApplicationContext(), getString(R.string.IR_Toast_Pattern), Toast.LENGTH_LONG).show();
		}
	}

	// Converts a Pronto hex code into "frequency,duration,duration,..." form
	protected String toPatternString(final String pattern) {
		// Words are split on single spaces, so a double space yields an empty word that
		// Integer.parseInt rejects. Fewer than four words make one of the remove(0) calls throw
		// IndexOutOfBoundsException.
		List<String> timings = new ArrayList<String>(Arrays.asList(pattern.split(" ")));
		// Word 0, which is 0000 in every code here, is dropped without being checked.
		timings.remove(0);
		// Word 1 is read as hex: 0071 gives 113, the value used for the carrier below.
		int frequency = Integer.parseInt(timings.remove(0), 16);
		// Words 2 and 3, which are 0000 and 0022 in every code here, are dropped unchecked, so
		// every word that remains is treated as a duration whatever those counts say.
		timings.remove(0);
		timings.remove(0);

		for (int i = 0; i < timings.size(); i++) {
			// On API 19 before 4.4.3 the durations stay as raw Pronto cycle counts, only converted
			// from hex. On later releases, or on any HTC device below 19, each count is multiplied
			// by 26 to give microseconds. For example 0x0020 = 32 becomes 832. Other devices below
			// 19 get the raw cycle counts in decimal.
			if (Build.VERSION.SDK_INT == 19 && Build.VERSION.RELEASE.compareTo("4.4.3") < 0) {
				// RELEASE is compared as text, so "4.4.2" and "4.4" sort before "4.4.3" and take
				// this branch, while "4.4.3" and "4.4.4" do not. With that branch, 0x04DF stays
				// 1247; on the next branch it becomes 32422.
				timings.set(i, Integer.toString(Integer.parseInt(timings.get(i), 16)));
			} else if (Build.VERSION.SDK_INT >= 19 || Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
				timings.set(i, Integer.toString(Integer.parseInt(timings.get(i), 16) * 26));
			} else {
				timings.set(i, Integer.toString(Integer.parseInt(timings.get(i), 16)));
			}
		}

		// The carrier is prepended after the loop so that it is not scaled. For code 113: 113 ×
		// 0.241246 = 27.260798, and 1000000 / 27.260798 ≈ 36682.7, which truncates to 36682. A
		// code of 0 divides by 0.0 in double arithmetic, and the int cast turns the resulting
		// infinity into Integer.MAX_VALUE.
		timings.add(0, Integer.toString((int) (1000000 / (frequency * 0.241246))));

		// Every value is followed by a comma, the last one included. With only the four header
		// words, the result is just "36682,", which gives transmitWithConsumerIr an empty duration
		// array.
		String result = "";
		for (String string : timings) {
			result += string + ",";
		}

		return result;
	}

	/**
	 * Fetches the manager whatever hasIrSupport says; transmitWithConsumerIr checks the flag
	 * before touching it, so a null manager on hardware without IR is never used.
	 */
	@TargetApi(23)
	public void initConsumerIr() {
		consumerIr = (ConsumerIrManager) getActivity().getSystemService(Context.CONSUMER_IR_SERVICE);
	}

	/**
	 * Resolves the one-String write_irsend method on the vendor service so that transmitWithIrda
	 * can call it by reflection.
	 */
	public void initIrda() {
		// onCreateView calls this only after the same lookup returned non-null, so getClass below
		// has an object to act on.
		irService = getActivity().getSystemService("irda");

		@SuppressWarnings("rawtypes")
		Class irClass = irService.getClass();
		@SuppressWarnings("rawtypes")
		Class[] paramTypes = new Class[1];
		// getMethod matches parameter types exactly, so an overload that takes anything but a
		// single String is not found.
		paramTypes[0] = String.class;

		try {
			// Looks up a public method write_irsend(String). If it is missing, the error is only
			// logged, irWriteMethod stays null and onCreateView clears hasIrSupport.
			irWriteMethod = irClass.getMethod("write_irsend", paramTypes);
		} catch (NoSuchMethodException e) {
			e.printStackTrace();
		}

	}

	@Override
	public void onClick(View view) {
		// Uses the same API-19 split as onCreateView, so each branch reaches the fields that
		// onCreateView initialised for that level. The second test is true whenever it is reached,
		// so every tap goes to one of the two paths.
		if (Build.VERSION.SDK_INT >= 19) {
			transmitWithConsumerIr(view);
		} else if (Build.VERSION.SDK_INT < 19) {
			// Below 19, transmitWithIrda relies on irService and irWriteMethod, which were set
			// only if the irda service existed and its method was found.
			transmitWithIrda(view);
		}
	}

	@Override
	public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
		// attachToRoot is false because the fragment manager adds the returned view to the
		// container itself.
		rootView = inflater.inflate(R.layout.fragment_ir_remote_19, container, false);

		nextButton = (Button) rootView.findViewById(R.id.irNext);
		flipper = ((ViewFlipper) rootView.findViewById(R.id.flip));

		// The fade animations are applied to every page change of the flipper, in both directions.
		inAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_in);
		outAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_out);
		flipper.setInAnimation(inAnimation);
		flipper.setOutAnimation(outAnimation);

		// The page button has its own listener that only advances the flipper, so it never reaches
		// onClick and never transmits. showNext wraps from the last page back to the first.
		nextButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				flipper.showNext();
			}
		});

		// Checks for the platform consumer IR feature on every API level. Below 19 the flag is
		// replaced by whether the irda service exists, and that gates initIrda and the irda path.
		hasIrSupport = getActivity().getApplicationContext().getPackageManager().hasSystemFeature("android.hardware.consumerir");

		((Button) rootView.findViewById(R.id.but2)).setOnClickListener(this);
		((Button) rootView.findViewById(R.id.but1)).setOnClickListener(this);
		((Button) rootView.findViewById(R.id.but3)).setOnClickListener(this);
		((Button) rootView.findViewById(R.id.butOk)).setOnClickListener(this);
		((Button) rootView.findViewById(R.id.buVolDown)).setOnClickListener(this);
		((Button) rootView.findViewById(R.id.butUp)).setOnClickListener(this);
		((Button) rootView.findViewById(R.id.but4)).setOnClickListener(this);
		((Button) rootView.findViewById(R.id.but5)).setOnClickListener(this);
		((Button) rootView.findViewById(R.id.buVolUp)).setOnClickListener(this);
		((Button) rootView.findViewById(R.id.buLeftDown)).setOnClickListener(this);
		((Button) rootView.findViewById(R.id.buChUp)).setOnClickListener(this);
		((Button) rootView.findViewById(R.id.buMenu)).setOnClickListener(this);
		((Button) rootView.findViewById(R.id.but0)).setOnClickListener(this);
		((Button) rootView.findViewById(R.id.buadEX)).setOnClickListener(this);
		((Button) rootView.findViewById(R.id.butRight)).setOnClickListener(this);
		((Button) rootView.findViewById(R.id.butDown)).setOnClickListener(this);
		((Button) rootView.findViewById(R.id.butLeft)).setOnClickListener(this);
		((Button) rootView.findViewById(R.id.buRightDown)).setOnClickListener(this);
		((Button) rootView.findViewById(R.id.buChannelD)).setOnClickListener(this);
		((Button) rootView.findViewById(R.id.butStart)).setOnClickListener(this);
		((Button) rootView.findViewById(R.id.buBack)).setOnClickListener(this);
		((Button) rootView.findViewById(R.id.buLeftUp)).setOnClickListener(this);
		((Button) rootView.findViewById(R.id.buRightUp)).setOnClickListener(this);
		((Button) rootView.findViewById(R.id.buInfo)).setOnClickListener(this);
		((Button) rootView.findViewById(R.id.buGuide)).setOnClickListener(this);
		((Button) rootView.findViewById(R.id.buMute)).setOnClickListener(this);
		((Button) rootView.findViewById(R.id.but6)).setOnClickListener(this);
		((Button) rootView.findViewById(R.id.but7)).setOnClickListener(this);
		((Button) rootView.findViewById(R.id.but8)).setOnClickListener(this);

		// Every code shares the header 0000 0071 0000 0022, so on the ConsumerIr path every entry
		// gets carrier 36682. Each string is converted once here, using the device's Build values,
		// and reused on every tap.
		patterns = new SparseArray<String>();
		// Conversion depends only on Build fields, not on the transmitter fields set below, so
		// building the table before the transmitter is chosen is safe.
		patterns.put(R.id.but1,
				toPatternString("0000 0071 0000 0022 0080 0080 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 04DF"));
		patterns.put(R.id.but2,
				toPatternString("0000 0071 0000 0022 0080 0080 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0020 0020 0020 0020 0060 0020 04DF"));
		patterns.put(R.id.but3,
				toPatternString("0000 0071 0000 0022 0080 0080 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0060 0020 04DF"));
		patterns.put(R.id.buVolDown,
				toPatternString("0000 0071 0000 0022 0080 0080 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0060 0020 0060 0020 0060 0020 04DF"));
		patterns.put(R.id.butUp,
				toPatternString("0000 0071 0000 0022 0080 0080 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0060 0020 0060 0020 04DF"));
		patterns.put(R.id.but4,
				toPatternString("0000 0071 0000 0022 0080 0080 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0060 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0020 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0060 0020 0060 0020 04DF"));
		patterns.put(R.id.but5,
				toPatternString("0000 0071 0000 0022 0080 0080 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0060 0020 04DF"));
		patterns.put(R.id.buVolUp,
				toPatternString("0000 0071 0000 0022 0080 0080 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0020 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0060 0020 04DF"));
		patterns.put(R.id.buLeftDown,
				toPatternString("0000 0071 0000 0022 0080 0080 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0020 0020 0060 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0060 0020 0020 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0060 0020 04DF"));
		patterns.put(R.id.buChUp,
				toPatternString("0000 0071 0000 0022 0080 0080 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0060 0020 04DF"));
		patterns.put(R.id.buMenu,
				toPatternString("0000 0071 0000 0022 0080 0080 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 04DF"));
		patterns.put(R.id.but0,
				toPatternString("0000 0071 0000 0022 0080 0080 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0060 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 04DF"));
		patterns.put(R.id.butOk,
				toPatternString("0000 0071 0000 0022 0080 0080 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0060 0020 0060 0020 0060 0020 0060 0020 04DF"));
		patterns.put(R.id.buadEX,
				toPatternString("0000 0071 0000 0022 0080 0080 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0020 0020 0020 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0060 0020 0060 0020 0060 0020 04DF"));
		patterns.put(R.id.butRight,
				toPatternString("0000 0071 0000 0022 0080 0080 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0020 0020 0020 0020 0060 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0060 0020 0060 0020 0020 0020 04DF"));
		patterns.put(R.id.butLeft,
				toPatternString("0000 0071 0000 0022 0080 0080 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0020 0020 0060 0020 04DF"));
		patterns.put(R.id.buLeftUp,
				toPatternString("0000 0071 0000 0022 0080 0080 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0020 0020 0060 0020 04DF"));
		patterns.put(R.id.buRightDown,
				toPatternString("0000 0071 0000 0022 0080 0080 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0020 0020 0060 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0060 0020 0020 0020 0060 0020 04DF"));
		patterns.put(R.id.buRightUp,
				toPatternString("0000 0071 0000 0022 0080 0080 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0060 0020 0020 0020 0020 0020 0020 0020 0060 0020 0020 0020 0060 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0020 0020 0060 0020 0060 0020 0060 0020 0020 0020 0060 0020 0020 0020 0060 0020 04DF"));
		patterns.put(R.id.buGuide,
				toPatternString("0000 0071 0000 0022 0080 0080 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0020 0020 0020 0020 0060 0020 04DF"));
		patterns.put(R.id.butStart,
				toPatternString("0000 0071 0000 0022 0080 0080 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0060 0020 04DF"));
		patterns.put(R.id.buChannelD,
				toPatternString("0000 0071 0000 0022 0080 0080 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0060 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0060 0020 04DF"));
		patterns.put(R.id.buBack,
				toPatternString("0000 0071 0000 0022 0080 0080 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0020 0020 0060 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0060 0020 04DF"));
		patterns.put(R.id.butDown,
				toPatternString("0000 0071 0000 0022 0080 0080 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0060 0020 0060 0020 0020 0020 0020 0020 0060 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0020 0020 0020 0020 0060 0020 0060 0020 0020 0020 0020 0020 0020 0020 0060 0020 04DF"));
		patterns.put(R.id.buInfo,
				toPatternString("0000 0071 0000 0022 0080 0080 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0060 0020 04DF"));

		// On API 19 and above, hasIrSupport keeps the consumer IR feature flag read earlier.
		if (Build.VERSION.SDK_INT >= 19) {
			initConsumerIr();
		} else if (Build.VERSION.SDK_INT < 19) {
			// Below 19, the feature flag is overwritten: support means only that the irda service
			// exists.
			hasIrSupport = getActivity().getSystemService("irda") != null;
			if (hasIrSupport) {
				initIrda();
				// A failed write_irsend lookup leaves irWriteMethod null, which clears the flag,
				// so transmitWithIrda is never reached with a null method.
				hasIrSupport = irWriteMethod != null;
			}
		}

		// The view is returned whether or not IR is supported; without support the buttons stay
		// active and their taps show the toast.
		return rootView;
	}

	@Override
	public void onResume() {
		// Only forwards to the base class; nothing is rechecked on resume, so hasIrSupport and the
		// transmitter fields stay as onCreateView left them.
		super.onResume();
	}

}
