package zalrilix.remote.control.for_.infrared;

import android.support.v4.app.Fragment;

// The first commit holds no IR codes for this Zenith model: an empty page.
public class RemotePage0Fragment2 extends Fragment {
}
