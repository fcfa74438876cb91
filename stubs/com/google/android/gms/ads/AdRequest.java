// Stand-in for Google Mobile Ads' ad request (not served): carries nothing.
package com.google.android.gms.ads;

public final class AdRequest {

    /**
     * Only build() is offered here; the real builder also takes keywords and a content URL first.
     */
    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
