/*
 * Opens each remote screen in KEYS, presses one key and checks the carrier and first burst
 * durations of the last transmission. It also checks the no-emitter toasts and next-page flipping.
 * A row with pager id 0 presses on the activity's decor view. Any other row first shows the tab
 * page at the given position and looks the key up in that fragment's view. Expected bursts come
 * from Pronto words through w, except where a non-26 period applies.
 */
package zalrilix.remote.control.for_.infrared;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.ViewFlipper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import zalrilix.remote.control.for_.lg.BBK;
import zalrilix.remote.control.for_.lg.BGH;

/** Brands ASUS to Continental, and lg BBK and BGH: each screen opens and its keys send their Pronto codes. */
@RunWith(RobolectricTestRunner.class)
public class RemotesAtoCTest extends IrRemoteTestBase {

    /** Every converter here: carrier = (int) (1000000 / (word1 * 0.241246)), so 0x6D -> 38028,
     *  0x73 -> 36044, 0x88 -> 30479, 0x6C -> 38380, 0x6E -> 37683; on API 21+ each burst word
     *  from the fifth on is multiplied by 26 (at 0x88 by its period, 0x88 * 0.241246 us). */
    private static int[] w(int... words) {
        // Multiplies in place and returns the same array. Each varargs call gets a fresh array, so
        // rows share nothing. For example, w(0x20, 0x20, 0x40, 0x20) gives 832, 832, 1664, 832.
        for (int i = 0; i < words.length; i++) {
            words[i] *= 26;
        }
        return words;
    }

    /** screen, pager id (0: one-screen remote), tab position, key, carrier, first bursts. */
    private static final Object[][] KEYS = {
            {ASUS.class, 0, 0, R.id.power, 38028, w(0x157, 0xAC, 0x15, 0x41)},
            {BekoTV.class, 0, 0, R.id.volume_up_button_beko, 36044, w(0x20, 0x20, 0x40, 0x20)},
            // 0x88's period, 0x88 * 0.241246 us, times the words 0xF 0x4C 0xF 0xF
            {BlaupunktTV.class, 0, 0, R.id.btn_mute, 30479, new int[] {492, 2494, 492, 492}},
            {BroksonicTV.class, 0, 0, R.id.btn_mute, 38380, w(0x152, 0xAA, 0x15, 0x15)},
            {BushTV.class, 0, 0, R.id.power_button, 36044, w(0x20, 0x20, 0x40, 0x40)},
            {ColbyTV.class, 0, 0, R.id.key_0, 38028, w(0x157, 0xAC, 0x15, 0x16)},
            {Comcast_STB.class, 0, 0, R.id.button0, 38028, w(0x8, 0x22, 0x8, 0x41)},
            {Continental.class, 0, 0, R.id.contConfia_Btn1, 38028, w(0x22, 0x22, 0x22, 0x22)},
            {BBK.class, 0, 0, R.id.button_tv_on_off, 38028, w(0x157, 0xAC, 0x15, 0x16)},
            {BGH.class, 0, 0, R.id.power, 37683, w(0x153, 0xAA, 0x15, 0x3F)},
            {AiwaTV_Models.class, R.id.section_pager, 0, R.id.d2, 38028, w(0x14F, 0xA7, 0x15, 0x3F)}, // RemoteControlFragment
            {AiwaTV_Models.class, R.id.section_pager, 1, R.id.btn_mute, 36044, w(0x20, 0x20, 0x40, 0x20)}, // IrRemoteFragment11
            {AkaiTV_Models.class, R.id.section_pager, 0, R.id.buttonPOWER, 38028, w(0x14F, 0xA7, 0x15, 0x3F)}, // IrRemoteFragment107
            {AkaiTV_Models.class, R.id.section_pager, 1, R.id.btn_mute, 38028, w(0x157, 0xAC, 0x15, 0x16)}, // IrRemoteFragment106
            {AkaiTV_Models.class, R.id.section_pager, 2, R.id.power_button, 38028, w(0x157, 0xAC, 0x15, 0x16)}, // IrRemoteFragment105
            {AkaiTV_Models.class, R.id.section_pager, 3, R.id.boryspil_f2, 36044, w(0x20, 0x20, 0x40, 0x20)}, // IrRemoteFragment104
            {AkaiTV_Models.class, R.id.section_pager, 4, R.id.button20902F4, 38028, w(0x157, 0xAC, 0x15, 0x16)}, // IrRemoteFragment103
            {AkaiTV_Models.class, R.id.section_pager, 5, R.id.button_hdmi, 38028, w(0x157, 0xAC, 0x15, 0x41)}, // RemoteFragment11
            {AkaiTV_Models.class, R.id.section_pager, 6, R.id.btn_mute, 38028, w(0x157, 0xAC, 0x15, 0x16)}, // RemoteFragment10
            {AkaiTV_Models.class, R.id.section_pager, 7, R.id.vol_down, 38028, w(0x157, 0xAC, 0x15, 0x16)}, // IrRemoteFragment95
            {AkaiTV_Models.class, R.id.section_pager, 8, R.id.button3, 38028, w(0x157, 0xAC, 0x15, 0x16)}, // IrRemoteFragment79
            {AlbaTV_Models.class, R.id.section_pager, 0, R.id.on_button, 38028, w(0x22, 0x22, 0x22, 0x22)}, // IrRemoteFragment108
            {AlbaTV_Models.class, R.id.section_pager, 1, R.id.menu, 36044, w(0x20, 0x20, 0x20, 0x20)}, // IrRemoteFragment109
            {AocTV_Models.class, R.id.section_pager, 0, R.id.btn_mute, 38028, w(0x157, 0xAC, 0x15, 0x16)}, // RemoteControlFragment7
            {AocTV_Models.class, R.id.section_pager, 2, R.id.btn_mute, 38028, w(0x155, 0xAC, 0x15, 0x15)}, // IrRemoteFragment110
            {ApexTV_Models.class, R.id.section_pager, 0, R.id.power, 38028, w(0x149, 0xA6, 0x16, 0x2B)}, // IrRemoteFragment111
            {ApexTV_Models.class, R.id.section_pager, 1, R.id.btn_mute, 38028, w(0x155, 0xAB, 0x15, 0x15)}, // IrRemoteFragment112
            {AudiovoxTV_Models.class, R.id.pager, 0, R.id.btn_1, 38028, w(0x155, 0xAA, 0x15, 0x15)}, // IrRemoteFragment
            {AudiovoxTV_Models.class, R.id.pager, 1, R.id.btn_cnl_2, 38028, w(0x156, 0xAB, 0x15, 0x15)}, // IrRemoteFragment2
            {AudiovoxTV_Models.class, R.id.pager, 2, R.id.PlusVol, 38028, w(0x154, 0xAB, 0x15, 0x15)}, // RemoteFragment
            {Bahun_Models.class, R.id.pager, 0, R.id.btn_mute, 38028, w(0x156, 0xAB, 0x15, 0x15)}, // IrRemoteFragment3
            {Bahun_Models.class, R.id.pager, 1, R.id.power_2_button, 38028, w(0x156, 0xAB, 0x16, 0x3F)}, // IrRemoteFragment4
            {ChanghongTV_Models.class, R.id.pager, 0, R.id.btn_mute, 38028, w(0x156, 0xAB, 0x15, 0x15)}, // IrRemoteFragment7
            {ChanghongTV_Models.class, R.id.pager, 1, R.id.btn_mute, 38028, w(0x156, 0xAB, 0x15, 0x16)}, // RemoteFragment2
            {CobyTV_Models.class, R.id.pager, 3, R.id.r1Btn1, 38028, w(0x157, 0xAB, 0x15, 0x16)}, // IrRemoteFragment8
    };

