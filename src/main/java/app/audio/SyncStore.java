package app.audio;

/** The store of sync state. */
public class SyncStore implements PriceFormatter {
}
