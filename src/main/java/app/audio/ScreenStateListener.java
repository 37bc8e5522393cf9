package app.audio;

/** A listener of screen on and off, as other components look it up. */
public interface ScreenStateListener {
}
