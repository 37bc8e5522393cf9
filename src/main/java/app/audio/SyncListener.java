package app.audio;

/** A listener of sync events, as other components look it up. */
public interface SyncListener {
}
