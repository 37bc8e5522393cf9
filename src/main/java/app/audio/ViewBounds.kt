@file:JvmName("ViewBounds")

package app.audio

import android.graphics.Rect
import android.view.View

/** The view's bounds in screen coordinates. */
@JvmName("getBoundsOnScreen")
fun View.boundsOnScreen(): Rect {
    val location = IntArray(2)
    getLocationOnScreen(location)
    // Uses layout width and height, so scaling of the view does not change the size.
    return Rect(location[0], location[1], location[0] + width, location[1] + height)
}
