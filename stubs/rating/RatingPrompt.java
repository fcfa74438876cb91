// Stand-in for the app rating prompt (app rating library, not served): counts the app's launches
// and days in preferences and shows a RatingDialog once they reach the limits set.
package rating;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

public class RatingPrompt {
    private static final long DAY = 24L * 60 * 60 * 1000;
    private final SharedPreferences prefs;
    private final RatingDialog dialog;
    private int minLaunches, minDays, launchesAgain, daysAgain;

    public RatingPrompt(Activity activity) {
        prefs = activity.getSharedPreferences("app_rating", Context.MODE_PRIVATE);
        dialog = new RatingDialog(activity);
    }

    /** Launches before the first prompt. */
    public RatingPrompt setMinLaunches(int launches) {
        minLaunches = launches;
        return this;
    }

    /** Days from the first launch before the first prompt. */
    public RatingPrompt setMinDays(int days) {
        minDays = days;
        return this;
    }

    /** Launches after a prompt before the next. */
    public RatingPrompt setLaunchesAgain(int launches) {
        launchesAgain = launches;
        return this;
    }

    /** Days after a prompt before the next. */
    public RatingPrompt setDaysAgain(int days) {
        daysAgain = days;
        return this;
    }

    /** The number of stars. */
    public RatingPrompt setStarCount(int stars) {
        dialog.setStarCount(stars);
        return this;
    }

    /** The message text. */
    public RatingPrompt setMessage(int messageTextId) {
        dialog.setMessage(messageTextId);
        return this;
    }

    public RatingPrompt setCancelable(boolean cancelable) {
        dialog.setCancelable(cancelable);
        return this;
    }

    /** Counts this launch and builds the dialog. */
    public RatingPrompt build() {
        long now = System.currentTimeMillis();
        prefs.edit()
                .putInt("launches", prefs.getInt("launches", 0) + 1)
                .putLong("since", prefs.getLong("since", now))
                .apply();
        dialog.build();
        return this;
    }

    /** Shows the dialog when the launches and days since the first launch, or the last prompt, reach the limits. */
    public void showIfDue() {
        boolean shownBefore = prefs.getBoolean("shown", false);
        int launches = shownBefore ? launchesAgain : minLaunches;
        int days = shownBefore ? daysAgain : minDays;
        long since = prefs.getLong("since", System.currentTimeMillis());
        if (prefs.getInt("launches", 0) < launches || System.currentTimeMillis() - since < days * DAY) return;
        prefs.edit().putBoolean("shown", true).putInt("launches", 0).putLong("since", System.currentTimeMillis()).apply();
        dialog.show();
    }
}
