package app.audio;

/** An entry with an error code (media3). */
public class CodedEntry {
    /**
     * Fixed at construction; subclasses can read it but cannot change it.
     */
    public final int code;

    public CodedEntry(int code) {
        this.code = code;
    }
}
