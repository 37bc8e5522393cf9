package app.audio;

/** Date-time format pieces shared by the formats: a fixed text and a two-digit year. */
public final class SharedHelpers {
    private SharedHelpers() {
    }

    public static void appendLiteral(NodeBuilder builder, String text) {
        CoroutineHelpers.sendString(builder, text);
    }

    /** The year in two digits, read as 1970 to 2069. */
    public static void appendYear(DateTimeFormatBuilder builder) {
        builder.addDateField(new ElementWrapper(new YearDirective(true)));
    }
}
