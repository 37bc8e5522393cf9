package app.audio

/** A web search: the query as typed and the engine's search URL for it. */
data class SuggestionRequest(
    val query: String,
    val url: String,
)
