package zalrilix.remote.control.for_.infrared;

import android.support.v4.app.Fragment;

// The first commit holds no IR codes for this Westinghouse model: an empty page.
public class SecondPageFragment2 extends Fragment {
}
