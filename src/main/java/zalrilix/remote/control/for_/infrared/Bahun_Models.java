/*
 * Shows a themed screen with two tabs linked to a pager, together with AdMob ads. onCreate applies
 * the saved theme before inflating the layout. It reads the IR feature flag and the stored no-ads
 * value, loads or removes the ads to match, and then wires the tabs and pager to follow each
 * other. onBackPressed relies on those two stored values to choose between the two interstitials
 * when the user leaves.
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

public class Bahun_Models extends AppCompatActivity
{
    private TabLayout tabLayout;
    TwoSectionPagerAdapter adapter;

    Boolean hasConsumerIr;
    int counter = 0;

    /**
     * 0 means ads are on and 1 means the banner is removed. Other values skip both, leaving the
     * banner unloaded and primaryAd never created.
     */
    int noAdsFlag;

    /**
     * primaryAd is built only under noAdsFlag 0, and secondaryAd is always built.
     */
    InterstitialAd
            primaryAd,
            secondaryAd;

    /**
     * This does nothing until the ad has loaded, so an early back press shows no ad.
     */
    private void showPrimaryAd(){
        if (primaryAd.isLoaded()){
            primaryAd.show();
        }
    }

    private void loadPrimaryAd(){
        AdRequest adRequest = new AdRequest.Builder().build();
        primaryAd.loadAd(adRequest);
    }

    private void showSecondaryAd(){
        if (secondaryAd.isLoaded()){
            secondaryAd.show();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

        // The flag check comes first so primaryAd, which exists only with ads on, is never touched
        // otherwise. A device without IR always gets the secondary ad attempt, and one with IR but
        // ads off gets none.
        if (noAdsFlag == 0 && hasConsumerIr){
            showPrimaryAd();
        }
        else if (!hasConsumerIr) showSecondaryAd();

        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Missing preferences default to themeBlack, and an unrecognised value leaves the manifest
        // theme. The theme must be set before super.onCreate and setContentView for the views to
        // pick it up.
        SharedPreferences selectedTheme = getSharedPreferences("SelectThemePrefsFile",0);

        if (selectedTheme.getString("selected_theme", "themeBlack").equals("themeChoco")){
            this.setTheme(R.style.AppThemeChoco);
        } else if (selectedTheme.getString("selected_theme", "themeBlack").equals("themeGray")){
            this.setTheme(R.style.AppThemeGray);
        } else if (selectedTheme.getString("selected_theme", "themeBlack").equals("themePink")){
            this.setTheme(R.style.AppThemePink);
        } else if (selectedTheme.getString("selected_theme", "themeBlack").equals("themeBlack")){
            this.setTheme(R.style.AppThemeBlack);
        }

        // Only an exact SIZE_LARGE after masking locks landscape, and other sizes, xlarge
        // included, keep the default.
        final int screenLayout = getResources().getConfiguration().screenLayout;

        //Landscape on large screens
        if ((screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE){
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }

        super.onCreate(savedInstanceState);
        setContentView(R.layout.models_viewpager);

        hasConsumerIr = getApplicationContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CONSUMER_IR);

        SharedPreferences noAds_KEY_SP = getSharedPreferences("noAds_KEY_SP",0);
        noAdsFlag = noAds_KEY_SP.getInt("noAds_KEY",0);

        secondaryAd = new InterstitialAd(this);
        secondaryAd.setAdUnitId(getString(R.string.secondAdUnitId));
        AdRequest adRequest = new AdRequest.Builder().build();
        secondaryAd.loadAd(adRequest);
        // Dismissing the ad requests another, so it can be ready the next time the screen closes.
        secondaryAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                secondaryAd.loadAd(new AdRequest.Builder().build());
            }
        });

        if (noAdsFlag == 0) {
            primaryAd = new InterstitialAd(this);
            primaryAd.setAdUnitId(getString(R.string.firstAdUnitId));
            loadPrimaryAd();
            primaryAd.setAdListener(new AdListener(){
                @Override
                public void onAdClosed() {
                    loadPrimaryAd();
                }
            });
            AdView mAdView = (AdView) findViewById(R.id.adView01);
            AdRequest adRequest2 = new AdRequest.Builder().build();
            mAdView.loadAd(adRequest2);
        } else if (noAdsFlag == 1){
            // When ads are off, the banner view is removed from adsLayout instead of just hidden.
            LinearLayout layout = (LinearLayout) findViewById(R.id.adsLayout);
            layout.removeView(findViewById(R.id.adView01));
        }

        tabLayout = (TabLayout) findViewById(R.id.tabs);
        tabLayout.addTab(tabLayout.newTab().setText("Bahun Generic"));
        tabLayout.addTab(tabLayout.newTab().setText("Bahun 0"));
        // Unlike the three-tab screen, tabs are centred rather than stretched to fill.
        tabLayout.setTabGravity(TabLayout.GRAVITY_CENTER);

        final ViewPager viewPager = (ViewPager) findViewById(R.id.pager);
        // The count passed here comes from the tabs added above, so both tabs must exist first.
        adapter = new TwoSectionPagerAdapter
                (getSupportFragmentManager(), tabLayout.getTabCount());
        viewPager.setAdapter(adapter);
        // This listener and the tab listener below keep pager position and selected tab matched in
        // both directions.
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
