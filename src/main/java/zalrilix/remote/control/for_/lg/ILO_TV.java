/*
 * Runs a remote-control screen that sends infrared codes and shows ads. onCreate applies the saved
 * theme and inflates a ViewFlipper layout paged by a next button. It then sets up three
 * interstitial ads and the one banner matching the theme. Next it converts a table of hex code
 * strings into comma-separated frequency and count patterns keyed by view id, and finally picks
 * the infrared backend. A click routed to irSend looks up the clicked view's pattern and sends it
 * through ConsumerIrManager on API 19 and up, or through a reflectively found write_irsend method
 * on older releases. The hasIrBlaster flag set during onCreate gates sending and decides which
 * interstitial the back button shows.
 */
package zalrilix.remote.control.for_.lg;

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
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.NativeExpressAdView;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Every field below is filled in onCreate, and the sending and ad methods read them without null
 * checks, so they assume onCreate has run to the end.
 */
public class ILO_TV extends Activity {

	int pageIndex = 0;
	/**
	 * Read from the "noAds_KEY" preference, defaulting to 0. Only the value 0 lets onBackPressed
	 * show interstitial A.
	 */
	int noAdsFlag;
	Button nextButton;
	ViewFlipper viewFlipper;
	Animation fadeInAnimation;
	Animation fadeOutAnimation;
	/**
	 * Maps a view id to a string such as "41451,546,572,". The first number is the carrier
	 * frequency in hertz and the rest are the counts produced by convertHexCodes. It is filled
	 * near the end of onCreate.
	 */
	SparseArray<String> irPatterns;
	/**
	 * Starts as the FEATURE_CONSUMER_IR check. Below API 19, when an "irda" service exists, it is
	 * replaced by whether write_irsend was found. It is a boxed Boolean, so it is unboxed on every
	 * read.
	 */
	Boolean hasIrBlaster;
	/**
	 * One banner per theme. onCreate hides three of them and loads only the one for the saved
	 * theme.
	 */
	NativeExpressAdView bannerAdBlack;
	NativeExpressAdView bannerAdPink;
	NativeExpressAdView bannerAdChoco;
	NativeExpressAdView bannerAdGray;
	/**
	 * Set by initConsumerIr, which onCreate calls only on API 19 and up. That is the same test
	 * irSend uses before calling transmitIr.
	 */
	ConsumerIrManager consumerIrManager;
	/**
	 * Both set by initIrda below API 19. writeIrsendMethod stays null when the service class has
	 * no public write_irsend(String).
	 */
	Object irdaService;
	Method writeIrsendMethod;
	/**
	 * Interstitial A is shown on back when ads are allowed and a blaster exists, and B is shown
	 * from a dedicated button. C is shown on back when there is no blaster. Each one reloads
	 * itself when closed.
	 */
	InterstitialAd interstitialAdA;
	InterstitialAd interstitialAdB;
	InterstitialAd interstitialAdC;

	/**
	 * Parses the stored pattern into a frequency and an int array, then hands both to
	 * ConsumerIrManager.
	 */
	@TargetApi(Build.VERSION_CODES.M)
	private void transmitIr(View view) {

		// Patterns are keyed by view id, so a view whose id is absent yields null. With a blaster
		// present that case sends nothing and stays silent; without one, the toast below still
		// appears.
		String pattern = irPatterns.get(view.getId());
		if (pattern != null && hasIrBlaster) {
			// The stored string ends with a comma, but String.split drops trailing empty strings.
			// So "41451,546,572," yields three fields: the frequency and two counts.
			String[] ptrnStr = pattern.split(",");
			// One slot fewer than the fields, because field 0 is the frequency and not part of the
			// pattern.
			int[] ptrnInt = new int[ptrnStr.length - 1];
			for (int i = 0; i < ptrnInt.length; ++i) {
				// Fields are shifted by one so that ptrnInt[0] holds field 1. A non-numeric field
				// would throw NumberFormatException here, outside the try below.
				ptrnInt[i] = Integer.parseInt(ptrnStr[i + 1]);
				Log.d("PATTERN", Integer.toString(ptrnInt[i]));
			}
			try {
				// The frequency is parsed separately from the pattern. An IllegalArgumentException
				// from transmit is printed, and the press then has no effect.
				consumerIrManager.transmit(Integer.parseInt(ptrnStr[0]), ptrnInt);
				Log.d("FREQ", ptrnStr[0]);
			} catch (IllegalArgumentException e) {
				e.printStackTrace();
			}
		} else if (!hasIrBlaster) {

			Toast.makeText(getApplicationContext(), getString(R.string.irblstr_none_toast_alert_text), Toast.LENGTH_LONG).show();
		}
	}

