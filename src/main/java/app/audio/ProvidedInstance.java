package app.audio;

/** The single instance that LazyInstance hands out. */
public final class ProvidedInstance {
}
