/*
 * Drives the app under Robolectric with native graphics. It builds the splash activity, waits for
 * it to finish, and builds the activity it started. It then prints that screen's visible buttons
 * and the number of brands, and saves a PNG of the home screen under target.
 */
package zalrilix.remote.control.for_.infrared;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app as a phone's launcher does and shows its home screen: not part of the test run
 * (the name matches none of surefire's default patterns). Run it with
 * mvn -B -o -q test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        // Taken from the package manager, so the printed name is the launcher entry the manifest
        // declares, while the activity built is _LogoScreen.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity splash = Robolectric.buildActivity(_LogoScreen.class, launch).setup().get();
        System.out.println("launcher activity: " + launch.getComponent().getShortClassName());
        // the splash waits about a second on its own thread, then opens the home screen
        while (!splash.isFinishing()) {
            // Polls every 100 ms with no time limit, so the loop ends only once the splash has
            // called finish.
            Thread.sleep(100);
        }
        // Robolectric records started activities without launching them, so the home screen is
        // built here from the recorded intent.
        Intent next = shadowOf(splash).getNextStartedActivity();
        Activity home = Robolectric.buildActivity(_FirstScreen.class, next).setup().get();
        // Running the main looper's posted work lets layout and list contents settle before they
        // are read.
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("home screen: " + next.getComponent().getShortClassName());
        printButtons(home.getWindow().getDecorView());
        System.out.println("brands in the list: " + _FirstScreen.brandAdapter.getCount());

        View root = home.getWindow().getDecorView();
        // Sized from the decor view's laid-out width and height; the view draws itself into the
        // bitmap through a Canvas.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File out = new File("target", "home-screen.png");
        try (OutputStream os = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
        }
        System.out.println("screenshot: " + out.getAbsolutePath() + " (" + root.getWidth() + "x" + root.getHeight() + ")");
    }

    /**
     * Walks the tree depth-first and prints only Button texts; a view that is not VISIBLE is
     * skipped with its whole subtree, and a Button's children are not visited.
     */
    private static void printButtons(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof Button) {
            System.out.println("  button: " + ((Button) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printButtons(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
