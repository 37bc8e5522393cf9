package app.audio;

/** A value that a PackageRegistry keeps under a key. */
public interface PackageEntry {
}
