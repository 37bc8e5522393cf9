package app.audio;

import android.media.metrics.LogSessionId;
import android.os.Build;

import java.util.Objects;

public final class LogSessionHolder {
    public final String sessionId;
    public final LogSessionIdWrapper sessionHolder;
    public final Object lock;

    static {
        new LogSessionHolder("");
    }

    public LogSessionHolder(final String inputSessionId) {
        LogSessionIdWrapper holder;

        this.sessionId = inputSessionId;
        // LogSessionId is only available from API 31.
        if (31 <= Build.VERSION.SDK_INT) {
            holder = new LogSessionIdWrapper();
        } else {
            // Below API 31 this stays null, so getLogSessionId must only be called on API 31 or
            // later.
            holder = null;
        }

        this.sessionHolder = holder;
        this.lock = new Object();
    }

    @Override
    public final boolean equals(final Object obj) {
        if (this != obj) {
            if (obj instanceof LogSessionHolder) {
                LogSessionHolder noShadow = (LogSessionHolder) obj;
                return Objects.equals(this.sessionId, noShadow.sessionId) && Objects.equals(this.sessionHolder, noShadow.sessionHolder) && Objects.equals(this.lock, noShadow.lock);
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        return Objects.hash(this.sessionId, this.sessionHolder, this.lock);
    }

    public final synchronized LogSessionId getLogSessionId() {
        return (LogSessionId) this.sessionHolder.logSessionId;
    }
}
