package app.audio;

/** An item of a list. */
public interface ListItem {
}
