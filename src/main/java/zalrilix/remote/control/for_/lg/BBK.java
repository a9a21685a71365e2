/*
 * An Android activity that turns taps on on-screen buttons into infrared signals and surrounds
 * them with theme-specific banner and interstitial ads. At creation it applies the saved theme,
 * inflates a two-page flipper layout, starts the ad loads, converts each stored hex code into a
 * comma-separated frequency-and-durations string keyed by button view id, and then prepares the
 * infrared path for the platform level. A tap reaches irSend, which on API 19 and above parses
 * that string into a frequency and an int array for ConsumerIrManager, and below 19 hands the
 * whole string to a write_irsend method found by reflection. The codesByViewId map, the
 * hasIrEmitter flag and the IR handles are shared state that onCreate must fill before any send,
 * and leaving by Back may show an interstitial first.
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

/**
 * All state lives in package-private fields that onCreate fills; the send methods use hasIrEmitter
 * and the IR handles without checking them, so they rely on onCreate having run to its end.
 */
public class BBK extends Activity {

    // Consumer API
    ConsumerIrManager consumerIrManager;
    // ---------------Pre-KitKat API (Irda)---------------
    // Irda API
    Object irdaService;
    /**
     * Set only by initIrda, and only when the service's class has a public write_irsend(String)
     * method; otherwise it stays null, and onCreate then sets hasIrEmitter to false.
     */
    Method irsendMethod;
    // Storage for button-id -> remote-code mapping
    SparseArray<String> codesByViewId;
    // IR Emitter available or not on device
    Boolean hasIrEmitter;
    // Ads-removed flag read from preferences (0 when ads are shown)
    int adsRemovedFlag;
    // Interstitial ADS
    InterstitialAd firstInterstitial, secondInterstitial, thirdInterstitial;
    // Banner ADS for Black Theme
    NativeExpressAdView blackThemeBanner;
    // Banner ADS for Pink Theme
    NativeExpressAdView pinkThemeBanner;
    // Banner ADS for Choco Theme
    NativeExpressAdView chocoThemeBanner;
    // Banner ADS for Gray Theme
    NativeExpressAdView grayThemeBanner;
    // Button that flips to the next page
    Button nextButton;
    // ViewFlipper to switch from first view to second
    ViewFlipper flipper;
    // Fade in and fade out animations
    Animation fadeInAnimation, fadeOutAnimation;

    int pendingCount = 0;

