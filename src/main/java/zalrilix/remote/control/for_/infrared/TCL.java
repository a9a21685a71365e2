/*
 * Shows a remote-control screen whose views send infrared codes, styled by a theme stored in
 * shared preferences and surrounded by banner and interstitial ads. onCreate applies the theme and
 * orientation, inflates the layout, loads the banner matching the theme and three interstitials,
 * and turns each hex code into a "frequency,duration,...," string with parseIrCode. It stores
 * those strings in patterns under a view id, then sets up the IR service for the running API
 * level. irSend takes a clicked view, looks up its id in patterns and sends through
 * ConsumerIrManager from API 19, or through the reflected write_irsend method below it.
 * hasIrEmitter, set in onCreate, decides in both send paths and in onBackPressed whether a toast
 * or which interstitial appears.
 */
package zalrilix.remote.control.for_.infrared;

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

public class TCL extends Activity {

    /**
     * Set only from API 19 on, by initConsumerIr, and read only by sendViaConsumerIr, which irSend
     * reaches only on those same levels.
     */
    ConsumerIrManager consumerIrManager;
    /**
     * Maps a view id to the string parseIrCode built for it. It is filled at the end of onCreate,
     * and a lookup for an id never put there returns null, so the send methods then send nothing.
     */
    SparseArray<String> patterns;
    /**
     * Boxed Boolean, so it stays null until onCreate sets it; both send methods and onBackPressed
     * unbox it and so depend on onCreate having run. It starts from FEATURE_CONSUMER_IR and is
     * replaced below API 19 when an "irda" service exists.
     */
    Boolean hasIrEmitter;
    Object irdaService;
    Method writeIrsendMethod;
    /**
     * Read from the "noAds_KEY" preference with default 0; only onBackPressed reads it, where 0 is
     * the value that lets interstitial 1 show.
     */
    int noAdsState;
    int counter = 0;


    /**
     * Interstitial 1 is shown on back press with an emitter, 2 by the ad button and 3 on back
     * press without an emitter; each requests a new ad when closed.
     */
    InterstitialAd interstitialAd1;
    InterstitialAd interstitialAd2;
    InterstitialAd interstitialAd3;

    /**
     * One banner per theme; onCreate hides the three that do not match the saved theme and loads
     * only the remaining one.
     */
    NativeExpressAdView bannerAdBlack;
    NativeExpressAdView bannerAdPink;
    NativeExpressAdView bannerAdChoco;
    NativeExpressAdView bannerAdGray;

    Button nextButton;
    Animation fadeInAnimation;
    Animation fadeOutAnimation;
    /**
     * Pages through its children with fade-in and fade-out animations each time nextButton is
     * clicked.
     */
    ViewFlipper viewFlipper;

