package app.audio

import android.content.SharedPreferences
import androidx.core.content.edit

/** Chooses the shape of the app icons, kept in the settings. */
class IconShapePicker(private val prefs: SharedPreferences, val sendChannel: SendChannel) {
    /**
     * Saved with apply. Any string is stored; it is not checked against SHAPES.
     */
    fun choose(shape: String) = prefs.edit { putString(KEY, shape) }

    companion object {
        const val KEY = "dralalio.launcher.key.ICON_SHAPE"
        val SHAPES = listOf("circle", "squircle", "rounded square", "teardrop")
    }
}
