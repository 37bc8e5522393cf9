package app.audio;

/** The battery reading the header shows: the level as text (for example "80%") and whether it is charging. */
public final class BatteryInfo {
    public final String text;
    public final boolean charging;

    /**
     * Two readings with equal text and charging count as unchanged in BatteryMonitor.
     */
    public BatteryInfo(String text, boolean charging) {
        this.text = text;
        this.charging = charging;
    }
}
