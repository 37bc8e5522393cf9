package app.audio;

import android.graphics.Path;

import androidx.core.graphics.PathParser;

/** Makes icon outlines from SVG path data. */
public final class ShapePaths {
    private ShapePaths() {
    }

    public static Path fromData(String pathData) {
        // Path data the parser cannot read makes it throw.
        return PathParser.createPathFromPathData(pathData);
    }
}
