package app.audio;

/** A component of the registry (ComponentRegistrar). */
public final class Feature65 extends ListenerHub {
}
