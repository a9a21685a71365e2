/*
 * Tests the TCL-to-Zenith remotes with inline tables. A one-screen remote must add exactly one
 * frame and a tab page exactly two; the code sent is compared with the carrier and the Pronto
 * words times 26. Because that factor is an exact integer, times26 needs no rounding, unlike the
 * period-based scaling. Other tests check that tabs and pager stay in step, that a toast appears
 * without an emitter, and that next buttons move a key flipper.
 */
package zalrilix.remote.control.for_.infrared;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ViewFlipper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Pronto "0000 FREQ n m b1 b2 ...": carrier = (int) (1000000 / (FREQ * 0.241246)), so
 * 0x6B = 107 -> 1000000 / 25.813322 = 38739, 0x68 = 104 -> / 25.089584 = 39857,
 * 0x6C = 108 -> / 26.054568 = 38380, 0x6D = 109 -> / 26.295814 = 38028,
 * 0x73 = 115 -> / 27.743290 = 36044. Every converter of these screens and pages multiplies each
 * burst word by 26 on API 21+ (TeacTV in its else branch, IrRemoteFragment97 as * 2 * 13).
 */
@RunWith(RobolectricTestRunner.class)
public class TclToZenithRemotesTest extends IrRemoteTestBase {

    @Test
    @SuppressWarnings("unchecked")
    public void eachOneScreenRemoteSendsItsKeyOnce() {
        // The TechnikaTV and Zenith page 3 rows carry six words rather than four; all others carry
        // four.
        Object[][] cases = { // screen, key, carrier, first burst words of that key's code
            {TCL.class, R.id.on_off_button, 38380, new int[]{0x98, 0x98, 0x13, 0x4C}},
            {TataSKY_STB.class, R.id.tatapower, 36044, new int[]{0x70, 0x20, 0x10, 0x10}},
            {TeacTV.class, R.id.power, 38028, new int[]{0x156, 0xAB, 0x16, 0x15}},
            {Telefunken.class, R.id.btn_power, 38028, new int[]{0x154, 0xAA, 0x15, 0x15}},
            {Toshiba2011_12.class, R.id.tbbRemButPower, 38739, new int[]{0x15B, 0xB1, 0x14, 0x18}},
            {VeonTV.class, R.id.veon_ir_power, 38028, new int[]{0x156, 0xAB, 0x15, 0x15}},
            {VestelTV.class, R.id.keypad_0, 36044, new int[]{0x20, 0x20, 0x40, 0x20}},
            {VideoCon.class, R.id.buttonLG_l_1, 38028, new int[]{0x156, 0xAB, 0x16, 0x15}},
            {VivaxTV.class, R.id.on_off, 38028, new int[]{0x72, 0x73, 0x13, 0x39}},
        };
        for (Object[] c : cases) {
            // Each case starts its own activity, so a count left by one case does not reach the
            // next.
            Activity screen = start((Class<Activity>) c[0]);
            int before = ir.transmissions.size();
            press(screen.getWindow().getDecorView(), (int) c[1]);
            // The class name is the message, so a failing case names its screen.
            assertEquals(c[0].toString(), before + 1, ir.transmissions.size());
            // E.g. TCL: carrier 38380 from 0x6C, and bursts 0x98*26 = 3952 (twice), 0x13*26 = 494,
            // 0x4C*26 = 1976.
            assertSent((int) c[2], times26((int[]) c[3]));
        }
    }

