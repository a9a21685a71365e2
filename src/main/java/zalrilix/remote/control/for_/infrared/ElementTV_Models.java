/*
 * Shows a two-tab model picker. onCreate applies the saved theme and sets up the interstitials.
 * Depending on the stored purchase flag, it either loads the banner or removes it from its layout.
 * It then binds a TabLayout to a ViewPager whose ElementPagerAdapter receives the tab count. Tab
 * taps move the pager and swipes move the tab indicator through the two listeners. onBackPressed
 * uses hasIrEmitter and noAdsState to pick which interstitial, if any, to show before finishing.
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
import com.google.android.gms.ads.InterstitialAd;

public class ElementTV_Models extends AppCompatActivity {
    int selectedTab = 0;

    InterstitialAd
            exitAd,
            launchAd;
    /**
     * Taken only from FEATURE_CONSUMER_IR; here it only chooses the interstitial on back press.
     */
    Boolean hasIrEmitter;
    int noAdsState;
    private TabLayout tabLayout;
    ElementPagerAdapter pagerAdapter;

    private void showExitAd() {
        if (exitAd.isLoaded()) {
            exitAd.show();
        }
    }

    private void loadExitAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        exitAd.loadAd(adRequest);
    }

    private void showLaunchAd() {
        if (launchAd.isLoaded()) {
            launchAd.show();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // exitAd is created only when noAdsState was 0 in onCreate, and this branch requires the
        // same condition, so showExitAd never runs with the field unset. Without an emitter the
        // launch ad is shown even after a purchase.
        if (noAdsState == 0 && hasIrEmitter) {
            showExitAd();
        } else if (!hasIrEmitter) {
            showLaunchAd();
        }

        finish();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // A missing selected_theme reads as themeBlack, and an unknown value sets no theme.
        // setTheme runs before super.onCreate and setContentView so the layout inflates with the
        // chosen style.
        final SharedPreferences selectedTheme = getSharedPreferences("SelectThemePrefsFile", Context.MODE_PRIVATE);
        if (selectedTheme.getString("selected_theme", "themeBlack").equals("themeChoco")) {
            setTheme(R.style.themeChoco);
        } else if (selectedTheme.getString("selected_theme", "themeBlack").equals("themeGray")) {
            setTheme(R.style.themeGrey);
        } else if (selectedTheme.getString("selected_theme", "themeBlack").equals("themePink")) {
            setTheme(R.style.themePinky);
        } else if (selectedTheme.getString("selected_theme", "themeBlack").equals("themeBlack")) {
            setTheme(R.style.themeBlack);
        }

        //Если экран размера large - форсируем landscape
        if ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)
                == Configuration.SCREENLAYOUT_SIZE_LARGE) {
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.element_tv_models);

        hasIrEmitter = getApplicationContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CONSUMER_IR);

        //Проверим, покупал ли пользователь вариант с отсутствием рекламы
        SharedPreferences noAdsKeyFile = getSharedPreferences("noAds_KEY_SP", Context.MODE_PRIVATE);
        noAdsState = noAdsKeyFile.getInt("noAds_KEY", 0);

        launchAd = new InterstitialAd(this);
        launchAd.setAdUnitId(getString(R.string.launch_ad_unit_id));
        AdRequest adRequest0 = new AdRequest.Builder().build();
        launchAd.loadAd(adRequest0);
        // Reloads after each close so a later back press finds a loaded ad.
        launchAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                launchAd.loadAd(new AdRequest.Builder().build());
            }
        });

        // Only 0 creates the exit ad and loads the banner, and only 1 removes the banner view. Any
        // other value leaves the banner in the layout unloaded and exitAd null.
        if (noAdsState == 0) {
//Окно при выходе из приложения
            exitAd = new InterstitialAd(this);
            exitAd.setAdUnitId(getString(R.string.exit_ad_unit_id));
            loadExitAd();
            exitAd.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    loadExitAd();
                }
            });

//Закачка и показ баннера. НЕ удалять

            AdView bannerView = (AdView) findViewById(R.id.banner_ad_view);
            AdRequest adRequest = new AdRequest.Builder().build();
            bannerView.loadAd(adRequest);
        } else if (noAdsState == 1) {
            LinearLayout linLayout = (LinearLayout) findViewById(R.id.LayoutForBanner);
            linLayout.removeView(findViewById(R.id.banner_ad_view));
        }

        tabLayout = (TabLayout) findViewById(R.id.tabs);
        tabLayout.addTab(tabLayout.newTab().setText("Element_FLX_O"));
        tabLayout.addTab(tabLayout.newTab().setText("Element_FLX_E"));
        tabLayout.setTabGravity(TabLayout.GRAVITY_CENTER);
        final ViewPager viewPager = (ViewPager) findViewById(R.id.pager);
        // The count is read after both tabs were added, so the adapter receives 2.
        pagerAdapter = new ElementPagerAdapter
                (getSupportFragmentManager(), tabLayout.getTabCount());
        viewPager.setAdapter(pagerAdapter);
        // The page listener keeps the tab indicator in step with swipes, and the tab listener
        // moves the pager on taps; unselect and reselect need no action.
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
