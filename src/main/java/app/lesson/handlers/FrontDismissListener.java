/*
 * Dialog button handler that closes its dialog, exposed as two shared instances made with mode 0
 * and mode 1.
 */
package app.lesson.handlers;

import android.content.DialogInterface;

public final class FrontDismissListener implements DialogInterface.OnClickListener{
    public static final FrontDismissListener frontDismiss = new FrontDismissListener(0);
    public static final FrontDismissListener defaultDismiss = new FrontDismissListener(1);

    public final int mode;

    public FrontDismissListener(int mode) {
        this.mode = mode;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        // Whatever the mode, and whichever button index arrives, the outcome is the same: the
        // clicked dialog is dismissed.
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
