/*
 * Supplies a pager with remote-control fragments, creating a new fragment for positions 0 to 4
 * each time the pager asks for one. The page count comes from the caller.
 */
package zalrilix.remote.control.for_.infrared;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

public class HitachiPagerAdapter extends FragmentStatePagerAdapter {
    /**
     * Fixed at construction; getCount reports it unchanged.
     */
    int pageCount;
    public HitachiPagerAdapter(FragmentManager fm, int pageCount) {
        super(fm);
        this.pageCount = pageCount;
    }
    @Override
    public int getCount() {
        return pageCount;
    }
    @Override
    public Fragment getItem(int position) {
        // A position with no case leaves this null, and null is returned.
        Fragment fragment = null;
        switch (position) {
            case 0:
                fragment = new IrRemoteFragment31();
                break;
            case 1:
                fragment = new IrRemoteFragment30();
                break;
            case 2:
                fragment = new RemoteFragment6();
                break;
            case 3:
                fragment = new IrRemoteFragment33();
                break;
            case 4:
                fragment = new IrRemoteFragment32();
                break;
        }

        return fragment;
    }
}
