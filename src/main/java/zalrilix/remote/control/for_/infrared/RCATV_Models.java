/*
 * Shows the RCA model list as six tabs, each linked to a page of a ViewPager whose pages come from
 * TabPagerAdapter. onCreate applies the saved theme and orientation the same way ProscanTV does,
 * then sets up ads by noAdsFlag: 0 creates the exit interstitial and loads the banner, and 1
 * removes the banner view. Tab selection and page swipes are linked both ways, so either one moves
 * the other. onBackPressed shows an exit or no-emitter interstitial before finishing.
 */
package zalrilix.remote.control.for_.infrared;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class RCATV_Models extends AppCompatActivity{
	private TabLayout tabLayout;
	/**
	 * Receives the tab count, six at creation, from onCreate.
	 */
	TabPagerAdapter pagerAdapter;
	/**
	 * Only used to choose between the exit and no-emitter interstitials; this screen sends no IR
	 * itself.
	 */
	Boolean hasIrEmitter;
	int pressCount = 0;
	/**
	 * Null unless noAdsFlag was 0 at creation; onBackPressed calls showExitAd only in that case,
	 * so it is never dereferenced while null.
	 */
	com.google.android.gms.ads.InterstitialAd exitAd;
	com.google.android.gms.ads.InterstitialAd nonIrAd;
	int noAdsFlag;

	private void showExitAd() {
		if (exitAd.isLoaded()) {
			exitAd.show();
		}
	}
	private void loadExitAd() {
		// Request screenAd.
		com.google.android.gms.ads.AdRequest adRequest =
				new com.google.android.gms.ads.AdRequest.Builder()
						.build();
		exitAd.loadAd(adRequest);
	}
	private void showNonIrAd() {
		if (nonIrAd.isLoaded()) {
			nonIrAd.show();
		}
	}
	private void loadNonIrAd() {
		// Request screenAd.
		com.google.android.gms.ads.AdRequest adRequest =
				new com.google.android.gms.ads.AdRequest.Builder()
						.build();
		nonIrAd.loadAd(adRequest);
	}

	@Override
	public void onBackPressed()
	{
		super.onBackPressed();
		if (noAdsFlag == 0 && hasIrEmitter) {
			showExitAd();
		}
		else if(!hasIrEmitter) {
			showNonIrAd();
		}
		finish();
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		SharedPreferences prefs = getSharedPreferences("SelectThemePrefsFile", Context.MODE_PRIVATE);
		if (prefs.getString("selected_theme", "themeBlack").equals("themeChoco"))  {
			setTheme(R.style.AppThemeChoco);
		}
		else if (prefs.getString("selected_theme", "themeBlack").equals("themeGray"))  {
			setTheme(R.style.AppThemeGray);
		}
		else if (prefs.getString("selected_theme", "themeBlack").equals("themePink"))  {
			setTheme(R.style.AppThemePink);
		}
		else if (prefs.getString("selected_theme", "themeBlack").equals("themeBlack"))  {
			setTheme(R.style.AppThemeBlack);
		}
		if ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE) {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		}
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_rcatv__models);
		hasIrEmitter = getApplicationContext().getPackageManager().hasSystemFeature("android.hardware.consumerir");
		SharedPreferences noAdsPrefs = getSharedPreferences("noAds_KEY_SP", Context.MODE_PRIVATE);
		noAdsFlag = noAdsPrefs.getInt("noAds_KEY", 0);
		nonIrAd = new com.google.android.gms.ads.InterstitialAd(this);
		nonIrAd.setAdUnitId(getString(R.string.ad_unit_id_non_ir_device));
		com.google.android.gms.ads.AdRequest adRequestNonIrAd =
				new com.google.android.gms.ads.AdRequest.Builder()
						.build();
		nonIrAd.loadAd(adRequestNonIrAd);
		nonIrAd.setAdListener(new com.google.android.gms.ads.AdListener() {
			@Override
			public void onAdClosed() {
				loadNonIrAd();
			}
		});
		// Values other than 0 and 1 take neither branch: the banner stays in the layout but is
		// never loaded, and no exit ad is created.
		if (noAdsFlag == 0) {
			exitAd = new com.google.android.gms.ads.InterstitialAd(this);
			exitAd.setAdUnitId(getString(R.string.ad_unit_id_fullscreen));
			loadExitAd();
			exitAd.setAdListener(new com.google.android.gms.ads.AdListener() {
				@Override
				public void onAdClosed() {
					loadExitAd();
				}
			});
			AdView adView = (AdView) findViewById(R.id.adView);
			AdRequest adRequest = new AdRequest.Builder()
					.build();
			// Start loading the ad in the background.
			adView.loadAd(adRequest);
		}
		else if (noAdsFlag == 1) {
			// The banner is removed from its parent layout entirely, so it takes no space instead
			// of leaving an empty slot.
			LinearLayout linearLayout = (LinearLayout)findViewById(R.id.linearLayout_adFragment);
			View adViewDeleted = findViewById(R.id.adView);
			linearLayout.removeView(adViewDeleted);
		}
		tabLayout = (TabLayout) findViewById(R.id.tabLayout);
		tabLayout.addTab(tabLayout.newTab().setText("RCA-Generic"));
		tabLayout.addTab(tabLayout.newTab().setText("RCA-TV"));
		tabLayout.addTab(tabLayout.newTab().setText("RCA-DTV"));
		tabLayout.addTab(tabLayout.newTab().setText("RCA-42PA30RQ"));
		tabLayout.addTab(tabLayout.newTab().setText("RCA-RLDED3258A-B"));
		tabLayout.addTab(tabLayout.newTab().setText("RCA-RLDED3258A-C"));
		tabLayout.setTabGravity(TabLayout.GRAVITY_CENTER);
		final ViewPager viewPager = (ViewPager) findViewById(R.id.pager);
		// The adapter is sized from the tab count, so adding a tab above also changes the page
		// count it receives.
		pagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), tabLayout.getTabCount());
		viewPager.setAdapter(pagerAdapter);
		viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
		// Tab taps move the pager, and the TabLayoutOnPageChangeListener added above covers the
		// other direction, which keeps both in step.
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
