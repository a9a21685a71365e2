/*
 * Supplies the pages of a three-tab pager: positions 0, 1 and 2 get a new IrRemoteFragment92,
 * IrRemoteFragment93 and IrRemoteFragment94, and the caller sets the page count.
 */
package zalrilix.remote.control.for_.infrared;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

/**
 * Technika pager: one remote page per tab, in the order of the tabs.
 */
public class TabPagerAdapter2 extends FragmentStatePagerAdapter {
    int count;

    public TabPagerAdapter2(FragmentManager fm, int count) {
        super(fm);
        this.count = count;
    }

    @Override
    public Fragment getItem(int position) {
        // Each call builds a fresh fragment; FragmentStatePagerAdapter restores a dropped page's
        // saved state onto it.
        switch (position) {
            case 0:
                return new IrRemoteFragment92();
            case 1:
                return new IrRemoteFragment93();
            case 2:
                return new IrRemoteFragment94();
        }
        return null;
    }

    @Override
    public int getCount() {
        return count;
    }
}
