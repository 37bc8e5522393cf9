package app.audio;

import kotlin.Lazy;

/** Holds a field whose value is built lazily. */
public final class FieldHolder {
    public final Field field;

    public FieldHolder(Field field) {
        this.field = field;
    }

    /** A lazily built value. */
    public static final class Field {
        /**
         * The Lazy itself is kept, and its value is built when first asked for.
         */
        public final Lazy lazy;

        public Field(Lazy lazy) {
            this.lazy = lazy;
        }
    }
}
