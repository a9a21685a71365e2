/*
 * Drives an on-screen TV remote. In onCreate, each button's hex IR code is turned once into a
 * comma-separated "frequency,duration,..." string and stored in buttonCodes under the button's
 * view id. irSend later looks up that string for the tapped view. On API 19 and up the string is
 * split into a carrier frequency and an int array and sent through ConsumerIrManager; below 19 the
 * whole string goes by reflection to a write_irsend method on the "irda" system service. onCreate
 * also applies a theme from shared preferences, shows the banner that matches it and sets up three
 * interstitials that reload after each close; hasIrEmitter, the IR handles and the code table must
 * all be set there before irSend or back navigation run.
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

import com.google.android.gms.ads.NativeExpressAdView;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class Panasonic_TV extends Activity {

    ConsumerIrManager consumerIrManager;
    /**
     * Keyed by view id. Each value is a buildIrPattern result: the frequency first, then
     * durations, each followed by a comma, the last one included.
     */
    SparseArray<String> buttonCodes;
    /**
     * Set only by initIrda, which runs below API 19 when an "irda" service exists; stays null on
     * API 19 and up.
     */
    Object irdaService;
    /**
     * Reflected write_irsend(String) method of irdaService; stays null if the lookup fails or
     * initIrda never runs.
     */
    Method irsendMethod;
    /**
     * Boxed Boolean that is unboxed in every test, so it must be assigned (onCreate does so)
     * before transmitIr, sendIrdaCommand or onBackPressed read it.
     */
    Boolean hasIrEmitter;
    com.google.android.gms.ads.InterstitialAd firstInterstitial;
    com.google.android.gms.ads.InterstitialAd secondInterstitial;
    com.google.android.gms.ads.InterstitialAd thirdInterstitial;
    int counter = 0;
    ViewFlipper viewFlipper;
    Button nextButton;
    Animation fadeInAnimation;
    Animation fadeOutAnimation;
    NativeExpressAdView bannerAdBlack;
    NativeExpressAdView bannerAdChoco;
    NativeExpressAdView bannerAdPink;
    NativeExpressAdView bannerAdGray;
    /**
     * Read once in onCreate from "noAds_KEY", with 0 when the key is absent; only the value 0 lets
     * onBackPressed show the second interstitial.
     */
    int noAdsFlag;

    @TargetApi(23)
    private void transmitIr(View view) {
        // Null when the tapped view's id has no entry in buttonCodes.
        String buttonCode = buttonCodes.get(view.getId());
        if (buttonCode != null && hasIrEmitter) {
            // String.split drops trailing empty strings, so the trailing comma from buildIrPattern
            // adds no element: "41451,416,16," splits into three parts, not four.
            String[] pattern = buttonCode.split(",");

            // One slot fewer than the parts, because pattern[0] is the frequency and every later
            // part is one duration.
            int[] irMessage = new int[pattern.length-1];
            for (int i=0; i<irMessage.length; i++) {
                irMessage[i] = Integer.parseInt(pattern[i+1]);
                Log.d("PATTERN", Integer.toString(irMessage[i]));
            }
            try {
                // Per the ConsumerIrManager API, the first argument is the carrier frequency in
                // hertz and the array holds alternating on/off durations in microseconds. An
                // IllegalArgumentException from transmit is only printed, so that press sends
                // nothing.
                consumerIrManager.transmit(Integer.parseInt(pattern[0]), irMessage);
                Log.d("FREQ", pattern[0]);
            } catch  (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
        else if (!hasIrEmitter) {
            Context context = getApplicationContext();
            CharSequence text = getString(R.string.hasNotIrEmitter);
            int duration = Toast.LENGTH_LONG;

            Toast toast = Toast.makeText(context, text, duration);
            toast.show();
        }
    }

    private void sendIrdaCommand(View view) {
        // Same id lookup as transmitIr, but the whole comma string, trailing comma included, is
        // handed to the service unchanged.
        String buttonCode = buttonCodes.get(view.getId());
        if (buttonCode != null && hasIrEmitter) {
            try {
                // Below API 19 hasIrEmitter is true only when initIrda found write_irsend, so
                // irsendMethod is set here.
                irsendMethod.invoke(irdaService, buttonCode);
            } catch (IllegalArgumentException exception) {
                // Each reflective failure is printed and the press is dropped;
                // InvocationTargetException wraps whatever write_irsend itself threw.
                exception.printStackTrace();
            } catch (IllegalAccessException exception) {
                exception.printStackTrace();
            } catch (InvocationTargetException exception) {
                exception.printStackTrace();
            }
        }
        else if (!hasIrEmitter) {
            // Same message as transmitIr, for devices below API 19 where no working write_irsend
            // was found.
            Context context = getApplicationContext();
            CharSequence text = getString(R.string.hasNotIrEmitter);
            int duration = Toast.LENGTH_LONG;
            Toast toast = Toast.makeText(context, text, duration);
            toast.show();
        }
    }

    /**
     * Builds a new request on each call. It runs from the first interstitial's close listener, so
     * a fresh ad is loading by the next back press.
     */
    private void loadFirstInterstitial() {

        com.google.android.gms.ads.AdRequest adRequest = new com.google.android.gms.ads.AdRequest.Builder()
                .build();
        firstInterstitial.loadAd(adRequest);
    }

    private void showFirstInterstitial() {
        // isLoaded is false while a load is pending or after it failed, so the show is skipped
        // with no retry or message.
        if (firstInterstitial.isLoaded()) {
            firstInterstitial.show();
        }
    }

    /**
     * Called once in onCreate and again from the close listener after each showing.
     */
    private void loadSecondInterstitial() {

        com.google.android.gms.ads.AdRequest adRequest = new com.google.android.gms.ads.AdRequest.Builder()
                .build();
        secondInterstitial.loadAd(adRequest);
    }

    private void showSecondInterstitial() {
        // Same guard as the first interstitial: nothing shows unless a load finished.
        if (secondInterstitial.isLoaded()) {
            secondInterstitial.show();
        }
    }

    /**
     * Called once in onCreate and again after each close of the third interstitial.
     */
    private void loadThirdInterstitial() {

        com.google.android.gms.ads.AdRequest adRequest = new com.google.android.gms.ads.AdRequest.Builder()
                .build();
        thirdInterstitial.loadAd(adRequest);
    }

    private void showThirdInterstitial() {
        // Shown only from the test button's click listener set up in onCreate.
        if (thirdInterstitial.isLoaded()) {
            thirdInterstitial.show();
        }
    }

    // Converts a hex IR code into "frequency,duration,duration,..." for the IR transmitter
    protected String buildIrPattern(String buttonCode) {
        // Copied into an ArrayList because the list from Arrays.asList is fixed-size, and the
        // remove calls below would throw UnsupportedOperationException on it.
        List<String> buttonCodeList = new ArrayList<String>(Arrays.asList(buttonCode.split(" ")));
        // Drops the first token; input needs at least four space-separated tokens, or one of the
        // removes throws IndexOutOfBoundsException.
        buttonCodeList.remove(0);

        // Multiplier applied to each duration count only on the scaled branch below.
        int scale = 26;
        // The second token, read as hex, feeds the frequency formula after the loop; for example
        // "0064" gives 100.
        int pulseLength = Integer.parseInt(buttonCodeList.remove(0), 16);
        // The third and fourth tokens are dropped, so every token left in the list is treated as a
        // duration.
        buttonCodeList.remove(0);
        buttonCodeList.remove(0);

        // The version tests give the same answer on every pass, so all durations in one string are
        // converted the same way.
        for(int i=0; i<buttonCodeList.size(); i++){
            // API 19 before 4.4.3 is tested first, so an HTC device on it also gets raw unscaled
            // counts; only 4.4.3 and up, or HTC below 19, multiply by scale. Other devices below 19
            // get raw unscaled counts too.
            if (Build.VERSION.SDK_INT == 19 && Build.VERSION.RELEASE.compareTo("4.4.3") < 0){
                buttonCodeList.set(i, Integer.toString(Integer.parseInt(buttonCodeList.get(i), 16)));
            } else if(Build.VERSION.SDK_INT >= 19 || Build.MANUFACTURER.equalsIgnoreCase("HTC")){
                // Example: token "0010" is 16, and 16 * 26 gives "416"; the unscaled branches
                // would give "16".
                buttonCodeList.set(i, Integer.toString(Integer.parseInt(buttonCodeList.get(i), 16) * scale));

            } else {
                buttonCodeList.set(i, Integer.toString(Integer.parseInt(buttonCodeList.get(i), 16)));
            }
        }
        // Inserted at index 0 only after the loop, so it is never treated as a duration. Example:
        // pulseLength 100 gives 100 * 0.241246 = 24.1246, and 1000000 / 24.1246 is about 41451.46,
        // cast down to 41451. A pulseLength of 0 divides by 0.0, giving Infinity, which the int
        // cast turns into Integer.MAX_VALUE.
        buttonCodeList.add(0, Integer.toString((int) (1000000 / (pulseLength*0.241246))));
        String irPattern = "";
        for(String s : buttonCodeList){
            // Every element, the last included, is followed by a comma. The split in transmitIr
            // ignores the extra comma; sendIrdaCommand passes it on as is.
            irPattern = irPattern + s + ",";
        }
        return irPattern;
    }

    @TargetApi(23)
    public void initConsumerIr(){
        // Fetched on every API 19+ device, even one without an emitter; transmitIr only uses it
        // once hasIrEmitter is true.
        consumerIrManager = (ConsumerIrManager) getSystemService(Context.CONSUMER_IR_SERVICE);
    }

    public void initIrda(){
        // "irda" is a plain string name, not a Context constant; onCreate calls this only after
        // checking the service is non-null, since getClass below would otherwise throw.
        irdaService = getSystemService("irda");
        Class c = irdaService.getClass();
        Class[] cArg = new Class[1];
        cArg[0] = String.class;
        try{
            // Looks for a public method with exactly one String parameter. If it is not found,
            // irsendMethod stays null, and onCreate then sets hasIrEmitter to false.
            irsendMethod = c.getMethod("write_irsend", cArg);

        } catch(NoSuchMethodException exception){
            exception.printStackTrace();
        }
    }

    public void irSend(View view){
        // Picks the send path from the API level alone; both paths do the same buttonCodes lookup
        // and the same emitter check.
        if(Build.VERSION.SDK_INT >= 19){
            transmitIr(view);
        } else {
            sendIrdaCommand(view);
        }
    }

    @Override
    public void onBackPressed(){
        // The default back handling runs first; the interstitial, if one is loaded, is requested
        // after it, and finish is then called explicitly.
        super.onBackPressed();

        // Three cases: no-ads flag 0 with an emitter shows the second ad; no emitter shows the
        // first ad whatever the flag; an emitter with a nonzero flag shows none.
        if (noAdsFlag == 0 && hasIrEmitter) {
            showSecondInterstitial();
        } else if (!hasIrEmitter){
            showFirstInterstitial();
        }
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        SharedPreferences settingsSharedPreferences;
        // Mode 0 is MODE_PRIVATE. The same file is read again later to pick the banner.
        settingsSharedPreferences = getSharedPreferences("SelectThemePrefsFile", 0);

        // setTheme runs before super.onCreate and setContentView so the inflated views use it. A
        // missing key counts as "themeBlack"; any other unknown value matches no branch and leaves
        // the manifest theme.
        if(settingsSharedPreferences.getString("selected_theme", "themeBlack").equals("themeChoco")) {
            setTheme(R.style.themeChoco);
        } else if(settingsSharedPreferences.getString("selected_theme", "themeBlack").equals("themeGray")) {
            setTheme(R.style.themeGray);
        } else if(settingsSharedPreferences.getString("selected_theme", "themeBlack").equals("themePink")) {
            setTheme(R.style.themePink);
        } else if(settingsSharedPreferences.getString("selected_theme", "themeBlack").equals("themeBlack")) {
            setTheme(R.style.themeBlack);
        }

        // Only the exact LARGE size class matches. SMALL, NORMAL and XLARGE screens fail this test
        // and keep the default orientation.
        boolean isTablet = ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE);
        if(isTablet){
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.panasonic);

        nextButton = (Button) findViewById(R.id.nextButton_Pan);

        viewFlipper = (ViewFlipper) findViewById(R.id.viewFlipper_Pan);

        // Platform fade animations, used by the flipper whenever a page changes.
        fadeInAnimation = AnimationUtils.loadAnimation(this, android.R.anim.fade_in);
        fadeOutAnimation = AnimationUtils.loadAnimation(this, android.R.anim.fade_out);

        viewFlipper.setInAnimation(fadeInAnimation);
        viewFlipper.setOutAnimation(fadeOutAnimation);

        // Each tap moves to the next page of controls; showNext wraps from the last child back to
        // the first.
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewFlipper.showNext();
            }
        });

        bannerAdBlack = (NativeExpressAdView) findViewById(R.id.bannerAdBlack_NativeExpress);
        bannerAdChoco = (NativeExpressAdView) findViewById(R.id.bannerAdChoco_NativeExpress);
        bannerAdGray = (NativeExpressAdView) findViewById(R.id.bannerAdGray_NativeExpress);
        bannerAdPink = (NativeExpressAdView) findViewById(R.id.bannerAdPink_NativeExpress);

        // Initial value from the consumer IR feature flag; below API 19 it may be replaced at the
        // end of onCreate once the irda lookup is done.
        hasIrEmitter = getApplicationContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CONSUMER_IR);

        SharedPreferences aSharedPreferences = this.getSharedPreferences("noAds_KEY_SP", Context.MODE_PRIVATE);
        // A missing key reads as 0, so ads stay on until the flag is stored with another value.
        noAdsFlag = aSharedPreferences.getInt("noAds_KEY",0);

        firstInterstitial = new com.google.android.gms.ads.InterstitialAd(this);

        firstInterstitial.setAdUnitId(getString(R.string.interad_panasonic_first));

        com.google.android.gms.ads.AdRequest adRequest = new com.google.android.gms.ads.AdRequest.Builder()
                .build();
        // Loaded inline with the same request loadFirstInterstitial would build; the listener is
        // attached after the load starts.
        firstInterstitial.loadAd(adRequest);


        // Reloading on close keeps one ad ready for each later back press without a device IR
        // emitter.
        firstInterstitial.setAdListener(new com.google.android.gms.ads.AdListener() {
            @Override
            public void onAdClosed() {
                loadFirstInterstitial();
            }
        });


            // Unit id and reload-on-close setup mirror the first interstitial; this one shows on
            // back press when an emitter exists and the no-ads flag is 0.
            secondInterstitial = new com.google.android.gms.ads.InterstitialAd(this);

            secondInterstitial.setAdUnitId(getString(R.string.interad_second));

            loadSecondInterstitial();

            secondInterstitial.setAdListener(new com.google.android.gms.ads.AdListener() {
                @Override
                public void onAdClosed() {
                    loadSecondInterstitial();
                }
            });

        // A layout button whose only job is to show the third interstitial.
        Button thirdAdButton = (Button) findViewById(R.id.testButton_Pan);

            thirdInterstitial = new com.google.android.gms.ads.InterstitialAd(this);

            thirdInterstitial.setAdUnitId(getString(R.string.interad_panasonic_trird));

            loadThirdInterstitial();

            thirdInterstitial.setAdListener(new com.google.android.gms.ads.AdListener() {
                @Override
                public void onAdClosed() {
                    loadThirdInterstitial();
                }
            });

        thirdAdButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                showThirdInterstitial();
            }
        });


        // Reads the theme key again. Exactly one banner is loaded and the other three are set to
        // GONE; a theme value matching no branch leaves all four visible and none loaded.
        if(settingsSharedPreferences.getString("selected_theme", "themeBlack").equals("themeChoco")) {
            bannerAdBlack.setVisibility(View.GONE);
            bannerAdGray.setVisibility(View.GONE);
            bannerAdPink.setVisibility(View.GONE);
            // Logs the unit id and size of the banner about to load, under the tags "AdID" and
            // "sizeAD".
            Log.d("AdID", bannerAdChoco.getAdUnitId());
            Log.d("sizeAD", String.valueOf(bannerAdChoco.getAdSize()));

            com.google.android.gms.ads.AdRequest adRequest1 = new com.google.android.gms.ads.AdRequest.Builder()
                    .build();

            bannerAdChoco.loadAd(adRequest1);


        } else if(settingsSharedPreferences.getString("selected_theme", "themeBlack").equals("themeGray")) {
            bannerAdBlack.setVisibility(View.GONE);
            bannerAdChoco.setVisibility(View.GONE);
            bannerAdPink.setVisibility(View.GONE);
            Log.d("AdID", bannerAdGray.getAdUnitId());
            Log.d("sizeAD", String.valueOf(bannerAdGray.getAdSize()));

            com.google.android.gms.ads.AdRequest adRequest1 = new com.google.android.gms.ads.AdRequest.Builder()
                    .build();
            bannerAdGray.loadAd(adRequest1);

        } else if(settingsSharedPreferences.getString("selected_theme", "themeBlack").equals("themePink")) {
            bannerAdBlack.setVisibility(View.GONE);
            bannerAdGray.setVisibility(View.GONE);
            bannerAdChoco.setVisibility(View.GONE);
            Log.d("AdID", bannerAdPink.getAdUnitId());
            Log.d("sizeAD", String.valueOf(bannerAdPink.getAdSize()));

            com.google.android.gms.ads.AdRequest adRequest1 = new com.google.android.gms.ads.AdRequest.Builder()
                    .build();
            bannerAdPink.loadAd(adRequest1);

        } else if(settingsSharedPreferences.getString("selected_theme", "themeBlack").equals("themeBlack")) {
            bannerAdChoco.setVisibility(View.GONE);
            bannerAdGray.setVisibility(View.GONE);
            bannerAdPink.setVisibility(View.GONE);
            Log.d("AdID", bannerAdBlack.getAdUnitId());
            Log.d("sizeAD", String.valueOf(bannerAdBlack.getAdSize()));

            com.google.android.gms.ads.AdRequest adRequest1 = new com.google.android.gms.ads.AdRequest.Builder()
                    .build();
            bannerAdBlack.loadAd(adRequest1);

        }

        // Every code is converted here at startup, so the Build checks in buildIrPattern run once
        // for each entry. A key must equal the id of the view later passed to irSend, or that
        // button finds no code.
        buttonCodes = new SparseArray<String>();

        // All entries follow the same pattern: the key is a button id, and the value is
        // buildIrPattern applied to one space-separated hex code string.
        buttonCodes.put(R.id.panOnOffButton_Pan, buildIrPattern("0000 0071 0000 0032 0080 0040 0010 0010 0010 0031 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0031 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0031 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0031 0010 0010 0010 0031 0010 0031 0010 0031 0010 0031 0010 0010 0010 0010 0010 0031 0010 0010 0010 0031 0010 0031 0010 0031 0010 0031 0010 0010 0010 0031 0010 0A9E"));
        buttonCodes.put(R.id.panOnButton_Pan, buildIrPattern("0000 0071 0000 0032 0080 0040 0010 0010 0010 0031 0010 0011 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0031 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0031 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0031 0010 0010 0010 0010 0010 0031 0010 0031 0010 0010 0010 0010 0010 0010 0010 0031 0010 0010 0010 0010 0010 0031 0010 0031 0010 0010 0010 0031 0010 0A9E"));
        buttonCodes.put(R.id.panOffButton_Pan, buildIrPattern("0000 0070 0000 0032 0081 0041 0010 0011 0010 0031 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0031 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0031 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0031 0010 0011 0010 0031 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0031 0010 0011 0010 0031 0010 0011 0010 0011 0010 0011 0010 0011 0010 0031 0010 0AB2"));
        buttonCodes.put(R.id.panNumber1Button_Pan, buildIrPattern("0000 0071 0000 0032 0080 0040 0010 0010 0010 0030 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0030 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0030 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0030 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0030 0010 0010 0010 0010 0010 0030 0010 0A9F"));
        buttonCodes.put(R.id.panNumber2Button_Pan, buildIrPattern("0000 0071 0000 0032 0080 0040 0010 0010 0010 0030 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0030 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0030 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0030 0010 0010 0010 0010 0010 0010 0010 0030 0010 0010 0010 0010 0010 0010 0010 0030 0010 0010 0010 0010 0010 0010 0010 0030 0010 0010 0010 0010 0010 0031 0010 0A9E"));
        buttonCodes.put(R.id.panNumber3Button_Pan, buildIrPattern("0000 0071 0000 0032 0080 0040 0010 0010 0010 0030 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0030 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0030 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0030 0010 0010 0010 0010 0010 0030 0010 0010 0010 0010 0010 0010 0010 0010 0010 0030 0010 0010 0010 0010 0010 0030 0010 0010 0010 0010 0010 0030 0010 0A9C"));
        buttonCodes.put(R.id.panNumber4Button_Pan, buildIrPattern("0000 0071 0000 0032 0080 0040 0010 0010 0010 0031 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0031 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0031 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0031 0010 0031 0010 0010 0010 0010 0010 0031 0010 0010 0010 0010 0010 0010 0010 0030 0010 0031 0010 0010 0010 0010 0010 0031 0010 0010 0010 0010 0010 0030 0010 0A9F"));
        buttonCodes.put(R.id.panNumber5Button_Pan, buildIrPattern("0000 0071 0000 0032 0080 0040 0010 0010 0010 0031 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0031 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0031 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0031 0010 0010 0010 0030 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0031 0010 0010 0010 0031 0010 0010 0010 0010 0010 0030 0010 0A9E"));
        buttonCodes.put(R.id.panNumber6Button_Pan, buildIrPattern("0000 0071 0000 0032 0080 0040 0010 0010 0010 0030 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0030 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0030 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0030 0010 0010 0010 0030 0010 0010 0010 0030 0010 0010 0010 0010 0010 0010 0010 0030 0010 0010 0010 0030 0010 0010 0010 0030 0010 0010 0010 0010 0010 0030 0010 0A9B"));
        buttonCodes.put(R.id.panNumber7Button_Pan, buildIrPattern("0000 0070 0000 0032 0080 0041 0010 0011 0010 0031 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0031 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0031 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0031 0010 0031 0010 0011 0010 0031 0010 0011 0010 0011 0010 0011 0010 0011 0010 0031 0010 0031 0010 0011 0010 0031 0010 0011 0010 0011 0010 0031 0010 0AAA"));
        buttonCodes.put(R.id.panNumber8Button_Pan, buildIrPattern("0000 0070 0000 0032 0081 0041 0010 0011 0010 0031 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0031 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0031 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0031 0010 0031 0010 0031 0010 0011 0010 0031 0010 0011 0010 0011 0010 0011 0010 0031 0010 0031 0010 0031 0010 0011 0010 0031 0010 0011 0010 0011 0010 0031 0010 0AB0"));
        buttonCodes.put(R.id.panNumber9Button_Pan, buildIrPattern("0000 0070 0000 0032 0081 0041 0010 0011 0010 0031 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0031 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0031 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0031 0010 0031 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0031 0010 0031 0010 0011 0010 0011 0010 0031 0010 0AB2"));
        buttonCodes.put(R.id.panNumber0Button_Pan, buildIrPattern("0000 0070 0000 0032 0081 0041 0010 0011 0010 0031 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0031 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0031 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0031 0010 0011 0010 0011 0010 0031 0010 0031 0010 0011 0010 0011 0010 0011 0010 0031 0010 0011 0010 0011 0010 0031 0010 0031 0010 0011 0010 0011 0010 0031 0010 0AB2"));
        buttonCodes.put(R.id.panExitButton_Pan, buildIrPattern("0000 0070 0000 0032 0080 0040 0010 0010 0010 0031 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0011 0010 0010 0010 0031 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0031 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0031 0010 0010 0010 0010 0010 0010 0010 0010 0010 0011 0010 0010 0010 0010 0010 0031 0010 0010 0010 0031 0010 0AA1"));
        buttonCodes.put(R.id.panOpButton_Pan, buildIrPattern("0000 0070 0000 0032 0081 0041 0010 0011 0010 0031 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0031 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0031 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0031 0010 0011 0010 0031 0010 0011 0010 0011 0010 0031 0010 0011 0010 0011 0010 0031 0010 0011 0010 0031 0010 0011 0010 0011 0010 0031 0010 0031 0010 0AB4"));
        buttonCodes.put(R.id.panViewButton_Pan, buildIrPattern("0000 0070 0000 0032 0081 0041 0010 0011 0010 0031 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0031 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0031 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0031 0010 0011 0010 0031 0010 0031 0010 0011 0010 0011 0010 0011 0010 0011 0010 0031 0010 0011 0010 0031 0010 0031 0010 0011 0010 0031 0010 0AB6"));
        // This key is a plain int literal rather than an R.id reference, so it only matches while
        // the intended view keeps that exact generated id.
        buttonCodes.put(2131755312, buildIrPattern("0000 0070 0000 0032 0081 0041 0010 0011 0010 0031 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0031 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0031 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0031 0010 0031 0010 0031 0010 0011 0010 0011 0010 0031 0010 0011 0010 0011 0010 0031 0010 0031 0010 0031 0010 0011 0010 0011 0010 0031 0010 0031 0010 0AB4"));
        buttonCodes.put(R.id.panVolupButton_Pan, buildIrPattern("0000 0070 0000 0032 0080 0041 0010 0010 0010 0031 0010 0011 0010 0010 0010 0010 0010 0011 0010 0010 0010 0010 0010 0011 0010 0011 0010 0010 0010 0011 0010 0010 0010 0031 0010 0010 0010 0011 0010 0010 0010 0011 0010 0010 0010 0010 0010 0011 0010 0010 0010 0011 0010 0031 0010 0011 0010 0010 0010 0011 0010 0010 0010 0010 0010 0011 0010 0010 0010 0010 0010 0031 0010 0011 0010 0010 0010 0031 0010 0010 0010 0010 0010 0031 0010 0011 0010 0031 0010 0011 0010 0010 0010 0031 0010 0011 0010 0010 0010 0031 0010 0031 0010 0AA7"));
        buttonCodes.put(R.id.panVoldownButton_Pan, buildIrPattern("0000 0070 0000 0032 0080 0041 0010 0011 0010 0031 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0031 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0031 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0031 0010 0031 0010 0031 0010 0031 0010 0011 0010 0011 0010 0031 0010 0011 0010 0031 0010 0031 0010 0031 0010 0031 0010 0011 0010 0011 0010 0031 0010 0031 0010 0AAD"));
        buttonCodes.put(R.id.panSaveButton_Pan, buildIrPattern("0000 0071 0000 0032 0080 0040 0010 0010 0010 0030 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0030 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0030 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0030 0010 0010 0010 0010 0010 0010 0010 0010 0010 0030 0010 0010 0010 0010 0010 0030 0010 0010 0010 0010 0010 0010 0010 0010 0010 0030 0010 0010 0010 0030 0010 0A9D"));
        // Same kind of int literal key as above; the lookup in irSend matches it against
        // view.getId() exactly as it does R.id keys.
        buttonCodes.put(2131755318, buildIrPattern("0000 0070 0000 0032 0081 0041 0010 0011 0010 0031 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0031 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0031 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0031 0010 0031 0010 0011 0010 0031 0010 0011 0010 0011 0010 0031 0010 0011 0010 0031 0010 0031 0010 0011 0010 0031 0010 0011 0010 0011 0010 0031 0010 0031 0010 0AB5"));
        buttonCodes.put(2131755317, buildIrPattern("0000 0070 0000 0032 0081 0041 0010 0011 0010 0031 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0031 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0031 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0031 0010 0011 0010 0031 0010 0011 0010 0031 0010 0031 0010 0011 0010 0011 0010 0031 0010 0011 0010 0031 0010 0011 0010 0031 0010 0031 0010 0011 0010 0031 0010 0AB4"));
        buttonCodes.put(2131755319, buildIrPattern("0000 0071 0000 0032 0080 0040 0010 0010 0010 0030 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0030 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0030 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0030 0010 0010 0010 0010 0010 0030 0010 0010 0010 0031 0010 0010 0010 0010 0010 0030 0010 0010 0010 0010 0010 0030 0010 0010 0010 0030 0010 0030 0010 0A9E"));
        buttonCodes.put(2131755320, buildIrPattern("0000 0070 0000 0032 0081 0041 0010 0011 0010 0031 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0031 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0031 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0031 0010 0031 0010 0031 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0031 0010 0031 0010 0031 0010 0031 0010 0AB3"));
        buttonCodes.put(2131755321, buildIrPattern("0000 0070 0000 0032 0080 0041 0010 0011 0010 0031 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0031 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0031 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0031 0010 0011 0010 0011 0010 0011 0010 0031 0010 0031 0010 0031 0010 0011 0010 0031 0010 0011 0010 0011 0010 0011 0010 0031 0010 0031 0010 0031 0010 0031 0010 0AAE"));
        buttonCodes.put(2131755322, buildIrPattern("0000 0071 0000 0032 0080 0040 0010 0010 0010 0030 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0030 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0030 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0030 0010 0030 0010 0010 0010 0010 0010 0030 0010 0030 0010 0030 0010 0010 0010 0030 0010 0030 0010 0010 0010 0010 0010 0030 0010 0030 0010 0030 0010 0030 0010 0A9D"));
        buttonCodes.put(R.id.panChdownButton_Pan, buildIrPattern("0000 0070 0000 0032 0081 0041 0010 0011 0010 0031 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0031 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0031 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0031 0010 0011 0010 0011 0010 0031 0010 0031 0010 0031 0010 0011 0010 0011 0010 0031 0010 0011 0010 0011 0010 0031 0010 0031 0010 0031 0010 0031 0010 0AB9"));

        // Below API 19, irda is only set up when the irda service exists. On API 19 and up, the
        // ConsumerIrManager is fetched even without an emitter, but transmitIr checks hasIrEmitter
        // before using it.
        if (Build.VERSION.SDK_INT >= 19){
            // hasIrEmitter keeps the feature-flag value on this path.
            initConsumerIr();
        } else if(Build.VERSION.SDK_INT < 19 && getSystemService("irda") != null){
            initIrda();
            // Replaces the feature flag: below API 19 sending is enabled only when write_irsend
            // was found. With no irda service at all, the feature flag value stays.
            hasIrEmitter = irsendMethod != null;
        }

    }

}
