/*
 * Writes an identifier message into a writer context as one field under the key "identifier",
 * through one shared stateless instance.
 */
package app.audio;

import java.io.IOException;

public final class IdentifierSerializer implements ObjectWriter {
    public static final IdentifierSerializer instance = new IdentifierSerializer();
    public static final FieldKey identifierKey = FieldKey.of("identifier");

    @Override
    public final void write(Object value, Object context) throws IOException {
        IdentifierMessage message = (IdentifierMessage) value;
        WriterContext writerContext = (WriterContext) context;
        // Throws ClassCastException unless the value is an IdentifierMessageImpl and the context a
        // WriterContext.
        writerContext.add(
                identifierKey,
                ((IdentifierMessageImpl) message).identifier
        );
    }

}
