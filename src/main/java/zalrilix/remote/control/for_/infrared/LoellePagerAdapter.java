/*
 * Supplies the pages of a view pager: getCount reports the page count passed to the constructor,
 * and getItem builds a new IrRemoteFragment40 for position 0, a new IrRemoteFragment41 for
 * position 1, and returns null for any other position.
 */
package zalrilix.remote.control.for_.infrared;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

/**
 *
 *  Адаптер страниц пульта.
 *
 */
public class LoellePagerAdapter extends FragmentStatePagerAdapter {

    int pageCount;

    public LoellePagerAdapter(FragmentManager fm, int pageCount) {
        super(fm);
        this.pageCount = pageCount;
    }

    @Override
    public int getCount() {
        return pageCount;
    }

    @Override
    public Fragment getItem(int i) {
        Fragment f = null;
        switch (i) {
            case 0:
                f = new IrRemoteFragment40();
                break;
            case 1:
                f = new IrRemoteFragment41();
                break;
        }
        return f;
    }
}
