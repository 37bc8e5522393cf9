package app.audio

import kotlinx.coroutines.CoroutineScope

/** A setting toggle that reloads its value in its own scope. */
abstract class SettingToggleImpl(@JvmField val scope: CoroutineScope) : SettingToggle {
    /** Reads the setting's value again. */
    abstract suspend fun reload()
}
