package app.audio;

/** A component of the registry (ComponentRegistrar). */
public final class Feature64 extends ListenerHub {
}
