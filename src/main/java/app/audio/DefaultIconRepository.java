package app.audio;

import android.os.Handler;
import android.os.Looper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** The app icons at the configured size; a reload re-reads the size, and the shown icons follow it. */
public final class DefaultIconRepository implements IconRepository {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /** What shows the icons: told on the main thread once a reload has read the size. */
    public final List<Runnable> observers = new CopyOnWriteArrayList<>();

    /** Re-reads the icon size once the change in hand is saved. */
    public void reload(IconConfig config) {
        // The work is posted to the main thread, so it runs after the change in hand and the
        // observers run on that thread.
        mainHandler.post(() -> {
            // The value is 100, full size, while the key is unset.
            config.sizePercent = config.preferences.getInt("dralalio.launcher.key.ICON_SIZE_PERCENTAGE", 100);
            // Because the list is copy-on-write, observers can be added or removed while this loop
            // runs.
            for (Runnable observer : observers) {
                observer.run();
            }
        });
    }
}
