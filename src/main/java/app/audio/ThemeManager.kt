package app.audio

import android.content.SharedPreferences
import androidx.core.content.edit

/** The theme's accent colour, kept in the settings (0: none chosen); applying it stamps the settings. */
class ThemeManager(private val prefs: SharedPreferences) {
    /**
     * A stored 0 reads the same as nothing chosen.
     */
    fun accentColor(): Int = prefs.getInt(ACCENT_KEY, 0)

    fun setAccentColor(color: Int) = prefs.edit { putInt(ACCENT_KEY, color) }

    /** Applies the theme: the applied accent colour becomes the chosen one ([now]: written at once). */
    fun apply(now: Boolean) = prefs.edit(commit = now) { putInt(APPLIED_KEY, accentColor()) }

    companion object {
        const val ACCENT_KEY = "dralalio.launcher.key.ACCENT_COLOR"
        const val APPLIED_KEY = "dralalio.launcher.key.APPLIED_ACCENT_COLOR"
        /**
         * These literals exceed Int's range and are Longs; toInt keeps the same 32 bits.
         */
        val ACCENT_COLORS = intArrayOf(0xFF1E88E5.toInt(), 0xFF43A047.toInt(), 0xFFE53935.toInt(), 0xFFFB8C00.toInt(), 0xFF8E24AA.toInt())
    }
}
