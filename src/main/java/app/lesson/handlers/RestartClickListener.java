/*
 * Dialog button handler that closes the dialog, then calls the activity's restartActivity with its
 * current intent and IntroActivity as the target class.
 */
package app.lesson.handlers;

import android.content.DialogInterface;

import base.BaseActivity;

import info.belnolor.androidlibraries.view.activities.IntroActivity;

/** Restarts the app from IntroActivity, as MessageActivity's RESTART action does. */
public final class RestartClickListener implements DialogInterface.OnClickListener {
	public final BaseActivity activity;

	public RestartClickListener(BaseActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialogInterface, int which) {
		dialogInterface.dismiss();
		activity.restartActivity(activity.getIntent(), IntroActivity.class);
	}
}
