package app.audio;

/**
 * Kind 1: the show-battery switch's work, run on the main thread. It is given the stored
 * SHOW_BATTERY value (not the switch's) and writes the other value, so each tap flips the setting.
 */
public final class BatteryUpdateTask implements Runnable {
    public final SettingsHost host;
    public final boolean storedValue;
    public final int kind;

    public BatteryUpdateTask(SettingsHost host, boolean storedValue, int kind) {
        this.host = host;
        this.storedValue = storedValue;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Two runs given the same stored value both write the same result, so they do not flip the
        // setting twice.
        Hashing.putBoolean(host.prefs, "dralalio.launcher.key.SHOW_BATTERY", !storedValue);
    }
}
