package app.audio;

import okio.FileSystem;
import okio.Path;

/** The class loader's resources read through a file system (okio's resource file system): its roots are the class path's directories and jars. */
public final class ClasspathResources {
    /** The path of a root's top. */
    public static final Path ROOT_PATH = Path.get("/");

    public final ClassLoader classLoader;
    public final FileSystem fileStore;

    /**
     * Both values are kept as given, and neither is checked for null.
     */
    public ClasspathResources(ClassLoader classLoader, FileSystem fileStore) {
        this.classLoader = classLoader;
        this.fileStore = fileStore;
    }
}
