package app.audio;

/** A list holder that shows an item of its own kind (a widget) rather than a plain row. */
public interface Projectable {
}
