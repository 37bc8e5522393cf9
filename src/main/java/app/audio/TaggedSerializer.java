package app.audio;

import java.util.ArrayList;

import kotlinx.serialization.encoding.AbstractDecoder;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonElementKt;
import kotlinx.serialization.json.JsonPrimitive;
import kotlinx.serialization.modules.SerializersModule;

/**
 * A decoder over a JSON tree (kotlinx-serialization's tagged tree decoder): each primitive is read
 * from the element that the innermost tag names.
 */
public abstract class TaggedSerializer extends AbstractDecoder {
    public final Json context;
    public final String elementTag;
    public final ArrayList<String> tags = new ArrayList<>();

    public TaggedSerializer(Json context, String elementTag) {
        this.context = context;
        this.elementTag = elementTag;
    }

    /** The element this decoder stands on. */
    public abstract JsonElement getValue();

    /** The element under the tag. */
    public abstract JsonElement currentElement(String tag);

    @Override
    public SerializersModule getSerializersModule() {
        return context.getSerializersModule();
    }

    private JsonPrimitive current() {
        // The innermost tag is the last one in tags. With no tags, get(-1) throws
        // IndexOutOfBoundsException.
        JsonElement element = currentElement(tags.get(tags.size() - 1));
        if (!(element instanceof JsonPrimitive)) {
            // Objects and arrays fail here. JsonNull is a primitive and passes.
            throw new IllegalArgumentException("Expected a JSON primitive at " + elementTag + ", found " + element);
        }
        return (JsonPrimitive) element;
    }

    @Override
    public String decodeString() {
        // A JsonNull gives its content, the text "null", rather than a null string.
        return current().getContent();
    }

    @Override
    public int decodeInt() {
        // Content that is not a number, such as "abc", makes this throw instead of returning a
        // default.
        return JsonElementKt.getInt(current());
    }

    @Override
    public long decodeLong() {
        return JsonElementKt.getLong(current());
    }

    @Override
    public double decodeDouble() {
        return JsonElementKt.getDouble(current());
    }

    @Override
    public boolean decodeBoolean() {
        return JsonElementKt.getBoolean(current());
    }
}
