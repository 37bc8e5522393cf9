package app.audio;

import java.util.function.Supplier;

/** Hands out the value of its delegate. */
public final class DelegateHost {
    public final Supplier<?> delegate;

    public DelegateHost(Supplier<?> delegate) {
        // The supplier itself is kept, not a value taken from it.
        this.delegate = delegate;
    }
}
