package app.audio;

/** A component of the registry (ComponentRegistrar). */
public final class Feature45 extends ListenerHub {
}
