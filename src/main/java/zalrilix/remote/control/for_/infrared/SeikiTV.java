/*
 * Drives an on-screen infrared remote: each button's view id maps to a Pronto hex code that
 * onCreate converts once into a comma-separated "frequency,duration,..." string and stores in
 * irCodes. A tap goes through irSend, which on KitKat and later splits that string and hands it to
 * ConsumerIrManager.transmit, and below KitKat passes it unchanged to a write_irsend method found
 * by reflection on the "irda" system service. onCreate also applies a saved colour theme, shows
 * and loads the one banner ad view that matches it, and creates three interstitial ads that reload
 * after each close. IrEmmiterflag, set in onCreate, gates sending and decides which interstitial
 * the back key may show.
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

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.NativeExpressAdView;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SeikiTV extends Activity {
	
	/**
	 * The three interstitials are created and given their ad unit ids in onCreate; the load and
	 * show helpers below dereference them, so those helpers must not run before onCreate has
	 * assigned them.
	 */
	com.google.android.gms.ads.InterstitialAd firstInterstitial;
	com.google.android.gms.ads.InterstitialAd secondInterstitial;
	com.google.android.gms.ads.InterstitialAd thirdInterstitial;
	
	/**
	 * Builds a fresh default AdRequest for each load; the onAdClosed listener set in onCreate
	 * calls this, so a new ad is fetched after every close.
	 */
	private void loadThirdInterstitial() {
		AdRequest adRequest = new AdRequest.Builder().build();
		thirdInterstitial.loadAd(adRequest);
	}
	 
	/**
	 * Shows only an ad that has finished loading; if the request is still pending or has failed,
	 * the call does nothing and no retry is made here.
	 */
	private void showThirdInterstitial() {
		if (thirdInterstitial.isLoaded()) {
			thirdInterstitial.show();
		}
	}
	
	/**
	 * Follows the same pattern as the third interstitial: called once from onCreate and again from
	 * its onAdClosed listener.
	 */
	private void loadFirstInterstitial() {
		AdRequest adRequest = new AdRequest.Builder().build();
		firstInterstitial.loadAd(adRequest);
	}
	 
	private void showFirstInterstitial() {
		if (firstInterstitial.isLoaded()) {
			firstInterstitial.show();
		}
	}
	
	private void loadSecondInterstitial() {
		AdRequest adRequest = new AdRequest.Builder().build();
		secondInterstitial.loadAd(adRequest);
	}
	 
	/**
	 * Bound to the actionProfile button in onCreate; a tap before the ad has loaded shows nothing.
	 */
	private void showSecondInterstitial() {
		if (secondInterstitial.isLoaded()) {
			secondInterstitial.show();
		}
	}
	/**
	 * Converts a space-separated Pronto hex string into "freq,d1,d2,...," text. The first word is
	 * dropped, the second gives the carrier frequency, the next two are dropped, and each
	 * remaining word becomes a duration scaled for the platform. The output always ends with a
	 * comma, which String.split(",") in the senders drops, so values[0] is the frequency and the
	 * rest are durations. Fewer than four words makes remove(0) throw IndexOutOfBoundsException,
	 * and a non-hex word makes parseInt throw NumberFormatException.
	 */
	protected String toTimingString(String prontoCode)
    {
        // Copied into a new ArrayList because the list from Arrays.asList has a fixed size and
        // would reject the remove and add calls below.
        List<String> irpattern = new ArrayList<String>(Arrays.asList(prontoCode.split(" ")));
        irpattern.remove(0);
        // Reads the second word as hex. For "0064" (100): 100 * 0.241246 = 24.1246, and 1000000 /
        // 24.1246 is about 41451.46, which the (int) cast further down truncates to 41451. A word
        // of "0000" gives a double division by zero, so the result is Infinity and the cast yields
        // Integer.MAX_VALUE.
        double freq = 1000000/(Integer.parseInt(irpattern.remove(0), 16)*0.241246);
        // After the first two removals the list starts at the third word; this call and the next
        // drop the third and fourth words, so only duration words reach the loop.
        irpattern.remove(0);//first
        irpattern.remove(0);//second
        // Rewrites each entry in place as a decimal string; set keeps the list size, so the
        // index-based loop stays valid.
        for ( int i = 0; i < irpattern.size(); i++){
        	// The scaling depends on the platform. On KitKat builds before 4.4.3 each value is only
        	// converted from hex to decimal. From 4.4.3 on, or on HTC devices below KitKat, the
        	// value is also multiplied by 26, so "0015" (21) becomes 546. On any other build the
        	// value is only converted from hex to decimal as well.
        	if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT && Build.VERSION.RELEASE.compareTo("4.4.3") < 0){
        		irpattern.set(i, Integer.toString(Integer.parseInt(irpattern.get(i), 16)));
            } else {
            	if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT || android.os.Build.MANUFACTURER.equalsIgnoreCase("HTC")){
            		irpattern.set(i,Integer.toString(Integer.parseInt(irpattern.get(i), 16) * 26) );
            	} else {
            		irpattern.set(i, Integer.toString(Integer.parseInt(irpattern.get(i), 16)));
            	}
            }
        }
        
        // The frequency is inserted at index 0 only after the loop, so the duration scaling never
        // touches it.
        irpattern.add(0,Integer.toString((int) freq));
        // Builds the result by repeated concatenation and appends a comma after every entry, the
        // last one included.
        String result = "";
        for (String str: irpattern) {
            result+=str+",";
        }
        return result;
    }
    
	/**
	 * Filled once in onCreate, before any tap can reach irSend. A view id that has no entry yields
	 * null, and both senders then skip the send silently while the emitter flag is true.
	 */
	SparseArray<String> irCodes;
	/**
	 * Assigned only on KitKat and later. Below KitKat it stays null, which matches irSend routing
	 * those builds to sendIrdaCommand instead.
	 */
	ConsumerIrManager mCIR;
	/**
	 * Set in onCreate from the consumer IR system feature; below KitKat, when the irda service
	 * exists, it is overwritten with whether write_irsend was found. Both senders and
	 * onBackPressed unbox it, so it must be assigned before any of them runs.
	 */
	Boolean IrEmmiterflag;
	@TargetApi(Build.VERSION_CODES.M) public void InitConsumerIR() {
		 mCIR = (ConsumerIrManager) getSystemService(Context.CONSUMER_IR_SERVICE);
	}
	/**
	 * Used together with write_irsend in sendIrdaCommand as write_irsend.invoke(irda, pattern);
	 * both stay null unless InitIrda has run.
	 */
	Object irda;
	Method write_irsend;

	/**
	 * Looks up a write_irsend(String) method on the object returned for the "irda" system service.
	 * If the method is missing, the exception is only printed and write_irsend stays null.
	 * onCreate calls this only below KitKat and only when the "irda" service exists.
	 */
	public void InitIrda() {
		irda = getSystemService("irda");
		Class c = irda.getClass();
		Class[] parameter =null;
		parameter = new Class[1];
		parameter[0] = String.class;
		try {
			// getMethod finds only public methods, inherited ones included, whose parameter list
			// is exactly one String.
			write_irsend = c.getMethod("write_irsend", parameter);
		} catch (NoSuchMethodException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Chooses the transmit path by SDK level alone, the same test onCreate uses to initialise
	 * either mCIR or irda; the view's id is the key into irCodes.
	 */
	public void irSend(View view) {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT){
			sendIrPattern(view);
		} else {
			sendIrdaCommand(view);
		}
	}
	/**
	 * Splits the stored string into a frequency and an int array of durations. With "38000,10,20,"
	 * values is ["38000","10","20"], so durations is {10, 20} and transmit receives 38000. A null
	 * pattern with the flag true does nothing, and a false flag shows the error toast whatever the
	 * pattern.
	 */
	@TargetApi(Build.VERSION_CODES.M)
	private void sendIrPattern(View view) {
		String pattern = irCodes.get(view.getId());
		if (pattern != null && this.IrEmmiterflag) {
			String[] values = pattern.split(",");

			int[] durations;
			// One slot fewer than values because values[0] holds the frequency, which is also why
			// the loop reads values[i+1].
			durations =new int[values.length-1];
			for(int i = 0; i < durations.length; i++) {
				durations[i] = Integer.parseInt(values[i+1]);
				Log.d("PATTERN",Integer.toString(durations[i]));
			}
			try {
				// transmit takes the carrier frequency in hertz and alternating on/off durations
				// in microseconds; an IllegalArgumentException it throws is only printed, so the
				// tap produces no visible result.
				mCIR.transmit(Integer.parseInt(values[0]), durations);
				Log.d("FREQ",values[0]);
			} catch (IllegalArgumentException e) {
				e.printStackTrace();
			}
		}
		else if (!this.IrEmmiterflag) {
			Toast.makeText(getApplicationContext(), getString(R.string.errorNoIrmmiter), Toast.LENGTH_LONG).show();
		}
	}

	/**
	 * Uses the same gating as sendIrPattern: it sends only when a pattern exists and the flag is
	 * true, and shows the no-emitter toast when the flag is false.
	 */
	private void sendIrdaCommand(View view) {
		String pattern = irCodes.get(view.getId());
		if (pattern != null && this.IrEmmiterflag) {
			try {
				// Passes the stored string as it is. Below KitKat that string is the
				// toTimingString output for that build: decimal counts, scaled by 26 on HTC.
				// Reflection failures are only printed, so the button silently does nothing.
				write_irsend.invoke(this.irda, pattern);
			} catch (IllegalArgumentException e) {
				e.printStackTrace();
			} catch (IllegalAccessException e) {
				e.printStackTrace();
			} catch (InvocationTargetException e) {
				e.printStackTrace();
			}
		}
		else if (!this.IrEmmiterflag) {
			Toast.makeText(getApplicationContext(), getString(R.string.errorNoIrmmiter), Toast.LENGTH_LONG).show();
		}
	}
	@Override
	public void onBackPressed()
	{
		// super.onBackPressed runs first and by default finishes the activity; the interstitial is
		// shown afterwards, and the explicit finish() below ends the activity in every case.
		super.onBackPressed();
		// There are three cases. With ads enabled (noAdsFlag 0) and an emitter, the first
		// interstitial shows; with no emitter, the third shows whatever noAdsFlag holds; with an
		// emitter and a nonzero noAdsFlag, nothing shows.
		if (noAdsFlag == 0 && this.IrEmmiterflag){
			showFirstInterstitial();
		} else if (!this.IrEmmiterflag){
			showThirdInterstitial();
		}
		finish();
	}
	/**
	 * These views and animations are looked up in onCreate; the flipper cross-fades between its
	 * children each time flipButton is tapped.
	 */
	Button flipButton;
	ViewFlipper viewFlipper;
	Animation fadeInAnimation;
	Animation fadeOutAnimation;
	/**
	 * Order matters here: the saved theme is applied and the orientation requested before
	 * super.onCreate and setContentView, so the layout inflates with the chosen style. After that
	 * come the views, the emitter and no-ads flags, the three interstitials, the banner for the
	 * theme, the IR code table and finally the IR transport.
	 */
	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		
		SharedPreferences selectTheme = getSharedPreferences("SelectThemePrefsFile", 0);
		// Defaults to "themeBlack" when nothing is saved. A stored value other than the four known
		// names applies no setTheme call here, and the banner block further down then hides none
		// of the ad views and loads none of them.
		String themeName = selectTheme.getString("selected_theme", "themeBlack");

		if (themeName.equals("themeChoco")) {
			setTheme(R.style.myCustomThemeChoco);
		} else if (themeName.equals("themeGray")) {
			setTheme(R.style.myCustomThemeGray);
		} else if (themeName.equals("themePink")) {
			setTheme(R.style.myCustomThemePink);
		}else if (themeName.equals("themeBlack")) {
			setTheme(R.style.myCustomThemeBlack);
		}
		// Masks out the size bits of screenLayout; only screens that are exactly LARGE are locked
		// to landscape, so XLARGE and smaller sizes keep the default orientation.
		if ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE){
    		this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    	}
		super.onCreate(savedInstanceState);
		 setContentView(R.layout.seiki);
		 flipButton = (Button) findViewById(R.id.btnFlipper);
		viewFlipper =(ViewFlipper) findViewById(R.id.bd);
		fadeInAnimation = AnimationUtils.loadAnimation(this, android.R.anim.fade_in);
		//fade_in
		fadeOutAnimation = AnimationUtils.loadAnimation(this, android.R.anim.fade_out);
		//fade_out
		viewFlipper.setInAnimation(fadeInAnimation);
	    viewFlipper.setOutAnimation(fadeOutAnimation);
	    // Each tap advances to the next child, and showNext wraps from the last child back to the
	    // first.
	    flipButton.setOnClickListener(new View.OnClickListener() {
	    	
	    	@Override
	    	public void onClick(View v) {
	    		viewFlipper.showNext();
	    		}
	    });
	    // All four banner views come from the same layout; the theme branch below hides three of
	    // them and loads an ad only into the one that matches.
	    blackThemeAdView = (NativeExpressAdView) this.findViewById(R.id.adView);
		chocoThemeAdView = (NativeExpressAdView) this.findViewById(R.id.adViewhoco);
		grayThemeAdView = (NativeExpressAdView) this.findViewById(R.id.adViewgray);
		pinkThemeAdView = (NativeExpressAdView) this.findViewById(R.id.adViewpink);
	    // Reports whether the device declares consumer IR hardware; below KitKat the irda lookup
	    // at the end of onCreate may replace this value.
	    IrEmmiterflag = getApplicationContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CONSUMER_IR);
	    SharedPreferences sharedpreferences = getSharedPreferences("noAds_KEY_SP", Context.MODE_PRIVATE);
		 // Zero, the default when the key is absent, means the back key may show the first
		 // interstitial; any other value suppresses it.
		 noAdsFlag= sharedpreferences.getInt("noAds_KEY", 0);
		 // Loaded at once, and its reload-on-close listener is attached right after; onBackPressed
		 // shows it only when no IR emitter is present.
		 thirdInterstitial = new com.google.android.gms.ads.InterstitialAd(this);
			thirdInterstitial.setAdUnitId(getString(R.string.ad_unit_athird_interstitial));
			// Create ad request.
			AdRequest adRequest = new AdRequest.Builder().build();
			// Begin loading your interstitial.
			thirdInterstitial.loadAd(adRequest);
		    thirdInterstitial.setAdListener(new com.google.android.gms.ads.AdListener() {
				  @Override
				  public void onAdClosed() {
					// Load the next interstitial.
					  loadThirdInterstitial();
				  }
				
			});
			// The actionProfile button only triggers an ad: each tap tries to show the second
			// interstitial.
			final Button adButton = (Button) findViewById(R.id.actionProfile);
			secondInterstitial = new com.google.android.gms.ads.InterstitialAd(this);
			secondInterstitial.setAdUnitId(getString(R.string.ad_unit_second_interstitial));
			// Request ads 
			loadSecondInterstitial();
		    // Reloads after each close, so a later tap on actionProfile can show a new ad.
		    secondInterstitial.setAdListener(new com.google.android.gms.ads.AdListener() {
				  @Override
				  public void onAdClosed() {
					// Load the next interstitial.
					  loadSecondInterstitial();
				  }
				
			});
			// Show the second interstitial on button tap
			adButton.setOnClickListener(new View.OnClickListener()
			 {
					@Override
					public void onClick(final View v) {
						showSecondInterstitial();
						
					}
					});
			// onBackPressed shows this one only when ads are enabled and an emitter is present.
			firstInterstitial = new com.google.android.gms.ads.InterstitialAd(this);
			firstInterstitial.setAdUnitId(getString(R.string.bo_tv_interstitial));
			// Request ads 
			loadFirstInterstitial();
		    firstInterstitial.setAdListener(new com.google.android.gms.ads.AdListener() {
				  @Override
				  public void onAdClosed() {
					// Load the next interstitial.
					  loadFirstInterstitial();
				  }
				
			});
			
		// Hides the three banner views that don't match the theme and sends a load request only to
		// the visible one, after logging its ad unit id and size.
		if (themeName.equals("themeChoco")) {
				blackThemeAdView.setVisibility(View.GONE);
				grayThemeAdView.setVisibility(View.GONE);
				pinkThemeAdView.setVisibility(View.GONE);
				Log.d("AdID", chocoThemeAdView.getAdUnitId());
				Log.d("sizeAD", String.valueOf(chocoThemeAdView.getAdSize()));
				// Initiate a generic request to load it with an ad.
				AdRequest adViewRequest = new AdRequest.Builder().build();
				chocoThemeAdView.loadAd(adViewRequest);
		} else if (themeName.equals("themeGray")) {
				blackThemeAdView.setVisibility(View.GONE);
				chocoThemeAdView.setVisibility(View.GONE);
				pinkThemeAdView.setVisibility(View.GONE);
				Log.d("AdID", grayThemeAdView.getAdUnitId());
				Log.d("sizeAD", String.valueOf(grayThemeAdView.getAdSize()));
				// Initiate a generic request to load it with an ad.
				AdRequest adViewRequest = new AdRequest.Builder().build();
				grayThemeAdView.loadAd(adViewRequest);
		} else if (themeName.equals("themePink")) {
				blackThemeAdView.setVisibility(View.GONE);
				grayThemeAdView.setVisibility(View.GONE);
				chocoThemeAdView.setVisibility(View.GONE);
				Log.d("AdID", pinkThemeAdView.getAdUnitId());
				Log.d("sizeAD", String.valueOf(pinkThemeAdView.getAdSize()));
				// Initiate a generic request to load it with an ad.
				AdRequest adViewRequest = new AdRequest.Builder().build();
				pinkThemeAdView.loadAd(adViewRequest);
		}else if (themeName.equals("themeBlack")) {
				chocoThemeAdView.setVisibility(View.GONE);
				grayThemeAdView.setVisibility(View.GONE);
				pinkThemeAdView.setVisibility(View.GONE);
				Log.d("AdID", blackThemeAdView.getAdUnitId());
				Log.d("sizeAD", String.valueOf(blackThemeAdView.getAdSize()));
				// Initiate a generic request to load it with an ad.
				AdRequest adViewRequest = new AdRequest.Builder().build();
				blackThemeAdView.loadAd(adViewRequest);
		}
		// The keys must match the ids that the tapped views report, or irSend finds no pattern.
		// Each entry is converted once here, so the platform scaling chosen in toTimingString
		// stays fixed for the life of the activity.
		irCodes = new SparseArray<String>();
