/*
 * Sets up a two-tab model picker, applying the saved theme and a landscape lock before the layout
 * is inflated. onCreate reads the theme and the stored noAds flag, checks for a consumer IR
 * emitter, and starts loading the interstitials and the banner. It then links a TabLayout and a
 * ViewPager so that each follows the other. onBackPressed uses hasIrBlaster and noAds, both set in
 * onCreate, to pick which loaded interstitial to show before the activity closes.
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

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class VioreTV_Models extends AppCompatActivity {
    private TabLayout tabLayout;
    SecondTabPagerAdapter pagerAdapter;

    /**
     * Boxed flag set once in onCreate from the consumer IR system feature; onBackPressed unboxes
     * it, so it must be set before any back press.
     */
    Boolean hasIrBlaster;


    int counter = 0;

    /**
     * Read from noAds_KEY in noAds_KEY_SP, defaulting to 0; 0 turns on the button interstitial and
     * the banner, while 1 removes the banner view.
     */
    int noAds;

    /**
     * Created only when noAds is 0, so it stays null otherwise; showInterstitialAd is reached only
     * under that same condition.
     */
    com.google.android.gms.ads.InterstitialAd interstitialAd;
    com.google.android.gms.ads.InterstitialAd backInterstitialAd;


    //shows the button ad if it has loaded
    private void showInterstitialAd(){
        // show() is skipped if loading has not finished, so a back press before the ad arrives
        // just closes the screen.
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        }
    }


    //method for loading the button ad
    private void loadAdRequest(){
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);
    }


    //shows the exit ad if it has loaded
    private void showExitAd(){
        if (backInterstitialAd.isLoaded()) {
            backInterstitialAd.show();
        }
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();

        // With no IR emitter the full interstitial is tried whatever noAds holds; with an emitter
        // and noAds other than 0 no ad is shown.
        if(noAds ==0 && hasIrBlaster){
            showInterstitialAd();
        }
        else if(hasIrBlaster == false){
            showExitAd();
        }

        finish();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // The same lookup is repeated in each branch; a stored value matching none of the four
        // names sets no theme here and keeps the activity's default.
        SharedPreferences settings = getSharedPreferences("SelectThemePrefsFile", 0);

        if(settings.getString("selected_theme", "themeBlack").equals("themeChoco")){
            this.setTheme(R.style.ThemeChoco);
        }
        else if(settings.getString("selected_theme", "themeBlack").equals("themeGray")){
            this.setTheme(R.style.ThemeGray);
        }
        else if(settings.getString("selected_theme", "themeBlack").equals("themePink")){
            this.setTheme(R.style.ThemePink);
        }
        else if(settings.getString("selected_theme", "themeBlack").equals("themeBlack")){
            this.setTheme(R.style.ThemeBlack);
        }


        // Only screens in the large size bucket are locked to landscape; small, normal and xlarge
        // screens keep the default orientation.
        if (((this.getResources().getConfiguration().screenLayout
                & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE)) {

            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }



        // setTheme has to run before super.onCreate and setContentView, otherwise the inflated
        // views would not use the chosen style.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vivo_tv__models);




        //you can check if the device has an IR blaster or not
        PackageManager packageManager = getApplicationContext().getPackageManager();
        hasIrBlaster = packageManager.hasSystemFeature(PackageManager.FEATURE_CONSUMER_IR);


        SharedPreferences settingsNoAds;
        settingsNoAds = getSharedPreferences("noAds_KEY_SP", MODE_PRIVATE);
        noAds = settingsNoAds.getInt("noAds_KEY", 0);


        //back interstitial ad
        backInterstitialAd = new com.google.android.gms.ads.InterstitialAd(this);
        backInterstitialAd.setAdUnitId(getString(R.string.adsInterstitialFull));

        AdRequest adRequest = new AdRequest.Builder().build();
        backInterstitialAd.loadAd(adRequest);

        // Reloads after each close so a later show has a fresh ad; the first load was started just
        // above.
        backInterstitialAd.setAdListener(new com.google.android.gms.ads.AdListener(){
            @Override
            public void onAdClosed() {
                backInterstitialAd.loadAd(new AdRequest.Builder().build());
            }
        });


        //bottom ad
        if (noAds == 0) {
            interstitialAd = new com.google.android.gms.ads.InterstitialAd(this);
            interstitialAd.setAdUnitId(getString(R.string.adsInterstitialButton));

            loadAdRequest();
            interstitialAd.setAdListener(new com.google.android.gms.ads.AdListener() {
                @Override
                public void onAdClosed() {
                    loadAdRequest();
                }
            });
            AdView mAdView = (AdView) findViewById(R.id.adView11);
            com.google.android.gms.ads.AdRequest adRequest1 = new AdRequest.Builder().build();
            mAdView.loadAd(adRequest1);
        }
        else if(noAds == 1){
            // A noAds value other than 0 or 1 neither loads the banner nor removes it.
            LinearLayout layout = (LinearLayout) findViewById(R.id.menu);
            layout.removeView(findViewById(R.id.adView11));
        }



        tabLayout = (TabLayout) findViewById(R.id.tab_layout);
        tabLayout.addTab(tabLayout.newTab().setText("Viore 08"));
        tabLayout.addTab(tabLayout.newTab().setText("Viore 15"));
        tabLayout.setTabGravity(TabLayout.GRAVITY_CENTER);

        final ViewPager viewPager = (ViewPager) findViewById(R.id.pager);


        // The adapter is built with the tab count, 2 here, so adding a tab above changes the count
        // it receives.
        pagerAdapter = new SecondTabPagerAdapter(getSupportFragmentManager(), tabLayout.getTabCount());
        viewPager.setAdapter(pagerAdapter);
        // Swipes move the tab indicator, and the listener below moves the pager when a tab is
        // tapped, which keeps both in step.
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
