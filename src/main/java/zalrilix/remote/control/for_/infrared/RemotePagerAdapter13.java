/*
 * Supplies the pages of a fragment pager whose page count is fixed when the adapter is built.
 * Positions 0 to 4 each get a new instance of one of five remote fragment classes, with
 * IrRemoteFragment50 at position 3.
 */
package zalrilix.remote.control.for_.infrared;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

public class RemotePagerAdapter13 extends FragmentStatePagerAdapter {
    /**
     * Page count given by the caller and returned unchanged by getCount.
     */
    int pageCount;
    public RemotePagerAdapter13(FragmentManager supportFragmentManager, int pageCount) {
        super(supportFragmentManager);

        this.pageCount = pageCount;
    }

    @Override
    public int getCount() {
        return pageCount;
    }

    @Override
    public Fragment getItem(final int position) {
        // Each call creates a fresh fragment, and any position outside 0 to 4 falls through to the
        // null return.
        switch(position) {
            case 0:
                return new IrRemoteFragment47();
            case 1:
                return new IrRemoteFragment48();
            case 2:
                return new IrRemoteFragment49();
            case 3:
                return new IrRemoteFragment50();
            case 4:
                return new IrRemoteFragment51();
            default:
                break;
        }
        return null;
    }
}
