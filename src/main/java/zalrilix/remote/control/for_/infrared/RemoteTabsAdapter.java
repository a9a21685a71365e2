/*
 * Feeds a view pager a fixed number of pages and builds a new fragment of a different class for
 * each of positions 0 to 2 on request.
 */
package zalrilix.remote.control.for_.infrared;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

public class RemoteTabsAdapter extends FragmentStatePagerAdapter{

	/**
	 * Set once by the constructor; getCount returns it, so the pager asks for positions 0 to
	 * pageCount - 1.
	 */
	int pageCount;

	public RemoteTabsAdapter(FragmentManager fm, int pageCount){

		super(fm);
		this.pageCount = pageCount;

	}

	@Override
	public int getCount() {

		return pageCount;
	}

	@Override
	public Fragment getItem(int position) {

		// Stays null and is returned as null when the position is not 0, 1 or 2.
		Fragment fragment = null;

		switch (position) {
		case 0:
			fragment = new HyundaiGenericFragment();
			break;
		case 1:
			fragment = new IrRemoteFragment34();			
			break;
		case 2:
			fragment = new IrRemoteFragment35();			
			break;
		}

		return fragment;
	}
}
