package app.audio;

/** Checks on formats. */
public final class FormatChecks {
    private FormatChecks() {
    }

    /** Whether the format is an offset format built of format nodes, whose parts another format can take in. */
    public static boolean hasInnerFormat(Object format) {
        // Only ResultWrapper counts; any other format, including null, gives false.
        return format instanceof ResultWrapper;
    }
}
