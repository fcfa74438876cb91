/*
 * Each constant pairs a header drawable with a background drawable; @JvmField makes both plain
 * public fields for Java callers. The backgrounds alternate between two drawables from one
 * constant to the next.
 */
package art

import info.belnolor.androidlibraries.R

/** The header picture and background of each menu page, in page order. */
enum class HeaderArt(@JvmField val image: Int, @JvmField val background: Int) {
    HOME(R.drawable.app_icon, R.drawable.palm_tree_leaf_small),
    PLANET(R.drawable.planet, R.drawable.curtain_smaller),
    EARTH(R.drawable.earth_folder_128, R.drawable.palm_tree_leaf_small),
    APPS(R.drawable.grid_apps_128, R.drawable.curtain_smaller),
    LISTS(R.drawable.lister_128, R.drawable.palm_tree_leaf_small),
    VIDEOS(R.drawable.tv_play_118, R.drawable.curtain_smaller),
    READING(R.drawable.bookmark_folder, R.drawable.palm_tree_leaf_small),
    SETTINGS(R.drawable.settings_tools_48, R.drawable.curtain_smaller),
}
