package b

import kotlinx.serialization.json.JsonElement

/** A request body that writes itself as JSON. */
interface JsonBody {
    /**
     * HttpRequests.jsonBody turns this into text sent as UTF-8 JSON.
     */
    fun toJson(): JsonElement
}
