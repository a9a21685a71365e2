package zalrilix.remote.control.for_.infrared;

import android.support.v4.app.Fragment;

// The first commit holds no codes for this model (Haier-8 tab).
public class IrPanel7 extends Fragment {
}
