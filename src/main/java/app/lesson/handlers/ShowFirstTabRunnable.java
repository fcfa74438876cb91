/*
 * Moves the videos activity's view pager to its first page, index 0, each time it runs.
 */
package app.lesson.handlers;

import info.belnolor.androidlibraries.view.activities.VideosActivity;

public final class ShowFirstTabRunnable implements Runnable {
	public final VideosActivity activity;

	public ShowFirstTabRunnable(VideosActivity  activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {

		activity.binding.viewPager.setCurrentItem(0);
	}
}
