package app.audio;

/** The base type of the app's list listeners. */
public interface BaseListener {
}
