package app.audio;

/** The default-argument mask of a date parse that leaves its format to the default. */
public final class DateFormatDefaults {
    /**
     * Bit 1 set: the format argument takes its default.
     */
    public static final int flags = 1;

    private DateFormatDefaults() {
    }
}
