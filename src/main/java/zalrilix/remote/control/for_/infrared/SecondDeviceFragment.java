package zalrilix.remote.control.for_.infrared;

import android.support.v4.app.Fragment;

// The first commit holds no codes for this model (Insignia_NS-Series tab).
public class SecondDeviceFragment extends Fragment {
}
