package zalrilix.remote.control.for_.infrared;

import android.support.v4.app.Fragment;

/** The first commit holds no codes for this model (Coby tab "Coby-1"). */
public class SecondPageFragment extends Fragment {
}
