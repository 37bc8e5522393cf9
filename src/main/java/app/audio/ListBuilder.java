package app.audio;

import java.util.ArrayList;

/** A list being built (Kotlin's buildList); ListBuilders.build gives it read-only. */
public final class ListBuilder extends ArrayList<Object> {
}
