package common

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.json.Json

/** Turns the app's models into JSON text and back. */
class JsonCodec(private val json: Json = Json { ignoreUnknownKeys = true }) {
    // The default Json ignores unknown keys, so extra fields in [text] don't fail decoding.
    fun <T> decode(text: String, deserializer: DeserializationStrategy<T>): T = json.decodeFromString(deserializer, text)

    fun <T> encode(serializer: SerializationStrategy<T>, value: T): String = json.encodeToString(serializer, value)
}
