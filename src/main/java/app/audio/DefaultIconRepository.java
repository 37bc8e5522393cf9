package app.audio;

import android.os.Handler;
import android.os.Looper;

/** The app icons at the configured size; a reload re-reads the size. */
public final class DefaultIconRepository implements IconRepository {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /** Re-reads the icon size once the change in hand is saved. */
    public void reload(IconConfig config) {
        mainHandler.post(() -> {
            config.sizePercent = config.preferences.getInt("dralalio.launcher.key.ICON_SIZE_PERCENTAGE", 100);
        });
    }
}
