package app.audio

import android.util.Log

/** Whether debug logging is on for a log level, under the fragment library's log tag. */
object DebugLog {
    @JvmStatic
    fun isLoggable(level: Int): Boolean = Log.isLoggable("FragmentManager", level)
}
