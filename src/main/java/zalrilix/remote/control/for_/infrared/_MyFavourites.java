/*
 * Shows the user's favourite remotes as a list and opens the matching remote screen when a row is
 * tapped. During onCreate it applies a stored theme and forces landscape on large screens. It then
 * walks the shared list in _FirstScreen.brands and keeps each label whose "CheckBox"+label flag is
 * true in a private preferences file. The kept labels back an ArrayAdapter, so a row's position
 * indexes straight into the favourites list, which the item listener maps to an activity class. A
 * text view either explains that nothing is saved or offers another way in, and tapping it opens
 * _GoToRemote and closes this screen.
 */
package zalrilix.remote.control.for_.infrared;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

import zalrilix.remote.control.for_.lg.BBK;
import zalrilix.remote.control.for_.lg.BGH;
import zalrilix.remote.control.for_.lg.ILO_TV;

public class _MyFavourites extends Activity {

	/**
	 * Labels of the favourite remotes, in the same order as _FirstScreen.brands. This is the
	 * adapter's backing list, so the position passed to onItemClick is an index into it. It is
	 * filled once in onCreate and not changed afterwards.
	 */
	ArrayList<String> favourites = new ArrayList<String>();
	/**
	 * Assigned and attached to the list view only in onCreate.
	 */
	ArrayAdapter<String> adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		// The theme has to be chosen before super.onCreate and setContentView so that the inflated
		// views pick up the style. A missing key reads as "themeBlack".
		SharedPreferences pref = getSharedPreferences("SelectThemePrefsFile",
				Context.MODE_PRIVATE);
		// Each branch re-reads the same key. Any value other than the three named ones, including
		// the default, falls through to the final else and gives themeBlack.
		if (pref.getString("selected_theme", "themeBlack").equals("themeChoco"))
			setTheme(R.style.themeChoco);
		else if (pref.getString("selected_theme", "themeBlack").equals(
				"themeGray"))
			setTheme(R.style.themeGray);
		else if (pref.getString("selected_theme", "themeBlack").equals(
				"themePink"))
			setTheme(R.style.themePink);
		else
			setTheme(R.style.themeBlack);

