package dralalio.launcher;

import android.app.WallpaperColors;
import android.app.WallpaperManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.os.Handler;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.RuntimeEnvironment;

/**
 * The device's wallpaper service under Robolectric, in place of Robolectric's own shadow (which needs Android 16
 * classes): it keeps the image set for the home and lock screens, gives each new one a new ID, reports the colours
 * of the image, and tells the colour listeners when the image changes.
 */
@Implements(WallpaperManager.class)
public class HostWallpaperManager {
    /**
     * The state is static, so it outlives a single test; forThisTest clears it whenever the
     * application changes.
     */
    private static final Map<Integer, Bitmap> images = new HashMap<>();
    private static final Map<Integer, Integer> ids = new HashMap<>();
    private static final List<Object[]> listeners = new ArrayList<>();
    private static int lastId = 0;
    private static Object application;

    /** Each test's application starts with no wallpaper set. */
    private static void forThisTest() {
        // Robolectric creates a new application for each test, so a different instance means a new
        // test has started and the state is reset.
        if (application != RuntimeEnvironment.getApplication()) {
            application = RuntimeEnvironment.getApplication();
            images.clear();
            ids.clear();
            listeners.clear();
            lastId = 0;
        }
    }

    @Implementation
    protected int setBitmap(Bitmap bitmap, Rect visibleCropHint, boolean allowBackup, int which) {
        forThisTest();
        // Each call takes one ID, even when which covers both screens. For example, the first call
        // with FLAG_SYSTEM | FLAG_LOCK gives both screens ID 1.
        int id = ++lastId;
        for (int flag : new int[] {WallpaperManager.FLAG_SYSTEM, WallpaperManager.FLAG_LOCK}) {
            if ((which & flag) != 0) {
                images.put(flag, bitmap);
                ids.put(flag, id);
            }
        }
        WallpaperColors colors = WallpaperColors.fromBitmap(bitmap);
        // This loops over a copy, so the listener list can change without breaking the loop.
        for (Object[] entry : new ArrayList<>(listeners)) {
            WallpaperManager.OnColorsChangedListener listener = (WallpaperManager.OnColorsChangedListener) entry[0];
            Handler handler = (Handler) entry[1];
            // The callback is posted to the listener's own handler, so a test sees the colours
            // only after that handler's looper has run.
            handler.post(() -> listener.onColorsChanged(colors, which));
        }
        return id;
    }

    @Implementation
    protected int setStream(InputStream stream, Rect visibleCropHint, boolean allowBackup, int which) {
        forThisTest();
        return setBitmap(BitmapFactory.decodeStream(stream), visibleCropHint, allowBackup, which);
    }

    @Implementation
    protected int getWallpaperId(int which) {
        forThisTest();
        Integer id = ids.get(which);
        // A screen that has had no wallpaper set in this test reports -1.
        return id == null ? -1 : id;
    }

    @Implementation
    protected WallpaperColors getWallpaperColors(int which) {
        forThisTest();
        Bitmap image = images.get(which);
        // A screen with no image has no colours.
        return image == null ? null : WallpaperColors.fromBitmap(image);
    }

    @Implementation
    protected void addOnColorsChangedListener(WallpaperManager.OnColorsChangedListener listener, Handler handler) {
        forThisTest();
        listeners.add(new Object[] {listener, handler});
    }

    @Implementation
    protected boolean isSetWallpaperAllowed() {
        forThisTest();
        return true;
    }
}
