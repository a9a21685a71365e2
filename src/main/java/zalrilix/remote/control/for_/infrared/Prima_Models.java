package zalrilix.remote.control.for_.infrared;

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

/**
 * Screen that lists Prima remote layouts as tabs, backed by PrimaPagerAdapter pages.
 */
public class Prima_Models extends AppCompatActivity {
    private TabLayout tabLayout ;

    PrimaPagerAdapter pagerAdapter;

    com.google.android.gms.ads.InterstitialAd mainAd;
    com.google.android.gms.ads.InterstitialAd exitAd;

    /**
     * 0 means ads are shown, 1 means No-Ads. Other values leave exitAd null and the banner
     * unloaded.
     */
    int noAdsFlag;

    int unusedCounter = 0;
    // Ir support
    Boolean irSupported;

    /**
     * Only reached when noAdsFlag is 0, the only case that creates exitAd.
     */
    private void showExitAd() {
        if(exitAd.isLoaded()) {
            exitAd.show();
        }
    }

    /**
     * Each interstitial is single-use, so a new request is issued after it is shown.
     */
    private void loadExitAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        exitAd.loadAd(adRequest);
    }

    private void showMainAd() {
        if(mainAd.isLoaded()) {
            mainAd.show();
        }
    }

    @Override
    public void onBackPressed()
    {
        super.onBackPressed();
        if(noAdsFlag==0 && irSupported){
            showExitAd();
        } else if(!irSupported){
            showMainAd();
        }
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // ---code to apply theme selected by user--//
        SharedPreferences selectedTheme;
        // The theme has to be set before super.onCreate to apply to inflated views. A missing key
        // means "themeBlack", and unknown values fall back to the manifest theme.
        selectedTheme = getSharedPreferences("SelectThemePrefsFile", 0);

        if (selectedTheme.getString("selected_theme", "themeBlack").equals("themeChoco")) {
            setTheme(R.style.themeChoco); // theme Choco
        }
        else if (selectedTheme.getString("selected_theme", "themeBlack").equals("themeGray")) {
            setTheme(R.style.themeGray); // theme Gray
        }
        else if (selectedTheme.getString("selected_theme", "themeBlack").equals("themePink")) {
            setTheme(R.style.themePink); // theme Pink
        }
        else if (selectedTheme.getString("selected_theme", "themeBlack").equals("themeBlack")) {
            setTheme(R.style.themeBlack); // theme Black
        }
        // ---code to apply theme selected by user--//

        // To force set screen to landscape for large screens
        int screenSize = getResources().getConfiguration().screenLayout &
                Configuration.SCREENLAYOUT_SIZE_MASK;

        // Masking leaves only the size class. Only LARGE is locked to landscape, not XLARGE.
        switch(screenSize) {
            case Configuration.SCREENLAYOUT_SIZE_LARGE:
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                break;
        }

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_remote_controller_main_multitab);

        // Ir support
        irSupported = getApplicationContext().getPackageManager()
                .hasSystemFeature(PackageManager.FEATURE_CONSUMER_IR);
        // get No-Ads flag from shared preferences
        SharedPreferences sharedNoAds = getSharedPreferences("noAds_KEY_SP", Context.MODE_PRIVATE);
        // Defaults to 0, meaning ads are shown.
        noAdsFlag = sharedNoAds.getInt("noAds_KEY", 0);

        // --- Main AD: load and show when user clicks back button ---//
        // Instantiating the InterstitialAd object
        mainAd = new com.google.android.gms.ads.InterstitialAd(this);
        // Set the ad unit id
        mainAd.setAdUnitId(getString(R.string.interstitial_ad_unit_id_switch_remote_controllers));
        // Create ad request; load the interstitial ad
        AdRequest adRequest = new AdRequest.Builder().build();
        // Always loaded, because it is the back-button ad on devices without IR, even for No-Ads
        // users.
        mainAd.loadAd(adRequest);
        // Set the Ad listener; it reloads the main ad
        mainAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                mainAd.loadAd(new AdRequest.Builder().build());
            }
        });
        // --- Exit AD: load and show when user clicks back button ---//
        if(noAdsFlag == 0) {
            // Instantiating the InterstitialAd object
            exitAd = new com.google.android.gms.ads.InterstitialAd(this);
            // Set the ad unit id
            exitAd.setAdUnitId(getString(R.string.interstitial_ad_unit_id_exit));
            // Create ad request; load the interstitial ad
            loadExitAd();
            // Set the Ad listener; it reloads the exit ad
            exitAd.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    loadExitAd();
                }
            });

            // -- load and show banner ad --- //
            AdView mAdView;
            mAdView = (AdView) findViewById(R.id.AdMobViewRemoteController);
            AdRequest adRequestBanner = new AdRequest.Builder().build();

            mAdView.loadAd(adRequestBanner);

        } else if(noAdsFlag == 1){
            // -- Remove Banner add view from activity when No-Ads has been pressed --- //
            LinearLayout parentRemoveTvModelActivity = (LinearLayout) findViewById(R.id.layoutRemoteCotroller);
            parentRemoveTvModelActivity.removeView(findViewById(R.id.AdMobViewRemoteController));
        }

        // 1. Locate View
        tabLayout = (TabLayout) findViewById(R.id.tab_layout);

        // 2. Add Tabs
        // Add first Tab
        tabLayout.addTab(tabLayout.newTab().setText("Prima Generic"));
        // Add second Tab
        tabLayout.addTab(tabLayout.newTab().setText("Prima 0"));


        // 3. Change Tab Gravity from the Default to CENTER
        tabLayout.setTabGravity(TabLayout.GRAVITY_CENTER);

        // 4. Locate ViewPager
        ViewPager viewPager = (ViewPager) findViewById(R.id.pager);

        // 5. Set the PagerAdapter
        pagerAdapter = new PrimaPagerAdapter(getSupportFragmentManager(), tabLayout.getTabCount());

        // 6. Set the PagerAdapter onto the ViewPager
        viewPager.setAdapter(pagerAdapter);

        // 7. Keep the tabs and the pages in sync
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // show the page of the selected tab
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