    @Test
    public void oneKeyOnEachRemoteAndTabPageSendsItsCode() {
        // Every row starts a new activity, and the list is cleared so the count reflects only this
        // press.
        for (Object[] k : KEYS) {
            ir.transmissions.clear();
            // The table holds plain Objects, so the screen class needs an unchecked cast.
            @SuppressWarnings("unchecked")
            Activity screen = start((Class<? extends Activity>) k[0]);
            int pager = (Integer) k[1];
            // Keys on tab pages are looked up in the page's own view, because several pages can
            // carry the same ids.
            View root = pager == 0 ? screen.getWindow().getDecorView()
                    : page(screen, pager, (Integer) k[2]).getView();
            press(root, (Integer) k[3]);
            // one-screen remotes send once; the tab pages call transmit twice per press
            assertEquals(k[0] + " " + k[2], pager == 0 ? 1 : 2, ir.transmissions.size());
            assertSent((Integer) k[4], (int[]) k[5]);
        }
    }

    @Test
    public void withoutEmitterKeysOnlyToast() {
        // The emitter is turned off once, before both screens start. Each screen is expected to
        // show its own string resource.
        setIrEmitter(false);
        ASUS asus = start(ASUS.class);
        press(asus.getWindow().getDecorView(), R.id.power);
        assertNoIrToast(asus.getString(R.string.no_ir_detected));

        AiwaTV_Models aiwa = start(AiwaTV_Models.class);
        press(page(aiwa, R.id.section_pager, 0).getView(), R.id.d2);
        // Both presses must leave the transmission list empty, because nothing is cleared in
        // between.
        assertNoIrToast(aiwa.getString(R.string.not_available));
    }

    @Test
    public void nextButtonsFlipToTheSecondPage() {
        ASUS asus = start(ASUS.class);
        ViewFlipper flipper = asus.findViewById(R.id.flipper);
        // A fresh ASUS screen starts on child 0, so child 1 after the press shows that the flip
        // happened.
        press(asus.getWindow().getDecorView(), R.id.imageButton);
        assertEquals(1, flipper.getDisplayedChild());

        // Audiovox's third page flips its own viewFlipper in the layout it shares with two other pages
        AudiovoxTV_Models audiovox = start(AudiovoxTV_Models.class);
        // Position 2 is the third page, and its view is the root for both the key and the flipper.
        View third = page(audiovox, R.id.pager, 2).getView();
        press(third, R.id.switchremotebut);
        assertEquals(1, ((ViewFlipper) third.findViewById(R.id.viewFlipper)).getDisplayedChild());
    }
}
