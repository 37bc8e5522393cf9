package app.audio;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

/** A value made by its initializer on first use, once (Kotlin's synchronized lazy). */
public final class ServiceBinding implements Lazy {
    private final Lazy lazy;

    public ServiceBinding(Function0 initializer) {
        this.lazy = LazyKt.lazy(initializer);
    }

    @Override
    public Object getValue() {
        return lazy.getValue();
    }

    @Override
    public boolean isInitialized() {
        return lazy.isInitialized();
    }
}
