package app.audio;

import java.time.LocalDate;

/** A calendar date (kotlinx-datetime's LocalDate on the JVM): it wraps a java.time date. */
public final class CalendarDate {
    public static final CalendarDateCompanion Companion = new CalendarDateCompanion();
    public final LocalDate value;

    /**
     * The date is kept as given; LocalDate is immutable.
     */
    public CalendarDate(LocalDate value) {
        this.value = value;
    }
}
