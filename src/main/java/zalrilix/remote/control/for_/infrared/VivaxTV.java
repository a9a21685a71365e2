/*
 * Drives a TV remote screen in which each button's view id maps to a prebuilt IR pattern that
 * irSend transmits. On API 19 and later it transmits through ConsumerIrManager, and below that
 * through a reflected write_irsend call on the "irda" service. onCreate applies the saved theme,
 * wires a ViewFlipper and three interstitials, and shows only the native ad that matches the
 * theme. It then fills patternMap by converting each hex code with buildIrPattern and finally sets
 * up the IR backend. patternMap, hasIrBlaster and the IR objects are shared state that onCreate
 * fills before button presses reach irSend; onBackPressed picks an interstitial from hasIrBlaster
 * and noAds.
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

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@SuppressWarnings("deprecation")
public class VivaxTV extends Activity {


    /**
     * Set only by initIrda below API 19; writeIrsendMethod stays null when the service class has
     * no public write_irsend(String).
     */
    Object irdaService;
    Method writeIrsendMethod;

    Animation fadeInAnimation, fadeOutAnimation;

    ViewFlipper viewFlipper;

    Button nextButton;

    /**
     * Keyed by button view id; each value is the comma string from buildIrPattern, with the
     * carrier frequency in Hz first and the on/off durations after it.
     */
    SparseArray<String> patternMap;
    /**
     * Starts as the consumer IR feature check; below API 19, when an "irda" service exists, it is
     * replaced by whether write_irsend was found.
     */
    Boolean hasIrBlaster;

    /**
     * Set by initConsumerIr only on API 19 and later, which is also the only path that reaches
     * sendIrPattern.
     */
    ConsumerIrManager consumerIrManager;

    /**
     * Read from noAds_KEY with default 0; it gates only the back ad in onBackPressed.
     */
    int noAds;

    int counter = 0;


    //ad views
    NativeExpressAdView pinkAdView, chocoAdView, grayAdView, blackAdView;



    // interstitial ad objects
    com.google.android.gms.ads.InterstitialAd buttonInterstitial;
    com.google.android.gms.ads.InterstitialAd exitInterstitial;
    com.google.android.gms.ads.InterstitialAd backInterstitial;


    /**
     * Splits the built string on commas; the trailing comma left by buildIrPattern adds no empty
     * item, because split drops trailing empty strings. Item 0 is the frequency and the rest fill
     * intervals. For the on_off code on API 19 from 4.4.3 on, the call is transmit(38028, [2964,
     * 2990, 494, ...]), since 0x72 is 114 and 114 × 26 is 2964.
     */
    @TargetApi(Build.VERSION_CODES.M)
    private void sendIrPattern(View button) {

        String pattern=patternMap.get(button.getId());
        if (pattern!=null && hasIrBlaster) {
            String [] pairs = pattern.split(",");
            // intervals is one shorter than pairs because pairs[0] is the frequency, not a
            // duration.
            int[] intervals = new int [pairs.length-1];
            for(int i = 0; i < intervals.length; i++){
                intervals[i] = Integer.parseInt(pairs[i+1]);
                Log.d("PATTERN",Integer.toString(intervals[i]));
            }
            try {
                consumerIrManager.transmit(Integer.parseInt(pairs[0]), intervals);
                Log.d("FREQ", pairs[0]);

            } catch (java.lang.IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
        else if(hasIrBlaster == false){
            Toast.makeText(getApplicationContext(), getString(R.string.device_no_irblaster), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Sends the built pattern string as it stands to write_irsend. The method is called only when
     * hasIrBlaster is true, which below API 19 means initIrda ran and found write_irsend.
     */
    private void sendIrdaCommand(View button) {

        String pattern=patternMap.get(button.getId());
        if (pattern!=null && hasIrBlaster) {
            try {
                // invoke passes the whole string as the single String argument; any exception
                // thrown by the service arrives wrapped in InvocationTargetException and is only
                // logged.
                writeIrsendMethod.invoke(irdaService,pattern);
            }catch (java.lang.IllegalArgumentException e) {
                e.printStackTrace();
            }catch (java.lang.IllegalAccessException e) {
                e.printStackTrace();
            }catch (java.lang.reflect.InvocationTargetException e) {
                e.printStackTrace();
            }
        }
        else if(hasIrBlaster == false){
            Toast.makeText(getApplicationContext(), getString(R.string.device_no_irblaster), Toast.LENGTH_LONG).show();
        }
    }





    //method for loading the exit ad
    private void loadExitInterstitial(){
        // Each load builds a fresh empty AdRequest; the onAdClosed listeners in onCreate call
        // these loaders so each ad is ready again after being shown.
        AdRequest adRequest = new AdRequest.Builder().build();
        exitInterstitial.loadAd(adRequest);
    }

    //method for showing the exit ad
    private void showExitInterstitial(){
        // show() is skipped while the ad is still loading, so the caller continues without an ad.
        if (exitInterstitial.isLoaded()) {
            exitInterstitial.show();
        }
    }




    //method for loading the back ad
    private void loadBackInterstitial(){
        AdRequest adRequest = new AdRequest.Builder().build();
        backInterstitial.loadAd(adRequest);
    }

    //method for showing the back ad
    private void showBackInterstitial(){
        if (backInterstitial.isLoaded()) {
            backInterstitial.show();
        }
    }





    //method for loading the button ad
    private void loadButtonInterstitial(){
        AdRequest adRequest = new AdRequest.Builder().build();
        buttonInterstitial.loadAd(adRequest);
    }

    //method for showing the button ad
    private void showButtonInterstitial(){
        if (buttonInterstitial.isLoaded()) {
            buttonInterstitial.show();
        }
    }








    /**
     * Turns a space-separated hex code of four header words plus duration words into the comma
     * string that sendIrPattern and sendIrdaCommand use. Word 2 is the frequency code, and words 3
     * and 4 are dropped unused. Input with fewer than four words throws IndexOutOfBoundsException
     * from remove(0), and a word that is not hex throws NumberFormatException, which onCreate does
     * not catch.
     */
    protected String buildIrPattern(String pattern)
    {
        //Splits the pattern into its hex values
        List <String>parts = new ArrayList<String>(Arrays.asList(pattern.split(" ")));

        //Ignores the first header value
        parts.remove(0);

        //Retrieves the next value and convert it to an integer - this is part of the 3 "header" values
        int frequency = Integer.parseInt(parts.remove(0),16);

        //Ignores the next 2 header values
        parts.remove(0);
        // After these removals index 0 is the first duration, which is 0072 in the on_off code.
        parts.remove(0);

        //Convert the remaining values from hex to decimal, because this is the format that ConsumerIrManager requires
        for (int i = 0; i < parts.size(); i++)
        {
            // On API 19 before 4.4.3 each word is converted from hex as it stands, for example
            // "0013" becomes 19.
            if(Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT && Build.VERSION.RELEASE.compareTo("4.4.3") < 0){
                // The version and manufacturer checks give the same answer for every word, so a
                // whole code is converted one way.
                parts.set(i, Integer.toString((Integer.parseInt(parts.get(i), 16))));
            }
            //Multiply by 26 on KitKat 4.4.3 and later and on HTC devices
            else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT || Build.MANUFACTURER.equalsIgnoreCase("HTC"))
            {
                // On other versions, for API 19 from 4.4.3 on or on HTC devices, each word is
                // scaled by 26, so "0013" becomes 494.
                parts.set(i, Integer.toString((Integer.parseInt(parts.get(i), 16)*26)));
            }
            // On any other device each word is converted from hex as it stands.
            else
            {
                parts.set(i, Integer.toString((Integer.parseInt(parts.get(i), 16))));
            }
        }

        //Puts the carrier frequency in Hz in front of the values
        parts.add(0,Integer.toString((int) (1000000/(frequency*.241246))));

        //Joins the values into a comma-separated string
        StringBuilder builder = new StringBuilder();

        // Index 0 now holds the frequency: 006D is 109, 109 × 0.241246 ≈ 26.2958, and 1000000 /
        // 26.2958 truncates to 38028 Hz. A frequency word of 0000 divides by 0.0, giving Infinity,
        // which the int cast turns into Integer.MAX_VALUE.
        for(String part : parts)
        {
            // Every value, the last included, is followed by a comma, so the result always ends in
            // ','.
            builder.append(part + ",");
        }

        return builder.toString();
    }






    /**
     * Fetches the system ConsumerIrManager that sendIrPattern transmits through; onCreate calls
     * this only on API 19 and later.
     */
    @TargetApi(Build.VERSION_CODES.M)
    public void initConsumerIr() {
        consumerIrManager =
                (ConsumerIrManager) getSystemService(Context.CONSUMER_IR_SERVICE);
    }

    /**
     * Looks up a public write_irsend(String) on whatever class the "irda" service object has.
     * onCreate checks that the service is non-null before calling this, since getClass on null
     * would throw. When the method is missing, the exception is only logged and writeIrsendMethod
     * stays null, which onCreate then turns into hasIrBlaster being false.
     */
    public void initIrda() {
        irdaService = getSystemService("irda");
        Class irdaClass = irdaService.getClass();
        Class[] p = new Class[1];
        p[0] = String.class;

        try {
            writeIrsendMethod = irdaClass.getMethod("write_irsend", p);

        } catch (NoSuchMethodException e) {

            e.printStackTrace();
        }
    }

    /**
     * Takes the pressed View so that its id selects the pattern; the API 19 split matches the one
     * onCreate used to set up the backend, so each path finds its own objects initialised.
     */
    public void irSend(View button) {
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
        {
            sendIrPattern(button);
        }
        else
        {
            sendIrdaCommand(button);
        }
    }



    @Override
    public void onBackPressed() {
        super.onBackPressed();

        // With an emitter, the back ad shows only when noAds is 0; without one, the exit ad is
        // tried whatever noAds holds.
        if(noAds == 0 && hasIrBlaster){
            showBackInterstitial();
        }
        else if(hasIrBlaster == false){
            showExitInterstitial();
        }

        finish();
    }




    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // Read again further down to choose which native ad view stays visible, so the theme and
        // the visible ad come from the same stored value.
        SharedPreferences settings = getSharedPreferences("SelectThemePrefsFile", 0);

        if(settings.getString("selected_theme", "themeBlack").equals("themeChoco")){
            this.setTheme(R.style.ThemeChoco);
        }
        else if(settings.getString("selected_theme", "themeBlack").equals("themeGray")){
            this.setTheme(R.style.ThemeGray);
        }
        else if(settings.getString("selected_theme", "themeBlack").equals("themePink")){
            this.setTheme(R.style.ThemePink);
        }
        else if(settings.getString("selected_theme", "themeBlack").equals("themeBlack")){
            this.setTheme(R.style.ThemeBlack);
        }


        if (((this.getResources().getConfiguration().screenLayout
                & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE)) {

            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }


        // The theme has to be set before super.onCreate and setContentView so that the inflated
        // views pick it up.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vivax_tv);


        nextButton = (Button) findViewById(R.id.btn_next);
        viewFlipper = (ViewFlipper) findViewById(R.id.viewFlipper);

        fadeInAnimation = AnimationUtils.loadAnimation(this, android.R.anim.fade_in);
        fadeOutAnimation = AnimationUtils.loadAnimation(this, android.R.anim.fade_out);

        viewFlipper.setInAnimation(fadeInAnimation);
        viewFlipper.setOutAnimation(fadeOutAnimation);

        // Each tap advances the ViewFlipper by one child with the fades set above; showNext wraps
        // from the last child back to the first.
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                viewFlipper.showNext();
            }
        });



        //ad views
        blackAdView = (NativeExpressAdView) findViewById(R.id.adView6);
        chocoAdView = (NativeExpressAdView) findViewById(R.id.adView7);
        grayAdView = (NativeExpressAdView) findViewById(R.id.adView9);
        pinkAdView = (NativeExpressAdView) findViewById(R.id.adView8);



        //you can check if the device has an IR blaster or not
        PackageManager packageManager = getApplicationContext().getPackageManager();
        // Below API 19 this value is overwritten at the end of onCreate when an "irda" service
        // exists.
        hasIrBlaster = packageManager.hasSystemFeature(PackageManager.FEATURE_CONSUMER_IR);



        SharedPreferences settings1;
        settings1 = getSharedPreferences("noAds_KEY_SP",MODE_PRIVATE);
        noAds = settings1.getInt("noAds_KEY",0);




        //interstitial exit ad
        exitInterstitial = new com.google.android.gms.ads.InterstitialAd(this);
        // Loaded immediately and reloaded after each close, so a back press on a device without an
        // emitter can find it ready.
        exitInterstitial.setAdUnitId(getString(R.string.adsInterstitialFull));

        AdRequest adRequest1 = new AdRequest.Builder().build();
        exitInterstitial.loadAd(adRequest1);

        exitInterstitial.setAdListener(new com.google.android.gms.ads.AdListener() {
            @Override
            public void onAdClosed() {
                loadExitInterstitial();
            }
        });





        //interstitial button ad
        Button disappearingButtonAd = (Button) findViewById(R.id.buttonAd5);
        buttonInterstitial = new com.google.android.gms.ads.InterstitialAd(this);
        buttonInterstitial.setAdUnitId(getString(R.string.adsInterstitialDisappearing));

        loadButtonInterstitial();
        buttonInterstitial.setAdListener(new com.google.android.gms.ads.AdListener() {
            @Override
            public void onAdClosed() {
                loadButtonInterstitial();
            }
        });


        // Every tap tries this interstitial; unlike the back ad, it is not gated by noAds.
        disappearingButtonAd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showButtonInterstitial();
            }
        });




        //interstitial back ad
        backInterstitial = new com.google.android.gms.ads.InterstitialAd(this);
        backInterstitial.setAdUnitId(getString(R.string.adsInterstitialButton));

        // Started here even when noAds is not 0, although onBackPressed shows it only when noAds
        // is 0.
        loadBackInterstitial();

        backInterstitial.setAdListener(new com.google.android.gms.ads.AdListener() {
            @Override
            public void onAdClosed() {
                loadBackInterstitial();
            }
        });




        //ad loading based on theme

        if(settings.getString("selected_theme", "themeBlack").equals("themeChoco")){

            // Each theme branch hides the other three native ad views and loads only the visible
            // one; a stored theme matching none of the four leaves all four views visible with
            // none loaded.
            blackAdView.setVisibility(View.GONE);
            grayAdView.setVisibility(View.GONE);
            pinkAdView.setVisibility(View.GONE);

            Log.d("AdID",chocoAdView.getAdUnitId());
            Log.d("sizeAD", String.valueOf(chocoAdView.getAdSize()));

            com.google.android.gms.ads.AdRequest adRequest = new AdRequest.Builder().build();
            chocoAdView.loadAd(adRequest);

        }
        else if(settings.getString("selected_theme", "themeBlack").equals("themeGray")){

            blackAdView.setVisibility(View.GONE);
            chocoAdView.setVisibility(View.GONE);
            pinkAdView.setVisibility(View.GONE);

            Log.d("AdID",grayAdView.getAdUnitId());
            Log.d("sizeAD", String.valueOf(grayAdView.getAdSize()));

            com.google.android.gms.ads.AdRequest adRequest = new AdRequest.Builder().build();
            grayAdView.loadAd(adRequest);
        }
        else if(settings.getString("selected_theme", "themeBlack").equals("themePink")){

            blackAdView.setVisibility(View.GONE);
            grayAdView.setVisibility(View.GONE);
            chocoAdView.setVisibility(View.GONE);

            Log.d("AdID",pinkAdView.getAdUnitId());
            Log.d("sizeAD", String.valueOf(pinkAdView.getAdSize()));

            com.google.android.gms.ads.AdRequest adRequest = new AdRequest.Builder().build();
            pinkAdView.loadAd(adRequest);
        }
        else if(settings.getString("selected_theme", "themeBlack").equals("themeBlack")){

            chocoAdView.setVisibility(View.GONE);
            grayAdView.setVisibility(View.GONE);
            pinkAdView.setVisibility(View.GONE);

            Log.d("AdID",blackAdView.getAdUnitId());
            Log.d("sizeAD", String.valueOf(blackAdView.getAdSize()));

            com.google.android.gms.ads.AdRequest adRequest = new AdRequest.Builder().build();
            blackAdView.loadAd(adRequest);
        }



        // Filled with already converted strings, so the device-specific scaling in buildIrPattern
        // runs once per code here rather than on each press.
        patternMap = new SparseArray();

        //IR patterns
        patternMap.put(R.id.on_off,buildIrPattern("0000 006D 0000 0013 0072 0073 0013 0039 0013 0039 0013 0039 0013 003A 0013 0039 0013 0039 0013 0060 0013 003A 0013 0039 0013 0039 0013 003A 0013 0039 0013 0060 0013 0039 0013 0060 0013 0060 0013 0095 0013 0369"));

        patternMap.put(R.id.tv_av,buildIrPattern("0000 006D 0000 0013 0072 0073 0013 0039 0013 003A 0013 0039 0013 003A 0013 0039 0013 003A 0013 005F 0013 003A 0013 0039 0013 003A 0013 0039 0013 0060 0013 0039 0013 0060 0013 0039 0013 003A 0013 0095 0013 036B"));

        patternMap.put(R.id.button1,buildIrPattern("0000 006D 0000 0013 0072 0072 0013 0039 0014 0039 0013 0039 0013 0039 0013 0039 0013 003A 0013 005F 0013 0039 0013 0039 0013 003A 0013 0039 0013 005F 0013 0060 0013 005F 0013 0039 0013 0039 0013 0095 0013 036A"));
        patternMap.put(R.id.button2,buildIrPattern("0000 006D 0000 0013 0072 0073 0013 0039 0013 003A 0013 003A 0013 003A 0013 003A 0013 003A 0013 0060 0013 003A 0013 003A 0013 003A 0013 0039 0013 003A 0013 003A 0013 003A 0013 003A 0013 0060 0013 0095 0013 036B"));
        patternMap.put(R.id.button3,buildIrPattern("0000 006D 0000 0013 0072 0072 0013 003A 0013 0039 0013 003A 0013 003A 0013 003A 0013 003A 0013 0060 0013 003A 0013 003A 0013 003A 0013 003A 0013 0039 0013 003A 0013 003A 0013 0060 0013 0039 0013 0095 0013 036B"));

        patternMap.put(R.id.button4,buildIrPattern("0000 006D 0000 0013 0072 0073 0013 0039 0013 003A 0013 0039 0013 0039 0013 0039 0013 0039 0013 005F 0013 0039 0013 0039 0013 0039 0013 0039 0013 0039 0013 003A 0013 0039 0013 0060 0013 0060 0013 0095 0013 0368"));
        patternMap.put(R.id.button5,buildIrPattern("0000 006D 0000 0013 0072 0073 0013 003A 0013 003A 0013 003A 0013 003A 0013 003A 0013 003A 0013 0060 0013 003A 0013 003A 0013 0039 0013 0039 0013 003A 0013 003A 0013 0060 0013 003A 0013 003A 0013 0095 0013 036B"));
        patternMap.put(R.id.button6,buildIrPattern("0000 006D 0000 0013 0072 0072 0013 0039 0013 0039 0013 003A 0013 0039 0013 003A 0013 0039 0013 0060 0013 0039 0013 003A 0013 0039 0013 003A 0013 0039 0013 003A 0013 005F 0013 003A 0013 005F 0013 0095 0013 0368"));

        // Among the codes here, only this one carries the frequency word 006E instead of 006D; 110
        // × 0.241246 ≈ 26.537, which gives 37683 Hz after truncation.
        patternMap.put(R.id.button7,buildIrPattern("0000 006E 0000 0013 0072 0072 0013 003A 0013 0039 0013 003A 0013 0039 0013 003A 0013 0039 0013 0060 0013 0039 0013 003A 0013 0039 0013 003A 0013 0039 0013 0039 0013 005F 0013 0060 0013 0039 0013 0095 0013 0367"));
        patternMap.put(R.id.button8,buildIrPattern("0000 006D 0000 0013 0072 0073 0013 0039 0013 0039 0013 003A 0013 0039 0013 0039 0013 0039 0013 0060 0013 0039 0013 0039 0013 0039 0013 0039 0013 0039 0013 003A 0013 0060 0013 0060 0013 0060 0013 0095 0013 036A"));
        patternMap.put(R.id.button9,buildIrPattern("0000 006D 0000 0013 0072 0073 0013 003A 0013 003A 0013 0039 0013 0039 0013 003A 0013 0039 0013 005F 0013 003A 0013 003A 0013 003A 0013 003A 0013 003A 0013 0060 0013 003A 0013 0039 0013 003A 0013 0095 0013 0368"));

        patternMap.put(R.id.button0,buildIrPattern("0000 006D 0000 0013 0072 0073 0013 0039 0013 003A 0013 0039 0013 0039 0013 003A 0013 0039 0013 0060 0013 0039 0013 0039 0013 0039 0013 003A 0013 0039 0013 0060 0013 0039 0013 003A 0013 005F 0013 0095 0013 0369"));
        patternMap.put(R.id.upDown,buildIrPattern("0000 006D 0000 0013 0072 0073 0013 003A 0013 0039 0013 0039 0013 003A 0013 003A 0013 0039 0013 005F 0013 003A 0013 003A 0013 0039 0013 005F 0013 003A 0013 0060 0013 0039 0013 0060 0013 0060 0013 0095 0013 0369"));
        patternMap.put(R.id.mute_un_button,buildIrPattern("0000 006D 0000 0013 0072 0073 0013 003A 0013 003A 0013 003A 0013 003A 0013 003A 0013 003A 0013 0060 0013 003A 0013 003A 0013 003A 0013 0060 0013 003A 0013 003A 0013 003A 0013 0060 0013 003A 0013 0095 0013 036D"));
        patternMap.put(R.id.up_down_Button,buildIrPattern("0000 006D 0000 0013 0072 0073 0013 0039 0013 0039 0013 0039 0013 0039 0013 0039 0013 0039 0013 0060 0013 0039 0013 0039 0013 0039 0013 003A 0013 0039 0013 0060 0013 0060 0013 005F 0013 003A 0013 0095 0013 0368"));
        patternMap.put(R.id.btn_setting,buildIrPattern("0000 006D 0000 0013 0072 0072 0013 0039 0013 0039 0013 003A 0013 0039 0013 003A 0013 0039 0013 0060 0013 0039 0013 003A 0013 0039 0013 0039 0013 0060 0013 003A 0013 0039 0013 005F 0013 005F 0013 0095 0013 036A"));
        patternMap.put(R.id.btn_menu,buildIrPattern("0000 006D 0000 0013 0072 0073 0013 0039 0013 003A 0013 0039 0013 003A 0013 0039 0013 003A 0013 005F 0013 003A 0013 0039 0013 003A 0013 0039 0013 0060 0013 0039 0013 003A 0013 005F 0013 003A 0013 0095 0013 036B"));
        patternMap.put(R.id.btn_ok,buildIrPattern("0000 006D 0000 0013 0072 0073 0013 0039 0013 003A 0013 0039 0013 0039 0013 0039 0013 0039 0013 0060 0013 0039 0013 0039 0013 0039 0013 003A 0013 0060 0013 0039 0013 0039 0013 0039 0013 0060 0013 0095 0013 0369"));
        patternMap.put(R.id.btn_panel,buildIrPattern("0000 006D 0000 0013 0072 0073 0013 003A 0013 003A 0013 003A 0013 003A 0013 003A 0013 003A 0013 0060 0013 003A 0013 003A 0013 003A 0013 0039 0013 0060 0013 003A 0013 0039 0013 003A 0013 003A 0013 0095 0013 036B"));
        patternMap.put(R.id.fav, buildIrPattern("0000 006D 0000 0013 0072 0072 0013 0039 0013 0039 0013 0039 0013 0039 0013 003A 0013 0039 0013 0060 0013 0039 0013 003A 0013 0039 0013 0039 0013 005F 0013 003A 0013 0060 0013 0039 0013 0060 0013 0095 0013 036A"));
        patternMap.put(R.id.tv, buildIrPattern("0000 006D 0000 0013 0072 0073 0013 0039 0013 0039 0013 0039 0013 003A 0013 0039 0013 0039 0013 0060 0013 003A 0013 0039 0013 0039 0013 0060 0013 003A 0013 0060 0013 005F 0013 0060 0013 005F 0013 0095 0013 0368"));
        patternMap.put(R.id.exit, buildIrPattern("0000 006D 0000 0013 0072 0073 0013 0039 0013 003A 0013 0039 0013 0039 0013 003A 0013 0039 0013 005F 0013 0039 0013 003A 0013 0039 0013 0060 0013 0039 0013 0060 0013 0060 0013 003A 0013 0060 0013 0095 0013 036A"));
        patternMap.put(R.id.info, buildIrPattern("0000 006D 0000 0013 0071 0073 0013 003A 0013 0039 0013 0039 0013 003A 0013 0039 0013 0039 0013 0060 0013 003A 0013 0039 0013 0039 0013 0060 0013 003A 0013 0060 0013 0060 0013 0060 0013 0039 0013 0095 0013 036A"));
        patternMap.put(R.id.epg, buildIrPattern("0000 006D 0000 0013 0072 0073 0013 003A 0013 0039 0013 0039 0013 003A 0013 003A 0013 0039 0013 005F 0013 003A 0013 003A 0013 0039 0013 005F 0013 003A 0013 0060 0013 0039 0013 0060 0013 0060 0013 0095 0013 0369"));
        patternMap.put(R.id.sap, buildIrPattern("0000 006D 0000 0013 0072 0073 0013 003A 0013 003A 0013 003A 0013 003A 0013 003A 0013 003A 0013 0060 0013 003A 0013 0039 0013 003A 0013 0060 0013 003A 0013 0060 0013 0060 0013 003A 0013 003A 0013 0095 0013 0369"));



        // Below API 19 without the "irda" service neither service is set up. That is safe only
        // because sendIrdaCommand checks hasIrBlaster first.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            /* Initialize KitKat normally */
            initConsumerIr();
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT && getSystemService("irda") != null) {
            /* Initialize pre-KitKat through the irda service using reflection */
            initIrda();
            // Below API 19, finding the reflected method decides whether buttons transmit or show
            // the no-blaster toast, overriding the earlier feature check.
            hasIrBlaster = writeIrsendMethod != null;
        }
    }
}
