/*
 * Turns a table of Pronto hex strings into infrared transmissions for a TV remote screen, and
 * shows themed banner and interstitial ads around it. onCreate sets the stored theme, inflates the
 * layout, wires a ViewFlipper and the ads, converts each Pronto string once with toIrPattern into
 * a "frequency,duration,...," string keyed by view id in patterns, and then picks an IR backend.
 * On a click, irSend looks up the clicked view's id and hands that string either to
 * ConsumerIrManager or to a vendor "irda" service reached by reflection. The hasIrEmitter flag set
 * in onCreate gates both send paths and decides which interstitial onBackPressed shows.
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
import java.util.Iterator;
import java.util.List;

public class Toshiba2011_12 extends Activity {

	Button nextButton;
	ViewFlipper flipper;
	Animation fadeInAnimation, fadeOutAnimation;

	int currentIndex = 0;

	
	/**
	 * One banner per theme. onCreate hides the three that don't match the stored theme and loads
	 * an ad only into the matching one.
	 */
	NativeExpressAdView blackThemeAd, grayThemeAd, pinkThemeAd, chocoThemeAd;
	
	/**
	 * Primary is shown on back when the device has no IR hardware. Secondary is shown when it has
	 * IR hardware and noAdsFlag is 0. Each reloads itself from its onAdClosed listener, so a later
	 * back press can show a fresh ad.
	 */
	InterstitialAd primaryInterstitial, secondaryInterstitial;

	/**
	 * Called from the primary listener's onAdClosed to fetch the next ad after one is dismissed.
	 */
	private void requestPrimaryAd() {
		AdRequest adRequest = new AdRequest.Builder().build();
		primaryInterstitial.loadAd(adRequest);
	}
	
	/**
	 * Shows nothing if no ad has finished loading yet. The request is not queued, so an early back
	 * press simply gets no ad.
	 */
	private void showPrimaryAd() {
		if (primaryInterstitial.isLoaded()) {
			primaryInterstitial.show();
		}
	}
	
	private void requestSecondaryAd() {
		AdRequest adRequest = new AdRequest.Builder().build();
		secondaryInterstitial.loadAd(adRequest);
	}
	
	private void showSecondaryAd() {
		if (secondaryInterstitial.isLoaded()) {
			secondaryInterstitial.show();
		}
	}
	
	/**
	 * Maps a view id to the string toIrPattern builds, for example "41451,624,1248,". It is filled
	 * once in onCreate and only read afterwards.
	 */
	SparseArray<String> patterns;
	/**
	 * Boxed, and assigned in onCreate before any click or back press can unbox it.
	 */
	Boolean hasIrEmitter;
	ConsumerIrManager irManager;
	/**
	 * service and irsendMethod are set only on the irda path, below API 19. The ConsumerIrManager
	 * path never reads them.
	 */
	Object service;
	Method irsendMethod;
	/**
	 * Read from the "noAds_KEY" preference, with a default of 0. Only the value 0 lets the
	 * secondary interstitial show on back.
	 */
	int noAdsFlag;

	/**
	 * Converts one Pronto string to "freq,d1,d2,...,": four header words are dropped, each
	 * remaining hex word becomes a decimal duration, and the computed frequency goes in front.
	 * Example on 4.4.3 or later: "0000 0064 0001 0000 0018 0030" leaves ["0018","0030"], which
	 * become "624" and "1248" (0x30 = 48, 48 * 26 = 1248), and with the frequency added the result
	 * is "41451,624,1248,". Fewer than four words throws IndexOutOfBoundsException, and a word
	 * that isn't hex throws NumberFormatException.
	 */
	protected String toIrPattern(String pronto) {
		// split on space and remove the first four entries
		List<String> intarray = new java.util.ArrayList<String>(
				Arrays.asList(pronto.split(" ")));
		intarray.remove(0); // remove pronto code type
		// The frequency word is read here, while the header is being stripped, because the
		// duration loop below only touches what remains of the list.
		int freqWord = Integer.parseInt(intarray.remove(0), 16);// remove
																					// frequency
		intarray.remove(0); // remove sequence1 length
		intarray.remove(0); // remove sequence2 length

		// How the durations are encoded depends on the platform. On API 19 before 4.4.3 they
		// become decimal carrier-cycle counts. From 4.4.3 on, or on HTC devices, each count is
		// multiplied by 26 to give microseconds: "0018" is 24, and 24 * 26 = 624. On any other
		// device they become decimal carrier-cycle counts too, which is the form the reflective
		// irda path receives.
		for (int i = 0; i < intarray.size(); i++) {
			// KitKat before 4.4.3: hex values are used as they are
			if (Build.VERSION.SDK_INT == 19 && Build.VERSION.RELEASE.compareTo("4.4.3") < 0) {
				intarray.set(i, Integer.toString(Integer.parseInt(
						intarray.get(i), 16)));
				// API 19 from 4.4.3 on and HTC devices: values are multiplied by 26
			} else if (Build.VERSION.SDK_INT >= 19
					|| Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
				intarray.set(i, Integer.toString(Integer.parseInt(
						intarray.get(i), 16) * 26));
			} else {
				intarray.set(i, Integer.toString(Integer.parseInt(
						intarray.get(i), 16)));
			}
		}

		// The frequency word is scaled to hertz. Example: a word of 0x0064 = 100 gives 100 *
		// 0.241246 = 24.1246, and 1000000 / 24.1246 ≈ 41451.8, which the int cast truncates to
		// 41451. A word of 0 divides by 0.0, which gives Infinity, and the cast turns that into
		// Integer.MAX_VALUE.
		int frequency = (int) (1000000 / (freqWord * 0.241246));
		intarray.add(0, Integer.toString(frequency));

		// build the ir pattern string
		String result = "";
		// Every entry, the last included, gets a trailing comma. The split in sendIrPattern drops
		// the resulting empty last field, so the comma never reaches the int array.
		for (Iterator<String> iter = intarray.iterator(); iter.hasNext();) {
			result += iter.next() + ",";
		}

		return result;
	}

	@TargetApi(Build.VERSION_CODES.M)
	private void sendIrPattern(View v) {
		// Ids with no entry in patterns give null. Such a click sends nothing and, when an emitter
		// exists, shows no message either.
		String pattern = patterns.get(v.getId());
		if (pattern != null && hasIrEmitter) {

			String p[] = pattern.split(",");
			// p[0] is the frequency, so the duration array is one shorter than p and is filled
			// from p[1] onward.
			int[] pint = new int[p.length - 1];
			for (int j = 0; j < pint.length; j++) {
				pint[j] = Integer.parseInt(p[j + 1]);
				Log.d("PATTERN",Integer.toString(pint[j]));
			}
			try {
				// Sends at the frequency in p[0] with the durations. An IllegalArgumentException
				// from the platform is only printed, so the user gets no feedback when a pattern
				// is rejected.
				irManager.transmit(Integer.parseInt(p[0]), pint);
				Log.d("FREQ",p[0]);
			} catch (IllegalArgumentException e) {
				e.printStackTrace();
			}
		} else if (!hasIrEmitter) {
			Toast.makeText(getApplicationContext(),getString(R.string.noHardIR), Toast.LENGTH_LONG).show();
		}
	}

	@TargetApi(Build.VERSION_CODES.M)
	public void initConsumerIr() {
		// Runs only from onCreate's API 19+ branch. irSend uses the same threshold to choose
		// sendIrPattern, and the two checks have to stay in step or sendIrPattern would find
		// irManager null.
		irManager = (ConsumerIrManager) getSystemService(Context.CONSUMER_IR_SERVICE);
	}

	public void initIrda() {
		// "irda" is a vendor service looked up by name and reached through reflection. getClass()
		// throws if the device returns null, which is why onCreate calls this only when that
		// service exists.
		service = getSystemService("irda");
		Class<? extends Object> c = service.getClass();
		Class<?>[] parameterTypes = new Class<?>[1];
		parameterTypes[0] = String.class;
		try {
			// If the method is missing, irsendMethod stays null, and onCreate then clears
			// hasIrEmitter so sendIrViaIrda only shows the toast.
			irsendMethod = c.getMethod("write_irsend", parameterTypes);
		} catch (NoSuchMethodException e) {
			e.printStackTrace();
		}
	}

	// вспомогательный метод, выполняющий проверку версии платформы
	// и вызывающий уже конкретный, нужный метод
	public void irSend(View v) {
		if (Build.VERSION.SDK_INT >= 19) {
			sendIrPattern(v);
		} else {
			sendIrViaIrda(v);
		}
	}

	private void sendIrViaIrda(View v) {
		String pattern = patterns.get(v.getId());
		if (pattern != null && hasIrEmitter) {
			try {
				// The vendor method receives the whole toIrPattern string, trailing comma
				// included, with the frequency first. All three reflective failures are only
				// printed.
				irsendMethod.invoke(service, pattern);
			} catch (IllegalArgumentException e) {
				e.printStackTrace();
			} catch (IllegalAccessException e) {
				e.printStackTrace();
			} catch (InvocationTargetException e) {
				e.printStackTrace();
			}
		} else if (!hasIrEmitter) {
			Toast.makeText(getApplicationContext(),getString(R.string.noHardIR), Toast.LENGTH_LONG).show();
		}
	}

	@Override
    public void onBackPressed() {
        // The default back handling runs first. The interstitial is shown afterwards, and finish()
        // then closes the activity in either case.
        super.onBackPressed();
        // A device without IR hardware shows the primary ad regardless of noAdsFlag. With hardware
        // and a nonzero flag, no ad is shown.
        if (noAdsFlag == 0 && hasIrEmitter) {
			showSecondaryAd();
		} else if (!hasIrEmitter) {
			showPrimaryAd();
		}
		finish();
    }
	
	@Override
    protected void onCreate(Bundle savedInstanceState) {
		SharedPreferences mSettings;
		// A missing "selected_theme" preference falls back to themeBlack. A stored value that
		// matches none of the four names applies no theme here and later hides or loads no banner.
		mSettings = getSharedPreferences("SelectThemePrefsFile", MODE_PRIVATE);
		if (mSettings.getString("selected_theme", "themeBlack").equals("themeChoco")) {
			// themeChoco
			setTheme(R.style.AppThemeChoco);
		} else if (mSettings.getString("selected_theme", "themeBlack").equals("themeGray")) {
			// themeGray
			setTheme(R.style.AppThemeGray);
		} else if (mSettings.getString("selected_theme", "themeBlack").equals("themePink")) {
			// themePink
			setTheme(R.style.AppThemePink);
		} else if (mSettings.getString("selected_theme", "themeBlack").equals("themeBlack")) {
			// themeBlack
			setTheme(R.style.AppThemeBlack);
		}
		// Large-screen devices are locked to landscape. Other sizes keep the default orientation.
		if ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE) {
			// on a large screen device ...
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		}
    	// setTheme is called above this line and before setContentView, so the layout inflates
    	// with the chosen style.
    	super.onCreate(savedInstanceState);
        setContentView(R.layout.toshibatvremote);
		
        // Despite its id, this is treated as a Button, and each tap moves the flipper to its next
        // page with the fade animations.
        nextButton = (Button)findViewById(R.id.discoverNewTextView);
        flipper = (ViewFlipper)findViewById(R.id.viewFlipper);

        fadeInAnimation = AnimationUtils.loadAnimation(this, android.R.anim.fade_in);
        fadeOutAnimation = AnimationUtils.loadAnimation(this, android.R.anim.fade_out);

        flipper.setInAnimation(fadeInAnimation);
        flipper.setOutAnimation(fadeOutAnimation);

        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ViewFlipper wraps from the last child back to the first, so repeated taps cycle
                // through the pages.
                flipper.showNext();
            }
        });
	    
		 // The view ids pair with themes as written here: ad3 is pink and ad4 is gray.
		 blackThemeAd = (NativeExpressAdView) findViewById(R.id.ad1);
		 chocoThemeAd = (NativeExpressAdView) findViewById(R.id.ad2);
		 grayThemeAd = (NativeExpressAdView) findViewById(R.id.ad4);
		 pinkThemeAd = (NativeExpressAdView) findViewById(R.id.ad3);

		// This flag decides between sending and showing the "no IR hardware" toast, and which
		// interstitial is shown on back. Below API 19 it is set again after initIrda.
		hasIrEmitter = getApplicationContext().getPackageManager()
		.hasSystemFeature(PackageManager.FEATURE_CONSUMER_IR);

        SharedPreferences sharePrefAds;
        // достаем значение flag из SharedPreferences
        sharePrefAds = getSharedPreferences("noAds_KEY_SP", MODE_PRIVATE);
        noAdsFlag = sharePrefAds.getInt("noAds_KEY", 0);

        primaryInterstitial = new InterstitialAd(this);
		primaryInterstitial.setAdUnitId(getString(R.string.ad_unit_id_1));
		AdRequest adRequest = new AdRequest.Builder().build();
		// Same request as requestPrimaryAd, made inline. The listener is attached afterwards,
		// which is enough because it only reacts to the ad being closed.
		primaryInterstitial.loadAd(adRequest);
		primaryInterstitial.setAdListener(new AdListener() {

			@Override
			public void onAdClosed() {
				requestPrimaryAd();
			}

		});
		secondaryInterstitial = new InterstitialAd(this);
		secondaryInterstitial.setAdUnitId(getString(R.string.ad_unit_id_back));
		requestSecondaryAd();
		secondaryInterstitial.setAdListener(new AdListener() {

			@Override
			public void onAdClosed() {
				requestSecondaryAd();
			}

		});

		// The theme string is read again to pick the single banner that matches the theme applied
		// above.
		if (mSettings.getString("selected_theme", "themeBlack").equals("themeChoco")) {
			// themeChoco

			blackThemeAd.setVisibility(View.GONE);
			grayThemeAd.setVisibility(View.GONE);
			pinkThemeAd.setVisibility(View.GONE);

			// Logs the unit id and size of the banner about to load, for checking which one the
			// theme selected.
			Log.d("AdID", chocoThemeAd.getAdUnitId());
			Log.d("sizeAD", String.valueOf(chocoThemeAd.getAdSize()));

			AdRequest bannerRequest = new AdRequest.Builder().build();
			chocoThemeAd.loadAd(bannerRequest);
		} else if (mSettings.getString("selected_theme", "themeBlack").equals("themeGray")) {
			// themeGray

			blackThemeAd.setVisibility(View.GONE);
			chocoThemeAd.setVisibility(View.GONE);
			pinkThemeAd.setVisibility(View.GONE);

			Log.d("AdID", grayThemeAd.getAdUnitId());
			Log.d("sizeAD", String.valueOf(grayThemeAd.getAdSize()));

			AdRequest bannerRequest = new AdRequest.Builder().build();
			grayThemeAd.loadAd(bannerRequest);
		} else if (mSettings.getString("selected_theme", "themeBlack").equals("themePink")) {
			// themePink

			blackThemeAd.setVisibility(View.GONE);
			grayThemeAd.setVisibility(View.GONE);
			chocoThemeAd.setVisibility(View.GONE);

			Log.d("AdID", pinkThemeAd.getAdUnitId());
			Log.d("sizeAD", String.valueOf(pinkThemeAd.getAdSize()));

			AdRequest bannerRequest = new AdRequest.Builder().build();
			pinkThemeAd.loadAd(bannerRequest);
		} else if (mSettings.getString("selected_theme", "themeBlack").equals("themeBlack")) {
			// themeBlack

			chocoThemeAd.setVisibility(View.GONE);
			grayThemeAd.setVisibility(View.GONE);
			pinkThemeAd.setVisibility(View.GONE);

			Log.d("AdID", blackThemeAd.getAdUnitId());
			Log.d("sizeAD", String.valueOf(blackThemeAd.getAdSize()));

			AdRequest bannerRequest = new AdRequest.Builder().build();
			blackThemeAd.loadAd(bannerRequest);
		}
		
		// Every string is converted here at startup, so the platform checks in toIrPattern are
		// applied once per code and not on each press.
		patterns = new SparseArray<String>();

		// Конвертирование ProntoHEX кода к нужному
		// Назначение полученного кода каждой кнопке
		patterns.put(R.id.tbbRemButPower,toIrPattern("0000 006b 0022 0002 015b 00b1 0014 0018 0014 001a 0012 0019 0013 0018 0016 0017 0014 0018 0013 0044 0013 0018 0015 0042 0014 0043 0014 0043 0014 0043 0013 0043 0015 0042 0014 0018 0014 0043 0014 001a 0012 0043 0016 0042 0013 0043 0015 0042 0014 0043 0014 0043 0016 0016 0014 0042 0014 0019 0015 0017 0014 0018 0014 0018 0014 001a 0012 0018 0014 0043 0015 061a 015b 0059 0014 0e93"));
		patterns.put(R.id.tbbRemButUp,toIrPattern("0000 006b 0022 0002 015b 00b1 0016 0016 0015 0019 0013 0018 0014 0017 0017 0016 0015 0017 0014 0043 0014 0017 0017 0040 0016 0040 0014 0044 0014 0044 0012 0044 0015 0043 0014 0018 0014 0043 0014 0043 0013 0043 0014 0043 0016 0041 0014 0043 0014 0043 0012 0044 0014 001a 0012 0018 0014 0019 0016 0016 0014 0018 0014 0018 0014 001a 0012 0018 0014 0043 0016 0619 015b 0059 0014 0e93"));
		patterns.put(R.id.tbbRemButDown,toIrPattern("0000 006b 0022 0002 015b 00b1 0015 0017 0014 0017 0015 0019 0013 0018 0014 0018 0017 0014 0015 0043 0014 0017 0017 0040 0014 0043 0015 0042 0015 0042 0014 0042 0016 0041 0016 0017 0014 0042 0015 0019 0013 0017 0016 0015 0018 0014 0015 0042 0015 0017 0016 0017 0014 0017 0015 0042 0015 0042 0015 0042 0014 0042 0016 0015 0015 0043 0016 0040 0015 0043 0015 061a 015b 0059 0015 0e92"));
		patterns.put(R.id.tbbRemButRight,toIrPattern("0000 006b 0022 0002 015b 00b1 0014 0018 0014 001b 0011 0019 0013 0018 0016 0017 0015 0017 0013 0044 0013 0018 0015 0042 0014 0043 0014 0043 0014 0043 0013 0043 0015 0042 0014 0018 0014 0043 0014 0043 0014 0042 0014 0043 0016 0041 0014 0018 0014 0018 0014 0018 0015 0017 0014 0018 0014 001a 0012 0019 0013 0019 0013 0043 0014 0043 0014 0043 0014 0043 0016 0619 015b 0059 0014 0e93"));
		patterns.put(R.id.tbbRemButLeft,toIrPattern("0000 006b 0022 0002 015b 00b1 0014 0018 0014 0018 0014 0019 0013 0018 0016 0017 0014 0018 0013 0044 0013 0018 0016 0041 0014 0043 0014 0043 0014 0043 0013 0043 0015 0042 0014 0018 0014 0043 0014 0043 0015 0017 0014 0018 0015 0017 0014 0018 0014 001a 0012 0019 0013 0018 0016 0016 0015 0042 0014 0043 0014 0043 0013 0043 0014 0043 0015 0042 0014 0043 0014 061b 015b 0059 0014 0e94"));
		patterns.put(R.id.tbbRemButOK,toIrPattern("0000 006b 0022 0002 015c 00b0 0016 0016 0016 0016 0016 0018 0014 0017 0014 0018 0016 0016 0015 0042 0015 0016 0017 0040 0016 0041 0016 0041 0016 0041 0015 0041 0017 0040 0016 0017 0015 0041 0016 0018 0014 0041 0016 0016 0017 0015 0016 0016 0016 0016 0016 0018 0014 0016 0016 0041 0016 0018 0014 0041 0016 0041 0015 0041 0016 0041 0017 0040 0016 0041 0016 0619 015c 0058 0016 0e91"));
		patterns.put(R.id.tbbRemButRandom,toIrPattern("0000 006b 0022 0002 015c 00b0 0016 0016 0016 0016 0016 0018 0014 0016 0016 0017 0017 0015 0016 0041 0015 0016 0018 003f 0016 0041 0016 0041 0016 0041 0015 0042 0017 0040 0016 0016 0016 0041 0016 0041 0017 003f 0016 0017 0015 0018 0014 0017 0016 0016 0018 0014 0016 0016 0016 0016 0016 0018 0014 0041 0016 0041 0015 0041 0016 0041 0017 0040 0016 0041 0016 0619 015d 0057 0016 0e91"));
		patterns.put(R.id.tbbRemButBACK,toIrPattern("0000 006b 0022 0002 015b 00b1 0014 0018 0015 0019 0013 0018 0014 0017 0017 0016 0015 0017 0014 0044 0015 0016 0017 0040 0015 0043 0015 0041 0016 0041 0014 0042 0017 0041 0015 0017 0016 0040 0015 0018 0014 0016 0015 0043 0016 0015 0016 0016 0016 0018 0012 0018 0014 0017 0017 0040 0015 0041 0015 0017 0016 0041 0014 0042 0016 0042 0014 0044 0014 0043 0014 061c 015b 0059 0015 0e92"));
		// Registered under a literal integer key. irSend finds it only when a clicked view has
		// exactly this id.
		patterns.put(2131755300,toIrPattern("0000 006b 0022 0002 015d 00af 0016 0016 0016 0016 0016 0018 0014 0017 0015 0017 0016 0016 0015 0042 0014 0017 0017 0040 0016 0041 0016 0041 0016 0041 0014 0042 0017 0040 0016 0016 0016 0041 0016 0041 0017 0015 0016 0041 0014 0019 0014 0017 0016 0016 0017 0015 0016 0016 0016 0018 0014 0041 0016 0016 0016 0041 0014 0042 0016 0041 0017 0040 0016 0041 0016 0619 015d 0057 0016 0e91"));
		patterns.put(2131755301,toIrPattern("0000 006b 0022 0002 015b 00b1 0015 0016 0016 0016 0015 0018 0015 0016 0014 0018 0016 0016 0015 0042 0014 0017 0017 0040 0016 0041 0015 0042 0016 0041 0014 0041 0016 0042 0016 0016 0015 0041 0015 0019 0013 0043 0015 0042 0013 001b 0010 001b 0012 0018 0014 0018 0015 0017 0014 0043 0014 0018 0014 0018 0014 0043 0012 0044 0014 0043 0014 0043 0014 0044 0014 061b 015b 0059 0013 0e94"));
		patterns.put(2131755302,toIrPattern("0000 006b 0022 0002 015c 00b0 0014 0018 0016 0016 0016 0016 0015 0017 0015 0018 0014 0018 0014 0043 0014 0017 0015 0042 0017 0040 0014 0043 0015 0042 0014 0042 0015 0042 0015 0017 0015 0042 0015 0042 0015 0041 0015 0042 0015 0017 0017 0015 0017 0015 0017 0016 0015 0017 0016 0016 0016 0016 0016 0016 0014 0043 0016 0040 0015 0042 0015 0042 0015 0042 0015 061a 015b 0059 0015 0e92"));
		
		patterns.put(R.id.tbbRemButRed,toIrPattern("0000 006b 0022 0002 015b 00b1 0014 0018 0013 0019 0014 001a 0012 0019 0012 001a 0014 0018 0012 0045 0012 0019 0016 0041 0014 0043 0013 0044 0014 0043 0012 0044 0014 0043 0014 0018 0013 0044 0014 001a 0011 0019 0014 0018 0016 0041 0014 0018 0014 0018 0014 0019 0012 0019 0014 0043 0014 0043 0014 0043 0014 0018 0013 0043 0014 0043 0016 0041 0014 0043 0017 0618 015b 0059 0014 0e93"));
		patterns.put(R.id.tbbRemButGreen,toIrPattern("0000 006b 0022 0002 015b 00b1 0014 0018 0014 0018 0014 001a 0012 0019 0013 0019 0015 0017 0013 0044 0014 0017 0017 0040 0014 0043 0015 0042 0015 0042 0014 0042 0016 0041 0014 0019 0014 0042 0014 0043 0016 0016 0015 0017 0016 0041 0014 0018 0015 0017 0015 0017 0017 0015 0016 0016 0015 0042 0016 0041 0014 0018 0014 0042 0015 0042 0016 0041 0016 0041 0016 0619 015c 0058 0014 0e93"));
		patterns.put(R.id.tbbRemButYellow,toIrPattern("0000 006b 0022 0002 015c 00b0 0016 0016 0016 0015 0016 0016 0015 0017 0015 0018 0014 0018 0014 0043 0015 0016 0016 0041 0017 0040 0015 0042 0015 0042 0014 0042 0015 0042 0016 0016 0015 0042 0016 0016 0016 0016 0016 0016 0016 0016 0015 0019 0013 0017 0015 0017 0015 001a 0012 0042 0015 0042 0015 0042 0016 0041 0014 0042 0015 0042 0015 0042 0015 0042 0016 0619 015b 0059 0015 0e92"));
		patterns.put(R.id.tbbRemButBlue,toIrPattern("0000 006c 0022 0002 0157 00ab 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0016 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0040 0016 0040 0016 0016 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0016 0016 0016 0016 0040 0016 0040 0016 0016 0016 0040 0016 05f0 0157 0055 0016 0e52"));
		
		patterns.put(R.id.tbbRemButMENU,toIrPattern("0000 006b 0022 0002 015d 00af 0016 0016 0016 0018 0014 0017 0015 0016 0018 0015 0015 0017 0014 0043 0015 0016 0018 003f 0016 0041 0016 0041 0016 0041 0014 0042 0017 0040 0016 0016 0016 0041 0016 0017 0014 0042 0016 0016 0016 0041 0014 0042 0016 0016 0016 0018 0014 0017 0014 0042 0016 0018 0013 0042 0016 0016 0016 0019 0012 0042 0017 0041 0016 0041 0016 0619 015d 0057 0016 0e91"));
		patterns.put(R.id.tbbRemButHELP,toIrPattern("0000 006b 0022 0002 015d 00af 0017 0015 0016 0016 0017 0015 0016 0016 0016 0017 0014 0018 0015 0042 0016 0015 0017 0040 0017 0040 0016 0041 0016 0041 0014 0042 0016 0041 0016 0016 0016 0041 0016 0016 0017 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0041 0016 0041 0018 0014 0016 0041 0014 0042 0016 0041 0016 0041 0016 0041 0015 0017 0016 0619 015d 0057 0016 0e91"));
		patterns.put(R.id.tbbRemButFav,toIrPattern("0000 006b 0022 0002 015c 00b0 0016 0016 0016 0016 0016 0017 0015 0017 0014 0018 0016 0016 0015 0042 0014 0017 0017 0040 0016 0041 0016 0041 0016 0041 0015 0041 0017 0040 0016 0017 0014 0042 0016 0041 0017 003f 0016 0017 0015 0041 0017 0040 0016 0016 0016 0016 0018 0014 0016 0016 0016 0016 0016 0041 0017 0015 0016 0016 0016 0041 0016 0041 0016 0041 0016 0619 015d 0057 0016 0e92"));
		// The two length words in this header differ from the others, but toIrPattern drops all
		// four header words without reading the lengths, so it is converted the same way.
		patterns.put(2131755312,toIrPattern("0000 006d 0000 0022 0158 00ac 0015 0016 0015 0016 0014 0017 0015 0016 0015 0016 0014 0017 0015 0042 0014 0017 0015 0042 0014 0042 0016 0040 0016 0041 0014 0042 0016 0040 0016 0015 0016 0040 0016 0041 0014 0042 0015 0016 0014 0017 0015 0016 0015 0016 0014 0017 0015 0042 0014 0017 0015 0016 0016 0040 0016 0041 0015 0041 0016 0040 0016 0041 0014 0017 0015 05f4"));
		patterns.put(R.id.tbbRemButZero,toIrPattern("0000 006b 0022 0002 015d 00af 0016 0016 0016 0018 0014 0017 0015 0016 0018 0015 0016 0016 0015 0042 0014 0016 0018 003f 0016 0041 0016 0041 0016 0041 0015 0041 0017 0040 0016 0016 0016 0041 0016 0041 0017 0015 0016 0016 0016 0041 0014 0018 0016 0016 0017 0015 0016 0041 0015 0017 0016 0040 0016 0041 0016 0016 0016 0041 0018 003f 0016 0041 0014 0018 0016 0619 015d 0057 0016 0e91"));
		patterns.put(R.id.tbbRemButNine,toIrPattern("0000 006c 0022 0002 015a 00ae 0015 0017 0014 0017 0015 0017 0015 0017 0014 0017 0015 0017 0015 0042 0015 0017 0015 0042 0015 0042 0014 0042 0015 0042 0015 0042 0014 0043 0015 0017 0014 0043 0015 0017 0014 0043 0015 0017 0013 0018 0014 0018 0015 0017 0013 0018 0014 0043 0013 0044 0014 0018 0013 0044 0014 0042 0014 0043 0013 0044 0014 0043 0014 0018 0014 0604 015a 0058 0014 0e78"));
		patterns.put(R.id.tbbRemButVolumeup,toIrPattern("0000 006b 0022 0002 015b 00b1 0014 0018 0016 0016 0015 0017 0014 0018 0014 001b 0011 0019 0013 0044 0013 001a 0012 0043 0014 0043 0014 0043 0014 0043 0015 0041 0014 0043 0014 0018 0015 0042 0015 0017 0015 0042 0015 0042 0016 0040 0015 0042 0014 0018 0015 0019 0013 0017 0014 0043 0015 0017 0014 0019 0014 0017 0015 0017 0016 0041 0015 0042 0015 0042 0014 061b 015c 0058 0017 0e90"));
		patterns.put(2131755318,toIrPattern("0000 006b 0022 0002 015c 00b0 0016 0016 0016 0016 0016 0017 0014 0018 0014 0018 0016 0016 0014 0043 0015 0016 0018 003f 0016 0041 0016 0041 0016 0041 0014 0042 0017 0040 0016 0016 0016 0041 0016 0041 0017 003f 0016 0017 0015 0018 0014 0017 0016 0016 0017 0015 0016 0041 0014 0018 0017 0015 0016 0041 0015 0041 0016 0041 0016 0041 0016 0041 0015 0017 0016 0619 015d 0057 0016 0e91"));
		patterns.put(R.id.tbbRemButOne,toIrPattern("0000 006b 0022 0002 015d 00af 0016 0016 0016 0016 0016 0017 0014 0018 0015 0017 0017 0015 0014 0043 0014 0017 0017 0040 0016 0041 0016 0041 0016 0041 0015 0041 0018 003f 0016 0017 0015 0041 0016 0041 0017 003f 0016 0041 0016 0041 0016 0041 0017 0015 0016 0016 0016 0018 0014 0017 0015 0016 0018 0014 0017 0015 0016 0016 0016 0041 0017 0040 0016 0041 0016 0619 015d 0057 0016 0e91"));
		patterns.put(R.id.tbbRemButTwo,toIrPattern("0000 006b 0022 0002 015d 00af 0016 0016 0016 0016 0016 0016 0015 0017 0016 0017 0015 0017 0014 0043 0015 0016 0016 0041 0018 003f 0016 0041 0016 0041 0015 0041 0016 0041 0016 0016 0016 0041 0017 0015 0016 0016 0016 0016 0016 0016 0016 0016 0016 0018 0014 0019 0012 0042 0016 0041 0016 0041 0017 0041 0014 0042 0016 0041 0016 0041 0016 0041 0015 0017 0016 0619 015c 0058 0016 0e91"));
		patterns.put(R.id.tbbRemButThree,toIrPattern("0000 0067 0022 0002 0156 00ab 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 003f 0016 0016 0016 003f 0016 003f 0016 003f 0016 003f 0016 003f 0016 003f 0016 0016 0016 003f 0016 003f 0016 0016 0016 0016 0016 0016 0016 0016 0016 003f 0016 0016 0016 0016 0016 0016 0016 003f 0016 003f 0016 003f 0016 003f 0016 0016 0016 003f 0016 003f 0016 0593 0160 0058 0016 0dc0"));
		patterns.put(R.id.tbbRemButFour,toIrPattern("0000 0067 0022 0002 0156 00ab 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 003f 0016 0016 0016 003f 0016 003f 0016 003f 0016 003f 0016 003f 0016 003f 0016 0016 0016 003f 0016 0016 0016 003f 0016 0016 0016 0016 0016 0016 0016 003f 0016 0016 0016 0016 0016 003f 0016 0016 0016 003f 0016 003f 0016 003f 0016 0016 0016 003f 0016 003f 0016 0593 0160 0058 0016 0dc0"));
		patterns.put(R.id.tbbRemButSix,toIrPattern("0000 0067 0022 0002 0156 00ab 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 003f 0016 0016 0016 003f 0016 003f 0016 003f 0016 003f 0016 003f 0016 003f 0016 0016 0016 003f 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 003f 0016 0016 0016 0016 0016 003f 0016 003f 0016 003f 0016 003f 0016 003f 0016 0016 0016 003f 0016 003f 0016 0593 0160 0058 0016 0dc0"));
		patterns.put(R.id.tbbRemButFive,toIrPattern("0000 0067 0022 0002 0156 00ab 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 003f 0016 0016 0016 003f 0016 003f 0016 003f 0016 003f 0016 003f 0016 003f 0016 0016 0016 003f 0016 003f 0016 003f 0016 0016 0016 0016 0016 0016 0016 003f 0016 0016 0016 0016 0016 0016 0016 0016 0016 003f 0016 003f 0016 003f 0016 0016 0016 003f 0016 003f 0016 0593 0160 0058 0016 0dc0"));
		
		// Choose which IR method to use based on the API level
		if (Build.VERSION.SDK_INT >= 19) {
			// irManager is set only on this branch. On older releases with no "irda" service,
			// neither backend is initialised, and the hasIrEmitter checks keep the send methods
			// from touching them.
			initConsumerIr();
		} else if (Build.VERSION.SDK_INT < 19 && getSystemService("irda") != null) {
			// getSystemService("irda") was just found non-null, so the getClass() call inside
			// initIrda has a service object to work on.
			initIrda();
			// Without the write_irsend method there is no usable sender, so the flag is cleared
			// and sendIrViaIrda only shows the no-hardware toast.
			hasIrEmitter = irsendMethod != null;
		}
	}
}
