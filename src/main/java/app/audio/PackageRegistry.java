package app.audio;

/**
 * Maps string keys to PackageEntry values; register adds an entry under a key.
 */
public interface PackageRegistry {
    boolean hasEntry(String str);

    PackageEntry lookup(String str);

    void register(String str, PackageEntry packageEntry);

    boolean containsEntry(String str);

    PackageEntry getEntry(String str);

    PackageEntry findEntry(String str);

    boolean matchesEntry(String str);
}