// Pronto hex codes keyed by button view id
irCodes.put(2131755294, toTimingString("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));
irCodes.put(2131755295, toTimingString("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));
irCodes.put(2131755293, toTimingString("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));
irCodes.put(2131755296, toTimingString("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
irCodes.put(2131755297, toTimingString("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
irCodes.put(2131755298, toTimingString("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
irCodes.put(2131755299, toTimingString("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
irCodes.put(2131755300, toTimingString("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
irCodes.put(2131755301, toTimingString("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
irCodes.put(2131755302, toTimingString("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
irCodes.put(2131755303, toTimingString("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
irCodes.put(2131755304, toTimingString("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
irCodes.put(2131755306, toTimingString("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
irCodes.put(2131755305, toTimingString("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));
irCodes.put(2131755307, toTimingString("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));
irCodes.put(2131755309, toTimingString("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
irCodes.put(2131755316, toTimingString("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
irCodes.put(2131755310, toTimingString("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
irCodes.put(2131755317, toTimingString("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));
irCodes.put(2131755319, toTimingString("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));
irCodes.put(2131755313, toTimingString("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));
irCodes.put(2131755312, toTimingString("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));
irCodes.put(2131755314, toTimingString("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));
irCodes.put(2131755308, toTimingString("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));
irCodes.put(2131755318, toTimingString("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));
irCodes.put(2131755320, toTimingString("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));
irCodes.put(2131755321, toTimingString("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));
irCodes.put(2131755322, toTimingString("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));
irCodes.put(2131755323, toTimingString("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));

// Only one IR path is initialised. KitKat and later always get ConsumerIrManager, and older builds
// get the irda service only when that service exists.
if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
    // Obtains ConsumerIrManager without checking the hardware feature; sending is still gated by
    // IrEmmiterflag.
    InitConsumerIR();
} else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT && getSystemService("irda") != null){
    InitIrda();
    // Below KitKat the emitter flag now means that the reflected write_irsend method was found,
    // replacing the hardware-feature result read earlier.
    IrEmmiterflag = write_irsend != null;
}
	}
	/**
	 * Read from the "noAds_KEY_SP" preferences in onCreate and consulted only in onBackPressed.
	 */
	int noAdsFlag;
	int count = 0;
/**
 * Only the banner that matches the saved theme stays visible and receives an ad request.
 */
NativeExpressAdView blackThemeAdView;
	NativeExpressAdView pinkThemeAdView;
	NativeExpressAdView chocoThemeAdView;
	NativeExpressAdView grayThemeAdView;
}
