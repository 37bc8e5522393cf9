package app.audio;

/** A component of the registry (ComponentRegistrar). */
public final class Feature90 extends ListenerHub {
}
