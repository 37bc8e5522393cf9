package app.audio;

import java.util.Iterator;

import kotlin.jvm.internal.ArrayIteratorKt;

/** An array seen as an Iterable; kind tells the wrappers apart. */
public final class ObjectArrayWrapper implements Iterable<Object> {
    public final int kind;
    public final Object[] items;

    public ObjectArrayWrapper(int kind, Object[] items) {
        this.kind = kind;
        this.items = items;
    }

    @Override
    public Iterator<Object> iterator() {
        // Iterates the array itself, not a copy, so changes to it show during iteration.
        return ArrayIteratorKt.iterator(this.items);
    }
}
