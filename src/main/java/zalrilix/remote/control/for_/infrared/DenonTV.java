/*
 * Runs a themed TV remote screen that sends an infrared code when one of its buttons is pressed,
 * and shows ads around it. onCreate applies the saved theme before it inflates the layout. It then
 * sets up the page flipper, the two interstitials and the native ad view for that theme, and turns
 * each button's Pronto string into a "frequency,pulse,pulse,...," string once, through
 * buildIrPattern. These strings are stored in buttonCodes by view id, and onCreate last picks the
 * IR path by API level. irSend looks up the pressed view's id and sends through ConsumerIrManager
 * on KitKat and later, or through the irda service's write_irsend by reflection below that.
 * hasConsumerIr gates both send paths and, with the saved no-ads flag, decides which interstitial
 * onBackPressed shows.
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
 * All fields are filled in onCreate and then read by the click handlers and the back-press
 * handler.
 */
public class DenonTV extends Activity {

	Button nextButton;
	ViewFlipper flipper;
	Animation fadeInAnimation;
	Animation fadeOutAnimation;
	
	/**
	 * fallbackInterstitialAd is used on back press when no transmitter was found;
	 * exitInterstitialAd is used when one was found and ads are not removed.
	 */
	InterstitialAd fallbackInterstitialAd;
	InterstitialAd exitInterstitialAd;

	/**
	 * onBackPressed is its only reader, where 0 means ads are allowed and any other value
	 * suppresses only the exit interstitial.
	 */
	int adsRemoved;
	/**
	 * There is one native ad view per theme; onCreate hides the three that don't match the saved
	 * theme and loads the one that remains.
	 */
	NativeExpressAdView blackThemeAdView;NativeExpressAdView chocoThemeAdView;NativeExpressAdView grayThemeAdView;
	NativeExpressAdView pinkThemeAdView;
	
    /**
     * Boxed, so it is unboxed wherever it is tested; onCreate assigns it from hasSystemFeature
     * before any handler can run, so it is never null by then.
     */
    Boolean hasConsumerIr;
    /**
     * irManager serves KitKat and later; irdaService and writeIrsendMethod form the reflective
     * path below KitKat, and writeIrsendMethod stays null if the lookup fails.
     */
    ConsumerIrManager irManager;
    Object irdaService;
    Method writeIrsendMethod;
    
    /**
     * Maps a button's view id to its converted pattern string; an id with no entry gives null, and
     * then nothing is sent.
     */
    SparseArray<String> buttonCodes;
    int backPressCount = 0;
    
    @TargetApi(Build.VERSION_CODES.M)
	private void transmitIr(View v) {
	    final String pattern;
	    int[] irPattern;
    	// For a view id with no entry, pattern is null, and with a transmitter present the method
    	// returns without sending or showing anything.
    	pattern = buttonCodes.get(v.getId());
    	if (pattern != null && hasConsumerIr) {
	    	// String.split drops the trailing empty field left by the final comma, so index 0 is
	    	// the carrier frequency and the rest become the pulse array; for example, a frequency
	    	// plus 64 timings gives 65 parts and a 64-entry array.
	    	String[] irPatterns = pattern.split(",");
	    	irPattern = new int[irPatterns.length - 1];
	        for (int i = 0; i < irPattern.length ; i++) {
	        	irPattern[i] = Integer.parseInt(irPatterns[i + 1]);
	        	Log.d("PATTERN", Integer.toString(irPattern[i]));
	        }
	        try {
	        	// The carrier in Hz and the alternating on/off durations go to the transmitter; an
	        	// IllegalArgumentException from it is only printed, and the user sees no message.
	        	irManager.transmit(Integer.parseInt(irPatterns[0]), irPattern);
	        	Log.d("FREQ", irPatterns[0]);
	        } catch (IllegalArgumentException e) {
	        	e.printStackTrace();
	        }
    	} else if (!hasConsumerIr) {
    		// Shown whenever no transmitter was detected, whether or not the pressed button has a
    		// code.
    		Toast.makeText(getApplicationContext(), getString(R.string.noirblaster), Toast.LENGTH_LONG).show();
    	}
    }
    
