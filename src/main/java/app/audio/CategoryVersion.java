/*
 * Wraps an int version so that instances compare, test equal and hash by that number alone.
 * toString hands the number to the static describeVersion, so both give the same text.
 */
package app.audio;

/**
 * A comparable wrapper for the version of the category database.
 */
public final class CategoryVersion implements Comparable {
    public final int version;

    public CategoryVersion(int version) {
        this.version = version;
    }

    @Override
    public final int compareTo(Object other) {
        // The cast means any argument that is not a CategoryVersion throws ClassCastException.
        // Comparing version 3 with version 5 gives a negative result, so lower versions sort
        // first.
        return kotlin.jvm.internal.Intrinsics.compare(this.version, ((CategoryVersion) other).version);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        else if (!(other instanceof CategoryVersion)) return false;
        else return this.version == ((CategoryVersion) other).version;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.version);
    }

    @Override
    public final String toString() {
        return describeVersion(this.version);
    }

    /** Companion object. */
    public static final VersionCompanion Companion = new VersionCompanion();

    /**
     * For example, 3 gives "CategoryDatabaseVersion(version=3)".
     */
    public static String describeVersion(int version) {
        return "CategoryDatabaseVersion(version=" + version + ")";
    }
}
