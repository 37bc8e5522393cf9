package app.audio;

/** A listener of downloads, as other components look it up. */
public interface DownloadListener {
}
