/*
 * Drives an infrared TV remote screen. onCreate picks a theme from preferences, builds the layout
 * with a paging ViewFlipper, and sets up interstitial ads and one native ad that matches the
 * theme. It then turns each button's hex code string into a comma-separated
 * frequency-and-durations string stored by view id, and prepares either ConsumerIrManager (API 19
 * and up) or an irda "write_irsend" method found by reflection. A button press reaches irSend,
 * which looks up the pattern by the button's id and hands it to the sender for this API level.
 * hasIrEmitter, set in onCreate, gates both send paths and decides which interstitial the back key
 * shows; onCreate must run before any send, since it fills the pattern map and the IR handles.
 */
package zalrilix.remote.control.for_.lg;

import android.annotation.TargetApi;
import android.app.Activity;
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

/**
 * A single activity holds all state: onCreate fills the fields, and the click and back handlers
 * read them.
 */
public class BGH extends Activity {

    /**
     * Maps a button's view id to its converted pattern, for example "37683,8814,4420,546,...":
     * frequency first, durations after it, and a trailing comma. A button with no entry sends
     * nothing.
     */
    SparseArray<String> patternsByButton;
    /**
     * The write_irsend(String) method found on the irda service object; it stays null if the
     * lookup fails or initIrda never ran.
     */
    Method irsendMethod;
    Object irdaService;

    /**
     * Read from the noAds_KEY preference with default 0; only onBackPressed checks it, and only 0
     * lets the exit ad show.
     */
    int noAdsFlag;
    /**
     * Each of the three interstitials is reloaded by its own listener after it closes, so a later
     * show can use a fresh ad.
     */
    com.google.android.gms.ads.InterstitialAd exitAd;
    com.google.android.gms.ads.InterstitialAd buttonAd;
    com.google.android.gms.ads.InterstitialAd startAd;

    /**
     * Native ad views, one per theme; onCreate hides three of them and loads only the one whose
     * theme is selected.
     */
    NativeExpressAdView blackThemeAd;
    NativeExpressAdView pinkThemeAd;
    NativeExpressAdView chocoThemeAd;
    NativeExpressAdView grayThemeAd;

    ViewFlipper flipper;
    Button nextButton;
    Animation fadeIn;
    Animation fadeOut;
    int counter = 0;

    /**
     * Set only on API 19 and up by initConsumerIr; the older irda path never touches it.
     */
    ConsumerIrManager consumerIrManager;
    /**
     * Boxed flag. It is first taken from the consumer IR system feature, then, on pre-KitKat
     * devices with an irda service, from whether write_irsend was found.
     */
    Boolean hasIrEmitter;

