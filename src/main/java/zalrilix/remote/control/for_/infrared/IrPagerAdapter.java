/*
 * Pager adapter with a fixed page count: getCount returns the pageCount passed to the constructor,
 * and getItem creates IrRemoteFragment51 for position 0 and IrRemoteFragment52 for position 1.
 */
package zalrilix.remote.control.for_.infrared;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

public class IrPagerAdapter extends FragmentStatePagerAdapter{

    int pageCount;

    public IrPagerAdapter (FragmentManager fm, int pageCount) {
        super(fm);
        this.pageCount = pageCount;
    }

    @Override
    public int getCount() {
        return this.pageCount;
    }

    @Override
    public Fragment getItem(int position) {
     // Stays null for any position other than 0 or 1, so null is returned for those.
     Fragment fragment = null;

        switch (position) {
            case 0:
                fragment = new IrRemoteFragment51();
                break;

            case 1:
                fragment = new IrRemoteFragment52();
                break;
        }
        return fragment;
    }
}
