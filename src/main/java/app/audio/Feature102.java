package app.audio;

/** A component of the registry (ComponentRegistrar). */
public final class Feature102 extends ListenerHub {
}
