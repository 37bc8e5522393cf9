package app.audio;

import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** A component of the registry (ActionDispatcher's module bodies): the icons that the icon pack's loaders drew. */
public final class IconCache {
    /** The icons drawn so far, by their loader's key; the loaders read them before drawing one again. */
    public final java.util.Map<Object, Drawable.ConstantState> icons = new java.util.HashMap<>();
    /** What shows the icons: told on the main thread once they are forgotten. */
    public final List<Runnable> observers = new CopyOnWriteArrayList<>();

    /** Forgets the loaded icons; what shows them loads them anew. */
    public void clear() {
        // IconLoader reads and writes the map under this same lock, so clearing must hold it too.
        synchronized (icons) {
            icons.clear();
        }
        // Posted, so observers always run on the main thread, even when clear is called off it;
        // the copy-on-write list lets them unregister while being told.
        new Handler(Looper.getMainLooper()).post(() -> observers.forEach(Runnable::run));
    }

    /** Loads the icons again: they are forgotten, and loaded anew when next asked. */
    public void reload() {
        clear();
    }
}
