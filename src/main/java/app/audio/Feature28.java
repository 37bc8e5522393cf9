package app.audio;

/** A component of the registry (ComponentRegistrar). */
public final class Feature28 extends ListenerHub {
}
