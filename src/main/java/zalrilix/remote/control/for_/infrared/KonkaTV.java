package zalrilix.remote.control.for_.infrared;

import android.app.Activity;

// The first commit holds no IR codes for Konka.
public class KonkaTV extends Activity {
}
