package app.audio

import android.util.Log

/** Reports errors that the app handles but wants known: they go to the log. */
object ErrorReporter {
    @JvmStatic
    fun report(error: Throwable) {
        // The throwable goes with the log call, so its stack trace is written too.
        Log.e("ErrorReporter", error.toString(), error)
    }

    /** Reports [error], with [message] when one is given; the form the injected reporter is called in. */
    @JvmStatic
    fun report(message: String?, error: Throwable) {
        Log.e("ErrorReporter", message ?: error.toString(), error)
    }
}
