/*
 * Runs one parameterized test per remote screen, where each row pairs an activity with the keys to
 * try, in pager order. For every Key the test may fetch the pager page at that position and check
 * its class. It then presses the key inside that page, or inside the window of a one-screen
 * remote, and checks how many frames were added. Last, it calls assertSent with the Key's carrier
 * and its words, each scaled by period(carrier) and rounded. All keys of a row share one started
 * activity, so frame counts are taken as differences, not totals.
 */
package zalrilix.remote.control.for_.infrared;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.view.View;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.ParameterizedRobolectricTestRunner.Parameters;

/**
 * Each screen JVC to Proscan opens; one key on each tab page with codes (or on the one-screen
 * remote) sends its Pronto code. Every converter here gives carrier = (int) (1000000 / (word1 *
 * 0.241246)) and multiplies each burst word by 26 on API 21+, or by the carrier's own period
 * (word1 * 0.241246 us) for 0x48 and 0x7F:
 * 0x04 -> 1036286, 0x48 -> 57571, 0x67 -> 40244, 0x6B -> 38739, 0x6D -> 38028, 0x6E -> 37683,
 * 0x6F -> 37343, 0x71 -> 36682, 0x73 -> 36044, 0x74 -> 35734, 0x75 -> 35428, 0x7F -> 32638 Hz.
 * Tab pages send each frame twice, one-screen remotes once.
 */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class RemotesJtoPTest extends IrRemoteTestBase {

    /** Tab page {@code position} (-1: the one-screen remote) shows {@code page}; {@code key} (0: none) sends. */
    static final class Key {
        /**
         * position is the pager index, or -1 for a one-screen remote; key is a view id, where 0
         * means nothing is pressed; carrier is the Hz value the converter derives from word1.
         */
        final int position, key, carrier;
        final Class<?> page;
        /**
         * First burst words of the key's Pronto code, before scaling; the test turns each into
         * round(word * period(carrier)).
         */
        final int[] words;

        Key(int position, Class<?> page, int key, int carrier, int... words) {
            this.position = position;
            this.page = page;
            this.key = key;
            this.carrier = carrier;
            this.words = words;
        }
    }

    /**
     * A page with a key to press; the varargs become the expected words exactly as given.
     */
    static Key tab(int position, Class<?> page, int key, int carrier, int... words) {
        return new Key(position, page, key, carrier, words);
    }

    /**
     * A page checked only for its class: key 0 makes the test skip the press, and words ends up a
     * zero-length array.
     */
    static Key blank(int position, Class<?> page) {
        return new Key(position, page, 0, 0);
    }

    /**
     * A one-screen remote: position -1 skips the pager lookup, so page stays null and is never
     * compared.
     */
    static Key one(int key, int carrier, int... words) {
        return new Key(-1, null, key, carrier, words);
    }

    /**
     * Each row is {activity class, keys}, and the name pattern labels each run by the activity
     * class. A row's keys follow pager order but may leave pages out; Pioneer lists all seven,
     * with pages 3, 5 and 6 as blanks.
     */
    @Parameters(name = "{0}")
    public static List<Object[]> screens() {
        return Arrays.asList(new Object[][] {
            {JVC_Models.class, new Key[] {
                tab(0, IrRemoteFragment36.class, R.id.status_watch, 38739, 0x145, 0xA3, 0x14, 0x3D),
                tab(1, IrRemoteFragment37.class, R.id.bt_akira_pwr, 38028, 0x140, 0x9E, 0x14, 0x3C),
                tab(2, IrRemoteFragment38.class, R.id.mute, 38028, 0x140, 0x9E, 0x14, 0x3C),
                tab(3, IrRemoteFragment39.class, R.id.btn_power, 38028, 0x140, 0x9E, 0x14, 0x3C)}},
            {LoeweTV_Models.class, new Key[] {
                tab(0, IrRemoteFragment40.class, R.id.on_off, 36044, 0x20, 0x20, 0x40, 0x20),
                tab(1, IrRemoteFragment41.class, R.id.btn_power, 38028, 0x156, 0xAB, 0x16, 0x15)}},
            {LogikTV_Models.class, new Key[] {
                tab(0, RemotePageOneFragment.class, R.id.btn_power, 38028, 0x157, 0xAC, 0x15, 0x16),
                tab(1, IrRemoteFragment42.class, R.id.menu, 38028, 0x157, 0xAC, 0x15, 0x16),
                tab(2, IrRemoteFragment43.class, R.id.btn_power, 38028, 0x156, 0xAB, 0x15, 0x15),
                tab(3, IrRemoteFragment44.class, R.id.bt_prev, 38028, 0x155, 0xAB, 0x15, 0x15),
                tab(4, IrRemoteFragment45.class, R.id.button_1_45, 38028, 0xAD, 0xAD, 0x16, 0x16),
                tab(5, IrRemoteFragment46.class, R.id.volup, 38028, 0x156, 0xAB, 0x16, 0x15)}},
            {MagnavoxTV_Models.class, new Key[] {
                tab(0, IrRemoteFragment47.class, R.id.btn6, 35734, 0x20, 0x20, 0x40, 0x1F),
                tab(1, IrRemoteFragment48.class, R.id.btn_power, 38028, 0x157, 0xAC, 0x15, 0x41),
                tab(2, IrRemoteFragment49.class, R.id.On, 36044, 0x40, 0x20, 0x20, 0x20),
                tab(3, IrRemoteFragment50.class, R.id.button_2, 36044, 0x20, 0x20, 0x40, 0x20),
                tab(4, IrRemoteFragment51.class, R.id.btn_down, 32638, 0x0A, 0x44, 0x0A, 0x44)}},
            // Mitsubishi's own pages 51 and 52 (IrPagerAdapter), not Haier's RemotePagerAdapter10
            {MitsubishiTV_Models.class, new Key[] {
                tab(0, IrRemoteFragment51.class, R.id.btn_down, 32638, 0x0A, 0x44, 0x0A, 0x44),
                tab(1, IrRemoteFragment52.class, R.id.btn_power, 32638, 0x0A, 0x44, 0x0A, 0x44)}},
            {NECTV_Models.class, new Key[] {
                tab(0, IrRemoteFragment57.class, R.id.btn_power, 37343, 0x14F, 0xA8, 0x14, 0x14),
                tab(1, IrRemoteFragment54.class, R.id.voldown, 38028, 0x155, 0xAC, 0x15, 0x15),
                tab(2, IrRemoteFragment55.class, R.id.power_button, 40244, 0x140, 0xA0, 0x13, 0x13),
                tab(3, IrRemoteFragment53.class, R.id.btn_power, 40244, 0x60, 0x18, 0x18, 0x18),
                tab(4, IrRemoteFragment56.class, R.id.btn_power, 38028, 0x155, 0xAB, 0x16, 0x15)}},
            {OrionTV_Models.class, new Key[] {
                tab(0, IrRemoteFragment57.class, R.id.btn_power, 37343, 0x14F, 0xA8, 0x14, 0x14),
                tab(1, IrRemoteFragment58.class, R.id.btn_power, 38028, 0x156, 0xAB, 0x15, 0x15),
                tab(2, IrRemoteFragment59.class, R.id.play, 38028, 0x157, 0xAB, 0x15, 0x15),
                tab(3, IrRemoteFragment60.class, R.id.power, 38028, 0x153, 0xAA, 0x14, 0x14),
                tab(4, IrRemoteFragment61.class, R.id.btn_1, 36044, 0x20, 0x20, 0x20, 0x20)}},
            {PalsonicTV_Models.class, new Key[] {
                tab(0, IrRemoteFragment62.class, R.id.btn_power, 38028, 0x156, 0xAB, 0x15, 0x40),
                tab(1, IrRemoteFragment63.class, R.id.btn_power, 37683, 0x155, 0xAA, 0x15, 0x15)}},
            {PhilcoTV_Models.class, new Key[] {
                tab(0, IrRemoteFragment66.class, R.id.dpad_up_button, 38028, 0x156, 0xAC, 0x16, 0x15),
                tab(1, IrRemoteFragment64.class, R.id.button_1, 38028, 0x22, 0x22, 0x22, 0x22),
                tab(2, IrRemoteFragment65.class, R.id.vk_8, 38028, 0x22, 0x22, 0x43, 0x22)}},
            {PioneerTV_Models.class, new Key[] {
                tab(0, RemotePage0Fragment.class, R.id.button_1, 40244, 0x155, 0xAA, 0x16, 0x14),
                // its codes use word1 0x0004 with long burst words, sent as they stand
                tab(1, RemoteFragment7.class, R.id.btn_power, 1036286, 0x2626, 0x1313, 0x262, 0x262),
                tab(2, IrRemoteFragment67.class, R.id.btn_power, 40244, 0x155, 0xAA, 0x16, 0x14),
                blank(3, RemotePage3Fragment.class),
                tab(4, IrRemoteFragment68.class, R.id.button_power, 40244, 0x156, 0xAA, 0x16, 0x15),
                blank(5, RemotePage5Fragment.class),
                blank(6, RemotePage6Fragment.class)}},
            {PolaroidTV_Models.class, new Key[] {
                tab(0, IrRemoteFragment69.class, R.id.Key_Left, 38028, 0x157, 0xAC, 0x15, 0x16),
                tab(1, IrRemoteFragment70.class, R.id.lower_button, 38028, 0x141, 0xA0, 0x14, 0x3C),
                tab(2, IrRemoteFragment71.class, R.id.btn_power, 32638, 0x0A, 0x44, 0x0A, 0x44),
                tab(3, IrRemoteFragment72.class, R.id.btn_power, 35428, 0x10, 0x3C, 0x10, 0x3C),
                tab(4, IrRemoteFragment73.class, R.id.btn_power, 38028, 0x22, 0x22, 0x22, 0x22)}},
            {Prima_Models.class, new Key[] {
                tab(0, IrRemoteFragment72.class, R.id.btn_power, 35428, 0x10, 0x3C, 0x10, 0x3C),
                blank(1, SecondRemoteFragment.class)}},
            {MicromaxTV.class, new Key[] {one(R.id.b00_00, 38028, 0x06, 0x11B, 0x06, 0xBB)}},
            {Noblex.class, new Key[] {one(R.id.btn_mute, 36044, 0x20, 0x20, 0x20, 0x20)}},
            {OKI.class, new Key[] {one(R.id.button_Power, 38028, 0x22, 0x22, 0x22, 0x22)}},
            {Onida.class, new Key[] {one(R.id.b00, 38028, 0x140, 0xA0, 0x13, 0x3D)}},
            {Panasonic_TV.class, new Key[] {one(R.id.panOnOffButton_Pan, 36682, 0x80, 0x40, 0x10, 0x10)}},
            {PHILIPS_TV.class, new Key[] {one(R.id.power_off, 35734, 0x21, 0x1F, 0x41, 0x1F)}},
            {ProscanTV.class, new Key[] {one(R.id.button_af, 57571, 0xE3, 0xE0, 0x1D, 0x72)}},
        });
    }

    private final Class<? extends Activity> screen;
    private final Key[] keys;

    /**
     * Receives the two cells of one row in order: the screen to start and its keys.
     */
    public RemotesJtoPTest(Class<? extends Activity> screen, Key[] keys) {
        this.screen = screen;
        this.keys = keys;
    }

    @Test
    public void oneKeyOnEachPageSendsItsProntoCode() {
        // One activity serves every key of the row, so the pager state and the transmission count
        // carry over from one key to the next.
        Activity activity = start(screen);
        for (Key k : keys) {
            // Reset to the window on each pass; a tab key swaps in its page's view, because pages
            // of one pager reuse ids such as btn_power and the press must land on that page.
            View root = activity.getWindow().getDecorView();
            if (k.position >= 0) {
                Fragment page = page(activity, R.id.pager, k.position);
                // Catches a pager whose page order differs, e.g. NEC position 0 must be
                // IrRemoteFragment57, not 53.
                assertEquals(k.page, page.getClass());
                root = page.getView();
            }
            // A blank stops after the class check: nothing is pressed, so no count or code is
            // checked.
            if (k.key == 0) {
                continue;
            }
            int before = ir.transmissions.size();
            press(root, k.key);
            // Two new frames are expected for a tab page and one for a one-screen remote; e.g.
            // Proscan's key has position -1, so it expects 1.
            assertEquals(k.position >= 0 ? 2 : 1, ir.transmissions.size() - before);
            // For Proscan (carrier 57571), each of 0xE3, 0xE0, 0x1D and 0x72 is multiplied by
            // period(57571) and rounded to the nearest int.
            int[] bursts = new int[k.words.length];
            for (int i = 0; i < bursts.length; i++) {
                bursts[i] = (int) Math.round(k.words[i] * period(k.carrier));
            }
            // Runs after the count check, so a wrong number of frames fails before the code is
            // compared.
            assertSent(k.carrier, bursts);
        }
    }
}
