package app.audio;

/** Something that hands out system services by name, as a Context does. */
public interface ServiceContext {
    /**
     * The result is untyped: the name alone decides what type comes back.
     */
    Object getSystemService(String name);
}
