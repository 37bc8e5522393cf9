package app.audio;

import dralalio.launcher.icon.icon_pack.anycons.AnyconsConfig;

/** The Anycons sticker colour palette a theme's icons use. */
public final class ColorPaletteHolder {
    public final AnyconsConfig.Sticker.ColorPalette palette;

    /**
     * Keeps the palette as given, without copying it.
     */
    public ColorPaletteHolder(AnyconsConfig.Sticker.ColorPalette palette) {
        this.palette = palette;
    }
}
