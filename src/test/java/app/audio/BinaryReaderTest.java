package app.audio;

import static org.junit.Assert.assertEquals;

import dralalio.launcher.categorization.database.BinaryAppCategoryDatabaseException;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

import org.junit.Test;

public class BinaryReaderTest {
    @Test
    public void aDatabaseOfAnotherFormatOrVersionOrWithAPackageWithoutCategoriesIsRefused() {
        // The codes tell the refusals apart: 1 for another header name, 3 for another version, 2
        // for a package line with no category after it.
        assertEquals(1, refusal("app-list 1\ncom.whatsapp communication\n"));
        assertEquals(3, refusal("app-categories 2\ncom.whatsapp communication\n"));
        assertEquals(2, refusal("app-categories 1\ncom.whatsapp communication\ncom.chess\n"));
    }

    /**
     * A read that succeeds, or fails with another exception type, ends in a ClassCastException
     * here and fails the test.
     */
    private static int refusal(String text) {
        Object read = new BinaryReader(ByteBuffer.wrap(text.getBytes(StandardCharsets.UTF_8))).read();
        return ((BinaryAppCategoryDatabaseException) ((FailureResult) read).exception).code;
    }
}
