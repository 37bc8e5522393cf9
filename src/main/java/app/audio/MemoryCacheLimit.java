package app.audio;

/** The sized part of the image memory cache: at most maxSize bytes, the rest going to the weak part. */
public final class MemoryCacheLimit {
    /**
     * A size in bytes; this class only holds it, without checks.
     */
    public final long maxSize;
    public final ByteBudget weak;

    public MemoryCacheLimit(long maxSize, ByteBudget weak) {
        this.maxSize = maxSize;
        this.weak = weak;
    }
}
