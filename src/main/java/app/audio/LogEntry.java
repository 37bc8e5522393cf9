package app.audio;

/** A log line of a crash report's event. */
public abstract class LogEntry {
}
