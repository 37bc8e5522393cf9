package app.audio;

import android.media.metrics.LogSessionId;

/** The player's log session id (API 31+), none until one is set. */
public final class LogSessionIdWrapper {
    /**
     * Starts as LOG_SESSION_ID_NONE, not null, before any id is set.
     */
    public LogSessionId logSessionId = LogSessionId.LOG_SESSION_ID_NONE;
}
