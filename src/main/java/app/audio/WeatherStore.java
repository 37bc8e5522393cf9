package app.audio;

/** The store of the at-a-glance weather settings. */
public class WeatherStore {
}
