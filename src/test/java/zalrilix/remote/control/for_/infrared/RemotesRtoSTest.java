/*
 * Checks the RCA-to-Sylvania remotes with inline row tables. One-screen remotes are pressed
 * through the window; tab remotes are pressed through a pager page, after the pager's page count
 * and the page's class are checked. pressAndCheck is the shared step: it empties ir.transmissions,
 * presses the key and compares the result with the carrier and the rounded, scaled bursts. Further
 * tests cover pages without codes, tabs and pager following each other, the toast shown without an
 * emitter, and the key flipper on Supra's IrRemoteFragment89 page.
 */
package zalrilix.remote.control.for_.infrared;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.ViewFlipper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * RCA to Sylvania. Every converter here gives carrier = (int)(1000000 / (word1 * 0.241246)):
 * 0x6D -> 38028, 0x6E -> 37683, 0x67 -> 40244, 0x6F -> 37343, 0x7F -> 32638, 0x71 -> 36682 Hz,
 * and on API 21+ multiplies each burst word by 26 (at 0x7F by its period, 0x7F * 0.241246 us); the bursts below are the key's first Pronto
 * burst words, before that factor.
 */
@RunWith(RobolectricTestRunner.class)
public class RemotesRtoSTest extends IrRemoteTestBase {

    /**
     * Clearing first means assertSent sees only this press; how many frames the press adds is not
     * checked here.
     */
    private void pressAndCheck(android.view.View root, int key, int carrier, int... words) {
        ir.transmissions.clear();
        press(root, key);
        int[] bursts = new int[words.length];
        // Each expected burst is round(word * period(carrier)); for Sylvania page 1 at 32638 Hz
        // the factor is that carrier's period rather than 26, as the class comment states.
        for (int i = 0; i < words.length; i++) bursts[i] = (int) Math.round(words[i] * period(carrier));
        assertSent(carrier, bursts);
    }

    @Test
    public void eachOneScreenRemoteSendsAKey() {
        // Row layout: activity class, key id, carrier in Hz, first burst words.
        Object[][] rows = {
                {Reliance_STB.class, R.id.buttonstbpower, 38028, new int[] {0x08, 0x22, 0x08, 0x3C}},
                {SHARP_TV.class, R.id.btn_mute, 38028, new int[] {0x0A, 0x46, 0x0A, 0x1E}},
                {Sansui.class, R.id.btn_mt_down, 38028, new int[] {0xAC, 0xAB, 0x15, 0x16}},
                {ScottTV.class, R.id.btn_mute, 38028, new int[] {0x157, 0xAC, 0x15, 0x16}},
                {SeikiTV.class, R.id.btn_mute, 38028, new int[] {0x157, 0xAC, 0x15, 0x16}},
        };
        for (Object[] r : rows) {
            @SuppressWarnings("unchecked")
            Activity screen = start((Class<? extends Activity>) r[0]);
            pressAndCheck(screen.getWindow().getDecorView(), (int) r[1], (int) r[2], (int[]) r[3]);
        }
    }

