package app.audio;

/** The monitor of the screen state; it also answers for ScreenStateListener. */
public class ScreenStateMonitor implements ScreenStateListener {
}
