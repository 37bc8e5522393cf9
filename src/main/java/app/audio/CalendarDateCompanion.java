package app.audio;

/** The companion of CalendarDate, through which dates are parsed. */
public final class CalendarDateCompanion {
}
