package app.audio;

/** The tracker of app launches; it also answers for LaunchListener. */
public class LaunchTracker implements LaunchListener {
}
