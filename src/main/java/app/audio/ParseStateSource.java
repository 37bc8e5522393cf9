package app.audio;

/** A parser that can describe where it stands in its input. */
public interface ParseStateSource {
    /**
     * Returns text describing the current position, for use in messages.
     */
    String describe();
}
