package app.audio;

/** A listener of package changes, as other components look it up. */
public interface PackageListener {
}
