package app.audio

import dralalio.launcher.util.exception.ServerConnectionException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonPrimitive
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.IOException

/** The app's HTTP client for web search suggestions (OkHttp); a failed or unreadable answer is a ServerConnectionException. */
class NetworkClient {
    private val client = OkHttpClient()

    /** GETs an OpenSearch suggestion URL, whose answer is ["query", ["suggestion", ...], ...], and returns the suggestions. */
    suspend fun getSuggestions(url: String): List<String> = withContext(Dispatchers.IO) {
        val body = try {
            client.newCall(Request.Builder().url(url).build()).execute().use { response ->
                if (!response.isSuccessful) {
                    throw ServerConnectionException("HTTP ${response.code} from $url")
                }
                response.body?.string().orEmpty()
            }
        } catch (e: IOException) {
            throw ServerConnectionException("No answer from $url", e)
        }
        try {
            Json.parseToJsonElement(body).jsonArray[1].jsonArray.map { it.jsonPrimitive.content }
        } catch (e: IllegalArgumentException) {
            throw ServerConnectionException("Unreadable suggestions from $url", e)
        } catch (e: IndexOutOfBoundsException) {
            throw ServerConnectionException("Unreadable suggestions from $url", e)
        }
    }
}
