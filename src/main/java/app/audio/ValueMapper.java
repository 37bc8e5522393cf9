package app.audio;

/** A mapping of one value to another (Guava's Function). */
public interface ValueMapper {
    /**
     * Untyped both ways; callers cast the result themselves.
     */
    Object apply(Object value);
}
