package app.audio;

/** One of the style collaborators that an ItemBinding keeps. */
public interface StyleFactory {
}
