/*
 * Activity hook whose onActivity does nothing. It exposes a shared PluginListener built with 0 and
 * an array of seven player attribute ids, whose order fixes each attribute's index when the array
 * is used to read styled attributes.
 */
package app.media;

import android.app.Activity;

import info.belnolor.androidlibraries.R;

public final class PlayerPlugin implements app.lifecycle.ActivityHook {
    public static final PluginListener EMPTY_LISTENER = new PluginListener(0);
    public static final int[] PLAYER_ATTRIBUTES = {R.attr.andexo_aspect_ratio, R.attr.andexo_loop, R.attr.andexo_mute, R.attr.andexo_play_when_ready, R.attr.andexo_resize_mode, R.attr.andexo_show_controller, R.attr.andexo_show_full_screen};

    public PlayerPlugin() {
    }

    @Override
    public void onActivity(Activity activity) {
    }
}
