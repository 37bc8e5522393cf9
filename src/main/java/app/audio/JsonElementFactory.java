package app.audio;

import kotlin.jvm.functions.Function0;
import kotlinx.serialization.descriptors.PrimitiveKind;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonNull;
import kotlinx.serialization.json.JsonObject;

/** Descriptor lambdas of the JSON element kinds: 0 null, 1 literal, 2 object, 3 array. */
public final class JsonElementFactory implements Function0<SerialDescriptor> {
    public final int id;

    public JsonElementFactory(int id) {
        this.id = id;
    }

    @Override
    public final SerialDescriptor invoke() {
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
}
