package app.audio;

/** A named value, shown as "name (value)". */
public final class ProviderHolderImpl {
    public final String name;
    public final Object value;

    /**
     * Both values are stored as given; null is not rejected.
     */
    public ProviderHolderImpl(String name, Object value) {
        this.name = name;
        this.value = value;
    }
}
