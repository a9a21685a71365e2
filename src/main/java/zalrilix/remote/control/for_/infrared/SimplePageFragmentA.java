package zalrilix.remote.control.for_.infrared;

import android.support.v4.app.Fragment;

// The first commit holds no codes for this model (Funai Generic tab).
public class SimplePageFragmentA extends Fragment {
}
