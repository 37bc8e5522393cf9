package app.audio

import android.text.SpannableStringBuilder
import android.view.ContextThemeWrapper

/** Builds a styled text for the given themed context. */
class StyledTextBuilder(@JvmField val context: ContextThemeWrapper) {
    @JvmField val builder = SpannableStringBuilder()

    fun append(text: CharSequence) {
        // Spans of a styled text are kept when it is appended.
        builder.append(text)
    }
}
