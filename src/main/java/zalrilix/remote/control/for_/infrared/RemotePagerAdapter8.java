/*
 * Supplies the fragments for a pager: position 0 is RemoteControlFragment and position 1 is
 * IrRemoteFragment11, while the constructor's value sets the page count.
 */
package zalrilix.remote.control.for_.infrared;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

public class RemotePagerAdapter8 extends FragmentStatePagerAdapter {
    int pageCount;

    public RemotePagerAdapter8(FragmentManager fm, int pageCount) {
        super(fm);
        this.pageCount = pageCount;
    }

    @Override
    public Fragment getItem(int position) {
        // Builds a new fragment on each call; any other position returns null.
        switch (position) {
            case 0:
                return new RemoteControlFragment();
            case 1:
                return new IrRemoteFragment11();
        }
        return null;
    }

    @Override
    public int getCount() {
        return pageCount;
    }
}
