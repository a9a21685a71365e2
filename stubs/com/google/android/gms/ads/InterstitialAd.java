// Stand-in for Google Mobile Ads' InterstitialAd (ad service, not served): nothing loads, so it never shows.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener adListener) {
    }

    public void loadAd(AdRequest request) {
    }

    public boolean isLoaded() {
        // Always false, so show() is never reached; the real one turns true once an ad loads.
        return false;
    }

    public void show() {
    }
}
