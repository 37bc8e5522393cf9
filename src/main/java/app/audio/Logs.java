package app.audio;

import android.util.Log;

/** The library's logger: warnings go to the platform log. */
public final class Logs {
    /**
     * Shared instance: every warning through Logs.logger carries the tag "SingleLiveEvent".
     */
    public static final Logger logger = new Logger("SingleLiveEvent");

    private Logs() {
    }

    /** Writes under one tag. */
    public static final class Logger {
        public final String tag;

        public Logger(String tag) {
            this.tag = tag;
        }

        public void warn(String message) {
            Log.w(tag, message);
        }
    }
}
