package app.audio;

/** The image memory cache: its sized part and its weak part. */
public final class MemoryCache {
    /**
     * MemoryCacheLimit carries its own weak budget besides this field.
     */
    public final MemoryCacheLimit strong;
    public final ByteBudget weak;

    public MemoryCache(MemoryCacheLimit strong, ByteBudget weak) {
        this.strong = strong;
        this.weak = weak;
    }
}
