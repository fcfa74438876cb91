/*
 * Dialog button handler: closes the dialog, asks the activity to open AppState.currentItem with
 * false as the second argument, then finishes this activity so the reopened screen takes its
 * place.
 */
package app.lesson.handlers;

import android.content.DialogInterface;

import app.typetoken.AppState;

import info.belnolor.androidlibraries.view.activities.VideosActivity;

/**
 * The force-reload dialog's "yes": fetches the current card's list again, bypassing the cache,
 * and reopens the videos screen with it.
 */
public final class ForceReloadListener implements DialogInterface.OnClickListener {
	public final VideosActivity activity;

	public ForceReloadListener(VideosActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialogInterface, int which) {
		dialogInterface.dismiss();
		activity.openCardItem(AppState.currentItem, false);
		activity.finish();
	}
}
