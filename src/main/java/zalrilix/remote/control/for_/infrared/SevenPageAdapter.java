/*
 * Supplies the seven pages of a view pager and creates a new fragment for positions 0 to 6
 * whenever the pager asks. The count reported to the pager is the value the constructor received,
 * not the number of cases.
 */
package zalrilix.remote.control.for_.infrared;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

public class SevenPageAdapter extends FragmentStatePagerAdapter{
    int pageCount;
    public SevenPageAdapter(FragmentManager manager, int pageCounts) {
        super(manager);
        this.pageCount = pageCounts;
    }
    @Override
    public Fragment getItem(int position) {
        Fragment fragment = null;
        switch (position) {
            case 0:
                fragment = new IrRemoteFragment87();
                break;
            case 1:
                fragment = new IrRemoteFragment86();
                break;
            case 2:
                fragment = new RemoteControlFragment4();
                break;
            case 3:
                fragment = new IrRemoteFragment84();
                break;
            case 4:
                fragment = new IrRemoteFragment82();
                break;
            case 5:
                fragment = new IrRemoteFragment83();
                break;
            case 6:
                fragment = new IrRemoteFragment85();
                break;
        }
        // Positions outside 0 to 6 return null. A pageCount above 7 makes the pager ask for a
        // position that gets this null.
        return fragment;
    }
    @Override
    public int getCount() {
        return pageCount;
    }
}
