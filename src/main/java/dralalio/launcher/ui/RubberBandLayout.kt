package dralalio.launcher.ui

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** A layout that stretches with the overscroll: its content is drawn moved by [overscroll] pixels. */
class RubberBandLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    var overscroll = 0f

    /**
     * Only drawing moves; layout and touch targets stay put. Restore keeps the shift off whatever
     * is drawn afterwards.
     */
    override fun dispatchDraw(canvas: android.graphics.Canvas) {
        canvas.save()
        canvas.translate(0f, overscroll)
        super.dispatchDraw(canvas)
        canvas.restore()
    }
}
