/*
 * Runs a model picker with five centered tabs. onCreate applies the theme saved in preferences and
 * locks large screens to landscape. It sets up the banner and the regular interstitial only when
 * ads have not been removed, and always loads an exit interstitial. It then binds the tab strip
 * and pager both ways. onBackPressed uses the infrared check and removal flag saved by onCreate to
 * pick which interstitial to show before finishing.
 */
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

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class MagnavoxTV_Models extends AppCompatActivity {
    private TabLayout tabLayout;
    /**
     * Only created when noAdsState is 0, so after removal it is null; showInterstitialAd and
     * loadInterstitialAd are only reached along that path.
     */
    com.google.android.gms.ads.InterstitialAd interstitialAd;
    com.google.android.gms.ads.InterstitialAd exitInterstitialAd;
    Boolean consumerIrSupported;
    /**
     * Stored under noAds_KEY with default 0, meaning ads shown, while 1 means removed. Any other
     * value triggers neither branch: no banner load and no regular interstitial.
     */
    int noAdsState;
    int currentTab = 0;
    RemotePagerAdapter13 pagerAdapter;

    /**
     * On emitter devices, the regular interstitial appears only while ads are kept. On devices
     * without an emitter, the exit ad appears regardless of removal. finish() follows every path.
     */
    @Override  //needed when app is closed with BACK button
    public void onBackPressed()
    {
        super.onBackPressed();
        // The regular interstitial is only constructed when noAdsState is 0, and that is required
        // here too, so the call never meets a null field.
        if (noAdsState == 0 && consumerIrSupported){ //if ads not removed
            showInterstitialAd();
        }else if (!consumerIrSupported){
            showExitAd();
        }

        finish();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the inflated layout takes the chosen colors. No saved value
        // means themeBlack, and an unrecognized value leaves the default theme in effect.
        SharedPreferences prefs = getSharedPreferences("SelectThemePrefsFile", 0);
        if (prefs.getString("selected_theme", "themeBlack").equals("themeChoco")){
            setTheme(R.style.themeChoco);
        } else if (prefs.getString("selected_theme", "themeBlack").equals("themeGray")){
            setTheme(R.style.themeGray);
        } else if (prefs.getString("selected_theme", "themeBlack").equals("themePink")){
            setTheme(R.style.themePink);
        } else if (prefs.getString("selected_theme", "themeBlack").equals("themeBlack")){
            setTheme(R.style.themeBlack);
        }
        // The mask extracts the size class; equality means only large screens are forced to
        // landscape, and other sizes keep their default orientation.
        if ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE){
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tv_select_model);

        consumerIrSupported = getApplicationContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CONSUMER_IR);
        //getting info about removed ads
        SharedPreferences noAdsSP;
        noAdsSP = getSharedPreferences("noAds_KEY_SP", Context.MODE_PRIVATE);
        noAdsState = noAdsSP.getInt("noAds_KEY", 0); //0 - not removed, 1 - removed
        // Exit ad: separate unit id, loaded right away and independent of the removal flag.
        exitInterstitialAd = new com.google.android.gms.ads.InterstitialAd(this);
        exitInterstitialAd.setAdUnitId(getString(R.string.interstitial_id1));
        AdRequest adRequestExit = new AdRequest.Builder()
                        .build();
        exitInterstitialAd.loadAd(adRequestExit);
        // Set the AdListener.
        exitInterstitialAd.setAdListener(new com.google.android.gms.ads.AdListener() {
            @Override
            public void onAdClosed() {
                // Loading again once the ad closes leaves another one ready for any further exit.
                exitInterstitialAd.loadAd(new AdRequest.Builder().build());
            }
        });
        // When ads are kept, the regular interstitial is built and loaded, it reloads after each
        // close, and the banner is requested.
        if (noAdsState == 0){
            interstitialAd = new com.google.android.gms.ads.InterstitialAd(this);
            interstitialAd.setAdUnitId(getString(R.string.interstitial_id));
            loadInterstitialAd();
            // Set the AdListener.
            interstitialAd.setAdListener(new com.google.android.gms.ads.AdListener() {
                @Override
                public void onAdClosed() {
                    loadInterstitialAd();
                }
            });
            AdRequest.Builder adBuilder;
            adBuilder = new AdRequest.Builder();
            AdView adView = (AdView) findViewById(R.id.adViewMain);
            AdRequest adRequest = adBuilder
                    .build();
            adView.loadAd(adRequest);
        }else if (noAdsState == 1){
            //removing ads
            LinearLayout adContainer = (LinearLayout) findViewById(R.id.adContainer);
            // The banner view is pulled from adContainer, so it never loads and takes no place in
            // the layout.
            adContainer.removeView(findViewById(R.id.adViewMain));

        }

        //Adding Tabs ********************************************
        tabLayout = (TabLayout) findViewById(R.id.tab_layout);
        tabLayout.addTab(tabLayout.newTab().setText("Generic"));
        tabLayout.addTab(tabLayout.newTab().setText("15Mf050v17"));
        tabLayout.addTab(tabLayout.newTab().setText("15MF605T"));
        tabLayout.addTab(tabLayout.newTab().setText("42MF230A37"));
        tabLayout.addTab(tabLayout.newTab().setText("37MF337B"));
        tabLayout.setTabGravity(TabLayout.GRAVITY_CENTER);
        final ViewPager viewPager = (ViewPager) findViewById(R.id.pager);
        // Gets 5, the number of tabs added above; the tabs and the adapter's pages must stay in
        // the same order and number.
        pagerAdapter = new RemotePagerAdapter13(getSupportFragmentManager(), tabLayout.getTabCount());
        viewPager.setAdapter(pagerAdapter);
        // Swiping moves the highlighted tab through this listener, and tapping a tab moves the
        // pager through onTabSelected, keeping both aligned.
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


    //ad load functions
    private void loadInterstitialAd(){
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        interstitialAd.loadAd(adRequest);

    }
    //show interstitial ad
    private void showInterstitialAd(){
        // If the ad has not finished loading or failed, nothing is shown and the exit continues.
        if (interstitialAd.isLoaded()){
            interstitialAd.show();

        }
    }
    //show exit ad
    private void showExitAd(){
        if (exitInterstitialAd.isLoaded()){
            exitInterstitialAd.show();

        }
    }
}
