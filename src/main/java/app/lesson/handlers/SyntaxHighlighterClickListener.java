/*
 * Handles a tap on the syntax-highlighter option in settings, in the same way as the fetch-videos
 * handler. The button turns bold italic, the edition is read, and only the full edition gets an
 * information dialog with the syntax-highlight icon.
 */
package app.lesson.handlers;

import android.graphics.Typeface;
import android.view.View;

import info.belnolor.androidlibraries.R;
import info.belnolor.androidlibraries.view.activities.SettingsActivity;
import info.belnolor.androidlibraries.view.activities.UpgradeActivity;

import app.typetoken.AppSettings;
import app.typetoken.AppState;

import java.util.ArrayList;

public final class SyntaxHighlighterClickListener implements View.OnClickListener {
    public final SettingsActivity activity;

    public SyntaxHighlighterClickListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        final SettingsActivity host = activity;

        // Passes the button's current typeface back in, so only the style changes to bold italic.
        host.binding.syntaxHighlighterBtn.setTypeface(host.binding.syntaxHighlighterBtn.getTypeface(), Typeface.BOLD_ITALIC);
        // Reads the edition through a new AppSettings on each tap. Any value other than
        // "full_edition", null included, opens the upgrade screen instead.
        if ("full_edition".equals(new AppSettings(host).getEdition())) {
            String title = host.getString(R.string.syntax_highlighter);
            String message = host.getString(R.string.syntax_highlighter_msg);
            String positiveBtnText = host.getString(R.string.ok);
            String negativeBtnText = "";
            String transitionName = AppState.transitionName;
            host.showResultDialog("SUCCESS", "BACK", title, message, positiveBtnText, negativeBtnText, transitionName, R.drawable.syntax_highlight_128);
        }
        else
            host.openActivity(new ArrayList<>(), UpgradeActivity.class);
    }
}
