/*
 * Supplies the remote fragments to a pager through FragmentStatePagerAdapter, creating a new
 * fragment instance each time getItem is asked for a position.
 */
package zalrilix.remote.control.for_.infrared;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

public class RemotePagerAdapter21 extends FragmentStatePagerAdapter {
    /**
     * Page count given to the constructor and returned unchanged by getCount.
     */
    int count;

    public RemotePagerAdapter21(FragmentManager fm , int c) {
        super(fm);
        count = c;
    }

    @Override
    public int getCount(){
        return count;
    }

    @Override
    public Fragment getItem(int position) {
        // Positions 0 to 3 each map to one fragment class; any other position returns null.
        Fragment fragment = null;
        switch (position) {
            case 0:
                fragment = new IrRemoteFragment88();
                break;
            case 1:
                fragment = new InfraredRemoteFragment2();
                break;
            case 2:
                fragment = new IrRemoteFragment89();
                break;
            case 3:
                fragment = new FourthRemoteFragment();
                break;
        }
        return fragment;
    }
}
