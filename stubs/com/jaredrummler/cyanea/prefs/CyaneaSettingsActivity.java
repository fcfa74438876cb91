// Stand-in for Cyanea's theme settings screen (com.jaredrummler.cyanea, not served): pick the
// primary, accent and background colours and dark mode; each choice is kept at once.
package com.jaredrummler.cyanea.prefs;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.view.View;

import com.jaredrummler.cyanea.Cyanea;

public class CyaneaSettingsActivity extends Activity {
    private static final int[] PALETTE = {0xFF3F51B5, 0xFF009688, 0xFFE91E63, 0xFFFF9800, 0xFF795548,
            0xFF607D8B, 0xFF212121, 0xFFFFFFFF};
    private Cyanea cyanea;
    private LinearLayout list;
    private int swatchSize;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        cyanea = new Cyanea(this);
        swatchSize = Math.round(40 * getResources().getDisplayMetrics().density);
        list = new LinearLayout(this);
        list.setOrientation(LinearLayout.VERTICAL);
        list.setPadding(swatchSize / 2, swatchSize / 2, swatchSize / 2, swatchSize / 2);
        addRow("Primary colour", Cyanea.PRIMARY, cyanea.primaryColor());
        addRow("Accent colour", Cyanea.SECONDARY, cyanea.secondaryColor());
        addRow("Background colour", Cyanea.BACKGROUND, cyanea.backgroundColor());
        CheckBox dark = new CheckBox(this);
        dark.setText("Dark theme");
        dark.setChecked(cyanea.isDarkMode());
        dark.setOnCheckedChangeListener((button, checked) -> {
            cyanea.prefs.edit().putBoolean(Cyanea.DARK, checked).apply();
            cyanea.reloadColors();
        });
        list.addView(dark);
        ScrollView scroll = new ScrollView(this);
        scroll.addView(list);
        setContentView(scroll);
    }

    private void addRow(String title, String key, int current) {
        TextView label = new TextView(this);
        label.setText(title);
        list.addView(label);
        LinearLayout row = new LinearLayout(this);
        for (int color : PALETTE) {
            View swatch = new View(this);
            swatch.setTag(color);
            swatch.setOnClickListener(clicked -> {
                cyanea.prefs.edit().putInt(key, color).apply();
                cyanea.reloadColors();
                mark(row, color);
            });
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(swatchSize, swatchSize);
            params.setMargins(4, 4, 4, 4);
            row.addView(swatch, params);
        }
        mark(row, current);
        list.addView(row);
    }

    /** Draws each swatch of the row, the chosen one with a thick frame. */
    private void mark(LinearLayout row, int chosen) {
        for (int i = 0; i < row.getChildCount(); i++) {
            View swatch = row.getChildAt(i);
            int color = (Integer) swatch.getTag();
            GradientDrawable shape = new GradientDrawable();
            shape.setColor(color);
            shape.setStroke(color == chosen ? 6 : 1, Color.GRAY);
            swatch.setBackground(shape);
        }
    }
}
