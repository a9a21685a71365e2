/*
 * Shows a themed remote-control screen and sends infrared codes when its buttons are pressed.
 * onCreate applies the saved theme, sets up a flipper between button pages and prepares
 * interstitial and native ads. It then converts each hex code with buildPattern into a
 * comma-separated "frequency,duration,..." string stored by button id, and picks an IR back end by
 * API level. irSend handles presses: on API 19 and later it parses the stored string and calls
 * ConsumerIrManager.transmit, and below that it passes the string to a write_irsend method found
 * by reflection on the "irda" system service. hasIrEmitter is shared by both paths and by
 * onBackPressed, which shows an exit or no-emitter interstitial before finishing.
 */
package zalrilix.remote.control.for_.infrared;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.hardware.ConsumerIrManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.util.SparseArray;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.Toast;
import android.widget.ViewFlipper;

import com.google.android.gms.ads.NativeExpressAdView;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ProscanTV extends Activity {

	/**
	 * Maps a button view id to the string built by buildPattern; ids with no entry yield null, and
	 * a press on them sends nothing.
	 */
	SparseArray<String> patternsById;
	/**
	 * Only set and used on API 19 and later, through initConsumerIr and transmitIrPattern.
	 */
	ConsumerIrManager consumerIrManager;
	/**
	 * Set by initIrda below API 19; writeIrsendMethod is invoked on this object and stays null if
	 * the lookup failed.
	 */
	Object irdaService;
	Method writeIrsendMethod;
	/**
	 * Boxed flag that is auto-unboxed in both send paths and in onBackPressed, so onCreate must
	 * assign it before any of them run. It starts from the consumerir system feature and, below
	 * API 19 with an irda service, is replaced by whether write_irsend was found.
	 */
	Boolean hasIrEmitter;
	Animation fadeInAnimation;
	Animation fadeOutAnimation;
	ViewFlipper flipper;
	Button flipButton;
	/**
	 * Four native ad slots, one per theme; onCreate hides the three that do not match the saved
	 * theme and loads only the visible one.
	 */
	NativeExpressAdView blackThemeAdView;
	NativeExpressAdView chocoThemeAdView;
	NativeExpressAdView grayThemeAdView;
	NativeExpressAdView pinkThemeAdView;
	/**
	 * exitAd is shown on back press with an emitter, buttonAd from the button_ir_ike button, and
	 * nonIrAd on back press without an emitter; each reloads itself when closed.
	 */
	com.google.android.gms.ads.InterstitialAd exitAd;
	com.google.android.gms.ads.InterstitialAd buttonAd;
	com.google.android.gms.ads.InterstitialAd nonIrAd;
	/**
	 * Read from the noAds_KEY preference with a default of 0; only 0 lets onBackPressed show the
	 * exit ad.
	 */
	int noAdsFlag;
	int pressCount = 0;

	/**
	 * Parses the stored string as a frequency followed by durations and hands both to
	 * ConsumerIrManager. initConsumerIr must have run first, which onCreate does on API 19 and
	 * later.
	 */
	@TargetApi(Build.VERSION_CODES.M)
	private void transmitIrPattern(View view) {
		// Retrieve the pattern by the button's id
		String pattern = patternsById.get(view.getId());

		// A pattern consists of a carrier frequency and a list of integers
		// Let's dissect the pattern from the string
		if(pattern != null && hasIrEmitter){
			// The string from buildPattern ends with a comma; String.split drops the trailing
			// empty token, so values holds exactly the frequency plus one entry per duration.
			String[] values = pattern.split(",");
			// The first value represents the frequency
			int[] splitInt = new int[values.length-1];
			// The rest represent the ir pattern
			for(int i=0; i < splitInt.length; i++) {
				// A non-numeric token would throw NumberFormatException here, outside the try
				// block.
				splitInt[i] = Integer.parseInt(values[i+1]);
				Log.d("PATTERN", Integer.toString(splitInt[i]));
			}
			// transmit can reject a pattern with IllegalArgumentException; it is caught and
			// printed, so the press does nothing instead of crashing the activity.
			try {
				consumerIrManager.transmit(Integer.parseInt(values[0]), splitInt);
				Log.d("FREQ", values[0]);
			} catch (IllegalArgumentException e) {
				e.printStackTrace();
			}
		}
		else if(!hasIrEmitter) {
			// Reached only without an emitter; with an emitter but no pattern for this id, neither
			// branch runs.
			Toast.makeText(getApplicationContext(), getString(R.string.no_ir),
					Toast.LENGTH_LONG).show();
		}
	}
	/**
	 * Pre-API 19 counterpart of transmitIrPattern, which passes the string by reflection to the
	 * irda service's write_irsend.
	 */
	private void sendViaIrdaService(View view) {
		// Retrieve the pattern by the button's id
		String pattern = patternsById.get(view.getId());

		// Send the pattern by invoking write_irsend()
		if(pattern != null && hasIrEmitter){
			try {
				// The whole comma-separated string, frequency included, goes to write_irsend
				// unchanged; below API 19 hasIrEmitter is true only when initIrda found the method.
				writeIrsendMethod.invoke(irdaService, pattern);
			} catch (IllegalArgumentException e) {
				// Every reflection failure, including an exception thrown inside write_irsend
				// (wrapped as InvocationTargetException), is only printed, and the press has no
				// other effect.
				e.printStackTrace();
			} catch (IllegalAccessException e) {
				e.printStackTrace();
			} catch (InvocationTargetException e) {
				e.printStackTrace();
			}
		}
		else if(!hasIrEmitter) {
			Toast.makeText(getApplicationContext(), getString(R.string.no_ir),
					Toast.LENGTH_LONG).show();
		}
	}

	/**
	 * Requests a fresh nonIrAd; the AdListener set in onCreate calls this after each close, so a
	 * loaded ad can be ready for the next back press.
	 */
	private void loadNonIrAd() {
		// Request screenAd.
		com.google.android.gms.ads.AdRequest adRequest =
				new com.google.android.gms.ads.AdRequest.Builder()
						.build();
		nonIrAd.loadAd(adRequest);
	}

	/**
	 * Shows nothing if no ad has finished loading, so the caller carries on without waiting.
	 */
	private void showNonIrAd() {
		if (nonIrAd.isLoaded()) {
			nonIrAd.show();
		}
	}

	/**
	 * Same reload-on-close pattern as loadNonIrAd, here for the exit interstitial.
	 */
	private void loadExitAd() {
		// Request screenAd.
		com.google.android.gms.ads.AdRequest adRequest =
				new com.google.android.gms.ads.AdRequest.Builder()
						.build();
		exitAd.loadAd(adRequest);
	}

	private void showExitAd() {
		if (exitAd.isLoaded()) {
			exitAd.show();
		}
	}



	/**
	 * Same pattern again, for the interstitial tied to the button_ir_ike button.
	 */
	private void loadButtonAd() {
		// Request screenAd.
		com.google.android.gms.ads.AdRequest adRequest =
				new com.google.android.gms.ads.AdRequest.Builder()
						.build();
		buttonAd.loadAd(adRequest);
	}

	private void showButtonAd() {
		if (buttonAd.isLoaded()) {
			buttonAd.show();
		}
	}

	/**
	 * Converts a space-separated hex code into the comma-separated string the send paths expect:
	 * the carrier frequency in Hz first, then one duration per remaining word, with a comma after
	 * every value. The code needs at least four words, since fewer make remove throw
	 * IndexOutOfBoundsException, and a non-hex word throws NumberFormatException.
	 */
	protected String buildPattern(String code) {
		// Drop the first value of the hex code
		List<String> patternStringArray = new ArrayList<>(Arrays.asList(code.split(" ")));
		// ArrayList.remove(0) shifts the rest left, so each later remove(0) takes the next word in
		// order.
		patternStringArray.remove(0);

		// Retrieve the frequency and convert it to Hz
		// Interpret the value in hexadecimal, and convert to a frequency in Hz by doing
		// (1000000 / (F * 0.241246))
		int frequency = Integer.parseInt(patternStringArray.remove(0), 16);

		// Drop the two values that follow the frequency
		patternStringArray.remove(0);
		// After these four removals only the duration words remain, and index 0 holds the first
		// duration.
		patternStringArray.remove(0);

		// Convert the remaining values in the array to integers by interpreting them as hexadecimals.
		// On Android 4.4.3 and later, and on older HTC devices, they are also multiplied by the
		// carrier period in microseconds
		for (int i = 0; i < patternStringArray.size(); i++) {
			// On API 19 before 4.4.3 the hex counts go out unscaled; on 4.4.3 and later, or on HTC
			// devices, each is multiplied by the carrier period (frequency * 0.241246 us), so with
			// 0x48 0x1d (29) becomes 504. On other older devices the counts also go out unscaled,
			// as decimal text.
			if (android.os.Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT
					&& Build.VERSION.RELEASE.compareTo("4.4.3") < 0) {
				// The release string is compared lexicographically, so "4.4.2" and "4.4" both sort
				// before "4.4.3" and take this unscaled branch.
				patternStringArray.set(i, Integer.toString(Integer.parseInt(patternStringArray.get(i), 16)));
			}
			else if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT
					|| Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
				// Math.round gives the nearest whole value; for example, with 0x6d (109) as the
				// frequency word, 0x10 (16) becomes round(16 * 109 * 0.241246) = round(420.73) =
				// 421.
				patternStringArray.set(i, Integer.toString((int) Math.round(Integer.parseInt(patternStringArray.get(i), 16) * frequency * 0.241246)));
			}
			else {
				patternStringArray.set(i, Integer.toString(Integer.parseInt(patternStringArray.get(i), 16)));
			}
		}
		// Insert the frequency value into the pattern
		patternStringArray.add(0, Integer.toString((int) (1000000 / (frequency * 0.241246))));

		// The frequency at index 0 is truncated, not rounded: a frequency word of 0x6d gives
		// 1000000 / (109 * 0.241246) = 38028.9, stored as 38028. A word of 0 divides to Infinity,
		// which the int cast turns into Integer.MAX_VALUE.
		String pattern = "";
		// Every value, the last one included, gets a comma after it, giving for example
		// "38028,421,"; transmitIrPattern tolerates the trailing comma through split, while
		// sendViaIrdaService passes it on unchanged.
		for (String v : patternStringArray) {
			pattern += v + ",";
		}
		return pattern;
	}


	/**
	 * Caches the system ConsumerIrManager; onCreate calls this on API 19 and later, at the end of
	 * setup, before any press can reach transmitIrPattern.
	 */
	@TargetApi(Build.VERSION_CODES.M)
	public void initConsumerIr() {
		consumerIrManager = (ConsumerIrManager)getSystemService(Context.CONSUMER_IR_SERVICE);
	}

	/**
	 * Used only below API 19 when the "irda" service is present; the method is found by
	 * reflection because it has no public API.
	 */
	public void initIrda() {
		// Callers must make sure the irda service exists, since getClass on a null result would
		// throw; onCreate checks for it first.
		irdaService = getSystemService("irda");

		// Retrieve write_irsend()
		Class irdaClass = irdaService.getClass();
		// write_irsend is looked up as a public method taking one String, the full pattern text.
		Class[] parameterTypes = new Class[1];
		parameterTypes[0] = String.class;
		try {
			// If lookup fails the exception is logged and the device is treated as having no emitter.
			writeIrsendMethod = irdaClass.getMethod("write_irsend", parameterTypes);
		} catch (NoSuchMethodException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Public with a single View parameter, the signature Android requires for an onClick handler
	 * named in a layout; it picks the send path by API level, matching the setup onCreate did.
	 */
	public void irSend(View view) {
		if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			transmitIrPattern(view);
		}
		else {
			sendViaIrdaService(view);
		}
	}

	@Override
	public void onBackPressed()
	{
		super.onBackPressed();
		// The exit ad is shown only when ads are enabled and an emitter exists, while the non-IR
		// ad is shown whenever there is no emitter, regardless of noAdsFlag.
		if (noAdsFlag == 0 && hasIrEmitter) {
			showExitAd();
		}
		else if(!hasIrEmitter) {
			showNonIrAd();
		}
		finish();
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The theme has to be set before super.onCreate and setContentView for the layout to
		// inflate with it; a stored value outside the four names applies no theme here.
		SharedPreferences prefs = getSharedPreferences("SelectThemePrefsFile", Context.MODE_PRIVATE);
		if (prefs.getString("selected_theme", "themeBlack").equals("themeChoco"))  {
			setTheme(R.style.AppThemeChoco);
		}
		else if (prefs.getString("selected_theme", "themeBlack").equals("themeGray"))  {
			setTheme(R.style.AppThemeGray);
		}
		else if (prefs.getString("selected_theme", "themeBlack").equals("themePink"))  {
			setTheme(R.style.AppThemePink);
		}
		else if (prefs.getString("selected_theme", "themeBlack").equals("themeBlack"))  {
			setTheme(R.style.AppThemeBlack);
		}
		// Large screens are locked to landscape; other sizes get no orientation request.
		if ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE) {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		}
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_proscan_tv);
		flipButton = (Button)findViewById(R.id.flipButton1);
		flipper = (ViewFlipper)findViewById(R.id.flipper1);
		fadeInAnimation = AnimationUtils.loadAnimation(this, android.R.anim.fade_in);
		fadeOutAnimation = AnimationUtils.loadAnimation(this, android.R.anim.fade_out);
		flipper.setInAnimation(fadeInAnimation);
		flipper.setOutAnimation(fadeOutAnimation);
		// The flip button steps the ViewFlipper through its child pages with fade animations;
		// showNext wraps back to the first child after the last.
		flipButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				flipper.showNext();
			}
		});
		blackThemeAdView = (NativeExpressAdView)findViewById(R.id.adView1);
		chocoThemeAdView = (NativeExpressAdView)findViewById(R.id.adView2);
		grayThemeAdView = (NativeExpressAdView)findViewById(R.id.adView3);
		pinkThemeAdView = (NativeExpressAdView)findViewById(R.id.adView4);
		// Initial emitter check from the system feature; it may be overwritten at the end of
		// onCreate for the pre-API 19 irda path.
		hasIrEmitter = getApplicationContext().getPackageManager().hasSystemFeature("android.hardware.consumerir");
		SharedPreferences noAdsPrefs = getSharedPreferences("noAds_KEY_SP", Context.MODE_PRIVATE);
		noAdsFlag = noAdsPrefs.getInt("noAds_KEY", 0);
		// nonIrAd is loaded inline with the same request loadNonIrAd builds; the listener
		// registered next reloads it after each close.
		nonIrAd = new com.google.android.gms.ads.InterstitialAd(this);
		nonIrAd.setAdUnitId(getString(R.string.ad_unit_id_non_ir_device));
		com.google.android.gms.ads.AdRequest adRequestNonIrAd =
				new com.google.android.gms.ads.AdRequest.Builder()
						.build();
		nonIrAd.loadAd(adRequestNonIrAd);
		nonIrAd.setAdListener(new com.google.android.gms.ads.AdListener() {
			@Override
			public void onAdClosed() {
				loadNonIrAd();
			}
		});
		// Setting this listener replaces any click handler the view had, so this button shows the
		// interstitial, if loaded, rather than sending IR.
		final Button buttonIrIke = (Button)findViewById(R.id.button_ir_ike);
		buttonAd = new com.google.android.gms.ads.InterstitialAd(this);
		buttonAd.setAdUnitId(getString(R.string.ad_unit_id_ext_eng_button));
		loadButtonAd();
		buttonAd.setAdListener(new com.google.android.gms.ads.AdListener() {
			@Override
			public void onAdClosed() {
				loadButtonAd();
			}
		});
		buttonIrIke.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				showButtonAd();
			}
		});
		// Unlike in RCATV_Models, the exit ad here is created and loaded whatever noAdsFlag holds;
		// noAdsFlag only controls whether it is shown.
		exitAd = new com.google.android.gms.ads.InterstitialAd(this);
		exitAd.setAdUnitId(getString(R.string.ad_unit_id_fullscreen));
		loadExitAd();
		exitAd.setAdListener(new com.google.android.gms.ads.AdListener() {
			@Override
			public void onAdClosed() {
				loadExitAd();
			}
		});

		// Uses the same theme lookup as above: the matching native ad view is kept and loaded and
		// the other three are set GONE; with an unknown theme value none is hidden or loaded.
		if (prefs.getString("selected_theme", "themeBlack").equals("themeChoco")) {
			blackThemeAdView.setVisibility(View.GONE);
			grayThemeAdView.setVisibility(View.GONE);
			pinkThemeAdView.setVisibility(View.GONE);
			Log.d("AdID", chocoThemeAdView.getAdUnitId());
			Log.d("sizeAD", String.valueOf(chocoThemeAdView.getAdSize()));
			com.google.android.gms.ads.AdRequest
					adRequest1 = new com.google.android.gms.ads.AdRequest.Builder()
					.build();
			chocoThemeAdView.loadAd(adRequest1);
		} else if (prefs.getString("selected_theme", "themeBlack").equals("themeGray")) {
			blackThemeAdView.setVisibility(View.GONE);
			chocoThemeAdView.setVisibility(View.GONE);
			pinkThemeAdView.setVisibility(View.GONE);
			Log.d("AdID", grayThemeAdView.getAdUnitId());
			Log.d("sizeAD", String.valueOf(grayThemeAdView.getAdSize()));
			com.google.android.gms.ads.AdRequest
					adRequest1 = new com.google.android.gms.ads.AdRequest.Builder()
					.build();
			grayThemeAdView.loadAd(adRequest1);
		} else if (prefs.getString("selected_theme", "themeBlack").equals("themePink")) {
			blackThemeAdView.setVisibility(View.GONE);
			grayThemeAdView.setVisibility(View.GONE);
			chocoThemeAdView.setVisibility(View.GONE);
			Log.d("AdID", pinkThemeAdView.getAdUnitId());
			Log.d("sizeAD", String.valueOf(pinkThemeAdView.getAdSize()));
			com.google.android.gms.ads.AdRequest
					adRequest1 = new com.google.android.gms.ads.AdRequest.Builder()
					.build();
			pinkThemeAdView.loadAd(adRequest1);
		} else if (prefs.getString("selected_theme", "themeBlack").equals("themeBlack")) {
			chocoThemeAdView.setVisibility(View.GONE);
			grayThemeAdView.setVisibility(View.GONE);
			pinkThemeAdView.setVisibility(View.GONE);
			Log.d("AdID", blackThemeAdView.getAdUnitId());
			Log.d("sizeAD", String.valueOf(blackThemeAdView.getAdSize()));
			com.google.android.gms.ads.AdRequest
					adRequest1 = new com.google.android.gms.ads.AdRequest.Builder()
					.build();
			blackThemeAdView.loadAd(adRequest1);
		}
		// Patterns are built once per onCreate; buildPattern reads only Build fields, so it does
		// not depend on the IR setup that follows.
		patternsById = new SparseArray<>();
		// Construct the IR patterns described in hex format
		patternsById.put(R.id.button_af, buildPattern("0000 0048 0000 001a 00e3 00e0 001d 0072 001d 0072 001d 0072 001d 0072 001d 0036 001d 0036 001d 0072 001d 0072 001d 0072 001d 0036 001d 0072 001d 0072 001d 0036 001d 0036 001d 0036 001d 0036 001d 0072 001d 0072 001d 0036 001d 0036 001d 0036 001d 0072 001d 0036 001d 0036 001d 01e0"));
		patternsById.put(R.id.button_alt, buildPattern("0000 0048 0000 001a 00e3 00e0 001d 0072 001d 0072 001d 0072 001d 0072 001d 0036 001d 0036 001d 0072 001d 0072 001d 0072 001d 0072 001d 0072 001d 0072 001d 0036 001d 0036 001d 0036 001d 0036 001d 0072 001d 0072 001d 0036 001d 0036 001d 0036 001d 0036 001d 0036 001d 0036 001d 01d8"));
		patternsById.put(R.id.button_analog, buildPattern("0000 0048 0000 001a 00e3 00e0 001d 0072 001d 0072 001d 0072 001d 0072 001d 0036 001d 0036 001d 0072 001d 0072 001d 0072 001d 0036 001d 0072 001d 0036 001d 0036 001d 0036 001d 0036 001d 0036 001d 0072 001d 0072 001d 0036 001d 0036 001d 0036 001d 0072 001d 0036 001d 0072 001d 01e4"));
		patternsById.put(R.id.button_channel_up, buildPattern("0000 0048 0000 001a 00e3 00e0 001d 0072 001d 0072 001d 0072 001d 0072 001d 0036 001d 0036 001d 0072 001d 0072 001d 0036 001d 0036 001d 0036 001d 0072 001d 0036 001d 0036 001d 0036 001d 0036 001d 0072 001d 0072 001d 0036 001d 0036 001d 0072 001d 0072 001d 0072 001d 0036 001d 01de"));
		patternsById.put(R.id.button_eng_help, buildPattern("0000 0048 0000 001a 00e3 00e0 001d 0072 001d 0072 001d 0072 001d 0072 001d 0036 001d 0036 001d 0072 001d 0072 001d 0036 001d 0036 001d 0072 001d 0036 001d 0036 001d 0036 001d 0036 001d 0036 001d 0072 001d 0072 001d 0036 001d 0036 001d 0072 001d 0072 001d 0036 001d 0072 001d 01db"));
		patternsById.put(R.id.button_ethernet_dlna, buildPattern("0000 0048 0000 001a 00e3 00e0 001d 0072 001d 0072 001d 0072 001d 0072 001d 0036 001d 0036 001d 0072 001d 0072 001d 0036 001d 0036 001d 0072 001d 0072 001d 0036 001d 0036 001d 0036 001d 0036 001d 0072 001d 0072 001d 0036 001d 0036 001d 0072 001d 0072 001d 0036 001d 0036 001d 01d7"));
		patternsById.put(R.id.button_ez, buildPattern("0000 0048 0000 001a 00e3 00e0 001d 0072 001d 0072 001d 0072 001d 0072 001d 0036 001d 0036 001d 0072 001d 0072 001d 0036 001d 0072 001d 0036 001d 0036 001d 0036 001d 0036 001d 0036 001d 0036 001d 0072 001d 0072 001d 0036 001d 0036 001d 0072 001d 0036 001d 0072 001d 0072 001d 01db"));
		patternsById.put(R.id.button_input, buildPattern("0000 0048 0000 001a 00e3 00e0 001d 0072 001d 0072 001d 0072 001d 0072 001d 0036 001d 0036 001d 0072 001d 0072 001d 0036 001d 0072 001d 0036 001d 0072 001d 0036 001d 0036 001d 0036 001d 0036 001d 0072 001d 0072 001d 0036 001d 0036 001d 0072 001d 0036 001d 0072 001d 0036 001d 01d8"));
		patternsById.put(R.id.button_list, buildPattern("0000 0048 0000 001a 00e3 00e0 001d 0072 001d 0072 001d 0072 001d 0072 001d 0036 001d 0036 001d 0072 001d 0072 001d 0036 001d 0072 001d 0072 001d 0036 001d 0036 001d 0036 001d 0036 001d 0036 001d 0072 001d 0072 001d 0036 001d 0036 001d 0072 001d 0036 001d 0036 001d 0072 001d 01d8"));
		patternsById.put(R.id.button_green, buildPattern("0000 0048 0000 001a 00e3 00e0 001d 0072 001d 0072 001d 0072 001d 0072 001d 0036 001d 0036 001d 0072 001d 0072 001d 0036 001d 0072 001d 0072 001d 0072 001d 0036 001d 0036 001d 0036 001d 0036 001d 0072 001d 0072 001d 0036 001d 0036 001d 0072 001d 0036 001d 0036 001d 0036 001d 01dd"));
		patternsById.put(R.id.button_hdmi, buildPattern("0000 0048 0000 001a 00e3 00e0 001d 0072 001d 0072 001d 0072 001d 0072 001d 0036 001d 0036 001d 0072 001d 0072 001d 0072 001d 0036 001d 0036 001d 0036 001d 0036 001d 0036 001d 0036 001d 0036 001d 0072 001d 0072 001d 0036 001d 0036 001d 0036 001d 0072 001d 0072 001d 0072 001d 01d8"));
		patternsById.put(R.id.button_hold, buildPattern("0000 0048 0000 001a 00e3 00e0 001d 0072 001d 0072 001d 0072 001d 0072 001d 0036 001d 0036 001d 0072 001d 0072 001d 0072 001d 0036 001d 0036 001d 0072 001d 0036 001d 0036 001d 0036 001d 0036 001d 0072 001d 0072 001d 0036 001d 0036 001d 0036 001d 0072 001d 0072 001d 0036 001d 01d5"));
		patternsById.put(R.id.button_menu, buildPattern("0000 0048 0000 001a 00e3 00e0 001d 0072 001d 0072 001d 0072 001d 0072 001d 0036 001d 0036 001d 0072 001d 0072 001d 0036 001d 0036 001d 0036 001d 0036 001d 0036 001d 0036 001d 0036 001d 0036 001d 0072 001d 0072 001d 0036 001d 0036 001d 0072 001d 0072 001d 0072 001d 0072 001d 01dc"));
		patternsById.put(R.id.button_ime, buildPattern("0000 0048 0000 001a 00e3 00e0 001d 0072 001d 0072 001d 0072 001d 0072 001d 0036 001d 0036 001d 0036 001d 0036 001d 0036 001d 0072 001d 0036 001d 0072 001d 0036 001d 0036 001d 0036 001d 0036 001d 0072 001d 0072 001d 0072 001d 0072 001d 0072 001d 0036 001d 0072 001d 0036 001d 01ee"));
		patternsById.put(R.id.button_left, buildPattern("0000 0048 0000 001a 00e3 00e0 001d 0072 001d 0072 001d 0072 001d 0072 001d 0072 001d 0036 001d 0072 001d 0036 001d 0036 001d 0036 001d 0072 001d 0072 001d 0036 001d 0036 001d 0036 001d 0036 001d 0036 001d 0072 001d 0036 001d 0072 001d 0072 001d 0072 001d 0036 001d 0036 001d 01d9"));
		patternsById.put(R.id.button_plus, buildPattern("0000 0048 0000 001a 00e3 00e0 001d 0072 001d 0072 001d 0072 001d 0072 001d 0036 001d 0036 001d 0072 001d 0036 001d 0072 001d 0072 001d 0072 001d 0072 001d 0036 001d 0036 001d 0036 001d 0036 001d 0072 001d 0072 001d 0036 001d 0072 001d 0036 001d 0036 001d 0036 001d 0036 001d 01d6"));
		patternsById.put(R.id.button_mts, buildPattern("0000 0048 0000 001a 00e3 00e0 001d 0072 001d 0072 001d 0072 001d 0072 001d 0036 001d 0072 001d 0036 001d 0072 001d 0072 001d 0036 001d 0036 001d 0072 001d 0036 001d 0036 001d 0036 001d 0036 001d 0072 001d 0036 001d 0072 001d 0036 001d 0036 001d 0072 001d 0072 001d 0036 001d 01ea"));
		patternsById.put(R.id.button_page_down, buildPattern("0000 0048 0000 001a 00e3 00e0 001d 0072 001d 0072 001d 0072 001d 0072 001d 0036 001d 0036 001d 0072 001d 0036 001d 0072 001d 0072 001d 0036 001d 0072 001d 0036 001d 0036 001d 0036 001d 0036 001d 0072 001d 0072 001d 0036 001d 0072 001d 0036 001d 0036 001d 0072 001d 0036 001d 01dd"));
		patternsById.put(R.id.button_power, buildPattern("0000 0048 0000 001a 00e3 00e0 001d 0072 001d 0072 001d 0072 001d 0072 001d 0036 001d 0072 001d 0036 001d 0072 001d 0036 001d 0072 001d 0072 001d 0036 001d 0036 001d 0036 001d 0036 001d 0036 001d 0072 001d 0036 001d 0072 001d 0036 001d 0072 001d 0036 001d 0036 001d 0072 001d 01ea"));
		patternsById.put(R.id.button_rcvr, buildPattern("0000 0048 0000 001a 00e3 00e0 001d 0072 001d 0072 001d 0072 001d 0072 001d 0036 001d 0036 001d 0036 001d 0036 001d 0072 001d 0036 001d 0036 001d 0036 001d 0036 001d 0036 001d 0036 001d 0036 001d 0072 001d 0072 001d 0072 001d 0072 001d 0036 001d 0072 001d 0072 001d 0072 001d 01e2"));
		patternsById.put(R.id.button_red, buildPattern("0000 0048 0000 001a 00e3 00e0 001d 0072 001d 0072 001d 0072 001d 0072 001d 0036 001d 0072 001d 0036 001d 0072 001d 0036 001d 0072 001d 0072 001d 0072 001d 0036 001d 0036 001d 0036 001d 0036 001d 0072 001d 0036 001d 0072 001d 0036 001d 0072 001d 0036 001d 0036 001d 0036 001d 01e2"));
		patternsById.put(R.id.button_select, buildPattern("0000 0048 0000 001a 00e3 00e0 001d 0072 001d 0072 001d 0072 001d 0072 001d 0036 001d 0036 001d 0072 001d 0036 001d 0072 001d 0072 001d 0072 001d 0036 001d 0036 001d 0036 001d 0036 001d 0036 001d 0072 001d 0072 001d 0036 001d 0072 001d 0036 001d 0036 001d 0036 001d 0072 001d 01db"));
		patternsById.put(R.id.button_sleep, buildPattern("0000 0048 0000 001a 00e3 00e0 001d 0072 001d 0072 001d 0072 001d 0072 001d 0036 001d 0072 001d 0036 001d 0072 001d 0072 001d 0036 001d 0036 001d 0036 001d 0036 001d 0036 001d 0036 001d 0036 001d 0072 001d 0036 001d 0072 001d 0036 001d 0036 001d 0072 001d 0072 001d 0072 001d 01e3"));
		patternsById.put(R.id.button_up, buildPattern("0000 0048 0000 001a 00e3 00e0 001d 0072 001d 0072 001d 0072 001d 0072 001d 0036 001d 0036 001d 0072 001d 0036 001d 0072 001d 0072 001d 0036 001d 0036 001d 0036 001d 0036 001d 0036 001d 0036 001d 0072 001d 0072 001d 0036 001d 0072 001d 0036 001d 0036 001d 0072 001d 0072 001d 01dd"));
		patternsById.put(R.id.button_right, buildPattern("0000 0048 0000 001a 00e3 00e0 001d 0072 001d 0072 001d 0072 001d 0072 001d 0036 001d 0036 001d 0036 001d 0036 001d 0072 001d 0036 001d 0036 001d 0036 001d 0036 001d 0036 001d 0036 001d 0036 001d 0072 001d 0072 001d 0072 001d 0072 001d 0036 001d 0072 001d 0072 001d 0072 001d 01e9"));
		// On API 19 and later hasIrEmitter keeps the system feature value; below that it is
		// replaced only when an irda service exists, and otherwise it also keeps the feature
		// value.
		if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			initConsumerIr();
		}
		else if (android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT && getSystemService("irda") != null) {
			initIrda();
			hasIrEmitter = writeIrsendMethod != null;
		}
	}
}
