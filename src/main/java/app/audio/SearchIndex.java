package app.audio;

/** A component of the registry (ActionDispatcher's module body 14); it also resolves as a SearchSource. */
public final class SearchIndex implements SearchSource {
}
