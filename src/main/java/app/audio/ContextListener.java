package app.audio;

/** A registered component that listens on Feature64 (see ComponentRegistrar). */
public final class ContextListener {
}
