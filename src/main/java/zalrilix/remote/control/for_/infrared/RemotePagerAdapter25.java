/*
 * Supplies the remote's pager pages. getCount returns the count passed to the constructor, and
 * getItem creates a fresh fragment for each requested position, with positions 0 to 2 mapping to
 * three fragment classes.
 */
package zalrilix.remote.control.for_.infrared;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

public class RemotePagerAdapter25 extends FragmentStatePagerAdapter {

    int pageCount;

    public RemotePagerAdapter25(FragmentManager fm, int pages) {
        super(fm);
        pageCount = pages;
    }

    @Override
    public int getCount() {

        return pageCount;
    }

    @Override
    public Fragment getItem(int position) {
        Fragment f = null;

        switch (position) {
            case 0:
                f = new RemoteControlFragment7();
                break;

            case 1:
                f = new RemotePageFragment();
                break;

            case 2:
                f = new IrRemoteFragment110();
                break;


        }

        // Any position outside 0 to 2 returns null.
        return f;
    }

}
