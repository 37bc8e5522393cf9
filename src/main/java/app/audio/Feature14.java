package app.audio;

/** A component of the registry (ComponentRegistrar). */
public final class Feature14 extends ListenerHub {
}
