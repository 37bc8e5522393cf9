@file:JvmName("TileViews")

package app.audio

import android.content.Context
import android.content.res.ColorStateList
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.updateLayoutParams

/** Gives the text the style's typeface and colour, and its size when the style sets one. */
fun TextView.applyStyle(style: TileTextStyle) {
    typeface = style.typeface
    setTextColor(style.color)
    // Zero or negative keeps the size the layout set.
    if (style.textSize > 0f) {
        // Pixels as given: no density or user font-scale conversion is applied.
        setTextSize(TypedValue.COMPLEX_UNIT_PX, style.textSize)
    }
}

/** Tints the image with the style's colour. */
fun ImageView.applyStyle(style: TileTextStyle) {
    imageTintList = ColorStateList.valueOf(style.color)
}

/** Sets the height of the view's layout parameters, in pixels. */
fun View.setViewHeight(height: Int) {
    // Requires layout params to be set already; a view without them throws here.
    updateLayoutParams { this.height = height }
}

/** The dimension resource in whole pixels. */
fun Context.dimenPx(res: Int): Int = resources.getDimensionPixelSize(res)
