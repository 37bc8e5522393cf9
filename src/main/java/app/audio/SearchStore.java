package app.audio;

/** The store of the launcher's search settings. */
public class SearchStore {
}
