/*
 * Shows a two-tab screen of DickSmith remote layouts. It is styled by a saved theme and wrapped in
 * ads that depend on a saved no-ads flag and on whether the device has a consumer infrared
 * emitter. onCreate reads both settings into fields, prepares an exit interstitial, and adds a
 * navigation interstitial and a banner when ads are on. It then links the tab strip and the
 * ViewPager through RemotePagerAdapter4. onBackPressed later uses the stored flag and IR state to
 * choose which interstitial, if any, to show before the activity finishes.
 */
package zalrilix.remote.control.for_.infrared;

import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class DickSmith_Models extends AppCompatActivity {

    RemotePagerAdapter4 pagerAdapter;
    /**
     * Boxed Boolean assigned in onCreate; onBackPressed unboxes it, so it must be set before any
     * back press is handled.
     */
    Boolean hasIrBlaster;
    /**
     * 0 means ads are on, which is the default when nothing is stored, and 1 means the banner is
     * removed; onCreate acts on no other value.
     */
    int noAdsFlag;
    int pageIndex = 0;
    /**
     * Navigation interstitial, created only when noAdsFlag is 0 and otherwise left null.
     */
    InterstitialAd interstitialAd;
    InterstitialAd exitInterstitialAd;
    private TabLayout tabLayout;

    /**
     * Shows the ad only once it has finished loading, so a back press before the request completes
     * simply skips it.
     */
    private void showInterstitialAd() {
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        }
    }

    /**
     * Starts a fresh request; it runs at setup and again each time the ad closes, so the ad is
     * ready for the next back press.
     */
    private void loadInterstitialAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);
    }

    private void showExitAd() {
        if (exitInterstitialAd.isLoaded()) {
            exitInterstitialAd.show();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // With ads on and an IR emitter, the navigation ad is used. Without an emitter, the exit
        // ad is used whatever the flag is. With an emitter but noAdsFlag 1, no ad is shown. For
        // example, noAdsFlag 1 with no emitter still reaches showExitAd.
        if (noAdsFlag == 0 && hasIrBlaster) {
            showInterstitialAd();
        } else if (hasIrBlaster == false) {
            showExitAd();
        }
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

//        CONFIGURE THEME
        SharedPreferences themePrefs;
        themePrefs = getSharedPreferences("SelectThemePrefsFile", MODE_PRIVATE);
        // A missing key reads as themeBlack, and a stored value matching none of the four names
        // leaves the activity's declared theme. The theme is set before super.onCreate so that it
        // applies when the views are inflated.
        if (themePrefs.getString("selected_theme", "themeBlack").equals("themeChoco")) {
            setTheme(R.style.ThemeChoco);
        } else if (themePrefs.getString("selected_theme", "themeBlack").equals("themeGray")) {
            setTheme(R.style.ThemeGray);
        } else if (themePrefs.getString("selected_theme", "themeBlack").equals("themePink")) {
            setTheme(R.style.ThemePink);
        } else if (themePrefs.getString("selected_theme", "themeBlack").equals("themeBlack")) {
            setTheme(R.style.ThemeBlack);
        }

        // Masks out the size bits and forces landscape only for the large size class; an xlarge
        // screen gives a different value and keeps its default orientation.
        if ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_models_tabs);

//        CHECK IF BLASTER IS AVAILABLE
        hasIrBlaster = getApplicationContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CONSUMER_IR);

//        RETRIEVE NOADS STATUS
        SharedPreferences prefs3 = getSharedPreferences("noAds_KEY_SP", MODE_PRIVATE);
        // Kept in a field because onBackPressed decides on it later.
        noAdsFlag = prefs3.getInt("noAds_KEY", 0);

//          PREPARE EXIT AD
        exitInterstitialAd = new InterstitialAd(this);
        // Loaded whatever the no-ads flag is, since onBackPressed can show it whenever there is no
        // IR emitter.
        exitInterstitialAd.setAdUnitId(getString(R.string.interstitial_c_unit_id));
        AdRequest adRequest = new AdRequest.Builder().build();
        exitInterstitialAd.loadAd(adRequest);
        // When the exit ad closes, this reloads the navigation ad if it exists; it stays null when
        // noAdsFlag is not 0.
        exitInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                if (interstitialAd != null) {
                    loadInterstitialAd();
                }
            }
        });

//          PREPARE NAVIGATE AD
        if (noAdsFlag == 0) {
            interstitialAd = new InterstitialAd(this);
            interstitialAd.setAdUnitId(getString(R.string.interstitial_a_unit_id));
            loadInterstitialAd();
            interstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    // Reloading on close lets this single ad object be shown again on a later back
                    // press.
                    loadInterstitialAd();
                }
            });
            // The banner is only asked to load when ads are on.
            AdView mAdView = (AdView) findViewById(R.id.adView);
            AdRequest adRequest2 = new AdRequest.Builder().build();
            mAdView.loadAd(adRequest2);
        } else if (noAdsFlag == 1) {
            // With the flag at 1, the banner view is taken out of the container so it no longer
            // takes space.
            LinearLayout theLayout = (LinearLayout) findViewById(R.id.main_container);
            View theBanner = findViewById(R.id.adView);
            theLayout.removeView(theBanner);
        }

//          CONFIGURE TABS
        tabLayout = (TabLayout) findViewById(R.id.tab_layout);
        // The tabs added here set getTabCount, which is 2, and that count is handed to the pager
        // adapter.
        tabLayout.addTab(tabLayout.newTab().setText("DickSmith Generic"));
        tabLayout.addTab(tabLayout.newTab().setText("DickSmith 1"));

        tabLayout.setTabGravity(TabLayout.GRAVITY_CENTER);

        final ViewPager viewPager = (ViewPager) findViewById(R.id.pager);
        pagerAdapter = new RemotePagerAdapter4
                (getSupportFragmentManager(), tabLayout.getTabCount());
        viewPager.setAdapter(pagerAdapter);
        // Swiping the pager moves the selected tab through this listener, and the tab listener
        // below moves the pager when a tab is tapped.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Tab positions map one to one onto pager pages, with position 0 being the generic
                // tab.
                viewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }
}
