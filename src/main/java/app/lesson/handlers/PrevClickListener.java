/*
 * Prev button handler: steps the page back by one and redraws through NextClickListener.showPage,
 * so both buttons share one rendering and visibility rule.
 */
package app.lesson.handlers;

import android.view.View;

import info.belnolor.androidlibraries.view.activities.PlaylistsActivity;

/** PlaylistsActivity's Prev button (kind 1, the only kind): shows the previous page of cards. */
public final class PrevClickListener implements View.OnClickListener {
    public final PlaylistsActivity activity;
    public final int kind;

    public PrevClickListener(PlaylistsActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        activity.setPage(activity.getPage() - 1);
        NextClickListener.showPage(activity);
    }
}
