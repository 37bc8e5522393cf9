package app.audio;

/** The component registered under this type; others attach to it (see ComponentRegistrar). */
public class Suspendable extends ListenerHub {
    public Suspendable(ServiceRegistry registry) {
        super(registry);
    }
}
