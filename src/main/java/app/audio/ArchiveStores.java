package app.audio;

import java.io.IOException;
import kotlin.jvm.functions.Function1;
import okio.FileSystem;
import okio.Path;
import okio.ZipFileSystem;
import okio.internal.ZipEntry;
import okio.internal.ZipFilesKt;

/** Opens a zip archive as a read-only file system (okio). */
public final class ArchiveStores {
    private ArchiveStores() {
    }

    /** The archive at the path of the file system, with the entries that the predicate keeps. */
    public static ZipFileSystem open(Path archive, FileSystem fileSystem, Function1<? super ZipEntry, Boolean> predicate) throws IOException {
        // Entries the predicate rejects are left out of the returned file system. A failure to
        // read the archive is an IOException.
        return ZipFilesKt.openZip(archive, fileSystem, predicate);
    }
}
