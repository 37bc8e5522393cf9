/*
 * get delegates to a LazyValue that wraps a ProviderFactory, and the static INSTANCE gives callers
 * one shared SingletonSupplier.
 */
package app.audio;

import java.util.function.Supplier;

public final class SingletonSupplier implements Supplier {

    public final LazyValue provider;

    public SingletonSupplier() {
        this.provider = new LazyValue(new ProviderFactory());
    }

    @Override
    public final Object get() {
        return provider.getValue();
    }

    public static final SingletonSupplier INSTANCE = new SingletonSupplier();
}
