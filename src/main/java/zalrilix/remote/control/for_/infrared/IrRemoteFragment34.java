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
import java.util.Iterator;
import java.util.List;

/**
 * Remote-control page whose buttons send fixed IR patterns through ConsumerIrManager on API 19+ or
 * through a reflective irda service below it.
 */
public class IrRemoteFragment34 extends Fragment implements View.OnClickListener{

	View rootView;
	Button nextButton;
	ViewFlipper flipper;
	Animation inAnimation, outAnimation;
	ConsumerIrManager consumerIrManager;
	Object irdaService;
	Method irsendMethod;
	SparseArray<String> patternsByButton;
	Boolean hasIrEmitter;

	/**
	 * Fetches a frequency and a pattern of pulses according to the selected button
	 * and transmits these data twice via built-in IR LED. The pattern is created
	 * using {@link #buildPattern(String)} method which parses, calculates and
	 * rearranges a string of hexadecimal values to be transmitted by IR-emitter.
	 * Shows a toast if the device has no IR emitter.
	 *
	 * @param view – The clicked view (that is, the selected button).
	 * @see SparseArray
	 * @see ConsumerIrManager
	 */
	@TargetApi(Build.VERSION_CODES.M)
	private void transmitPattern(View view){
		String values = patternsByButton.get(view.getId());
		// Buttons with no stored pattern do nothing; a toast appears only when the device reports
		// no consumer IR feature.
		if (!(values == null) && hasIrEmitter){
		String[] pattern = values.split(",");
			// Index 0 holds the frequency, so the pulse array is one shorter than the split
			// result; an entry that is not a decimal number makes parseInt throw, and that is not
			// caught here.
			int[] data = new int[pattern.length -1];
			for (int i=0; i < data.length; i++){
				data[i] = Integer.parseInt(pattern[i+1]);
			Log.d("PATTERN", pattern[i+1]);
		}
			try {
				int freq = Integer.parseInt(pattern[0]);
				// consumerIrManager is set only when onCreateView ran on API 19+, which is the
				// same condition onClick uses to route clicks here.
				consumerIrManager.transmit(freq, data);
				// The same pattern is sent twice in a row.
				consumerIrManager.transmit(freq, data);  Log.d("FREQ", pattern[0]);
			} catch (IllegalArgumentException e) {
				e.printStackTrace();
			}
		} else if(!hasIrEmitter) {
			Toast.makeText(getActivity().getApplicationContext(), getString(R.string.no_ir_emitter), Toast.LENGTH_LONG).show();
		}
	}

	/**
	 * Works like {@link #transmitPattern(View view)}, but used only in case
	 * when Android is of version < 4.4. It transmits the pattern built by
	 * {@link #buildPattern(String)} through {@link #irsendMethod}.
	 *
	 * @param view
	 */
	private void sendViaIrda(View view){
		String PATTERN = patternsByButton.get(view.getId());
		// irsendMethod stays null when initIrda was skipped because there is no emitter, or when
		// the method lookup failed; hasIrEmitter is false in both cases.
		if(PATTERN != null && hasIrEmitter){
			try {
				// The whole comma-separated string from buildPattern is passed as the single
				// String argument of write_irsend.
				irsendMethod.invoke(irdaService, PATTERN);
			} catch (IllegalArgumentException e) {
				e.printStackTrace();
			} catch (IllegalAccessException e) {
				e.printStackTrace();
			} catch (InvocationTargetException e) {
				e.printStackTrace();
			}
		} else if(!hasIrEmitter) {
			Toast.makeText(getActivity().getApplicationContext(), getString(R.string.no_ir_emitter), Toast.LENGTH_LONG).show();
		}
	}

