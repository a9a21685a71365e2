/*
 * Supplies the pages of a pager. getCount returns the page count given to the constructor, and
 * getItem creates a new fragment for each position from 0 to 9. FragmentStatePagerAdapter calls
 * getItem when it needs a page and keeps saved state for the pages it removes.
 */
package zalrilix.remote.control.for_.infrared;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

public class RemotePagerAdapter6 extends FragmentStatePagerAdapter {

    int pageCount;

    public RemotePagerAdapter6(FragmentManager fm, int pageCount){
        super(fm);
        this.pageCount = pageCount;
    }

    @Override
    public int getCount(){
        return pageCount;
    }

    @Override
    public Fragment getItem(int position) {
        // Positions outside 0 to 9 return null, so pageCount must be at most 10 for every page to
        // have a fragment.
        Fragment fragment = null;
        switch (position) {

            case 0: {fragment = new IrRemoteFragment17();} break;
            case 1: {fragment = new RemotePageFragmentB();} break;
            case 2: {fragment = new RemotePageFragmentC();} break;
            case 3: {fragment = new RemoteFragment5();} break;
            case 4: {fragment = new IrRemoteFragment16();} break;
            case 5: {fragment = new IrRemoteFragment15();} break;
            case 6: {fragment = new IrRemoteFragment18();} break;
            case 7: {fragment = new IrRemoteFragment19();} break;
            case 8: {fragment = new IrRemoteFragment20();} break;
            case 9: {fragment = new RemoteFragment4();} break;

        }
        return fragment;
    }
}
