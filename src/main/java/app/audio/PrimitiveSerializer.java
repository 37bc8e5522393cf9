package app.audio;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonElement;

/**
 * Serializer wrapper for one primitive value, registered under the "primitive" tag.
 */
public final class PrimitiveSerializer extends TaggedSerializer {

    public final JsonElement primitiveSerializer;

    public PrimitiveSerializer(Json context, JsonElement primitiveSerializer, String elementTag) {
        super(context, elementTag);
        this.primitiveSerializer = primitiveSerializer;
        this.tags.add("primitive");
    }

    @Override
    public final JsonElement getPrimitiveSerializer() {
        return primitiveSerializer;
    }

    @Override
    public final JsonElement getSerializerForTag(String tag) {
        // Compares by reference, not content, so only the interned "primitive" literal passes; an
        // equal but separately built string is rejected.
        if (tag != "primitive") {
            throw new IllegalArgumentException("This input can only handle primitives with 'primitive' tag");
        }
        return primitiveSerializer;
    }

    @Override
    public final int decodeElementIndex(SerialDescriptor serialDescriptor) {
        return 0;
    }
}
