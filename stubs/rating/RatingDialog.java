// Stand-in for the app rating dialog (app rating library, not served): an AlertDialog with a row
// of stars; rating opens the app's store page.
package rating;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.widget.LinearLayout;
import android.widget.RatingBar;

import androidx.appcompat.app.AlertDialog;

public class RatingDialog {
    public static final class Options {
        public int titleTextId;
        public int messageTextId;
        public int starCount = 5;
        public boolean cancelable;
    }

    public final Options options = new Options();
    private final Activity activity;
    private AlertDialog dialog;

    public RatingDialog(Activity activity) {
        this.activity = activity;
    }

    public void setStarCount(int starCount) {
        options.starCount = starCount;
    }

    public void setMessage(int messageTextId) {
        options.messageTextId = messageTextId;
    }

    public void setCancelable(boolean cancelable) {
        options.cancelable = cancelable;
    }

    public AlertDialog build() {
        RatingBar stars = new RatingBar(activity);
        stars.setNumStars(options.starCount);
        stars.setStepSize(1);
        LinearLayout frame = new LinearLayout(activity);
        frame.addView(stars, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setView(frame)
                .setCancelable(options.cancelable)
                .setPositiveButton(android.R.string.ok, (shown, which) -> openStorePage())
                .setNegativeButton(android.R.string.cancel, null);
        if (options.titleTextId != 0) builder.setTitle(options.titleTextId);
        if (options.messageTextId != 0) builder.setMessage(options.messageTextId);
        dialog = builder.create();
        return dialog;
    }

    /** Shows the dialog, built first if it is not yet. */
    public void show() {
        if (dialog == null) build();
        dialog.show();
    }

    private void openStorePage() {
        String id = activity.getPackageName();
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + id)));
        } catch (ActivityNotFoundException noStore) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + id)));
        }
    }
}
