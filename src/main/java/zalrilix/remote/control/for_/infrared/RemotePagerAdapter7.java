/*
 * Supplies the pager's pages. Position 0 creates a new IrRemoteFragment22, position 1 a new
 * IrRemoteFragment23, and any other position returns null. getCount reports whatever page count
 * the constructor received.
 */
package zalrilix.remote.control.for_.infrared;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

public class RemotePagerAdapter7 extends FragmentStatePagerAdapter {
    int pageCount;

    public RemotePagerAdapter7(FragmentManager fm, int numPages) {
        super(fm);
        pageCount = numPages;
    }

    @Override
    public Fragment getItem(int position) {
        Fragment result = null;

        // A new fragment is made on each call, so the state adapter, not this method, decides when
        // pages are kept or recreated.
        switch (position) {
            case 0:
                result = new IrRemoteFragment22();
                break;
            case 1:
                result = new IrRemoteFragment23();
                break;
        }

        return (result);
    }

    @Override
    public int getCount() {
        return (pageCount);
    }
}
