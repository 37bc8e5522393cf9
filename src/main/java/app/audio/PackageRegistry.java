/*
 * Declares string-keyed lookup, membership tests and registration of PackageEntry values, with
 * several query variants.
 */
package app.audio;

public interface PackageRegistry {
    boolean hasEntry(String key);

    PackageEntry lookup(String key);

    void register(String key, PackageEntry entry);

    boolean containsEntry(String key);

    PackageEntry getEntry(String key);

    PackageEntry findEntry(String key);

    boolean matchesEntry(String key);
}
