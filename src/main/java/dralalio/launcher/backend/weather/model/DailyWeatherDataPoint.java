package dralalio.launcher.backend.weather.model;

/** The forecast of one day. */
public final class DailyWeatherDataPoint {
    public final DailyTemperatures temperatures;

    /**
     * Keeps the given object itself, not a copy.
     */
    public DailyWeatherDataPoint(DailyTemperatures temperatures) {
        this.temperatures = temperatures;
    }
}
