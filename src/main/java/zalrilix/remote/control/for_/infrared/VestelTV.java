/*
 * Runs a single remote screen that sends infrared codes when its buttons are pressed. onCreate
 * applies the saved theme and sets up a ViewFlipper paged by a next button. It loads start, help
 * and exit interstitials plus the one native ad matching the theme, then runs each hex code string
 * through encodeIrCode and stores the result in patternMap under the button's view id. Last, it
 * chooses the IR path by API level: ConsumerIrManager from API 19 on, or a reflected write_irsend
 * method on the irda service below it. irSend routes each press to the matching sender, which
 * looks up the code by the pressed view's id.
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

public class VestelTV extends Activity {

    /** LIBRARY VARIABLES */
    ConsumerIrManager consumerIr;

    /**
     * Used below API 19 through reflection, and set only when the "irda" service exists.
     */
    Object irService;
    /**
     * Stays null if the irda service has no write_irsend method taking one String; onCreate then
     * turns that into hasConsumerIr being false.
     */
    Method writeIrsendMethod;

    /**
     * Starts as the consumer IR feature flag; below API 19 with an irda service, onCreate replaces
     * it with whether write_irsend was found, and both senders and onBackPressed branch on it.
     */
    Boolean hasConsumerIr;

    /**
     * Defaults to 0; here it only decides whether the exit ad shows on back, since all three
     * interstitials are created either way.
     */
    int noAdsFlag;

    com.google.android.gms.ads.InterstitialAd startAd;
    com.google.android.gms.ads.InterstitialAd exitAd;
    /**
     * Loaded in onCreate and reloaded after each close, so a help button tap can show an ad
     * whenever one has finished loading.
     */
    com.google.android.gms.ads.InterstitialAd helpAd;

    /**
     * Each tap on nextButton shows the flipper's next child with the fade animations set in
     * onCreate.
     */
    Button nextButton;
    ViewFlipper viewFlipper;

    Animation fadeIn;
    Animation fadeOut;

    /**
     * One native ad view per theme; onCreate hides three of them and loads only the one matching
     * the saved theme.
     */
    NativeExpressAdView blackThemeAd;
    NativeExpressAdView chocoThemeAd;
    NativeExpressAdView grayThemeAd;
    NativeExpressAdView pinkThemeAd;

    /** MAP TO RELATE EVERY IMAGE BUTTON WITH THE CORRESPONDING IR CODE */
    SparseArray<String> patternMap;

    /** METHOD TO SEND IR CODES FOR APIS 19 & UP WITH NATIVE IR BLASTER SUPPORT */
    @TargetApi(Build.VERSION_CODES.M)
    private void sendPatternIr(View view) {

        // The pressed view's id is the key; an id missing from patternMap gives null, and then
        // nothing is sent, with a toast only when the blaster is missing.
        String encodedIR= patternMap.get(view.getId());

        if(encodedIR!=null && hasConsumerIr) {
            // encodeIrCode output looks like "frequency,d1,d2,...," and split drops the trailing
            // empty string, so element 0 is the carrier and the rest, one fewer, are the
            // durations; "36044,832,832,1664," gives carrier 36044 and pattern {832, 832, 1664}.
            String[] arrayPattern = encodedIR.split(",");
            int[] pattern = new int[arrayPattern.length - 1];
            for (int i = 0; i < pattern.length; i++) {
                pattern[i] = Integer.parseInt(arrayPattern[i + 1]);
                Log.d("PATTERN",Integer.toString(pattern[i]));
            }
            try{
                // The carrier parse sits inside the try, so a NumberFormatException there, being
                // an IllegalArgumentException, is caught and printed just like a transmit failure.
                consumerIr.transmit(Integer.parseInt(arrayPattern[0]), pattern);
                Log.d("FREQ",arrayPattern[0]);
            } catch(IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
        else if(!hasConsumerIr){
            // Reached only when hasConsumerIr is false, so every press on a device without a
            // blaster shows this toast.
            Toast.makeText(getApplicationContext(), getString(R.string.noIrBlasterToast), Toast.LENGTH_LONG).show();
        }

    }

    /** SEND IR CODES FOR APIS UP TO 18 THROUGH THE "irda" SYSTEM SERVICE */
    private void sendIrdaCommand(View view){

        // Uses the same lookup by view id as sendPatternIr, but the whole encoded string, trailing
        // comma included, goes to write_irsend as a single String argument.
        String encodedIR= patternMap.get(view.getId());

        if(encodedIR!=null && hasConsumerIr) {
            try {
                // Below API 19 with an irda service, hasConsumerIr is true only when
                // writeIrsendMethod was found; reflection failures and exceptions thrown inside
                // write_irsend are printed and that press is dropped.
                writeIrsendMethod.invoke(irService, encodedIR);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        }
        else if(!hasConsumerIr){
            Toast.makeText(getApplicationContext(), getString(R.string.noIrBlasterToast), Toast.LENGTH_LONG).show();
        }

    }

    /** ADS RELATED METHODS */
    private void requestStartAd(){
        //Request a start ad
        AdRequest adRequestStart = new AdRequest.Builder()
                .build();
        // Called from the start ad's close listener, so a new start ad begins loading as soon as
        // one is dismissed.
        startAd.loadAd(adRequestStart);
    }
    private void showStartAd(){
        /*
         * showStartAd method WILL BE USED TO SHOW ADS IF WE HAVE NO IR BLASTERS
         */

        if (startAd.isLoaded()) {
            startAd.show();
        }

    }

    /*
        exitAd IS ONLY SHOWN WHEN noAdsFlag IS 0
    */
    private void requestExitAd(){
            //Request an exit ad
        AdRequest adRequestExit = new AdRequest.Builder()
                .build();
        // exitAd is created in onCreate whatever noAdsFlag holds, so this always has an ad object
        // to load into.
        exitAd.loadAd(adRequestExit);
    }
    private void showExitAd(){
        /*
            showExitAd METHOD WILL BE USED TO SHOW ADS IF WE HAVE SOME IR BLASTERS OR ALL OF THEM
        */
        if (exitAd.isLoaded()) {
            exitAd.show();
        }
    }

    private void requestHelpAd(){
        //Request a help ad
        AdRequest adRequestHelp = new AdRequest.Builder()
                .build();
        // Called once in onCreate and again from the help ad's close listener after every
        // dismissal.
        helpAd.loadAd(adRequestHelp);
    }
    private void showHelpAd(){
        /*
            showHelpAd METHOD IS USED WHEN THE HELP BUTTON IS CLICKED
        */
        if (helpAd.isLoaded()) {
            // When the help ad has not loaded yet, the tap does nothing at all.
            helpAd.show();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

        // With ads on and a working blaster, the exit ad shows; without one, the start ad shows
        // whatever noAdsFlag holds; with ads off and a blaster, neither shows.
        if(noAdsFlag ==0 && hasConsumerIr) {
            showExitAd();
        }
        else if(!hasConsumerIr){
            showStartAd();
        }

        // finish runs in every branch, even when the chosen ad was not loaded.
        finish();

    }

    /**
     * Turns a space-separated hex code into "frequency,value,...," with a trailing comma: word 0
     * is dropped, word 1 gives the carrier, words 2 and 3 are dropped, and every later word
     * becomes a decimal duration. It throws IndexOutOfBoundsException for fewer than four words
     * and NumberFormatException for a word that is not hex.
     */
    protected String encodeIrCode(String rawIrCode) {

        List<String> hexCodeList = new ArrayList<String>(Arrays.asList(rawIrCode.split(" ")));
        hexCodeList.remove(0); //The leading format word
        //The frequency is sent to us as a hexadecimal value, we convert to decimal and store it at position 0 of our list
        double carrierPeriod = Integer.parseInt(hexCodeList.remove(0), 16) * 0.241246;
        double finalFrequency = 1000000 / carrierPeriod;
        // These two removals also drop the fourth word, such as 000B, so the loop below sees only
        // duration words.
        hexCodeList.remove(0);
        hexCodeList.remove(0);  //we remove the predata
        //The sending program expects repeated blocks, once sizes are sent ,we convert the rest of the values to decimal values

        //Base clock of Consumer Ir Android API is 26us per bit
        for (int j = 0; j < hexCodeList.size(); j++) {
            // On API 19 before 4.4.3 the values stay as cycle counts, so 0020 becomes 32.
            if(Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT && Build.VERSION.RELEASE.compareTo("4.4.3") < 0) {
                // RELEASE is compared as a string, so "4.4.2" sorts before "4.4.3" and lands here,
                // while "4.4.4" takes the else branch.
                hexCodeList.set(j, Integer.toString(Integer.parseInt(hexCodeList.get(j), 16)));
            }
            else {
                // On API 19 from 4.4.3 on, or HTC devices, counts become microseconds at 26 µs
                // each, so 0020 becomes 832. Below API 19 on other makers, they stay cycle counts.
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT || Build.MANUFACTURER.equalsIgnoreCase("HTC"))
                    hexCodeList.set(j, Integer.toString(Integer.parseInt(hexCodeList.get(j), 16) * 26));
                else
                    hexCodeList.set(j, Integer.toString(Integer.parseInt(hexCodeList.get(j), 16)));
            }
        }

        // The frequency is inserted only after the loop, so it is never scaled; the cast truncates
        // 36044.75 to 36044.
        hexCodeList.add(0, Integer.toString((int) finalFrequency));

        String tempStr = "";

        // Each element gets a comma after it, so keypad 0 on API 19 from 4.4.3 on encodes to a
        // string that starts "36044,832,832,1664," and ends with a comma.
        for (String str : hexCodeList){
            tempStr +=str+",";
        }
        return tempStr;
    }

    /** LIBRARY INITIALIZATION */
    @TargetApi(Build.VERSION_CODES.M)
    public void initConsumerIr(){
        // Called only from API 19 up; below that, consumerIr stays null, and irSend never reaches
        // sendPatternIr there.
        consumerIr=(ConsumerIrManager)getSystemService(Context.CONSUMER_IR_SERVICE);
    }
    public void initIrda(){

        // If getSystemService returns null for "irda", getClass throws. onCreate calls this only
        // below API 19 when that service exists.
        irService = getSystemService("irda"); //irda service instance
        Class irdaClass = irService.getClass();
        // getMethod needs the exact parameter list, here one String, which matches the encoded
        // string sendIrdaCommand passes.
        Class partypes[] = new Class[1];
        partypes[0] = String.class;
        try {
            writeIrsendMethod = irdaClass.getMethod("write_irsend", partypes);
        } catch (NoSuchMethodException e) {
            // On failure writeIrsendMethod stays null, and onCreate turns that into hasConsumerIr
            // being false.
            e.printStackTrace();
        }

    }

    /** CALL method TO SEND THE CORRECT CODE FORMAT TO THE SDK VERSION */
    public void irSend(View view){

        // Uses the same API 19 split as the setup at the end of onCreate, so sendPatternIr only
        // runs where consumerIr was fetched.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT){
            sendPatternIr(view);
        }
        else {
            sendIrdaCommand(view);
        }

    }

    int initFlag =0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        SharedPreferences editSP = getSharedPreferences("SelectThemePrefsFile",
                MODE_PRIVATE);
        // The theme has to be set before super.onCreate and setContentView so the inflated views
        // use it; an unknown stored value sets none here.
        if (editSP.getString("selected_theme", "themeBlack").equals("themeChoco")) {
            setTheme(R.style.ThemeChoco);
        }
        else if (editSP.getString("selected_theme", "themeBlack").equals("themeGray")) {
            setTheme(R.style.ThemeGray);
        }
        else if (editSP.getString("selected_theme", "themeBlack").equals("themePink")) {
            setTheme(R.style.ThemePink);
        }
        else if (editSP.getString("selected_theme", "themeBlack").equals("themeBlack")) {
            setTheme(R.style.ThemeBlack);
        }

        final int screenSize = getResources().getConfiguration().screenLayout &
                Configuration.SCREENLAYOUT_SIZE_MASK;

        // The mask keeps only the size bits of screenLayout, so only the LARGE size class is
        // locked to landscape.
        if (screenSize == Configuration.SCREENLAYOUT_SIZE_LARGE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_vestel_tv);

        nextButton = (Button) findViewById(R.id.nextButton);
        viewFlipper = (ViewFlipper) findViewById(R.id.viewFlipper);

        fadeIn = AnimationUtils.loadAnimation(this, android.R.anim.fade_in);
        fadeOut = AnimationUtils.loadAnimation(this, android.R.anim.fade_out);

        // Both animations apply to every showNext, so the current child fades out while the next
        // fades in.
        viewFlipper.setInAnimation(fadeIn);
        viewFlipper.setOutAnimation(fadeOut);

        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // showNext wraps from the last child back to the first, so the button cycles
                // through the pages.
                viewFlipper.showNext();
            }
        });

        blackThemeAd=(NativeExpressAdView)findViewById(R.id.adBlackTheme);
        chocoThemeAd=(NativeExpressAdView)findViewById(R.id.adChocoTheme);
        grayThemeAd=(NativeExpressAdView)findViewById(R.id.adGrayTheme);
        pinkThemeAd=(NativeExpressAdView)findViewById(R.id.adPinkTheme);

        PackageManager packageManager = getApplicationContext().getPackageManager();
        // This feature flag stands from API 19 on; below that, the end of onCreate may overwrite
        // it.
        hasConsumerIr = packageManager.hasSystemFeature(PackageManager.FEATURE_CONSUMER_IR);

        SharedPreferences noAdsSharedPreferences = getSharedPreferences("noAds_KEY_SP", MODE_PRIVATE);
        noAdsFlag= noAdsSharedPreferences.getInt("noAds_KEY", 0);

        startAd = new com.google.android.gms.ads.InterstitialAd(this);
        startAd.setAdUnitId(getString(R.string.startAd));
        AdRequest adRequestStart = new AdRequest.Builder()
                .build();
        startAd.loadAd(adRequestStart);
        // Reloading on close keeps a start ad ready for the next back press on a device without a
        // blaster.
        startAd.setAdListener(new com.google.android.gms.ads.AdListener() {
            @Override
            public void onAdClosed() {
                requestStartAd();

            }

        });

        Button helpButton = (Button) findViewById(R.id.helpButton);

        helpAd = new com.google.android.gms.ads.InterstitialAd(this);
        helpAd.setAdUnitId(getString(R.string.helpAd));
        // The help ad starts loading at creation, so it may still be loading on an early tap.
        this.requestHelpAd();

        helpAd.setAdListener(new com.google.android.gms.ads.AdListener() {
            @Override
            public void onAdClosed() {
                requestHelpAd();

            }

        });

        helpButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showHelpAd();
            }
        });

            // Created whatever noAdsFlag holds; onBackPressed alone decides whether it is ever
            // shown.
            exitAd = new com.google.android.gms.ads.InterstitialAd(this);
            exitAd.setAdUnitId(getString(R.string.exitAd));
            this.requestExitAd();
            exitAd.setAdListener(new com.google.android.gms.ads.AdListener() {
                @Override
                public void onAdClosed() {
                    requestExitAd();
                }
            });

        // Only the ad view for the saved theme stays visible and loads; a stored value outside the
        // four names leaves all four views visible with none loaded.
        if (editSP.getString("selected_theme", "themeBlack").equals("themeChoco")) {
            blackThemeAd.setVisibility(View.GONE);
            grayThemeAd.setVisibility(View.GONE);
            pinkThemeAd.setVisibility(View.GONE);
            Log.d("AdID", chocoThemeAd.getAdUnitId());
            Log.d("sizeAD", String.valueOf(chocoThemeAd.getAdSize()));
            AdRequest adRequest = new AdRequest.Builder()
                    .build();
            chocoThemeAd.loadAd(adRequest);
        }
        else if (editSP.getString("selected_theme", "themeBlack").equals("themeGray")) {
            blackThemeAd.setVisibility(View.GONE);
            chocoThemeAd.setVisibility(View.GONE);
            pinkThemeAd.setVisibility(View.GONE);
            Log.d("AdID", grayThemeAd.getAdUnitId());
            Log.d("sizeAD", String.valueOf(grayThemeAd.getAdSize()));
            AdRequest adRequest = new AdRequest.Builder()
                    .build();
            grayThemeAd.loadAd(adRequest);
        }
        else if (editSP.getString("selected_theme", "themeBlack").equals("themePink")) {
            blackThemeAd.setVisibility(View.GONE);
            grayThemeAd.setVisibility(View.GONE);
            chocoThemeAd.setVisibility(View.GONE);
            Log.d("AdID", pinkThemeAd.getAdUnitId());
            Log.d("sizeAD", String.valueOf(pinkThemeAd.getAdSize()));
            AdRequest adRequest = new AdRequest.Builder()
                    .build();
            pinkThemeAd.loadAd(adRequest);
        }
        else if (editSP.getString("selected_theme", "themeBlack").equals("themeBlack")) {
            chocoThemeAd.setVisibility(View.GONE);
            grayThemeAd.setVisibility(View.GONE);
            pinkThemeAd.setVisibility(View.GONE);
            Log.d("AdID", blackThemeAd.getAdUnitId());
            Log.d("sizeAD", String.valueOf(blackThemeAd.getAdSize()));
            AdRequest adRequest = new AdRequest.Builder()
                    .build();
            blackThemeAd.loadAd(adRequest);
        }

        /** CODES TO RELATE EVERY IMAGE BUTTON WITH THE CORRECT IR CODE */
        patternMap = new SparseArray<String>();

            // 0
        patternMap.put(R.id.keypad_0,
                encodeIrCode("0000 0073 0000 000B 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0040 0020 0020 0040 0020 0020 0CC5"));

            // 1
        patternMap.put(R.id.keypad_1,
                encodeIrCode("0000 0073 0000 000B 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0040 0020 0020 0040 0040 0020 0CA4"));

            // 2
        patternMap.put(R.id.keypad_2,
                encodeIrCode("0000 0073 0000 000C 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0040 0020 0020 0020 0020 0CC5"));

            // 3
        patternMap.put(R.id.keypad_3,
                encodeIrCode("0000 0073 0000 000C 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0CA4"));

            // 4
        patternMap.put(R.id.keypad_4,
                encodeIrCode("0000 0073 0000 000B 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0020 0020 0020 0020 0040 0040 0CC5"));

            // 5
        patternMap.put(R.id.keypad_5,
                encodeIrCode("0000 0073 0000 000C 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0020 0020 0020 0020 0040 0020 0020 0020 0CA4"));

            // 6
        patternMap.put(R.id.keypad_6,
                encodeIrCode("0000 0073 0000 000B 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0020 0020 0040 0040 0020 0020 0CC5"));

            // 7
        patternMap.put(R.id.keypad_7,
                encodeIrCode("0000 0073 0000 000B 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0020 0020 0040 0040 0040 0020 0CA4"));

            // 8
        patternMap.put(R.id.keypad_8,
                encodeIrCode("0000 0073 0000 000B 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0020 0020 0040 0020 0020 0040 0CC5"));

            // 9
        patternMap.put(R.id.keypad_9,
                encodeIrCode("0000 0073 0000 000C 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0CA4"));

            // Swap
        patternMap.put(R.id.swap,
                encodeIrCode("0000 0073 0000 000B 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0040 0040 0020 0020 0020 0020 0CC5"));

            // Mute
        patternMap.put(R.id.mute,
                encodeIrCode("0000 0073 0000 000B 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0040 0040 0020 0020 0040 0020 0CA4"));

            // Channel +
        patternMap.put(R.id.chUp,
                encodeIrCode("0000 0073 0000 000C 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0CC5"));

            // Channel -
        patternMap.put(R.id.chDown,
                encodeIrCode("0000 0073 0000 000B 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0040 0040 0020 0020 0020 0020 0020 0020 0CC5"));

            // EXIT
        patternMap.put(R.id.exit,
                encodeIrCode("0000 0073 0000 000B 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0040 0040 0020 0020 0020 0020 0040 0020 0CA4"));

            // FAV
        patternMap.put(R.id.fav,
                encodeIrCode("0000 0073 0000 000B 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0040 0020 0020 0020 0020 0040 0CC5"));

            // DOWN
        patternMap.put(R.id.arrowDown,
                encodeIrCode("0000 0073 0000 000C 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0CA4"));

            // MENU
        patternMap.put(R.id.menu,
                encodeIrCode("0000 0073 0000 000C 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0CC5"));

            // UP
        patternMap.put(R.id.arrowUp,
                encodeIrCode("0000 0073 0000 000B 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0020 0020 0040 0040 0040 0040 0020 0CA4"));

            // HOLD
        patternMap.put(R.id.hold,
                encodeIrCode("0000 0073 0000 000A 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0040 0040 0040 0040 0040 0020 0CA4"));

            // LEFT
        patternMap.put(R.id.arrowLeft,
                encodeIrCode("0000 0073 0000 000A 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0040 0040 0040 0020 0020 0040 0CC5"));

            // ASPECT
        patternMap.put(R.id.aspect,
                encodeIrCode("0000 0073 0000 000A 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0040 0040 0040 0040 0020 0020 0CC5"));

            // INTRO
        patternMap.put(R.id.intro,
                encodeIrCode("0000 0073 0000 000B 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0040 0040 0020 0020 0040 0020 0020 0020 0CA4"));

            // EPG
        patternMap.put(R.id.epg,
                encodeIrCode("0000 0073 0000 000C 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0020 0020 0040 0040 0020 0020 0020 0020 0020 0CA4"));

            // TV
        patternMap.put(R.id.tvr,
                encodeIrCode("0000 0073 0000 000B 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0040 0020 0020 0040 0020 0020 0040 0020 0CA4"));

            // RADIO
        patternMap.put(R.id.radio,
                encodeIrCode("0000 0073 0000 000B 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0040 0020 0020 0040 0040 0020 0020 0020 0CA4"));

            // PLAY
        patternMap.put(R.id.play,
                encodeIrCode("0000 0073 0000 000B 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0040 0020 0020 0020 0020 0040 0020 0020 0CC5"));

        // Below API 19 without the "irda" service or its write_irsend method, the send methods
        // only show the toast, because they check hasConsumerIr first.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT){
            // The codes above are encoded from Build values alone, so building patternMap first
            // changes nothing; only consumerIr, the irda fields and hasConsumerIr depend on this
            // step.
            initConsumerIr();
        }
        else if(Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT && getSystemService("irda") != null){
            initIrda();
            // Below API 19, whether the reflected method was found, not the feature flag, decides
            // if presses send a code or show the toast.
            hasConsumerIr = writeIrsendMethod != null;
        }


    }

}
