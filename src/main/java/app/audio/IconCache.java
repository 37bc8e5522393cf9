package app.audio;

/** A component of the registry (ActionDispatcher's module bodies). */
public final class IconCache {
    /** The icons loaded so far, by item key. */
    public final java.util.Map<String, android.graphics.drawable.Drawable> icons = new java.util.HashMap<>();

    /** Forgets the loaded icons. */
    public void clear() {
        icons.clear();
    }

    /** Loads the icons again: they are forgotten, and loaded anew when next asked. */
    public void reload() {
        icons.clear();
    }
}
