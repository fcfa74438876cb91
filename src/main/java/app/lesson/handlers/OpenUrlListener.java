/*
 * Dialog button handler that opens a link with an ACTION_VIEW intent. isWeb and netPath are Kotlin
 * Ref boxes shared with the code that built the dialog, so their values are read at click time,
 * not when this object is created.
 */
package app.lesson.handlers;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import info.belnolor.androidlibraries.view.activities.LessonActivity;

import kotlin.jvm.internal.Ref;

/**
 * The link dialog's "yes": an http(s) link (isWeb) opens as is, any other link as its path on the
 * content server, outside the app.
 */
public final class OpenUrlListener implements DialogInterface.OnClickListener {
	public final Ref.ObjectRef<String> netPath;
	public final Ref.BooleanRef isWeb;
	public final String url;
	public final LessonActivity activity;

	public OpenUrlListener(Ref.ObjectRef<String> netPath, Ref.BooleanRef isWeb, String url, LessonActivity activity) {
		this.netPath = netPath;
		this.isWeb = isWeb;
		this.url = url;
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialogInterface, int which) {
		dialogInterface.dismiss();
		// Non-web example: a netPath of "docs/a.pdf" opens getBaseUrl() + "docs/a.pdf".
		String target = isWeb.element ? url : activity.getBaseUrl() + netPath.element;
		activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(target)));
	}
}