    @Test
    public void eachTabPageWithCodesSendsAKey() {
        // Row layout: activity class, expected page count, pager position, page class, key id,
        // carrier, words. The page count is repeated on every row of a screen, so each row checks
        // it on its own.
        Object[][] rows = {
                {SEG_Models.class, 2, 0, IrRemoteFragment73.class, R.id.btn_mute, 38028, new int[] {0x22, 0x22, 0x22, 0x22}},
                {SEG_Models.class, 2, 1, IrRemoteFragment74.class, R.id.play_btn, 38028, new int[] {0x22, 0x23, 0x43, 0x22}},
                {Sinotec_Models.class, 2, 0, IrRemoteFragment75.class, R.id.button_buttonSet, 38028, new int[] {0x14, 0x3D, 0x14, 0x3D}},
                {Sinotec_Models.class, 2, 1, IrRemoteFragment76.class, R.id.momutebutton, 37683, new int[] {0x155, 0xAA, 0x17, 0x13}},
                {SkyworthTV_Models.class, 2, 0, IrRemoteFragment77.class, R.id.b_on, 38028, new int[] {0x157, 0xAC, 0x15, 0x16}},
                {SkyworthTV_Models.class, 2, 1, IrRemoteFragment78.class, R.id.onoff, 38028, new int[] {0x157, 0xAC, 0x15, 0x16}},
                {SoniqTV_Models.class, 4, 0, IrRemoteFragment81.class, R.id.btn_mute, 38028, new int[] {0x156, 0xAB, 0x16, 0x15}},
                {SoniqTV_Models.class, 4, 1, IrRemoteFragment80.class, R.id.btn_mute, 38028, new int[] {0x157, 0xAB, 0x15, 0x16}},
                {SoniqTV_Models.class, 4, 2, RemoteFragment8.class, R.id.btn_mute, 38028, new int[] {0x157, 0xAC, 0x15, 0x16}},
                {SoniqTV_Models.class, 4, 3, InfraredFragment.class, R.id.onbutton, 38028, new int[] {0x157, 0xAC, 0x15, 0x16}},
                {SonyTV_Models.class, 7, 0, IrRemoteFragment87.class, R.id.on_off_id, 40244, new int[] {0x60, 0x18, 0x30, 0x18}},
                {SonyTV_Models.class, 7, 1, IrRemoteFragment86.class, R.id.btn_mute, 40244, new int[] {0x60, 0x18, 0x30, 0x18}},
                {SonyTV_Models.class, 7, 2, RemoteControlFragment4.class, R.id.r3_button36, 40244, new int[] {0x60, 0x18, 0x30, 0x18}},
                {SonyTV_Models.class, 7, 3, IrRemoteFragment84.class, R.id.button2, 40244, new int[] {0x60, 0x18, 0x18, 0x18}},
                {SonyTV_Models.class, 7, 4, IrRemoteFragment82.class, R.id.button_power, 40244, new int[] {0x61, 0x18, 0x30, 0x18}},
                {SonyTV_Models.class, 7, 5, IrRemoteFragment83.class, R.id.asd, 40244, new int[] {0x60, 0x18, 0x30, 0x18}},
                {SonyTV_Models.class, 7, 6, IrRemoteFragment85.class, R.id.but1, 40244, new int[] {0x60, 0x17, 0x30, 0x17}},
                {SupraTV_Models.class, 4, 0, IrRemoteFragment88.class, R.id.btn_mute, 38028, new int[] {0x130, 0x98, 0x13, 0x13}},
                {SupraTV_Models.class, 4, 1, InfraredRemoteFragment2.class, R.id.ir9, 38028, new int[] {0x130, 0x98, 0x13, 0x13}},
                {SupraTV_Models.class, 4, 2, IrRemoteFragment89.class, R.id.power, 38028, new int[] {0x157, 0xAC, 0x15, 0x16}},
                {SylvaniaTV_Models.class, 3, 0, RemoteControlFragment5.class, R.id.power_button, 37343, new int[] {0x81, 0x81, 0x20, 0x61}},
                {SylvaniaTV_Models.class, 3, 1, IrRemoteFragment90.class, R.id.btn_mute, 32638, new int[] {0x0A, 0x44, 0x0A, 0x44}},
                {SylvaniaTV_Models.class, 3, 2, IrRemoteFragment91.class, R.id.btn_mute, 36682, new int[] {0x80, 0x80, 0x20, 0x60}},
        };
        for (Object[] r : rows) {
            @SuppressWarnings("unchecked")
            Activity screen = start((Class<? extends Activity>) r[0]);
            ViewPager pager = screen.findViewById(R.id.pager);
            // The message starts with the activity class, so a failing row names its screen.
            assertEquals(r[0] + " tabs", r[1], pager.getAdapter().getCount());
            Fragment page = page(screen, R.id.pager, (int) r[2]);
            assertEquals(r[3], page.getClass());
            pressAndCheck(page.getView(), (int) r[4], (int) r[5], (int[]) r[6]);
        }
    }

    @Test
    public void pagesWithNoCodesAreEmpty() {
        // RCA's pager holds six pages, each a plain Fragment class, so none of them has keys.
        RCATV_Models rca = start(RCATV_Models.class);
        assertEquals(6, ((ViewPager) rca.findViewById(R.id.pager)).getAdapter().getCount());
        for (int i = 0; i < 6; i++) {
            assertEquals(Fragment.class, page(rca, R.id.pager, i).getClass());
        }
        SupraTV_Models supra = start(SupraTV_Models.class);
        // Supra's position 3 is a FourthRemoteFragment whose getView() is null, so it shows
        // nothing.
        Fragment fourth = page(supra, R.id.pager, 3);
        assertEquals(FourthRemoteFragment.class, fourth.getClass());
        assertNull(fourth.getView());
    }

    @Test
    public void tappingATabShowsItsPage() {
        SonyTV_Models screen = start(SonyTV_Models.class);
        TabLayout tabs = screen.findViewById(R.id.tablay);
        // Selecting tab 3 and then running idle must move the pager to page 3.
        tabs.getTabAt(3).select();
        idle();
        assertEquals(3, ((ViewPager) screen.findViewById(R.id.pager)).getCurrentItem());
        // and swiping the pager moves the selected tab
        ((ViewPager) screen.findViewById(R.id.pager)).setCurrentItem(5);
        idle();
        assertEquals(5, tabs.getSelectedTabPosition());
    }

    @Test
    public void withoutEmitterKeysOnlyToast() {
        // The emitter is switched off before either screen starts. The two screens use different
        // strings, sorry_no_irda and no_infrared, so each is checked against its own resource.
        setIrEmitter(false);
        Reliance_STB stb = start(Reliance_STB.class);
        press(stb.getWindow().getDecorView(), R.id.buttonstbpower);
        assertNoIrToast(stb.getString(R.string.sorry_no_irda));

        SupraTV_Models supra = start(SupraTV_Models.class);
        // The press goes to page 2's own view, where the key id is R.id.power.
        press(page(supra, R.id.pager, 2).getView(), R.id.power);
        assertNoIrToast(supra.getString(R.string.no_infrared));
    }

    @Test
    public void nextFlipsTheKeysOfPage89() {
        SupraTV_Models screen = start(SupraTV_Models.class);
        android.view.View page = page(screen, R.id.pager, 2).getView();
        ViewFlipper flipper = page.findViewById(R.id.flipper);
        press(page, R.id.next);
        // A single press on next gives child 1, which assumes the flipper opens on child 0.
        assertEquals(1, flipper.getDisplayedChild());
    }
}
