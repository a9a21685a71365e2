/*
 * Supplies the pages of a fragment-state view pager. The page count comes from the constructor,
 * and positions 0, 1 and 2 map to three fragment classes, each created anew per call.
 */
package zalrilix.remote.control.for_.infrared;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

public class RemoteSectionPagerAdapter extends FragmentStatePagerAdapter
{
    int pageCount;

    public RemoteSectionPagerAdapter(FragmentManager fm, int totalCount) {
        super(fm);
        this.pageCount = totalCount;
    }

    @Override
    public int getCount() {
        return pageCount;
    }

    @Override
    public Fragment getItem(int position) {
        // Stays null for any position outside 0 to 2, so only counts up to three give every
        // position a page.
        Fragment fragment = null;
        switch(position)
        {
            case 0:
                fragment = new IrRemoteFragment111();
                break;
            case 1:
                fragment = new IrRemoteFragment112();
                break;
            case 2:
                fragment = new SectionThreeFragment();
                break;
            default:
                break;
        }
        return fragment;
    }
}
