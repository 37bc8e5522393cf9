package app.audio;

import okio.FileSystem;
import okio.Path;

/** One root of the class path: a file system and the path of the root in it. */
public final class ClasspathRoot {
    public final FileSystem fileSystem;
    /**
     * A path within fileSystem, to be read only through that file system.
     */
    public final Path path;

    public ClasspathRoot(FileSystem fileSystem, Path path) {
        this.fileSystem = fileSystem;
        this.path = path;
    }
}
