/*
 * Supplies the four pages of a view pager and builds a new fragment for each position when the
 * pager asks. The page count comes from the constructor, not from the number of cases in getItem.
 */
package zalrilix.remote.control.for_.infrared;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

public class FourPageAdapter extends FragmentStatePagerAdapter{
    int pageCount;
    public FourPageAdapter(FragmentManager manager, int pageCounts) {
        super(manager);
        this.pageCount = pageCounts;
    }
    @Override
    public Fragment getItem(int position) {
        Fragment fragment = null;
        switch (position) {
            case 0:
                fragment = new IrRemoteFragment81();
                break;
            case 1:
                fragment = new IrRemoteFragment80();
                break;
            case 2:
                fragment = new RemoteFragment8();
                break;
            case 3:
                fragment = new InfraredFragment();
                break;
        }
        // Any position other than 0 to 3 leaves fragment null, and that null is what gets
        // returned.
        return fragment;
    }
    @Override
    public int getCount() {
        return pageCount;
    }
}
