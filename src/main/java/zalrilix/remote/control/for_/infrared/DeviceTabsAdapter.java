/*
 * Feeds a view pager a fixed number of pages and builds a new fragment for each of positions 0 to
 * 2 when the pager asks for it.
 */
package zalrilix.remote.control.for_.infrared;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

public class DeviceTabsAdapter extends FragmentStatePagerAdapter{

	/**
	 * Set once by the constructor and returned by getCount; the pager requests only positions
	 * below this count.
	 */
	int pageCount;

	public DeviceTabsAdapter(FragmentManager fm, int pageCount){

		super(fm);
		this.pageCount = pageCount;

	}

	@Override
	public int getCount() {

		return pageCount;
	}

	@Override
	public Fragment getItem(int position) {

		// For any position other than 0, 1 or 2, no case matches and null is returned.
		Fragment fragment = null;

		switch (position) {
		case 0:
			fragment = new FirstDeviceFragment();
			break;
		case 1:
			fragment = new SecondDeviceFragment();			
			break;
		case 2:
			fragment = new ThirdDeviceFragment();			
			break;
		}

		return fragment;
	}
}
