/*
 * Stand-in for the app's remote configuration (Firebase Remote Config, which no package registry
 * here serves): only the members the app calls. It fetches nothing, so every key reads as missing
 * and its listeners are never told of a change.
 */
package app.audio;

import java.util.ArrayList;
import java.util.List;

import kotlinx.serialization.json.Json;

public final class KeyEventRevenueStore {
    /** The JSON reader for values that hold JSON. */
    public final Json json = Json.Default;

    public final List<RemoteConfigListener> listeners = new ArrayList<>();

    /** The value of the key; null, as nothing is fetched. */
    public String getString(String key) {
        return null;
    }

    /** The key's value as a feature switch; null (missing), as nothing is fetched. */
    public Boolean getFlag(String key) {
        String value = getString(key);
        return value == null ? null : Boolean.valueOf(value);
    }

    /** The key's value as a list of integers; null (missing), as nothing is fetched. */
    public List<Integer> readIntList(String key) {
        return null;
    }
}
