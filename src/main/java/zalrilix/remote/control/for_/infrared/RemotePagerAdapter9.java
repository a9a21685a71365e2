/*
 * Supplies a pager with fragments by position: 0 creates a new IrRemoteFragment24, 1 creates a new
 * InfraredRemoteFragment, and the page count comes from the caller.
 */
package zalrilix.remote.control.for_.infrared;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

public class RemotePagerAdapter9 extends FragmentStatePagerAdapter {

    /**
     * Returned by getCount as the number of pages; it is not checked against the two positions
     * that getItem handles.
     */
    int pageCount;

    public RemotePagerAdapter9(FragmentManager fm, int pageCount) {
        super(fm);
        this.pageCount = pageCount;
    }

    @Override
    public int getCount() {
        // tab count
        return pageCount;
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment = null;

        switch (position) {
            case 0:
                fragment = new IrRemoteFragment24();
                break;
            case 1:
                fragment = new InfraredRemoteFragment();
                break;
            // Any position other than 0 or 1 yields null.
            default:
                fragment = null;

        }
        return fragment;
    }
}