    private void sendViaIrsend(View v) {
    	final String pattern;
    	pattern = buttonCodes.get(v.getId());
    	// If initIrdaService was never run or getMethod failed, writeIrsendMethod stays null and
    	// onCreate leaves hasConsumerIr false, so only the toast is shown.
    	if (pattern != null && hasConsumerIr) {
	        try {
	        	// The whole converted string, frequency first and with its trailing comma, is
	        	// passed as write_irsend's single String argument; each reflective failure is only
	        	// printed.
	        	writeIrsendMethod.invoke(irdaService, pattern);
	        } catch (IllegalArgumentException e) {
	        	e.printStackTrace();
	        } catch (IllegalAccessException e) {
	        	e.printStackTrace();
	        } catch (InvocationTargetException e) {
	        	e.printStackTrace();
	        }
    	} else if (!hasConsumerIr) {
    		Toast.makeText(getApplicationContext(), getString(R.string.noirblaster), Toast.LENGTH_LONG).show();
    	}
    }
    
    private void loadFallbackAd() {
    	// Builds a new request for each load; the onAdClosed listener calls this, so a later back
    	// press can find a loaded ad.
    	AdRequest request = new AdRequest.Builder().build();
		fallbackInterstitialAd.loadAd(request);
    }

    private void showFallbackAd() {
    	// The interstitial is shown only when isLoaded() reports true; otherwise nothing is
    	// shown and no retry is made here.
    	if (fallbackInterstitialAd.isLoaded()) {
			fallbackInterstitialAd.show();
    	}
    }
    
    /**
     * Same reload scheme as loadFallbackAd, for the exit interstitial.
     */
    private void loadExitAd() {
    	AdRequest request = new AdRequest.Builder().build();
		exitInterstitialAd.loadAd(request);
    }

    /**
     * Like showFallbackAd, it does nothing while no exit ad has finished loading.
     */
    private void showExitAd() {
    	if (exitInterstitialAd.isLoaded()) {
			exitInterstitialAd.show();
    	}
    }
    
