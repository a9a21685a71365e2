/*
 * Supplies a fragment pager's pages: page 0 is an IrRemoteFragment75 and page 1 an
 * IrRemoteFragment76. The page count is the number passed to the constructor.
 */
package zalrilix.remote.control.for_.infrared;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

public class RemotePagerAdapter20 extends FragmentStatePagerAdapter
{
    int pageCount;

    public RemotePagerAdapter20(FragmentManager fm, int count)
    {
        super(fm);
        pageCount = count;
    }

    @Override
    public Fragment getItem(int index)
    {
        // Any index other than 0 or 1 leaves frag null, and null is returned.
        Fragment frag = null;
        switch (index)
        {
            case 0:
                frag = new IrRemoteFragment75();
                break;
            case 1:
                frag = new IrRemoteFragment76();
                break;
        }
        return frag;
    }

    @Override
    public int getCount()
    {
        return pageCount;
    }
}
