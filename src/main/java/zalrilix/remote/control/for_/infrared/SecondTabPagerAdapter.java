/*
 * Supplies the pages of a two-tab pager: position 0 gets a new IrRemoteFragment98 and position 1 a
 * new RemoteControlFragment6, while the caller sets the page count.
 */
package zalrilix.remote.control.for_.infrared;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

/**
 * Viore pager: one remote page per tab, in the order of the tabs.
 */
public class SecondTabPagerAdapter extends FragmentStatePagerAdapter {
    int count;

    public SecondTabPagerAdapter(FragmentManager fm, int count) {
        super(fm);
        this.count = count;
    }

    @Override
    public Fragment getItem(int position) {
        // A new fragment is built on each request, since FragmentStatePagerAdapter keeps only the
        // saved state of pages it drops.
        switch (position) {
            case 0:
                return new IrRemoteFragment98();
            case 1:
                return new RemoteControlFragment6();
        }
        return null;
    }

    @Override
    public int getCount() {
        return count;
    }
}
