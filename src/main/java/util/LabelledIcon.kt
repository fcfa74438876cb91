/*
 * Draws the normal image first, then paints a translucent black band across the bottom with the
 * content description centred over it in bold white.
 */
package util

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/**
 * An icon that shows a short word (its content description) on a dark strip at its foot, so a person
 * can tell what a tap on it does; the word hides and shows with the icon.
 */
class LabelledIcon(context: Context, attrs: AttributeSet?) : AppCompatImageView(context, attrs) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        // 10 times scaledDensity is 10sp, so the label follows the user's font scale: at
        // scaledDensity 2 it is 20px.
        textSize = 10 * resources.displayMetrics.scaledDensity
        textAlign = Paint.Align.CENTER
        isFakeBoldText = true
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val label = contentDescription ?: return
        paint.color = 0xCC000000.toInt()
        // Band and baseline both scale from the text size: at 20px the band covers the lowest 28px
        // and the text sits 8px above the bottom.
        canvas.drawRect(0f, height - paint.textSize * 1.4f, width.toFloat(), height.toFloat(), paint)
        paint.color = Color.WHITE
        canvas.drawText(label.toString(), width / 2f, height - paint.textSize * 0.4f, paint)
    }
}
