package app.audio;

/** The store of exported launcher data; it also answers for TagStore. */
public class ExportStore implements TagStore {
}
