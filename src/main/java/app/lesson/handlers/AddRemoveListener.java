/*
 * Dialog button handler that edits the saved list kept by AppSettings. It reads the list, removes
 * or appends entries by the button label, writes it back, hands the same list to the activity,
 * then shows a toast of title and result and closes the dialog.
 */
package app.lesson.handlers;

import android.content.DialogInterface;
import android.widget.Toast;

import app.typetoken.AppSettings;
import base.BaseActivity.CardItem;
import info.belnolor.androidlibraries.R;
import info.belnolor.androidlibraries.view.activities.PlaylistsActivity;
import model.SavedItem;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * The reading-list dialog's Add/Remove button. With the remove label it drops the entries named
 * like the card (case ignored); otherwise it saves the card, its type and its file URL.
 */
public final class AddRemoveListener implements DialogInterface.OnClickListener {
    public final CardItem item;
    public final String url;
    public final PlaylistsActivity activity;
    public final String label;
    public final String result;

    public AddRemoveListener(CardItem item, String url, PlaylistsActivity activity, String label, String result) {
        this.item = item;
        this.url = url;
        this.activity = activity;
        this.label = label;
        this.result = result;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        AppSettings settings = new AppSettings(activity);
        ArrayList<SavedItem> saved = settings.getSavedItems();
        // The label is compared with the localized remove string, so the caller must pass exactly
        // that text for removal to happen.
        if (label.equals(activity.getString(R.string.remove))) {
            // The iterator's remove avoids a ConcurrentModificationException and drops every
            // match, e.g. both "Kotlin" and "kotlin" for a card titled "KOTLIN".
            for (Iterator<SavedItem> it = saved.iterator(); it.hasNext(); ) {
                if (it.next().name.equalsIgnoreCase(item.title)) it.remove();
            }
        } else {
            saved.add(new SavedItem(item.title, item.type, url, ""));
        }
        settings.setSavedItems(saved);
        activity.setSavedItems(saved);
        Toast.makeText(activity, item.title + " " + result, Toast.LENGTH_SHORT).show();
        dialog.dismiss();
    }
}
