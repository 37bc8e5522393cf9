package app.audio;

import java.io.IOException;

/** Stand-in for Firebase encoders' ObjectEncoderContext (not served by any registry): receives an object's fields. */
public interface WriterContext {
    WriterContext add(FieldKey field, Object value) throws IOException;
}
