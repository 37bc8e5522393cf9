package app.audio;

/** A field type of BookRecord. */
public interface BookStatus {
}
