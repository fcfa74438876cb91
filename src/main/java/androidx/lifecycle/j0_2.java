package androidx.lifecycle;

import android.app.Activity;

/** The default screen transition (a cross-fade), used where no other transition is chosen. */
public final class j0_2 {

    private j0_2() {
    }

    public static void c(Activity activity) {
        activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }
}
