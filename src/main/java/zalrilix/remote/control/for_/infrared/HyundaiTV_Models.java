/*
 * Builds a three-tab screen backed by RemoteTabsAdapter, after applying a saved theme and locking
 * large screens to landscape. onCreate reads the no-ads preference into adsDisabled and the
 * consumer IR feature into hasIrBlaster, and onBackPressed combines them to show either the
 * regular interstitial or the exit ad before finishing. The exit ad is loaded on every start and
 * reloads itself after closing. The interstitial and the banner exist only when adsDisabled is 0,
 * so interstitialAd stays null otherwise. Tabs and pager pages follow each other by index, 0 to 2.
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

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class HyundaiTV_Models extends AppCompatActivity {

	private TabLayout	tabLayout;
	RemoteTabsAdapter	pagerAdapter;
	int					pageIndex	= 0;
	/**
	 * Boxed Boolean filled in onCreate; unboxing in onBackPressed throws if it is still null.
	 */
	Boolean				hasIrBlaster;
	/**
	 * Null unless adsDisabled was 0 in onCreate, the same condition that gates showInterstitial.
	 */
	InterstitialAd		interstitialAd;
	InterstitialAd		exitAd;

	/**
	 * Value of "noAds_KEY", default 0: 0 turns all ads on, 1 removes the banner, and any other
	 * value skips both setup branches.
	 */
	int					adsDisabled;

	private void showInterstitial() {
		if (interstitialAd.isLoaded()) {
			interstitialAd.show();
		}
	}

	private void loadInterstitial() {
		AdRequest adRequest = new AdRequest.Builder().build();
		interstitialAd.loadAd(adRequest);
	}

	private void showExitAd() {
		if (exitAd.isLoaded()) {
			exitAd.show();
		}
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// The interstitial needs ads on and an IR emitter, and that condition guarantees it was
		// created. A device without an emitter gets the exit ad even when adsDisabled is nonzero,
		// and an emitter with ads off shows nothing.
		if (adsDisabled == 0 && hasIrBlaster) {
			showInterstitial();
		}
		else {
			if (!hasIrBlaster) {
				showExitAd();
			}
		}
		// Runs on every path, whether or not an ad was ready.
		finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Apply the theme chosen by the user
		SharedPreferences settings = getSharedPreferences("SelectThemePrefsFile", 0);
		// A missing preference falls back to "themeBlack". A value matching none of the four
		// leaves the declared theme in place. setTheme precedes super.onCreate and setContentView
		// so the inflated views use it.
		if (settings.getString("selected_theme", "themeBlack").equals("themeChoco")) {
			setTheme(R.style.Theme_DeviceDefault_Light_ThemeChoco);
		}
		else
			if (settings.getString("selected_theme", "themeBlack").equals("themeGray")) {
				setTheme(R.style.Theme_DeviceDefault_Light_ThemeGray);
			}
			else
				if (settings.getString("selected_theme", "themeBlack").equals("themePink")) {
					setTheme(R.style.Theme_DeviceDefault_Light_ThemePink);
				}
				else
					if (settings.getString("selected_theme", "themeBlack").equals("themeBlack")) {
						setTheme(R.style.Theme_DeviceDefault_Light_ThemeBlack);
					}
		// Large screens are locked to landscape
		if ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE) {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		}
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_remote_tabs);
		hasIrBlaster = getApplicationContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CONSUMER_IR);
		SharedPreferences settingsAds = getSharedPreferences("noAds_KEY_SP", 0);
		adsDisabled = settingsAds.getInt("noAds_KEY", 0);
		exitAd = new InterstitialAd(this);
		exitAd.setAdUnitId(getString(R.string.interstial_ad_id_exit));
		AdRequest adRequest = new AdRequest.Builder().build();
		exitAd.loadAd(adRequest);
		// Whenever this listener fires, the exit ad is reloaded.
		exitAd.setAdListener(new AdListener() {

					@Override
					public void onAdClosed() {
						// A new AdRequest is built on each close; the interstitial's reload is
						// handled by its own listener below.
						exitAd.loadAd(new AdRequest.Builder().build());
					}
				});
		if (adsDisabled == 0) {
			interstitialAd = new InterstitialAd(this);
			interstitialAd.setAdUnitId(getString(R.string.interstitial_ad_id));
			loadInterstitial();
			interstitialAd.setAdListener(new AdListener() {

						@Override
						public void onAdClosed() {
							// Reloads after each close, because showInterstitial shows nothing
							// unless isLoaded returns true.
							loadInterstitial();
						}
					});
			// Banner ad
			AdView adView = (AdView) findViewById(R.id.adView);
			AdRequest adRequest2 = new AdRequest.Builder().build();
			adView.loadAd(adRequest2);
		}
		else if (adsDisabled == 1) {
			// Ads disabled: drop the banner from the layout
			LinearLayout container = (LinearLayout) findViewById(R.id.layout_rm_remote_tabs);
			View banner = (View) findViewById(R.id.adView);
			// Only adsDisabled == 1 detaches the banner; other nonzero values keep it in the
			// layout without loading it.
			container.removeView(banner);
		}
		tabLayout = (TabLayout) findViewById(R.id.tab_layout);
		tabLayout.addTab(tabLayout.newTab().setText("Hyundai-Generic"));
		tabLayout.addTab(tabLayout.newTab().setText("Hyundai-1"));
		tabLayout.addTab(tabLayout.newTab().setText("Hyundai-2"));
		tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
		final ViewPager viewPager = (ViewPager) findViewById(R.id.pager);
		// The tab count, 3, sizes the adapter, so a new tab needs a page at its index in the
		// adapter.
		pagerAdapter = new RemoteTabsAdapter(getSupportFragmentManager(), tabLayout.getTabCount());
		viewPager.setAdapter(pagerAdapter);
		// Keep tabs and pages in sync
		viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
		tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {

					@Override
					public void onTabSelected(TabLayout.Tab tab) {
						// Tapping a tab moves the pager to that index, e.g. "Hyundai-2" at
						// position 2 shows page 2; swipes update the tab through the page-change
						// listener above.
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
