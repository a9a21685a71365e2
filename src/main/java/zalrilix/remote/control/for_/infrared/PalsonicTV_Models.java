/*
 * Works like the Orion screen with a two-tab strip, "Alba Generic" and "Alba 1", kept in step with
 * a ViewPager backed by RemoteSubPagerAdapter, and it inflates the same activity14 layout. Before
 * inflating, it applies the saved theme and, on large screens, landscape. noAdsState decides
 * whether the interstitial and banner are set up (0) or the banner view is removed (1); the exit
 * interstitial is created in every case. onBackPressed picks an ad from noAdsState and the
 * consumer-IR feature flag.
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

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class PalsonicTV_Models extends AppCompatActivity {

    private TabLayout tabLayout;
    RemoteSubPagerAdapter pagerAdapter;

    com.google.android.gms.ads.InterstitialAd exitAd, interstitialAd;
    int pageCount = 0;
    /**
     * Read from "noAds_KEY" with default 0; interstitialAd is only created when it is 0.
     */
    int noAdsState;

    /**
     * Set in onCreate from the consumer-IR system feature.
     */
    Boolean hasIrSupport;

    /**
     * Shows the interstitial only once it has loaded. Only onBackPressed calls it, and only with
     * noAdsState 0, the one case in which interstitialAd exists.
     */
    private void showInterstitialAd() {
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        }
    }

    private void loadInterstitialAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);
    }

    private void showExitAd() {
        if (exitAd.isLoaded()) {
            exitAd.show();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // If IR is supported, the interstitial is shown only when noAdsState is 0. If IR is
        // unsupported, the exit ad is shown whatever noAdsState holds.
        if (noAdsState == 0 && hasIrSupport) {
            showInterstitialAd();
        } else if (!hasIrSupport) {
            showExitAd();
        }
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme is applied before super.onCreate and setContentView so the inflated views use
        // it. A missing preference counts as "themeBlack".
        SharedPreferences sharedPref =
                getSharedPreferences("SelectThemePrefsFile", MODE_PRIVATE);
        if (sharedPref.getString("selected_theme", "themeBlack").equals("themeChoco")) {
            setTheme(R.style.themeChoco);
        } else if (sharedPref.getString("selected_theme", "themeBlack").equals("themeGray")) {
            setTheme(R.style.themeGray);
        } else if (sharedPref.getString("selected_theme", "themeBlack").equals("themePink")) {
            setTheme(R.style.themePink);
        } else if (sharedPref.getString("selected_theme", "themeBlack").equals("themeBlack")) {
            setTheme(R.style.themeBlack);
        }
        if ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity14);

        hasIrSupport = getApplicationContext().getPackageManager()
                .hasSystemFeature(PackageManager.FEATURE_CONSUMER_IR);

        SharedPreferences spfs = getSharedPreferences("noAds_KEY_SP", MODE_PRIVATE);
        noAdsState = spfs.getInt("noAds_KEY", 0);

        exitAd = new com.google.android.gms.ads.InterstitialAd(this);
        exitAd.setAdUnitId(getString(R.string.ad_unit_id_interstitial_backButtonActivity));

        AdRequest adRequest = new AdRequest.Builder().build();
        exitAd.loadAd(adRequest);
        // This listener reloads exitAd after it is closed.
        exitAd.setAdListener(new com.google.android.gms.ads.AdListener() {
            @Override
            public void onAdClosed() {
                exitAd.loadAd(new AdRequest.Builder().build());
            }
        });

        // A noAdsState that is neither 0 nor 1 skips both branches and leaves the banner in place,
        // never loaded.
        if (noAdsState == 0) {
            interstitialAd = new com.google.android.gms.ads.InterstitialAd(this);
            interstitialAd.setAdUnitId(getString(R.string.ad_unit_id_interstitial));
            loadInterstitialAd();
            interstitialAd.setAdListener(new com.google.android.gms.ads.AdListener() {
                @Override
                public void onAdClosed() {
                    loadInterstitialAd();
                }
            });
            AdView mAdView = (AdView) findViewById(R.id.remoteModelsActivityAd);
            AdRequest adRequest0 = new AdRequest.Builder().build();
            mAdView.loadAd(adRequest0);

        } else if (noAdsState == 1) {
            // Removing the banner view takes it out of its parent layout, so it no longer takes up
            // room.
            LinearLayout remoteModelsActivityLayout = (LinearLayout) findViewById(R.id.remoteModelsActivityLayout);
            View adView = findViewById(R.id.remoteModelsActivityAd);
            remoteModelsActivityLayout.removeView(adView);
        }

        //Initializing TabLayout and ViewPager
        tabLayout = (TabLayout) findViewById(R.id.tab_layout);

        //Adding tabs
        tabLayout.addTab(tabLayout.newTab().setText("Alba Generic"));
        tabLayout.addTab(tabLayout.newTab().setText("Alba 1"));
        tabLayout.setTabGravity(TabLayout.GRAVITY_CENTER);


        //Creating our pager adapter
        final ViewPager viewPager = (ViewPager) findViewById(R.id.pager);
        // The adapter is given the tab count, which is 2 here, so both tabs must be added before
        // this call.
        pagerAdapter = new RemoteSubPagerAdapter(getSupportFragmentManager(), tabLayout.getTabCount());

        //Adding adapter to pager
        viewPager.setAdapter(pagerAdapter);

        //Adding onTabSelectedListener to swipe views
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        // Selecting a tab moves the pager to that page, and the page-change listener above moves
        // the tab when pages are swiped.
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
    }// onCreate
}
