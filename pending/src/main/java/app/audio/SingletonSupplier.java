package app.audio;

public final class SingletonSupplier implements Supplier {

    public final ProviderHolder provider;

    public SingletonSupplier() {
        ProviderFactory factory = new ProviderFactory();
        this.provider = new ProviderHolder(factory);
    }

    @Override
    public final Object get() {
        return provider.value;
    }

    public static final SingletonSupplier INSTANCE = new SingletonSupplier();
}
