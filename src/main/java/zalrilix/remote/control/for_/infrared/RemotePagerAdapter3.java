/*
 * Supplies pager pages: position 0 builds a new RemoteFragment3, position 1 a new
 * IrRemoteFragment9, each call a fresh instance, and any other position yields null. The page
 * count is whatever the constructor received.
 */
package zalrilix.remote.control.for_.infrared;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

public class RemotePagerAdapter3 extends FragmentStatePagerAdapter {

    int pageCount;

    public RemotePagerAdapter3(android.support.v4.app.FragmentManager fm, int count) {
        super(fm);
        pageCount = count;
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0: return new RemoteFragment3();
            case 1: return new IrRemoteFragment9();
            default: break;
        }
        return null;
    }

    @Override
    public int getCount() {
        return pageCount;
    }
}
