// Stand-in for Google Mobile Ads' NativeExpressAdView (ad service, not served): an empty view (no ad ever loads into it).
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class NativeExpressAdView extends FrameLayout {
    /**
     * Fixed here; the real view reports its configured size.
     */
    private final AdSize adSize = new AdSize(320, 50);

    public NativeExpressAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest request) {
    }

    /** Never null: the callers pass it to Log.d. */
    public String getAdUnitId() {
        return "stand-in ad unit";
    }

    public AdSize getAdSize() {
        return adSize;
    }
}
