/*
 * Set on a dialog button, it closes the dialog and then asks Android to open the stored url in
 * whatever app handles an ACTION_VIEW intent.
 */
package listeners;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import info.belnolor.androidlibraries.view.activities.LessonActivity;

/** The external-link dialog's "yes": opens the url outside the app. */
public final class ExternalLinkDialogListener implements DialogInterface.OnClickListener {
	public final String url;
	public final LessonActivity activity;
	public final int kind;

	public ExternalLinkDialogListener(String url, LessonActivity activity, int kind) {
		this.url = url;
		this.activity = activity;
		this.kind = kind;
	}

	@Override
	public final void onClick(DialogInterface dialogInterface, int which) {
		dialogInterface.dismiss();
		// The which argument is not consulted, so the same url opens whichever button this
		// listener is set on.
		activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
	}
}
