package app.audio;

/** A running session that a SessionHolder keeps. */
public class Session {
}
