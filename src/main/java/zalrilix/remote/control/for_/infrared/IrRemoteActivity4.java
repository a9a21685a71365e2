/*
 * Shows a multi-page remote screen whose buttons send infrared codes, along with theme-matched
 * banner ads and interstitial ads. onCreate applies the saved theme, keeps one banner, prepares
 * three interstitials and converts each hex code string with convertToIrPattern into a
 * comma-separated pattern, stored in a SparseArray keyed by view id. It then sets up one of two
 * emitter paths by API level. irSend later looks up the pressed view's pattern and either parses
 * it into a frequency plus int durations for ConsumerIrManager (API 19 and up) or passes the whole
 * string to a write_irsend method found by reflection on the "irda" system service. The
 * hasIrEmitter flag, set in onCreate, gates both paths and decides which interstitial
 * onBackPressed shows.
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

public class IrRemoteActivity4 extends Activity{

    /**
     * Pattern strings built by convertToIrPattern, keyed by the view id that sends them; filled
     * once in onCreate and only read afterwards.
     */
    SparseArray<String> patterns;
    ConsumerIrManager consumerIrManager;
    /**
     * The object returned by getSystemService("irda"); set only on the pre-API-19 path, together
     * with writeIrsendMethod.
     */
    Object irdaService;
    /**
     * Reflected write_irsend(String) method; stays null if lookup fails, and onCreate then turns
     * hasIrEmitter off.
     */
    Method writeIrsendMethod;
    /**
     * Boxed flag that is null until onCreate assigns it; every send and onBackPressed unbox it, so
     * they rely on onCreate having run first.
     */
    Boolean hasIrEmitter;
    /**
     * Read from the "noAds_KEY" preference with a default of 0; only onBackPressed checks it, and
     * 0 allows the back-press interstitial.
     */
    int adsRemoved;

    InterstitialAd interstitialFirst;
    InterstitialAd interstitialSecond;
    InterstitialAd interstitialThird;

    NativeExpressAdView bannerAdBlack;
    NativeExpressAdView bannerAdPink;
    NativeExpressAdView bannerAdChoco;
    NativeExpressAdView bannerAdGray;

    Button nextButton;
    ViewFlipper viewFlipper;
    Animation fadeInAnimation;
    Animation fadeOutAnimation;

    int counter = 0;

    @TargetApi(Build.VERSION_CODES.M)
    private void sendIrPattern(View view) {
        // A view whose id has no entry gets null here; with an emitter present the press then does
        // nothing at all, with no toast.
        String pattern = patterns.get(view.getId());

        if (pattern != null && hasIrEmitter) {
            // The stored pattern ends with a comma, but String.split drops trailing empty strings,
            // so for "39857,416,416," the array has 3 entries and pattArrInt gets length 2.
            String[] pattArr = pattern.split(",");
            //skip pattArr[0] because it is the frequency
            int[] pattArrInt = new int[pattArr.length - 1];

            for (int i = 0; i < pattArrInt.length; i++) {
                // Each duration is already a decimal string, because convertToIrPattern did the
                // hex parsing and scaling; a non-numeric entry would throw NumberFormatException
                // out of this loop.
                pattArrInt[i] = Integer.parseInt(pattArr[i + 1]);
                //Log Pattern
                Log.d("PATTERN", Integer.toString(pattArrInt[i]));
            }
            try {
                // The first element becomes the carrier frequency argument; an
                // IllegalArgumentException raised by transmit is only printed, so a rejected
                // pattern fails without telling the user.
                consumerIrManager.transmit(Integer.parseInt(pattArr[0]), pattArrInt);
                //Log Frequency
                Log.d("FREQ", pattArr[0]);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }

        } else if(!hasIrEmitter) {
            // Reached only when there is no emitter; the missing-pattern case with an emitter
            // falls through both branches silently.
            Toast.makeText(getApplicationContext(), getString(R.string.issue_alert), Toast.LENGTH_LONG).show();
        }
    }

    private void sendIrViaReflection(View view) {
        // Same lookup as sendIrPattern, but the whole string, frequency first and trailing comma
        // included, is handed to the vendor method unparsed.
        String pattern = patterns.get(view.getId());

        if (pattern != null && hasIrEmitter) {
            try {
                // writeIrsendMethod and irdaService are only set by initIrda, which onCreate runs
                // only below API 19 when the "irda" service exists.
                writeIrsendMethod.invoke(irdaService, pattern);
            } catch (IllegalArgumentException e) {
                // All three reflection failures are only printed, so a failed send leaves the
                // screen unchanged.
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }

        } else if(!hasIrEmitter) {
            Toast.makeText(getApplicationContext(), getString(R.string.issue_alert), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Each load method builds a fresh default request; the matching AdListener in onCreate calls
     * it again on close, so a new ad is fetched after each one is shown.
     */
    private void loadInterstitialThird(){
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialThird.loadAd(adRequest);
    }
    private void showInterstitialThird(){
        // show is skipped when no ad has finished loading, so the press or back action then passes
        // with no ad.
        if (interstitialThird.isLoaded()){
            interstitialThird.show();
        }
    }
    private void loadInterstitialFirst(){
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialFirst.loadAd(adRequest);
    }
    private void showInterstitialFirst(){
        if (interstitialFirst.isLoaded()){
            interstitialFirst.show();
        }
    }
    private void loadInterstitialSecond(){
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialSecond.loadAd(adRequest);
    }
    private void showInterstitialSecond(){
        if (interstitialSecond.isLoaded()){
            interstitialSecond.show();
        }
    }

    //Show an interstitial when leaving the screen
    @Override
    public void onBackPressed(){
        super.onBackPressed();
        // With an emitter, the back interstitial shows only when ads are not removed; without an
        // emitter, interstitialThird shows whatever adsRemoved holds; with an emitter and ads
        // removed, neither shows.
        if (adsRemoved == 0 && hasIrEmitter){
            showInterstitialFirst();
        }else if(!hasIrEmitter){
            showInterstitialThird();
        }
        // The interstitial is requested before finish, so its window opens as this screen closes.
        finish();
    }

    //Convert a raw hex IR code to a comma-separated pattern for Android
    protected String convertToIrPattern(String irRaw)
    {
        // Built by repeated concatenation; each element adds its text plus a comma, so the result
        // always ends with a comma.
        String irPattern = "";
        Iterator iterator;
        int FreqConst;
        //Split irRaw
        List irRawList = new ArrayList(Arrays.asList(irRaw.split(" ")));

        // The first field is discarded unread; fewer than four fields make one of these removes
        // throw IndexOutOfBoundsException.
        irRawList.remove(0);
        //Remove Frequency from List
        int freq = Integer.parseInt((String) irRawList.remove(0), 16);
        //Drop the two header fields that follow the frequency
        irRawList.remove(0);
        irRawList.remove(0);

        // After the four removals every remaining element is a duration, converted in place from
        // hex to a decimal string.
        for (int i = 0; i < irRawList.size(); i++) {

            // The duration scaling depends on the platform. On API 19 before Android 4.4.3, and below
            // 19 on non-HTC devices, the hex value is kept unchanged (factor 1). On Android 4.4.3
            // and up, or on HTC below 19, it is multiplied by 26.
            // For example, "0010" is 16, and 16 * 26 gives 416.
            if (Build.VERSION.SDK_INT != 19 || Build.VERSION.RELEASE.compareTo("4.4.3") >= 0) {
                // Also reached on API 19 from 4.4.3 on, since the outer test passes for those
                // releases.
                if (Build.VERSION.SDK_INT >= 19 || Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
                    FreqConst = 26;
                    //Convert it to pattern and set it
                    irRawList.set(i, Integer.toString(Integer.parseInt((String) irRawList.get(i), 16) * FreqConst));
                } else {
                    // Pre-19, non-HTC devices keep the plain decimal value of the hex field, e.g.
                    // "0015" becomes "21".
                    irRawList.set(i, Integer.toString(Integer.parseInt((String) irRawList.get(i), 16)));
                }
            } else {
                FreqConst = 1;
                irRawList.set(i, Integer.toString(Integer.parseInt((String) irRawList.get(i), 16) * FreqConst));
            }
        }

        // The computed frequency goes back at index 0, which is where sendIrPattern reads it. For
        // a frequency field of "0068", that is 104, so 104 * 0.241246 = 25.0896 and 1000000 /
        // 25.0896 truncates to 39857. A field of "0000" divides by 0.0, gives Infinity, and the
        // int cast turns it into Integer.MAX_VALUE.
        irRawList.add(0, Integer.toString((int) ((1000000 / (freq * 0.241246)))));

        iterator = irRawList.iterator();

        while (iterator.hasNext()) {
            // For a list of 39857, 416, 416 the result is "39857,416,416,".
            irPattern = irPattern + ((String) iterator.next()) + ",";
        }
        return irPattern;
    }

    @TargetApi(Build.VERSION_CODES.M)
    public void initConsumerIr() {
        // Called from onCreate only on API 19 and up; sendIrPattern uses this manager without a
        // null check.
        consumerIrManager = (ConsumerIrManager)getSystemService(Context.CONSUMER_IR_SERVICE);
    }

    public void initIrda() {
        // Looked up by the string name "irda", which is not a framework constant; onCreate calls
        // this only when hasIrEmitter is true below API 19.
        irdaService = getSystemService("irda");
        Class irdaClass = irdaService.getClass();
        Class[] paramString = new Class[1];
        paramString[0] = String.class;
        try {
            // The lookup needs a public method named write_irsend that takes exactly one String;
            // if none exists the field stays null and onCreate reacts to that.
            writeIrsendMethod = irdaClass.getMethod("write_irsend", paramString);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
    }

    public void irSend(View view) {
        // This must test the same API level as the set-up at the end of onCreate, because each
        // send path uses only the objects that its own branch initialized.
        if (Build.VERSION.SDK_INT >= 19) {
            sendIrPattern(view);
        } else {
            sendIrViaReflection(view);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        //Load Settings
        SharedPreferences settings = getSharedPreferences("SelectThemePrefsFile", 0);
        // A missing preference falls back to "themeBlack". A stored value matching none of the
        // four names applies no theme here, and later it hides no banner and loads none.
        String selectedTheme = settings.getString("selected_theme", "themeBlack");
        // setTheme is called before super.onCreate and setContentView so that the views are
        // inflated with the chosen style.
        if(selectedTheme.equals("themeChoco")) {setTheme(R.style.ThemeChoco);
        }else
        if(selectedTheme.equals("themeGray")) {setTheme(R.style.ThemeGray);
        }else
        if(selectedTheme.equals("themePink")) {setTheme(R.style.ThemePink);
        }else
        if(selectedTheme.equals("themeBlack")) {setTheme(R.style.ThemeBlack);}

        // The mask isolates the size bits of screenLayout. Only LARGE locks landscape; XLARGE and
        // smaller sizes keep the default orientation.
        int sizeOfTheScreen = getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
        if (sizeOfTheScreen == Configuration.SCREENLAYOUT_SIZE_LARGE) {
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_multi_remote);

        //Buttons & Animations
        nextButton =(Button) findViewById(R.id.nextButton);
        viewFlipper = (ViewFlipper) findViewById(R.id.vf);
        fadeInAnimation = AnimationUtils.loadAnimation(this, android.R.anim.fade_in);
        fadeOutAnimation = AnimationUtils.loadAnimation(this, android.R.anim.fade_out);
        // Both directions fade, so each showNext from nextButton cross-fades to the next child of
        // the flipper.
        viewFlipper.setInAnimation(fadeInAnimation);
        viewFlipper.setOutAnimation(fadeOutAnimation);
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewFlipper.showNext();
            }
        });

        //Banner Ad Remote
        bannerAdBlack = (NativeExpressAdView) findViewById(R.id.adBanner1);
        bannerAdChoco = (NativeExpressAdView) findViewById(R.id.adBanner2);
        bannerAdGray = (NativeExpressAdView) findViewById(R.id.adBanner3);
        bannerAdPink = (NativeExpressAdView) findViewById(R.id.adBanner4);
        //Check Features
        PackageManager pm = getApplicationContext().getPackageManager();
        // A first estimate: the system IR feature, or a pre-19 device with an "irda" service. The
        // pre-19 case is narrowed at the end of onCreate once the reflective method lookup is
        // known.
        hasIrEmitter = (pm.hasSystemFeature(PackageManager.FEATURE_CONSUMER_IR))
                || (Build.VERSION.SDK_INT < 19 && getSystemService("irda") != null);
        SharedPreferences noAdsPrefs = getSharedPreferences("noAds_KEY_SP", 0);
        adsRemoved = noAdsPrefs.getInt("noAds_KEY", 0);

        //Interstitial Ad
        interstitialThird = new InterstitialAd(this);
        // interstitialThird is used only by onBackPressed when there is no emitter, but it is
        // loaded on every launch.
        interstitialThird.setAdUnitId(getString(R.string.interstitial_for_no_ir_transmitter_ad_unit_id));
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialThird.loadAd(adRequest);

        //set the ad listener
        interstitialThird.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                loadInterstitialThird();
            }
        });
        // If this view is missing from this layout, setOnClickListener below throws.
        Button showAdButton = (Button) findViewById(R.id.btn_show_ad);

        interstitialSecond = new InterstitialAd(this);
        interstitialSecond.setAdUnitId(getString(R.string.interstitial_multi_remote_ad_unit_id));
        loadInterstitialSecond();

        //set the ad listener
        interstitialSecond.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                loadInterstitialSecond();
            }
        });

        // showAdButton is dereferenced here, so the layout has to contain btn_show_ad.
        showAdButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Shows only if an ad has loaded; otherwise the tap does nothing.
                showInterstitialSecond();
            }
        });

        // interstitialFirst is the back-press ad used when an emitter exists and ads are not
        // removed.
        interstitialFirst = new InterstitialAd(this);
        interstitialFirst.setAdUnitId(getString(R.string.interstitial_back_ad_unit_id));
        loadInterstitialFirst();

        //set the ad listener
        interstitialFirst.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                loadInterstitialFirst();
            }
        });

        //Load Ads
        if(selectedTheme.equals("themeChoco")) {
            bannerAdBlack.setVisibility(View.GONE);
            bannerAdGray.setVisibility(View.GONE);
            bannerAdPink.setVisibility(View.GONE);
            // Logs the ad unit id and size of the banner being loaded, under the tags AdID and
            // sizeAD.
            Log.d("AdID",bannerAdChoco.getAdUnitId());
            Log.d("sizeAD",String.valueOf(bannerAdChoco.getAdSize()));
            AdRequest adRequestBanner = new AdRequest.Builder().build();
            bannerAdChoco.loadAd(adRequestBanner);
        }else
        if(selectedTheme.equals("themeGray")) {
            bannerAdBlack.setVisibility(View.GONE);
            bannerAdChoco.setVisibility(View.GONE);
            bannerAdPink.setVisibility(View.GONE);
            Log.d("AdID",bannerAdGray.getAdUnitId());
            Log.d("sizeAD",String.valueOf(bannerAdGray.getAdSize()));
            AdRequest adRequestBanner = new AdRequest.Builder().build();
            bannerAdGray.loadAd(adRequestBanner);
        }else
        if(selectedTheme.equals("themePink")) {
            bannerAdBlack.setVisibility(View.GONE);
            bannerAdGray.setVisibility(View.GONE);
            bannerAdChoco.setVisibility(View.GONE);
            Log.d("AdID", bannerAdPink.getAdUnitId());
            Log.d("sizeAD",String.valueOf(bannerAdPink.getAdSize()));
            AdRequest adRequestBanner = new AdRequest.Builder().build();
            bannerAdPink.loadAd(adRequestBanner);
        }else
        if(selectedTheme.equals("themeBlack")) {
            bannerAdChoco.setVisibility(View.GONE);
            bannerAdGray.setVisibility(View.GONE);
            bannerAdPink.setVisibility(View.GONE);
            Log.d("AdID", bannerAdBlack.getAdUnitId());
            Log.d("sizeAD",String.valueOf(bannerAdBlack.getAdSize()));
            AdRequest adRequestBanner = new AdRequest.Builder().build();
            bannerAdBlack.loadAd(adRequestBanner);
        }

        //IR codes, keyed by button view id
        patterns = new SparseArray<String>();

        patterns.put(2131755294, convertToIrPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 05FB 0155 0055 0015 0E4A"));
        patterns.put(2131755295, convertToIrPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 05FC 0155 0055 0015 0E4B"));
        patterns.put(2131755293, convertToIrPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 05FC 0155 0055 0015 0E4A"));
        patterns.put(2131755296, convertToIrPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 05FC 0155 0055 0015 0E4B"));
        patterns.put(2131755297, convertToIrPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 05FB 0155 0055 0015 0E4B"));
        patterns.put(2131755298, convertToIrPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 05FB 0155 0055 0015 0E4B"));
        patterns.put(2131755299, convertToIrPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 05FB 0155 0055 0015 0E4B"));
        patterns.put(2131755300, convertToIrPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 05FC 0155 0055 0015 0E4B"));
        patterns.put(2131755301, convertToIrPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 05FB 0155 0055 0015 0E4B"));
        patterns.put(2131755302, convertToIrPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 05FB 0155 0055 0015 0E4B"));
        patterns.put(2131755303, convertToIrPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 05FB 0155 0055 0015 0E4A"));
        patterns.put(2131755304, convertToIrPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 05FB 0155 0055 0015 0E4B"));
        patterns.put(2131755306, convertToIrPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 05FB 0155 0055 0015 0E4B"));
        patterns.put(2131755305, convertToIrPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 05FB 0155 0055 0015 0E4B"));
        patterns.put(2131755307, convertToIrPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 05FB 0155 0055 0015 0E4B"));
        patterns.put(2131755309, convertToIrPattern("0000 006D 0022 0002 0155 00AC 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 05FC 0155 0055 0015 0E4A"));
        patterns.put(2131755316, convertToIrPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 05FB 0155 0055 0015 0E4B"));
        patterns.put(2131755310, convertToIrPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 05FC 0155 0055 0015 0E4B"));
        patterns.put(2131755317, convertToIrPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 05FB 0155 0055 0015 0E4B"));
        patterns.put(2131755319, convertToIrPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 05FB 0155 0055 0015 0E4B"));
        patterns.put(2131755313, convertToIrPattern("0000 006D 0022 0002 0155 00AC 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 05FC 0155 0055 0015 0E4A"));
        patterns.put(2131755312, convertToIrPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 05FB 0155 0055 0015 0E4B"));
        patterns.put(2131755314, convertToIrPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 05FB 0155 0055 0015 0E4B"));
        patterns.put(2131755308, convertToIrPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 05FC 0155 0055 0015 0E4A"));
        patterns.put(2131755320, convertToIrPattern("0000 006D 0022 0002 0155 00AC 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 05FC 0155 0055 0015 0E4A"));
        patterns.put(2131755321, convertToIrPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 05FB 0155 0055 0015 0E4B"));
        patterns.put(2131755322, convertToIrPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 05FB 0155 0055 0015 0E4B"));
        patterns.put(2131755323, convertToIrPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 05FB 0155 0055 0015 0E4B"));

        // The patterns are built before the emitter is set up, but sending only happens on a
        // click, which comes after onCreate. Below API 19 without the "irda" service, neither path
        // is initialized and sends only show the toast.
        if (Build.VERSION.SDK_INT >= 19) {
            // ConsumerIrManager is obtained only on API 19 and up, matching the branch taken by
            // irSend.
            initConsumerIr();
        } else if (Build.VERSION.SDK_INT < 19 && hasIrEmitter) {
            //Older devices: use the vendor irda service via reflection
            initIrda();
            // Without the reflected method, sends are treated as having no emitter, so they show
            // the toast instead of invoking null, and onBackPressed switches to interstitialThird.
            hasIrEmitter = (writeIrsendMethod != null);
        }
    }
}
