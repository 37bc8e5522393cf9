package app.audio;

import androidx.collection.SimpleArrayMap;

/** A small map kept in arrays. */
public final class CompactMap extends SimpleArrayMap<Object, Object> {
    /**
     * capacity is how many entries room is made for up front.
     */
    public CompactMap(int capacity) {
        super(capacity);
    }
}
