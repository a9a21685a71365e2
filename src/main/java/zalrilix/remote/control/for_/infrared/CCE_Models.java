/*
 * Hosts a two-tab pager of remote layouts. onCreate applies the saved theme, checks for a consumer
 * IR emitter and sets up the banner and interstitials according to the noAds flag. It then links a
 * TabLayout and a ViewPager so each drives the other. The tabs must be added before the adapter is
 * built, because the adapter takes its page count from them. hasIrEmitter and noAdsFlag, both set
 * in onCreate, later choose which interstitial onBackPressed shows.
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

public class CCE_Models extends AppCompatActivity {

    private TabLayout tabLayout;
    RemotePagerAdapter pagerAdapter;
    Boolean hasIrEmitter; //This variable is used to check if the device supports IR
    /**
     * exitInterstitialAd is always created. interstitialAd exists only when noAdsFlag is 0, and
     * onBackPressed reaches showInterstitialAd only in that case, so it is never touched while
     * null.
     */
    InterstitialAd interstitialAd, exitInterstitialAd;
    int noAdsFlag; //This variable is used to decide whether to remove ads

    private void showInterstitialAd() {
        // Nothing is shown until the load started in onCreate or after the last close has
        // finished.
        if(interstitialAd.isLoaded()){
            interstitialAd.show();
        }
    }

    private void loadInterstitialAd(){
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);
    }

    private void showExitInterstitialAd() {
        if(exitInterstitialAd.isLoaded()){
            exitInterstitialAd.show();
        }
    }

    @Override
    public void onBackPressed(){
        super.onBackPressed();

        // Without an emitter the exit ad is shown whatever the flag holds; with an emitter and a
        // non-zero flag, no ad is shown.
        if(noAdsFlag==0 && hasIrEmitter){
            showInterstitialAd();
        } else if(!hasIrEmitter){
            showExitInterstitialAd();
        }

        finish();
    }

    int tabIndex = 0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        //Code for setting theme
        SharedPreferences themePrefs = getSharedPreferences("SelectThemePrefsFile",MODE_PRIVATE);
        // A stored name that matches none of the four branches leaves the activity's default
        // theme, since setTheme is then never called before the layout is inflated.
        String theme = themePrefs.getString("selected_theme", "themeBlack"); //themeBlack being the defaultVale
        if(theme.equals("themeChoco")){
            setTheme(R.style.AppThemeChoco);
        } else if(theme.equals("themeGray")){
            setTheme(R.style.AppThemeGray);
        } else if(theme.equals("themePink")){
            setTheme(R.style.AppThemePink);
        } else if(theme.equals("themeBlack")){
            setTheme(R.style.AppThemeBlack);
        }

        //Lock the screen orientation to LANDSCAPE for large screens
        if ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_for_remotepager);

        //Checks for the consumer IR feature which is the key feature for the app
        PackageManager packageManager = getApplicationContext().getPackageManager();
        // Only the platform feature flag is consulted; this activity has no other IR check.
        hasIrEmitter = packageManager.hasSystemFeature(PackageManager.FEATURE_CONSUMER_IR);

        SharedPreferences preferences = getSharedPreferences("noAds_KEY_SP",0);
        noAdsFlag = preferences.getInt("noAds_KEY",0);
        exitInterstitialAd = new InterstitialAd(this);
        // Defining the interstitial ad unit id
        exitInterstitialAd.setAdUnitId(getString(R.string.interstitial_ad_exit_unit_id));
        AdRequest adRequest = new AdRequest.Builder().build();
        exitInterstitialAd.loadAd(adRequest);
        // The close listener starts a new load, so the exit ad can be shown again later.
        exitInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                AdRequest exitAdRequest = new AdRequest.Builder().build();
                exitInterstitialAd.loadAd(exitAdRequest);
            }
        });
        if(noAdsFlag==0){//Ads are loaded only when ad-free mode is off
            interstitialAd = new InterstitialAd(this);
            // Defining the interstitial ad unit id
            interstitialAd.setAdUnitId(getString(R.string.interstitial_ad_show_unit_id));
            loadInterstitialAd();
            interstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    loadInterstitialAd();
                }
            });

            AdView adView = (AdView)findViewById(R.id.adView);
            AdRequest adRequest1 = new AdRequest.Builder().build();
            adView.loadAd(adRequest1);
        } else if(noAdsFlag==1){
            LinearLayout adLinearLayout = (LinearLayout)findViewById(R.id.adViewLayout);
            adLinearLayout.removeView(findViewById(R.id.adView));
        }

        tabLayout = (TabLayout) findViewById(R.id.layoutTabs);
        tabLayout.addTab(tabLayout.newTab().setText("CCE Generic"));
        tabLayout.addTab(tabLayout.newTab().setText("CCE 0"));
        tabLayout.setTabGravity(TabLayout.GRAVITY_CENTER);
        final ViewPager viewPager = (ViewPager) findViewById(R.id.pager);
        // The count is read after both addTab calls, so the adapter is told 2.
        pagerAdapter = new RemotePagerAdapter(getSupportFragmentManager(), tabLayout.getTabCount());
        viewPager.setAdapter(pagerAdapter);
        // Swipes update the selected tab through this listener, while the tab listener below moves
        // the pager on taps, which keeps the two in step.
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