		// The mask isolates the size bits of screenLayout, and the equality test matches only the
		// LARGE bucket. Small, normal and xlarge screens therefore keep their usual orientation.
		if ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE)
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

		// Runs after setTheme and the orientation request, so both take effect on the first layout
		// pass.
		super.onCreate(savedInstanceState);

		setContentView(R.layout._myfavourites);

		// Both views come from R.layout._myfavourites, so these lookups work only after
		// setContentView above.
		ListView favouritesList = (ListView) findViewById(R.id.favouritesList);
		// Doubles as the empty-state notice and as a tappable link to _GoToRemote, depending on
		// whether any favourites were found.
		TextView message = (TextView) findViewById(R.id.noFavourites);

		// Favourite flags live in a different preferences file from the theme, each stored under
		// "CheckBox" followed by the exact label string.
		SharedPreferences favouritePrefs = getSharedPreferences(
				"UniversalTvRemotePrefsFile", Context.MODE_PRIVATE);

		// The loop keeps brand order, so favourites appear in the order of the brand list, not the
		// order in which they were ticked. For example, with three brands where only the second
		// has its flag set, favourites ends up holding that single label at index 0.
		for (int i = 0; i < _FirstScreen.brands.size(); i++) {
			RemoteKey r = _FirstScreen.brands.get(i);

			// An absent key counts as false, so a brand that was never ticked is left out. The key
			// is case-sensitive, so it must match the label exactly.
			boolean isChecked = favouritePrefs.getBoolean("CheckBox" + r.getLabel(),
					false);

			if (isChecked) {
				favourites.add(r.getLabel());
			}
		}

		// Each row inflates _myfavourites_xml_text and writes its label into the remote_name text
		// view. Because the adapter wraps the favourites list itself, list view positions match
		// favourites indexes one for one.
		adapter = new ArrayAdapter<String>(this,
				R.layout._myfavourites_xml_text, R.id.remote_name,
				favourites);

		// Attached even when the list is empty. Setting the visibility below then decides whether
		// the list is seen at all.
		favouritesList.setAdapter(adapter);

		// This check and the one below are complementary, so exactly one of them sets the message
		// text and its click handler.
		if (favourites.isEmpty()) {
			// GONE removes the empty list from the layout, leaving only the message on screen.
			favouritesList.setVisibility(View.GONE);
			message.setText(getString(R.string.favouritesMessage));

			message.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// Tapping the message opens _GoToRemote in place of this screen.
					Intent intent = new Intent(_MyFavourites.this,
							_GoToRemote.class);
					startActivity(intent);
					// finish() removes this screen from the back stack, so pressing Back from
					// _GoToRemote does not return to an empty favourites list.
					finish();

				}
			});
		}

		// With at least one favourite, the list is shown and the message switches to a second
		// string. The tap action stays the same as in the empty case.
		if (!favourites.isEmpty()) {
			favouritesList.setVisibility(View.VISIBLE);
			message.setText(getString(R.string.favouritesMessage2));

			message.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					Intent i = new Intent(_MyFavourites.this,
							_GoToRemote.class);
					startActivity(i);
					// As in the empty case, this screen closes once _GoToRemote has been started.
					finish();
				}
			});

		}

		// The listener compares the tapped label with each literal using case-sensitive equals.
		// The literals all differ from one another, so at most one branch starts an activity. A
		// label that has no branch does nothing when tapped.
		favouritesList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View v, int position,
					long id) {
				// Every test reads favourites.get(position) again. Position comes from the adapter
				// over this same unchanged list, so it stays within bounds.
				if (favourites.get(position).equals("SAMSUNG")) {
					// The intent is built with the application context, but startActivity runs on
					// this activity and no finish() follows. This screen therefore stays
					// underneath the opened remote, and Back returns here.
					Intent i = new Intent(getApplicationContext(),
							SamsungTV.class);
					startActivity(i);
				}
				if (favourites.get(position).equals("SONY")) {
					Intent i = new Intent(getApplicationContext(),
							SonyTV_Models.class);
					startActivity(i);
				}
				if (favourites.get(position).equals("SHARP")) {
					Intent i = new Intent(getApplicationContext(),
							SHARP_TV.class);
					startActivity(i);
				}
				if (favourites.get(position).equals("Seiki")) {
					Intent i = new Intent(getApplicationContext(),
							SeikiTV.class);
					startActivity(i);
				}
				if (favourites.get(position).equals("Sinotec")) {
					Intent i = new Intent(getApplicationContext(),
							Sinotec_Models.class);
					startActivity(i);
				}
				if (favourites.get(position).equals("Supra")) {
					Intent i = new Intent(getApplicationContext(),
							SupraTV_Models.class);
					startActivity(i);
				}
				if (favourites.get(position).equals("Sylvania")) {
					Intent i = new Intent(getApplicationContext(),
							SylvaniaTV_Models.class);
					startActivity(i);
				}
				if (favourites.get(position).equals("Sanyo")) {
					Intent i = new Intent(getApplicationContext(),
							Sanyo.class);
					startActivity(i);
				}
				if (favourites.get(position).equals("Sansui")) {
					Intent i = new Intent(getApplicationContext(),
							Sansui.class);
					startActivity(i);
				}
				if (favourites.get(position).equals("Logik")) {
					Intent i = new Intent(getApplicationContext(),
							LogikTV_Models.class);
					startActivity(i);
				}
				if (favourites.get(position).equals("Loewe")) {
					Intent i = new Intent(getApplicationContext(),
							LoeweTV_Models.class);
					startActivity(i);
				}
				if (favourites.get(position).equals("LG")) {
					Intent i = new Intent(getApplicationContext(),
							LG_TV.class);
					startActivity(i);
				}
				if (favourites.get(position).equals("OKI")) {
					Intent i = new Intent(getApplicationContext(),
							OKI.class);
					startActivity(i);
				}
				if (favourites.get(position).equals("Onida")) {
					Intent i = new Intent(getApplicationContext(),
							Onida.class);
					startActivity(i);
				}
				if (favourites.get(position).equals("Orion")) {
					Intent i = new Intent(getApplicationContext(),
							OrionTV_Models.class);
					startActivity(i);
				}
				if (favourites.get(position).equals("Panasonic")) {
					Intent i = new Intent(getApplicationContext(),
							Panasonic_TV.class);
					startActivity(i);
				}
				if (favourites.get(position).equals("Palsonic")) {
					Intent i = new Intent(getApplicationContext(),
							PalsonicTV_Models.class);
					startActivity(i);
				}
				if (favourites.get(position).equals("Philco")) {
					Intent i = new Intent(getApplicationContext(),
							PhilcoTV_Models.class);
					startActivity(i);
				}
				if (favourites.get(position).equals("PHILIPS")) {
					Intent i = new Intent(getApplicationContext(),
							PHILIPS_TV.class);
					startActivity(i);
				}
				if (favourites.get(position).equals("RCA")) {
					Intent i = new Intent(getApplicationContext(),
							RCATV_Models.class);
					startActivity(i);
				}
				if (favourites.get(position).equals("Reliance STB")) {
					Intent i = new Intent(getApplicationContext(),
							Reliance_STB.class);
					startActivity(i);
				}
				if (favourites.get(position).equals("TataSKY STB")) {
					Intent i = new Intent(getApplicationContext(),
							TataSKY_STB.class);
					startActivity(i);
				}
				if (favourites.get(position).equals("TCL")) {
					Intent i = new Intent(getApplicationContext(), TCL.class);
					startActivity(i);
				}
				if (favourites.get(position).equals("Teac")) {
					Intent i = new Intent(getApplicationContext(),
							TeacTV.class);
					startActivity(i);
				}
				if (favourites.get(position).equals("Technika")) {
					Intent i = new Intent(getApplicationContext(),
							TechnikaTV_Models.class);
					startActivity(i);
				}
				if (favourites.get(position).equals("Telefunken")) {
					Intent i = new Intent(getApplicationContext(),
							Telefunken.class);
					startActivity(i);
				}
				if (favourites.get(position).equals("Toshiba")) {
					// The match depends only on the exact label string. The target class name does
					// not take part in choosing the branch.
					Intent i = new Intent(getApplicationContext(),
							Toshiba2011_12.class);
					startActivity(i);
				}
				if (favourites.get(position).equals("Vizio")) {
					Intent i = new Intent(getApplicationContext(), Vizio.class);
					startActivity(i);
				}
				if (favourites.get(position).equals("Magnavox")) {
					Intent i = new Intent(getApplicationContext(),
							MagnavoxTV_Models.class);
					startActivity(i);
				}
				if (favourites.get(position).equals("Micromax")) {
					Intent i = new Intent(getApplicationContext(),
							MicromaxTV.class);
					startActivity(i);
				}
				if (favourites.get(position).equals("Mitsubishi")) {
					Intent i = new Intent(getApplicationContext(),
							MitsubishiTV_Models.class);
					startActivity(i);
				}
				if (favourites.get(position).equals("NEC")) {
					Intent i = new Intent(getApplicationContext(),
							NECTV_Models.class);
					startActivity(i);
				}
				if (favourites.get(position).equals("Noblex")) {
					Intent i = new Intent(getApplicationContext(),
							Noblex.class);
					startActivity(i);
				}
				if (favourites.get(position).equals("JVC")) {
					Intent i = new Intent(getApplicationContext(),
							JVC_Models.class);
					startActivity(i);
				}
				if (favourites.get(position).equals("Element")) {
					Intent i = new Intent(getApplicationContext(),
							ElementTV_Models.class);
					startActivity(i);
				}
				if (favourites.get(position).equals("Insignia")) {
					Intent i = new Intent(getApplicationContext(),
							InsigniaTV_Models.class);
					startActivity(i);
				}
				if (favourites.get(position).equals("Kogan")) {
					Intent i = new Intent(getApplicationContext(),
							KoganTV_42HVAA.class);
					startActivity(i);
				}
				if (favourites.get(position).equals("Aiwa")) {
					Intent i = new Intent(getApplicationContext(),
							AiwaTV_Models.class);
					startActivity(i);
				}
				if (favourites.get(position).equals("Akai")) {
					Intent i = new Intent(getApplicationContext(),
							AkaiTV_Models.class);
					startActivity(i);
				}
				if (favourites.get(position).equals("Alba")) {
					Intent i = new Intent(getApplicationContext(),
							AlbaTV_Models.class);
					startActivity(i);
				}
				if (favourites.get(position).equals("AOC")) {
					Intent i = new Intent(getApplicationContext(),
							AocTV_Models.class);
					startActivity(i);
				}
				if (favourites.get(position).equals("Apex")) {
					Intent i = new Intent(getApplicationContext(),
							ApexTV_Models.class);
					startActivity(i);
				}
				if (favourites.get(position).equals("ASUS")) {
					Intent i = new Intent(getApplicationContext(),
							ASUS.class);
					startActivity(i);
				}
				if (favourites.get(position).equals("Atec")) {
					Intent i = new Intent(getApplicationContext(),
							AtecTV.class);
					startActivity(i);
				}
				if (favourites.get(position).equals("AudioVox")) {
					Intent i = new Intent(getApplicationContext(),
							AudiovoxTV_Models.class);
					startActivity(i);
				}
				if (favourites.get(position).equals("Bahun")) {
					Intent i = new Intent(getApplicationContext(),
							Bahun_Models.class);
					startActivity(i);
				}
				// This target and the next one are the classes imported from the ...for_.lg
				// package rather than classes from this package.
				if (favourites.get(position).equals("BBK")) {
					Intent i = new Intent(getApplicationContext(),
							BBK.class);
					startActivity(i);
				}
				if (favourites.get(position).equals("BGH")) {
					Intent i = new Intent(getApplicationContext(),
							BGH.class);
					startActivity(i);
				}
				if (favourites.get(position).equals("Broksonic")) {
					Intent i = new Intent(getApplicationContext(),
							BroksonicTV.class);
					startActivity(i);
				}
				if (favourites.get(position).equals("Bush")) {
					Intent i = new Intent(getApplicationContext(),
							BushTV.class);
					startActivity(i);
				}
				if (favourites.get(position).equals("Beko")) {
					Intent i = new Intent(getApplicationContext(),
							BekoTV.class);
					startActivity(i);
				}
				if (favourites.get(position).equals("Blaupunkt")) {
					Intent i = new Intent(getApplicationContext(),
							BlaupunktTV.class);
					startActivity(i);
				}
				if (favourites.get(position).equals("Coby")) {
					Intent i = new Intent(getApplicationContext(),
							CobyTV_Models.class);
					startActivity(i);
				}
				if (favourites.get(position).equals("CCE")) {
					Intent i = new Intent(getApplicationContext(),
							CCE_Models.class);
					startActivity(i);
				}
				if (favourites.get(position).equals("Changhong")) {
					Intent i = new Intent(getApplicationContext(),
							ChanghongTV_Models.class);
					startActivity(i);
				}
				if (favourites.get(position).equals("Colby")) {
					Intent i = new Intent(getApplicationContext(),
							ColbyTV.class);
					startActivity(i);
				}
				if (favourites.get(position).equals("Comcast STB")) {
					Intent i = new Intent(getApplicationContext(),
							Comcast_STB.class);
					startActivity(i);
				}
				if (favourites.get(position).equals("Continental")) {
					Intent i = new Intent(getApplicationContext(),
							Continental.class);
					startActivity(i);
				}
				if (favourites.get(position).equals("Daewoo")) {
					Intent i = new Intent(getApplicationContext(),
							DaewooTV_Models.class);
					startActivity(i);
				}
				if (favourites.get(position).equals("Dell")) {
					Intent i = new Intent(getApplicationContext(),
							Dell.class);
					startActivity(i);
				}
				if (favourites.get(position).equals("Denon")) {
					Intent i = new Intent(getApplicationContext(),
							DenonTV.class);
					startActivity(i);
				}
				if (favourites.get(position).equals("Dick Smith")) {
					Intent i = new Intent(getApplicationContext(),
							DickSmith_Models.class);
					startActivity(i);
				}
				if (favourites.get(position).equals("Durabrand")) {
					Intent i = new Intent(getApplicationContext(),
							DurabrandTV_Models.class);
					startActivity(i);
				}
				if (favourites.get(position).equals("Dynex")) {
					Intent i = new Intent(getApplicationContext(),
							DynexTV_Models.class);
					startActivity(i);
				}
				if (favourites.get(position).equals("Ecco")) {
					Intent i = new Intent(getApplicationContext(), Ecco.class);
					startActivity(i);
				}
				if (favourites.get(position).equals("EchoStar STB")) {
					Intent i = new Intent(getApplicationContext(),
							EchoStar.class);
					startActivity(i);
				}
				if (favourites.get(position).equals("Emerson")) {
					Intent i = new Intent(getApplicationContext(),
							EmersonTV_Models.class);
					startActivity(i);
				}
				if (favourites.get(position).equals("Fujitsu")) {
					Intent i = new Intent(getApplicationContext(),
							FujitsuTV.class);
					startActivity(i);
				}
				if (favourites.get(position).equals("Funai")) {
					Intent i = new Intent(getApplicationContext(),
							FunaiTV_Models.class);
					startActivity(i);
				}
				if (favourites.get(position).equals("GoldStar")) {
					Intent i = new Intent(getApplicationContext(),
							GoldStarTV_Models.class);
					startActivity(i);
				}
				if (favourites.get(position).equals("Grundig")) {
					Intent i = new Intent(getApplicationContext(),
							GrundigTV_Models.class);
					startActivity(i);
				}
				if (favourites.get(position).equals("Haier")) {
					Intent i = new Intent(getApplicationContext(),
							HaierTV_Models.class);
					startActivity(i);
				}
				if (favourites.get(position).equals("Hisense")) {
					Intent i = new Intent(getApplicationContext(),
							Hisense.class);
					startActivity(i);
				}
				if (favourites.get(position).equals("Hitachi")) {
					Intent i = new Intent(getApplicationContext(),
							HitachiTV_Models.class);
					startActivity(i);
				}
				if (favourites.get(position).equals("Horizon STB")) {
					Intent i = new Intent(getApplicationContext(),
							Horizon_STB.class);
					startActivity(i);
				}
				if (favourites.get(position).equals("Hyundai")) {
					Intent i = new Intent(getApplicationContext(),
							HyundaiTV_Models.class);
					startActivity(i);
				}
				// This target is also imported from the ...for_.lg package. The label compared
				// here differs in case and wording from the class name.
				if (favourites.get(position).equals("Ilo")) {
					Intent i = new Intent(getApplicationContext(),
							ILO_TV.class);
					startActivity(i);
				}
				if (favourites.get(position).equals("Konka")) {
					Intent i = new Intent(getApplicationContext(),
							KonkaTV.class);
					startActivity(i);
				}
				if (favourites.get(position).equals("Prima")) {
					Intent i = new Intent(getApplicationContext(),
							Prima_Models.class);
					startActivity(i);
				}
				if (favourites.get(position).equals("Proscan")) {
					Intent i = new Intent(getApplicationContext(),
							ProscanTV.class);
					startActivity(i);
				}
				if (favourites.get(position).equals("Pioneer")) {
					Intent i = new Intent(getApplicationContext(),
							PioneerTV_Models.class);
					startActivity(i);
				}
				if (favourites.get(position).equals("Polaroid")) {
					Intent i = new Intent(getApplicationContext(),
							PolaroidTV_Models.class);
					startActivity(i);
				}
				if (favourites.get(position).equals("Scott")) {
					Intent i = new Intent(getApplicationContext(),
							ScottTV.class);
					startActivity(i);
				}
				if (favourites.get(position).equals("SEG")) {
					Intent i = new Intent(getApplicationContext(),
							SEG_Models.class);
					startActivity(i);
				}
				if (favourites.get(position).equals("Skyworth")) {
					Intent i = new Intent(getApplicationContext(),
							SkyworthTV_Models.class);
					startActivity(i);
				}
				if (favourites.get(position).equals("Soniq")) {
					Intent i = new Intent(getApplicationContext(),
							SoniqTV_Models.class);
					startActivity(i);
				}
				if (favourites.get(position).equals("Venturer")) {
					Intent i = new Intent(getApplicationContext(),
							VenturerTV.class);
					startActivity(i);
				}
				if (favourites.get(position).equals("Veon")) {
					Intent i = new Intent(getApplicationContext(),
							VeonTV.class);
					startActivity(i);
				}
				if (favourites.get(position).equals("Vestel")) {
					Intent i = new Intent(getApplicationContext(),
							VestelTV.class);
					startActivity(i);
				}
				if (favourites.get(position).equals("Videocon")) {
					Intent i = new Intent(getApplicationContext(),
							VideoCon.class);
					startActivity(i);
				}
				if (favourites.get(position).equals("Videocon STB")) {
					Intent i = new Intent(getApplicationContext(),
							VideoConSTB_Models.class);
					startActivity(i);
				}
				if (favourites.get(position).equals("Viore")) {
					Intent i = new Intent(getApplicationContext(),
							VioreTV_Models.class);
					startActivity(i);
				}
				if (favourites.get(position).equals("Vivax")) {
					Intent i = new Intent(getApplicationContext(),
							VivaxTV.class);
					startActivity(i);
				}
				if (favourites.get(position).equals("VU")) {
					Intent i = new Intent(getApplicationContext(),
							VU.class);
					startActivity(i);
				}
				if (favourites.get(position).equals("Westinghouse")) {
					Intent i = new Intent(getApplicationContext(),
							WestingHouseTV_Models.class);
					startActivity(i);
				}
				if (favourites.get(position).equals("Zenith")) {
					Intent i = new Intent(getApplicationContext(),
							ZenithTV_Models.class);
					startActivity(i);
				}
				// A label equal to this class's own name opens a fresh instance of the favourites
				// screen on top of the current one. That new instance re-reads the preferences in
				// its own onCreate.
				if (favourites.get(position).equals("_MyFavourites")) {
					Intent i = new Intent(getApplicationContext(),
							_MyFavourites.class);
					startActivity(i);
				}
			};
		});

	}
}
