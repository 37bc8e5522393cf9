package app.audio;

import kotlinx.serialization.json.JsonElement;

/** Parses JSON text into a JSON element. */
public final class JsonDecoder {
    private JsonDecoder() {
    }

    public static JsonElement decode(String text) {
        // Malformed text throws rather than giving null.
        return JsonHolder.Companion.parseToJsonElement(text);
    }
}
