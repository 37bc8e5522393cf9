package app.audio

import java.time.LocalDate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/** The serializer of a usage report's day ([kind] 1): the date as ISO text, such as "2026-12-12". */
class UsageFieldSerializer(@JvmField val kind: Int) : KSerializer<LocalDate> {
    override val descriptor = PrimitiveSerialDescriptor("dralalio.launcher.backend.analytics.usage.model.UsageReport.day",
            PrimitiveKind.STRING)

    /**
     * toString gives ISO-8601 text, which LocalDate.parse reads back, so days round-trip
     * unchanged.
     */
    override fun serialize(encoder: Encoder, value: LocalDate) = encoder.encodeString(value.toString())

    /**
     * Malformed text makes parse throw DateTimeParseException, which fails the decode.
     */
    override fun deserialize(decoder: Decoder): LocalDate = LocalDate.parse(decoder.decodeString())
}
