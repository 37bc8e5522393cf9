/*
 * Stand-in for the web search engines' suggestion servers (Google, Bing, DuckDuckGo, Brave, Kagi), which
 * can't be reached here: a small HTTP server on the loopback address that answers any suggestion URL
 * (query in the parameter "q" or "query") in the OpenSearch format ["query", ["suggestion", ...]], with
 * the phrases of its own list that start with the query, after the query itself. The app reaches it
 * through the port in the setting NetworkClient.PORT_KEY.
 */
package app.audio

import com.sun.net.httpserver.HttpServer
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonPrimitive
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder

class SuggestionServer private constructor(private val server: HttpServer) {
    /** The port the server listens on. */
    val port: Int get() = server.address.port

    fun stop() = server.stop(0)

    companion object {
        private val PHRASES = listOf(
            "weather", "weather tomorrow", "weather radar", "news", "news today", "translate",
            "translate english to german", "maps", "movies near me", "recipes", "recipes with chicken",
            "restaurants near me", "time zones", "timer 5 minutes", "train times",
        )

        /** Starts the server on the loopback address, on [port] (0: any free port). */
        @JvmStatic
        fun start(port: Int): SuggestionServer {
            val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
            server.createContext("/") { exchange ->
                val params = exchange.requestURI.rawQuery.orEmpty().split('&').mapNotNull {
                    val parts = it.split('=', limit = 2)
                    if (parts.size == 2) parts[0] to URLDecoder.decode(parts[1], "UTF-8") else null
                }.toMap()
                val query = params["q"] ?: params["query"]
                val (status, answer) = if (query == null) 400 to "[]" else 200 to suggestions(query.trim())
                val bytes = answer.encodeToByteArray()
                exchange.responseHeaders.add("Content-Type", "application/x-suggestions+json")
                exchange.sendResponseHeaders(status, bytes.size.toLong())
                exchange.responseBody.use { it.write(bytes) }
            }
            server.start()
            return SuggestionServer(server)
        }

        private fun suggestions(query: String): String {
            val completions = PHRASES.filter { it.startsWith(query.lowercase()) && it != query.lowercase() }
            return JsonArray(listOf(JsonPrimitive(query),
                JsonArray((listOf(query) + completions).map { JsonPrimitive(it) }))).toString()
        }
    }
}
