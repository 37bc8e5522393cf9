/*
 * Adapts a single JsonElement to the tagged-decoding base by registering one "primitive" tag and
 * answering lookups with the wrapped value.
 */
package app.audio;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonElement;

public final class PrimitiveSerializer extends TaggedSerializer {

    public final JsonElement value;

    public PrimitiveSerializer(Json context, JsonElement value, String elementTag) {
        super(context, elementTag);
        this.value = value;
        this.tags.add("primitive");
    }

    @Override
    public final JsonElement getValue() {
        return value;
    }

    @Override
    public final JsonElement currentElement(String tag) {
        // Tags that fail the check against "primitive" raise IllegalArgumentException instead of
        // returning the value.
        if (tag != "primitive") {
            throw new IllegalArgumentException("This input can only handle primitives with 'primitive' tag");
        }
        return value;
    }

    @Override
    public final int decodeElementIndex(SerialDescriptor serialDescriptor) {
        // Always index 0, because the input holds exactly one element.
        return 0;
    }
}
