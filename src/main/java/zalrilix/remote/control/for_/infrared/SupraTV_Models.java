/*
 * Shows four tabbed remote pages from RemotePagerAdapter21 and handles banner and interstitial ads
 * around them. onCreate applies the saved theme before super.onCreate, forces landscape on large
 * screens, and reads the IR feature and ad flags into fields. It then builds the exit ad, the
 * interstitial and banner when ads are on, and the tabs. onBackPressed depends on those fields to
 * choose an ad before finishing. Tabs and pager are linked both ways so swipes and taps stay in
 * step.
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

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class SupraTV_Models extends AppCompatActivity {

    private TabLayout tabLayout;
    Boolean hasConsumerIr;
    RemotePagerAdapter21 pagerAdapter;
    int pressCount = 0;
    int noAds;
    InterstitialAd interstitialAd;
    InterstitialAd exitAd;

    private void showInterstitialAd(){

        // A failed or unfinished load skips the ad instead of waiting. This field is assigned only
        // when noAds is 0, which is the only case in which onBackPressed calls this method.
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        }

    }

    /**
     * A fresh request is built on every call; it runs at creation and after each close so the next
     * ad can preload.
     */
    private void loadAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);
    }



    private void showExitAd(){

        if (exitAd.isLoaded()) {
            exitAd.show();
        }

    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // With noAds 0 and IR present, the interstitial shows. Without IR, the exit ad shows
        // whatever noAds holds. With IR and noAds 1, no ad shows. For example, noAds 1 and no IR
        // shows the exit ad.
        if(noAds == 0 && hasConsumerIr) {
            showInterstitialAd();

        }
        else if(!hasConsumerIr){

            showExitAd();
        }
        finish();
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme must be set before super.onCreate and setContentView so inflated views use it.
        // An unknown stored value leaves the manifest theme, and an absent key defaults to
        // themeBlack.
        SharedPreferences getThemePref = getSharedPreferences("SelectThemePrefsFile", 0);
        String theme = getThemePref.getString("selected_theme", "themeBlack");
        if (theme.equals("themeChoco")) {
            setTheme(R.style.AppThemeChoco);
        }
        else if (theme.equals("themeGray")) {
            setTheme(R.style.AppThemeGray);
        }
        else if (theme.equals("themePink")) {
            setTheme(R.style.AppThemePink);
        }
        else if (theme.equals("themeBlack")) {
            setTheme(R.style.AppThemeBlack);
        }

        // Large screens are shown in landscape
        int screenSize = getResources().getConfiguration().screenLayout &
                Configuration.SCREENLAYOUT_SIZE_MASK;
        // Only the exact LARGE bucket matches, so XLARGE screens keep their default orientation.
        if(screenSize ==Configuration.SCREENLAYOUT_SIZE_LARGE){
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_changing_fragments);

        hasConsumerIr = this.getApplicationContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CONSUMER_IR);

        SharedPreferences uPref = getSharedPreferences("noAds_KEY_SP",0);
        // A missing key yields 0, so ads run unless a nonzero value was stored.
        noAds = uPref.getInt("noAds_KEY", 0);

        exitAd = new InterstitialAd(this);
        exitAd.setAdUnitId(getString(R.string.exit_interstitial_ad_unit_id));
        AdRequest adRequest3 = new AdRequest.Builder().build();

        exitAd.loadAd(adRequest3);
        exitAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                // Closing the exit ad reloads interstitialAd, not exitAd; when noAds is not 0 that
                // field is never assigned, so nothing is reloaded.
                if (interstitialAd != null) {
                    loadAd();
                }

            }
        });

        if(noAds == 0) {
            interstitialAd = new InterstitialAd(this);
            interstitialAd.setAdUnitId(getString(R.string.interstitial_ad_unit_id));
            loadAd();

            interstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    loadAd();
                }
            });

            AdView mAdView = (AdView) findViewById(R.id.adView);
            AdRequest adRequest2 = new AdRequest.Builder().build();
            mAdView.loadAd(adRequest2);
        }else if (noAds == 1){
            LinearLayout mainLayoutThatHoldsAdView = (LinearLayout) findViewById(R.id.activity_changing_fragments);
            View viewToRemove = findViewById(R.id.adView);
            mainLayoutThatHoldsAdView.removeView(viewToRemove);

        }

        tabLayout = (TabLayout) findViewById(R.id.tab_layout);
        tabLayout.addTab(tabLayout.newTab().setText("Supra-Generic"));
        tabLayout.addTab(tabLayout.newTab().setText("Supra-1"));
        tabLayout.addTab(tabLayout.newTab().setText("Supra-2"));
        tabLayout.addTab(tabLayout.newTab().setText("Supra-3"));
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);

        final ViewPager viewPager = (ViewPager) findViewById(R.id.pager);
        // The adapter gets the tab count, 4 here, so tabs added above change how many pages it
        // serves.
        pagerAdapter = new RemotePagerAdapter21(getSupportFragmentManager(), tabLayout.getTabCount());
        viewPager.setAdapter(pagerAdapter);
        // Swiping updates the selected tab, and the listener below moves the pager when a tab is
        // tapped.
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
