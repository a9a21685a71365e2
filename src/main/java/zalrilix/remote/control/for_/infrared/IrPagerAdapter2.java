/*
 * Supplies a fragment pager with its pages: getCount returns the count given to the constructor,
 * and getItem builds a new IrRemoteFragment77 at position 0, a new IrRemoteFragment78 at position
 * 1, and returns null for any other position.
 */
package zalrilix.remote.control.for_.infrared;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

public class IrPagerAdapter2 extends FragmentStatePagerAdapter {
    int pageCount;

    public IrPagerAdapter2(FragmentManager fm, int pageCount) {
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
        switch (position) {

            case 0:
                fragment = new IrRemoteFragment77();
                break;
            case 1:
                fragment = new IrRemoteFragment78();
                break;
        }
        return fragment;
    }

}
