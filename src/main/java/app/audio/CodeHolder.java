package app.audio;

/** An enum constant with a fixed numeric code. */
public interface CodeHolder {
    /**
     * Each constant's own code, the same on every call.
     */
    int getCode();
}
