/*
 * Supplies the pages of a fragment pager. getCount returns the pageCount given to the constructor,
 * and getItem builds a new remote fragment for positions 0 to 4.
 */
package zalrilix.remote.control.for_.infrared;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

public class RemotePagerAdapter15 extends FragmentStatePagerAdapter {

    int pageCount;

    public RemotePagerAdapter15(FragmentManager fm, int pageCount) {
        super(fm);
        this.pageCount = pageCount;
    }

    @Override
    public int getCount() {
        return pageCount;
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment = null;
        // Each call creates a fresh instance because the state adapter may destroy and rebuild
        // pages. Any other position gets null, so pageCount is expected to be at most 5.
        switch (position){
            case 0:
                fragment = new IrRemoteFragment57();
                break;
            case 1:
                fragment = new IrRemoteFragment58();
                break;
            case 2:
                fragment = new IrRemoteFragment59();
                break;

            case 3:
                fragment = new IrRemoteFragment60();
                break;
            case 4:
                fragment = new IrRemoteFragment61();
                break;
        }
        return fragment;
    }
}
