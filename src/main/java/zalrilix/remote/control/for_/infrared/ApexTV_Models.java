/*
 * Shows Apex remote pages in a three-tab swipeable pager, with a saved color theme and AdMob ads.
 * onCreate sets the theme and, on large screens, landscape before inflating the layout, then
 * records whether the device has a consumer IR emitter and reads the no-ads flag. The primary
 * interstitial is always loaded; flag 0 also loads the secondary interstitial and the banner, and
 * flag 1 removes the banner. Back press combines that flag with the IR check to pick an
 * interstitial, then finishes the activity.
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

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;



public class ApexTV_Models extends AppCompatActivity {

    private TabLayout tabLayout;

    /* The pager adapter, which provides the pages to the view pager widget */
    RemoteSectionPagerAdapter pagerAdapter;

    /**
     * Comes from noAds_KEY: 0 loads both interstitials and the banner, 1 removes the banner and
     * leaves secondaryInterstitial null, other values skip both branches.
     */
    int adsDisabled;//0 - Show both, 1 - Show primary
    com.google.android.gms.ads.InterstitialAd primaryInterstitial;
    com.google.android.gms.ads.InterstitialAd secondaryInterstitial;
    /**
     * Holds the FEATURE_CONSUMER_IR result; back press uses it to pick an ad.
     */
    Boolean hasIrBlaster;



    @Override
    public void onBackPressed() {
        super.onBackPressed();

        // Flag 0 with an emitter shows the secondary ad, no emitter shows the primary ad whatever
        // the flag, and a nonzero flag with an emitter shows nothing.
        if( adsDisabled == 0 && hasIrBlaster ){
            showSecondaryInterstitial();
        }else if (!hasIrBlaster ){
            showPrimaryInterstitial();
        }

        finish();

    }


    int initialTab = 0;

    //We will first check which theme is to be applied
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // selected_theme defaults to themeBlack, mapped to AppTheme; an unmatched name leaves the
        // theme unchanged. It is applied before super.onCreate so the views inflate with it.
        SharedPreferences sp = getSharedPreferences("SelectThemePrefsFile",
                Context.MODE_PRIVATE);
        //Set the theme
        if((sp.getString("selected_theme", "themeBlack").equals("themeChoco"))) {
            setTheme(R.style.themeChoco);
        }
        else if((sp.getString("selected_theme", "themeBlack").equals("themeGray"))) {
            setTheme(R.style.themeGray);
        }
        else if((sp.getString("selected_theme", "themeBlack").equals("themePink"))) {
            setTheme(R.style.themePink);
        }
        else if((sp.getString("selected_theme", "themeBlack").equals("themeBlack"))) {
            setTheme(R.style.AppTheme);
        }
        // Change orientation from code
        if((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) ==
                Configuration.SCREENLAYOUT_SIZE_LARGE ) {
            // Requires an exact SCREENLAYOUT_SIZE_LARGE match, so xlarge and smaller screens keep
            // their usual orientation.
            setRequestedOrientation (ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_activity__section__pager);


        /* Check whether the device has a built-in IR emitter */
        hasIrBlaster = getApplicationContext().getPackageManager().hasSystemFeature(
                PackageManager.FEATURE_CONSUMER_IR);




        /*  ADMOB AND STUFFS
            ADS blocker */

        SharedPreferences prefs = getSharedPreferences("noAds_KEY_SP", Context.MODE_PRIVATE);
        // With no stored key the flag is 0 and every ad is set up.
        adsDisabled = prefs.getInt("noAds_KEY", 0); //0 is default value


        //Let's set the interstitial ads

            //Primary Interstitial Ad
            primaryInterstitial = new com.google.android.gms.ads.InterstitialAd(this);
            primaryInterstitial.setAdUnitId(getString(R.string.primary_interstitial_ad_unit_id));
            AdRequest adRequest = new AdRequest.Builder().build();
            primaryInterstitial.loadAd(adRequest);
            // Closing the primary ad runs reloadInterstitial, which loads a new secondary ad or
            // returns when there is none.
            primaryInterstitial.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    // Load the next interstitial.
                    reloadInterstitial();
                }
            });

                //Secondary Interstitial
                if (adsDisabled == 0) {
                    // Assigned before reloadInterstitial below, whose null check would otherwise
                    // skip this first load.
                    secondaryInterstitial = new com.google.android.gms.ads.InterstitialAd(this);
                    secondaryInterstitial.setAdUnitId(getString(R.string.secondary_interstitial_ad_unit_id));
                    reloadInterstitial();
                    secondaryInterstitial.setAdListener(new AdListener() {

                        @Override
                        public void onAdClosed() {
                            // Load the next interstitial.
                            reloadInterstitial();
                        }
                    });


                    //Now let the banner ads reload
                    AdView adView = (AdView) findViewById(R.id.adView);
                    AdRequest adRequest_ = new AdRequest.Builder().build();
                    adView.loadAd(adRequest_);

                }else if(adsDisabled == 1 ){
                //Hide the ads view
                LinearLayout adsLayout = (LinearLayout) findViewById(R.id.ads_layout);
                adsLayout.removeView(findViewById(R.id.adView));
                }



        // Instantiate a TabLayout and paging with viewpager widget
        tabLayout = (TabLayout) findViewById(R.id.tab_layout);
        tabLayout.addTab(tabLayout.newTab().setText("Apex-Generic"));
        tabLayout.addTab(tabLayout.newTab().setText("Apex-1"));
        tabLayout.addTab(tabLayout.newTab().setText("Apex-2"));

        // GRAVITY_FILL stretches the three tabs across the full width instead of centering them.
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);

        // Instantiate a ViewPager and a PagerAdapter.
        final ViewPager viewPager = (ViewPager) findViewById(R.id.section_pager);

        // Three tabs were added above, so the adapter gets a count of 3.
        pagerAdapter = new RemoteSectionPagerAdapter(getSupportFragmentManager(), tabLayout.getTabCount());
        viewPager.setAdapter(pagerAdapter);

        // The tab strip follows swipes here; the selection listener below makes tab taps change
        // the page.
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

    //Define reloadInterstitial() method
    private void reloadInterstitial() {
        // The secondary ad only exists when ads are not disabled
        if (secondaryInterstitial == null) {
            // Nonzero flags never create the secondary ad, so nothing is loaded.
            return;
        }
        AdRequest adRequest = new AdRequest.Builder().build();
        secondaryInterstitial.loadAd(adRequest);
    }

    private void showPrimaryInterstitial() {
        // Show the ad if it's ready
        if (primaryInterstitial.isLoaded()) {
            // Only a fully loaded ad is shown; one still loading is skipped.
            primaryInterstitial.show();
        }
    }

    private void showSecondaryInterstitial() {
        // Show the ad if it's ready
        if (secondaryInterstitial.isLoaded()) {
            // Called only when the flag is 0, the one case where onCreate built this ad.
            secondaryInterstitial.show();
        }
    }

}
