package app.audio;

/** The base type of things that have a count. */
public interface Countable {
}
