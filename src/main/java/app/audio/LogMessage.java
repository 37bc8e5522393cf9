/*
 * A log entry holding one string: equality and hash depend only on content, and toString renders
 * Log{content=...}.
 */
package app.audio;

public final class LogMessage extends LogEntry {
	public final String content;

	public LogMessage(String content) {
		this.content = content;
	}

	@Override
	public final boolean equals(Object obj) {
		if (obj == this) {
			return true;
		}
		if (!(obj instanceof LogEntry)) {
			return false;
		}
		return this.content.equals(((LogMessage) obj).content);
	}

	@Override
	public final int hashCode() {
		// XOR with 1000003 mixes the content hash; equal contents still hash equally.
		return this.content.hashCode() ^ 1000003;
	}

	@Override
	public final String toString() {
		StringBuilder sb = new StringBuilder("Log{content=");
		sb.append(this.content);
		sb.append("}");
		return sb.toString();
	}
}
