package zalrilix.remote.control.for_.infrared;

import android.support.v4.app.Fragment;

/** The first commit holds no codes for this model (Akai tab 11). */
public class RemoteFragment13 extends Fragment {
}
