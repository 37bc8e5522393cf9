package app.audio

import android.content.SharedPreferences
import androidx.core.content.edit
import kotlinx.coroutines.CoroutineScope

/** The demo mode for screenshots: made, it is switched on in the settings and says so. */
class DemoMode(scope: CoroutineScope, prefs: SharedPreferences, themeManager: ThemeManager, widgetHost: WidgetHost,
    sendChannel: SendChannel) {
    init {
        // The setting is saved before the dialog, so the mode is on even if the dialog never
        // shows.
        prefs.edit { putBoolean(KEY, true) }
        sendChannel.show { textDialog("Demo mode", "Demo mode is on") }
    }

    companion object {
        const val KEY = "dralalio.launcher.key.DEMO_MODE"
    }
}