    /**
     * Used for API 19 and above. Looks up the string built by toPulseTimings for the clicked
     * view's id, takes the first value as the carrier frequency and passes the rest as pulse
     * durations to ConsumerIrManager.transmit.
     */
    @TargetApi(23)
    private void sendViaConsumerIr(View view) {
        // look up the pattern for the pressed button
        String pattern = codesByViewId.get(view.getId());
        // hasIrEmitter is a Boolean filled in onCreate and is unboxed here. An id with no entry on
        // a device with an emitter does nothing, while no emitter shows the toast even for an id
        // with no entry, since the else branch checks only the flag.
        if (pattern != null && hasIrEmitter) {

            // first entry is the frequency, the rest are the durations
            String[] strPattern = pattern.split(",");
            // toPulseTimings ends its string with a comma, but String.split drops trailing empty
            // strings, so "41451,546,546," splits into three fields and this array gets two
            // durations.
            int[] pulsesDurations = new int[strPattern.length - 1];

            for (int i = 0; i < pulsesDurations.length; i++) {
                // Offset by one because index 0 is the frequency. The fields are already decimal,
                // so parseInt reads base 10 and any other text throws a NumberFormatException that
                // nothing here catches.
                pulsesDurations[i] = Integer.parseInt(strPattern[i+1]);
                // Logs each duration on its own line under the PATTERN tag, so one press writes as
                // many log entries as the code has pulses.
                Log.d("PATTERN",Integer.toString(pulsesDurations[i]));
            }
                try {
                    // The frequency is parsed from the first field as a base-10 int. An
                    // IllegalArgumentException from transmit is caught and only printed, so a
                    // rejected send gives the user no feedback.
                    consumerIrManager.transmit(Integer.parseInt(strPattern[0]), pulsesDurations);
                    // Logged only after transmit returns without an exception.
                    Log.d("FREQ",strPattern[0]);
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                }

        } else if (!hasIrEmitter) {
            Toast.makeText(getApplicationContext(), getString(R.string.msg_page1_hasIrEmitter), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Used below API 19. Passes the whole stored string, frequency first and trailing comma
     * included, as the single String argument of the reflected write_irsend method on the object
     * initIrda stored. Null-code and no-emitter handling match sendViaConsumerIr.
     */
    private void sendViaIrda(View view) {
        // look up the pattern for the pressed button
        String pattern = codesByViewId.get(view.getId());
        if (pattern != null && hasIrEmitter) {
            try {
                // All three reflection failures, including an exception thrown inside write_irsend
                // itself and wrapped in InvocationTargetException, are printed and swallowed, so
                // the caller never learns that a send failed.
                irsendMethod.invoke(irdaService, pattern);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        } else if (!hasIrEmitter) {
            Toast.makeText(getApplicationContext(), getString(R.string.msg_page1_hasIrEmitter), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Each load helper builds a fresh default AdRequest. The onAdClosed listeners set in onCreate
     * call these helpers, so a new ad is fetched after each one is dismissed.
     */
    private void loadThirdInterstitial() {
        AdRequest interstitialRequest = new AdRequest.Builder().build();
        thirdInterstitial.loadAd(interstitialRequest);
    }

    private void showThirdInterstitial() {
        // Does nothing if the ad has not finished loading, so a call right after startup or after
        // a failed load passes silently.
        if (thirdInterstitial.isLoaded())
            thirdInterstitial.show();
    }

    private void loadFirstInterstitial() {
        AdRequest interstitialRequest = new AdRequest.Builder().build();
        firstInterstitial.loadAd(interstitialRequest);
    }

    /**
     * Same loaded check as the other show helpers; onBackPressed calls it when ads are not removed
     * and an emitter is present.
     */
    private void showFirstInterstitial() {

        if (firstInterstitial.isLoaded())
            firstInterstitial.show();
    }

    private void loadSecondInterstitial() {
        AdRequest interstitialRequest = new AdRequest.Builder().build();
        secondInterstitial.loadAd(interstitialRequest);
    }

    /**
     * Same loaded check; the page-one button wired in onCreate triggers it.
     */
    private void showSecondInterstitial() {

        if (secondInterstitial.isLoaded())
            secondInterstitial.show();
    }

    // Convert a Pronto hex code into "frequency,duration,duration,...,"
    // The durations are converted depending on the platform version.
    protected String toPulseTimings(String prontoHex) {
        // Needs at least four space-separated hex tokens: fewer makes remove(0) throw
        // IndexOutOfBoundsException, and a non-hex token makes parseInt throw
        // NumberFormatException, both during onCreate here. The list is copied out of
        // Arrays.asList because that fixed-size view does not support remove.
        List tokens = new ArrayList<>(Arrays.asList(prontoHex.split(" ")));
        tokens.remove(0);
        // Parsed as base 16 and kept aside. It is put back at the front only after the loop, so
        // the loop converts durations alone.
        int freqWord = Integer.parseInt((String) tokens.remove(0), 16);
        // The two length tokens are not used to split or check what remains; every remaining token
        // is treated as one duration.
        tokens.remove(0);
        tokens.remove(0);

        // First token is dropped, second is the frequency code,
        // third and fourth (sequence lengths) are dropped as well.

        for (int i = 0; i < tokens.size(); i++) {
            // On API 19 before 4.4.3, and below 19 on non-HTC devices, each duration is only
            // converted from hex to decimal, so it stays a count of carrier cycles. For example,
            // 0x15 becomes 21.
            if (Build.VERSION.SDK_INT == 19 && Build.VERSION.RELEASE.compareTo("4.4.3") < 0) {
                // The release is compared as text, so "4.4.2" and "4.4" both sort before "4.4.3"
                // and take this branch, while "4.4.3" and "4.4.4" fall through to the multiplying
                // branch.
                tokens.set(i, Integer.toString(Integer.parseInt((String) tokens.get(i), 16)));
            } else if (Build.VERSION.SDK_INT >= 19 || Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
                // Reached on API 19 from release 4.4.3 on, on every higher API, and on HTC devices
                // below 19. Each hex duration is multiplied by 26, so 0x15 (21) becomes 546. A
                // four-digit token stays well inside int range, at most 0xFFFF × 26 = 1,703,910.
                tokens.set(i, Integer.toString(Integer.parseInt((String) tokens.get(i), 16) * 26));
            } else {
                tokens.set(i, Integer.toString(Integer.parseInt((String) tokens.get(i), 16)));
            }
        }

        // Inserted at index 0 so the frequency leads the list, and the cast truncates toward zero.
        // For a frequency word of 100, 100 × 0.241246 = 24.1246 and 1000000 / 24.1246 ≈ 41451.46,
        // stored as "41451". A word of zero divides by 0.0, giving Infinity, which the int cast
        // turns into Integer.MAX_VALUE.
        tokens.add(0, Integer.toString((int) (1000000 / (freqWord * 0.241246))));
        String pattern = "";
        String temp = "";
        Iterator itr = tokens.iterator();
        // Appends each token followed by a comma, so the result always ends with one;
        // ["41451","546","546"] becomes "41451,546,546,". sendViaConsumerIr's split ignores that
        // last comma, and sendViaIrda passes it on unchanged.
        while(itr.hasNext()){
            temp = (String)itr.next();
            pattern = pattern + temp + ",";
        }

        return pattern;
    }

    /**
     * Called from onCreate only when SDK_INT is 19 or higher; stores the system's
     * ConsumerIrManager for sendViaConsumerIr to use.
     */
    @TargetApi(23)
    public void initConsumerIr() {
        consumerIrManager = (ConsumerIrManager) getSystemService(
                Context.CONSUMER_IR_SERVICE);
    }

    // Reflection on the irda system service
    public void initIrda() {
        // This looks up the service by the name "irda" rather than by a Context constant. onCreate
        // calls this only below API 19 and only when that service exists.
        irdaService = getSystemService("irda");
        Class irdaServiceClass = irdaService.getClass();
        Class[] argString = new Class[]{String.class};
        try {
            // getMethod finds only public methods, here one taking exactly one String parameter.
            // On failure the trace is printed and irsendMethod keeps its previous value, which is
            // null on the first call.
            irsendMethod = irdaServiceClass.getMethod("write_irsend", argString);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
    }

    /**
     * Picks the send path by the same API-19 threshold that onCreate used when preparing the IR
     * handles, so the handle each path needs was set up there.
     */
    public void irSend(View view) {
        if (Build.VERSION.SDK_INT >= 19) {
            sendViaConsumerIr(view);
        } else {
            sendViaIrda(view);
        }
    }

    /**
     * Calls super first, then may show an interstitial, then calls finish(). With ads not removed
     * and an emitter present it tries the first interstitial. Without an emitter it tries the
     * third one whatever adsRemovedFlag holds. With ads removed and an emitter present it shows
     * none.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();

        if (adsRemovedFlag == 0 && hasIrEmitter)
            showFirstInterstitial();
        else if (!hasIrEmitter) {
            showThirdInterstitial();
        }
        finish();
    }

    /**
     * The theme and requested orientation are applied before super.onCreate and setContentView, so
     * views are inflated with the chosen style. The selected_theme value defaults to themeBlack; a
     * stored value matching none of the four names sets no theme here and, further down, hides no
     * banner and loads none.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // Depending on the saved variable string of "SelectThemePrefsFile" sets the appropriate theme
        SharedPreferences selectThemePreference = getSharedPreferences("SelectThemePrefsFile", 0);


        if (selectThemePreference.getString("selected_theme", "themeBlack").equals("themeChoco")) {
            setTheme(R.style.IR_Choco_Theme);
        } else if (selectThemePreference.getString("selected_theme", "themeBlack").equals("themeGray")) {
            setTheme(R.style.IR_Gray_Theme);
        } else if (selectThemePreference.getString("selected_theme", "themeBlack").equals("themePink")) {
            setTheme(R.style.IR_Pink_Theme);
        } else if (selectThemePreference.getString("selected_theme", "themeBlack").equals("themeBlack")) {
            setTheme(R.style.IR_Black_Theme);
        }

        // get device screen size and if it is large then force landscape
        int size = getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;

        // screenLayout is masked to its size bits, and only the exact LARGE size is forced to
        // landscape; XLARGE and smaller screens keep their default orientation.
        if (size == Configuration.SCREENLAYOUT_SIZE_LARGE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

        }

        super.onCreate(savedInstanceState);

        setContentView(R.layout.ir_activity);

        nextButton = (Button) findViewById(R.id.page0_next_button);

        flipper = (ViewFlipper) findViewById(R.id.flipper);

        fadeInAnimation = AnimationUtils.loadAnimation(this, android.R.anim.fade_in);

        fadeOutAnimation = AnimationUtils.loadAnimation(this, android.R.anim.fade_out);

        flipper.setInAnimation(fadeInAnimation);

        flipper.setOutAnimation(fadeOutAnimation);

        // The next button only advances the flipper. showNext wraps from the last child back to
        // the first, and the fade animations set just above play on each change.
        nextButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                flipper.showNext();
            }
        });

        // All four theme banners are looked up here; the theme block further down hides three of
        // them and requests an ad only for the one that matches.
        blackThemeBanner = (NativeExpressAdView) findViewById(R.id.black_ad);
        chocoThemeBanner = (NativeExpressAdView) findViewById(R.id.choco_ad);
        grayThemeBanner = (NativeExpressAdView) findViewById(R.id.gray_ad);
        pinkThemeBanner = (NativeExpressAdView) findViewById(R.id.pink_ad);

        // Starts from the system feature flag. Below API 19 it is overwritten at the end of
        // onCreate when the irda service exists.
        hasIrEmitter = getApplicationContext().getPackageManager().
                hasSystemFeature(PackageManager.FEATURE_CONSUMER_IR);
        // Any value other than 0 under noAds_KEY suppresses only the first interstitial on Back;
        // the second and third interstitials and the banners do not check it.
        adsRemovedFlag = getSharedPreferences("noAds_KEY_SP", 0).getInt("noAds_KEY", 0);

        // Loaded at once, then given a listener that reloads it after each close. onBackPressed
        // tries this one when the device has no emitter.
        thirdInterstitial = new InterstitialAd(this);
        thirdInterstitial.setAdUnitId(getString(R.string.admob_third_interstitial));
        AdRequest interstitialRequest = new AdRequest.Builder().build();
        thirdInterstitial.loadAd(interstitialRequest);
        thirdInterstitial.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                loadThirdInterstitial();
            }
        });

        // The second interstitial is shown from this page-one button whether or not ads are
        // removed, and only once it has finished loading.
        final Button openButton = (Button) findViewById(R.id.page1_third_button);

        secondInterstitial = new InterstitialAd(this);
        secondInterstitial.setAdUnitId(getString(R.string.admob_second_interstitial));

        loadSecondInterstitial();

        secondInterstitial.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                loadSecondInterstitial();
            }
        });

        openButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                showSecondInterstitial();
            }
        });

        // The first interstitial follows the same load-then-reload-on-close pattern and is shown
        // only from onBackPressed.
        firstInterstitial = new InterstitialAd(this);
        firstInterstitial.setAdUnitId(getString(R.string.admob_first_interstitial));

        loadFirstInterstitial();

        firstInterstitial.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                loadFirstInterstitial();
            }
        });

        // Each branch hides the other three banners with GONE, logs the unit id and size of the
        // kept one, and loads it with a default request. The kept banner keeps whatever visibility
        // the layout gave it.
        if (selectThemePreference.getString("selected_theme", "themeBlack").equals("themeChoco")) {
            blackThemeBanner.setVisibility(View.GONE);
            grayThemeBanner.setVisibility(View.GONE);
            pinkThemeBanner.setVisibility(View.GONE);
            Log.d("AdID", chocoThemeBanner.getAdUnitId());
            Log.d("sizeAD", String.valueOf(chocoThemeBanner.getAdSize()));
            AdRequest adRequest = new AdRequest.Builder().build();
            chocoThemeBanner.loadAd(adRequest);
        } else if (selectThemePreference.getString("selected_theme", "themeBlack").equals("themeGray")) {
            blackThemeBanner.setVisibility(View.GONE);
            chocoThemeBanner.setVisibility(View.GONE);
            pinkThemeBanner.setVisibility(View.GONE);
            Log.d("AdID", grayThemeBanner.getAdUnitId());
            Log.d("sizeAD", String.valueOf(grayThemeBanner.getAdSize()));
            AdRequest adRequest = new AdRequest.Builder().build();
            grayThemeBanner.loadAd(adRequest);
        } else if (selectThemePreference.getString("selected_theme", "themeBlack").equals("themePink")) {
            blackThemeBanner.setVisibility(View.GONE);
            grayThemeBanner.setVisibility(View.GONE);
            chocoThemeBanner.setVisibility(View.GONE);
            Log.d("AdID", pinkThemeBanner.getAdUnitId());
            Log.d("sizeAD", String.valueOf(pinkThemeBanner.getAdSize()));
            AdRequest adRequest = new AdRequest.Builder().build();
            pinkThemeBanner.loadAd(adRequest);
        } else if (selectThemePreference.getString("selected_theme", "themeBlack").equals("themeBlack")) {
            chocoThemeBanner.setVisibility(View.GONE);
            grayThemeBanner.setVisibility(View.GONE);
            pinkThemeBanner.setVisibility(View.GONE);
            Log.d("AdID", blackThemeBanner.getAdUnitId());
            Log.d("sizeAD", String.valueOf(blackThemeBanner.getAdSize()));
            AdRequest adRequest = new AdRequest.Builder().build();
            blackThemeBanner.loadAd(adRequest);
        }

        // Define mappings from button-id -> code
        codesByViewId = new SparseArray<>();
        // Each code is converted once here, so the parsing cost and any exception from a malformed
        // code come at startup rather than on a tap. SparseArray.put replaces an earlier entry
        // with the same key, so a later put for an id already used would overwrite that id's
        // string.
        codesByViewId.put(
                R.id.button_tv_on_off, toPulseTimings("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        codesByViewId.put(
                R.id.button_tv_mute, toPulseTimings("0000 006D 0022 0002 0155 00AC 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0627 0155 0055 0015 0E4C"));
        codesByViewId.put(
                R.id.button_tv_input, toPulseTimings("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        codesByViewId.put(
                R.id.button_tv_source, toPulseTimings("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0627 0155 0055 0015 0E4C"));
        codesByViewId.put(
                R.id.button_tv_vol_up, toPulseTimings("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0626 0155 0055 0015 0E4C"));
        codesByViewId.put(
                R.id.button_tv_vol_down, toPulseTimings("0000 006D 0022 0002 0155 00AC 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0627 0155 0055 0015 0E4C"));
        codesByViewId.put(
                R.id.button_tv_chan_up, toPulseTimings("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0627 0155 0055 0015 0E4C"));
        codesByViewId.put(
                R.id.button_tv_chan_down, toPulseTimings("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0626 0155 0055 0015 0E4C"));
        codesByViewId.put(
                R.id.button_tv_back, toPulseTimings("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0626 0155 0055 0015 0E4C"));
        codesByViewId.put(
                R.id.button_tv_exit, toPulseTimings("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0627 0155 0055 0015 0E4C"));
        codesByViewId.put(
                R.id.button_tv_chan_up_key2, toPulseTimings("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0627 0155 0055 0015 0E4C"));
        codesByViewId.put(
                R.id.button_tv_chan_down_key2, toPulseTimings("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0626 0155 0055 0015 0E4C"));
        codesByViewId.put(
                R.id.button_tv_back_key2, toPulseTimings("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0627 0155 0055 0015 0E4C"));
        codesByViewId.put(
                R.id.button_tv_exit_key2, toPulseTimings("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0627 0155 0055 0015 0E4C"));
        codesByViewId.put(
                R.id.button_tv_mute_key2, toPulseTimings("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0627 0156 0055 0015 0E4C"));
        codesByViewId.put(
                R.id.button_tv_input_key2, toPulseTimings("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0627 0155 0055 0015 0E4C"));
        codesByViewId.put(
                R.id.button_tv_on_off_key2, toPulseTimings("0000 006D 0022 0002 0155 00AC 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0627 0155 0055 0015 0E4C"));
        codesByViewId.put(
                R.id.button_tv_source_key2, toPulseTimings("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0626 0155 0055 0015 0E4C"));
        codesByViewId.put(
                R.id.button_tv_vol_down_key2, toPulseTimings("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0627 0155 0055 0015 0E4C"));
        codesByViewId.put(
                R.id.button_tv_vol_up_key2, toPulseTimings("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0627 0155 0055 0015 0E4C"));
        codesByViewId.put(
                R.id.button_tv_back_key3, toPulseTimings("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0626 0155 0055 0015 0E4C"));
        codesByViewId.put(
                R.id.button_tv_chan_down_key3, toPulseTimings("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0627 0155 0055 0015 0E4C"));
        codesByViewId.put(
                R.id.button_tv_chan_up_key3, toPulseTimings("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0627 0155 0055 0015 0E4C"));
        codesByViewId.put(
                R.id.button_tv_exit_key3, toPulseTimings("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0626 0155 0055 0015 0E4C"));
        codesByViewId.put(
                R.id.button_tv_input_key3, toPulseTimings("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0627 0155 0055 0015 0E4C"));
        codesByViewId.put(
                R.id.button_tv_mute_key3, toPulseTimings("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));
        codesByViewId.put(
                R.id.button_tv_on_off_key3, toPulseTimings("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));
        codesByViewId.put(
                R.id.button_tv_source_key3, toPulseTimings("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));
        // Last entry. A button whose id was not put here makes the send methods find null and do
        // nothing when an emitter is present.
        codesByViewId.put(
                R.id.button_tv_vol_down_key3, toPulseTimings("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));

        // Initialize appropriate command apis depending on device
        if (Build.VERSION.SDK_INT >= 19) {
            // This runs after the mapping is built. Below API 19 without the "irda" service or its
            // write_irsend method, sendViaIrda shows the no-emitter message instead.
            initConsumerIr();
        } else if (Build.VERSION.SDK_INT < 19 && getSystemService("irda") != null) {
            // Reached only when getSystemService returned a non-null object for "irda", which
            // initIrda needs before it calls getClass on it.
            initIrda();
            // Overwrites the package-manager result from earlier, so on this path the flag depends
            // only on whether write_irsend was found.
            hasIrEmitter = irsendMethod != null;
        }
    }
}
