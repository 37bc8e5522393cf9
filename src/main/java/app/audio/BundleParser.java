package app.audio;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

/** Reads a Bundle's entries into a map. */
public final class BundleParser {
    private BundleParser() {
    }

    public static Map<String, Object> parse(Bundle bundle) {
        Map<String, Object> values = new HashMap<>();
        for (String key : bundle.keySet()) {
            // A key mapped to null keeps its null entry in the map.
            values.put(key, bundle.get(key));
        }
        return values;
    }
}
