/*
 * Feeds a view pager its remote pages: the page count is fixed by the constructor, and the
 * state-saving base adapter calls getItem whenever it needs a page, so page fragments can be
 * destroyed and rebuilt as the user swipes.
 */
package zalrilix.remote.control.for_.infrared;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

public class ControlPagerAdapter2 extends FragmentStatePagerAdapter {

    int pageCount;

    public ControlPagerAdapter2(FragmentManager fragmentManager, int pageCount) {
        super(fragmentManager);
        this.pageCount = pageCount;
    }

    @Override
    public int getCount() {
        return pageCount;
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment = null;
        // Positions 0, 1 and 2 map to three distinct page classes, with a new instance built on
        // every call.
        switch (position){
            case 0:
                fragment = new FirstPageFragment2();
                break;
            case 1:
                fragment = new SecondPageFragment2();
                break;
            case 2:
                fragment = new IrRemoteFragment99();
                break;
        }
        return fragment;
    }
}
