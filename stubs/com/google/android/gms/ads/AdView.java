// Stand-in for Google Mobile Ads' banner view (not served): shows a plain placeholder banner and
// loads no ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

public class AdView extends AppCompatTextView {
    /** The failure code for a request that no ad fills. */
    public static final int ERROR_NO_FILL = 3;
    private AdListener listener;

    public AdView(Context context) {
        this(context, null);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setText("Ad");
        setGravity(Gravity.CENTER);
        setTextColor(Color.DKGRAY);
        setBackgroundColor(Color.LTGRAY);
        setMinHeight(Math.round(50 * getResources().getDisplayMetrics().density));
    }

    /** Sets the listener told of each request's outcome. */
    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    /** Loads nothing: no ad service is reached, so the request goes unfilled. */
    public void loadAd(AdRequest request) {
        // This stub reports no fill at once, inside the call; Google Mobile Ads fetches an ad and
        // calls back later.
        if (listener != null) listener.onAdFailedToLoad(ERROR_NO_FILL);
    }
}