    /**
     * Splits the stored string on commas: part 0 is the carrier frequency in hertz and the rest
     * become the pattern array. Because parseIrCode ends the string with a comma, split drops the
     * trailing empty part, so a code with 52 durations gives 53 parts and a 52-element pattern,
     * sent at 38380 for a 006C frequency word.
     */
    @TargetApi(23)
    private void sendViaConsumerIr(View v){

        String patternString;
        // Three outcomes: a known id with an emitter transmits, no emitter shows the toast
        // whatever the id, and an unknown id with an emitter does nothing.
        if( (patternString = patterns.get(v.getId())) != null && hasIrEmitter){
            String[] split=patternString.split(",");
            int[] pattern = new int[split.length-1];
            for (int i=0; i<pattern.length; i++) {
                pattern[i] = Integer.parseInt(split[i+1]);
                Log.d("PATTERN", Integer.toString(pattern[i]));
            }
            try{
                // An IllegalArgumentException from transmit is caught and only printed, so the
                // user sees no message when the pattern is refused.
                consumerIrManager.transmit(Integer.parseInt(split[0]), pattern);
                Log.d("FREQ",split[0]);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        } else if (!hasIrEmitter) {
            Toast.makeText(getApplicationContext(), getString(R.string.no_hw_emitter_toast_message), Toast.LENGTH_LONG).show();
        }

    }
    /**
     * Passes the whole parsed string, frequency first, to the reflected write_irsend method in one
     * call. This path needs initIrda to have set irdaService and writeIrsendMethod first. onCreate
     * only does that below API 19 when the "irda" service exists, and clears hasIrEmitter when
     * write_irsend is missing. Without an emitter, this method only reaches the toast branch.
     */
    private void sendViaIrda(View v){

        String patternString;
        if( (patternString = patterns.get(v.getId())) != null && hasIrEmitter){

            try {
                // The string goes through exactly as parseIrCode built it, frequency first and
                // trailing comma included; its durations are plain decimal counts below API 19
                // except on HTC, where they are already multiplied by 26.
                writeIrsendMethod.invoke(irdaService,patternString);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }

        } else if (!hasIrEmitter) {
            Toast.makeText(getApplicationContext(), getString(R.string.no_hw_emitter_toast_message), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Builds a fresh AdRequest on each call; onCreate calls loadAd1 and loadAd2 once, and every
     * onAdClosed listener calls its own load method again.
     */
    private void loadAd3() {
        AdRequest adRequest = new AdRequest.Builder().build();

        interstitialAd3.loadAd(adRequest);
    }
    /**
     * Shows the ad only when isLoaded() returns true on it. Otherwise the call does nothing.
     */
    private void showAd3() {
        if (interstitialAd3.isLoaded()) {
            interstitialAd3.show();
        }
    }
    private void loadAd1() {
        AdRequest adRequest = new AdRequest.Builder().build();

        interstitialAd1.loadAd(adRequest);
    }
    private void showAd1() {
        if (interstitialAd1.isLoaded()) {
            interstitialAd1.show();
        }
    }
    private void loadAd2() {
        AdRequest adRequest = new AdRequest.Builder().build();

        interstitialAd2.loadAd(adRequest);
    }
    private void showAd2() {
        if (interstitialAd2.isLoaded()) {
            interstitialAd2.show();
        }
    }

    // Converts a Pronto hex code into "frequency,duration,duration,..." form.
    protected String parseIrCode(String code) {
        // Token 0 is discarded, token 1 is the frequency word, and tokens 2 and 3 are dropped, so
        // only durations remain. For "0000 006C 0000 001A 0098 0098 0013 004C ..." the list starts
        // 0098, 0098, 0013, 004C. The split is on single spaces and the code needs at least four
        // tokens.
        List<String> list = new ArrayList<String>(Arrays.asList(code.split(" ")));
        list.remove(0);
        // The frequency word is hex, so 006C becomes 108.
        int frequency = Integer.parseInt(list.remove(0), 16);
        list.remove(0);
        list.remove(0);

        for(int i=0; i< list.size(); i++) {
            // On API 19 before 4.4.3, counts are only converted from hex to decimal. From 4.4.3 on,
            // or on HTC at any level, each count is multiplied by 26. For example 0x0013 = 19
            // becomes 494. Below API 19 on other makers, counts are only converted to decimal.
            // That is the form sendViaIrda then passes on.
            if ( (Build.VERSION.SDK_INT == 19 && Build.VERSION.RELEASE.compareTo("4.4.3") < 0) ) {
                list.set(i, Integer.toString(Integer.parseInt(list.get(i), 16)));
            } else if (Build.VERSION.SDK_INT >= 19 || Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
                list.set(i, Integer.toString(Integer.parseInt(list.get(i), 16) * 26));
            } else {
                list.set(i, Integer.toString(Integer.parseInt(list.get(i), 16)));
            }
        }

        // The frequency goes in at index 0. With 108: 108 * 0.241246 = 26.054568, and 1000000 /
        // 26.054568 is about 38380.98, which the int cast truncates to 38380.
        list.add(0, Integer.toString((int) (1000000 / (frequency * 0.241246))));

        Iterator<String> iterator = list.iterator();
        // Every element, the last included, is followed by a comma. For example, on API 19 from
        // 4.4.3 on the result starts "38380,3952,3952,494,1976,", since 0x0098 = 152 times 26 is
        // 3952 and 0x004C = 76 times 26 is 1976.
        String ircode = "";
        while (iterator.hasNext()) {
            ircode += iterator.next() + ",";
        }

        return ircode;
    }

    /**
     * Must run before any transmit, or consumerIrManager is null; onCreate calls it whenever
     * SDK_INT is at least 19, the same test irSend uses.
     */
    @TargetApi(23)
    public void initConsumerIr(){
        consumerIrManager = (ConsumerIrManager) getSystemService(CONSUMER_IR_SERVICE);
    }
    // Older devices expose the IR emitter through the "irda" service, reached by reflection.
    public void initIrda(){
        // Fetches the service by name and looks up a public write_irsend(String) on its runtime
        // class. If that method is absent, the exception is printed and writeIrsendMethod stays
        // null, which onCreate then turns into hasIrEmitter being false.
        irdaService = getSystemService("irda");
        Class irdaService_Class = irdaService.getClass();
        Class[] parmType = new Class[1];
        parmType[0] = String.class;

        try {
            writeIrsendMethod = irdaService_Class.getMethod("write_irsend", parmType);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }

    }

    /**
     * Takes the clicked View so its id can select the code. The SDK_INT split at 19 matches the
     * one in onCreate, so each path uses the object its own init step set.
     */
    public void irSend(View v){
        if (Build.VERSION.SDK_INT >= 19 ){
            sendViaConsumerIr(v);
        } else {
            sendViaIrda(v);
        }
    }

    /**
     * After super.onBackPressed, noAdsState 0 with an emitter shows interstitial 1, and no emitter
     * shows interstitial 3 whatever noAdsState holds. A nonzero noAdsState with an emitter shows
     * none. Either show happens only if that ad has loaded, and finish follows.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if (noAdsState == 0 && hasIrEmitter)  showAd1();
        else if (!hasIrEmitter)  showAd3();
        finish();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme is chosen before super.onCreate and setContentView so the inflated views take
        // the chosen style. A missing preference counts as "themeBlack"; a value matching none of
        // the four leaves the activity's existing theme.
        SharedPreferences spref = getSharedPreferences("SelectThemePrefsFile",0);

        if (spref.getString("selected_theme", "themeBlack").equals("themeChoco")) {
            setTheme(R.style.themeChoco);
        } else if (spref.getString("selected_theme", "themeBlack").equals("themeGray")) {
            setTheme(R.style.themeGray);
        } else if (spref.getString("selected_theme", "themeBlack").equals("themePink")) {
            setTheme(R.style.themePink);
        } else if (spref.getString("selected_theme", "themeBlack").equals("themeBlack")) {
            setTheme(R.style.themeBlack);
        }

        // Only an exact SIZE_LARGE match forces landscape, so xlarge and smaller screens keep
        // their default orientation.
        if ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_tcl_samsung);

        nextButton = (Button) findViewById(R.id.next_gayjets_button);
        viewFlipper = (ViewFlipper) findViewById(R.id.viewFlipper_gayjets);
        fadeInAnimation = AnimationUtils.loadAnimation(this, android.R.anim.fade_in);
        fadeOutAnimation = AnimationUtils.loadAnimation(this, android.R.anim.fade_out);
        viewFlipper.setInAnimation(fadeInAnimation);
        viewFlipper.setOutAnimation(fadeOutAnimation);
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewFlipper.showNext();
            }
        });

        bannerAdBlack = (NativeExpressAdView) findViewById(R.id.adView_black);
        bannerAdChoco = (NativeExpressAdView) findViewById(R.id.adView_choco);
        bannerAdGray = (NativeExpressAdView) findViewById(R.id.adView_gray);
        bannerAdPink = (NativeExpressAdView) findViewById(R.id.adView_pink);

        // From API 19 on this is the final value; below 19 the end of onCreate may replace it.
        hasIrEmitter = getApplicationContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CONSUMER_IR);
        SharedPreferences preferences = getSharedPreferences("noAds_KEY_SP",0);
        noAdsState = (preferences.getInt("noAds_KEY",0));

        // The first load is requested before the listener is attached; the listener only acts when
        // the ad closes, so the order does not lose a reload.
        interstitialAd3 = new InterstitialAd(this);
        interstitialAd3.setAdUnitId(getString(R.string.instertial_id_3));
        AdRequest adRequestInterstitial3 = new AdRequest.Builder().build();
        interstitialAd3.loadAd(adRequestInterstitial3);
        // Whenever the listener's onAdClosed() fires, it requests another ad on the same unit, so
        // each later show has one loading. The same pattern is used for ads 2 and 1 below.
        interstitialAd3.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                loadAd3();
            }
        });

        // Clicking this button shows interstitial 2 if it has loaded and does nothing otherwise.
        Button adButton = (Button) findViewById(R.id.ads_reload_button_choco);

        interstitialAd2 = new InterstitialAd(this);
        interstitialAd2.setAdUnitId(getString(R.string.instertial_id_2));
        loadAd2();
        interstitialAd2.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                loadAd2();
            }
        });

        adButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showAd2();
            }
        });

        interstitialAd1 = new InterstitialAd(this);
        interstitialAd1.setAdUnitId(getString(R.string.instertial_id_1));
        loadAd1();
        interstitialAd1.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                loadAd1();
            }
        });

        // Tests the same preference with the same default as the theme block, so the loaded banner
        // matches the applied theme. For a value matching none, no banner is hidden and none is
        // loaded.
        if (spref.getString("selected_theme", "themeBlack").equals("themeChoco")) {

            bannerAdBlack.setVisibility(View.GONE);
            bannerAdGray.setVisibility(View.GONE);
            bannerAdPink.setVisibility(View.GONE);

            Log.d("AdID", bannerAdChoco.getAdUnitId());
            Log.d("sizeAD", String.valueOf(bannerAdChoco.getAdSize()));

            AdRequest adRequestBanner = new AdRequest.Builder().build();

            bannerAdChoco.loadAd(adRequestBanner);

        } else if (spref.getString("selected_theme", "themeBlack").equals("themeGray")) {

            bannerAdBlack.setVisibility(View.GONE);
            bannerAdChoco.setVisibility(View.GONE);
            bannerAdPink.setVisibility(View.GONE);

            Log.d("AdID", bannerAdGray.getAdUnitId());
            Log.d("sizeAD", String.valueOf(bannerAdGray.getAdSize()));

            AdRequest adRequestBanner = new AdRequest.Builder().build();

            bannerAdGray.loadAd(adRequestBanner);

        } else if (spref.getString("selected_theme", "themeBlack").equals("themePink")) {

            bannerAdBlack.setVisibility(View.GONE);
            bannerAdGray.setVisibility(View.GONE);
            bannerAdChoco.setVisibility(View.GONE);

            Log.d("AdID", bannerAdPink.getAdUnitId());
            Log.d("sizeAD", String.valueOf(bannerAdPink.getAdSize()));

            AdRequest adRequestBanner = new AdRequest.Builder().build();

            bannerAdPink.loadAd(adRequestBanner);
        } else if (spref.getString("selected_theme", "themeBlack").equals("themeBlack")) {

            bannerAdChoco.setVisibility(View.GONE);
            bannerAdGray.setVisibility(View.GONE);
            bannerAdPink.setVisibility(View.GONE);

            Log.d("AdID", bannerAdBlack.getAdUnitId());
            Log.d("sizeAD", String.valueOf(bannerAdBlack.getAdSize()));

            AdRequest adRequestBanner = new AdRequest.Builder().build();

            bannerAdBlack.loadAd(adRequestBanner);

        }

        // Every code shares the same four-token header that parseIrCode strips. Parsing runs once
        // per onCreate, so the SDK and maker choice of duration format is fixed when the map is
        // built.
        patterns = new SparseArray<String>();
        patterns.put(R.id.on_off_button, parseIrCode("0000 006C 0000 001A 0098 0098 0013 004C 0013 004C 0013 004C 0013 004C 0013 0026 0013 0026 0013 004C 0013 0026 0013 004C 0013 0026 0013 004C 0013 0026 0013 0026 0013 0026 0013 0026 0013 0026 0013 004C 0013 004C 0013 0026 0013 004C 0013 0026 0013 004C 0013 0026 0013 004C 0013 0156"));
        patterns.put(R.id.freeze_button, parseIrCode("0000 006C 0000 001A 0098 0098 0013 004C 0013 004C 0013 004C 0013 004C 0013 0026 0013 0026 0013 004C 0013 004C 0013 004C 0013 004C 0013 004C 0013 004C 0013 0026 0013 0026 0013 0026 0013 0026 0013 004C 0013 004C 0013 0026 0013 0026 0013 0026 0013 0026 0013 0026 0013 0026 0013 0152"));
        patterns.put(R.id.mute_button, parseIrCode("0000 006C 0000 001A 0098 0098 0013 004C 0013 004C 0013 004C 0013 004C 0013 004C 0013 0026 0013 004C 0013 0026 0013 0026 0013 0026 0013 004C 0013 004C 0013 0026 0013 0026 0013 0026 0013 0026 0013 0026 0013 004C 0013 0026 0013 004C 0013 004C 0013 004C 0013 0026 0013 0026 0013 0156"));
        patterns.put(R.id.number_2_button, parseIrCode("0000 006C 0000 001A 0098 0098 0013 004C 0013 004C 0013 004C 0013 004C 0013 0026 0013 0026 0013 004C 0013 004C 0013 0026 0013 0026 0013 0026 0013 004C 0013 0026 0013 0026 0013 0026 0013 0026 0013 004C 0013 004C 0013 0026 0013 0026 0013 004C 0013 004C 0013 004C 0013 0026 0013 0153"));
        patterns.put(R.id.number_8_button, parseIrCode("0000 006C 0000 001A 0098 0098 0013 004C 0013 004C 0013 004C 0013 004C 0013 0026 0013 0026 0013 004C 0013 004C 0013 0026 0013 0026 0013 004C 0013 0026 0013 0026 0013 0026 0013 0026 0013 0026 0013 004C 0013 004C 0013 0026 0013 0026 0013 004C 0013 004C 0013 0026 0013 004C 0013 0154"));
        patterns.put(R.id.number_4_button, parseIrCode("0000 006C 0000 001A 0098 0098 0013 004C 0013 004C 0013 004C 0013 004C 0013 0026 0013 0026 0013 004C 0013 004C 0013 0026 0013 0026 0013 004C 0013 004C 0013 0026 0013 0026 0013 0026 0013 0026 0013 004C 0013 004C 0013 0026 0013 0026 0013 004C 0013 004C 0013 0026 0013 0026 0013 0154"));
        patterns.put(R.id.number_7_button, parseIrCode("0000 006C 0000 001A 0098 0098 0013 004C 0013 004C 0013 004C 0013 004C 0013 0026 0013 0026 0013 004C 0013 004C 0013 0026 0013 004C 0013 0026 0013 0026 0013 0026 0013 0026 0013 0026 0013 0026 0013 004C 0013 004C 0013 0026 0013 0026 0013 004C 0013 0026 0013 004C 0013 004C 0013 0154"));
        patterns.put(R.id.number_0_button, parseIrCode("0000 006C 0000 001A 0098 0098 0013 004C 0013 004C 0013 004C 0013 004C 0013 0026 0013 0026 0013 004C 0013 004C 0013 0026 0013 004C 0013 0026 0013 004C 0013 0026 0013 0026 0013 0026 0013 0026 0013 004C 0013 004C 0013 0026 0013 0026 0013 004C 0013 0026 0013 004C 0013 0026 0013 0158"));
        patterns.put(R.id.number_1_button, parseIrCode("0000 006C 0000 001A 0098 0098 0013 004C 0013 004C 0013 004C 0013 004C 0013 0026 0013 0026 0013 004C 0013 004C 0013 0026 0013 004C 0013 004C 0013 0026 0013 0026 0013 0026 0013 0026 0013 0026 0013 004C 0013 004C 0013 0026 0013 0026 0013 004C 0013 0026 0013 0026 0013 004C 0013 0154"));
        patterns.put(R.id.number_3_button, parseIrCode("0000 006C 0000 001A 0098 0098 0013 004C 0013 004C 0013 004C 0013 004C 0013 0026 0013 0026 0013 004C 0013 004C 0013 0026 0013 004C 0013 004C 0013 004C 0013 0026 0013 0026 0013 0026 0013 0026 0013 004C 0013 004C 0013 0026 0013 0026 0013 004C 0013 0026 0013 0026 0013 0026 0013 0152"));
        patterns.put(R.id.number_6_button, parseIrCode("0000 006C 0000 001A 0098 0098 0013 004C 0013 004C 0013 004C 0013 004C 0013 0026 0013 0026 0013 004C 0013 004C 0013 004C 0013 0026 0013 0026 0013 0026 0013 0026 0013 0026 0013 0026 0013 0026 0013 004C 0013 004C 0013 0026 0013 0026 0013 0026 0013 004C 0013 004C 0013 004C 0013 0154"));
        patterns.put(R.id.number_5_button, parseIrCode("0000 006C 0000 001A 0098 0098 0013 004C 0013 004C 0013 004C 0013 004C 0013 0026 0013 0026 0013 004C 0013 004C 0013 004C 0013 0026 0013 0026 0013 004C 0013 0026 0013 0026 0013 0026 0013 0026 0013 004C 0013 004C 0013 0026 0013 0026 0013 0026 0013 004C 0013 004C 0013 0026 0013 0158"));
        patterns.put(R.id.number_9_button, parseIrCode("0000 006C 0000 001A 0098 0098 0013 004C 0013 004C 0013 004C 0013 004C 0013 0026 0013 0026 0013 004C 0013 004C 0013 0026 0013 0026 0013 0026 0013 0026 0013 0026 0013 0026 0013 0026 0013 0026 0013 004C 0013 004C 0013 0026 0013 0026 0013 004C 0013 004C 0013 004C 0013 004C 0013 0157"));
        patterns.put(R.id.channel_up_button, parseIrCode("0000 006C 0000 001A 0098 0098 0013 004C 0013 004C 0013 004C 0013 004C 0013 004C 0013 0026 0013 0026 0013 004C 0013 0026 0013 0026 0013 004C 0013 004C 0013 0026 0013 0026 0013 0026 0013 0026 0013 0026 0013 004C 0013 004C 0013 0026 0013 004C 0013 004C 0013 0026 0013 0026 0013 0158"));
        patterns.put(R.id.sleep_button, parseIrCode("0000 006C 0000 001A 0098 0098 0013 004D 0013 004D 0013 004D 0013 004D 0013 0026 0013 0026 0013 0026 0013 004D 0013 004D 0013 0026 0013 004D 0013 0026 0013 0026 0013 0026 0013 0026 0013 0026 0013 004D 0013 004D 0013 004D 0013 0026 0013 0026 0013 004D 0013 0026 0013 004D 0013 0159"));
        patterns.put(R.id.channel_down_button, parseIrCode("0000 006C 0000 001A 0098 0098 0013 004C 0013 004C 0013 004C 0013 004C 0013 0026 0013 0026 0013 004C 0013 0026 0013 004C 0013 004C 0013 004C 0013 004C 0013 0026 0013 0026 0013 0026 0013 0026 0013 004C 0013 004C 0013 0026 0013 004C 0013 0026 0013 0026 0013 0026 0013 0026 0013 0152"));
        patterns.put(R.id.epg_button, parseIrCode("0000 006C 0000 001A 0098 0098 0013 004C 0013 004C 0013 004C 0013 004C 0013 0026 0013 0026 0013 004C 0013 0026 0013 004C 0013 004C 0013 004C 0013 0026 0013 0026 0013 0026 0013 0026 0013 0026 0013 004C 0013 004C 0013 0026 0013 004C 0013 0026 0013 0026 0013 0026 0013 004C 0013 0152"));
        patterns.put(R.id.source_button, parseIrCode("0000 006C 0000 001A 0098 0098 0013 004C 0013 004C 0013 004C 0013 004C 0013 0026 0013 0026 0013 004C 0013 0026 0013 004C 0013 004C 0013 0026 0013 004C 0013 0026 0013 0026 0013 0026 0013 0026 0013 004C 0013 004C 0013 0026 0013 004C 0013 0026 0013 0026 0013 004C 0013 0026 0013 0159"));
        patterns.put(R.id.down_button, parseIrCode("0000 006C 0000 001A 0098 0098 0013 004C 0013 004C 0013 004C 0013 004C 0013 0026 0013 0026 0013 004C 0013 0026 0013 004C 0013 004C 0013 0026 0013 0026 0013 0026 0013 0026 0013 0026 0013 0026 0013 004C 0013 004C 0013 0026 0013 004C 0013 0026 0013 0026 0013 004C 0013 004C 0013 0154"));
        patterns.put(R.id.up_button, parseIrCode("0000 006C 0000 001A 0098 0098 0013 004C 0013 004C 0013 004C 0013 004C 0013 0026 0013 0026 0013 0026 0013 0026 0013 004C 0013 0026 0013 0026 0013 0026 0013 0026 0013 0026 0013 0026 0013 0026 0013 004C 0013 004C 0013 004C 0013 004C 0013 0026 0013 004C 0013 004C 0013 004C 0013 0152"));
        patterns.put(R.id.select_button, parseIrCode("0000 006C 0000 001A 0098 0098 0013 004C 0013 004C 0013 004C 0013 004C 0013 004C 0013 004C 0013 004C 0013 004C 0013 0026 0013 004C 0013 0026 0013 0026 0013 0026 0013 0026 0013 0026 0013 0026 0013 0026 0013 0026 0013 0026 0013 0026 0013 004C 0013 0026 0013 004C 0013 004C 0013 0152"));
        patterns.put(R.id.exit_button, parseIrCode("0000 006C 0000 001A 0098 0098 0013 004C 0013 004C 0013 004C 0013 004C 0013 0026 0013 004C 0013 0026 0013 004C 0013 0026 0013 004C 0013 004C 0013 0026 0013 0026 0013 0026 0013 0026 0013 0026 0013 004C 0013 0026 0013 004C 0013 0026 0013 004C 0013 0026 0013 0026 0013 004C 0013 0152"));
        patterns.put(R.id.menu_button, parseIrCode("0000 006C 0000 001A 0098 0098 0013 004C 0013 004C 0013 004C 0013 004C 0013 0026 0013 004C 0013 0026 0013 004C 0013 0026 0013 004C 0013 004C 0013 004C 0013 0026 0013 0026 0013 0026 0013 0026 0013 004C 0013 0026 0013 004C 0013 0026 0013 004C 0013 0026 0013 0026 0013 0026 0013 0154"));
        patterns.put(R.id.left_button, parseIrCode("0000 006C 0000 001A 0098 0098 0013 004C 0013 004C 0013 004C 0013 004C 0013 0026 0013 004C 0013 0026 0013 004C 0013 004C 0013 0026 0013 0026 0013 004C 0013 0026 0013 0026 0013 0026 0013 0026 0013 004C 0013 0026 0013 004C 0013 0026 0013 0026 0013 004C 0013 004C 0013 0026 0013 0152"));
        patterns.put(R.id.right_button, parseIrCode("0000 006C 0000 001A 0098 0098 0013 004C 0013 004C 0013 004C 0013 004C 0013 0026 0013 004C 0013 0026 0013 004C 0013 004C 0013 0026 0013 0026 0013 0026 0013 0026 0013 0026 0013 0026 0013 0026 0013 004C 0013 0026 0013 004C 0013 0026 0013 0026 0013 004C 0013 004C 0013 004C 0013 0154"));

        // Below API 19 without an "irda" service, neither service is set up. Only the no-emitter
        // toast path can then run.
        if (Build.VERSION.SDK_INT >= 19 ) {
            initConsumerIr();
        } else if (Build.VERSION.SDK_INT < 19 && getSystemService("irda") != null) {
            initIrda();
            // Below API 19 the emitter flag becomes whether write_irsend was found, replacing the
            // FEATURE_CONSUMER_IR result, so sendViaIrda never invokes a null method.
            hasIrEmitter = writeIrsendMethod != null;
        }
    }
}
