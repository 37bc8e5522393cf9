package app.audio;

/** A component of the registry (ComponentRegistrar). */
public final class Feature08 extends ListenerHub {
}
