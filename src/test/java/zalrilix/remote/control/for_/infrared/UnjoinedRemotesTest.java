package zalrilix.remote.control.for_.infrared;

import static org.junit.Assert.assertEquals;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Classes no screen of the app names: each is started or hosted on its own. */
@RunWith(RobolectricTestRunner.class)
public class UnjoinedRemotesTest extends IrRemoteTestBase {

    // the pressed key (0x7f10011e) of each: "0000 006D ...": 1000000 / (0x6D * 0.241246) = 38028 Hz,
    // each burst word times 26 on API 21+

    @Test
    public void irRemoteActivity4SendsItsKey() {
        IrRemoteActivity4 screen = start(IrRemoteActivity4.class);
        press(screen.getWindow().getDecorView(), R.id.btn_mute);
        // "0155 00AB 0015 0015"
        assertSent(38028, 0x155 * 26, 0xAB * 26, 0x15 * 26, 0x15 * 26);
    }

    @Test
    public void lgIrRemoteFragmentSendsItsKey() {
        press(host(new zalrilix.remote.control.for_.lg.IrRemoteFragment()).getView(), R.id.btn_mute);
        // "0157 00AC 0015 0016", sent twice
        assertEquals(2, ir.transmissions.size());
        assertSent(38028, 0x157 * 26, 0xAC * 26, 0x15 * 26, 0x16 * 26);
    }

    @Test
    public void lgInfraredRemoteFragmentSendsItsKey() {
        press(host(new zalrilix.remote.control.for_.lg.InfraredRemoteFragment()).getView(), R.id.btn_mute);
        // "0022 0022 0022 0022"
        assertSent(38028, 0x22 * 26, 0x22 * 26, 0x22 * 26, 0x22 * 26);
    }

    private Fragment host(Fragment fragment) {
        // A bare FragmentActivity hosts the fragment, since no screen of the app does.
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow runs the add at once, so the fragment's view exists when host returns.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        idle();
        return fragment;
    }
}