    // Converts a Pronto hex code into "frequency,pulse,pulse,..." for the IR transmitter
    protected String buildIrPattern(String pattern) {
    	// Copied into an ArrayList because a list from Arrays.asList cannot shrink, and the header
    	// words are removed below. Words must be split by single spaces: a doubled space yields an
    	// empty word, and parseInt rejects it with NumberFormatException.
    	List<String> tempcode = new ArrayList<String>(Arrays.asList(pattern.split(" ")));
        // Drops the first header word without reading it.
        tempcode.remove(0);
        // The second word, read as hex, is the carrier word; a string with fewer than four words
        // makes one of these remove calls throw IndexOutOfBoundsException.
        int frequency = Integer.parseInt(tempcode.remove(0), 16);        
        // Example: 006d is 109, 109 * 0.241246 = 26.2958, and 1000000 / 26.2958 truncates to
        // 38028; 006c is 108 and gives 38380. A zero word divides by 0.0, giving infinity, which
        // the int cast turns into Integer.MAX_VALUE.
        frequency = (int)(1000000 / (frequency * 0.241246));
        // Discards the third and fourth header words, so only timing words remain for the loop.
        tempcode.remove(0);
        tempcode.remove(0);        
        // Each timing word is replaced in place by its decimal string, so list positions and the
        // on/off order are kept.
        for (int i=0; i<tempcode.size(); i++) {
        	// On KitKat before 4.4.3 the hex counts are passed through as plain cycle counts;
        	// on KitKat 4.4.3 and later, or on HTC devices, each count is multiplied by 26 to
        	// approximate microseconds at this carrier, so 000a becomes 260 and 001e becomes 780.
        	if (Build.VERSION.SDK_INT != Build.VERSION_CODES.KITKAT || Build.VERSION.RELEASE.compareTo("4.4.3") >= 0) {
                // On other pre-KitKat devices that are not HTC, the entries are only converted
                // from hex to decimal cycle counts.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT || (Build.MANUFACTURER.equalsIgnoreCase("HTC"))){
  	        	  	tempcode.set(i, Integer.toString(Integer.parseInt(tempcode.get(i), 16) * 26));
                } else {
                	tempcode.set(i, Integer.toString(Integer.parseInt(tempcode.get(i), 16)));
                }
            } else {
            	tempcode.set(i, Integer.toString(Integer.parseInt(tempcode.get(i), 16) ));
            }
        }
		// The computed frequency is put back in front, so the first comma-separated field is the
		// carrier in Hz.
		tempcode.add(0, Integer.toString(frequency));
		String pulsepattern = "";
		for (String s : tempcode)
		{
			// Every field, the last one included, is followed by a comma, for example
			// "38028,260,780,...,"; transmitIr's split discards the trailing empty field.
			pulsepattern =  pulsepattern + s + ",";
		}
		return pulsepattern;
    }
    
    @TargetApi(Build.VERSION_CODES.M)
	public void initIrManager(){
    	// Called only on KitKat and later; transmitIr uses the result with no null check, relying
    	// on hasConsumerIr to keep it away when the feature is absent.
    	irManager = (ConsumerIrManager) getSystemService(Context.CONSUMER_IR_SERVICE);
    }
    
    public void initIrdaService(){
    	// onCreate calls this only after checking that this service is non-null, because
    	// getClass() below would otherwise throw NullPointerException.
    	irdaService =  getSystemService("irda");
        Class irdaClass = irdaService.getClass() ;
        Class[] paramClasses = new Class[1]; 
        paramClasses[0] = String.class; 
        try {
			// getMethod finds only a public method that takes exactly one String; if there is
			// none, the exception is printed and writeIrsendMethod stays null, which onCreate
			// turns into hasConsumerIr false.
			writeIrsendMethod = irdaClass.getMethod("write_irsend", paramClasses);
		} catch (NoSuchMethodException e) {
        	e.printStackTrace();
		}
    }
    
    /**
     * Takes the pressed view, whose id selects the code; the API level alone picks the path, and
     * it matches the one that onCreate prepared.
     */
    public void irSend(View v) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
        	transmitIr(v);
        }  else {  
        	sendViaIrsend(v);  
        }
    }

    
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		
			// Ads allowed with a transmitter present gives the exit ad; no transmitter gives the
			// fallback ad even when adsRemoved is nonzero; a transmitter with ads removed shows no
			// ad.
			if (adsRemoved == 0 && hasConsumerIr) {
		showExitAd();
			} else if (!hasConsumerIr) { 
				showFallbackAd();			
			}
		// Called after the ad call, so the activity closes whether or not an ad was actually
		// shown.
		finish();
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The theme must be set before super.onCreate and setContentView so that the inflated
		// views use it. A saved value that matches none of the four names leaves the activity's
		// default theme.
		SharedPreferences settings = getSharedPreferences("SelectThemePrefsFile", 0);
		if (settings.getString("selected_theme", "themeBlack").equals("themeChoco")) {
		setTheme(R.style.themeChoco);
		} else if (settings.getString("selected_theme", "themeBlack").equals("themeGray")) {
		setTheme(R.style.themeGray);
		} else if (settings.getString("selected_theme", "themeBlack").equals("themePink")) {
		setTheme(R.style.themePink);
		} else if (settings.getString("selected_theme", "themeBlack").equals("themeBlack")) {
		setTheme(R.style.themeBlack);
		}

	
		// Masking keeps only the size bits of screenLayout, so the comparison below is not
		// affected by the other layout flags.
		int screenSize = getResources().getConfiguration().screenLayout &	Configuration.SCREENLAYOUT_SIZE_MASK;
		// Large screens are forced to landscape, and xlarge ones are not.
		if (screenSize == Configuration.SCREENLAYOUT_SIZE_LARGE)
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.remote_activity);
		
		nextButton = (Button)findViewById(R.id.nextButton);
		flipper = (ViewFlipper)findViewById(R.id.flipper);
		
		// The platform fade animations make each page change a cross-fade; they are attached once
		// here and reused for every flip.
		fadeInAnimation = AnimationUtils.loadAnimation(this,android.R.anim.fade_in);
		fadeOutAnimation = AnimationUtils.loadAnimation(this,android.R.anim.fade_out);
		flipper.setInAnimation(fadeInAnimation);
		flipper.setOutAnimation(fadeOutAnimation);
		
		// Each press shows the flipper's next child, and ViewFlipper wraps from the last page back
		// to the first.
		nextButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					flipper.showNext();
				}
		});

		blackThemeAdView = (NativeExpressAdView)findViewById(R.id.blackThemeAdView);
		chocoThemeAdView = (NativeExpressAdView)findViewById(R.id.chocoThemeAdView);
		grayThemeAdView = (NativeExpressAdView)findViewById(R.id.grayThemeAdView);
		pinkThemeAdView = (NativeExpressAdView)findViewById(R.id.pinkThemeAdView);

		// hasConsumerIr is read before any IR setup; below KitKat the branch at the end sets it
		// from the irda service instead.
		hasConsumerIr = getApplicationContext().getPackageManager().hasSystemFeature("android.hardware.consumerir");
		
		// The stored int is read once per creation; any nonzero value counts as ads removed in
		// onBackPressed.
		SharedPreferences settings2 = getSharedPreferences("noAds_KEY_SP", 0);
		adsRemoved = settings2.getInt("noAds_KEY",0);
    	
		fallbackInterstitialAd = new InterstitialAd(this);
		fallbackInterstitialAd.setAdUnitId(getString(R.string.fallbackFullscreen_AD_UNIT_ID));
		AdRequest request = new AdRequest.Builder().build();
		// The first load starts here, before the listener is attached; the listener only matters
		// once a shown ad is closed.
		fallbackInterstitialAd.loadAd(request);
		// The onAdClosed() callback loads the next ad, so each shown interstitial is replaced
		// for the next back press.
		fallbackInterstitialAd.setAdListener(new AdListener() {
			@Override
			public void onAdClosed() {
				loadFallbackAd();
		    }
		});
		               
        exitInterstitialAd = new InterstitialAd(this);
        exitInterstitialAd.setAdUnitId(getString(R.string.exitFullscreen_AD_UNIT_ID));
        loadExitAd();
        // Same reload-on-close scheme as the fallback ad, so each closed exit ad is replaced
        // through loadExitAd.
        exitInterstitialAd.setAdListener(new AdListener() {
			@Override
			public void onAdClosed() {
				loadExitAd();
		    }
		});
        
		
		// The same saved theme string as at the top picks the single ad view that stays visible
		// and receives a request; a value matching none of the four names leaves all four views as
		// laid out and loads none.
		if (settings.getString("selected_theme", "themeBlack").equals("themeChoco")) {
		blackThemeAdView.setVisibility(View.GONE);
		grayThemeAdView.setVisibility(View.GONE);
		pinkThemeAdView.setVisibility(View.GONE);
		Log.d("AdID", chocoThemeAdView.getAdUnitId());
		Log.d("sizeAD", String.valueOf(chocoThemeAdView.getAdSize()));
		AdRequest adRequest = new AdRequest.Builder().build();
		chocoThemeAdView.loadAd(adRequest);
		} else if (settings.getString("selected_theme", "themeBlack").equals("themeGray")) {
			blackThemeAdView.setVisibility(View.GONE);
			chocoThemeAdView.setVisibility(View.GONE);
			pinkThemeAdView.setVisibility(View.GONE);
			Log.d("AdID", grayThemeAdView.getAdUnitId());
			Log.d("sizeAD", String.valueOf(grayThemeAdView.getAdSize()));
			AdRequest adRequest = new AdRequest.Builder().build();
			grayThemeAdView.loadAd(adRequest);
		} else if (settings.getString("selected_theme", "themeBlack").equals("themePink")) {
			blackThemeAdView.setVisibility(View.GONE);
			grayThemeAdView.setVisibility(View.GONE);
			chocoThemeAdView.setVisibility(View.GONE);
			Log.d("AdID", pinkThemeAdView.getAdUnitId());
			Log.d("sizeAD", String.valueOf(pinkThemeAdView.getAdSize()));
			AdRequest adRequest = new AdRequest.Builder().build();
			pinkThemeAdView.loadAd(adRequest);
		} else if (settings.getString("selected_theme", "themeBlack").equals("themeBlack")) {
			chocoThemeAdView.setVisibility(View.GONE);
			grayThemeAdView.setVisibility(View.GONE);
			pinkThemeAdView.setVisibility(View.GONE);
			Log.d("AdID", blackThemeAdView.getAdUnitId());
			Log.d("sizeAD", String.valueOf(blackThemeAdView.getAdSize()));
			AdRequest adRequest = new AdRequest.Builder().build();
			blackThemeAdView.loadAd(adRequest);
		}
		
		// Pronto hex codes keyed by button view id
		buttonCodes = new SparseArray<String>();    
		// Every code is converted once here, so the device checks in buildIrPattern run at
		// creation, and a malformed string would throw and abort onCreate. irSend compares the
		// pressed view's getId() with these keys, so a button whose id matches no key sends
		// nothing.
		buttonCodes.put(2131755383, buildIrPattern("0000 006c 0000 0020 000a 001e 000a 0046 000a 001e 000a 001e 000a 001e 000a 0046 000a 001e 000a 001e 000a 001e 000a 001e 000a 0046 000a 0046 000a 0046 000a 001e 000a 001e 000a 06d2 000a 001e 000a 0046 000a 001e 000a 001e 000a 001e 000a 001e 000a 0046 000a 0046 000a 0046 000a 0046 000a 001e 000a 001e 000a 001e 000a 0046 000a 0046 000a 06d2"));
		buttonCodes.put(2131755384, buildIrPattern("0000 006d 0000 0020 000a 001e 000a 0046 000a 001e 000a 001e 000a 001e 000a 001e 000a 0046 000a 001e 000a 001e 000a 001e 000a 0046 000a 0046 000a 0046 000a 001e 000a 001e 000a 06d2 000a 001e 000a 0046 000a 001e 000a 001e 000a 001e 000a 0046 000a 001e 000a 0046 000a 0046 000a 0046 000a 001e 000a 001e 000a 001e 000a 0046 000a 0046 000a 06d2"));
		buttonCodes.put(2131755295, buildIrPattern("0000 006d 0000 0020 000a 001e 000a 0046 000a 001e 000a 001e 000a 001e 000a 001e 000a 001e 000a 001e 000a 001e 000a 0046 000a 0046 000a 0046 000a 0046 000a 001e 000a 001e 000a 06d2 000a 001e 000a 0046 000a 001e 000a 001e 000a 001e 000a 0046 000a 0046 000a 0046 000a 0046 000a 001e 000a 001e 000a 001e 000a 001e 000a 0046 000a 0046 000a 06d2"));
		buttonCodes.put(2131755293, buildIrPattern("0000 006d 0000 0020 000a 001e 000a 001e 000a 0046 000a 0046 000a 001e 000a 001e 000a 0046 000a 0046 000a 001e 000a 0046 000a 0046 000a 001e 000a 0046 000a 001e 000a 001e 000a 0682 000a 001e 000a 001e 000a 0046 000a 0046 000a 001e 000a 0046 000a 001e 000a 001e 000a 0046 000a 001e 000a 001e 000a 0046 000a 001e 000a 0046 000a 0046 000a 0682"));
		buttonCodes.put(2131755296, buildIrPattern("0000 006d 0000 0020 000a 001e 000a 0046 000a 001e 000a 001e 000a 001e 000a 0046 000a 0046 000a 001e 000a 001e 000a 001e 000a 0046 000a 0046 000a 0046 000a 001e 000a 001e 000a 06aa 000a 001e 000a 0046 000a 001e 000a 001e 000a 001e 000a 001e 000a 001e 000a 0046 000a 0046 000a 0046 000a 001e 000a 001e 000a 001e 000a 0046 000a 0046 000a 06aa"));
		buttonCodes.put(2131755297, buildIrPattern("0000 006d 0000 0020 000a 001e 000a 0046 000a 001e 000a 001e 000a 001e 000a 001e 000a 0046 000a 001e 000a 0046 000a 001e 000a 001e 000a 0046 000a 0046 000a 001e 000a 001e 000a 06d2 000a 001e 000a 0046 000a 001e 000a 001e 000a 001e 000a 0046 000a 001e 000a 0046 000a 001e 000a 0046 000a 0046 000a 001e 000a 001e 000a 0046 000a 0046 000a 06d2"));
		buttonCodes.put(2131755298, buildIrPattern("0000 006d 0000 0020 000a 001e 000a 0046 000a 001e 000a 001e 000a 001e 000a 0046 000a 001e 000a 0046 000a 001e 000a 001e 000a 001e 000a 0046 000a 0046 000a 001e 000a 001e 000a 06d2 000a 001e 000a 0046 000a 001e 000a 001e 000a 001e 000a 001e 000a 0046 000a 001e 000a 0046 000a 0046 000a 0046 000a 001e 000a 001e 000a 0046 000a 0046 000a 06d2"));
		buttonCodes.put(2131755299, buildIrPattern("0000 006d 0000 0020 000a 001e 000a 0046 000a 001e 000a 001e 000a 001e 000a 0046 000a 001e 000a 001e 000a 0046 000a 001e 000a 001e 000a 0046 000a 0046 000a 001e 000a 001e 000a 06d2 000a 001e 000a 0046 000a 001e 000a 001e 000a 001e 000a 001e 000a 0046 000a 0046 000a 001e 000a 0046 000a 0046 000a 001e 000a 001e 000a 0046 000a 0046 000a 06d2"));
		buttonCodes.put(2131755300, buildIrPattern("0000 006d 0000 0020 000a 001e 000a 0046 000a 001e 000a 001e 000a 001e 000a 001e 000a 001e 000a 0046 000a 0046 000a 001e 000a 001e 000a 0046 000a 0046 000a 001e 000a 001e 000a 06d2 000a 001e 000a 0046 000a 001e 000a 001e 000a 001e 000a 0046 000a 0046 000a 001e 000a 001e 000a 0046 000a 0046 000a 001e 000a 001e 000a 0046 000a 0046 000a 06d2"));
		buttonCodes.put(2131755301, buildIrPattern("0000 006d 0000 0020 000a 001e 000a 0046 000a 001e 000a 001e 000a 001e 000a 0046 000a 0046 000a 001e 000a 001e 000a 001e 000a 001e 000a 0046 000a 0046 000a 001e 000a 001e 000a 06d2 000a 001e 000a 0046 000a 001e 000a 001e 000a 001e 000a 001e 000a 001e 000a 0046 000a 0046 000a 0046 000a 0046 000a 001e 000a 001e 000a 0046 000a 0046 000a 06d2"));
		buttonCodes.put(2131755302, buildIrPattern("0000 006d 0000 0020 000a 001e 000a 0046 000a 001e 000a 001e 000a 001e 000a 0046 000a 001e 000a 0046 000a 0046 000a 001e 000a 001e 000a 0046 000a 0046 000a 001e 000a 001e 000a 06aa 000a 001e 000a 0046 000a 001e 000a 001e 000a 001e 000a 001e 000a 0046 000a 001e 000a 001e 000a 0046 000a 0046 000a 001e 000a 001e 000a 0046 000a 0046 000a 06aa"));
		buttonCodes.put(2131755303, buildIrPattern("0000 006d 0000 0020 000a 001e 000a 0046 000a 001e 000a 001e 000a 001e 000a 001e 000a 001e 000a 0046 000a 001e 000a 001e 000a 001e 000a 0046 000a 0046 000a 001e 000a 001e 000a 06fa 000a 001e 000a 0046 000a 001e 000a 001e 000a 001e 000a 0046 000a 0046 000a 001e 000a 0046 000a 0046 000a 0046 000a 001e 000a 001e 000a 0046 000a 0046 000a 06fa"));
		buttonCodes.put(2131755304, buildIrPattern("0000 006d 0000 0020 000a 001e 000a 0046 000a 001e 000a 001e 000a 001e 000a 001e 000a 0046 000a 001e 000a 001e 000a 0046 000a 001e 000a 0046 000a 0046 000a 001e 000a 001e 000a 06d2 000a 001e 000a 0046 000a 001e 000a 001e 000a 001e 000a 0046 000a 001e 000a 0046 000a 0046 000a 001e 000a 0046 000a 001e 000a 001e 000a 0046 000a 0046 000a 06d2"));
		buttonCodes.put(2131755306, buildIrPattern("0000 006d 0000 0020 000a 001e 000a 0046 000a 001e 000a 001e 000a 001e 000a 0046 000a 0046 000a 0046 000a 0046 000a 001e 000a 001e 000a 0046 000a 0046 000a 001e 000a 001e 000a 0682 000a 001e 000a 0046 000a 001e 000a 001e 000a 001e 000a 001e 000a 001e 000a 001e 000a 001e 000a 0046 000a 0046 000a 001e 000a 001e 000a 0046 000a 0046 000a 0682"));
		buttonCodes.put(2131755305, buildIrPattern("0000 006c 0000 0020 000b 001e 000b 001e 000b 0047 000b 0047 000b 001e 000b 001e 000b 001e 000b 001e 000b 0047 000b 0047 000b 001e 000b 0047 000b 0047 000b 001e 000b 001e 000b 066b 000b 001e 000b 001e 000b 0047 000b 0047 000b 001e 000b 0047 000b 0047 000b 0047 000b 001e 000b 001e 000b 0047 000b 001e 000b 001e 000b 0047 000b 0047 000b 066b"));
		buttonCodes.put(2131755307, buildIrPattern("0000 006c 0000 0020 000a 001e 000a 0046 000a 001e 000a 001e 000a 001e 000a 001e 000a 0046 000a 0046 000a 0046 000a 0046 000a 001e 000a 0046 000a 0046 000a 001e 000a 001e 000a 0682 000a 001e 000a 0046 000a 001e 000a 001e 000a 001e 000a 0046 000a 001e 000a 001e 000a 001e 000a 001e 000a 0046 000a 001e 000a 001e 000a 0046 000a 0046 000a 0682"));
		buttonCodes.put(2131755309, buildIrPattern("0000 006d 0000 0020 000a 001e 000a 0046 000a 001e 000a 001e 000a 001e 000a 0046 000a 001e 000a 001e 000a 001e 000a 0046 000a 0046 000a 0046 000a 0046 000a 001e 000a 001e 000a 06aa 000a 001e 000a 0046 000a 001e 000a 001e 000a 001e 000a 001e 000a 0046 000a 0046 000a 0046 000a 001e 000a 001e 000a 001e 000a 001e 000a 0046 000a 0046 000a 06aa"));
		buttonCodes.put(2131755308, buildIrPattern("0000 006c 0000 0020 000a 001e 000a 001e 000a 0046 000a 0046 000a 001e 000a 0046 000a 0046 000a 001e 000a 001e 000a 001e 000a 0046 000a 001e 000a 0046 000a 001e 000a 001e 000a 06aa 000a 001e 000a 001e 000a 0046 000a 0046 000a 001e 000a 001e 000a 001e 000a 0046 000a 0046 000a 0046 000a 001e 000a 0046 000a 001e 000a 0046 000a 0046 000a 06aa"));
		buttonCodes.put(2131755310, buildIrPattern("0000 006c 0000 0020 000a 001e 000a 001e 000a 0046 000a 0046 000a 001e 000a 001e 000a 0046 000a 0046 000a 001e 000a 0046 000a 001e 000a 0046 000a 0046 000a 001e 000a 001e 000a 0682 000a 001e 000a 001e 000a 0046 000a 0046 000a 001e 000a 0046 000a 001e 000a 001e 000a 0046 000a 001e 000a 0046 000a 001e 000a 001e 000a 0046 000a 0046 000a 0682"));
		buttonCodes.put(2131755312, buildIrPattern("0000 006c 0000 0020 000a 001e 000a 001e 000a 0046 000a 0046 000a 001e 000a 0046 000a 0046 000a 0046 000a 0046 000a 0046 000a 0046 000a 0046 000a 001e 000a 001e 000a 001e 000a 0632 000a 001e 000a 001e 000a 0046 000a 0046 000a 001e 000a 001e 000a 001e 000a 001e 000a 001e 000a 001e 000a 001e 000a 001e 000a 0046 000a 0046 000a 0046 000a 0632"));
		buttonCodes.put(2131755313, buildIrPattern("0000 006c 0000 0020 000a 001e 000a 0046 000a 001e 000a 001e 000a 001e 000a 001e 000a 001e 000a 001e 000a 001e 000a 001e 000a 0046 000a 0046 000a 0046 000a 001e 000a 001e 000a 06fa 000a 001e 000a 0046 000a 001e 000a 001e 000a 001e 000a 0046 000a 0046 000a 0046 000a 0046 000a 0046 000a 001e 000a 001e 000a 001e 000a 0046 000a 0046 000a 06fa"));
		buttonCodes.put(2131755314, buildIrPattern("0000 006c 0000 0020 000a 001e 000a 0046 000a 001e 000a 001e 000a 001e 000a 0046 000a 001e 000a 0046 000a 0046 000a 0046 000a 001e 000a 0046 000a 0046 000a 001e 000a 001e 000a 0682 000a 001e 000a 0046 000a 001e 000a 001e 000a 001e 000a 001e 000a 0046 000a 001e 000a 001e 000a 001e 000a 0046 000a 001e 000a 001e 000a 0046 000a 0046 000a 0682"));
		buttonCodes.put(2131755316, buildIrPattern("0000 006d 0000 0020 000a 001e 000a 0046 000a 001e 000a 001e 000a 001e 000a 001e 000a 0046 000a 001e 000a 001e 000a 0046 000a 0046 000a 0046 000a 0046 000a 001e 000a 001e 000a 06aa 000a 001e 000a 0046 000a 001e 000a 001e 000a 001e 000a 0046 000a 001e 000a 0046 000a 0046 000a 001e 000a 001e 000a 001e 000a 001e 000a 0046 000a 0046 000a 06aa"));
		buttonCodes.put(2131755318, buildIrPattern("0000 006c 0000 0020 000a 001e 000a 001e 000a 0046 000a 0046 000a 001e 000a 001e 000a 001e 000a 0046 000a 001e 000a 001e 000a 0046 000a 001e 000a 0046 000a 001e 000a 001e 000a 06d2 000a 001e 000a 001e 000a 0046 000a 0046 000a 001e 000a 0046 000a 0046 000a 001e 000a 0046 000a 0046 000a 001e 000a 0046 000a 001e 000a 0046 000a 0046 000a 06d2"));
		buttonCodes.put(2131755317, buildIrPattern("0000 006c 0000 0020 000a 001e 000a 001e 000a 0046 000a 0046 000a 001e 000a 0046 000a 001e 000a 0046 000a 001e 000a 0046 000a 001e 000a 0046 000a 0046 000a 001e 000a 001e 000a 0682 000a 001e 000a 001e 000a 0046 000a 0046 000a 001e 000a 001e 000a 0046 000a 001e 000a 0046 000a 001e 000a 0046 000a 001e 000a 001e 000a 0046 000a 0046 000a 0682"));
		buttonCodes.put(2131755319, buildIrPattern("0000 006c 0000 0020 000a 001e 000a 001e 000a 0046 000a 0046 000a 001e 000a 0046 000a 001e 000a 001e 000a 001e 000a 001e 000a 0046 000a 001e 000a 0046 000a 001e 000a 001e 000a 06d2 000a 001e 000a 001e 000a 0046 000a 0046 000a 001e 000a 001e 000a 0046 000a 0046 000a 0046 000a 0046 000a 001e 000a 0046 000a 001e 000a 0046 000a 0046 000a 06d2"));
		 
		// Runs after the codes are built. KitKat and later gets initIrManager; below that, the
		// irda path is used only when that service exists, and otherwise hasConsumerIr keeps its
		// system-feature value.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
	    	  initIrManager();
	      } else if ((Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) && getSystemService("irda") != null) {	    	  
	    	  initIrdaService();
	    	  // A missing write_irsend method turns IR off here, so later presses show only the
	    	  // no-blaster toast.
	    	  hasConsumerIr = writeIrsendMethod != null;
	      }
	}
	
}
