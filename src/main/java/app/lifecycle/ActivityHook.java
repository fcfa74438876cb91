/*
 * Single-method callback that receives an Activity.
 */
package app.lifecycle;

import android.app.Activity;

public interface ActivityHook {
    void onActivity(Activity activity);
}
