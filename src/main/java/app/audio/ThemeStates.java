package app.audio;

import dralalio.launcher.theming.ThemeOwner;

/** Reads the appearance state of a theme source. */
public final class ThemeStates {
    private ThemeStates() {
    }

    public static ThemeOwner.State getAppearanceState(ThemeSource source) {
        // Throws ClassCastException when the source is not also a ThemeOwner.
        return ((ThemeOwner) source).getAppearanceState();
    }
}
