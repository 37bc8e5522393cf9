package app.audio;

import common.ThemeStyleProvider;

/** The companion of AccentStyles: the accent style of a colour. */
public final class AccentStylesCompanion {
    public static int styleFor(int color) {
        // Every colour goes to ThemeStyleProvider; nothing is checked or kept here.
        return ThemeStyleProvider.styleForColor(color);
    }
}
