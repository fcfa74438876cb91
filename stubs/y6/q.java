package y6;

import android.util.Log;

/** Stand-in for the player's logger: d logs an error. */
public final class q {
    private q() {
    }

    public static void d(String tag, String message, Throwable throwable) {
        Log.e(tag, message, throwable);
    }
}
