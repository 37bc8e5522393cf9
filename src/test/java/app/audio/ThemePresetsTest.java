package app.audio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import dralalio.launcher.themes.ThemeDefinition;
import java.util.List;
import org.junit.Test;

/** The rules of the built-in theme table: icon keys, the settings' defaults and which themes are free. */
public class ThemePresetsTest {
    /**
     * Throws with the missing name so a renamed or removed preset fails with a readable message.
     */
    private static ThemeDefinition preset(String name) {
        for (Object o : (List<?>) ThemePresets.presets) {
            ThemeDefinition definition = (ThemeDefinition) o;
            if (definition.name.equals(name)) return definition;
        }
        throw new AssertionError(name);
    }

    @Test
    public void iconKeysNameTheStyleThenItsOptions() {
        assertEquals("~nld.material.vivid.bold", preset("plasma").iconSourceName);
        assertEquals("~nld.sticker.theme_colors", preset("moody_sunset").iconSourceName);
        assertEquals("~nld.dots.diamond.theme_colors", preset("mountain_path").iconSourceName);
    }

    @Test
    public void settingsLeftToTheirDefaultsOrGiven() {
        ThemeDefinition plasma = preset("plasma");
        // A delta of 0 demands exact float equality.
        assertEquals(1.1f, plasma.settings.scale, 0f);
        assertEquals(ClockShape.CIRCLE, plasma.settings.iconShape);
        assertEquals(TextThemeMode.LIGHT, plasma.settings.surfaceTone);
        assertEquals(100, plasma.settings.iconSizePercent);
        // Light themes give dark text; vines gives smaller icons.
        assertEquals(TextThemeMode.DARK, preset("poppies").settings.surfaceTone);
        assertEquals(TextThemeMode.DARK, preset("white").settings.surfaceTone);
        assertEquals(80, preset("vines").settings.iconSizePercent);
        // A theme without settings has the default ones.
        ThemeDefinition desert = preset("desert");
        // Null means the setting is left to the app's default, not set by the theme.
        assertNull(desert.settings.iconShape);
        assertNull(desert.settings.scale);
        assertEquals(HideFavoritesLabelsOverride.DESKTOP, desert.settings.labelMode);
    }

    @Test
    public void onlyTheFirstThreeThemesAreFree() {
        List<?> presets = (List<?>) ThemePresets.presets;
        // Adding or removing a preset changes this count and may shift which entries fall in the
        // first three.
        assertEquals(17, presets.size());
        for (int i = 0; i < presets.size(); i++) {
            // Only indices 0 to 2 are available; every later preset is not.
            assertEquals(i < 3, ((ThemeDefinition) presets.get(i)).available);
        }
        // way_home is therefore one of the first three entries.
        assertTrue(preset("way_home").available);
        assertFalse(preset("carbon").available);
    }
}
