/*
 * Handles a tap on the fetch-videos option in settings. The button turns bold italic, then the
 * stored edition decides the outcome: the full edition gets a result dialog with the latest-videos
 * instruction, and every other edition opens the upgrade screen.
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

public final class FetchVideosClickListener implements View.OnClickListener{
	public final SettingsActivity activity;

	public FetchVideosClickListener(SettingsActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		final SettingsActivity host = activity;

		// Passes the button's current typeface back in, so only the style changes to bold italic
		// and the font family stays the same.
		host.binding.fetchVideosBtn.setTypeface(host.binding.fetchVideosBtn.getTypeface(), Typeface.BOLD_ITALIC);
		AppSettings settings = new AppSettings(host);
		// Calling equals on the literal means a null edition takes the upgrade branch instead of
		// throwing.
		if ("full_edition".equals(settings.getEdition())) {
			String title = host.getString(R.string.fetch_latest_videos);
			String message = host.getString(R.string.latest_videos_instruction);
			String positiveBtnText = host.getString(R.string.ok);
			String negativeBtnText = "";
			String transitionName = AppState.transitionName;
			host.showResultDialog("SUCCESS", "BACK", title, message, positiveBtnText, negativeBtnText, transitionName, R.drawable.update_128);
		} else {
			host.openActivity(new ArrayList<>(), UpgradeActivity.class);
		}
	}
}
