/*
 * Supplies pages to a fragment pager. getItem builds a new remote fragment for positions 0, 1 and
 * 2 and returns null for any other position. getCount reports the pageCount passed to the
 * constructor, which therefore decides how many of these positions the pager asks for.
 */
package zalrilix.remote.control.for_.infrared;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

public class PhilcoPagerAdapter extends FragmentStatePagerAdapter {

    int pageCount;

    public PhilcoPagerAdapter(FragmentManager fm, int pageCount) {
        super(fm);
        this.pageCount = pageCount;
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment = null;

        switch (position) {
            case 0:
                fragment = new IrRemoteFragment66();
                break;
            case 1:
                fragment = new IrRemoteFragment64();
                break;
            case 2:
                fragment = new IrRemoteFragment65();
                break;
        }
        return fragment;
    }



    @Override
    public int getCount() {
        return pageCount;
    }
}
