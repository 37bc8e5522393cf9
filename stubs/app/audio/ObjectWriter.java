package app.audio;

import java.io.IOException;

/** Stand-in for Firebase encoders' ObjectEncoder (not served by any registry): writes an object's fields into a context. */
public interface ObjectWriter {
    void write(Object value, Object context) throws IOException;
}
