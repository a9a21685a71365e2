package zalrilix.remote.control.for_.infrared;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

/**
 * Adapter for pages of remote control.
 */
public class RemotePagerAdapter extends FragmentStatePagerAdapter {
    int count;

    /**
     * Creates an instance of adapter with associated fragment manager and
     * number of pages.
     *
     * @param fm
     * @param count
     *                     number of pages.
     */
    public RemotePagerAdapter(FragmentManager fm, int count) {
        super(fm);
        this.count = count;
    }

    @Override
    public int getCount() {
        return count;
    }

    @Override
    public Fragment getItem(int position) {
        Fragment pageFragment = null;
        switch (position) {
            case 0:
                pageFragment = new IrRemoteFragment5();
                break;
            // There is no break here, so control falls through to default, which only breaks; the
            // fragment set above is still returned.
            case 1:
                pageFragment = new IrRemoteFragment6();
            default:
                break;
        }
        return pageFragment;
    }
}
