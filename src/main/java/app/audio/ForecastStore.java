package app.audio;

import java.util.ArrayList;
import java.util.List;

/** The weather forecasts last fetched, earliest first. */
public final class ForecastStore {
    private final ArrayList<WeatherInfo> forecasts = new ArrayList<>();

    public ArrayList<WeatherInfo> getForecasts() {
        return forecasts;
    }

    /**
     * This refills the same list, so a list already taken from getForecasts shows the new
     * forecasts too.
     */
    public void setForecasts(List<WeatherInfo> forecasts) {
        this.forecasts.clear();
        this.forecasts.addAll(forecasts);
    }
}
