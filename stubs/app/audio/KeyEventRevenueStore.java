/*
 * Stand-in for the app's remote configuration (Firebase Remote Config, which no package registry
 * here serves): only the members the app calls. It fetches nothing, so every key reads as missing
 * unless a test sets it with set(), which tells the listeners as a fetched change would.
 */
package app.audio;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonPrimitive;

import kotlinx.serialization.json.Json;

public final class KeyEventRevenueStore {
    /** The JSON reader for values that hold JSON. */
    public final Json json = Json.Default;

    public final List<RemoteConfigListener> listeners = new ArrayList<>();

    private final Map<String, String> values = new HashMap<>();

    /** The value of the key; null when missing. */
    public String getString(String key) {
        return values.get(key);
    }

    /** The key's value as a feature switch; null when missing. */
    public Boolean getFlag(String key) {
        String value = getString(key);
        return value == null ? null : Boolean.valueOf(value);
    }

    /** The key's value, a JSON array, as a list of integers; null when the key is missing or an entry is no integer. */
    public List<Integer> readIntList(String key) {
        String text = values.get(key);
        if (text == null) {
            return null;
        }
        try {
            List<Integer> list = new ArrayList<>();
            for (JsonElement element : (JsonArray) json.parseToJsonElement(text)) {
                list.add(Integer.parseInt(((JsonPrimitive) element).getContent()));
            }
            return list;
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** Sets the key's value (null: missing), as a fetch would, and tells the listeners. */
    public void set(String key, String value) {
        if (value == null) {
            values.remove(key);
        } else {
            values.put(key, value);
        }
        for (RemoteConfigListener listener : new ArrayList<>(listeners)) {
            listener.onRemoteConfigChanged();
        }
    }
}
