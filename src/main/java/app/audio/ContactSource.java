package app.audio;

/** The source of contacts for search and quick contact. */
public class ContactSource {
}
