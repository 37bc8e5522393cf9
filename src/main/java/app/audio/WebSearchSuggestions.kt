/*
 * Tracks which web search suggestion engine the user picked in shared preferences and fetches
 * suggestions from it, unless a remote config list disables that engine. At construction it
 * registers for preference and remote config changes, then reads the current choice and the
 * disabled list; each later change re-reads them through the callbacks. getSuggestions checks
 * both, builds a request from the engine's URL template, and tags each returned suggestion with
 * that request and engine.
 */
package app.audio

import android.content.SharedPreferences
import android.net.Uri

import dralalio.launcher.R
import dralalio.launcher.util.exception.ServerConnectionException

class WebSearchSuggestions(networkClient: NetworkClient, private val preferences: SharedPreferences, private val remoteConfig: KeyEventRevenueStore) : ListenerHub(), SharedPreferences.OnSharedPreferenceChangeListener, RemoteConfigListener {

    /**
     * Null when the stored id matches no entry in engines; the id -1 entry means the feature is
     * off.
     */
    var selectedEngine: SearchEngine? = null

    /**
     * Replaced whole on each config change; empty when the key yields null.
     */
    private var disabledEngines: List<Int> = emptyList()

    /**
     * updateSelectedEngine uses find, which returns the first matching id, so list order decides
     * between entries that share an id.
     */
    val engines = buildList<SearchEngine> {
        // Id -1 equals the default updateSelectedEngine reads when nothing is stored, so an unset
        // preference selects this entry and hasSelectedEngine reports false.
        add(
            NoneSearchEngine(
                -1,
                "None",
                "",
                "",
                R.string.disable_web_search_suggestions_option,
                R.drawable.ic_ip_act_prohibit,
                R.color.grey_600
            )
        )
        add(SearchEngineItem(networkClient, 3))
        add(SearchEngineItem(networkClient, 2))
        add(SearchEngineItem(networkClient, 0))
        add(SearchEngineItem(networkClient, 1))

        add(
            SimpleSearchEngine(
                4,
                "Perplexity",
                "https://www.perplexity.ai/?q=%s",
                "",
                R.string.pref_perplexity,
                R.drawable.ic_ip_app_ai_perplexity_app_android,
                R.color.perplexity
            )
        )

        add(SearchEngineItem(networkClient, 4))

        add(CustomSearchEngine(networkClient))
    }

    init {
        preferences.registerOnSharedPreferenceChangeListener(this)

        updateSelectedEngine()

        remoteConfig.listeners.add(this)

        disabledEngines = remoteConfig.readIntList("disabled_web_search_suggestion_engines") ?: emptyList()
    }

    /**
     * Throws IllegalStateException when no usable engine is selected or it is remotely disabled,
     * so callers should check hasSelectedEngine first.
     */
    suspend fun getSuggestions(query: String): Result<List<SearchSuggestion>> {
        val engine = selectedEngine
        if (engine == null || !hasSelectedEngine()) {
            throw IllegalStateException("A web search engine was queried for suggestions but the user has not enabled the feature")
        }
        if (disabledEngines.contains(engine.id)) {
            throw IllegalStateException("A web search engine (${engine.id}) was queried for suggestions but the engine was disabled remotely")
        }

        val request = selectedEngine?.let { engine ->
            if (hasSelectedEngine()) {
                // The engine URL is a format template whose %s takes the trimmed, URI-encoded
                // query, e.g. " a b " becomes "a%20b".
                val url = String.format(
                    engine.url,
                    Uri.encode(query.trim())
                )
                SuggestionRequest(query, url)
            } else {
                null
            }
        }

        // Only connection failures become a failed result, anything else is rethrown
        return try {
            // The engine receives the untrimmed query; blank suggestion texts are dropped before
            // the engine is attached.
            Result.success(
                engine.suggest(query)
                    .asSequence()
                    .map { suggestion -> SearchSuggestion(suggestion, request) }
                    .filterNot { it.text.isBlank() }
                    .map { it.copy(engine = engine) }
                    .toList()
            )
        } catch (e: Throwable) {
            // The state checks above sit outside this try, so they always throw.
            if (e !is ServerConnectionException) {
                throw e
            }
            Result.failure(e)
        }
    }

    fun updateSelectedEngine() {
        val selectedEngineId = preferences.getInt(KEY, -1)
        this.selectedEngine = engines.find { it.id == selectedEngineId }
    }

    override fun onRemoteConfigChanged() {
        disabledEngines = remoteConfig.readIntList("disabled_web_search_suggestion_engines") ?: emptyList()
    }

    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences, key: String?) {
        // Changes to other keys are ignored.
        if (key == KEY) {
            updateSelectedEngine()
        }
    }

    fun hasSelectedEngine() = selectedEngine != null && selectedEngine!!.id != -1

    companion object {
        const val KEY = "dralalio.launcher.key.WEB_SEARCH_SUGGESTIONS_ENGINE"
    }

}
