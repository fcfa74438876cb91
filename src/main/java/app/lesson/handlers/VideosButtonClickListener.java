/*
 * Click handler holding the page activity and a kind value. onClick reads the global purchase flag
 * at click time. It then either opens UpgradeActivity with an empty parameter list, or sets
 * AppState.lastPage, starts the uncached reload and finishes the page.
 */
package app.lesson.handlers;

import android.view.View;

import app.typetoken.AppState;

import info.belnolor.androidlibraries.R;
import info.belnolor.androidlibraries.view.activities.UpgradeActivity;
import info.belnolor.androidlibraries.view.activities.VideosActivity;

import java.util.ArrayList;

/**
 * The "latest" button of the first videos page. The full edition fetches the card's list again,
 * bypassing the cache, and reopens it as the latest page; the free edition gets the upgrade screen
 * (its prompt says so).
 */
public final class VideosButtonClickListener implements View.OnClickListener {
	public final VideosActivity activity;
	public final int kind;

	public VideosButtonClickListener(VideosActivity activity, int kind) {
		this.activity = activity;
		this.kind = kind;
	}

	@Override
	public final void onClick(View view) {
		// Returning here leaves this page open and AppState untouched, so backing out of the
		// upgrade screen lands on it again.
		if (!AppState.isPurchased) {
			activity.openActivity(new ArrayList<>(), UpgradeActivity.class);
			return;
		}
		AppState.lastPage = activity.getString(R.string.latest);
		activity.openCardItem(AppState.currentItem, false);
		activity.finish();
	}
}
