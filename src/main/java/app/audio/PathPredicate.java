package app.audio;

import kotlin.jvm.functions.Function1;
import okio.internal.ZipEntry;

/** Path filters; kind 15 keeps the archive entries that are resources, not class files. */
public final class PathPredicate implements Function1<ZipEntry, Boolean> {
    public final int kind;

    public PathPredicate(int kind) {
        this.kind = kind;
    }

    @Override
    public Boolean invoke(ZipEntry entry) {
        // Matches the suffix ignoring case: "a/B.CLASS" is dropped, "a/b.txt" kept.
        return !entry.getCanonicalPath().name().toLowerCase(java.util.Locale.ROOT).endsWith(".class");
    }
}
