/*
 * Background task that copies the current title's videos out of the activity's map. onSuccess then
 * attaches the page adapter to whichever list view exists and fills it. Success and failure both
 * end by hiding the progress indicator.
 */
package app.lesson.handlers;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bitvale.lightprogress.LightProgress;
import com.silencedut.taskscheduler.Task;
import com.yarolegovich.discretescrollview.DiscreteScrollView;

import adapter.ItemAdapter;

import info.belnolor.androidlibraries.view.activities.VideosActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import model.Element;

/**
 * Loads the selected tab's list (the videos of activity.currentTitle) into the page's list view
 * (the RecyclerView, else the DiscreteScrollView), then stops the page's progress. Any view may
 * be null when the page lacks it.
 */
public final class VideosLoadTask extends Task<List<Element>> {
	public final VideosActivity activity;
	public final DiscreteScrollView scrollView;
	public final RecyclerView recyclerView;
	public final LightProgress progress;

	public VideosLoadTask(VideosActivity activity, DiscreteScrollView scrollView, RecyclerView recyclerView, LightProgress progress) {
		this.activity = activity;
		this.scrollView = scrollView;
		this.recyclerView = recyclerView;
		this.progress = progress;
	}

	@Override
	public List<Element> doInBackground() {
		// A missing map or a title with no entry yields an empty list, never null, so onSuccess
		// can always hand the result to the adapter.
		Map<String, ? extends List<Element>> videos = activity.videosMap;
		List<Element> titleVideos = videos == null ? null : videos.get(activity.currentTitle);
		return titleVideos == null ? new ArrayList<>() : new ArrayList<>(titleVideos);
	}

	@Override
	public void onSuccess(List<Element> items) {
		// The recycler view wins when both exist; a DiscreteScrollView is itself a RecyclerView,
		// so either fits the same variable.
		RecyclerView target = recyclerView != null ? recyclerView : scrollView;
		if (target != null) {
			ItemAdapter<Element> adapter = activity.pageAdapter();
			// A layout manager already on the view is kept; only a view with none gets a vertical
			// LinearLayoutManager.
			if (target.getLayoutManager() == null) target.setLayoutManager(new LinearLayoutManager(activity));
			target.setAdapter(adapter);
			adapter.setItems(items);
		}
		stopProgress();
	}

	@Override
	public void onFail(Throwable error) {
		stopProgress();
	}

	private void stopProgress() {
		if (progress == null) return;
		if (progress.isShowing()) progress.hide();
		progress.setVisibility(View.GONE);
	}
}
