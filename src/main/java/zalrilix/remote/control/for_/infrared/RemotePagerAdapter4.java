/*
 * Supplies the pager's pages: position 0 gets a new IrRemoteFragment10 and position 1 a new
 * RemoteControlFragment2, with the page count set by the caller.
 */
package zalrilix.remote.control.for_.infrared;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

public class RemotePagerAdapter4 extends FragmentStatePagerAdapter {

    int pageCount;

    public RemotePagerAdapter4(FragmentManager fm, int pageCount) {

        super(fm);
        this.pageCount = pageCount;
    }

    @Override
    public Fragment getItem(int position) {

        Fragment fragment = null;
        // Positions past 1 fall through the switch and yield null.
        switch (position) {

            case 0:
                fragment = new IrRemoteFragment10();
                break;
            case 1:
                fragment = new RemoteControlFragment2();
                break;

        }

        return fragment;
    }

    @Override
    public int getCount() {

        return pageCount;
    }
}
