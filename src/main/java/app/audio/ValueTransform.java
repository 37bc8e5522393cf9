package app.audio;

/** A transform of an event into what is sent (datatransport's Transformer). */
public interface ValueTransform {
    /**
     * Untyped both ways; callers cast the result themselves.
     */
    Object apply(Object value);
}
