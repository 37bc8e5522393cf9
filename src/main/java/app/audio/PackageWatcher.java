package app.audio;

/** The watcher of installed packages; it also answers for PackageListener. */
public class PackageWatcher implements PackageListener {
}
