package zalrilix.remote.control.for_.infrared;

import android.support.v4.app.Fragment;

/** The first commit holds no codes for this model (Akai tab 10). */
public class RemoteFragment12 extends Fragment {
}
