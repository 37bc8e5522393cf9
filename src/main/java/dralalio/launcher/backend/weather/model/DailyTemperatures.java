package dralalio.launcher.backend.weather.model;

/** The temperatures of one day: over the day, lowest, highest, and at night, evening and morning. */
public final class DailyTemperatures {
    public final double day;
    public final double min;
    public final double max;
    public final double night;
    public final double evening;
    public final double morning;

    /**
     * Six doubles in a fixed order. A swapped argument still compiles, so callers must keep day,
     * min, max, night, evening, morning.
     */
    public DailyTemperatures(double day, double min, double max, double night, double evening, double morning) {
        this.day = day;
        this.min = min;
        this.max = max;
        this.night = night;
        this.evening = evening;
        this.morning = morning;
    }
}
