package app.audio;

import java.io.File;
import okio.Path;

/** okio paths of files. */
public final class PathFactory {
    private PathFactory() {
    }

    public static Path fromFile(File file) {
        // Only converts the name; the file need not exist and is not touched.
        return Path.get(file);
    }
}
