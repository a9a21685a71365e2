/*
 * An Android screen lists Emerson TV remote models as tabs over a paged fragment adapter, with ads
 * governed by a stored no-ads flag. onCreate applies the saved theme, locks large screens to
 * landscape, and records whether the device has a consumer IR emitter and the no-ads value. It
 * then sets up the ads and ten tabs. Tab taps move the ViewPager and swipes move the tab strip.
 * Pressing back picks which interstitial to show from the no-ads flag and the IR check.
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

public class EmersonTV_Models extends AppCompatActivity {

    private TabLayout tabLayout;
    RemotePagerAdapter6 pagerAdapter;
    int pageIndex = 0;
    InterstitialAd backupInterstitialAd, interstitialAd;
    /**
     * Filled in onCreate from the system feature check and unboxed in onBackPressed, so it must be
     * set before back can be pressed.
     */
    Boolean hasIrBlaster;
    /**
     * 0 means ads are shown, 1 means the banner is removed; it is read once in onCreate.
     */
    int noAdsState;

    /**
     * Only reached from onBackPressed when noAdsState is 0, the only case in which
     * backupInterstitialAd is created.
     */
    private void showBackupAd() {
        //show if ad is loaded
        if (backupInterstitialAd.isLoaded()) {
            backupInterstitialAd.show();
        }
    }

    /**
     * Reloads only the backup ad, so that a closed one can be shown again. Both ad listeners call
     * it.
     */
    private void loadAd() {
        // The backup ad only exists while ads are enabled
        if (backupInterstitialAd == null) {
            return;
        }
        AdRequest adRequest = new AdRequest.Builder().build();
        backupInterstitialAd.loadAd(adRequest);
    }

    private void showInterstitialAd() {
        //show if ad is loaded
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        }
    }

    @Override
    public void onBackPressed() {
        // The chosen ad is shown as the activity closes. On a device without an IR emitter the
        // main interstitial is requested in both branches. With ads disabled and an IR emitter
        // present, no ad is shown.
        super.onBackPressed();
        if(noAdsState==0) {
            if (hasIrBlaster) showBackupAd();
            else showInterstitialAd();
        } else if(!hasIrBlaster) showInterstitialAd();
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        //Assign Themes
        SharedPreferences selectedTheme = getSharedPreferences("SelectThemePrefsFile", MODE_PRIVATE);
        // A missing key falls back to themeBlack, and an unknown value matches no case, which
        // leaves the manifest theme in place. This must run before super.onCreate and
        // setContentView to take effect.
        switch (selectedTheme.getString("selected_theme", "themeBlack")) {
            case "themeChoco": setTheme(R.style.themeChoco);break;
            case "themeGray": setTheme(R.style.themeGray);break;
            case "themePink": setTheme(R.style.themePink);break;
            case "themeBlack": setTheme(R.style.themeBlack);break;
        }

        //Use landscape orientation on large screens
        if ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE) {
            setRequestedOrientation (ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vendor_models);

        hasIrBlaster = getApplicationContext ().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CONSUMER_IR);
        noAdsState = getSharedPreferences("noAds_KEY_SP", MODE_PRIVATE).getInt("noAds_KEY", 0);

        // Built whatever noAdsState is, because onBackPressed can still show it on devices without
        // an IR emitter.
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.interstitial_ad_unit_id));
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                loadAd();
            }
        });

        // For a value other than 0 or 1, neither branch runs: the banner view stays in the layout
        // but is never loaded, and no backup ad exists.
        if(noAdsState==0) {
            //Second interstitial ad
            backupInterstitialAd = new InterstitialAd(this);
            backupInterstitialAd.setAdUnitId(getString(R.string.backup_interstitial_ad_unit_id));
            loadAd();
            backupInterstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    loadAd();
                }
            });

            //Load Ad Banner
            AdView mAdView = (AdView) findViewById(R.id.adView);
            AdRequest adRequest2 = new AdRequest.Builder().build();
            mAdView.loadAd(adRequest2);
        } else if (noAdsState==1) {
            // Removing the banner view from its parent lets the rest of the layout take its space.
            LinearLayout ll = (LinearLayout) findViewById(R.id.vendorModels_mainBg);
            ll.removeView(findViewById(R.id.adView));
        }

        //Initializing the tabLayout
        tabLayout = (TabLayout) findViewById(R.id.vendorModels_Tab);
        tabLayout.addTab(tabLayout.newTab().setText("Emerson-Generic"));
        tabLayout.addTab(tabLayout.newTab().setText("Emerson-1"));
        tabLayout.addTab(tabLayout.newTab().setText("Emerson-13in"));
        tabLayout.addTab(tabLayout.newTab().setText("Emerson-TC-1375"));
        tabLayout.addTab(tabLayout.newTab().setText("Emerson-65"));
        tabLayout.addTab(tabLayout.newTab().setText("Emerson-134"));
        tabLayout.addTab(tabLayout.newTab().setText("Emerson-LC195A"));
        tabLayout.addTab(tabLayout.newTab().setText("Emerson-LC195B"));
        tabLayout.addTab(tabLayout.newTab().setText("Emerson-LC320A"));
        tabLayout.addTab(tabLayout.newTab().setText("Emerson-LC320B"));
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);


        //Initializing viewPager
        final ViewPager viewPager = (ViewPager) findViewById(R.id.vendorModels_pager);

        //Creating our pager adapter
        pagerAdapter = new RemotePagerAdapter6(getSupportFragmentManager(), tabLayout.getTabCount());


        //Adding adapter to pager
        viewPager.setAdapter(pagerAdapter);

        //Keeping tabs and pages in sync
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        // Together with the page change listener above, this keeps tabs and pages in sync both
        // ways. Reselecting a tab does nothing.
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                viewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {}

            @Override
            public void onTabReselected(TabLayout.Tab tab) {}
        });

    }

}
