/*
 * Click handler that forwards a topic card tap to the owning activity's onTopicClicked, choosing
 * the activity and item types by kind.
 */
package app.lesson.handlers;

import android.view.View;

import base.BaseActivity;

import info.belnolor.androidlibraries.view.activities.SubTopicActivity;
import info.belnolor.androidlibraries.view.activities.TopicActivity;

/**
 * A topic card tap. kind 0: a TopicActivity card (item is a TopicItem); any other kind: a
 * SubTopicActivity card (item is a SubTopicItem). Each screen opens the topic as its own cards do.
 */
public final class OpenTopicClickListener implements View.OnClickListener {
	public final BaseActivity activity;
	public final int index;
	public final Object item;
	public final int kind;

	public OpenTopicClickListener(BaseActivity activity, int index, Object item, int kind) {
		this.activity = activity;
		this.index = index;
		this.item = item;
		this.kind = kind;
	}

	@Override
	public final void onClick(View view) {
		// kind must match the activity and item: kind 0 needs a TopicActivity with a TopicItem,
		// any other a SubTopicActivity with a SubTopicItem, or the casts throw.
		if (kind == 0) {
			((TopicActivity) activity).onTopicClicked((TopicActivity.TopicItem) item);
		} else {
			((SubTopicActivity) activity).onTopicClicked((SubTopicActivity.SubTopicItem) item);
		}
	}
}
