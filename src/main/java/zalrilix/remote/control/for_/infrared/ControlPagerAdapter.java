/*
 * Supplies a view pager with its pages: getCount reports the page count fixed at construction, and
 * getItem builds a new IrRemoteFragment7 for position 0 and a new RemoteFragment2 for position 1.
 */
package zalrilix.remote.control.for_.infrared;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

public class ControlPagerAdapter extends FragmentStatePagerAdapter {
    int count;

    /**
     * Creates an instance of adapter with associated fragment manager and
     * number of pages.
     *
     * @param fm
     * @param count
     */
    public ControlPagerAdapter(FragmentManager fm, int count) {
        super(fm);
        this.count = count;
    }

    @Override
    public int getCount() {
        return count;
    }

    @Override
    public Fragment getItem(int position) {
        Fragment pageFragment = null;
        // Any position other than 0 or 1 leaves pageFragment null, so a count above 2 makes
        // getItem return null for the extra pages.
        switch (position) {
            case 0:
                pageFragment = new IrRemoteFragment7();
                break;
            case 1:
                pageFragment = new RemoteFragment2();
            default:

                break;
        }
        return pageFragment;
    }
}
