package app.audio;

import java.util.Collections;
import java.util.List;

/** Kotlin's buildList steps: a new builder, and the read-only list it has built. */
public final class ListBuilders {
    private ListBuilders() {
    }

    public static ListBuilder newBuilder() {
        return new ListBuilder();
    }

    public static List build(ListBuilder builder) {
        return Collections.unmodifiableList(builder);
    }
}
