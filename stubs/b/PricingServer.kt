/*
 * Stand-in for the pricing backend, which can't be had here: a small HTTP server on the loopback
 * address that answers the pricing overview (POST /pricing/overview with {"locale", "products"})
 * from its own price table, in the currency of the locale's country. The app reaches it through
 * the port in the setting PricingService.PORT_KEY.
 */
package b

import com.sun.net.httpserver.HttpServer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonObject
import java.net.InetAddress
import java.net.InetSocketAddress
import java.text.NumberFormat
import java.util.Currency
import java.util.Locale

class PricingServer private constructor(private val server: HttpServer) {
    /** The port the server listens on. */
    val port: Int get() = server.address.port

    fun stop() = server.stop(0)

    companion object {
        /** Prices in euros; other currencies are converted at the table's rates. */
        private val EURO_PRICES = mapOf("pro_lifetime" to 19.99, "pro_yearly" to 7.99)
        private val RATES = mapOf("EUR" to 1.0, "USD" to 1.1, "GBP" to 0.85)

        /** Starts the server on the loopback address, on [port] (0: any free port). */
        @JvmStatic
        fun start(port: Int): PricingServer {
            val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
            server.createContext("/pricing/overview") { exchange ->
                val (status, answer) = try {
                    200 to overview(exchange.requestBody.readBytes().decodeToString())
                } catch (e: RuntimeException) {
                    400 to "{}"
                }
                val bytes = answer.encodeToByteArray()
                exchange.sendResponseHeaders(status, bytes.size.toLong())
                exchange.responseBody.use { it.write(bytes) }
            }
            server.start()
            return PricingServer(server)
        }

        /** The overview for the request's locale and products; a product the table lacks is left out. */
        private fun overview(request: String): String {
            val body = Json.parseToJsonElement(request).jsonObject
            val locale = Locale.forLanguageTag(body.getValue("locale").jsonPrimitive.content)
            val currency = runCatching { Currency.getInstance(locale).currencyCode }.getOrNull()
                ?.takeIf { it in RATES } ?: "EUR"
            val format = NumberFormat.getCurrencyInstance(locale).apply { this.currency = Currency.getInstance(currency) }
            return buildJsonObject {
                putJsonObject("overview") {
                    put("currency", currency)
                    putJsonObject("prices") {
                        for (product in body.getValue("products").jsonArray.map { it.jsonPrimitive.content }) {
                            val euros = EURO_PRICES[product] ?: continue
                            put(product, format.format(euros * RATES.getValue(currency)))
                        }
                    }
                }
            }.toString()
        }
    }
}
