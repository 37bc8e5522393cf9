package app.audio

/** The remote flags, read from the remote configuration. */
class RemoteFlags(private val store: KeyEventRevenueStore) {
    /** Asks for the newest values; the stand-in store has nothing to fetch, so its listeners hear of no change. */
    fun refresh(force: Boolean) {
        // Without force nothing happens.
        if (force) store.listeners.forEach { it.onRemoteConfigChanged() }
    }

    /** The flag's value: a boolean for "true"/"false", else the text; null when missing. */
    fun get(key: String): Any? {
        val text = store.getString(key) ?: return null
        // Strict, so only exactly "true" or "false" turn into booleans; "True" or "1" stay text.
        return text.toBooleanStrictOrNull() ?: text
    }
}
