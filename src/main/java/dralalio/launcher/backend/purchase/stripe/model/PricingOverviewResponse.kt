package dralalio.launcher.backend.purchase.stripe.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonEncoder
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

/** The pricing backend's answer: the overview of the Pro prices. */
class PricingOverviewResponse(val overview: PricingOverview) {
    companion object {
        fun serializer(): KSerializer<PricingOverviewResponse> = Serializer
    }

    private object Serializer : KSerializer<PricingOverviewResponse> {
        /**
         * The descriptor lists no elements, because both directions work on JSON elements
         * directly.
         */
        override val descriptor: SerialDescriptor = buildClassSerialDescriptor("PricingOverviewResponse")

        override fun deserialize(decoder: Decoder): PricingOverviewResponse {
            // This works only with JSON, because the cast fails for any other format. getValue
            // throws if overview, prices or currency is missing.
            val overview = (decoder as JsonDecoder).decodeJsonElement().jsonObject.getValue("overview").jsonObject
            // Each price is kept as its text. A number 4.99 becomes "4.99". A nested object or
            // array throws.
            val prices = overview.getValue("prices").jsonObject.mapValues { it.value.jsonPrimitive.content }
            return PricingOverviewResponse(PricingOverview(overview.getValue("currency").jsonPrimitive.content, prices))
        }

        override fun serialize(encoder: Encoder, value: PricingOverviewResponse) {
            (encoder as JsonEncoder).encodeJsonElement(buildJsonObject {
                put("overview", buildJsonObject {
                    put("currency", JsonPrimitive(value.overview.currency))
                    // Prices are written as JSON strings, so a price that came as a number is
                    // written back quoted.
                    put("prices", JsonObject(value.overview.prices.mapValues { JsonPrimitive(it.value) }))
                })
            })
        }
    }
}

/** The Pro prices in one currency: each product's price text, formatted for the locale asked. */
data class PricingOverview(val currency: String, val prices: Map<String, String>)
