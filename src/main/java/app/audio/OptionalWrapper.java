package app.audio;

/** A format part with the sign of the value in front of it (kotlinx-datetime's signed structure, with a plus sign). */
public final class OptionalWrapper implements FormatNode {
    /**
     * The part the sign goes in front of; fixed once wrapped.
     */
    public final FormatNode inner;

    public OptionalWrapper(FormatNode inner) {
        this.inner = inner;
    }
}
