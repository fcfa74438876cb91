// Stand-in for Google Mobile Ads' ad listener (not served).
package com.google.android.gms.ads;

/**
 * Only this callback is declared here; the real AdListener also has onAdLoaded.
 */
public abstract class AdListener {
    /** No ad was loaded; the code says why. */
    public void onAdFailedToLoad(int errorCode) {
    }
}
