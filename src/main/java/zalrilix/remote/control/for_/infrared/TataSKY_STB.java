/*
 * Runs a themed infrared remote screen with ads, and sends IR codes from key presses. onCreate
 * applies the saved theme, builds the paged key layout, and sets up three interstitials and one
 * native ad view that matches the theme. It converts every key's Pronto hex code into a
 * comma-separated pattern stored under the key's view id, then picks a transmitter by API level. A
 * key press goes through irSend, to ConsumerIrManager on API 19 and above or to a reflected irda
 * write_irsend method below that. patternMap, hasIrEmitter and the transmitter fields are all
 * filled in onCreate, and the send methods only read them.
 */
package zalrilix.remote.control.for_.infrared;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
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

/**
 * Activity for one remote layout; every key pattern and the chosen transmitter are prepared in
 * onCreate, before any key press can reach irSend.
 */
public class TataSKY_STB extends Activity {
    //Initializing a null Array to store the various patterns.

    SparseArray<String> patternMap;
    //Initializing a ConsumerIrManager instance;

    ConsumerIrManager consumerIrManager;

    //Initializing a boolean to keep track of whether or not the phone has an IR emitter
    Boolean hasIrEmitter;

    /**
     * Read in onCreate from the "noAds_KEY" preference, defaulting to 0; onBackPressed shows the
     * first interstitial only while it is 0 and an emitter is present.
     */
    int noAdsState;

    //Initializing an instance of irda and the write_irsend method for older devices
    Object irdaService;
    /**
     * Resolved by reflection in initIrdaService as a method taking one String; it stays null on
     * API 19 and above, where sendViaIrda is never called.
     */
    Method writeIrsendMethod;

    /**
     * Shown on back press when noAdsState is 0 and an emitter exists; its listener reloads it each
     * time it closes.
     */
    InterstitialAd firstInterstitial;
    /**
     * Shown when the AboutButton is tapped; its listener reloads it each time it closes.
     */
    InterstitialAd secondInterstitial;
    /**
     * Shown on back press when the device has no emitter, whatever noAdsState holds; its listener
     * reloads it each time it closes.
     */
    InterstitialAd thirdInterstitial;

    /**
     * Only the view matching the saved theme stays visible and gets an ad request in onCreate; the
     * other three are set to GONE.
     */
    NativeExpressAdView blackAdView;
    NativeExpressAdView pinkAdView;
    NativeExpressAdView chocoAdView;
    NativeExpressAdView grayAdView;

    /**
     * Each tap advances the flipper by one page.
     */
    Button nextButton;

    /**
     * Holds the key pages; the fade animations are attached to it in onCreate before any page
     * change.
     */
    ViewFlipper flipper;

    /**
     * Loaded from the platform fade_in and fade_out resources and used as the flipper's in and out
     * transitions.
     */
    Animation fadeInAnimation;
    Animation fadeOutAnimation;
    int counter = 0;

