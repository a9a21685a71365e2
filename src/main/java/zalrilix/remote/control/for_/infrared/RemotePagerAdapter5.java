/*
 * Supplies pager fragments: position 0 builds an IrRemoteFragment12 and position 1 a
 * RemotePageTwoFragment, while the page count comes from the constructor.
 */
package zalrilix.remote.control.for_.infrared;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

public class RemotePagerAdapter5 extends FragmentStatePagerAdapter {
	 /**
	  * Returned unchanged by getCount; getItem never reads it.
	  */
	 int count;
	 
	    public RemotePagerAdapter5(FragmentManager fm, int count) {
	        super(fm);
	        this.count = count;
	    }
	 
	    @Override
	    public Fragment getItem(int position) {
	        Fragment fragment = null;
	        // Positions other than 0 and 1 match no case and return null.
	        switch (position) {
	 
	        case 0:
	            fragment = new IrRemoteFragment12();
	            break;
	        case 1:
	            fragment = new RemotePageTwoFragment();
	            break;
	 
	        }
	        return fragment;
	    }
	 
	    @Override
	    public int getCount() {
	    	return count;
	    }
}
