/*
 * Runs one screen of infrared remote keys. At creation it applies the saved colour theme, builds a
 * table that maps each key's view id to a converted IR pattern, chooses a transmit path by API
 * level and sets up banner and interstitial ads. A key press goes through irSend, which reads that
 * key's pattern from the shared table. It then sends the pattern either through ConsumerIrManager
 * on API 19 and up, or through a reflected method of the "irda" system service below that. The
 * hasIrEmitter flag, set in onCreate, gates both transmit paths and also decides which
 * interstitial the back key shows, so onCreate must fill the table, the flag and the IR objects
 * before any key can send.
 */
package zalrilix.remote.control.for_.infrared;

import android.annotation.TargetApi;
import android.app.Activity;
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

public class Onida extends Activity {

    /**
     * Maps a key view id to its converted pattern string "frequency,d1,d2,...," with a trailing
     * comma. An id with no entry yields null from get, and both send methods then do nothing while
     * an emitter exists.
     */
    SparseArray<String> patternByButtonId;
    /**
     * Boxed flag. On API 19 and up it holds the consumerir system feature; below 19 it starts as
     * "irda service exists" and onCreate clears it when the write method cannot be found. It is
     * unboxed by the send methods and onBackPressed, so it must be set before any of them runs.
     */
    Boolean hasIrEmitter;
    /**
     * Set only by initConsumerIr, which onCreate calls on API 19 and up; it stays null below 19,
     * where irSend never reaches transmitPattern.
     */
    ConsumerIrManager consumerIrManager;
    /**
     * Reflected IR path used below API 19: the object returned for the "irda" service name and its
     * write_irsend(String) method, both filled by initIrda. The method stays null if the lookup
     * fails.
     */
    Object irdaService;
    Method irdaWriteMethod;
    /**
     * Read once from the "noAds_KEY_SP" preferences in onCreate. Any non-zero value suppresses
     * interstitial A on back when an emitter is present.
     */
    int noAdsFlag;
    /**
     * Each interstitial is loaded in onCreate and reloaded from its own onAdClosed listener, so a
     * closed ad is replaced before the next show call.
     */
    InterstitialAd interstitialA, interstitialB, interstitialC;
    /**
     * One banner per theme. onCreate hides the three that do not match the saved theme and loads
     * only the matching one.
     */
    NativeExpressAdView adBannerBlack, adBannerPink, adBannerChoco, adBannerGray;
    Button nextButton;
    ViewFlipper viewFlipper;
    Animation fadeInAnimation;
    Animation fadeOutAnimation;
    int pressCount = 0;

    // Converts a Pronto hex code into "frequency,duration,duration,..." form.
    protected String buildFrequencyPattern(String rawPattern) {
        // Words must be separated by single spaces; a double or leading space would give an empty
        // word and make parseInt throw NumberFormatException, which this method does not catch.
        List<String> pattern = new ArrayList<String>(Arrays.asList(rawPattern.split(" ")));
        // The first header word is dropped without being read.
        pattern.remove(0);
        // The second header word is kept as the carrier word; for "006D" frequency becomes 109.
        int frequency = Integer.parseInt(pattern.remove(0), 16);
        // The next two header words (0012 and 0011 in every table entry here) are dropped without
        // being checked against the list length, so what remains is every burst word in order.
        pattern.remove(0);
        pattern.remove(0);

        // Each word is replaced in place, so the list keeps its length and order. The version test
        // is evaluated per word but picks the same branch for all of them.
        for (int i = 0; i < pattern.size(); i++) {
            // On API 19 before 4.4.3 (and below 19 on non-HTC devices) the burst words are passed
            // through as plain cycle counts, only turned from hex into decimal; 0x0013 becomes 19.
            if (Build.VERSION.SDK_INT == 19 && Build.VERSION.RELEASE.compareTo("4.4.3") < 0) {
                pattern.set(i, Integer.toString(Integer.parseInt(pattern.get(i), 16)));
            } else if (Build.VERSION.SDK_INT >= 19 || Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
                // Multiplies by a fixed 26, close to the microseconds per cycle of a carrier near
                // 38 kHz. For example 0x0013 (19) becomes 494 and 0x003D (61) becomes 1586. The
                // factor stays 26 even when the carrier word is 006E.
                pattern.set(i, Integer.toString(Integer.parseInt(pattern.get(i), 16) * 26));
            } else {
                pattern.set(i, Integer.toString(Integer.parseInt(pattern.get(i), 16)));
            }
        }

        // The leading word is a carrier period in units of about 0.241246 µs, so the result is in
        // Hz; for 0x006D (109) that is 1000000 / 26.296 ≈ 38028. A zero word makes the double
        // division yield infinity, and the cast then gives Integer.MAX_VALUE; keep this word
        // non-zero.
        pattern.add(0, Integer.toString((int) (1000000 / (frequency * 0.241246))));

        // Every element, the last included, is followed by a comma, so on API 19 and up the b00
        // entry yields "38028,8320,4160,494,1586,...,". The readers split on commas, and
        // String.split drops the trailing empty field.
        String patternStr = "";
        for (String patElement : pattern) {
            patternStr += patElement + ",";
        }
        return patternStr;
    }

