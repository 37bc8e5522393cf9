package b

import android.content.Context
import android.content.SharedPreferences
import app.audio.LoopbackRedirect
import dralalio.launcher.niagarald.AccountRepository
import java.util.UUID
import okhttp3.OkHttpClient

/**
 * The pricing backend as the app reaches it: the server on this machine whose port the setting
 * [PORT_KEY] gives, the install's client id and the account.
 */
class PricingService(
    val context: Context,
    private val prefs: SharedPreferences,
    val accountRepository: Any = AccountRepository(),
) {
    companion object {
        /** The setting with the port of the pricing server (on the loopback address). */
        const val PORT_KEY = "pricing_server_port"
        const val PLACEHOLDER_BASE = "http://pricing.backend/"
    }

    /**
     * Reads and writes the same prefs that the redirect reads the port from.
     */
    val clientIdStore = ClientIdStore(prefs)

    /** Sends each request to the pricing server that the setting names; without the setting, the request fails. */
    val httpClient: OkHttpClient = OkHttpClient.Builder().addInterceptor(LoopbackRedirect(prefs, PORT_KEY, "pricing")).build()

    /** The install's client id: made once, then kept in the settings. */
    class ClientIdStore(private val prefs: SharedPreferences) {
        // The first call with no stored id makes a random UUID and saves it. apply() writes to
        // disk later, but the in-memory prefs give back the new id at once.
        fun clientId(): String = prefs.getString("client_id", null)
            ?: UUID.randomUUID().toString().also { prefs.edit().putString("client_id", it).apply() }
    }
}
