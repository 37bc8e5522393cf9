/*
 * Download outcomes, each flagged success: true when no download was needed or it succeeded.
 */
package app.audio;

public enum DownloadStatus {
    NO_DOWNLOAD_NEEDED(true),
    DOWNLOAD_SUCCESSFUL(true),
    DOWNLOAD_FAILED(false),
    DOWNLOAD_CANCELLED(false);

    public final boolean success;

    DownloadStatus(boolean success) {
        this.success = success;
    }
}
