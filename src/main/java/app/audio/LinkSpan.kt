package app.audio

import android.text.style.ClickableSpan
import android.view.View

/** A link in a text: a tap on it runs [action] with the tapped view. */
class LinkSpan(private val action: (View) -> Any?) : ClickableSpan() {
    override fun onClick(widget: View) {
        // The action's result is dropped; onClick returns nothing.
        action(widget)
    }
}
