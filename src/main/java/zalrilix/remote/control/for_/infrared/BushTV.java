/*
 * Drives a paged IR remote screen. onCreate applies the saved theme, builds the page flipper and
 * sets up the ads. It then turns each button's hex code into a comma-separated
 * frequency-and-durations string, stored in patternMap by view id, and prepares the IR path for
 * the running API level. A press goes through irSend, which picks transmitIrPattern on KitKat and
 * above or sendViaIrda below it; both look up the string by the pressed view's id and both depend
 * on hasIrEmitter. hasIrEmitter is set in onCreate and must be set before any press or back. Three
 * interstitials reload whenever they close, and only the native ad view that matches the theme is
 * kept and loaded.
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
import java.util.List;

public class BushTV extends Activity {

    /**
     * Assigned only on KitKat and above by initConsumerIr. transmitIrPattern reaches it only when
     * hasIrEmitter is true, which on that path comes from the consumer IR feature check.
     */
    ConsumerIrManager consumerIrManager;
    /**
     * Boxed and null until onCreate assigns it, and every later check unboxes it. Below KitKat
     * onCreate assigns it a second time, after initIrda, so it also reflects whether the write
     * method was found.
     */
    Boolean hasIrEmitter; //This variable is used to check if the device supports IR

    /**
     * Only the view that matches the stored theme stays visible and gets an ad request; onCreate
     * sets the other three to GONE.
     */
    NativeExpressAdView blackThemeAdView;
    NativeExpressAdView chocoThemeAdView, grayThemeAdView, pinkThemeAdView;
    /**
     * onCreate creates each of these and starts its load, whatever noAdsFlag holds. Each one's
     * close listener starts a new load, so a later show can find a fresh ad.
     */
    InterstitialAd topInterstitialAd, middleInterstitialAd, bottomInterstitialAd;
    /**
     * Read from the noAds_KEY preference with default 0. In this activity it only decides, in
     * onBackPressed, whether the top interstitial may be shown.
     */
    int noAdsFlag; //This variable is used to decide whether to remove ads

    Button nextButton;

    /**
     * nextButton advances it one page per click, with fade in and fade out set as the enter and
     * exit animations.
     */
    ViewFlipper flipper;
    Animation fadeInAnimation;
    Animation fadeOutAnimation;

    /**Consumer IR API*/
    @TargetApi(Build.VERSION_CODES.M)
    private void transmitIrPattern(View view) {
        // The string comes from buildPattern: the decimal carrier frequency, then the decimal
        // durations, each followed by a comma. A view id with no entry gives null, so on a device
        // with an emitter that press does nothing.
        String patternString = patternMap.get(view.getId());
        if(patternString!=null && hasIrEmitter) {
            //parsing the comma separated String into an int array
            String[] irPattern = patternString.split(",");

            // The array has one slot fewer than the tokens because token 0 is the frequency. split
            // drops the trailing empty piece left by the final comma, so "36044,832,832," yields
            // tokens of length 3 and irInt {832, 832}.
            int[] irInt = new int[irPattern.length - 1];
            for (int i = 0; i < irInt.length; i++) {
                irInt[i] = Integer.parseInt(irPattern[i + 1]);
                Log.d("PATTERN", Integer.toString(irInt[i]));
            }
            // NumberFormatException from the frequency parse is an IllegalArgumentException, so it
            // is caught here along with one from transmit. Either way the failure is only logged
            // and nothing is sent.
            try {
                //The first array item is the carrier frequency
                consumerIrManager.transmit(Integer.parseInt(irPattern[0]), irInt);

                //Logging the carrier frequency
                Log.d("FREQ", irPattern[0]);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        } else if(!hasIrEmitter) {
            // Reached whenever the device has no emitter, whether or not the view has a pattern.
            Toast.makeText(getApplicationContext(),getString(R.string.msg_irDevice), Toast.LENGTH_LONG).show();
        }
    }

    /**IrDA API*/
    Object irdaService;
    /**
     * Filled by reflection in initIrda and left null if the lookup fails. In that case onCreate
     * sets hasIrEmitter to false, so sendViaIrda shows the toast instead of invoking it.
     */
    Method irdaWriteMethod;

    private void sendViaIrda(View view){
        // Unlike the consumer IR path, the whole stored string, frequency first and trailing comma
        // included, goes unchanged to the write method.
        String patternString = patternMap.get(view.getId());

        if(patternString!=null && hasIrEmitter){
            try {
                // hasIrEmitter is false below KitKat unless initIrda found irdaWriteMethod.
                irdaWriteMethod.invoke(irdaService, patternString);

            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        } else if(!hasIrEmitter){
            Toast.makeText(getApplicationContext(),getString(R.string.msg_irDevice), Toast.LENGTH_LONG).show();
        }
    }

    /**Loads the interstitial Ad that is shown when the activity is exited*/
    private void loadBottomInterstitial(){
        // A fresh default request is built on each call. The close listener calls this, so the
        // exit ad is loading again after every display.
        AdRequest adRequest = new AdRequest.Builder().build();
        bottomInterstitialAd.loadAd(adRequest);
    }

    /**This function is used to display the interstitial AD that is shown on exit*/
    private void showBottomInterstitial(){
        // show is skipped while no ad has finished loading, so leaving the screen with nothing
        // ready simply finishes the activity.
        if(bottomInterstitialAd.isLoaded()){
            bottomInterstitialAd.show();
        }
    }

    /**
     * Called once in onCreate and again each time the top ad closes.
     */
    private void loadTopInterstitial(){
        AdRequest adRequest = new AdRequest.Builder().build();
        topInterstitialAd.loadAd(adRequest);
    }

    /**
     * onBackPressed calls this only when noAdsFlag is 0 and the device has an emitter.
     */
    private void showTopInterstitial(){
        if(topInterstitialAd.isLoaded()){
            topInterstitialAd.show();
        }
    }

    /**
     * Called in onCreate and again after each close of the middle ad.
     */
    private void loadMiddleInterstitial(){
        AdRequest adRequest = new AdRequest.Builder().build();
        middleInterstitialAd.loadAd(adRequest);
    }

    /**
     * Runs on each click of middleInterstitialAdButton and does nothing until an ad has loaded.
     */
    private void showMiddleInterstitial(){
        if(middleInterstitialAd.isLoaded()){
            middleInterstitialAd.show();
        }
    }

    /**Converts a hex IR code into a comma separated string: the carrier frequency first, then the pattern*/
    protected String buildPattern(String irPattern){
        String carrierFrequency="";
        // Tokens are split on single spaces, so they must be separated by exactly one. A double
        // space yields an empty token that parseInt rejects with NumberFormatException, and
        // nothing here catches it.
        List<String> pattern = new ArrayList<String>(Arrays.asList(irPattern.split(" ")));

        // Token 0 is dropped, token 1 is kept as the carrier value and tokens 2 and 3 are dropped.
        // The count in the fourth token is therefore never used, and every remaining token becomes
        // a duration; for "0000 0073 0000 000B 0020 ..." the carrier token is "0073".
        pattern.remove(0);
        carrierFrequency = pattern.remove(0);
        pattern.remove(0);
        pattern.remove(0);

        // Parsed as hex, "0073" gives 115.
        int hexFrequency = Integer.parseInt(carrierFrequency, 16);

        // On SDK 19 before Android 4.4.3 each hex value is only turned into decimal. On Android
        // 4.4.3 and up, or on HTC devices, it is also multiplied by 26, so "0020" becomes
        // 32 * 26 = 832. Otherwise the tokens are only turned into decimal as well.
        for (int index = 0; index < pattern.size(); index++) {
            // compareTo on the release string is lexicographic, so "4.4.2" sorts before "4.4.3"
            // and takes this branch.
            if(Build.VERSION.SDK_INT == 19 && Build.VERSION.RELEASE.compareTo("4.4.3") < 0){
                pattern.set(index, Integer.toString(Integer.parseInt(pattern.get(index), 16)));
            } else if (Build.VERSION.SDK_INT >= 19 || Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
                pattern.set(index, Integer.toString(Integer.parseInt(pattern.get(index), 16) * 26));
            } else {
                pattern.set(index, Integer.toString(Integer.parseInt(pattern.get(index), 16)));
            }
        }
        // With 115 the divisor is 115 × 0.241246 = 27.74329, giving about 36044.75, which the int
        // cast truncates to 36044 before it is inserted at index 0.
        double frequency = 1000000 /  (hexFrequency * 0.241246);
        pattern.add(0, Integer.toString((int)frequency));

        // Every token is followed by a comma, so the result ends with one. On the multiplying
        // branch the example begins "36044,832,832,".
        String transmitPattern = "";
        for (String digit : pattern) {
            transmitPattern += digit + ",";
        }

        return transmitPattern;
    }

    /**The parsed Consumer IR irPattern string is stored in this map*/
    SparseArray<String> patternMap;

    /**
     * onCreate calls this only on KitKat or above, which is also the only case in which irSend
     * routes to transmitIrPattern.
     */
    @TargetApi(Build.VERSION_CODES.M)
    public void initConsumerIr(){
        consumerIrManager = (ConsumerIrManager) getSystemService(CONSUMER_IR_SERVICE);
    }

    /**
     * Reached only below KitKat and only when the device has the irda service.
     */
    public void initIrda(){
        // The service is fetched by name, and a public write_irsend taking one String is looked up
        // on its runtime class.
        irdaService = getSystemService("irda");
        // getClass would throw NullPointerException on a null service. onCreate calls this only
        // when hasIrEmitter is true, and below KitKat that value came from a non-null lookup of
        // the same name.
        Class irdaClass = irdaService.getClass();
        Class[] irdaWriteTypeArgs = {String.class};

        try {
            // On lookup failure irdaWriteMethod remains unset, and onCreate clears hasIrEmitter.
            irdaWriteMethod = irdaClass.getMethod("write_irsend", irdaWriteTypeArgs);
        } catch (NoSuchMethodException ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Both branches look the pattern up with view.getId(), so a view transmits only if onCreate
     * registered its id in patternMap.
     */
    public void irSend(View view) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) { //Insert the irPattern string into relevant API depending on Android version
            transmitIrPattern(view);
        } else {
            sendViaIrda(view);
        }
    }

    @Override
    public void onBackPressed(){
        // The default back handling runs first; then an interstitial is shown if it has loaded,
        // and finish is called.
        super.onBackPressed();

        // A device without an emitter gets the exit ad even when noAdsFlag is set. With an emitter
        // and a non-zero flag, no ad is shown.
        if(noAdsFlag==0 && hasIrEmitter){
            showTopInterstitial();
        } else if(!hasIrEmitter){
            showBottomInterstitial();
        }

        finish();
    }

    int pageIndex = 0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        //Code for setting theme
        SharedPreferences themePrefs = getSharedPreferences("SelectThemePrefsFile",MODE_PRIVATE);
        String theme = themePrefs.getString("selected_theme", "themeBlack"); //themeBlack being the defaultVale
        // setTheme runs before super.onCreate and setContentView, so the inflated layout picks up
        // the chosen style. A stored value that matches none of the four names leaves the
        // activity's default theme.
        if(theme.equals("themeChoco")){
            setTheme(R.style.AppThemeChoco);
        } else if(theme.equals("themeGray")){
            setTheme(R.style.AppThemeGray);
        } else if(theme.equals("themePink")){
            setTheme(R.style.AppThemePink);
        } else if(theme.equals("themeBlack")){
            setTheme(R.style.AppThemeBlack);
        }

        //Lock the screen orientation to LANDSCAPE for large screens
        if ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }

        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_tvtop_0);
        nextButton = (Button)findViewById(R.id.nextButton);
        flipper = (ViewFlipper)findViewById(R.id.flipper);
        fadeInAnimation = AnimationUtils.loadAnimation(this, android.R.anim.fade_in);
        fadeOutAnimation = AnimationUtils.loadAnimation(this, android.R.anim.fade_out);

        flipper.setInAnimation(fadeInAnimation);
        flipper.setOutAnimation(fadeOutAnimation);

        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                flipper.showNext();
            }
        });


        blackThemeAdView = (NativeExpressAdView) findViewById(R.id.blackThemeAdView);
        chocoThemeAdView = (NativeExpressAdView) findViewById(R.id.chocoThemeAdView);
        grayThemeAdView = (NativeExpressAdView) findViewById(R.id.grayThemeAdView);
        pinkThemeAdView = (NativeExpressAdView) findViewById(R.id.pinkThemeAdView);

        //Checks for the consumer IR feature which is the key feature for the app
        PackageManager packageManager = getApplicationContext().getPackageManager();
        // From KitKat on, the platform feature flag decides. Below KitKat, a non-null irda system
        // service decides, and the end of onCreate narrows that to whether write_irsend was found.
        hasIrEmitter = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT
                ? packageManager.hasSystemFeature(PackageManager.FEATURE_CONSUMER_IR)
                : getSystemService("irda") != null;

        // A missing key reads as 0, which counts as ads enabled.
        SharedPreferences preferences = getSharedPreferences("noAds_KEY_SP",0);
        noAdsFlag = preferences.getInt("noAds_KEY",0);

        // All three interstitials are set up whatever noAdsFlag holds; the flag only gates which
        // one onBackPressed shows.
        bottomInterstitialAd = new InterstitialAd(this);
        // Defining the interstitial ad unit id
        bottomInterstitialAd.setAdUnitId(getString(R.string.interstitial_ad_exit_unit_id));
        AdRequest adRequest = new AdRequest.Builder().build();
        bottomInterstitialAd.loadAd(adRequest);
        // The listener is attached after the first load has started. Reloading on close allows a
        // second display in the same session.
        bottomInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                loadBottomInterstitial();
            }
        });

        // Each click of this button asks for the middle ad, and its close listener queues the next
        // load.
        Button button = (Button)findViewById(R.id.middleInterstitialAdButton);
        middleInterstitialAd = new InterstitialAd(this);
        middleInterstitialAd.setAdUnitId(getString(R.string.interstitial_ad_middle_unit_id));
        loadMiddleInterstitial();
        middleInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                loadMiddleInterstitial();
            }
        });
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showMiddleInterstitial();
            }
        });

        topInterstitialAd = new InterstitialAd(this);
        topInterstitialAd.setAdUnitId(getString(R.string.interstitial_ad_show_unit_id));
        loadTopInterstitial();
        topInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                loadTopInterstitial();
            }
        });

        // The four branches differ only in which native ad view remains. The other three are set
        // to GONE so they take no space, and only the kept view is sent a request. A theme string
        // that matches no branch hides and loads none of them.
        if (theme.equals("themeChoco")) {
            blackThemeAdView.setVisibility(View.GONE);
            grayThemeAdView.setVisibility(View.GONE);
            pinkThemeAdView.setVisibility(View.GONE);
            Log.d("AdID",chocoThemeAdView.getAdUnitId());
            Log.d("sizeAD",String.valueOf(chocoThemeAdView.getAdSize()));
            AdRequest adRequest1 = new AdRequest.Builder().build();
            chocoThemeAdView.loadAd(adRequest1);
        } else if (theme.equals("themeGray")) {
            blackThemeAdView.setVisibility(View.GONE);
            chocoThemeAdView.setVisibility(View.GONE);
            pinkThemeAdView.setVisibility(View.GONE);
            Log.d("AdID",grayThemeAdView.getAdUnitId());
            Log.d("sizeAD",String.valueOf(grayThemeAdView.getAdSize()));
            AdRequest adRequest1 = new AdRequest.Builder().build();
            grayThemeAdView.loadAd(adRequest1);
        } else if (theme.equals("themePink")) {
            blackThemeAdView.setVisibility(View.GONE);
            grayThemeAdView.setVisibility(View.GONE);
            chocoThemeAdView.setVisibility(View.GONE);
            Log.d("AdID",pinkThemeAdView.getAdUnitId());
            Log.d("sizeAD",String.valueOf(pinkThemeAdView.getAdSize()));
            AdRequest adRequest1 = new AdRequest.Builder().build();
            pinkThemeAdView.loadAd(adRequest1);
        } else if (theme.equals("themeBlack")) {
            chocoThemeAdView.setVisibility(View.GONE);
            grayThemeAdView.setVisibility(View.GONE);
            pinkThemeAdView.setVisibility(View.GONE);
            Log.d("AdID",blackThemeAdView.getAdUnitId());
            Log.d("sizeAD",String.valueOf(blackThemeAdView.getAdSize()));
            AdRequest adRequest1 = new AdRequest.Builder().build();
            blackThemeAdView.loadAd(adRequest1);
        }

        // Keys are view ids. buildPattern runs here at creation, so a malformed code throws out of
        // onCreate before any button can be pressed.
        patternMap = new SparseArray<String>();

        patternMap.put(R.id.power_button,buildPattern("0000 0073 0000 000B 0020 0020 0040 0040 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0040 0020 0020 0020 0020 0040 0CC5"));
        patternMap.put(R.id.mute_button,buildPattern("0000 0073 0000 000B 0020 0020 0040 0040 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0040 0040 0040 0020 0020 0020 0CA4"));
        patternMap.put(R.id.volUp_button,buildPattern("0000 0073 0000 000A 0020 0020 0040 0040 0020 0020 0020 0020 0040 0020 0020 0040 0040 0040 0020 0020 0040 0040 0020 0CA4"));
        patternMap.put(R.id.volDown_button,buildPattern("0000 0073 0000 000A 0020 0020 0040 0040 0020 0020 0020 0020 0040 0020 0020 0020 0020 0040 0040 0040 0040 0040 0020 0CA4"));
        patternMap.put(R.id.prevChannel_button,buildPattern("0000 0073 0000 000A 0020 0020 0040 0040 0020 0020 0020 0020 0040 0020 0020 0020 0020 0040 0040 0040 0020 0020 0040 0CC5"));
        patternMap.put(R.id.chUp_button,buildPattern("0000 0073 0000 000B 0020 0020 0040 0040 0020 0020 0020 0020 0040 0020 0020 0020 0020 0040 0040 0040 0020 0020 0020 0020 0020 0CA4"));
        patternMap.put(R.id.chDown_button,buildPattern("0000 0073 0000 000B 0020 0020 0040 0040 0020 0020 0020 0020 0040 0020 0020 0020 0020 0040 0020 0020 0040 0020 0020 0020 0020 0CC5"));
        patternMap.put(R.id.guide_button,buildPattern("0000 0073 0000 000B 0020 0020 0040 0040 0020 0020 0020 0020 0040 0020 0020 0020 0020 0040 0020 0020 0040 0020 0020 0040 0020 0CA4"));
        patternMap.put(R.id.back_button,buildPattern("0000 0073 0000 000A 0020 0020 0040 0040 0020 0020 0020 0020 0040 0020 0020 0020 0020 0040 0020 0020 0040 0040 0040 0CC5"));
        patternMap.put(R.id.enter_button,buildPattern("0000 0073 0000 000B 0020 0020 0040 0040 0020 0020 0020 0020 0040 0020 0020 0020 0020 0040 0020 0020 0040 0040 0020 0020 0020 0CA4"));
        patternMap.put(R.id.settings_button,buildPattern("0000 0073 0000 000B 0020 0020 0040 0040 0020 0020 0020 0020 0040 0020 0020 0020 0020 0040 0020 0020 0020 0020 0040 0020 0020 0CC5"));
        patternMap.put(R.id.record_button,buildPattern("0000 0073 0000 000B 0020 0020 0040 0040 0020 0020 0020 0020 0040 0020 0020 0020 0020 0040 0020 0020 0020 0020 0040 0040 0020 0CA4"));
        patternMap.put(R.id.audio_button,buildPattern("0000 0073 0000 000A 0020 0020 0040 0040 0020 0020 0020 0020 0040 0020 0020 0020 0020 0040 0040 0040 0040 0020 0020 0CC5"));
        patternMap.put(R.id.a_button,buildPattern("0000 0073 0000 000B 0020 0020 0040 0040 0020 0020 0020 0020 0040 0020 0020 0040 0040 0020 0020 0020 0020 0020 0020 0020 0020 0CC5"));
        patternMap.put(R.id.b_button,buildPattern("0000 0073 0000 000B 0020 0020 0040 0040 0020 0020 0020 0020 0040 0020 0020 0040 0040 0020 0020 0020 0020 0020 0020 0040 0020 0CA4"));
        patternMap.put(R.id.c_button,buildPattern("0000 0073 0000 000B 0020 0020 0040 0040 0020 0020 0020 0020 0040 0020 0020 0040 0020 0020 0040 0040 0020 0020 0020 0020 0020 0CA4"));
        patternMap.put(R.id.d_button,buildPattern("0000 0073 0000 000A 0020 0020 0040 0040 0020 0020 0020 0020 0040 0020 0020 0040 0020 0020 0040 0040 0040 0020 0020 0CC5"));
        patternMap.put(R.id.source_button,buildPattern("0000 0073 0000 000B 0020 0020 0040 0040 0020 0020 0020 0020 0040 0020 0020 0040 0020 0020 0040 0020 0020 0040 0020 0020 0020 0CA4"));
        patternMap.put(R.id.aspectRatio_button,buildPattern("0000 0073 0000 000B 0020 0020 0040 0040 0020 0020 0020 0020 0040 0020 0020 0020 0020 0040 0040 0020 0020 0040 0020 0020 0020 0CA4"));
        patternMap.put(R.id.picture_button,buildPattern("0000 0073 0000 000B 0020 0020 0040 0040 0020 0020 0020 0020 0040 0020 0020 0040 0040 0020 0020 0020 0020 0040 0020 0020 0020 0CA4"));
        patternMap.put(R.id.exit_button,buildPattern("0000 0073 0000 000A 0020 0020 0040 0040 0020 0020 0020 0020 0040 0020 0020 0040 0040 0020 0020 0040 0040 0020 0020 0CC5"));
        patternMap.put(R.id.info_button,buildPattern("0000 0073 0000 000A 0020 0020 0040 0040 0020 0020 0020 0020 0040 0020 0020 0040 0040 0020 0020 0040 0040 0040 0020 0CA4"));
        patternMap.put(R.id.return_button,buildPattern("0000 0073 0000 000A 0020 0020 0040 0040 0020 0020 0020 0020 0040 0020 0020 0040 0040 0020 0020 0040 0020 0020 0040 0CC5"));
        patternMap.put(R.id.select_button,buildPattern("0000 0073 0000 000A 0020 0020 0040 0040 0020 0020 0020 0020 0040 0020 0020 0040 0020 0020 0020 0020 0040 0040 0040 0CC5"));
        patternMap.put(R.id.ff_button,buildPattern("0000 0073 0000 000B 0020 0020 0040 0040 0020 0020 0020 0020 0040 0020 0020 0040 0020 0020 0020 0020 0020 0020 0040 0020 0020 0CC5"));
        patternMap.put(R.id.one_button,buildPattern("0000 0073 0000 000B 0020 0020 0040 0040 0020 0020 0020 0020 0040 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0CC5"));
        patternMap.put(R.id.two_button,buildPattern("0000 0073 0000 000B 0020 0020 0040 0040 0020 0020 0020 0020 0040 0020 0020 0040 0020 0020 0020 0020 0020 0020 0040 0040 0020 0CA4"));

        // Runs after hasIrEmitter is first set and uses the same KitKat split as irSend, so each
        // press path finds its own object prepared.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            initConsumerIr();
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT && hasIrEmitter) {
            initIrda();
            // If write_irsend was not found, this turns the flag false, and sendViaIrda then shows
            // the no-device toast instead of calling invoke.
            hasIrEmitter = irdaWriteMethod != null;
        }
    }
}
