package app.audio;

/** Told when a settings switch without an action of its own is toggled. */
public interface SettingsCallback {
    /**
     * Takes no argument, so the callee cannot tell which toggle changed or its new state.
     */
    void onToggled();
}
