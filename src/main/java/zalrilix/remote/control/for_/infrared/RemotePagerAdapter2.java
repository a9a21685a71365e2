/*
 * Feeds a ViewPager with a page count fixed at construction and creates a new fragment for each
 * position from 0 to 3. Position 3 is the infrared remote fragment.
 */
package zalrilix.remote.control.for_.infrared;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

public class RemotePagerAdapter2 extends FragmentStatePagerAdapter {
    int pageCount;
    public RemotePagerAdapter2(FragmentManager fm, int count){
        super(fm);
        pageCount = count;
    }

    @Override
    public int getCount() {
        return pageCount;
    }

    @Override
    public Fragment getItem(int position) {
        // Any position above 3 skips every case and returns null.
        Fragment fragment = null;
        switch (position) {
            case 0:
                fragment = new FirstPageFragment();
                break;
            case 1:
                fragment = new SecondPageFragment();
                break;
            case 2:
                fragment = new ThirdPageFragment();
                break;
            case 3:
                fragment = new IrRemoteFragment8();
                break;

        }
        return fragment;
    }
}
