package app.audio

import android.util.Log

/** The app's debug log. */
object AppLogger {
    fun log(message: String) {
        // Every message goes out at debug level under the tag "Launcher".
        Log.d("Launcher", message)
    }
}
