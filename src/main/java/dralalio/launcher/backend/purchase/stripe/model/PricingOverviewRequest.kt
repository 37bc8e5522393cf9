package dralalio.launcher.backend.purchase.stripe.model

import b.JsonBody
import java.util.Locale
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray

/** The pricing backend's request for an overview: the locale to format prices in and the products asked about. */
class PricingOverviewRequest(val locale: Locale, val products: List<String>) : JsonBody {
    override fun toJson(): JsonElement = buildJsonObject {
        // A BCP 47 tag, such as en-US, not the en_US that Locale.toString gives.
        put("locale", locale.toLanguageTag())
        // The products go as an array of strings in list order. An empty list sends [].
        putJsonArray("products") { products.forEach { add(JsonPrimitive(it)) } }
    }
}
