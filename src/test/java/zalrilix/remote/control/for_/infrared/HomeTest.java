/*
 * Drives the splash, home and theme-picker screens. It checks which activity or intent each step
 * starts and which window background the stored theme gives. follow turns the intent an activity
 * recorded into a real set-up activity, so flows across screens are checked end to end. The theme
 * is exchanged through the "selected_theme" key in a private preferences file, which tests write
 * before a screen starts or read after a pick.
 */
package zalrilix.remote.control.for_.infrared;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.TypedValue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import zalrilix.remote.control.for_.lg.wifiremote.Wifi_ListTv;

@RunWith(RobolectricTestRunner.class)
public class HomeTest extends IrRemoteTestBase {

    /**
     * This is the same private file and mode that the screens use, so a value written here decides
     * the theme of the next screen built.
     */
    private SharedPreferences themePrefs(Context context) {
        return context.getSharedPreferences("SelectThemePrefsFile", Context.MODE_PRIVATE);
    }

    /** Starts the screen the activity asked for, as Android would. */
    private static Activity follow(Activity from) {
        // getNextStartedActivity removes the intent it returns, so the next call sees the
        // following start. It returns null when nothing was started.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen started", next);
        try {
            // Builds the class named in the intent's component with that same intent, so its
            // extras reach the new screen. A class that cannot be found fails the test as an
            // AssertionError.
            return Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
                    .asSubclass(Activity.class), next).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    private static int windowBackground(Activity activity) {
        TypedValue value = new TypedValue();
        // With resolveRefs true, references are followed, and data is then compared with a color.
        // The theme's windowBackground must therefore resolve to a plain color for the check to
        // hold.
        activity.getTheme().resolveAttribute(android.R.attr.windowBackground, value, true);
        return value.data;
    }

    @Test
    public void splashOpensHomeAfterItsWaitInTheStoredTheme() throws InterruptedException {
        // commit writes synchronously, so the pink theme is stored before the splash reads it.
        themePrefs(RuntimeEnvironment.getApplication()).edit().putString("selected_theme", "themePink").commit();
        Activity splash = Robolectric.buildActivity(_LogoScreen.class).setup().get();
        // peek does not consume the intent, and right after setup nothing has been started yet.
        assertNull(shadowOf(splash).peekNextStartedActivity());
        // the splash's thread sleeps ten times 100 ms, then starts the home screen and finishes
        for (int i = 0; i < 50 && !splash.isFinishing(); i++) {
            Thread.sleep(100);
        }
        assertTrue(splash.isFinishing());
        Activity home = follow(splash);
        assertEquals(_FirstScreen.class, home.getClass());
        assertEquals(home.getColor(R.color.pinkBackground), windowBackground(home));
    }

    @Test
    public void aPickedThemeIsStoredAndHomeComesBackInIt() {
        // These are parallel arrays indexed together: the button pressed, the string it stores and
        // the background color the new home must show.
        int[] buttons = {R.id.black, R.id.checkBoxChoco, R.id.checkBoxGray, R.id.checkBoxPink};
        String[] stored = {"themeBlack", "themeChoco", "themeGray", "themePink"};
        int[] background = {R.color.blackBackground, R.color.chocoBackground, R.color.grayBackground,
                R.color.pinkBackground};
        for (int i = 0; i < buttons.length; i++) {
            // A fresh picker is needed each round, because picking a theme finishes the picker.
            Select_Theme picker = start(Select_Theme.class);
            press(picker.getWindow().getDecorView(), buttons[i]);
            assertEquals(stored[i], themePrefs(picker).getString("selected_theme", null));
            assertTrue(picker.isFinishing());
            Activity home = follow(picker);
            assertEquals(_FirstScreen.class, home.getClass());
            // stored[i] is the failure message, so a mismatch names the theme that broke.
            assertEquals(stored[i], home.getColor(background[i]), windowBackground(home));
        }
    }

    @Test
    public void homeButtonsStartTheirScreensAndIntents() {
        _FirstScreen home = start(_FirstScreen.class);
        press(home.getWindow().getDecorView(), R.id.rate_btn);
        Intent rate = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals("market://details?id=zalrilix.remote.control.for.lg", rate.getDataString());

        press(home.getWindow().getDecorView(), R.id.email_btn);
        Intent email = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, email.getAction());
        assertEquals("mailto", email.getData().getScheme());

        press(home.getWindow().getDecorView(), R.id.share_btn);
        Intent chooser = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The share intent is wrapped in the chooser's EXTRA_INTENT, so the text is read from the
        // inner intent.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=zalrilix.remote.control.for.lg",
                share.getStringExtra(Intent.EXTRA_TEXT));

        // The screens and ids arrays pair up by index. Each press's intent is read right away, so
        // the started screens never queue up.
        Class<?>[] screens = {_MyFavourites.class, _GoToRemote.class, Wifi_ListTv.class, Select_Theme.class};
        int[] ids = {R.id.button_favorites, R.id.button_goToRemote, R.id.button_myDevices, R.id.button_settings};
        for (int i = 0; i < ids.length; i++) {
            press(home.getWindow().getDecorView(), ids[i]);
            assertEquals(screens[i].getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        }
        // settings finishes home, so that it comes back in the new theme
        assertTrue(home.isFinishing());
    }

    @Test
    public void emailWithNoMailAppToasts() {
        _FirstScreen home = start(_FirstScreen.class);
        // With checkActivities on, starting an intent that no activity resolves throws
        // ActivityNotFoundException. This drives the screen into its no-mail-client branch.
        shadowOf(home.getApplication()).checkActivities(true);
        press(home.getWindow().getDecorView(), R.id.email_btn);
        assertEquals("There is no email client installed.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void backOpensTheDialogWhoseQuitClosesHome() {
        _FirstScreen home = start(_FirstScreen.class);
        // idle runs the posted work, so the dialog is showing before it is looked up.
        home.onBackPressed();
        idle();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertFalse(home.isFinishing());
        // The neutral button is the quit action. Home must still be alive before the click and
        // finishing only after it.
        dialog.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        idle();
        assertTrue(home.isFinishing());
    }
}
