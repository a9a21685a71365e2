/*
 * Supplies the pages of a two-tab pager: position 0 gets a new IrRemoteFragment96 and position 1 a
 * new IrRemoteFragment97, while the caller sets the page count.
 */
package zalrilix.remote.control.for_.infrared;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

/**
 * VideoCon STB pager: one remote page per tab, in the order of the tabs.
 */
public class TabPagerAdapter3 extends FragmentStatePagerAdapter {
    int count;

    public TabPagerAdapter3(FragmentManager fm, int count) {
        super(fm);
        this.count = count;
    }

    @Override
    public Fragment getItem(int position) {
        // A fresh fragment is returned per call, since the state pager keeps only the saved state
        // of pages it removes.
        switch (position) {
            case 0:
                return new IrRemoteFragment96();
            case 1:
                return new IrRemoteFragment97();
        }
        return null;
    }

    @Override
    public int getCount() {
        return count;
    }
}
