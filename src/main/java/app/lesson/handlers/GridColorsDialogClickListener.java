/*
 * Positive-button handler for the grid-colors toggle dialog that flips the setting, reports the
 * new state and asks about reloading. It inverts wasEnabled, stores the result in both the static
 * AppState flag and AppSettings, and writes the matching status text into the shared message
 * holder. It then dismisses the toggle dialog and opens a result dialog through the activity.
 * MultiModeClickListener builds it with the setting it read and the same holder it used for the
 * dialog title.
 */
package app.lesson.handlers;

import android.content.DialogInterface;

import app.typetoken.AppSettings;
import app.typetoken.AppState;

import info.belnolor.androidlibraries.R;
import info.belnolor.androidlibraries.view.activities.FrontActivity;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class GridColorsDialogClickListener implements DialogInterface.OnClickListener {
    public final boolean wasEnabled;
    /**
     * Shared mutable holder; onClick overwrites its text, replacing the toggle label the dialog
     * builder placed there.
     */
    public final Ref.ObjectRef<String> message;
    public final FrontActivity activity;

    public GridColorsDialogClickListener(boolean wasEnabled, Ref.ObjectRef<String> message, FrontActivity frontActivity) {
        this.wasEnabled = wasEnabled;
        this.message = message;
        this.activity = frontActivity;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        boolean enabled = this.wasEnabled;
        Ref.ObjectRef<String> msg = this.message;
        FrontActivity frontActivity = this.activity;
        // These checks throw if the captured holder or activity is null, before any state changes.
        Intrinsics.checkNotNullParameter(msg, "$msg");
        Intrinsics.checkNotNullParameter(frontActivity, "this$0");
        // wasEnabled is the setting as read when the dialog was built, so Yes always produces its
        // opposite: true leads to disabled, false to enabled.
        if (enabled) {
            AppState appState = AppState.instance;
            AppState.gridColorsEnabled = false;
            String disabledText = frontActivity.getString(R.string.grid_colors_disabled);
            Intrinsics.checkNotNullExpressionValue(disabledText, "getString(R.string.grid_colors_disabled)");
            msg.element = disabledText;
            new AppSettings(frontActivity).setGridColorsEnabled(false);
        } else {
            AppState appState = AppState.instance;
            AppState.gridColorsEnabled = true;
            String enabledText = frontActivity.getString(R.string.grid_colors_enabled);
            Intrinsics.checkNotNullExpressionValue(enabledText, "getString(R.string.grid_colors_enabled)");
            msg.element = enabledText;
            new AppSettings(frontActivity).setGridColorsEnabled(true);
        }
        dialogInterface.dismiss();
        String successTitle = frontActivity.getString(R.string.success);
        Intrinsics.checkNotNullExpressionValue(successTitle, "getString(R.string.success)");
        // With holder text X, the message reads "X. " followed by the reload prompt text.
        String promptMessage = msg.element + ". " + frontActivity.getString(R.string.reload_prompt_msg);
        String yesText = frontActivity.getString(R.string.yes);
        String noText = app.navigation.StringResolver.resolve(yesText, "getString(R.string.yes)", frontActivity, R.string.no, "getString(R.string.no)");
        frontActivity.showResultDialog("SUCCESS", "RELOAD", successTitle, promptMessage, yesText, noText, AppState.transitionName, R.drawable.ok_red_64);
    }
}
