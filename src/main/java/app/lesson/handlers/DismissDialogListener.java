/*
 * Stateless dialog button handler, shared as one instance, that dismisses whichever dialog was
 * clicked regardless of the button pressed.
 */
package app.lesson.handlers;

import android.content.DialogInterface;

public final class DismissDialogListener implements DialogInterface.OnClickListener {
    public static final DismissDialogListener instance = new DismissDialogListener();

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
    }
}