    @TargetApi(Build.VERSION_CODES.M)
    private void transmitPattern(View v) {
        int freq;
        // The pressed view's id selects the pattern, so only views whose ids were put into the
        // table in onCreate can transmit.
        String pattern = patternByButtonId.get(v.getId());
        if (pattern != null && hasIrEmitter) {
            String[] irArr = pattern.split(",");
            // One slot fewer than the split fields, because field 0 is the carrier frequency.
            // Since split drops the trailing empty field, the array holds exactly the durations.
            int[] i_irArr = new int[irArr.length - 1];
            for (int j = 0; j < i_irArr.length; j++) {
                i_irArr[j] = Integer.parseInt(irArr[j + 1]); // skip the leading frequency
                Log.d("PATTERN", Integer.toString(i_irArr[j]));
            }
            // Only the frequency parse and the transmit call are inside this try; the duration
            // parses above run outside it. NumberFormatException extends IllegalArgumentException,
            // so a bad frequency field is caught here.
            try {
                freq = Integer.parseInt(irArr[0]);
                // transmit takes the carrier in Hz and alternating on and off durations in
                // microseconds, starting with on. Here the first value is the 8320 lead pulse from
                // the 0140 word.
                consumerIrManager.transmit(freq, i_irArr);
                Log.d("FREQ", irArr[0]);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        } else if (!hasIrEmitter) {
            Toast.makeText(getApplicationContext(), getString(R.string.no_ir_emitter_toast), Toast.LENGTH_LONG)
                    .show();
        }

    }

    private void sendViaIrda(View v) {
        // Uses the same lookup and null rule as transmitPattern, but the stored string is passed
        // unsplit, frequency first and with its trailing comma. Below API 19, the durations in it
        // are plain cycle counts, or counts times 26 on HTC devices.
        String pattern = patternByButtonId.get(v.getId());
        if (pattern != null && hasIrEmitter) {
            // All three reflective failures are caught and only logged. InvocationTargetException
            // wraps whatever write_irsend itself threw.
            try {
                // Sends the whole comma-joined string to the reflected write_irsend method.
                // Below 19 hasIrEmitter is true only when initIrda found irdaWriteMethod.
                irdaWriteMethod.invoke(irdaService, pattern);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        } else if (!hasIrEmitter) {
            Toast.makeText(getApplicationContext(), getString(R.string.no_ir_emitter_toast), Toast.LENGTH_LONG)
                    .show();
        }
    }

    public void initIrda() {
        // onCreate calls this only after the same lookup returned non-null, so getClass below does
        // not see null.
        irdaService = getSystemService("irda");
        Class irdaClass = irdaService.getClass();
        Class[] irdaWriteArgTypes = {String.class};
        try {
            // On NoSuchMethodException the field stays null. onCreate then clears hasIrEmitter,
            // which keeps sendViaIrda from invoking a null method.
            irdaWriteMethod = irdaClass.getMethod("write_irsend", irdaWriteArgTypes);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
    }

    @TargetApi(Build.VERSION_CODES.M)
    public void initConsumerIr() {
        // transmitPattern reads this manager only after its hasIrEmitter check passes.
        consumerIrManager = (ConsumerIrManager) getSystemService(CONSUMER_IR_SERVICE);
    }

    /**
     * Public with a single View parameter, the form Android requires for a handler named in a
     * layout's onClick attribute. It splits on the same API 19 boundary as onCreate, so each path
     * uses the object that was initialised for it.
     */
    public void irSend(View v) {
        if (Build.VERSION.SDK_INT >= 19) {
            transmitPattern(v);
        } else {
            sendViaIrda(v);
        }
    }

    @Override
    public void onBackPressed() {
        // The interstitial choice runs after the default back handling, and the ad, if shown,
        // appears on top as the activity finishes.
        super.onBackPressed();

        // With an emitter, A is shown only when noAdsFlag is 0. Without one, C is shown whatever
        // noAdsFlag holds. So a flag of 1 with an emitter shows nothing, while a flag of 1 without
        // an emitter still shows C.
        if (noAdsFlag == 0 && hasIrEmitter)
            showInterstitialA();
        else if (!hasIrEmitter)
            showInterstitialC();

        finish();
    }

    private void loadInterstitialC() {
        // Builds a new request for each load; this runs from C's onAdClosed listener so a closed
        // ad is followed by a fresh one.
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialC.loadAd(adRequest);
    }

    private void showInterstitialC() {
        // Show is skipped while the ad is still loading or after a failed load, so a press before
        // loading completes shows nothing and waits for no ad.
        if (interstitialC.isLoaded()) {
            interstitialC.show();
        }
    }

    private void loadInterstitialA() {
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialA.loadAd(adRequest);
    }

    private void showInterstitialA() {
        if (interstitialA.isLoaded()) {
            interstitialA.show();
        }
    }

    private void loadInterstitialB() {
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialB.loadAd(adRequest);
    }

    private void showInterstitialB() {
        if (interstitialB.isLoaded()) {
            interstitialB.show();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // The theme preference is read here and again for the banner choice below, always with
        // default "themeBlack". A device with no saved value gets the black theme and the black
        // banner.
        SharedPreferences SelectThemePrefs = getSharedPreferences("SelectThemePrefsFile", MODE_PRIVATE);
        // setTheme must run before super.onCreate and setContentView so the inflated views take
        // the chosen style. A stored value other than the four names sets no theme, leaving the
        // manifest theme in force.
        if ((SelectThemePrefs.getString("selected_theme", "themeBlack")).equals("themeChoco"))
            setTheme(R.style.ThemeChoco);
        else if ((SelectThemePrefs.getString("selected_theme", "themeBlack")).equals("themeGray"))
            setTheme(R.style.ThemeGray);
        else if ((SelectThemePrefs.getString("selected_theme", "themeBlack")).equals("themePink"))
            setTheme(R.style.ThemePink);
        else if ((SelectThemePrefs.getString("selected_theme", "themeBlack")).equals("themeBlack"))
            setTheme(R.style.ThemeBlack);

        // The equality test matches only SCREENLAYOUT_SIZE_LARGE, so xlarge screens keep their
        // default orientation.
        if ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE)
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ir_keys);

        nextButton = (Button) findViewById(R.id.nextButton);
        viewFlipper = (ViewFlipper) findViewById(R.id.viewFlipper);
        fadeInAnimation = AnimationUtils.loadAnimation(this, android.R.anim.fade_in);
        fadeOutAnimation = AnimationUtils.loadAnimation(this, android.R.anim.fade_out);
        viewFlipper.setInAnimation(fadeInAnimation);
        viewFlipper.setOutAnimation(fadeOutAnimation);

        // Each tap advances to the next child with the fade animations set above; showNext wraps
        // from the last child back to the first.
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewFlipper.showNext();
            }
        });



