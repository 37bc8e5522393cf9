package app.audio

import android.util.Log

/** Reports errors that the app handles but wants known: they go to the log. */
object ErrorReporter {
    @JvmStatic
    fun report(error: Throwable) {
        Log.e("ErrorReporter", error.toString(), error)
    }
}
