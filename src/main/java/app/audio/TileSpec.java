package app.audio;

/** The size of a kind of home tile: its minimum height in pixels. */
public final class TileSpec {
    /**
     * In pixels, not dp; TileCallback passes it to setMinimumHeight unchanged.
     */
    public final int minHeight;

    public TileSpec(int minHeight) {
        this.minHeight = minHeight;
    }
}
