/*
 * Runs a model-picker screen with four centered tabs, each backed by a page in a pager. onCreate
 * picks a saved theme and forces landscape on large screens. It also reads an ad-removal flag to
 * decide between loading or dropping the banner, and between creating the regular interstitial or
 * not. An exit interstitial is always prepared. onBackPressed later combines that flag with the
 * cached infrared check to choose which ad to show before finishing.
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

public class JVC_Models extends AppCompatActivity {
    private TabLayout tabLayout;
    /**
     * Exists only when noAdsState is 0; after ad removal it stays null, and the code that loads or
     * shows it runs only under that same condition.
     */
    com.google.android.gms.ads.InterstitialAd interstitialAd;
    com.google.android.gms.ads.InterstitialAd exitInterstitialAd;
    Boolean consumerIrSupported;
    /**
     * 0 means ads stay and 1 means they were removed, as stored under noAds_KEY. A value of 2, for
     * example, would skip both branches in onCreate, leaving the banner in place but unloaded.
     */
    int noAdsState;
    int currentTab = 0;
    RemotePagerAdapter11 pagerAdapter;

    /**
     * On devices with an emitter, only the regular interstitial can appear, and only while ads are
     * not removed. On devices without one, the exit ad appears whatever the flag says. finish()
     * then closes the activity.
     */
    @Override  //needed when app is closed with BACK button
    public void onBackPressed()
    {
        super.onBackPressed();
        // The regular interstitial field is set only when noAdsState is 0, and this test requires
        // that too, so the call never reaches a null field.
        if (noAdsState == 0 && consumerIrSupported){ //if ads not removed
            showInterstitialAd();
        }else if (!consumerIrSupported){
            showExitAd();
        }

        finish();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Applied ahead of super.onCreate so the layout inflates with the chosen style. themeBlack
        // is the default when nothing is saved, and an unknown saved name leaves the activity's
        // default theme.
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
        // Masking screenLayout yields only the size class; exactly large screens are locked to
        // landscape, and every other size is left unchanged.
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
        // The exit ad uses its own unit id and starts loading at once, so it has the activity's
        // whole lifetime to become ready.
        exitInterstitialAd = new com.google.android.gms.ads.InterstitialAd(this);
        exitInterstitialAd.setAdUnitId(getString(R.string.interstitial_id1));
        AdRequest adRequestExit = new AdRequest.Builder()
                        .build();
        exitInterstitialAd.loadAd(adRequestExit);
        // Set the AdListener.
        exitInterstitialAd.setAdListener(new com.google.android.gms.ads.AdListener() {
            @Override
            public void onAdClosed() {
                // Requesting a new ad after each close means a second exit within this activity
                // can still find one loaded.
                exitInterstitialAd.loadAd(new AdRequest.Builder().build());
            }
        });
        // Ads kept: the returning interstitial is created with the second unit id, and the banner
        // in adViewMain is loaded.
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
            // The banner is detached from adContainer rather than hidden, so no request is ever
            // sent for it.
            adContainer.removeView(findViewById(R.id.adViewMain));

        }

        //Adding Tabs ********************************************
        tabLayout = (TabLayout) findViewById(R.id.tab_layout);
        tabLayout.addTab(tabLayout.newTab().setText("JVC-Generic"));
        tabLayout.addTab(tabLayout.newTab().setText("JVC-RM-C542"));
        tabLayout.addTab(tabLayout.newTab().setText("JVC-RM-C670"));
        tabLayout.addTab(tabLayout.newTab().setText("JVC-RM-C728"));
        // CENTER groups the four tabs in the middle rather than stretching them across the strip.
        tabLayout.setTabGravity(TabLayout.GRAVITY_CENTER);
        final ViewPager viewPager = (ViewPager) findViewById(R.id.pager);
        // Receives the four tabs added above as its count; the order of labels must match the
        // adapter's page order for tabs to show the right remote.
        pagerAdapter = new RemotePagerAdapter11(getSupportFragmentManager(), tabLayout.getTabCount());
        viewPager.setAdapter(pagerAdapter);
        // Swiping updates the selected tab here, and tapping a tab updates the pager below, so the
        // two views never disagree.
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
        // An ad still loading or failed to load is simply not shown, and the exit proceeds without
        // it.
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
