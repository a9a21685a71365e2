package zalrilix.remote.control.for_.infrared;

import android.app.Activity;

// The first commit holds no IR codes for Kogan 42HVAA.
public class KoganTV_42HVAA extends Activity {
}
