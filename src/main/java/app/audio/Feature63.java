package app.audio;

/** A component of the registry (ComponentRegistrar). */
public final class Feature63 extends ListenerHub {
}
