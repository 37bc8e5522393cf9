package app.audio;

import kotlinx.datetime.LocalDate;

/** The ISO date format (yyyy-MM-dd), made on first use. */
public final class IsoDateFormats {
    public static final ServiceBinding format =
            new ServiceBinding(() -> new DateTextFormat(LocalDate.Formats.INSTANCE.getISO()));

    private IsoDateFormats() {
    }
}
