package app.audio;

/** Where a constant comes from; DEFAULT is the default source. */
public enum ConstantSource {
    /**
     * The only source there is.
     */
    DEFAULT
}
