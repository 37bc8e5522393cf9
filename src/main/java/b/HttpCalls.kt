package b

import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request

/** Runs a backend request off the main thread and decodes its JSON answer. */
object HttpCalls {
    suspend fun <T> execute(client: OkHttpClient, request: Request, decode: (String) -> T): T =
        withContext(Dispatchers.IO) {
            // Any non-2xx code throws IOException before decode runs. use closes the response on
            // success and on throw.
            client.newCall(request).execute().use { response ->
                if (!response.isSuccessful) throw IOException("The pricing backend answered " + response.code)
                // decode runs on the IO dispatcher.
                decode(response.body!!.string())
            }
        }
}
