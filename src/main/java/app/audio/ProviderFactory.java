package app.audio;

import kotlin.jvm.functions.Function0;

/** Creates the one instance that SingletonSupplier hands out; also a type that a component may resolve as. */
public class ProviderFactory implements Function0<Object> {
    /** A new plain object: the tree tells nothing more of the instance than that it is shared. */
    @Override
    public Object invoke() {
        // Each call makes a distinct object, so two calls never return the same instance.
        return new Object();
    }
}
