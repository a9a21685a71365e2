// Stand-in for Google Mobile Ads' NativeExpressAdView (ad service, not served): a blank view that loads nothing.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class NativeExpressAdView extends View {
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
