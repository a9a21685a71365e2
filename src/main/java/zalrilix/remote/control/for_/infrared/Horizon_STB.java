package zalrilix.remote.control.for_.infrared;

import android.app.Activity;

// The first commit holds no IR codes for Horizon STB.
public class Horizon_STB extends Activity {
}
