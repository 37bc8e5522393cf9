package app.audio;

/** The companion of PaletteHolder. */
public final class PaletteHolderCompanion {
    /**
     * The single instance; the private constructor stops any other being made.
     */
    public static final PaletteHolderCompanion INSTANCE = new PaletteHolderCompanion();

    private PaletteHolderCompanion() {
    }
}
