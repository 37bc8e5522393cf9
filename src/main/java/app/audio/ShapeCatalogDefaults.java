package app.audio;

import android.graphics.Path;

/** The icon outline used where a theme names none: the circle. */
public final class ShapeCatalogDefaults {
    private ShapeCatalogDefaults() {
    }

    public static Path defaultPath() {
        // A new Path is parsed on every call, so a caller may change the one it gets.
        return ShapePaths.fromData(ClockShape.CIRCLE.pathData);
    }
}
