/*
 * Supplies a view pager with its remote pages, creating a new fragment for a position whenever the
 * pager asks, with the page count taken from the caller.
 */
package zalrilix.remote.control.for_.infrared;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

public class RemotePagerAdapter12 extends FragmentStatePagerAdapter {

    /**
     * Page count given to the constructor and returned unchanged by getCount.
     */
    int count;

    public RemotePagerAdapter12(FragmentManager fm, int count) {
        super(fm);
        this.count = count;
    }

    @Override
    public int getCount() {
        return count;
    }

    @Override
    public Fragment getItem(int position) {
        // Positions 0 to 5 map to fixed page fragments; any other position returns null, so a
        // count above six leaves the extra pages without a fragment.
        Fragment frag = null;
        switch (position) {
            case 0:
                frag = new RemotePageOneFragment();
                break;
            case 1:
                frag = new IrRemoteFragment42();
                break;
            case 2:
                frag = new IrRemoteFragment43();
                break;
            case 3:
                frag = new IrRemoteFragment44();
                break;
            case 4:
                frag = new IrRemoteFragment45();
                break;
            case 5:
                frag = new IrRemoteFragment46();
                break;
        }

        return frag;

    }
}
