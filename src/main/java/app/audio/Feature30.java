package app.audio;

/** A component of the registry (ComponentRegistrar). */
public final class Feature30 extends ListenerHub {
}
