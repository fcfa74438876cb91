/*
 * Dialog button handler that closes the dialog it is attached to, offered as two shared instances
 * built with mode 0 and mode 1.
 */
package app.lesson.handlers;

import android.content.DialogInterface;

public final class ConfirmDismissListener implements DialogInterface.OnClickListener {

    public static final ConfirmDismissListener confirmDismiss = new ConfirmDismissListener(0);
    public static final ConfirmDismissListener defaultDismiss = new ConfirmDismissListener(1);

    public final int mode;

    public ConfirmDismissListener(int mode) {
        this.mode = mode;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        // Mode 0 and every other mode alike dismiss the clicked dialog, and the button index is
        // ignored.
        switch (mode){
            case 0: {
                dialogInterface.dismiss();
                return;
            }
            default:
                dialogInterface.dismiss();
                return;
        }
    }
}
