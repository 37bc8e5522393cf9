package app.audio

import android.content.SharedPreferences
import dralalio.launcher.util.exception.ServerConnectionException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonPrimitive
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import java.io.IOException

/**
 * Sends each request to the server on this machine whose port the setting [portKey] gives; without the setting, the
 * request fails (naming the [server]).
 */
class LoopbackRedirect(private val prefs: SharedPreferences, private val portKey: String, private val server: String) :
    Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        // Default 0 stands for "not set", so port 0 itself cannot be chosen.
        val port = prefs.getInt(portKey, 0)
        // An IOException makes OkHttp fail the call, which getSuggestions turns into a
        // ServerConnectionException.
        if (port == 0) throw IOException("No $server server is set")
        // Only scheme, host and port change; path and query stay, so the local server sees the
        // engine's own path.
        val url = chain.request().url.newBuilder().scheme("http").host("127.0.0.1").port(port).build()
        return chain.proceed(chain.request().newBuilder().url(url).build())
    }
}

/**
 * The app's HTTP client for web search suggestions (OkHttp); a failed or unreadable answer is a ServerConnectionException.
 * The engines' suggestion servers are reached at the suggestion server on this machine whose port the setting
 * [PORT_KEY] gives; without the setting, a request fails.
 */
class NetworkClient(private val prefs: SharedPreferences) : SuggestionSource {
    companion object {
        /** The setting with the port of the suggestion server (on the loopback address). */
        const val PORT_KEY = "suggestion_server_port"
    }

    /**
     * Every call goes through the redirect, and the port is read per request, so a changed setting
     * applies at once.
     */
    private val client = OkHttpClient.Builder().addInterceptor(LoopbackRedirect(prefs, PORT_KEY, "suggestion")).build()

    /** GETs an OpenSearch suggestion URL, whose answer is ["query", ["suggestion", ...], ...], and returns the suggestions. */
    override suspend fun getSuggestions(url: String): List<String> = withContext(Dispatchers.IO) {
        val body = try {
            // execute() blocks, hence Dispatchers.IO; use closes the response on every path.
            client.newCall(Request.Builder().url(url).build()).execute().use { response ->
                if (!response.isSuccessful) {
                    throw ServerConnectionException("HTTP ${response.code} from $url")
                }
                // A missing body becomes "", which then fails parsing and is reported as
                // unreadable.
                response.body?.string().orEmpty()
            }
        } catch (e: IOException) {
            throw ServerConnectionException("No answer from $url", e)
        }
        try {
            // Index 1 holds the suggestions; a non-array or non-string throws
            // IllegalArgumentException, a one-element answer IndexOutOfBoundsException.
            Json.parseToJsonElement(body).jsonArray[1].jsonArray.map { it.jsonPrimitive.content }
        } catch (e: IllegalArgumentException) {
            throw ServerConnectionException("Unreadable suggestions from $url", e)
        } catch (e: IndexOutOfBoundsException) {
            throw ServerConnectionException("Unreadable suggestions from $url", e)
        }
    }
}