	/**
	 * Older-release counterpart of transmitIr, selected by irSend below API 19.
	 */
	private void sendViaIrda(View view) {
		// Same lookup as transmitIr, but the whole comma-separated string, frequency first, is
		// handed to write_irsend without parsing.
		String pattern = irPatterns.get(view.getId());
		if (pattern != null && hasIrBlaster) {
			try {
				// writeIrsendMethod and irdaService are only set by initIrda, which onCreate calls
				// below API 19 only when the "irda" service exists; hasIrBlaster is false if
				// write_irsend was not found. Reflection failures are printed and swallowed.
				writeIrsendMethod.invoke(irdaService, pattern);
			} catch (IllegalArgumentException iae) {
				iae.printStackTrace();
			} catch (IllegalAccessException ie) {
				ie.printStackTrace();
			} catch (InvocationTargetException iv) {
				iv.printStackTrace();
			}
		} else if (!hasIrBlaster) {
			Toast.makeText(getApplicationContext(), getString(R.string.irblstr_none_toast_alert_text), Toast.LENGTH_LONG).show();
		}
	}

	/**
	 * Builds a fresh default request each time. The onAdClosed listener set in onCreate calls this
	 * again, so a shown ad is replaced by a new load.
	 */
	private void loadInterstitialAdC() {
		AdRequest adRequest = new AdRequest.Builder().build();
		interstitialAdC.loadAd(adRequest);
	}

	/**
	 * Does nothing until the ad has finished loading, so a back press soon after start may show no
	 * ad.
	 */
	private void showInterstitialAdC() {
		if (interstitialAdC.isLoaded()) {
			interstitialAdC.show();
		}
	}

	/**
	 * Same load pattern as C, also re-run from A's onAdClosed listener.
	 */
	private void loadInterstitialAdA() {
		AdRequest adRequest = new AdRequest.Builder().build();
		interstitialAdA.loadAd(adRequest);
	}

	/**
	 * Called only from onBackPressed, and only when noAdsFlag is 0 and a blaster exists.
	 */
	private void showInterstitialAdA() {
		if (interstitialAdA.isLoaded()) {
			interstitialAdA.show();
		}
	}

	/**
	 * First called directly in onCreate, then again each time B is closed.
	 */
	private void loadInterstitialAdB() {
		AdRequest adRequest = new AdRequest.Builder().build();
		interstitialAdB.loadAd(adRequest);
	}

	/**
	 * Bound to the buttonLoadInterstitialB click in onCreate; a tap before loading completes shows
	 * nothing.
	 */
	private void showInterstitialAdB() {
		if (interstitialAdB.isLoaded()) {
			interstitialAdB.show();
		}
	}

	/**
	 * Turns a space-separated hex code string into "frequency,count,count,...,". It drops word 0,
	 * reads word 1 as the frequency word, drops words 2 and 3, and converts every remaining word
	 * by the rules below. It then puts the computed frequency in front. The input needs at least
	 * four words, each valid hex, or a remove or parse call throws.
	 */
	protected String convertHexCodes(String txtHexCodes) {
		// Copied into an ArrayList because the list from Arrays.asList is fixed-size, and remove
		// on it would throw UnsupportedOperationException.
		List<String> hex = new ArrayList<>(Arrays.asList(txtHexCodes.split(" ")));
		hex.remove(0);
		// Each remove(0) shifts the list left, so the four removals consume the original words 0
		// to 3 in order, and only word 1 is kept as a value.
		int freqWord = Integer.parseInt(hex.remove(0), 16);
		hex.remove(0);
		hex.remove(0);
		// Runs after the header words are removed, so index 0 here is the first count. The
		// frequency is not yet in the list, so the loop never scales it.
		for (int i = 0; i < hex.size(); ++i) {
			// On API 19 before 4.4.3 the carrier-cycle counts are passed through as plain decimal
			// counts. From 4.4.3 on, or on HTC, each count is multiplied by 26: for example
			// 0x0015 becomes 21 * 26 = 546. Below API 19 on other makers the counts are passed
			// through as plain decimal counts too.
			if (Build.VERSION.SDK_INT == 19 && Build.VERSION.RELEASE.compareTo("4.4.3") < 0) {
				hex.set(i, Integer.toString(Integer.parseInt(hex.get(i), 16)));
			} else if (Build.VERSION.SDK_INT >= 19 || Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
				hex.set(i, Integer.toString(Integer.parseInt(hex.get(i), 16) * 26));
			} else {
				hex.set(i, Integer.toString(Integer.parseInt(hex.get(i), 16)));
			}
		}
		// Frequency in hertz from the frequency word. For a word of 0x0064 = 100, 1000000 / (100 *
		// 0.241246) ≈ 41451.46, and the int cast below truncates it to 41451.
		double irFreq = 1000000.0 / (freqWord * 0.241246);
		// Inserted at index 0 after the loop, so the frequency becomes the first field that
		// transmitIr reads as ptrnStr[0].
		hex.add(0, Integer.toString((int) irFreq));
		// Every number, the last included, is followed by a comma. transmitIr depends on split
		// discarding the resulting trailing empty field.
		String result = "";
		for (String n : hex) {
			result += n + ",";
		}
		return result;
	}

