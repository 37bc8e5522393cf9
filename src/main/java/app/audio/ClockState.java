package app.audio;

/** What the at-a-glance header shows besides the clock: weather, battery and next calendar event, each null when off. */
public final class ClockState {
    public final WeatherInfo weather;
    public final BatteryInfo battery;
    public final CalendarInfo calendar;

    /**
     * Any of the three may be null when that part is off, so readers must check each one.
     */
    public ClockState(WeatherInfo weather, BatteryInfo battery, CalendarInfo calendar) {
        this.weather = weather;
        this.battery = battery;
        this.calendar = calendar;
    }
}
