package app.audio;

/** Binds a listener to the status of a StyleDispatcher. */
public final class SettingsBinding {
    private SettingsBinding() {
    }

    /** From now on the listener is told of every status the dispatcher publishes. */
    public static void bindSettings(StyleDispatcher dispatcher, TimeSource listener) {
        ((StyleDispatcherImpl) dispatcher).listeners.addListener(listener);
    }
}
