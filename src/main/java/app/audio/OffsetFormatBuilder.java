package app.audio;

/** A builder of a UTC offset format (kotlinx-datetime's WithUtcOffset): the offset's fields and fixed text. */
public interface OffsetFormatBuilder extends NodeBuilder {
    /** The signed whole hours, two digits. */
    void appendHours();

    /** The minutes of the hour, two digits. */
    void appendMinutes();

    /** The seconds of the minute, two digits. */
    void appendSeconds();

    /**
     * Adds fixed text, not a field, at this point of the format.
     */
    void appendText(String text);
}
