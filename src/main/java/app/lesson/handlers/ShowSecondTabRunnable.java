/*
 * A Runnable, so the move can be posted to run later; ViewPager clamps the index, so a one-page
 * pager stays on its first page.
 */
package app.lesson.handlers;

import info.belnolor.androidlibraries.view.activities.VideosActivity;

/**
 * Runnable that switches the videos pager to page index 1, the second tab.
 */
public final class ShowSecondTabRunnable implements Runnable {
	public final VideosActivity activity;

	public ShowSecondTabRunnable(VideosActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		activity.binding.viewPager.setCurrentItem(1);
	}
}
