package app.audio;

import kotlinx.serialization.json.JsonElement;

/** The result of parsing JSON text: the element read. */
public final class ParseResult {
    public final JsonElement element;

    /**
     * The element is stored as given; no further parsing happens here.
     */
    public ParseResult(JsonElement element) {
        this.element = element;
    }
}
