/*
 * Turns the phone's infrared emitter into a TV remote screen. onCreate converts hex IR codes into
 * comma-separated pulse strings, stores them in patterns keyed by view id, and sets up a
 * transmitter chosen by API level. irSend takes a view, looks up that view's string, and sends it
 * through ConsumerIrManager on API 19 and later, or through a reflected write_irsend method on an
 * older irda service. hasConsumerIr is shared by both send paths and onBackPressed; it decides
 * whether a code is sent, whether a not-supported toast appears, and which interstitial is shown.
 * onCreate also applies the stored theme, shows only the banner matching it, preloads three
 * self-reloading interstitials, and lets a button page through a ViewFlipper.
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
import java.util.List;

/**
 * All state is filled in onCreate; the send methods and onBackPressed rely on patterns,
 * hasConsumerIr and the transmitter fields having been set there.
 */
public class AtecTV extends Activity {

    /**
     * Read from the noAds_KEY preference in onCreate, defaulting to 0; only onBackPressed checks
     * it, where 0 allows interstitial 2 to be shown.
     */
    int noAds;

    /**
     * One banner per theme; onCreate sets the three that don't match the stored theme to GONE and
     * sends an ad request only to the remaining one.
     */
    NativeExpressAdView bannerAdBlack;
    NativeExpressAdView bannerAdChoco;
    NativeExpressAdView bannerAdGray;
    NativeExpressAdView bannerAdPink;

    /**
     * Each is created and loaded in onCreate and reloads in its own onAdClosed listener, so a
     * later show call can find a fresh ad. Interstitial 1 is shown by the exit button, 2 and 3 by
     * onBackPressed.
     */
    InterstitialAd interstitialAd1;
    InterstitialAd interstitialAd2;
    InterstitialAd interstitialAd3;

    Button nextButton;
    ViewFlipper flipper;
    Animation inAnimation;
    Animation outAnimation;
    int index = 0;

    /**
     * Both are set only by initIrda: the reflected write_irsend method and the irda service object
     * it is invoked on.
     */
    Method irsendMethod;
    /**
     * Maps a view id to its pulse string from toPulseString; a view id with no entry yields null,
     * and then neither send path transmits.
     */
    SparseArray<String> patterns;
    /**
     * Set by initConsumerIr on API 19 and later; only transmitWithConsumerIr uses it.
     */
    ConsumerIrManager consumerIrManager;
    Object irdaService;

    /**
     * Boxed, so each == true or == false test unboxes it; onCreate always assigns it before
     * anything reads it. On API 19 and later it holds the FEATURE_CONSUMER_IR flag; below 19 with
     * an irda service, it is replaced by whether write_irsend was found.
     */
    Boolean hasConsumerIr;

