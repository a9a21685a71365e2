/*
 * Exercises the brand list and favourites through Robolectric. Each flow opens the home screen and
 * then the list, types in the search box, and taps rows, following the intent each tap records.
 * Ticking favourite boxes stores flags that the favourites screen then reads from the preferences
 * file. The search helper polls until the row count changes. The tap helper builds and sets up
 * whatever activity the click asked for.
 */
package zalrilix.remote.control.for_.infrared;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import zalrilix.remote.control.for_.lg.BBK;

@RunWith(RobolectricTestRunner.class)
public class BrandListTest extends IrRemoteTestBase {

    /** The brand list as the home screen opens it (home builds the list's adapter). */
    private _GoToRemote openBrandList() {
        start(_FirstScreen.class);
        return start(_GoToRemote.class);
    }

    /** Types into the search box and waits for the filter, which runs on its own thread. */
    private static ListView search(_GoToRemote screen, String text) throws InterruptedException {
        ListView list = screen.findViewById(R.id.go_to_remote_brandlist);
        int before = list.getAdapter().getCount();
        ((EditText) screen.findViewById(R.id.searchBox)).setText(text);
        // Up to 100 rounds of 10 ms, about a second, idling the main looper each time so
        // publishResults can run; if the count never changes, the loop runs out and returns the
        // list as it stands.
        for (int i = 0; i < 100 && list.getAdapter().getCount() == before; i++) {
            Thread.sleep(10);
            idle();
        }
        return list;
    }

    /** Taps a row and starts the screen it asks for; returns that screen. */
    private static Activity tap(Activity from, ListView list, int position) throws Exception {
        // A fresh row view is built for the click, and the id passed is the position, matching
        // getItemId.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("row " + list.getAdapter().getItem(position) + " opens nothing", next);
        // resolveActivity returns null for an activity the manifest does not declare, so a row
        // leading to an unstartable screen fails here.
        assertNotNull(next + " not registered", from.getPackageManager().resolveActivity(next, 0));
        // The class comes from the intent's component name, so the screen actually requested is
        // the one set up.
        return Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
                .asSubclass(Activity.class), next).setup().get();
    }

    @Test
    public void searchFiltersTheListAndATapOpensThatBrand() throws Exception {
        String[] typed = {"atec", "CCE", "bbk", "kog"};
        Class<?>[] opens = {AtecTV.class, CCE_Models.class, BBK.class, KoganTV_42HVAA.class};
        for (int i = 0; i < typed.length; i++) {
            // A new list screen for each search, so the previous filter does not carry over.
            _GoToRemote screen = openBrandList();
            ListView list = search(screen, typed[i]);
            // Each search must leave exactly one row, so the tap at position 0 opens the searched
            // brand.
            assertEquals(typed[i], 1, list.getAdapter().getCount());
            assertEquals(opens[i], tap(screen, list, 0).getClass());
        }
    }

    @Test
    public void everyLabelOfTheListOpensAScreen() throws Exception {
        _GoToRemote screen = openBrandList();
        ListView list = screen.findViewById(R.id.go_to_remote_brandlist);
        // 96 is the full count before any search; every row is then tapped and must resolve to a
        // declared activity.
        assertEquals(96, list.getAdapter().getCount());
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            tap(screen, list, i);
        }
    }

    /** Ticks the favourite box on the brand's row in the brand list. */
    private void tick(String label) throws InterruptedException {
        _GoToRemote screen = openBrandList();
        ListView list = search(screen, label);
        View row = list.getAdapter().getView(0, null, list);
        assertEquals(label, ((TextView) row.findViewById(R.id.brand_label)).getText().toString());
        CheckBox favourite = row.findViewById(R.id.brand_favourite);
        // performClick toggles the box and runs the adapter's listener, which stores the flag.
        favourite.performClick();
        assertTrue(favourite.isChecked());
    }

    @Test
    public void checkedBrandsShowInFavouritesAndOpenFromThere() throws Exception {
        tick("Comcast STB");
        tick("Atec");
        _MyFavourites favourites = start(_MyFavourites.class);
        assertTrue(favourites.getSharedPreferences("UniversalTvRemotePrefsFile", Context.MODE_PRIVATE)
                .getBoolean("CheckBoxComcast STB", false));
        ListView list = favourites.findViewById(R.id.favouritesList);
        assertEquals(View.VISIBLE, list.getVisibility());
        // Two ticks give two rows, and the brand ticked second is item 0, so the list does not
        // follow the order of ticking.
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("Atec", list.getAdapter().getItem(0));
        assertEquals(AtecTV.class, tap(favourites, list, 0).getClass());
        assertEquals(Comcast_STB.class, tap(favourites, list, 1).getClass());
        // the brand list shows the box ticked again
        ListView brands = search(openBrandList(), "Atec");
        // The adapter reads the stored flag again in its constructor, so the box shows ticked
        // without any tap.
        assertTrue(((CheckBox) brands.getAdapter().getView(0, null, brands).findViewById(R.id.brand_favourite)).isChecked());
    }

    @Test
    public void withNoneCheckedFavouritesSaysSoAndItsMessageOpensTheBrandList() {
        start(_FirstScreen.class);
        _MyFavourites favourites = start(_MyFavourites.class);
        // No box is ticked in this test, so the favourites screen hides its list and shows the
        // message instead.
        assertEquals(View.GONE, favourites.findViewById(R.id.favouritesList).getVisibility());
        TextView message = favourites.findViewById(R.id.noFavourites);
        assertEquals(favourites.getString(R.string.favouritesMessage), message.getText().toString());
        message.performClick();
        assertEquals(_GoToRemote.class.getName(), shadowOf(favourites).getNextStartedActivity().getComponent().getClassName());
        // Tapping the message both opens the brand list and finishes the favourites screen.
        assertTrue(favourites.isFinishing());
    }
}
