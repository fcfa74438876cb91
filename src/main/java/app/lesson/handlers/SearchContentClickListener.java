/*
 * Click handler for the settings screen's search button that either explains the search feature or
 * opens the upgrade screen. It needs the activity's binding to be set and marks the button bold
 * italic. It then compares the edition stored in AppSettings with "full_edition" to choose the
 * path.
 */
package app.lesson.handlers;

import android.graphics.Typeface;
import android.view.View;

import com.kingja.supershapeview.view.SuperShapeTextView;

import app.typetoken.AppSettings;
import app.typetoken.AppState;

import info.belnolor.androidlibraries.databinding.SettingsBinding;

import info.belnolor.androidlibraries.R;
import info.belnolor.androidlibraries.view.activities.SettingsActivity;
import info.belnolor.androidlibraries.view.activities.UpgradeActivity;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class SearchContentClickListener implements View.OnClickListener {
    public final SettingsActivity activity;

    public SearchContentClickListener(SettingsActivity settingsActivity) {
        this.activity = settingsActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        SettingsActivity settingsActivity = this.activity;
        Intrinsics.checkNotNullParameter(settingsActivity, "this$0");
        SettingsBinding settingsBinding = settingsActivity.binding;
        // A binding not yet assigned ends in UninitializedPropertyAccessException before anything
        // changes on screen.
        if (settingsBinding != null) {
            SuperShapeTextView searchButton = settingsBinding.searchButton;
            // Keeps the button's current typeface and changes only its style, so repeated clicks
            // leave it bold italic.
            searchButton.setTypeface(searchButton.getTypeface(), Typeface.BOLD_ITALIC);
            // areEqual is null-safe, so a missing edition value counts as a mismatch and takes the
            // upgrade path.
            if (Intrinsics.areEqual(new AppSettings(settingsActivity).getEdition(), "full_edition")) {
                String title = settingsActivity.getString(R.string.search_content);
                String message = app.navigation.StringResolver.resolve(title, "getString(R.string.search_content)", settingsActivity, R.string.search_content_msg, "getString(R.string.search_content_msg)");
                String okText = settingsActivity.getString(R.string.ok);
                Intrinsics.checkNotNullExpressionValue(okText, "getString(R.string.ok)");
                settingsActivity.showResultDialog("SUCCESS", "BACK", title, message, okText, "", AppState.transitionName, R.drawable.search_icon_round_128);
                return;
            }
            // Any edition other than the exact string leads here; an empty argument list is passed
            // along with UpgradeActivity.
            settingsActivity.openActivity(new ArrayList<>(), UpgradeActivity.class);
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }
}
