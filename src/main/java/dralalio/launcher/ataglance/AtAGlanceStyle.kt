package dralalio.launcher.ataglance

import app.audio.StyleRepository
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/** A style of the at-a-glance clock. */
interface AtAGlanceStyle {
    /** The stored form of a clock style, as a theme keeps it. */
    interface Serialized {
        /** The serializer of the stored styles: the text form that the style repository keeps. */
        object Companion : KSerializer<Serialized> {
            /**
             * A string descriptor: each style is one text in the stored theme, whatever fields it
             * has.
             */
            override val descriptor = PrimitiveSerialDescriptor("dralalio.launcher.ataglance.AtAGlanceStyle", PrimitiveKind.STRING)

            fun serializer(): KSerializer<Serialized> = this

            override fun serialize(encoder: Encoder, value: Serialized) = encoder.encodeString(StyleRepository.encode(value))

            override fun deserialize(decoder: Decoder): Serialized {
                val text = decoder.decodeString()
                // Text the repository cannot decode throws, never falls back to a default, so
                // decoding the whole theme fails.
                return StyleRepository.decode(text) ?: throw IllegalArgumentException("Not a stored clock style: $text")
            }
        }
    }
}
