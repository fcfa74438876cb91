package app.lesson.handlers;

import android.view.View;

import com.kingja.supershapeview.view.SuperShapeTextView;

import app.typetoken.AppState;

import wf.SettingsBinding;

import info.belnolor.androidlibraries.R;
import info.belnolor.androidlibraries.view.activities.SettingsActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Same dialogs as ThemeSettingsClickListener, but opened from colorsButton, and that is the button
 * that gets restyled.
 */
public final class SettingsThemeDialogListener implements View.OnClickListener {
    public final SettingsActivity activity;

    public SettingsThemeDialogListener(SettingsActivity settingsActivity) {
        this.activity = settingsActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        SettingsActivity settingsActivity = this.activity;
        int position = SettingsActivity.DEFAULT_POSITION;
        Intrinsics.checkNotNullParameter(settingsActivity, "this$0");
        SettingsBinding settingsBinding = settingsActivity.binding;
        if (settingsBinding != null) {
            SuperShapeTextView colorsButton = settingsBinding.colorsButton;
            // Style 3 is Typeface.BOLD_ITALIC, keeping the button's current typeface family.
            colorsButton.setTypeface(colorsButton.getTypeface(), 3);
            // Purchased users get change-theme and restore-default buttons. Everyone else gets
            // go-back and upgrade.
            if (AppState.isPurchased) {
                String string = settingsActivity.getString(R.string.change_app_theme);
                String message = app.navigation.StringResolver.resolve(string, "getString(R.string.change_app_theme)", settingsActivity,
                        R.string.favorite_colors_msg, "getString(\n             \u2026ring.favorite_colors_msg)");
                String string2 = settingsActivity.getString(R.string.change_app_theme);
                Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.change_app_theme)");
                String string3 = settingsActivity.getString(R.string.restore_default_theme);
                Intrinsics.checkNotNullExpressionValue(string3, "getString(\n             …ng.restore_default_theme)");
                settingsActivity.showResultDialog("SUCCESS", "BACK", string, message, string2, string3, AppState.userToken, R.drawable.colors_square_64);
                return;
            }
            String string4 = settingsActivity.getString(R.string.change_app_theme);
            String message2 = app.navigation.StringResolver.resolve(string4, "getString(R.string.change_app_theme)", settingsActivity,
                    R.string.favorite_colors_msg, "getString(R.string.favorite_colors_msg)");
            String string5 = settingsActivity.getString(R.string.go_back);
            Intrinsics.checkNotNullExpressionValue(string5, "getString(R.string.go_back)");
            String string6 = settingsActivity.getString(R.string.upgrade);
            Intrinsics.checkNotNullExpressionValue(string6, "getString(R.string.upgrade)");
            settingsActivity.showResultDialog("SUCCESS", "BACK", string4, message2, string5, string6, AppState.userToken, R.drawable.colors_square_64);
            return;
        }
        // A null binding means the lateinit binding was never assigned. This throws
        // UninitializedPropertyAccessException, so the throw null is never reached.
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }
}
