/*
 * Runnable that moves the videos pager to the saved tab, or makes sure that tab's page selection
 * still runs when the pager already shows it.
 */
package app.lesson.handlers;

import androidx.viewpager.widget.ViewPager;

import com.ogaclejapan.smarttablayout.utils.ViewPagerItemAdapter;

import info.belnolor.androidlibraries.view.activities.VideosActivity;

/**
 * Selects the saved tab (selectedTabIndex, the first tab when none matched). When the pager is
 * already on it, no page change fires, so the page is loaded as a change would load it, under the
 * toolbar title that VideosActivityInitCoroutine made.
 */
public final class LateTabRunnable implements Runnable {
	public final VideosActivity activity;
	public final int kind;

	public LateTabRunnable(VideosActivity activity, int kind) {
		this.activity = activity;
		this.kind = kind;
	}

	@Override
	public final void run() {
		ViewPager pager = activity.binding.viewPager;
		// A negative selectedTabIndex, such as -1, falls back to tab 0.
		int target = Math.max(activity.selectedTabIndex, 0);
		if (pager.getCurrentItem() != target) {
			pager.setCurrentItem(target);
		} else if (!activity.pageChanged && pager.getAdapter() != null) {
			new VideosPageChangeListener(activity, activity.titleHolder, (ViewPagerItemAdapter) pager.getAdapter()).onPageSelected(target);
		}
	}
}
