/*
 * Supplies the fragment for each pager position: positions 0 to 4 each return a new instance of a
 * fixed fragment class, and the page count is the value given to the constructor.
 */
package zalrilix.remote.control.for_.infrared;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

/**
 * Class for the remote pager adapter.
 */
public class RemotePagerAdapter23 extends FragmentStatePagerAdapter {

    int pageCount;

    //Constructor
    public RemotePagerAdapter23(FragmentManager fm, int pageCount) {
        super(fm);
        this.pageCount = pageCount;
    }

    @Override
    public Fragment getItem(int position) {

        switch (position){
            case 0:
                return  new RemotePage0Fragment2();
            case 1:
                return new IrRemoteFragment100();
            case 2:
                return new IrRemoteFragment101();
            case 3:
                return new RemoteFragment9();
            case 4:
                return new IrRemoteFragment102();
            // Any other position returns null, so only counts up to five give every page a
            // fragment.
            default:
                return null;
        }

    }

    @Override
    public int getCount() {
        return pageCount;
    }

}
