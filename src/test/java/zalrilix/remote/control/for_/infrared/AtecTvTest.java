/*
 * Checks one brand's remote screen. A key press sends one IR pattern. With no emitter, a press
 * shows only the not-supported toast. The next button moves the flipper from page 0 to page 1.
 */
package zalrilix.remote.control.for_.infrared;

import static org.junit.Assert.assertEquals;

import android.widget.ViewFlipper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AtecTvTest extends IrRemoteTestBase {

    @Test
    public void powerKeySendsItsProntoCode() {
        AtecTV screen = start(AtecTV.class);
        // "0000 006D 0022 0002 0156 00AB 0015 0040": 1000000 / (0x6D * 0.241246) = 38028 Hz,
        // each burst word times 26 on API 21+
        press(screen.getWindow().getDecorView(), R.id.powerOn);
        assertEquals(1, ir.transmissions.size());
        // Worked values: 0x156 = 342 gives 8892, 0xAB = 171 gives 4446, 0x15 = 21 gives 546, 0x40
        // = 64 gives 1664.
        assertSent(38028, 0x156 * 26, 0xAB * 26, 0x15 * 26, 0x40 * 26);
    }

    @Test
    public void withoutEmitterTheKeyOnlyToasts() {
        // Set before start so the screen is created seeing no emitter.
        setIrEmitter(false);
        AtecTV screen = start(AtecTV.class);
        press(screen.getWindow().getDecorView(), R.id.chPlus);
        assertNoIrToast(screen.getString(R.string.hwNotSupport));
    }

    @Test
    public void nextButtonFlipsToTheSecondPage() {
        AtecTV screen = start(AtecTV.class);
        ViewFlipper flipper = screen.findViewById(R.id.flipper);
        assertEquals(0, flipper.getDisplayedChild());
        press(screen.getWindow().getDecorView(), R.id.nextBtn);
        assertEquals(1, flipper.getDisplayedChild());
    }
}
