/*
 * Supplies the pages of a FragmentStatePagerAdapter: the page count is fixed at construction, and
 * getItem builds a new fragment each time a page is requested.
 */
package zalrilix.remote.control.for_.infrared;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

public class PrimaPagerAdapter extends FragmentStatePagerAdapter {

    int pageCount;
    public PrimaPagerAdapter(FragmentManager fm, int pageCount){
        super(fm);
        this.pageCount = pageCount;

    }
    @Override
    public int getCount() {
        return pageCount;
    }

    @Override
    public Fragment getItem(int position) {
        // Position 0 gives IrRemoteFragment72 and position 1 gives SecondRemoteFragment; any other
        // position returns null.
        Fragment fragment = null;

        switch(position){
            case 0:
                fragment = new IrRemoteFragment72();
                break;
            case 1:
                fragment = new SecondRemoteFragment();
                break;


        }

        return fragment;
    }
}
