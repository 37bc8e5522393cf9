package app.audio;

import kotlin.jvm.functions.Function0;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.json.JsonPrimitive;

/** Descriptor lambdas of the JSON element descriptor; id 29 gives the JsonPrimitive descriptor. */
public final class JsonPrimitiveFactory implements Function0<SerialDescriptor> {
    public final int id;

    public JsonPrimitiveFactory(int id) {
        this.id = id;
    }

    @Override
    public final SerialDescriptor invoke() {
        // Every id gives this same descriptor, so instances made with different ids describe the
        // same element.
        return JsonPrimitive.Companion.serializer().getDescriptor();
    }
}
