/*
 * Pairs a session id string with a LogSessionIdWrapper and a per-instance token object. The
 * wrapper is created only on API 31 and later, and is null below that. Because the token is a
 * fresh Object and Object's equals is identity, equals and hashCode treat two holders as equal
 * only when they are the same instance, even if their session ids match.
 */
package app.audio;

import android.media.metrics.LogSessionId;
import android.os.Build;

import java.util.Objects;

public final class LogSessionHolder {
    public final String sessionId;
    public final LogSessionIdWrapper sessionHolder;
    public final Object equalityToken;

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
            holder = null;
        }

        this.sessionHolder = holder;
        this.equalityToken = new Object();
    }

    @Override
    public final boolean equals(final Object obj) {
        if (this != obj) {
            if (obj instanceof LogSessionHolder) {
                LogSessionHolder other = (LogSessionHolder) obj;
                return Objects.equals(this.sessionId, other.sessionId) && Objects.equals(this.sessionHolder, other.sessionHolder) && Objects.equals(this.equalityToken, other.equalityToken);
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        return Objects.hash(this.sessionId, this.sessionHolder, this.equalityToken);
    }

    public final synchronized LogSessionId getLogSessionId() {
        // Below API 31 sessionHolder is null, so this call throws NullPointerException there.
        return (LogSessionId) this.sessionHolder.logSessionId;
    }
}
