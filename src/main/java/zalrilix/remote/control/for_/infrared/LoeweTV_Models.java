/*
 * Runs a two-tab model picker. onCreate applies a stored theme, sets landscape on large screens
 * and prepares ads according to a saved removal flag. It then binds a tab strip to a pager whose
 * adapter receives the tab count. State built there, the infrared check, the flag and the two
 * interstitials, is read again in onBackPressed to choose the ad shown when the screen closes.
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

public class LoeweTV_Models extends AppCompatActivity {
    private TabLayout tabLayout;
    /**
     * Left null when ads were removed, since only the noAdsState == 0 branch creates it; every
     * call that touches it is reached through that branch.
     */
    com.google.android.gms.ads.InterstitialAd interstitialAd;
    com.google.android.gms.ads.InterstitialAd exitInterstitialAd;
    Boolean consumerIrSupported;
    /**
     * Taken from noAds_KEY with 0 as the default, so a fresh install keeps ads. 1 strips the
     * banner, and any other number leaves the banner unloaded and no regular interstitial.
     */
    int noAdsState;
    int currentTab = 0;
    LoellePagerAdapter pagerAdapter;

    /**
     * The back press shows at most one ad. The regular interstitial needs an emitter plus ads not
     * removed, while the exit ad needs the emitter to be absent and ignores the removal flag.
     */
    @Override  //needed when app is closed with BACK button
    public void onBackPressed()
    {
        super.onBackPressed();
        // Requiring noAdsState == 0 here matches the only branch that creates interstitialAd,
        // keeping this call off a null field.
        if (noAdsState == 0 && consumerIrSupported){ //if ads not removed
            showInterstitialAd();
        }else if (!consumerIrSupported){
            showExitAd();
        }

        finish();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setTheme has to come before super.onCreate and setContentView to affect the inflated
        // views. An absent key means themeBlack, and a name outside the four known ones keeps the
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
        // Only screens whose size bits equal large get landscape; extra-large and smaller screens
        // are not touched here.
        if ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE){
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tv_select_model);

        // Cached once per creation; onBackPressed relies on it to decide between the two
        // interstitials.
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
                // A fresh request after each close keeps the exit ad ready for any later exit from
                // this activity.
                exitInterstitialAd.loadAd(new AdRequest.Builder().build());
            }
        });
        // With ads kept, the regular interstitial is set up to reload itself after closing, and
        // the banner starts loading.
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
            // Removing the view from its container means the banner is never loaded and leaves the
            // layout.
            adContainer.removeView(findViewById(R.id.adViewMain));

        }

        //Adding Tabs ********************************************
        tabLayout = (TabLayout) findViewById(R.id.tab_layout);
        tabLayout.addTab(tabLayout.newTab().setText("Loewe Generic"));
        tabLayout.addTab(tabLayout.newTab().setText("Loewe 1"));
        tabLayout.setTabGravity(TabLayout.GRAVITY_CENTER);
        final ViewPager viewPager = (ViewPager) findViewById(R.id.pager);
        // Given 2, the number of tabs just added; a tab added above without a matching page would
        // change this count.
        pagerAdapter = new LoellePagerAdapter(getSupportFragmentManager(), tabLayout.getTabCount());
        viewPager.setAdapter(pagerAdapter);
        // The page listener keeps the tab highlight on the swiped page, and onTabSelected moves
        // the pager on a tap, syncing both ways.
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
        // Skips the show when the ad has not loaded yet or failed, so a quick back press exits
        // without an ad.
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
