/*
 * Supplies the pages of a fragment pager: position 0 gets an IrRemoteFragment73, position 1 an
 * IrRemoteFragment74, and the caller fixes the page count.
 */
package zalrilix.remote.control.for_.infrared;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

public class RemotePagerAdapter19 extends FragmentStatePagerAdapter{
   int pageCount;


    public RemotePagerAdapter19(FragmentManager fm, int pageCount) {
        super(fm);
        this.pageCount = pageCount;
    }

    @Override
    public Fragment getItem(int position) {
        Fragment f = null;
        // Any position other than 0 or 1 returns null, so pageCount must stay at 2 or below.
        switch(position){
            case 0:
                f = new IrRemoteFragment73();
                break;
            case 1:
                f = new IrRemoteFragment74();
                break;
        }

        return f;
    }

    @Override
    public int getCount() {
        return pageCount;
    }
}
