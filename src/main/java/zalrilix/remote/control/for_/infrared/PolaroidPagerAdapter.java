/*
 * Supplies the pages of a FragmentStatePagerAdapter: positions 0 to 4 each build a new instance of
 * one of five remote fragments, and the page count is whatever value the constructor received.
 */
package zalrilix.remote.control.for_.infrared;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

public class PolaroidPagerAdapter extends FragmentStatePagerAdapter {

    //Number of pages
    int count;

    public PolaroidPagerAdapter(FragmentManager fragmentManager, int totalCount) {
        super(fragmentManager);
        // Stored unchecked; getItem covers only positions 0 to 4, so a count above 5 gives later
        // positions a null page.
        this.count = totalCount;
    }

    @Override
    public Fragment getItem(int position) {
        //Returning the page for the position, or null if out of range
        Fragment fragment = null;
        switch (position) {
            case 0:
                fragment = new IrRemoteFragment69();
                break;
            case 1:
                fragment = new IrRemoteFragment70();
                break;
            case 2:
                fragment = new IrRemoteFragment71();
                break;
            case 3:
                fragment = new IrRemoteFragment72();
                break;
            case 4:
                fragment = new IrRemoteFragment73();
                break;

        }

        // A new fragment is built on every call; the base adapter decides when to call getItem.
        return fragment;
    }

    @Override
    public int getCount() {

        return count;
    }

}
