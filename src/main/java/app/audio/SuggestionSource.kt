package app.audio

/** Where web search suggestions come from: GETs an OpenSearch suggestion URL and returns its suggestions. */
interface SuggestionSource {
    /**
     * Suspends for the request, so it must be called from a coroutine.
     */
    suspend fun getSuggestions(url: String): List<String>
}
