package app.audio;

import kotlinx.datetime.ConvertersKt;
import kotlinx.datetime.LocalDate;
import kotlinx.datetime.format.DateTimeFormat;

/** A text format of calendar dates, parsed by kotlinx-datetime. */
public final class DateTextFormat {
    public final DateTimeFormat<LocalDate> format;

    public DateTextFormat(DateTimeFormat<LocalDate> format) {
        this.format = format;
    }

    /** Parses text in this format; throws kotlinx.datetime's DateTimeFormatException when it does not match. */
    public Object parse(String text) {
        // The kotlinx LocalDate is turned into a java.time LocalDate before it is wrapped as a
        // CalendarDate.
        return new CalendarDate(ConvertersKt.toJavaLocalDate(format.parse(text)));
    }
}
