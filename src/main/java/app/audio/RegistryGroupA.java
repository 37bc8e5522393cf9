package app.audio;

/** A registry that ComponentRegistrar includes. */
public final class RegistryGroupA {
    private RegistryGroupA() {
    }

    public static ServiceRegistry create() {
        return new ServiceRegistry();
    }
}
