/*
 * Stand-in for the weather web service that the app asks for forecasts: it answers from a fixed
 * table of its own, with no network. The same location always gets the same forecasts.
 */
package app.audio;

import java.time.LocalDateTime;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.List;

public final class WeatherRepository {
    private static final int[] TEMPERATURES = {18, 21, 23, 20, 16, 14, 13, 15};
    private static final String[] CONDITIONS = {
        "Partly cloudy", "Sunny", "Sunny", "Cloudy", "Light rain", "Rain", "Clear", "Clear"
    };

    /** Eight forecasts for the location, three hours apart, from the hour of the given time. */
    public List<WeatherInfo> forecasts(String location, LocalDateTime from) {
        int offset = Math.floorMod(location.hashCode(), TEMPERATURES.length);
        LocalDateTime hour = from.truncatedTo(ChronoUnit.HOURS);
        List<WeatherInfo> forecasts = new ArrayList<>();
        for (int i = 0; i < TEMPERATURES.length; i++) {
            int row = (offset + i) % TEMPERATURES.length;
            forecasts.add(new WeatherInfo(hour.plusHours(3L * i), TEMPERATURES[row], CONDITIONS[row]));
        }
        return forecasts;
    }
}
