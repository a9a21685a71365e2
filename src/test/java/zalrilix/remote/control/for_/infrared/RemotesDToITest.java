/*
 * For brands D to I, checks that each tab page is the fragment class its adapter gives and that
 * one key on it sends the expected carrier and first four bursts. One-screen remotes are checked
 * the same way from their decor view. Emitter-less toasts are checked too, as are pages sharing a
 * layout that each flip their own flipper. Rows are flat Object arrays read by fixed index.
 */
package zalrilix.remote.control.for_.infrared;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ViewFlipper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RemotesDToITest extends IrRemoteTestBase {

    // Every converter here does the same sums: carrier = (int) (1000000 / (word1 * 0.241246)), so
    // 0x6D -> 38028, 0x6C -> 38380, 0x71 -> 36682, 0x73 -> 36044, 0x88 -> 30479; on API 21+ each
    // burst word after the four header words is multiplied by 26 (e.g. 0x157 = 343 -> 8918), at
    // 0x88 by its period, 0x88 * 0.241246 us.
    // MUTE is the pinned id 2131755294 (0x7f10011e) that many pages map first
    private static final int P = R.id.pager, EMERSON = R.id.vendorModels_pager, MUTE = R.id.btn_mute;
    /**
     * This is the carrier that the 0x6D rows share.
     */
    private static final int NEC = 38028;

    /** screen, pager, position, page class, key (0: no codes), carrier, first four bursts */
    private static final Object[][] PAGES = {
            {DaewooTV_Models.class, P, 0, RemoteFragment3.class, 0},
            {DaewooTV_Models.class, P, 1, IrRemoteFragment9.class, MUTE, NEC, 8918, 4472, 546, 572},
            {DickSmith_Models.class, P, 0, IrRemoteFragment10.class, R.id.ir_but2, NEC, 8918, 4446, 546, 546},
            {DickSmith_Models.class, P, 1, RemoteControlFragment2.class, R.id.buttonPowerOn, NEC, 8918, 4472, 546, 572},
            {DurabrandTV_Models.class, P, 0, IrRemoteFragment12.class, MUTE, NEC, 8892, 4472, 546, 546},
            {DurabrandTV_Models.class, P, 1, RemotePageTwoFragment.class, R.id.fragment0_1_2, NEC, 8684, 4342, 546, 546},
            {DynexTV_Models.class, P, 0, IrRemoteFragment13.class, R.id.button1, NEC, 8840, 4420, 546, 546},
            {DynexTV_Models.class, P, 1, IrRemoteFragment14.class, MUTE, NEC, 8840, 4420, 520, 520},
            {ElementTV_Models.class, P, 0, Fragment.class, 0},
            {ElementTV_Models.class, P, 1, Fragment.class, 0},
            {EmersonTV_Models.class, EMERSON, 0, IrRemoteFragment17.class, R.id.button_on, NEC, 8918, 4472, 546, 572},
            {EmersonTV_Models.class, EMERSON, 1, RemotePageFragmentB.class, 0},
            {EmersonTV_Models.class, EMERSON, 2, RemotePageFragmentC.class, 0},
            {EmersonTV_Models.class, EMERSON, 3, RemoteFragment5.class, MUTE, NEC, 4472, 4446, 546, 572},
            {EmersonTV_Models.class, EMERSON, 4, IrRemoteFragment16.class, MUTE, 36682, 3328, 3328, 832, 2496},
            {EmersonTV_Models.class, EMERSON, 5, IrRemoteFragment15.class, MUTE, 36682, 3328, 3328, 832, 832},
            {EmersonTV_Models.class, EMERSON, 6, IrRemoteFragment18.class, MUTE, 36682, 3328, 3328, 832, 832},
            {EmersonTV_Models.class, EMERSON, 7, IrRemoteFragment19.class, R.id.but1, 36682, 3328, 3328, 832, 832},
            {EmersonTV_Models.class, EMERSON, 8, IrRemoteFragment20.class, R.id.ir_tv2_button, 36682, 3328, 3328, 832, 832},
            {EmersonTV_Models.class, EMERSON, 9, RemoteFragment4.class, R.id.power_button, 36682, 3328, 3328, 832, 832},
            {FunaiTV_Models.class, P, 0, SimplePageFragmentA.class, 0},
            {FunaiTV_Models.class, P, 1, IrRemoteFragment21.class, R.id.button1, NEC, 8918, 4472, 546, 572},
            {GoldStarTV_Models.class, P, 0, IrRemoteFragment22.class, MUTE, NEC, 8866, 4446, 546, 546},
            {GoldStarTV_Models.class, P, 1, IrRemoteFragment23.class, R.id.button_set_temp_on, NEC, 884, 884, 884, 884},
            // Grundig's pages are not Hitachi's: a 0x88 carrier and its own key words
            {GrundigTV_Models.class, P, 0, IrRemoteFragment24.class, MUTE, 30479, 492, 2494, 492, 492},
            {GrundigTV_Models.class, P, 1, InfraredRemoteFragment.class, R.id.ir_power, NEC, 7904, 3952, 494, 1482},
            {HaierTV_Models.class, P, 0, RemoteControlFragment3.class, MUTE, NEC, 8840, 4420, 546, 546},
            {HaierTV_Models.class, P, 1, IrRemoteFragment25.class, R.id.remote_ch_plus, 38380, 8892, 4472, 546, 546},
            {HaierTV_Models.class, P, 2, IrRemoteFragment26.class, R.id.ok, 38380, 4446, 4446, 546, 1664},
            {HaierTV_Models.class, P, 3, IrPanel3.class, 0},
            {HaierTV_Models.class, P, 4, IrPanel4.class, 0},
            {HaierTV_Models.class, P, 5, IrRemoteFragment27.class, R.id.remote_second_two_btn, NEC, 8892, 4446, 546, 546},
            {HaierTV_Models.class, P, 6, IrRemoteFragment28.class, MUTE, NEC, 8892, 4394, 520, 520},
            {HaierTV_Models.class, P, 7, IrPanel7.class, 0},
            {HaierTV_Models.class, P, 8, IrPanel8.class, MUTE, NEC, 8710, 4342, 546, 546},
            {HaierTV_Models.class, P, 9, IrPanel9.class, 0},
            {HaierTV_Models.class, P, 10, IrRemoteFragment29.class, MUTE, NEC, 8710, 4342, 546, 546},
            {HitachiTV_Models.class, P, 0, IrRemoteFragment31.class, MUTE, NEC, 8918, 4472, 546, 572},
            {HitachiTV_Models.class, P, 1, IrRemoteFragment30.class, MUTE, 36044, 832, 832, 1664, 832},
            {HitachiTV_Models.class, P, 2, RemoteFragment6.class, MUTE, NEC, 8918, 4472, 546, 572},
            {HitachiTV_Models.class, P, 3, IrRemoteFragment33.class, R.id.b2, NEC, 8918, 4472, 546, 572},
            {HitachiTV_Models.class, P, 4, IrRemoteFragment32.class, R.id.num_2, NEC, 8918, 4472, 546, 572},
            // Hyundai's first page is its own class, whose key starts 0x156 0xAC 0x14 0x40
            {HyundaiTV_Models.class, P, 0, HyundaiGenericFragment.class, R.id.button19, NEC, 8892, 4472, 520, 1664},
            {HyundaiTV_Models.class, P, 1, IrRemoteFragment34.class, R.id.digit_0, NEC, 8866, 4446, 546, 546},
            {HyundaiTV_Models.class, P, 2, IrRemoteFragment35.class, MUTE, NEC, 8866, 4446, 546, 546},
            {InsigniaTV_Models.class, P, 0, FirstDeviceFragment.class, 0},
            {InsigniaTV_Models.class, P, 1, SecondDeviceFragment.class, 0},
            {InsigniaTV_Models.class, P, 2, ThirdDeviceFragment.class, 0},
    };

    /** one-screen remote, key, carrier, first four bursts */
    private static final Object[][] SCREENS = {
            {Dell.class, MUTE, 36044, 2496, 832, 416, 416},
            {DenonTV.class, R.id.btn_extra_1, 38380, 260, 780, 260, 1820},
            {Ecco.class, R.id.button_ok, NEC, 884, 884, 884, 884},
            {EchoStar.class, R.id.imageButtonEchoStar0, NEC, 312, 312, 312, 312},
            {FujitsuTV.class, R.id.on_off, NEC, 3172, 1586, 390, 390},
            {Hisense.class, MUTE, NEC, 8866, 4446, 546, 546},
            {zalrilix.remote.control.for_.lg.ILO_TV.class, MUTE, NEC, 8918, 4472, 546, 572},
    };

    @Test
    @SuppressWarnings("unchecked")
    public void eachTabPageIsItsAdaptersClassAndSendsItsKey() {
        // One activity is reused while consecutive rows name the same screen. PAGES rows must
        // therefore stay grouped by screen, or a repeated class starts a new activity.
        Activity screen = null;
        for (Object[] row : PAGES) {
            if (screen == null || screen.getClass() != row[0]) {
                screen = start((Class<Activity>) row[0]);
            }
            Fragment page = page(screen, (Integer) row[1], (Integer) row[2]);
            // The page class is compared exactly. Rows expecting a bare Fragment mean the adapter
            // returns a plain Fragment for that position.
            assertEquals(row[0] + " page " + row[2], row[3], page.getClass());
            // A key of 0 marks a page with no codes. Those rows have only five elements, so the
            // carrier and burst indexes are read only past this check.
            if ((Integer) row[4] != 0) {
                // Transmissions pile up across rows on a shared screen, so the press is judged
                // against the count taken just before it.
                int sent = ir.transmissions.size();
                press(page.getView(), (Integer) row[4]);
                assertTrue(page.getClass() + " sent nothing", ir.transmissions.size() > sent);
                // For example, 3328 in the Emerson rows is 0x80 = 128 × 26, and 546 is 0x15 = 21 ×
                // 26.
                assertSent((Integer) row[5], (Integer) row[6], (Integer) row[7], (Integer) row[8], (Integer) row[9]);
            }
        }
    }

    @Test
    @SuppressWarnings("unchecked")
    public void eachOneScreenRemoteSendsItsKey() {
        for (Object[] row : SCREENS) {
            // Each row starts its own screen. The list is not cleared, so the count before the
            // press is taken again.
            Activity screen = start((Class<Activity>) row[0]);
            int sent = ir.transmissions.size();
            press(screen.getWindow().getDecorView(), (Integer) row[1]);
            assertTrue(row[0] + " sent nothing", ir.transmissions.size() > sent);
            assertSent((Integer) row[2], (Integer) row[3], (Integer) row[4], (Integer) row[5], (Integer) row[6]);
        }
    }

    @Test
    public void withoutEmitterKeysOnlyToast() {
        // Both screens start after the flag is off. Each must toast its own string with nothing
        // transmitted.
        setIrEmitter(false);
        HyundaiTV_Models tabs = start(HyundaiTV_Models.class);
        press(page(tabs, P, 0).getView(), R.id.button19);
        assertNoIrToast(tabs.getString(R.string.no_ir_emitter));
        Dell dell = start(Dell.class);
        press(dell.getWindow().getDecorView(), MUTE);
        assertNoIrToast(dell.getString(R.string.no_emitter_str));
    }

    @Test
    public void twoPagesSharingALayoutEachFlipTheirOwnKeys() {
        // Presses the next key, then requires btn_9 to be shown and, once scrolled, to have a
        // visible rectangle on screen.
        assertShownAfterNext(page(start(HitachiTV_Models.class), P, 0).getView(), R.id.btn_next_page, R.id.btn_9);
        // A second Hitachi instance is used, so page 3's flipper starts on child 0.
        View hitachi = page(start(HitachiTV_Models.class), P, 3).getView();
        press(hitachi, R.id.flipButton);
        assertEquals(1, ((ViewFlipper) hitachi.findViewById(R.id.viewFlipper)).getDisplayedChild());
        View hyundai = page(start(HyundaiTV_Models.class), P, 0).getView();
        press(hyundai, R.id.button_right_arrow);
        // The arrow must advance viewFlipper1 while viewFlipper in the same view stays at 0. This
        // shows the key moves only its own flipper.
        assertEquals(1, ((ViewFlipper) hyundai.findViewById(R.id.viewFlipper1)).getDisplayedChild());
        assertEquals(0, ((ViewFlipper) hyundai.findViewById(R.id.viewFlipper)).getDisplayedChild());
    }
}
