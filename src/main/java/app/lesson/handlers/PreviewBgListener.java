/*
 * Dialog button handler that paints the background at url onto the activity's root layout without
 * touching AppState or AppSettings, unlike ApplyBgListener, which also stores it.
 */
package app.lesson.handlers;

import android.content.DialogInterface;

import info.belnolor.androidlibraries.view.activities.PlaylistsActivity;

/** Shows the background on this screen only; nothing is saved. */
public final class PreviewBgListener implements DialogInterface.OnClickListener {
    public final PlaylistsActivity activity;
    public final String url;

    public PreviewBgListener(PlaylistsActivity activity, String url) {
        this.activity = activity;
        this.url = url;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.applyBackground(url, activity.binding.rootLayout);
    }
}
