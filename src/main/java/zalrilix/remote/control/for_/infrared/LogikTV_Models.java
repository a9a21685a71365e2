/*
 * Runs a model picker with six centered tabs over a page pager. onCreate first applies the saved
 * theme and, on large screens, landscape. It then reads the ad-removal flag to load or drop the
 * banner and to create or skip the regular interstitial. It always loads a separate exit
 * interstitial. The fields it fills are read back in onBackPressed, which chooses an ad by
 * infrared support and that flag before finishing.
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

public class LogikTV_Models extends AppCompatActivity {
    private TabLayout tabLayout;
    /**
     * Null whenever ads were removed, because only the noAdsState == 0 branch builds it; all loads
     * and shows of it run under that condition.
     */
    com.google.android.gms.ads.InterstitialAd interstitialAd;
    com.google.android.gms.ads.InterstitialAd exitInterstitialAd;
    Boolean consumerIrSupported;
    /**
     * 0 (the default when unset) keeps ads, and 1 removes the banner. Values other than 0 or 1
     * fall through both branches, so the banner stays unloaded and there is no regular
     * interstitial.
     */
    int noAdsState;
    int currentTab = 0;
    RemotePagerAdapter12 pagerAdapter;

    /**
     * Exit ad choice depends on hardware first. Emitter present and ads kept gives the regular
     * interstitial, and no emitter gives the exit ad even after removal. Emitter present with ads
     * removed shows nothing.
     */
    @Override  //needed when app is closed with BACK button
    public void onBackPressed()
    {
        super.onBackPressed();
        // Both conditions must hold, and noAdsState == 0 is exactly when interstitialAd gets
        // created, so this branch never reaches a null field.
        if (noAdsState == 0 && consumerIrSupported){ //if ads not removed
            showInterstitialAd();
        }else if (!consumerIrSupported){
            showExitAd();
        }

        finish();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must run before super.onCreate and setContentView, or the views would inflate with the
        // default style. Missing preference means themeBlack, and an unmatched name applies no
        // theme here.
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
        // Size bits are compared for equality with large, so extra-large screens stay as they are
        // and only large ones become landscape.
        if ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE){
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tv_select_model);

        // Saved in a field because onBackPressed needs it to pick an ad after onCreate has
        // returned.
        consumerIrSupported = getApplicationContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CONSUMER_IR);
        //getting info about removed ads
        SharedPreferences noAdsSP;
        noAdsSP = getSharedPreferences("noAds_KEY_SP", Context.MODE_PRIVATE);
        noAdsState = noAdsSP.getInt("noAds_KEY", 0); //0 - not removed, 1 - removed
        // A separate unit id and an immediate load give the exit ad time to be ready before the
        // user backs out.
        exitInterstitialAd = new com.google.android.gms.ads.InterstitialAd(this);
        exitInterstitialAd.setAdUnitId(getString(R.string.interstitial_id1));
        AdRequest adRequestExit = new AdRequest.Builder()
                        .build();
        exitInterstitialAd.loadAd(adRequestExit);
        // Set the AdListener.
        exitInterstitialAd.setAdListener(new com.google.android.gms.ads.AdListener() {
            @Override
            public void onAdClosed() {
                // Loads a new exit ad after each one is closed, so a later show still has one
                // available.
                exitInterstitialAd.loadAd(new AdRequest.Builder().build());
            }
        });
        // Ads kept: the regular interstitial gets its unit id, loads, and re-arms itself on close;
        // the banner is loaded after that.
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
            // Once the banner is removed from the view tree, no request for it is sent and it is
            // not drawn.
            adContainer.removeView(findViewById(R.id.adViewMain));

        }

        //Adding Tabs ********************************************
        tabLayout = (TabLayout) findViewById(R.id.tab_layout);
        tabLayout.addTab(tabLayout.newTab().setText("Logik-Generic"));
        tabLayout.addTab(tabLayout.newTab().setText("Logik-1"));
        tabLayout.addTab(tabLayout.newTab().setText("Logik-2"));
        tabLayout.addTab(tabLayout.newTab().setText("Logik-3"));
        tabLayout.addTab(tabLayout.newTab().setText("Logik-4"));
        tabLayout.addTab(tabLayout.newTab().setText("Logik-5"));
        // Six tabs are centered, and the strip does not stretch them to fill its width.
        tabLayout.setTabGravity(TabLayout.GRAVITY_CENTER);
        final ViewPager viewPager = (ViewPager) findViewById(R.id.pager);
        // Handed 6, the count of tabs added above; the label order must line up with the pages the
        // adapter returns.
        pagerAdapter = new RemotePagerAdapter12(getSupportFragmentManager(), tabLayout.getTabCount());
        viewPager.setAdapter(pagerAdapter);
        // Swipes update the tab highlight through this listener, and tab taps update the page
        // through onTabSelected, so neither can drift from the other.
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
        // A show only happens once loading has finished; otherwise the back press exits with no
        // ad.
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
