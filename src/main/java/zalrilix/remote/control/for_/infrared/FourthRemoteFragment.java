package zalrilix.remote.control.for_.infrared;

import android.support.v4.app.Fragment;

// The first commit holds no codes for this Supra model: an empty page.
public class FourthRemoteFragment extends Fragment {
}
