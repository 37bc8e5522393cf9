package app.audio;

/** Formats an instant as a clock time the way the clock shows it (ClockTimeFormatter). */
public interface DateTimeFormatter {
    /** The clock time of the instant, in epoch milliseconds, for example "10:00". */
    String formatTime(long time);
}
