package app.audio

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.style.ReplacementSpan

/** Draws a drawable in place of the text it covers, scaled to the text size. */
class IconSpan(
        private val drawable: Drawable?,
        private val scale: Float,
        private val tint: Boolean) : ReplacementSpan() {
    override fun getSize(paint: Paint, text: CharSequence?, start: Int, end: Int,
            fm: Paint.FontMetricsInt?): Int {
        // The width does not depend on drawable, so a null drawable still takes room and draw
        // leaves it blank.
        return (paint.textSize * scale).toInt()
    }

    override fun draw(canvas: Canvas, text: CharSequence?, start: Int, end: Int, x: Float, top: Int,
            y: Int, bottom: Int, paint: Paint) {
        val icon = drawable ?: return
        val size = (paint.textSize * scale).toInt()
        // The bounds are set on every draw, following the current paint's text size.
        icon.setBounds(0, 0, size, size)
        if (tint) {
            // The tint stays on the drawable after this draw.
            icon.setTint(paint.color)
        }
        // save and restore undo the translation, so later drawing on the canvas is not shifted.
        canvas.save()
        // The icon sits centred on the line between its top and bottom.
        canvas.translate(x, (top + bottom - size) / 2f)
        icon.draw(canvas)
        canvas.restore()
    }
}
