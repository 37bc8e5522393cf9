package app.audio;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.datetime.format.DateTimeFormatBuilder;
import kotlinx.datetime.format.DateTimeFormatBuilderKt;

/** Format pieces of kotlinx-datetime on an Appender: a literal character, and an optional part. */
public final class Appenders {
    private Appenders() {
    }

    public static void appendChar(Appender appender, char value) {
        // The builder takes a string, so the single character is wrapped in one.
        appender.builder.chars(String.valueOf(value));
    }

    /** Appends a part that the block builds; it is left out when its fields are zero, and parsed if present. */
    public static void encodeStringName(Appender appender, Function1<Object, ?> block) {
        // When every field inside is zero, the part is replaced by the given ifZero text.
        DateTimeFormatBuilderKt.optional(appender.builder, "", (DateTimeFormatBuilder.WithTime builder) -> {
            // A new Appender on the inner builder makes the block's fields land inside the
            // optional part, not in the outer format.
            block.invoke(new Appender(builder));
            return Unit.INSTANCE;
        });
    }
}
