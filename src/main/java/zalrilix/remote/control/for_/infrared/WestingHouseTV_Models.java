/*
 * Builds a three-tab ViewPager screen with interstitial and banner ads, controlled by a stored
 * no-ads value and by whether the device has a consumer infrared emitter. onCreate applies the
 * saved theme and orientation, reads both flags and creates the ad objects, then adds the tabs and
 * binds them to the pager. exitInterstitialAd is created on every start, but interstitialAd is
 * created only when noAdsMode is 0. onBackPressed uses the same two flags to pick an ad, so it
 * depends on onCreate having run first.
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

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class WestingHouseTV_Models extends AppCompatActivity {

    private TabLayout tabLayout;
    ControlPagerAdapter2 pagerAdapter;
    int counter = 0;
    /**
     * Boxed Boolean that stays null until onCreate sets it; onBackPressed unboxes it, so it must
     * not be read before onCreate.
     */
    Boolean hasIrEmitter;
    InterstitialAd interstitialAd, exitInterstitialAd;
    /**
     * Value read from preferences in onCreate. With 0, interstitialAd is created and the banner
     * loads; with 1, the banner is removed; any other value leaves interstitialAd null and the
     * banner unloaded.
     */
    int noAdsMode;

    /**
     * Shows the ad only once its load has finished; otherwise the call does nothing.
     */
    private void showInterstitial() {
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        }
    }

    /**
     * Starts a new asynchronous load. It runs at setup and again from the close listener, so
     * another ad can be ready for the next back press.
     */
    private void loadInterstitial() {
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);
    }

    private void showExitInterstitial() {
        if (exitInterstitialAd.isLoaded()) {
            exitInterstitialAd.show();
        }
    }

    @Override
    public void onBackPressed() {
        // The base call runs first, then an ad may be shown, then finish() is called. With ads on
        // and an IR emitter the regular interstitial is used. Without an emitter the exit
        // interstitial is used, whatever noAdsMode holds. With an emitter and ads off, no ad is
        // shown.
        super.onBackPressed();
        if (noAdsMode == 0 && hasIrEmitter){
            showInterstitial();
        }
        else if (!hasIrEmitter) {
            showExitInterstitial();
        }
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme is set before super.onCreate and setContentView so the inflated views use it.
        // A missing key reads as the black theme; a stored value that matches none of the four
        // names sets no theme here.
        SharedPreferences themePrefs = getSharedPreferences("SelectThemePrefsFile", MODE_PRIVATE);
        if (themePrefs.getString("selected_theme", "themeBlack").equals("themeChoco")){
            setTheme(R.style.ThemeChoco);
        }
        else if (themePrefs.getString("selected_theme", "themeBlack").equals("themeGray")){
            setTheme(R.style.ThemeGray);
        }
        else if (themePrefs.getString("selected_theme", "themeBlack").equals("themePink")){
            setTheme(R.style.ThemePink);
        }
        else if (themePrefs.getString("selected_theme", "themeBlack").equals("themeBlack")){
            setTheme(R.style.ThemeBlack);
        }
        // Masking keeps only the size bits, so only the large size class forces landscape; an
        // xlarge screen does not match and keeps its default orientation.
        if ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_esy_adjust);

        hasIrEmitter = getApplicationContext().getPackageManager().hasSystemFeature(
                PackageManager.FEATURE_CONSUMER_IR);//check if this is a IR Blaster device

        SharedPreferences noAdsPrefs = getSharedPreferences("noAds_KEY_SP", MODE_PRIVATE);
        noAdsMode = noAdsPrefs.getInt("noAds_KEY", 0); //0 for init value!

        //exit interstitial configuration
        exitInterstitialAd = new InterstitialAd(this);
        exitInterstitialAd.setAdUnitId(getString(R.string.interstitial_exit_ad_unit_id));
        AdRequest adRequest = new AdRequest.Builder().build();
        exitInterstitialAd.loadAd(adRequest);
        // Closing the exit ad reloads interstitialAd, not the exit ad itself. When noAdsMode is
        // nonzero, interstitialAd is null here and nothing is reloaded.
        exitInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                if (interstitialAd != null) {
                    loadInterstitial();
                }
            }
        });

        if (noAdsMode == 0) {//0 for Show Ads!
            interstitialAd = new InterstitialAd(this);
            interstitialAd.setAdUnitId(getString(R.string.interstitial_ad_unit_id3));
            loadInterstitial();
            interstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    loadInterstitial();
                }
            });
            AdView mAdView = (AdView) findViewById(R.id.adView);
            AdRequest adRequestBanner = new AdRequest.Builder().build();
            mAdView.loadAd(adRequestBanner);
        }
        else if (noAdsMode == 1){//1 for Remove Ads!
            LinearLayout adLayout = (LinearLayout) findViewById(R.id.mainLayout);
            adLayout.removeView(findViewById(R.id.adView));
        }


        tabLayout = (TabLayout) findViewById(R.id.tabLayout);
        tabLayout.addTab(tabLayout.newTab().setText("Westinghouse-L32W1"));
        tabLayout.addTab(tabLayout.newTab().setText("Westinghouse-RMT15"));
        tabLayout.addTab(tabLayout.newTab().setText("Westinghouse-Generic"));
        tabLayout.setTabGravity(TabLayout.GRAVITY_CENTER);

        final ViewPager viewPager = (ViewPager) findViewById(R.id.pager);
        // The adapter is built after the tabs are added because it takes the tab count at this
        // moment, which is three here.
        pagerAdapter = new ControlPagerAdapter2(getSupportFragmentManager(), tabLayout.getTabCount());
        viewPager.setAdapter(pagerAdapter);
        // Binding in both directions: swiping the pager updates the selected tab through this
        // listener, and tapping a tab moves the pager in onTabSelected below.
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
