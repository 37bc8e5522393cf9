package common

/** Refreshes its state when the app asks all components to refresh. */
interface RefreshListener {
    /**
     * Suspends; RefreshHubImpl waits for it before refreshing the next listener.
     */
    suspend fun refresh()
}