	@TargetApi(Build.VERSION_CODES.M)
	public void initConsumerIr() {
		consumerIrManager = (ConsumerIrManager) getSystemService(Context.CONSUMER_IR_SERVICE);
	}

	/**
	 * onCreate calls this only below API 19 and after getSystemService("irda") returned non-null,
	 * so getClass is not called on null there. It looks up a public write_irsend(String) on the
	 * service's runtime class. If that is missing, the exception is printed, writeIrsendMethod
	 * stays null and onCreate turns hasIrBlaster off.
	 */
	public void initIrda() {
		irdaService = getSystemService("irda");
		Class<?> irdaClass = irdaService.getClass();
		Class<?>[] parmTypes = { String.class };
		try {
			writeIrsendMethod = irdaClass.getMethod("write_irsend", parmTypes);
		} catch (NoSuchMethodException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Entry point for a button press; it takes the clicked View because the pattern is looked up
	 * by its id. The version split matches the one in onCreate that decides which backend was set
	 * up, so each path uses the fields its own branch initialised.
	 */
	public void irSend(View view) {
		if (Build.VERSION.SDK_INT >= 19) {
			transmitIr(view);
		} else {
			sendViaIrda(view);
		}
	}

	@Override
	public void onBackPressed() {
		// The default super call finishes the activity. The interstitial chosen below is shown
		// from that finishing activity, and finish is then called once more.
		super.onBackPressed();

		// With a blaster, ad A appears only when noAdsFlag is 0. Without a blaster, ad C appears
		// whatever noAdsFlag holds. A blaster with a non-zero noAdsFlag shows no ad.
		if (noAdsFlag == 0 && hasIrBlaster) {
			showInterstitialAdA();
		} else if (!hasIrBlaster) {
			showInterstitialAdC();
		}

		finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The theme is applied before super.onCreate and setContentView so that inflated views use
		// its attributes. An unset preference counts as "themeBlack", while any other unknown
		// value calls no setTheme and keeps the manifest theme.
		SharedPreferences themePreference = getSharedPreferences("SelectThemePrefsFile", MODE_PRIVATE);
		if (themePreference.getString("selected_theme", "themeBlack").equals("themeChoco")) {
			setTheme(R.style.themeChoco);
		} else if (themePreference.getString("selected_theme", "themeBlack").equals("themeGray")) {
			setTheme(R.style.themeGray);
		} else if (themePreference.getString("selected_theme", "themeBlack").equals("themePink")) {
			setTheme(R.style.themePink);
		} else if (themePreference.getString("selected_theme", "themeBlack").equals("themeBlack")) {
			setTheme(R.style.themeBlack);
		}

		// Only the LARGE size class is forced to landscape; XLARGE and smaller screens keep their
		// normal orientation.
		if ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE) {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		}
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_layout_lg_tv_remote);

		// These views exist only after setContentView above, so the lookups must stay after it.
		nextButton = (Button) findViewById(R.id.nextButton);
		viewFlipper = (ViewFlipper) findViewById(R.id.viewFlipper);
		fadeInAnimation = AnimationUtils.loadAnimation(this, android.R.anim.fade_in);
		fadeOutAnimation = AnimationUtils.loadAnimation(this, android.R.anim.fade_out);
		viewFlipper.setInAnimation(fadeInAnimation);
		viewFlipper.setOutAnimation(fadeOutAnimation);
		// Each press shows the next child with the fade animations set above. ViewFlipper wraps
		// from the last child back to the first.
		nextButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				viewFlipper.showNext();
			}
		});
		bannerAdBlack = (NativeExpressAdView) findViewById(R.id.bannerBlack);
		bannerAdChoco = (NativeExpressAdView) findViewById(R.id.bannerChoco);
		bannerAdGray = (NativeExpressAdView) findViewById(R.id.bannerGray);
		bannerAdPink = (NativeExpressAdView) findViewById(R.id.bannerPink);

		// The platform feature check decides hasIrBlaster for now. Below API 19 the backend setup
		// at the end of onCreate may overwrite it.
		hasIrBlaster = getApplicationContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CONSUMER_IR);

		SharedPreferences noAdsPreference = getSharedPreferences("noAds_KEY_SP", MODE_PRIVATE);
		// Read once per creation, so a change to this preference is seen only when the activity is
		// created again.
		noAdsFlag = noAdsPreference.getInt("noAds_KEY", 0);
		
		// C uses its own ad unit string. Its first load is built inline rather than through
		// loadInterstitialAdC, with the same effect.
		interstitialAdC = new InterstitialAd(this);
		interstitialAdC.setAdUnitId(getString(R.string.interstitial_full_screen_for_noirblstr));

		AdRequest adRequestC = new AdRequest.Builder().build();
		interstitialAdC.loadAd(adRequestC);
		
		// Closing C starts a new load, so a later back press without a blaster can show it again.
		interstitialAdC.setAdListener(new AdListener() {
			@Override
			public void onAdClosed() {
				loadInterstitialAdC();
			}
		});

		// This button only ever shows B, and only when B has finished loading. B is never shown
		// from onBackPressed.
		Button buttonShowInterstitialB = (Button) findViewById(R.id.buttonLoadInterstitialB);
		interstitialAdB = new InterstitialAd(this);
		interstitialAdB.setAdUnitId(getString(R.string.interstitial_full_screen_when_irblstr));
		loadInterstitialAdB();
		interstitialAdB.setAdListener(new AdListener() {
			@Override
			public void onAdClosed() {
				loadInterstitialAdB();
			}
		});
		buttonShowInterstitialB.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				showInterstitialAdB();
			}
		});
		interstitialAdA = new InterstitialAd(this);
		interstitialAdA.setAdUnitId(getString(R.string.interstitial_full_screen));
		loadInterstitialAdA();
		// Reload on close mirrors B and C, so A is ready again for the next back press.
		interstitialAdA.setAdListener(new AdListener() {
			@Override
			public void onAdClosed() {
				loadInterstitialAdA();
			}
		});

		// Repeats the theme test from the top, so the loaded banner matches the applied theme.
		// With an unknown theme value no branch runs: all four banners keep their layout
		// visibility and none of them loads.
		if (themePreference.getString("selected_theme", "themeBlack").equals("themeChoco")) {
			bannerAdBlack.setVisibility(View.GONE);
			bannerAdGray.setVisibility(View.GONE);
			bannerAdPink.setVisibility(View.GONE);
			// Logs the unit id and size taken from the banner's layout attributes before the
			// request is sent.
			Log.d("AdID",bannerAdChoco.getAdUnitId());
			Log.d("sizeAD", String.valueOf(bannerAdChoco.getAdSize()));
			AdRequest adRequestChoco = new AdRequest.Builder().build();
			bannerAdChoco.loadAd(adRequestChoco);

		} else if (themePreference.getString("selected_theme", "themeBlack").equals("themeGray")) {
			bannerAdBlack.setVisibility(View.GONE);
			bannerAdChoco.setVisibility(View.GONE);
			bannerAdPink.setVisibility(View.GONE);
			Log.d("AdID",bannerAdGray.getAdUnitId());
			Log.d("sizeAD", String.valueOf(bannerAdGray.getAdSize()));
			AdRequest adRequestGray = new AdRequest.Builder().build();
			bannerAdGray.loadAd(adRequestGray);

		} else if (themePreference.getString("selected_theme", "themeBlack").equals("themePink")) {
			bannerAdBlack.setVisibility(View.GONE);
			bannerAdGray.setVisibility(View.GONE);
			bannerAdChoco.setVisibility(View.GONE);
			Log.d("AdID", bannerAdPink.getAdUnitId());
			Log.d("sizeAD", String.valueOf(bannerAdPink.getAdSize()));
			AdRequest adRequestPink = new AdRequest.Builder().build();
			bannerAdPink.loadAd(adRequestPink);

		} else if (themePreference.getString("selected_theme", "themeBlack").equals("themeBlack")) {
			bannerAdChoco.setVisibility(View.GONE);
			bannerAdGray.setVisibility(View.GONE);
			bannerAdPink.setVisibility(View.GONE);
			Log.d("AdID",bannerAdBlack.getAdUnitId());
			Log.d("sizeAD", String.valueOf(bannerAdBlack.getAdSize()));
			AdRequest adRequestBlack = new AdRequest.Builder().build();
			bannerAdBlack.loadAd(adRequestBlack);

		}

		// Keys are literal view ids compared with view.getId() in transmitIr and sendViaIrda, so a
		// button sends a pattern only if its id equals one of these numbers. Each string is
		// converted once here, so the version and maker checks in convertHexCodes run at creation
		// rather than on every press.
		irPatterns = new SparseArray<String>();
		/** HEX FORMAT **/
		irPatterns.put(2131755294,
				convertHexCodes("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
		/** HEX FORMAT **/
		irPatterns.put(2131755295,
				convertHexCodes("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
		/** HEX FORMAT **/
		irPatterns.put(2131755293,
				convertHexCodes("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
		/** HEX FORMAT **/
		irPatterns.put(2131755296,
				convertHexCodes("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));
		/** HEX FORMAT **/
		irPatterns.put(2131755297,
				convertHexCodes("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
		/** HEX FORMAT **/
		irPatterns.put(2131755298,
				convertHexCodes("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
		/** HEX FORMAT **/
		irPatterns.put(2131755299,
				convertHexCodes("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
		/** HEX FORMAT **/
		irPatterns.put(2131755300,
				convertHexCodes("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
		/** HEX FORMAT **/
		irPatterns.put(2131755301,
				convertHexCodes("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
		/** HEX FORMAT **/
		irPatterns.put(2131755302,
				convertHexCodes("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));
		/** HEX FORMAT **/
		irPatterns.put(2131755303,
				convertHexCodes("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));
		/** HEX FORMAT **/
		irPatterns.put(2131755304,
				convertHexCodes("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));
		/** HEX FORMAT **/
		irPatterns.put(2131755306,
				convertHexCodes("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
		/** HEX FORMAT **/
		irPatterns.put(2131755307,
				convertHexCodes("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
		/** HEX FORMAT **/
		irPatterns.put(2131755309,
				convertHexCodes("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
		/** HEX FORMAT **/
		irPatterns.put(2131755316,
				convertHexCodes("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
		/** HEX FORMAT **/
		irPatterns.put(2131755310,
				convertHexCodes("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));
		/** HEX FORMAT **/
		irPatterns.put(2131755317,
				convertHexCodes("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
		/** HEX FORMAT **/
		irPatterns.put(2131755319,
				convertHexCodes("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
		/** HEX FORMAT **/
		irPatterns.put(2131755313,
				convertHexCodes("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
		/** HEX FORMAT **/
		irPatterns.put(2131755312,
				convertHexCodes("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
		/** HEX FORMAT **/
		irPatterns.put(2131755314,
				convertHexCodes("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
		/** HEX FORMAT **/
		irPatterns.put(2131755308,
				convertHexCodes("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
		/** HEX FORMAT **/
		irPatterns.put(2131755318,
				convertHexCodes("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
		/** HEX FORMAT **/
		irPatterns.put(2131755320,
				convertHexCodes("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
		/** HEX FORMAT **/
		irPatterns.put(2131755321,
				convertHexCodes("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
		/** HEX FORMAT **/
		irPatterns.put(2131755322,
				convertHexCodes("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
		/** HEX FORMAT **/
		irPatterns.put(2131755323,
				convertHexCodes("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));

		// Chooses the sending backend with the same API 19 split as irSend. Below API 19 without
		// an "irda" service, neither backend is set up and hasIrBlaster keeps the feature-check
		// value.
		if (Build.VERSION.SDK_INT >= 19) {
			initConsumerIr();
		} else if (Build.VERSION.SDK_INT < 19 && getSystemService("irda") != null) {
			initIrda();
			// Below API 19 with an "irda" service, sending depends only on whether the reflective
			// method was found, replacing the earlier feature check.
			hasIrBlaster = writeIrsendMethod != null;
		}
	}
}
