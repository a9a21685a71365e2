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

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.NativeExpressAdView;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FujitsuTV extends Activity {

    Animation fadeInAnimation;
    Animation fadeOutAnimation;

    ViewFlipper viewFlipper;
    Button nextButton;

    SparseArray<String> irCodes;

    NativeExpressAdView adViewBlack;
    NativeExpressAdView adViewChoco;
    NativeExpressAdView adViewGray;
    NativeExpressAdView adViewPink;

    int state = 0;

    // Consumer IR API for Android 4.4+
    ConsumerIrManager consumerIrManager;

    // reflection stuff
    Object irService;
    Method irSendMethod;

    Boolean hasIrEmitter;

    int noAdsFlag;
    com.google.android.gms.ads.InterstitialAd interstitialAdExit;
    com.google.android.gms.ads.InterstitialAd interstitialAdButton;
    com.google.android.gms.ads.InterstitialAd interstitialAdStartup;

	private void loadStartupAd() {
		// Create ad request.
		AdRequest adRequest = new AdRequest.Builder().build();

		// Begin loading your interstitial.
		interstitialAdStartup.loadAd(adRequest);
	}

	private void showStartupAd() {
		// Show Interstitial Ad
		if (interstitialAdStartup.isLoaded()) {
			interstitialAdStartup.show();
		}
	}

    private void loadExitAd() {
        // Create ad request.
        AdRequest adRequest = new AdRequest.Builder().build();

        // Begin loading your interstitial.
        interstitialAdExit.loadAd(adRequest);
    }

    private void showExitAd() {
        // Show Interstitial Ad
        if (interstitialAdExit.isLoaded()) {
            interstitialAdExit.show();
        }
    }

    private void loadButtonAd() {
        // Create ad request.
        AdRequest adRequest = new AdRequest.Builder().build();

        // Begin loading your interstitial.
        interstitialAdButton.loadAd(adRequest);
    }

    private void showButtonAd() {
        // Show Interstitial Ad
        if (interstitialAdButton.isLoaded()) {
            interstitialAdButton.show();
        }
    }

    // converts a Pronto hex code to a comma separated ConsumerIR pattern (frequency first)
    protected String convertPattern(String pattern) {
        // The input must be space separated and have at least four header words. Fewer words make
        // remove(0) throw, and a word that is not hex makes parseInt throw. The first word is
        // dropped and the third and fourth are skipped without being checked, so their counts are
        // never compared with the number of burst words left.
        List<String> hex = new ArrayList<String>(Arrays.asList(pattern.split(" ")));

        // skip the first word
        hex.remove(0);

        // remove the carrier frequency word
        int frequency = Integer.parseInt(hex.remove(0), 16);

        // skip the next two words
        hex.remove(0); hex.remove(0);

        // convert every word of the hex pattern, scaled depending on the platform
        for (int i=0; i< hex.size(); i++){
            // On API 19 before Android 4.4.3 each Pronto word is passed through as a count of
            // carrier cycles; for example, 000F becomes 15. Devices below 19 that are not HTC also
            // get plain decimal counts from the last branch.
            if (Build.VERSION.SDK_INT == 19 && Build.VERSION.RELEASE.compareTo("4.4.3") < 0) {
            	hex.set(i, Integer.toString(Integer.parseInt(hex.get(i), 16)));
            }else if (Build.VERSION.SDK_INT >= 19 || Build.MANUFACTURER.equalsIgnoreCase("HTC") ){// 4.4.3 and later
            	// On Android 4.4.3 and above, and on HTC builds, each word is multiplied by 26 to give a
            	// duration. For example, 000F gives 15 * 26 = 390 and 002E gives 46 * 26 = 1196.
            	// The 4.4.3 test runs first, so an HTC device on API 19 before 4.4.3 still gets cycle counts.
            	hex.set(i, Integer.toString(Integer.parseInt(hex.get(i), 16)*26));
            }else {
            	hex.set(i, Integer.toString(Integer.parseInt(hex.get(i), 16)));
            }
        }

        // The frequency word is turned into Hz as 1000000 / (word * 0.241246). For example, 006D =
        // 109 gives 1000000 / 26.296 ≈ 38028, which is truncated to an int.
        double factor = 0.241246;
        // add frequency to beginning of list
        hex.add(0, Integer.toString((int)(1000000 / (frequency * factor))));

        // join list back together to a comma separated String
        String convertedPattern = "";
        for (String value : hex) {
            // Every value, the last one included, is followed by a comma. Readers that split on
            // "," ignore the trailing empty field, so pattern_array holds the frequency followed
            // by the burst values.
            convertedPattern += value;
            convertedPattern += ",";
        }
        
        return convertedPattern;
    } 

    @TargetApi(23)
    public void initConsumerIr() {
        // The result is kept for transmitConsumerIr. It is fetched only on API 19 and above, where
        // the service constant exists.
        consumerIrManager = (ConsumerIrManager) getSystemService(Context.CONSUMER_IR_SERVICE);
    }

    /**
     * getSystemService("irda") may return null on devices without that service, and then getClass
     * throws. onCreate therefore calls this only below API 19 and only when that service exists.
     * If the method is missing, irSendMethod stays null.
     */
    public void initIrda() {
        // get IR service and send method
        irService = getSystemService("irda");
        Class<? extends Object> irServiceClass = irService.getClass();
        Class[] paramTypes = new Class[1];
        paramTypes[0] = String.class;
        try {
            irSendMethod = irServiceClass.getMethod("write_irsend", paramTypes);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
    }

    @TargetApi(23)
	private void transmitConsumerIr(View btnView){
    	// Buttons with no entry in irCodes give null here and are ignored silently when an emitter
    	// is present.
    	String pattern = irCodes.get(btnView.getId());
    	
        // hasIrEmitter is a Boolean set in onCreate, so this test unboxes it and relies on
        // onCreate having already run.
        if (pattern != null && hasIrEmitter){
        	// split pattern string to pattern array
            String[] pattern_array = pattern.split(",");
            // create int array for transmit action
            int[] pattern_int_array = new int[pattern_array.length-1];
            for (int i=0; i< pattern_int_array.length; i++) {
            	// increase index to skip frequency from pattern array
            	// and store rest of pattern in new int array
                pattern_int_array[i]=Integer.parseInt(pattern_array[i+1]);
                Log.d("PATTERN", Integer.toString(pattern_int_array[i]));
            }
            try {
            	// send pattern to ConsumerIR
                consumerIrManager.transmit(Integer.parseInt(pattern_array[0]), pattern_int_array);
                Log.d("FREQ", pattern_array[0]);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        } else if (!hasIrEmitter){
            Toast.makeText(getApplicationContext(), getString(R.string.no_ir_emitter), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * This path sends the converted comma-separated string as it is, through the write_irsend
     * method found by reflection in initIrda. It needs irService and irSendMethod to be non-null,
     * and initIrda sets them only when the irda service exists.
     */
    private void sendIrdaCode(View btnView){
    	String pattern = irCodes.get(btnView.getId());
    	
        if (pattern != null && hasIrEmitter){
            try {
            	// transmit pattern via reflection
            	irSendMethod.invoke(irService, pattern);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
				e.printStackTrace();
			} catch (InvocationTargetException e) {
				e.printStackTrace();
			}
        } else if (!hasIrEmitter){
            Toast.makeText(getApplicationContext(), getString(R.string.no_ir_emitter), Toast.LENGTH_LONG).show();
        }
        
    }

	/*
	 * Click handler referenced from the layout.
	 */
    public void irSend(View btnView) {
        // send code
        if (Build.VERSION.SDK_INT >= 19) {
        	transmitConsumerIr(btnView);
        } else {
        	sendIrdaCode(btnView);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

        // When no emitter is present, the startup interstitial is offered instead of the exit one,
        // whatever noAdsFlag holds. Either one is shown only if isLoaded() passes.
        if (noAdsFlag == 0 && hasIrEmitter) {
            showExitAd();
        }else if (!hasIrEmitter){
			showStartupAd();	
		}
		
		// super.onBackPressed() has normally finished the activity already, so this call only
		// makes sure it ends after the ad request.
		FujitsuTV.this.finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        SharedPreferences themePrefs = getSharedPreferences("SelectThemePrefsFile", 0);

        // The theme has to be set before super.onCreate and setContentView so the inflated views
        // pick it up. A stored value that matches none of the four names leaves the manifest theme
        // in place.
        if (themePrefs.getString("selected_theme", "themeBlack").equals("themeChoco")){
            setTheme(R.style.ThemeChoco);
        } else if (themePrefs.getString("selected_theme", "themeBlack").equals("themeGray")){
            setTheme(R.style.ThemeGray);
        } else if (themePrefs.getString("selected_theme", "themeBlack").equals("themePink")){
            setTheme(R.style.ThemePink);
        } else if (themePrefs.getString("selected_theme", "themeBlack").equals("themeBlack")){
            setTheme(R.style.ThemeBlack);
        }

        // if this is a large screen device (i.e., a tablet), then always run
        // in landscape mode
        if ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)
                == Configuration.SCREENLAYOUT_SIZE_LARGE) {
            // This runs before setContentView so the layout is first inflated in landscape on
            // large screens.
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }

        super.onCreate(savedInstanceState);
        setContentView(R.layout.fujitsu_activity);

        nextButton = (Button) findViewById(R.id.nextButton);

        viewFlipper = (ViewFlipper) this.findViewById(R.id.viewFlipper);

        fadeInAnimation = AnimationUtils.loadAnimation(this, android.R.anim.fade_in);
        fadeOutAnimation = AnimationUtils.loadAnimation(this, android.R.anim.fade_out);

        // set in and out animation for view flipper
        viewFlipper.setInAnimation(fadeInAnimation);
        viewFlipper.setOutAnimation(fadeOutAnimation);

        // OnClickListener for next button
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewFlipper.showNext();
            }
        });

        adViewBlack = (NativeExpressAdView) findViewById(R.id.adViewBlack);
        adViewChoco = (NativeExpressAdView) findViewById(R.id.adViewChoco);
        adViewGray = (NativeExpressAdView) findViewById(R.id.adViewGray);
        adViewPink = (NativeExpressAdView) findViewById(R.id.adViewPink);

        // Check IR emitter available
        hasIrEmitter = getApplicationContext().getPackageManager().hasSystemFeature("android.hardware.consumerir");
        SharedPreferences noAds = getSharedPreferences("noAds_KEY_SP", 0);
        // Any value other than 0 stops the exit ad on back press. The startup and button ads do
        // not look at this flag.
        noAdsFlag = noAds.getInt("noAds_KEY", 0);

		/*
		 *  Prepare the startup full screen ad.
		 */
		interstitialAdStartup = new com.google.android.gms.ads.InterstitialAd(this);
		interstitialAdStartup.setAdUnitId(getString(R.string.startup_full_screen));

		// Create ad request.
		AdRequest adRequest = new AdRequest.Builder().build();
		// Begin loading your interstitial.
		interstitialAdStartup.loadAd(adRequest);

		// Set the AdListener, which loads a new ad.
		interstitialAdStartup.setAdListener(new com.google.android.gms.ads.AdListener() {
		    @Override
		    public void onAdClosed() {
		        // Each time the listener callback fires, a fresh request is loaded so the next
		        // isLoaded() check can pass. The exit and button listeners below do the same.
		        loadStartupAd();
		    }
		});

        Button bButtonAd = (Button) findViewById(R.id.bFullAd);

        /*
         * Prepare and load the full screen ad shown by the ad button.
         */
        interstitialAdButton = new com.google.android.gms.ads.InterstitialAd(this);
        interstitialAdButton.setAdUnitId(getString(R.string.button_full_screen));
        loadButtonAd();
        interstitialAdButton.setAdListener(new com.google.android.gms.ads.AdListener() {
            @Override
            public void onAdClosed() {
                loadButtonAd();
            }
        });

        // Set the OnClickListener to show the interstitial when the user presses the ad button.
        bButtonAd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showButtonAd();
            }
        });

        /*
         * Prepare and load the full screen ad shown on exit.
         */
        interstitialAdExit = new com.google.android.gms.ads.InterstitialAd(this);
        interstitialAdExit.setAdUnitId(getString(R.string.exit_full_screen));
        loadExitAd();
        interstitialAdExit.setAdListener(new com.google.android.gms.ads.AdListener() {
            @Override
            public void onAdClosed() {
                loadExitAd();
            }
        });

        // This repeats the theme test from above so that only the ad view matching the active
        // theme stays visible and gets loaded. An unknown theme value leaves all four views
        // visible and none loaded.
        if (themePrefs.getString("selected_theme", "themeBlack").equals("themeChoco")) {
            // AdView display
            adViewBlack.setVisibility(View.GONE);
            adViewGray.setVisibility(View.GONE);
            adViewPink.setVisibility(View.GONE);

            Log.d("AdID", adViewChoco.getAdUnitId());
            Log.d("sizeAD", String.valueOf(adViewChoco.getAdSize()));
            // Create ad request.
            AdRequest request = new AdRequest.Builder().build();
            // Load the native ad.
            adViewChoco.loadAd(request);

        } else if (themePrefs.getString("selected_theme", "themeBlack").equals("themeGray")) {
            // AdView display
            adViewBlack.setVisibility(View.GONE);
            adViewChoco.setVisibility(View.GONE);
            adViewPink.setVisibility(View.GONE);

            Log.d("AdID", adViewGray.getAdUnitId());
            Log.d("sizeAD", String.valueOf(adViewGray.getAdSize()));
            // Create ad request.
            AdRequest request = new AdRequest.Builder().build();
            // Load the native ad.
            adViewGray.loadAd(request);

        } else if (themePrefs.getString("selected_theme", "themeBlack").equals("themePink")) {
            // AdView display
            adViewBlack.setVisibility(View.GONE);
            adViewGray.setVisibility(View.GONE);
            adViewChoco.setVisibility(View.GONE);

            Log.d("AdID", adViewPink.getAdUnitId());
            Log.d("sizeAD", String.valueOf(adViewPink.getAdSize()));
            // Create ad request.
            AdRequest request = new AdRequest.Builder().build();
            // Load the native ad.
            adViewPink.loadAd(request);

        } else if (themePrefs.getString("selected_theme", "themeBlack").equals("themeBlack")) {
            // AdView display
            adViewChoco.setVisibility(View.GONE);
            adViewGray.setVisibility(View.GONE);
            adViewPink.setVisibility(View.GONE);

            Log.d("AdID", adViewBlack.getAdUnitId());
            Log.d("sizeAD", String.valueOf(adViewBlack.getAdSize()));
            // Create ad request.
            AdRequest request = new AdRequest.Builder().build();
            // Load the native ad.
            adViewBlack.loadAd(request);
        }

        // Create sparse array to hold the converted IR patterns per button id
        irCodes = new SparseArray<String>();
        // This second allocation replaces the first, so irCodes ends up as a single empty array.
        irCodes = new SparseArray<String>();

        // Add IR codes and pattern in pronto hex code 
        irCodes.put(R.id.on_off, convertPattern("0000 006D 0000 0032 007A 003D 000F 000F 000F 000F 000F 002E 000F 000F 000F 002E 000F 000F 000F 000F 000F 000F 000F 002E 000F 002E 000F 000F 000F 000F 000F 000F 000F 002E 000F 002E 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 002E 000F 000F 000F 000F 000F 000F 000F 000F 000F 002E 000F 002E 000F 002E 000F 000F 000F 002E 000F 000F 000F 000F 000F 000F 000F 002E 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 0689"));
        irCodes.put(R.id.volume_up, convertPattern("0000 006D 0000 0032 007A 003D 000F 000F 000F 000F 000F 002E 000F 000F 000F 002E 000F 000F 000F 000F 000F 000F 000F 002E 000F 002E 000F 000F 000F 000F 000F 000F 000F 002E 000F 002E 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 002E 000F 000F 000F 000F 000F 000F 000F 000F 000F 002E 000F 002E 000F 002E 000F 000F 000F 002E 000F 000F 000F 000F 000F 000F 000F 002E 000F 000F 000F 002E 000F 000F 000F 000F 000F 002E 000F 000F 000F 000F 000F 000F 000F 0689"));
        irCodes.put(R.id.status, convertPattern("0000 006D 0000 0032 007A 003D 000F 000F 000F 000F 000F 002E 000F 000F 000F 002E 000F 000F 000F 000F 000F 000F 000F 002E 000F 002E 000F 000F 000F 000F 000F 000F 000F 002E 000F 002E 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 002E 000F 000F 000F 000F 000F 000F 000F 000F 000F 002E 000F 002E 000F 002E 000F 000F 000F 002E 000F 000F 000F 000F 000F 000F 000F 002E 000F 000F 000F 000F 000F 000F 000F 000F 000F 002E 000F 000F 000F 000F 000F 000F 000F 0689"));
        irCodes.put(R.id.volume_down, convertPattern("0000 006D 0000 0032 007A 003D 000F 000F 000F 000F 000F 002E 000F 000F 000F 002E 000F 000F 000F 000F 000F 000F 000F 002E 000F 002E 000F 000F 000F 000F 000F 000F 000F 002E 000F 002E 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 002E 000F 000F 000F 000F 000F 000F 000F 000F 000F 002E 000F 002E 000F 002E 000F 000F 000F 002E 000F 000F 000F 000F 000F 000F 000F 002E 000F 002E 000F 000F 000F 000F 000F 000F 000F 002E 000F 000F 000F 000F 000F 000F 000F 0689"));
        irCodes.put(R.id.up, convertPattern("0000 006D 0000 0032 007A 003D 000F 000F 000F 000F 000F 002E 000F 000F 000F 002E 000F 000F 000F 000F 000F 000F 000F 002E 000F 002E 000F 000F 000F 000F 000F 000F 000F 002E 000F 002E 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 002E 000F 000F 000F 000F 000F 000F 000F 000F 000F 002E 000F 002E 000F 002E 000F 000F 000F 002E 000F 000F 000F 000F 000F 000F 000F 002E 000F 000F 000F 002E 000F 002E 000F 002E 000F 000F 000F 000F 000F 000F 000F 000F 000F 0689"));
        irCodes.put(R.id.right, convertPattern("0000 006D 0000 0032 007A 003D 000F 000F 000F 000F 000F 002E 000F 000F 000F 002E 000F 000F 000F 000F 000F 000F 000F 002E 000F 002E 000F 000F 000F 000F 000F 000F 000F 002E 000F 002E 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 002E 000F 000F 000F 000F 000F 000F 000F 000F 000F 002E 000F 002E 000F 002E 000F 000F 000F 002E 000F 000F 000F 000F 000F 000F 000F 002E 000F 002E 000F 002E 000F 002E 000F 002E 000F 000F 000F 000F 000F 000F 000F 000F 000F 0689"));
        irCodes.put(R.id.ok, convertPattern("0000 006D 0000 0032 007A 003D 000F 000F 000F 000F 000F 002E 000F 000F 000F 002E 000F 000F 000F 000F 000F 000F 000F 002E 000F 002E 000F 000F 000F 000F 000F 000F 000F 002E 000F 002E 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 002E 000F 000F 000F 000F 000F 000F 000F 000F 000F 002E 000F 002E 000F 002E 000F 000F 000F 002E 000F 000F 000F 000F 000F 000F 000F 002E 000F 000F 000F 002E 000F 000F 000F 000F 000F 000F 000F 002E 000F 000F 000F 000F 000F 0689"));
        irCodes.put(R.id.down, convertPattern("0000 006D 0000 0032 007A 003D 000F 000F 000F 000F 000F 002E 000F 000F 000F 002E 000F 000F 000F 000F 000F 000F 000F 002E 000F 002E 000F 000F 000F 000F 000F 000F 000F 002E 000F 002E 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 002E 000F 000F 000F 000F 000F 000F 000F 000F 000F 002E 000F 002E 000F 002E 000F 000F 000F 002E 000F 000F 000F 000F 000F 000F 000F 002E 000F 000F 000F 002E 000F 002E 000F 000F 000F 000F 000F 002E 000F 000F 000F 000F 000F 0689"));
        irCodes.put(R.id.left, convertPattern("0000 006D 0000 0032 007A 003D 000F 000F 000F 000F 000F 002E 000F 000F 000F 002E 000F 000F 000F 000F 000F 000F 000F 002E 000F 002E 000F 000F 000F 000F 000F 000F 000F 002E 000F 002E 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 002E 000F 000F 000F 000F 000F 000F 000F 000F 000F 002E 000F 002E 000F 002E 000F 000F 000F 002E 000F 000F 000F 000F 000F 000F 000F 002E 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 002E 000F 000F 000F 000F 000F 0689"));
        irCodes.put(R.id.mute, convertPattern("0000 006D 0000 0032 007A 003D 000F 000F 000F 000F 000F 002E 000F 000F 000F 002E 000F 000F 000F 000F 000F 000F 000F 002E 000F 002E 000F 000F 000F 000F 000F 000F 000F 002E 000F 002E 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 002E 000F 000F 000F 000F 000F 000F 000F 000F 000F 002E 000F 002E 000F 002E 000F 000F 000F 002E 000F 000F 000F 000F 000F 000F 000F 002E 000F 002E 000F 000F 000F 000F 000F 000F 000F 000F 000F 002E 000F 000F 000F 000F 000F 0689"));
        irCodes.put(R.id.input, convertPattern("0000 006D 0000 0032 007A 003D 000F 000F 000F 000F 000F 002E 000F 000F 000F 002E 000F 000F 000F 000F 000F 000F 000F 002E 000F 002E 000F 000F 000F 000F 000F 000F 000F 002E 000F 002E 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 002E 000F 000F 000F 000F 000F 000F 000F 000F 000F 002E 000F 002E 000F 002E 000F 000F 000F 002E 000F 000F 000F 000F 000F 000F 000F 002E 000F 002E 000F 002E 000F 000F 000F 000F 000F 000F 000F 002E 000F 000F 000F 000F 000F 0689"));
        irCodes.put(R.id.info, convertPattern("0000 006D 0000 0032 007A 003D 000F 000F 000F 000F 000F 002E 000F 000F 000F 002E 000F 000F 000F 000F 000F 000F 000F 002E 000F 002E 000F 000F 000F 000F 000F 000F 000F 002E 000F 002E 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 002E 000F 000F 000F 000F 000F 000F 000F 000F 000F 002E 000F 002E 000F 002E 000F 000F 000F 002E 000F 000F 000F 000F 000F 000F 000F 002E 000F 000F 000F 000F 000F 002E 000F 000F 000F 000F 000F 002E 000F 000F 000F 000F 000F 0689"));
        irCodes.put(R.id.screen, convertPattern("0000 006D 0000 0032 007A 003D 000F 000F 000F 000F 000F 002E 000F 000F 000F 002E 000F 000F 000F 000F 000F 000F 000F 002E 000F 002E 000F 000F 000F 000F 000F 000F 000F 002E 000F 002E 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 002E 000F 000F 000F 000F 000F 000F 000F 000F 000F 002E 000F 002E 000F 002E 000F 000F 000F 002E 000F 000F 000F 000F 000F 000F 000F 002E 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 002E 000F 000F 000F 0689"));
        irCodes.put(R.id.fav, convertPattern("0000 006D 0000 0032 007A 003D 000F 000F 000F 000F 000F 002E 000F 000F 000F 002E 000F 000F 000F 000F 000F 000F 000F 002E 000F 002E 000F 000F 000F 000F 000F 000F 000F 002E 000F 002E 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 002E 000F 000F 000F 000F 000F 000F 000F 000F 000F 002E 000F 002E 000F 002E 000F 000F 000F 002E 000F 000F 000F 000F 000F 000F 000F 002E 000F 002E 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 002E 000F 000F 000F 0689"));
        irCodes.put(R.id.exit, convertPattern("0000 006D 0000 0032 007A 003D 000F 000F 000F 000F 000F 002E 000F 000F 000F 002E 000F 000F 000F 000F 000F 000F 000F 002E 000F 002E 000F 000F 000F 000F 000F 000F 000F 002E 000F 002E 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 002E 000F 000F 000F 000F 000F 000F 000F 000F 000F 002E 000F 002E 000F 002E 000F 000F 000F 002E 000F 000F 000F 000F 000F 000F 000F 002E 000F 002E 000F 002E 000F 000F 000F 000F 000F 000F 000F 000F 000F 002E 000F 000F 000F 0689"));
        irCodes.put(R.id.num_1, convertPattern("0000 006D 0000 0032 007A 003D 000F 000F 000F 000F 000F 002E 000F 000F 000F 002E 000F 000F 000F 000F 000F 000F 000F 002E 000F 002E 000F 000F 000F 000F 000F 000F 000F 002E 000F 002E 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 002E 000F 000F 000F 000F 000F 000F 000F 000F 000F 002E 000F 002E 000F 002E 000F 000F 000F 002E 000F 000F 000F 000F 000F 000F 000F 002E 000F 000F 000F 000F 000F 002E 000F 000F 000F 000F 000F 000F 000F 002E 000F 000F 000F 0689"));

        // branch conditional on Android API version       
        if (Build.VERSION.SDK_INT >= 19) {
            // Android 4.4+ has the ConsumerIR API
        	initConsumerIr();
        } else if ((Build.VERSION.SDK_INT < 19) && (getSystemService("irda") != null)) {
        	// support for older APIs requires reflection to access internal IR service
        	initIrda(); 
        	hasIrEmitter = irSendMethod != null;
        } 
    }
}
