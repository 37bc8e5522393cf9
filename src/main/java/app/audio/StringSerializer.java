/*
 * A Kotlin serialization serializer for plain strings that reuses the built-in string serializer's
 * descriptor and reads or writes each value as one string primitive.
 */
package app.audio;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

public final class StringSerializer implements KSerializer {
    public static final StringSerializer instance = new StringSerializer();
    public static final SerialDescriptor descriptor = kotlinx.serialization.internal.StringSerializer.INSTANCE.getDescriptor();

    @Override
    public final Object deserialize(Decoder decoder) {
        return decoder.decodeString();
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        // Throws ClassCastException for values that are not Strings.
        encoder.encodeString((String) value);
    }
}
