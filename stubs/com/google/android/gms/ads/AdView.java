// Stand-in for Google Mobile Ads' banner AdView (ad service, not served): an empty view (no ad ever loads into it).
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Loads nothing; the real view requests and shows a banner.
     */
    public void loadAd(AdRequest request) {
    }
}
