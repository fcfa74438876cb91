/*
 * Single shared, stateless dialog button handler that dismisses the dialog it is attached to,
 * ignoring which button index triggered it.
 */
package app.lesson.handlers;

import android.content.DialogInterface;

public final class VideosInfoDismissListener implements DialogInterface.OnClickListener {
    public static final VideosInfoDismissListener instance = new VideosInfoDismissListener();

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
    }
}
