package app.audio;

/** A widget item of the launcher; ActionDispatcher 21 picks the ActionWidgets out of a list of them. */
public interface Widget {
}
