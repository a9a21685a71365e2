/*
 * Supplies a pager with its pages: positions 0 to 11 each map to one remote fragment, built new on
 * every getItem call, while the page count comes from whoever constructs the adapter.
 */
package zalrilix.remote.control.for_.infrared;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

public class RemotePagerAdapter24 extends FragmentStatePagerAdapter {

    /**
     * Returned unchanged by getCount; getItem has cases only for 0 through 11, so with a count
     * above 12 the later positions get null.
     */
    int pageCount;

    public RemotePagerAdapter24(FragmentManager fm,int pageCount) {
        super(fm);
        this.pageCount=pageCount;
    }


    @Override
    public Fragment getItem(int position) {
        // Stays null for any position without a case.
        Fragment fragment = null;
        switch (position) {
            case 0:
                fragment = new IrRemoteFragment107();
                break;
            case 1:
                fragment = new IrRemoteFragment106();
                break;
            case 2:
                fragment = new IrRemoteFragment105();
                break;
            case 3:
                fragment = new IrRemoteFragment104();
                break;
            case 4:
                fragment = new IrRemoteFragment103();
                break;
            case 5:
                fragment = new RemoteFragment11();
                break;
            case 6:
                fragment = new RemoteFragment10();
                break;
            case 7:
                fragment = new IrRemoteFragment95();
                break;
            case 8:
                fragment = new IrRemoteFragment79();
                break;
            case 9:
                fragment = new RemoteFragment12();
                break;
            case 10:
                fragment = new RemoteFragment13();
                break;
            case 11:
                fragment = new RemoteFragment14();
                break;
        }
        return fragment;
    }


    @Override
    public int getCount() {
        return pageCount;
    }
}
