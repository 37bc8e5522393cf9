package app.audio;

/** Told when the remote configuration values have changed. */
public interface RemoteConfigListener {
    /**
     * Called after a change, with no detail of which values changed.
     */
    void onRemoteConfigChanged();
}
