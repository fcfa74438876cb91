/*
 * Moves the videos activity's view pager to its third page, index 2, each time it runs.
 */
package app.lesson.handlers;

import info.belnolor.androidlibraries.view.activities.VideosActivity;

public final class ShowThirdTabRunnable implements Runnable {
	public final VideosActivity activity;

	public ShowThirdTabRunnable(VideosActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {

		activity.binding.viewPager.setCurrentItem(2);
	}
}
