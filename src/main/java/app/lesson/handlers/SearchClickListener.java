/*
 * Click handler that ignores the clicked view and hands the tap to
 * PlaylistsActivity.onSearchClick, which decides what the search does.
 */
package app.lesson.handlers;

import android.view.View;

import info.belnolor.androidlibraries.view.activities.PlaylistsActivity;

/** PlaylistsActivity's search icon: the search dialog over the menu cards. */
public final class SearchClickListener implements View.OnClickListener {
    public final PlaylistsActivity activity;

    public SearchClickListener(PlaylistsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onSearchClick();
    }
}
