package app.audio;

/** The indexer of searchable items; it also answers for IndexListener. */
public class SearchIndexer implements IndexListener {
}
