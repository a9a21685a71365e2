/*
 * Shows a multi-page infrared remote whose buttons each send one fixed IR code. onCreateView
 * inflates the layout and wires the page-flip button and the remote buttons to onClick. It also
 * decides whether an emitter exists, converts each hex code string with buildPattern into a comma
 * list keyed by button id, and then sets up the transmit path for the running API level. onClick
 * sends through ConsumerIrManager on KitKat and later, or through the reflected write_irsend
 * method of the "irda" service below it. patterns, hasIrEmitter and both transmit handles are set
 * only in onCreateView, so sending relies on it having run first.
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
import java.util.Iterator;
import java.util.List;

public class IrRemoteFragment56 extends Fragment implements View.OnClickListener {

	View rootView;
	/**
	 * Maps a button view id to a comma list with the carrier frequency in Hz first and the
	 * converted code words after it; filled in onCreateView.
	 */
	SparseArray<String> patterns;
	/**
	 * Set only on API 19 and up, by initIrManager; stays null on older releases, where the irda
	 * fields are used instead.
	 */
	ConsumerIrManager irManager;
	Button nextButton;
	ViewFlipper flipper;
	Animation inAnimation;
	Animation outAnimation;
	// for using the pre-KitKat irda api
	Object irdaService;
	/**
	 * Found by initIrda; stays null when the service class has no public write_irsend(String).
	 */
	Method irsendMethod;
	/**
	 * Boxed, and null until onCreateView assigns it, so unboxing it in either send method before
	 * then would throw NullPointerException.
	 */
	Boolean hasIrEmitter;

	/**
	 * Rebuilds the int array from the stored list. String.split drops the empty field after
	 * buildPattern's trailing comma, so pat[0] is the frequency and buf holds every later value,
	 * one element shorter than pat. With an emitter but no stored pattern for the button, neither
	 * branch runs and the click does nothing.
	 */
	@TargetApi(23)
	private void sendIrPattern(View button) {
		String pattern = patterns.get(button.getId());
		if (pattern != null && hasIrEmitter) {
			String[] pat = pattern.split(",");
			int[] buf = new int[pat.length - 1];
			for (int i = 0; i < buf.length; i++) {
				buf[i] = Integer.parseInt(pat[i + 1]);
				Log.d("PATTERN", pat[i + 1]);
			}
			try {
				// The same pattern is transmitted twice back to back; an IllegalArgumentException
				// from transmit is only printed, and the click ends there.
				irManager.transmit(Integer.parseInt(pat[0]), buf);
				irManager.transmit(Integer.parseInt(pat[0]), buf);
				Log.d("FREQ", pat[0]);
			} catch (IllegalArgumentException e) {
				e.printStackTrace();
			}
		} else if (!hasIrEmitter) {
			Toast.makeText(getActivity().getApplicationContext(),
					getString(R.string.no_ir_emmiter_in_device), Toast.LENGTH_LONG)
					.show();
		}
	}

	/**
	 * Pre-KitKat path. The whole comma string goes to write_irsend unchanged. If initIrda did not
	 * find that method, irsendMethod stays null, but hasIrEmitter is then false and invoke is not
	 * reached.
	 */
	private void sendIrda(View button) {
		String pattern = patterns.get(button.getId());
		if (pattern != null && hasIrEmitter) {
			try {
				irsendMethod.invoke(irdaService, pattern);
			} catch (IllegalArgumentException e) {
				e.printStackTrace();
			} catch (IllegalAccessException e) {
				e.printStackTrace();
			} catch (InvocationTargetException e) {
				e.printStackTrace();
			}
		} else if (!hasIrEmitter) {
			Toast.makeText(getActivity().getApplicationContext(),
					getString(R.string.no_ir_emmiter_in_device), Toast.LENGTH_LONG)
					.show();
		}
	}

	/**
	 * Turns a space-separated hex code into the comma list stored in patterns. The first word is
	 * dropped, the second is the frequency word, the third and fourth are dropped, and every
	 * remaining word becomes a decimal value. A non-hex word throws NumberFormatException. Fewer
	 * than four words throw IndexOutOfBoundsException from remove(0).
	 */
	protected String buildPattern(String raw) {
		// Copied into an ArrayList because the list from Arrays.asList has a fixed size, so
		// remove(0) on it would throw UnsupportedOperationException.
		List<String> list = new ArrayList<>(
				Arrays.asList(raw.split(" ")));
		list.remove(0);
		// After the first removal, index 0 holds the second word, parsed here as hex; later
		// removals shift the durations down to index 0.
		int freq = Integer.parseInt(list.remove(0), 16);
		list.remove(0);
		list.remove(0);
		for (int i = 0; i < list.size(); i++) {
			// On API 19 before 4.4.3 each word is only converted from hex to decimal. On 4.4.3 and
			// up, or on HTC devices, it is also multiplied by 26, so 0x15 becomes 546. On any other
			// device below 19 each word is only converted from hex to decimal too.
			if (Build.VERSION.SDK_INT == 19 && Build.VERSION.RELEASE.compareTo("4.4.3") < 0) {
				list.set(i,
						Integer.toString(Integer.parseInt(list.get(i), 16)));
			} else if (Build.VERSION.SDK_INT >= 19
					|| Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
				list.set(
						i,
						Integer.toString(Integer.parseInt(list.get(i), 16) * 26));
			} else {
				list.set(i,
						Integer.toString(Integer.parseInt(list.get(i), 16)));
			}
		}
		// Example: a frequency word of 0064 gives f = 100, so 1000000 / (100 * 0.241246) ≈
		// 41451.8, and the int cast keeps 41451.
		double frequencyHz = 1000000.0 / (freq * 0.241246);
		// Inserted only after the loop, so the loop converts durations and never the frequency.
		list.add(0, Integer.toString((int) frequencyHz));
		Iterator<String> iterator = list.iterator();
		// Every value gets a trailing comma, so the result looks like "41451,546,546,", ending in
		// a comma that sendIrPattern's split then ignores.
		String pattern = "";
		while (iterator.hasNext()) {
			String s = iterator.next();
			pattern += s + ",";
		}
		return pattern;
	}

	/**
	 * Called from onCreateView only on API 19 and up; use of the manager is still guarded by
	 * hasIrEmitter in sendIrPattern.
	 */
	@TargetApi(23)
	public void initIrManager() {
		irManager = (ConsumerIrManager) getActivity().getSystemService(Context.CONSUMER_IR_SERVICE);
	}

	/**
	 * Looks up write_irsend(String) on the runtime class of the "irda" system service.
	 * onCreateView calls this only after finding that service non-null. A missing method is
	 * printed and leaves irsendMethod null, which onCreateView then turns into hasIrEmitter false.
	 */
	public void initIrda() {
		irdaService = getActivity().getSystemService("irda");
		Class irdaClass = irdaService.getClass();
		try {
			Class[] inputTypes = new Class[1];
			inputTypes[0] = String.class;
			irsendMethod = irdaClass.getMethod("write_irsend", inputTypes);
		} catch (NoSuchMethodException e) {
			e.printStackTrace();
		}
	}


	/**
	 * Shared by every remote button. The API level alone picks the path, the same test
	 * onCreateView uses to decide which transmit handle to set up.
	 */
	@Override
	public void onClick(View v) {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			sendIrPattern(v);
		} else if(Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
			sendIrda(v);
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Inflate the layout for this fragment
		rootView = inflater.inflate(R.layout.activity_ir_remote_tv_main_2, container, false);
		// The next button and the flipper come from the same inflated view, so both must exist in
		// that layout or the casts and listener setup fail.
		nextButton = (Button) rootView.findViewById(R.id.next);
		flipper = (ViewFlipper) rootView.findViewById(R.id.remoteflipper);

		inAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_in);
		outAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_out);

		// Both pages cross-fade when the flipper changes child.
		flipper.setInAnimation(inAnimation);
		flipper.setOutAnimation(outAnimation);

		nextButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Moves to the next page of buttons; showNext wraps from the last child back to
				// the first.
				flipper.showNext();
			}
		});

		// KitKat and later ask the package manager for the consumer IR feature. Older releases
		// only check that an "irda" system service exists, and this value is narrowed further at
		// the end of the method.
		hasIrEmitter = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT
				? getActivity().getApplicationContext().getPackageManager().hasSystemFeature(
						PackageManager.FEATURE_CONSUMER_IR)
				: getActivity().getSystemService("irda") != null;

		// remote buttons of the layout, all handled by onClick
		((Button) rootView.findViewById(2131755295)).setOnClickListener(this);

		((Button) rootView.findViewById(2131755383)).setOnClickListener(this);
		((Button) rootView.findViewById(2131755384)).setOnClickListener(this);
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

		// Keys are the button ids registered above; a registered id with no entry here sends
		// nothing when clicked.
		patterns = new SparseArray<>();

		// Each code is converted once when the view is created rather than on each click, so the
		// platform branch inside buildPattern is taken here.
		patterns.put(
				2131755383,
				buildPattern("0000 006D 0022 0002 0157 00AB 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0015 0016 0015 0016 003F 0016 003F 0016 0015 0015 0040 0015 0015 0016 0015 0016 003F 0016 06F6 0156 0055 0016 06F6"));
		patterns.put(
				2131755384,
				buildPattern("0000 006D 0022 0002 0157 00AB 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 003F 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 003F 0016 0015 0015 0040 0015 0015 0016 0015 0016 003F 0016 06F7 0156 0055 0016 06F7"));
		patterns.put(
				2131755295,
				buildPattern("0000 006D 0022 0002 0155 00AB 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 06F5 0155 0055 0016 0E44"));
		patterns.put(
				2131755293,
				buildPattern("0000 006D 0022 0002 0156 00AC 0016 0016 0016 0016 0015 0015 0016 0015 0016 0016 0015 0016 0015 0041 0015 0016 0016 0015 0016 0040 0016 0015 0015 0016 0016 0016 0016 0015 0015 0015 0016 0015 0016 003F 0016 0040 0016 0015 0015 0040 0015 0017 0015 0016 0016 0015 0016 0015 0015 0016 0016 0016 0016 0040 0016 0016 0015 0041 0015 0041 0015 0040 0015 0041 0015 06FA 0157 0056 0016 06FA"));
		patterns.put(
				2131755296,
				buildPattern("0000 006D 0022 0002 0155 00AB 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 003F 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0016 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 06F6 0155 0055 0016 0E45"));
		patterns.put(
				2131755297,
				buildPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 06F5 0155 0055 0016 0E42"));
		patterns.put(
				2131755298,
				buildPattern("0000 006D 0022 0002 0157 00AB 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 06F6 0156 0055 0015 0E46"));
		patterns.put(
				2131755299,
				buildPattern("0000 006D 0022 0002 0156 00AB 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 06F6 0156 0055 0016 0E46"));
		patterns.put(
				2131755300,
				buildPattern("0000 006D 0022 0002 0156 00AB 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0040 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0016 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 06F6 0156 0055 0016 0E45"));
		patterns.put(
				2131755301,
				buildPattern("0000 006D 0022 0002 0155 00AB 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 06F5 0155 0055 0016 0E44"));
		patterns.put(
				2131755302,
				buildPattern("0000 006D 0022 0002 0157 00AB 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0016 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 06F6 0156 0055 0016 0E45"));
		patterns.put(
				2131755303,
				buildPattern("0000 006D 0022 0002 0157 00AB 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0016 0015 0015 0016 003F 0016 003F 0016 003F 0016 06F8 0156 0055 0016 06F8"));
		patterns.put(
				2131755304,
				buildPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0040 0015 0015 0016 0015 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 06F5 0155 0054 0016 0E43"));
		patterns.put(
				2131755306,
				buildPattern("0000 006D 0022 0002 0156 00AB 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0040 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 06F8 0156 0055 0016 0E49"));
		patterns.put(
				2131755305,
				buildPattern("0000 006D 0022 0002 0156 00AB 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 06F6 0156 0055 0015 0E46"));
		patterns.put(
				2131755309,
				buildPattern("0000 006D 0022 0002 0155 00AC 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 06F5 0155 0055 0016 06F5"));
		patterns.put(
				2131755316,
				buildPattern("0000 006D 0022 0002 0155 00AB 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 06F5 0155 0055 0016 0E44"));
		patterns.put(
				2131755310,
				buildPattern("0000 006D 0022 0002 0155 00AB 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0015 0040 0015 0040 0015 06F5 0156 0055 0016 06F5"));
		patterns.put(
				2131755317,
				buildPattern("0000 006D 0022 0002 0155 00AC 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 003F 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 06F5 0155 0055 0016 06F5"));
		patterns.put(
				2131755319,
				buildPattern("0000 006D 0022 0002 0157 00AB 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0016 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 06F8 0156 0055 0016 0E47"));
		patterns.put(
				2131755313,
				buildPattern("0000 006D 0022 0002 0155 00AB 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0015 0040 0015 0016 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 06F5 0155 0055 0016 06F5"));
		patterns.put(
				2131755312,
				buildPattern("0000 006D 0022 0002 0156 00AB 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 06F6 0157 0055 0016 06F6"));
		patterns.put(
				2131755314,
				buildPattern("0000 006D 0022 0002 0156 00AB 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0016 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 06F7 0156 0055 0016 0E47"));
		patterns.put(
				2131755308,
				buildPattern("0000 006D 0022 0002 0155 00AB 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0015 0040 0015 06F4 0155 0055 0016 06F4"));
		patterns.put(
				2131755318,
				buildPattern("0000 006D 0022 0002 0156 00AB 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0040 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 06F6 0156 0055 0016 0E45"));

		// Must follow the hasIrEmitter assignment, because the pre-KitKat branch runs initIrda
		// only when the irda service was found.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			initIrManager();
		} else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT && hasIrEmitter) {
			initIrda();
			// Narrows the pre-KitKat answer to whether write_irsend was actually found.
			hasIrEmitter = irsendMethod != null;
		}
		return rootView;
	}

	/**
	 * Adds nothing beyond the base class behaviour; all setup happens in onCreateView.
	 */
	@Override
	public void onResume() {
		super.onResume();
	}
}
