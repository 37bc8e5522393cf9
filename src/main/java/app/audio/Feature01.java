package app.audio;

/** A component of the registry (ComponentRegistrar). */
public final class Feature01 extends ListenerHub {
}
