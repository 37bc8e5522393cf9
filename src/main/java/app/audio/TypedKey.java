package app.audio;

/** A format directive for an unsigned int field: the field, its least number of digits and its space padding. */
public class TypedKey {
    public final Object field;
    public final int minDigits;
    public final Object spacePadding;

    /**
     * The fields are final, so a directive never changes after it is built.
     */
    public TypedKey(Object field, int minDigits, Object spacePadding) {
        this.field = field;
        this.minDigits = minDigits;
        this.spacePadding = spacePadding;
    }
}
