package dralalio.launcher.theming;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;

import app.audio.ThemeController;
import common.JsonCodec;
import dralalio.launcher.R;
import dralalio.launcher.ui.HomeActivity;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.java.KoinJavaComponent;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The theme derived from the wallpaper when no theme colour is chosen: none without a wallpaper, its colours with one. */
@RunWith(RobolectricTestRunner.class)
public class WallpaperPaletteTest {
    /**
     * A home screen is set up first so the ThemeController is in place. The cast holds only while
     * that controller is a WallpaperThemeManager.
     */
    private static WallpaperThemeManager manager() {
        Robolectric.buildActivity(HomeActivity.class).setup();
        return (WallpaperThemeManager) KoinJavaComponent.get(ThemeController.class);
    }

    /**
     * The palette as stored, in JSON; null while nothing has been stored. The key must match the
     * one the manager writes.
     */
    private static String storedPalette() {
        return KoinJavaComponent.<SharedPreferences>get(SharedPreferences.class)
                .getString("dralalio.launcher.key.WALLPAPER_COLOR_PALETTE", null);
    }

    /**
     * Every pixel has one colour, so the expected primary colour is exactly that colour.
     */
    private static Bitmap solid(int color) {
        Bitmap bitmap = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        return bitmap;
    }

    @Test
    public void withoutAWallpaperThePaletteIsEmptyAndTheThemeIsTheDefault() throws Exception {
        WallpaperThemeManager manager = manager();
        // runBlocking drives the suspend function from Java; the lambda hands its continuation
        // through.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, cont) -> manager.updateWallpaperColors(false, true, null, null, (Continuation) cont));
        assertNull(storedPalette());
        assertFalse(manager.isDark());
        Context context = RuntimeEnvironment.getApplication();
        assertEquals(context.getColor(R.color.accent1_0500_indigo), manager.getThemeColorPalette().primary);
    }

    @Test
    public void aNewLightWallpaperGivesItsColourAndDarkText() throws Exception {
        WallpaperThemeManager manager = manager();
        // A light colour should give dark text, so isDark turns true once the analysis is done.
        int light = Color.rgb(250, 240, 180);
        WallpaperManager.getInstance(RuntimeEnvironment.getApplication()).setBitmap(solid(light));
        // The system reports the new colours on the main thread; the manager analyses off it and comes back.
        for (int i = 0; i < 500 && !manager.isDark(); i++) {
            // idle delivers the main-thread callbacks, and the sleep gives the background analysis
            // real time. The loop stops after 500 rounds, about 10 s.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(manager.isDark());
        WallpaperColorPalette palette = new JsonCodec().decode(storedPalette(), WallpaperColorPalette.Companion.serializer());
        assertEquals(light, (int) palette.getPrimaryColor());
        assertEquals(light, manager.getThemeColorPalette().primary);
    }

    @Test
    public void aChosenColourStaysOverTheWallpaperUntilAnotherWallpaperIsSet() throws Exception {
        WallpaperThemeManager manager = manager();
        // Color.RED is chosen as an override before any wallpaper is set.
        manager.updateThemeColorOverride(Color.RED, true);
        assertEquals(Color.RED, manager.getThemeColorPalette().primary);
        int dark = Color.rgb(20, 40, 90);
        WallpaperManager.getInstance(RuntimeEnvironment.getApplication()).setBitmap(solid(dark));
        // Waits until the new wallpaper has cleared the override.
        for (int i = 0; i < 500 && manager.getThemeColorOverride() != 0; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // A new wallpaper resets the chosen colour, and the theme takes the wallpaper's.
        assertEquals(0, manager.getThemeColorOverride());
        assertEquals(dark, manager.getThemeColorPalette().primary);
        // A dark wallpaper gives light text.
        assertFalse(manager.isDark());
    }

    @Test
    public void settingAWallpaperAppliesItAndKeepsItsCopyUnderItsId() throws Exception {
        WallpaperThemeManager manager = manager();
        java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
        // PNG is lossless, so the quality argument of 100 is ignored.
        solid(Color.rgb(200, 60, 60)).compress(Bitmap.CompressFormat.PNG, 100, png);
        byte[] bytes = png.toByteArray();
        // The supplier makes a fresh stream over the same bytes each time it is called.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> manager.setWallpaper(
                () -> new java.io.ByteArrayInputStream(bytes), null, (Continuation) cont));
        int id = WallpaperManager.getInstance(RuntimeEnvironment.getApplication()).getWallpaperId(WallpaperManager.FLAG_SYSTEM);
        assertTrue(id > 0);
        java.io.File copy = new java.io.File(manager.getWallpaperDir(), String.valueOf(id));
        assertTrue(copy.exists());
        // The copy is exactly as long as the input, so the bytes are kept as given, not
        // re-encoded.
        assertEquals(bytes.length, copy.length());
    }

    @Test
    public void wallpaperBroadcastsAreNotFollowedWhereTheColourListenerIs() {
        WallpaperThemeManager manager = manager();
        android.content.Intent changed = new android.content.Intent(android.content.Intent.ACTION_WALLPAPER_CHANGED);
        // On Android 8.1 and later the manager refuses the broadcast, so the hub must not receive it.
        assertThrows(IllegalStateException.class,
                () -> manager.onWallpaperChanged(changed, android.content.Intent.ACTION_WALLPAPER_CHANGED));
        // No receiver is registered for the broadcast at all.
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getReceiversForIntent(changed).isEmpty());
    }
}
