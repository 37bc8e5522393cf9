package app.audio

import android.content.SharedPreferences
import androidx.core.content.edit

/** The debug flags, a bit set kept in the settings. */
class DebugFlags(private val prefs: SharedPreferences) {
    val value: Long get() = prefs.getLong(KEY, 0L)

    /** Sets ([on]) or clears the flag bits [bits]. */
    fun set(on: Boolean, bits: Long) {
        // Other bits keep their values: with on the bits are ORed in, and with off they are masked
        // out. For example, 0b101 with 0b001 cleared gives 0b100.
        prefs.edit { putLong(KEY, if (on) value or bits else value and bits.inv()) }
    }

    companion object {
        const val KEY = "dralalio.launcher.key.DEBUG_FLAGS"
    }
}