    //Initiate IR transmission using via ConsumerIrManager
    //The transmit method is specific to devices running SDK 19+
    //Thus, we initiate the transmission through the irda subsystem in older devices.
    @TargetApi(23)
    private void transmitIrPattern(View v) {

        // Looks up the string that toIrPattern built for the pressed view's id. A view with no
        // entry gives null, and nothing is sent; no message appears unless the emitter flag is
        // false.
        String pattern = patternMap.get(v.getId());

        if (pattern != null && hasIrEmitter) {
            // The stored pattern ends in a comma, and String.split drops trailing empty strings,
            // so "36044,2912,832," splits into three elements: the frequency, then the durations.
            String[] rawPattern = pattern.split(",");
            // One slot fewer than the split array, because element 0 is the carrier frequency,
            // which transmit takes as a separate argument.
            int[] intPattern = new int[rawPattern.length - 1];
            for (int i = 0; i < intPattern.length; i++) {
                // Integer.parseInt expects decimal text, which toIrPattern produces on every device.
                intPattern[i] = Integer.parseInt(rawPattern[i + 1]);
                Log.d("PATTERN", Integer.toString(intPattern[i]));
            }
            try {
                // The frequency text is parsed here, separately from the durations; an
                // IllegalArgumentException from transmit is caught, so a rejected pattern only
                // prints a stack trace and the press has no visible effect.
                consumerIrManager.transmit(Integer.parseInt(rawPattern[0]), intPattern);
                Log.d("FREQ", rawPattern[0]);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        } else if (!hasIrEmitter) {
            Toast.makeText(getApplicationContext(), getString(R.string.no_ir_emitter_msg), Toast.LENGTH_LONG).show();
        }

    }

    //Initiate IR transmission via the irda subsystem
    private void sendViaIrda(View v) {
        // Same lookup as transmitIrPattern, but the string is handed over whole, unsplit, trailing
        // comma included.
        String pattern = patternMap.get(v.getId());

        if (pattern != null && hasIrEmitter) {

            try {
                // The whole comma-separated string is passed, with the frequency first.
                // writeIrsendMethod stays null if the lookup in initIrdaService failed, and
                // hasIrEmitter is then false, so this is not reached.
                writeIrsendMethod.invoke(irdaService, pattern);

            } catch (IllegalArgumentException e) {
                // A bad argument, an access failure, or an exception thrown inside write_irsend
                // (wrapped in InvocationTargetException) is only printed; the key press then does
                // nothing visible.
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        } else if (!hasIrEmitter) {
            Toast.makeText(getApplicationContext(), getString(R.string.no_ir_emitter_msg), Toast.LENGTH_LONG).show();
        }
    }


    //Method to load the third interstitial, also called from its ad listener.
    private void loadThirdInterstitial() {
        // Builds a fresh request on every call; the listener calls this from onAdClosed, so a new
        // ad is already loading for the next show.
        AdRequest adRequest = new AdRequest.Builder().build(); // request a new ad
        thirdInterstitial.loadAd(adRequest); // load it

    }

    private void showThirdInterstitial() {
        // show runs only once an ad has finished loading; a back press before that shows nothing
        // and is not retried.
        if (thirdInterstitial.isLoaded()) {
            thirdInterstitial.show();
        }
    }

    //Method to load first interstitial, also called from its ad listener.
    private void loadFirstInterstitial() {
        // Same scheme as the third interstitial: a new request on each call, including the call
        // from onAdClosed.
        AdRequest adRequest = new AdRequest.Builder().build(); // request a new ad
        firstInterstitial.loadAd(adRequest); // load it
    }


    private void showFirstInterstitial() {
        // Skipped silently when no ad has loaded yet.
        if (firstInterstitial.isLoaded()) {
            firstInterstitial.show();
        }
    }
    //Method to load second interstitial, also called from its ad listener.
    private void loadSecondInterstitial() {
        // A new request on each call, so the AboutButton can show another ad after the previous
        // one closes.
        AdRequest adRequest = new AdRequest.Builder().build(); // request a new ad
        secondInterstitial.loadAd(adRequest); // load it

    }

    //Method to show second interstitial
    private void showSecondInterstitial() {
        // A tap before loading finishes does nothing.
        if (secondInterstitial.isLoaded()) {
            secondInterstitial.show();
        }
    }

    //Function that converts a Pronto hex signal into a comma separated pattern (frequency first) which can be fed into the ConsumerIrManager.transmit method
    protected String toIrPattern(String IrSig) {
        // Splits on single spaces, so each code must have exactly one space between its hex words;
        // a double space yields an empty word that makes parseInt throw NumberFormatException. The
        // list is a mutable copy so header words can be removed.
        List<String> intSig = new ArrayList<>(Arrays.asList(IrSig.split(" ")));
        // Drops the format code, the first of the four Pronto header words.
        intSig.remove(0);

        // The frequency word is kept in its raw Pronto form and converted after the loop; for
        // "0073" it is 115.
        int carrierFreq = Integer.parseInt(intSig.remove(0), 16);
        // Drops the once and loop sequence length words; the duration words that follow are not
        // checked against these counts.
        intSig.remove(0);
        intSig.remove(0);
        // Every remaining hex word becomes one duration. Below API 19 on a device that is not HTC,
        // the raw counts are kept in decimal.
        for (int i = 0; i < intSig.size(); i++) {
            // On API 19 before 4.4.3 the pattern keeps the raw hex counts in decimal, so 0x10
            // becomes 16.
            if (Build.VERSION.SDK_INT == 19 && Build.VERSION.RELEASE.compareTo("4.4.3") < 0) {
                // API 19 before 4.4.3: the hex counts are used as they are
                intSig.set(i, Integer.toString(Integer.parseInt(intSig.get(i), 16)));
            } else if (Build.VERSION.SDK_INT >= 19 || Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
                // API 19 from 4.4.3 on, or HTC: the hex counts are scaled by 26
                intSig.set(i, Integer.toString(Integer.parseInt(intSig.get(i), 16) * 26));

            } else {
                // For example, the word 0070 becomes 112 here. The first branch compares
                // Build.VERSION.RELEASE as text, character by character, so "4.4.2" sorts before
                // "4.4.3".
                intSig.set(i, Integer.toString(Integer.parseInt(intSig.get(i), 16)));
            }
        }

        // Converts the frequency word to hertz and puts it first: 1000000 / (115 * 0.241246) is
        // about 36044.6, and the int cast truncates it to 36044. A word of 0 divides by zero in
        // floating point, giving Infinity, which the cast turns into Integer.MAX_VALUE.
        intSig.add(0, Integer.toString((int) (1000000 / (carrierFreq * 0.241246))));

        // Every value is followed by a comma, including the last. With the 26 scaling, the header
        // 0000 0073 0000 0000 followed by 0070 0020 gives "36044,2912,832,", since 112 * 26 = 2912
        // and 32 * 26 = 832.
        String pattern = "";
        for (String val : intSig) {
            pattern = pattern + val + ",";
        }
        return pattern;
    }


    /**
     * Stores the system ConsumerIrManager for transmitIrPattern; onCreate calls this only on API
     * 19 and above.
     */
    @TargetApi(23)
    public void initConsumerIrManager() {
        //Initializing a ConsumerIrManager instance to initiate IR transmissions specific to devices whose API =>19;
        consumerIrManager = (ConsumerIrManager) getSystemService(Context.CONSUMER_IR_SERVICE);

    }

    /**
     * This is called only below API 19 and only when the "irda" service exists.
     */
    public void initIrdaService() {
        //Fallback for devices API < 19, use the deprecated irda service.
        irdaService = getSystemService("irda");
        //Retrieve the write_irsend method from the irdaService object.
        Class irdaClass = irdaService.getClass();
        // write_irsend is looked up with a single String parameter, matching the comma-separated
        // pattern that sendViaIrda passes.
        Class[] paramString = new Class[1];
        paramString[0] = String.class;

        try {
            writeIrsendMethod = irdaClass.getMethod("write_irsend", paramString);

        } catch (NoSuchMethodException e) {
            // If no such method exists, the field stays null, and onCreate then sets hasIrEmitter
            // to false from that null.
            e.printStackTrace();
        }
    }

    //Method that invokes the correct IR transmitter whether or not ConsumerIR exists
    public void irSend(View v) {
        // Uses the same API check as onCreate, so each path reads the field that onCreate set up:
        // consumerIrManager from API 19 on, the reflected method below it.
        if (Build.VERSION.SDK_INT >= 19) {
            transmitIrPattern(v);
        } else {
            sendViaIrda(v);
        }
    }

    /**
     * On back press, super runs first, then an interstitial may be shown, then finish is called.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // With an emitter, the first interstitial appears only when noAdsState is 0. Without an
        // emitter, the third appears whatever noAdsState holds. With an emitter and a nonzero
        // noAdsState, none is shown.
        if (noAdsState == 0 && hasIrEmitter) {
            showFirstInterstitial();
        } else if (!hasIrEmitter) {
            showThirdInterstitial();
        }
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme must be set before super.onCreate and setContentView so the inflated views use
        // it. An unset preference falls back to "themeBlack", and an unknown value leaves the
        // theme unchanged.
        SharedPreferences settings = getSharedPreferences("SelectThemePrefsFile", 0);
        if (settings.getString("selected_theme", "themeBlack").equals("themeChoco")) {
            setTheme(R.style.ThemeChoco);
        } else if (settings.getString("selected_theme", "themeBlack").equals("themeGray")) {
            setTheme(R.style.ThemeGray);
        } else if (settings.getString("selected_theme", "themeBlack").equals("themePink")) {
            setTheme(R.style.ThemePink);
        } else if (settings.getString("selected_theme", "themeBlack").equals("themeBlack")) {
            setTheme(R.style.ThemeBlack);
        }
        // Large screens are forced to landscape; other screen sizes keep their orientation request
        // unchanged.
        if ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tata_sky_stb);
        nextButton = (Button) findViewById(R.id.button_next_keys);
        flipper = (ViewFlipper) findViewById(R.id.viewFlipper);
        fadeInAnimation = AnimationUtils.loadAnimation(this, android.R.anim.fade_in);
        fadeOutAnimation = AnimationUtils.loadAnimation(this, android.R.anim.fade_out);
        flipper.setInAnimation(fadeInAnimation);
        flipper.setOutAnimation(fadeOutAnimation);
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each press moves to the next page, using the fade animations attached above.
                flipper.showNext();


            }

        });


        blackAdView = (NativeExpressAdView) findViewById(R.id.ad_view_black);
        chocoAdView = (NativeExpressAdView) findViewById(R.id.ad_view_choco);
        grayAdView = (NativeExpressAdView) findViewById(R.id.ad_view_gray);
        pinkAdView = (NativeExpressAdView) findViewById(R.id.ad_view_pink);

        // The emitter flag starts from the consumerir system feature; below API 19 it may be
        // replaced at the end of onCreate by whether write_irsend was found.
        hasIrEmitter = getApplicationContext().getPackageManager().hasSystemFeature("android.hardware.consumerir");
        SharedPreferences no_ads_settings = getSharedPreferences("noAds_KEY_SP", 0);
        // A missing preference reads as 0, which lets onBackPressed show the first interstitial.
        noAdsState = no_ads_settings.getInt("noAds_KEY", 0);

        thirdInterstitial = new InterstitialAd(this);
        thirdInterstitial.setAdUnitId(getString(R.string.interstitial_normal_mode_product_id));


        // Same request as loadThirdInterstitial; the first load starts before the listener is
        // attached.
        AdRequest adRequest = new AdRequest.Builder().build(); //request a new ad.
        thirdInterstitial.loadAd(adRequest); // load it.

        // Reloading in onAdClosed means a later back press on a device with no emitter can show a
        // new ad.
        thirdInterstitial.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {

                loadThirdInterstitial();

            }

        });

        // Tapping this button shows the second interstitial, but only if one has loaded.
        final Button adButton = (Button) findViewById(R.id.AboutButton);
        secondInterstitial = new InterstitialAd(this);
        secondInterstitial.setAdUnitId(getString(R.string.interstitial_third_product_id));
        loadSecondInterstitial();
        secondInterstitial.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                loadSecondInterstitial();
            }

        });
        adButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                showSecondInterstitial();

            }
        });
        firstInterstitial = new InterstitialAd(this);
        firstInterstitial.setAdUnitId(getString(R.string.interstitial_second_product_id));
        loadFirstInterstitial();

        firstInterstitial.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                loadFirstInterstitial();
            }
        });


        // Picks the native ad by the same theme preference read above: the matching view loads a
        // request and the other three are hidden, so an unknown theme leaves all four visible and
        // none loaded.
        if (settings.getString("selected_theme", "themeBlack").equals("themeChoco")) {

            blackAdView.setVisibility(View.GONE);
            grayAdView.setVisibility(View.GONE);
            pinkAdView.setVisibility(View.GONE);

            // The unit id and size are only logged; they do not affect the request.
            String AdID = chocoAdView.getAdUnitId();
            String sizeAd = String.valueOf(chocoAdView.getAdSize());
            Log.d("AdID", AdID);
            Log.d("sizeAD", sizeAd);
            AdRequest adRequestchoco = new AdRequest.Builder().build();
            chocoAdView.loadAd(adRequestchoco);

        } else if (settings.getString("selected_theme", "themeBlack").equals("themeGray")) {

            blackAdView.setVisibility(View.GONE);
            chocoAdView.setVisibility(View.GONE);
            pinkAdView.setVisibility(View.GONE);

            String AdID = grayAdView.getAdUnitId();
            String sizeAd = String.valueOf(grayAdView.getAdSize());
            Log.d("AdID", AdID);
            Log.d("sizeAD", sizeAd);

            AdRequest adRequestgray = new AdRequest.Builder().build();
            grayAdView.loadAd(adRequestgray);
        } else if (settings.getString("selected_theme", "themeBlack").equals("themePink")) {

            blackAdView.setVisibility(View.GONE);
            grayAdView.setVisibility(View.GONE);
            chocoAdView.setVisibility(View.GONE);

            String AdID = pinkAdView.getAdUnitId();
            String sizeAd = String.valueOf(pinkAdView.getAdSize());
            Log.d("AdID", AdID);
            Log.d("sizeAD", sizeAd);

            AdRequest adRequestpink = new AdRequest.Builder().build();
            pinkAdView.loadAd(adRequestpink);
        } else if (settings.getString("selected_theme", "themeBlack").equals("themeBlack")) {

            chocoAdView.setVisibility(View.GONE);
            grayAdView.setVisibility(View.GONE);
            pinkAdView.setVisibility(View.GONE);

            String AdID = blackAdView.getAdUnitId();
            String sizeAd = String.valueOf(blackAdView.getAdSize());
            Log.d("AdID", AdID);
            Log.d("sizeAD", sizeAd);

            AdRequest adRequestblack = new AdRequest.Builder().build();
            blackAdView.loadAd(adRequestblack);
        }

        // Keys are view ids and values are the comma-separated patterns from toIrPattern. Every
        // pattern is converted once here, so the device-dependent scaling is fixed when the
        // activity is created.
        patternMap = new SparseArray<String>();
        /*
        The patterns are in Pronto Hex format:
        format= <format code> <freq> <once seq len> <loop seq len> <once data...> <loop data...>
        Here the loop sequence length is 0000, so there is no loop data.
        The Hex Values have to be converted to decimal, that is why toIrPattern(String IrSig) function is called.

        */

        patternMap.put(R.id.tatapower, toIrPattern("0000 0073 0019 0000 0070 0020 0010 0010 0010 0010 0010 0020 0030 0030 0010 0010 0010 0010 0010 0010 0010 0010 0020 0010 0010 0020 0010 0010 0010 0010 0010 0010 0020 0020 0020 0020 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0020 0010 0010 0020 0010 0010 0010 09B7"));
        // Each entry uses the same header layout: format word 0000, frequency word 0073, a
        // once-length word, and loop length 0000; toIrPattern reads only the frequency and the
        // durations.
        patternMap.put(R.id.tatarec,toIrPattern("0000 0073 0018 0000 0070 0020 0010 0010 0010 0010 0010 0020 0030 0030 0010 0010 0010 0010 0010 0010 0010 0010 0020 0010 0010 0020 0010 0010 0010 0010 0010 0010 0020 0020 0020 0020 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0020 0010 0010 0020 0020 09B7"));
        patternMap.put(R.id.tataback,toIrPattern("0000 0073 0018 0000 0070 0020 0010 0010 0010 0010 0010 0020 0030 0030 0010 0010 0010 0010 0010 0010 0010 0010 0020 0010 0010 0020 0010 0010 0010 0010 0010 0010 0020 0020 0020 0020 0010 0010 0020 0020 0010 0010 0010 0010 0010 0010 0020 0020 0010 0010 0010 09B7"));
        patternMap.put(R.id.tatamute,toIrPattern("0000 0073 0019 0000 0070 0020 0010 0010 0010 0010 0010 0020 0030 0030 0010 0010 0010 0010 0010 0010 0010 0010 0020 0010 0010 0020 0010 0010 0010 0010 0010 0010 0020 0020 0020 0020 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0020 09B7"));
        patternMap.put(R.id.tataplay, toIrPattern("0000 0073 0019 0000 0070 0020 0010 0010 0010 0010 0010 0020 0030 0030 0010 0010 0010 0010 0010 0010 0010 0010 0020 0010 0010 0020 0010 0010 0010 0010 0010 0010 0020 0020 0020 0020 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0020 0020 0010 09B7"));
        patternMap.put(R.id.tatastop,toIrPattern("0000 0073 0019 0000 0070 0020 0010 0010 0010 0010 0010 0020 0030 0030 0010 0010 0010 0010 0010 0010 0010 0010 0020 0010 0010 0020 0010 0010 0010 0010 0010 0010 0020 0020 0020 0020 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0020 0010 0010 09B7"));
        patternMap.put(R.id.tataaudio, toIrPattern("0000 0073 0019 0000 0070 0020 0010 0010 0010 0010 0010 0020 0030 0030 0010 0010 0010 0010 0010 0010 0010 0010 0020 0010 0010 0020 0010 0010 0010 0010 0010 0010 0020 0020 0020 0020 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0020 0020 0010 0010 0010 09B7"));
        patternMap.put(R.id.tataup, toIrPattern("0000 0073 0018 0000 0070 0020 0010 0010 0010 0010 0010 0020 0030 0030 0010 0010 0010 0010 0010 0010 0010 0010 0020 0010 0010 0020 0010 0010 0010 0010 0010 0010 0020 0020 0020 0020 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0020 0020 0020 09B7"));
        patternMap.put(R.id.tataus,toIrPattern("0000 0073 0019 0000 0070 0020 0010 0010 0010 0010 0010 0020 0030 0030 0010 0010 0010 0010 0010 0010 0010 0010 0020 0010 0010 0020 0010 0010 0010 0010 0010 0010 0020 0020 0020 0020 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0020 0010 0010 0020 0010 09B7"));
        patternMap.put(R.id.tatafwd, toIrPattern("0000 0073 0019 0000 0070 0020 0010 0010 0010 0010 0010 0020 0030 0030 0010 0010 0010 0010 0010 0010 0010 0010 0020 0010 0010 0020 0010 0010 0010 0010 0010 0010 0020 0020 0020 0020 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0020 0010 0010 0010 0010 09B7"));
        patternMap.put(R.id.tataok,toIrPattern("0000 0073 0019 0000 0070 0020 0010 0010 0010 0010 0010 0020 0030 0030 0010 0010 0010 0010 0010 0010 0010 0010 0020 0010 0010 0020 0010 0010 0010 0010 0010 0010 0020 0020 0020 0020 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0020 0020 0010 0010 0010 0010 0010 09B7"));
        patternMap.put(R.id.tataue,toIrPattern("0000 0073 0018 0000 0070 0020 0010 0010 0010 0010 0010 0020 0030 0030 0010 0010 0010 0010 0010 0010 0010 0010 0020 0010 0010 0020 0010 0010 0010 0010 0010 0010 0020 0020 0020 0020 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0020 0020 0010 0010 0020 09B7"));
        patternMap.put(R.id.tata1,toIrPattern("0000 0073 001A 0000 0070 0020 0010 0010 0010 0010 0010 0020 0030 0030 0010 0010 0010 0010 0010 0010 0010 0010 0020 0010 0010 0020 0010 0010 0010 0010 0010 0010 0020 0020 0020 0020 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 09B7"));
        patternMap.put(R.id.tataga,toIrPattern("0000 0073 0018 0000 0070 0020 0010 0010 0010 0010 0010 0020 0030 0030 0010 0010 0010 0010 0010 0010 0010 0010 0020 0010 0010 0020 0010 0010 0010 0010 0010 0010 0020 0020 0020 0020 0010 0010 0010 0010 0010 0010 0020 0010 0010 0020 0010 0010 0020 0010 0010 09B7"));
        patternMap.put(R.id.tataguide,toIrPattern("0000 0073 0018 0000 0070 0020 0010 0010 0010 0010 0010 0020 0030 0030 0010 0010 0010 0010 0010 0010 0010 0010 0020 0010 0010 0020 0010 0010 0010 0010 0010 0010 0020 0020 0020 0020 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0020 0020 0020 0020 0010 09B7"));
        patternMap.put(R.id.tatais,toIrPattern("0000 0073 0019 0000 0070 0020 0010 0010 0010 0010 0010 0020 0030 0030 0010 0010 0010 0010 0010 0010 0010 0010 0020 0010 0010 0020 0010 0010 0010 0010 0010 0010 0020 0020 0020 0020 0010 0010 0010 0010 0010 0010 0010 0010 0020 0020 0010 0010 0010 0010 0010 0010 0010 09B7"));
        patternMap.put(R.id.tataschedule,toIrPattern("0000 0073 0018 0000 0070 0020 0010 0010 0010 0010 0010 0020 0030 0030 0010 0010 0010 0010 0010 0010 0010 0010 0020 0010 0010 0020 0010 0010 0010 0010 0010 0010 0020 0020 0020 0020 0010 0010 0010 0010 0010 0010 0010 0010 0020 0020 0010 0010 0010 0010 0020 09B7"));
        patternMap.put(R.id.tata0,toIrPattern("0000 0073 0019 0000 0070 0020 0010 0010 0010 0010 0010 0020 0030 0030 0010 0010 0010 0010 0010 0010 0010 0010 0020 0010 0010 0020 0010 0010 0010 0010 0010 0010 0020 0020 0020 0020 0010 0010 0010 0010 0010 0010 0020 0020 0010 0010 0010 0010 0010 0010 0010 0010 0010 09B7"));
        patternMap.put(R.id.tataright, toIrPattern("0000 0073 0017 0000 0070 0020 0010 0010 0010 0010 0010 0020 0030 0030 0010 0010 0010 0010 0010 0010 0010 0010 0020 0010 0010 0020 0010 0010 0010 0010 0010 0010 0020 0020 0020 0020 0010 0010 0010 0010 0020 0020 0020 0010 0010 0020 0010 0010 0020 09B7"));
        patternMap.put(R.id.tataleft, toIrPattern("0000 0073 0017 0000 0070 0020 0010 0010 0010 0010 0010 0020 0030 0030 0010 0010 0010 0010 0010 0010 0010 0010 0020 0010 0010 0020 0010 0010 0010 0010 0010 0010 0020 0020 0020 0020 0010 0010 0010 0010 0010 0010 0020 0010 0010 0020 0020 0020 0020 09B7"));
        patternMap.put(R.id.tatain,toIrPattern("0000 0073 0018 0000 0070 0020 0010 0010 0010 0010 0010 0020 0030 0030 0010 0010 0010 0010 0010 0010 0010 0010 0020 0010 0010 0020 0010 0010 0010 0010 0010 0010 0020 0020 0020 0020 0010 0010 0010 0010 0020 0020 0020 0010 0010 0010 0010 0020 0010 0010 0010 09B7"));
        patternMap.put(R.id.tatadown, toIrPattern("0000 0073 0017 0000 0070 0020 0010 0010 0010 0010 0010 0020 0030 0030 0010 0010 0010 0010 0010 0010 0010 0010 0020 0010 0010 0020 0010 0010 0010 0010 0010 0010 0020 0020 0020 0020 0010 0010 0010 0010 0020 0020 0020 0010 0010 0020 0020 0020 0010 09B7"));
        patternMap.put(R.id.tatarew,toIrPattern("0000 0073 0017 0000 0070 0020 0010 0010 0010 0010 0010 0020 0030 0030 0010 0010 0010 0010 0010 0010 0010 0010 0020 0010 0010 0020 0010 0010 0010 0010 0010 0010 0020 0020 0020 0020 0010 0010 0010 0010 0020 0020 0020 0010 0010 0020 0020 0010 0010 09B7"));
        patternMap.put(R.id.tataokay, toIrPattern("0000 0073 0018 0000 0070 0020 0010 0010 0010 0010 0010 0020 0030 0030 0010 0010 0010 0010 0010 0010 0010 0010 0020 0010 0010 0020 0010 0010 0010 0010 0010 0010 0020 0020 0020 0020 0010 0010 0010 0010 0020 0020 0020 0010 0010 0020 0010 0010 0010 0010 0010 09B7"));
        patternMap.put(R.id.tataallfwd,toIrPattern("0000 0073 0017 0000 0070 0020 0010 0010 0010 0010 0010 0020 0030 0030 0010 0010 0010 0010 0010 0010 0010 0010 0020 0010 0010 0020 0010 0010 0010 0010 0010 0010 0020 0020 0020 0020 0010 0010 0010 0010 0020 0020 0020 0010 0010 0020 0010 0010 0020 09B7"));
        patternMap.put(R.id.tataout,toIrPattern("0000 0073 0019 0000 0070 0020 0010 0010 0010 0010 0010 0020 0030 0030 0010 0010 0010 0010 0010 0010 0010 0010 0020 0010 0010 0020 0010 0010 0010 0010 0010 0010 0020 0020 0020 0020 0010 0010 0010 0010 0020 0020 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 09B7"));
        patternMap.put(R.id.tatamenu,toIrPattern("0000 0073 0019 0000 0070 0020 0010 0010 0010 0010 0010 0020 0030 0030 0010 0010 0010 0010 0010 0010 0010 0010 0020 0010 0010 0020 0010 0010 0010 0010 0010 0010 0020 0020 0020 0020 0010 0010 0010 0010 0010 0010 0020 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 09B7"));
        patternMap.put(R.id.tatainfo,toIrPattern("0000 0073 0018 0000 0070 0020 0010 0010 0010 0010 0010 0020 0030 0030 0010 0010 0010 0010 0010 0010 0010 0010 0020 0010 0010 0020 0010 0010 0010 0010 0010 0010 0020 0020 0020 0020 0010 0010 0010 0010 0010 0010 0020 0010 0010 0010 0010 0010 0010 0020 0020 09B7"));
        patternMap.put(R.id.tataexit,toIrPattern("0000 0073 0018 0000 0070 0020 0010 0010 0010 0010 0010 0020 0030 0030 0010 0010 0010 0010 0010 0010 0010 0010 0020 0010 0010 0020 0010 0010 0010 0010 0010 0010 0020 0020 0020 0020 0010 0010 0020 0010 0010 0020 0010 0010 0020 0010 0010 0020 0010 0010 0010 09B7"));

        // Only one transmitter is initialised. Below API 19 with no "irda" service, neither path
        // is set up, and irSend then only shows the no-emitter message.
        if (Build.VERSION.SDK_INT >= 19) {

            // From API 19 on, the ConsumerIrManager path is used, and hasIrEmitter keeps the
            // result of the feature check.
            initConsumerIrManager();

        } else if ((Build.VERSION.SDK_INT < 19) && getSystemService("irda") != null) {
            initIrdaService();
            // Below API 19, the flag then depends on whether the reflected method was found, not
            // on the feature check.
            hasIrEmitter = writeIrsendMethod != null;
        }


    }

}
