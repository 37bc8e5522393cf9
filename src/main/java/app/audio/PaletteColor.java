package app.audio;

/** One colour of a ConfettiPalette, as an ARGB int. */
public final class PaletteColor {
    public final int primary;

    public PaletteColor(int primary) {
        this.primary = primary;
    }
}
