/*
 * Sends infrared codes when on-screen buttons are clicked, and runs a tutorial flipper and
 * theme-matched ads around that. onCreate applies the saved theme and orientation, inflates the
 * layout, sets up the banner and interstitial ads, and fills patterns with one comma-separated
 * code string per button id, each produced by buildPattern. It then picks the IR backend by API
 * level: ConsumerIrManager from 19 on, the reflected "irda" service below that. A click reaches
 * irSend, which looks up the clicked view's id in patterns and hands the string to transmitIr or
 * sendIrViaReflection. Those methods depend on onCreate having already set patterns, hasIrEmitter
 * and the backend fields.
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
 * One activity holds the IR state, the ad objects and the tutorial views, and all of them are
 * wired up in onCreate.
 */
public class TeacTV extends Activity {

    /**
     * Only set on API 19 and above, by initConsumerIr, and used only by transmitIr.
     */
    ConsumerIrManager irManager;
    /**
     * irService and irSendMethod are filled by initIrdaService, only below API 19. irSendMethod
     * stays null if the reflection lookup fails.
     */
    Object irService;
    Method irSendMethod;
    /**
     * A boxed Boolean, so any read that unboxes it before onCreate assigns it would throw
     * NullPointerException.
     */
    Boolean hasIrEmitter;
    /**
     * Read from preferences in onCreate. Only onBackPressed checks it, where 0 lets the with-IR
     * back ad show.
     */
    int noAds;
    ViewFlipper viewFlipper;
    /**
     * All four banners are in the layout. onCreate hides three of them and loads the one that
     * matches the saved theme.
     */
    NativeExpressAdView chocoBannerAd, blackBannerAd, pinkBannerAd, grayBannerAd;
    int slideCount = 0;
    Button nextButton;
    Animation fadeInAnimation;
    Animation fadeOutAnimation;
    /**
     * Each interstitial has its own unit id and reloads itself in onAdClosed, so it can be shown
     * again after it closes.
     */
    InterstitialAd buttonAd, backAdWithIr, backAdWithoutIr;
    /**
     * Maps a button's view id to the string from buildPattern, such as "41451,416,832,". A view id
     * with no entry gets null, and then nothing is sent.
     */
    SparseArray<String> patterns;

