/*
 * Tests the Wi-Fi remote screens against an in-memory TV set up before each test with three apps
 * and three channels given out of order. open() repeats WifiTv's navigation: it clicks a button,
 * reads the intent WifiTv started, and builds that activity with the same intent. rows() reads
 * each adapter row as text and adds "*" to a checked CheckedTextView, so a test can assert both
 * sort order and which row is marked after a tap. The gallery test creates files under external
 * storage and checks which media files and folders are listed.
 */
package zalrilix.remote.control.for_.lg.wifiremote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.CheckedTextView;
import android.widget.TextView;

import com.connectsdk.core.AppInfo;
import com.connectsdk.core.ChannelInfo;
import com.connectsdk.device.ConnectableDevice;
import com.connectsdk.discovery.DiscoveryManager;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WifiRemoteTest {

    /** Switches on an in-memory TV with three apps and three channels, each out of order. */
    @Before
    public void switchOnTv() {
        // A new device is set before each test, so marks left by one test's taps do not reach the
        // next.
        DiscoveryManager.setDevice(new ConnectableDevice(
                Arrays.asList(new AppInfo("yt", "YouTube"), new AppInfo("web", "Browser"), new AppInfo("nf", "Netflix")),
                Arrays.asList(new ChannelInfo(10, "News"), new ChannelInfo(2, "Sport"), new ChannelInfo(5, "Music"))));
    }

    /** Opens WifiTv, presses one of its buttons and starts the screen it asks for, as the app does. */
    private Activity open(int button) throws Exception {
        WifiTv tv = Robolectric.buildActivity(WifiTv.class).setup().get();
        tv.findViewById(button).performClick();
        Intent intent = shadowOf(tv).getNextStartedActivity();
        // Resolves the started class by name, so the test opens whatever WifiTv chose; asSubclass
        // throws if that class is not an Activity.
        Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // Building with the started intent passes on whatever extras WifiTv put in it.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static void tap(AdapterView<?> list, int position) {
        // No row view is passed, only the position and the adapter's id for it.
        list.performItemClick(null, position, list.getItemIdAtPosition(position));
    }

    /** Each row's text, with "*" after the rows the list marks. */
    private static List<String> rows(AdapterView<?> list) {
        List<String> rows = new ArrayList<String>();
        Adapter adapter = list.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            // A fresh row view is built for each position with no view to reuse; the cast throws
            // if a row is not a TextView.
            TextView row = (TextView) adapter.getView(i, null, list);
            rows.add(row.getText() + (row instanceof CheckedTextView && ((CheckedTextView) row).isChecked() ? "*" : ""));
        }
        return rows;
    }

    @Test
    public void tappingATvKindToastsConnectedAndOpensWifiTv() {
        Wifi_ListTv screen = Robolectric.buildActivity(Wifi_ListTv.class).setup().get();
        AdapterView<?> list = screen.findViewById(R.id.my_list);
        // Five kinds in fixed order, so position 3 is LG.
        assertEquals(Arrays.asList("Android", "Apple", "Chromecast", "LG", "Roku"), rows(list));
        tap(list, 3);
        assertEquals(screen.getString(R.string.tv_connected), ShadowToast.getTextOfLatestToast());
        // The tap both shows the tv_connected toast and starts WifiTv.
        assertEquals(WifiTv.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void appsAreSortedByNameAndATapLaunchesTheAppTheListThenMarks() throws Exception {
        AdapterView<?> list = open(R.id.btn_apps).findViewById(R.id.appslistview);
        // Sorted by name, although the apps were given as YouTube, Browser, Netflix.
        assertEquals(Arrays.asList("Browser", "Netflix", "YouTube"), rows(list));
        tap(list, 1);
        assertEquals(Arrays.asList("Browser", "Netflix*", "YouTube"), rows(list));
        // A second tap moves the mark, so only the last launched app is starred.
        tap(list, 2);
        assertEquals(Arrays.asList("Browser", "Netflix", "YouTube*"), rows(list));
    }

    @Test
    public void channelsAreSortedByNumberAndATapSetsTheChannelTheListThenMarks() throws Exception {
        AdapterView<?> list = open(R.id.btn_channels).findViewById(R.id.listViewChannels);
        // Sorted by number rather than by text: 10 comes after 5, although "10" sorts before "5"
        // as a string.
        assertEquals(Arrays.asList("2 Sport", "5 Music", "10 News"), rows(list));
        tap(list, 2);
        assertEquals(Arrays.asList("2 Sport", "5 Music", "10 News*"), rows(list));
    }

    @Test
    public void galleryShowsMediaAndFoldersHoldingMediaAtAnyDepth() throws Exception {
        File root = Environment.getExternalStorageDirectory();
        // Only clip.MP4 (upper-case extension) and Music, whose mp3 lies three levels down, must
        // appear; notes.txt and Docs (holding only a pdf) must not.
        for (String path : new String[] {"clip.MP4", "notes.txt", "Music/deep/er/song.mp3", "Docs/a.pdf", "Music/list.m3u"}) {
            File file = new File(root, path);
            file.getParentFile().mkdirs();
            file.createNewFile();
        }
        BrowseGallery gallery = (BrowseGallery) open(R.id.btn_gallery);
        AdapterView<?> grid = gallery.findViewById(R.id.file_grid_view);
        // Sorted first because this test does not fix the order of the top-level listing.
        assertEquals(Arrays.asList("Music", "clip.MP4"), sorted(rows(grid)));
        gallery.showDirectory(new File(root, "Music").getPath());
        // Inside a folder the rows are the parent path, a "../" entry, then the subfolders;
        // list.m3u does not show, while deep does.
        assertEquals(Arrays.asList(root.getPath(), "../", "deep"), rows(grid));
        TextView folder = (TextView) grid.getAdapter().getView(2, null, grid);
        // Index 1 of getCompoundDrawables() is the top drawable: the folder row has one, and the
        // song row has none.
        assertNotNull(folder.getCompoundDrawables()[1]);
        gallery.showDirectory(new File(root, "Music/deep/er").getPath());
        TextView song = (TextView) grid.getAdapter().getView(2, null, grid);
        assertEquals("song.mp3", song.getText().toString());
        assertNull(song.getCompoundDrawables()[1]);
    }

    private static List<String> sorted(List<String> list) {
        // A null comparator sorts by natural String order, in place, in the list rows() returned.
        list.sort(null);
        return list;
    }
}
