package dralalio.launcher.themes

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

/** The scrollbar of a theme preview page: a thumb as tall as the part of the page that shows. */
class ThemePreviewScrollbarView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    /**
     * An ARGB colour: white with alpha 0x66, about 40% opacity.
     */
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = 0x66FFFFFF }

    /** The part of the height the thumb covers, 0 to 1. */
    var thumbFraction = 1f
        set(value) {
            // Redraws on every set, even when the value is unchanged.
            field = value
            invalidate()
        }

    override fun onDraw(canvas: Canvas) {
        // A radius of half the width fully rounds the thumb's ends.
        val radius = width / 2f
        // The thumb is drawn from the top. For example, a height of 400 and thumbFraction 0.25
        // give a thumb 100 tall. Values outside 0 to 1 are not clamped.
        canvas.drawRoundRect(0f, 0f, width.toFloat(), height * thumbFraction, radius, radius, paint)
    }
}
