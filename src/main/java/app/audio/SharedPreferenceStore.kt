package app.audio

import android.content.SharedPreferences
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** The app's preferences as a PreferenceStore: after any change its collectors are told, in the given scope. */
class SharedPreferenceStore(
    @JvmField val preferences: SharedPreferences,
    private val scope: CoroutineScope,
) : PreferenceStore, SharedPreferences.OnSharedPreferenceChangeListener {
    /** The collectors, each a ValueCollector. */
    @JvmField
    val changeListeners = ListenerList()

    init {
        // SharedPreferences holds its listeners weakly, so this store must stay referenced to keep
        // hearing changes.
        preferences.registerOnSharedPreferenceChangeListener(this)
    }

    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences?, key: String?) {
        // The key is ignored: every collector is told of any change.
        scope.launch {
            // Last added first, as the app's other listener lists are told.
            for (listener in changeListeners.items.reversed()) {
                (listener as ValueCollector).onUpdate()
            }
        }
    }
}
