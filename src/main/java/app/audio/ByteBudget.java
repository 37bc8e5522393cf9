package app.audio;

/** The part of the image memory cache that holds images weakly once they leave the sized part; kind tells the caches apart. */
public final class ByteBudget {
    public final int kind;

    /**
     * Only kind is stored; it tells the caches apart.
     */
    public ByteBudget(int kind, byte unused) {
        this.kind = kind;
    }
}
