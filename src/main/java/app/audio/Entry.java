package app.audio;

/** A key with its value, which ActionDispatcher's selectors 12 and 13 read. */
public final class Entry {
    public final Object key;
    public final Object value;

    /**
     * Either key or value may be null; nothing here rejects it.
     */
    public Entry(Object key, Object value) {
        this.key = key;
        this.value = value;
    }
}
