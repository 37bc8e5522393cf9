package app.audio

import dralalio.launcher.R

/**
 * A built-in web search engine with a suggestion service, chosen by kind: 0 Google, 1 Bing,
 * 2 DuckDuckGo, 3 Brave, 4 Kagi (id 6, between Perplexity's 4 and the custom engine's 7).
 */
fun SearchEngineItem(networkClient: NetworkClient, kind: Int): SearchEngine =
    if (kind == 4) KagiSearchEngine(networkClient) else OpenSearchEngine(networkClient, kind)

/** A built-in web search engine whose suggestions come over the network client in the OpenSearch format. */
class OpenSearchEngine(private val networkClient: NetworkClient, @JvmField val kind: Int) : SearchEngine(
    kind,
    NAMES[kind],
    URLS[kind],
    SUGGEST_URLS[kind],
    LABELS[kind],
    ICONS[kind],
    COLORS[kind],
) {
    // The same client serves every kind; only the URL differs, taken from SUGGEST_URLS by kind.
    override suspend fun suggest(query: String): List<String> =
        networkClient.getSuggestions(suggestionUrl(query))

    // These arrays are parallel and indexed by kind, so only kinds 0 to 3 work here; any other
    // kind throws ArrayIndexOutOfBoundsException during construction. Kind 4 never gets here,
    // because SearchEngineItem sends it to KagiSearchEngine. A new engine needs an entry in every
    // array, at the same index.
    companion object {
        private val NAMES = arrayOf("Google", "Bing", "DuckDuckGo", "Brave")
        private val URLS = arrayOf(
            "https://www.google.com/search?q=%s",
            "https://www.bing.com/search?q=%s",
            "https://duckduckgo.com/?q=%s",
            "https://search.brave.com/search?q=%s",
        )
        private val SUGGEST_URLS = arrayOf(
            "https://suggestqueries.google.com/complete/search?client=firefox&q=%s",
            "https://api.bing.com/osjson.aspx?query=%s",
            "https://duckduckgo.com/ac/?q=%s&type=list",
            "https://search.brave.com/api/suggest?q=%s",
        )
        private val LABELS = intArrayOf(R.string.pref_google, R.string.pref_bing, R.string.pref_duckduckgo, R.string.pref_brave)
        private val ICONS = intArrayOf(
            R.drawable.ic_search_engine_google,
            R.drawable.ic_search_engine_bing,
            R.drawable.ic_search_engine_duckduckgo,
            R.drawable.ic_search_engine_brave,
        )
        private val COLORS = intArrayOf(R.color.google, R.color.bing, R.color.duckduckgo, R.color.brave)
    }
}
