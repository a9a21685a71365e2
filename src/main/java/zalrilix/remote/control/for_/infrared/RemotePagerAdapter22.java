/*
 * Supplies the pages of a fragment pager: positions 0, 1 and 2 each get a new fragment of a fixed
 * remote class, and the page count comes from the constructor.
 */
package zalrilix.remote.control.for_.infrared;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

public class RemotePagerAdapter22 extends FragmentStatePagerAdapter {
    int count;

    public RemotePagerAdapter22(FragmentManager fm, int count) {
        super(fm);
        this.count = count;
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return new RemoteControlFragment5();
            case 1:
                return new IrRemoteFragment90();
            case 2:
                return new IrRemoteFragment91();
        }
        // Any position past 2 gets null.
        return null;
    }

    @Override
    public int getCount() {
        return count;
    }
}
