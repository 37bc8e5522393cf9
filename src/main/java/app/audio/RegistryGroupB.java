package app.audio;

/** A registry that ComponentRegistrar includes. */
public final class RegistryGroupB {
    private RegistryGroupB() {
    }

    public static ServiceRegistry create() {
        return new ServiceRegistry();
    }
}
