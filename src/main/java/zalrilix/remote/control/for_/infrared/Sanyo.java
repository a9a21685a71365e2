package zalrilix.remote.control.for_.infrared;

import android.app.Activity;

// The first commit holds no IR codes for Sanyo.
public class Sanyo extends Activity {
}