    @Test
    @SuppressWarnings("unchecked")
    public void eachTabPageWithCodesSendsItsKeyTwice() {
        // Not every tab is listed: WestingHouse has only tab 2 here, and Zenith tabs 1 to 4.
        Object[][] cases = { // screen, tab, page, key, carrier, first burst words of that key's code
            {TechnikaTV_Models.class, 0, IrRemoteFragment92.class, R.id.power, 36044, new int[]{0x20, 0x20, 0x20, 0x20, 0x40, 0x20}},
            {TechnikaTV_Models.class, 1, IrRemoteFragment93.class, R.id.power, 36044, new int[]{0x20, 0x20, 0x20, 0x20, 0x40, 0x20}},
            {TechnikaTV_Models.class, 2, IrRemoteFragment94.class, R.id.button2, 38028, new int[]{0x157, 0xAB, 0x15, 0x16}},
            {VideoConSTB_Models.class, 0, IrRemoteFragment96.class, R.id.remote_power, 38028, new int[]{0x156, 0xAB, 0x15, 0x15}},
            {VideoConSTB_Models.class, 1, IrRemoteFragment97.class, R.id.btn_power, 38028, new int[]{0x156, 0xAC, 0x16, 0x15}},
            {VioreTV_Models.class, 0, IrRemoteFragment98.class, R.id.button_power, 38028, new int[]{0x157, 0xAC, 0x15, 0x16}},
            {VioreTV_Models.class, 1, RemoteControlFragment6.class, R.id.on, 38028, new int[]{0x157, 0xAC, 0x15, 0x16}},
            {WestingHouseTV_Models.class, 2, IrRemoteFragment99.class, R.id.tv_power, 39857, new int[]{0x60, 0x18, 0x30, 0x18}},
            {ZenithTV_Models.class, 1, IrRemoteFragment100.class, R.id.button_power, 38380, new int[]{0x13, 0x13, 0x13, 0xA3}},
            {ZenithTV_Models.class, 2, IrRemoteFragment101.class, R.id.button_power, 38028, new int[]{0xAB, 0xAB, 0x15, 0x15}},
            {ZenithTV_Models.class, 3, RemoteFragment9.class, R.id.btn_power, 36044, new int[]{0x20, 0x20, 0x20, 0x20, 0x40, 0x20}},
            {ZenithTV_Models.class, 4, IrRemoteFragment102.class, R.id.b01, 38380, new int[]{0x155, 0xAA, 0x15, 0x15}},
        };
        for (Object[] c : cases) {
            Activity screen = start((Class<Activity>) c[0]);
            Fragment page = page(screen, R.id.pager, (int) c[1]);
            // The class check ensures the key is pressed on the page the table means, since ids
            // such as btn_power repeat across pages.
            assertEquals(c[2], page.getClass());
            int before = ir.transmissions.size();
            press(page.getView(), (int) c[3]);
            // Each tab page key must add two frames.
            assertEquals(c[2].toString(), before + 2, ir.transmissions.size());
            assertSent((int) c[4], times26((int[]) c[5]));
        }
    }

    @Test
    public void tabsAndPagerFollowEachOther() {
        TechnikaTV_Models screen = start(TechnikaTV_Models.class);
        TabLayout tabs = screen.findViewById(R.id.tab_layout);
        ViewPager pager = screen.findViewById(R.id.pager);
        // TechnikaTV's pager has three pages, so tab 2 is its last.
        assertEquals(3, pager.getAdapter().getCount());
        // The tab drives the pager, and after idle the pager drives the tab back.
        tabs.getTabAt(2).select();
        idle();
        assertEquals(2, pager.getCurrentItem());
        pager.setCurrentItem(1);
        idle();
        assertEquals(1, tabs.getSelectedTabPosition());
    }

    @Test
    public void withoutEmitterKeysOnlyToast() {
        // TCL and the VideoCon STB page use different messages, no_hw_emitter_toast_message and
        // noIrSensor, so each is read from its own screen.
        setIrEmitter(false);
        TCL tcl = start(TCL.class);
        press(tcl.getWindow().getDecorView(), R.id.on_off_button);
        assertNoIrToast(tcl.getString(R.string.no_hw_emitter_toast_message));

        VideoConSTB_Models stb = start(VideoConSTB_Models.class);
        press(page(stb, R.id.pager, 1).getView(), R.id.btn_power);
        assertNoIrToast(stb.getString(R.string.noIrSensor));
    }

    @Test
    public void nextButtonsFlipToTheSecondKeyPage() {
        VestelTV vestel = start(VestelTV.class);
        ViewFlipper flipper = vestel.findViewById(R.id.viewFlipper);
        // VestelTV's flipper and button are found from the window, so a single press must give
        // child 1.
        press(vestel.getWindow().getDecorView(), R.id.nextButton);
        assertEquals(1, flipper.getDisplayedChild());

        // On TechnikaTV page 0 the flipper is looked up inside the page's view, the same view the
        // flip_button press went to.
        View keys = page(start(TechnikaTV_Models.class), R.id.pager, 0).getView();
        press(keys, R.id.flip_button);
        assertEquals(1, ((ViewFlipper) keys.findViewById(R.id.flipper)).getDisplayedChild());
    }

    /**
     * Exact int product per word, e.g. 0x157 = 343 gives 8918. The result goes into a new array,
     * so the case table is left unchanged.
     */
    private static int[] times26(int[] words) {
        int[] bursts = new int[words.length];
        for (int i = 0; i < words.length; i++) {
            bursts[i] = words[i] * 26;
        }
        return bursts;
    }
}
