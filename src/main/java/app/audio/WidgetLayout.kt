package app.audio

import android.content.SharedPreferences
import androidx.core.content.edit

/** The layout of the home screen's widget area: its top padding, kept in the settings. */
class WidgetLayout(private val prefs: SharedPreferences) {
    /**
     * 0 when never set.
     */
    val topPadding: Int get() = prefs.getInt(KEY, 0)

    /**
     * edit applies in the background; reads from the same preferences see the new value at once.
     */
    fun setTopPadding(padding: Int) = prefs.edit { putInt(KEY, padding) }

    companion object {
        const val KEY = "dralalio.launcher.key.WIDGET_TOP_PADDING"
    }
}