        adBannerBlack = (NativeExpressAdView) findViewById(R.id.adBannerBlack);
        adBannerChoco = (NativeExpressAdView) findViewById(R.id.adBannerChoco);
        adBannerGray = (NativeExpressAdView) findViewById(R.id.adBannerGray);
        adBannerPink = (NativeExpressAdView) findViewById(R.id.adBannerPink);
        // Must be set before the IR setup at the end of onCreate and before any key or back press
        // reads it. Below 19 this first value is refined once initIrda has run.
        if (Build.VERSION.SDK_INT >= 19)
            hasIrEmitter = getApplicationContext().getPackageManager().hasSystemFeature("android.hardware.consumerir");
        else
            hasIrEmitter = getSystemService("irda") != null;

        // Mode 0 equals MODE_PRIVATE, and a missing key reads as 0, which keeps ads on.
        SharedPreferences noAdsSP = getSharedPreferences("noAds_KEY_SP", 0);
        noAdsFlag = noAdsSP.getInt("noAds_KEY", 0);

        // C is the interstitial onBackPressed uses when there is no emitter. Its first load is
        // issued inline before the listener is attached; later loads come from loadInterstitialC
        // on close.
        interstitialC = new InterstitialAd(this);
        interstitialC.setAdUnitId(getString(R.string.interstitial_c_unit_id));
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialC.loadAd(adRequest);
        interstitialC.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                loadInterstitialC();
            }
        });

        // The how-to button shows interstitial B on each tap, if one is loaded at that moment.
        Button interstitialBButton = (Button) findViewById(R.id.howToButton);

        interstitialB = new InterstitialAd(this);
        interstitialB.setAdUnitId(getString(R.string.interstitial_b_unit_id));
        loadInterstitialB();
        interstitialB.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                loadInterstitialB();
            }
        });

        interstitialBButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showInterstitialB();
            }
        });

        // A serves the back key when an emitter is present and noAdsFlag is 0.
        interstitialA = new InterstitialAd(this);
        interstitialA.setAdUnitId(getString(R.string.interstitial_a_unit_id));
        loadInterstitialA();
        interstitialA.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                loadInterstitialA();
            }
        });

        // Uses the same theme test as at the top, so exactly one banner stays visible and gets a
        // load request. An unrecognised value leaves all four visible and none loaded.
        if ((SelectThemePrefs.getString("selected_theme", "themeBlack")).equals("themeChoco")) {
            adBannerBlack.setVisibility(View.GONE);
            adBannerGray.setVisibility(View.GONE);
            adBannerPink.setVisibility(View.GONE);
            // Logs the unit id and size of the banner about to load, for checking the layout's ad
            // settings.
            Log.d("AdID", adBannerChoco.getAdUnitId());
            Log.d("sizeAD", String.valueOf(adBannerChoco.getAdSize()));
            AdRequest adBanner = new AdRequest.Builder()
                    .build();
            adBannerChoco.loadAd(adBanner);
        } else if ((SelectThemePrefs.getString("selected_theme", "themeBlack")).equals("themeGray")) {
            adBannerBlack.setVisibility(View.GONE);
            adBannerChoco.setVisibility(View.GONE);
            adBannerPink.setVisibility(View.GONE);
            Log.d("AdID", adBannerGray.getAdUnitId());
            Log.d("sizeAD", String.valueOf(adBannerGray.getAdSize()));
            AdRequest adBanner = new AdRequest.Builder()
                    .build();
            adBannerGray.loadAd(adBanner);
        } else if ((SelectThemePrefs.getString("selected_theme", "themeBlack")).equals("themePink")) {
            adBannerBlack.setVisibility(View.GONE);
            adBannerGray.setVisibility(View.GONE);
            adBannerChoco.setVisibility(View.GONE);
            Log.d("AdID", adBannerPink.getAdUnitId());
            Log.d("sizeAD", String.valueOf(adBannerPink.getAdSize()));
            AdRequest adBanner = new AdRequest.Builder()
                    .build();
            adBannerPink.loadAd(adBanner);
        } else if ((SelectThemePrefs.getString("selected_theme", "themeBlack")).equals("themeBlack")) {
            adBannerChoco.setVisibility(View.GONE);
            adBannerGray.setVisibility(View.GONE);
            adBannerPink.setVisibility(View.GONE);
            Log.d("AdID", adBannerBlack.getAdUnitId());
            Log.d("sizeAD", String.valueOf(adBannerBlack.getAdSize()));
            AdRequest adBanner = new AdRequest.Builder()
                    .build();
            adBannerBlack.loadAd(adBanner);

        }

        // Filled on each activity creation. The conversion depends on the device's API level,
        // release and maker, so the stored strings differ across devices even though the source
        // codes are fixed.
        patternByButtonId = new SparseArray<String>();

        // Every entry uses the same header layout, so buildFrequencyPattern's fixed four-word
        // header skip fits each one; keys missing from this table cannot transmit.
        patternByButtonId.put(R.id.b00, buildFrequencyPattern("0000 006D 0012 0011 0140 00A0 0013 003D 0013 003D 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 0014 0013 003D 0013 003D 0013 003D 0013 0013 0013 003D 0013 0013 0013 0013 0013 0013 0013 0341 0013 003D 0013 003D 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 003D 0013 003D 0014 003D 0013 0013 0013 003D 0013 0013 0013 0013 0013 0013 0013 0341"));
        patternByButtonId.put(R.id.b01, buildFrequencyPattern("0000 006D 0012 0011 0140 00A0 0013 003D 0013 003D 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 0014 0013 0013 0013 0013 0013 0013 003D 0013 003D 0013 003D 0013 0013 0013 0013 0013 0013 0013 036C 0012 003D 0013 003D 0013 0014 0013 0013 0013 0013 0013 0013 0013 0013 0013 0014 0013 0014 0013 0014 0013 003D 0013 003D 0013 003D 0013 0013 0013 0013 0013 0013 0013 036C"));
        patternByButtonId.put(R.id.b02, buildFrequencyPattern("0000 006D 0012 0011 0140 00A0 0013 003D 0013 003D 0013 0013 0013 0013 0014 0013 0013 0013 0013 0013 0013 0013 0013 003D 0013 003D 0013 0013 0013 0013 0013 003D 0013 0014 0013 0013 0013 0013 0013 0369 0013 003D 0013 003D 0013 0013 0013 0013 0013 0014 0014 0013 0013 0013 0013 0013 0013 003D 0013 003D 0013 0013 0013 0013 0013 003D 0013 0013 0013 0014 0013 0013 0013 0369"));
        patternByButtonId.put(R.id.b03, buildFrequencyPattern("0000 006D 0012 0011 0140 00A0 0013 003D 0013 003D 0013 0013 0013 0013 0013 0013 0014 0013 0013 0013 0013 0013 0013 003D 0013 0013 0013 0013 0013 0013 0013 0013 0014 003C 0014 0013 0013 0013 0013 0393 0013 003D 0013 003D 0013 0013 0013 0013 0013 0013 0013 0014 0013 0014 0013 0014 0013 003D 0013 0013 0013 0013 0013 0013 0013 0013 0013 003D 0013 0014 0013 0014 0013 0393"));
        patternByButtonId.put(R.id.b04, buildFrequencyPattern("0000 006D 0012 0011 0141 00A1 0013 003E 0013 003E 0013 0014 0013 0014 0013 0014 0013 0014 0013 0014 0014 0014 0013 0014 0013 003E 0013 0014 0013 0014 0013 0014 0013 003E 0013 0014 0013 0014 0014 0397 0012 003E 0013 003E 0013 0014 0013 0014 0013 0014 0013 0014 0013 0014 0013 0014 0013 0014 0013 003E 0013 0014 0013 0014 0013 0014 0013 003E 0013 0014 0013 0014 0013 0397"));
        patternByButtonId.put(R.id.b05, buildFrequencyPattern("0000 006D 0012 0011 0140 00A0 0013 003D 0013 003D 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 003D 0014 003D 0013 0013 0013 0013 0013 0013 0013 003D 0013 0013 0013 0013 0013 0369 0012 003D 0013 003D 0013 0014 0013 0014 0013 0013 0013 0013 0013 0013 0013 0013 0013 003D 0013 003D 0013 0014 0013 0014 0013 0014 0013 003D 0013 0013 0013 0013 0013 036B"));
        patternByButtonId.put(R.id.b06, buildFrequencyPattern("0000 006D 0012 0011 0140 00A0 0013 003D 0013 003D 0013 0013 0013 0014 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 003D 0013 0013 0014 0013 0013 003D 0013 0013 0013 0013 0013 0393 0013 003D 0013 003D 0013 0013 0013 0013 0013 0014 0013 0014 0013 0014 0013 0013 0013 0013 0013 0013 0013 003D 0013 0013 0013 0014 0013 003D 0013 0014 0013 0014 0013 0393"));
        patternByButtonId.put(R.id.b07, buildFrequencyPattern("0000 006D 0012 0011 0140 00A1 0013 003E 0013 003D 0013 0013 0013 0013 0013 0013 0013 0013 0013 0014 0014 0013 0013 003D 0013 0013 0013 003D 0013 0013 0013 0013 0013 003D 0013 0013 0013 0013 0013 036C 0012 003D 0013 003D 0013 0014 0013 0013 0013 0013 0013 0013 0013 0013 0013 0014 0013 003D 0013 0014 0013 003D 0013 0014 0013 0013 0013 003D 0013 0013 0013 0013 0013 036C"));
        patternByButtonId.put(R.id.b08, buildFrequencyPattern("0000 006D 0012 0011 0140 00A0 0013 003D 0013 003D 0013 0013 0013 0013 0013 0013 0013 0014 0013 0013 0013 0013 0013 0013 0013 003D 0013 003D 0013 0013 0013 0013 0013 003D 0013 0013 0013 0014 0013 0369 0013 003D 0013 003D 0013 0013 0013 0013 0013 0013 0013 0013 0013 0014 0013 0014 0013 0014 0013 003D 0013 003D 0013 0013 0013 0013 0013 003D 0013 0013 0013 0013 0013 036B"));
        patternByButtonId.put(R.id.b09, buildFrequencyPattern("0000 006D 0012 0011 0141 00A1 0013 003E 0013 003E 0013 0014 0013 0014 0013 0014 0013 0014 0013 0014 0013 0014 0014 003D 0014 003E 0013 003E 0013 0014 0013 0014 0013 003E 0013 0014 0013 0014 0013 0344 0012 003E 0013 003E 0013 0014 0013 0014 0013 0014 0013 0014 0013 0014 0013 0014 0013 003E 0013 003E 0013 003E 0013 0014 0013 0014 0013 003E 0013 0014 0013 0014 0013 0344"));
        patternByButtonId.put(R.id.b10, buildFrequencyPattern("0000 006D 0012 0011 0140 00A1 0013 003D 0014 003C 0014 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 0015 0013 0013 0013 003E 0013 0013 0013 003D 0013 0013 0013 0013 0013 0395 0012 003E 0013 003D 0013 0014 0013 0014 0013 0014 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 0014 0013 003D 0013 0014 0013 003D 0013 0013 0013 0013 0013 0395"));
        patternByButtonId.put(R.id.b11, buildFrequencyPattern("0000 006D 0012 0011 0140 00A1 0013 003E 0013 003D 0013 0013 0013 0013 0013 0014 0013 0013 0013 0013 0013 0013 0013 003D 0013 0013 0013 0013 0013 003E 0013 0013 0013 003D 0013 0014 0013 0013 0013 036A 0013 003E 0013 003E 0013 0013 0013 0013 0013 0013 0013 0014 0013 0014 0013 0014 0013 003E 0013 0013 0013 0013 0013 003E 0013 0013 0013 003E 0013 0013 0013 0014 0013 036A"));
        patternByButtonId.put(R.id.Back, buildFrequencyPattern("0000 006D 0012 0011 0140 00A0 0013 003D 0013 003D 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 0014 0013 0013 0013 0013 0013 0013 0013 0013 0013 003D 0013 0013 0013 0013 0013 03BE 0012 003D 0013 003D 0013 0014 0013 0014 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 0014 0013 0014 0013 0014 0013 0013 0013 003D 0013 0013 0013 0013 0013 03BE"));
        patternByButtonId.put(R.id.Exit, buildFrequencyPattern("0000 006D 0012 0011 0140 00A0 0013 003D 0013 003D 0013 0014 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 0014 003C 0014 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 03BE 0012 003D 0013 003D 0013 0013 0013 0014 0013 0014 0013 0014 0013 0013 0013 0013 0013 0013 0013 0013 0013 003D 0013 0014 0013 0014 0013 0014 0013 0013 0013 0013 0013 03BE"));
        patternByButtonId.put(R.id.EPG, buildFrequencyPattern("0000 006D 0012 0011 0140 00A0 0013 003D 0013 003D 0013 003D 0013 003D 0014 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 003D 0013 0013 0013 0013 0013 003D 0014 0013 0013 0013 0013 003D 0013 0316 0013 003D 0013 003D 0013 003D 0013 003D 0013 0014 0013 0014 0013 0014 0013 0014 0013 0013 0013 003D 0013 0013 0013 0013 0013 003D 0013 0014 0013 0014 0013 003D 0013 0316"));
        patternByButtonId.put(R.id.GuideSmart, buildFrequencyPattern("0000 006D 0012 0011 013F 00A0 0013 003D 0013 003D 0013 0013 0013 0014 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 003D 0013 003D 0013 003D 0013 003D 0013 0013 0014 0013 0013 0013 0013 033E 0013 003D 0013 003D 0013 0013 0013 0013 0013 0014 0013 0014 0013 0014 0013 0013 0013 0013 0013 003D 0013 003D 0013 003D 0013 003D 0013 0013 0013 0014 0013 0014 0013 033E"));
        // This entry's carrier word is 006E (110), giving 1000000 / 26.537 ≈ 37683 Hz instead of
        // the 38028 Hz from 006D, while the durations still use the factor 26.
        patternByButtonId.put(R.id.Info, buildFrequencyPattern("0000 006E 0012 0011 013F 00A0 0013 003D 0013 003D 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 0014 003C 0014 003D 0013 003D 0013 003D 0013 003D 0013 0013 0013 0013 0013 0013 0013 0314 0012 003D 0013 003D 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 003D 0013 003D 0013 003D 0013 003D 0013 003D 0013 0013 0013 0013 0013 0013 0013 0314"));
        patternByButtonId.put(R.id.Event, buildFrequencyPattern("0000 006D 0012 0011 0140 00A0 0013 003D 0013 003D 0013 0014 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 003D 0013 0013 0013 0014 0013 003D 0013 003D 0013 0013 0013 0013 0013 0013 0013 0369 0012 003D 0013 003D 0013 0013 0013 0014 0013 0014 0013 0014 0013 0013 0013 0013 0013 003D 0013 0013 0013 0013 0013 003D 0013 003D 0013 0014 0013 0014 0013 0013 0013 0369"));
        patternByButtonId.put(R.id.Vol_Up, buildFrequencyPattern("0000 006D 0012 0011 0140 00A0 0013 003D 0013 003D 0013 0013 0013 0013 0013 0013 0014 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 003D 0013 003D 0013 0014 0013 0013 0013 0013 0013 0394 0013 003D 0013 003D 0013 0013 0013 0013 0013 0013 0013 0014 0013 0014 0013 0014 0013 0013 0013 0013 0013 0013 0013 003D 0013 003D 0013 0013 0013 0014 0013 0014 0013 0394"));
        patternByButtonId.put(R.id.PgMinus, buildFrequencyPattern("0000 006D 0012 0011 0140 00A1 0013 003D 0013 003D 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 0014 0013 003D 0013 0013 0013 003D 0013 003D 0013 003D 0013 003D 0013 0013 0013 0316 0012 003D 0013 003D 0013 0014 0013 0014 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 003D 0013 0014 0013 003D 0013 003D 0013 003D 0013 003D 0013 0014 0013 0316"));
        patternByButtonId.put(R.id.Vol_Down, buildFrequencyPattern("0000 006D 0012 0011 0140 00A0 0013 003D 0014 003C 0014 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 003D 0014 0013 0013 003D 0013 003D 0013 0013 0013 003D 0013 0013 0013 033E 0012 003D 0013 003D 0013 0014 0013 0014 0013 0014 0013 0013 0013 0013 0013 0013 0013 0013 0013 003D 0013 0014 0013 003D 0013 003D 0013 0014 0013 003D 0013 0014 0013 0340"));
        patternByButtonId.put(R.id.LastChannel, buildFrequencyPattern("0000 006D 0012 0011 0140 00A0 0014 003D 0013 003D 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 003D 0013 003D 0014 0013 0013 003D 0013 003D 0013 0013 0013 003D 0013 0013 0013 0316 0012 003D 0013 003D 0013 0014 0013 0014 0013 0014 0013 0013 0013 0013 0013 0013 0013 003D 0013 003D 0013 0014 0013 003D 0013 003D 0013 0014 0013 003D 0013 0014 0013 0316"));
        patternByButtonId.put(R.id.PgPlus, buildFrequencyPattern("0000 006D 0012 0011 0140 00A0 0013 003D 0013 003D 0013 0013 0013 0013 0013 0013 0013 0014 0013 0013 0013 0013 0013 0013 0013 0013 0013 003D 0013 003D 0013 003D 0013 003D 0013 003D 0013 0013 0013 0316 0013 003D 0013 003D 0013 0013 0013 0013 0013 0013 0013 0013 0013 0014 0013 0014 0013 0014 0013 0013 0013 003D 0013 003D 0013 003D 0013 003D 0013 003D 0013 0013 0013 0316"));
        patternByButtonId.put(R.id.Back4, buildFrequencyPattern("0000 006D 0012 0011 0140 00A0 0013 003D 0013 003D 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 0014 0013 0013 003D 0013 003D 0013 0013 0013 003D 0013 003D 0013 003D 0013 003D 0013 0013 0013 02EE 0013 003D 0013 003D 0013 0014 0013 0013 0013 0013 0013 0013 0013 0013 0013 0014 0013 003D 0013 003D 0013 0014 0013 003D 0013 003D 0013 003D 0013 003D 0013 0013 0013 02EE"));
        patternByButtonId.put(R.id.TVRadio, buildFrequencyPattern("0000 006D 0012 0011 0140 00A0 0013 003D 0013 003D 0013 0013 0013 0013 0013 0013 0013 003D 0013 0013 0013 0013 0013 0014 0013 0013 0013 003D 0013 003D 0013 003D 0013 003D 0013 0013 0013 0013 0013 0316 0014 003D 0013 003D 0013 0013 0013 0013 0013 0013 0013 003D 0013 0013 0013 0013 0013 0013 0013 0014 0013 003D 0013 003D 0013 003D 0013 003D 0013 0013 0013 0013 0013 0316"));
        patternByButtonId.put(R.id.DVD, buildFrequencyPattern("0000 006D 0012 0011 0140 00A0 0013 003D 0013 003D 0013 0013 0013 0013 0013 0013 0013 003D 0013 0013 0013 0014 0013 003D 0013 003D 0013 003D 0013 003D 0013 003D 0013 003D 0013 0013 0013 0013 0013 02C3 0013 003D 0013 003D 0013 0013 0013 0013 0013 0013 0013 003D 0013 0013 0013 0013 0013 003D 0014 003D 0014 003D 0013 003D 0013 003D 0013 003D 0013 0013 0013 0013 0013 02C3"));
        patternByButtonId.put(R.id.ButtonVideo, buildFrequencyPattern("0000 006D 0012 0011 0140 00A1 0013 003D 0013 003E 0013 0013 0013 0013 0014 0013 0013 003D 0013 0013 0013 0013 0013 0013 0013 003D 0013 003E 0013 003D 0013 003D 0013 003D 0013 0013 0013 0013 0014 02EC 0013 003D 0013 003D 0013 0013 0013 0013 0013 0014 0014 003D 0014 0013 0013 0013 0013 0013 0013 003E 0013 003D 0013 003E 0013 003D 0013 003D 0013 0013 0013 0013 0013 02EE"));

        // Runs after the patterns are built and after hasIrEmitter is first set. Below 19, the
        // flag is narrowed to require the reflected write method, so an "irda" service without
        // write_irsend is treated as no emitter and keys show the toast.
        if (Build.VERSION.SDK_INT >= 19) {
            initConsumerIr();
        } else if (Build.VERSION.SDK_INT < 19 && hasIrEmitter) {
            initIrda();
            hasIrEmitter = irdaWriteMethod != null;
        }

    }
}