    /**
     * Parses a stored pattern and sends it through ConsumerIrManager. The first field is the
     * carrier frequency and the rest are the pulse values. If a pattern exists but there is no
     * emitter, a toast is shown instead. If there is no pattern and there is an emitter, nothing
     * happens.
     */
    @TargetApi(Build.VERSION_CODES.M)
    private void transmitIr(View v) {
        String pattern = patterns.get(v.getId());
        // Unboxes hasIrEmitter, which onCreate has already set by the time any click arrives.
        if (pattern != null && hasIrEmitter) {
            String[] values = pattern.split(",");
            // String.split drops the trailing empty field left by buildPattern's final comma. So
            // "41451,416,832," splits into three values and gives a pulse array of length 2.
            int[] pulses = new int[values.length - 1];

            for (int i = 0; i < pulses.length; i++) {
                // Pulses are parsed as decimal, which is what buildPattern writes. A word that is
                // not decimal would throw NumberFormatException here, and the catch below does not
                // cover it.
                pulses[i] = Integer.parseInt(values[i + 1]);
                Log.d("PATTERN", Integer.toString(pulses[i]));
            }
            // An IllegalArgumentException from transmit is only printed, and the user sees no
            // message.
            try {
                // The pulse numbers go out exactly as buildPattern produced them: scaled by 26 on
                // most devices, raw counts on the older branches.
                irManager.transmit(Integer.parseInt(values[0]), pulses);
                Log.d("FREQ", values[0]);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        } else if (!hasIrEmitter) {
            Toast.makeText(getApplicationContext(), getString(R.string.has_no_ir), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Sends a pattern below API 19 by invoking write_irsend(String) on the "irda" service object.
     * The toast rule for a missing emitter is the same as in transmitIr.
     */
    private void sendIrViaReflection(View v) {
        String pattern = patterns.get(v.getId());
        if (pattern != null && hasIrEmitter) {
            try {
                // The whole comma-separated pattern string is passed unchanged to the reflected
                // method. irService and irSendMethod are set only on API below 19 when the "irda"
                // service exists; hasIrEmitter is false if write_irsend was not found.
                irSendMethod.invoke(irService, new Object[]{pattern});
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        } else if (!hasIrEmitter) {
            Toast.makeText(getApplicationContext(), getString(R.string.has_no_ir), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Each load method builds a fresh default AdRequest for its interstitial. The onAdClosed
     * listeners in onCreate call these so the next show has an ad ready.
     */
    private void loadBackAdWithoutIr(){
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        backAdWithoutIr.loadAd(adRequest);
    }

    private void showBackAdWithoutIr(){
        // The ad is shown only when the check on isLoaded() passes. Otherwise the call does nothing.
        if (backAdWithoutIr.isLoaded()){
            backAdWithoutIr.show();
        }
    }

    private void loadBackAdWithIr(){
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        backAdWithIr.loadAd(adRequest);
    }

    private void showBackAdWithIr(){
        if (backAdWithIr.isLoaded()){
            backAdWithIr.show();
        }
    }

    private void loadButtonAd(){
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        buttonAd.loadAd(adRequest);
    }

    private void showButtonAd(){
        if (buttonAd.isLoaded()){
            buttonAd.show();
        }
    }

    /**
     * The back ad depends on two flags. With an emitter and noAds 0, the with-IR ad is shown.
     * Without an emitter, the without-IR ad is shown whatever noAds holds. With an emitter and
     * noAds not 0, no ad is shown.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if (noAds == 0 && hasIrEmitter) {
            showBackAdWithIr();
        } else if (!hasIrEmitter) {
            showBackAdWithoutIr();
        }
        // finish() runs whether or not an ad was shown. The show methods do nothing when no ad has
        // loaded yet.
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setTheme has to run before super.onCreate and setContentView, so that the inflated views
        // use the theme. If the stored value matches none of the four names, no theme is set here.
        SharedPreferences selectedTheme = getSharedPreferences("SelectThemePrefsFile", 0);
        if (selectedTheme.getString("selected_theme", "themeBlack").equals("themeChoco")) {
            this.setTheme(R.style.themeChoco);
        } else if (selectedTheme.getString("selected_theme", "themeBlack").equals("themeGray")) {
            this.setTheme(R.style.themeGray);
        } else if (selectedTheme.getString("selected_theme", "themeBlack").equals("themePink")) {
            this.setTheme(R.style.themePink);
        } else if (selectedTheme.getString("selected_theme", "themeBlack").equals("themeBlack")) {
            this.setTheme(R.style.switchMat);
        }

        // Only the LARGE size bucket is locked to landscape. The mask comparison is an exact
        // equality, so an XLARGE screen does not match.
        int screenLayout = getResources().
                getConfiguration().screenLayout;
        if ((screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)
                == Configuration.SCREENLAYOUT_SIZE_LARGE
        ) {
            this.setRequestedOrientation(
                    ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
        // super.onCreate comes after setTheme and the orientation request, and before any view
        // lookups.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tutorial_teactv);
        nextButton = (Button) findViewById(R.id.start_button_teactv);
        viewFlipper = (ViewFlipper) findViewById(R.id.view_flipper_tutorial_teactv);
        fadeInAnimation = AnimationUtils.loadAnimation(this, android.R.anim.fade_in);
        fadeOutAnimation = AnimationUtils.loadAnimation(this, android.R.anim.fade_out);
        viewFlipper.setInAnimation(fadeInAnimation);
        viewFlipper.setOutAnimation(fadeOutAnimation);
        // ViewFlipper.showNext moves to the next tutorial page and wraps back to the first page
        // after the last one.
        nextButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                viewFlipper.showNext();
            }
        });

        // All four banner views are looked up here. The theme block below decides which of them
        // stays visible.
        blackBannerAd = (NativeExpressAdView) findViewById(R.id.adViewBlack);
        chocoBannerAd = (NativeExpressAdView) findViewById(R.id.adViewChoco);
        grayBannerAd = (NativeExpressAdView) findViewById(R.id.adViewGray);
        pinkBannerAd = (NativeExpressAdView) findViewById(R.id.adViewPink);
        // This must be set before the ad and IR setup, because onBackPressed, transmitIr and
        // sendIrViaReflection read it; below API 19 the check at the end sets it again. Boolean
        // unboxing would throw if it were still null.
        hasIrEmitter = getApplicationContext().getPackageManager().hasSystemFeature("android.hardware.consumerir");
        // The key is read with a default of 0, so a preference that was never written lets the
        // with-IR back ad show.
        SharedPreferences noAdsKEY_SP = getSharedPreferences("noAds_KEY_SP", 0);
        noAds = noAdsKEY_SP.getInt("noAds_KEY", 0);
        // The listener is attached after the first loadAd. This works because onAdClosed can only
        // fire after a show, which happens later.
        backAdWithoutIr = new InterstitialAd(this);
        backAdWithoutIr.setAdUnitId(getString(R.string.interstitial_ad_unit_id_without_ir));
        AdRequest adRequest4 = new AdRequest.Builder()
                .build();
        backAdWithoutIr.loadAd(adRequest4);
        // The override of onAdClosed() reloads this same ad, so each ad object reuses its own unit
        // id for the next request.
        backAdWithoutIr.setAdListener(new AdListener(){
            @Override
            public void onAdClosed(){
                loadBackAdWithoutIr();
            }
        });

        // The skip button only tries to show an interstitial. It does not move the flipper.
        Button button = (Button) findViewById(R.id.skip_button_teactv);
        buttonAd = new InterstitialAd(this);
        buttonAd.setAdUnitId(getString(R.string.interstitial_ad_unit_id));
        loadButtonAd();
        buttonAd.setAdListener(new AdListener(){
            @Override
            public void onAdClosed(){
                loadButtonAd();
            }
        });
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showButtonAd();
            }
        });

        // Created after the skip button is wired. onBackPressed can still only show it once it has
        // loaded.
        backAdWithIr = new InterstitialAd(this);
        backAdWithIr.setAdUnitId(getString(R.string.interstitial_ad_unit_id_with_ir));
        loadBackAdWithIr();
        backAdWithIr.setAdListener(new AdListener(){
            @Override
            public void onAdClosed(){
                loadBackAdWithIr();
            }
        });

        // The same preference string is compared again, in the same order as the theme selection
        // above. If none of the four branches matches, all four banners stay visible and none is
        // loaded.
        if (selectedTheme.getString("selected_theme", "themeBlack").equals("themeChoco")){
            blackBannerAd.setVisibility(View.GONE);
            grayBannerAd.setVisibility(View.GONE);
            pinkBannerAd.setVisibility(View.GONE);
            Log.d("AdID", chocoBannerAd.getAdUnitId());
            Log.d("sizeAD", String.valueOf(chocoBannerAd.getAdSize()));
            AdRequest adRequest2 = new AdRequest.Builder()
                    .build();
            chocoBannerAd.loadAd(adRequest2);
        }else if (selectedTheme.getString("selected_theme", "themeBlack").equals("themeGray")){
            blackBannerAd.setVisibility(View.GONE);
            chocoBannerAd.setVisibility(View.GONE);
            pinkBannerAd.setVisibility(View.GONE);
            Log.d("AdID", grayBannerAd.getAdUnitId());
            Log.d("sizeAD", String.valueOf(grayBannerAd.getAdSize()));
            AdRequest adRequest2 = new AdRequest.Builder()
                    .build();
            grayBannerAd.loadAd(adRequest2);
        }else if (selectedTheme.getString("selected_theme", "themeBlack").equals("themePink")){
            blackBannerAd.setVisibility(View.GONE);
            grayBannerAd.setVisibility(View.GONE);
            chocoBannerAd.setVisibility(View.GONE);
            Log.d("AdID", pinkBannerAd.getAdUnitId());
            Log.d("sizeAD", String.valueOf(pinkBannerAd.getAdSize()));
            AdRequest adRequest2 = new AdRequest.Builder()
                    .build();
            pinkBannerAd.loadAd(adRequest2);
        }else if (selectedTheme.getString("selected_theme", "themeBlack").equals("themeBlack")){
            chocoBannerAd.setVisibility(View.GONE);
            grayBannerAd.setVisibility(View.GONE);
            pinkBannerAd.setVisibility(View.GONE);
            Log.d("AdID", blackBannerAd.getAdUnitId());
            Log.d("sizeAD", String.valueOf(blackBannerAd.getAdSize()));
            AdRequest adRequest2 = new AdRequest.Builder()
                    .build();
            blackBannerAd.loadAd(adRequest2);
        }

        // Each entry is converted once here. The device checks inside buildPattern decide whether
        // the stored pulses are scaled by 26 or left as counts.
        patterns = new SparseArray<String>();
        // Set patterntab data
        patterns.put(R.id.power, buildPattern("0000 006D 0022 0002 0156 00AB 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 05F7 0156 0055 0015 05F7"));
        patterns.put(R.id.gmf  , buildPattern("0000 006D 0022 0002 0157 00AB 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0015 0016 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0015 0016 003F 0016 003F 0016 0015 0016 05F7 0156 0055 0015 05F7"));
        patterns.put(R.id.num2 , buildPattern("0000 006D 0022 0002 0156 00AB 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 0015 0015 0015 0016 05F7 0157 0055 0016 05F7"));
        patterns.put(R.id.imn  , buildPattern("0000 006D 0022 0002 0156 00AB 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 003F 0016 003F 0016 003F 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 05F7 0156 0054 0016 05F7"));
        patterns.put(R.id.num3 , buildPattern("0000 006D 0022 0002 0157 00AB 0015 0016 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 05F7 0155 0055 0016 05F7"));
        patterns.put(R.id.num4 , buildPattern("0000 006D 0022 0002 0157 00AB 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0016 003F 0015 0040 0015 0016 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 05F8 0156 0055 0016 05F8"));
        patterns.put(R.id.num5 , buildPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 05F7 0155 0055 0016 05F7"));
        patterns.put(R.id.num6 , buildPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0016 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 05F9 0155 0055 0016 05F9"));
        patterns.put(R.id.num7 , buildPattern("0000 006D 0022 0002 0155 00AB 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0016 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 05F6 0155 0055 0016 05F6"));
        patterns.put(R.id.num8 , buildPattern("0000 006D 0022 0002 0155 00AB 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0015 0016 05F5 0156 0055 0016 05F5"));
        patterns.put(R.id.num9 , buildPattern("0000 006D 0022 0002 0155 00AB 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0015 0040 0015 0016 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0015 0016 05F4 0156 0055 0015 05F4"));
        patterns.put(R.id.num0 , buildPattern("0000 006D 0022 0002 0156 00AB 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 0015 0016 05F3 0156 0055 0015 05F3"));
        patterns.put(R.id.num1 , buildPattern("0000 006D 0022 0002 0156 00AB 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0016 0015 0040 0015 0015 0016 003F 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0015 0016 05F8 0157 0055 0015 05F8"));
        patterns.put(R.id.num10 , buildPattern("0000 006D 0022 0002 0155 00AB 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0016 0015 05F7 0156 0055 0016 0E43"));
        patterns.put(R.id.volup , buildPattern("0000 006D 0022 0002 0155 00AC 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 05F9 0156 0055 0016 05F9"));
        patterns.put(R.id.voldown , buildPattern("0000 006D 0022 0002 0156 00AB 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 003F 0016 003F 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 0015 0016 05F7 0156 0054 0016 05F7"));
        // Keyed by literal integers rather than R.id constants. A lookup in irSend finds these
        // entries only when a clicked view's id equals one of these numbers.
        patterns.put(2131755316, buildPattern("0000 006D 0022 0002 0156 00AB 0015 0016 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 0015 0016 05F6 0155 0055 0016 05F6"));
        patterns.put(2131755310, buildPattern("0000 006D 0022 0002 0157 00AB 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0040 0015 0040 0015 0040 0015 0040 0015 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0015 0016 0015 0016 003F 0016 003F 0016 0015 0015 05F9 0155 0055 0016 05F9"));
        patterns.put(2131755317, buildPattern("0000 006D 0022 0002 0156 00AC 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0016 0015 0015 0016 0015 0016 003F 0016 003F 0016 0015 0015 05FA 0156 0055 0016 05FA"));
        patterns.put(2131755319, buildPattern("0000 006D 0022 0002 0155 00AB 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0015 0016 0015 0016 003F 0016 0015 0015 0016 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 0015 0015 05F9 0156 0055 0016 05F9"));
        patterns.put(2131755313, buildPattern("0000 006D 0022 0002 0156 00AB 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 0015 0015 0016 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 05F7 0157 0055 0015 05F7"));
        patterns.put(2131755312, buildPattern("0000 006D 0022 0002 0155 00AB 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0016 0015 0040 0015 0040 0015 0015 0016 05F7 0157 0055 0015 05F7"));
        patterns.put(2131755314, buildPattern("0000 006D 0022 0002 0155 00AB 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 05F7 0156 0055 0016 05F7"));
        patterns.put(2131755308, buildPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0015 0016 0015 0016 003F 0016 003F 0016 0015 0015 05F9 0155 0055 0016 05F9"));
        patterns.put(2131755318, buildPattern("0000 006D 0022 0002 0155 00AB 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0016 0015 05F7 0156 0055 0016 05F7"));
        patterns.put(2131755320, buildPattern("0000 006D 0022 0002 0156 00AB 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0015 0016 05F7 0157 0055 0016 05F7"));
        patterns.put(2131755321, buildPattern("0000 006D 0022 0002 0156 00AB 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0015 0016 003F 0016 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0015 0016 05F8 0157 0055 0015 05F8"));
        patterns.put(2131755322, buildPattern("0000 006D 0022 0002 0157 00AB 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 05F8 0157 0055 0015 05F8"));
        patterns.put(2131755323, buildPattern("0000 006D 0022 0002 0156 00AB 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0015 0016 05F7 0157 0055 0015 05F7"));

        // API 19 and above use ConsumerIrManager. Older versions use the "irda" service, and only
        // when that service exists. Below 19 without it, neither is set up.
        if (Build.VERSION.SDK_INT >= 19) {
            initConsumerIr();
        } else if (Build.VERSION.SDK_INT < 19 && getSystemService("irda") != null) {
            initIrdaService();
            // Replaces the feature-flag result from earlier: below 19, the emitter counts as
            // present only if write_irsend was found by reflection.
            hasIrEmitter = irSendMethod != null;
        }
    }

    // Converts a hex IR code into "frequency,pulse,pulse,...,"
    protected String buildPattern(String pattern) {

        // Takes space-separated hex words. The first is dropped, the second is read as the
        // frequency word, and the next two are dropped. Every word left is a pulse value. For
        // input "0000 0064 0001 0001 0010 0020", freqWord is 0x64 = 100 and the pulses left are
        // "0010" and "0020".
        List<String> transformedIRCode = new ArrayList<String>(Arrays.asList(pattern.split(" ")));
        transformedIRCode.remove(0);
        // remove(0) returns the element it removes, so this reads what was the second word. Each
        // remove shifts the list, which is why index 0 is used every time.
        int freqWord = Integer.parseInt(transformedIRCode.remove(0), 16);
        transformedIRCode.remove(0);
        transformedIRCode.remove(0);

        for (int i = 0; i < transformedIRCode.size(); i++) {
            // On API 19 before 4.4.3, and below 19 on non-HTC devices, the bursts stay as
            // carrier-cycle counts, written as decimal text.
            if (android.os.Build.VERSION.SDK_INT == 19 && android.os.Build.VERSION.RELEASE.compareTo("4.4.3") < 0) {
                transformedIRCode.set(i, Integer.toString(Integer.parseInt(transformedIRCode.get(i), 16)));
            } else if (android.os.Build.VERSION.SDK_INT < 19 && !android.os.Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
                transformedIRCode.set(i, Integer.toString(Integer.parseInt(transformedIRCode.get(i), 16)));
            } else {
                // Default branch: the hex value is multiplied by 26. For example, "0010" is 16,
                // which becomes 416.
                transformedIRCode.set(i, Integer.toString(Integer.parseInt(transformedIRCode.get(i), 16) * 26));
            }
        }

        // With freqWord 100 this gives 1,000,000 / 24.1246 ≈ 41451.46. The int cast truncates that
        // to 41451, which is then placed first in the list.
        int frequency = (int) (1000d*1000d / (freqWord * 0.241246));
        transformedIRCode.add(0, Integer.toString(frequency));

        // Every element, the last included, is followed by a comma. For the sample input on the
        // default branch the result is "41451,416,832,", and transmitIr relies on split to drop
        // the trailing empty field.
        String irString = "";
        for (String irstr : transformedIRCode) {
            irString += irstr + ",";
        }
        return irString;
    }

    /**
     * Stores the platform IR manager. transmitIr needs this field, so onCreate calls this method
     * on API 19 and above before any click can arrive.
     */
    @TargetApi(Build.VERSION_CODES.M)
    public void initConsumerIr(){
        this.irManager =
                (ConsumerIrManager) getSystemService(Context.CONSUMER_IR_SERVICE);
    }

    /**
     * Looks up a public write_irsend(String) method on the runtime class of the "irda" service
     * object. onCreate calls this only after checking that the service is not null.
     */
    public void initIrdaService(){
        irService = getSystemService("irda");
        Class<?> irServiceClass = irService.getClass();
        java.lang.Class<?>[] parameter = new Class[1];
        parameter[0] = String.class;
        try {
            // A NoSuchMethodException is only printed and leaves irSendMethod null. onCreate then
            // turns that null into hasIrEmitter = false.
            irSendMethod = irServiceClass.getMethod("write_irsend", parameter);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
    }

    /**
     * Dispatches a button click by API level, using the same cutoff of 19 that onCreate used when
     * choosing which backend to set up.
     */
    public void irSend(View view) {
        if (Build.VERSION.SDK_INT >= 19) {
            transmitIr(view);
        } else {
            sendIrViaReflection(view);
        }
    }
}
