// Stand-in for Google Mobile Ads' AdListener (ad service, not served): no ad ever closes, so it is never called.
package com.google.android.gms.ads;

/**
 * Only onAdClosed here; the real class also has load and open callbacks.
 */
public abstract class AdListener {
    public void onAdClosed() {
    }
}
