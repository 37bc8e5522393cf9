package app.audio

import dralalio.launcher.R

/** The user's own web search engine: its URL templates are set by the user; suggestions come over the network client when it has one. */
class CustomSearchEngine(private val networkClient: NetworkClient) : SearchEngine(
    7,
    "Custom",
    "",
    "",
    R.string.pref_custom_search_engine,
    R.drawable.ic_search_engine_custom,
    R.color.custom_search_engine,
) {
    /**
     * Empty until the user sets it.
     */
    override var url = ""

    override var suggestUrl = ""

    /**
     * With no suggestion template set, no request is made and the list is empty.
     */
    override suspend fun suggest(query: String): List<String> =
        if (suggestUrl.isEmpty()) emptyList() else networkClient.getSuggestions(suggestionUrl(query))
}
