package app.audio;

/** A component of the registry (ComponentRegistrar). */
public final class Feature69 extends ListenerHub {
}
