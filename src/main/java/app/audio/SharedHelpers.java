package app.audio;

/** Date-time format pieces shared by the formats: a fixed text and the full year. */
public final class SharedHelpers {
    private SharedHelpers() {
    }

    public static void appendLiteral(NodeBuilder builder, String text) {
        // The text is added as it is.
        CoroutineHelpers.sendString(builder, text);
    }

    /** The year with all its digits. */
    public static void appendYear(DateTimeFormatBuilder builder) {
        // true asks for the year with all its digits.
        builder.addDateField(new ElementWrapper(new YearDirective(true)));
    }
}
