package app.audio;

/** A component of the registry (ComponentRegistrar). */
public final class Feature39 extends ListenerHub {
}