	/**
	 * Creates a new infrared pattern from a string of numbers that is taken as argument.
	 * Each number is declared as a hexadecimal value. The input string consists of
	 * a leading value, the frequency code, two more values that are skipped and
	 * finally the pulse lengths, divided from each other by one and the same space symbol.
	 * The pulse values are converted to integers for KitKat before 4.4.3, and additionally
	 * multiplied by 26 for Android 4.4.3+ and HTC phones; otherwise they are only converted.
	 *
	 * @param values – a string of hexadecimal values for IR pattern.
	 * @return a comma-separated pattern starting with the frequency in hertz.
	 */
	protected String buildPattern(String values) {
		List<String> mPattern = new ArrayList<String>(Arrays.asList(values.split(" ")));
		// The first token is dropped and the second is parsed as the hex frequency code; parsing
		// fails with NumberFormatException if the string has fewer than two tokens or the code is
		// not hex.
		mPattern.remove(0); int mFrequency;
		mFrequency = Integer.parseInt(mPattern.remove(0),16);
		// The third and fourth tokens are dropped unread, so only the tokens from the fifth onward
		// become pulse values.
		mPattern.remove(0); mPattern.remove(0);
		for (int i = 0; i < mPattern.size(); i++) {
			// On KitKat before 4.4.3 the counts are only converted from hex to decimal (0x15 becomes
			// 21); so are they below 19 on non-HTC devices.
			if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT && Build.VERSION.RELEASE.compareTo("4.4.3") < 0) {
				mPattern.set(i, Integer.toString(Integer.parseInt(mPattern.get(i), 16)));
			}
			else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT || Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
				// On Android 4.4.3+ and on HTC devices the pulse counts are multiplied by 26, so 0x15
				// (21) becomes 546; on API 19+ this value goes to ConsumerIrManager.transmit as
				// microseconds.
				mPattern.set(i, Integer.toString(Integer.parseInt(mPattern.get(i), 16) * 26));
			}
			else {
				mPattern.set(i, Integer.toString(Integer.parseInt(mPattern.get(i), 16)));
			}
		}
		// The first entry becomes the carrier frequency, mFrequency * 0.241246 being the period in
		// microseconds; for the value 0x6D (109) that is 1000000 / 26.296 = 38028 Hz after
		// truncation to int.
		mPattern.add(0, Integer.toString((int)(1000000 / (mFrequency * 0.241246))));
		Iterator<String> iterator = mPattern.iterator();
		String codePattern = "";
		while (iterator.hasNext()){
			// Every entry, including the last, is followed by a comma; String.split drops the
			// trailing empty token, so transmitPattern gets no empty value.
			codePattern += iterator.next() + ",";
		}
		return codePattern;
	}

	/**
	 * Called from {@link #onCreateView(LayoutInflater, ViewGroup, Bundle)}.
	 * Initialize the {@link #consumerIrManager}
	 * via system service 'consumer IR', if Android version is 4.4 or newer.
	 */
	@TargetApi(Build.VERSION_CODES.M)
	public void initConsumerIr(){
		consumerIrManager = (ConsumerIrManager) getActivity().getSystemService(Context.CONSUMER_IR_SERVICE);
	}

	/**
	 * Called from {@link #onCreateView(LayoutInflater, ViewGroup, Bundle)}.
	 * Determine {@link #irdaService} and {@link #irsendMethod}
	 * to control built-in IR LED
	 */
	public void initIrda(){
		// irdaService is used directly, so a device that returns no "irda" service fails on the
		// next line.
		irdaService = getActivity().getSystemService("irda");
		Class irdaClass = irdaService.getClass();
		Class[] paramsTypes = {String.class};
		try {
			// If the lookup fails, the stack trace is logged and irsendMethod stays null.
			irsendMethod = irdaClass.getMethod("write_irsend", paramsTypes);
		} catch (NoSuchMethodException e) {
			e.printStackTrace();
		}
	}

	public void onClick(View v) {
		// API 19 is Android 4.4, the first release with ConsumerIrManager; older versions use the
		// reflective irda path.
		if (Build.VERSION.SDK_INT >= 19) {
			transmitPattern(v);
		} else if (Build.VERSION.SDK_INT < 19) {
			sendViaIrda(v);
		}
		}

	/**
	 * Called to have the fragment instantiate its user interface view,
	 * sets all layout elements as variables properly. Runs methods
	 * {@link #initConsumerIr()} and {@link #initIrda()} depending on device
	 * software to initialize {@link #consumerIrManager} or {@link #irdaService}
	 * and {@link #irsendMethod}.
	 *
	 * @param inflater – LayoutInflater object that can be used to inflate views in the fragment.
	 * @param container – The parent view that the fragment's UI should be attached to.
	 * @param savedInstanceState – A {@link Bundle} with data from the previous state of the fragment.
	 * @return return – A <code>View</code> with the assigned layout resource for the fragment.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.fragment_ir_remote, container, false);
		nextButton = (Button) rootView.findViewById(R.id.next_button);
		flipper = (ViewFlipper) rootView.findViewById(R.id.view_flipper);
		inAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_in);
		outAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_out);
		flipper.setInAnimation(inAnimation); flipper.setOutAnimation(outAnimation);
		nextButton.setOnClickListener(new View.OnClickListener(){
			public void onClick(View view){
				flipper.showNext();
			}
		});
		// This is checked before the handlers run and is read on every click to decide between
		// sending and showing the no-emitter toast.
		hasIrEmitter = Build.VERSION.SDK_INT < 19 ? getActivity().getSystemService("irda") != null
				: getActivity().getApplicationContext().getPackageManager().hasSystemFeature("android.hardware.consumerir");
		Button mButton = (Button) rootView.findViewById(R.id.power_button); mButton.setOnClickListener(this);
		mButton = (Button) rootView.findViewById(R.id.channel_increase); mButton.setOnClickListener(this);
		mButton = (Button) rootView.findViewById(R.id.channel_decrease); mButton.setOnClickListener(this);
		mButton = (Button) rootView.findViewById(R.id.mute_button); mButton.setOnClickListener(this);
		mButton = (Button) rootView.findViewById(R.id.digit_0); mButton.setOnClickListener(this);
		mButton = (Button) rootView.findViewById(R.id.digit_1); mButton.setOnClickListener(this);
		mButton = (Button) rootView.findViewById(R.id.digit_2); mButton.setOnClickListener(this);
		mButton = (Button) rootView.findViewById(R.id.digit_3); mButton.setOnClickListener(this);
		mButton = (Button) rootView.findViewById(R.id.digit_4); mButton.setOnClickListener(this);
		mButton = (Button) rootView.findViewById(R.id.digit_5); mButton.setOnClickListener(this);
		mButton = (Button) rootView.findViewById(R.id.digit_6); mButton.setOnClickListener(this);
		mButton = (Button) rootView.findViewById(R.id.digit_7); mButton.setOnClickListener(this);
		mButton = (Button) rootView.findViewById(R.id.digit_8); mButton.setOnClickListener(this);
		mButton = (Button) rootView.findViewById(R.id.digit_9); mButton.setOnClickListener(this);
		mButton = (Button) rootView.findViewById(R.id.menu_button); mButton.setOnClickListener(this);
		mButton = (Button) rootView.findViewById(R.id.exit_button); mButton.setOnClickListener(this);
		mButton = (Button) rootView.findViewById(R.id.record_button); mButton.setOnClickListener(this);
		mButton = (Button) rootView.findViewById(R.id.rewind_button); mButton.setOnClickListener(this);
		mButton = (Button) rootView.findViewById(R.id.play_button); mButton.setOnClickListener(this);
		mButton = (Button) rootView.findViewById(R.id.pause_button); mButton.setOnClickListener(this);
		mButton = (Button) rootView.findViewById(R.id.stop_button); mButton.setOnClickListener(this);
		mButton = (Button) rootView.findViewById(R.id.skip_button); mButton.setOnClickListener(this);
		mButton = (Button) rootView.findViewById(R.id.list_button); mButton.setOnClickListener(this);
		mButton = (Button) rootView.findViewById(R.id.up_button); mButton.setOnClickListener(this);
		mButton = (Button) rootView.findViewById(R.id.left_button); mButton.setOnClickListener(this);
		mButton = (Button) rootView.findViewById(R.id.ok_button); mButton.setOnClickListener(this);
		mButton = (Button) rootView.findViewById(R.id.right_button); mButton.setOnClickListener(this);
		mButton = (Button) rootView.findViewById(R.id.down_button); mButton.setOnClickListener(this);
		mButton = (Button) rootView.findViewById(R.id.red_button); mButton.setOnClickListener(this);
		// Patterns are built once per view creation, so the version and manufacturer checks in
		// buildPattern are applied here, not at click time. Buttons that have a listener but no
		// entry do nothing when clicked.
		patternsByButton = new SparseArray<String>();
		patternsByButton.put(R.id.digit_0, buildPattern("0000 006D 0000 0022 0155 00AB 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0630"));
		patternsByButton.put(R.id.digit_1, buildPattern("0000 006D 0000 0022 0155 00AB 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0630"));
		patternsByButton.put(R.id.digit_2, buildPattern("0000 006D 0000 0022 0155 00AB 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0630"));
		patternsByButton.put(R.id.digit_3, buildPattern("0000 006D 0000 0022 0155 00AB 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0630"));
		patternsByButton.put(R.id.digit_4, buildPattern("0000 006D 0000 0022 0155 00AB 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0630"));
		patternsByButton.put(R.id.digit_5, buildPattern("0000 006D 0000 0022 0155 00AB 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0630"));
		patternsByButton.put(R.id.digit_6, buildPattern("0000 006D 0000 0022 0155 00AB 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0630"));
		patternsByButton.put(R.id.digit_7, buildPattern("0000 006D 0000 0022 0155 00AB 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0630"));
		patternsByButton.put(R.id.digit_8, buildPattern("0000 006D 0000 0022 0156 00AB 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0630"));
		patternsByButton.put(R.id.power_button, buildPattern("0000 006D 0000 0022 0155 00AB 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0630"));
		patternsByButton.put(R.id.channel_increase, buildPattern("0000 006D 0000 0022 0155 00AB 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0630"));
		patternsByButton.put(R.id.channel_decrease, buildPattern("0000 006D 0000 0022 0155 00AB 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0630"));
		patternsByButton.put(R.id.mute_button, buildPattern("0000 006D 0000 0022 0155 00AB 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0630"));
		patternsByButton.put(R.id.exit_button, buildPattern("0000 006D 0000 0022 0155 00AB 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0630"));
		patternsByButton.put(R.id.up_button, buildPattern("0000 006D 0000 0022 0155 00AB 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0630"));
		patternsByButton.put(R.id.left_button, buildPattern("0000 006D 0000 0022 0155 00AB 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0630"));
		patternsByButton.put(R.id.record_button, buildPattern("0000 006D 0000 0022 0155 00AB 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0630"));
		patternsByButton.put(R.id.rewind_button, buildPattern("0000 006D 0000 0022 0155 00AB 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0630"));
		patternsByButton.put(R.id.play_button, buildPattern("0000 006D 0000 0022 0155 00AB 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0630"));
		patternsByButton.put(R.id.pause_button, buildPattern("0000 006D 0000 0022 0155 00AB 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0630"));
		patternsByButton.put(R.id.stop_button, buildPattern("0000 006D 0000 0022 0155 00AB 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0630"));
		patternsByButton.put(R.id.skip_button, buildPattern("0000 006D 0000 0022 0155 00AB 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0630"));
		patternsByButton.put(R.id.list_button, buildPattern("0000 006D 0000 0022 0155 00AB 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0630"));
		// The irda service is looked up only when an emitter is reported, so clicks on API < 19
		// without an emitter only show the toast.
		if (Build.VERSION.SDK_INT >= 19) { initConsumerIr();
		} else if (Build.VERSION.SDK_INT < 19 && hasIrEmitter) { initIrda(); hasIrEmitter = irsendMethod != null; }
		return rootView;
	}

	@Override
	public void onResume() {
		super.onResume();
	}

}
