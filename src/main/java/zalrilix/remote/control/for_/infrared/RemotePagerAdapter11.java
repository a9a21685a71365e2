/*
 * Supplies a ViewPager with remote pages: positions 0 to 3 each get a new instance of one of four
 * fragment classes.
 */
package zalrilix.remote.control.for_.infrared;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

public class RemotePagerAdapter11 extends FragmentStatePagerAdapter {
    /**
     * Returned by getCount but never checked against the four positions that getItem fills.
     */
    int pageCount;

    public RemotePagerAdapter11(FragmentManager fm, int pageCount) {
        super(fm);
        this.pageCount = pageCount;
    }

    @Override
    public Fragment getItem(int position) {
        // Builds a new fragment on every call. Any position other than 0 to 3 returns null.
        Fragment ft = null;
        switch (position) {
            case 0:
                ft = new IrRemoteFragment36();
                break;
            case 1:
                ft = new IrRemoteFragment37();
                break;
            case 2:
                ft = new IrRemoteFragment38();
                break;
            case 3:
                ft = new IrRemoteFragment39();
                break;

            default:
                break;
        }
        return ft;
    }

    @Override
    public int getCount() {
        return pageCount;
    }
}
