package app.audio

import android.util.Log

/** The app's logger: warnings go to the platform log. */
object Logger {
    fun warn(message: String) {
        // Every message goes under the one tag "Launcher", at warning level.
        Log.w("Launcher", message)
    }
}
