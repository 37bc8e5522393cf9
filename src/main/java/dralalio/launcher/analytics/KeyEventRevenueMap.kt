package dralalio.launcher.analytics

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/** The revenue value of each key event, as remote configuration gives it: a JSON object of numbers. */
class KeyEventRevenueMap(@JvmField val values: Map<String, Double>) {
    companion object {
        /**
         * Lets callers reach the custom serializer through the companion's serializer().
         */
        fun serializer(): KSerializer<KeyEventRevenueMap> = KeyEventRevenueMapSerializer
    }
}

/**
 * Reads and writes the bare JSON object, with no wrapper. A value that is not a number fails
 * decoding.
 */
private object KeyEventRevenueMapSerializer : KSerializer<KeyEventRevenueMap> {
    private val map = MapSerializer(String.serializer(), Double.serializer())
    /**
     * The descriptor is the map's own, so formats see a map.
     */
    override val descriptor: SerialDescriptor = map.descriptor
    override fun serialize(encoder: Encoder, value: KeyEventRevenueMap) = map.serialize(encoder, value.values)
    override fun deserialize(decoder: Decoder): KeyEventRevenueMap = KeyEventRevenueMap(map.deserialize(decoder))
}
