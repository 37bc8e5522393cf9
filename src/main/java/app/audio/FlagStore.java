package app.audio;

/** A set of flag bits. */
public final class FlagStore {
    public long flags;

    public boolean hasFlag(long flag) {
        // True if any bit of flag is set: with flags 0b0110, hasFlag(0b0011) is true.
        return (flags & flag) != 0L;
    }
}
