package zalrilix.remote.control.for_.infrared;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.hardware.IConsumerIrService;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import java.util.Arrays;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowServiceManager;
import org.robolectric.shadows.ShadowToast;

/** Starts remote screens as the app does, with a fake IR service behind the real ConsumerIrManager. */
public abstract class IrRemoteTestBase {
    protected FakeConsumerIrService ir;

    @Before
    public void registerIrService() {
        // A new fake is made for every test, so no test sees another's transmissions.
        ir = new FakeConsumerIrService();
        // ConsumerIrManager finds its service by this name, so the real manager ends up calling
        // the fake.
        ShadowServiceManager.addBinderService(Context.CONSUMER_IR_SERVICE, IConsumerIrService.class, ir);
        setIrEmitter(true);
    }

    /**
     * The fake's flag and the package feature are set together, so both answer the same whichever
     * the screen checks.
     */
    protected void setIrEmitter(boolean present) {
        ir.hasIrEmitter = present;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .setSystemFeature(PackageManager.FEATURE_CONSUMER_IR, present);
    }

    protected <T extends Activity> T start(Class<T> screen) {
        T activity = Robolectric.buildActivity(screen).setup().get();
        // Posted work, such as fragment transactions, runs before the test reads views or presses
        // keys.
        idle();
        return activity;
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Shows tab page {@code position} of the screen's pager and returns its fragment. */
    protected Fragment page(Activity activity, int pagerId, int position) {
        ViewPager pager = activity.findViewById(pagerId);
        // false switches pages without animation, so one idle is enough to show the page.
        pager.setCurrentItem(position, false);
        idle();
        return (Fragment) pager.getAdapter().instantiateItem(pager, position);
    }

    protected void press(View root, int id) {
        View key = root.findViewById(id);
        // performClick returns true only when a click listener ran, so a key that is not wired
        // fails here.
        assertTrue(key.performClick());
        idle();
    }

    /** After {@code next} is pressed, each of {@code keys} shows and can be scrolled into the window. */
    protected void assertShownAfterNext(View root, int next, int... keys) {
        press(root, next);
        for (int key : keys) {
            View view = root.findViewById(key);
            assertTrue(view.isShown());
            // immediate true scrolls without animation. getGlobalVisibleRect is then true only if
            // part of the key lies in the window.
            view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
            idle();
            assertTrue(view.getGlobalVisibleRect(new Rect()));
        }
    }

    /** Microseconds sent per carrier cycle: 26, or the code's own period where that is far from 26. */
    protected static double period(int carrier) {
        // The carrier alone picks the period. Any carrier not listed gets 26, so a new code with
        // an odd period needs a case here. For 0x7F, 0x0A × 127 × 0.241246 = 306.4, and callers
        // round that to 306.
        switch (carrier) {
            case 1036286: return 1; // word1 0x04: the burst words are sent as they stand
            case 57571: return 0x48 * 0.241246;
            case 32638: return 0x7F * 0.241246;
            default: return 26;
        }
    }

    /** The last transmission went out at {@code carrier} Hz and starts with {@code bursts}. */
    protected void assertSent(int carrier, int... bursts) {
        assertTrue("nothing transmitted", ir.transmissions.size() > 0);
        // Only the last transmission is checked, and only as far as the bursts given.
        FakeConsumerIrService.Transmission t = ir.transmissions.get(ir.transmissions.size() - 1);
        assertEquals(carrier, t.frequency);
        // copyOf pads a shorter pattern with zeros, so a short frame fails the compare instead of
        // throwing.
        assertArrayEquals(bursts, Arrays.copyOf(t.pattern, bursts.length));
    }

    protected void assertNoIrToast(String message) {
        // This counts every transmission since the test began, so it only fits tests where nothing
        // was sent before.
        assertEquals(0, ir.transmissions.size());
        assertEquals(message, ShadowToast.getTextOfLatestToast());
    }
}
