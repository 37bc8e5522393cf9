package app.audio;

import kotlin.jvm.functions.Function0;

/** A value read when invoked; kind 28 reads the lazy field (the disk cache) of a FieldHolder. */
public final class DeferredValue implements Function0<Object> {
    public final int kind;
    public final Object source;

    public DeferredValue(int kind, Object source) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public Object invoke() {
        // source must be a FieldHolder, or the cast throws ClassCastException. The lazy value is
        // made on its first read.
        return ((FieldHolder) this.source).field.lazy.getValue();
    }
}
