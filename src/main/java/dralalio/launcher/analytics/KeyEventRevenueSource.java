package dralalio.launcher.analytics;

import app.audio.KeyEventRevenueStore;

/** Reads the key-event revenue values from remote configuration. */
public final class KeyEventRevenueSource {
    /**
     * Final: set once, by the constructor.
     */
    public final KeyEventRevenueStore store;

    public KeyEventRevenueSource(KeyEventRevenueStore store) {
        this.store = store;
    }
}
