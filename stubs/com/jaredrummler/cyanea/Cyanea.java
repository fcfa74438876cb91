// Stand-in for Cyanea (com.jaredrummler.cyanea, not served): the app's theme colours, kept in
// preferences; the theme's own colours stand until a colour is saved.
package com.jaredrummler.cyanea;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.TypedArray;
import android.graphics.Color;

import androidx.core.graphics.ColorUtils;

public final class Cyanea {
    public static final String PRIMARY = "primary", SECONDARY = "secondary", BACKGROUND = "background", DARK = "dark";
    /** Where the colours are kept. */
    public final SharedPreferences prefs;
    private final int[] themeColors = new int[3];
    private int primaryColor, secondaryColor, backgroundColor;
    private boolean darkMode;

    public Cyanea(Context context) {
        prefs = context.getSharedPreferences("cyanea", Context.MODE_PRIVATE);
        TypedArray theme = context.obtainStyledAttributes(new int[]{
                android.R.attr.colorPrimary, android.R.attr.colorAccent, android.R.attr.colorBackground});
        themeColors[0] = theme.getColor(0, Color.rgb(63, 81, 181));
        themeColors[1] = theme.getColor(1, Color.rgb(255, 64, 129));
        themeColors[2] = theme.getColor(2, Color.WHITE);
        theme.recycle();
        reloadColors();
    }

    /** Reapplies the kept colours (the theme's own where none is kept). */
    public void reloadColors() {
        primaryColor = prefs.getInt(PRIMARY, themeColors[0]);
        secondaryColor = prefs.getInt(SECONDARY, themeColors[1]);
        backgroundColor = prefs.getInt(BACKGROUND, themeColors[2]);
        darkMode = prefs.getBoolean(DARK, false);
    }

    public int primaryColor() {
        return primaryColor;
    }

    public int secondaryColor() {
        return secondaryColor;
    }

    public int backgroundColor() {
        return backgroundColor;
    }

    public boolean isDarkMode() {
        return darkMode;
    }

    /** Whether the toolbar is light, so that it takes dark text and icons. */
    public boolean isLightToolbar() {
        return ColorUtils.calculateLuminance(primaryColor) > 0.5;
    }
}
