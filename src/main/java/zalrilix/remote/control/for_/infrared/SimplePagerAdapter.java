/*
 * Supplies a two-page pager. getCount returns the constructor's pageCount, and getItem creates a
 * new fragment for position 0 or 1.
 */
package zalrilix.remote.control.for_.infrared;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

public class SimplePagerAdapter extends FragmentStatePagerAdapter {

    int pageCount;

    public SimplePagerAdapter(FragmentManager fm, int pageCount) {
        super(fm);
        this.pageCount = pageCount;
    }

    @Override
    public int getCount() {
        return pageCount;
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment = null;
        // Any other position returns null, so pageCount must be at most 2.
        switch (position) {

            case 0: {fragment = new SimplePageFragmentA();} break;
            case 1: {fragment = new IrRemoteFragment21();} break;
        }

        return fragment;
    }

}
