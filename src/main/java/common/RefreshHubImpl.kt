package common

/** Keeps the [listeners] to refresh and refreshes them one after the other. */
class RefreshHubImpl : RefreshHub {
    val listeners = ArrayList<RefreshListener>()

    suspend fun refreshAll() {
        // Copied first. Each refresh finishes before the next one starts.
        for (listener in listeners.toList()) {
            listener.refresh()
        }
    }
}
