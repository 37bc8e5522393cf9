package app.audio;

import java.time.LocalDateTime;

/** The weather at one time: temperature in degrees Celsius and a short description of the sky. */
public final class WeatherInfo {
    public final LocalDateTime time;
    public final int temperature;
    public final String condition;
    /** What the header shows of it: the temperature, for example "21°". */
    public final String label;

    public WeatherInfo(LocalDateTime time, int temperature, String condition) {
        this.time = time;
        this.temperature = temperature;
        this.condition = condition;
        // Built once, at construction: for -3 the label is "-3°", with no unit letter.
        this.label = temperature + "°";
    }
}
