package app.audio;

import kotlinx.serialization.descriptors.PrimitiveKind;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;

/** Makes the descriptor of a type serialized as one string. */
public final class DescriptorFactory {
    private DescriptorFactory() {
    }

    public static SerialDescriptor create(String serialName) {
        // Each call makes a new STRING descriptor. kotlinx.serialization rejects a blank
        // serialName.
        return SerialDescriptorsKt.PrimitiveSerialDescriptor(serialName, PrimitiveKind.STRING.INSTANCE);
    }
}
