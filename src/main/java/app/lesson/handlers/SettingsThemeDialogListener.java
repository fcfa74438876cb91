/*
 * Click handler for the settings screen's colors button that shows the theme dialog in one of two
 * forms. It requires the activity binding, sets the button to bold italic and checks the static
 * AppState.isPurchased flag. When the flag is set, the dialog offers change-theme and
 * restore-default buttons. Otherwise it keeps the same title, message and icon but offers go-back
 * and upgrade buttons; both forms go through showResultDialog with the same tags and transition
 * name.
 */
package app.lesson.handlers;

import android.graphics.Typeface;
import android.view.View;

import com.kingja.supershapeview.view.SuperShapeTextView;

import app.typetoken.AppState;

import info.belnolor.androidlibraries.databinding.SettingsBinding;

import info.belnolor.androidlibraries.R;
import info.belnolor.androidlibraries.view.activities.SettingsActivity;

import kotlin.jvm.internal.Intrinsics;

public final class SettingsThemeDialogListener implements View.OnClickListener {
    public final SettingsActivity activity;

    public SettingsThemeDialogListener(SettingsActivity settingsActivity) {
        this.activity = settingsActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        SettingsActivity settingsActivity = this.activity;
        Intrinsics.checkNotNullParameter(settingsActivity, "this$0");
        SettingsBinding settingsBinding = settingsActivity.binding;
        // Without an assigned binding the handler throws UninitializedPropertyAccessException and
        // shows nothing.
        if (settingsBinding != null) {
            SuperShapeTextView colorsButton = settingsBinding.colorsButton;
            // Only the style changes; the font family already on the button is kept.
            colorsButton.setTypeface(colorsButton.getTypeface(), Typeface.BOLD_ITALIC);
            // The flag is read at click time, so a change to it while the screen is open takes
            // effect on the next click.
            if (AppState.isPurchased) {
                String title = settingsActivity.getString(R.string.change_app_theme);
                String message = app.navigation.StringResolver.resolve(title, "getString(R.string.change_app_theme)", settingsActivity,
                        R.string.favorite_colors_msg, "getString(\n             \u2026ring.favorite_colors_msg)");
                // The first button label reuses the title resource, so title and button read the
                // same.
                String changeThemeText = settingsActivity.getString(R.string.change_app_theme);
                Intrinsics.checkNotNullExpressionValue(changeThemeText, "getString(R.string.change_app_theme)");
                String restoreDefaultText = settingsActivity.getString(R.string.restore_default_theme);
                Intrinsics.checkNotNullExpressionValue(restoreDefaultText, "getString(\n             …ng.restore_default_theme)");
                settingsActivity.showResultDialog("SUCCESS", "BACK", title, message, changeThemeText, restoreDefaultText, AppState.transitionName, R.drawable.colors_square_64);
                return;
            }
            String lockedTitle = settingsActivity.getString(R.string.change_app_theme);
            String lockedMessage = app.navigation.StringResolver.resolve(lockedTitle, "getString(R.string.change_app_theme)", settingsActivity,
                    R.string.favorite_colors_msg, "getString(R.string.favorite_colors_msg)");
            // The locked form swaps the button labels but keeps the change_app_theme title and
            // favorite_colors_msg text of the purchased form.
            String goBackText = settingsActivity.getString(R.string.go_back);
            Intrinsics.checkNotNullExpressionValue(goBackText, "getString(R.string.go_back)");
            String upgradeText = settingsActivity.getString(R.string.upgrade);
            Intrinsics.checkNotNullExpressionValue(upgradeText, "getString(R.string.upgrade)");
            settingsActivity.showResultDialog("SUCCESS", "BACK", lockedTitle, lockedMessage, goBackText, upgradeText, AppState.transitionName, R.drawable.colors_square_64);
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }
}
