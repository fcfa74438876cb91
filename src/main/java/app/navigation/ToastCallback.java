/*
 * Toast.Callback subclass that overrides neither callback, so showing and hiding the toast run
 * only the platform's empty defaults.
 */
package app.navigation;

import android.content.Context;
import android.widget.Toast;

/**
 * Follows the "full version" toast. The screen stays: its button, now "go back", lets the user
 * leave, so nothing more happens when the toast shows or hides.
 */
public final class ToastCallback extends Toast.Callback {

    public ToastCallback(Context context) {
    }
}