     /**
      * Splits the stored pattern on commas: the first value is the carrier frequency and the rest
      * become the duration array. String.split drops the empty token after parseIrPattern's final
      * comma, so "37683,8814,4420," gives frequency 37683 and durations {8814, 4420}.
      * NumberFormatException is an IllegalArgumentException, so a bad frequency value is caught
      * together with transmit errors, while a bad duration value throws from the loop before the
      * try.
      */
     @TargetApi(Build.VERSION_CODES.M)
     private void transmitConsumerIr(View view) {
        String pattern;
        pattern = patternsByButton.get(view.getId());
        // Both conditions must hold to send; a button without a pattern on a device with an
        // emitter does nothing and shows no message.
        if (pattern != null && hasIrEmitter) {
            String[] strarray = pattern.split(",");
            // One slot for each value after the frequency; a pattern holding only a frequency
            // gives an empty array.
            int[] durations = new int[strarray.length - 1];
            for (int i = 0; i < durations.length; i++) {
                durations[i] = Integer.parseInt(strarray[i + 1]);
                Log.d("PATTERN", Integer.toString(durations[i]));
            }
            try {
                // ConsumerIrManager.transmit reads the array as alternating on and off times in
                // microseconds, starting with on, at the given frequency in hertz.
                consumerIrManager.transmit(Integer.parseInt(strarray[0]), durations);
                Log.d("FREQ", strarray[0]);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        } else {
            // The toast appears only for a missing emitter, never for a missing pattern.
            if (!hasIrEmitter) {
                Toast.makeText(getApplicationContext(), getString(R.string.noIrDevice), Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Pre-KitKat path: the whole converted string, trailing comma included, goes to write_irsend
     * on the irda service in one reflective call. Any reflection failure is only printed, and the
     * user sees nothing.
     */
    private void invokeIrdaSend(View view) {
        String pattern;
        pattern = patternsByButton.get(view.getId());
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
        } else {
            if (!hasIrEmitter) {
                Toast.makeText(getApplicationContext(), getString(R.string.noIrDevice), Toast.LENGTH_LONG).show();
            }
        }
    }

    //START ADS PREPARING
    
    private void loadStartAd() {
        // Builds a fresh default request on each call; the listener set in onCreate calls this
        // after the start ad closes.
        AdRequest adRequest1 = new AdRequest.Builder()
          .build();

        startAd.loadAd(adRequest1);
    }

    /**
     * Shows only an ad whose load has already finished; if none is ready, the call does nothing
     * and does not wait.
     */
    private void showStartAd() {
        if (startAd.isLoaded()) {
            startAd.show();
        }
    }
    

    /**
     * Same reload step for the exit ad, called once in onCreate and again from its onAdClosed
     * listener.
     */
    private void loadExitAd() {
        AdRequest adRequest2 = new AdRequest.Builder()
          .build();

        exitAd.loadAd(adRequest2);
    }

    /**
     * Called from onBackPressed just before finish(), with the same loaded check.
     */
    private void showExitAd() {
        if (exitAd.isLoaded()) {
            exitAd.show();
        }
    }
    
    /**
     * Same reload step for the button ad, called once in onCreate and again after each close.
     */
    private void loadButtonAd() {
        AdRequest adRequest3 = new AdRequest.Builder()
          .build();

        buttonAd.loadAd(adRequest3);
    }
    
    /**
     * Called from the btn_show_button_ad click listener; noAdsFlag is not consulted on this path.
     */
    private void showButtonAd() {
        if (buttonAd.isLoaded()) {
            buttonAd.show();
        }
    }

    //END ADS PREPARING
    
    protected String parseIrPattern(String irDataPattern) {
        // Turns a space-separated hex code string into the comma-separated form the senders use.
        // The first word is dropped, the second gives the frequency, the third and fourth are
        // dropped without being read, and each remaining word is a duration converted per device
        // below. A word that is not hex makes Integer.parseInt throw, and that happens inside
        // onCreate.
        List<String> irData = new ArrayList<String>(Arrays.asList(irDataPattern.split(" ")));
        irData.remove(0);
        // With the word 006E (110): 110 * 0.241246 = 26.537, and 1000000 / 26.537 ≈ 37683.15,
        // which is truncated to 37683 later. A word of 0000 gives an infinite double, which the
        // int cast turns into Integer.MAX_VALUE.
        double irFrequency = 1000000 / (Integer.parseInt(irData.remove(0), 16) * 0.241246);
        // Each remove shifts the list, so after these two calls irData holds only duration words,
        // which start with 0153 00AA in the codes here.
        irData.remove(0);
        irData.remove(0);
        // The branch depends only on Build values, so every word in one call takes the same path.
        for (int i = 0; i < irData.size(); i++) {
            // Below API 19 on a non-HTC device, the tokens become raw decimal counts, and that is
            // what reaches the irda send path.
            if (Build.VERSION.SDK_INT == 19 || Build.VERSION.SDK_INT == 20 || Build.VERSION.SDK_INT >= 21 || Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
                // The version check below compares strings lexicographically: "4.4.2", and "4.4"
                // as a prefix, sort before "4.4.3" and keep raw counts, while "4.4.3" and "4.4.4"
                // are scaled.
                int decVal;
                // On API 19 before 4.4.3, durations stay as raw counts, for example 0x0015 becomes
                // 21.
                if (Build.VERSION.SDK_INT == 19 && Build.VERSION.RELEASE.compareTo("4.4.3") < 0) {
                    decVal = Integer.parseInt(irData.get(i), 16);
                } else {
                    // From API 19 4.4.3 on, and on older HTC devices, each count is scaled by 26,
                    // for example 0x0015 becomes 546.
                    decVal = 26 * Integer.parseInt(irData.get(i), 16);
                }
                // Replaces the word in place, so the list keeps one entry per duration in the
                // original order.
                irData.set(i, Integer.toString(decVal));
            } else {
                irData.set(i, Integer.toString(Integer.parseInt(irData.get(i), 16)));
            }
        }
        // The frequency goes first, truncated to an int, because both senders treat the leading
        // value as the frequency.
        irData.add(0, Integer.toString((int) irFrequency));
        // Every value, the last one included, is followed by a comma, as in
        // "37683,8814,...,38376,". transmitConsumerIr relies on split dropping that trailing empty
        // token, and the irda path receives the string unchanged.
        String completePattern = "";
        for (String temp : irData) {
            completePattern += temp + ",";
        }
        return completePattern;
    }

  
    @TargetApi(Build.VERSION_CODES.M)
    public void initConsumerIr() {
        consumerIrManager = (ConsumerIrManager) getSystemService(CONSUMER_IR_SERVICE);

    }

    /**
     * Looks up write_irsend(String) on the runtime class of the irda service. If the method is
     * missing, the exception is printed and irsendMethod stays null, which onCreate then turns
     * into hasIrEmitter being false.
     */
    public void initIrda() {
        irdaService = getSystemService("irda");
        // getSystemService returns null when no "irda" service exists, which would make getClass
        // throw. onCreate calls this only when that service exists.
        Class irdaClass = irdaService.getClass();
        // getMethod matches only a public method that takes exactly one String.
        Class partypes[] = new Class[1];
        partypes[0] = String.class;
        try {
            irsendMethod = irdaClass.getMethod("write_irsend", partypes);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
    }

    /**
     * Chooses the sender by API level alone: KitKat and up always use ConsumerIrManager, older
     * releases the reflective irda call. Each path checks the pattern and hasIrEmitter itself.
     */
    public void irSend(View view) {
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT){
            transmitConsumerIr(view);
        }
        else
        {
            invokeIrdaSend(view);
        }
    }

    /**
     * super.onBackPressed() already starts finishing the activity, so any interstitial shown below
     * appears as the screen closes; finish() is then also called explicitly.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();

        // With an emitter, the exit ad shows only when noAdsFlag is 0. Without an emitter, the
        // start ad shows whatever noAdsFlag holds. With an emitter and a nonzero flag, no ad
        // shows.
        if (noAdsFlag == 0 && hasIrEmitter) {
            showExitAd();
        }
        else if (!hasIrEmitter) {
            showStartAd();
        }
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme is set before super.onCreate and setContentView so the inflated views use it.
        // The preference is read again for each comparison, with default themeBlack; a stored
        // value matching none of the four names skips setTheme.
        SharedPreferences prefs = getSharedPreferences("SelectThemePrefsFile", 0);
        if (prefs.getString("selected_theme", "themeBlack").equals("themeChoco")) {
            setTheme(R.style.themeChoco);
        }
        else if (prefs.getString("selected_theme", "themeBlack").equals("themeGray")) {
            setTheme(R.style.themeGray);
        }
        else if (prefs.getString("selected_theme", "themeBlack").equals("themePink")) {
            setTheme(R.style.themePink);
        }
        else if (prefs.getString("selected_theme", "themeBlack").equals("themeBlack")) {
            setTheme(R.style.themeBlack);
        }

        // Закрепляем ландшафтную ориентацию экрана на больших экранах:
        int screenSize = getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
        // The mask keeps only the size bits, and only the LARGE class matches, so SMALL, NORMAL
        // and XLARGE screens keep their default orientation.
        if(screenSize == Configuration.SCREENLAYOUT_SIZE_LARGE){
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
        
        super.onCreate(savedInstanceState);
 
        setContentView(R.layout.ir_remote_control);

        nextButton = (Button)findViewById(R.id.nextButton);
        flipper = (ViewFlipper)findViewById(R.id.flipper);
        // Flipper animation
        fadeIn = AnimationUtils.loadAnimation(this, android.R.anim.fade_in);
        fadeOut = AnimationUtils.loadAnimation(this, android.R.anim.fade_out);
        // set animation to flipper
        flipper.setInAnimation(fadeIn);
        flipper.setOutAnimation(fadeOut);

            // Show the next page on click
	    nextButton.setOnClickListener(new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
		    // Each tap fades to the next page of buttons; ViewFlipper wraps from the last child
		    // back to the first.
		    flipper.showNext();
		}
	    });
        
        //ADMOB START						
        blackThemeAd = (NativeExpressAdView)this.findViewById(R.id.remote_ad);
        chocoThemeAd = (NativeExpressAdView)this.findViewById(R.id.remote_ad_choco);
        grayThemeAd = (NativeExpressAdView)this.findViewById(R.id.remote_ad_gray);
        pinkThemeAd = (NativeExpressAdView)this.findViewById(R.id.remote_ad_light);

        // Determine whether the device has an IR emitter
        hasIrEmitter = getApplicationContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CONSUMER_IR);

        // ads flag
        SharedPreferences noAdsSP = getSharedPreferences("noAds_KEY_SP", MODE_PRIVATE);
        // A missing key reads as 0, which keeps exit ads on.
        noAdsFlag = noAdsSP.getInt("noAds_KEY", 0);

        //START ADS INITIALISE
	    
        startAd = new com.google.android.gms.ads.InterstitialAd(this);
        // The start ad is loaded here directly rather than through loadStartAd, with the same kind
        // of request; later reloads come from onAdClosed.
        startAd.setAdUnitId(getString(R.string.start_ads_exit_nad));
        AdRequest adRequest1 = new AdRequest.Builder()
          .build();
        startAd.loadAd(adRequest1);
        // The listener is attached after the first loadAd; onAdClosed can fire only after a show,
        // so the order does not lose a reload.
        startAd.setAdListener(new com.google.android.gms.ads.AdListener() {

 
        @Override
        public void onAdClosed() {
           // Load the next interstitial.
           loadStartAd();
          }
        });
         
        // ------------------------------------------------------------------------------------------------------ 
        // set click listener for button to show ads
        Button button = (Button) findViewById(R.id.btn_show_button_ad);
        // The button ad loads now and shows each time btn_show_button_ad is tapped, provided a
        // load has finished.
        buttonAd = new com.google.android.gms.ads.InterstitialAd(this);
        buttonAd.setAdUnitId(getString(R.string.button_ad));
        loadButtonAd();
        buttonAd.setAdListener(new com.google.android.gms.ads.AdListener() {

 
        @Override
        public void onAdClosed() {
           // Load the next interstitial.
           loadButtonAd();
          }
        });
        button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Show button ad
                        showButtonAd();
                    }
                });


        // Exit ad, shown on back press when ads are not disabled
            exitAd = new com.google.android.gms.ads.InterstitialAd(this);
            // The exit ad is always created and loaded; noAdsFlag only decides in onBackPressed
            // whether it is shown.
            exitAd.setAdUnitId(getString(R.string.exit_ad));
            loadExitAd();
            exitAd.setAdListener(new com.google.android.gms.ads.AdListener() {
		
	    @Override
	    public void onAdClosed() {
	       // Load the next interstitial.
	       loadExitAd();
	      }
	    });

	
	// Load banner
		if(prefs.getString("selected_theme", "themeBlack").equals("themeChoco")){
			// Choco theme: the other three native views go GONE so they take no space, and only
			// the choco view gets a load request.
			blackThemeAd.setVisibility(View.GONE);
			grayThemeAd.setVisibility(View.GONE);
			pinkThemeAd.setVisibility(View.GONE);
			
			// Logs the unit id and size that the chosen view carries.
			Log.d("AdID", chocoThemeAd.getAdUnitId());
			Log.d("sizeAD", String.valueOf(chocoThemeAd.getAdSize()));
			AdRequest adRequest3 = new AdRequest.Builder()
				  .build();
			chocoThemeAd.loadAd(adRequest3);
			}
			else if(prefs.getString("selected_theme", "themeBlack").equals("themeGray")){
			// Gray theme, handled the same way: three views hidden, one loaded.
			chocoThemeAd.setVisibility(View.GONE);
			blackThemeAd.setVisibility(View.GONE);
			pinkThemeAd.setVisibility(View.GONE);
			
			Log.d("AdID", grayThemeAd.getAdUnitId());
			Log.d("sizeAD", String.valueOf(grayThemeAd.getAdSize()));
			AdRequest adRequest3 = new AdRequest.Builder()
				  .build();
			grayThemeAd.loadAd(adRequest3);
			}
		
			else if (prefs.getString("selected_theme", "themeBlack").equals("themePink")){
			// Pink theme uses the view whose id is remote_ad_light.
			grayThemeAd.setVisibility(View.GONE);
			chocoThemeAd.setVisibility(View.GONE);
			blackThemeAd.setVisibility(View.GONE);
			
			Log.d("AdID", pinkThemeAd.getAdUnitId());
			Log.d("sizeAD", String.valueOf(pinkThemeAd.getAdSize()));
			AdRequest adRequest3 = new AdRequest.Builder()
				  .build();
			pinkThemeAd.loadAd(adRequest3);
			}
		
			else if (prefs.getString("selected_theme", "themeBlack").equals("themeBlack")){
			// Black is also the result when no theme is stored. A stored value that matches no
			// branch leaves all four views visible and none loaded.
			grayThemeAd.setVisibility(View.GONE);
			chocoThemeAd.setVisibility(View.GONE);
			pinkThemeAd.setVisibility(View.GONE);
			
			Log.d("AdID", blackThemeAd.getAdUnitId());
			Log.d("sizeAD", String.valueOf(blackThemeAd.getAdSize()));
			AdRequest adRequest3 = new AdRequest.Builder()
				  .build();
			blackThemeAd.loadAd(adRequest3);
			}

	// End ADS		            

        patternsByButton = new SparseArray<String>();
        // Every pattern is converted once here from this device's Build values, so the stored
        // strings already suit the sender chosen below. Each code here starts 0000 006E 0000 0022,
        // which gives frequency 37683 on every button.
        patternsByButton.put(R.id.power,
                parseIrPattern("0000 006E 0000 0022 0153 00AA 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 05C4"));
        patternsByButton.put(R.id.mute,
                parseIrPattern("0000 006E 0000 0022 0153 00AA 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 05C4"));
        patternsByButton.put(R.id.input,
                parseIrPattern("0000 006E 0000 0022 0153 00AA 0014 003F 0014 003F 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 0014 0014 003F 0014 003F 0014 003F 0014 003F 0014 0014 0014 003F 0014 0014 0014 003F 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 0014 0014 003F 0014 05C4"));
        patternsByButton.put(R.id.options,
                parseIrPattern("0000 006E 0000 0022 0153 00AA 0014 003F 0014 003F 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 0014 0014 003F 0014 003F 0014 003F 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 05C4"));
        patternsByButton.put(R.id.num1,
                parseIrPattern("0000 006E 0000 0022 0153 00AA 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 05C4"));
        patternsByButton.put(R.id.num2,
                parseIrPattern("0000 006E 0000 0022 0153 00AA 0014 003F 0014 003F 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 0014 0014 003F 0014 003F 0014 0014 0014 0014 0014 0014 0014 003F 0014 0014 0014 003F 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 0014 0014 003F 0014 05C4"));
        patternsByButton.put(R.id.num3,
                parseIrPattern("0000 006E 0000 0022 0153 00AA 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 05C4"));
        // Some codes use 00A9 where others use 00AA, and 0014 where others use 0015. Each word is
        // converted on its own, so 00A9 becomes 169, or 4394 when scaled by 26.
        patternsByButton.put(R.id.num4,
                parseIrPattern("0000 006E 0000 0022 0153 00A9 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 05C4"));
        patternsByButton.put(R.id.num5,
                parseIrPattern("0000 006E 0000 0022 0153 00AA 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 05C4"));
        patternsByButton.put(R.id.num6,
                parseIrPattern("0000 006E 0000 0022 0153 00AA 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 05C4"));
        patternsByButton.put(R.id.num7,
                parseIrPattern("0000 006E 0000 0022 0153 00AA 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 05C4"));
        patternsByButton.put(R.id.num8,
                parseIrPattern("0000 006E 0000 0022 0153 00AA 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 05C4"));
        patternsByButton.put(R.id.num9,
                parseIrPattern("0000 006E 0000 0022 0153 00A9 0014 003F 0014 003F 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 0014 0014 003F 0014 003F 0014 003F 0014 003F 0014 0014 0014 0014 0014 0014 0014 003F 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 05C4"));
        patternsByButton.put(R.id.num0,
                parseIrPattern("0000 006E 0000 0022 0153 00AA 0014 003F 0014 003F 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 0014 0014 003F 0014 003F 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 05C4"));
        patternsByButton.put(R.id.last,
                parseIrPattern("0000 006E 0000 0022 0153 00AA 0014 003F 0014 003F 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 0014 0014 003F 0014 0014 0014 003F 0014 003F 0014 0014 0014 0014 0014 0014 0014 003F 0014 0014 0014 003F 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 05C4"));
        patternsByButton.put(R.id.away,
                parseIrPattern("0000 006E 0000 0022 0153 00A9 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 05C4"));
        patternsByButton.put(R.id.vol_up,
                parseIrPattern("0000 006E 0000 0022 0153 00AA 0014 003F 0014 003F 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 0014 0014 003F 0014 0014 0014 003F 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 0014 0014 003F 0014 0014 0014 003F 0014 05C4"));
        patternsByButton.put(R.id.vol_down,
                parseIrPattern("0000 006E 0000 0022 0153 00AA 0014 003F 0014 003F 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 0014 0014 0014 0014 0014 0014 003F 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 0014 0014 003F 0014 05C4"));
        patternsByButton.put(R.id.ch_up,
                parseIrPattern("0000 006E 0000 0022 0153 00AA 0014 003F 0014 003F 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 0014 0014 003F 0014 0014 0014 0014 0014 003F 0014 0014 0014 0014 0014 0014 0014 003F 0014 0014 0014 003F 0014 003F 0014 0014 0014 003F 0014 05C4"));
        patternsByButton.put(R.id.ch_down,
                parseIrPattern("0000 006E 0000 0022 0153 00AA 0014 003F 0014 003F 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 003F 0014 0014 0014 003F 0014 05C4"));
        patternsByButton.put(R.id.i_gear,
                parseIrPattern("0000 006E 0000 0022 0153 00AA 0014 003F 0014 003F 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 0014 0014 0014 0014 003F 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 0014 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 05C4"));
        patternsByButton.put(R.id.i_up,
                parseIrPattern("0000 006E 0000 0022 0153 00AA 0014 003F 0014 003F 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 0014 0014 003F 0014 0014 0014 003F 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 0014 0014 003F 0014 0014 0014 003F 0014 05C4"));
        patternsByButton.put(R.id.i_down,
                parseIrPattern("0000 006E 0000 0022 0153 00AA 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 05C4"));
        patternsByButton.put(R.id.exit,
                parseIrPattern("0000 006E 0000 0022 0153 00AA 0014 003F 0014 003F 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 0014 0014 0014 0014 0014 0014 003F 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 0014 0014 003F 0014 05C4"));
        patternsByButton.put(R.id.play,
                parseIrPattern("0000 006E 0000 0022 0153 00AA 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 05C4"));
        patternsByButton.put(R.id.pause,
                parseIrPattern("0000 006E 0000 0022 0153 00A9 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 05C4"));
        patternsByButton.put(R.id.stop,
                parseIrPattern("0000 006E 0000 0022 0153 00AA 0014 003F 0014 003F 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 003F 0014 05C4"));
        patternsByButton.put(R.id.rewind,
                parseIrPattern("0000 006E 0000 0022 0153 00AA 0014 003F 0014 003F 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 0014 0014 0014 0014 0014 0014 003F 0014 0014 0014 003F 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 0014 0014 003F 0014 0014 0014 003F 0014 05C4"));
        patternsByButton.put(R.id.forward,
                parseIrPattern("0000 006E 0000 0022 0153 00AA 0014 003F 0014 003F 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 0014 0014 003F 0014 003F 0014 003F 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 003F 0014 05C4"));

        // From KitKat on, ConsumerIrManager is used. Below it, the reflective irda service is
        // used, and only when the "irda" service exists.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT){
            initConsumerIr();
        }
        else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT && getSystemService("irda") != null) {
            initIrda();
            // This replaces the system-feature result: on these devices the emitter counts as
            // present exactly when write_irsend was found.
            hasIrEmitter = irsendMethod != null;
        }
    }

}
