package app.audio;

import kotlinx.datetime.format.DateTimeFormatBuilder;
import kotlinx.datetime.format.Padding;

/** The time part of a kotlinx-datetime format being built, under the names the ISO time format pieces call. */
public final class Appender {
    public final DateTimeFormatBuilder.WithTime builder;

    public Appender(DateTimeFormatBuilder.WithTime builder) {
        this.builder = builder;
    }

    /** Appends the seconds, two digits. */
    public final void appendField() {
        // Zero-padded, so 5 seconds is written as "05".
        this.builder.second(Padding.ZERO);
    }

    /** Appends the fraction of the second, one to nine digits. */
    public final void close() {
        // At least one and at most nine digits: half a second writes "5", and nanoseconds fill all
        // nine.
        this.builder.secondFraction(1, 9);
    }
}
