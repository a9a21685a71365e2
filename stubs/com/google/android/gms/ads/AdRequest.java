// Stand-in for Google Mobile Ads' AdRequest (ad service, not served): a request that loads nothing.
package com.google.android.gms.ads;

public class AdRequest {

    /**
     * Only build() here; the real builder also takes keywords and test devices.
     */
    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
