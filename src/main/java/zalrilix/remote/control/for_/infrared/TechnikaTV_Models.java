/*
 * Shows a three-tab remote screen (Technika-Generic, Technika-1, Technika-2), with its theme and
 * ads driven by saved preferences. onCreate applies the saved theme before inflating the layout
 * and reads the consumer IR feature and the no-ads flag. It then loads the interstitials and, when
 * ads are on, a banner, and wires a TabLayout and ViewPager so that each follows the other. The
 * two interstitials are linked through their listeners: closing the start ad reloads the exit ad,
 * and closing the exit ad reloads itself. onBackPressed picks which interstitial to show from
 * hasConsumerIr and noAdsFlag, then finishes.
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

public class TechnikaTV_Models extends AppCompatActivity {

    private TabLayout tabLayout;
    /**
     * Built in onCreate from the tab count, which is 3 here, so it serves one page per tab.
     */
    TabPagerAdapter2 pagerAdapter;
    int selectedTab = 0;

    /**
     * Set in onCreate from the consumer IR system feature; it is a boxed Boolean, so it must be
     * assigned before onBackPressed unboxes it.
     */
    Boolean hasConsumerIr;

    /**
     * Read from the noAds_KEY preference with default 0; 0 loads the banner and exit ad, 1 removes
     * the banner view, and any other value does neither.
     */
    int noAdsFlag;

    com.google.android.gms.ads.InterstitialAd startAd;
    com.google.android.gms.ads.InterstitialAd exitAd;

    /**
     * Shows nothing if the exit ad has not finished loading; onBackPressed calls this only when
     * noAdsFlag is 0, the one case where exitAd is created.
     */
    private void showExitAd(){
        if (exitAd.isLoaded()) {
            exitAd.show();
        }
    }

    /**
     * Builds a fresh request and loads it into exitAd, so exitAd must already exist. It exists
     * only when noAdsFlag is 0, so the startAd listener checks it for null first.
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
        // With ads on and an IR blaster, the exit ad shows; without a blaster, the start ad shows
        // whatever noAdsFlag holds; with ads off and a blaster, neither shows.
        if(noAdsFlag ==0 && hasConsumerIr) {
            showExitAd();
        }
        else if(!hasConsumerIr){
            showStartAd();
        }

        // finish runs whichever branch was taken, including when the chosen ad was not loaded and
        // nothing appeared.
        finish();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        SharedPreferences editSP = getSharedPreferences("SelectThemePrefsFile",
                MODE_PRIVATE);
        // The theme has to be set before super.onCreate and setContentView so the inflated views
        // use it; a stored value other than the four names sets no theme here.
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
        // Closing the start ad reloads the exit ad rather than the start ad, and only when the
        // exit ad exists.
        startAd.setAdListener(new com.google.android.gms.ads.AdListener() {
            @Override
            public void onAdClosed() {
                if (exitAd != null) {
                    requestAd();
                }
            }

        });

        // exitAd is only created here, so with ads off it stays null; its uses are guarded either
        // by noAdsFlag or by the null check in the start ad listener.
        if(noAdsFlag ==0) {
            exitAd = new com.google.android.gms.ads.InterstitialAd(this);
            exitAd.setAdUnitId(getString(R.string.exitAd));
            this.requestAd();
            // Reloading after each close keeps a fresh exit ad ready for the next back press.
            exitAd.setAdListener(new com.google.android.gms.ads.AdListener() {
                @Override
                public void onAdClosed() {
                    requestAd();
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
            // With ads off, the banner view is taken out of its parent layout instead of being
            // loaded.
            LinearLayout layout = (LinearLayout) this.findViewById(R.id.tabLayoutAdLayout);
            layout.removeView(findViewById(R.id.adView));
        }



        tabLayout = (TabLayout) findViewById(R.id.tab_layout);
            //Adding tabs
        tabLayout.addTab(tabLayout.newTab().setText("Technika-Generic"));
        tabLayout.addTab(tabLayout.newTab().setText("Technika-1"));
        tabLayout.addTab(tabLayout.newTab().setText("Technika-2"));
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);

            final ViewPager viewPager = (ViewPager) findViewById(R.id.pager);

            pagerAdapter = new TabPagerAdapter2(getSupportFragmentManager(), tabLayout.getTabCount());
            viewPager.setAdapter(pagerAdapter);

            // Swipes update the selected tab through this listener, while the tab listener below
            // moves the pager on taps, so the two stay in step.
            viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));

            tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    // Tab positions 0 to 2 map one to one onto pager pages.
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
