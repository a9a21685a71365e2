package zalrilix.remote.control.for_.infrared;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

/**
 * RCA's pager: one page per tab. The first commit holds no codes for any RCA model, so each page
 * is an empty Fragment.
 */
public class TabPagerAdapter extends FragmentStatePagerAdapter {
    int count;

    public TabPagerAdapter(FragmentManager fm, int c) {
        super(fm);
        count = c;
    }

    @Override
    public int getCount() {
        return count;
    }

    @Override
    public Fragment getItem(int position) {
        // Every position gets a new blank Fragment, so any count works, and no page has a view.
        return new Fragment();
    }
}
