package app.audio;

/** A listener of battery changes, as other components look it up. */
public interface BatteryListener {
}
