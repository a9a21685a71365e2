/*
 * Pager adapter whose getItem builds a fresh IrRemoteFragment108 for position 0 and
 * IrRemoteFragment109 for position 1; getCount returns whatever count the constructor received.
 */
package zalrilix.remote.control.for_.infrared;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

public class TwoPagePagerAdapter extends FragmentStatePagerAdapter {

    int pageCount;

    public TwoPagePagerAdapter(FragmentManager fm,int pageCount) {
        super(fm);
        this.pageCount=pageCount;
    }


    @Override
    public Fragment getItem(int position) {
        // Null for any position other than 0 or 1.
        Fragment fragment = null;
        switch (position) {
            case 0:
                fragment = new IrRemoteFragment108();
                break;
            case 1:
                fragment = new IrRemoteFragment109();
                break;
        }
        return fragment;
    }


    @Override
    public int getCount() {
        return pageCount;
    }
}
