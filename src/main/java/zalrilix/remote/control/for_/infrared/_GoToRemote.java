/*
 * Shows a searchable list of brand names and opens a separate remote-control activity for
 * whichever name is tapped. Creation runs in a fixed order: the stored theme is applied first,
 * large screens are locked to landscape, the layout is inflated, and only then are the
 * theme-matched ad view and the list wired up. The list uses the static adapter owned by
 * _FirstScreen, so text typed into the search box filters that shared adapter object. A tap reads
 * the label from the adapter's current, possibly filtered, contents and compares it with fixed
 * strings to choose the target activity class. The IR-blaster flag found while setting up ads is
 * read again later when the user presses back.
 */
package zalrilix.remote.control.for_.infrared;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.NativeExpressAdView;

import zalrilix.remote.control.for_.lg.BBK;
import zalrilix.remote.control.for_.lg.BGH;
import zalrilix.remote.control.for_.lg.ILO_TV;

public class _GoToRemote extends Activity {

	/**
	 * Bound in onCreate to the list view whose adapter is _FirstScreen.brandAdapter; stays null
	 * until setContentView has run.
	 */
	private ListView brandList;
	/**
	 * Every edit to this box's text is passed to the brand adapter's filter.
	 */
	EditText searchBox;
	int position = 0;
	/**
	 * Four ad views from the layout, one per theme; setupAds hides three of them and loads an ad
	 * into the one that matches the stored theme.
	 */
	NativeExpressAdView adBlack, adPink, adChoco, adGray;
	/**
	 * Set only in setupAds from the FEATURE_CONSUMER_IR system feature; onBackPressed reads it to
	 * decide whether to show the exit toast.
	 */
	Boolean hasIrBlaster;
	/**
	 * Read from the noAds_KEY_SP preferences in setupAds; it is 0 when the key has never been
	 * written.
	 */
	int noAdsFlag;

	/**
	 * Must run after setContentView, because all four findViewById calls need the inflated layout.
	 * The theme key defaults to "themeBlack", so a missing preference takes the Black branch. A
	 * stored value that matches none of the four strings leaves every ad view untouched and loads
	 * no ad.
	 */
	private void setupAds() {
		// Uses the same file name and key as onCreate, so the ad colour always matches the theme
		// applied there; mode 0 is a private preferences file.
		final SharedPreferences selectTheme = getSharedPreferences(
				"SelectThemePrefsFile", 0);

		// Load Ads
		adBlack = (NativeExpressAdView) findViewById(R.id.adBlack);
		adChoco = (NativeExpressAdView) findViewById(R.id.adChoco);
		adGray = (NativeExpressAdView) findViewById(R.id.adGray);
		// All four views are looked up here, even though only one is used, because each branch
		// hides the other three by reference.
		adPink = (NativeExpressAdView) findViewById(R.id.adPink);

		// Does device contain IR blaster?
		hasIrBlaster = getApplicationContext().getPackageManager()
				.hasSystemFeature(PackageManager.FEATURE_CONSUMER_IR);

		// No Ads Integer Flag Value
		final SharedPreferences noAdsIntegerFlag = getSharedPreferences(
				"noAds_KEY_SP", 0);
		// Only this field is set; nothing else in this method reads the flag.
		noAdsFlag = noAdsIntegerFlag.getInt("noAds_KEY", 0);

		// If the selected theme is Chocolate
		if (selectTheme.getString("selected_theme",
				"themeBlack").equals("themeChoco")) {
			// hide the other ad views
			adBlack.setVisibility(View.GONE);
			// Hiding with GONE instead of INVISIBLE frees the layout space, so only the chosen ad
			// takes up room on screen.
			adGray.setVisibility(View.GONE);
			adPink.setVisibility(View.GONE);

			// show ad view for selected theme
			Log.d("AdID", adChoco.getAdUnitId());
			// Logs the unit id and size configured on the view in XML, which helps check that the
			// correct unit was bound to this theme.
			Log.d("sizeAD", String.valueOf(adChoco.getAdSize()));
			// Each call builds a new request, so every run of onCreate asks for a new ad.
			AdRequest adReqChoco = new AdRequest.Builder().build();
			adChoco.loadAd(adReqChoco);

		}

		// If the selected theme is Gray
		else if (selectTheme.getString("selected_theme",
				"themeBlack").equals("themeGray")) {

			// hide the other ad views
			adBlack.setVisibility(View.GONE);
			// Same pattern as the Chocolate branch: the Gray view is left visible and the other
			// three are removed from the layout.
			adChoco.setVisibility(View.GONE);
			adPink.setVisibility(View.GONE);

			// show ad view for selected theme
			Log.d("AdID", adGray.getAdUnitId());
			Log.d("sizeAD", String.valueOf(adGray.getAdSize()));
			AdRequest adReqGray = new AdRequest.Builder().build();
			adGray.loadAd(adReqGray);

		}

		// If the selected theme is Pink
		else if (selectTheme.getString("selected_theme",
				"themeBlack").equals("themePink")) {

			// hide the other ad views
			adBlack.setVisibility(View.GONE);
			// Pink branch; Black, Gray and Chocolate are hidden.
			adGray.setVisibility(View.GONE);
			adChoco.setVisibility(View.GONE);

			// show ad view for selected theme
			Log.d("AdID", adPink.getAdUnitId());
			Log.d("sizeAD", String.valueOf(adPink.getAdSize()));
			AdRequest adReqPink = new AdRequest.Builder().build();
			adPink.loadAd(adReqPink);

		}

		// If the selected theme is Black
		else if (selectTheme.getString("selected_theme", "themeBlack")
				.equals("themeBlack")) {

			// hide the other ad views
			adChoco.setVisibility(View.GONE);
			// Reached when the stored value is "themeBlack" or when the key is absent, because of
			// the default.
			adGray.setVisibility(View.GONE);
			adPink.setVisibility(View.GONE);

			// show ad view for selected theme
			Log.d("AdID", adBlack.getAdUnitId());
			Log.d("sizeAD", String.valueOf(adBlack.getAdSize()));
			AdRequest adReqBlack = new AdRequest.Builder().build();
			adBlack.loadAd(adReqBlack);

		}
	}

