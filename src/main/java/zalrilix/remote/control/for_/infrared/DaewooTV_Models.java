/*
 * Shows a themed screen with a two-tab pager of remote layouts and manages its ads. onCreate
 * applies the stored theme, reads the emitter feature and the no-ads flag, and sets up the ads. It
 * then builds the tabs and passes their count to RemotePagerAdapter3, and a tab listener plus a
 * page-change listener keep the selected tab and the visible page in step. The back key tries to
 * show one of two interstitials before finishing.
 */
package zalrilix.remote.control.for_.infrared;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class DaewooTV_Models extends AppCompatActivity {

    RemotePagerAdapter3 pagerAdapter;
    int pendingTab = 0;
    private TabLayout tabLayout;
    Boolean hasIrEmitter;
    /**
     * 0, which is also the default, enables the general interstitial and the banner; 1 removes the
     * banner view. interstitialAd is created only when this is 0.
     */
    int noAdsFlag;
    com.google.android.gms.ads.InterstitialAd interstitialAd;
    com.google.android.gms.ads.InterstitialAd startupInterstitialAd;

    /**
     * Shows the interstitial ad.
     */
    private void showInterstitialAd() {
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        }
    }

    /**
     * Loads the interstitial ad.
     */
    private void loadInterstitialAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);
    }

    /**
     * Show the startup interstitial ad.
     */
    private void showStartupInterstitialAd() {
        if (startupInterstitialAd.isLoaded()) {
            startupInterstitialAd.show();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // showInterstitialAd is reached only when noAdsFlag is 0, the same case in which onCreate
        // creates interstitialAd. Without an emitter, the startup interstitial is tried whatever
        // the flag holds.
        if ((noAdsFlag == 0) && hasIrEmitter) {
            showInterstitialAd();
        } else if (!hasIrEmitter) {
            showStartupInterstitialAd();
        }
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Read the selected theme from SharedPreferences
        SharedPreferences themePrefs = getSharedPreferences(
                "SelectThemePrefsFile", Activity.MODE_PRIVATE);

        // Apply the theme according to the stored value
        if (themePrefs.getString("selected_theme", "themeBlack").equals("themeChoco")) {
            // Set before super.onCreate so the inflated layout uses it; any other stored value
            // sets no theme here.
            setTheme(R.style.Theme_Chocolate);
        } else if (themePrefs.getString("selected_theme", "themeBlack").equals("themeGray")) {
            setTheme(R.style.Theme_GT);
        } else if (themePrefs.getString("selected_theme", "themeBlack")
                .equals("themePink")) {
            setTheme(R.style.Theme_Pink);
        } else if (themePrefs.getString("selected_theme", "themeBlack").equals("themeBlack")) {
            setTheme(R.style.Theme_Black);
        }

        // Force the Screen Orientation to Landscape on large screens
        if ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE) {
            // The masked size must equal LARGE exactly, so extra-large screens are not forced to
            // landscape.
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_daewoo_tv_models);

        // First Make sure device is capable of Infrared
        // Check this device has an IR blaster.
        hasIrEmitter = getApplicationContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CONSUMER_IR);

        // Makes sure the SharedPreference is correctly used to control if the ads are showing or not
        SharedPreferences noAdsShared = getSharedPreferences("noAds_KEY_SP", Context.MODE_PRIVATE);
        noAdsFlag = noAdsShared.getInt("noAds_KEY", 0);

        // Startup Interstitial request
        startupInterstitialAd = new com.google.android.gms.ads.InterstitialAd(this);
        // Loaded whatever the flag holds. Its close listener requests a new ad so another is ready
        // for the next no-emitter back press.
        startupInterstitialAd.setAdUnitId(getString(R.string.interstitialAdUnitIdThree));

        // Create an ad request.
        AdRequest startupAdRequest = new AdRequest.Builder().build();

        // Begin loading your interstitial.
        startupInterstitialAd.loadAd(startupAdRequest);

        startupInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                startupInterstitialAd.loadAd(new AdRequest.Builder().build());
            }
        });
        if (noAdsFlag == 0) {
            // General Interstitial Ad Request
            interstitialAd = new com.google.android.gms.ads.InterstitialAd(this);
            interstitialAd.setAdUnitId(getString(R.string.interstitialAdUnitId));

            // Begin loading your interstitial.
            loadInterstitialAd();

            interstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    // Load the next interstitial.
                    loadInterstitialAd();
                }
            });

            AdView mAdView = (AdView) findViewById(R.id.adView);
            AdRequest adRequest = new AdRequest.Builder().build();
            mAdView.loadAd(adRequest);
        } else if (noAdsFlag == 1) {
            LinearLayout layout = (LinearLayout) findViewById(R.id.linearLayoutAdLandscape);
            // A flag other than 0 or 1 takes neither branch, which leaves the banner view in place
            // with no ad request.
            layout.removeView(findViewById(R.id.adView));
        }

        // Adding items to Tab Layout
        tabLayout = (TabLayout) findViewById(R.id.tab_layout);
        tabLayout.addTab(tabLayout.newTab().setText("Daewoo Generic"));
        tabLayout.addTab(tabLayout.newTab().setText("Daewoo CTS2090"));

        tabLayout.setTabGravity(TabLayout.GRAVITY_CENTER);

        final ViewPager viewPager = (ViewPager) findViewById(R.id.pager);

        // Built after both tabs are added, so the adapter receives a count of 2.
        pagerAdapter = new RemotePagerAdapter3(getSupportFragmentManager(), tabLayout.getTabCount());
        viewPager.setAdapter(pagerAdapter);
        // Swipes update the selected tab, and the listener below moves the pager when a tab is
        // tapped; unselect and reselect need no action.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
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
