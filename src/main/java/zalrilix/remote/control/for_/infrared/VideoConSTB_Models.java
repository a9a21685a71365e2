/*
 * Shows a two-tab remote screen with the same flow as the Technika screen: the theme is applied
 * from preferences before inflation, the IR feature and no-ads flags are read in onCreate,
 * interstitial and banner ads are loaded, and a TabLayout and ViewPager are kept in step. It
 * inflates activity_technikatv_models, so it relies on that layout's tab_layout, pager, adView and
 * tabLayoutAdLayout ids. Closing the start ad reloads the exit ad when one exists, and the exit ad
 * reloads itself on close. onBackPressed chooses the interstitial from hasConsumerIr and
 * noAdsFlag, then finishes.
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
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class VideoConSTB_Models extends AppCompatActivity {

    private TabLayout tabLayout;
    /**
     * Built from the tab count, which is 2 here.
     */
    TabPagerAdapter3 pagerAdapter;
    int selectedTab = 0;

    /**
     * Boxed Boolean set in onCreate from the consumer IR feature, and unboxed in onBackPressed.
     */
    Boolean hasConsumerIr;

    int noAdsFlag;

    com.google.android.gms.ads.InterstitialAd startAd;
    com.google.android.gms.ads.InterstitialAd exitAd;

    private void showExitAd(){
        if (exitAd.isLoaded()) {
            exitAd.show();
        }
    }

    /**
     * Loads into exitAd, which exists only when noAdsFlag was 0 in onCreate; the start ad listener
     * checks for null before calling this.
     */
    private void requestAd(){
        AdRequest adRequestExit = new AdRequest.Builder()
                .build();
        exitAd.loadAd(adRequestExit);
    }

    private void showStartAd(){
        if (startAd.isLoaded()) {
            startAd.show();
        }

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Exit ad with ads on and a blaster, start ad with no blaster whatever noAdsFlag holds,
        // and no ad with ads off and a blaster.
        if(noAdsFlag ==0 && hasConsumerIr) {
            showExitAd();
        }
        else if(!hasConsumerIr){
            showStartAd();
        }

        // finish runs in every branch, even when no ad was loaded.
        finish();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        SharedPreferences editSP = getSharedPreferences("SelectThemePrefsFile",
                MODE_PRIVATE);
        // The theme must be set before super.onCreate and setContentView to reach the inflated
        // views.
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

        // Only the LARGE size class, taken from the masked screenLayout bits, is locked to
        // landscape.
        if (screenSize == Configuration.SCREENLAYOUT_SIZE_LARGE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }

        super.onCreate(savedInstanceState);

        // Shares the Technika layout, so every id looked up below has to exist in it.
        setContentView(R.layout.activity_technikatv_models);

        PackageManager packageManager = getApplicationContext().getPackageManager();

        hasConsumerIr = packageManager.hasSystemFeature(PackageManager.FEATURE_CONSUMER_IR);

        SharedPreferences noAdsSharedPreferences = getSharedPreferences("noAds_KEY_SP", MODE_PRIVATE);
        noAdsFlag= noAdsSharedPreferences.getInt("noAds_KEY", 0);

        startAd = new com.google.android.gms.ads.InterstitialAd(this);
        startAd.setAdUnitId(getString(R.string.startAd));
        AdRequest adRequestStart = new AdRequest.Builder()
                .build();
        startAd.loadAd(adRequestStart);
        startAd.setAdListener(new com.google.android.gms.ads.AdListener() {
            @Override
            public void onAdClosed() {
                // Closing the start ad refreshes the exit ad, not the start ad, and only when ads
                // are on.
                if (exitAd != null) {
                    requestAd();
                }

            }

        });

        // The one place exitAd is created, so with noAdsFlag other than 0 it stays null.
        if(noAdsFlag ==0) {
            exitAd = new com.google.android.gms.ads.InterstitialAd(this);
            exitAd.setAdUnitId(getString(R.string.exitAd));
            this.requestAd();
            // Reloading after each close keeps an exit ad ready for the next back press.
            exitAd.setAdListener(new com.google.android.gms.ads.AdListener() {
                @Override
                public void onAdClosed() {
                    requestAd();;
                }
            });
            AdView mAdView;
            // Load the banner ad
            mAdView = (AdView) this.findViewById(R.id.adView);
            AdRequest adRequest = new AdRequest.Builder()
                    .build();
            mAdView.loadAd(adRequest);
        }
        else if(noAdsFlag ==1){
            // With noAdsFlag 1, the banner view is removed from its parent rather than loaded;
            // other nonzero values leave it in place unloaded.
            LinearLayout layout = (LinearLayout) this.findViewById(R.id.tabLayoutAdLayout);
            layout.removeView(findViewById(R.id.adView));
        }

            tabLayout = (TabLayout) findViewById(R.id.tab_layout);
            //Adding tabs
            tabLayout.addTab(tabLayout.newTab().setText("VideoCon-STB 1"));
            tabLayout.addTab(tabLayout.newTab().setText("STB 2"));

            tabLayout.setTabGravity(TabLayout.GRAVITY_CENTER);

            final ViewPager viewPager = (ViewPager) findViewById(R.id.pager);

            pagerAdapter = new TabPagerAdapter3(getSupportFragmentManager(), tabLayout.getTabCount());
            viewPager.setAdapter(pagerAdapter);

            // Swipes select the matching tab here, and taps move the pager through the listener
            // below, so positions 0 and 1 stay in step.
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
