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

public class CobyTV_Models extends AppCompatActivity {
    private TabLayout tabLayout;
    RemotePagerAdapter2 pagerAdapter;
    int currentIndex = 0;
    InterstitialAd adInterstitial;
    InterstitialAd remoteInterstitialAd;
    int noAdsState;
    Boolean hasIrBlaster;

    private void showInterstitialAd() {
        // Only reached when noAdsState is 0, the one case where adInterstitial is created in
        // onCreate; calling it in any other state would dereference null.
        if (adInterstitial.isLoaded()) {
            adInterstitial.show();
        }
    }

    private void loadAdRequest() {
        // The full-screen interstitial only exists when ads are enabled
        if (adInterstitial == null) {
            // adInterstitial stays null when the stored no-ads state is not 0, so the listener on
            // the remote interstitial can still call this without failing.
            return;
        }
        AdRequest adRequest = new AdRequest.Builder().build();
        adInterstitial.loadAd(adRequest);
    }

    private void showRemoteInterstitial() {
        // remoteInterstitialAd is created for every ad state, so this needs no null check.
        if (remoteInterstitialAd.isLoaded()) {
            remoteInterstitialAd.show();
        }
    }

    //Override onBackPressed method to show the interstitial while leaving the activity
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // hasIrBlaster is a Boolean that is unboxed here; it is set in onCreate, so this relies on
        // onCreate having run. With no-ads bought and an IR emitter present, neither ad is shown.
        if (noAdsState == 0 && hasIrBlaster) {
            //Show the interstitial ad after pressing the back button
            showInterstitialAd();
        } else if (!hasIrBlaster) {
            //Devices without an IR emitter get the remote interstitial after pressing the back button
            showRemoteInterstitial();
        }
        //Close the activity
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme must be applied before super.onCreate and setContentView so the inflated views
        // pick it up. An unknown stored value matches no branch and leaves the theme declared for
        // the activity.
        SharedPreferences sharedPrefs = getSharedPreferences("SelectThemePrefsFile", MODE_PRIVATE);
        if (sharedPrefs.getString("selected_theme", "themeBlack").equals("themeChoco")) {
            this.setTheme(R.style.RemoteTheme1);
        } else if (sharedPrefs.getString("selected_theme", "themeBlack").equals("themeGray")) {
            this.setTheme(R.style.RemoteTheme2);
        } else if (sharedPrefs.getString("selected_theme", "themeBlack").equals("themePink")) {
            this.setTheme(R.style.RemoteTheme3);
        } else if (sharedPrefs.getString("selected_theme", "themeBlack").equals("themeBlack")) {
            this.setTheme(R.style.RemoteTheme);
        }

        // Check if the user's device has a large screen
        if ((getResources().getConfiguration().screenLayout
                & Configuration.SCREENLAYOUT_SIZE_MASK)
                == Configuration.SCREENLAYOUT_SIZE_LARGE) {
            // Force landscape orientation on large screens
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
        // The theme and orientation requests above have to come before this call.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coby_models);

        //Check if the user's device have IR emitter
        hasIrBlaster = getApplicationContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CONSUMER_IR);

        SharedPreferences noAdsSp = getSharedPreferences("noAds_KEY_SP", MODE_PRIVATE);
        // A missing key reads as 0, so ads are on until the plan is recorded as 1. Any other value
        // neither loads the banner nor removes it.
        noAdsState = noAdsSp.getInt("noAds_KEY", 0);

        //Initialize the ads. Initialize a new interstitial ad and prepare it to show when the remote pops out.
        remoteInterstitialAd = new InterstitialAd(this);
        remoteInterstitialAd.setAdUnitId(getString(R.string.rc_Interstitial_id));
        AdRequest adRequest2 = new AdRequest.Builder().build();
        // This loads no matter what the no-ads state is, because devices without an IR emitter are
        // shown this ad on back press.
        remoteInterstitialAd.loadAd(adRequest2);
        remoteInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                loadAdRequest();
            }
        });

        //Show the ad based on the buy no-ads choice
        if (noAdsState == 0) {
            //The user has not subscribed to the no-ads plan. Show the ads...
            adInterstitial = new InterstitialAd(this);
            // Created only in the ads-enabled branch; this is what makes adInterstitial null
            // otherwise.
            adInterstitial.setAdUnitId(getString(R.string.interstitial_full_screen));

            // Load ads into Interstitial Ad
            loadAdRequest();
            adInterstitial.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    //Prepare the next ad
                    loadAdRequest();
                }
            });

            //Load ads into banner ad and display the banner ads
            ((AdView) findViewById(R.id.adView)).loadAd(new AdRequest.Builder().build());
        } else if (noAdsState == 1) {
            //The user has bought the no-ads plan: remove the banner
            ((LinearLayout) findViewById(R.id.coby_tv_models_activity)).removeView(findViewById(R.id.adView));
        }

        //Create the tab-layout and add 4 tabs to it. Each tab contains a brand name string
        tabLayout = (TabLayout) findViewById(R.id.tab_layout);
        // Set the tabs:
        tabLayout.addTab(tabLayout.newTab().setText("Coby-Generic"));
        // The order of these tabs sets the page positions the pager adapter is built for.
        tabLayout.addTab(tabLayout.newTab().setText("Coby-1"));
        tabLayout.addTab(tabLayout.newTab().setText("Coby-2"));
        tabLayout.addTab(tabLayout.newTab().setText("Coby-3"));
        // Each tab gets an equal space in the tab-layout header
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        final ViewPager viewPager = (ViewPager) findViewById(R.id.pager);
        //Instantiate the tab fragments from the fragment adapter
        pagerAdapter = new RemotePagerAdapter2(getSupportFragmentManager(), tabLayout.getTabCount());
        //Bind the pager adapter to the pager
        viewPager.setAdapter(pagerAdapter);
        //Bind the view pager to the tab layout so that when one is scrolled or selected, the other one will do it as well
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        //Implement the method when a tab is selected
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                //Setting the current item in the view pager to the selected tab position
                viewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab sTab) {

            }
        });
    }
}
