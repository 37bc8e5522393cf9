package app.audio;

/** The further type under which the SearchIndex also resolves. */
public interface SearchSource {
}
