/*
 * Supplies the pages of a fragment-state view pager whose count comes from the constructor.
 * Positions 0 and 1 each get a new fragment of their own class.
 */
package zalrilix.remote.control.for_.infrared;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

public class TwoSectionPagerAdapter extends FragmentStatePagerAdapter
{
    int pageCount;

    public TwoSectionPagerAdapter(FragmentManager fm, int totalCount) {
        super(fm);
        this.pageCount = totalCount;
    }

    @Override
    public int getCount() {
        return pageCount;
    }

    @Override
    public Fragment getItem(int position) {
        // Only two positions are mapped; any other position returns null, so only counts up to two
        // give every page a fragment.
        Fragment fragment = null;
        switch(position)
        {
            case 0:
                fragment = new IrRemoteFragment3();
                break;
            case 1:
                fragment = new IrRemoteFragment4();
                break;

            default:
                break;
        }
        return fragment;
    }
}
