package app.audio;

import kotlin.jvm.functions.Function0;
import kotlinx.serialization.descriptors.PrimitiveKind;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonElementKt;
import kotlinx.serialization.json.JsonNull;
import kotlinx.serialization.json.JsonObject;

/** Descriptor lambdas of the JSON element kinds: 0 null, 1 literal, 2 object, 3 array; create() gives an empty element of the kind. */
public final class JsonElementFactory implements Function0<SerialDescriptor> {
    public final int id;

    public JsonElementFactory(int id) {
        this.id = id;
    }

    @Override
    public final SerialDescriptor invoke() {
        // Any id other than 0, 1 or 2 falls to the array case.
        switch (this.id) {
            case 0:
                return JsonNull.INSTANCE.serializer().getDescriptor();
            case 1:
                // The library's JsonLiteral serializer is not public; its descriptor is this one.
                return SerialDescriptorsKt.PrimitiveSerialDescriptor("kotlinx.serialization.json.JsonLiteral", PrimitiveKind.STRING.INSTANCE);
            case 2:
                return JsonObject.Companion.serializer().getDescriptor();
            default:
                return JsonArray.Companion.serializer().getDescriptor();
        }
    }

    /** An empty element of the kind (TaskRunner 0): null, the empty literal, {} or []. */
    public final JsonElement create() {
        // The ids are the same as in invoke, and any id above 2 gives an empty array.
        switch (this.id) {
            case 0:
                return JsonNull.INSTANCE;
            case 1:
                // The empty literal is a string primitive, so it is written as "" and not left
                // out.
                return JsonElementKt.JsonPrimitive("");
            case 2:
                // Each call builds a fresh instance, and it compares equal to any other empty
                // object, because equality goes by content.
                return new JsonObject(java.util.Collections.emptyMap());
            default:
                return new JsonArray(java.util.Collections.emptyList());
        }
    }
}
