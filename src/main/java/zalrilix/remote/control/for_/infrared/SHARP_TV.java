/*
 * Runs a remote-control screen that sends infrared codes for clicked views. Each view id is mapped
 * to a comma-separated frequency and timing list built from a fixed table of hex strings. On API
 * 19 and up the list goes through the platform IR service, and below that through a reflected
 * method of an "irda" service. onCreate must run first: it applies the stored theme, builds the
 * layout, sets up interstitial and banner ads, fills buttonCodes and then prepares the emitter, so
 * irSend finds both ready. The hasIrEmitter flag and the stored no-ads value decide when a toast
 * appears and which interstitial the back key shows.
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

public class SHARP_TV extends Activity {


    /**
     * Starts as the device's consumer IR feature flag, but below API 19 with an "irda" service it
     * is replaced by whether write_irsend was found. Both send paths and onBackPressed unbox it,
     * so it must be set in onCreate before any of them runs.
     */
    Boolean hasIrEmitter;
    /**
     * Set only on API 19 and up by initConsumerIr, and sendPatternIr uses it without a null check.
     */
    ConsumerIrManager irManager;
    /**
     * Below API 19 this and writeIrsendMethod hold the "irda" service and its one-String
     * write_irsend method, looked up once in initIrda and invoked on each send.
     */
    Object irdaService;
    Method writeIrsendMethod;
    /**
     * Maps a view id to a string from buildIrPattern, frequency first and then the timing values,
     * each followed by a comma.
     */
    SparseArray<String> buttonCodes;
    int pageIndex = 0;

    Button nextButton;
    /**
     * Each tap on nextButton advances this flipper one child, with the fade-in and fade-out
     * animations attached in onCreate.
     */
    ViewFlipper flipper;
    Animation fadeInAnimation;
    Animation fadeOutAnimation;

    com.google.android.gms.ads.InterstitialAd startAd;
    /**
     * Read from the noAds_KEY preference with default 0, and onBackPressed only shows the back
     * interstitial when it is 0.
     */
    int noAdsPurchased;
    com.google.android.gms.ads.InterstitialAd buttonAd;
    com.google.android.gms.ads.InterstitialAd backAd;
    /**
     * Each theme has its own banner view in the layout; onCreate hides the other three and loads
     * only the one for the stored theme.
     */
    NativeExpressAdView bannerAdBlack, bannerAdChoco, bannerAdPink, bannerAdGray;

    /**
     * Looks up the clicked view's code string, splits it on commas and sends element 0 as the
     * carrier frequency and the rest as the pattern. For "38028,260,780," split drops the trailing
     * empty string, giving frequency 38028 and pattern {260, 780}. A view with no entry sends
     * nothing and shows nothing, because the toast only appears when there is no emitter.
     */
    @TargetApi(23)
    private void sendPatternIr(View v) {

        String base = buttonCodes.get(v.getId());
        // check if input is proper
        if (base != null && hasIrEmitter) {
            // send IR signal
            String[] elements = base.split(",");
            // One shorter than the split result because element 0 is the frequency, so pattern[i]
            // reads elements[i + 1].
            int[] pattern = new int[elements.length - 1];

            for (int i = 0; i < pattern.length; i++) {
                pattern[i] = Integer.parseInt(elements[i + 1]);
                Log.d("PATTERN", Integer.toString(pattern[i]));
            }

            try {
                // An IllegalArgumentException from transmit is only printed, so a rejected pattern
                // leaves the screen open with nothing sent.
                irManager.transmit(Integer.parseInt(elements[0]), pattern);
                Log.d("FREQ", elements[0]);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }

        } else if (!hasIrEmitter) {
            Toast.makeText(getApplicationContext(), getString(R.string.no_ir_emitter), Toast.LENGTH_LONG).show();
        }


    }

    /**
     * Hands the whole stored string, frequency and trailing comma included, to write_irsend by
     * reflection. Argument, access and target exceptions are only printed, so a failed call gives
     * the user no message.
     */
    private void sendIrViaIrda(View v) {

        String base = buttonCodes.get(v.getId());
        // check if input is proper
        if (base != null && hasIrEmitter) {
            // send IR signal
            try {
                writeIrsendMethod.invoke(irdaService, base);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }

        } else if (!hasIrEmitter) {
            Toast.makeText(getApplicationContext(), getString(R.string.no_ir_emitter), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Each interstitial has a load and show pair. Load builds a fresh request. Show does nothing
     * unless an ad has finished loading. The onAdClosed listeners set in onCreate call load again,
     * so a later show has a new ad.
     */
    private void loadStartAd() {
        com.google.android.gms.ads.AdRequest adRequest = new com.google.android.gms.ads.AdRequest.Builder().build();
        startAd.loadAd(adRequest);
    }

    private void showStartAd() {
        if (startAd.isLoaded()) {
            startAd.show();
        }
    }

    private void loadBackAd() {
        com.google.android.gms.ads.AdRequest adRequest = new com.google.android.gms.ads.AdRequest.Builder().build();
        backAd.loadAd(adRequest);
    }

    private void showBackAd() {
        if (backAd.isLoaded()) {
            backAd.show();
        }
    }

    private void loadButtonAd() {
        com.google.android.gms.ads.AdRequest adRequest = new com.google.android.gms.ads.AdRequest.Builder().build();
        buttonAd.loadAd(adRequest);
    }

    private void showButtonAd() {
        if (buttonAd.isLoaded()) {
            buttonAd.show();
        }
    }

    /**
     * Splits a space-separated hex code and drops the first field. The second field is the carrier
     * value, and the next two are dropped. Every remaining field is rescaled, the derived
     * frequency is put first, and all values are joined with commas. The input needs at least four
     * fields, or a remove(0) throws.
     */
    protected String buildIrPattern(String irToolPattern) {
        List<String> pattern = new ArrayList<String>(Arrays.asList(irToolPattern.split(" ")));

        pattern.remove(0);
        // The carrier field is hex. For "006D" this gives 109, which is turned into a frequency
        // below.
        int frequency = Integer.parseInt(pattern.remove(0), 16);
        // These two fields are dropped unread, so every field after them is treated as a timing
        // value.
        pattern.remove(0);
        pattern.remove(0);

        for (int i = 0; i < pattern.size(); i++) {
            // On API 19 before 4.4.3, and below 19 on non-HTC devices, the value is only converted
            // from hex to decimal, so "000A" becomes "10".
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT && Build.VERSION.RELEASE.compareTo("4.4.3") < 0) {
                pattern.set(i, Integer.toString(Integer.parseInt(pattern.get(i), 16)));
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT || Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
                // Taken on API 19 from 4.4.3, on any later API, and on HTC below 19: "000A" is 10
                // in hex and becomes 260.
                pattern.set(i, Integer.toString(Integer.parseInt(pattern.get(i), 16) * 26));
            } else {
                pattern.set(i, Integer.toString(Integer.parseInt(pattern.get(i), 16)));
            }
        }

        // Computed once and inserted at index 0. For 109, 109 * 0.241246 is about 26.2958, and
        // 1000000 divided by that is about 38028.9, which the int cast truncates to 38028.
        pattern.add(0, Integer.toString((int) (1000000 / (frequency * 0.241246))));

        // Each element, the last one too, gets a comma after it, giving strings like
        // "38028,260,780,". The callers' split(",") drops the final empty part.
        String result = "";
        for (String s : pattern)
            result += s + ",";

        return result;
    }

    @TargetApi(Build.VERSION_CODES.M)
    public void initConsumerIr() {
        // Only fetches the service; hasIrEmitter keeps the system feature value on this path.
        irManager = (ConsumerIrManager) getSystemService(Context.CONSUMER_IR_SERVICE);
    }

    public void initIrda() {
        irdaService = getSystemService("irda");
        // getClass() on a null service throws, so onCreate only calls this when the "irda" service
        // exists.
        Class irdaClass = irdaService.getClass();
        Class[] WriteIrParams = new Class[1];
        WriteIrParams[0] = String.class;
        try {
            // If the service class has no public write_irsend(String), the method stays null, and
            // onCreate then sets hasIrEmitter to false.
            writeIrsendMethod = irdaClass.getMethod("write_irsend", WriteIrParams);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
    }

    /**
     * Takes the clicked view and sends its code with irManager on API 19 and up, or with the
     * reflected method below that.
     */
    public void irSend(View v) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            sendPatternIr(v);
        } else {
            sendIrViaIrda(v);
        }
    }


    /**
     * Activity's own back handling runs first, and finish() runs afterwards in every case. With
     * no-ads value 0 and an emitter, the back interstitial is shown. With no emitter, the start
     * interstitial is shown whatever the no-ads value. With an emitter and a nonzero value, no ad
     * is shown. Each show happens only if that ad is already loaded.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if (noAdsPurchased == 0 && hasIrEmitter) {
            showBackAd();
        } else {
            if (!hasIrEmitter) {
                showStartAd();
            }
        }
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // Read again for the banners below with the same themeBlack default, so a missing key
        // selects the black theme and black banner. A value matching none of the four names sets
        // no theme and skips every banner branch, leaving all four banner views visible and none
        // loaded.
        SharedPreferences getPrefs = getSharedPreferences("SelectThemePrefsFile", Context.MODE_PRIVATE);

        // setTheme has to come before super.onCreate and setContentView so the inflated layout
        // uses the theme's attributes.
        if (getPrefs.getString("selected_theme", "themeBlack").equals("themeChoco")) {
            setTheme(R.style.ThemeChoco);
        } else if (getPrefs.getString("selected_theme", "themeBlack").equals("themeGray")) {
            setTheme(R.style.ThemeGray);
        } else if (getPrefs.getString("selected_theme", "themeBlack").equals("themePink")) {
            setTheme(R.style.ThemePink);
        } else if (getPrefs.getString("selected_theme", "themeBlack").equals("themeBlack")) {
            setTheme(R.style.ThemeBlack);
        }

        // setting orientation
        if ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }

        super.onCreate(savedInstanceState);
        // The views looked up below all come from this layout, so it must be set before any
        // findViewById call.
        setContentView(R.layout.activity_sharp);

        nextButton = (Button) findViewById(R.id.nextButton);
        flipper = (ViewFlipper) findViewById(R.id.viewFlipper);
        fadeInAnimation = AnimationUtils.loadAnimation(this, android.R.anim.fade_in);
        fadeOutAnimation = AnimationUtils.loadAnimation(this, android.R.anim.fade_out);

        flipper.setInAnimation(fadeInAnimation);
        flipper.setOutAnimation(fadeOutAnimation);

        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                flipper.showNext();
            }
        });

        // All four banners are looked up first, and the theme check further down decides which one
        // stays visible.
        bannerAdBlack = (NativeExpressAdView) findViewById(R.id.adView_black);
        bannerAdChoco = (NativeExpressAdView) findViewById(R.id.adView_choco);
        bannerAdGray = (NativeExpressAdView) findViewById(R.id.adView_gray);
        bannerAdPink = (NativeExpressAdView) findViewById(R.id.adView_pink);

        // check if device has IR emitter
        PackageManager packManager = getApplicationContext().getPackageManager();
        // This value stands on API 19 and up; below 19 it can be replaced at the end of onCreate.
        hasIrEmitter = packManager.hasSystemFeature(PackageManager.FEATURE_CONSUMER_IR);
        // getting the stored "no ads" flag
        SharedPreferences noAdsPrefs = getSharedPreferences("noAds_KEY_SP", MODE_PRIVATE);
        noAdsPurchased = noAdsPrefs.getInt("noAds_KEY", 0);

        //start ad
        startAd = new com.google.android.gms.ads.InterstitialAd(this);
        startAd.setAdUnitId(getString(R.string.ad_start_tv_id));
        com.google.android.gms.ads.AdRequest adRequestStart = new AdRequest.Builder().build();
        // Loaded directly here; the listener set after it reloads through loadStartAd after each
        // close.
        startAd.loadAd(adRequestStart);
        startAd.setAdListener(new com.google.android.gms.ads.AdListener() {
            @Override
            public void onAdClosed() {
                loadStartAd();
            }
        });

        //button ad
        Button exitButton = (Button) findViewById(R.id.button_exit);
        buttonAd = new com.google.android.gms.ads.InterstitialAd(this);
        buttonAd.setAdUnitId(getString(R.string.ad_button_id));
        loadButtonAd();
        buttonAd.setAdListener(new com.google.android.gms.ads.AdListener() {
            @Override
            public void onAdClosed() {
                loadButtonAd();
            }
        });

        // Only shows the button interstitial if one is loaded; the activity is not finished here.
        exitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showButtonAd();
            }
        });

        //back ad
        backAd = new com.google.android.gms.ads.InterstitialAd(this);
        backAd.setAdUnitId(getString(R.string.ad_back_id));
        // Reloaded on each close like the other interstitials, so onBackPressed can find a loaded
        // ad on a later back press.
        loadBackAd();
        backAd.setAdListener(new com.google.android.gms.ads.AdListener() {
            @Override
            public void onAdClosed() {
                loadBackAd();
            }
        });


        if (getPrefs.getString("selected_theme", "themeBlack").equals("themeChoco")) {
            bannerAdBlack.setVisibility(View.GONE);
            bannerAdGray.setVisibility(View.GONE);
            bannerAdPink.setVisibility(View.GONE);
            // The ad unit id and size of the visible banner are only logged, and the request
            // carries no extra settings.
            Log.d("AdID", bannerAdChoco.getAdUnitId());
            Log.d("sizeAD", String.valueOf(bannerAdChoco.getAdSize()));
            com.google.android.gms.ads.AdRequest adRequestBanner = new AdRequest.Builder().build();
            bannerAdChoco.loadAd(adRequestBanner);
        } else if (getPrefs.getString("selected_theme", "themeBlack").equals("themeGray")) {
            bannerAdBlack.setVisibility(View.GONE);
            bannerAdChoco.setVisibility(View.GONE);
            bannerAdPink.setVisibility(View.GONE);
            Log.d("AdID", bannerAdGray.getAdUnitId());
            Log.d("sizeAD", String.valueOf(bannerAdGray.getAdSize()));
            com.google.android.gms.ads.AdRequest adRequestBanner = new AdRequest.Builder().build();
            bannerAdGray.loadAd(adRequestBanner);
        } else if (getPrefs.getString("selected_theme", "themeBlack").equals("themePink")) {
            bannerAdBlack.setVisibility(View.GONE);
            bannerAdGray.setVisibility(View.GONE);
            bannerAdChoco.setVisibility(View.GONE);
            Log.d("AdID", bannerAdPink.getAdUnitId());
            Log.d("sizeAD", String.valueOf(bannerAdPink.getAdSize()));
            com.google.android.gms.ads.AdRequest adRequestBanner = new AdRequest.Builder().build();
            bannerAdPink.loadAd(adRequestBanner);
        } else if (getPrefs.getString("selected_theme", "themeBlack").equals("themeBlack")) {
            bannerAdChoco.setVisibility(View.GONE);
            bannerAdGray.setVisibility(View.GONE);
            bannerAdPink.setVisibility(View.GONE);
            Log.d("AdID", bannerAdBlack.getAdUnitId());
            Log.d("sizeAD", String.valueOf(bannerAdBlack.getAdSize()));
            com.google.android.gms.ads.AdRequest adRequestBanner = new AdRequest.Builder().build();
            bannerAdBlack.loadAd(adRequestBanner);
        }


        // Keyed by the same ints that sendPatternIr gets from v.getId(), so a view whose id is
        // missing here sends nothing. Each string passes through buildIrPattern once, here, so a
        // press only splits and parses.
        buttonCodes = new SparseArray<String>();
        // Every string in this table starts with the same four fields, so every entry gets the
        // same leading frequency, 38028.
        buttonCodes.put(2131755294, buildIrPattern("0000 006D 0000 0020 000A 0046 000A 001E 000A 001E 000A 001E 000A 001E 000A 001E 000A 0046 000A 0046 000A 001E 000A 0046 000A 001E 000A 001E 000A 001E 000A 0046 000A 001E 000A 0679 000A 0046 000A 001E 000A 001E 000A 001E 000A 001E 000A 0046 000A 001E 000A 001E 000A 0046 000A 001E 000A 0046 000A 0046 000A 0046 000A 001E 000A 0046 000A 0679"));
        buttonCodes.put(2131755295, buildIrPattern("0000 006D 0000 0020 000A 0046 000A 001E 000A 001E 000A 001E 000A 001E 000A 0046 000A 0046 000A 0046 000A 001E 000A 0046 000A 001E 000A 001E 000A 001E 000A 0046 000A 001E 000A 0679 000A 0046 000A 001E 000A 001E 000A 001E 000A 001E 000A 001E 000A 001E 000A 001E 000A 0046 000A 001E 000A 0046 000A 0046 000A 0046 000A 001E 000A 0046 000A 0679"));
        buttonCodes.put(2131755293, buildIrPattern("0000 006D 0000 0020 000A 0046 000A 001E 000A 001E 000A 001E 000A 001E 000A 0046 000A 0046 000A 001E 000A 001E 000A 0046 000A 001E 000A 001E 000A 001E 000A 0046 000A 001E 000A 0679 000A 0046 000A 001E 000A 001E 000A 001E 000A 001E 000A 001E 000A 001E 000A 0046 000A 0046 000A 001E 000A 0046 000A 0046 000A 0046 000A 001E 000A 0046 000A 0679"));
        buttonCodes.put(2131755296, buildIrPattern("0000 006D 0000 0020 000A 0046 000A 001E 000A 001E 000A 001E 000A 001E 000A 0046 000A 001E 000A 001E 000A 001E 000A 001E 000A 001E 000A 001E 000A 001E 000A 0046 000A 001E 000A 0679 000A 0046 000A 001E 000A 001E 000A 001E 000A 001E 000A 001E 000A 0046 000A 0046 000A 0046 000A 0046 000A 0046 000A 0046 000A 0046 000A 001E 000A 0046 000A 0679"));
        buttonCodes.put(2131755297, buildIrPattern("0000 006D 0000 0020 000A 0046 000A 001E 000A 001E 000A 001E 000A 001E 000A 001E 000A 0046 000A 001E 000A 001E 000A 001E 000A 001E 000A 001E 000A 001E 000A 0046 000A 001E 000A 0679 000A 0046 000A 001E 000A 001E 000A 001E 000A 001E 000A 0046 000A 001E 000A 0046 000A 0046 000A 0046 000A 0046 000A 0046 000A 0046 000A 001E 000A 0046 000A 0679"));
        buttonCodes.put(2131755298, buildIrPattern("0000 006D 0000 0020 000A 0046 000A 001E 000A 001E 000A 001E 000A 001E 000A 0046 000A 0046 000A 001E 000A 001E 000A 001E 000A 001E 000A 001E 000A 001E 000A 0046 000A 001E 000A 0679 000A 0046 000A 001E 000A 001E 000A 001E 000A 001E 000A 001E 000A 001E 000A 0046 000A 0046 000A 0046 000A 0046 000A 0046 000A 0046 000A 001E 000A 0046 000A 0679"));
        buttonCodes.put(2131755299, buildIrPattern("0000 006D 0000 0020 000A 0046 000A 001E 000A 001E 000A 001E 000A 001E 000A 001E 000A 001E 000A 0046 000A 001E 000A 001E 000A 001E 000A 001E 000A 001E 000A 0046 000A 001E 000A 0679 000A 0046 000A 001E 000A 001E 000A 001E 000A 001E 000A 0046 000A 0046 000A 001E 000A 0046 000A 0046 000A 0046 000A 0046 000A 0046 000A 001E 000A 0046 000A 0679"));
        buttonCodes.put(2131755300, buildIrPattern("0000 006D 0000 0020 000A 0046 000A 001E 000A 001E 000A 001E 000A 001E 000A 0046 000A 001E 000A 0046 000A 001E 000A 001E 000A 001E 000A 001E 000A 001E 000A 0046 000A 001E 000A 0679 000A 0046 000A 001E 000A 001E 000A 001E 000A 001E 000A 001E 000A 0046 000A 001E 000A 0046 000A 0046 000A 0046 000A 0046 000A 0046 000A 001E 000A 0046 000A 0679"));
        buttonCodes.put(2131755301, buildIrPattern("0000 006D 0000 0020 000A 0046 000A 001E 000A 001E 000A 001E 000A 001E 000A 001E 000A 0046 000A 0046 000A 001E 000A 001E 000A 001E 000A 001E 000A 001E 000A 0046 000A 001E 000A 0679 000A 0046 000A 001E 000A 001E 000A 001E 000A 001E 000A 0046 000A 001E 000A 001E 000A 0046 000A 0046 000A 0046 000A 0046 000A 0046 000A 001E 000A 0046 000A 0679"));
        buttonCodes.put(2131755302, buildIrPattern("0000 006D 0000 0020 000A 0046 000A 001E 000A 001E 000A 001E 000A 001E 000A 0046 000A 0046 000A 0046 000A 001E 000A 001E 000A 001E 000A 001E 000A 001E 000A 0046 000A 001E 000A 0679 000A 0046 000A 001E 000A 001E 000A 001E 000A 001E 000A 001E 000A 001E 000A 001E 000A 0046 000A 0046 000A 0046 000A 0046 000A 0046 000A 001E 000A 0046 000A 0679"));
        buttonCodes.put(2131755303, buildIrPattern("0000 006D 0000 0020 000A 0046 000A 001E 000A 001E 000A 001E 000A 001E 000A 001E 000A 001E 000A 001E 000A 0046 000A 001E 000A 001E 000A 001E 000A 001E 000A 0046 000A 001E 000A 0679 000A 0046 000A 001E 000A 001E 000A 001E 000A 001E 000A 0046 000A 0046 000A 0046 000A 001E 000A 0046 000A 0046 000A 0046 000A 0046 000A 001E 000A 0046 000A 0679"));
        buttonCodes.put(2131755304, buildIrPattern("0000 006D 0000 0020 000A 0046 000A 001E 000A 001E 000A 001E 000A 001E 000A 0046 000A 001E 000A 001E 000A 0046 000A 001E 000A 001E 000A 001E 000A 001E 000A 0046 000A 001E 000A 0679 000A 0046 000A 001E 000A 001E 000A 001E 000A 001E 000A 001E 000A 0046 000A 0046 000A 001E 000A 0046 000A 0046 000A 0046 000A 0046 000A 001E 000A 0046 000A 0679"));
        buttonCodes.put(2131755306, buildIrPattern("0000 006D 0000 0020 000A 0046 000A 001E 000A 001E 000A 001E 000A 001E 000A 001E 000A 0046 000A 001E 000A 0046 000A 001E 000A 001E 000A 001E 000A 001E 000A 0046 000A 001E 000A 0679 000A 0046 000A 001E 000A 001E 000A 001E 000A 001E 000A 0046 000A 001E 000A 0046 000A 001E 000A 0046 000A 0046 000A 0046 000A 0046 000A 001E 000A 0046 000A 0679"));
        buttonCodes.put(2131755305, buildIrPattern("0000 006D 0000 0020 000A 0046 000A 001E 000A 001E 000A 001E 000A 0046 000A 0046 000A 001E 000A 001E 000A 0046 000A 001E 000A 001E 000A 001E 000A 001E 000A 0046 000A 001E 000A 0679 000A 0046 000A 001E 000A 001E 000A 001E 000A 0046 000A 001E 000A 0046 000A 0046 000A 001E 000A 0046 000A 0046 000A 0046 000A 0046 000A 001E 000A 0046 000A 0679"));
        buttonCodes.put(2131755307, buildIrPattern("0000 006D 0000 0020 000A 0046 000A 001E 000A 001E 000A 001E 000A 0046 000A 0046 000A 0046 000A 0046 000A 001E 000A 001E 000A 0046 000A 001E 000A 0046 000A 0046 000A 001E 000A 0679 000A 0046 000A 001E 000A 001E 000A 001E 000A 0046 000A 001E 000A 001E 000A 001E 000A 0046 000A 0046 000A 001E 000A 0046 000A 001E 000A 001E 000A 0046 000A 0679"));
        buttonCodes.put(2131755309, buildIrPattern("0000 006D 0000 0020 000A 0046 000A 001E 000A 001E 000A 001E 000A 001E 000A 001E 000A 001E 000A 0046 000A 001E 000A 0046 000A 001E 000A 001E 000A 001E 000A 0046 000A 001E 000A 0679 000A 0046 000A 001E 000A 001E 000A 001E 000A 001E 000A 0046 000A 0046 000A 001E 000A 0046 000A 001E 000A 0046 000A 0046 000A 0046 000A 001E 000A 0046 000A 0679"));
        buttonCodes.put(2131755308, buildIrPattern("0000 006D 0000 0020 000A 0046 000A 001E 000A 001E 000A 001E 000A 001E 000A 0046 000A 0046 000A 0046 000A 001E 000A 0046 000A 001E 000A 0046 000A 001E 000A 0046 000A 001E 000A 0679 000A 0046 000A 001E 000A 001E 000A 001E 000A 001E 000A 001E 000A 001E 000A 001E 000A 0046 000A 001E 000A 0046 000A 001E 000A 0046 000A 001E 000A 0046 000A 0679"));
        buttonCodes.put(2131755310, buildIrPattern("0000 006D 0000 0020 000A 0046 000A 001E 000A 001E 000A 001E 000A 001E 000A 0046 000A 001E 000A 001E 000A 001E 000A 0046 000A 001E 000A 001E 000A 001E 000A 0046 000A 001E 000A 0679 000A 0046 000A 001E 000A 001E 000A 001E 000A 001E 000A 001E 000A 0046 000A 0046 000A 0046 000A 001E 000A 0046 000A 0046 000A 0046 000A 001E 000A 0046 000A 0679"));
        buttonCodes.put(2131755312, buildIrPattern("0000 006D 0000 0020 000A 0046 000A 001E 000A 001E 000A 001E 000A 001E 000A 0046 000A 001E 000A 0046 000A 001E 000A 0046 000A 0046 000A 0046 000A 0046 000A 0046 000A 001E 000A 0679 000A 0046 000A 001E 000A 001E 000A 001E 000A 001E 000A 001E 000A 0046 000A 001E 000A 0046 000A 001E 000A 001E 000A 001E 000A 001E 000A 001E 000A 0046 000A 0679"));
        buttonCodes.put(2131755313, buildIrPattern("0000 006D 0000 0020 000A 0046 000A 001E 000A 001E 000A 001E 000A 001E 000A 001E 000A 0046 000A 001E 000A 001E 000A 0046 000A 001E 000A 0046 000A 001E 000A 0046 000A 001E 000A 0679 000A 0046 000A 001E 000A 001E 000A 001E 000A 001E 000A 0046 000A 001E 000A 0046 000A 0046 000A 001E 000A 0046 000A 001E 000A 0046 000A 001E 000A 0046 000A 0679"));
        buttonCodes.put(2131755314, buildIrPattern("0000 006D 0000 0020 000A 0046 000A 001E 000A 001E 000A 001E 000A 001E 000A 001E 000A 0046 000A 0046 000A 001E 000A 0046 000A 0046 000A 0046 000A 0046 000A 0046 000A 001E 000A 0679 000A 0046 000A 001E 000A 001E 000A 001E 000A 001E 000A 0046 000A 001E 000A 001E 000A 0046 000A 001E 000A 001E 000A 001E 000A 001E 000A 001E 000A 0046 000A 0679"));
        buttonCodes.put(2131755316, buildIrPattern("0000 006D 0000 0020 000A 0046 000A 001E 000A 001E 000A 001E 000A 001E 000A 0046 000A 001E 000A 0046 000A 001E 000A 0046 000A 001E 000A 001E 000A 001E 000A 0046 000A 001E 000A 0679 000A 0046 000A 001E 000A 001E 000A 001E 000A 001E 000A 001E 000A 0046 000A 001E 000A 0046 000A 001E 000A 0046 000A 0046 000A 0046 000A 001E 000A 0046 000A 0679"));
        buttonCodes.put(2131755318, buildIrPattern("0000 006D 0000 0020 000A 0046 000A 001E 000A 001E 000A 001E 000A 001E 000A 001E 000A 001E 000A 001E 000A 0046 000A 0046 000A 001E 000A 0046 000A 001E 000A 0046 000A 001E 000A 0679 000A 0046 000A 001E 000A 001E 000A 001E 000A 001E 000A 0046 000A 0046 000A 0046 000A 001E 000A 001E 000A 0046 000A 001E 000A 0046 000A 001E 000A 0046 000A 0679"));
        buttonCodes.put(2131755317, buildIrPattern("0000 006D 0000 0020 000A 0046 000A 001E 000A 001E 000A 001E 000A 001E 000A 001E 000A 0046 000A 001E 000A 001E 000A 0046 000A 001E 000A 001E 000A 001E 000A 0046 000A 001E 000A 0679 000A 0046 000A 001E 000A 001E 000A 001E 000A 001E 000A 0046 000A 001E 000A 0046 000A 0046 000A 001E 000A 0046 000A 0046 000A 0046 000A 001E 000A 0046 000A 0679"));
        buttonCodes.put(2131755319, buildIrPattern("0000 006D 0000 0020 000A 0046 000A 001E 000A 001E 000A 001E 000A 0046 000A 001E 000A 0046 000A 0046 000A 001E 000A 001E 000A 001E 000A 0046 000A 0046 000A 0046 000A 001E 000A 0679 000A 0046 000A 001E 000A 001E 000A 001E 000A 0046 000A 0046 000A 001E 000A 001E 000A 0046 000A 0046 000A 0046 000A 001E 000A 001E 000A 001E 000A 0046 000A 0679"));
        buttonCodes.put(2131755320, buildIrPattern("0000 006D 0000 0020 000A 0046 000A 001E 000A 001E 000A 001E 000A 001E 000A 001E 000A 001E 000A 001E 000A 0046 000A 001E 000A 001E 000A 0046 000A 001E 000A 0046 000A 001E 000A 0679 000A 0046 000A 001E 000A 001E 000A 001E 000A 001E 000A 0046 000A 0046 000A 0046 000A 001E 000A 0046 000A 0046 000A 001E 000A 0046 000A 001E 000A 0046 000A 0679"));
        buttonCodes.put(2131755321, buildIrPattern("0000 006D 0000 0020 000A 0046 000A 001E 000A 001E 000A 001E 000A 001E 000A 0046 000A 001E 000A 001E 000A 0046 000A 001E 000A 001E 000A 0046 000A 001E 000A 0046 000A 001E 000A 0679 000A 0046 000A 001E 000A 001E 000A 001E 000A 001E 000A 001E 000A 0046 000A 0046 000A 001E 000A 0046 000A 0046 000A 001E 000A 0046 000A 001E 000A 0046 000A 0679"));
        buttonCodes.put(2131755322, buildIrPattern("0000 006D 0000 0020 000A 0046 000A 001E 000A 001E 000A 001E 000A 001E 000A 0046 000A 0046 000A 001E 000A 0046 000A 001E 000A 001E 000A 0046 000A 001E 000A 0046 000A 001E 000A 0679 000A 0046 000A 001E 000A 001E 000A 001E 000A 001E 000A 001E 000A 001E 000A 0046 000A 001E 000A 0046 000A 0046 000A 001E 000A 0046 000A 001E 000A 0046 000A 0679"));
        buttonCodes.put(2131755323, buildIrPattern("0000 006D 0000 0020 000A 0046 000A 001E 000A 001E 000A 001E 000A 001E 000A 001E 000A 0046 000A 001E 000A 0046 000A 001E 000A 001E 000A 0046 000A 001E 000A 0046 000A 001E 000A 0679 000A 0046 000A 001E 000A 001E 000A 001E 000A 001E 000A 0046 000A 001E 000A 0046 000A 001E 000A 0046 000A 0046 000A 001E 000A 0046 000A 001E 000A 0046 000A 0679"));

        // The emitter path is chosen here to match the branch in irSend. Below API 19 without an
        // "irda" service or its write_irsend method, sendIrViaIrda only shows the toast.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // The table above is already built with this device's API level and maker, so the
            // emitter setup is the only step left.
            initConsumerIr();
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT && getSystemService("irda") != null) {
            initIrda();
            // Below API 19 with an "irda" service, the emitter flag depends only on the reflected
            // lookup, whatever the system feature reported.
            hasIrEmitter = writeIrsendMethod != null;
        }
    }

}
