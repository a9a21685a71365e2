/*
 * Supplies the remote's screens to a view pager, building a fresh fragment for each position on
 * request, with IrRemoteFragment68 at position 4.
 */
package zalrilix.remote.control.for_.infrared;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

public class PioneerPagerAdapter extends FragmentStatePagerAdapter {

	/**
	 * Fixed at construction and returned unchanged by getCount.
	 */
	int pageCount;

	/**
	 * numPages is the page count; it should not exceed 7, because getItem only knows positions 0 to
	 * 6.
	 */
	public PioneerPagerAdapter(FragmentManager fm, int numPages) {
		super(fm);
		pageCount = numPages;
	}

	@Override
	public int getCount() {
		return pageCount;
	}

	@Override
	public Fragment getItem(int position) {
		// Any position outside 0 to 6 leaves this null, and null is returned.
		Fragment unaPantalla = null;

		// Each call creates a new instance, so state is kept only through the adapter's saved
		// fragment state.
		switch (position){
			case 0:   	unaPantalla = new RemotePage0Fragment();
				break;
			case 1:		unaPantalla = new RemoteFragment7();
				break;
			case 2:		unaPantalla = new IrRemoteFragment67();
				break;
			case 3:		unaPantalla = new RemotePage3Fragment();
				break;
			case 4:		unaPantalla = new IrRemoteFragment68();
				break;
			case 5:		unaPantalla = new RemotePage5Fragment();
				break;
			case 6: 	unaPantalla = new RemotePage6Fragment();
				break;
		}
		return unaPantalla;
	}

}
