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

public class SylvaniaTV_Models extends AppCompatActivity {

    private TabLayout tabLayout;
    int noAds;
    Boolean hasConsumerIr;
    RemotePagerAdapter22 pagerAdapter;
    int pressCount = 0;
    InterstitialAd interstitialAd;
    InterstitialAd exitAd;


    private void showInterstitialAd(){

        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        }

    }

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
        if(screenSize ==Configuration.SCREENLAYOUT_SIZE_LARGE){
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_changing_fragments);

        hasConsumerIr = this.getApplicationContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CONSUMER_IR);

        SharedPreferences uPref = getSharedPreferences("noAds_KEY_SP",0);
        noAds = uPref.getInt("noAds_KEY", 0);

        exitAd = new InterstitialAd(this);
        exitAd.setAdUnitId(getString(R.string.exit_interstitial_ad_unit_id));
        AdRequest adRequest3 = new AdRequest.Builder().build();

        exitAd.loadAd(adRequest3);
        exitAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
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
        tabLayout.addTab(tabLayout.newTab().setText("\u0003"));
        tabLayout.addTab(tabLayout.newTab().setText("TV-0150"));
        tabLayout.addTab(tabLayout.newTab().setText("STR-2127S"));
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);

        final ViewPager viewPager = (ViewPager) findViewById(R.id.pager);
        pagerAdapter = new RemotePagerAdapter22(getSupportFragmentManager(), tabLayout.getTabCount());
        viewPager.setAdapter(pagerAdapter);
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
