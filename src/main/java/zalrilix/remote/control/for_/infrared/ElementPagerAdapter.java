package zalrilix.remote.control.for_.infrared;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

/**
 * Element's two tabs. The first commit holds no pages or codes for them: each page is a plain
 * empty Fragment.
 */
public class ElementPagerAdapter extends FragmentStatePagerAdapter {

    int pageCount;

    public ElementPagerAdapter(FragmentManager fm, int pCount) {
        super(fm);
        pageCount = pCount;
    }

    @Override
    public int getCount() {
        return pageCount;
    }

    @Override
    public Fragment getItem(int position) {
        // Every position gets a new empty Fragment, so getItem never returns null whatever
        // pageCount is.
        return new Fragment();
    }
}
