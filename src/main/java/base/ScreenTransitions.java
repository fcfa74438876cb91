/*
 * Holds one static helper that replaces an activity's pending enter and exit animations with the
 * platform's fade in and fade out.
 */
package base;

import android.app.Activity;

/** The default screen transition (a cross-fade), used where no other transition is chosen. */
public final class ScreenTransitions {

    private ScreenTransitions() {
    }

    public static void crossFade(Activity activity) {
        activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }
}
