/*
 * Stateless dialog button handler, held as a single shared instance, that dismisses the clicked
 * dialog whatever button was pressed.
 */
package app.lesson.handlers;

import android.content.DialogInterface;

public final class VideosDismissListener implements DialogInterface.OnClickListener {
    public static final VideosDismissListener instance = new VideosDismissListener();

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
    }
}
