package app.audio;

/** A listener of app launches, as other components look it up. */
public interface LaunchListener {
}
