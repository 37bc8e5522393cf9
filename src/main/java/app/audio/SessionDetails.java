/*
 * Value object for one session's ids, index and start time in microseconds. Equality and hashing
 * cover all four fields, so instances can serve as map keys and set members.
 */
package app.audio;

public final class SessionDetails {
    public final String sessionId;
    public final String firstSessionId;
    public final int sessionIndex;
    public final long sessionStartTimestampUs;

    public SessionDetails(int sessionIndex, long sessionStartTimestampUs, String sessionId, String firstSessionId) {
        this.sessionId = sessionId;
        this.firstSessionId = firstSessionId;
        this.sessionIndex = sessionIndex;
        this.sessionStartTimestampUs = sessionStartTimestampUs;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SessionDetails)) {
            return false;
        }
        SessionDetails details = (SessionDetails) other;

        // Ids are compared through ObjectUtils.areEqual, then the primitive index and timestamp
        // directly; the first mismatch returns false.
        if (!ObjectUtils.areEqual(sessionId, details.sessionId)) {
            return false;
        }
        if (!ObjectUtils.areEqual(firstSessionId, details.firstSessionId)) {
            return false;
        }
        if (sessionIndex != details.sessionIndex) {
            return false;
        }
        return this.sessionStartTimestampUs == details.sessionStartTimestampUs;
    }

    @Override
    public final int hashCode() {
        // sessionId's hashCode is called directly, so a null sessionId throws NullPointerException
        // here even though equals compares it through ObjectUtils.
        int result = sessionId.hashCode() * 31;
        result = (HashUtils.combine(firstSessionId, result, 31) + sessionIndex) * 31;
        // Example: a timestamp of 1L<<32 gives 0x100000001 after the XOR, which truncates to 1, so
        // the high bits still affect the hash.
        return result + (int) (sessionStartTimestampUs ^ (sessionStartTimestampUs >>> 32)); // long 타입의 64비트 int 처리
    }

    @Override
    public final String toString() {
        return "SessionDetails(sessionId=" + sessionId + ", firstSessionId=" + firstSessionId + ", sessionIndex=" + sessionIndex + ", sessionStartTimestampUs=" + sessionStartTimestampUs + ")";
    }
}
