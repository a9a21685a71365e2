/*
 * Checks that screens with no emitter only toast their own string resource. It also checks that
 * each next key advances the flipper its page uses, proven either by the displayed child index or
 * by the second page's keys becoming visible. One-screen remotes are pressed from the decor view,
 * and tab pages from the fragment view at the given position.
 */
package zalrilix.remote.control.for_.infrared;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.ViewFlipper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RemotesJtoPRulesTest extends IrRemoteTestBase {

    @Test
    public void withoutEmitterKeysOnlyToast() {
        // The emitter is turned off before either screen starts. Mitsubishi is pressed on its
        // second tab page.
        setIrEmitter(false);
        MitsubishiTV_Models tabs = start(MitsubishiTV_Models.class);
        press(page(tabs, R.id.pager, 1).getView(), R.id.btn_power);
        assertNoIrToast(tabs.getString(R.string.no_ir_emitter_toast));

        MicromaxTV one = start(MicromaxTV.class);
        press(one.getWindow().getDecorView(), R.id.b00_00);
        assertNoIrToast(one.getString(R.string.irasa_are_nuasa));
    }

    /** Each next key flips the flipper its own code looks up, and shows the keys of its second page (several share a layout). */
    @Test
    public void nextKeysShowTheSecondPageOfTheirFlipper() {
        // The first argument is the root in which both the next key and its flipper are looked up.
        assertFlips(start(MicromaxTV.class).getWindow().getDecorView(), R.id.flip, R.id.vf);
        assertFlips(start(Noblex.class).getWindow().getDecorView(), R.id.nextButton, R.id.v_flipper);
        assertShownAfterNext(page(start(MitsubishiTV_Models.class), R.id.pager, 0).getView(),
                R.id.next_page_button, R.id.voleight, R.id.btn_key_b);
        assertShownAfterNext(page(start(NECTV_Models.class), R.id.pager, 0).getView(), R.id.btn_next_page, R.id.btn_9);
        assertFlips(page(start(OrionTV_Models.class), R.id.pager, 3).getView(), R.id.nextRemote, R.id.remoteFlipper);
        assertFlips(page(start(PhilcoTV_Models.class), R.id.pager, 1).getView(),
                R.id.next_button, R.id.remote_control_flipper);
        assertShownAfterNext(page(start(PioneerTV_Models.class), R.id.pager, 1).getView(), R.id.btn_next_page, R.id.btn_9);
    }

    private void assertFlips(View root, int next, int flipper) {
        ViewFlipper pages = root.findViewById(flipper);
        // Requiring child 0 first makes the later 1 prove that this press did the flip.
        assertEquals(0, pages.getDisplayedChild());
        press(root, next);
        assertEquals(1, pages.getDisplayedChild());
    }
}
