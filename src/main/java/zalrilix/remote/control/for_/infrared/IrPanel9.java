package zalrilix.remote.control.for_.infrared;

import android.support.v4.app.Fragment;

// The first commit holds no codes for this model (Haier-TN201AUV tab).
public class IrPanel9 extends Fragment {
}
