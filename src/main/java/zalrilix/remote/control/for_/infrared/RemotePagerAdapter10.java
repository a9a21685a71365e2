/*
 * Supplies the pages of a pager: getItem builds a new fragment for each position from 0 to 10, and
 * getCount reports the page count passed to the constructor.
 */
package zalrilix.remote.control.for_.infrared;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

public class RemotePagerAdapter10 extends FragmentStatePagerAdapter {

    /**
     * Not checked against the eleven cases in getItem, so a count above 11 lets the pager ask for
     * a position that returns null.
     */
    int pageCount;

    public RemotePagerAdapter10( FragmentManager fm, int PageCount) {
        super(fm);
        this.pageCount = PageCount;
    }

    @Override
    public Fragment getItem(int position) {
        // Returned only when no case matches, that is, for positions outside 0 to 10.
        Fragment fragment = null;

        /*Display a Fragment based on the position of the current screen*/
        switch (position) {

            case 0:
                // Every call creates a new instance; FragmentStatePagerAdapter saves the state of
                // pages it removes and restores it into the new fragment.
                return new RemoteControlFragment3();

            case 1:
                return new IrRemoteFragment25();

            case 2:
                return new IrRemoteFragment26();

            case 3:
                return new IrPanel3();

            case 4:
                return new IrPanel4();

            case 5:
                return new IrRemoteFragment27();

            case 6:
                return new IrRemoteFragment28();

            case 7:
                return new IrPanel7();

            case 8:
                return new IrPanel8();

            case 9:
                return new IrPanel9();

            case 10:
                return new IrRemoteFragment29();



        }
        return fragment;

    }

    @Override
    public int getCount() {
        return pageCount;
    }

}
