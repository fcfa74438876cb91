package app.lesson.handlers;

import android.content.DialogInterface;

/**
 * Dismiss-only handler. readDismiss (mode 0) and defaultDismiss (mode 1) both just close the
 * dialog. Any other mode takes the default branch.
 */
public final class ReadDismissListener implements DialogInterface.OnClickListener {

    public static final ReadDismissListener readDismiss = new ReadDismissListener(0);
    public static final ReadDismissListener defaultDismiss = new ReadDismissListener(1);

    public final int mode;

    public ReadDismissListener(int mode) {
        this.mode = mode;
    }

    @Override 
    public final void onClick(DialogInterface dialogInterface, int which) {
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
