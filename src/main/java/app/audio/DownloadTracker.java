package app.audio;

/** The tracker of downloads; it also answers for DownloadListener. */
public class DownloadTracker implements DownloadListener {
}
