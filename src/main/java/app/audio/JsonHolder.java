package app.audio;

import kotlinx.serialization.json.Json;

/** The app's JSON reader: kotlinx Json with its default settings. */
public final class JsonHolder {
    /**
     * The default settings are strict, not lenient, so unquoted keys or values fail to parse.
     */
    public static final Json Companion = Json.Default;

    private JsonHolder() {
    }
}
