package app.audio;

/** The buffer of recent log lines. */
public class LogBuffer {
}
