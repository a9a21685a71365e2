/*
 * Supplies the pages of a view pager: positions 0 to 4 each get a new instance of one fixed remote
 * fragment, and the page count is whatever the caller passes to the constructor.
 */
package zalrilix.remote.control.for_.infrared;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

/**
 * Provides the appropriate {@link Fragment} for a view pager.
 */
public class RemotePagerAdapter14 extends FragmentStatePagerAdapter {
    /**
     * Fixed at construction and reported unchanged by getCount.
     */
    int count;

    public RemotePagerAdapter14(FragmentManager fm, int count) {
        super(fm);
        this.count = count;
    }
    
    @Override
    public int getCount() {
        return count;
    }

    /**
     * Creates a fresh fragment on every call; a position outside 0 to 4 matches no case and
     * returns null.
     */
    @Override
    public Fragment getItem(int position) {
        Fragment fragment = null;
        switch (position) {
            case 0:
                fragment = new IrRemoteFragment57();
                break;
            case 1:
                fragment = new IrRemoteFragment54();
                break;
            case 2:
                fragment = new IrRemoteFragment55();
                break;
            case 3:
                fragment = new IrRemoteFragment53();
                break;
            case 4:
                fragment = new IrRemoteFragment56();
                break;
        }
        
        return fragment;
    }
}
