package app.audio

import android.content.SharedPreferences
import kotlinx.coroutines.CoroutineScope

/** What the arcade game is made from. */
class ArcadeDependencies(val prefs: SharedPreferences, val scope: CoroutineScope, val sounds: Any?, val haptics: HapticsHelper,
    val themeManager: ThemeManager, val remoteFlags: RemoteFlags, val errorReporter: ErrorReporter, val sendChannel: SendChannel)
