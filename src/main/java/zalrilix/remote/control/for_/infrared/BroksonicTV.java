/*
 * Runs an infrared remote-control screen that maps view ids to command strings and sends them. On
 * SDK 19 and up it sends through Android's ConsumerIrManager; below 19 it calls a write_irsend
 * method found by reflection on the "irda" system service. onCreate applies a theme from shared
 * preferences, sets up a view flipper, loads interstitial ads and one themed banner, converts each
 * command once with buildIrPattern into irPatterns, and then prepares the transport that matches
 * the SDK. irSend chooses its send path with the same SDK test. Both paths share irPatterns and
 * the hasConsumerIr flag, which also picks the interstitial shown on back press.
 */
package zalrilix.remote.control.for_.infrared;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.hardware.ConsumerIrManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.util.SparseArray;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.Toast;
import android.widget.ViewFlipper;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.NativeExpressAdView;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class BroksonicTV extends Activity {
	/**
	 * Maps a view id to the comma text built by buildIrPattern: the carrier value first, then the
	 * converted durations, then a trailing comma. It is filled once in onCreate and read by both
	 * send paths.
	 */
	SparseArray<String> irPatterns;
	Animation fadeInAnimation, fadeOutAnimation;
	ViewFlipper viewFlipper;
	Button flipButton;
	NativeExpressAdView blackBannerAd;
	NativeExpressAdView pinkBannerAd;
	NativeExpressAdView chocoBannerAd;
	NativeExpressAdView grayBannerAd;

	int adCounter = 0;
	/**
	 * Boxed flag. It is first set from the consumer IR system feature. Below SDK 19, when an irda
	 * service exists, it is replaced by whether write_irsend was found. It gates both send paths
	 * and picks the interstitial in onBackPressed.
	 */
	Boolean hasConsumerIr;
	com.google.android.gms.ads.InterstitialAd interstitialAdTwo;
	com.google.android.gms.ads.InterstitialAd interstitialAdOne;
	com.google.android.gms.ads.InterstitialAd interstitialAdThree;
	/**
	 * Comes from the noAds_KEY preference and defaults to 0. Only onBackPressed checks it; a
	 * nonzero value stops interstitial one from showing there.
	 */
	int noAdsState;
	/**
	 * Set by initIrda together with irdaService, and left null if the lookup fails.
	 */
	Method writeIrsendMethod;
	Object irdaService;

	/**
	 * Only set on SDK 19 and up by initConsumerIr, which matches the only path that reads it.
	 */
	ConsumerIrManager consumerIrManager;

	/**
	 * Parses the stored string and passes it to ConsumerIrManager.transmit, which takes a carrier
	 * frequency in hertz and an array of alternating on and off durations. An id with no pattern
	 * does nothing while IR is present; without IR a long toast shows for any view.
	 */
	@TargetApi(23)
	private void sendPatternIr(View v) {
		String patternString = irPatterns.get(v.getId());
		if (patternString != null && hasConsumerIr) {
			// String.split drops trailing empty strings, so the trailing comma from buildIrPattern
			// adds no empty last element. For "38000,10,20," pattArray holds three entries and
			// pattern gets two.
			String[] pattArray = patternString.split(",");

			int[] pattern = new int[pattArray.length - 1];

			for (int i = 0; i < pattern.length; i++) {
				// Offset by one because element 0 is the carrier. A non-numeric entry throws
				// NumberFormatException here, outside the try.
				pattern[i] = Integer.parseInt(pattArray[i + 1]);
				Log.d("PATTERN", Integer.toString(pattern[i]));
			}

			try {
				// The catch also covers a non-numeric carrier, since NumberFormatException is a
				// subclass of IllegalArgumentException. The failure is only printed, and no toast
				// is shown.
				consumerIrManager.transmit(Integer.parseInt(pattArray[0]),
						pattern);
				Log.d("FREQ", pattArray[0]);
			} catch (IllegalArgumentException e) {
				e.printStackTrace();
			}

		} else if (!hasConsumerIr)
			Toast.makeText(getApplicationContext(), getString(R.string.errir),
					Toast.LENGTH_LONG).show();
	}

	/**
	 * Hands the whole stored string, carrier included, to the reflected write_irsend method on the
	 * irda service. Reflection failures are printed and are not reported to the user.
	 */
	private void sendPatternViaIrda(View v) {
		String patternString = irPatterns.get(v.getId());
		// The hasConsumerIr check also guards the reflective call. Below 19 onCreate sets
		// hasConsumerIr only when initIrda found writeIrsendMethod.
		if (patternString != null && hasConsumerIr) {
			try {
				// invoke wraps any exception thrown inside write_irsend in
				// InvocationTargetException, which the last catch prints.
				writeIrsendMethod.invoke(irdaService, patternString);
			} catch (IllegalArgumentException e) {
				e.printStackTrace();
			} catch (IllegalAccessException e) {
				e.printStackTrace();
			} catch (InvocationTargetException e) {
				e.printStackTrace();
			}
		} else if (!hasConsumerIr)
			Toast.makeText(getApplicationContext(), getString(R.string.errir),
					Toast.LENGTH_LONG).show();
	}

	/**
	 * Builds a fresh AdRequest on each call. It runs from the onAdClosed listener, so a later show
	 * finds a newly loaded ad.
	 */
	private void loadInterstitialThree() {
		// Request a new interstitial ad.
		AdRequest adRequest = new AdRequest.Builder().build();
		interstitialAdThree.loadAd(adRequest);

	}

	/**
	 * Does nothing while the ad is still loading or after a failed load, and no pending show is
	 * kept. The same holds for the other two show methods.
	 */
	private void showInterstitialThree() {
		// Show the ad if it's ready.

		if (interstitialAdThree.isLoaded()) {
			interstitialAdThree.show();
		}

	}

	private void loadInterstitialOne() {
		// Request a new interstitial ad.
		AdRequest adRequest = new AdRequest.Builder().build();
		interstitialAdOne.loadAd(adRequest);
	}

	private void showInterstitialOne() {
		// Show the ad if it's ready.
		if (interstitialAdOne.isLoaded()) {
			interstitialAdOne.show();
		}

	}

	private void loadInterstitialTwo() {
		// Request a new interstitial ad.
		AdRequest adRequest = new AdRequest.Builder().build();
		interstitialAdTwo.loadAd(adRequest);
	}

	private void showInterstitialTwo() {
		// Show the ad if it's ready.
		if (interstitialAdTwo.isLoaded()) {
			interstitialAdTwo.show();
		}

	}

	/**
	 * Turns a space-separated string of hex words into the comma text stored in irPatterns. It
	 * drops the first, third and fourth words and turns the second into a carrier value. It
	 * converts each remaining word from hex to decimal, scaled by 26 on some systems, and places
	 * the carrier first. Fewer than four words makes a remove(0) throw IndexOutOfBoundsException,
	 * and a non-hex word throws NumberFormatException.
	 */
	protected String buildIrPattern(String rawHexString) {
		// Copied into an ArrayList because the list from Arrays.asList is fixed-size, and its
		// remove would throw UnsupportedOperationException.
		List<String> hexArray = new ArrayList<>(Arrays.asList(rawHexString
				.split(" ")));

		hexArray.remove(0);

		// The second input word is now at index 0. Example: 0064 is 100, 100 * 0.241246 = 24.1246,
		// and 1000000 / 24.1246 = 41451.46, which the int cast truncates to 41451. A word of 0000
		// divides by 0.0 and gives infinity, which the cast turns into Integer.MAX_VALUE.
		int frequency = (int) (1000000 / (Integer.parseInt(hexArray.remove(0),
				16) * 0.241246));

		// The third and fourth words are discarded unread, so strings that differ only there
		// produce the same output.
		hexArray.remove(0);
		hexArray.remove(0);

		// After the removals, index 0 holds the fifth input word. The SDK 19 test compares RELEASE
		// as a string, character by character: "4.4" and "4.4.2" sort before "4.4.3", and "4.4.4"
		// does not.
		for (int i = 0; i < hexArray.size(); i++) {
			// On SDK 19 before Android 4.4.3 each word is only converted from hex to decimal, with
			// no scaling.
			if (Build.VERSION.SDK_INT == 19 && Build.VERSION.RELEASE.compareTo("4.4.3") < 0) {
				hexArray.set(i, Integer.toString(Integer.parseInt(
						hexArray.get(i), 16)));
			}

			else if (Build.VERSION.SDK_INT >= 19
					|| android.os.Build.MANUFACTURER.equalsIgnoreCase("HTC")
					|| android.os.Build.MANUFACTURER.equalsIgnoreCase("LG")) {
				// On Android 4.4.3 and up, and on HTC or LG devices below 19, each value is also
				// multiplied by 26. For example, "0015" is 21 and becomes 546.
				hexArray.set(i, Integer.toString(Integer.parseInt(
						hexArray.get(i), 16) * 26));
			} else {
				hexArray.set(i, Integer.toString(Integer.parseInt(
						hexArray.get(i), 16)));
			}
		}

		// The frequency goes first because sendPatternIr reads element 0 as the carrier and
		// everything after it as the pattern. Below SDK 19 on other makers the words are plain
		// decimal counts, and that text is what the irda path sends.
		hexArray.add(0, Integer.toString(frequency));

		// Built by repeated concatenation, so each value, the last included, is followed by a
		// comma. A carrier of 41451 and durations 21 and 64 give "41451,21,64,".
		String finalString = "";

		for (String x : hexArray) {
			finalString += x + ",";
		}

		return finalString;
	}

	/**
	 * Looks up the ConsumerIrManager system service; onCreate calls this only on SDK 19 and up.
	 */
	@TargetApi(23)
	public void initConsumerIr() {

		consumerIrManager = (ConsumerIrManager) getSystemService(Context.CONSUMER_IR_SERVICE);

	}

	/**
	 * Finds a public write_irsend method with one String parameter on the runtime class of the
	 * irda service. onCreate calls this only after a non-null check, because getClass on a null
	 * service would throw NullPointerException. If the method is missing, the exception is printed
	 * and writeIrsendMethod stays null.
	 */
	public void initIrda() {
		irdaService = getSystemService("irda");
		Class<?> irdaClass = irdaService.getClass();
		Class<?>[] paramTypes = new Class<?>[1];
		paramTypes[0] = String.class;
		try {
			writeIrsendMethod = irdaClass
					.getMethod("write_irsend", paramTypes);
		} catch (NoSuchMethodException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Takes the pressed view, whose id selects the pattern. The SDK 19 split here matches the one
	 * in onCreate, so each path only uses the object its branch of onCreate prepared.
	 */
	public void irSend(View v) {
		if (Build.VERSION.SDK_INT >= 19)
			sendPatternIr(v);
		else
			sendPatternViaIrda(v);

	}

	/**
	 * Shows at most one interstitial and then closes the screen. With IR and noAdsState 0 it shows
	 * ad one. Without IR it shows ad three, whatever noAdsState holds. With IR and a nonzero
	 * noAdsState it shows none.
	 */
	@Override
	public void onBackPressed() {

		super.onBackPressed();
		if (noAdsState == 0 && hasConsumerIr) {
			showInterstitialOne();
		} else if(hasConsumerIr == false) {

			showInterstitialThree();
		}
		// Each show call returns at once if its ad has not loaded, so finish is reached on every
		// path.
		finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The theme has to be chosen before super.onCreate and setContentView, because setTheme
		// only affects views inflated after it. The preference defaults to themeBlack. A value
		// that matches none of the four names leaves the theme unchanged.
		SharedPreferences mPrefs = getSharedPreferences("SelectThemePrefsFile",
				0);
		if (mPrefs.getString("selected_theme", "themeBlack").equals(
				"themeChoco")) {

			setTheme(R.style.AppTheme_Choco);

		} else if (mPrefs.getString("selected_theme", "themeBlack").equals(
				"themeGray")) {

			setTheme(R.style.AppTheme_Gray);
		} else if (mPrefs.getString("selected_theme", "themeBlack").equals(
				"themePink")) {

			setTheme(R.style.AppTheme_Pink);

		} else if (mPrefs.getString("selected_theme", "themeBlack").equals(
				"themeBlack")) {

			setTheme(R.style.AppTheme);
		}
		// Only the exact LARGE size class matches. An XLARGE layout masks to a different value
		// than LARGE, so it fails the equality and keeps the default orientation.
		boolean Large = ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE);
		if (Large) {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		}

		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		flipButton = (Button) findViewById(R.id.Flipbutton);
		viewFlipper = (ViewFlipper) this.findViewById(R.id.viewFlipper);

		fadeInAnimation = AnimationUtils.loadAnimation(this,
				android.R.anim.fade_in);
		fadeOutAnimation = AnimationUtils.loadAnimation(this,
				android.R.anim.fade_out);
		viewFlipper.setInAnimation(fadeInAnimation);
		viewFlipper.setOutAnimation(fadeOutAnimation);

		// Each tap moves the flipper to its next child, using the fade animations set above.
		flipButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				viewFlipper.showNext();

			}
		});

		SharedPreferences settings = getSharedPreferences(
				"noAds_KEY_SP", 0);

		blackBannerAd = (NativeExpressAdView) findViewById(R.id.AdBlackBanner);
		chocoBannerAd = (NativeExpressAdView) findViewById(R.id.AdChocoBanner);
		grayBannerAd = (NativeExpressAdView) findViewById(R.id.AdGrayBanner);
		pinkBannerAd = (NativeExpressAdView) findViewById(R.id.AdPinkBanner);
		// Check for IR
		hasConsumerIr = getApplicationContext().getPackageManager()
				.hasSystemFeature(PackageManager.FEATURE_CONSUMER_IR);
		noAdsState = settings.getInt("noAds_KEY", 0);
		// Ad three is loaded directly here, not through loadInterstitialThree. Its listener
		// reloads it after each close, so a later back press without IR can show it.
		interstitialAdThree = new com.google.android.gms.ads.InterstitialAd(this);
		interstitialAdThree.setAdUnitId(getString(R.string.adMobInstertrialADTHREE));
		AdRequest adRequest = new AdRequest.Builder().build();
		interstitialAdThree.loadAd(adRequest);
		interstitialAdThree.setAdListener(new AdListener() {
			@Override
			public void onAdClosed() {
				loadInterstitialThree();
			}
		});
		
		// Ad two is the only interstitial tied to a button. A click shows it if loaded, and
		// closing it loads the next one.
		Button interstitialButton = (Button) findViewById(R.id.btn_show_ad);
		interstitialAdTwo = new com.google.android.gms.ads.InterstitialAd(this);
		interstitialAdTwo.setAdUnitId(getString(R.string.adMobInstertrialADTWO));
		loadInterstitialTwo();
		interstitialAdTwo.setAdListener(new AdListener() {
			@Override
			public void onAdClosed() {
				loadInterstitialTwo();
			}
		});
		interstitialButton.setOnClickListener(new Button.OnClickListener() {

			@Override
			public void onClick(View view) {
				showInterstitialTwo();
			}

		});

		// Ad one is only shown from onBackPressed, when IR is available and noAdsState is 0. It is
		// still loaded here whatever noAdsState holds.
		interstitialAdOne = new com.google.android.gms.ads.InterstitialAd(this);
		interstitialAdOne.setAdUnitId(getString(R.string.adMobInstertrialAD));
		loadInterstitialOne();
		interstitialAdOne.setAdListener(new AdListener() {
			@Override
			public void onAdClosed() {
				loadInterstitialOne();
			}
		});

		// Each branch keeps one banner, the one matching the theme, and sets the other three to
		// GONE before loading it. A theme value that matches no branch hides no banner and loads
		// none.
		if (mPrefs.getString("selected_theme", "themeBlack").equals(
				"themeChoco")) {
			blackBannerAd.setVisibility(View.GONE);
			grayBannerAd.setVisibility(View.GONE);
			pinkBannerAd.setVisibility(View.GONE);
			Log.d("AdID", chocoBannerAd.getAdUnitId());
			Log.d("sizeAD", String.valueOf(chocoBannerAd.getAdSize()));
			AdRequest adRequestChoco = new AdRequest.Builder()
					.build();

			chocoBannerAd.loadAd(adRequestChoco);
		} else if (mPrefs.getString("selected_theme", "themeBlack").equals(
				"themeGray")) {
			blackBannerAd.setVisibility(View.GONE);
			chocoBannerAd.setVisibility(View.GONE);
			pinkBannerAd.setVisibility(View.GONE);
			Log.d("AdID", grayBannerAd.getAdUnitId());
			Log.d("sizeAD", String.valueOf(grayBannerAd.getAdSize()));
			AdRequest adRequestGray = new AdRequest.Builder()
					.build();
			
			grayBannerAd.loadAd(adRequestGray);
		} else if (mPrefs.getString("selected_theme", "themeBlack").equals(
				"themePink")) {
			blackBannerAd.setVisibility(View.GONE);
			grayBannerAd.setVisibility(View.GONE);
			chocoBannerAd.setVisibility(View.GONE);
			Log.d("AdID", pinkBannerAd.getAdUnitId());
			Log.d("sizeAD", String.valueOf(pinkBannerAd.getAdSize()));
			AdRequest adRequestPink = new AdRequest.Builder()
					.build();
			
			pinkBannerAd.loadAd(adRequestPink);
		} else if (mPrefs.getString("selected_theme", "themeBlack").equals(
				"themeBlack")) {
			chocoBannerAd.setVisibility(View.GONE);
			grayBannerAd.setVisibility(View.GONE);
			pinkBannerAd.setVisibility(View.GONE);
			Log.d("AdID", blackBannerAd.getAdUnitId());
			Log.d("sizeAD", String.valueOf(blackBannerAd.getAdSize()));
			AdRequest adRequestBlack = new AdRequest.Builder()
					.build();
			
			blackBannerAd.loadAd(adRequestBlack);
		}

		// Initialize IR patterns
		irPatterns = new SparseArray<>();

		// Keys are view id literals, compared with v.getId() in the send methods. A view whose id
		// is not a key gets null, and nothing is sent. Each string is converted once here, so the
		// SDK and maker checks in buildIrPattern run at startup, not on each press.
		irPatterns.put(2131755294, buildIrPattern("0000 006c 0000 0022 0152 00aa 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0670"));

		irPatterns.put(2131755295, buildIrPattern("0000 006c 0000 0022 0152 00aa 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0670"));

		// This string differs from the first two in its third and fourth words and in its length.
		// buildIrPattern discards those two words, and the extra length only adds durations after
		// the carrier.
		irPatterns.put(2131755293, buildIrPattern("0000 006c 0022 0002 0153 00aa 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 05ca 0153 0055 0015 0e3a"));

		irPatterns.put(2131755296, buildIrPattern("0000 006c 0000 0022 0152 00aa 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0670"));

		irPatterns.put(2131755297, buildIrPattern("0000 006c 0000 0022 0152 00aa 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0670"));

		irPatterns.put(2131755298, buildIrPattern("0000 006c 0000 0022 0152 00aa 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0670"));

		irPatterns.put(2131755299, buildIrPattern("0000 006c 0000 0022 0152 00aa 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0670"));

		irPatterns.put(2131755300, buildIrPattern("0000 006c 0000 0022 0152 00aa 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0670"));

		irPatterns.put(2131755301, buildIrPattern("0000 006c 0000 0022 0152 00aa 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0670"));

		irPatterns.put(2131755302, buildIrPattern("0000 006c 0000 0022 0152 00aa 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0670"));

		irPatterns.put(2131755303, buildIrPattern("0000 006c 0000 0022 0152 00aa 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0670"));

		irPatterns.put(2131755304, buildIrPattern("0000 006c 0000 0022 0152 00aa 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0670"));

		irPatterns.put(2131755306, buildIrPattern("0000 006c 0000 0022 0152 00aa 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0670"));

		irPatterns.put(2131755309, buildIrPattern("0000 006c 0000 0022 0152 00aa 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0670"));

		irPatterns.put(2131755308, buildIrPattern("0000 006c 0022 0002 0153 00aa 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 05ca 0153 0055 0015 0e3a"));

		irPatterns.put(2131755310, buildIrPattern("0000 006c 0000 0022 0152 00aa 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0670"));

		irPatterns.put(2131755312, buildIrPattern("0000 006c 0022 0002 0153 00aa 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 05ca 0153 0055 0015 0e3a"));

		irPatterns.put(2131755313, buildIrPattern("0000 006c 0000 0022 0152 00aa 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0670"));

		irPatterns.put(2131755314, buildIrPattern("0000 006c 0022 0002 0153 00aa 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 05ca 0153 0055 0015 0e3a"));

		irPatterns.put(2131755316, buildIrPattern("0000 006c 0000 0022 0152 00aa 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0670"));

		irPatterns.put(2131755318, buildIrPattern("0000 006c 0022 0002 0153 00aa 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 05ca 0153 0055 0015 0e3a"));

		irPatterns.put(2131755317, buildIrPattern("0000 006c 0000 0022 0152 00aa 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0670"));

		irPatterns.put(2131755319, buildIrPattern("0000 006c 0022 0002 0153 00aa 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 05ca 0153 0055 0015 0e3a"));

		// The transport is initialised once, based on the same SDK check that irSend uses. Below
		// 19 without the irda service, neither transport is set up, and irSend only shows the error
		// toast.
		if (Build.VERSION.SDK_INT >= 19) {
			initConsumerIr();
		} else if (Build.VERSION.SDK_INT < 19 && getSystemService("irda") != null) {
			// initIrda runs before the flag is replaced, so on this branch hasConsumerIr records
			// whether the reflected method was found, not the system feature.
			initIrda();
			hasConsumerIr = writeIrsendMethod != null;
		}

	}

}
