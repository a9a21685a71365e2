/*
 * Runs a model-picker screen with three tabs. onCreate applies the saved color theme, locks large
 * screens to landscape and sets up ads according to a stored ad-removal flag. It then links a tab
 * strip to a page pager. The ad objects and flags stay in fields, and onBackPressed reads them
 * later to decide which interstitial, if any, appears on leaving.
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

public class InsigniaTV_Models extends AppCompatActivity {
    private TabLayout tabLayout;
    /**
     * Created only when noAdsState is 0, so it stays null after ads are removed;
     * loadInterstitialAd and showInterstitialAd are reached only behind that same condition.
     */
    com.google.android.gms.ads.InterstitialAd interstitialAd;
    com.google.android.gms.ads.InterstitialAd exitInterstitialAd;
    Boolean consumerIrSupported;
    /**
     * Read from shared preferences in onCreate. 0 loads the banner and 1 removes it; any other
     * stored value matches neither branch, so the banner stays in the layout unloaded and no
     * regular interstitial is made.
     */
    int noAdsState;
    int currentTab = 0;
    DeviceTabsAdapter pagerAdapter;

    /**
     * Chooses one of two ads on exit. With an infrared emitter, the regular interstitial appears
     * unless ads were removed. Without one, the exit ad appears even when ads were removed. The
     * activity finishes either way.
     */
    @Override  //needed when app is closed with BACK button
    public void onBackPressed()
    {
        super.onBackPressed();
        if (noAdsState == 0 && consumerIrSupported){ //if ads not removed
            showInterstitialAd();
        }else if (!consumerIrSupported){
            showExitAd();
        }

        finish();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme must be set before super.onCreate and setContentView so inflated views use it.
        // A missing key falls back to themeBlack, and an unrecognized name matches no branch and
        // keeps the activity's default theme.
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
        // The mask isolates the screen-size bits, and the test is equality, so only large screens
        // are locked to landscape; extra-large screens are left alone.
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
        exitInterstitialAd = new com.google.android.gms.ads.InterstitialAd(this);
        exitInterstitialAd.setAdUnitId(getString(R.string.interstitial_id1));
        AdRequest adRequestExit = new AdRequest.Builder()
                        .build();
        exitInterstitialAd.loadAd(adRequestExit);
        // Set the AdListener.
        exitInterstitialAd.setAdListener(new com.google.android.gms.ads.AdListener() {
            @Override
            public void onAdClosed() {
                // Reloading on every close keeps an ad ready for a later exit while this activity
                // lives.
                exitInterstitialAd.loadAd(new AdRequest.Builder().build());
            }
        });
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
            // With ads removed, the banner view is taken out of its container and never receives a
            // load request.
            adContainer.removeView(findViewById(R.id.adViewMain));

        }

        //Adding Tabs ********************************************
        tabLayout = (TabLayout) findViewById(R.id.tab_layout);
        tabLayout.addTab(tabLayout.newTab().setText("Insignia"));
        tabLayout.addTab(tabLayout.newTab().setText("Insignia_NS-Series"));
        tabLayout.addTab(tabLayout.newTab().setText("Insignia_IS-Series"));
        // FILL stretches the tabs across the full width; the sibling screens with more tabs center
        // them instead.
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        final ViewPager viewPager = (ViewPager) findViewById(R.id.pager);
        // Passes the number of tabs added just above, 3 here, so adding or dropping a tab changes
        // the count the adapter gets.
        pagerAdapter = new DeviceTabsAdapter(getSupportFragmentManager(), tabLayout.getTabCount());
        viewPager.setAdapter(pagerAdapter);
        // Swipes move the tab highlight through this listener, while taps move the pager through
        // onTabSelected below; together they keep tab and page in step.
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
        // If loading is still running or has failed, the show is skipped and the user leaves with
        // no ad.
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
