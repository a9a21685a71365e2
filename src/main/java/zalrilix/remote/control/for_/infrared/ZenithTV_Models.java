/*
 * Builds a five-tab ViewPager screen with interstitial and banner ads, controlled by a stored
 * no-ads value and by whether the device has a consumer infrared emitter. onCreate sets the theme
 * and orientation before inflating the layout, then reads both flags, prepares the ads and wires
 * the tabs to the pager. interstitialAd is created only when noAdsMode is 0, while
 * exitInterstitialAd is created on every start. onBackPressed chooses between the two ads with the
 * same flags, so it relies on onCreate having set them.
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

public class ZenithTV_Models extends AppCompatActivity {

    private TabLayout tabLayout;
    RemotePagerAdapter23 pagerAdapter;
    int counter = 0;
    /**
     * Null until onCreate assigns it; it is unboxed in onBackPressed, so it has to be set first.
     */
    Boolean hasIrEmitter;
    InterstitialAd interstitialAd, exitInterstitialAd;
    /**
     * 0 creates interstitialAd and loads the banner, and 1 removes the banner view; with any other
     * value interstitialAd stays null and the banner stays in place unloaded.
     */
    int noAdsMode;

    /**
     * Calls show only if the load has completed, so a back press before that shows nothing.
     */
    private void showInterstitial() {
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        }
    }

    /**
     * Requests a new ad. Both the setup code and the close listener call it, so a fresh ad is
     * pending after each one is shown.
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
        // Order: the base handler runs, an ad may be shown, then finish(). The regular
        // interstitial needs ads on and an IR emitter. The exit interstitial is chosen whenever
        // there is no emitter, even when noAdsMode is 1. With an emitter and ads off, nothing is
        // shown.
        super.onBackPressed();
        if (noAdsMode == 0 && hasIrEmitter) {
            showInterstitial();
        } else if (!hasIrEmitter) {
            showExitInterstitial();
        }
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme has to be applied before super.onCreate and setContentView so the views
        // inflate with it. An absent key counts as the black theme; an unknown stored name applies
        // none of the four.
        SharedPreferences themePrefs = getSharedPreferences("SelectThemePrefsFile", MODE_PRIVATE);
        if (themePrefs.getString("selected_theme", "themeBlack").equals("themeChoco")) {
            setTheme(R.style.ThemeChoco);
        } else if (themePrefs.getString("selected_theme", "themeBlack").equals("themeGray")) {
            setTheme(R.style.ThemeGray);
        } else if (themePrefs.getString("selected_theme", "themeBlack").equals("themePink")) {
            setTheme(R.style.ThemePink);
        } else if (themePrefs.getString("selected_theme", "themeBlack").equals("themeBlack")) {
            setTheme(R.style.ThemeBlack);
        }
        // Only the large size class forces landscape; after masking, an xlarge screen does not
        // compare equal and is left alone.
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
        // The close handler reloads interstitialAd, skipped when it is null (noAdsMode not 0).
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
        } else if (noAdsMode == 1) {//1 for Remove Ads!
            LinearLayout adLayout = (LinearLayout) findViewById(R.id.mainLayout);
            adLayout.removeView(findViewById(R.id.adView));
        }


        tabLayout = (TabLayout) findViewById(R.id.tabLayout);
        tabLayout.addTab(tabLayout.newTab().setText("Zenith-1"));
        tabLayout.addTab(tabLayout.newTab().setText("Zenith-2"));
        tabLayout.addTab(tabLayout.newTab().setText("Zenith-3"));
        tabLayout.addTab(tabLayout.newTab().setText("Zenith-4"));
        tabLayout.addTab(tabLayout.newTab().setText("Zenith-5"));
        tabLayout.setTabGravity(TabLayout.GRAVITY_CENTER);

        final ViewPager viewPager = (ViewPager) findViewById(R.id.pager);
        // The adapter is made after all tabs exist because it receives the tab count read right
        // here, which is five.
        pagerAdapter = new RemotePagerAdapter23(getSupportFragmentManager(), tabLayout.getTabCount());
        viewPager.setAdapter(pagerAdapter);
        // Swipes reach the tabs through this listener, and tab taps reach the pager through
        // onTabSelected, which keeps the two in step.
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
