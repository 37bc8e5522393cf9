package app.audio;

/** Finds the value stored under a string key, or null when there is none. */
public interface KeyedLookup {
    /**
     * Null means the key has no value, and callers must handle that case.
     */
    Object find(String key);
}
