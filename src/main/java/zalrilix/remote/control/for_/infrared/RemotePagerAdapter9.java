package zalrilix.remote.control.for_.infrared;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

/**
 * Pager adapter with a fixed page count. getItem creates a new fragment for positions 0 and 1
 * only.
 */
public class RemotePagerAdapter9 extends FragmentStatePagerAdapter{

    int pageCount;

    public RemotePagerAdapter9(FragmentManager fm, int pCount) {
        super(fm);
        pageCount = pCount;
    }

    @Override
    public int getCount() {
        return pageCount;
    }

    @Override
    public Fragment getItem(int position) {

        Fragment fragment = null;
        switch ( position ){
            case 0:
                fragment = new IrRemoteFragment24();
                return fragment;
            case 1:
                fragment = new InfraredRemoteFragment();
                return fragment;
        }
        // Positions other than 0 and 1 return null, so pageCount must not exceed 2.
        return fragment;
    }
}
