// Stand-in for the shape manager of SuperShapeView (com.kingja.supershapeview, not served):
// paints its view's background as a rounded shape with a solid colour and a stroke colour.
package com.kingja.supershapeview.view;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

public final class SuperManager {
    /** The shape's values; {@code solidColor} is the solid (fill) colour. */
    public final Attrs attrs = new Attrs();
    /** Repaints the shape from {@link #attrs}. */
    public final Painter painter = new Painter();
    private final View view;

    SuperManager(View view) {
        this.view = view;
        float density = view.getResources().getDisplayMetrics().density;
        attrs.radius = 8 * density;
        attrs.strokeWidth = Math.max(1, Math.round(density));
        // a plain colour background set in the layout becomes the fill colour
        Drawable background = view.getBackground();
        if (background instanceof ColorDrawable) attrs.solidColor = ((ColorDrawable) background).getColor();
        painter.paint();
    }

    /** Sets the stroke colour and repaints. */
    public void setStrokeColor(int strokeColor) {
        attrs.strokeColor = strokeColor;
        painter.paint();
    }

    public static final class Attrs {
        public int solidColor;
        public int strokeColor;
        public int strokeWidth;
        public float radius;
    }

    public final class Painter {
        public void paint() {
            GradientDrawable shape = new GradientDrawable();
            shape.setCornerRadius(attrs.radius);
            shape.setColor(attrs.solidColor);
            shape.setStroke(attrs.strokeWidth, attrs.strokeColor);
            view.setBackground(shape);
        }
    }
}
