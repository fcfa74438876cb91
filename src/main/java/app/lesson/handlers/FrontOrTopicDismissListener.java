/*
 * Dialog button handler that closes its dialog, shared as two instances built with mode 0 and mode
 * 1; MultiModeClickListener uses the mode 0 one as the No button of the grid-colors dialog.
 */
package app.lesson.handlers;

import android.content.DialogInterface;

public final class FrontOrTopicDismissListener implements DialogInterface.OnClickListener{
    public static final FrontOrTopicDismissListener frontDismiss = new FrontOrTopicDismissListener(0);
    public static final FrontOrTopicDismissListener topicDismiss = new FrontOrTopicDismissListener(1);

    public final int mode;

    public FrontOrTopicDismissListener(int mode) {
        this.mode = mode;
    }

    @Override 
    public final void onClick(DialogInterface dialogInterface, int which) {
        // Both branches dismiss, so mode does not change the result.
        switch (mode){
            case 0: {
                dialogInterface.dismiss();
                return;
            }
            default: {
                dialogInterface.dismiss();
                return;
            }
        }
    }
}