    /**
     * Splits the stored string on commas: element 0 is the carrier frequency in hertz, and the
     * rest become the alternating on/off durations given to transmit. The trailing comma left by
     * toPulseString adds no empty element, since String.split drops trailing empty strings. On a
     * device taking the ×26 branch, a string such as "38028,8892,4446,..." gives frequency 38028
     * and a pattern starting 8892, 4446.
     */
    @TargetApi(Build.VERSION_CODES.M)
    private void transmitWithConsumerIr(View view) {
        int frequency, i;
        String tempPatternString;
        String[] arrPattern;
        tempPatternString = patterns.get(view.getId());
        // With hardware present but no entry for this view, neither branch runs and the click is
        // silently ignored.
        if (tempPatternString != null && hasConsumerIr == true) {
            arrPattern = tempPatternString.split(",");
            // One slot fewer than the split array, because element 0 is the frequency rather than
            // a duration.
            int[] pattern = new int[arrPattern.length - 1];
            for (i = 0; i < pattern.length; i++) {
                // These parses sit outside the try, so a malformed duration word throws out of the
                // method instead of reaching the catch below.
                pattern[i] = Integer.parseInt(arrPattern[i + 1]);
                Log.d("PATTERN", Integer.toString(pattern[i]));
            }
            try {
                // NumberFormatException extends IllegalArgumentException, so a bad frequency is
                // caught by the same handler as an IllegalArgumentException from transmit.
                frequency = Integer.parseInt(arrPattern[0]);
                consumerIrManager.transmit(frequency, pattern);
                Log.d("FREQ", arrPattern[0]);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }else if(hasConsumerIr == false){
            // Shown only when hasConsumerIr is false; a missing pattern alone never produces it.
            Toast.makeText(getApplicationContext(), getString(R.string.hwNotSupport), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Passes the whole stored string unchanged, frequency first and with its trailing comma, as
     * the single argument of write_irsend; unlike the ConsumerIr path, it does no splitting or
     * parsing.
     */
    private void transmitWithIrda(View view){
        String tempPatternString;
        tempPatternString = patterns.get(view.getId());
        if (tempPatternString != null && hasConsumerIr == true) {
            try {
                // irsendMethod and irdaService are set only by initIrda, and onCreate calls that
                // only below API 19 when the irda service exists. hasConsumerIr is then true only
                // if irsendMethod was found, so the check above keeps this call to that case.
                irsendMethod.invoke(irdaService, tempPatternString);
            } catch (IllegalArgumentException e) {
                // Reflection failures and exceptions thrown inside write_irsend are only printed,
                // so a failed send gives the user no feedback.
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        } else if(hasConsumerIr == false){
            Toast.makeText(getApplicationContext(), getString(R.string.hwNotSupport), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Called from interstitial 3's onAdClosed listener, so an ad that was just shown is replaced
     * by a newly requested one.
     */
    private void loadInterstitial3() {
        // Request a new interstitial ad
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        interstitialAd3.loadAd(adRequest);
    }

    /**
     * Does nothing while no ad is loaded (still loading, or the last request failed), so
     * onBackPressed never waits on it.
     */
    private void showInterstitial3() {
        // Show the ad if it's ready
        if (interstitialAd3.isLoaded()) {
            interstitialAd3.show();
        }
    }

    /**
     * Used both for the first load in onCreate and for the reload after each close.
     */
    private void loadInterstitial2() {
        // Request a new interstitial ad
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        interstitialAd2.loadAd(adRequest);
    }

    /**
     * Skipped when nothing is loaded; onBackPressed finishes the activity either way.
     */
    private void showInterstitial2() {
        // Show the ad if it's ready
        if (interstitialAd2.isLoaded()) {
            interstitialAd2.show();
        }
    }

    /**
     * Same load-on-create and reload-on-close cycle as the other two interstitials, for the exit
     * button's ad.
     */
    private void loadInterstitial1() {
        // Request a new interstitial ad
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        interstitialAd1.loadAd(adRequest);
    }

    /**
     * A tap on the exit button before the first load completes shows nothing.
     */
    private void showInterstitial1() {
        // Show the ad if it's ready
        if (interstitialAd1.isLoaded()) {
            interstitialAd1.show();
        }
    }

    // Converts a Pronto hex code into "frequency,pulse,pulse,..." form
    protected String toPulseString(String irCode) {
        String[] irCodeSplit;
        List<String> irCodes;
        int frequency, i;
        // Words must be separated by single spaces; a leading or doubled space adds an empty word
        // and shifts every field after it, so the wrong word would be parsed as the frequency.
        irCodeSplit = irCode.split(" ");
        irCodes = new ArrayList<String>(Arrays.asList(irCodeSplit));
        // The first word is discarded; the conversion never reads it.
        irCodes.remove(0);
        // The second word, parsed as hex, is the divisor word for the carrier frequency computed
        // at the end; "006D" gives 109.
        frequency = Integer.parseInt(irCodes.remove(0).toString(), 16);
        // The third and fourth words are dropped too, leaving the list with only the duration
        // words the loop converts.
        irCodes.remove(0);
        irCodes.remove(0);
        for (i = 0; i < irCodes.size(); i++) {
            // On API 19 before Android 4.4.3 each pulse stays a count of carrier cycles, only
            // turned from hex to decimal. On Android 4.4.3 and later, or on HTC devices, it is
            // scaled by 26 to give microseconds, roughly one cycle near 38 kHz. For example "0015"
            // gives 21 on API 19 before 4.4.3 and 546 from 4.4.3 on. On any other device below
            // API 19 it is only turned into decimal.
            if (Build.VERSION.SDK_INT == 19
                    && Build.VERSION.RELEASE.compareTo("4.4.3") < 0) {
                // RELEASE is compared as a string, so "4.4.2" and also plain "4.4" sort before
                // "4.4.3" and take this unscaled branch.
                irCodes.set(i, Integer.toString(Integer.parseInt(irCodes
                        .get(i).toString(), 16)));
            }else if(Build.VERSION.SDK_INT >= 19 || Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
                irCodes.set(i, Integer.toString(Integer.parseInt(irCodes
                        .get(i).toString(), 16) * 26));
            } else {
                irCodes.set(i, Integer.toString(Integer.parseInt(irCodes
                        .get(i).toString(), 16)));
            }
        }
        // Puts the carrier in hertz at index 0 as 1000000 / (word × 0.241246), truncated by the
        // int cast: 109 gives 1000000 / 26.2958, about 38028. transmitWithConsumerIr reads it back
        // from arrPattern[0].
        irCodes.add(0, Integer.toString((int) (1000000.0 / (frequency * 0.241246))));
        String temp_form = "";

        // Every element, the last included, is followed by a comma, so the result always ends with
        // ",".
        for (String itr : irCodes) {
            temp_form += itr + ",";
        }

        return temp_form;
    }

    /**
     * Only fetches the service; hardware presence is still judged by hasConsumerIr from onCreate.
     */
    @TargetApi(Build.VERSION_CODES.M)
    public void initConsumerIr() {
        consumerIrManager = (ConsumerIrManager) getSystemService(Context.CONSUMER_IR_SERVICE);
    }

    /**
     * Looks up a public write_irsend(String) on the runtime class of the "irda" service. onCreate
     * calls this only after getSystemService("irda") returned non-null, which the getClass call
     * relies on. If the method is missing, irsendMethod stays null, and onCreate then sets
     * hasConsumerIr to false.
     */
    public void initIrda() {
        irdaService = getSystemService("irda");
        Class irdaClass = irdaService.getClass();
        Class[] paramTypes = {String.class};
        try {
            irsendMethod = irdaClass.getMethod("write_irsend", paramTypes);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses the same API-level split as the setup at the end of onCreate, so each path reads only
     * the fields that onCreate initialized for that level.
     */
    public void irSend(View view) {
        if (Build.VERSION.SDK_INT >= 19) {
            transmitWithConsumerIr(view);
        } else {
            transmitWithIrda(view);
        }
    }

    /**
     * Picks the interstitial from noAds and hasConsumerIr. With noAds 0 and IR hardware it shows
     * ad 2. Without hardware it shows ad 3, whatever noAds holds. With a nonzero noAds and
     * hardware it shows none. Each show call does nothing if its ad isn't loaded.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if (noAds == 0 && hasConsumerIr == true) {
            showInterstitial2();
        }else if(hasConsumerIr == false){
            showInterstitial3();
        }
        finish();
    }

    /**
     * setTheme runs before super.onCreate and setContentView so that the inflated layout picks up
     * the theme. The transmitter setup at the end runs after hasConsumerIr has its default from
     * the feature flag, which that setup may overwrite.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        SharedPreferences settings = getSharedPreferences("SelectThemePrefsFile", MODE_PRIVATE); // 0 - for private mode
        // A stored value other than these four names leaves the activity's declared theme in place
        // and, further down, loads no banner at all.
        if (settings.getString("selected_theme", "themeBlack").equals("themeChoco")) {
            setTheme(R.style.ThemeChoco);
        } else if (settings.getString("selected_theme", "themeBlack").equals("themeGray")) {
            setTheme(R.style.ThemeGray);
        } else if (settings.getString("selected_theme", "themeBlack").equals("themePink")) {
            setTheme(R.style.ThemePink);
        } else if (settings.getString("selected_theme", "themeBlack").equals("themeBlack")) {
            setTheme(R.style.ThemeBlack);
        }

        // Only SIZE_LARGE exactly is forced to landscape; XLARGE and smaller sizes keep the
        // default orientation.
        if ((this.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE) {
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.remote_atec);

        nextButton = (Button) findViewById(R.id.nextBtn);
        flipper = (ViewFlipper) findViewById(R.id.flipper);
        inAnimation = AnimationUtils.loadAnimation(this,
                android.R.anim.fade_in);
        outAnimation = AnimationUtils.loadAnimation(this,
                android.R.anim.fade_out);
        flipper.setInAnimation(inAnimation);
        flipper.setOutAnimation(outAnimation);
        // Each tap advances one child; ViewFlipper wraps from the last child back to the first.
        nextButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                flipper.showNext();
            }
        });

        bannerAdBlack = (NativeExpressAdView)findViewById(R.id.adViewBlack);
        bannerAdChoco = (NativeExpressAdView)findViewById(R.id.adViewChoco);
        bannerAdGray = (NativeExpressAdView)findViewById(R.id.adViewGray);
        bannerAdPink = (NativeExpressAdView)findViewById(R.id.adViewPink);

        // The default for hasConsumerIr on every API level; below 19, when the irda service
        // exists, the end of onCreate overwrites it.
        hasConsumerIr = getApplicationContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CONSUMER_IR);

        SharedPreferences settings2 = getSharedPreferences("noAds_KEY_SP", MODE_PRIVATE); // 0 - for private mode
        // Restore preferences
        noAds = settings2.getInt("noAds_KEY", 0);

        // Interstitial 3 issues its first request inline here and attaches its listener after
        // loadAd, while the other two go through their load helpers.
        interstitialAd3 = new InterstitialAd(this);
        interstitialAd3.setAdUnitId(getString(R.string.interstitial_full_screen5));
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        interstitialAd3.loadAd(adRequest);
        // Reloads after each close so that the next back press can show an ad again.
        interstitialAd3.setAdListener(new AdListener() {
            public void onAdClosed() {
                loadInterstitial3();
            }
        });

        Button exitBtn = (Button) findViewById(R.id.exitBtn);

        // CREATE AN INTERSTITIAL AD
        interstitialAd1 = new InterstitialAd(this);
        interstitialAd1.setAdUnitId(getString(R.string.interstitial_full_screen4));

        loadInterstitial1();
        interstitialAd1.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                loadInterstitial1();
            }
        });

        // The exit button's only action is to show interstitial 1 when it is loaded.
        exitBtn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                showInterstitial1();
            }
        });

        interstitialAd2 = new InterstitialAd(this);
        interstitialAd2.setAdUnitId(getString(R.string.interstitial_full_screen1));

        loadInterstitial2();
        // Keeps interstitial 2 ready for the next back press after it has been shown.
        interstitialAd2.setAdListener(new AdListener() {
            public void onAdClosed() {
                loadInterstitial2();
            }
        });

        // Repeats the theme lookup from the top: exactly one banner stays visible and gets an ad
        // request, and the other three are set GONE so they take no layout space.
        if (settings.getString("selected_theme", "themeBlack").equals("themeChoco")) {
            bannerAdBlack.setVisibility(View.GONE);
            bannerAdGray.setVisibility(View.GONE);
            bannerAdPink.setVisibility(View.GONE);

            // Logs the ad unit id and size configured in the layout for the banner about to load.
            Log.d("AdID", bannerAdChoco.getAdUnitId());
            Log.d("sizeAD", String.valueOf(bannerAdChoco.getAdSize()));

            AdRequest request = new AdRequest.Builder()
                    .build();
            bannerAdChoco.loadAd(request);
        }else if(settings.getString("selected_theme", "themeBlack").equals("themeGray")){
            bannerAdBlack.setVisibility(View.GONE);
            bannerAdChoco.setVisibility(View.GONE);
            bannerAdPink.setVisibility(View.GONE);

            Log.d("AdID", bannerAdGray.getAdUnitId());
            Log.d("sizeAD", String.valueOf(bannerAdGray.getAdSize()));

            AdRequest request = new AdRequest.Builder()
                    .build();
            bannerAdGray.loadAd(request);
        }else if(settings.getString("selected_theme", "themeBlack").equals("themePink")){
            bannerAdBlack.setVisibility(View.GONE);
            bannerAdGray.setVisibility(View.GONE);
            bannerAdChoco.setVisibility(View.GONE);

            Log.d("AdID", bannerAdPink.getAdUnitId());
            Log.d("sizeAD", String.valueOf(bannerAdPink.getAdSize()));

            AdRequest request = new AdRequest.Builder()
                    .build();
            bannerAdPink.loadAd(request);
        }else if(settings.getString("selected_theme", "themeBlack").equals("themeBlack")) {
            bannerAdChoco.setVisibility(View.GONE);
            bannerAdGray.setVisibility(View.GONE);
            bannerAdPink.setVisibility(View.GONE);

            Log.d("AdID", bannerAdBlack.getAdUnitId());
            Log.d("sizeAD", String.valueOf(bannerAdBlack.getAdSize()));

            AdRequest request = new AdRequest.Builder()
                    .build();
            bannerAdBlack.loadAd(request);
        }
        // Each entry is converted once here, so the scaling branch taken in toPulseString stays
        // fixed for the activity's lifetime.
        patterns = new SparseArray<String>();


        // Every code in this table uses frequency word 006D, so every stored string begins with
        // 38028.
        patterns.put(R.id.powerOn,
                toPulseString("0000 006D 0022 0002 0156 00AB 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 05FE 0156 0055 0015 0E50"));

        patterns.put(R.id.chPlus,
                toPulseString("0000 006D 0022 0002 0156 00AB 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 05FF 0156 0055 0015 0E51"));

        patterns.put(R.id.chMinus,
                toPulseString("0000 006D 0022 0002 0157 00AB 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 05FE 0157 0055 0015 0E50"));

        patterns.put(R.id.volPlus,
                toPulseString("0000 006D 0022 0002 0156 00AC 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 05FF 0156 0055 0015 0E51"));

        patterns.put(R.id.volMinus,
                toPulseString("0000 006D 0022 0002 0156 00AB 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 05FE 0156 0055 0015 0E51"));

        patterns.put(R.id.mute,
                toPulseString("0000 006D 0022 0002 0156 00AB 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 05FF 0156 0055 0015 0E51"));

        // From here on, entries are keyed by literal integers instead of R.id names; a view
        // matches only when its getId() returns that exact number.
        patterns.put(2131755299,
                toPulseString("0000 006D 0022 0002 0156 00AB 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 05FE 0156 0055 0015 0E51"));

        patterns.put(2131755300,
                toPulseString("0000 006D 0022 0002 0156 00AB 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 05FE 0156 0055 0015 0E51"));

        patterns.put(2131755301,
                toPulseString("0000 006D 0022 0002 0156 00AB 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 05FF 0156 0055 0015 0E51"));

        patterns.put(2131755302,
                toPulseString("0000 006D 0022 0002 0156 00AB 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 05FE 0156 0055 0015 0E51"));

        patterns.put(2131755303,
                toPulseString("0000 006D 0022 0002 0156 00AB 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 05FE 0156 0055 0015 0E51"));

        patterns.put(2131755304,
                toPulseString("0000 006D 0022 0002 0156 00AC 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 05FF 0156 0055 0015 0E51"));

        patterns.put(2131755306,
                toPulseString("0000 006D 0022 0002 0156 00AB 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 05FE 0156 0055 0015 0E51"));

        patterns.put(2131755305,
                toPulseString("0000 006D 0022 0002 0156 00AC 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 05FF 0156 0055 0015 0E51"));

        patterns.put(2131755307,
                toPulseString("0000 006D 0022 0002 0157 00AB 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 05FE 0157 0055 0015 0E51"));

        patterns.put(2131755309,
                toPulseString("0000 006D 0022 0002 0156 00AB 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 05FF 0156 0055 0015 0E51"));

        patterns.put(2131755316,
                toPulseString("0000 006D 0022 0002 0156 00AB 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 05FE 0156 0055 0015 0E51"));

        patterns.put(2131755310,
                toPulseString("0000 006D 0022 0002 0156 00AB 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 05FE 0156 0055 0015 0E51"));

        patterns.put(2131755317,
                toPulseString("0000 006D 0022 0002 0156 00AB 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 05FF 0156 0055 0015 0E51"));

        patterns.put(2131755319,
                toPulseString("0000 006D 0022 0002 0156 00AB 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 05FE 0156 0055 0015 0E51"));

        patterns.put(2131755313,
                toPulseString("0000 006D 0022 0002 0156 00AB 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 05FE 0156 0055 0015 0E51"));

        patterns.put(2131755312,
                toPulseString("0000 006D 0022 0002 0156 00AB 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 05FE 0156 0055 0015 0E51"));

        patterns.put(2131755314,
                toPulseString("0000 006D 0022 0002 0156 00AB 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 05FF 0156 0055 0015 0E51"));

        patterns.put(2131755308,
                toPulseString("0000 006D 0022 0002 0156 00AB 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 05FE 0156 0055 0015 0E51"));

        patterns.put(2131755318,
                toPulseString("0000 006D 0022 0002 0156 00AB 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 05FF 0156 0055 0015 0E51"));

        // Sets up the transmitter that irSend will use: ConsumerIrManager on API 19 and later, and
        // the reflected service below that only when the irda service exists. If neither applies,
        // no transmitter is set up and irSend shows the unsupported toast.
        if (Build.VERSION.SDK_INT >= 19) {
            initConsumerIr();
        } else if (Build.VERSION.SDK_INT < 19 && getSystemService("irda") != null) {
            initIrda();
            // Replaces the feature flag with whether reflection found write_irsend; that is the
            // check transmitWithIrda makes before invoking it.
            hasConsumerIr = irsendMethod != null;
        }
    }
}
