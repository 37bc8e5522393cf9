package app.audio

/** One web search suggestion: its text, the search it came from and the engine that gave it. */
data class SearchSuggestion(
    val text: String,
    val request: SuggestionRequest?,
    val engine: SearchEngine? = null,
)
