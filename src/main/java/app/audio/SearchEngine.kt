package app.audio

import android.net.Uri
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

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
    open suspend fun suggest(query: String): List<String> = emptyList()

    /** The engine's suggestion URL for [query]. */
    fun suggestionUrl(query: String): String = String.format(suggestUrl, Uri.encode(query.trim()))

    companion object {
        /**
         * The suggestions of [engine] for [query] from [source], asked at the engine's suggestion URL;
         * [continuation] receives them. [engineId] names the engine in a failure.
         */
        @JvmStatic
        fun search(engine: SearchEngine, source: SuggestionSource, query: String, continuation: Continuation<List<String>>, engineId: Int): Any? =
            suspend {
                // Started without dispatch on the caller's continuation, so search returns either
                // the list or the coroutine suspension marker.
                try {
                    // Failures other than ServerConnectionException pass through unchanged.
                    source.getSuggestions(engine.suggestionUrl(query))
                } catch (e: dralalio.launcher.util.exception.ServerConnectionException) {
                    // Rethrown with the engine id in the message and the original kept as cause,
                    // so a log shows which engine failed.
                    throw dralalio.launcher.util.exception.ServerConnectionException("Engine $engineId: ${e.message}", e)
                }
            }.startCoroutineUninterceptedOrReturn(continuation)
    }
}
