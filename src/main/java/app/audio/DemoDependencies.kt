package app.audio

import android.content.SharedPreferences
import kotlinx.coroutines.CoroutineScope

/** What the demo mode is made from. */
class DemoDependencies(val scope: CoroutineScope, val prefs: SharedPreferences, val themeManager: ThemeManager,
    val widgetHost: WidgetHost, val sendChannel: SendChannel)
