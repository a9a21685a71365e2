/*
 * Lists NEC TV remote models as five tabs, each a page supplied by RemotePagerAdapter14 through a
 * ViewPager. onCreate applies the saved theme before super.onCreate, reads the consumer-IR feature
 * and the no-ads flag, sets up the ads, then builds the tabs and links them to the pager. The exit
 * interstitial and the banner exist only when noAdsFlag is 0, while the non-IR interstitial always
 * loads; onBackPressed chooses between them from hasIrEmitter and the flag.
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

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.AdRequest;

public class NECTV_Models extends AppCompatActivity {

    /**
     * Built with the tab count, so it is given five pages.
     */
    RemotePagerAdapter14 pagerAdapter;
    /**
     * Comes only from the consumer-IR feature check and is used only to pick the interstitial on
     * exit.
     */
    Boolean hasIrEmitter;

    com.google.android.gms.ads.InterstitialAd nonIrInterstitial;
    com.google.android.gms.ads.InterstitialAd exitInterstitial;
    /**
     * Defaults to 0 when unset; only 0 creates the exit interstitial and loads the banner.
     */
    int noAdsFlag;

    int savedIndex = 0;

    private TabLayout tabLayout;

    /**
     * Relies on exitInterstitial, which onCreate creates only for flag 0; onBackPressed checks
     * that flag before calling this.
     */
    private void showExitInterstitial() {
        if (exitInterstitial.isLoaded()) {
            exitInterstitial.show();
        }
    }

    private void loadExitInterstitial(){
        AdRequest adRequest = new AdRequest.Builder().build();
        exitInterstitial.loadAd(adRequest);
    }

    private void showNonIrInterstitial(){
        if (nonIrInterstitial.isLoaded()) {
            nonIrInterstitial.show();
        }
    }


    /**
     * The activity is finished by super.onBackPressed before any ad shows. No emitter means the
     * non-IR ad regardless of the flag; an emitter means the exit ad, and only with flag 0.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if(noAdsFlag == 0 && hasIrEmitter) {
            showExitInterstitial();
        }else if(!hasIrEmitter){
            showNonIrInterstitial();
        }
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Read before super.onCreate so setTheme takes effect for the inflated layout; an unknown
        // stored value applies no theme.
        SharedPreferences sharedPreferences = getSharedPreferences("SelectThemePrefsFile", MODE_PRIVATE);

        if (sharedPreferences.getString("selected_theme", "themeBlack").equals("themeChoco")) {
            setTheme(R.style.chocoTheme);

        } else if (sharedPreferences.getString("selected_theme", "themeBlack").equals("themeGray")) {
            setTheme(R.style.grayTheme);

        } else if (sharedPreferences.getString("selected_theme", "themeBlack").equals("themePink")) {
            setTheme(R.style.pinkTheme);

        } else if (sharedPreferences.getString("selected_theme", "themeBlack").equals("themeBlack")) {
            setTheme(R.style.blackTheme);

        }
        // Landscape is forced for the LARGE size class only.
        if((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)==Configuration.SCREENLAYOUT_SIZE_LARGE){
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tabs);

        hasIrEmitter = getApplicationContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CONSUMER_IR);
        SharedPreferences noAds = getSharedPreferences("noAds_KEY_SP", MODE_PRIVATE);
        noAdsFlag = noAds.getInt("noAds_KEY", 0);

        nonIrInterstitial = new com.google.android.gms.ads.InterstitialAd(this);
        nonIrInterstitial.setAdUnitId(getString(R.string.non_ir_device));
        AdRequest adRequest = new AdRequest.Builder().build();
        nonIrInterstitial.loadAd(adRequest);

        // The listener's onAdClosed() asks for a fresh ad each time it fires, so later exits can show the
        // non-IR interstitial again.
        nonIrInterstitial.setAdListener(new com.google.android.gms.ads.AdListener() {
            @Override
            public void onAdClosed() {
                nonIrInterstitial.loadAd(new AdRequest.Builder().build());
            }
        });

        // A flag of 1 removes the banner view; values other than 0 and 1 leave it in place,
        // unloaded, with no exit interstitial.
        if(noAdsFlag == 0) {
            exitInterstitial = new com.google.android.gms.ads.InterstitialAd(this);
            exitInterstitial.setAdUnitId(getString(R.string.interstitial_for_exit));
            loadExitInterstitial();
            exitInterstitial.setAdListener(new com.google.android.gms.ads.AdListener() {
                @Override
                public void onAdClosed() {
                    loadExitInterstitial();
                }
            });

            AdView adView = (AdView) findViewById(R.id.adView11);
            adView.loadAd(new AdRequest.Builder().build());
        } else if(noAdsFlag == 1){
            LinearLayout layout = (LinearLayout) findViewById(R.id.tabLinear);
            View child = findViewById(R.id.adView11);
            layout.removeView(child);
        }

        tabLayout = (TabLayout) findViewById(R.id.tabs);

        // Five tabs are added, and their count becomes the adapter's page count, so tabs and pages
        // must change together.
        tabLayout.addTab(tabLayout.newTab()
                .setText("NEC-1"));
        tabLayout.addTab(tabLayout.newTab()
                .setText("NEC-2"));
        tabLayout.addTab(tabLayout.newTab()
                .setText("NEC-3"));
        tabLayout.addTab(tabLayout.newTab()
                .setText("NEC-4"));
        tabLayout.addTab(tabLayout.newTab()
                .setText("NEC-5"));
        tabLayout.setTabGravity(TabLayout.GRAVITY_CENTER);

        final ViewPager viewPager = (ViewPager) findViewById(R.id.pager);
        pagerAdapter =
                new RemotePagerAdapter14(getSupportFragmentManager(), tabLayout.getTabCount());
        viewPager.setAdapter(pagerAdapter);
        // Keeps the tab strip in step with swipes; onTabSelected below does the reverse by moving
        // the pager.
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
