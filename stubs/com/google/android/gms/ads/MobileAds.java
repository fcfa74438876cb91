// Stand-in for Google Mobile Ads (not served): there is no ad service to start, so initialising
// completes at once.
package com.google.android.gms.ads;

import android.content.Context;

public final class MobileAds {

    public interface InitListener {
        void onInitializationComplete();
    }

    private MobileAds() {
    }

    public static void initialize(Context context, InitListener listener) {
        // Called back at once here; Google Mobile Ads finishes later.
        if (listener != null) listener.onInitializationComplete();
    }
}
