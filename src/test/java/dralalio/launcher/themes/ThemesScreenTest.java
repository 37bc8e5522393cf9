package dralalio.launcher.themes;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.util.TypedValue;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.audio.ProBilling;
import app.audio.ThemeController;
import app.audio.ThemeItem;
import dralalio.launcher.R;
import dralalio.launcher.theming.WallpaperThemeManager;
import dralalio.launcher.ui.HomeActivity;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.java.KoinJavaComponent;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The themes screen as the home screen opens it: the built-in themes, the Pro lock, and choosing a free theme (its colours and clock). */
@RunWith(RobolectricTestRunner.class)
public class ThemesScreenTest {
    /**
     * ProBilling's purchase flag is set through a static call, so it is reset after every test;
     * otherwise the paid state from everyThemeCanBeChosenOncePaid would unlock the themes in
     * whichever test runs next.
     */
    @After
    public void unpay() {
        ProBilling.setProPurchasedForTest(false);
    }

    /** The home screen that the themes screen was last opened from. */
    private HomeActivity home;

    /**
     * Opens the themes screen the way the user does, and builds it from the very intent the home
     * screen started, so any extras that intent carries arrive. The home screen is kept in a field
     * because later checks read its clock.
     */
    private ThemesActivity openFromHome() {
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.themes_button).performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(ThemesActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(ThemesActivity.class, next).setup().get();
    }

    /**
     * Resolving with references followed makes value.data hold the colour itself, not the id of a
     * colour resource.
     */
    private static int themeColor(HomeActivity home) {
        TypedValue value = new TypedValue();
        home.getTheme().resolveAttribute(R.attr.themeColor, value, true);
        return value.data;
    }

    /**
     * The tall window lets positions 0 and 3 both be laid out; findViewHolderForAdapterPosition
     * gives null for a page that is not drawn.
     */
    @Test
    @Config(qualifiers = "h2000dp")
    public void listsTheBuiltInThemesAndLocksTheProOnesWhileUnpaid() {
        ThemesActivity themes = openFromHome();
        RecyclerView list = themes.findViewById(R.id.themes_list);
        assertEquals(17, list.getAdapter().getItemCount());
        assertEquals("plasma", themes.getThemes().get(0).name);
        int free = 0;
        for (ThemeItem item : themes.getThemes()) {
            if (item.enabled) free++;
        }
        // plasma, way_home and poppies are free; the other fourteen need Pro.
        assertEquals(3, free);
        // Position 3 is the first theme after the three free ones, so it must be locked.
        assertFalse(themes.getThemes().get(3).enabled);
        // Each theme shows as a preview page, the locked ones with the Pro badge.
        assertEquals(android.view.View.GONE, page(list, 0).findViewById(R.id.pro_badge_icon).getVisibility());
        assertEquals(android.view.View.VISIBLE, page(list, 3).findViewById(R.id.pro_badge_icon).getVisibility());
        TextView clock = (TextView) ((android.view.ViewGroup) page(list, 0).findViewById(R.id.theme_preview_list)).getChildAt(0);
        assertTrue(clock.getText().toString().matches("\\d\\d:\\d\\d"));
    }

    /** The preview page of the theme at position, once it is drawn (the window is tall enough to show it). */
    private static android.view.View page(RecyclerView list, int position) {
        // Runs pending main-thread work so the list lays out before its view holder is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void everyThemeCanBeChosenOncePaid() {
        ProBilling.setProPurchasedForTest(true);
        for (ThemeItem item : openFromHome().getThemes()) {
            assertTrue(item.name, item.enabled);
        }
    }

    @Test
    public void choosingAFreeThemeStoresItAndTheHomeScreenTakesItsColoursAndClockStyle() throws Exception {
        // The colour before any theme is chosen, taken from a separate home screen.
        int before = themeColor(Robolectric.buildActivity(HomeActivity.class).setup().get());
        ThemesActivity themes = openFromHome();
        RecyclerView list = themes.findViewById(R.id.themes_list);
        // The list is measured and laid out by hand so getChildAt(2) exists to be clicked.
        list.measure(1080, 1920);
        list.layout(0, 0, 1080, 1920);
        // poppies: a free theme with dark text.
        list.getChildAt(2).performClick();
        // Choosing a free theme closes the themes screen.
        assertTrue(themes.isFinishing());
        // Its clock style, the default style in its own font, is the home screen's, in that font (not the system font).
        assertEquals(((ThemeDefinition) app.audio.ThemePresets.presets.get(2)).clockStyle,
                ((app.audio.StyleRepository) KoinJavaComponent.get(app.audio.StyleRepository.class)).currentStyle());
        assertNotNull(((app.audio.DefaultClockItem) home.getAtAGlance().getStyle()).style.typeface);
        WallpaperThemeManager manager = (WallpaperThemeManager) KoinJavaComponent.get(ThemeController.class);
        // The theme is applied asynchronously. Each round advances the main looper by 50 ms and
        // gives background work 10 ms of real time. If the override never arrives within 2000
        // rounds, the loop ends and the assertions below fail.
        for (int i = 0; i < 2000 && manager.getThemeColorOverride() == 0; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            Thread.sleep(10);
        }
        // The theme's wallpaper is set, and its copy kept under the new wallpaper's ID.
        int id = android.app.WallpaperManager.getInstance(themes).getWallpaperId(android.app.WallpaperManager.FLAG_SYSTEM);
        assertTrue(id > 0);
        java.io.File copy = new java.io.File(manager.getWallpaperDir(), String.valueOf(id));
        byte[] image;
        try (java.io.InputStream in = themes.getResources().openRawResource(R.drawable.wallpaper_hidden_poppies)) {
            image = in.readAllBytes();
        }
        assertArrayEquals(image, java.nio.file.Files.readAllBytes(copy.toPath()));
        // The new wallpaper does not undo the theme's colour and text mode.
        assertEquals(0xFFFDDEDC, manager.getThemeColorOverride());
        assertEquals(0xFFFDDEDC, manager.getThemeColorPalette().primary);
        assertTrue(manager.isDark());
        // A home screen built after the theme is applied; it shadows the field and reads the new
        // colour.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        assertNotEquals(before, themeColor(home));
        // The colour before the theme was the default indigo accent.
        assertEquals(home.getColor(R.color.accent1_0500_indigo) == before, true);
    }

    @Test
    public void aLockedThemeIsNotApplied() {
        ThemesActivity themes = openFromHome();
        RecyclerView list = themes.findViewById(R.id.themes_list);
        list.measure(1080, 1920);
        list.layout(0, 0, 1080, 1920);
        // Position 3 is locked: the click leaves the screen open and no colour override is set.
        list.getChildAt(3).performClick();
        assertFalse(themes.isFinishing());
        WallpaperThemeManager manager = (WallpaperThemeManager) KoinJavaComponent.get(ThemeController.class);
        assertEquals(0, manager.getThemeColorOverride());
        assertNotNull(themes.getThemes().get(3));
    }
}
