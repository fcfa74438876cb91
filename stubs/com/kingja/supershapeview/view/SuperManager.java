// Stand-in for the shape manager of SuperShapeView (com.kingja.supershapeview, not served):
// paints its view's background as a rounded shape with a solid colour and a stroke colour.
package com.kingja.supershapeview.view;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

public final class SuperManager {
    /** The shape's values; {@code r} is the solid (fill) colour. */
    public final Attrs b = new Attrs();
    /** Repaints the shape from {@link #b}. */
    public final Painter c = new Painter();
    private final View view;

    SuperManager(View view) {
        this.view = view;
        float density = view.getResources().getDisplayMetrics().density;
        b.radius = 8 * density;
        b.strokeWidth = Math.max(1, Math.round(density));
        // a plain colour background set in the layout becomes the fill colour
        Drawable background = view.getBackground();
        if (background instanceof ColorDrawable) b.r = ((ColorDrawable) background).getColor();
        c.b();
    }

    /** Sets the stroke colour and repaints. */
    public void d(int strokeColor) {
        b.strokeColor = strokeColor;
        c.b();
    }

    public static final class Attrs {
        public int r;
        public int strokeColor;
        public int strokeWidth;
        public float radius;
    }

    public final class Painter {
        public void b() {
            GradientDrawable shape = new GradientDrawable();
            shape.setCornerRadius(b.radius);
            shape.setColor(b.r);
            shape.setStroke(b.strokeWidth, b.strokeColor);
            view.setBackground(shape);
        }
    }
}
