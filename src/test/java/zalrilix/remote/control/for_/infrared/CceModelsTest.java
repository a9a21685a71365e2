/*
 * Checks the CCE tab screen against the fake IR service. Each of its two pager pages transmits a
 * pattern built from a Pronto code when a key is pressed. With the emitter turned off, a key only
 * raises a toast.
 */
package zalrilix.remote.control.for_.infrared;

import static org.junit.Assert.assertEquals;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CceModelsTest extends IrRemoteTestBase {

    @Test
    public void eachTabPageSendsItsOwnCodeTwice() {
        CCE_Models screen = start(CCE_Models.class);
        TabLayout tabs = screen.findViewById(R.id.layoutTabs);
        assertEquals(2, tabs.getTabCount());

        // "0000 0073 0000 000C 0020 0020 0040 0020": 1000000 / (0x73 * 0.241246) = 36044.7, truncated
        press(page(screen, R.id.pager, 0).getView(), R.id.ir_button_up);
        // One press transmits twice, and the list is never cleared in this test, so the count is 2
        // after the first press and 4 after the second.
        assertEquals(2, ir.transmissions.size());
        // From the fifth word on, each Pronto word is multiplied by 26: 0x20 = 32 gives 832, and
        // 0x40 = 64 gives 1664. Only the first bursts of the last transmission are compared.
        assertSent(36044, 832, 832, 1664, 832);

        // page 1's power: "0000 0073 0000 000B 0020 0020 0020 0020 0040"
        Fragment second = page(screen, R.id.pager, 1);
        assertEquals(IrRemoteFragment6.class, second.getClass());
        press(second.getView(), R.id.power);
        assertEquals(4, ir.transmissions.size());
        assertSent(36044, 832, 832, 832, 832, 1664);
    }

    @Test
    public void withoutEmitterAKeyOnlyToasts() {
        // The fake service and the package-manager feature are both switched off before the screen
        // starts.
        setIrEmitter(false);
        CCE_Models screen = start(CCE_Models.class);
        Fragment first = page(screen, R.id.pager, 0);
        press(first.getView(), R.id.ir_button_up);
        // Fails if anything was transmitted or if the latest toast text differs.
        assertNoIrToast(screen.getString(R.string.toastignosis));
    }
}
