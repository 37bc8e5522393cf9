package app.audio;

import java.util.function.Supplier;

/** A position in a source text, with the source to quote in a message (ActionSwitch 24). */
public final class PositionedValue {
    public final int position;
    /**
     * A raw Supplier, so callers must cast what get() returns.
     */
    public final Supplier source;

    public PositionedValue(int position, Supplier source) {
        this.position = position;
        this.source = source;
    }
}
