package app.audio;

/** One colour of a ConfettiPalette, as an ARGB int. */
public final class PaletteColor {
    public final int primary;

    public PaletteColor(int primary) {
        this.primary = primary;
    }

    /** The colour as an ARGB int (the same as primary). */
    public int getValue() {
        // Returns primary unchanged, alpha included, as one ARGB int.
        return primary;
    }
}
