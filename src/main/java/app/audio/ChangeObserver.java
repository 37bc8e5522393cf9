package app.audio;

/** Told that something it follows has changed (the clock has ticked, a permission or a store has changed). */
public interface ChangeObserver {
    /**
     * No details are passed, so whatever changed must be read again.
     */
    void onSettingsChanged();
}
