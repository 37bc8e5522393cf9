package app.audio

import android.net.Uri
import dralalio.launcher.R

/**
 * A built-in web search engine with a suggestion service, chosen by kind: 0 Google, 1 Bing,
 * 2 DuckDuckGo, 3 Brave, 4 Ecosia. Its suggestions come over the network client.
 */
class SearchEngineItem(private val networkClient: NetworkClient, @JvmField val kind: Int) : SearchEngine(
    IDS[kind],
    NAMES[kind],
    URLS[kind],
    SUGGEST_URLS[kind],
    LABELS[kind],
    ICONS[kind],
    COLORS[kind],
) {
    override suspend fun fetchSuggestions(query: String): List<String> =
        networkClient.getSuggestions(String.format(suggestUrl, Uri.encode(query.trim())))

    companion object {
        // Id 4 is Perplexity's and 6 Kagi's, so kind 4 takes id 5.
        private val IDS = intArrayOf(0, 1, 2, 3, 5)
        private val NAMES = arrayOf("Google", "Bing", "DuckDuckGo", "Brave", "Ecosia")
        private val URLS = arrayOf(
            "https://www.google.com/search?q=%s",
            "https://www.bing.com/search?q=%s",
            "https://duckduckgo.com/?q=%s",
            "https://search.brave.com/search?q=%s",
            "https://www.ecosia.org/search?q=%s",
        )
        private val SUGGEST_URLS = arrayOf(
            "https://suggestqueries.google.com/complete/search?client=firefox&q=%s",
            "https://api.bing.com/osjson.aspx?query=%s",
            "https://duckduckgo.com/ac/?q=%s&type=list",
            "https://search.brave.com/api/suggest?q=%s",
            "https://ac.ecosia.org/autocomplete?q=%s&type=list",
        )
        private val LABELS = intArrayOf(R.string.pref_google, R.string.pref_bing, R.string.pref_duckduckgo, R.string.pref_brave, R.string.pref_ecosia)
        private val ICONS = intArrayOf(
            R.drawable.ic_search_engine_google,
            R.drawable.ic_search_engine_bing,
            R.drawable.ic_search_engine_duckduckgo,
            R.drawable.ic_search_engine_brave,
            R.drawable.ic_search_engine_ecosia,
        )
        private val COLORS = intArrayOf(R.color.google, R.color.bing, R.color.duckduckgo, R.color.brave, R.color.ecosia)
    }
}
