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
 * Screen that lists Polaroid remote layouts as tabs, each paired with a page from
 * PolaroidPagerAdapter.
 */
public class PolaroidTV_Models extends AppCompatActivity {

    private TabLayout tabLayout ;

    PolaroidPagerAdapter pagerAdapter;

    com.google.android.gms.ads.InterstitialAd mainAd;
    com.google.android.gms.ads.InterstitialAd exitAd;

    /**
     * 0 means ads are shown, 1 means No-Ads. Any other value leaves exitAd uncreated.
     */
    int noAdsFlag;

    int unusedCounter = 0;
    // Ir support
    Boolean irSupported;

    /**
     * Only called when noAdsFlag is 0, which is exactly when exitAd exists.
     */
    private void showExitAd() {
        if(exitAd.isLoaded()) {
            exitAd.show();
        }
    }

    /**
     * An interstitial shows once, so another request is made to have the next one ready.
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
        // Must precede super.onCreate so the inflated layout uses the chosen theme. "themeBlack"
        // is the default for a missing key, and unknown names keep the manifest theme.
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

        // Size bits come from masking screenLayout. Only LARGE screens are forced to landscape.
        switch(screenSize) {
            case Configuration.SCREENLAYOUT_SIZE_LARGE:
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                break;
        }

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_remote_controller_main_multitab);

        irSupported = getApplicationContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CONSUMER_IR);
        // get No-Ads flag from shared preferences
        SharedPreferences sharedNoAds = getSharedPreferences("noAds_KEY_SP", Context.MODE_PRIVATE);
        // Absent key gives 0, so ads stay enabled by default.
        noAdsFlag = sharedNoAds.getInt("noAds_KEY", 0);

        // --- Main AD: load and show when user clicks back button ---//
        // Instantiating the InterstitialAd object
        mainAd = new com.google.android.gms.ads.InterstitialAd(this);
        // Set the ad unit id
        mainAd.setAdUnitId(getString(R.string.interstitial_ad_unit_id_switch_remote_controllers));
        // Create ad request; load the interstitial ad
        AdRequest adRequest = new AdRequest.Builder().build();
        // Loaded for every user, since devices without IR show this ad on back even with No-Ads.
        mainAd.loadAd(adRequest);
        // Set the Ad listener; it reloads the exit ad
        mainAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                if (exitAd != null) {
                    loadExitAd();
                }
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
        tabLayout.addTab(tabLayout.newTab().setText("Polaroid TLXB"));
        // Add second Tab
        tabLayout.addTab(tabLayout.newTab().setText("Polaroid FLM1511"));
        // Add third Tab
        tabLayout.addTab(tabLayout.newTab().setText("Polaroid FLM 3701"));
        // Add fourth Tab
        tabLayout.addTab(tabLayout.newTab().setText("Polaroid FLM1514B"));

        // Add 5th Tab
        tabLayout.addTab(tabLayout.newTab().setText("Polaroid TTM2401"));

        // 3. Change Tab Gravity from the Default to FILL
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);

        // 4. Locate ViewPager
        ViewPager viewPager = (ViewPager) findViewById(R.id.pager);

        // 5. Set the PagerAdapter
        pagerAdapter = new PolaroidPagerAdapter(getSupportFragmentManager(), tabLayout.getTabCount());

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
