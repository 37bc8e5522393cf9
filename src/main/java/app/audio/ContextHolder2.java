package app.audio;

/** The app-wide hub that many registered components attach to (see ComponentRegistrar). */
public final class ContextHolder2 extends ListenerHub {
}
