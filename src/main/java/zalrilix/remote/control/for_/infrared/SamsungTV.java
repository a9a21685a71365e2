package zalrilix.remote.control.for_.infrared;

import android.app.Activity;

// The first commit holds no IR codes for Samsung.
public class SamsungTV extends Activity {
}
