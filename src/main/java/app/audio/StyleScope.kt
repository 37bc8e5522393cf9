package app.audio

import android.os.Handler
import android.os.Looper

/** The clock style picker's screen: its state, changed through [updateUi], and the main thread that work is posted to. */
class StyleScope {
    /**
     * Bound to the main looper, so posted blocks run later on the UI thread, even when posted from
     * it.
     */
    private val handler = Handler(Looper.getMainLooper())

    /**
     * Volatile, so a state set on one thread is seen by later reads on other threads. The read and
     * the write in updateUi are separate steps.
     */
    @Volatile
    @JvmField
    var state = StylePickerState(isLoading = false)

    fun updateUi(change: (StylePickerState) -> StylePickerState) {
        state = change(state)
    }

    fun post(block: () -> Unit) {
        handler.post(block)
    }
}

/** The clock style picker's screen state: whether the styles are being loaded. */
data class StylePickerState(val isLoading: Boolean)