	/**
	 * super.onBackPressed runs first and finishes this activity. The toast is built on the
	 * application context, so it can still appear after the activity has gone.
	 */
	@Override
	public void onBackPressed() {
		super.onBackPressed();

		// If device contains IR blaster, display a toast
		if (hasIrBlaster) {
			// Shown only on devices that report an IR emitter; without one, pressing back closes
			// the screen with no message.
			Toast.makeText(getApplicationContext(),
					getString(R.string.exit_message), Toast.LENGTH_LONG)
					.show();

		}

	}

	/**
	 * setTheme has to come before super.onCreate and setContentView, or the inflated views would
	 * use the manifest theme instead. Unlike setupAds, the final branch here is a plain else, so
	 * an unknown stored value still gets ThemeBlack. Example: a stored "themePink" selects
	 * ThemePink here and then loads adPink in setupAds.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {

		// Mode 0 opens the private preferences file that the theme choice is read from.
		final SharedPreferences selectTheme = getSharedPreferences(
				"SelectThemePrefsFile", 0);

		// If the selected theme is Chocolate
		if (selectTheme.getString("selected_theme", "themeBlack")
				.equals("themeChoco")) {

			// set theme to Chocolate
			setTheme(R.style.ThemeChoco);
		}

		// If the selected theme is Gray
		else if (selectTheme.getString("selected_theme", "themeBlack")
				.equals("themeGray")) {

			// set theme to Gray
			setTheme(R.style.ThemeGray);
		}

		// If the selected theme is Pink
		else if (selectTheme.getString("selected_theme", "themeBlack")
				.equals("themePink")) {

			// set theme to Pink
			setTheme(R.style.ThemePink);
		}

		// If the selected theme is Black
		else {
			// set theme to Black
			setTheme(R.style.ThemeBlack);
		}

		// if largeScreen, change layout to landscape mode
		if ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE) {
			// The masked size must equal SCREENLAYOUT_SIZE_LARGE exactly, so normal, small and
			// xlarge screens keep the orientation they would otherwise get.
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		}

		// Load activity content from XML
		super.onCreate(savedInstanceState);
		// The layout must define the four ad views, the list and the search box, because setupAds
		// and the lines below look them up by id.
		setContentView(R.layout.activity_brand_list);

		// Setup Ads
		setupAds();

		// Start other activities based on brand name selected from ListView
		brandList = (ListView) findViewById(R.id.go_to_remote_brandlist);
		searchBox = (EditText) findViewById(R.id.searchBox);
		// The adapter is the static one held by _FirstScreen, not a copy, so any filter applied
		// here changes that same object.
		brandList.setAdapter(_FirstScreen.brandAdapter);

		// Only onTextChanged does work. The other two callbacks are empty but must be implemented
		// to satisfy the TextWatcher interface.
		searchBox.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				// Passes the full current text on every keystroke. Filter.filter works
				// asynchronously, so the list updates shortly after typing rather than during the
				// call.
				_FirstScreen.brandAdapter.getFilter().filter(s);

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});

		// Tapping a row opens the activity for that brand; a label that matches none of the
		// strings below opens nothing.
		brandList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View v,
					int position, long id) {

				// The label is read through the adapter, not from a fixed list, so after filtering
				// the position refers to the visible row. For example, if only two rows remain,
				// position 1 is the second filtered label. The cast requires every adapter item to
				// be a String.
				String clicked = (String) parent.getAdapter().getItem(position);

				// Matching uses equals, so it is exact and case-sensitive: "SAMSUNG" matches only
				// in capitals and "Seiki" only in mixed case. These are separate ifs, not else-if,
				// so every check runs on each tap. Because all the labels differ, at most one
				// startActivity call happens.
				if (clicked.equals("SAMSUNG")) {
					Intent samsungTv = new Intent(_GoToRemote.this,
							SamsungTV.class);
					startActivity(samsungTv);
				}

				// The target class here is SonyTV_Models, not a single remote screen; several
				// brands below also map to a *_Models class.
				if (clicked.equals("SONY")) {
					Intent sonyTv = new Intent(_GoToRemote.this,
							SonyTV_Models.class);
					startActivity(sonyTv);
				}

				if (clicked.equals("SHARP")) {
					Intent sharpTv = new Intent(_GoToRemote.this,
							SHARP_TV.class);
					startActivity(sharpTv);
				}

				if (clicked.equals("Seiki")) {
					Intent seikiTv = new Intent(_GoToRemote.this,
							SeikiTV.class);
					startActivity(seikiTv);
				}

				if (clicked.equals("Sinotec")) {
					Intent sinotecTv = new Intent(_GoToRemote.this,
							Sinotec_Models.class);
					startActivity(sinotecTv);
				}

				if (clicked.equals("Supra")) {
					Intent supraTv = new Intent(_GoToRemote.this,
							SupraTV_Models.class);
					startActivity(supraTv);
				}

				if (clicked.equals("Sylvania")) {
					Intent sylvaniaTv = new Intent(_GoToRemote.this,
							SylvaniaTV_Models.class);
					startActivity(sylvaniaTv);

				}

				if (clicked.equals("Sanyo")) {
					Intent sanyoTv = new Intent(_GoToRemote.this, Sanyo.class);
					startActivity(sanyoTv);
				}

				if (clicked.equals("Logik")) {
					Intent logikTv = new Intent(_GoToRemote.this,
							LogikTV_Models.class);
					startActivity(logikTv);
				}

				if (clicked.equals("Loewe")) {
					Intent loeweTv = new Intent(_GoToRemote.this,
							LoeweTV_Models.class);
					startActivity(loeweTv);
				}

				if (clicked.equals("LG")) {
					Intent lgTv = new Intent(_GoToRemote.this, LG_TV.class);
					startActivity(lgTv);
				}

				if (clicked.equals("OKI")) {
					Intent okiTv = new Intent(_GoToRemote.this,
							OKI.class);
					startActivity(okiTv);
				}

				if (clicked.equals("Onida")) {
					Intent onidaTv = new Intent(_GoToRemote.this, Onida.class);
					startActivity(onidaTv);
				}

				if (clicked.equals("Orion")) {
					Intent orionTv = new Intent(_GoToRemote.this,
							OrionTV_Models.class);
					startActivity(orionTv);
				}

				if (clicked.equals("Palsonic")) {
					Intent palsonicTv = new Intent(_GoToRemote.this,
							PalsonicTV_Models.class);
					startActivity(palsonicTv);
				}

				if (clicked.equals("Panasonic")) {
					Intent panasonic_tv = new Intent(_GoToRemote.this,
							Panasonic_TV.class);
					startActivity(panasonic_tv);
				}

				if (clicked.equals("Philco")) {
					Intent philcoTv = new Intent(_GoToRemote.this,
							PhilcoTV_Models.class);
					startActivity(philcoTv);
				}

				if (clicked.equals("PHILIPS")) {
					Intent philipsTv = new Intent(_GoToRemote.this,
							PHILIPS_TV.class);
					startActivity(philipsTv);
				}

				if (clicked.equals("RCA")) {
					Intent rcaTv = new Intent(_GoToRemote.this,
							RCATV_Models.class);
					startActivity(rcaTv);
				}

				// Entries ending in " STB" are separate labels with their own target classes, so
				// the suffix must be present in the list item for them to match.
				if (clicked.equals("Reliance STB")) {
					Intent relianceStb = new Intent(_GoToRemote.this,
							Reliance_STB.class);
					startActivity(relianceStb);
				}

				if (clicked.equals("TataSKY STB")) {
					Intent tataStb = new Intent(_GoToRemote.this,
							TataSKY_STB.class);
					startActivity(tataStb);
				}

				if (clicked.equals("TCL")) {
					Intent tclTv = new Intent(_GoToRemote.this, TCL.class);
					startActivity(tclTv);
				}

				if (clicked.equals("Teac")) {
					Intent teacTv = new Intent(_GoToRemote.this, TeacTV.class);
					startActivity(teacTv);
				}

				if (clicked.equals("Technika")) {
					Intent technikaTv = new Intent(_GoToRemote.this,
							TechnikaTV_Models.class);
					startActivity(technikaTv);
				}

				if (clicked.equals("Telefunken")) {
					Intent telefunkenTv = new Intent(_GoToRemote.this,
							Telefunken.class);
					startActivity(telefunkenTv);
				}

				// The label "Toshiba" always opens Toshiba2011_12; no other Toshiba entry is
				// checked.
				if (clicked.equals("Toshiba")) {
					Intent toshibaTv = new Intent(_GoToRemote.this,
							Toshiba2011_12.class);
					startActivity(toshibaTv);
				}

				if (clicked.equals("Vizio")) {
					Intent vizioTv = new Intent(_GoToRemote.this, Vizio.class);
					startActivity(vizioTv);

				}

				if (clicked.equals("Magnavox")) {
					Intent magnavoxTv = new Intent(_GoToRemote.this,
							MagnavoxTV_Models.class);
					startActivity(magnavoxTv);
				}

				if (clicked.equals("Micromax")) {
					Intent micromaxTv = new Intent(_GoToRemote.this,
							MicromaxTV.class);
					startActivity(micromaxTv);
				}

				if (clicked.equals("Mitsubishi")) {
					Intent mitsuTv = new Intent(_GoToRemote.this,
							MitsubishiTV_Models.class);
					startActivity(mitsuTv);
				}

				if (clicked.equals("NEC")) {
					Intent necTv = new Intent(_GoToRemote.this,
							NECTV_Models.class);
					startActivity(necTv);
				}

				if (clicked.equals("Noblex")) {
					Intent noblexTv = new Intent(_GoToRemote.this,
							Noblex.class);
					startActivity(noblexTv);
				}

				if (clicked.equals("JVC")) {
					Intent jvcTv = new Intent(_GoToRemote.this, JVC_Models.class);
					startActivity(jvcTv);
				}

				if (clicked.equals("Sansui")) {
					Intent sansuiTv = new Intent(_GoToRemote.this, Sansui.class);
					startActivity(sansuiTv);

				}

				if (clicked.equals("Akai")) {
					Intent akaiTv = new Intent(_GoToRemote.this,
							AkaiTV_Models.class);
					startActivity(akaiTv);
				}

				if (clicked.equals("Alba")) {
					Intent albaTv = new Intent(_GoToRemote.this,
							AlbaTV_Models.class);
					startActivity(albaTv);
				}

				if (clicked.equals("AOC")) {
					Intent aocTv = new Intent(_GoToRemote.this,
							AocTV_Models.class);
					startActivity(aocTv);
				}

				if (clicked.equals("Apex")) {
					Intent apexTv = new Intent(_GoToRemote.this,
							ApexTV_Models.class);
					startActivity(apexTv);
				}

				if (clicked.equals("ASUS")) {
					Intent asusTv = new Intent(_GoToRemote.this, ASUS.class);
					startActivity(asusTv);
				}

				if (clicked.equals("Atec")) {
					Intent atecTv = new Intent(_GoToRemote.this, AtecTV.class);
					startActivity(atecTv);
				}

				if (clicked.equals("AudioVox")) {
					Intent audiovoxTv = new Intent(_GoToRemote.this,
							AudiovoxTV_Models.class);
					startActivity(audiovoxTv);
				}

				if (clicked.equals("Aiwa")) {
					Intent aiwaTv = new Intent(_GoToRemote.this,
							AiwaTV_Models.class);
					startActivity(aiwaTv);

				}

				if (clicked.equals("Bahun")) {
					Intent bahunTv = new Intent(_GoToRemote.this,
							Bahun_Models.class);
					startActivity(bahunTv);
				}

				// BBK, BGH and ILO_TV come from the zalrilix.remote.control.for_.lg package
				// imported above, not from this package.
				if (clicked.equals("BBK")) {
					Intent bbkStb = new Intent(_GoToRemote.this,
							BBK.class);
					startActivity(bbkStb);
				}

				if (clicked.equals("Beko")) {
					Intent bekoTv = new Intent(_GoToRemote.this,
							BekoTV.class);
					startActivity(bekoTv);

				}

				// Second target that resolves through the lg package import.
				if (clicked.equals("BGH")) {
					Intent bghTv = new Intent(_GoToRemote.this,
							BGH.class);
					startActivity(bghTv);
				}

				if (clicked.equals("Bush")) {
					Intent bushTv = new Intent(_GoToRemote.this,
							BushTV.class);
					startActivity(bushTv);
				}

				if (clicked.equals("Blaupunkt")) {
					Intent blaupunktTv = new Intent(_GoToRemote.this,
							BlaupunktTV.class);
					startActivity(blaupunktTv);
				}

				if (clicked.equals("Broksonic")) {
					Intent broksonicTv = new Intent(_GoToRemote.this,
							BroksonicTV.class);
					startActivity(broksonicTv);
				}

				if (clicked.equals("CCE")) {
					Intent cceTv = new Intent(_GoToRemote.this,
							CCE_Models.class);
					startActivity(cceTv);
				}

				if (clicked.equals("Changhong")) {
					Intent changhongTv = new Intent(_GoToRemote.this,
							ChanghongTV_Models.class);
					startActivity(changhongTv);
				}

				if (clicked.equals("Coby")) {
					Intent cobyTv = new Intent(_GoToRemote.this,
							CobyTV_Models.class);
					startActivity(cobyTv);
				}

				if (clicked.equals("Colby")) {
					Intent colbyTv = new Intent(_GoToRemote.this,
							ColbyTV.class);
					startActivity(colbyTv);

				}

				if (clicked.equals("Comcast STB")) {
					Intent comcastTv = new Intent(_GoToRemote.this,
							Comcast_STB.class);
					startActivity(comcastTv);
				}

				if (clicked.equals("Continental")) {
					Intent continentalTv = new Intent(_GoToRemote.this,
							Continental.class);
					startActivity(continentalTv);
				}

				if (clicked.equals("Daewoo")) {
					Intent daewooTv = new Intent(_GoToRemote.this,
							DaewooTV_Models.class);
					startActivity(daewooTv);
				}

				if (clicked.equals("Dell")) {
					Intent dellTv = new Intent(_GoToRemote.this, Dell.class);
					startActivity(dellTv);
				}

				if (clicked.equals("Denon")) {
					Intent denonTv = new Intent(_GoToRemote.this,
							DenonTV.class);
					startActivity(denonTv);
				}

				if (clicked.equals("Dick Smith")) {
					Intent dicksmithTv = new Intent(_GoToRemote.this,
							DickSmith_Models.class);
					startActivity(dicksmithTv);
				}

				if (clicked.equals("Durabrand")) {
					Intent durabrandTv = new Intent(_GoToRemote.this,
							DurabrandTV_Models.class);
					startActivity(durabrandTv);
				}

				if (clicked.equals("Dynex")) {
					Intent dynexTv = new Intent(_GoToRemote.this,
							DynexTV_Models.class);
					startActivity(dynexTv);
				}

				if (clicked.equals("Ecco")) {
					Intent eccoTv = new Intent(_GoToRemote.this, Ecco.class);
					startActivity(eccoTv);
				}

				if (clicked.equals("EchoStar STB")) {
					Intent echoStb = new Intent(_GoToRemote.this,
							EchoStar.class);
					startActivity(echoStb);

				}

				if (clicked.equals("Element")) {
					Intent elementTv = new Intent(_GoToRemote.this,
							ElementTV_Models.class);
					startActivity(elementTv);
				}

				if (clicked.equals("Emerson")) {
					Intent emersonTv = new Intent(_GoToRemote.this,
							EmersonTV_Models.class);
					startActivity(emersonTv);
				}

				if (clicked.equals("Funai")) {
					Intent funaiTv = new Intent(_GoToRemote.this,
							FunaiTV_Models.class);
					startActivity(funaiTv);
				}

				if (clicked.equals("Grundig")) {
					Intent grundigTv = new Intent(_GoToRemote.this,
							GrundigTV_Models.class);
					startActivity(grundigTv);
				}

				if (clicked.equals("GoldStar")) {
					Intent goldstarTv = new Intent(_GoToRemote.this,
							GoldStarTV_Models.class);
					startActivity(goldstarTv);
				}

				if (clicked.equals("Haier")) {
					Intent haierTv = new Intent(_GoToRemote.this,
							HaierTV_Models.class);
					startActivity(haierTv);
				}

				if (clicked.equals("Hisense")) {
					Intent hisenseTv = new Intent(_GoToRemote.this,
							Hisense.class);
					startActivity(hisenseTv);
				}

				if (clicked.equals("Hitachi")) {
					Intent hitachiTv = new Intent(_GoToRemote.this,
							HitachiTV_Models.class);
					startActivity(hitachiTv);
				}

				if (clicked.equals("Horizon STB")) {
					Intent horizonStb = new Intent(_GoToRemote.this,
							Horizon_STB.class);
					startActivity(horizonStb);

				}

				if (clicked.equals("Hyundai")) {
					Intent hyundaiTv = new Intent(_GoToRemote.this,
							HyundaiTV_Models.class);
					startActivity(hyundaiTv);
				}

				// The label is "Ilo", but the class opened is ILO_TV from the lg package.
				if (clicked.equals("Ilo")) {
					Intent iloTv = new Intent(_GoToRemote.this,
							ILO_TV.class);
					startActivity(iloTv);
				}

				if (clicked.equals("Konka")) {
					Intent konkaTv = new Intent(_GoToRemote.this,
							KonkaTV.class);
					startActivity(konkaTv);
				}

				if (clicked.equals("Insignia")) {
					Intent insigniaTv = new Intent(_GoToRemote.this,
							InsigniaTV_Models.class);
					startActivity(insigniaTv);
				}

				// The "Kogan" label always opens KoganTV_42HVAA.
				if (clicked.equals("Kogan")) {
					Intent koganTv = new Intent(_GoToRemote.this,
							KoganTV_42HVAA.class);
					startActivity(koganTv);
				}

				if (clicked.equals("Fujitsu")) {
					Intent fujitsuTv = new Intent(_GoToRemote.this,
							FujitsuTV.class);
					startActivity(fujitsuTv);
				}

				if (clicked.equals("Prima")) {
					Intent primaTv = new Intent(_GoToRemote.this,
							Prima_Models.class);
					startActivity(primaTv);
				}

				if (clicked.equals("Proscan")) {
					Intent proscanTv = new Intent(_GoToRemote.this,
							ProscanTV.class);
					startActivity(proscanTv);
				}

				if (clicked.equals("Pioneer")) {
					Intent pioneerTv = new Intent(_GoToRemote.this,
							PioneerTV_Models.class);
					startActivity(pioneerTv);
				}

				if (clicked.equals("Polaroid")) {
					Intent polaroidTv = new Intent(_GoToRemote.this,
							PolaroidTV_Models.class);
					startActivity(polaroidTv);
				}

				if (clicked.equals("Scott")) {
					Intent scottTv = new Intent(_GoToRemote.this, ScottTV.class);
					startActivity(scottTv);
				}

				if (clicked.equals("SEG")) {
					Intent segTv = new Intent(_GoToRemote.this,
							SEG_Models.class);
					startActivity(segTv);
				}

				if (clicked.equals("Skyworth")) {
					Intent skyworthTv = new Intent(_GoToRemote.this,
							SkyworthTV_Models.class);
					startActivity(skyworthTv);
				}

				if (clicked.equals("Soniq")) {
					Intent soniqTv = new Intent(_GoToRemote.this,
							SoniqTV_Models.class);
					startActivity(soniqTv);
				}

				if (clicked.equals("Venturer")) {
					Intent venturerTv = new Intent(_GoToRemote.this,
							VenturerTV.class);
					startActivity(venturerTv);
				}

				if (clicked.equals("Veon")) {
					Intent veonTv = new Intent(_GoToRemote.this, VeonTV.class);
					startActivity(veonTv);
				}

				if (clicked.equals("Vestel")) {
					Intent vestelTv = new Intent(_GoToRemote.this,
							VestelTV.class);
					startActivity(vestelTv);
				}

				// "Videocon" and "Videocon STB" do not interfere, because equals compares whole
				// strings. Tapping "Videocon STB" fails this check and matches only the next one.
				if (clicked.equals("Videocon")) {
					Intent videoconTv = new Intent(_GoToRemote.this,
							VideoCon.class);
					startActivity(videoconTv);
				}

				// Opens VideoConSTB_Models; the plain "Videocon" label above opens VideoCon
				// instead.
				if (clicked.equals("Videocon STB")) {
					Intent videoconStb = new Intent(_GoToRemote.this,
							VideoConSTB_Models.class);
					startActivity(videoconStb);
				}

				if (clicked.equals("Viore")) {
					Intent vioreTv = new Intent(_GoToRemote.this,
							VioreTV_Models.class);
					startActivity(vioreTv);
				}

				if (clicked.equals("Vivax")) {
					Intent vivaxTv = new Intent(_GoToRemote.this,
							VivaxTV.class);
					startActivity(vivaxTv);
				}

				if (clicked.equals("VU")) {
					Intent vuTv = new Intent(_GoToRemote.this,
							VU.class);
					startActivity(vuTv);
				}

				// The local variable name is spelled differently from the others, but only the
				// class WestingHouseTV_Models decides which activity starts.
				if (clicked.equals("Westinghouse")) {
					Intent wwestinghouseTv = new Intent(_GoToRemote.this,
							WestingHouseTV_Models.class);
					startActivity(wwestinghouseTv);
				}

				// Last check in the chain; a label that has not matched by here leaves the user on
				// this screen.
				if (clicked.equals("Zenith")) {
					Intent zenithTv = new Intent(_GoToRemote.this,
							ZenithTV_Models.class);
					startActivity(zenithTv);
				}

			}
		});
	}

}
