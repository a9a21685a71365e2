/*
 * Shows a themed screen with three tabs tied to a swipeable pager, plus AdMob banner and
 * interstitial ads. onCreate reads the saved theme and the no-ads flag from shared preferences and
 * applies the theme before inflating the layout. It then loads the ads the flag allows and builds
 * the tabs and pager. The IR feature check and the flag are stored in fields, and onBackPressed
 * uses them to pick which interstitial, if any, appears as the screen closes.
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

public class AudiovoxTV_Models extends AppCompatActivity {
    private TabLayout tabLayout;
    ButtonSectionPagerAdapter adapter;
    int counter = 0;
    Boolean hasConsumerIr;
    /**
     * Read once in onCreate. 0 loads the banner and creates the primary interstitial, and 1
     * removes the banner view. Any other value does neither, so the banner stays in the layout
     * unloaded.
     */
    int noAdsFlag;

    /**
     * primaryAd is created only when noAdsFlag is 0, while secondaryAd is created on every
     * onCreate.
     */
    InterstitialAd
            primaryAd,
            secondaryAd;

    /**
     * If loading has not finished, this does nothing and no ad appears.
     */
    private void showPrimaryAd() {
        if (primaryAd.isLoaded()) {
            primaryAd.show();
        }
    }

    private void loadPrimaryAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        primaryAd.loadAd(adRequest);
    }

    private void showSecondaryAd() {
        if (secondaryAd.isLoaded()) {
            secondaryAd.show();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

        // Testing noAdsFlag first keeps showPrimaryAd away from primaryAd when it was never
        // created. Without the IR feature the secondary ad is tried whatever the flag says. With
        // IR present and ads off, nothing is shown.
        if (noAdsFlag == 0 && hasConsumerIr) {
            showPrimaryAd();
        } else if (!hasConsumerIr) showSecondaryAd();

        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // A missing preference falls back to themeBlack, and a stored value matching no branch
        // leaves the manifest theme in place. setTheme has to run before super.onCreate and
        // setContentView so the inflated views use it.
        SharedPreferences selectedTheme = getSharedPreferences("SelectThemePrefsFile", 0);

        if (selectedTheme.getString("selected_theme", "themeBlack").equals("themeChoco")) {
            this.setTheme(R.style.AppThemeChoco);
        } else if (selectedTheme.getString("selected_theme", "themeBlack").equals("themeGray")) {
            this.setTheme(R.style.AppThemeGray);
        } else if (selectedTheme.getString("selected_theme", "themeBlack").equals("themePink")) {
            this.setTheme(R.style.AppThemePink);
        } else if (selectedTheme.getString("selected_theme", "themeBlack").equals("themeBlack")) {
            this.setTheme(R.style.AppThemeBlack);
        }

        // The mask keeps only the size bits, and the equality test matches SIZE_LARGE alone, so
        // xlarge screens are not forced to landscape.
        final int screenLayout = getResources().getConfiguration().screenLayout;

        //Landscape on large screens
        if ((screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }

        super.onCreate(savedInstanceState);
        setContentView(R.layout.models_viewpager);

        hasConsumerIr = getApplicationContext()
                .getPackageManager()
                .hasSystemFeature(PackageManager.FEATURE_CONSUMER_IR);

        SharedPreferences noAds_KEY_SP = getSharedPreferences("noAds_KEY_SP", 0);
        noAdsFlag = noAds_KEY_SP.getInt("noAds_KEY", 0);

        secondaryAd = new InterstitialAd(this);
        secondaryAd.setAdUnitId(getString(R.string.secondAdUnitId));
        AdRequest adRequest = new AdRequest.Builder().build();
        secondaryAd.loadAd(adRequest);
        // A new request is made each time this ad is dismissed, so a later back press can find a
        // loaded one.
        secondaryAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                secondaryAd.loadAd(new AdRequest.Builder().build());
            }
        });

        if (noAdsFlag == 0) {
            primaryAd = new InterstitialAd(this);
            primaryAd.setAdUnitId(getString(R.string.firstAdUnitId));
            loadPrimaryAd();
            primaryAd.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    loadPrimaryAd();
                }
            });
            AdView mAdView = (AdView) findViewById(R.id.adView01);
            AdRequest adRequest2 = new AdRequest.Builder().build();
            mAdView.loadAd(adRequest2);
        } else if (noAdsFlag == 1) {
            // With ads turned off, the banner is taken out of its parent layout rather than
            // hidden.
            LinearLayout layout = (LinearLayout) findViewById(R.id.adsLayout);
            layout.removeView(findViewById(R.id.adView01));
        }

        tabLayout = (TabLayout) findViewById(R.id.tabs);
        tabLayout.addTab(tabLayout.newTab().setText("AudioVox-Generic"));
        tabLayout.addTab(tabLayout.newTab().setText("AudioVox-1"));
        tabLayout.addTab(tabLayout.newTab().setText("AudioVox-2"));
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);

        final ViewPager viewPager = (ViewPager) findViewById(R.id.pager);
        // The adapter takes the tab count, so every tab must be added before this point.
        adapter = new ButtonSectionPagerAdapter
                (getSupportFragmentManager(), tabLayout.getTabCount());

        viewPager.setAdapter(adapter);

        // Swipes move the selected tab through this listener, and the tab listener below moves the
        // pager on taps, keeping the two in step both ways.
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
