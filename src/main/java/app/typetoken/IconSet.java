/*
 * Holds a fixed array of two drawable resource ids and exposes it under two names.
 */
package app.typetoken;

import info.belnolor.androidlibraries.R;

public final class IconSet {

    public static final IconSet instance = new IconSet();

    /** Drawable resource ids. */
    public static final Integer[] iconIds = {
            R.drawable.palm_tree_leaf_small,
            R.drawable.curtain_smaller

    };
    /**
     * Points to the same array as iconIds, not a copy, so writing an element through either name
     * changes both.
     */
    public static final Integer[] defaultIconIds = iconIds;

}
