// Stand-in for LetterIconView (com.kishannareshpal, not served): draws a letter, or a short label,
// in white on a coloured circle or rounded square.
package com.kishannareshpal.lettericonview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import lettericon.ShapeType;

public class LetterIconView extends View {
    /** The shape drawn behind the text. */
    public ShapeType shapeType = ShapeType.CIRCLE;
    /** The text size in pixels. */
    public float letterSize;
    private String text = "";
    private final Paint shapePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LetterIconView(Context context) {
        this(context, null);
    }

    public LetterIconView(Context context, AttributeSet attrs) {
        super(context, attrs);
        letterSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 20, getResources().getDisplayMetrics());
        shapePaint.setColor(Color.GRAY);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setFakeBoldText(true);
    }

    /** Shows the whole label when {@code whole}, else only its first letter. */
    public void setLabel(String label, boolean whole) {
        String value = label == null ? "" : label.trim();
        text = whole || value.isEmpty() ? value : value.substring(0, 1).toUpperCase();
        invalidate();
    }

    /** Shows the first letter of the given text. */
    public void setLetter(String letter) {
        setLabel(letter, false);
    }

    public void setColor(int color) {
        shapePaint.setColor(color);
        invalidate();
    }

    /** Sets the text size in pixels. */
    public void setLetterSize(float size) {
        letterSize = size;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48, getResources().getDisplayMetrics()));
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float width = getWidth(), height = getHeight(), side = Math.min(width, height);
        if (shapeType == ShapeType.ROUNDED_SQUARE) {
            canvas.drawRoundRect((width - side) / 2, (height - side) / 2, (width + side) / 2, (height + side) / 2, side / 5, side / 5, shapePaint);
        } else {
            canvas.drawCircle(width / 2, height / 2, side / 2, shapePaint);
        }
        textPaint.setTextSize(letterSize);
        float textWidth = textPaint.measureText(text);
        // a label wider than the shape is drawn smaller so that it fits
        if (textWidth > side * 0.8f) textPaint.setTextSize(letterSize * side * 0.8f / textWidth);
        float baseline = height / 2 - (textPaint.ascent() + textPaint.descent()) / 2;
        canvas.drawText(text, width / 2, baseline, textPaint);
    }
}
