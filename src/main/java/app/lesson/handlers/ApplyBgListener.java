/*
 * Handles the dialog button that applies a background: the URL goes into AppState.background, is
 * stored through AppSettings.setBackground, then is painted onto the activity's root layout.
 * Unlike PreviewBgListener, which only paints, this also keeps the choice.
 */
package app.lesson.handlers;

import android.content.DialogInterface;

import app.typetoken.AppSettings;
import app.typetoken.AppState;
import info.belnolor.androidlibraries.view.activities.PlaylistsActivity;

/** Applies the chosen background: saved as the current background and painted on this screen. */
public final class ApplyBgListener implements DialogInterface.OnClickListener {
    public final String url;
    public final PlaylistsActivity activity;

    public ApplyBgListener(String url, PlaylistsActivity activity) {
        this.url = url;
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        AppState.background = url;
        new AppSettings(activity).setBackground(url);
        activity.applyBackground(url, activity.binding.rootLayout);
    }
}
