package app.audio

import android.content.SharedPreferences
import dralalio.launcher.ui.HomeActivity
import kotlinx.coroutines.CoroutineScope

/** The hidden arcade game over the home screen; only its parts are here. */
class ArcadeGame(val activity: HomeActivity, val prefs: SharedPreferences, val scope: CoroutineScope, val sounds: Any?,
    val haptics: HapticsHelper, val themeManager: ThemeManager, val remoteFlags: RemoteFlags, val errorReporter: ErrorReporter,
    val sendChannel: SendChannel)
