package app.audio

/**
 * A web search engine: its id, name, search and suggestion URL templates (the query goes in place
 * of %s), and its label, icon and colour resources.
 */
abstract class SearchEngine(
    val id: Int,
    val name: String,
    open val url: String,
    open val suggestUrl: String,
    val labelRes: Int,
    val iconRes: Int,
    val colorRes: Int,
) {
    /** Suggestions for the query; none unless the engine has a suggestion service. */
    open suspend fun fetchSuggestions(query: String): List<String> = emptyList()
}
