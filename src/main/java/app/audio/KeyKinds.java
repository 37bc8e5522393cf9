package app.audio;

/** The fields a format directive can read; INTEGER is the offset's whole hours. */
public enum KeyKinds {
    /**
     * This is the offset's whole hours, so +05:30 reads as 5.
     */
    INTEGER
}
