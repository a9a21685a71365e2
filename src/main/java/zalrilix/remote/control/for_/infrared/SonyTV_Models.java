/*
 * Shows seven Sony remote layouts as tabs, using the saved theme, and runs banner and interstitial
 * ads depending on a no-ads preference and IR hardware. Before the layout is inflated, onCreate
 * sets the theme and forces landscape on large screens. Afterwards it records both flags in
 * fields, loads a secondary interstitial for all users, and adds a primary interstitial plus
 * banner only when ads are on. It then connects the seven tabs with the pager. onBackPressed
 * chooses an interstitial from the recorded flags. primaryAd is null unless ads are on, and each
 * access to it is guarded by that same condition or a null check.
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

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.AdRequest;

public class SonyTV_Models extends AppCompatActivity {


    // TabLayout
    private TabLayout tabLayout;
    /**
     * Takes the tab count in onCreate, so it must be built after all seven tabs are added.
     */
    SevenPageAdapter tabAdapter;

    // for ads
    com.google.android.gms.ads.InterstitialAd primaryAd, secondaryAd;
    /**
     * Taken from the no-ads preference: 0, the default when unset, keeps ads; 1 turns them off.
     */
    int noAdsValue;
    /**
     * Whether the consumer IR feature is present; read by onBackPressed to choose an ad.
     */
    Boolean hasIrBlaster;
    int unusedCounter = 0;

    /**
     * Skips showing until the ad has loaded. primaryAd exists only when noAdsValue was 0, so
     * callers must hold that condition.
     */
    private void showPrimaryAd() {
        if (primaryAd.isLoaded()) {
            primaryAd.show();
        }
    }

    /**
     * Creates a new request on each call, so an ad is fetched at startup and after every close.
     */
    private void loadPrimaryAdRequest() {
        AdRequest adRequest = new AdRequest.Builder().build();
        primaryAd.loadAd(adRequest);
    }

    /**
     * Shows the ad that onCreate loads for every user, once it is ready.
     */
    private void showSecondaryAd() {
        if (secondaryAd.isLoaded()) {
            secondaryAd.show();
        }
    }


    /**
     * Ads on with an IR blaster shows primaryAd. Without a blaster, secondaryAd is shown whatever
     * the ads flag says. Ads off with a blaster shows nothing. For example, noAdsValue 0 and
     * hasIrBlaster true goes to showPrimaryAd, where primaryAd is known to exist.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if (noAdsValue == 0 && hasIrBlaster)
            showPrimaryAd();
        else if (!hasIrBlaster)
            showSecondaryAd();
        finish();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {


        // get the theme from the shared preferences file
        SharedPreferences myPrefs  = this.getSharedPreferences("SelectThemePrefsFile", MODE_PRIVATE);
        if((myPrefs.getString("selected_theme", "themeBlack")).equals("themeChoco")) {
            setTheme(R.style.AppTheme2);
        }
        else if((myPrefs.getString("selected_theme", "themeBlack")).equals("themeGray")) {
            setTheme(R.style.AppTheme6);
        }

        else if((myPrefs.getString("selected_theme", "themeBlack")).equals("themePink")) {
            setTheme(R.style.AppTheme8);
        }

        else if((myPrefs.getString("selected_theme", "themeBlack")).equals("themeBlack")) {
            setTheme(R.style.AppTheme);
        }


        // handle ui screen orientation
        int screen = getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
        if (screen == Configuration.SCREENLAYOUT_SIZE_LARGE){
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_three_tabs);


        // establish if device has ir blaster
        PackageManager pm = getApplicationContext().getPackageManager();
        hasIrBlaster = pm.hasSystemFeature(PackageManager.FEATURE_CONSUMER_IR);

        // read value for noAds
        SharedPreferences prefs = getSharedPreferences("noAds_KEY_SP", MODE_PRIVATE);
        noAdsValue = prefs.getInt("noAds_KEY", 0);

        // *** Interstitial Ad for if user does not own ir blaster **********

        secondaryAd = new com.google.android.gms.ads.InterstitialAd(SonyTV_Models.this);
        // Loaded regardless of noAdsValue, because back navigation shows it on devices without IR
        // hardware even when ads are off.
        secondaryAd.setAdUnitId(getString(R.string.interstitial_full_screen));

        AdRequest adRequest = new AdRequest.Builder().build();
        secondaryAd.loadAd(adRequest);

        // Its close requests a new primary ad, but only if primaryAd exists; it is null when ads
        // are off.
        secondaryAd.setAdListener(new com.google.android.gms.ads.AdListener(){
            @Override
            public void onAdClosed(){
                if (primaryAd != null) {
                    loadPrimaryAdRequest();
                }
            }
        });

        // *** Interstitial Ad *********************************************************************************************************************
        if(noAdsValue == 0){    // means ads are not turned off so show
            // primaryAd is assigned nowhere else, so it stays null when noAdsValue is 1.
            primaryAd = new com.google.android.gms.ads.InterstitialAd(SonyTV_Models.this);
            primaryAd.setAdUnitId(getString(R.string.interstitial_full_screen_no_premium));

            loadPrimaryAdRequest();

            // Interstitials are single-use per load, so a close starts the next load for the
            // following back press.
            primaryAd.setAdListener(new com.google.android.gms.ads.AdListener(){
                @Override
                public void onAdClosed(){
                    loadPrimaryAdRequest();
                    }
            });

            // *** Banner Ad
            AdView mAdView = (AdView) findViewById(R.id.adViewID6);
            AdRequest adBannerRequest = new AdRequest.Builder().build();
            mAdView.loadAd(adBannerRequest);
        }
        else if(noAdsValue == 1){
            // Ads off removes the banner from its layout. A noAdsValue that is neither 0 nor 1
            // leaves the banner in place without a load.
            LinearLayout adLayout = (LinearLayout) findViewById(R.id.lay12);
            adLayout.removeView(findViewById(R.id.adViewID6));        }


        // initialize the Tablayout
        tabLayout = (TabLayout) findViewById(R.id.tablay);

        // create tab names
        tabLayout.addTab(tabLayout.newTab().setText("Universal"));

        // Add order sets indices: "Universal" is 0, and "RM-Y118" through "RM-Y114A" take
        // positions 1 to 6.
        tabLayout.addTab(tabLayout.newTab().setText("RM-Y118"));

        tabLayout.addTab(tabLayout.newTab().setText("RM-921"));

        tabLayout.addTab(tabLayout.newTab().setText("RM-724"));

        tabLayout.addTab(tabLayout.newTab().setText("RM-Y128A"));

        tabLayout.addTab(tabLayout.newTab().setText("RM-Y128B"));

        tabLayout.addTab(tabLayout.newTab().setText("RM-Y114A"));

        // creating gravity for the tab view
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);

        // creating adapter to the pager
        final ViewPager viewPager = (ViewPager) findViewById(R.id.pager);
        // Receives 7, because all seven tabs were added above. GRAVITY_FILL divides the strip's
        // width among them.
        tabAdapter = new SevenPageAdapter(getSupportFragmentManager(), tabLayout.getTabCount());

        // setting adapter to the view pager
        viewPager.setAdapter(tabAdapter);

        // page change listener for the viewpager
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));

        // onclick listener for the tab
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener () {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Selecting a tab sets the pager to its index; tapping "RM-724" shows page 3. The
                // page listener added above moves the tab indicator when the user swipes.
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
